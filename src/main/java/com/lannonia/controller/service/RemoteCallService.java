/*
 * Runs a RemoteCallTask on the executor for a game type, issue and user. The class declares no
 * listener type and no notify method of its own.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class RemoteCallService extends BaseService {
	@Inject
	protected HttpCommonInterface mHttpCommonInterface;

	public void fetchData(final String gameType, final String issueNo,
			final String userId, final String mCallback) {

		final Thread workTask = new Thread(new RemoteCallTask(this, gameType,
				issueNo, userId, mCallback));
		executor.execute(workTask);
	}

}
