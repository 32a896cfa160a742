package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Buys shares of a group buy; a refusal (too few shares left, balance short) is reported as an
 * error, a success goes to notifyStatus whole.
 */
class JoinHeMaiTask implements Runnable {

	final HeMaiService owner;
	final String userNo;
	final String caseId;
	final String amount;

	JoinHeMaiTask(HeMaiService service, String userNo, String caseId, String amount) {
		this.owner = service;
		this.userNo = userNo;
		this.caseId = caseId;
		this.amount = amount;
	}

	public void run() {
		try {
			ReturnBean returnBean = JsonUtils.parseObject(owner.httpCommonInterfance.joinHeMai(userNo, caseId, amount),
					ReturnBean.class);
			if (owner.checkError(returnBean))
				return;
			owner.notifyStatus(returnBean);
		} catch (final Exception e) {
			e.printStackTrace();
			owner.reportFailure();
		}
	}
}
