package com.lannonia.component.refeshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout whose "下拉刷新" header asks the listener for a reload when tapped;
 * refreshFinish(result) ends it (0 succeeded).
 */
public class PullToRefreshLayout extends LinearLayout {

	/** Told when the header asks for a reload. */
	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout layout);
	}

	private final TextView header;
	private OnRefreshListener listener;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setPadding(0, 12, 0, 12);
		header.setText("下拉刷新");
		header.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					header.setText("正在刷新...");
					listener.onRefresh(PullToRefreshLayout.this);
				}
			}
		});
		addView(header, 0);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void refreshFinish(int result) {
		header.setText(result == 0 ? "刷新成功" : "刷新失败");
	}
}
