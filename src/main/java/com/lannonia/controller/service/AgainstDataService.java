/*
 * Starts background fetches of against-data and team info for a game code and issue, and passes
 * the parsed results to every registered AgainstDataListener. fetchAgainstData wraps an
 * AgainstDataTask and fetchTeamsInfo wraps a TeamsInfoTask, each in a new Thread handed to
 * startThread. Both tasks read mHttpCommonInterface through their owner reference. They call back
 * into notifyAgainstData or notifyTeamsInfo on the thread that runs them. The caller's callback
 * tag is carried through every step so listeners can tell replies apart.
 */
package com.lannonia.controller.service;

import com.alibaba.fastjson.JSONException;
import com.google.inject.Inject;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.model.LqTeamsInfo;
import listener.AgainstDataListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

import java.util.Iterator;
import java.util.List;

// 负责处理网络请求的服务者

public class AgainstDataService extends BaseService<AgainstDataListener> {

	public final String suffix = "-2";
	/**
	 * Shared by AgainstDataTask and TeamsInfoTask, which both read this field through their owner
	 * reference.
	 */
	@Inject
	protected HttpCommonInterface mHttpCommonInterface;

	public void fetchAgainstData(final String gameCode, final String issueNo,
			final String mCallback, final String userId) {

		// An exception raised while creating or starting the task is printed and swallowed here,
		// so no listener hears about it.
		try {
			this.startThread(new Thread(new AgainstDataTask(this, gameCode,
					issueNo, userId, mCallback)));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void fetchTeamsInfo(final String gameCode, final String issueNo,
			final String mCallback, final String userId) {

		try {
			this.startThread(new Thread(new TeamsInfoTask(this, gameCode, issueNo,
					userId, mCallback)));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the task's thread, not the caller's. code is the reply's error code, which
	 * AgainstDataTask passes only after it has matched "0000".
	 */
	public void notifyAgainstData(final List<List<JCAgainstDataBean>> beans,
			final String leagues, final String code, final String mCallback) {
		Iterator<AgainstDataListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			AgainstDataListener myGameBufListener = listIterator.next();
			myGameBufListener.onAgainstData(beans, leagues, code, mCallback);
		}
	}
	public void notifyTeamsInfo(final List<List<LqTeamsInfo>> beans,
			final String leagues, final String code, final String mCallback) {
		Iterator<AgainstDataListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			AgainstDataListener myGameBufListener = listIterator.next();
			myGameBufListener.onTeamsInfo(beans, leagues, code, mCallback);
		}
	}
}
