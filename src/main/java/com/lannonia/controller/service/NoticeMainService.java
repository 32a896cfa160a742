/*
 * Each request runs on a new Thread handed to execute, parses the raw reply into a ReturnBean and
 * lets handleError stop it. It then parses getResult into the model and calls the matching
 * NoticeCallback method with both the model and the whole bean. None of these tasks catches
 * exceptions, so a parse failure is left to whatever runs the thread. The tag reaches only
 * handleError, so callbacks cannot tell two requests apart by tag.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.NoticeDetailBean;
import com.lannonia.model.NoticeLotteryBean;
import com.lannonia.model.NoticeMainBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

import db.NoticeCallback;

/**
 * The draw notices: each lottery's latest draw, a lottery's history and one draw's prize levels.
 * Replies go to the NoticeCallback listeners on the worker thread, errors to the attached screens.
 */
public class NoticeMainService extends BaseService<NoticeCallback> {

	@Inject
	HttpCommonInterface httpCommonInterfance;

	public void requestNoticeMain(final String tag) {
		execute(new Thread(new Runnable() {
			@Override
			public void run() {
				ReturnBean bean = JsonUtils.parseObject(httpCommonInterfance.requestNoticeMain(), ReturnBean.class);
				if (handleError(bean, tag)) {
					return;
				}
				// The result field holds a JSON object, parsed apart from the envelope.
				NoticeMainBean notice = JsonUtils.parseObject(bean.getResult(), NoticeMainBean.class);
				for (NoticeCallback listener : listeners) {
					listener.noticeMainCallBack(notice, bean);
				}
			}
		}));
	}

	/** Page pageNo of pageSize draws of lotNo, newest first. */
	public void requestNoticeHistory(final String lotNo, final String pageNo, final String pageSize, final String tag) {
		execute(new Thread(new Runnable() {
			@Override
			public void run() {
				ReturnBean bean = JsonUtils.parseObject(httpCommonInterfance.requestNoticeHistory(lotNo, pageNo, pageSize),
						ReturnBean.class);
				if (handleError(bean, tag)) {
					return;
				}
				// History results are a JSON array, so parseArray yields one NoticeLotteryBean per
				// draw.
				List<NoticeLotteryBean> draws = JsonUtils.parseArray(bean.getResult(), NoticeLotteryBean.class);
				for (NoticeCallback listener : listeners) {
					listener.noticeLotteryCallBack(draws, bean);
				}
			}
		}));
	}

	/**
	 * batchCode picks the single draw whose prize levels are loaded.
	 */
	public void requestNoticeDetail(final String lotNo, final String batchCode, final String tag) {
		execute(new Thread(new Runnable() {
			@Override
			public void run() {
				ReturnBean bean = JsonUtils.parseObject(httpCommonInterfance.requestNoticeDetail(lotNo, batchCode),
						ReturnBean.class);
				if (handleError(bean, tag)) {
					return;
				}
				NoticeDetailBean detail = JsonUtils.parseObject(bean.getResult(), NoticeDetailBean.class);
				for (NoticeCallback listener : listeners) {
					listener.noticeDetailCallBack(detail, bean);
				}
			}
		}));
	}
}
