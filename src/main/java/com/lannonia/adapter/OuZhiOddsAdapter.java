package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.OuYaDataBean;

import java.util.List;

/**
 * A football odds list (欧赔): each company's initial and instant odds.
 */
public class OuZhiOddsAdapter extends TextRowAdapter<OuYaDataBean> {

	public OuZhiOddsAdapter(Context context, List<OuYaDataBean> rows) {
		super(context, rows);
	}

	@Override
	protected String row(OuYaDataBean odds, int position) {
		return odds.getCompany() + "  " + join(odds.getInit()) + "  |  " + join(odds.getNow());
	}
}
