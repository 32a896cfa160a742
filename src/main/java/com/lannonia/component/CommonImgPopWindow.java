/*
 * Shows a white vertical panel with an image loaded by Picasso and optional text, centred over a
 * parent in a focusable popup; tapping the panel closes it. Only the latest window is kept, and
 * isShowing and dismiss act on it.
 */
package com.lannonia.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.squareup.picasso.Picasso;

/**
 * A server alert shown as its picture in the middle of a screen; a tap closes it.
 */
public class CommonImgPopWindow {

	@Inject
	protected Context context;

	private PopupWindow popupWindow;

	/** Shows the picture at imageUrl over parent, with text below it unless text is null. */
	public void show(View parent, String imageUrl, String text) {
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(Color.WHITE);
		ImageView image = new ImageView(context);
		content.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// A null or empty URL leaves the image blank. Picasso loads asynchronously, so the image
		// fills in after the window shows.
		if (imageUrl != null && !imageUrl.isEmpty()) {
			Picasso.with(context).load(imageUrl).into(image);
		}
		if (text != null) {
			TextView textView = new TextView(context);
			textView.setText(text);
			content.addView(textView);
		}
		// The window is focusable and has a background drawable, so an outside touch or back also
		// closes it.
		popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	public void dismiss() {
		// Does nothing if the window was never shown or is already closed.
		if (isShowing()) {
			popupWindow.dismiss();
		}
	}
}
