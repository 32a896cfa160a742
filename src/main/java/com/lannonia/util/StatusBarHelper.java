package com.lannonia.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the system bars of a screen whose window is translucent under them: a plain view of the
 * bar's height is laid over the top (status bar) and the bottom (navigation bar) of the window's
 * decor view. A tint shows only once enabled.
 */
public class StatusBarHelper {

	private final View statusBarView;

	private final View navigationBarView;

	public StatusBarHelper(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		statusBarView = addBarView(activity, decorView, barHeight(activity, "status_bar_height"), Gravity.TOP);
		navigationBarView = addBarView(activity, decorView, barHeight(activity, "navigation_bar_height"), Gravity.BOTTOM);
	}

	private static int barHeight(Activity activity, String name) {
		Resources resources = activity.getResources();
		int id = resources.getIdentifier(name, "dimen", "android");
		return id > 0 ? resources.getDimensionPixelSize(id) : 0;
	}

	private static View addBarView(Activity activity, ViewGroup decorView, int height, int gravity) {
		View view = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		params.gravity = gravity;
		view.setLayoutParams(params);
		view.setVisibility(View.GONE);
		decorView.addView(view);
		return view;
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setNavigationBarTintEnabled(boolean enabled) {
		navigationBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setStatusBarTintColor(int color) {
		statusBarView.setBackgroundColor(color);
	}

	public void setNavigationBarTintColor(int color) {
		navigationBarView.setBackgroundColor(color);
	}
}
