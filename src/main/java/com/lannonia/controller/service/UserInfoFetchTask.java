/*
 * Fetches user data for a game type and user and passes the parsed ReturnBean to
 * UserInfoService.notifyUserInfo without any error filtering. On any exception, listeners get null
 * instead, so onUserResult has to accept a null bean.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class UserInfoFetchTask implements Runnable {

	final UserInfoService owner;
	final String callbackTag;
	final String userId;
	final String gameType;

	UserInfoFetchTask(UserInfoService service,
			final String gameType, final String userId, final String callback) {
		this.owner = service;
		this.gameType = gameType;
		this.userId = userId;
		this.callbackTag = callback;

	}

	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject((owner.httpCommonInterfance
					.getUserData(gameType, userId)), ReturnBean.class);

			owner.notifyUserInfo(returnBean, callbackTag);
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyUserInfo(null, callbackTag);
		}
	}
}
