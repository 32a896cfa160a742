package com.lannonia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * An on/off switch: a tap turns it over; selected means on ("开").
 */
public class SelectorButton extends TextView implements View.OnClickListener {

	public SelectorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
		setSelected(false);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		setText(selected ? "开" : "关");
	}

	@Override
	public void onClick(View v) {
		setSelected(!isSelected());
	}
}
