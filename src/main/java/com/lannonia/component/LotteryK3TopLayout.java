package com.lannonia.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The top bar of 快三: as CommonLotteryTopLayout, but a high play's position follows the common
 * plays (the screen takes the common count off).
 */
public class LotteryK3TopLayout extends CommonLotteryTopLayout {

	public LotteryK3TopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		highAfterCommon = true;
	}
}
