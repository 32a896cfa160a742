package com.lannonia.activity.buy.high;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import betting.BallClickListener;
import betting.BetAreaHolder;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.component.BetBottomLayout;
import com.lannonia.component.CommonLotteryTopLayout;
import com.lannonia.component.pojo.BallAreaConfig;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.LotteryService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;

import java.util.List;

import basket.BetCart;
import betrules.ZhixuanRule;
import callback.LotteryBatchCallback;
import listener.AnalysisContextCallback;
import toast.ToastUtils;

/**
 * Base of the high-frequency bet screens (快三, 快乐扑克, 快乐十分, 11选5): the plays with their ball
 * areas, the issue on sale with its countdown, and the pick put in the cart for the chase-plan
 * screen, which pays it. The screen sets lotteryNo and its plays, its layout, handler and
 * countDownTask, then calls initViews. The countdown ticks once a second: countDownTask calls
 * refreshIssue, which counts down and tells the handler (1 the issue could not be had, 2 the
 * issue closed, 3 counting); the handler shows it and schedules countDownTask again.
 */
public abstract class HighLotteryActivity extends QmcBaseActivity implements View.OnClickListener, LotteryBatchCallback,
		AnalysisContextCallback {

	private static final int[] BALL_COLORS = { Color.WHITE, Color.DKGRAY };
	private static final int[] CHOSEN_BALL_COLORS = { Color.RED, Color.WHITE };

	@Inject
	public PublicMethod publicMethod;
	@Inject
	public Context mContext;
	@Inject
	public LotteryService lotteryService;
	@Inject
	public NumberBasket numberBasket;
	@Inject
	public LotteryHallConfig lotteryManager;

	public String lotteryNo;
	/** Bet in gold coins (extra "goldLottery", the gold-coin hall's). */
	public boolean goldLottery;
	public String batchCode;
	/** Seconds until betting on the issue closes. */
	public int remainSeconds;
	public BallAreaConfig[] areaNums;
	/** The multiple of the pick (the chase-plan screen sets the multiples paid). */
	public int betMode = 1;
	public int betCount;
	/** The pick was just cleared: the bar asks for a pick. */
	public boolean clearFlag;

	public int playIndex;
	/** 1 a common play, 2 a high play. */
	public int playCategory = 1;
	public String playMethod;
	public String playRule;
	/** Per play: its code, name, rule, prize per bet (元) and zones {first number, last number, numbers a bet takes}. */
	public String[] commonPlayMethods;
	public String[] commonPlayNames;
	public String[] commonPlayRules;
	public String[] commonPlayPrizes;
	public int[][][] commonPlayZones;
	public String[] highPlayMethods = {};
	public String[] highPlayNames = {};
	public String[] highPlayRules = {};
	public String[] highPlayPrizes = {};
	public int[][][] highPlayZones = {};

	public CommonLotteryTopLayout topLayout;
	public BetBottomLayout bottomLayout;
	public Handler handler;
	public Runnable countDownTask;

	/** Shows the first common play and starts the countdown. */
	public void initViews(CommonLotteryTopLayout.TopLayoutListener topListener, BetBottomLayout.BetBottomListener bottomListener) {
		goldLottery = getIntent().getBooleanExtra("goldLottery", false);
		topLayout = (CommonLotteryTopLayout) findViewById(R.id.lotteryTopLayout);
		bottomLayout = (BetBottomLayout) findViewById(R.id.bottomLayout);
		topLayout.setPlays(lotteryNo, goldLottery, lotteryManager, commonPlayNames, highPlayNames);
		topLayout.addCommonTopViewClickListener(topListener);
		bottomLayout.addBetBottomLayoutClickListener(bottomListener);
		topListener.onCommonPlaySelected(0, commonPlayNames[0]);
		lotteryService.addListener(this);
		lotteryService.attach(this);
		refreshIssue();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		lotteryService.cancelRequest(lotteryNo + "issue");
		lotteryService.removeListener(this);
		lotteryService.detach(this);
	}

	/**
	 * A tick: one second less (3), the issue closed at zero (2); after the close the issue on sale
	 * is asked for, and the ticks go on with its reply.
	 */
	public void refreshIssue() {
		if (isFinishing()) {
			return;
		}
		if (remainSeconds > 0) {
			remainSeconds--;
			handler.sendEmptyMessage(remainSeconds > 0 ? 3 : 2);
		} else {
			lotteryService.requestCurrentBatchCode(lotteryNo, PublicMethod.getBatchCodeType(goldLottery), lotteryNo + "issue");
		}
	}

	/** The issue on sale and its seconds left; the handler shows them and goes on ticking. */
	@Override
	public void onBatchCodeLoaded(CurrentBatchCodeBean issue, int state, String tag) {
		if (!(lotteryNo + "issue").equals(tag)) {
			return;
		}
		lotteryService.cancelRequest(tag);
		batchCode = issue.getBatchCode();
		remainSeconds = Math.max(state, 0);
		handler.sendEmptyMessage(3);
	}

	@Override
	public void errorCallBack(String service, String code, String message, String tag) {
		if ((lotteryNo + "issue").equals(tag)) {
			handler.sendEmptyMessage(1);
		}
	}

	/** The issue closed: the pick starts again for the next one. */
	public void resetForNewIssue() {
		clearBalls();
		clearFlag = true;
	}

	public void showIssueChangedDialog(String title, String button) {
		new AlertDialog.Builder(this).setTitle(title).setMessage("第" + batchCode + "期已截止，所选号码已清空，请为下一期选号")
				.setPositiveButton(button, null).show();
	}

	public void goBack() {
		finish();
	}

	/** The areas of the play, nothing chosen. */
	public void resetPlay() {
		int[][] zones = (playCategory == 1 ? commonPlayZones : highPlayZones)[playIndex];
		areaNums = new BallAreaConfig[zones.length];
		for (int i = 0; i < zones.length; i++) {
			int count = zones[i][1] - zones[i][0] + 1;
			areaNums[i] = new BallAreaConfig(count, 7, zones[i][2], count, BALL_COLORS, 0, zones[i][0], Color.GRAY,
					CHOSEN_BALL_COLORS, "至少选择" + zones[i][2] + "个号码", false, false, false);
		}
		clearFlag = true;
	}

	/** Shows the play: its name, rule and balls, and the bets. */
	public void updatePlayView() {
		topLayout.setTitle((playCategory == 1 ? commonPlayNames : highPlayNames)[playIndex]);
		if (playRule != null) {
			bottomLayout.setMutilTextLayout(playRule);
			bottomLayout.showBottomTishiLayout();
		}
		new BetAreaHolder(findViewById(R.id.ballAreaLayout), areaNums, this, new Runnable() {
			@Override
			public void run() {
				for (BallAreaConfig area : areaNums) {
					area.refreshBalls();
				}
			}
		});
		refreshBetInfo();
	}

	/** A ball: its id is its index across the play's areas. */
	@Override
	public void onClick(View v) {
		int index = v.getId();
		for (BallAreaConfig area : areaNums) {
			if (index < area.ballCount) {
				area.ballTable.toggleBall(area.maxChosen, index);
				break;
			}
			index -= area.ballCount;
		}
		refreshBetInfo();
	}

	public void clearBalls() {
		for (BallAreaConfig area : areaNums) {
			area.ballTable.clearSelection();
		}
	}

	public void refreshBetInfo() {
		updateBetCount(areaNums, betMode);
	}

	/** Bets of the areas: per area C(chosen, numbers a bet takes), times the multiple; shown in the bar. */
	public void updateBetCount(BallAreaConfig[] areas, int multiple) {
		betCount = multiple;
		for (BallAreaConfig area : areas) {
			betCount *= publicMethod.combination(area.pickCount, area.ballTable.getSelectedCount());
		}
		bottomLayout.setZhuShu("" + betCount, playCategory, clearFlag || betCount == 0);
		bottomLayout.setAmount("" + betCount * 2, goldLottery);
		clearFlag = false;
	}

	/** The prize of a bet of the play (元); two (low, high) when it depends on the numbers. */
	protected String[] getPrizes() {
		return new String[] { (playCategory == 1 ? commonPlayPrizes : highPlayPrizes)[playIndex] };
	}

	/** "<play>:" and the areas' numbers, e.g. "PT_SBT:01,02,03". */
	public String getBetCode() {
		return playMethod + ":" + ZhixuanRule.buildBetCode(areaNums);
	}

	/** The pick into the cart, and the chase-plan screen, which pays it for one issue or several. */
	public void confirmSelection() {
		if (betCount == 0) {
			ToastUtils.show(this, "请至少选择一注");
			return;
		}
		if (betCount > 10000) {
			ToastUtils.show(this, "单次投注不能超过10000注");
			return;
		}
		BallClickListener.BetCartItem item = new BallClickListener.BetCartItem();
		item.setLotNo(lotteryNo);
		item.setLotName(lotteryManager.getLotteryName(lotteryNo, goldLottery));
		item.setPlayType(playMethod);
		item.setDescription("");
		item.setBetCode(getBetCode());
		item.setZhuShu("" + betCount);
		BetCart cart = numberBasket.getBetCart();
		cart.clear();
		cart.add(item);
		BetAndGiftPojo betAndGift = new BetAndGiftPojo();
		betAndGift.setIsSellWays("0");
		betAndGift.setLotno(lotteryNo);
		betAndGift.setBet_code(getBetCode());
		betAndGift.setZhushu("" + betCount);
		betAndGift.setAmount("" + betCount * 200);
		betAndGift.setBatchcode(batchCode);
		numberBasket.setBetAndGift(betAndGift);
		String[] prizes = getPrizes();
		Intent intent = new Intent(this, IntelligentTrackingNumber.class);
		intent.putExtra("zhuShu", "" + betCount);
		intent.putExtra("prix", prizes);
		intent.putExtra("profitArray", new String[] { "" + (Integer.parseInt(prizes[0]) - 2 * betCount) });
		intent.putExtra("originalBetCode", getBetCode());
		intent.putExtra("goldLottery", goldLottery);
		startActivityForResult(intent, 1000);
	}

	@Override
	public void onBetResult(String lotNo, ReturnBean returnBean, String tag) {
	}

	@Override
	public void onBatchCodeResult(CurrentBatchCodeBean batchCode, String tag) {
	}

	@Override
	public void onPrizeInfoLoaded(List<PrizeInfoBean> prizeInfos, String lotNo, String tag) {
	}

	@Override
	public void onReturnResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onStringReturn(String tag, ReturnBean returnBean) {
	}
}
