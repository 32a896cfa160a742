/*
 * Loads user data on the executor through UserInfoFetchTask, which reads httpCommonInterfance.
 * Each result, or null when the fetch threw, is delivered to every UserResultListener with the
 * caller's tag.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;
import listener.UserResultListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

import java.util.Iterator;

public class UserInfoService extends BaseService<UserResultListener> {

	@Inject
	HttpCommonInterface httpCommonInterfance;

	public void loadUserInfo(final String gameType, final String userId, final String mCallback) {
		final Thread workTask = new Thread(new UserInfoFetchTask(this, gameType, userId, mCallback));
		executor.execute(workTask);
	}

	public void notifyUserInfo(final ReturnBean returnBean, final String callbackTag) {
		Iterator<UserResultListener> listIterator = listeners.iterator();
		// The loop ends through the return once the iterator is exhausted, so an empty listener
		// set returns at once.
		while (true) {
			if (!listIterator.hasNext())
				return;
			UserResultListener userResultListener = listIterator.next();
			userResultListener.onUserResult(returnBean, callbackTag);
		}
	}
}
