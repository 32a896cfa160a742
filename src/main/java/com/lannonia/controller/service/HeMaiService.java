/*
 * Runs group-buy requests on the executor: list pages, join detail, status, and joining a group
 * buy. Each request has its own task that reads httpCommonInterfance. List replies reach listeners
 * through notifyHeMaiList, join details through notifyJoinDetail, and status through notifyStatus.
 * Only the list request carries a caller-supplied callback tag.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.HeMaiInfoBean;
import com.lannonia.model.JoinDetatilBean;
import com.lannonia.model.ReturnBean;
import listener.HeMaiListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

import java.util.Iterator;
import java.util.List;

// 请求当前期合买信息列表的数据的服务

public class HeMaiService extends BaseService<HeMaiListener> {

	@Inject
	HttpCommonInterface httpCommonInterfance;

	/**
	 * mCallback is forwarded to HeMaiListTask, which sends it as the page number. callbackTag is
	 * the value used for handleError.
	 */
	public void loadHeMaiList(final String gameType, final String issueNo,
			final String userId, final String recordRegion,
			final String mCallback,String callbackTag) {
		final Thread workTask = new Thread(new HeMaiListTask(this, gameType,
				issueNo, userId, recordRegion, mCallback,callbackTag));
		executor.execute(workTask);
	}

	/**
	 * Listeners receive the detail in onJoinDetail with orderNo as the tag, because JoinDetailTask
	 * has no separate callback tag.
	 */
	public void loadJoinDetail(final String orderNo, final String userId) {
		final Thread workTask = new Thread(new JoinDetailTask(this, orderNo,
				userId));
		executor.execute(workTask);
	}

	/**
	 * A reply that checkError flags ends without any onStatus call.
	 */
	public void loadHeMaiStatus(final String gameCode, final String issueNo,
			final String userId) {
		final Thread workTask = new Thread(new HeMaiStatusTask(this, gameCode,
				issueNo, userId));
		executor.execute(workTask);
	}

	/**
	 * Buys amount (fen) of the group buy caseId for userNo; the reply arrives through notifyStatus.
	 */
	public void joinHeMai(final String userNo, final String caseId, final String amount) {
		executor.execute(new Thread(new JoinHeMaiTask(this, userNo, caseId, amount)));
	}

	/**
	 * Carries no tag, so every listener receives every status reply.
	 */
	void notifyStatus(ReturnBean returnBean) {
		for (HeMaiListener listener : listeners) {
			listener.onStatus(returnBean);
		}
	}

	// 通知当前注册的监听器合买参与详情
	void notifyJoinDetail(final JoinDetatilBean data, final String callbackTag) {
		Iterator<HeMaiListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			HeMaiListener myGameBufListener = listIterator.next();
			myGameBufListener.onJoinDetail(data, callbackTag);
		}
	}

	// 通知当前有注册监听器获取合买信息列表
	void notifyHeMaiList(final List<HeMaiInfoBean> datas,
			final ReturnBean returnBean) {
		Iterator<HeMaiListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			HeMaiListener myGameBufListener = listIterator.next();
			myGameBufListener.onHeMaiList(datas, returnBean);
		}
	}
}
