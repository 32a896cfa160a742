/*
 * Fetches participation detail for one order and user. The ReturnBean's result field is parsed a
 * second time into a JoinDetatilBean, which goes to HeMaiService.notifyJoinDetail with orderNo as
 * the callback tag. checkError can stop the run before that, and exceptions end in reportFailure.
 */
package com.lannonia.controller.service;

import com.lannonia.model.JoinDetatilBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

// 实现当前对象的主体功能

class JoinDetailTask implements Runnable {

	final HeMaiService owner;
	final String orderNo;
	final String userId;

	JoinDetailTask(HeMaiService service, final String orderNo,
			final String userId) {

		owner = service;
		this.orderNo = orderNo;
		this.userId = userId;
	}

	public void run() {
		try {

			ReturnBean returnBean = JsonUtils.parseObject(
					owner.httpCommonInterfance
							.getJoinDetail(orderNo, userId), ReturnBean.class);
			if (owner.checkError(returnBean))
				return;
			JoinDetatilBean data = JsonUtils.parseObject(returnBean.getResult(), JoinDetatilBean.class);
			owner.notifyJoinDetail(data,orderNo);

		} catch (final Exception e) {
			e.printStackTrace();
			owner.reportFailure();
		}
	}

}
