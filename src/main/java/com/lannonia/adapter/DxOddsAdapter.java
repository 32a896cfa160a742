package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.LqOuOddsDetailBean;

import java.util.ArrayList;

/**
 * A basketball odds list (大小分: each company's initial and instant total-points odds).
 */
public class DxOddsAdapter extends StandardOddsAdapter {

	public DxOddsAdapter(Context context, ArrayList<LqOuOddsDetailBean> rows) {
		super(context, rows);
	}
}
