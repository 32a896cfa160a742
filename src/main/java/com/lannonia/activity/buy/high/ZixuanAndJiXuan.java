package com.lannonia.activity.buy.high;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import betting.BallClickListener;
import betting.BetAreaHolder;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.common.CommonHelpActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.component.LotteryPopupMenu;
import com.lannonia.component.lottery.LotteryDigitalFragement;
import com.lannonia.component.pojo.BallAreaConfig;
import com.lannonia.component.pojo.BetRecord;
import com.lannonia.contansts.GoldLotteryManager;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.LotteryMissService;
import com.lannonia.controller.service.LotteryService;
import com.lannonia.controller.service.MarketService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BaseBean;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import basket.BetCart;
import callback.LotteryBatchCallback;
import callback.LotteryMissCallback;
import db.DataListener;
import db.MarketingCallback;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;

/**
 * Base of the number-lottery bet screens (双色球, 大乐透): self-picked (自选) or machine-picked (机选)
 * balls. The screen sets lotNo and missKey before calling onCreate, builds its ball areas and
 * counts the bets; the base keeps the current batch and its countdown, the draws, the miss
 * values, the marketing text and the pool amount (their replies reach the screen's hooks on the UI
 * thread), draws the balls, and on confirm puts the pick in the cart and opens the chase-plan
 * screen, which pays it.
 */
public abstract class ZixuanAndJiXuan extends QmcBaseActivity implements View.OnClickListener, DataListener,
		LotteryBatchCallback, LotteryMissCallback, MarketingCallback, ErrorCallback, LotteryPopupMenu.MissVisibilityListener {

	@Inject
	public LotteryHallConfig lotteryManager;
	@Inject
	public GoldLotteryManager goldLotteryManager;
	@Inject
	public LotteryService lotteryService;
	@Inject
	public LotteryMissService lotteryMissService;
	@Inject
	public MarketService marketingService;
	@Inject
	public NumberBasket numberBasket;
	@Inject
	public RWSharedPreferences shellRW;

	public String lotNo;
	public String missKey;
	/** 1 直选, 2 胆拖 (extra "playMode"). */
	public int playMode = 1;
	public boolean goldLottery;
	public boolean goldBuy;
	public String betAddAwardState;
	public String betAddAwardUrl;
	public String playTypeKey;

	public FrameLayout parentLayout;
	public LinearLayout buyView;
	public View guideView;
	public TextView noNetTextView;
	public View countdownView;
	public LayoutInflater inflater;
	public FragmentManager fragmentManager;

	public BallAreaConfig[] ballAreas;
	/** The play's rule (ZhixuanRule or DanTuoRule), set by the screen with the play. */
	public Object betRule;
	public int betMultiple = 1;
	/** The ball views of a play, by its slot (0 直选, 1 胆拖). */
	public Map<Integer, BetAreaHolder> betAreaHolders = new HashMap<Integer, BetAreaHolder>();
	public Handler betFragmentHandler = new Handler(Looper.getMainLooper());
	/** Redraws the balls once an area holder has made them. */
	public Runnable areaCallback = new Runnable() {
		@Override
		public void run() {
			refreshBetView();
		}
	};
	private BallClickListener ballListener;

	public BetAndGiftPojo betAndGift;
	public PersonalInfoHandler betResultHandler = new PersonalInfoHandler(this);

	/** Tag of this screen's batch, draw and miss requests. */
	public String historyTag;
	/** Draws shown under the batch. */
	public String historyCount = "10";
	public String batchCode;
	public String endBetTime;
	public int forwardEndTime;
	public int remainingSeconds;
	/** A later draw check is scheduled (scheduleHistoryRefresh). */
	public boolean firstRequest;
	public boolean historyRequested;
	public boolean waitingForDraw;
	/** Betting on the batch has closed. */
	public boolean closeState;

	public List<String> redMiss;
	public List<String> blueMiss;
	/** Miss values per ball area, in the order of ballAreas. */
	public List<List<String>> missLists = new ArrayList<List<String>>();
	/** This screen shows miss values (the lottery menu offers to hide them). */
	public boolean missEnabled = true;

	public String marketText;
	public int scrollOffset;
	public int bottomOffset;

	private final Handler refreshHandler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readExtras(getIntent());
		inflater = LayoutInflater.from(this);
		fragmentManager = getFragmentManager();
		betAndGift = new BetAndGiftPojo();
		betAndGift.setGoldLottery(goldLottery);
		numberBasket.setBetAndGift(betAndGift);
		lotteryService.addListener(this);
		lotteryMissService.addListener(this);
		marketingService.addListener(this);
	}

	private void readExtras(Intent intent) {
		playMode = intent.getIntExtra("playMode", playMode);
		goldLottery = intent.getBooleanExtra("goldLottery", goldLottery);
		goldBuy = intent.getBooleanExtra("goldBuy", goldBuy);
		betAddAwardState = intent.getStringExtra("betAddAwardState");
		betAddAwardUrl = intent.getStringExtra("betAddAwardUrl");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		readExtras(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		initRequests();
	}

	/**
	 * Asks for the current batch (its reply asks for the draws); the countdown then runs until
	 * betting closes or the screen ends.
	 */
	public void initRequests() {
		lotteryService.requestCurrentBatchCode(lotNo, PublicMethod.getBatchCodeType(goldLottery), historyTag);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		refreshHandler.removeCallbacksAndMessages(null);
		lotteryService.removeListener(this);
		lotteryMissService.removeListener(this);
		marketingService.removeListener(this);
	}

	@Override
	public Context getContext() {
		return this;
	}

	public abstract void initViews();

	/** A first-use guide over the screen; none unless the screen has one. */
	public void showGuide() {
	}

	public void setBallClickListener(BallClickListener listener) {
		ballListener = listener;
	}

	/** The ball at this index across the play's areas was tapped. */
	public abstract void onBallClick(int index);

	/** Recounts and shows the bets. */
	public abstract void updateBetInfo();

	public abstract String getZhuShu(BallAreaConfig[] areas, int multiple);

	/** Bets of the pick, the multiple included. */
	public abstract int getBetCount();

	/**
	 * "true" when the pick can be bought, "random" when nothing is picked, "false" over 10,000
	 * bets, "isGoldLottery" for more than one gold bet; else the hint to show.
	 */
	public abstract String checkBet();

	protected abstract void fillCartItem(BallClickListener.BetCartItem item);

	public abstract void fillBetAndGift();

	public abstract String getBetCode();

	public abstract String getRecordText(BetRecord betRecord);

	public abstract void clearRandomBet();

	public abstract void onSelectChanged();

	public abstract void onLotTypeChanged(String lotType);

	public abstract void scrollBetArea(int offset);

	/** Fills missLists for the play and draws them (showMiss). */
	protected abstract void showMissValues();

	/** The reply of a bet this screen placed itself. */
	public abstract void onBetResult(ReturnBean returnBean, String tag);

	/** Draws every ball as chosen or not, with its miss value unless misses are hidden. */
	public void refreshBetView() {
		showMiss(ballAreas, missLists);
	}

	/** The lottery menu (high-frequency top bar) stores the new miss setting right after telling: the balls are drawn once it has. */
	@Override
	public void onVisibilityChanged(boolean isVisiable) {
		refreshHandler.post(areaCallback);
	}

	/** Draws the areas' balls with lists' miss values (one list per area). */
	public void showMiss(BallAreaConfig[] areas, List<List<String>> lists) {
		if (areas == null) {
			return;
		}
		boolean showMiss = missEnabled && !shellRW.getBoolean("addInfo", lotNo + "isShowMiss", false);
		for (int i = 0; i < areas.length; i++) {
			areas[i].setMissValues(i < lists.size() ? lists.get(i) : null, showMiss);
		}
	}

	/** Before the 直选 areas are built. */
	public void initZhixuanState() {
		betMultiple = 1;
	}

	/** Before the 胆拖 areas are built. */
	public void initDanTuoState() {
		betMultiple = 1;
	}

	/** Shows the ball views of the play's slot. */
	public void showBetArea(int mode, int index, LotteryDigitalFragement fragment) {
		BetAreaHolder holder = betAreaHolders.get(index);
		if (holder != null && holder.root.getParent() == null) {
			buyView.addView(holder.root);
		}
	}

	public void requestMarketText() {
		marketingService.loadNotices(lotNo + "market", lotNo);
	}

	public boolean isSuccess(ReturnBean returnBean) {
		return returnBean != null && "0000".equals(returnBean.getErrorCode());
	}

	public List<PrizeInfoBean> toPrizeInfoList(List<BaseBean> beans) {
		List<PrizeInfoBean> prizeInfos = new ArrayList<PrizeInfoBean>();
		for (BaseBean bean : beans) {
			prizeInfos.add((PrizeInfoBean) bean);
		}
		return prizeInfos;
	}

	/**
	 * After delay ms asks for the batch again, and with it the draws; the balls open again if
	 * betting had closed.
	 */
	public void scheduleHistoryRefresh(int delay) {
		firstRequest = true;
		refreshHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (closeState) {
					closeState = false;
					applyClosedState(ballAreas, false);
				}
				historyRequested = false;
				initRequests();
			}
		}, delay);
	}

	/** A new draw is out: its miss values change. */
	public void refreshDrawResult() {
		lotteryMissService.requestMiss(lotNo, missKey, historyTag);
	}

	public void showNoNet(boolean show) {
		if (noNetTextView != null) {
			noNetTextView.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/** The batch, its end and its state are set; the screen's handler shows them. */
	public void updateBatchState() {
		betAndGift.setBatchcode(batchCode);
	}

	public void onBetClosed() {
		closeState = true;
	}

	/** Closed areas take no taps. */
	public void applyClosedState(BallAreaConfig[] areas, boolean closed) {
		if (areas == null) {
			return;
		}
		for (BallAreaConfig area : areas) {
			if (area.ballViews != null) {
				for (View ball : area.ballViews) {
					ball.setEnabled(!closed);
				}
			}
		}
	}

	/** A new intent: the draws are asked for again with the next batch. */
	public void resetForNewIntent() {
		historyRequested = false;
		waitingForDraw = false;
		firstRequest = false;
	}

	/**
	 * The bottom bar's confirm. A valid pick goes into the cart and the chase-plan screen opens
	 * (it pays once or over several batches); nothing picked makes a machine pick; else the hint.
	 */
	public void submitBet() {
		String hint = checkBet();
		if ("true".equals(hint)) {
			if (closeState) {
				Toast.makeText(this, "本期已截止，请稍候", Toast.LENGTH_SHORT).show();
				return;
			}
			BallClickListener.BetCartItem item = new BallClickListener.BetCartItem();
			fillCartItem(item);
			item.setBetCode(getBetCode());
			item.setZhuShu("" + getBetCount());
			BetCart cart = numberBasket.getBetCart();
			cart.clear();
			cart.add(item);
			fillBetAndGift();
			String[] prizes = getPrizes();
			Intent intent = new Intent(this, IntelligentTrackingNumber.class);
			intent.putExtra("zhuShu", "" + getBetCount());
			intent.putExtra("prix", prizes);
			intent.putExtra("profitArray", new String[] { "" + (Integer.parseInt(prizes[0]) - 2 * getBetCount()) });
			intent.putExtra("originalBetCode", getBetCode());
			intent.putExtra("goldLottery", goldLottery);
			startActivityForResult(intent, 1000);
		} else if ("random".equals(hint)) {
			pickRandom();
		} else if ("false".equals(hint)) {
			Toast.makeText(this, "单次投注不能超过10000注", Toast.LENGTH_SHORT).show();
		} else if ("isGoldLottery".equals(hint)) {
			Toast.makeText(this, "金币投注每次只能投1注", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
		}
	}

	/** The plan's prize per multiple (元): the fixed third prize (双色球 3000 元, 大乐透 10000 元). */
	protected String[] getPrizes() {
		return new String[] { "1001".equals(lotNo) ? "3000" : "10000" };
	}

	/** 机选: each area gets as many random balls as one bet takes. */
	private void pickRandom() {
		Random random = new Random();
		for (BallAreaConfig area : ballAreas) {
			while (area.ballTable.getSelectedCount() < area.pickCount) {
				area.ballTable.toggleBall(area.maxChosen, random.nextInt(area.ballCount));
			}
		}
		updateBetInfo();
	}

	/** The lottery's play rules. */
	public void showLotteryInfo() {
		Intent intent = new Intent(this, CommonHelpActivity.class);
		intent.putExtra("title", lotteryManager.getLotteryTitle(lotNo) + "玩法说明");
		intent.putExtra("content", getString("1001".equals(lotNo) ? R.string.ssq_play_explain : R.string.dlt_play_explain));
		startActivity(intent);
	}

	/** The pool amount (tag "PoolAmount"), to errorCode_SUCCESS on the UI thread. */
	@Override
	public void onDataResult(ReturnBean returnBean, String tag) {
		betResultHandler.handleResult(returnBean, tag, "single");
	}

	/** The marketing text (tag lotNo + "market"), to errorCode_SUCCESS on the UI thread. */
	@Override
	public void onNoticeLoaded(ReturnBean returnBean, String tag) {
		betResultHandler.handleResult(returnBean, tag, "single");
	}

	/** The draws, to errorCode_SUCCESS(List, tag) on the UI thread. */
	@Override
	public void onPrizeInfoLoaded(List<PrizeInfoBean> prizeInfos, String lotNo, String tag) {
		betResultHandler.handleResult(prizeInfos, tag, "list");
	}

	@Override
	public void onBatchCodeResult(CurrentBatchCodeBean batchCode, String tag) {
	}
}
