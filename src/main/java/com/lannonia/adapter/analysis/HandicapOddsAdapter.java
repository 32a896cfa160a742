package com.lannonia.adapter.analysis;

import android.content.Context;

import com.lannonia.model.analysis.OddsDetailBean;

import java.util.List;

/**
 * A company's 大小球 lines (time, 大, 盘口, 小).
 */
public class HandicapOddsAdapter extends StandardOddsAdapter {

	public HandicapOddsAdapter(Context context, List<OddsDetailBean> lines) {
		super(context, lines);
	}
}
