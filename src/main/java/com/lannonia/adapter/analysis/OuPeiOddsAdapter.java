package com.lannonia.adapter.analysis;

import android.content.Context;

import com.lannonia.model.analysis.OddsDetailBean;

import java.util.List;

/**
 * A company's 欧赔 lines (time, win, draw, loss odds, return rate).
 */
public class OuPeiOddsAdapter extends StandardOddsAdapter {

	public OuPeiOddsAdapter(Context context, List<OddsDetailBean> lines) {
		super(context, lines);
	}
}
