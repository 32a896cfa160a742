package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.OuYaDataBean;

import java.util.List;

/**
 * The Kelly index of each company of a football 亚盘 or 大小球 list.
 */
public class YaPanDetailAdapter extends OuZhiDetailAdapter {

	public YaPanDetailAdapter(Context context, List<OuYaDataBean> rows) {
		super(context, rows);
	}
}
