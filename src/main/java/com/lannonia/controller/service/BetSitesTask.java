package com.lannonia.controller.service;

import com.lannonia.model.LotteryBetSitesBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

class BetSitesTask implements Runnable {

	final BetSitesService owner;
	final String mCallbackTag;
	final String gameType;
	final String issueNo;
	final boolean saveFlag;

	BetSitesTask(BetSitesService service, String gameType,
			String issueNo, String mCallback, boolean saveFlag) {

		this.owner = service;
		this.gameType = gameType;
		this.issueNo = issueNo;
		mCallbackTag = mCallback;
		this.saveFlag = saveFlag;

	}

	public void run() {
		try {
			String content = owner.httpCommonInterfance.getBetSites(gameType, issueNo);

			// Blank or whitespace-only content ends the task before parsing.
			if (content == null || "".equals(content.trim()))
				return;
			ReturnBean mReturnBean = JsonUtils
					.parseObject(content, ReturnBean.class);

			// handleError sees the bean before the null check, so it can be called with null.
			if (owner.handleError(mReturnBean, mCallbackTag) || mReturnBean == null)
				return;
			if (!"0000"
					.equals(mReturnBean.getErrorCode())) {
				return;
			}

			// The list is parsed from the raw content by the "result" key and handed to the
			// listeners. What gets stored, when it is non-empty, is the bean's result string, under
			// lotterybetsites/lotterybetsiteslist.
			List<LotteryBetSitesBean> sitesBeans = JsonUtils.parseByKey(content, LotteryBetSitesBean.class, "result");
			 if(saveFlag&&sitesBeans!=null&&sitesBeans.size()>0){
				owner.shellRW.putString("lotterybetsites",
						"lotterybetsiteslist", mReturnBean.getResult());
			}
			owner.notifyBetSites(sitesBeans, mCallbackTag);
		} catch (Exception e) {
			e.printStackTrace();
			owner.notifyFailure("", "-1", "网络异常", mCallbackTag);
		}
	}
}
