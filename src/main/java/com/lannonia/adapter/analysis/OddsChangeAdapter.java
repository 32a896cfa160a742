package com.lannonia.adapter.analysis;

import android.content.Context;

import com.lannonia.model.analysis.OddsDetailBean;

import java.util.List;

/**
 * A company's 欧赔 changes (time, each odds with its rise or fall).
 */
public class OddsChangeAdapter extends StandardOddsAdapter {

	public OddsChangeAdapter(Context context, List<OddsDetailBean> lines) {
		super(context, lines);
	}
}
