package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import callback.LotteryMissCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

/**
 * Loads a lottery's miss values (draws since each number last came) for missType, e.g.
 * "1001MV_X"; the reply goes to the LotteryMissCallback listeners on the worker thread.
 */
public class LotteryMissService extends BaseService<LotteryMissCallback> {

	@Inject
	HttpCommonInterface httpCommonInterfance;

	public void requestMiss(final String lotNo, final String missType, final String tag) {
		executor.execute(new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ReturnBean bean = JsonUtils.parseObject(httpCommonInterfance.requestMissValue(lotNo, missType), ReturnBean.class);
					if (handleError(bean, tag)) {
						return;
					}
					for (LotteryMissCallback listener : listeners) {
						listener.onMissLoaded(bean, tag);
					}
				} catch (Exception e) {
					e.printStackTrace();
					notifyFailure("", "-1", "网络异常", tag);
				}
			}
		}));
	}
}
