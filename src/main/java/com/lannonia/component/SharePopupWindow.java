package com.lannonia.component;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;

/**
 * The share sheet at the bottom of a screen. The share SDK stands in and shares nothing, so the
 * sheet offers only to close it.
 */
public class SharePopupWindow {

	public void setPublicMethod(PublicMethod publicMethod) {
	}

	/** title, text, url and image of what is shared (null for the screen's defaults). */
	public void show(View parent, Activity activity, String title, String text, String url, String image) {
		View view = LayoutInflater.from(activity).inflate(R.layout.share_popupwindow, null);
		final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});
		window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
}
