package com.lannonia.adapter.analysis;

import android.content.Context;

import com.lannonia.adapter.TextRowAdapter;
import com.lannonia.model.analysis.OddsDetailBean;

import java.util.List;

/**
 * A company's odds lines: the time, then the values of the columns.
 */
public class StandardOddsAdapter extends TextRowAdapter<OddsDetailBean> {

	public StandardOddsAdapter(Context context, List<OddsDetailBean> lines) {
		super(context, lines);
	}

	@Override
	protected String row(OddsDetailBean line, int position) {
		return line.time + "  " + join(line.values);
	}
}
