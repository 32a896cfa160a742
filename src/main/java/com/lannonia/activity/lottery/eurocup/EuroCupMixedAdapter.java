/*
 * Adds no behaviour: the constructor hands context, options and provider to EuroCupBaseAdapter,
 * which does all the work.
 */
package com.lannonia.activity.lottery.eurocup;

import android.content.Context;

import java.util.List;

/**
 * The options of play index 0, 冠军竞猜 (3012).
 */
public class EuroCupMixedAdapter extends EuroCupBaseAdapter {

	public EuroCupMixedAdapter(Context context, List<EuroCupInfoBean> list, EuroCupMatchProvider provider) {
		super(context, list, provider);
	}
}
