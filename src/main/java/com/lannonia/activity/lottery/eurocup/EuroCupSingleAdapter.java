/*
 * A thin subclass whose constructor only forwards its arguments to EuroCupBaseAdapter, so rows
 * render and toggle there.
 */
package com.lannonia.activity.lottery.eurocup;

import android.content.Context;

import java.util.List;

/**
 * The options of play index 1, 冠亚军竞猜 (3013).
 */
public class EuroCupSingleAdapter extends EuroCupBaseAdapter {

	public EuroCupSingleAdapter(Context context, List<EuroCupInfoBean> list, EuroCupMatchProvider provider) {
		super(context, list, provider);
	}
}
