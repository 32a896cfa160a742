/*
 * Requests one page of the group-buy list for a game type, issue and user through HeMaiService's
 * HTTP interface. The result field is parsed into HeMaiInfoBean objects, which go with the whole
 * ReturnBean to notifyHeMaiList. A reply that handleError returns true for stops here, and
 * exceptions end in reportFailure.
 */
package com.lannonia.controller.service;

import com.lannonia.model.HeMaiInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

class HeMaiListTask implements Runnable {

	final HeMaiService owner;
	final String mCallbackTag;
	final String gameType;
	final String issueNo;
	final String userId;
	final String orderNo;
	final String pageNo;

	HeMaiListTask(HeMaiService service, String gameType,
			String issueNo, String userId, String recordRegion,
			String callback,String callbackTag) {
		this.owner = service;
		this.gameType = gameType;
		this.issueNo = issueNo;
		this.userId = userId;
		// The constructor renames its arguments: recordRegion is sent as orderNo and callback as
		// pageNo. Only callbackTag serves as the tag for handleError.
		this.orderNo = recordRegion;
		this.pageNo = callback;
		mCallbackTag = callbackTag;
	}

	public void run() {
		try {

			ReturnBean returnBean = JsonUtils.parseObject(owner.httpCommonInterfance.getHeMaiList(gameType, issueNo,
					userId, orderNo, pageNo), ReturnBean.class);
			if (owner.handleError(returnBean, mCallbackTag))return;
			List<HeMaiInfoBean> infoBeans = JsonUtils.parseArray(returnBean.getResult(),HeMaiInfoBean.class);
			owner.notifyHeMaiList(infoBeans, returnBean);

		} catch (final Exception e) {
			e.printStackTrace();
			owner.reportFailure();
		}
	}

}
