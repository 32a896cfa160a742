/*
 * Builds and pays for a multi-period follow-up betting plan from the numbers already in the shared
 * basket. It offers fixed 10-period and 20-period tabs and an adjustable tab where the user sets
 * the starting multiple, the period count and a minimum profit rate or amount. It first fetches
 * the current draw code, then the list of upcoming draw codes for the selected tab, tagged with
 * the tab index. calcPlan then searches period by period for the smallest multiple whose winnings
 * keep the chosen profit over everything staked so far, and builds one TrackNumberBean per period.
 * Service callbacks and a Handler carry results back, and shared fields such as currentTab,
 * batchNum, accumulatedAmount, planValid and the per-tab data lists connect the steps. Paying runs
 * limit checks, a negative-profit warning, login and payment-password checks and an optional
 * balance dialog before the order is filled and sent once, and success opens the result screen,
 * clears the basket and detaches from every service.
 */
package com.lannonia.activity.buy.high;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.gold.GoldOrderForCashActivity;
import com.lannonia.activity.setting.PlayDescriptionActivity;
import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.activity.usercenter.account.BindPayInfoActivity;
import com.lannonia.activity.usercenter.account.BindPayPwdActivity;
import com.lannonia.adapter.TrackListAdapter;
import com.lannonia.application.NumberBasket;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.BalanceDialog;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.SlidingView;
import com.lannonia.component.tablayout.SlidingTabStyle;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.BatchCodeService;
import com.lannonia.controller.service.LotteryService;
import com.lannonia.controller.service.PersonalInfoService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BaseBean;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.TrackNumberBean;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import basket.BetCart;
import betting.BallClickListener;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.activity.handler.QmcErrorHandler;
import listener.AnalysisContextCallback;
import callback.LotteryBatchCallback;
import callback.TrackNumberCallback;
import callback.UserCenterCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Acts as listener for the lottery, track and personal-info services it attaches to in onCreate;
 * replies are told apart by the request-tag strings held in fields such as batchRequestCode,
 * codeListRequestCode, requestTag and userInfoKey.
 */
public class IntelligentTrackingNumber extends QmcBaseActivity implements
		View.OnClickListener, ErrorCallback, TrackNumberCallback,
		UserCenterCallback, AnalysisContextCallback, LotteryBatchCallback  {
	private static final int tabCount = 4;

	/**
	 * Indices into the three per-tab arrays; index 0 is the 10-period tab and is written as a
	 * literal elsewhere.
	 */
	protected static final int TAB_SECOND = 1;

	protected static final int	TAB_ADJUST	= 2;

	protected static final int TAB_THIRD = 3;

	@InjectView(R.id.stopLayout)
	private RelativeLayout stopLayout;// 中奖后终止追号

	/**
	 * The views from here down to unitView are looked up in addAdjustTab from the adjustment tab's
	 * layout rather than injected, so they stay null until initTabs has run.
	 */
	private ImageView minusMultipleButton;

	TextView multipleText;

	private ImageView addMultipleButton;

	private ImageView minusPeriodButton;

	EditText periodEdit;

	private ImageView addPeriodButton;

	private ImageView lowestRateButton;

	private ImageView lowestProfitButton;

	EditText customProfitEdit;

	EditText customProfitRateEdit;

	LinearLayout readjustmentLayout;

	private TextView unitView;

	/**
	 * Taken from the basket in onCreate, filled by fillBetOrder before submission, and set to null
	 * after a successful bet so requestBetIfReady will not send it again.
	 */
	private BetAndGiftPojo betOrder;

	String payPwdFlag;

	@InjectView(R.id.slidingViewLayout)
	protected LinearLayout slidingLayout;

	/**
	 * Status code delivered with the current draw code in onBatchCodeLoaded; it selects which
	 * message is sent to messageHandler.
	 */
	int batchState;

	/**
	 * One or two prize values from the intent; with two entries every calculation treats them as a
	 * low-to-high range and formats both ends.
	 */
	private String[] prizeArray;

	/**
	 * Plan total as text, copied from the last period's accumulated input by refreshSummary;
	 * getBetAmount, checkAmountLimits, fillBetOrder and the recharge screens all parse it.
	 */
	private String accumulatedAmount;

	private String originalBetCode;

	private boolean continueBuy;

	/**
	 * Only element 0 is read: when it is 0 or less the searches skip the low-prize test and
	 * pickYieldValue takes the last range segment instead of the second.
	 */
	private String[] profitArray;

	/**
	 * Current draw code; while empty, requestTrackUpdate asks for it instead of loading the code
	 * list.
	 */
	protected String batchCode;

	@Inject
	private CommonPopWindow commonPopWindow;

	@Inject
	private HttpCommonInterface httpCommonInterfance;

	@InjectView(R.id.topImageViewUp)
	private ImageView topImageUp;// 箭头

	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;// 选择玩法

	@InjectView(R.id.settingBtn)
	private Button settingButton;// 帮助

	@InjectView(R.id.topTitleText)
	private TextView topTitleText;// 标题

	@Inject
	private LotteryHallConfig lotteryManager;

	@Inject
	private LotteryService lotteryService;

	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;// 标题

	@Inject
	private NumberBasket numberBasket;

	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;

	@InjectView(R.id.stopZhuihaoHelpLayout)
	private ImageView stopHelpButton;

	@Inject
	com.lannonia.util.PublicMethod publicMethod;

	@InjectView(R.id.returnBtn)
	private TextView returnButton;// 返回

	@Inject
	private QmcActivityManager qmcActivityManager;

	@Inject
	protected QmcErrorHandler qmcErrorHandler;

	@InjectView(R.id.checkBetNumber)
	private TextView checkBetNumberButton;

	@InjectView(R.id.timeLayout)
	private TextView timeText;

	@Inject
	private RWSharedPreferences shellRW;

	/**
	 * Holds the plan title line, written by refreshProfitText, refreshPlanTitle or
	 * showUnsatisfiedHint.
	 */
	@InjectView(R.id.yingLiDescribeText)
	private TextView profitDescribeText;

	/**
	 * 追号服务.
	 */
	@Inject
	private BatchCodeService trackNumService;

	@InjectView(R.id.imageTopTexture)
	private ImageView topTextureImage;

	@Inject
	private UserBean userBean;

	@Inject
	private PersonalInfoService userCenterService;

	@Inject
	UserUtils userUtils;

	@InjectView(R.id.parentLayout)
	RelativeLayout parentLayout;

	// 页面控件

	@InjectView(R.id.betBtn)
	TextView betButton;// 付款按钮

	@InjectView(R.id.stopChasingCheckBox)
	private CheckBox stopChasingCheckBox;// 中奖后停止追号复选框

	@InjectView(R.id.betZhuShu)
	private TextView betCountText;

	@InjectView(R.id.betAmount)
	private TextView betAmountText;// 投注金额

	/**
	 * Payment confirmation dialog, built once in initTopBar and reused by showBalanceDialog.
	 */
	BalanceDialog loadingPopup = null;

	/**
	 * Built during field initialisation with this activity as its context, before onCreate runs.
	 */
	SlidingView	slidingView =new SlidingView(this);

	/**
	 * Titles, icons and the views added by initTabs must line up index for index, giving three
	 * tabs.
	 */
	private String[] tabTitles = { "追10期", "追20期",
			"调整方案" };

	private int[] tabIcons =
		{
				R.drawable.sliding_title_left,
				R.drawable.sliding_title_midle,
				R.drawable.sliding_title_right};

	private List<View> tabViews = new ArrayList<View>();

	private LayoutInflater	inflater	= null;

	Context			context		= this;

	/**
	 * Each per-tab array is indexed by tab: 0 for 10 periods, TAB_SECOND for 20, TAB_ADJUST for
	 * the adjustable plan.
	 */
	private TrackListAdapter[]	trackAdapters	= new TrackListAdapter[3];

	ListView[] trackLists		= new ListView[3];

	/**
	 * An entry stays null until a plan has been built for that tab, so most readers check for null
	 * or empty before use.
	 */
	private List[]		trackDataLists				= new ArrayList[3];

	/**
	 * True only while the adjustment tab is selected; it switches what the return and pay buttons
	 * do.
	 */
	private boolean		isReadjust					= false;// 是否进入了调整模式

	/**
	 * Period count for the adjustable tab, kept between 1 and 99999 by the plus and minus buttons.
	 */
	public int			periodCount					= 10;

	private String		batchRequestCode			= "batchcodeRequestCode";

	String				lotNo						= "";

	protected ProgressDialog		progressDialog	= null;

	private ProgressDialog	betDialog	=	null;

	protected PersonalInfoHandler	updateHelper	= new PersonalInfoHandler(this);

	boolean				trackEnabled				= true;

	/**
	 * Period count for the fixed tabs, 10 or 20 as set by updateTabState, or the period field's
	 * value after readInputValues; it is also how many draw codes requestTrackUpdate asks for.
	 */
	private String		batchNum					= "10";

	/**
	 * Default minimum profit rate in percent used by the fixed tabs; an adjust-tab run replaces it
	 * with the custom rate.
	 */
	private String		profitRateText		= "30";

	/**
	 * Empty selects rate mode; any value switches searchPlanByAmount and the titles to an absolute
	 * profit amount.
	 */
	private String		profitAmountText	= "";

	/**
	 * Starting multiple for plan searches, 1 or 10 in gold mode; the adjust tab's buttons change
	 * it.
	 */
	int multipleCount = 1;

	private int			readjustMultiple			= 1;

	/**
	 * The current tab index is appended to this tag, and parseTabIndex reads the index back from
	 * the reply.
	 */
	private String		codeListRequestCode			= "codeListRequestCode";

	private String		betCountString				= "";

	/**
	 * Selected tab; plan, summary, limit and bet steps all read the data list at this index.
	 */
	int					currentTab					= 0;

	/**
	 * Per-tab flags cleared by updateReadjustFlags once a tab holds a plan.
	 */
	boolean[]			tabNeedsLoading				= { true, true, true };

	private String		requestTag					= "IntelligentTrackingNumber";

	private boolean		lowestTotalMode				= false;

	/**
	 * Per-tab flags cleared in refreshTrackData after the tab's yields are recomputed.
	 */
	boolean[]			tabDirty					= { true, true, true };

	/**
	 * Set false by any search or limit failure and true again at the end of fillTrackTab;
	 * startBetFlow requires it.
	 */
	boolean				planValid					= true;

	private String		customProfitAmount			= "";

	private String		customProfitRate			= "";

	/**
	 * Set by showWarning; while true updateReadjustFlags does nothing.
	 */
	boolean				hasError					= false;

	String encPassword = "";

	/**
	 * Bet amount at which the balance dialog and payment-password rules apply; loadFreeLimit
	 * replaces this starting value before each payment attempt.
	 */
	long freeLimit = 600L;

	String[] tabIds = { "Z10_qi", "Z20_qi", "Tz_fangan" };

	private String		userNo						= "";

	boolean				flagUnused					= false;

	boolean				goldLottery					= false;

	private String		unitText					= "元";

	/**
	 * Upper limit for one period's cost, checked by checkPlanLimits and checkAmountLimits; gold
	 * mode raises it tenfold.
	 */
	private int	singleLimit					= 200000;

	/**
	 * Upper limit for the whole plan's cost; gold mode raises it tenfold.
	 */
	private int		totalLimit					= 500000;

	private String		userInfoKey					= "IntelligentTrackingNumberUserInfo";

	boolean				flagUnusedL					= false;

	boolean				flagUnusedM					= false;

	/**
	 * Cleared when a bet is sent and set again only when an error arrives with requestTag, so a
	 * second tap cannot send the order twice.
	 */
	private boolean		canBet						= true;

	/**
	 * Receives the message codes sent by onBatchCodeLoaded and errorCallBack, so their follow-up
	 * runs on the main thread.
	 */
	private Handler	messageHandler		= new TrackHandler(this);

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Setup order matters: the basket order supplies lotNo, the intent extras set gold mode,
		// and only then are tabs and adapters built and the first draw-code request sent.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intelligent_track_number_layout);
		try {
			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The order must be read before lotNo, which the adapters created in initTabs receive.
			betOrder = numberBasket.getBetAndGift();
			lotteryService.addListener(this);
			// Each addListener/attach pair here is undone by resetBetState.
			lotteryService.attach(this);
			trackNumService.addListener(this);
			trackNumService.attach(this);
			userCenterService.addListener(this);
			userCenterService.attach(this);
			lotNo = betOrder.getLotno();
			// Must run before initTabs so gold mode already sets units, starting multiples and
			// adapter flags.
			readIntentExtras();
			initTopBar();
			initTabs();
			// Starts the chain: the reply arrives in onBatchCodeLoaded, which passes a message to
			// messageHandler.
			requestBatchCode();
			qmcActivityManager.addActivity(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		betCountString = intent.getStringExtra("zhuShu");
		// Prize values under key "prix"; every yield calculation below parses them as integers or
		// floats.
		prizeArray = intent.getStringArrayExtra("prix");
		profitArray = intent.getStringArrayExtra("profitArray");
		originalBetCode = intent.getStringExtra("originalBetCode");
		continueBuy = intent.getBooleanExtra("isContinueBuy", false);
		goldLottery = intent.getBooleanExtra("goldLottery", false);
		// Gold mode changes the unit text, starts both multiples at 10 instead of 1, and raises
		// the limits from 200000 and 500000 to 2000000 and 5000000.
		if (goldLottery) {
			unitText = "金币";
			multipleCount = 10;
			readjustMultiple = 10;
			singleLimit = 2000000;
			totalLimit = 5000000;
		}
	}

	private void initTopBar() {
		// Created here once; showBalanceDialog only refills and shows it.
		loadingPopup = new BalanceDialog(this);
		topImageUp.setVisibility(View.GONE);
		topSelectButton.setVisibility(View.GONE);
		topTextureImage.setVisibility(View.GONE);
		settingButton.setVisibility(View.VISIBLE);
		settingButton.setBackgroundResource(R.drawable.buy_lottery_help);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topTitleText.setVisibility(View.GONE);
		topCenterTitle.setText("智能追号");
		// Every top-bar and bottom-bar click below goes to onClick, which switches on the view id.
		settingButton.setOnClickListener(this);
		backFinishButton.setOnClickListener(this);
		stopHelpButton.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		checkBetNumberButton.setOnClickListener(this);
		betButton.setOnClickListener(this);
	}

	/**
	 * The order of these calls fixes each tab's position in tabViews, which must match tabTitles
	 * and tabIcons.
	 */
	private void initTabs() {
		addPlainTrackTab(0);
		addPlainTrackTab(TAB_SECOND);
		addAdjustTab(TAB_ADJUST);
		initSlidingTabs();
	}

	/**
	 * Builds a fixed-period tab: a list bound to its own adapter, stored at tabIndex in both
	 * arrays, with the view appended to tabViews.
	 */
	private void addPlainTrackTab(int tabIndex) {
		View v = inflater.inflate(R.layout.track_number_view_layout1, null);
		trackLists[tabIndex] = (ListView) v.findViewById(R.id.trackNumList);
		trackAdapters[tabIndex] = new TrackListAdapter(context, lotNo);
		trackAdapters[tabIndex].setParentView(parentLayout);
		trackAdapters[tabIndex].setGoldLottery(goldLottery);
		trackLists[tabIndex].setAdapter(trackAdapters[tabIndex]);
		tabViews.add(v);
	}

	/**
	 * Builds the adjustment tab, which starts with the settings form visible and the list hidden;
	 * fillTrackTab later hides the form and shows the list.
	 */
	private void addAdjustTab(int tabIndex) {
		View v = inflater.inflate(R.layout.track_number_view_layout, null);
		trackLists[tabIndex] = (ListView) v.findViewById(R.id.trackNumList);
		minusMultipleButton = (ImageView) v.findViewById(R.id.minusBeiShuBtn);
		multipleText = (TextView) v.findViewById(R.id.beiShuChangeEdit);
		addMultipleButton = (ImageView) v.findViewById(R.id.addBeiShuBtn);
		customProfitEdit = (EditText) v.findViewById(R.id.customProfit);
		customProfitRateEdit = (EditText) v.findViewById(R.id.customProfitRate);
		minusPeriodButton = (ImageView) v.findViewById(R.id.minusQiShuBtn);
		periodEdit = (EditText) v.findViewById(R.id.qiShuChangeEdit);
		addPeriodButton = (ImageView) v.findViewById(R.id.addQiShuBtn);
		lowestRateButton = (ImageView) v.findViewById(R.id.lowestProfitRate);
		lowestProfitButton = (ImageView) v.findViewById(R.id.lowestTotalProfit);
		unitView = (TextView) v.findViewById(R.id.unitView);
		readjustmentLayout = (LinearLayout) v
				.findViewById(R.id.readjustmentPlanLayout);
		trackAdapters[tabIndex] = new TrackListAdapter(context, lotNo);
		trackAdapters[tabIndex].setParentView(parentLayout);
		trackLists[tabIndex].setAdapter(trackAdapters[tabIndex]);
		readjustmentLayout.setVisibility(View.VISIBLE);
		trackLists[tabIndex].setVisibility(View.GONE);
		// Needs the views just looked up, so it must follow the findViewById calls above.
		bindTabListeners();
		tabViews.add(v);
		if (goldLottery) {
			unitView.setText("金币");
		}
	}

	private void bindTabListeners() {
		minusMultipleButton.setOnClickListener(this);
		addMultipleButton.setOnClickListener(this);
		minusPeriodButton.setOnClickListener(this);
		addPeriodButton.setOnClickListener(this);
		lowestRateButton.setOnClickListener(this);
		lowestProfitButton.setOnClickListener(this);
		bindMultipleView();
		bindPeriodView();
		bindProfitRateWatcher();
		bindProfitAmountWatcher();
	}

	private void bindProfitRateWatcher() {
		customProfitRateEdit
				.addTextChangedListener(new ProfitRateWatcher(this));
	}

	private void bindProfitAmountWatcher() {
		if (goldLottery) {
			// Set before the watcher is attached below, so this starting value does not reach
			// ProfitAmountWatcher.
			customProfitEdit.setText("300");
		}
		customProfitEdit.addTextChangedListener(new ProfitAmountWatcher(this));
	}

	private void bindMultipleView() {
		if (goldLottery) {
			multipleText.setText("10");
		}
		// The current text, "10" in gold mode, is captured once here and handed to
		// MultipleClickListener as its starting value.
		String multipleTextStr = multipleText.getText().toString();
		multipleText.setOnClickListener(new MultipleClickListener(this,
				multipleTextStr));
	}

	private void bindPeriodView() {
		periodEdit.setOnFocusChangeListener(new PeriodFocusListener(this));
		periodEdit.addTextChangedListener(new PeriodWatcher(this));
	}

	private void initSlidingTabs() {
		slidingView.setTitleBackgrounds(tabIcons);
		slidingView.setup(tabTitles, tabViews, slidingLayout, Gravity.CENTER,
				context.getResources().getColor(R.color.slidingView_title_color));
		bindSlidingListener();
		slidingView.setTitleHeight(40.0F);
		slidingView.setTitleBackground(R.color.transparent);
		slidingView.setTabBackground(R.drawable.common_button_normal);
		slidingView.setTitleMargin(45, 45);
		// Cursor width is the screen width divided by the number of tab views, three here.
		slidingView.setCursor(publicMethod.getScreenWidth() / tabViews.size(), 0, R.drawable.comm_corsor);
		slidingView.setTabStyle(SlidingTabStyle.DEFAULT_STYLE);
	}

	private void bindSlidingListener() {
		slidingView.setOnPageChangeListener(new SlidingPageListener(this));
	}

	/**
	 * Sets the bottom bar for a tab; on the adjust tab the labels depend on whether the settings
	 * form or a generated plan is showing, and for tabs 0 and 1 batchNum is reset to 10 or 20 for
	 * the next request and plan.
	 */
	void updateTabState(int currentTab) {
		betAmountText.setVisibility(View.VISIBLE);
		betCountText.setVisibility(View.VISIBLE);
		stopLayout.setVisibility(View.VISIBLE);
		if (currentTab == TAB_ADJUST) {
			returnButton.setVisibility(View.VISIBLE);
			// The form is hidden, so a plan is on screen: the return button offers to reset and
			// the main button pays, with a gold prefix in gold mode.
			if (readjustmentLayout.getVisibility() == View.GONE) {
				returnButton.setText("重新设置");
				betButton.setText((goldLottery ? "金币" : "") + "付款");
				stopLayout.setVisibility(View.VISIBLE);
				returnButton
						.setBackgroundResource(R.drawable.common_btn_clear_new);
				returnButton.setTextColor(getResources().getColor(
						R.color.jclq_bet_bg));
			} else {
				returnButton.setText("取消");
				betButton.setText("生成方案");
				betCountText.setVisibility(View.GONE);
				betAmountText.setVisibility(View.GONE);
				stopLayout.setVisibility(View.GONE);
				returnButton
						.setBackgroundResource(R.drawable.common_btn_clear_new);
				returnButton.setTextColor(getResources().getColor(
						R.color.jclq_bet_bg));
			}
			isReadjust = true;
		} else if (currentTab == TAB_SECOND) {
			batchNum = "20";
			returnButton.setVisibility(View.GONE);
			betButton.setText((goldLottery ? "金币" : "") + "付款");
			isReadjust = false;
		} else if (currentTab == 0) {
			batchNum = "10";
			returnButton.setVisibility(View.GONE);
			betButton.setText((goldLottery ? "金币" : "") + "付款");
			isReadjust = false;
		}
	}

	/**
	 * Each field's text is used, or its hint when the text is blank, so an empty field falls back
	 * to the hinted value before the reload.
	 */
	private void readInputValues() {
		batchNum = TextUtils.isEmpty(periodEdit.getText().toString().trim()) ?
						   periodEdit.getHint().toString().trim() :
						   periodEdit.getText().toString().trim();
		customProfitRate = TextUtils
				.isEmpty(customProfitRateEdit.getText().toString().trim()) ?
				customProfitRateEdit.getHint().toString().trim() :
				customProfitRateEdit.getText().toString().trim();
		customProfitAmount = TextUtils
				.isEmpty(customProfitEdit.getText().toString().trim()) ?
				customProfitEdit.getHint().toString().trim() :
				customProfitEdit.getText().toString().trim();

		// Forced, because requestTrackUpdate otherwise skips the adjust tab, which is always
		// current when this runs from onBetClicked.
		requestTrackUpdate(true);
	}

	private void showClearConfirm() {
		showPopup("清空方案", "是否放弃当前方案", true, "确定", "取消");
	}

	/**
	 * Builds a fresh plan list for the tab from the draw codes just received, binds it to the
	 * tab's adapter, then refreshes the summary, buttons, flags and title.
	 */
	private void fillTrackTab(List<BaseBean> dataList, int tabIndex) {
		if (tabIndex == TAB_ADJUST) {
			readjustmentLayout.setVisibility(View.GONE);
		}

		trackDataLists[tabIndex] = new ArrayList();
		// The adjust tab uses periodCount and the custom rate and amount; other tabs use batchNum
		// and the shared rate and amount. The multiple is multipleCount whenever the form is
		// hidden, which is always true for the adjust tab after the line above.
		String str = calcPlan(trackDataLists[tabIndex], (List) dataList,
				tabIndex == TAB_ADJUST ? "" + periodCount : batchNum, betCountString,
				lotNo,
				tabIndex == TAB_ADJUST ? customProfitRate : profitRateText,
				tabIndex == TAB_ADJUST ? customProfitAmount : profitAmountText,
				"" + (readjustmentLayout.getVisibility() == View.GONE ?
						multipleCount :
						readjustMultiple), prizeArray);
		// Shown even when the search failed, in which case the list is empty and clearSummary has
		// already emptied the totals.
		trackLists[tabIndex].setVisibility(View.VISIBLE);
		// tabIndex equals currentTab here, because errorCode_SUCCESS only calls this for the
		// current tab's tag, so this clears the list just built.
		clearTrackFocus();
		trackAdapters[tabIndex].setData(trackDataLists[tabIndex]);
		trackAdapters[tabIndex].notifyDataSetChanged();
		refreshSummary();
		updateTabState(tabIndex);
		updateReadjustFlags();

		// calcPlan returns an empty string on success; any other text means showWarning has
		// already run, so the title switches to the unsatisfied hint.
		if (TextUtils.isEmpty(str)) {
			refreshProfitText();
		} else {
			showUnsatisfiedHint();
		}
		planValid = true;
	}

	private void clearTrackFocus() {
		for (int i = 0; i < trackDataLists[currentTab].size(); i++) {
			((TrackNumberBean) trackDataLists[currentTab].get(i)).setMultiFoce(false);
		}
	}

	/**
	 * This is skipped entirely once a search warning has set hasError. After a plan is shown on
	 * the adjust tab, every tabNeedsLoading flag is set true except the adjust tab's; otherwise only the
	 * current tab's flag is cleared.
	 */
	private void updateReadjustFlags() {
		// readjustMultiple follows multipleCount once the adjust tab holds a plan, so later
		// fixed-tab runs while the form is visible start from the same multiple.
		if (!hasError) {
			if (trackDataLists[TAB_ADJUST] != null
					&& trackDataLists[TAB_ADJUST].size() > 0) {
				readjustMultiple = multipleCount;
			}

			// After an adjust-tab run the custom rate becomes the shared rate, and the custom
			// amount is kept only in lowest-total mode.
			if (currentTab == TAB_ADJUST) {
				profitRateText = customProfitRate;
				if (!lowestTotalMode) {
					profitAmountText = "";
				} else {
					profitAmountText = customProfitAmount;
				}
			}

			if (currentTab == TAB_ADJUST
					&& readjustmentLayout.getVisibility() == View.GONE) {
				for (int i = 0; i < tabNeedsLoading.length; i++) {
					tabNeedsLoading[i] = true;
				}
				tabNeedsLoading[TAB_ADJUST] = false;
			} else {
				tabNeedsLoading[currentTab] = false;
			}
		}
	}

	final void refreshSummary() {
		// Skipped while the adjust tab shows its form. The last period's accumulated input is the
		// plan total: with 2 bets, multiples 1 and 2 over two periods cost 4 and 8, so the text
		// shows 共12 plus the unit and 追2期.
		if (currentTab != TAB_ADJUST || readjustmentLayout.getVisibility() != View.VISIBLE) {
			if (trackDataLists[currentTab] != null
					&& trackDataLists[currentTab].size() != 0) {
				accumulatedAmount = ((TrackNumberBean) trackDataLists[currentTab]
						.get(trackDataLists[currentTab].size() - 1))
						.getAccumulatedInput();
				betAmountText.setText("共" + accumulatedAmount + unitText);
				betCountText.setText("追"
						+ (currentTab == TAB_ADJUST ? periodCount : batchNum) + "期");
			} else {
				clearSummary();
			}
		}
	}

	final void refreshPlanTitle() {
		// Walks the current tab's periods for the smallest rate, or amount when profitAmountText
		// is set, and writes it into the title; a parse failure is printed and the title stays as
		// it was.
		try {
			int minYield = 0;
			for (int i = 0; i < trackDataLists[currentTab].size(); i++) {
				int yield;
				if (i == 0) {
					// The first period seeds the minimum so later periods are compared against a
					// real value rather than the starting 0.
					minYield = Integer.valueOf(parseYieldPercent(i));
				}
				yield = parseYieldPercent(i);
				if (yield < minYield) {
					minYield = yield;
				}
			}
			profitDescribeText.setText("方案：追"
					+ (currentTab == TAB_ADJUST ? periodCount : batchNum)
					+ (TextUtils.isEmpty(profitAmountText) ? "期 全程最低盈利率"
							: "期 全程最低盈利") + minYield
					+ (TextUtils.isEmpty(profitAmountText) ? "%" : unitText));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * In rate mode the chosen value ends in "%", which is cut off before parsing; for example
	 * "150%" gives 150.
	 */
	private int parseYieldPercent(int i) {
		TrackNumberBean data = ((TrackNumberBean) trackDataLists[currentTab].get(i));
		int yield;
		if (TextUtils.isEmpty(profitAmountText)) {
			String rateStr = pickYieldValue(data.getYieldRate());
			yield = Integer
					.valueOf(rateStr.substring(0, rateStr.length() - 1));
		} else {
			yield = Integer.valueOf(pickYieldValue(data.getAccumulatedYield()));
		}
		return yield;
	}

	// 从带标签的“低<br>至<br>高”文本中取出一个数值
	private String pickYieldValue(String rateStr) {
		// Only text containing "<" is split: each "<" becomes "," and each ">" becomes ";", so
		// every tag closes a ";" segment. When profitArray[0] is 0 or less the last segment's
		// leading text is taken, otherwise the second segment's; text without "<" is returned
		// unchanged.
		if (rateStr.contains("<")) {
			rateStr = rateStr.replace("<", ",").replace(">", ";");
			if (Integer.valueOf(profitArray[0]) <= 0) {
				String[] rates = rateStr.split(";");
				rateStr = rates[rates.length - 1].split(",")[0];
			} else {
				rateStr = rateStr.split(";")[1].split(",")[0];
			}
		}
		return rateStr;
	}

	private void showPopup(String title, String content, boolean cancellable,
			String confirmText, String cancelText) {
		// commonPopWindow is one injected instance reconfigured for every message, so an open
		// popup is dismissed before the new text is set.
		if (commonPopWindow.isShowing()) {
			commonPopWindow.dismiss();
		}

		commonPopWindow.setShowCancel(cancellable);
		commonPopWindow.setContent(title, content);
		commonPopWindow.setParentView(parentLayout);
		commonPopWindow.setConfirmText(confirmText);
		commonPopWindow.setCancelText(cancelText);
		commonPopWindow.initView();
		commonPopWindow
				.show(new ConfirmPopupListener(this, cancellable));
	}

	private void showUnsatisfiedHint() {
		profitDescribeText.setText("方案：不满足生成条件，请重新设置。");
	}

	/**
	 * Same setup as showPopup, but confirms through RetryConfirmListener and does not call
	 * initView.
	 */
	private void showPopupWithCallback(String title, String content,
			boolean cancellable, String confirmText, String cancelText) {
		if (commonPopWindow.isShowing()) {
			commonPopWindow.dismiss();
		}
		commonPopWindow.setShowCancel(cancellable);
		commonPopWindow.setContent(title, content);
		commonPopWindow
				.setParentView(parentLayout);
		commonPopWindow.setConfirmText(confirmText);
		commonPopWindow.setCancelText(cancelText);
		commonPopWindow
				.show(new RetryConfirmListener(this, cancellable));
	}

	/**
	 * Opens the help page for this feature from a bundled HTML file name with a fixed title.
	 */
	private void openExplainPage() {
		Intent intent = new Intent(this, PlayDescriptionActivity.class);
		intent.putExtra("fileName", "track_number_explain.html");
		intent.putExtra("title", "智能追号说明");
		startActivity(intent);
	}

	private void handleReturnClick() {
		// On the adjust tab: with a plan list showing, asks before discarding it; with the form
		// showing and an earlier plan present, goes back to that plan; with no plan, jumps to tab
		// 0 and drops the custom amount unless lowest-total mode is on. Elsewhere the screen
		// closes.
		if (isReadjust) {
			if (trackLists[TAB_ADJUST]
					.getVisibility() == View.VISIBLE) {
				showClearConfirm();
				ClickStatUtil.onEvent(this, "Cx_shez");
			} else {
				if (trackDataLists[currentTab] != null
						&& trackDataLists[currentTab].size() > 0) {
					readjustmentLayout
							.setVisibility(View.GONE);
					trackLists[currentTab]
							.setVisibility(View.VISIBLE);
					updateTabState(TAB_ADJUST);
				} else {
					slidingView.setCurrentPage(0);
					slidingView.selectTitle(0);
					updateTabState(0);
					if (!lowestTotalMode) {
						profitAmountText = "";
					}
					ClickStatUtil.onEvent(this, "No_bssfa");
				}
			}
		} else {
			finish();
		}
	}

	private void showMyNumbers() {
		showPopup("我的选号", buildNumberListText(), false, "确定", "取消");
	}

	/**
	 * Each basket item takes two lines: its formatted bet code, then its play name and bet count.
	 */
	private String buildNumberListText() {
		List<BallClickListener.BetCartItem> cartItems = numberBasket.getBetCart().getItems();
		String showPlayText = "";
		for (int i = 0; i < cartItems.size(); i++) {
			BallClickListener.BetCartItem item = cartItems.get(i);
			showPlayText += item.formatBetCode(lotNo, item.getBetCode());
			showPlayText += "\n";
			showPlayText += item.getPlayName() + " " + item.getZhuShu() + "注  ";
			showPlayText += "\n";
		}
		return showPlayText;
	}

	private void onBetClicked() {
		// On the adjust tab the button either pays for a shown plan or, while the form is showing,
		// reads the form and generates a plan. Paying there is ignored while progressDialog is
		// set, which is the case while a draw-code request is open.
		if (isReadjust) {
			if (readjustmentLayout
					.getVisibility() == View.GONE) {
				if(progressDialog == null) {
					startBetFlow();
				}
			} else {
				readInputValues();
				ClickStatUtil.onEvent(this, "OK_ssfa");
			}
		} else {
			startBetFlow();
		}
	}

	private boolean allYieldPositive() {
		// Returns false as soon as any period's accumulated-yield text contains a minus sign; an
		// empty list gives true.
		boolean flag = true;
		for (int i = 0; i < trackDataLists[currentTab]
				.size(); i++) {
			if (!((TrackNumberBean) trackDataLists[currentTab]
					.get(i)).getAccumulatedYield().contains("-")) {
				flag = true;
			} else {
				flag = false;
				break;
			}
		}
		return flag;
	}

	private void loadFreeLimit() {
		// Replaces freeLimit with the stored threshold, 50 or 5000 in gold mode when nothing is
		// stored; a value that does not parse is printed and freeLimit keeps its previous value.
		try {
			if (goldLottery) {
				if (shellRW.getString("freeSecret",
						"currentGoldFreeSetting", "5000") != null) {
					freeLimit = Long.valueOf(shellRW.getString(
							"freeSecret", "currentGoldFreeSetting",
							"5000"));
				}
			} else {
				if (shellRW.getString("freeSecret",
						"currentFreeSetting", "50") != null) {
					freeLimit = Long.valueOf(shellRW.getString(
							"freeSecret", "currentFreeSetting", "50"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void startBetFlow() {
		// Refreshes the limit and account flags from preferences on every attempt, so a password
		// bound or login completed meanwhile is seen.
		loadFreeLimit();
		payPwdFlag = shellRW.getString("addInfo",
				"hasPayPwd", "");
		userNo = shellRW.getString("addInfo",
				"userno", "");
		// checkAmountLimits runs first and itself rejects a missing or empty list, showing a popup
		// for any overrun; a plan whose search failed is blocked by planValid.
		if (checkAmountLimits() && planValid && trackDataLists[currentTab] != null) {
			if (!allYieldPositive()) {
				showPopupWithCallback("盈利出现负值",
						"您的追号方案中盈利出现负值，可能亏损，建议您修改方案", true, "继续投注",
						"修改方案");
			} else {
				// A login result comes back as request 1001 in onActivityResult, which only
				// refreshes account info; the user must press pay again.
				if (!userUtils.isLogin()) {
					Intent intent = new Intent(context, UserLoginActivity.class);
					startActivityForResult(intent, 1001);
				}
				else if (!"1".equals(payPwdFlag)
						&& getBetAmount() >= freeLimit) {
					showRedirectPopup("提示", "为保证您账户的安全性，请先绑定支付密码。",
							"bindpsw", "确认", true);
				} else if (isLowBalance()) {
					submitBet(false);
				} else {
					showBalanceDialog();
				}
				ClickStatUtil.onEvent(this, "Gv_money");
			}
		}
	}

	final void showBalanceDialog() {
		try {
			// Reads the cached user's account, kept current by saveUserInfo; gold mode shows the
			// gold balance instead of the cash one.
			userBean = userUtils.getUserBean();
			String balance;
			if (goldLottery) {
				balance = userBean.getUserAccountBean().getGoldBalance();
			} else {
				balance = userBean.getUserAccountBean().getBalance();
			}
			loadingPopup.setBalanceLabel(goldLottery ? "金币余额：" : "账户余额：");
			loadingPopup.show();
			// The pay button is hidden while the confirmation dialog is up.
			betButton.setVisibility(View.GONE);
			// Shows amount with unit, lottery and draw code, and balance, or "--" with the unit
			// when no balance is cached.
			loadingPopup.setPayInfo(getBetAmount() + unitText,
					buildBatchInfo(),
					TextUtils.isEmpty(balance) ? "--" + unitText :
							balance + unitText, "");
			loadingPopup
					.setOnConfirmListener(new BalanceDialogListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String buildBatchInfo() {
		// Lottery name and the order's current draw code; empty once the order has been cleared
		// after success.
		return betOrder == null ?
					   "" :
					   lotteryManager.getLotteryName(lotNo,
							   false) + " "
							   + betOrder.getBatchcode() + "期";
	}

	private void requestUserInfo(String userNo) {
		userCenterService
				.loadPersonalInfo(userNo, userInfoKey);
	}

	@Override
	public void updatePersonalInfo(ReturnBean rb, String requestCode) {
		updateHelper.handleResult(rb, requestCode, "single");
	}

	private void saveUserInfo(ReturnBean rb) {
		// Parses the result as account data and stores it in the cached user, which
		// showBalanceDialog and openBindPayPwd read later; nothing is stored when no user is
		// cached.
		try {
			userBean = userUtils.getUserBean();
			if (userBean != null) {
				UserAccountBean accountBean = JsonUtils.parseObject(
						rb.getResult(), UserAccountBean.class);
				userBean.setUserAccountBean(accountBean);
				userUtils.saveUserBean(userBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 是否可以不经过余额确认流程直接投注. */
	final boolean isLowBalance() {
		return getBetAmount() < freeLimit;
	}

	/** 获取投注金额. */
	final long getBetAmount() {
		// An empty total counts as 0; for example "40" gives 40.
		return TextUtils.isEmpty(accumulatedAmount) ? 0 : Long.valueOf(accumulatedAmount);
	}

	private void showRedirectPopup(String title, String content,
			String action, String confirmText,
			boolean cancellable) {
		// Unlike showPopup it does not dismiss an open popup first; the action string, "bindpsw"
		// from startBetFlow, is handed to PasswordBindListener.
		commonPopWindow.setShowCancel(cancellable);
		commonPopWindow.setContent(title, content);
		commonPopWindow
				.setParentView(parentLayout);
		commonPopWindow.setConfirmText(confirmText);

		commonPopWindow
				.show(new PasswordBindListener(this, action));
	}

	final void openBindPayPwd() {
		UserBean userBean = userUtils.getUserBean();
		String safeQuestion = userBean.getUserAccountBean()
									  .getSafeQuestion();

		// A user who already has a security question goes straight to setting a payment password;
		// otherwise BindPayInfoActivity opens.
		if (!TextUtils.isEmpty(safeQuestion)) {
			Intent intent = new Intent(context, BindPayPwdActivity.class);
			intent.putExtra("initFlag", "betBindPayPassword");
			startActivity(intent);
		} else {
			startActivity(new Intent(context, BindPayInfoActivity.class));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 1001 is the login launched by startBetFlow and triggers an account refresh; 1002 comes
		// from openRecharge or openGoldOrder and closes this screen with RESULT_OK.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1001) {
				userNo = userUtils.getUserBean().getUserno();
				requestUserInfo(userNo);
			} else if (requestCode == 1002) {
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
	}

	private void submitBet(boolean flagSecretOpen) {
		// The order is filled before sending; false leaves the encrypted password empty.
		fillBetOrder(flagSecretOpen);
		requestBetIfReady();
	}

	public void requestBetIfReady() {
		// canBet and the order's presence together block a second send: canBet is cleared here and
		// set again only by errorCallBack for requestTag, and success finishes the screen.
		if(canBet) {
			if (betOrder != null) {
				betDialog = publicMethod.showProgressDialog(context);
				canBet = false;
				trackNumService.submitBet(betOrder, goldLottery, requestTag);
			}
		}

	}

	final boolean checkAmountLimits() {
		// Rejects an empty plan silently, then checks the total against totalLimit and each
		// period's cost against singleLimit; with default limits, a total of 600000 fails the
		// first check and a single period costing 250000 fails the second.
		if (trackDataLists[currentTab] == null
				|| trackDataLists[currentTab].size() == 0) {
			return false;
		} else {
			if (Long.valueOf(accumulatedAmount) > totalLimit) {
				showPopup("温馨提示",
						getResources().getString(
								goldLottery ? R.string.gold_track_amount_overrun
										: R.string.track_amount_overrun)
						,
						false, "知道了", "取消");
				return false;
			} else {
				for (int i = 0; i < trackDataLists[currentTab].size(); i++) {
					// pickYieldValue strips any range markup from the current-issue cost before it
					// is parsed.
					if (Integer
							.valueOf(pickYieldValue(((TrackNumberBean) trackDataLists[currentTab].get(i))
									.getCurrentIssueInput())) > singleLimit) {
						showPopup(
								"温馨提示",
								getResources()
										.getString(
												goldLottery ? R.string.gold_track_amount1_overrun
														: R.string.track_amount1_overrun)
								,
								false, "知道了", "取消");
						return false;
					}
				}
			}
			return true;
		}
	}

	public void fillBetOrder(boolean flag) {
		betOrder.setIsSellWays("1");
		betOrder.setLotno(lotNo);
		// The total is sent multiplied by 100; a total of "12" becomes "1200".
		betOrder.setAmount("" + Long.valueOf(accumulatedAmount) * 100);
		betOrder.setSessionid(shellRW.getString("addInfo", "sessionid",
				""));
		betOrder.setPhonenum(shellRW.getString("addInfo", "phonenum", ""));
		betOrder.setUserno(shellRW.getString("addInfo", "userno", ""));
		betOrder.setBettype("bet");
		betOrder.setDescription("");
		// A per-order multiple is set only for a one-period plan; longer plans carry each period's
		// multiple inside the info string.
		if (trackDataLists[currentTab].size() == 1) {
			betOrder.setLotmulti(((TrackNumberBean) trackDataLists[currentTab].get(0))
									 .getLotMulti());
		} else {
			betOrder.setLotmulti("");
		}
		// The adjust tab reports its own period count; fixed tabs send 10 or 20.
		betOrder.setBatchnum(currentTab == TAB_ADJUST ? "" + periodCount : batchNum);
		betOrder.setBet_code(originalBetCode);
		betOrder.setOneBeiMoney(computeOneBeiMoney());
		betOrder.setZhushu(betCountString);
		betOrder.setAmt(2);
		betOrder.setBatchcode(batchCode);
		betOrder.setInfo(buildTrackInfo());
		// The stop-on-win checkbox becomes track type "1", otherwise "0".
		if (stopChasingCheckBox.isChecked()) {
			betOrder.setTrackType("1");
		} else {
			betOrder.setTrackType("0");
		}
		// Only a true flag attaches encPassword; the direct path through submitBet passes false.
		if (flag) {
			betOrder.setEncPassword(encPassword);
		} else {
			betOrder.setEncPassword("");
		}
	}

	private String computeOneBeiMoney() {
		// Sums each period's cost divided by its multiple, then multiplies by 100: 2 bets over
		// multiples 1 and 2 cost 4 and 8, giving 4/1 + 8/2 = 8 and "800". The division is integer
		// division.
		long oneBeiMoney = 0;
		for (int i = 0; i < trackDataLists[currentTab].size(); i++) {
			TrackNumberBean bean = (TrackNumberBean) trackDataLists[currentTab]
					.get(i);
			int multiple = Integer.valueOf(bean.getLotMulti());
			oneBeiMoney += Integer.valueOf(pickYieldValue(bean
					.getCurrentIssueInput())) / multiple;
		}
		return "" + oneBeiMoney * 100;
	}

	private String buildTrackInfo() {
		// One "drawCode_cost×100_multiple" entry per period, joined by "!"; for draw codes A and B
		// with costs 4 and 8 at multiples 1 and 2 it reads A_400_1!B_800_2.
		String info = "";
		for (int i = 0; i < trackDataLists[currentTab].size(); i++) {
			TrackNumberBean bean = (TrackNumberBean) trackDataLists[currentTab].get(i);
			info += bean.getBatchCode() + "_"
					+ Integer.valueOf(pickYieldValue(bean.getCurrentIssueInput())) * 100 + "_"
					+ bean.getLotMulti();
			if (i != trackDataLists[currentTab].size() - 1) {
				info += "!";
			}
		}
		return info;
	}

	public void refreshTrackData(int flag, int refreshTab) {
		// Recomputes yields for the current tab's existing list after its multiples change, then
		// rebinds it and refreshes the summary and title; a missing or empty list is left alone
		// and any failure is only printed.
		try {
			if (trackDataLists[currentTab] == null
					|| trackDataLists[currentTab].size() == 0) {
			} else {
				refreshYields(trackDataLists[currentTab]);
				trackAdapters[currentTab].setData(trackDataLists[currentTab]);
				trackAdapters[currentTab].notifyDataSetChanged();
				refreshSummary();
				refreshPlanTitle();
				if (tabDirty[currentTab]) {
					tabDirty[currentTab] = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.stopZhuihaoHelpLayout:
				showPopup("中奖后停止追号", getResources()
						.getString(R.string.zhineng_zhuihao_stop_help), false,
						"确定", "取消");
				break;
			case R.id.betBtn:
				PublicMethod.handleViewClick(v);
				onBetClicked();	// 付款
				break;
			case R.id.backFinishBtn:
				finish();
				break;
			case R.id.settingBtn:
				openExplainPage();
				ClickStatUtil.onEvent(this, "Hp_anniu");
				break;
			case R.id.checkBetNumber:
				showMyNumbers();
				ClickStatUtil.onEvent(this, "My_xuanh");
				break;
			case R.id.returnBtn:
				PublicMethod.handleViewClick(v);
				handleReturnClick();
				break;
			case R.id.minusBeiShuBtn:
				// The multiple is kept between 1 and 99999, the same upper bound the searches use.
				if (multipleCount > 1) {
					multipleCount--;
				} else {
					multipleCount = 1;
				}
				multipleText.setText("" + multipleCount);
				break;
			case R.id.addBeiShuBtn:
				if (multipleCount < 99999) {
					multipleCount++;
				} else {
					multipleCount = 99999;
				}
				multipleText.setText("" + multipleCount);
				break;
			case R.id.minusQiShuBtn:
				if (periodCount > 1) {
					periodCount--;
				} else {
					periodCount = 1;
				}
				// setText also notifies the PeriodWatcher attached in bindPeriodView.
				periodEdit.setText("" + periodCount);
				break;
			case R.id.addQiShuBtn:
				if (periodCount < 99999) {
					periodCount++;
				} else {
					periodCount = 99999;
				}
				periodEdit.setText("" + periodCount);
				break;
			case R.id.lowestProfitRate:
				// Both radio buttons only set lowestTotalMode; onProfitModeChanged then swaps the
				// images and the active profit text.
				if (lowestTotalMode) {
					lowestTotalMode = false;
				}
				onProfitModeChanged();
				break;
			case R.id.lowestTotalProfit:
				if (!lowestTotalMode) {
					lowestTotalMode = true;
				}
				onProfitModeChanged();
				break;
			default:
				break;
		}
	}

	private void onProfitModeChanged() {
		// Lowest-total mode takes the amount from its field or hint; rate mode clears the amount
		// so the searches and titles fall back to percentages, and reloads the rate from its field
		// or hint.
		if (lowestTotalMode) {
			lowestRateButton
					.setBackgroundResource(R.drawable.setting_shake_radio_btn_off);
			lowestProfitButton
					.setBackgroundResource(R.drawable.setting_shake_radio_btn_on);
			profitAmountText = TextUtils
					.isEmpty(customProfitEdit.getText().toString().trim())
							   ?
							   customProfitEdit.getHint().toString().trim()
							   : customProfitEdit.getText()
									   .toString().trim();
		} else {
			profitAmountText = "";
			lowestRateButton
					.setBackgroundResource(R.drawable.setting_shake_radio_btn_on);
			lowestProfitButton
					.setBackgroundResource(R.drawable.setting_shake_radio_btn_off);
			profitRateText = TextUtils
					.isEmpty(customProfitRateEdit.getText().toString().trim())
							 ?
							 customProfitRateEdit.getHint().toString().trim()
							 : customProfitRateEdit.getText()
									 .toString().trim();
		}
		refreshProfitText();
	}

	final void refreshProfitText() {
		// Shows the target rather than computed values; for example "方案：追10期 全程最低盈利率30%", or with
		// an amount of 300 in gold mode the minimum-profit wording followed by 300 and the gold
		// unit.
		profitDescribeText.setText("方案：追"
				+ (currentTab == TAB_ADJUST ? periodCount : batchNum)
				+ (TextUtils.isEmpty(profitAmountText) ? "期 全程最低盈利率" : "期 全程最低盈利")
				+ (TextUtils.isEmpty(profitAmountText) ? profitRateText : profitAmountText)
				+ (TextUtils.isEmpty(profitAmountText) ? "%" : unitText));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen while logged in, so balance and password state are
		// current after login, binding or recharge.
		if (userUtils.isLogin()) {
			requestUserInfo(userUtils.getUserBean().getUserno());
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	void showErrorPopup(String title, String content) {
		// Does nothing while the activity is finishing, so no popup is attached to a closing
		// window.
		if (!isFinishing()) {
			if (commonPopWindow.isShowing()) {
				commonPopWindow.dismiss();
			}
			commonPopWindow.setShowCancel(false);
			commonPopWindow.setContent(title, content);
			commonPopWindow.setParentView(parentLayout);
			commonPopWindow.setShowCancel(false);
			commonPopWindow.setConfirmText("确认");
			commonPopWindow.show(new InfoConfirmListener(this));
		}
	}

	final boolean isReadjustHidden() {
		// True once the adjust tab has produced a plan and hidden its settings form.
		return currentTab == TAB_ADJUST
					   && readjustmentLayout
								  .getVisibility() == View.GONE;
	}

	void requestTrackUpdate(boolean force) {
		// Fixed tabs always reload; the adjust tab reloads only when forced from readInputValues.
		// Without a draw code the code itself is fetched first.
		if (currentTab != TAB_ADJUST || force) {
			if (TextUtils.isEmpty(batchCode)) {
				requestBatchCode();
			} else {
				progressDialog = publicMethod.showProgressDialog(context);
				// Requests batchNum codes starting at the current draw, tagged with the tab index
				// so the reply can be matched to the tab that asked.
				trackNumService.loadBatchCodes(lotNo, batchCode, batchNum,
								  codeListRequestCode + currentTab);
			}
		}
	}

	final void requestBatchCode() {
		// The dialog kept in progressDialog also makes onBetClicked ignore pay taps on the adjust
		// tab until a reply or error dismisses it.
		progressDialog = publicMethod.showProgressDialog(context);
		lotteryService.requestCurrentBatchCode(lotNo,
						 publicMethod.getBatchCodeType(goldLottery),
						 batchRequestCode);
	}

	protected void scheduleRetry() {
		// DelayRetryRunnable runs after 3000 milliseconds on a Handler for the current thread.
		new Handler().postDelayed(new DelayRetryRunnable(this), 3000L);
	}

	/**
	 * Rebuilds every period's yields from its current multiple, chaining costs so each period's
	 * total adds the previous one. With 2 bets, a single prize of 10 and multiples 1 and 2: period
	 * 0 costs 4; period 1 costs 8 + 4 = 12, rate (20 − 12)·100/12 = 66%, period profit 20 − 8 =
	 * 12, total profit 8.
	 */
	private void refreshYields(List<TrackNumberBean> dataList) {
		for (int i = 0; i < dataList.size(); i++) {
			TrackNumberBean bean = dataList.get(i);
			float totalAmount;
			if (i == 0) {
				// For the first period i is 0, so this is simply bets × 2 × multiple.
				totalAmount = Float.valueOf(betCountString) * 2
									  * (Float.valueOf(bean.getLotMulti()) + i);
			} else {
				totalAmount = Float.valueOf(betCountString) * 2
									  * Float.valueOf(bean.getLotMulti())
									  + Float.valueOf(dataList.get(i - 1)
													  .getAccumulatedInput());
			}
			// Two prizes produce low-to-high range text joined by "<br>至<br>", which
			// pickYieldValue later splits to pick one end.
			if (prizeArray.length == 2) {
				int taxAfterLow = (int) ((Float.parseFloat(bean.getLotMulti())
												  * Float.parseFloat("" + prizeArray[0]) - totalAmount) * 100 / totalAmount);
				int taxAfterHigh = (int) ((Float.parseFloat(bean.getLotMulti())
												   * Float.parseFloat("" + prizeArray[1]) - totalAmount) * 100 / totalAmount);
				bean.setYieldRate(PublicMethod.colorText(taxAfterLow + "%",
												yieldColor(taxAfterLow + "%"))
										  + "<br>"
										  + PublicMethod.colorText(
												"至",
												"#999999", "12")
										  + "<br>"
										  + PublicMethod.colorText(
												taxAfterHigh + "%",
												yieldColor(taxAfterHigh + "%")));
				String taxAmountLow = ""
											  + (Integer.parseInt(bean.getLotMulti())
														 * Integer.parseInt(prizeArray[0]) - Integer
														 .parseInt(bean.getLotMulti())
														 * Integer.parseInt(betCountString) * 2);
				String taxAmountHigh = ""
											   + (Integer.parseInt(bean.getLotMulti())
														  * Integer.parseInt(prizeArray[1]) - Integer
														  .parseInt(bean.getLotMulti())
														  * Integer.parseInt(betCountString) * 2);
				bean.setCurrentIssueYield(PublicMethod.colorText(taxAmountLow,
														 yieldColor(taxAmountLow))
												  + "<br>"
												  + PublicMethod.colorText("至",
																   "#999999",
																   "12")
												  + "<br>"
												  + PublicMethod.colorText(taxAmountHigh,
																   yieldColor(taxAmountHigh)));
				String totalTaxAmountLow = ""
												   + (Integer.parseInt(bean.getLotMulti())
															  * Integer.parseInt(prizeArray[0]) - (int) totalAmount);
				String totalTaxAmountHigh = ""
													+ (Integer.parseInt(bean.getLotMulti())
															   * Integer.parseInt(prizeArray[1]) - (int) totalAmount);

				bean.setAccumulatedYield(PublicMethod.colorText(totalTaxAmountLow,
														yieldColor(totalTaxAmountLow))
												 + "<br>"
												 + PublicMethod.colorText(
														 "至",
														 "#999999", "12")
												 + "<br>"
												 + PublicMethod.colorText(totalTaxAmountHigh,
																  yieldColor(totalTaxAmountHigh)));
			} else {
				int taxAfter = (int) ((Float.parseFloat(bean.getLotMulti())
											   * Float.parseFloat("" + prizeArray[0]) - totalAmount) * 100 / totalAmount);
				bean.setYieldRate(PublicMethod.colorText(taxAfter + "%",
												 yieldColor("" + taxAfter)));
				String taxAmount = "" + (Integer.parseInt(bean.getLotMulti())
												 * Integer.parseInt(prizeArray[0]) - Integer
														 .parseInt(bean.getLotMulti())
														 * Integer.parseInt(betCountString) * 2);
				bean.setCurrentIssueYield(PublicMethod.colorText(taxAmount,
														 yieldColor(taxAmount)));
				String totalTaxAmount = "" + (Integer.parseInt(bean.getLotMulti())
													  * Integer.parseInt(prizeArray[0]) - (int) totalAmount);
				bean.setAccumulatedYield(PublicMethod.colorText(totalTaxAmount,
														yieldColor(totalTaxAmount)));
			}
			bean.setBatchCode(bean.getBatchCode());
			bean.setLotMulti(bean.getLotMulti());
			// Unlike buildTrackBeans, the per-period cost is stored as coloured markup here, which
			// is why readers pass it through pickYieldValue.
			bean.setCurrentIssueInput(PublicMethod.colorText(""
															 + Integer.parseInt(bean.getLotMulti())
																	   * Integer.parseInt(betCountString) * 2, "#f2384b"));
			bean.setAccumulatedInput("" + (int) totalAmount);
		}
	}

	private String calcPlan(List<TrackNumberBean> outputList,
			List<CurrentBatchCodeBean> batchCodeList,
			String targetPeriods, String betCount,
			String lotNo, String userProfitRate,
			String userProfitAmount, String lotMultiStr,
			String[] prizeArray) {
		// targetPeriods must parse as a positive integer; it sizes all three arrays and the loops
		// below.
		String[] lotMulitArray = new String[Integer.parseInt(targetPeriods)];
		String[] accumulatedArray = new String[Integer.parseInt(targetPeriods)];
		String[] batchCodeArray = new String[Integer.parseInt(targetPeriods)];
		// Fills index 0 only; each later period builds on the previous period's accumulated cost.
		String message = searchPlan(lotMulitArray, accumulatedArray,
										lotMultiStr, betCount, userProfitRate,
										userProfitAmount);
		if (!TextUtils.isEmpty(message)) {
			showWarning(message);
			return message;
		} else {
			message = "";
			// On the adjust tab lowest-total mode checks an absolute profit; every other case goes
			// through searchPlanByAmount, which in rate mode compares percentages.
			for (int i = 1; i < Integer.parseInt(targetPeriods); i++) {
				if (currentTab == TAB_ADJUST) {
					if (lowestTotalMode) {
						message = searchPlanByRate(lotMultiStr, betCount,
												   accumulatedArray[i - 1], userProfitAmount,
												   prizeArray, lotMulitArray,
												   accumulatedArray, i);
						if (!TextUtils.isEmpty(message)) {
							showWarning(message);
							return message;
						}
					} else {
						profitAmountText = "";
						message = searchPlanByAmount(lotMultiStr, betCount,
													 accumulatedArray[i - 1], userProfitRate,
													 prizeArray, lotMulitArray,
													 accumulatedArray, i);
						if (!TextUtils.isEmpty(message)) {
							showWarning(message);
							return message;
						}
					}
				} else {
					message = searchPlanByAmount(lotMultiStr, betCount,
												 accumulatedArray[i - 1], userProfitRate,
												 prizeArray, lotMulitArray,
												 accumulatedArray, i);
					if (!TextUtils.isEmpty(message)) {
						showWarning(message);
						return message;
					}
				}
			}
			int size = Integer.valueOf(targetPeriods);
			// batchCodeList must hold at least targetPeriods codes, since each index up to size is
			// read.
			if (batchCodeList != null) {
				for (int i = 0; i < size; i++) {
					batchCodeArray[i] = batchCodeList.get(i)
												.getBatchCode();
				}
			}
			buildTrackBeans(outputList, targetPeriods, betCount, prizeArray,
							accumulatedArray, lotMulitArray, batchCodeArray);
		}
		return message;
	}

	private String yieldColor(String yieldStr) {
		// Any value containing a minus sign gets one colour and every other value the other.
		return yieldStr.contains("-") ? "#38a01c" : "#ee314b";
	}

	private void buildTrackBeans(List<TrackNumberBean> outputList,
			String targetPeriods, String betCount,
			String[] prizeArray, String[] accumulatedArray,
			String[] lotMulitArray, String[] batchCodeArray) {
		for (int i = 0; i < Integer.parseInt(targetPeriods); i++) {
			TrackNumberBean bean = new TrackNumberBean();
			if (prizeArray.length == 2) {
				int taxAfterLow = (int) ((Float.parseFloat(lotMulitArray[i])
												  * Float.parseFloat("" + prizeArray[0]) - Float
												  .parseFloat(accumulatedArray[i])) * 100 / Float
											 .parseFloat(accumulatedArray[i]));
				int taxAfterHigh = (int) ((Float.parseFloat(lotMulitArray[i])
												   * Float.parseFloat("" + prizeArray[1]) - Float
												   .parseFloat(accumulatedArray[i])) * 100 / Float
											  .parseFloat(accumulatedArray[i]));
				bean.setYieldRate(PublicMethod.colorText(taxAfterLow + "%",
												yieldColor("" + taxAfterLow))
										  + "<br>"
										  +
										  PublicMethod.colorText(
												"至",
												"#999999", "12")
										  + "<br>"
										  + PublicMethod.colorText(
												taxAfterHigh + "%",
												yieldColor("" + taxAfterHigh)));
				String taxAmountLow = ""
											  + (Integer.parseInt(lotMulitArray[i])
														 * Integer.parseInt(prizeArray[0]) - Integer
														 .parseInt(lotMulitArray[i])
														 * Integer.parseInt(betCount) * 2);
				String taxAmountHigh = ""
											   + (Integer.parseInt(lotMulitArray[i])
														  * Integer.parseInt(prizeArray[1]) - Integer
														  .parseInt(lotMulitArray[i])
														  * Integer.parseInt(betCount) * 2);
				bean.setCurrentIssueYield(PublicMethod.colorText(taxAmountLow,
														 yieldColor("" + taxAmountLow))
												  + "<br>"
												  + PublicMethod.colorText("至", "#999999",
																   "12")
												  + "<br>"
												  + PublicMethod.colorText(taxAmountHigh,
																   yieldColor("" + taxAmountHigh)));
				String totalTaxAmountLow = ""
												   + (Integer.parseInt(lotMulitArray[i])
															  * Integer.parseInt(prizeArray[0]) - Integer
															  .parseInt(accumulatedArray[i]));
				String totalTaxAmountHigh = ""
													+ (Integer.parseInt(lotMulitArray[i])
															   * Integer.parseInt(prizeArray[1]) - Integer
															   .parseInt(accumulatedArray[i]));
				bean.setAccumulatedYield(PublicMethod.colorText(totalTaxAmountLow,
														yieldColor("" + totalTaxAmountLow))
												 + "<br>"
												 + PublicMethod.colorText("至",
																  "#999999", "12")
												 + "<br>"
												 + PublicMethod.colorText(totalTaxAmountHigh,
																  yieldColor("" + totalTaxAmountHigh)));
			} else {
				int taxAfter = (int) ((Float.parseFloat(lotMulitArray[i])
											   * Float.parseFloat("" + prizeArray[0]) - Float
											   .parseFloat(accumulatedArray[i])) * 100 / Float
										  .parseFloat(accumulatedArray[i]));
				bean.setYieldRate(PublicMethod.colorText(taxAfter + "%",
												 yieldColor("" + taxAfter)));
				String taxAmount = ""
										   + (Integer.parseInt(lotMulitArray[i])
													  * Integer.parseInt(prizeArray[0]) - Integer
													  .parseInt(lotMulitArray[i])
													  * Integer.parseInt(betCount) * 2);
				bean.setCurrentIssueYield(PublicMethod.colorText(taxAmount,
														 yieldColor("" + taxAmount)));
				String totalTaxAmount = ""
												+ (Integer.parseInt(lotMulitArray[i])
														   * Integer.parseInt(prizeArray[0]) - Integer
														   .parseInt(accumulatedArray[i]));
				bean.setAccumulatedYield(PublicMethod.colorText(totalTaxAmount,
														yieldColor("" + totalTaxAmount)));
			}
			bean.setBatchCode(batchCodeArray[i]);
			bean.setLotMulti(lotMulitArray[i]);
			bean.setCurrentIssueInput(""
											  + Integer.parseInt(lotMulitArray[i])
														* Integer.parseInt(betCount) * 2);
			bean.setAccumulatedInput("" + accumulatedArray[i]);
			outputList.add(bean);
		}
	}

	private void showWarning(String message) {
		// Marks the error for updateReadjustFlags, replaces the title, shows the message and
		// empties the totals so a failed plan shows no amount.
		hasError = true;
		showUnsatisfiedHint();
		showPopupWithCallback("温馨提示", message, false, "知道了", "取消");
		clearSummary();
	}

	private void clearSummary() {
		betAmountText.setText("");
		betCountText.setText("");
	}

	// 从起始倍数逐步加倍，找出第一期满足盈利条件的倍数
	private String searchPlan(String[] lotMulitArray, String[] accumulatedArray,
			String lotMultiStr, String betCount,
			String userProfitRate, String userProfitAmount) {
		String message = "";
		int prize = 0;
		int prize2 = 0;
		if (prizeArray.length == 2) {
			prize = Integer.valueOf(prizeArray[0]);
			prize2 = Integer.valueOf(prizeArray[1]);
		} else {
			prize2 = prize = Integer.valueOf(prizeArray[0]);
		}
		// Multiples run from the start value up to 99999; every failed step overwrites message,
		// and the first pass returns the limit check.
		for (int i = 0; i < 100000 - Integer.parseInt(lotMultiStr); i++) {
			long accumulatedPrizeLow = (Integer.parseInt(lotMultiStr) + i) * prize;
			long accumulatedPrizeHigh = (Integer.parseInt(lotMultiStr) + i) * prize2;
			long accumulatedTotalAmount = Integer.parseInt(betCount)
												  * 2 * (Integer.parseInt(lotMultiStr) + i);
			if (currentTab == TAB_ADJUST) {
				if (!lowestTotalMode) {
					userProfitAmount = "";
				}
			}
			// Rate mode: unless profitArray[0] is 0 or less the low prize must reach the target
			// rate too, and the high prize always must.
			if (TextUtils.isEmpty(userProfitAmount)) {
				if ((Integer.valueOf(profitArray[0]) <= 0 || (accumulatedPrizeLow
																	  - accumulatedTotalAmount)
																	 * 100 / accumulatedTotalAmount >= Integer
																	 .parseInt(userProfitRate))
							&& (accumulatedPrizeHigh - accumulatedTotalAmount)
									   * 100 / accumulatedTotalAmount >= Integer
									   .parseInt(userProfitRate)) {
					lotMulitArray[0] = ""
											   + (Integer.parseInt(lotMultiStr) + i);
					accumulatedArray[0] = ""
												  + accumulatedTotalAmount;
					return checkPlanLimits(
							accumulatedTotalAmount,
							Integer.parseInt(lotMultiStr),
							Integer.parseInt(betCount)
									* 2
									* (Integer.parseInt(lotMultiStr) + i), i);
				} else {
					planValid = false;
					message = getResources().getString(
							R.string.track_profit_rate_overrun);
				}

			} else {
				// Amount mode: the same low-then-high rule, comparing profit in units against the
				// target amount.
				if ((Integer.valueOf(profitArray[0]) <= 0 || accumulatedPrizeLow
																	 - accumulatedTotalAmount >= Integer
																	 .parseInt(userProfitAmount))
							&& accumulatedPrizeHigh
									   - accumulatedTotalAmount >= Integer
									   .parseInt(userProfitAmount)) {
					lotMulitArray[0] = ""
											   + (Integer.parseInt(lotMultiStr) + i);
					accumulatedArray[0] = ""
												  + accumulatedTotalAmount;
					return checkPlanLimits(
							accumulatedTotalAmount,
							Integer.parseInt(lotMultiStr),
							Integer.parseInt(betCount)
									* 2
									* (Integer.parseInt(lotMultiStr) + i), i);
				} else {
					planValid = false;
					message = getResources().getString(
							R.string.track_profit_overrun);
				}
			}
		}
		return message;
	}

	// 在前一期累计投入的基础上，找出本期满足盈利条件的倍数
	private String searchPlanByAmount(String lotMultiStr, String betCount,
			String userProfitAmount, String flaPlan, String[] prizeArray,
			String[] lotMulitArray, String[] accumulatedArray, int position) {
		// Despite the parameter names, calcPlan passes the previous period's accumulated cost as
		// userProfitAmount and the target rate as flaPlan. Example with 1 bet, prize 5, previous
		// total 20, target 30%: multiple 10 gives total 40 and 25%, multiple 11 gives total 42 and
		// 30%, so 11 is chosen.
		String message = "";
		long lot = Long.parseLong(lotMultiStr);
		long bet = Long.parseLong(betCount);
		// An empty previous total cannot be chained, so the search stops with a message.
		if (TextUtils.isEmpty(userProfitAmount)) {
			planValid = false;
			message = getResources()
					.getString(R.string.track_amount_overrun);
			return message;
		} else {
			long userAmount = Long.parseLong(userProfitAmount);
			// A previous total already above totalLimit fails before any multiple is tried.
			if (userAmount > totalLimit) {
				message = getResources()
						.getString(
								goldLottery ? R.string.gold_track_amount_overrun
										: R.string.track_amount_overrun);
				return message;
			} else {
				long expectProfit;
				// An empty profitAmountText means rate mode with flaPlan as the percent; otherwise
				// profitAmountText itself is the required profit amount.
				if (TextUtils.isEmpty(profitAmountText)) {
					expectProfit = Long.parseLong(flaPlan);
				} else {
					expectProfit = Long.parseLong(profitAmountText);
				}
				int prize = 0;
				int prize2 = 0;
				if (prizeArray.length == 2) {
					prize = Integer.valueOf(prizeArray[0]);
					prize2 = Integer.valueOf(prizeArray[1]);
				} else {
					prize2 = prize = Integer.valueOf(prizeArray[0]);
				}
				if (99999 - lot < 0) {
					message = getResources().getString(
							R.string.track_lotmulti_overrun);
					return message;
				}
				// Cost grows as bets·2·multiple plus the previous total, and the first multiple
				// meeting the target is taken and passed to checkPlanLimits.
				for (int i = 0; i < 100000 - lot; i++) {
					long accumulatedPrizeLow = (lot + i) * prize;
					long accumulatedPrizeHigh = (lot + i) * prize2;
					long accumulatedTotalAmount = bet * 2 * (lot + i)
													+ userAmount;
					if (TextUtils.isEmpty(profitAmountText)) {
						if ((Integer.valueOf(profitArray[0]) <= 0 || (accumulatedPrizeLow
																			  - accumulatedTotalAmount)
																			 * 100 / accumulatedTotalAmount >= expectProfit)
									&& (accumulatedPrizeHigh
												- accumulatedTotalAmount)
											   * 100
											   / accumulatedTotalAmount >= expectProfit) {
							String amountTemp = position == 0 ?
													   userProfitAmount :
													   "" + accumulatedTotalAmount;
							lotMulitArray[position] = ""
															  + (lot + i);
							accumulatedArray[position] = amountTemp;
							return checkPlanLimits(
									accumulatedTotalAmount, lot, (lot + i)
																		 * (bet * 2), i);
						} else {
							message = getResources()
									.getString(R.string.track_profit_rate_overrun);
						}
					} else {
						if ((Integer.valueOf(profitArray[0]) <= 0 || accumulatedPrizeLow
																			 - accumulatedTotalAmount >= expectProfit)
									&& accumulatedPrizeHigh
											   - accumulatedTotalAmount >= expectProfit) {
							String amountTemp = position == 0 ?
													   userProfitAmount :
													   ""
															   + accumulatedTotalAmount;
							lotMulitArray[position] = ""
															  + (lot + i);
							accumulatedArray[position] = amountTemp;
							return checkPlanLimits(
									accumulatedTotalAmount, lot, (lot + i)
																		 * (bet * 2), i);
						} else {
							planValid = false;
							message = getResources().getString(
									R.string.track_profit_overrun);
						}
					}
				}
			}
		}
		return message;
	}

	private String searchPlanByRate(String lotMultiStr, String betCount,
			String userProfitAmount, String flaPlan, String[] prizeArray,
			String[] lotMulitArray, String[] accumulatedArray,
			int position) {
		// calcPlan uses this only in lowest-total mode, passing the previous accumulated cost as
		// userProfitAmount and the custom profit amount as flaPlan; it always compares absolute
		// profit. With 1 bet, prize 5, previous total 20 and a 10-unit target, 3m ≥ 30 first holds
		// at multiple 10.
		String message = "";
		long lot = Long.parseLong(lotMultiStr);
		long bet = Long.parseLong(betCount);
		if (TextUtils.isEmpty(userProfitAmount)) {
			message = getResources()
					.getString(R.string.track_amount_overrun);
			return message;
		} else {
			long userAmount = Long.parseLong(userProfitAmount);
			if (userAmount > totalLimit) {
				planValid = false;
				message = getResources()
						.getString(
								goldLottery ? R.string.gold_track_amount_overrun
										: R.string.track_amount_overrun);
				return message;
			} else {
				long expectProfit = Long.parseLong(flaPlan);
				int prize = 0;
				int prize2 = 0;
				if (prizeArray.length == 2) {
					prize = Integer.valueOf(prizeArray[0]);
					prize2 = Integer.valueOf(prizeArray[1]);
				} else {
					prize = Integer.valueOf(prizeArray[0]);
					prize2 = prize;
				}
				// A starting multiple above 99999 returns the multiple-overrun message without
				// searching.
				if (99999 - lot >= 0) {
					for (int i = 0; i < 100000 - lot; i++) {
						long accumulatedTotalAmount = bet * 2 * (lot + i)
														+ userAmount;
						if ((Integer.valueOf(profitArray[0]) <= 0 || 
								(lot + i) * prize - accumulatedTotalAmount >= expectProfit) &&
								(lot + i) * prize2 - accumulatedTotalAmount >= expectProfit) {
							String amouTemp = position == 0 ? userProfitAmount
									: "" + accumulatedTotalAmount;
							lotMulitArray[position] = ""
											+ (lot + i);
							accumulatedArray[position] = amouTemp;
							return checkPlanLimits(accumulatedTotalAmount, lot,
									(lot + i) * (bet * 2), i);
						} else {
							planValid = false;
							message = getResources().getString(
									R.string.track_profit_overrun);
						}
					}
				} else {
					message = getResources().getString(
							R.string.track_lotmulti_overrun);
				}
			}
		}
		return message;
	}

	/**
	 * Checks, in order, one period's cost against singleLimit, the running total against
	 * totalLimit, and start multiple plus steps against 99999; the first failure clears planValid
	 * and returns its message.
	 */
	private String checkPlanLimits(long accumulatedTotalAmount,
			long lotMultiStr, long lastUsedAmount,
			int i) {
		String message = "";
		if (lastUsedAmount > singleLimit) {
			planValid = false;
			message = getResources()
					.getString(
							goldLottery ? R.string.gold_track_amount1_overrun
									: R.string.track_amount1_overrun);
		} else if (accumulatedTotalAmount > totalLimit) {
			planValid = false;
			message = getResources()
					.getString(
							goldLottery ? R.string.gold_track_amount_overrun
									: R.string.track_amount_overrun);
		} else if (i + lotMultiStr > 99999) {
			planValid = false;
			message = getResources().getString(
					R.string.track_lotmulti_overrun);
		} else {
			message = "";
		}
		return message;
	}

	private void openBetSuccess(ReturnBean rb, String type) {
		// Passes order details and whether more than one period was bought to BetSuccessActivity,
		// then drops the order, finishes, empties the basket and detaches from the services.
		Intent intent = new Intent();
		intent.putExtra("Batchcode", betOrder.getBatchcode());
		intent.putExtra("Lotno", lotNo);
		intent.putExtra("orderId",
				JsonUtils.getValue("id", rb.getResult()));
		intent.putExtra("isTurnZhuiHao", isMultiTrack());
		intent.putExtra("turnDirection", type);
		intent.putExtra("goldLottery", goldLottery);
		intent.putExtra("isMachineSelection", false);
		intent.putExtra("isContinueBuy", continueBuy);
		intent.putExtra("isLotteryMoneyBuy", betOrder.isLotteryMoneyBuy());
		intent.putExtra("orderMessage",
				JsonUtils.getValue("orderMessage", rb.getResult()));
		intent.setClass(context, BetSuccessActivity.class);
		startActivity(intent);
		// Clearing the order stops requestBetIfReady from sending it again before the screen
		// closes.
		betOrder = null;
		setResult(Activity.RESULT_OK);
		finish();
		clearBetCache();
		resetBetState();
	}

	private void clearBetCache() {
		// Empties the shared cart and stores it back so the basket no longer holds the numbers
		// just bought.
		BetCart cart = numberBasket.getBetCart();
		cart.clear();
		numberBasket.setBetCart(cart);
	}

	private boolean isMultiTrack() {
		// A missing list counts as a single-period purchase.
		boolean flag;
		try {
			if (trackDataLists[currentTab].size() > 1) {
				flag = true;
			} else {
				flag = false;
			}
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
		}
		return flag;
	}

	/** 关闭弹窗并注销回调. */
	private void resetBetState() {
		// Runs after a successful bet and again from onDestroy. It also cancels any open draw-code
		// request and blanks a remaining order's info string.
		if (commonPopWindow.isShowing()) {
			commonPopWindow.dismiss();
		}
		if (betOrder != null) {
			betOrder.setInfo("");
		}
		lotteryService.cancelRequest(batchRequestCode);
		lotteryService.detach(this);
		lotteryService.removeListener(this);
		trackNumService.detach(this);
		trackNumService.removeListener(this);
		userCenterService.detach(this);
		userCenterService.removeListener(this);
		qmcActivityManager.removeActivity(this);

	}

	private boolean checkProfitThreshold(String amount, String threshold) {
		boolean flag = false;
		try {
			if (goldLottery) {
				if (Double.valueOf(amount) * 100
						+ Double.valueOf(threshold) >= Double
						.valueOf(accumulatedAmount)) {
					flag = true;
				} else {
					flag = false;
				}
			} else {
				flag = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/** 充值流程. */
	final void openRecharge() {
		Intent i = new Intent(context, RechargeActivity.class);
		i.putExtra("isDirectionPay", true);
		// The amount carries its unit text, for example "12" followed by the currency or gold
		// unit.
		i.putExtra("orderAmount", accumulatedAmount + unitText);
		i.putExtra("goldLottery", goldLottery);
		startActivityForResult(i, 1002);
	}

	/** 金币兑换流程. */
	final void openGoldOrder() {
		// Uses request code 1002, so a successful exchange also closes this screen with RESULT_OK.
		Intent intent = new Intent(context, GoldOrderForCashActivity.class);
		intent.putExtra("orderAmount", accumulatedAmount + unitText);
		intent.putExtra("isTurnZhuiHao", true);
		startActivityForResult(intent, 1002);
	}

	/**
	 * A failed bet is recognised by comparing tag with this.requestTag, which lets
	 * requestBetIfReady submit again.
	 */
	@Override
	public void errorCallBack(String service, String code, String message,
			String tag) {
		// Every error closes the loading dialog, which also re-enables pay on the adjust tab.
		qmcErrorHandler.dismissDialog(progressDialog);
		publicMethod.dismissDialog(progressDialog);
		progressDialog = null;
		if(this.requestTag.equals(tag)){
			publicMethod.dismissDialog(betDialog);
			qmcErrorHandler.dismissDialog(betDialog);
			betDialog = null;
			canBet = true;
		}
		// Error code "1002" is handed to messageHandler with its text; all others go to the shared
		// error handler.
		if("1002".equals(code)){
			Message msg = messageHandler.obtainMessage();
			Bundle data = new Bundle();
			data.putString("message", message);
			data.putString("code", code);
			msg.setData(data);
			msg.what = 4;
			msg.sendToTarget();
		}else{
			qmcErrorHandler.setContext(this);
			qmcErrorHandler.handleError(service, code, message, tag);
		}
	}

	/**
	 * Only replies to batchRequestCode are handled; a null result just closes the dialog,
	 * otherwise the code is stored and its status selects message 1, 2 or 3 for messageHandler.
	 */
	@Override
	public void onBatchCodeLoaded(CurrentBatchCodeBean batchcode, int status,
			String actionCode) {
		try {
			if (batchRequestCode.equals(actionCode)) {
				if (batchcode == null) {
					publicMethod.dismissDialog(progressDialog);
					progressDialog = null;
					return;
				}
				batchCode = batchcode.getBatchCode();
				batchState = status;
				Message msg = messageHandler.obtainMessage();
				if (batchState == -1) {
					msg.what = 1;
				} else if (batchState == 0) {
					msg.what = 2;
				} else {
					msg.what = 3;
				}
				msg.sendToTarget();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBatchCodeResult(CurrentBatchCodeBean batchcode, String actionCode) {

	}

	@Override
	public void onPrizeInfoLoaded(List<PrizeInfoBean> listPrize,
			String actionCode, String requestTag) {

	}

	@Override
	public void onReturnResult(ReturnBean rb, String action) {

	}

	@Override
	public void onStringReturn(String result, ReturnBean rb) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		resetBetState();
	}

	@Override
	public void onBatchCodesReceived(List<CurrentBatchCodeBean> bcList,
			String actionCode, String requestCode) {
		updateHelper.handleResult(bcList, requestCode, "list");
	}

	/**
	 * A reply to the bet tag completes the purchase; a reply to the account tag refreshes the
	 * cached account.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean rb, String action) {
		if(requestTag.equals(action)) {
			openBetSuccess((ReturnBean)rb, "puTongBet");
			publicMethod.dismissDialog(betDialog);
			betDialog = null;
		}else if(userInfoKey.equals(action)) {
			saveUserInfo((ReturnBean)rb);
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> rb, String action) {
		try {
			publicMethod.dismissDialog(progressDialog);
			progressDialog = null;
			// Replies for a tab the user has since left no longer match and are dropped, though
			// the loading dialog is still closed.
			if ((codeListRequestCode + currentTab).equals(action)) {
				fillTrackTab(rb, parseTabIndex(action));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the tab from the tag's trailing digit: "codeListRequestCode2" gives TAB_ADJUST. The
	 * base tag contains no digits, so only the suffix can match.
	 */
	private int parseTabIndex(String action) {
		int tabIndex = 0;
		if (action.contains("0")) {

		} else if (action.contains("1")) {
			tabIndex = TAB_SECOND;
		} else if (action.contains("2")) {
			tabIndex = TAB_ADJUST;
		}
		return tabIndex;
	}

	@Override
	public void errorCode_ERROR(String action) {
		if(requestTag.equals(action)) {
			openRecharge();
		}else if ((codeListRequestCode + currentTab).equals(action)) {
			clearSummary();
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onBetResult(String code, ReturnBean rb, String action) {
		updateHelper.handleResult(rb ,action, "single");
		
	}

	/**
	 * Text without ":" is shown plain; otherwise the part before the colon and the part after it
	 * get different colours and the colon itself neither, so in "05:30" the first two and last two
	 * characters differ.
	 */
	public void showTimeText(String time) {
		int index = time.indexOf(":");
		if (index == -1) {
			timeText.setText(time);
		} else {
			SpannableStringBuilder style = new SpannableStringBuilder(time);
			style.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.jc_xi_data_text)), 0, index, 256);
			style.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.high_lottery_countdown_text_color)), index + 1, time.length(),
					256);
			timeText.setText(style);
		}
	}
}
