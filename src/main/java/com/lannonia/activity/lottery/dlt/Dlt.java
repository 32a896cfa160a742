/*
 * Drives the 大乐透 betting screen in two play modes: direct pick (playMode 1, two ball areas) and
 * dan-tuo (playMode 2, four ball areas). Each mode switch rebuilds ballAreas and swaps betRule.
 * Ball clicks arrive as one global code that onBallClick maps across the areas. The selection
 * counts then feed getBetCount, checkBet, the bottom-bar totals and fillBetAndGift. Network
 * callbacks keyed by historyTag, poolAmountKey and lotNo plus "market" update the batch code,
 * countdown, draw history, pool amount and market text, and miss data comes through onMissLoaded.
 * The countdown handler turns remainingSeconds into the open, closed or other top-bar state, and
 * the two listener classes call back into the mode-switch, clear and submit paths.
 */
package com.lannonia.activity.lottery.dlt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import betting.BetAreaHolder;
import betting.BallClickListener;

import betrules.DanTuoRule;
import betrules.ZhixuanRule;

import com.google.inject.Inject;
import com.lannonia.activity.buy.high.ZixuanAndJiXuan;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.BetBottomLayout;
import com.lannonia.component.CommonDigitalLotteryTopLayout;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.lottery.LotteryDigitalFragement;
import com.lannonia.component.notice.DigitalLotteryNoticeBallFragment;
import com.lannonia.component.pojo.BallAreaConfig;
import com.lannonia.component.pojo.BetRecord;
import com.lannonia.controller.service.DataRequestService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.MarketBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.DensityUtils;
import com.lannonia.util.PublicMethod;
import com.umeng.analytics.MobclickAgent;


import java.util.List;

import roboguice.inject.InjectView;

/**
 * 大乐透主页面
 * 
 */
public class Dlt extends ZixuanAndJiXuan {

	// ==============UI===============
	CommonDigitalLotteryTopLayout topLayout;// ->TOP
	private BetBottomLayout bottomLayout;// ->底部
	private View lotteryView;// ->存放centerLayout的view，直选视图和胆拖视图切换时使用的是同一个View
	private DigitalLotteryNoticeBallFragment noticeFragment;
	private LotteryDigitalFragement betFragment;
	@InjectView(R.id.goldLotteryImage)
	private ImageView goldImage;
	@Inject
	private CommonPopWindow commonPopWindow;
	@Inject
	private DataRequestService poolAmountService;
	@Inject
	PublicMethod publicMethod;
	@Inject
	private QmcActivityManager qmcActivityManager;
	// =================================
	public final int MODE_ZHIXUAN = 1;
	public final int MODE_DANTUO = 2;
	// =======背景色值=======
	private int[] redBgColors = new int[2];
	private int[] blueBgColors = new int[2];
	// 字体颜色
	private int[] redTextColors = new int[2];
	private int[] blueTextColors = new int[2];
	// 球点击事件监听
	public BallClickListener ballChangeListener = new BallClickListener(this);
	/**
	 * One instance of each rule is kept for the activity's lifetime and reassigned to betRule on
	 * every mode switch.
	 */
	private ZhixuanRule zhixuanCalculator = new ZhixuanRule();
	private DanTuoRule dantuoCalculator = new DanTuoRule();
	/**
	 * Set once in onCreate to 38dp converted to pixels, then handed to the bet fragment.
	 */
	private int ballWidth = 0;// 号码球宽度，像素
	/**
	 * Request key for the pool amount; the single-bean errorCode_SUCCESS matches responses against
	 * it.
	 */
	private String poolAmountKey = "PoolAmount";
	/**
	 * Handles the what codes posted by onBatchCodeLoaded: 1 when remainingSeconds is -1, 2 when it
	 * is 0 and 3 otherwise. Each case formats the top-bar time with that same code, and
	 * countdownView is refreshed after every code.
	 */
	private Handler countdownHandler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			try {
				switch (msg.what) {
				case 1:// 显示投注时间
					topLayout.setLotteryTime(publicMethod.formatLotteryTime(1, batchCode, remainingSeconds, lotNo));
					break;
				case 2:// 封盘
					topLayout.setLotteryTime(publicMethod.formatLotteryTime(2, batchCode, remainingSeconds, lotNo));
					// When betting closes, the batch is marked closed, a history refresh is queued
					// for 3000 ms later and every ball area is put into the closed state.
					onBetClosed();
					scheduleHistoryRefresh(3000);
					applyClosedState(ballAreas, closeState);
					break;
				case 3:
					topLayout.setLotteryTime(publicMethod.formatLotteryTime(3, batchCode, remainingSeconds, lotNo));
					break;

				default:
					break;
				}
				publicMethod.refreshView(countdownView);
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so lotNo and missKey are already set when the base onCreate
		// runs.
		initLotteryId();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_dlt_main);
		try {
			// Adding the hash code keeps request keys distinct per activity instance. The same tag
			// filters batch and prize callbacks and is cancelled in onDestroy.
			historyTag = "dlt_history" + this.hashCode();
			setBallClickListener(ballChangeListener);
			// Colours and ball width must be ready before showCurrentPlay, which builds the
			// BallAreaConfig arrays and initialises the bet fragment from them.
			initSelectedColors();
			initUnselectedColors();
			initBallWidth();
			// Default rule; showCurrentPlay replaces it with the dan-tuo rule when playMode is 2.
			betRule = zhixuanCalculator;
			initViews();
			initLayouts();
			showCurrentPlay();
			// 获取奖池金额
			poolAmountService.addListener(this);
			poolAmountService.requestData(lotNo, poolAmountKey);
			initRequests();
			requestMarketText();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initSelectedColors() {
		blueTextColors[0] = getResources().getColor(R.color.blue_lan1);// 应该与bg反色
		blueTextColors[1] = getResources().getColor(R.color.white);
		redTextColors[0] = getResources().getColor(R.color.common_item_text_red_color);
		redTextColors[1] = getResources().getColor(R.color.white);
	}

	private void initUnselectedColors() {
		redBgColors[0] = getResources().getColor(R.color.white);
		redBgColors[1] = getResources().getColor(R.color.common_item_text_red_color);
		blueBgColors[0] = getResources().getColor(R.color.white);
		blueBgColors[1] = getResources().getColor(R.color.ball_blue_color);
	}

	/**
	 * Any playMode other than 2 falls back to direct pick, and only the dan-tuo branch sets the
	 * top title, passing 1.
	 */
	private void showCurrentPlay() {
		if (playMode == MODE_DANTUO) {// 胆拖
			showDantuoPlay();
			topLayout.setTitle(1);
		} else {
			showZhixuanPlay();
		}
	}

	/**
	 * 展示直选玩法
	 */
	final void showZhixuanPlay() {
		setupZhixuanItems();
		initZhixuanState();
		// The holders are cleared after showBallLayout has read and filled them, so the next mode
		// switch initialises the bet fragment again.
		betAreaHolders.clear();
		betRule = zhixuanCalculator;
		refreshBetView();
	}

	/**
	 * 展示胆拖玩法
	 */
	final void showDantuoPlay() {
		// Unlike direct pick, the dan-tuo state is initialised before its ball areas are built.
		initDanTuoState();
		setupDantuoItems();
		betAreaHolders.clear();
		betRule = dantuoCalculator;
		refreshBetView();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		try {
			// goldLottery is read before anything is rebuilt, because initViews, the top layout,
			// the notice fragment and the bet fragment all take it.
			goldLottery = intent.getBooleanExtra("goldLottery", false);
			super.onNewIntent(intent);
			resetForNewIntent();
			initViews();
			initLayouts();
			showCurrentPlay();
			requestMarketText();
			// Market text cached from an earlier response is applied straight away; the response
			// to the request just sent also applies it when it arrives.
			if (marketText != null) {
				bottomLayout.setPublicMethod(publicMethod);
				bottomLayout.setMutilTextLayout(marketText);
			} else {
				requestMarketText();
			}
			// Re-requested on the same key; the listener registered in onCreate receives the
			// answer.
			poolAmountService.requestData(lotNo, poolAmountKey);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void initViews() {
		parentLayout = (FrameLayout) findViewById(R.id.parentLayout);
		buyView = (LinearLayout) findViewById(R.id.buyview);
		// goldImage is injected once, while the two layouts are looked up again on every call.
		if (goldLottery) {
			goldImage.setVisibility(View.VISIBLE);
		} else {
			goldImage.setVisibility(View.GONE);
		}
	}

	private void initBallWidth() {
		ballWidth = DensityUtils.dipToPx(38, this);
	}

	private void initLotteryId() {
		// missKey is this lottery number plus a suffix; refreshMissData sends it with the miss
		// request, and prize requests pass the same string.
		lotNo = "2001";
		missKey = lotNo + "MV_X";// 走势彩种

	}

	private void initLayouts() {
		initTopLayout();
		initBottomLayout();

	}

	/**
	 * Same steps as showZhixuanPlay, except that the bet view is not refreshed.
	 */
	private void resetZhixuanPlay() {
		setupZhixuanItems();
		initZhixuanState();
		betAreaHolders.clear();
		betRule = zhixuanCalculator;
	}

	private void initTopLayout() {
		topLayout = (CommonDigitalLotteryTopLayout) findViewById(R.id.commonLotteryTopLayout);
		topLayout.setBetAddAwardState(betAddAwardState);
		topLayout.setBetAddAwardUrl(betAddAwardUrl);
		// Hardcoded to the same value that initLotteryId assigns to lotNo; change both together,
		// and the one in fillCartItem too.
		topLayout.setLotNo("2001");
		// Flag keys are built from lotNo, one for the random-pick close state and one for showing
		// miss values.
		topLayout.setJiXuanFlag(lotNo + "isCloseFlag");
		topLayout.setLotteryTime(true);
		topLayout.setLotteryManager(lotteryManager);
		topLayout.setGoldLotteryManager(goldLotteryManager);
		topLayout.setGoldLottery(goldLottery);
		topLayout.setIsLotteryMoneyBuy(betAndGift.isLotteryMoneyBuy());
		topLayout.setShoeMissFlag(lotNo + "isShowMiss");
		topLayout.setParentLayout(parentLayout);
		topLayout.setBetAndGift(betAndGift);
		// 投注与胆拖模式监听
		topLayout.addCommonTopViewClickListener(new DltTopLayoutListener(this));
	}

	/**
	 * 刷新遗漏（走势图）数据
	 */
	private void refreshMissData() {
		// 刷新走势
		if (redMiss == null || redMiss.size() <= 0 || (blueMiss == null || blueMiss.size() <= 0)) {
			// A request goes out if either list is null or empty. Cached values are shown only
			// when both are filled, so a later mode switch reuses the miss data already loaded.
			lotteryMissService.requestMiss(lotNo, missKey, historyTag);
		} else {
			showMissValues();
		}
	}

	private void initBottomLayout() {
		bottomLayout = (BetBottomLayout) findViewById(R.id.bottomLayout);
		bottomLayout.setLotNo(lotNo, playMode);
		bottomLayout.setTiShiLayoutBg(lotNo);
		// Clear and confirm taps on the bottom bar come back through DltBottomLayoutListener.
		bottomLayout.addBetBottomLayoutClickListener(new DltBottomLayoutListener(this));
	}

	private void setupZhixuanItems() {
		playTypeKey = "DLT_ZHIXUAN";
		// Area order matters: onBallClick maps a click code by walking the areas in array order,
		// and buildMissLists adds red then blue to match.
		ballAreas = new BallAreaConfig[2];
		ballAreas[0] = new BallAreaConfig(35, 8, 5, 18, redBgColors, 0, 1, getResources().getColor(R.color.lottery_ball_text_color), redTextColors, " ", true, true,
				true);
		ballAreas[1] = new BallAreaConfig(12, 8, 2, 12, blueBgColors, 0, 1, getResources().getColor(R.color.blue_lan1), blueTextColors, " ", true, true, false);
		// Direct pick uses holder slot 0 and dan-tuo uses slot 1 in betAreaHolders.
		showBallLayout(ballAreas, MODE_ZHIXUAN, 0, true);
	}

	// 展示胆拖面板
	private void setupDantuoItems() {
		playTypeKey = "DAN_TUO";
		// Areas are ordered red dan, blue dan, red tuo, blue tuo. onBallClick pairs index 0 with 2
		// and 1 with 3, and buildMissLists produces miss lists in the same red, blue, red, blue
		// order.
		ballAreas = new BallAreaConfig[4];
		ballAreas[0] = new BallAreaConfig(35, 8, 5, 4, redBgColors, 0, 1, getResources().getColor(R.color.lottery_ball_text_color), redTextColors, "胆码区-前区，至少选择1个，最多4个",
				true, false, true);
		ballAreas[1] = new BallAreaConfig(12, 8, 1, 1, blueBgColors, 0, 1, getResources().getColor(R.color.blue_lan1), blueTextColors, "胆码区-后区，至多选择1个", true, false,
				false);
		ballAreas[2] = new BallAreaConfig(35, 8, 5, 24, redBgColors, 0, 1, getResources().getColor(R.color.lottery_ball_text_color), redTextColors, "拖码区-前区", true,
				false, true);
		ballAreas[3] = new BallAreaConfig(12, 8, 1, 12, blueBgColors, 0, 1, getResources().getColor(R.color.blue_lan1), blueTextColors, "拖码区-后区，至少选择2个", true,
				false, false);
		showBallLayout(ballAreas, MODE_DANTUO, 1, true);
	}

	/**
	 * lotteryView and the notice fragment are set up once per activity. The bet fragment is
	 * initialised only when betAreaHolders has no holder at index. showBetArea then displays the
	 * area, and miss values are refreshed for the new layout.
	 */
	private void showBallLayout(BallAreaConfig[] plays, int mode, int index, boolean byOnToOne) {
		buyView.removeAllViews();
		if (lotteryView == null) {
			lotteryView = inflater.inflate(R.layout.lottery_dlt, null);
			noticeFragment = (DigitalLotteryNoticeBallFragment) fragmentManager.findFragmentById(R.id.lotteryBallHistoryList);
			noticeFragment.setGoldLottery(goldLottery);
			noticeFragment.setLotNo(lotNo);
			// Starts empty; the pool-amount response later fills it in through errorCode_SUCCESS.
			noticeFragment.setPoolAmount("", goldLottery);
			noTextViewInit();
		}
		if (betAreaHolders.get(index) == null) {
			betFragment = (LotteryDigitalFragement) fragmentManager.findFragmentById(R.id.lotteryBetFrament);
			betFragment.init(plays, byOnToOne, mode, this, betFragmentHandler, ballWidth, goldLottery);
			// 设置公告的滚动监听
			if (noticeFragment.getHistoryListView() != null) {
				noticeFragment.getHistoryListView().setOnScrollListener(betFragment.getScrollCallback());
			}
			betFragment.setLotNo(lotNo);
			// Storing the holder marks this slot as initialised, so a later call with the same
			// index skips fragment setup until betAreaHolders is cleared.
			betAreaHolders.put(index, new BetAreaHolder(lotteryView, plays, ballChangeListener, areaCallback));
		}

		showBetArea(mode, index, betFragment);
		// 刷新走势
		refreshMissData();
	}

	private void noTextViewInit() {
		noNetTextView = (TextView) lotteryView.findViewById(R.id.noNetTextView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navigation:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 得到事件code，找到对应的球区域，并做与该区域匹配的事件处理
	 * 
	 * @param code
	 */
	@Override
	public void onBallClick(int code) {
		// Click codes are global across all areas. Each pass subtracts the area's ballCount, and
		// the first area where the result goes negative owns the ball; by then code holds the
		// position inside that area. For example, if the first area's ballCount is 35 and the
		// second's is 12, code 37 becomes 2 after the first pass, and 2 - 12 < 0, so ball 2 of the
		// second area is toggled. A code past the total count toggles nothing.
		int temp = 0;
		try {
			for (int i = 0; i < ballAreas.length; i++) {
				temp = code - ballAreas[i].ballCount;
				// code落在当前球区内，则进行该区域点击事件处理
				if (temp < 0) {
					// Compares against the literal 1; every other playMode takes the dan-tuo
					// branch.
					if (playMode == 1) {
						// 如果是直选
						ballAreas[i].ballTable.toggleBall(ballAreas[i].maxChosen, code);
						return;
					} else {// 胆拖
						// In dan-tuo, the same ball should not be held in both the dan and the tuo
						// area of one colour. When toggleBall returns that particular result code
						// and the paired area (0 with 2, 1 with 3) holds this ball, the paired
						// selection is cleared.
						if (i == 0) {
							// 重号处理
							if (ballAreas[0].ballTable.toggleBall(ballAreas[0].maxChosen, code) == 1432778633
									&& ballAreas[2].ballTable.getBallState(code) != 0) {
								ballAreas[2].ballTable.clearBall(code);
							}
							return;
						}
						if (i == 2) {
							// 重号处理
							if (ballAreas[2].ballTable.toggleBall(ballAreas[2].maxChosen, code) == 1432778633
									&& ballAreas[0].ballTable.getBallState(code) != 0) {
								ballAreas[0].ballTable.clearBall(code);
							}
							return;
						}
						if (i == 1) {
							// 重号处理
							if (ballAreas[1].ballTable.toggleBall(ballAreas[1].maxChosen, code) == 1432778633
									&& ballAreas[3].ballTable.getBallState(code) != 0) {
								ballAreas[3].ballTable.clearBall(code);
							}
							return;
						}
						if (i == 3) {
							// 重号处理
							if (ballAreas[3].ballTable.toggleBall(ballAreas[3].maxChosen, code) == 1432778633
									&& ballAreas[1].ballTable.getBallState(code) != 0) {
								ballAreas[1].ballTable.clearBall(code);
							}
							return;
						}
						ballAreas[i].ballTable.toggleBall(ballAreas[i].maxChosen, code);
						return;
					}
				}
				// Carries the remaining offset into the next area.
				code = temp;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void updateBetInfo() {
		// getZhuShu ignores its arguments and returns getBetCount(), which already includes the
		// multiple beiShu.
		String m = getZhuShu(ballAreas, betMultiple);
		// isBetEmpty tells the bar whether anything is selected at all, separately from the count,
		// which is also 0 for incomplete picks.
		bottomLayout.setZhuShu("" + m, playMode, isBetEmpty());
		// The bottom bar shows the bet count times 2, e.g. 3 bets show "6". fillBetAndGift uses times
		// 200 for the same count.
		bottomLayout.setAmount("" + Integer.valueOf(m) * 2, goldLottery);
		bottomLayout.closePopupWindow();
	}

	/**
	 * True only when every area of the current mode is empty. One ball anywhere makes it false,
	 * even while getBetCount still returns 0.
	 */
	private boolean isBetEmpty() {
		boolean flag = true;
		if (playMode == MODE_ZHIXUAN) {
			int red = ballAreas[0].ballTable.getSelectedCount();
			int blue = ballAreas[1].ballTable.getSelectedCount();
			if (red == 0 && blue == 0) {
				flag = true;
			} else {
				flag = false;
			}
		} else {
			int dantuoRed = ballAreas[0].ballTable.getSelectedCount();
			int dantuoBlue = ballAreas[1].ballTable.getSelectedCount();
			int tuomaRed = ballAreas[2].ballTable.getSelectedCount();
			int tuomaBlue = ballAreas[3].ballTable.getSelectedCount();
			if (dantuoRed == 0 && dantuoBlue == 0 && tuomaRed == 0 && tuomaBlue == 0) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;
	}

	@Override
	public void onSelectChanged() {

	}

	@Override
	public String getZhuShu(BallAreaConfig[] btnAreaVo, int code) {
		return "" + getBetCount();
	}

	@Override
	public void onLotTypeChanged(String flag) {

	}

	@Override
	public String checkBet() {
		// Returns either a hint text or one of the strings "random" (direct pick with nothing
		// selected), "false" (more than 10000 bets) or "true".
		return playMode == MODE_ZHIXUAN ? getZhixuanHint() : getDantuoHint();
	}

	@Override
	public int getBetCount() {
		// The count already includes betMultiple. A result of 0 means either the selection is not
		// yet a complete bet or reading an area failed.
		return playMode == MODE_ZHIXUAN ? countZhixuanBets() : countDantuoBets();
	}

	// 直选注数
	private int countZhixuanBets() {
		// An exception while reading the areas leaves sum at 0 instead of propagating.
		int sum = 0;
		try {
			int red = ballAreas[0].ballTable.getSelectedCount();
			int blue = ballAreas[1].ballTable.getSelectedCount();
			int beiShu = this.betMultiple;
			sum = calcZhixuanBets(red, blue, beiShu);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sum;
	}

	private int countDantuoBets() {
		int sum = 0;
		try {
			int rDan = ballAreas[0].ballTable.getSelectedCount();
			int bDan = ballAreas[1].ballTable.getSelectedCount();
			int rTuo = ballAreas[2].ballTable.getSelectedCount();
			int bTuo = ballAreas[3].ballTable.getSelectedCount();
			int beishu = betMultiple;
			sum = calcDantuoBets(rDan, bDan, rTuo, bTuo, beishu);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sum;
	}

	/**
	 * Nothing is counted unless both colours have at least one ball. Reading combination(k, n) as
	 * n choose k, 6 red and 3 blue at multiple 1 give 6 × 3 = 18.
	 */
	private int calcZhixuanBets(int red, int blue, int beiShu) {
		int sum = 0;
		if (red > 0 && blue > 0) {
			sum = publicMethod.combination(5, red) * publicMethod.combination(2, blue) * beiShu;
		}
		return sum;
	}

	private int calcDantuoBets(int rDan, int bDan, int rTuo, int bTuo, int beishu) {
		int sum = 0;
		// Counts only with at least one red tuo, at least one blue tuo, and red dan plus tuo
		// reaching 5. Dan balls fill part of every ticket, so 5 - rDan red and 2 - bDan blue come
		// from the tuo balls. Reading combination(k, n) as n choose k, rDan 2, rTuo 4, bDan 0 and
		// bTuo 3 give 4 × 3 = 12.
		if (rTuo > 0 && (rDan + rTuo) >= 5 && bTuo > 0) {
			sum = publicMethod.combination(5 - rDan, rTuo) * publicMethod.combination(2 - bDan, bTuo) * beishu;
		}
		return sum;
	}

	/**
	 * 投注内容提示
	 * 
	 * @return
	 */
	private String getZhixuanHint() {
		int m = getBetCount();
		String tishi = "";
		// The checks run in order and the first match wins: nothing selected, too few of both
		// colours, too few red, too few blue, then the 10000-bet cap. For example, 5 red and 1
		// blue returns the blue-ball message.
		if (ballAreas[0].ballTable.getSelectedCount() == 0 && ballAreas[1].ballTable.getSelectedCount() == 0) {
			tishi = "random";
		} else if (ballAreas[0].ballTable.getSelectedCount() < 5 && ballAreas[1].ballTable.getSelectedCount() < 2) {
			tishi = "请至少选择5个红球和2个蓝球";
		} else if (ballAreas[0].ballTable.getSelectedCount() < 5) {
			tishi = "请选择至少5个红球";
		} else if (ballAreas[1].ballTable.getSelectedCount() < 2) {
			tishi = "请选择2个蓝球";
		} else if (m > 10000) {
			tishi = "false";
		} else {
			tishi = "true";
		}
		return tishi;
	}

	@Override
	protected void fillCartItem(BallClickListener.BetCartItem betCartItem) {
		betCartItem.setLotNo("2001");
		betCartItem.setDescription("");
		if (playMode == MODE_ZHIXUAN) {
			betCartItem.setPlayType("zhixuan");
		} else {
			betCartItem.setPlayType("dantuo");
		}
		betCartItem.setLotName("大乐透");
	}

	/**
	 * 投注内容提示
	 * 
	 * @return
	 */
	private String getDantuoHint() {
		int m = getBetCount();
		String tishi = "";
		int rDan = ballAreas[0].ballTable.getSelectedCount();
		int bDan = ballAreas[1].ballTable.getSelectedCount();
		int rTuo = ballAreas[2].ballTable.getSelectedCount();
		int bTuo = ballAreas[3].ballTable.getSelectedCount();
		// The checks stop at the first failure: red dan, then the red total, then blue tuo, then
		// the 10000-bet cap. Blue dan is not checked here.
		if (rDan < 1) {
			tishi = "至少选择1个前区胆码";
		} else if (rDan + rTuo < 6) {

			tishi = "前区号码个数总和应大于6";
		} else if (bTuo < 2) {
			tishi = "至少选择两个后区拖码";
		} else if (m > 10000) {
			tishi = "false";
		} else {
			tishi = "true";
		}
		return tishi;
	}

	@Override
	public String getBetCode() {
		String betCode = "";
		if (playMode == MODE_ZHIXUAN) {
			// Encoding is delegated to the static builder of the rule that matches playMode, which
			// reads the same ballAreas the counts use.
			betCode = ZhixuanRule.buildBetCode(ballAreas);
		} else {
			betCode = DanTuoRule.buildBetCode(ballAreas);
		}
		return betCode;
	}

	@Override
	public void fillBetAndGift() {
		// Because the bet count already includes betMultiple, the order amount scales with the
		// multiple too.
		int zhushu = getBetCount();
		betAndGift.setIsSellWays("0");
		betAndGift.setLotno(lotNo);
		betAndGift.setBet_code(getBetCode());
		betAndGift.setAmount("" + zhushu * 200);
		betAndGift.setBatchcode(batchCode);
	}

	@Override
	public String getRecordText(BetRecord s) {
		return "";
	}

	@Override
	public void clearRandomBet() {

	}

	@Override
	public void onBatchCodeLoaded(CurrentBatchCodeBean cb, int code, String key) {
		try {
			// Only responses for this instance's historyTag are used, and code is taken as the
			// seconds remaining.
			if (historyTag.equals(key) && cb != null) {
				batchCode = cb.getBatchCode();
				endBetTime = cb.getEndBetTimeFormat();
				// A non-numeric forward end time makes Integer.valueOf throw, so the catch skips
				// the rest of this update.
				forwardEndTime = Integer.valueOf(cb.getForwardEndTime());
				remainingSeconds = code;
				updateBatchState();
				// On the first load, exactly 450 seconds remaining re-allows the prize request
				// below.
				if (firstRequest && remainingSeconds == 450) {
					historyRequested = false;
				}
				// 一个刷期定时器下只刷新一次开奖信息
				if (!historyRequested) {
					historyRequested = true;
					lotteryService.requestPrizeInfo(lotNo, batchCode, historyTag, "1", historyCount, lotNo + "MV_X");
				}
				Message msg = countdownHandler.obtainMessage();
				// A value of 0 also re-allows the prize request on the next load; the message is
				// processed later by countdownHandler.
				if (remainingSeconds == -1) {
					msg.what = 1;// 显示投注
				} else if (remainingSeconds == 0) {
					msg.what = 2;// 封盘
					historyRequested = false;
				} else {
					msg.what = 3;
				}
				msg.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void refreshBatchViews() {
		try {
			// Either view may still be null if a response arrives before the layouts are built.
			if (noticeFragment != null) {
				noticeFragment.setBatchCode(batchCode);
				noticeFragment.getAdapter().setBatchCode(batchCode);
			}
			if (topLayout != null) {
				topLayout.setCurrentBatchCode(batchCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBetResult(String batchCode, ReturnBean bean, String requestKey) {

	}

	@Override
	public void onReturnResult(ReturnBean tempReturn, String customTag) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending history requests are cancelled by tag, and this activity is removed as a
		// listener from both services.
		lotteryService.cancelRequest(historyTag);
		poolAmountService.removeListener(this);
		lotteryService.removeListener(this);
	}

	@Override
	public void onStringReturn(String batchCode, ReturnBean bean) {

	}

	/**
	 * 设置公告的位置
	 * 
	 * @param y
	 */
	@Override
	public void scrollBetArea(int y) {
		try {
			if (betFragment != null && betFragment.scrollView != null) {
				// A non-zero y is remembered. y == 0 restores the last remembered offset, or, if
				// none is set yet, the ball layout height minus the header and bottomOffset.
				if (y != 0) {
					scrollOffset = y;
				}
				if (y == 0) {
					if (scrollOffset != 0) {
						y = scrollOffset;
					} else {
						y = betFragment.scrollView.getHeight() - betFragment.getHeaderHeight() - bottomOffset;
					}
				} else {
					// A non-zero y is offset by the history height, and if that overshoots the
					// scroll view it is pulled back by 100 px. For example, history 300, y 200 and
					// view height 450 give 500, which is over 450, so 400 is used.
					y = noticeFragment.getHistoryHeight() + y;
					if (y > betFragment.scrollView.getHeight()) {
						y = y - 100;
					}
				}
				betFragment.scrollBallView(y);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void errorCode_SUCCESS(BaseBean bean, String requestKey) {
		// Responses are routed by request key, and keys other than these two are ignored.
		if (poolAmountKey.equals(requestKey)) {
			if (bean != null && bean instanceof ReturnBean) {
				// The poolAmount field is read from the string form of the result.
				String poolAmount = JsonUtils.getValue("poolAmount", ((ReturnBean) bean).getResult().toString());
				// 设置彩池金额
				noticeFragment.setPoolAmount(poolAmount, goldLottery);
			}
		} else if ((lotNo + "market").equals(requestKey)) {
			bottomLayout.showBottomTishiLayout();
			marketText = publicMethod.parseMarketText(bean);
			bottomLayout.setPublicMethod(publicMethod);
			bottomLayout.setMutilTextLayout(marketText);
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> myBeans, String requestKey) {
		if (historyTag.equals(requestKey)) {
			// A null or empty list changes nothing and leaves the previous history on screen.
			if (myBeans != null && myBeans.size() > 0) {
				List<?> prizeInfoBeans = toPrizeInfoList(myBeans);
				// Only the first prize entry is inspected; an empty win code means the current
				// draw has no result yet.
				if (TextUtils.isEmpty(((PrizeInfoBean) prizeInfoBeans.get(0)).getWinCode())) {// 没有开奖信息
					if (!firstRequest) {
						// While the draw is pending, loads after the first schedule another
						// history poll in 1800000 ms, which is 30 minutes.
						scheduleHistoryRefresh(1800000);
					}
					waitingForDraw = true;// 未开奖
				} else {
					// refreshDrawResult runs when no timer is running, or when the running timer was
					// waiting on an undrawn batch.
					if (!firstRequest || (firstRequest && waitingForDraw)) {
						refreshDrawResult();
					}
					// Once a drawn result has been seen, firstRequest stays false, so every later
					// drawn result calls refreshDrawResult.
					firstRequest = false;
					waitingForDraw = false;
				}
				// 处理奖期信息
				refreshBatchViews();
				// 设置开奖信息
				noticeFragment.setHistory("2001", myBeans);
				showNoNet(false);
			}

		}
	}

	@Override
	public void onMarketsLoaded(List<MarketBean> marketBeans, String customTag) {

	}

	@Override
	public void onBetResult(ReturnBean returnBean, String customTag) {
		betResultHandler.handleResult(returnBean, customTag, "single");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics session tracking follows the activity's pause and resume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onMissLoaded(ReturnBean tempReturn, String customTag) {
		try {
			if (isSuccess(tempReturn)) {
				// missValue holds front (qian) and back (hou) arrays as text. Brackets are
				// stripped and the values split on commas, so "[3,0,12]" becomes the list 3, 0,
				// 12.
				String missValue = JsonUtils.getValue("missValue", tempReturn.getResult());
				String qian = JsonUtils.getValue("qian", missValue);
				String hou = JsonUtils.getValue("hou", missValue);
				qian = qian.replace("[", "");
				qian = qian.replace("]", "");
				hou = hou.replace("[", "");
				hou = hou.replace("]", "");
				String[] qianMiss = qian.split(",");
				String[] houMiss = hou.split(",");
				// Both lists are replaced together; refreshMissData re-requests only while one of
				// them is null or empty.
				redMiss = PublicMethod.toList(qianMiss);
				blueMiss = PublicMethod.toList(houMiss);
				// showMissValues touches views, so it is posted to the UI thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						showMissValues();
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void buildMissLists() {
		// The order must match ballAreas: red, blue for direct pick, and red, blue, red, blue for
		// the dan then tuo areas of dan-tuo.
		missLists.clear();
		missLists.add(redMiss);
		// 胆拖处理
		if (playMode == MODE_DANTUO) {
			missLists.add(blueMiss);
			missLists.add(redMiss);
		}
		missLists.add(blueMiss);
	}

	@Override
	protected void showMissValues() {
		/** 组装各球区的遗漏值 */
		buildMissLists();
		/** 刷新遗漏值 */
		showMiss(ballAreas, missLists);
	}

	@Override
	public void errorCode_ERROR(String errorMsg) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1000 with RESULT_OK forces a notice refresh; every other result is
		// ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1000:
				noticeFragment.refresh(true);
				break;
			}
		}
	}
}
