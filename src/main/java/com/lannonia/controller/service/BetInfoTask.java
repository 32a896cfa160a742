/*
 * Requests bet info for a game type, issue, user and match through the CountdownService's HTTP
 * interface. The parsed ReturnBean goes to notifySuccess unless handleError returns true for it.
 * Any exception is printed and turned into reportFailure.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class BetInfoTask implements Runnable {

	final CountdownService owner;
	final String callbackTag;
	final String gameType;
	final String issueNo;
	final String userId;
	final String matchId;

	BetInfoTask(CountdownService service, String gameType,
			String issueNo, String userId, String matchId, String callbackTag) {
		this.owner = service;
		this.gameType = gameType;
		this.issueNo = issueNo;
		this.userId = userId;
		this.matchId = matchId;
		this.callbackTag = callbackTag;

	}

	public void run() {

		try {
			ReturnBean returnBean = JsonUtils.parseObject(owner.httpCommonInterfance.getBetInfo(gameType, issueNo, userId,
					matchId), ReturnBean.class);

			if (owner.handleError(returnBean, callbackTag))
				return;
			// Appending "" makes a null tag arrive as the string "null".
			owner.notifySuccess(returnBean, callbackTag + "");

		} catch (Exception e) {
			e.printStackTrace();
			owner.reportFailure();
		}
	}

}
