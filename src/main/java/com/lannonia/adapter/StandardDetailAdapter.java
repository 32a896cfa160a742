package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.LqOuOddsDetailBean;

import java.util.ArrayList;

/**
 * The Kelly index of each company of a basketball odds list (标准).
 */
public class StandardDetailAdapter extends TextRowAdapter<LqOuOddsDetailBean> {

	public StandardDetailAdapter(Context context, ArrayList<LqOuOddsDetailBean> rows) {
		super(context, rows);
	}

	@Override
	protected String row(LqOuOddsDetailBean odds, int position) {
		return odds.getCompany() + "  " + join(odds.getKelly());
	}
}
