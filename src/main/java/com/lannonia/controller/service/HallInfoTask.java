package com.lannonia.controller.service;

import com.lannonia.model.LotteryHallInfo;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.Map;

class HallInfoTask implements Runnable {

	final HallInfoService owner;
	final String callbackTag;

	HallInfoTask(HallInfoService service, String callback) {
		this.owner = service;
		this.callbackTag = callback;

	}

	@Override
	public void run() {
		ReturnBean returnBean;
		// An exception is reported as a failure.
		try {
			returnBean = JsonUtils.parseObject(owner.httpCommonInterfance.getHallInfo(), ReturnBean.class);
			if (!owner.checkError(returnBean)) {

				// 对查询到的数据进行保存
				Map<String, LotteryHallInfo> results = JsonUtils.parseByKey(returnBean.getResult(), LotteryHallInfo.class, owner.lotteryManager.hallLotnoLabels);
				// Stored before notifying, so listeners reading lotteryManager.lotteryHallInfos
				// see the new halls, keyed by lottery code.
				owner.lotteryManager.lotteryHallInfos = results;

				owner.notifyHallInfo(returnBean, callbackTag);

			}
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyFailure("", "-1", "网络异常", callbackTag);
		} finally {

		}
	}

}
