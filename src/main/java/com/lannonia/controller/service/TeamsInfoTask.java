/*
 * Fetches the same game data as AgainstDataTask through fetchGameData, but parses the result as
 * lists of LqTeamsInfo and reports through notifyTeamsInfo. Blank content ends the run without any
 * callback. Error codes, empty lists and exceptions go to handleError with the callback tag.
 */
package com.lannonia.controller.service;

import android.text.TextUtils;

import com.lannonia.model.LqTeamsInfo;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

/**
 * 实现当前对象的主体功能
 * 
 */
class TeamsInfoTask implements Runnable {
	final String issueNo;
	final String gameCode;
	final String mCallback;
	final String userId;
	final AgainstDataService owner;

	TeamsInfoTask(AgainstDataService service, String gameCode,
			String issueNo, String userId, String mCallback) {
		this.owner = service;
		this.gameCode = gameCode;
		this.issueNo = issueNo;
		this.userId = userId;
		this.mCallback = mCallback;
	}

	public void run() {
		// This call sits outside the try, so an exception from the fetch is not caught by this
		// method.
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

			// Only "0000" leads to parsing the list. Any other code goes straight to handleError.
			if ("0000".equals(mReturnBean.getErrorCode())) {
				List<List<LqTeamsInfo>> result = JsonUtils.parseList(
						mReturnBean.getResult(), LqTeamsInfo.class);
				if (result != null && (result == null || result.size() != 0)) {
					owner.notifyTeamsInfo(result, mReturnBean.getLeagues(),
							mReturnBean.getErrorCode(), mCallback);
					return;
				}
				// A null or empty list is rewritten as code "0" with message 无记录 (no record) and
				// routed through handleError.
				mReturnBean.setErrorCode("0");
				mReturnBean.setMessage("无记录");
				owner.handleError(mReturnBean, mCallback);
			} else {
				owner.handleError(mReturnBean, mCallback);
			}

		} catch (final Exception e) {
			e.printStackTrace();
			// If parseObject threw, mReturnBean is still null when it is passed here.
			owner.handleError(mReturnBean, mCallback);
		}
	}
}
