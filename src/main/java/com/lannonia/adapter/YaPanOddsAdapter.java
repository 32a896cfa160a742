package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.OuYaDataBean;

import java.util.List;

/**
 * A football odds list (亚盘): each company's initial and instant 水位, 盘口, 水位.
 */
public class YaPanOddsAdapter extends OuZhiOddsAdapter {

	public YaPanOddsAdapter(Context context, List<OuYaDataBean> rows) {
		super(context, rows);
	}
}
