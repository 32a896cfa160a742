package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.model.BaseBean;
import listener.HallInfoListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

import java.util.Iterator;

//首页信息请求服务

public class HallInfoService extends BaseService<HallInfoListener> {

	@Inject
	HttpCommonInterface httpCommonInterfance;

	/**
	 * Supplies the labels used to parse hall info. It also receives the parsed halls before
	 * listeners are notified.
	 */
	@Inject
	LotteryHallConfig lotteryManager;

	public void loadHallInfo(final String callback) {
		final Thread workTask = new Thread(new HallInfoTask(this, callback));
		executor.execute(workTask);
	}

	/**
	 * Listeners get the raw ReturnBean. The parsed halls, keyed by lottery code, are
	 * available only on lotteryManager.lotteryHallInfos.
	 */
	final void notifyHallInfo(BaseBean datas, String mCallbackTag) {
		Iterator<HallInfoListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			HallInfoListener myGameBufListener = listIterator.next();
			myGameBufListener.onHallInfo(datas, mCallbackTag);
		}
	}
}
