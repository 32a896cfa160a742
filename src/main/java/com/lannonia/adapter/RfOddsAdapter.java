package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.LqOuOddsDetailBean;

import java.util.ArrayList;

/**
 * A basketball odds list (让分: each company's initial and instant handicap odds).
 */
public class RfOddsAdapter extends StandardOddsAdapter {

	public RfOddsAdapter(Context context, ArrayList<LqOuOddsDetailBean> rows) {
		super(context, rows);
	}
}
