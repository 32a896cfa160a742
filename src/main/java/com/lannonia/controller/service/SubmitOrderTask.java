/*
 * Places an order for a game type, issue and user through CountdownService's HTTP interface.
 * Replies with code "0000" or "1001" both go to notifyResult, and any other code goes to
 * checkError. A null bean or an exception ends in reportFailure.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class SubmitOrderTask implements Runnable {

	final CountdownService owner;
	final String gameType;
	final String issueNo;
	final String userId;
	final String callbackTag;

	SubmitOrderTask(CountdownService service, String gameType,
			String issueNo, String userId, String callbackTag) {
		this.owner = service;
		this.gameType = gameType;
		this.issueNo = issueNo;
		this.userId = userId;
		this.callbackTag = callbackTag;

	}

	public void run() {
		try {
		
			ReturnBean returnBean = JsonUtils.parseObject(owner.httpCommonInterfance.placeOrder(gameType, 
					issueNo, userId), ReturnBean.class);
			
			// A null parse result is reported as a failure.
			if (returnBean != null) {
				// For example, code "1002" matches neither value, so it reaches checkError and
				// listeners get no onResult.
				if (!"0000".equals(returnBean.getErrorCode())
						&& !"1001".equals(returnBean.getErrorCode())) {

					owner.checkError(returnBean);

				} else
					owner.notifyResult(returnBean, callbackTag);
			} else {
				owner.reportFailure();
			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.reportFailure();
		}
	}

}
