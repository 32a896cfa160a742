package com.lannonia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The analysis screen's content (team header and pages), hidden while there is no analysis.
 */
public class JcCustomAnalysisLayout extends LinearLayout {

	public JcCustomAnalysisLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
