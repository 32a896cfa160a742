package com.lannonia.component.tablayout;

/**
 * The look of a SlidingView's title row.
 */
public enum SlidingTabStyle {
	DEFAULT_STYLE
}
