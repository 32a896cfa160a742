package com.lannonia.component;

/**
 * The confirm button of a CommonPopWindow was pressed (for screens that act only on confirm).
 */
public interface OnPopButtonClick {

	void afterClick();
}
