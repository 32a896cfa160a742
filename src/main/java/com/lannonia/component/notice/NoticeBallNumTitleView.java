package com.lannonia.component.notice;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The number row over a trend chart: 01 .. count, red for a front zone, blue for a back zone.
 */
public class NoticeBallNumTitleView extends LinearLayout {

	public NoticeBallNumTitleView(Context context) {
		super(context);
	}

	public void initNoticeBall(int count, int rowHeight, boolean front, String type) {
		removeAllViews();
		for (int i = 1; i <= count; i++) {
			TextView cell = NoticeBallView.cell(getContext());
			cell.setText(i < 10 ? "0" + i : "" + i);
			cell.setTextColor(front ? Color.RED : Color.BLUE);
			cell.setGravity(Gravity.CENTER);
			addView(cell);
		}
	}
}
