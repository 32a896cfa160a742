/*
 * Supplies a placeholder group-buy list of five newly constructed HeMaiInfoBean objects to
 * HeMaiListService's listeners, together with a ReturnBean from JsonUtils, without making any
 * request. Any exception is printed and passed to reportFailure.
 */
package com.lannonia.controller.service;

import com.lannonia.model.HeMaiInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class DefaultHeMaiTask implements Runnable {

	final HeMaiListService owner;

	DefaultHeMaiTask(HeMaiListService service) {
		this.owner = service;
	}

	public void run() {
		try {

			ReturnBean returnBean = JsonUtils.parseObject("", ReturnBean.class);

			List<HeMaiInfoBean> datas = new ArrayList<HeMaiInfoBean>();
			for (int i = 0; i < 5; i++) {

				datas.add(new HeMaiInfoBean());

			}
			owner.notifyHeMaiList(datas, returnBean);

		} catch (final Exception e) {
			e.printStackTrace();
			owner.reportFailure();
		}
	}

}
