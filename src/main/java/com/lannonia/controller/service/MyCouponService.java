/*
 * Requests userNo's coupons on the shared executor. handleFailure checks the parsed reply, and if
 * it passes, the whole ReturnBean goes with the caller's tag to every registered listener. A
 * thrown exception, such as a network or parse error, becomes notifyFailure with code "-1" and the
 * network-error message.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import db.MyCouponCallback;

/**
 * The user's coupons (the "Me" tab's count): the reply goes to MyCouponCallback listeners on the
 * task's thread.
 */
public class MyCouponService extends BaseService<MyCouponCallback> {

	@Inject
	HttpCommonInterface httpCommonInterfance;

	public void requestMyCoupon(final String tag, final String userNo) {
		executor.execute(new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ReturnBean returnBean = JsonUtils.parseObject(httpCommonInterfance.requestMyCoupon(userNo), ReturnBean.class);
					// A true from handleFailure skips every listener for this request.
					if (!handleFailure(returnBean, tag)) {
						for (MyCouponCallback listener : listeners) {
							listener.onMyCouponResult(returnBean, tag);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					notifyFailure("", "-1", "网络异常", tag);
				}
			}
		}));
	}
}
