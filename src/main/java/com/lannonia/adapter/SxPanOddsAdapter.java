package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.OuYaDataBean;

import java.util.List;

/**
 * A football odds list (大小球): each company's initial and instant 大, 盘口, 小.
 */
public class SxPanOddsAdapter extends OuZhiOddsAdapter {

	public SxPanOddsAdapter(Context context, List<OuYaDataBean> rows) {
		super(context, rows);
	}
}
