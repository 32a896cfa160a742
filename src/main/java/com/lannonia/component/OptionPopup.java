/*
 * A focusable, full-width popup around given content, with close and reset open to this package
 * only. reset walks the whole content tree and unticks every option in it.
 */
package com.lannonia.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

/**
 * A popup of options (check boxes), closed and reset by the Owner*ClickListeners.
 */
public class OptionPopup extends PopupWindow {

	public OptionPopup(View content) {
		super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
	}

	void close() {
		dismiss();
	}

	/** Unticks every option. */
	void reset() {
		uncheck(getContentView());
	}

	/**
	 * Depth-first: a CompoundButton is unticked, a group's children are visited in turn, and any
	 * other view is left as it is.
	 */
	private void uncheck(View view) {
		if (view instanceof CompoundButton) {
			((CompoundButton) view).setChecked(false);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				uncheck(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
