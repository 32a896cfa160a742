/*
 * Fetches game data for one code and issue, parses it into a ReturnBean, and hands a non-empty
 * list of lists to the owning service's notifyAgainstData. An empty body ends the run without any
 * callback. Error codes, empty lists and parse failures all go to the service's handleError with
 * the same callback tag.
 */
package com.lannonia.controller.service;

import android.text.TextUtils;

import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

/**
 * 实现当前对象的主体功能
 * 
 */
class AgainstDataTask implements Runnable {
	final String issueNo;
	final String gameCode;
	final String mCallback;
	final String userId;
	final AgainstDataService owner;

	AgainstDataTask(AgainstDataService service, String gameCode,
			String issueNo, String userId, String mCallback) {
		this.owner = service;
		this.gameCode = gameCode;
		this.issueNo = issueNo;
		this.userId = userId;
		this.mCallback = mCallback;
	}

	public void run() {
		String mContent = owner.mHttpCommonInterface.fetchGameData(gameCode,
				issueNo, userId);

		if (TextUtils.isEmpty(mContent)) {
			return;
		}
		ReturnBean mReturnBean = null;
		try {
			mReturnBean = JsonUtils.parseObject(mContent, ReturnBean.class);
			// 错误过滤
			if (this.owner.handleError(mReturnBean, mCallback)) {
				return;
			}

			// Only "0000" counts as success. Any other code is passed straight to handleError.
			if ("0000".equals(mReturnBean.getErrorCode())) {
				List<List<JCAgainstDataBean>> result = JsonUtils.parseList(
						mReturnBean.getResult(), JCAgainstDataBean.class);
				if (result != null && (result == null || result.size() != 0)) {
					owner.notifyAgainstData(result, mReturnBean.getLeagues(),
							mReturnBean.getErrorCode(), mCallback);
					return;
				}
				// A null or empty list is rewritten as code "0" with message 无记录 (no record) and
				// is then routed through handleError like any other error.
				mReturnBean.setErrorCode("0");
				mReturnBean.setMessage("无记录");
				owner.handleError(mReturnBean, mCallback);
			} else {
				owner.handleError(mReturnBean, mCallback);
			}

		} catch (final Exception e) {
			// If parseObject itself threw, mReturnBean is still null when it is passed below.
			e.printStackTrace();
			owner.handleError(mReturnBean, mCallback);
		}
	}
}
