package com.lannonia.component.pojo;

import android.content.Context;
import android.view.View;

/**
 * One drawn number shown as a picture (a die face); the caller sets the background.
 */
public class OneBallView extends View {

	public OneBallView(Context context) {
		super(context);
	}
}
