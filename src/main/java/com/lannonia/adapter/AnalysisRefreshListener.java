package com.lannonia.adapter;

import android.view.View;

/** A tap on a match's analysis panel while it opens: handled as a tap on the row's analysis button. */
class AnalysisRefreshListener implements View.OnClickListener {
	final BaseJcAgainstAdapter.AnalysisClickListener listener;
	final String cacheKey;
	final String matchKey;

	AnalysisRefreshListener(BaseJcAgainstAdapter.AnalysisClickListener listener, String cacheKey, String matchKey) {
		this.listener = listener;
		this.cacheKey = cacheKey;
		this.matchKey = matchKey;
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}
}
