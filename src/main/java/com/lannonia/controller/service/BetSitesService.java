/*
 * Loads betting-site lists on the executor through BetSitesTask and passes each parsed list to
 * every BetSitesListener with its callback tag. The task reads httpCommonInterfance for the
 * request and shellRW for caching. saveFlag decides whether a non-empty result is also stored.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.LotteryBetSitesBean;
import listener.BetSitesListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.Iterator;
import java.util.List;

//购彩站点数据请求服务

public class BetSitesService extends BaseService<BetSitesListener> {

	@Inject
	HttpCommonInterface httpCommonInterfance;

	@Inject
	RWSharedPreferences shellRW;

	public void loadBetSites(final String mCallback, final String gameType,
			final String issueNo, boolean saveFlag) {
		final Thread workTask = new Thread(new BetSitesTask(this, gameType,
				issueNo, mCallback, saveFlag));
		executor.execute(workTask);
	}

	/**
	 * sitesBeans reaches the listeners exactly as the task parsed it, with no null or empty check
	 * on the way.
	 */
	public void notifyBetSites(List<LotteryBetSitesBean> sitesBeans,
			String mCallback) {
		Iterator<BetSitesListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			BetSitesListener myGameBufListener = listIterator.next();
			myGameBufListener.onBetSites(sitesBeans, mCallback);
		}
	}
}
