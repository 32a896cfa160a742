/*
 * Shows the detail screen for one lottery order. Intent extras fill the header (lottery name,
 * order id, amount, issue) from whichever of three entry beans is present. Then one of three
 * services is queried, chosen by turnDirection. Replies arrive in onReturnResult or
 * onAccountReturn and are posted as handler messages. showOrderDetail and showTrackDetail,
 * reachable through the static dispatch methods, render the status, win code, prize and a bet list
 * chosen by lotNo. Jczq orders also start a match-score query and a commonService countdown tagged
 * with requestTag. lotNo, currentOrderId, goldLottery and orderDetail are set early and read by
 * almost every later step.
 */
package com.lannonia.activity.usercenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.activity.lottery.eurocup.EuroCupActivity;
import com.lannonia.activity.lottery.eurocup.EuroCupOrderDetatilBean;
import com.lannonia.activity.lottery.eurocup.EuroDetailAdapter;
import com.lannonia.activity.lottery.jc.replay.GameReplayActivity;
import com.lannonia.activity.lottery.jc.zq.ZqMainActivity;
import com.lannonia.activity.lottery.join.JoinWinExplainActivity;
import com.lannonia.activity.lottery.lq.BasketBallActivity;
import com.lannonia.activity.lottery.single.FootBallSingleActivity;
import com.lannonia.adapter.JcOrderDetailAdapter;
import com.lannonia.adapter.JcOrderDetailScoreAdapter;
import com.lannonia.application.NumberBasket;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.HappyPokerLayout;
import com.lannonia.component.QmcListView;
import com.lannonia.component.SharePopupWindow;
import com.lannonia.component.refeshlistview.PullToRefreshView;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.BetService2;
import com.lannonia.controller.service.CommonService;
import com.lannonia.controller.service.GameDescriptionService;
import com.lannonia.controller.service.HeMaiService;
import com.lannonia.controller.service.LotteryService;
import com.lannonia.model.AccountDetailQureyBean;
import com.lannonia.model.BetQueryBean;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.HeMaiInfoBean;
import com.lannonia.model.JcOrderDetatilBean;
import com.lannonia.model.JoinDetatilBean;
import com.lannonia.model.OrderDetailBean;
import com.lannonia.model.OrderDetailMatchScoreBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.TrackDetailBean;
import com.lannonia.model.TrackListDetailBean;
import com.lannonia.model.TrackQueryBean;
import com.lannonia.model.ZcOrderDetailBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.DensityUtils;
import com.lannonia.util.FileUtils2;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import com.lannonia.data.net.interfaces.HttpCommonInterface;
import callback.LotteryBatchCallback;
import com.lannonia.activity.buy.zixuan.CurrentSameBuy;
import listener.BatchCodeListener;
import listener.BetQueryListener;
import listener.GameDescriptionListener;
import listener.HeMaiListener;
import lq.LqDetailAdapter;
import com.lannonia.util.cache.RWSharedPreferences;
import single.LqTeamDetailAdapter;
import toast.ToastUtils;
import zc.ZcDetailAdapter;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;
import com.lannonia.util.PublicUtils;

public class MoneyDetailCommonActivity extends QmcBaseActivity implements View.OnClickListener, BetQueryListener,
		BatchCodeListener, HeMaiListener, GameDescriptionListener, LotteryBatchCallback {

	/**
	 * Shows the HTML bet code only for lotteries that reach the last branch of showOrderDetail and
	 * for track orders; every other branch of showOrderDetail hides it and fills
	 * pickNumberDetailList instead.
	 */
	@InjectView(R.id.fangAnDetail)
	private TextView planDetailText;
	@InjectView(R.id.pickNumDetailLayout)
	private RelativeLayout pickNumDetailLayout;
	@InjectView(R.id.wincodeText)
	private TextView winCodeText;
	@InjectView(R.id.kaijiang)
	private TextView playInfoLabel;
	@InjectView(R.id.oneSelfBetBtn)
	private TextView selfBetButton;
	@InjectView(R.id.backBetBtn)
	private TextView backBetButton;
	@InjectView(R.id.happyPokerLayout)
	private LinearLayout happyPokerContainer;
	@InjectView(R.id.batchCodeLayout)
	private RelativeLayout batchCodeLayout;
	@InjectView(R.id.pickNumberDetailList)
	private QmcListView pickNumberDetailList;
	@InjectView(R.id.winNumberLayout)
	private RelativeLayout winNumberLayout;
	@InjectView(R.id.LeftDetailImage)
	private ImageView leftDetailImage;
	@InjectView(R.id.lotteryBatchCode)
	private TextView lotteryBatchCodeText;
	@InjectView(R.id.jcPrizeDetialLayout)
	private RelativeLayout jcPrizeDetailLayout;// 奖金优化右部布局
	@InjectView(R.id.topRightCustomLayout)
	private LinearLayout topRightLayout;
	@InjectView(R.id.changeIcon)
	private ImageView changeIcon;
	@InjectView(R.id.changeText)
	private TextView changeText;

	private BetQueryBean betQueryBean;// 接收跳转过来时传过来的参数
	/**
	 * Set only when the Intent carries a "ReturnBean" extra; backBetBtn uses its absence as one of
	 * the cases that opens the lottery page, and it is forwarded to the replay screen.
	 */
	private ReturnBean returnBean;
	private TrackListDetailBean trackListDetail;
	/**
	 * Filled by showTrackDetail from the chase reply and read by rebet; it stays null until that
	 * reply arrives.
	 */
	private TrackDetailBean trackDetail;
	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;
	/**
	 * Parsed in showOrderDetail; recommend, replay, rebet, the score merge and
	 * updateRecommendButton all read it, and the click cases that need it first check it for null.
	 */
	private OrderDetailBean orderDetail;
	private boolean lotteryMoneyBuy;// 是否为彩种购买跳转过来
	@InjectView(R.id.parentLayout)
	private RelativeLayout parentLayout;
	@InjectView(R.id.img_help_state)
	private ImageView helpStateImage;
	@InjectView(R.id.teamEventDetailList)
	private QmcListView teamEventList;
	@InjectView(R.id.teamEventPromptMessage)
	private TextView teamEventPromptText;
	@InjectView(R.id.gameReplayLayout)
	private RelativeLayout gameReplayLayout;
	@InjectView(R.id.jianDanBtn)
	private TextView recommendButton;
	@InjectView(R.id.lotteryOpenTime)
	private TextView openTimeText;
	@InjectView(R.id.openTimeLayout)
	private TextView openTimeLayout;
	// 失败原因
	@InjectView(R.id.failureReasonLayout)
	private RelativeLayout failureReasonLayout;
	@InjectView(R.id.failureReason)
	private TextView failureReasonText;
	@InjectView(R.id.betBuyTips)
	private LinearLayout betBuyTipsLayout;

	@InjectView(R.id.chaseNumberLayout)
	private RelativeLayout chaseNumberLayout;
	@InjectView(R.id.textStopReason)
	private TextView stopReasonText;
	@InjectView(R.id.stopReasonHelp)
	private ImageView stopReasonHelpImage;
	@InjectView(R.id.shareButton)
	private Button shareButton;

	/**
	 * Key for every service reply: the callbacks compare the returned order id or flag against it
	 * and drop mismatches; it starts as "" so those comparisons never run on null.
	 */
	private String currentOrderId = "";
	/**
	 * Only compared as "x".equals(turnDirection), so a missing extra (null) is harmless; the
	 * values checked are "JoinActivity", "zhuiHaoBet" and "puTongBet", and any other value sends
	 * loadOrderData to the plain order query.
	 */
	private String turnDirection = "";// 什么方式进入的本界面
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectText;
	/**
	 * Starts as "" and is set by whichever show...Info method runs; isChaseOrder, the button
	 * labels, help routing, replay visibility and the detail branch all key off it, so it must be
	 * set before those run.
	 */
	private String lotNo = "";
	/**
	 * Filled by showTrackDetail and shown as the message of the stop-reason popup, with chaseType
	 * as its title; before the chase reply both are "", so the popup is empty.
	 */
	private String chaseTypeCopy = "";
	private String chaseType = "";
	private boolean goldLottery = false;
	private boolean machineSelection = false;

	@Inject
	private CommonPopWindow commonPopWindow;
	@Inject
	CommonService commonService;
	private static final int MSG_DETAIL_LOADED = 3;
	/**
	 * Replaced in loadIntentData by lotteryManager.getCurrencyUnit(goldLottery); every amount
	 * string ends with this unit, and setPartColor colours only the characters before it, so the
	 * suffix length must match what was appended.
	 */
	private String currencyUnit = "元";
	@Inject
	private CurrentSameBuy currentSameBuy;
	@InjectView(R.id.topImageViewUp)
	private ImageView topUpImage;
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.imageTopTexture)
	private ImageView topTextureImage;
	@Inject
	private HttpCommonInterface httpCommonInterfance;
	@InjectView(R.id.bottomBarLayout)
	private RelativeLayout bottomBarLayout;
	@InjectView(R.id.winLayout)
	private RelativeLayout winLayout;
	@Inject
	private HeMaiService joinService;
	@InjectView(R.id.yujiWinLayout)
	private RelativeLayout yujiWinLayout;
	@InjectView(R.id.pullToRefreshView)
	private PullToRefreshView refreshView;
	@Inject
	private GameDescriptionService lotteryAssistantService;
	@Inject
	private LotteryHallConfig lotteryManager;
	@Inject
	private LotteryService lotteryService;
	@InjectView(R.id.lotteryName)
	private TextView lotteryName;
	@Inject
	private BetService2 moneyTradeService;
	@InjectView(R.id.formMoney)
	private TextView formMoney;
	@Inject
	private NumberBasket numberBasket;// 购物篮数据
	@InjectView(R.id.winMoney)
	private TextView winMoney;
	@InjectView(R.id.textDDZTValue)
	private TextView ddztText;
	@Inject
	private PublicMethod publicMethod;
	@InjectView(R.id.discountDetailLayout)
	private RelativeLayout discountDetailLayout;
	@Inject
	private QmcActivityManager qmcActivityManager;
	@InjectView(R.id.discountDetailShow)
	private TextView discountDetailShow;
	@InjectView(R.id.xuanHaoDetailNums)
	private TextView xuanHaoNumsText;
	@Inject
	private SharePopupWindow sharePopupWindow;
	@Inject
	private RWSharedPreferences shellRW;
	@InjectView(R.id.predictKaiJiangTime)
	private TextView predictOpenTimeText;
	@InjectView(R.id.textYJKJ)
	private TextView yujiPrizeLabel;
	@Inject
	private UserUtils userUtils;
	@InjectView(R.id.orderCreatTime)
	private TextView orderCreateTimeText;
	@InjectView(R.id.orderId)
	private TextView orderIdText;
	@InjectView(R.id.lotteryImage)
	private ImageView lotteryImage;

	@InjectView(R.id.fangAnDetailLayout)
	private RelativeLayout planDetailLayout;
	@InjectView(R.id.xuanHaoDetailImage)
	private ImageView xuanHaoImage;

	/**
	 * Set to "jczq" or "jclq" in loadIntentData and sent with the recommend request; it stays ""
	 * for every other lottery.
	 */
	private String jcPlayType = "";// 竞彩的玩法类型

	/**
	 * Both are filled in openActionDetail; gameCode is also read by updateLotteryGameDescription.
	 */
	private String h5PlayParam = "";
	private String gameCode = "";

	/**
	 * Package-level static wrappers that expose the private render methods to other classes in
	 * this package; the activity's views must already be injected because both methods write to
	 * them.
	 */
	static void dispatchOrderDetail(MoneyDetailCommonActivity activity, ReturnBean bean) {
		activity.showOrderDetail(bean);
	}

	static void dispatchTrackDetail(MoneyDetailCommonActivity activity, ReturnBean bean) {
		activity.showTrackDetail(bean);
	}

	/**
	 * Tips are shown only for ordinary cash bets, where neither goldLottery nor lotteryMoneyBuy is
	 * set; it runs after loadIntentData so both flags have been read from the Intent.
	 */
	private void updateBetBuyTips() {
		if (!(goldLottery) && !lotteryMoneyBuy) {
			betBuyTipsLayout.setVisibility(View.VISIBLE);
		} else {
			betBuyTipsLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			this.setContentView(R.layout.personal_cash_query_common_detail);
			// initViews runs before loadIntentData because it sets the Integer tag on changeText
			// that toggleDirectView casts, and loadIntentData writes into views that must already
			// be configured.
			initViews();
			loadIntentData();// 加载接收传递过来的数据;
			// The service listeners are added before loadOrderData issues the first query, so its
			// reply has a receiver; commonService is added afterwards because its countdown starts
			// only once a score query has finished. Any exception here is printed and the
			// remaining steps are skipped, leaving the screen partly set up.
			lotteryService.addListener(this);
			joinService.addListener(this);
			moneyTradeService.addListener(this);
			loadOrderData();
			commonService.addListener(this);
			qmcActivityManager.addActivity(this);
			updateBetBuyTips();
			lotteryAssistantService.addListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the entry extras and fills the header. When several beans are present their show
	 * methods run in the order betQuery, return, track, so the later one overwrites currentOrderId
	 * and lotNo.
	 */
	private void loadIntentData() {
		Intent intent = this.getIntent();
		betQueryBean = intent.getParcelableExtra("betQueryBean");
		returnBean = intent.getParcelableExtra("ReturnBean");
		this.goldLottery = intent.getBooleanExtra("goldLottery", false);
		this.machineSelection = intent.getBooleanExtra("isMachineSelection", false);
		// currencyUnit must be resolved before the show methods below, because they append it to
		// every amount.
		currencyUnit = lotteryManager.getCurrencyUnit(goldLottery);
		this.trackListDetail = intent.getParcelableExtra("TrackListDetailBean");
		this.lotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false);
		turnDirection = intent.getStringExtra("turnDirection");

		if (betQueryBean != null) {
			showBetQueryInfo(betQueryBean);
		}

		if (returnBean != null) {
			showReturnInfo(returnBean);
		}

		if (trackListDetail != null) {
			showTrackInfo();
		}

		// These three read lotNo and turnDirection, so they run only after the show methods have
		// set lotNo.
		toggleChaseInfo();
		hideBatchCodeIfNeeded();
		updateReplayVisibility();

		// Hides the bottom bar for chase entries that are gold or whose lotNo is not in the
		// isChaseOrder list; a cash chase order on a listed lottery keeps it.
		if ((!isChaseOrder() || goldLottery) && ("zhuiHaoBet".equals(turnDirection))) {
			bottomBarLayout.setVisibility(View.GONE);
		}

		// Chooses the back-bet label. Gold is checked first and wins over every lottery check,
		// then isJczq, basketball, single and the "3012"/"3013" pair, falling back to the lottery
		// title. The jczq and basketball branches also set jcPlayType for the recommend request.
		if (goldLottery) {
			backBetButton.setText("现金来一注");
			betBuyTipsLayout.setVisibility(View.GONE);
		} else if (PublicMethod.isJczq(lotNo)) {
			backBetButton.setText("竞足投注");
			jcPlayType = "jczq";
		} else if (PublicUtils.isBasketballLottery(lotNo)) {
			backBetButton.setText("竞彩篮球投注");
			jcPlayType = "jclq";
		} else if (PublicUtils.isSingleLottery(lotNo)) {
			backBetButton.setText("北京单场投注");
		} else if (lotNo.equals("3012") || lotNo.equals("3013")) {
			backBetButton.setText("2016欧洲杯投注");
		} else {
			backBetButton.setText(lotteryManager.getLotteryTitle(lotNo) + "投注");
		}
	}

	/**
	 * Fills the header from the track list bean, and lotNo comes from here. The chase layout is
	 * shown only for cash orders.
	 */
	private void showTrackInfo() {
		if (!goldLottery) {
			chaseNumberLayout.setVisibility(View.VISIBLE);
		}
		currentOrderId = trackListDetail.getId();
		orderIdText.setText(currentOrderId);
		lotNo = trackListDetail.getLotNo();
		lotteryName.setText(this.lotteryManager.getLotteryName(lotNo, goldLottery));
		lotteryImage.setBackgroundResource(lotteryManager.getLotteryIconRes(trackListDetail.getLotNo()));
		setBatchCodeText(lotteryBatchCodeText, trackListDetail.getBatchCode() + "期");
		String formMoneyText;
		// Cash amounts are divided by 100.0 and gold amounts are shown as parsed. For example,
		// cash "1200" gives 12.0, which prints as "12.0" plus the unit, while gold "50" prints as
		// "50.0" plus the unit.
		if (goldLottery) {
			formMoneyText = Double.valueOf(trackListDetail.getAmount()) + currencyUnit;
		} else {
			formMoneyText = Double.valueOf(trackListDetail.getAmount()) / 100.0 + currencyUnit;
		}
		publicMethod.setPartColor(formMoney, formMoneyText, 0, formMoneyText.length() - currencyUnit.length(),
				getResources().getColor(R.color.common_item_text_red_color));

		// A null, "" or "0.0" prize shows "--". Otherwise DecimalFormat "##.##" drops trailing
		// zeros, so a cash prize "1250" prints as "12.5" and "1200" prints as "12", unlike the
		// "12.0" style of the amount line.
		if (isPrizeEmpty(trackListDetail.getPrize())) {
			winMoney.setText("--");
			winMoney.setTextColor(getResources().getColor(R.color.common_item_text_red_color));
		} else {
			double winMoneyValue = (double) Double.valueOf(trackListDetail.getPrize()) / (goldLottery ? 1 : 100);
			DecimalFormat myformat = new DecimalFormat("##.##");
			String winMoneyText = myformat.format(winMoneyValue) + currencyUnit;
			publicMethod.setPartColor(winMoney, winMoneyText, 0, winMoneyText.length() - currencyUnit.length(),
					getResources().getColor(R.color.common_item_text_red_color));
		}
	}

	/**
	 * Three styles: the two won states get the win badge with white text; the refunded, canceled,
	 * failed and not-won states get the no-win badge; any other state, null included, gets a
	 * transparent background and red text. The label always shows stateCopy.
	 */
	private void showWinStatus(String state, String stateCopy) {

		if (AppConstants.STATE_WON_PAID.equals(state) || AppConstants.STATE_WON.equals(state)) {
			// 赢
			ddztText.setBackgroundResource(R.drawable.money_detail_zhong);
			ddztText.setTextColor(getResources().getColor(R.color.white));

		} else if (AppConstants.STATE_REFUNDED.equals(state) || AppConstants.STATE_CANCELED.equals(state)
				|| AppConstants.STATE_FAILED.equals(state) || AppConstants.STATE_NOT_WON.equals(state)) {
			// 未中奖
			ddztText.setBackgroundResource(R.drawable.money_detail_weizhong);
			ddztText.setTextColor(getResources().getColor(R.color.white));

		} else {
			ddztText.setBackgroundColor(getResources().getColor(R.color.transparent));
			ddztText.setTextColor(getResources().getColor(R.color.common_item_text_red_color));
		}
		ddztText.setText(stateCopy);
	}

	/**
	 * Uses the same cash/gold amount rule as showTrackInfo. For lotNo "3012" or "3013" the issue
	 * text is cleared and hidden; every other lottery gets the batch code followed by the issue
	 * suffix.
	 */
	private void showBetQueryInfo(BetQueryBean betQueryBean) {
		currentOrderId = betQueryBean.getId();
		lotteryName.setText(this.lotteryManager.getLotteryName(betQueryBean.getLotNo(), goldLottery));
		String formMoneyText;
		if (goldLottery) {
			formMoneyText = Double.valueOf(betQueryBean.getAmount()) + currencyUnit;
		} else {
			formMoneyText = Double.valueOf(betQueryBean.getAmount()) / 100.0 + currencyUnit;
		}
		publicMethod.setPartColor(formMoney, formMoneyText, 0, formMoneyText.length() - currencyUnit.length(),
				getResources().getColor(R.color.common_item_text_red_color));
		orderCreateTimeText.setText(betQueryBean.getCreateTime());
		orderIdText.setText(currentOrderId);
		lotNo = betQueryBean.getLotNo();
		lotteryImage.setBackgroundResource(lotteryManager.getLotteryIconRes(lotNo));
		if (lotNo.equals("3012") || lotNo.equals("3013")) {
			lotteryBatchCodeText.setText("");
			lotteryBatchCodeText.setVisibility(View.GONE);
		} else {
			setBatchCodeText(lotteryBatchCodeText, betQueryBean.getBatchCode() + "期");
		}
	}

	/**
	 * Only null, "" and exactly "0.0" count as empty; "0" or "0.00" go through the formatting
	 * branch instead.
	 */
	private boolean isPrizeEmpty(String str) {

		if (TextUtils.isEmpty(str) || "0.0".equals(str)) {
			return true;
		}
		return false;
	}

	/**
	 * Colours every character except the last one, which is the single-character issue suffix the
	 * callers append. When PublicMethod.getScreenWidth reports 480 or less, this text and
	 * lotteryName are both shrunk to a scaled 12.
	 */
	private void setBatchCodeText(TextView tv, String str) {
		publicMethod.setPartColor(tv, str, 0, str.length() - 1, getResources().getColor(R.color.gray2));
		if (PublicMethod.getScreenWidth(this) <= 480) {
			tv.setTextSize(publicMethod.getScaledSize(12.0F));
			lotteryName.setTextSize(publicMethod.getScaledSize(12.0F));
		}
	}

	/**
	 * Takes the order id, lotNo and batch code from plain Intent extras rather than from the bean.
	 * winMoney shows "--" until the detail reply replaces it.
	 */
	private void showReturnInfo(ReturnBean returnBean) {
		currentOrderId = getIntent().getStringExtra("orderId");
		lotteryName.setText(this.lotteryManager.getLotteryName(getIntent().getStringExtra("lotNo"), goldLottery));
		orderIdText.setText(currentOrderId);
		lotNo = getIntent().getStringExtra("lotNo");
		lotteryImage.setBackgroundResource(lotteryManager.getLotteryIconRes(lotNo));
		winMoney.setText("--");
		winMoney.setTextColor(getResources().getColor(R.color.common_item_text_red_color));
		if (lotNo.equals("3012") || lotNo.equals("3013")) {
			lotteryBatchCodeText.setText("");
			lotteryBatchCodeText.setVisibility(View.GONE);
		} else {
			setBatchCodeText(lotteryBatchCodeText, getIntent().getStringExtra("Batchcode") + "期");
		}
	}

	/**
	 * Each query is keyed by currentOrderId, and the callbacks drop replies whose key differs. The
	 * join flow first replaces the id with the "orderId" extra. The order query passes the id
	 * twice; the second copy comes back as orderId in onReturnResult.
	 */
	final void loadOrderData() {
		if ("JoinActivity".equals(turnDirection)) {
			currentOrderId = getIntent().getStringExtra("orderId");
			joinService.loadJoinDetail(currentOrderId, userUtils.getUserBean().getUserno());
		} else if ("zhuiHaoBet".equals(turnDirection)) {
			moneyTradeService.fetchByFlag(currentOrderId, goldLottery);
		} else {
			lotteryService.queryOrderDetail(currentOrderId, goldLottery, lotteryMoneyBuy, currentOrderId);
		}
	}

	/**
	 * The replay entry appears only for isJczq lotteries other than "3014"; its click listener is
	 * attached only here, so in every other case the layout never reacts.
	 */
	private void updateReplayVisibility() {
		if (PublicMethod.isJczq(lotNo) && !"3014".equals(lotNo)) {
			gameReplayLayout.setVisibility(View.VISIBLE);
			gameReplayLayout.setOnClickListener(this);
		}
	}

	/**
	 * Jczq and basketball orders have no issue line, so the whole batch-code row is hidden.
	 */
	private void hideBatchCodeIfNeeded() {
		if (PublicMethod.isJczq(lotNo) || PublicUtils.isBasketballLottery(lotNo)) {
			batchCodeLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// Undoes the registrations made in onCreate and stops the countdown tied to requestTag, so
		// no service keeps this destroyed activity as a listener.
		super.onDestroy();
		commonService.stopCountDown(requestTag);
		commonService.removeListener(this);
		lotteryService.removeListener(this);
		moneyTradeService.removeListener(this);
		joinService.removeListener(this);
		qmcActivityManager.removeActivity(this);
		lotteryAssistantService.removeListener(this);
	}

	/**
	 * The tag 1 on changeText marks the order list as the current view; toggleDirectView casts
	 * this tag to Integer, so it must be set before any top-right click.
	 */
	private void initViews() {
		topUpImage.setVisibility(View.GONE);
		topTitleText.setVisibility(View.GONE);
		topTextureImage.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topCenterTitle.setText("普通投注详情");
		topSelectText.setVisibility(View.GONE);
		changeText.setTag(1);
		bindClickListeners();
		setupRefresh();
	}

	/**
	 * True only when the screen was entered through "zhuiHaoBet" and lotNo is one of the 16 listed
	 * codes; isRebuyAllowed checks the same list.
	 */
	private boolean isChaseOrder() {
		return ("zhuiHaoBet".equals(turnDirection)
				&& ("2007".equals(lotNo) || "2006".equals(lotNo) || "2801".equals(lotNo)
						|| "2802".equals(lotNo) || "1001".equals(lotNo) || "2001".equals(lotNo)
						|| "2803".equals(lotNo) || "2804".equals(lotNo) || "2806".equals(lotNo)
						|| "2805".equals(lotNo) || "1009".equals(lotNo) || "1012".equals(lotNo)
						|| "1011".equals(lotNo) || "1008".equals(lotNo) || "1010".equals(lotNo) || "1002"
							.equals(lotNo)));
	}

	/**
	 * Only relabels the self-bet button; when rebuy is not allowed the layout's default text
	 * stays.
	 */
	private void toggleChaseInfo() {
		if (isRebuyAllowed()) {
			selfBetButton.setText("继续买此号");
		}
	}

	/**
	 * Chase orders always allow rebuy. Otherwise rebuy is refused when currentSameBuy is disabled,
	 * or when the order is gold or lotteryMoneyBuy; cash orders are then allowed only for the
	 * listed codes. For example, a cash "1001" order with currentSameBuy enabled returns true,
	 * while the same order bought with gold returns false.
	 */
	private boolean isRebuyAllowed() {
		boolean flag = true;
		if (isChaseOrder()) {
			flag = true;
		} else {
			if (!currentSameBuy.isEnabled()) {
				flag = false;
			} else {
				if (!goldLottery && !lotteryMoneyBuy) {
					if ("2007".equals(lotNo) || "2006".equals(lotNo) || "2801".equals(lotNo)
							|| "2802".equals(lotNo) || "1001".equals(lotNo) || "2001".equals(lotNo)
							|| "2803".equals(lotNo) || "2804".equals(lotNo) || "2806".equals(lotNo)
							|| "2805".equals(lotNo) || "1009".equals(lotNo) || "1012".equals(lotNo)
							|| "1011".equals(lotNo) || "1008".equals(lotNo) || "1010".equals(lotNo)
							|| "1002".equals(lotNo)) {
						flag = true;
					} else {
						flag = false;
					}
				} else {
					flag = false;
				}
			}
		}
		return flag;
	}

	private void setupRefresh() {
		// The header listener is attached first, then onHeaderRefreshComplete leaves the view in
		// its finished, idle state.
		refreshView.setOnHeaderRefreshListener(new HeaderRefreshListener(this));
		refreshView.onHeaderRefreshComplete();
	}

	final void onRefreshDone() {
		// Ends the header refresh and stamps it with Date.toLocaleString, which formats the
		// current time in the device locale.
		refreshView.onHeaderRefreshComplete();
		refreshView.setLastUpdated((new Date()).toLocaleString());
	}

	private void bindClickListeners() {
		backFinishButton.setOnClickListener(this);
		winLayout.setOnClickListener(this);
		pickNumDetailLayout.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		backBetButton.setOnClickListener(this);
		selfBetButton.setOnClickListener(this);
		helpStateImage.setOnClickListener(this);
		topRightLayout.setOnClickListener(this);
		stopReasonHelpImage.setOnClickListener(this);
	}

	public void back() {
		finish();
	}

	/**
	 * Used only for the join flow from the winLayout click; the explanation text comes from a
	 * string resource.
	 */
	private void openWinExplain() {
		Intent intent = new Intent();
		intent.setClass(this, JoinWinExplainActivity.class);
		intent.putExtra("content", getResources().getString(R.string.join_hemai_zhongjiang_explain));
		intent.putExtra("title", "中奖怎么算");
		startActivity(intent);
	}

	/**
	 * 跳转玩法说明页面
	 */
	private void openActionDetail() {
		try {
			// "5006" keeps its own code, and every other lotNo is mapped through
			// PublicMethod.toBaseLotNo; the result keys both the cached data and the description
			// request.
			if ("5006".equals(lotNo)) {
				gameCode = "5006";
			} else {
				gameCode = PublicMethod.toBaseLotNo(lotNo);
			}
			Intent intent = new Intent(this, ActionDetailActivity.class);
			// The cached game data is read from a file first and from the "addInfo" preferences
			// when the file gives nothing. It is then URL-encoded as UTF-8; if encoding throws,
			// the raw string is kept.
			String lotteryVersion = FileUtils2.readString(this, gameCode + "lottery_game_data");

			if (TextUtils.isEmpty(lotteryVersion)) {
				lotteryVersion = shellRW.getString("addInfo", gameCode + "lottery_game_data", "");
			}

			if (!TextUtils.isEmpty(lotteryVersion)) {
				try {
					lotteryVersion = URLEncoder.encode(lotteryVersion, "UTF-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				lotteryVersion = "";
			}

			String showHideKeyValueNew = shellRW.getString("addInfo", gameCode + "leXuanShoworHideKey", "");

			intent.putExtra("linkUrl", PublicMethod.getPlayExplainUrl(gameCode));

			// The first argument selects the mode: 1 for gold, 2 for lotteryMoneyBuy, and 0 for
			// ordinary cash orders.
			if (goldLottery) {
				h5PlayParam = PublicMethod.buildPlayExplainParam(1, gameCode, lotteryVersion, showHideKeyValueNew);
			} else {
				if (lotteryMoneyBuy) {
					h5PlayParam = PublicMethod.buildPlayExplainParam(2, gameCode, lotteryVersion, showHideKeyValueNew);
				} else {
					h5PlayParam = PublicMethod.buildPlayExplainParam(0, gameCode, lotteryVersion, showHideKeyValueNew);
				}
			}

			intent.putExtra("h5PlayExplainParam", h5PlayParam);
			intent.putExtra("isLoadLocalHtml", true);
			// The description request goes out before the page starts; its reply arrives in
			// updateLotteryGameDescription.
			requestGameDescription(gameCode);
			this.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获得本地帮助页面文件名
	 */
	private String getHelpPage() {
		// The first matching branch wins, so the explicit codes earlier in the chain take
		// precedence over the isJczq, basketball and single-lottery checks further down; a lotNo
		// that matches nothing returns "".
		String url = "";
		if ("1008".equals(lotNo) || "1009".equals(lotNo) || "1011".equals(lotNo) || "1010".equals(lotNo)
				|| "1012".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_k3.html";
		} else if ("2007".equals(lotNo) || "2802".equals(lotNo) || "2006".equals(lotNo)
				|| "2801".equals(lotNo) || "2803".equals(lotNo) || "2804".equals(lotNo)
				|| "2806".equals(lotNo) || "2805".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_11x5.html";
		} else if ("1001".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_ssq.html";
		} else if ("2001".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_lotto.html";
		} else if ("2009".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_klpk.html";// 快乐扑克
		} else if ("1007".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_cqssc.html";// 重庆时时彩
		} else if ("1013".equals(lotNo) || "1014".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_ssc.html";// 时时彩
		} else if (PublicMethod.isJczq(lotNo)) {
			url = "setting_help_center_lottery_kind_jczq.html";// 足球
		} else if ("1805".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_newjc10f.html";
		} else if ("1804".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_jc10f.html";
		} else if ("4001".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_sfc.html";// 足球胜负彩
		} else if ("4002".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_rx9.html";// 任选九
		} else if (PublicUtils.isBasketballLottery(lotNo)) {
			url = "setting_help_center_lottery_kind_lq.html";// 篮球
		} else if ("1002".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_fc3d.html";// 福彩3D
		} else if ("2002".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_pl3.html";// 排列3
		} else if ("2003".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_pl5.html";// 排列5
		} else if ("2004".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_qxc.html";// 七星彩
		} else if ("1003".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_qlc.html";// 七乐彩
		} else if (PublicUtils.isSingleLottery(lotNo)) {
			if ("5006".equals(lotNo)) {
				url = "setting_help_center_lottery_kind_sfgg.html";// 胜负过关
			} else {
				url = "setting_help_center_lottery_kind_bd.html";
			}

		} else if ("3012".equals(lotNo) || "3013".equals(lotNo)) {
			url = "setting_help_center_lottery_kind_eurocup.html";// 欧洲杯
		}
		return url;
	}

	/**
	 * 跳转资金明细
	 */
	private void openMoneyDetail() {
		Intent intent = new Intent();
		intent.setClass(this, MoneyDetailActivity.class);
		intent.putExtra("goldLottery", goldLottery);
		this.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			back();
			break;
		case R.id.shareButton:
			// The share popup is anchored at parentLayout; publicMethod is handed to it right
			// after show.
			sharePopupWindow.show(parentLayout, this, null, null, null, null);
			sharePopupWindow.setPublicMethod(publicMethod);
			break;
		case R.id.pickNumDetailLayout:
			// Toggles the plan detail and flips both arrow images together, so the arrows always
			// match the layout's visibility.
			if (planDetailLayout.getVisibility() == View.GONE) {
				xuanHaoImage.setBackgroundResource(R.drawable.comm_arrow_up1);
				leftDetailImage.setBackgroundResource(R.drawable.comm_arrow_up1);
				planDetailLayout.setVisibility(View.VISIBLE);
			} else {
				xuanHaoImage.setBackgroundResource(R.drawable.comm_arrow_down1);
				leftDetailImage.setBackgroundResource(R.drawable.comm_arrow_down1);
				planDetailLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.jianDanBtn:
			// A recommendation needs orderDetail, which exists only after the detail reply has
			// been rendered; until then the tap only shows a toast.
			if (orderDetail == null) {
				ToastUtils.show(this, "数据加载中，请稍后重试");
			} else {
				submitRecommend();
			}

			break;
		case R.id.stopReasonHelp:
			this.showPopup(chaseType, chaseTypeCopy, "我知道了", false);
			break;
		case R.id.img_help_state:
			this.showPopup(
					"\u7406\u8bba\u5956\u91d1",
					"\u7406\u8bba\u5956\u91d1\u662f\u6839\u636e\u60a8\u4e0b\u5355\u65f6\u8d54\u7387\u8fdb\u884c\u8ba1\u7b97\u7684\uff0c\u4ec5\u4f9b\u53c2\u8003\u3002\u6295\u6ce8\u8fc7\u7a0b\u4e2d\u5b98\u65b9\u8d54\u7387\u4f1a\u6709\u4e0a\u4e0b\u6ce2\u52a8\uff0c\u4e2d\u5956\u7b97\u5956\u8d54\u7387\u4ee5\u5b98\u65b9\u6700\u7ec8\u5f00\u5956\u8d54\u7387\u4e3a\u51c6\u3002",
					"我知道了", false);
			break;
		case R.id.topRightCustomLayout:
			toggleDirectView();
			break;
		case R.id.jcPrizeDetialLayout: {
			// This listener is attached only in showOrderDetail, and only for jczq orders whose
			// prize-optimise type is "1".
			Intent intent = new Intent(this, JCPrizeOptDetailActivity.class);
			intent.putExtra("orderId", currentOrderId);
			intent.putExtra("goldLottery", goldLottery);
			this.startActivity(intent);
			break;
		}
		case R.id.gameReplayLayout: {
			if (orderDetail == null) {
				ToastUtils.show(this, "数据加载中，请稍后重试");
			} else {
				Intent intent = new Intent();
				intent.setClass(this, GameReplayActivity.class);
				intent.putExtra("lotNo", lotNo);
				intent.putExtra("orderDetailBean", orderDetail);
				intent.putExtra("orderId", currentOrderId);
				intent.putExtra("returnBean", returnBean);
				intent.putExtra("isLotteryMoneyBuy", lotteryMoneyBuy);
				intent.putExtra("goldLottery", goldLottery);
				// Request code 10000 is checked in onActivityResult, which closes this screen
				// after a successful replay.
				this.startActivityForResult(intent, 10000);
				ClickStatUtil.onEvent(this, "Dd_fupan");
			}
			break;
		}
		case R.id.winLayout:
			// Entry through "JoinActivity" opens the win explanation, "puTongBet" and "zhuiHaoBet"
			// open the play help, and any other entry ignores the tap.
			if ("JoinActivity".equals(turnDirection)) {
				openWinExplain();
			} else if ("puTongBet".equals(turnDirection) || "zhuiHaoBet".equals(turnDirection)) {
				openActionDetail();
			}
			break;
		case R.id.backBetBtn:
			// Opens the lottery page when there is no returnBean, the numbers were machine-picked,
			// the order is gold, or rebuy is allowed; otherwise it simply closes this screen.
			if (returnBean == null || machineSelection || goldLottery || isRebuyAllowed()) {
				openLotteryPage();
			} else {
				finish();
			}
			break;
		case R.id.oneSelfBetBtn:
			// Rebets when allowed. Otherwise it closes the screen when opened from a bet query,
			// opens the web bet record for lotteryMoneyBuy orders, and opens the money detail list
			// in every other case.
			if (isRebuyAllowed()) {
				rebet();
			} else {
				if (betQueryBean != null) {
					finish();
				} else {
					if (lotteryMoneyBuy) {
						openBetRecord();
					} else {
						openMoneyDetail();
					}
				}
			}
			break;
		default:
			break;
		}

	}

	private void submitRecommend() {
		// The task reads its order data from orderDetail and ignores the "" argument.
		PublicMethod.log("orderDetailBean", "StateMemo :" + orderDetail.getStateMemo());
		new RecommendTask().execute(new String[] { "" });
	}

	/**
	 * 横向滑动动画
	 * 
	 * @param fromXDelta 起始位置
	 * @param toXDelta 结束位置
	 * @param v 执行动画的视图
	 */
	public void slideView(float fromXDelta, float toXDelta, View v) {
		// The animation only moves along X, 500 ms long with an overshoot past the target before
		// settling; the finish is handled by SlideAnimationListener.
		TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
		animation.setInterpolator(new OvershootInterpolator());
		animation.setDuration(500);
		animation.setStartOffset(0);
		animation.setAnimationListener(new SlideAnimationListener(this));
		v.startAnimation(animation);
	}

	/**
	 * 赛事直播和订单切换
	 */
	private void toggleDirectView() {
		ClickStatUtil.onEvent(this, "Dd_jishibifen");
		// Tag 1 means the order list is showing, so the tap switches to the live score list and
		// sets tag 0; tag 0 switches back. Either list slides in from the right screen edge to its
		// place.
		if (((Integer) changeText.getTag()) == 1) {
			changeText.setText("订单");
			changeText.setTag(0);
			changeIcon.setBackgroundResource(R.drawable.money_detail_order_icon);
			pickNumberDetailList.setVisibility(View.GONE);
			teamEventList.setVisibility(View.VISIBLE);
			teamEventPromptText.setVisibility(View.VISIBLE);
			slideView(PublicMethod.getScreenWidth(this), 0, teamEventList);
		} else {
			changeText.setText("直播");
			changeText.setTag(1);
			changeIcon.setBackgroundResource(R.drawable.money_detail_directer_icon);
			teamEventList.setVisibility(View.GONE);
			teamEventPromptText.setVisibility(View.GONE);
			pickNumberDetailList.setVisibility(View.VISIBLE);
			slideView(PublicMethod.getScreenWidth(this), 0, pickNumberDetailList);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// A null data Intent throws here and the exception is swallowed, so neither the replay
			// check nor the share callback runs.
			boolean isFromReplay = data.getExtras().getBoolean("GameReplay");// 是否点击复盘回来的
			if (isFromReplay) {
				if (resultCode == RESULT_OK && requestCode == 10000) {
					finish();
				}

			} else {
				// Any result not coming from the replay screen is passed to UMShareAPI so the
				// share flow can finish.
				UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示提示弹窗
	 */
	private void showPopup(String title, String message, String textStyle, boolean isShowSign) {
		// All popups share the single injected commonPopWindow, so each call replaces the previous
		// title, text, button label and listener.
		commonPopWindow.setShowSign(isShowSign);
		commonPopWindow.setContent(title, message);
		commonPopWindow.show(parentLayout);
		commonPopWindow.setButtonText(textStyle);
		commonPopWindow.setOnButtonClickListener(new PopupListener(this));
	}

	private void openBetRecord() {
		Intent actionIntent = new Intent(this, ActionDetailActivity.class);
		// The channel comes from the "addInfo" preferences and is "" when unset.
		actionIntent.putExtra(
				"linkUrl",
				AppConstants.BET_RECORD_URL + "&channel="
						+ shellRW.getString("addInfo", "channel", "") + "&h5ControlTitle=true");
		actionIntent.putExtra("actionTitle", "投注记录查询");
		startActivity(actionIntent);
	}

	/**
	 * 跳转投注
	 */
	private void openLotteryPage() {
		Intent lotteryActivityIntent = new Intent();
		// Picks the target activity with the same lottery checks as the back-bet label; other
		// lotteries are looked up by lotNo in lotteryManager.lotteryActivityClasses.
		if (PublicMethod.isJczq(lotNo)) {
			lotteryActivityIntent.setClass(this, ZqMainActivity.class);
		} else if (PublicUtils.isBasketballLottery(lotNo)) {
			lotteryActivityIntent.setClass(this, BasketBallActivity.class);
		} else if (PublicUtils.isSingleLottery(lotNo)) {
			lotteryActivityIntent.setClass(this, FootBallSingleActivity.class);
		} else if ("3012".equals(lotNo) || "3013".equals(lotNo)) {
			lotteryActivityIntent.setClass(this, EuroCupActivity.class);
		} else {
			lotteryActivityIntent.setClass(this, this.lotteryManager.lotteryActivityClasses
					.get(lotNo));
		}
		// The target is always opened in cash mode with isGoldForCash set, and
		// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target in
		// the task.
		lotteryActivityIntent.putExtra("goldLottery", false);
		lotteryActivityIntent.putExtra("isGoldForCash", true);
		lotteryActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(lotteryActivityIntent);
	}

	/**
	 * 再投一注
	 */
	private void rebet() {
		try {
			// Chase entries rebet from trackDetail and others from orderDetail; if the matching
			// reply hasn't arrived yet the field is null, the exception is caught, and the tap
			// does nothing.
			if ("zhuiHaoBet".equals(turnDirection)) {
				currentSameBuy.buySame(lotNo, trackDetail.getOriginalBetCode(), trackDetail.getZhushu(), this);
			} else {
				currentSameBuy.buySame(lotNo, orderDetail.getOriginalBetCode(), orderDetail.getZhushu(), this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void showFailureReason(String reason) {
		try {
			// The literal string "null" is treated as no reason; the layout is only ever made
			// visible here and never hidden again.
			if (!TextUtils.isEmpty(reason) && !"null".equals(reason)) {
				failureReasonLayout.setVisibility(View.VISIBLE);
				failureReasonText.setText(reason);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The network call runs in doInBackground off the main thread, and the result is handled in
	 * onPostExecute back on the main thread, where views may be touched.
	 */
	class RecommendTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			return requestRecommend((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleRecommendResult((ReturnBean) result);
		}

		protected ReturnBean requestRecommend(String... params) {

			ReturnBean returnM = null;
			try {
				// Sends the user number, lotNo and order fields together with currentOrderId and
				// jcPlayType; any failure, including a parse error, yields null.
				String result = httpCommonInterfance.recommendOrder(userUtils.getUserBean().getUserno(), lotNo,
						orderDetail.getOriginalBetCode(), orderDetail.getMultiple(),
						orderDetail.getAmount(), orderDetail.getAmt(), orderDetail
								.getExpectPrizeAmt(), currentOrderId, jcPlayType);
				returnM = JsonUtils.parseObject(result, ReturnBean.class);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return returnM;
		}

		protected void handleRecommendResult(ReturnBean result) {
			// AsyncTask's own onPostExecute is an empty default, so this call has no effect; a
			// null result shows nothing.
			super.onPostExecute(result);
			if (result != null) {
				// The code treats "0000" as success: it toasts, relabels the button and disables
				// it so the same order can't be sent twice. Failure messages already containing
				// the failure phrase are shown as-is; others get that phrase as a prefix.
				if ("0000".equals(result.getErrorCode())) {
					ToastUtils.show(MoneyDetailCommonActivity.this, result.getMessage());
					recommendButton.setText("已荐单");
					recommendButton.setEnabled(false);
				} else {
					if (!TextUtils.isEmpty(result.getMessage())
							&& result.getMessage().contains("荐单失败")) {
						ToastUtils.show(MoneyDetailCommonActivity.this, result.getMessage());
					} else {
						ToastUtils.show(MoneyDetailCommonActivity.this, "荐单失败:"
								+ result.getMessage());
					}
				}
			}

		}
	}

	/**
	 * 显示订单详情内容
	 * 
	 * @param returnBean
	 */
	private void showOrderDetail(ReturnBean returnBean) {
		// orderDetail is assigned here and then read by recommend, replay, rebet, the score merge
		// and updateRecommendButton.
		orderDetail = JsonUtils.parseObject(returnBean.getResult(), OrderDetailBean.class);
		showWinStatus(orderDetail.getState(), orderDetail.getStateMemo());
		showFailureReason(orderDetail.getCancelReason());
		orderCreateTimeText.setText(orderDetail.getCreateTime());
		showPrizeTime(orderDetail.getDrawTime());
		String formMoneyText;
		// When amount is empty the total is amt times multiple. For example, cash amt "200" with
		// multiple "3" gives 200 × 3 / 100.0 = 6.0, shown as "6.0" plus the unit; gold skips the
		// division.
		if (goldLottery) {
			if (!TextUtils.isEmpty(orderDetail.getAmount())) {
				formMoneyText = Double.valueOf(orderDetail.getAmount()) + currencyUnit;
			} else {
				formMoneyText = Double.valueOf(orderDetail.getAmt())
						* Double.valueOf(orderDetail.getMultiple()) + currencyUnit;
			}

		} else {
			if (!TextUtils.isEmpty(orderDetail.getAmount())) {
				formMoneyText = Double.valueOf(orderDetail.getAmount()) / 100.0 + currencyUnit;
			} else {
				formMoneyText = Double.valueOf(orderDetail.getAmt())
						* Double.valueOf(orderDetail.getMultiple()) / 100.0 + currencyUnit;
			}

		}
		// The selection line reads the multiple, then "倍，", then the bet count and "注"; jczq
		// prize-optimised orders overwrite it below with an extra suffix.
		xuanHaoNumsText.setText(orderDetail.getMultiple() + "倍，" + orderDetail.getZhushu()
				+ "注");
		publicMethod.setPartColor(formMoney, formMoneyText, 0, formMoneyText.length() - currencyUnit.length(),
				getResources().getColor(R.color.common_item_text_red_color));

		// An empty or null win code shows "---". "2009" replaces the text with a poker view; the
		// three codes "1001", "2001" and "1003" colour the text before and after the "|" separator
		// differently.
		if (orderDetail.getWinCode() != null && !"".equals(orderDetail.getWinCode())) {
			if ("2009".equals(lotNo)) {
				winCodeText.setVisibility(View.GONE);

				happyPokerContainer.setVisibility(View.VISIBLE);
				// Old children are removed first, so a repeated reply doesn't stack several poker
				// views.
				happyPokerContainer.removeAllViews();
				HappyPokerLayout happpyPoker = new HappyPokerLayout(this);
				happpyPoker.setPokerShow(orderDetail.getWinCode());
				happyPokerContainer.addView(happpyPoker);
			} else if ("1001".equals(lotNo) || "2001".equals(lotNo) || "1003".equals(lotNo)) {
				String dtc = orderDetail.getWinCode();
				// "|" 前后两段分别着色
				publicMethod.setTwoPartColor(winCodeText, dtc, 0, dtc.indexOf("|"), dtc.indexOf("|") + 1,
						dtc.length(), getResources().getColor(R.color.common_item_text_red_color),
						getResources().getColor(R.color.blue_lan1));
			} else {
				winCodeText.setText(orderDetail.getWinCode());
			}
		} else {
			winCodeText.setText("---");
		}
		showCouponsMemo(orderDetail.getCouponsTypeMemo());
		// 判断中奖金额是否为空
		if (isPrizeEmpty(orderDetail.getPrizeAmt())) {
			winMoney.setText("--");
			winMoney.setTextColor(getResources().getColor(R.color.common_item_text_red_color));
		} else {
			double winMoneyValue = (double) Double.valueOf(orderDetail.getPrizeAmt())
					/ (goldLottery ? 1 : 100);
			DecimalFormat myformat = new DecimalFormat("##.##");
			String winMoneyText = myformat.format(winMoneyValue) + currencyUnit;
			publicMethod.setPartColor(winMoney, winMoneyText, 0,
					winMoneyText.length() - currencyUnit.length(), getResources().getColor(
							R.color.common_item_text_red_color));
		}

		// The branch chooses the list adapter by lotNo; only the last branch fills planDetailText,
		// and every sports branch hides it.
		if (PublicMethod.isJczq(lotNo)) {
			showJcDetail(orderDetail.getBetDetailList());
			planDetailText.setVisibility(View.GONE);
			// 竞彩订单，并且是奖金优化订单，显示奖金优化详情入口
			if ("1".equals(orderDetail.getPrizeOptimizeType())) {
				jcPrizeDetailLayout.setVisibility(View.VISIBLE);
				jcPrizeDetailLayout.setOnClickListener(this);
				xuanHaoNumsText.setText(orderDetail.getMultiple() + "倍，"
						+ orderDetail.getZhushu() + "注 (奖金优化)");
			}
		} else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
			showZcDetail(orderDetail.getZcBetDetailList());
			planDetailText.setVisibility(View.GONE);
		} else if (PublicUtils.isBasketballLottery(lotNo)) {
			planDetailText.setVisibility(View.GONE);
			showLqDetail(orderDetail.getBetDetailList());
		} else if (PublicUtils.isSingleLottery(lotNo)) {
			planDetailText.setVisibility(View.GONE);
			helpStateImage.setVisibility(View.VISIBLE);
			showLqTeamDetail(orderDetail.getBetDetailList());
		} else if ("3012".equals(lotNo) || "3013".equals(lotNo)) {
			showEuroDetail(orderDetail.getBetDetailListEuro());
			planDetailText.setVisibility(View.GONE);
		} else {
			planDetailText.setText(Html.fromHtml(orderDetail.getBetCode()));
		}
	}

	private void showCouponsMemo(String memo) {
		if (TextUtils.isEmpty(memo)) {
			discountDetailLayout.setVisibility(View.GONE);
		} else {
			discountDetailLayout.setVisibility(View.VISIBLE);
			discountDetailShow.setText(memo);
		}
	}

	/**
	 * 刷新追号投注订单
	 * 
	 * @param returnBean
	 */
	private void showTrackDetail(ReturnBean returnBean) {
		// Renders a chase order reply into the same header and status views the normal order uses;
		// trackDetail is kept for rebet.
		trackDetail = JsonUtils.parseObject(returnBean.getResult(), TrackDetailBean.class);
		showPrizeTime(trackDetail.getDrawTime());
		orderCreateTimeText.setText(trackDetail.getCreateTime());
		planDetailText.setText(Html.fromHtml(trackDetail.getBetCode()));
		showWinStatus(trackDetail.getState(), trackDetail.getStateMemo());
		String winCode = trackDetail.getWinCode();

		xuanHaoNumsText.setText(trackDetail.getMultiple() + "倍，" + trackDetail.getZhushu() + "注");
		showCouponsMemo(trackDetail.getCouponsTypeMemo());

		// A non-empty chase type is stored for the stop-reason row and popup.
		if (!TextUtils.isEmpty(trackDetail.getChaseType())) {
			if (!goldLottery) {
				chaseNumberLayout.setVisibility(View.VISIBLE);
				chaseType = trackDetail.getChaseType();
				stopReasonText.setText(chaseType);
				chaseTypeCopy = trackDetail.getChaseTypeCopy();
			} else {
				return;
			}
		}

		if (winCode != null && !"".equals(winCode)) {
			if ("2009".equals(lotNo)) {
				winCodeText.setVisibility(View.GONE);

				happyPokerContainer.setVisibility(View.VISIBLE);
				happyPokerContainer.removeAllViews();
				HappyPokerLayout happpyPoker = new HappyPokerLayout(this);
				happpyPoker.setPokerShow(trackDetail.getWinCode());
				happyPokerContainer.addView(happpyPoker);
			} else if ("1001".equals(lotNo) || "2001".equals(lotNo) || "1003".equals(lotNo)) {
				String dtc = trackDetail.getWinCode();
				// "|" 前后两段分别着色
				publicMethod.setTwoPartColor(winCodeText, dtc, 0, dtc.indexOf("|"), dtc.indexOf("|") + 1,
						dtc.length(), getResources().getColor(R.color.common_item_text_red_color),
						getResources().getColor(R.color.blue_lan1));
			} else {
				winCodeText.setText(trackDetail.getWinCode());
			}
		} else {
			winCodeText.setText("---");
		}

	}

	/**
	 * 更新荐单按钮
	 */
	final void updateRecommendButton() {
		// 获取荐单开关状态
		if (orderDetail == null
				|| !"1".equals(shellRW.getString("recommendLottery", "historyLocation", "0"))) {
			// The recommend button needs a loaded order and the "historyLocation" preference in
			// "recommendLottery" set to "1"; the default "0" keeps it hidden.
			return;
		}
		// 处理可荐单彩种
		if ((!PublicMethod.isJczq(lotNo) && !PublicUtils.isBasketballLottery(lotNo))) {
			return;
		}

		if ("ATJDGD".equals(orderDetail.getExtraType())) {
			return;
		}
		// Among won or ticketed orders, prize-optimised, gold and lotteryMoneyBuy ones are
		// excluded. For "3014" the text and listener are still set but the button stays hidden.
		// Extra type "ATJDFD" gets the done label without a click listener.
		if (AppConstants.STATE_WON.equals(orderDetail.getState())
				|| AppConstants.STATE_TICKETED.equals(orderDetail.getState())) {
			// 奖金优化者不显示
			if ("1".equals(orderDetail.getPrizeOptimizeType())) {
				return;
			}
			// 金币或彩种购买的订单不可荐单
			if (goldLottery || lotteryMoneyBuy) {
				return;
			}

			if (!"3014".equals(lotNo)) {
				recommendButton.setVisibility(View.VISIBLE);
			}

			if ("ATJDFD".equals(orderDetail.getExtraType())) {
				recommendButton.setText("已荐单");
			} else {
				recommendButton.setOnClickListener(this);
			}
		}
	}

	private void showScoreList(ReturnBean returnBean) {
		// Rebuilds the score adapter, then keeps whichever list the user last toggled to: the
		// order list unless the score list was already visible.
		loadScoreAdapter(returnBean);
		if (teamEventList.getVisibility() != View.VISIBLE) {
			teamEventList.setVisibility(View.GONE);
			teamEventPromptText.setVisibility(View.GONE);
			pickNumberDetailList.setVisibility(View.VISIBLE);
		} else {
			teamEventList.setVisibility(View.VISIBLE);
			teamEventPromptText.setVisibility(View.VISIBLE);
			pickNumberDetailList.setVisibility(View.GONE);
		}
	}

	private void loadScoreAdapter(ReturnBean returnBean) {
		// The title header is added only on the first call, so periodic score refreshes don't
		// stack headers.
		if (teamEventList.getHeaderViewsCount() == 0) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.order_detail_score_item_title, null);
			teamEventList.addHeaderView(view);
		}
		List<OrderDetailMatchScoreBean> result = JsonUtils.parseArray(returnBean.getResult(),
				OrderDetailMatchScoreBean.class);
		JcOrderDetailScoreAdapter jcOrderdetailScoreAdapter = new JcOrderDetailScoreAdapter(this,
				bindMatchScores(result), lotNo);
		teamEventList.setAdapter(jcOrderdetailScoreAdapter);
		teamEventList.setOnScrollListener(null);
		teamEventList.setFocusable(false);
		teamEventList.setClickable(false);
		teamEventList.setEnabled(false);
		// Checked after the adapter is set; the scores' states decide whether allScoresFinished
		// becomes true.
		markScoresFinished(result);
	}

	private void markScoresFinished(List<OrderDetailMatchScoreBean> list) {

		int finishCount = 0;

		// Counts scores whose state is "4" or "10". If every entry matches, the flag is set; an
		// empty list also sets it, because 0 equals the size.
		for (int i = 0; i < list.size(); i++) {
			if ("4".equals(list.get(i).getState()) || "10".equals(list.get(i).getState())) {
				finishCount += 1;
			}
		}

		if (finishCount == list.size()) {
			allScoresFinished = true;
		}
	}

	/**
	 * Set to true by markScoresFinished and never set back to false in this class.
	 */
	boolean allScoresFinished = false;

	private List<JcOrderDetatilBean> bindMatchScores(List<OrderDetailMatchScoreBean> result) {
		// Attaches each score to the bet detail whose day plus teamId equals the score's event
		// string; when several scores match one detail, the last one wins. An exception, for
		// example from a null list, is printed and the list is returned as it stands.
		List<JcOrderDetatilBean> list = orderDetail.getBetDetailList();

		try {
			for (int i = 0; i < list.size(); i++) {
				for (int j = 0; j < result.size(); j++) {
					if ((list.get(i).getDay() + list.get(i).getTeamId()).equals(result.get(j)
							.getEvent())) {
						list.get(i).setOrderDetailMatchScoreBean(result.get(j));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Comma-separated day-plus-teamId keys; for two details with day "a", team "7" and day "b",
	 * team "9" it becomes "a7,b9".
	 */
	private String betCodes = "";

	private void appendBetCode(String day, String teamId) {
		String item = day + teamId;
		betCodes += item;
	}

	String requestTag = "MoneyDetailCommonActivity";

	/**
	 * Skips the query when there are no keys. The task reads only the first argument, so the "1"
	 * is unused.
	 */
	final void fetchBetCodes() {
		if (!TextUtils.isEmpty(betCodes)) {
			new BetCodeQueryTask().execute(new String[] { betCodes, "1" });
		}
	}

	/**
	 * 查询赛事比分
	 */
	class BetCodeQueryTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			return queryBetCodes((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleBetCodeResult((ReturnBean) result);
		}

		protected ReturnBean queryBetCodes(String... params) {
			ReturnBean result = null;
			// Runs on the background thread with no local catch; the key string is sent as a
			// single request.
			String json = httpCommonInterfance.queryMatchScores(params[0]);
			result = JsonUtils.parseObject(json, ReturnBean.class);
			return result;
		}

		protected void handleBetCodeResult(ReturnBean result) {
			try {
				// Both branches call setStopped(false) and startCountDown(60L, requestTag), so a
				// failed query still starts the countdown. A null result throws here and is
				// caught, and then nothing starts.
				if ("0000".equals(result.getErrorCode())) {
					// A successful score reply enables the order/live toggle and swaps the expand
					// arrow shown in the plan row.
					topRightLayout.setVisibility(View.VISIBLE);
					xuanHaoImage.setVisibility(View.GONE);
					leftDetailImage.setVisibility(View.VISIBLE);
					showScoreList(result);// 获取赛果成功
					commonService.setStopped(false);
					commonService.startCountDown(60L, requestTag);
				} else {
					commonService.setStopped(false);
					commonService.startCountDown(60L, requestTag);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onUpdateDownCountTime(long time, String requstTag) {
		// Ticks for other request tags are ignored. Ticks before the end leave what at its default
		// 0, and only -1 sends MSG_COUNTDOWN_DONE; the tick value always rides in obj.
		if (requestTag.equals(requstTag)) {
			Message message = handler.obtainMessage();
			message.obj = time;
			if (time == -1) {
				message.what = MSG_COUNTDOWN_DONE;
			}
			message.sendToTarget();
		}
	}

	private static final int MSG_COUNTDOWN_DONE = 1;
	private static final int MSG_ORDER_LOADED = 4;
	/**
	 * The handler is built at field initialisation with this activity and receives all three reply
	 * and countdown message types.
	 */
	private Handler handler = new DetailHandler(this);

	private void showJcDetail(List<JcOrderDetatilBean> betDetail) {
		// The title header is added once. "3011" and "3014" also reveal the team-play column in
		// that header.
		if (pickNumberDetailList.getHeaderViewsCount() == 0) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.jc_older_detail_item_title, null);
			if ("3011".equals(lotNo) || "3014".equals(lotNo)) {
				TextView teamPlayText = (TextView) view.findViewById(R.id.teamPlay);
				teamPlayText.setVisibility(View.VISIBLE);
			}
			pickNumberDetailList.addHeaderView(view);
		}

		playInfoLabel.setText("玩法信息：");
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) winNumberLayout
				.getLayoutParams();
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		winNumberLayout.setLayoutParams(layoutParams);
		String yujiPrizeCopy = orderDetail.getExpectPrizeAmt();
		// 非奖金优化单显示理论奖金
		if (!"1".equals(orderDetail.getPrizeOptimizeType())) {
			yujiPrizeLabel.setText("理论奖金：");
			predictOpenTimeText.setText(yujiPrizeCopy);
			predictOpenTimeText.setBackgroundResource(R.drawable.expectprize_bg);
			yujiWinLayout.setVisibility(View.VISIBLE);
		}

		// winCodeText is reused to show the first detail's play plus the order multiple, because
		// sports orders have no draw code.
		if (betDetail != null && betDetail.size() > 0 && betDetail.get(0) != null) {
			winCodeText.setText(betDetail.get(0).getPlay() + "  "
					+ orderDetail.getMultiple() + "倍");
		}

		JcOrderDetailAdapter jcDetailAdapter = new JcOrderDetailAdapter(this, betDetail, lotNo);
		pickNumberDetailList.setAdapter(jcDetailAdapter);
		pickNumberDetailList.setVisibility(View.VISIBLE);
		pickNumberDetailList.setOnScrollListener(null);
		pickNumberDetailList.setFocusable(false);
		pickNumberDetailList.setClickable(false);
		pickNumberDetailList.setEnabled(false);

		// The keys are rebuilt from scratch each time, so a second reply doesn't append to the
		// previous list; a null detail list leaves it "" and no query is made.
		betCodes = "";
		for (int i = 0; betDetail != null && i < betDetail.size(); i++) {
			appendBetCode(betDetail.get(i).getDay(), betDetail.get(i).getTeamId());
			if (i != betDetail.size() - 1) {
				betCodes += ",";
			}
		}
		fetchBetCodes();
	}

	private void showZcDetail(List<ZcOrderDetailBean> betDetail) {
		// The football-pool list gets its own header layout; it shows no expected prize and starts
		// no score query.
		if (pickNumberDetailList.getHeaderViewsCount() == 0) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.zc_older_detail_item_title, null);
			pickNumberDetailList.addHeaderView(view);
		}
		ZcDetailAdapter zcDetailAdapter = new ZcDetailAdapter(this, betDetail);
		pickNumberDetailList.setAdapter(zcDetailAdapter);
		pickNumberDetailList.setVisibility(View.VISIBLE);
		pickNumberDetailList.setOnScrollListener(null);
		pickNumberDetailList.setFocusable(false);
		pickNumberDetailList.setClickable(false);
		pickNumberDetailList.setEnabled(false);
	}

	private void showLqDetail(List<JcOrderDetatilBean> betDetail) {
		if (pickNumberDetailList.getHeaderViewsCount() == 0) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.lq_older_detail_item_title, null);
			pickNumberDetailList.addHeaderView(view);
		}

		playInfoLabel.setText("玩法信息：");
		// Unlike the jczq branch, basketball always shows the expected-prize row, with no
		// prize-optimise check.
		yujiWinLayout.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) winNumberLayout
				.getLayoutParams();
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		winNumberLayout.setLayoutParams(layoutParams);
		yujiPrizeLabel.setText("理论奖金：");
		predictOpenTimeText.setBackgroundResource(R.drawable.expectprize_bg);
		predictOpenTimeText.setText(orderDetail.getExpectPrizeAmt());
		if (betDetail != null && betDetail.size() > 0 && betDetail.get(0) != null) {
			winCodeText.setText(betDetail.get(0).getPlay() + "  "
					+ orderDetail.getMultiple() + "倍");
		}
		LqDetailAdapter lqDetailAdapter = new LqDetailAdapter(this, betDetail, lotNo);
		pickNumberDetailList.setAdapter(lqDetailAdapter);
		pickNumberDetailList.setVisibility(View.VISIBLE);
		pickNumberDetailList.setOnScrollListener(null);
		pickNumberDetailList.setFocusable(false);
		pickNumberDetailList.setClickable(false);
		pickNumberDetailList.setEnabled(false);
	}

	private void showLqTeamDetail(List<JcOrderDetatilBean> betDetail) {
		if (pickNumberDetailList.getHeaderViewsCount() == 0) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.lq_older_detail_item_title, null);
			// Reuses the basketball header but hides its team-play column; "5006" additionally
			// shows the team-type column.
			TextView teamPlayText = (TextView) view.findViewById(R.id.teamPlay);
			teamPlayText.setVisibility(View.GONE);
			if ("5006".equals(lotNo)) {
				TextView teamTypeText = (TextView) view.findViewById(R.id.teamType);
				teamTypeText.setVisibility(View.VISIBLE);
			}
			pickNumberDetailList.addHeaderView(view);
		}
		playInfoLabel.setText("玩法信息：");
		yujiWinLayout.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) winNumberLayout
				.getLayoutParams();
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		winNumberLayout.setLayoutParams(layoutParams);
		yujiPrizeLabel.setText("理论奖金：");
		predictOpenTimeText.setBackgroundResource(R.drawable.expectprize_bg);
		predictOpenTimeText.setText(orderDetail.getExpectPrizeAmt());
		if (betDetail != null && betDetail.size() > 0 && betDetail.get(0) != null) {
			winCodeText.setText(betDetail.get(0).getPlay() + "  "
					+ orderDetail.getMultiple() + "倍");
		}
		LqTeamDetailAdapter lqDetailAdapter = new LqTeamDetailAdapter(this, betDetail, lotNo);
		pickNumberDetailList.setAdapter(lqDetailAdapter);
		pickNumberDetailList.setVisibility(View.VISIBLE);
		pickNumberDetailList.setOnScrollListener(null);
		pickNumberDetailList.setFocusable(false);
		pickNumberDetailList.setClickable(false);
		pickNumberDetailList.setEnabled(false);
	}

	private void showEuroDetail(List<EuroCupOrderDetatilBean> eurodetail) {
		if (pickNumberDetailList.getHeaderViewsCount() == 0) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.eurocup_older_detail_item_title, null);
			pickNumberDetailList.addHeaderView(view);
		}
		playInfoLabel.setText("玩法信息：");
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) winNumberLayout
				.getLayoutParams();
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		winNumberLayout.setLayoutParams(layoutParams);
		String yujiPrizeCopy = orderDetail.getExpectPrizeAmt();
		// 非奖金优化单显示理论奖金
		if (!"1".equals(orderDetail.getPrizeOptimizeType())) {
			yujiPrizeLabel.setText("理论奖金：");
			predictOpenTimeText.setBackgroundResource(R.drawable.expectprize_bg);
			predictOpenTimeText.setText(yujiPrizeCopy);
			yujiWinLayout.setVisibility(View.VISIBLE);
		}

		// For the euro lotteries winCodeText shows the lottery name instead of a play, and only
		// when at least one detail exists.
		if (eurodetail != null && eurodetail.size() > 0 && eurodetail.get(0) != null) {
			winCodeText.setText(lotteryManager.getLotteryName(lotNo, goldLottery));
		}

		EuroDetailAdapter euroDetailAdapter = new EuroDetailAdapter(this, eurodetail, lotNo);
		pickNumberDetailList.setAdapter(euroDetailAdapter);
		pickNumberDetailList.setVisibility(View.VISIBLE);
		pickNumberDetailList.setOnScrollListener(null);
		pickNumberDetailList.setFocusable(false);
		pickNumberDetailList.setClickable(false);
		pickNumberDetailList.setEnabled(false);

	}

	@Override
	public void onReturnResult(ReturnBean returnBean, String orderId) {
		// Replies with an empty order id are dropped, as are those for another order, so a late
		// reply can't overwrite this screen.
		if (!TextUtils.isEmpty(orderId)) {
			if (!orderId.equals(this.currentOrderId)) {
				return;
			}
			Message message = handler.obtainMessage();
			message.obj = returnBean;
			message.what = MSG_DETAIL_LOADED;
			message.sendToTarget();
		}
	}

	/**
	 * 显示开奖时间
	 * 
	 * @param prizeTime
	 */
	private void showPrizeTime(String prizeTime) {
		// The literal "null" counts as missing. The draw time is shown only for "1001" and "2001",
		// and every other lottery hides both views.
		try {
			if (!TextUtils.isEmpty(prizeTime) && !("null".equals(prizeTime))) {

				if ("1001".equals(lotNo) || "2001".equals(lotNo)) {
					openTimeLayout.setVisibility(View.VISIBLE);
					openTimeText.setVisibility(View.VISIBLE);
					openTimeText.setText(prizeTime);
				} else {
					openTimeText.setVisibility(View.GONE);
					openTimeLayout.setVisibility(View.GONE);
				}
			} else {
				openTimeText.setVisibility(View.GONE);
				openTimeLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Most overrides below are empty; among the listener callbacks only onReturnResult,
	 * onAccountReturn, onUpdateDownCountTime and updateLotteryGameDescription have bodies.
	 */
	@Override
	public void onBetResult(String message, ReturnBean returnBean, String tag) {
	}

	@Override
	public void onHeMaiList(List<HeMaiInfoBean> heMaiInfoBeans, ReturnBean returnBean) {
	}

	@Override
	public void onStatus(ReturnBean returnBean) {
	}

	@Override
	public void onAccountReturn(ReturnBean returnBean, String flag) {
		try {
			// The chase query's flag must equal currentOrderId; a match posts MSG_ORDER_LOADED
			// with the reply.
			if (currentOrderId.equals(flag)) {
				Message msg = handler.obtainMessage();
				msg.obj = returnBean;
				msg.what = MSG_ORDER_LOADED;
				msg.sendToTarget();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onBatchCodeResult(CurrentBatchCodeBean returnBean, String fromType) {
	}

	@Override
	public void onBatchCodeLoaded(CurrentBatchCodeBean batchCodeBean, int cd, String tag) {
	}

	@Override
	public void onBetQuery(List<BetQueryBean> betQuys, ReturnBean returnBean,
			String tag) {
	}

	@Override
	public void onTrackQuery(List<TrackQueryBean> betQuys, ReturnBean returnBean,
			String tag) {
	}

	@Override
	public void onAccountDetail(List<AccountDetailQureyBean> betQuys, ReturnBean returnBean,
			String tag) {
	}

	@Override
	public void onTrackList(List<TrackListDetailBean> betQuys, ReturnBean returnBean,
			String tag) {
	}

	@Override
	public void onJoinDetail(JoinDetatilBean joinDetailBean, String orderId) {
	}

	@Override
	public void onBetReturn(ReturnBean returnBean, String flag) {
	}

	@Override
	public void onBetSummary(List<BetQueryBean> betQuys, ReturnBean returnBean,
			String tag) {
	}

	@Override
	public void onStringReturn(String noData, ReturnBean returnBean) {
	}

	@Override
	public void onReturn(ReturnBean returnBean, String flag) {
	}

	@Override
	public void onPrizeInfoLoaded(List<PrizeInfoBean> results, String lotNo,
			String awardTime) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// MobclickAgent.onResume and onPause are paired so the analytics session matches the time
		// this screen is in the foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void updateLotteryGameDescription(String descriptionText, String requestCode) {
		try {
			gameCode.equals(requestCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求游戏规则
	 * 
	 * @param gameCode
	 */
	private void requestGameDescription(String gameCode) {
		try {
			// The listener is added again before the request, and gameCode is passed both as the
			// game and as the request code the reply carries back.
			lotteryAssistantService.addListener(this);
			lotteryAssistantService.loadGameDescription(gameCode, gameCode);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
