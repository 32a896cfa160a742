package com.lannonia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A pull-down layout whose parts PullDelayTask and PullLineUpdateTask show or hide after a pull;
 * lookMoreLine switches to pullLineBg[1] once the pull has gone back.
 */
public class CustomPullView extends LinearLayout {

	Context mContext;
	View lookMoreLine;
	Scroller mScroller;
	int[] pullLineBg = new int[2];

	public CustomPullView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mScroller = new Scroller(context);
	}
}
