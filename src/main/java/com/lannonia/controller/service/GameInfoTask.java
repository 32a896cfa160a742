/*
 * Queries game info for a type and issue through the CountdownService's HTTP interface. Unless
 * handleError returns true, the parsed reply is passed to the service's ReturnBean form of
 * notifyFailure. Exceptions are printed and end in reportFailure.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class GameInfoTask implements Runnable {

	final CountdownService owner;
	final String mCallbackTag;
	final String gameType;
	final String issueNo;

	GameInfoTask(CountdownService service,
			final String gameType, final String issueNo,
			final String callbackTag) {
		owner = service;
		this.gameType = gameType;
		this.issueNo = issueNo;
		mCallbackTag = callbackTag;

	}

	public void run() {
		try {

			ReturnBean returnBean = JsonUtils.parseObject(owner.httpCommonInterfance.getGameInfo(gameType, issueNo), ReturnBean.class);
			if (owner.handleError(returnBean, mCallbackTag))
				return;
			// Appending "" makes a null tag arrive as the string "null".
			owner.notifyFailure(returnBean, mCallbackTag + "");

		} catch (final Exception e) {
			e.printStackTrace();
			owner.reportFailure();
		}
	}
}
