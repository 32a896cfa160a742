package com.lannonia.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The top bar of 快乐扑克: as CommonLotteryTopLayout (its listener is the same).
 */
public class CommonHighLotteryTopLayout extends CommonLotteryTopLayout {

	public CommonHighLotteryTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
