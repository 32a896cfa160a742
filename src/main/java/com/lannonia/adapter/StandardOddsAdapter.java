package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.LqOuOddsDetailBean;

import java.util.ArrayList;

/**
 * A basketball odds list (标准): each company's initial and instant odds.
 */
public class StandardOddsAdapter extends TextRowAdapter<LqOuOddsDetailBean> {

	public StandardOddsAdapter(Context context, ArrayList<LqOuOddsDetailBean> rows) {
		super(context, rows);
	}

	@Override
	protected String row(LqOuOddsDetailBean odds, int position) {
		return odds.getCompany() + "  " + join(odds.getInit()) + "  |  " + join(odds.getNow());
	}
}
