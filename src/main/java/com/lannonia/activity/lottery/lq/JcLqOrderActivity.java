/*
 * An order-confirmation screen for a list of selected matches. It reads the play options from the
 * launching intent and shows the team list through a team adapter. A PlaySelector works out the
 * pass types, bet count, amount, odds and bet code from that list. Paying runs through the login
 * check, the bet-count and amount limits and the selection checks, then a pay-password check
 * against the free limit. After that, submitOrder fills the BetAndGiftPojo from NumberBasket and
 * hands it to LotteryService. Responses come back through callbacks keyed by request tag, and a
 * bet response clears the selection, opens the success screen and finishes the activity.
 */
package com.lannonia.activity.lottery.lq;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.gold.GoldOrderForCashActivity;
import com.lannonia.activity.lottery.join.JoinActivity;
import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.activity.usercenter.account.BindPayInfoActivity;
import com.lannonia.activity.usercenter.account.BindPayPwdActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.BalanceDialog;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.PlaySelector;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.LotteryService;
import com.lannonia.controller.service.PersonalInfoService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BaseBean;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.JcLqAddView;
import com.lannonia.model.LotteryBetSitesBean;
import com.lannonia.model.LqTeamsInfo;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;

import adapter.LqSpecialTeamAdapter;
import adapter.LqTeamAdapter;
import listener.AnalysisContextCallback;
import callback.LotteryBatchCallback;
import callback.UserCenterCallback;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.util.cache.RWSharedPreferences;
import ui.BetPickerDialog;
import toast.ToastUtils;

import java.util.Iterator;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Implements the click, error, selection, popup, user-center, analysis and batch callbacks so that
 * one instance can be registered with LotteryService and PersonalInfoService in onCreate and
 * removed again in onDestroy.
 */
public class JcLqOrderActivity extends QmcBaseActivity implements
		View.OnClickListener, ErrorCallback,
		BetSelection.SelectionListener,
		BetPickerDialog.PopupListener,
		UserCenterCallback,
		AnalysisContextCallback,
		LotteryBatchCallback {

	/**
	 * Created in onCreate rather than injected. It computes pass types, bet codes, counts and
	 * amounts from the team list, and resetBetState resets it.
	 */
	PlaySelector playSelector;
	@InjectView(R.id.buy_jc_older_main_layout)
	public RelativeLayout mainLayout;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageView;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectBtn;
	@Inject
	private CommonPopWindow commonPopWindow;
	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;
	@InjectView(R.id.container_all_kind)
	private RelativeLayout allKindContainer;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@Inject
	private HttpCommonInterface httpCommonInterfance;
	@InjectView(R.id.buy_jc_older_info)
	private TextView infoText;
	@InjectView(R.id.buy_jc_older_beishu_edit)
	TextView multipleEdit;
	@Inject
	private JcLqAddView jcLqAddView;
	@InjectView(R.id.buy_jc_older_add_team)
	private LinearLayout addTeamLayout;
	@InjectView(R.id.buy_jc_older_delete_team)
	private LinearLayout deleteTeamLayout;
	
	@Inject
	private LotteryHallConfig lotteryManager;
	@Inject
	private LotteryService lotteryService;
	@InjectView(R.id.buy_jc_older_guoguan)
	private LinearLayout guoguanLayout;

	@Inject
	Context mContext;
	@InjectView(R.id.buy_jc_older_show_guoguan_layout)
	private RelativeLayout showGuoguanLayout;
	@Inject
	private NumberBasket numberBasket;
	@InjectView(R.id.buy_jc_older_play_select_layout)
	private LinearLayout playSelectLayout;
	@InjectView(R.id.buy_jc_older_guoguan_text)
	private TextView guoguanText;
	@Inject
	PublicMethod publicMethod;
	@InjectView(R.id.buy_jc_older_guoguan_icon)
	private ImageView guoguanIcon;
	@Inject
	private QmcActivityManager qmcActivityManager;
	@InjectView(R.id.buy_jc_older_team_listview)
	private ListView teamListView;
	@InjectView(R.id.buy_jc_older_ok_btn)
	private TextView okButton;
	@Inject
	private RWSharedPreferences shellRW;
	@InjectView(R.id.beishuLayout)
	private RelativeLayout multipleLayout;
	@InjectView(R.id.emptyView)
	private View emptyView;
	@Inject
	private UserBean userBean;
	@Inject
	private PersonalInfoService userCenterService;
	@Inject
	UserUtils userUtils;
	@InjectView(R.id.couponLayout)
	private LinearLayout couponLayout;
	@InjectView(R.id.couponMessage)
	private TextView couponMessage;// 红包
	@InjectView(R.id.lotteryBetSites)
	ImageView lotteryBetSitesIcon;
	@InjectView(R.id.buy_jc_older_prize_info)
	private TextView prizeInfoText;
	/**
	 * Shared order object taken from NumberBasket and filled by fillBetParams before every
	 * request. It is set to null after a successful bet, after which submitOrder and
	 * onSiteSelected return at once.
	 */
	BetAndGiftPojo betAndGift;
	ProgressDialog progressDialog;
	BetPickerDialog popupHelper;
	/**
	 * Holds this activity so that bet results and user-info results can both be passed to
	 * handleResult in "single" mode.
	 */
	private PersonalInfoHandler resultHandler = new PersonalInfoHandler(this);
	/** 用户编号 */
	private String userNo = "";
	/** 投注总金额 */
	private long betAmount = 0l;
	// 适配器
	private LqTeamAdapter teamAdapter;
	/**
	 * Taken from jcLqAddView in onCreate and handed to both the adapter and PlaySelector.
	 * clearSelectedTeams and removeSelectedTeams change this list in place.
	 */
	private List<LqTeamsInfo> teamList;
	/**
	 * Set true before the clear-all prompt and false before the keep-bet prompt or on the back
	 * key, recording which question the shared popup was last asked to show.
	 */
	boolean clearingTeams = true;
	/** 是否显示胆 */
	private boolean showDan = true;
	/** 最大过关表示 */
	private int maxTeamFlag = 0;
	/** 子玩法角标 */
	private int playIndex = 0;
	/** 过关view */
	private View guoguanView = null;
	/** 是否单关 */
	private boolean isDanGuan = false;
	private String playLotNo = "";
	/**
	 * Read from the same intent extra as playLotNo. lotNo drives the adapter choice, the title and
	 * the order, while playLotNo goes to PlaySelector.
	 */
	String lotNo;
	/** 应付与余额不足Dialog */
	BalanceDialog balanceDialog = null;
	/** 查询用户信息 */
	private String userInfoRequestTag = "PersonalCenterActivityUserInfo";
	/**
	 * Request tags let errorCode_SUCCESS and errorCallBack tell user-info, normal bet and site-bet
	 * responses apart.
	 */
	String betRequestTag = "JCLQBetInfoRequestCoed";
	/** 智能投注 */
	String betSitesRequestTag = "JCLQBetSitesInfoRequestCoed";
	/** 免密支付金额 */
	private long freeLimit = 600;
	/**
	 * Sent with the order only when fillBetParams runs with isFastBetting true; otherwise an empty
	 * password is set.
	 */
	String encPassword = "";
	private String currencyUnit = "元";
	boolean isProcessing = false;
	boolean isAwaitingResult = false;
	/**
	 * Cleared just before a bet or sites request is sent, so later taps on pay or site selection
	 * return without sending another request.
	 */
	boolean canSubmit = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_lq_older_layout);
		// The order matters here. betAndGift must be read before readIntentExtras sets its flags,
		// teamList before initViews builds the adapter, and readIntentExtras before initViews so
		// that lotNo, isDanGuan and the currency unit are already known. Any exception stops the
		// remaining setup and is only printed.
		try {
			betAndGift = numberBasket.getBetAndGift();

			teamList = jcLqAddView.getList();
			loadUserNo();
			readIntentExtras();
			playSelector = new PlaySelector();
			initViews();
			showCouponState();
			// Registered here and removed in onDestroy; bet and user-info results arrive through
			// the callback methods below.
			lotteryService.addListener(this);
			lotteryService.attach(this);
			userCenterService.addListener(this);
			qmcActivityManager.addActivity(this);
			initLotteryBetSites();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 用户编号
	private void loadUserNo() {
		// Falls back to an empty user number when nothing is stored; fillBetParams reloads it if
		// it is still empty at bet time.
		userNo = shellRW.getString("addInfo", "userno", "");
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// Missing extras fall back to showing dan markers, flag 0, sub-play index 0 and
		// single-match mode.
		showDan = intent.getBooleanExtra("jc_play_is_show_dan", true);
		maxTeamFlag = intent.getIntExtra("jc_play_max_team_flag", 0);
		playIndex = intent.getIntExtra("jc_play_index", 0);
		playLotNo = intent.getStringExtra("jc_play_lotno");
		lotNo = playLotNo;
		isDanGuan = intent.getBooleanExtra("jc_play_is_dan_guan", true);
		boolean isLotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy",
				false);
		betAndGift.setLotteryMoneyBuy(isLotteryMoneyBuy);
		// Gold mode switches the unit used in every amount text and relabels the pay button.
		if (betAndGift.isGoldLottery()) {
			currencyUnit = "金币";
			okButton.setText("金币付款");
		} else {
			currencyUnit = "元";
		}
	}

	// 红包
	private void showCouponState() {
		// An empty coupon message hides the coupon row. Otherwise the row shows the message and
		// the top button is hidden.
		if (TextUtils.isEmpty(betAndGift.getCouponMessage())) {
			couponLayout.setVisibility(View.GONE);
		} else {
			topSelectBtn.setVisibility(View.GONE);
			couponLayout.setVisibility(View.VISIBLE);
			couponMessage.setText(betAndGift.getCouponMessage());
		}
	}

	private void initViews() {
		initTopBar();
		initAdapter();
		initPassTypeText();
		initPlaySelector();
	}

	private void initTopBar() {
		topImageView.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		allKindContainer.setVisibility(View.GONE);
		// The title is the lottery name looked up for lotNo and the gold flag, followed by a fixed
		// suffix.
		topCenterTitle.setText(lotteryManager.getLotteryName(lotNo, betAndGift.isGoldLottery()) + "投注");
		if (betAndGift.isLotteryMoneyBuy()) {
			topSelectBtn.setVisibility(View.GONE);
			okButton.setText("活动付款");
		} else {
			if (betAndGift.isGoldLottery()) {// 金币彩种付款模式
				topSelectBtn.setVisibility(View.GONE);
			} else {
				topSelectBtn.setVisibility(View.GONE);
			}
		}
		// The text and click listener are set whatever the visibility chosen above, so the handler
		// in onClick stays wired.
		topSelectBtn.setText(R.string.digital_lottery_hemai);
		topSelectBtn.setOnClickListener(this);
		backFinishButton.setOnClickListener(this);
		addTeamLayout.setOnClickListener(this);
		deleteTeamLayout.setOnClickListener(this);
		okButton.setOnClickListener(this);
		showGuoguanLayout.setOnClickListener(this);
		multipleLayout.setOnClickListener(this);
		emptyView.setOnClickListener(this);
		initMultipleInput();
	}

	private void initAdapter() {
		// Lottery number "3005" gets the special adapter and every other number gets the plain
		// one. Both receive the same single-match and dan flags.
		if ("3005".equals(lotNo)) {
			teamAdapter = new LqSpecialTeamAdapter(mContext, lotNo, isDanGuan, showDan);
		} else {
			teamAdapter = new LqTeamAdapter(mContext, lotNo, isDanGuan, showDan);
		}
		teamAdapter.setTeams(teamList);
		teamListView.setAdapter(teamAdapter);
	}

	private void initPlaySelector() {
		playSelector.setCurrencyUnit(currencyUnit);
		// Hands PlaySelector the list, the adapter and the text views it writes bet info, prize
		// info and the multiple into.
		playSelector.init(JcLqOrderActivity.this, teamList, maxTeamFlag, playLotNo, true, teamAdapter, infoText, prizeInfoText, multipleEdit, isDanGuan);
		// In multi-match mode the pass-type view is built up front; toggleGuoguanPanel rebuilds it
		// lazily after resetBetState sets it to null.
		if (!isDanGuan) {
			guoguanView = playSelector.getPassTypeView();
		}
	}

	private void initPassTypeText() {
		String guoguanText = "";
		if (isDanGuan) {
			guoguanText = "仅支持单关";
			guoguanIcon.setVisibility(View.GONE);
			showGuoguanLayout.setClickable(false);
		} else {
			guoguanText = getString(playSelector
					.getPassTypeNameRes(maxTeamFlag));
		}
		// Only the part after the label is coloured. The prefix "过关方式:" plus two spaces is 7
		// characters, so a 3-character pass type is coloured from index 7 to 10.
		setColoredText(this.guoguanText,
				"过关方式:  ".length(),
				"过关方式:  ".length() + guoguanText.length(),
				"过关方式:  " + guoguanText,
				getResources().getColor(
						R.color.common_item_text_red_color));
	}

	// 初始化倍数
	private void initMultipleInput() {
		// The starting multiple is 10 in gold mode and 1 otherwise, and that starting value is
		// passed to the click listener that edits it.
		if (betAndGift.isGoldLottery()) {
			multipleEdit.setText("10");
		} else {
			multipleEdit.setText("1");
		}
		String multiples = multipleEdit.getText().toString();
		multipleEdit.setOnClickListener(new MultipleClickListener(
				JcLqOrderActivity.this, multiples));
	}

	private void handleBackPressed() {
		try {
			// With teams present and the adapter asking to keep the bet, the keep-bet popup is
			// toggled. Otherwise teamList is emptied by clearSelectedTeams before being written
			// back, so the stored bet list becomes empty, and then the screen finishes.
			if (teamAdapter != null && teamAdapter.getTeamCount() > 0
					&& teamAdapter.shouldAskKeepBet()) {
				// Covers three popup states: never created, currently showing (hide it), and
				// created but hidden (show it again).
				if (commonPopWindow.getPopupWindow() == null) {// 对话框从来没有展示过
					showKeepBetDialog();
				} else if (commonPopWindow.getPopupWindow().isShowing()) {// 对话框正展示着
					commonPopWindow.dismiss();
				} else {// 对话框展示过，但已经隐藏了
					showKeepBetDialog();
				}
			} else {
				clearSelectedTeams();
				resetBetState();
				if (teamList != null) {
					jcLqAddView
							.setBetList(PublicMethod
									.toBetList(teamList));
				}
				JcLqOrderActivity.this.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showKeepBetDialog() {
		// Marks this prompt as the keep-bet question rather than the clear-all one before the
		// shared popup is shown.
		clearingTeams = false;
		showPopupConfirm(JcLqOrderActivity.this.getResources().getString(
				R.string.toast_touzhu_title), "是否保留当前投注?");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backFinishBtn:// 返回键
			PublicMethod.handleViewClick(view);
			handleBackPressed();
			break;
		case R.id.topSelectBtn:// 合买
			// fillBetParams runs first only to refresh betAmount. A total below 8 or above 200000
			// (2000000 in gold mode) is refused before the join screen opens with request code
			// 1000.
			fillBetParams(false);
			if (betAmount < 8) {
				ToastUtils.show(JcLqOrderActivity.this,
						R.string.join_min_amount);
				return;
			}

			if (betAmount > (betAndGift.isGoldLottery() ? 2000000 : 200000)) {
				ToastUtils.show(JcLqOrderActivity.this,
						betAndGift.isGoldLottery() ? R.string.gold_max_amount : R.string.join_max_amount);
				return;
			}
			Intent intentJoin = new Intent(mContext,
					JoinActivity.class);
			startActivityForResult(intentJoin, 1000);
			break;
		case R.id.buy_jc_older_ok_btn:// 付款
			PublicMethod.handleViewClick(view);
			
			// Not logged in means the login screen opens with request code 1001, and
			// onActivityResult then reloads the user number and queries the account.
			if (!userUtils.isLogin()) {// 未登录
				userUtils
						.toLogin(mContext, 1001);
				return;
			} else {
				// The limit comes from preferences with a default of 1000, and activity-money
				// purchases skip it. For example, 1200 bets against the default limit shows the
				// toast and stops.
				int jcLqBetNumLimit = shellRW.getInt("addInfo",
						"jclqBetNumLimit", 1000);
				if (playSelector.getBetCount() > jcLqBetNumLimit
						&& !betAndGift.isLotteryMoneyBuy()) {
					ToastUtils.show(JcLqOrderActivity.this,
							"为确保出票成功，单笔注数需≤" + jcLqBetNumLimit + "注");
					return;
				}
				
				if (playSelector.getTotalAmount() > (betAndGift
						.isGoldLottery() ? 2000000 : 200000)) {
					ToastUtils.show(JcLqOrderActivity.this,
							betAndGift.isGoldLottery() ? R.string.gold_max_amount : R.string.join_max_amount);
					return;
				}
				// Nothing happens when no team is selected. With a selection, a non-empty bet code
				// and at least one selected team, the pre-bet checks run; otherwise a hint chosen
				// from the mode and the counts is shown.
				boolean isSelected = teamAdapter.hasSelection();
				if (isSelected) {
					if (isSelected && hasPassTypeSelected()
							&& teamAdapter.getSelectedTeamCount() != 0) {// 进行过滤验证
						checkBeforeBet();
					} else if (isDanGuan) {
						ToastUtils.show(JcLqOrderActivity.this,
								"请选择比赛！");
					} else if (teamAdapter.getSelectedTeamCount() > 1
							&& teamAdapter.getSelectedMatchCount() > 1) {
						// With more than one team and match but no pass type chosen yet, the panel
						// is opened so the user can pick one.
						if (isSelected
								&& "".equals(playSelector
										.getSelectedPassType())) {
							toggleGuoguanPanel();
						}
						ToastUtils.show(JcLqOrderActivity.this,
								"请选择过关方式！");
					} else {
						ToastUtils.show(JcLqOrderActivity.this,
								"至少选择两场比赛！");
					}
				}
			}
			break;
		case R.id.buy_jc_older_add_team:// 继续投注
			// Keeps only the selected teams with their dan flags cleared, writes them back as the
			// bet list and returns to the previous screen.
			removeSelectedTeams();
			JcLqOrderActivity.this.finish();
			break;
		case R.id.buy_jc_older_delete_team:// 清空投注
			// With no teams there is nothing to clear, so no prompt is shown.
			if (teamAdapter.getTeamCount() > 0) {
				clearingTeams = true;
				showPopupConfirm(
						getResources().getString(R.string.toast_touzhu_title),
						getResources().getString(R.string.buy_alert_clean));
			}
			break;
		case R.id.buy_jc_older_show_guoguan_layout:// 显示过关view
		// Both the header row and the dimmed empty view toggle the panel, and only in multi-match
		// mode.
		case R.id.emptyView:
			if (!isDanGuan) {
				toggleGuoguanPanel();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first closes an open bet picker. Otherwise it goes through the same back
		// handling as the back button; every other key keeps the default behaviour.
		boolean b = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (popupHelper != null && popupHelper.isShowing()) {
				popupHelper.dismiss();
			} else {
				clearingTeams = false;
				handleBackPressed();
			}
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	// 底部弹出询问是否保留当前投注Pop
	private void showPopupConfirm(String title, String content) {
		// The popup is shown before its buttons and listener are set, and ConfirmClickListener is
		// given this activity.
		commonPopWindow.setCancelable(true);
		commonPopWindow.setContent(title, content);
		commonPopWindow
				.show(mainLayout);
		commonPopWindow.setConfirmText("是");
		commonPopWindow.setCancelText("否");
		commonPopWindow.setOnButtonClickListener(new ConfirmClickListener(JcLqOrderActivity.this));
	}

	/**
	 * Each team's selected state is cleared before the list itself is emptied, and the adapter is
	 * then told to redraw.
	 */
	final void clearSelectedTeams() {
		try {
			if (teamList != null) {
				for (LqTeamsInfo team : teamList) {
					team.clearSelectedState();
				}
				teamList.clear();
			}
			if (teamAdapter != null) {
				teamAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void removeSelectedTeams() {
		try {
			clearDanFlags();
			// Removing the adapter's unselected teams leaves only the selected ones in teamList.
			teamList.removeAll(teamAdapter.getUnselectedTeams());
			jcLqAddView.setBetList(PublicMethod
					.toBetList(teamList));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void clearDanFlags() {
		try {
			for (LqTeamsInfo team : teamList) {
				team.setDan(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void toggleGuoguanPanel() {// 切换过关方式界面：显示隐藏
		try {
			// When opening, the pass-type view is added only if the layout is empty and is built
			// only if none is cached. For "3005" the special-play visibility is set before the
			// view is built.
			if (guoguanLayout.getVisibility() == View.GONE) {// 将显示
				if (guoguanLayout.getChildCount() == 0) {
					if (guoguanView == null) {
						if ("3005".equals(lotNo)) {
							playSelector.setSpecialPlayVisibility(getGuoguanVisibility());
						}
						guoguanView = playSelector.getPassTypeView();
					}
					guoguanLayout.addView(guoguanView);
				}
				guoguanLayout.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.VISIBLE);
				guoguanIcon
						.setImageResource(R.drawable.add_card_pull);
				RelativeLayout.LayoutParams parambottom = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				parambottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				playSelectLayout.setLayoutParams(parambottom);
				// While the panel is open, the label reads "收起" instead of the pass type.
				guoguanText.setText("收起");
			} else {
				emptyView.setVisibility(View.GONE);
				guoguanLayout.setVisibility(View.GONE);
				guoguanIcon
						.setImageResource(R.drawable.add_card_pull);
				// On closing, the label shows the chosen pass type, or the must-select hint when
				// none is chosen.
				String pstype = playSelector.getSelectedPassType();
				if (!TextUtils.isEmpty(pstype)) {
					showPassTypeText(pstype);
				} else {
					showMustSelectHint();
				}
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				playSelectLayout.setLayoutParams(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showPassTypeText(String pstype) {
		try {
			// A pass-type string longer than 8 characters is shown alone and fully red. A shorter
			// one gets the label prefix, with only the pass type coloured.
			if (pstype.length() > 8) {
				setColoredText(this.guoguanText, 0, pstype.length(),
						pstype,
						getResources().getColor(R.color.red));
			} else {
				setColoredText(this.guoguanText,
						"过关方式:  ".length(),
						"过关方式:  ".length() + pstype.length(),
						"过关方式:  " + pstype,
						getResources().getColor(R.color.red));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns INVISIBLE when any team has a selected state key from 6 to 17 inclusive, and GONE
	 * otherwise.
	 */
	public int getGuoguanVisibility() { // 根据选中状况设定玩法展示与否
		return hasSelectedStateInRange(6, 17) ? View.INVISIBLE
				: View.GONE;
	}

	/**
	 * Every team's selected-state keys are scanned. The inner break only ends that team's loop,
	 * but once found the result stays true, and an exception returns whatever was found so far.
	 */
	private boolean hasSelectedStateInRange(int start, int end) {// 是否有在指定范围的选中状态
		boolean b = false;
		try {
			Iterator<LqTeamsInfo> iterator = teamList.iterator();
			while (iterator.hasNext()) {
				for (Integer state : iterator.next().selectedStateMap.keySet()) {
					if (state.intValue() >= start && state.intValue() <= end) {
						b = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	public void setColoredText(TextView textview, 
					int fromIndex, int toIndex, String totalString,int color) {
		// The span covers fromIndex up to but not including toIndex, so both must lie within
		// totalString or setSpan throws.
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(totalString);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(
				color);
		builder.setSpan(colorSpan,
				fromIndex, toIndex, Spanned.SPAN_COMPOSING);
		textview.setText(builder,
				TextView.BufferType.EDITABLE);
	}

	// 必选的情况
	private void showMustSelectHint() {
		// The hint replaces the label only while no combined bet code exists; otherwise the label
		// is left as it is.
		if ("".equals(playSelector.getBetCode())) {
			setColoredText(
					this.guoguanText,
					"过关方式:  ".length(),
					"过关方式:  ".length() + "必选".length(),
					"过关方式:  " + "必选",
					getResources().getColor(R.color.red));
		}
	}

	/**
	 * 确定清空投注
	 */
	@Override
	public void onClearConfirmed() {
		// The adapter clears its selections with the flag from shouldClearDan, then the selector
		// and pass-type panel are reset.
		if (teamAdapter != null) {
			teamAdapter.clearSelections(shouldClearDan());
			teamAdapter.notifyDataSetChanged();
		}
		resetBetState();
	}

	/**
	 * 清空胆标记
	 */
	private boolean shouldClearDan() {
		boolean b = true;
		// In single-match mode or for "3005", the dan flags are cleared here directly and the
		// adapter gets false; otherwise it gets true.
		if (isDanGuan || "3005".equals(lotNo)) {
			clearDanFlags();
			b = false;
		}
		return b;
	}

	/**
	 * 投注状态：恢复默认
	 */
	final void resetBetState() {
		try {
			// Removing the pass-type view and nulling guoguanView forces toggleGuoguanPanel to
			// build a fresh one from the reset selector.
			playSelector.reset();
			if (!isDanGuan) {
				resetPassTypeText();
			}
			guoguanLayout.removeAllViews();
			guoguanView = null;
			guoguanLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void resetPassTypeText() {
		guoguanText
		.setText(createGuoguanDefaultText());
	}

	/**
	 * 过关方式：显示（必选）
	 */
	private SpannableString createGuoguanDefaultText() {
		// "过关方式:" is 5 characters and "(必选)" is 4, so the red span runs from 5 to 9.
		String mustSelectText = "过关方式:" + "(必选)";
		SpannableString spanString = new SpannableString(mustSelectText);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources()
				.getColor(R.color.red));
		spanString.setSpan(colorSpan, "过关方式:".length(),
				mustSelectText.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanString;
	}

	/**
	 * 过关方式：已选
	 */
	private boolean hasPassTypeSelected() {
		// Single-match mode checks the single bet code, and other modes check the combined bet
		// code; an empty code means no pass type is selected.
		return isDanGuan ? !"".equals(playSelector
				.getSingleBetCode()) : !"".equals(playSelector
						.getBetCode());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled. Code 1000 (join, gold order or recharge) clears and finishes,
		// code 1001 (login) reloads the user and queries the account, and any other code only
		// reloads the user number.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1000) {
				clearSelectedTeams();
				resetBetState();
				JcLqOrderActivity.this.finish();
			} else if (requestCode == 1001) {// 登录回来再请求用户信息
				loadUserNo();
				queryUserInfo(userNo);
			} else {
				loadUserNo();
			}
		}
	}

	/**
	 * 免密支付 金币福币模式设置
	 */
	private void loadFreeSetting() {
		try {
			// Gold mode reads a default of "5000", and other modes read "50". A value that is not
			// a number throws, is caught, and leaves freeLimit at its previous value, which starts
			// at 600.
			if (betAndGift.isGoldLottery()) {
				String goldFreeLimit = shellRW.getString("freeSecret",
						"currentGoldFreeSetting", "5000");
				if (goldFreeLimit != null) {
					freeLimit = Long.valueOf(goldFreeLimit);
				}
			} else {
				String freeLimitNew = shellRW.getString("freeSecret",
						"currentFreeSetting", "50");
				if (freeLimitNew != null) {
					freeLimit = Long.valueOf(freeLimitNew);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 在投注前进行验证
	 */
	private void checkBeforeBet() {
		// The free limit is loaded first so the comparisons use it. For example, 3 bets at
		// multiple 10 give 60: with a free limit of 50 and no pay password ("1"), the bind prompt
		// shows. With a pay password, 60 is not below 50, so the balance dialog opens instead of
		// submitting.
		try {
			loadFreeSetting();
			userNo = shellRW.getString("addInfo", "userno", "");
			String hasPayPwd = shellRW.getString("addInfo",
					"hasPayPwd", "");
			if (!userUtils.isLogin()) {// 未登录
				Intent loginIntent = new Intent(JcLqOrderActivity.this,
						UserLoginActivity.class);
				startActivityForResult(loginIntent, 1001);
			} else if (!"1".equals(hasPayPwd)
					&& calcRequiredBalance() >= freeLimit) {
				showAlertDialog("提示", "为保证您账户的安全性，请先绑定支付密码。");
			} else if (isBalanceEnough()) {
				submitOrder(false);
			} else {
				showBalanceDialog();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提交订单并获取返回结果
	 */
	void submitOrder(boolean isFastBetting) {
		// Returns early once a request is in flight or after a successful bet has set betAndGift
		// to null.
		if (!canSubmit) {
			return;
		}
		if (betAndGift == null) {
			return;
		}
		progressDialog = publicMethod.showProgressDialog(mContext);
		canSubmit = false;
		fillBetParams(isFastBetting);
		lotteryService.bet(betAndGift,
				betAndGift.isGoldLottery(), betRequestTag);
	}

	private void fillBetParams(boolean isFastBetting) {// 填充投注参数
		// Amounts are multiplied by 100 before being sent. For example, a total of 40 is sent as
		// "4000", and 20 bets give a one-multiple amount of 20 × 200 = "4000".
		if (TextUtils.isEmpty(userNo)) {
			loadUserNo();
		}
		betAndGift.setGolgChargeAmt("0");
		betAndGift.setUserno(userNo);
		betAndGift.setLotno(lotNo);
		betAndGift.setBettype("bet");
		betAndGift.setLotmulti(getMultiple() + "");
		betAndGift.setPredictMoney(playSelector.getPredictMoney());
		if (isDanGuan) {
			betAndGift.setBet_code(playSelector.getSingleBetCode());
			betAndGift.setBetOdds(playSelector.getSingleBetOdds());
		} else {
			betAndGift.setBet_code(playSelector.getBetCode());
			betAndGift.setBetOdds(playSelector.getBetOdds());
		}
		betAmount = playSelector.getTotalAmount();
		betAndGift.setAmount((betAmount * 100L) + "");
		betAndGift.setIsSellWays("1");
		betAndGift.setBatchnum("1");
		betAndGift.setOneBeiMoney((playSelector.getBetCount() * 200L)	+ "");
		betAndGift.setPredictMoney(playSelector.getPredictMoney());
		if (isFastBetting) {
			betAndGift.setEncPassword(encPassword);
		} else {
			betAndGift.setEncPassword("");
		}
	}

	/** 倍数 */
	private int getMultiple() {
		// Non-digits are filtered out before parsing. An empty or unparsable value is caught and
		// gives 0, which makes calcRequiredBalance 0.
		int result = 0;
		try {
			result = Integer.valueOf(PublicMethod
					.filterNumber(multipleEdit.getText().toString().trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/** 应付金额 */
	private long calcRequiredBalance() {
		long result = 0l;
		try {
			// Count × multiple × 2; for example, 5 bets at multiple 3 give 30.
			result = playSelector.getBetCount() * (getMultiple()) * 2l;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/** 应付金额是否低于免密额度 */
	private boolean isBalanceEnough() {
		// True only when the required amount is strictly below the free limit, so an amount equal
		// to the limit goes to the balance dialog.
		return calcRequiredBalance() < freeLimit;
	}

	// 底部弹出询问是否前往绑定Pop
	private void showAlertDialog(String title, String info) {
		// Unlike the confirm popup, this one shows a cancel button, and BindPayListener handles
		// both buttons.
		commonPopWindow.setCancelable(true);
		commonPopWindow.setShowCancel(true);
		commonPopWindow.setContent(title, info);
		commonPopWindow.show(mainLayout);
		commonPopWindow.setOnButtonClickListener(new BindPayListener(
				JcLqOrderActivity.this));
	}

	final void openBindPayActivity() {
		// A user with a safety question set goes straight to pay-password binding with the
		// "betBindPayPassword" flag; otherwise the pay-info screen opens.
		if (!TextUtils.isEmpty(userUtils.getUserBean()
				.getUserAccountBean().getSafeQuestion())) {
			Intent intent = new Intent(this, BindPayPwdActivity.class);
			intent.putExtra("initFlag", "betBindPayPassword");
			startActivity(intent);
		} else {
			startActivity(new Intent(mContext, BindPayInfoActivity.class));
		}
	}

	/** 应付与余额不足提示 */
	private void showBalanceDialog() {
		try {
			// The gold or cash balance is shown with the currency unit, or "--" plus the unit when
			// it is empty, next to the required amount.
			String balance = "";
			if (betAndGift.isGoldLottery()) {
				balance = userBean.getUserAccountBean()
						.getGoldBalance();
			} else {
				balance = userBean.getUserAccountBean().getBalance();
			}
			balanceDialog = new BalanceDialog(mContext);
			balanceDialog.setBalanceLabel(betAndGift.isGoldLottery() ? "金币余额："
					: "账户余额：");
			balanceDialog.show();
			balanceDialog.setPayInfo(calcRequiredBalance()
					+ currencyUnit, "", TextUtils.isEmpty(balance) ? "--"
							+ currencyUnit : balance
							+ currencyUnit, "");
			balanceDialog.setExtraVisibility(View.GONE);
			balanceDialog
			.setOnConfirmListener(new BalanceConfirmListener(
					JcLqOrderActivity.this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void queryUserInfo(String user) {
		// The tag routes the response to updateUserAccount in errorCode_SUCCESS.
		userCenterService.loadPersonalInfo(user,
				userInfoRequestTag);
	}

	private void updateUserAccount(ReturnBean returnBean) {
		// Replaces the injected userBean with the stored one, attaches the parsed account and
		// saves it. Nothing happens when no user is stored.
		userBean = userUtils.getUserBean();
		if (userBean != null) {
			UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(),
					UserAccountBean.class);
			userBean.setUserAccountBean(userAccountBean);
			userUtils.saveUserBean(userBean);
		}
	}


	/**
	 * 跳转投注结果界面
	 */
	private void startBetSuccess(ReturnBean rb) {
		// The order id and message come from the result JSON, and the gold and activity-money
		// flags are carried over to the success screen.
		Intent intent = new Intent(mContext, BetSuccessActivity.class);
		intent.putExtra("Lotno", lotNo);
		intent.putExtra("orderId", JsonUtils.getValue("id", rb.getResult()));
		intent.putExtra("orderMessage", JsonUtils.getValue("orderMessage",
					rb.getResult()));
		intent.putExtra("turnDirection", "puTongBet");
		intent.putExtra("goldLottery", betAndGift.isGoldLottery());
		intent.putExtra("isLotteryMoneyBuy", betAndGift.isLotteryMoneyBuy());
		intent.setClass(mContext, BetSuccessActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The account is queried again on every resume while logged in, so balances shown in the
		// dialogs stay current.
		if (userUtils.isLogin()) {
			queryUserInfo(userNo);
		}
	}

	@Override
	protected void onDestroy() {
		// Undoes the registrations made in onCreate and releases the lottery service.
		super.onDestroy();
		lotteryService.removeListener(this);
		lotteryService.detach(this);
		lotteryService.release();
		userCenterService
				.removeListener(this);
		qmcActivityManager.removeActivity(this);
	}

	/**
	 * The batch, prize, string and return callbacks have empty bodies on this screen.
	 */
	@Override
	public void onBatchCodeLoaded(CurrentBatchCodeBean currentBatchCodeBean,int count, String lotNo) {
	}

	@Override
	public void onBatchCodeResult(CurrentBatchCodeBean currentBatchCodeBean,String flag) {
	}

	@Override
	public void onPrizeInfoLoaded(List<PrizeInfoBean> prizeInfo,String flag,String lotNo) {
	}

	@Override
	public void onStringReturn(String userNo, ReturnBean returnBean) {
	}

	@Override
	public void onBetResult(String flag, ReturnBean returnBean,String lotNo) {
		// Bet results go to the same handler as user-info results, in "single" mode.
		resultHandler
				.handleResult(returnBean, lotNo, "single");
	}

	@Override
	public void onReturnResult(ReturnBean returnBean, String flag) {
	}

	/**
	 * 查询用户信息成功 && 单式投注成功
	 */
	@Override
	public void updatePersonalInfo(ReturnBean returnBean, String lotNo) {
		resultHandler
				.handleResult(returnBean, lotNo, "single");
	}

	// 请求数据失败&投注失败
	@Override
	public void errorCallBack(String service,
			String code,String message, String tag) {
		// Errors may arrive off the main thread, so they are posted to the UI thread along with
		// the tag and code.
		runOnUiThread(new ErrorRunnable(JcLqOrderActivity.this,
				tag, code,
				message, message));
	}

	/**
	 * 金币支付是否足够
	 */
	final boolean isGoldEnough(String goldChargeAmt,String goldBalance) {
		boolean isOk = false;
		try {
			// The charge is multiplied by 100 before being added to the balance. For example, a
			// charge of "1.5" and a balance of "50" give 150 + 50 = 200, which covers a betAmount
			// of 200. Outside gold mode, or on a parse failure, the result is false.
			if (betAndGift.isGoldLottery()&& (Double.valueOf(goldChargeAmt) * 100	+ Double.valueOf(goldBalance) >= Double.valueOf(betAmount))) {
				isOk = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOk;
	}

	/**
	 * 充值购买金金币
	 */
	final void openGoldCashOrder() {
		Intent intentGold = new Intent(JcLqOrderActivity.this,
				GoldOrderForCashActivity.class);
		// betAmount here is the value last set by fillBetParams, shown with the currency unit.
		intentGold.putExtra("orderAmount", betAmount + currencyUnit);
		intentGold.putExtra("isTurnZhuiHao", false);
		startActivityForResult(intentGold, 1000);
	}

	/**
	 * 跳转充值
	 */
	final void goRecharge(String luck) {
		Intent intentRecharge = new Intent(JcLqOrderActivity.this,
				RechargeActivity.class);
		if (publicMethod.hasCoupon(betAndGift)) {
			// With a coupon, betAmount itself is reduced by the coupon value before being shown.
			// For example, 100 with a 20 coupon passes "80元" and lowers the field for later use.
			betAmount -= (long) betAndGift.getArgument();
			intentRecharge.putExtra("couponAmount", betAndGift.getArgument() + currencyUnit);
		}
		intentRecharge.putExtra("orderAmount", betAmount + currencyUnit);
		intentRecharge.putExtra("isDirectionPay", true);
		intentRecharge.putExtra("turnDirection", "puTongBet");
		intentRecharge.putExtra("goldLottery", betAndGift.isGoldLottery());
		startActivityForResult(intentRecharge, 1000);
		ToastUtils.show(JcLqOrderActivity.this,
				luck);
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> bases, String operate) {
	}

	@Override// 处理用户信息与投注结果
	public void errorCode_SUCCESS(BaseBean baseBean, String operate) {
		// Responses are routed by request tag: the user-info tag updates the stored account, and
		// the bet tags end the order flow.
		if (userInfoRequestTag.equals(operate)) {
			// Casts without checking, so a user-info response must be a ReturnBean.
			updateUserAccount((ReturnBean) baseBean);
		} else if (betRequestTag.equals(operate)
				|| betSitesRequestTag.equals(operate)) {
			if (baseBean instanceof ReturnBean) {
				ReturnBean rb = (ReturnBean) baseBean;
				// The selection is cleared and the success screen started before betAndGift is
				// dropped and the activity finishes.
				clearSelectedTeams();
				resetBetState();
				startBetSuccess(rb);
				betAndGift = null;
				finish();
			}
			// The progress dialog is dismissed for every bet response on these tags, even when the
			// bean is not a ReturnBean.
			publicMethod.dismissDialog(progressDialog);
			progressDialog = null;
		}
	}

	@Override
	public void errorCode_ERROR(String operate) {
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override// 智能投注 金额分配后开始投注
	public void onSiteSelected(String xmilouAll) {
		try {
			// Mirrors submitOrder but sends the site allocation string through betWithSites, and
			// it is always sent without the password.
			if (canSubmit) {
				if (betAndGift == null) {
					return;
				}
				progressDialog = publicMethod.showProgressDialog(mContext);
				canSubmit = false;
				fillBetParams(false);
				lotteryService.betWithSites(betAndGift, xmilouAll,
								betSitesRequestTag);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initLotteryBetSites() {
		try {
			// The icon is shown only when the feature flag is on, the user is logged in, this is
			// not an activity-money purchase and the stored site list parses to a non-empty list.
			// The click listener is attached whenever the stored string is non-empty.
			if (AppConstants.betSitesEnabled && userUtils.isLogin() && !betAndGift.isLotteryMoneyBuy()) {
				SharedPreferences locationFile = shellRW.getPreferences("lotterybetsites");
				String result = locationFile.getString("lotterybetsiteslist", "");
				if (!TextUtils.isEmpty(result)) {
					List<LotteryBetSitesBean> lotteryBetSitesList = JsonUtils.parseArray(result,LotteryBetSitesBean.class);
					if (userUtils.isLogin() && lotteryBetSitesList != null && lotteryBetSitesList.size() > 0) {
						lotteryBetSitesIcon.setVisibility(View.VISIBLE);
					}
					lotteryBetSitesIcon.setOnClickListener(new Pl5CheckedChangeListener(
							JcLqOrderActivity.this, lotteryBetSitesList));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
