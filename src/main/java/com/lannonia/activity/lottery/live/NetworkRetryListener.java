package com.lannonia.activity.lottery.live;

import android.view.View;

import com.lannonia.component.NetworkErrorHelper;

/**
 * 重新加载 on a FootBallScoresActivity page's "no network" view: the view goes and the list loads
 * again.
 */
class NetworkRetryListener implements NetworkErrorHelper.OnRetryListener {
	final FootBallScoresActivity activity;
	final View errorView;

	NetworkRetryListener(FootBallScoresActivity activity, View errorView) {
		this.activity = activity;
		this.errorView = errorView;
	}

	@Override
	public void onRetry() {
		errorView.setVisibility(View.GONE);
		activity.loadTabData();
	}
}
