package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.OuYaDataBean;

import java.util.List;

/**
 * The Kelly index of each company of a football odds list (欧赔).
 */
public class OuZhiDetailAdapter extends TextRowAdapter<OuYaDataBean> {

	public OuZhiDetailAdapter(Context context, List<OuYaDataBean> rows) {
		super(context, rows);
	}

	@Override
	protected String row(OuYaDataBean odds, int position) {
		return odds.getCompany() + "  " + join(odds.getKelly());
	}
}
