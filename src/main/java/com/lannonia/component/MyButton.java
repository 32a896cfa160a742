package com.lannonia.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A toggle button of the pass-type panel and the league filter: tapped (onClick) or not, each state
 * with its background and text colour. A disabled button is greyed and takes no taps.
 */
public class MyButton extends TextView {

	private boolean onClick = false;
	private boolean defaultBtn = false;
	private int[] bgIds = new int[2];
	private int[] paintColors = new int[2];
	private int textY;

	public MyButton(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public void setBtnText(String text) {
		setText(text);
	}

	public String getBtnText() {
		return getText().toString();
	}

	/** Backgrounds of the normal and the tapped state. */
	public void initBg(int[] bgIds) {
		this.bgIds = bgIds;
	}

	/** Text colours of the normal and the tapped state. */
	public void setPaintColorArray(int[] paintColors) {
		this.paintColors = paintColors;
	}

	public void setTextY(int textY) {
		this.textY = textY;
	}

	public boolean isOnClick() {
		return onClick;
	}

	public void setOnClick(boolean onClick) {
		this.onClick = onClick;
	}

	public boolean isDefaultBtn() {
		return defaultBtn;
	}

	public void setDefaultBtn(boolean defaultBtn) {
		this.defaultBtn = defaultBtn;
	}

	/** Shows the current state; a disabled button keeps its grey look. */
	public void switchBg() {
		if (isEnabled()) {
			setBackgroundResource(bgIds[onClick ? 1 : 0]);
			setTextColor(paintColors[onClick ? 1 : 0]);
		}
	}

	/** A tap: toggles the state and shows it. */
	public void onAction() {
		if (isEnabled()) {
			onClick = !onClick;
			switchBg();
		}
	}

	/** Disables the button with this text colour and background. */
	public void setEnable(int color, int drawable) {
		onClick = false;
		setEnabled(false);
		setTextColor(color);
		setBackgroundResource(drawable);
	}

	@Override
	public boolean performClick() {
		return isEnabled() && super.performClick();
	}
}
