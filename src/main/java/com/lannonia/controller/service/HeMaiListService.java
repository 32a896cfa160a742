/*
 * Publishes a default group-buy list. loadDefaultHeMai runs DefaultHeMaiTask on the executor, and
 * that task calls notifyHeMaiList, which hands the same list and ReturnBean to every
 * HeMaiListener. No callback tag is carried, so every listener receives every default list.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.HeMaiInfoBean;
import com.lannonia.model.ReturnBean;
import listener.HeMaiListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

import java.util.Iterator;
import java.util.List;

//提供默认合买信息列表的服务

public class HeMaiListService extends BaseService<HeMaiListener> {

	@Inject
	HttpCommonInterface httpCommonInterfance;

	public void loadDefaultHeMai() {
		final Thread workTask = new Thread(new DefaultHeMaiTask(this));
		executor.execute(workTask);
	}

	final void notifyHeMaiList(List<HeMaiInfoBean> datas,
			ReturnBean returnBean) {
		Iterator<HeMaiListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			HeMaiListener myGameBufListener = listIterator.next();
			myGameBufListener.onHeMaiList(datas, returnBean);
		}
	}
}
