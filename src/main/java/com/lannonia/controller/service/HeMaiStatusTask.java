/*
 * Requests group-buy status for a game type, issue and user through HeMaiService. The parsed
 * ReturnBean goes to notifyStatus unless checkError flags it. Exceptions are printed and passed to
 * reportFailure. It takes no callback tag.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class HeMaiStatusTask implements Runnable {

	final HeMaiService owner;
	final String gameType;
	final String issueNo;
	final String userId;

	HeMaiStatusTask(HeMaiService service, String gameType,
			String issueNo, String userId) {
		this.owner = service;
		this.gameType = gameType;
		this.issueNo = issueNo;
		this.userId = userId;
	}

	public void run() {
		try {

			ReturnBean returnBean = JsonUtils.parseObject(owner.httpCommonInterfance.getHeMaiStatus(gameType,
					issueNo, userId), ReturnBean.class);
			if (owner.checkError(returnBean))
				return;
			owner.notifyStatus(returnBean);

		} catch (final Exception e) {
			e.printStackTrace();
			owner.reportFailure();
		}
	}

}
