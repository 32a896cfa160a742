/*
 * Fetches account info for one user through AccountService's httpCommonInterfance and parses it
 * into a ReturnBean. If checkError does not stop the run and the code is "0000", the bean goes to
 * the service's notifyError with the callback tag. Any other code ends the run with no call.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

//请求用户数据信息
class UserInfoTask implements Runnable {

	final AccountService owner;
	final String mCallback;
	final String userId;

	UserInfoTask(AccountService owner, String userId, String mCallback) {
		this.owner = owner;
		this.userId = userId;
		this.mCallback = mCallback;

	}

	@Override
	public void run() {
		// An exception is reported as a failure. A checkError hit returns with no further call.
		try {
			ReturnBean result = JsonUtils.parseObject(
					owner.httpCommonInterfance.getUserInfo(userId),
					ReturnBean.class);
			if (owner.checkError(result))
				return;

			if ("0000".equals(result.getErrorCode())) {
				owner.notifyError(result, mCallback);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// The failure carries code "-1" and message 网络异常 (network error), with the original
			// callback tag.
			owner.notifyFailure("", "-1", "网络异常", mCallback);
		}
	}

}
