/*
 * Lists an odds detail screen's companies, one name per row, and puts ▶ before the one at
 * selectedPosition.
 */
package com.lannonia.adapter.analysis;

import android.content.Context;

import com.lannonia.adapter.TextRowAdapter;
import com.lannonia.model.analysis.OddsKellyBean;

import java.util.ArrayList;

/**
 * The companies of an odds detail screen; the one shown is marked.
 */
public class CompanyNameAdapter extends TextRowAdapter<OddsKellyBean> {

	/**
	 * -1 matches no row, so nothing is marked until a position is set; e.g. position 2 marks the
	 * third row.
	 */
	private int selectedPosition = -1;

	public CompanyNameAdapter(Context context, ArrayList<OddsKellyBean> companies) {
		super(context, companies);
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	@Override
	protected String row(OddsKellyBean company, int position) {
		return (position == selectedPosition ? "▶" : "") + company.getCompany();
	}
}
