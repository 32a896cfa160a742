/*
 * Fetches the draw result for one game type and issue, parses it into a ReturnBean, and passes it
 * to LotteryResultService.notifyLotteryResult unless handleError returns true for it.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class LotteryResultTask implements Runnable {

	final LotteryResultService owner;
	final String mCallback;
	final String gameType;
	final String issueNo;

	LotteryResultTask(LotteryResultService owner, String gameType,
			String issueNo, String mCallback) {
		this.owner = owner;
		this.gameType = gameType;
		this.issueNo = issueNo;
		this.mCallback = mCallback;

	}

	/**
	 * Any exception, a failed parse included, is reported as a failure.
	 */
	public void run() {

		try {
			ReturnBean result = JsonUtils.parseObject(
					owner.httpCommonInterfance.getLotteryResult(gameType,
							issueNo), ReturnBean.class);
			if (owner.handleError(result, mCallback))
				return;
			owner.notifyLotteryResult(result, mCallback);
		} catch (Exception e) {
			e.printStackTrace();
			// The failure carries code "-1" and message 网络异常 (network error), with the original
			// callback tag.
			owner.notifyFailure("", "-1", "网络异常", mCallback);
		}

	}

}
