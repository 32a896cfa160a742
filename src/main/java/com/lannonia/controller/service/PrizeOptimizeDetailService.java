package com.lannonia.controller.service;

import com.alibaba.fastjson.JSONObject;
import com.google.inject.Inject;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

/**
 * The combinations of a prize-optimized 竞彩 order (HttpCommonInterface.queryPrizeOptimizeDetail),
 * each its "content", "odds", "multiple" and "prize", told to the listeners on the worker thread; an
 * error reply goes to the attached screens.
 */
public class PrizeOptimizeDetailService extends BaseService<PrizeOptimizeDetailService.DetailListener> {

	public interface DetailListener {
		void onPrizeOptimizeDetail(List<JSONObject> combinations, String tag);
	}

	@Inject
	HttpCommonInterface httpCommonInterfance;

	public void requestDetail(final String orderId, final String tag) {
		executor.execute(new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ReturnBean bean = JsonUtils.parseObject(httpCommonInterfance.queryPrizeOptimizeDetail(orderId),
							ReturnBean.class);
					if (handleError(bean, tag)) {
						return;
					}
					List<JSONObject> combinations = JsonUtils.parseArray(bean.getResult(), JSONObject.class);
					for (DetailListener listener : listeners) {
						listener.onPrizeOptimizeDetail(combinations, tag);
					}
				} catch (Exception e) {
					e.printStackTrace();
					notifyFailure("", "-1", "网络异常", tag);
				}
			}
		}));
	}
}
