package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.ReturnBean;

import db.PersonalCenterConfigCallback;

/**
 * The registry's PersonalCenterConfigService: loads the personal centre's configuration and passes
 * it to PersonalCenterConfigCallback listeners on the task's thread.
 */
public class LotteryDataService extends BaseService<PersonalCenterConfigCallback> {

	@Inject
	HttpCommonInterface httpCommonInterface;

	/**
	 * userNo is "" when no one is logged in.
	 */
	public void requestPersonalConfig(String tag, String userNo) {
		executor.execute(new Thread(new FetchAndNotifyTask2(this, userNo, tag)));
	}

	void notifyRechargeListeners(ReturnBean returnBean, String tag) {
		for (PersonalCenterConfigCallback listener : listeners) {
			listener.onPersonalConfigResult(returnBean, tag);
		}
	}
}
