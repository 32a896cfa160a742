/*
 * Fetches the matches of a replay order on the executor. The reply is parsed, screened by
 * handleError, and its result list is handed to each listener. Any exception, including one thrown
 * by a listener, becomes a "-1" failure report with the tag.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

/**
 * The replay of a 竞彩足球 order (HttpCommonInterface.requestGameReplay): its matches, told to the
 * listeners on the worker thread; an error reply goes to the attached screens.
 */
public class GameReplayService extends BaseService<GameReplayService.ReplayListener> {

	public interface ReplayListener {
		void onReplayMatches(List<JCAgainstDataBean> matches, String tag);
	}

	@Inject
	HttpCommonInterface httpCommonInterfance;

	public void requestReplay(final String orderId, final String userNo, final String tag) {
		executor.execute(new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ReturnBean bean = JsonUtils.parseObject(httpCommonInterfance.requestGameReplay(orderId, userNo),
							ReturnBean.class);
					// A null bean or a code other than "0000" is reported with its tag and ends
					// the task, so the result is parsed only on success.
					if (handleError(bean, tag)) {
						return;
					}
					List<JCAgainstDataBean> matches = JsonUtils.parseArray(bean.getResult(), JCAgainstDataBean.class);
					for (ReplayListener listener : listeners) {
						listener.onReplayMatches(matches, tag);
					}
				} catch (Exception e) {
					e.printStackTrace();
					notifyFailure("", "-1", "网络异常", tag);
				}
			}
		}));
	}
}
