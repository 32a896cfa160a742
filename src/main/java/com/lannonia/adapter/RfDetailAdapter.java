package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.LqOuOddsDetailBean;

import java.util.ArrayList;

/**
 * The Kelly index of each company of a basketball odds list (让分).
 */
public class RfDetailAdapter extends StandardDetailAdapter {

	public RfDetailAdapter(Context context, ArrayList<LqOuOddsDetailBean> rows) {
		super(context, rows);
	}
}
