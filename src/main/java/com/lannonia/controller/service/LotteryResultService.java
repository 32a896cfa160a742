/*
 * Starts a LotteryResultTask through startThread for a game type and issue. The server's
 * ReturnBean is forwarded to every LotteryResultListener with the caller's callback tag. The task
 * reads the protected httpCommonInterfance field through its owner reference.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;
import listener.LotteryResultListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

import java.util.Iterator;

// 负责处理彩期中奖结果查询的服务

public class LotteryResultService extends BaseService<LotteryResultListener> {

	@Inject
	protected HttpCommonInterface httpCommonInterfance;

	public void loadLotteryResult(final String mCallback,
			final String gameType, final String issueNo) {
		startThread(new Thread(new LotteryResultTask(this, gameType, issueNo,
				mCallback)));
	}

	public void notifyLotteryResult(final ReturnBean result, final String mCallback) {
		Iterator<LotteryResultListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			LotteryResultListener myGameBufListener = listIterator.next();
			myGameBufListener.onLotteryResult(result, mCallback);
		}
	}
}
