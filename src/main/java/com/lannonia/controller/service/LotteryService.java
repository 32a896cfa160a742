package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.QMCBoolean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import callback.LotteryBatchCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

/**
 * A lottery's current batch (issue) with its countdown, and its draws. Replies go to the
 * LotteryBatchCallback listeners on the worker thread.
 */
public class LotteryService extends BaseService<LotteryBatchCallback> {

	@Inject
	HttpCommonInterface httpCommonInterfance;

	/**
	 * Loads the current batch, then tells the listeners its state once a second (see
	 * LotteryBatchCallback.onBatchCodeLoaded) until betting closes or cancelRequest(tag). A new
	 * request for a tag stops the countdown the tag had.
	 */
	public void requestCurrentBatchCode(final String lotNo, final String batchCodeType, final String tag) {
		cancelRequest(tag);
		final QMCBoolean runFlag = new QMCBoolean(tag);
		runFlags.add(runFlag);
		executor.execute(new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ReturnBean bean = JsonUtils.parseObject(httpCommonInterfance.requestCurrentBatchCode(lotNo, batchCodeType),
							ReturnBean.class);
					if (handleError(bean, tag)) {
						return;
					}
					CurrentBatchCodeBean batchCode = JsonUtils.parseObject(bean.getResult(), CurrentBatchCodeBean.class);
					while (runFlag.getIsRun()) {
						int state = batchState(batchCode);
						for (LotteryBatchCallback listener : listeners) {
							listener.onBatchCodeLoaded(batchCode, state, tag);
						}
						if (state <= 0) {
							break;
						}
						Thread.sleep(1000);
					}
				} catch (InterruptedException e) {
					// stopped
				} catch (Exception e) {
					e.printStackTrace();
					notifyFailure("", "-1", "网络异常", tag);
				} finally {
					runFlags.remove(runFlag);
				}
			}
		}));
	}

	/**
	 * Betting closes forwardEndTime seconds before endBetTimeFormat ("yyyy-MM-dd HH:mm:ss"): the
	 * seconds left until then, 0 once closed, -1 when the time cannot be read.
	 */
	static int batchState(CurrentBatchCodeBean batchCode) {
		try {
			long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(batchCode.getEndBetTimeFormat()).getTime();
			long left = (end - System.currentTimeMillis()) / 1000 - Long.parseLong(batchCode.getForwardEndTime());
			return left > 0 ? (int) Math.min(left, Integer.MAX_VALUE) : 0;
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * The draws of lotNo up to batchCode, newest first: page pageNo of pageSize, with missType's
	 * miss values.
	 */
	public void requestPrizeInfo(final String lotNo, final String batchCode, final String tag, final String pageNo,
			final String pageSize, final String missType) {
		executor.execute(new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ReturnBean bean = JsonUtils.parseObject(
							httpCommonInterfance.requestPrizeInfo(lotNo, batchCode, pageNo, pageSize, missType), ReturnBean.class);
					if (handleError(bean, tag)) {
						return;
					}
					List<PrizeInfoBean> prizeInfos = JsonUtils.parseArray(bean.getResult(), PrizeInfoBean.class);
					for (LotteryBatchCallback listener : listeners) {
						listener.onPrizeInfoLoaded(prizeInfos, lotNo, tag);
					}
				} catch (Exception e) {
					e.printStackTrace();
					notifyFailure("", "-1", "网络异常", tag);
				}
			}
		}));
	}

	/**
	 * Places a bet (HttpCommonInterface.requestBet): the reply goes to the listeners' onBetResult,
	 * an error reply to the attached screens.
	 */
	public void bet(final BetAndGiftPojo betAndGift, final boolean goldLottery, final String tag) {
		executor.execute(new Thread(new Runnable() {
			@Override
			public void run() {
				notifyBet(betAndGift, httpCommonInterfance.requestBet(betAndGift, goldLottery), tag);
			}
		}));
	}

	/** As bet, through the bet site siteId. */
	public void betWithSites(final BetAndGiftPojo betAndGift, final String siteId, final String tag) {
		executor.execute(new Thread(new Runnable() {
			@Override
			public void run() {
				notifyBet(betAndGift, httpCommonInterfance.requestBetWithSite(betAndGift, siteId), tag);
			}
		}));
	}

	private void notifyBet(BetAndGiftPojo betAndGift, String reply, String tag) {
		try {
			ReturnBean bean = JsonUtils.parseObject(reply, ReturnBean.class);
			if (handleError(bean, tag)) {
				return;
			}
			for (LotteryBatchCallback listener : listeners) {
				listener.onBetResult(betAndGift.getLotno(), bean, tag);
			}
		} catch (Exception e) {
			e.printStackTrace();
			notifyFailure("", "-1", "网络异常", tag);
		}
	}

	/**
	 * One order's detail (HttpCommonInterface.queryOrderDetail): the reply goes to the listeners'
	 * onReturnResult under tag, an error reply to the attached screens.
	 */
	public void queryOrderDetail(final String orderId, final boolean goldLottery, final boolean lotteryMoneyBuy, final String tag) {
		executor.execute(new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					ReturnBean bean = JsonUtils.parseObject(httpCommonInterfance.queryOrderDetail(orderId, goldLottery, lotteryMoneyBuy),
							ReturnBean.class);
					if (handleError(bean, tag)) {
						return;
					}
					for (LotteryBatchCallback listener : listeners) {
						listener.onReturnResult(bean, tag);
					}
				} catch (Exception e) {
					e.printStackTrace();
					notifyFailure("", "-1", "网络异常", tag);
				}
			}
		}));
	}

	/** Stops every countdown. */
	public void release() {
		for (QMCBoolean runFlag : runFlags) {
			runFlag.setIsRun(false);
		}
		runFlags.clear();
	}

	/** Stops the countdown of tag. */
	public void cancelRequest(String tag) {
		for (QMCBoolean runFlag : runFlags) {
			if (runFlag.getTag().equals(tag)) {
				runFlag.setIsRun(false);
				runFlags.remove(runFlag);
			}
		}
	}
}
