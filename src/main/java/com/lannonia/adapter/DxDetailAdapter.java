package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.LqOuOddsDetailBean;

import java.util.ArrayList;

/**
 * The Kelly index of each company of a basketball odds list (大小分).
 */
public class DxDetailAdapter extends StandardDetailAdapter {

	public DxDetailAdapter(Context context, ArrayList<LqOuOddsDetailBean> rows) {
		super(context, rows);
	}
}
