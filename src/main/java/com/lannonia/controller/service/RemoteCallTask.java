/*
 * Sends a remote request with game type, issue, user and callback tag, then parses the reply into
 * a ReturnBean and hands it to checkError. The boolean checkError returns is not used. Exceptions
 * become notifyFailure with code "-1" and message 网络异常.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

// 实现当前对象的主体功能

class RemoteCallTask implements Runnable {

	final RemoteCallService owner;
	final String mCallback;
	final String gameType;
	final String issueNo;
	final String userId;

	RemoteCallTask(RemoteCallService service,
			final String gameType, final String issueNo, final String userId,
			final String callbackTag) {

		owner = service;
		this.gameType = gameType;
		this.issueNo = issueNo;
		this.userId = userId;
		// The callback tag is also sent as an argument to getRemoteData, besides tagging failure
		// reports.
		mCallback = callbackTag;
	}

	public void run() {
		try {

			ReturnBean returnBean = JsonUtils.parseObject(owner.mHttpCommonInterface.getRemoteData(gameType,
					issueNo, userId, mCallback), ReturnBean.class);

			owner.checkError(returnBean);

		} catch (final Exception e) {
			e.printStackTrace();
			owner.notifyFailure("", "-1", "网络异常", mCallback);
		}
	}
}
