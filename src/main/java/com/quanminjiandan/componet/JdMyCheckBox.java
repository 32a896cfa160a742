package com.quanminjiandan.componet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An odds box: its title with the odds, and a checked state that only setChecked changes (the
 * click listeners toggle it themselves). The colour arrays are {unchecked, checked}: text colours,
 * and background colour resources.
 */
public class JdMyCheckBox extends TextView {

	private boolean checked;
	private int position;
	private String peiLv;
	private int[] textColors;
	private int[] bgColorIds;

	public JdMyCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		showState();
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getPeiLv() {
		return peiLv;
	}

	public void setPeiLv(String peiLv) {
		this.peiLv = peiLv;
	}

	public void setCheckTitle(String title) {
		setText(title);
	}

	/** Horizontal: the title on one line. */
	public void setHorizontal(boolean horizontal) {
		setSingleLine(horizontal);
	}

	public void setTextPaintColorArray(int[] colors) {
		this.textColors = colors;
		showState();
	}

	public void setBgArray(int[] colorIds) {
		this.bgColorIds = colorIds;
		showState();
	}

	private void showState() {
		int i = checked ? 1 : 0;
		if (textColors != null) {
			setTextColor(textColors[i]);
		}
		if (bgColorIds != null) {
			setBackgroundResource(bgColorIds[i]);
		}
	}
}
