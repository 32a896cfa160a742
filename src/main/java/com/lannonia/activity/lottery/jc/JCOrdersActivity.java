/*
 * Shows and submits the football betting order built on the previous screen. loadBetData takes the
 * pending order from numberBasket and the chosen matches from mJCAddViewMiss, then builds one list
 * adapter for the play index passed in the intent and a JcGuoguanPanel. That panel supplies the
 * bet count, amounts, prize text and selection strings used everywhere else. A submit runs checks
 * on login, bet count, maximum amount, dan rules, selection and pay password, then either bets at
 * once or shows a balance dialog first. Results come back through errorCode_SUCCESS and are
 * matched by request tag, and a success opens BetSuccessActivity and finishes this screen.
 */
package com.lannonia.activity.lottery.jc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.gold.GoldOrderForCashActivity;
import com.lannonia.activity.lottery.jc.zq.PrizeOptimizationActivity;
import com.lannonia.activity.lottery.join.JoinActivity;
import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.activity.usercenter.account.BindPayInfoActivity;
import com.lannonia.activity.usercenter.account.BindPayPwdActivity;
import com.lannonia.adapter.GoalCountAdapter;
import com.lannonia.adapter.HalfFullOrderAdapter;
import com.lannonia.adapter.HandicapWinLoseAdapter;
import com.lannonia.adapter.JcAgainstAdapter;
import com.lannonia.adapter.MixedBetAdapter;
import com.lannonia.adapter.ScoreOrderAdapter;
import com.lannonia.adapter.WinDrawLoseAdapter;
import com.lannonia.application.NumberBasket;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.BalanceDialog;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.JcGuoguanPanel;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.LotteryService;
import com.lannonia.controller.service.PersonalInfoService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BaseBean;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.JCAddViewMiss;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.model.LotteryBetSitesBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import handler.PersonalInfoHandler;
import listener.AnalysisContextCallback;
import callback.LotteryBatchCallback;
import callback.UserCenterCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import roboguice.inject.InjectView;

/**
 * 竞彩投注项订单界面。
 */
public class JCOrdersActivity extends QmcBaseActivity implements View.OnClickListener, handler.ErrorCallback,
        AgainstSelectionManager.SelectionListener, ui.BetPickerDialog.PopupListener, UserCenterCallback, AnalysisContextCallback,LotteryBatchCallback {

    @InjectView(R.id.buy_jc_older_main_layout)
    public RelativeLayout mainLayout;
    /**
     * The pending order taken from numberBasket. fillBetRequest writes every request field into it
     * just before sending, and a successful bet sets it to null, so later calls to submitBet or
     * submitBetWithSites skip sending.
     */
    public BetAndGiftPojo betAndGift;
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageUp;
    @Inject
    private CommonPopWindow commonPopWindow;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @Inject
    private com.lannonia.data.net.interfaces.HttpCommonInterface httpCommonInterfance;
    @InjectView(R.id.buy_jc_older_info)
    private TextView infoText;

    @InjectView(R.id.buy_jc_older_prize_info)
    private TextView prizeInfoText;
    @InjectView(R.id.buy_jc_older_beishu_edit)
    TextView multipleEdit;
    @InjectView(R.id.buy_jc_older_add_team)
    private LinearLayout addTeamLayout;
    @Inject
    private LotteryHallConfig lotteryManager;
    @Inject
    private LotteryService lotteryService;
    @InjectView(R.id.buy_jc_older_delete_team)
    private LinearLayout deleteTeamLayout;
    @Inject
    private JCAddViewMiss mJCAddViewMiss;
    @InjectView(R.id.buy_jc_older_guoguan)
    private LinearLayout guoguanLayout;
    @Inject
    private NumberBasket numberBasket;
    @InjectView(R.id.buy_jc_older_show_guoguan_layout)
    private RelativeLayout showGuoguanLayout;
    @InjectView(R.id.beishuLayout)
    private RelativeLayout multipleLayout;
    @Inject
    PublicMethod publicMethod;
    @InjectView(R.id.buy_jc_older_play_select_layout)
    private LinearLayout playSelectLayout;
    @Inject
    private QmcActivityManager qmcActivityManager;
    @InjectView(R.id.buy_jc_older_guoguan_text)
    private TextView guoguanText;
    @InjectView(R.id.buy_jc_older_guoguan_icon)
    private ImageView guoguanIcon;
    @Inject
    private com.lannonia.util.cache.RWSharedPreferences shellRW;
    @InjectView(R.id.buy_jc_older_team_listview)
    private ListView teamListView;
    @InjectView(R.id.buy_jc_older_ok_btn)
    private TextView okButton;
    @Inject
    private UserBean userBean;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    UserUtils userUtils;
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.buy_jc_prize_optimization_btn)
    private TextView prizeOptimizationButton;
    @InjectView(R.id.emptyView)
    private View emptyView;
    @InjectView(R.id.couponLayout)
    private LinearLayout couponLayout;
    @InjectView(R.id.couponMessage)
    private TextView couponMessageText;
    /**
     * Created in setupViews and shown by showBalanceConfirm when the order amount is at or above
     * freeAmountLimit.
     */
    BalanceDialog confirmDialog = null;
    Context context = JCOrdersActivity.this;
    /**
     * Created in loadBetData and re-initialised by refreshBetSummary. It is the source of bet
     * count, total amount, prize text and the bet code strings copied into the request.
     */
    JcGuoguanPanel betSummary;

    ProgressDialog progressDialog;
    /**
     * Has one slot for each play index from 0 to 10, but only betAdapters[playIndex] is filled, by
     * createAdapter. Every other slot stays null, so all access goes through playIndex.
     */
    private JcAgainstAdapter[] betAdapters = new JcAgainstAdapter[11];
    /**
     * The list object returned by mJCAddViewMiss.getList(). It is also handed to the adapter and
     * betSummary, so clear and removeAll on it change the matches those views work from.
     */
    private List<JCAgainstDataBean> selectedMatches ;
    private boolean showDan = true;
    /**
     * Read from the intent, then recomputed in initColors as the number of matches with any
     * selection, capped by the adapter's getMaxDanCount.
     */
    private int maxTeamFlag = 0;
    private int playIndex = 0;
    /**
     * Starts equal to intentLotNo. updateLotNoByMatches may rewrite it before it is placed in a
     * request or intent.
     */
    String lotNo = "";
    private boolean isDanGuan = false;
    private PersonalInfoHandler personalInfoPresenter = new PersonalInfoHandler(this);
    private String userNo = "";
    private View guoguanView = null;
    /**
     * Set to true before the clear-matches confirm dialog and to false before the keep-bet dialog
     * shown on back, which tells the two uses of the shared popup apart.
     */
    boolean keepBet = true;
    /**
     * Total order amount in currency units, set by fillBetRequest from
     * betSummary.calcTotalAmount(). isGoldEnough, openGoldOrder and openRecharge read it, and
     * openRecharge can lower it by a coupon value.
     */
    private long amount = 0;
    private String intentLotNo = "";
    /**
     * Orders with calculateAmount() below this limit skip the balance confirm. It holds 600 until
     * loadFreeSetting replaces it from preferences, whose defaults are "5000" for gold orders and
     * "50" otherwise.
     */
    private long freeAmountLimit = 600;
    /**
     * Placed in the request only when submitBet is called with true. Otherwise fillBetRequest
     * sends an empty password.
     */
    String encPassword = "";
    private String currencyUnit = "元";


    /**
     * errorCode_SUCCESS compares the returned actionTag with these tags. A user-info tag updates
     * the account, and either bet tag leads to the success screen.
     */
    private String userInfoRequestTag = "JCOrdersActivityUserInfo";
    String betRequestTag = "JCZQBetInfoRequestCoed";
    String betSitesRequestTag ="JCZQBetSitesInfoRequestCoed";

    boolean sureEnabled = false;
    boolean multipleSelected = false;

    ui.BetPickerDialog popupManager;
    @InjectView(R.id.lotteryBetSites)
    ImageView lotteryBetSitesIcon;
    /**
     * Set to false as soon as a bet request is sent, so further calls to submitBet or
     * submitBetWithSites do nothing while it is false.
     */
    boolean canSubmit = true;
    /**
     * Any exception from loadBetData is only printed, so the layout still shows even if setup
     * failed part way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_jc_myolder_layout);
        try {
            loadBetData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order of calls matters. readIntentExtras must set playIndex and isDanGuan before
     * setupViews chooses the adapter and default multiple, and betSummary must exist before
     * setupViews calls setGuoguanText and refreshBetSummary.
     */
    private void loadBetData() {
        betAndGift = numberBasket.getBetAndGift();

        // With no pending order in the basket, nothing is set up and no listeners are registered.
        if (betAndGift != null) {
            loadUserNo();
            readIntentExtras();
            betSummary = new JcGuoguanPanel();
            selectedMatches = mJCAddViewMiss.getList();
            setupViews();
            setClickListeners();

            showCouponMessage();

            loadBetSites();

            userCenterService.addListener(this);
            qmcActivityManager.addActivity(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys are read back by onRestoreInstanceState, which rebuilds the screen from them.
        outState.putSerializable("jczqBetAndGift", betAndGift);
        outState.putParcelableArrayList("jczqSelectedTeamList", (ArrayList<? extends Parcelable>) selectedMatches);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring puts the saved order back into the basket and the matches back into
        // mJCAddViewMiss, then runs loadBetData again, so every derived value is recomputed.
        if (savedInstanceState != null) {
            try {
                BetAndGiftPojo betAndGift = (BetAndGiftPojo) savedInstanceState.getSerializable("jczqBetAndGift");
                List<JCAgainstDataBean> selectedTeamList =
                        savedInstanceState.getParcelableArrayList("jczqSelectedTeamList");
                numberBasket.setBetAndGift(betAndGift);
                // Dan marks are dropped on restore, so the user has to choose dan matches again.
                for (JCAgainstDataBean todayBean : selectedTeamList) {
                    todayBean.setDan(false);
                }
                mJCAddViewMiss.setList(selectedTeamList);
                loadBetData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If an extra is missing, the defaults are: dan shown, max team flag 0, play index 0 and
     * single-match mode true.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        showDan = intent.getBooleanExtra("jc_play_is_show_dan", true);
        maxTeamFlag = intent.getIntExtra("jc_play_max_team_flag", 0);
        playIndex = intent.getIntExtra("jc_play_index", 0);
        intentLotNo = intent.getStringExtra("jc_play_lotno");
        lotNo = intentLotNo;
        isDanGuan = intent.getBooleanExtra("jc_play_is_dan_guan", true);

        boolean isLotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false);
        betAndGift.setLotteryMoneyBuy(isLotteryMoneyBuy);

        // The currency unit set here is later appended to every amount shown or passed on.
        // setupTopBar runs after this method and replaces the button text for activity-money
        // orders.
        if (betAndGift.isGoldLottery()) {
            currencyUnit = "金币";
            okButton.setText("金币付款");
        } else {
            currencyUnit = "元";
        }
    }

    /**
     * A non-empty coupon message shows the coupon bar and hides the top select button. An empty
     * one hides the bar.
     */
    private void showCouponMessage() {
        if (TextUtils.isEmpty(betAndGift.getCouponMessage())) {
            couponLayout.setVisibility(View.GONE);
        } else {
            topSelectButton.setVisibility(View.GONE);
            couponLayout.setVisibility(View.VISIBLE);
            couponMessageText.setText(betAndGift.getCouponMessage());
        }
    }

    private void loadUserNo() {
        // The user number comes from the "addInfo" preference group and is empty when none is
        // stored.
        userNo = shellRW.getString("addInfo", "userno", "");
    }

    /**
     * createAdapter must run before refreshBetSummary, because betSummary.init receives
     * betAdapters[playIndex]. setDefaultMultiple must run before setMultipleClickListener, because
     * the listener is built with the multiple text current at that moment.
     */
    private void setupViews() {
        setupTopBar();
        createAdapter();
        setDefaultMultiple();
        setGuoguanText();
        refreshBetSummary(false);
        setMultipleClickListener();
        multipleLayout.setOnClickListener(new MultipleLayoutClickListener(this));
        confirmDialog = new BalanceDialog(context);
    }

    /**
     * Gold orders start at 10. In single-match mode, activity-money orders start at 1 and other
     * orders at 5. Everything else starts at 1.
     */
    private void setDefaultMultiple() {
        if (betAndGift.isGoldLottery()) { //金币竞彩默认10倍
            multipleEdit.setText("10");
        }  else if (isDanGuan) {
            if (betAndGift.isLotteryMoneyBuy()) { //活动付款单关默认1倍
                multipleEdit.setText("1");
            } else { //普通单关
                multipleEdit.setText("5");
            }
        } else {
            multipleEdit.setText("1");
        }
    }

    /**
     * Passes the current matches, adapter, text views and multiple field to betSummary, so the
     * panel recalculates from them. The pass-type view is prebuilt only for multi-match play, and
     * toggleGuoguanLayout reuses it.
     */
    private void refreshBetSummary(boolean noMoreThanTwo) {
        betSummary.setCurrencyUnit(currencyUnit);
        betSummary.init(this, selectedMatches, maxTeamFlag, intentLotNo, true, betAdapters[playIndex], infoText,
                prizeInfoText, multipleEdit, isDanGuan, noMoreThanTwo);

        if (!isDanGuan) {
            guoguanView = betSummary.createView();
        }
    }

    /**
     * The top select button ends up hidden in every branch. The prize optimisation button is
     * hidden for play index 10 and shown for other ordinary cash orders.
     */
    private void setupTopBar() {
        topImageUp.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        allKindContainer.setVisibility(View.GONE);
        topCenterTitle.setText(lotteryManager.getLotteryName(lotNo, betAndGift.isGoldLottery()) + "投注");
        if (betAndGift.isLotteryMoneyBuy()) {
            topSelectButton.setVisibility(View.GONE);
            okButton.setText("活动付款");
        } else if (betAndGift.isGoldLottery()) {
            topSelectButton.setVisibility(View.GONE);
        }  else {
            if (playIndex == 10) {
                topSelectButton.setVisibility(View.GONE);
                prizeOptimizationButton.setVisibility(View.GONE);
            } else {
                topSelectButton.setVisibility(View.GONE);
                prizeOptimizationButton.setVisibility(View.VISIBLE);
            }
        }
        topSelectButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }


    /**
     * Play indexes pair up to one adapter type: 0/4, 1/5, 2/6 and 3/7, with 8 and 9 sharing the
     * mixed adapter. Indexes 8, 9 and 10 always pass false for the dan flag, whatever the intent
     * said.
     */
    private void createAdapter() {
        try {
            switch (playIndex) {
                case 0:
                case 4:
                    betAdapters[playIndex] = new WinDrawLoseAdapter(context, selectedMatches, showDan, "3010",
                            isDanGuan);
                    break;
                case 1:
                case 5:
                    betAdapters[playIndex] = new GoalCountAdapter(context, selectedMatches, showDan, "3008",
                            isDanGuan);
                    break;
                case 2:
                case 6:
                    betAdapters[playIndex] = new ScoreOrderAdapter(context, selectedMatches, showDan, "3007",
                            isDanGuan);
                    break;
                case 3:
                case 7:
                    betAdapters[playIndex] = new HalfFullOrderAdapter(context, selectedMatches, showDan, "3009",
                            isDanGuan);
                    break;
                case 8:
                case 9:
                    betAdapters[playIndex] = new MixedBetAdapter(context, selectedMatches, false, "3011", isDanGuan);
                    break;
                case 10:
                    betAdapters[playIndex] = new HandicapWinLoseAdapter(context, selectedMatches, false, "3014", isDanGuan);
                    break;
                default:
                    break;
            }
            // Any exception here, including one from an unfilled slot, is printed and leaves the
            // list without an adapter.
            betAdapters[playIndex].setFromOrderList(betAndGift.isGoldLottery());
            teamListView.setAdapter(betAdapters[playIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always shows the red "(必选)" hint from buildGuoguanSpannable, whatever is currently selected.
     */
    private void refreshGuoguanText() {
        guoguanText.setText(buildGuoguanSpannable());
    }

    /**
     * Only the text after the prefix is coloured. "过关方式:  " is 7 characters long, so a 3-character
     * label is coloured from 7 to 10.
     */
    private void setGuoguanText() {
        String guoguanText;
        if (isDanGuan) {
            guoguanText = "仅支持单关";
            this.guoguanIcon.setVisibility(View.GONE);
            showGuoguanLayout.setClickable(false);
        } else {
            guoguanText = getString(betSummary.getCheckTextId(maxTeamFlag));
        }
        setColoredText(this.guoguanText, "过关方式:  ".length(), "过关方式:  ".length() + guoguanText.length(), "过关方式:  "
                + guoguanText, getResources().getColor(R.color.red));
    }

    /**
     * Runs only when betSummary has no pass-type selection. "过关方式:" is 5 characters and "(必选)" is
     * 4, so the span covers 5 to 9.
     */
    private void setGuoguanHint() {
        if ("".equals(betSummary.getSelectionSummary())) {
            setColoredText(this.guoguanText, "过关方式:".length(), "过关方式:".length() + "(必选)".length(), "过关方式:" + "(必选)",
                    getResources().getColor(R.color.red));
        }
    }

    private void setClickListeners() {
        addTeamLayout.setOnClickListener(this);
        deleteTeamLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        showGuoguanLayout.setOnClickListener(this);
        emptyView.setOnClickListener(this);

        // For activity-money orders the prize optimisation button is hidden and gets no listener.
        if (betAndGift.isLotteryMoneyBuy()) {
            prizeOptimizationButton.setVisibility(View.GONE);
        } else {
            prizeOptimizationButton.setOnClickListener(this);
        }

    }

    /**
     * Each branch also logs a click event, using a "jb"-prefixed key for gold orders and a plain
     * key otherwise. The whole switch sits in one try, so a failure in any branch is printed and
     * the click is dropped.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.backFinishBtn: // 返回继续选比赛按钮
                    PublicMethod.handleViewClick(v);
                    handleBackPress();
                    if (betAndGift.isGoldLottery()) {
                        ClickStatUtil.onEvent(context, "jbpjzgwc_fh");
                    } else {
                        ClickStatUtil.onEvent(context, "jzgwc_fh");
                    }
                    break;
                // fillBetRequest fills the order and amount first. Only totals from 8 to 200000
                // inclusive open JoinActivity, under request code 1000.
                case R.id.topSelectBtn: // 发起合买按钮
                    fillBetRequest(false);
                    if (amount < 8) {
                        toast.ToastUtils.show(this, R.string.join_min_amount);
                    } else if (amount > 200000) {
                        toast.ToastUtils.show(this, R.string.join_max_amount);
                    } else {
                        startActivityForResult(new Intent(context, JoinActivity.class), 1000);
                    }
                    if (betAndGift.isGoldLottery()) {
                        ClickStatUtil.onEvent(context, "jbpjzgwc_fqhm");
                    } else {
                        ClickStatUtil.onEvent(context, "jzgwc_fqhm");
                    }
                    break;
                // The checks run in this order: login, bet count, maximum amount, dan rules, then
                // a selected pass type and a non-empty list. The first check that fails shows a
                // toast or stops, and only when all pass does checkBeforeSubmit run.
                case R.id.buy_jc_older_ok_btn: // 确定按钮
                    PublicMethod.handleViewClick(v);
                    if (userUtils.isLogin()) {
                        // The bet count limit comes from preferences with a default of 1000.
                        // Activity-money orders are exempt from it.
                        int betNumLimit = shellRW.getInt("addInfo", "jczqBetNumLimit", 1000);
                        if (betSummary.getBetCount() > betNumLimit && !betAndGift.isLotteryMoneyBuy()) {
                            toast.ToastUtils.show(context, "为确保出票成功，单笔注数需≤"
                                    + betNumLimit + "注");
                            return;
                        }

                        // Gold orders may reach 2000000 and other orders 200000. Both are compared
                        // with betSummary's total amount.
                        long maxAmount = betAndGift.isGoldLottery()?2000000:200000;
                        if (betSummary.calcTotalAmount() > maxAmount) {
                            int max;
                            if (betAndGift.isGoldLottery()) {
                                max=R.string.gold_max_amount;
                            }else{
                                max=R.string.join_max_amount;
                            }
                            toast.ToastUtils.show(context, max);
                            return;
                        }

                        // 检查胆
                        boolean flagdan = betAdapters[playIndex].checkDanRules();
                        if (!flagdan) {
                            return;
                        }
                        // flagdan is already true here, so this branch depends only on a selection
                        // being present and the adapter not being empty.
                        if (flagdan && hasValidSelection()
                                && betAdapters[playIndex].size() != 0) {
                            checkBeforeSubmit();
                        } else {
                            if (isDanGuan) {
                                toast.ToastUtils.show(context, "请选择比赛！");
                            } else {
                                // With more than one match listed and more than one selected, the
                                // missing piece must be the pass type, so the panel is opened when
                                // no pass names are chosen. Otherwise the user is told to pick at
                                // least two matches.
                                if (betAdapters[playIndex].size() > 1 && betAdapters[playIndex].countSelected() > 1) {
                                    if (flagdan && "".equals(betSummary.getSelectedNames())) {
                                        toggleGuoguanLayout();
                                    }
                                    toast.ToastUtils.show(context, "请选择过关方式！");
                                } else {
                                    toast.ToastUtils.show(context, "至少选择两场比赛！");
                                }
                            }
                        }
                    } else {
                        // Request code 1001 makes onActivityResult reload the user number and
                        // account after login.
                        userUtils.toLogin(context, 1001);
                    }
                    if (betAndGift.isGoldLottery()) {
                        ClickStatUtil.onEvent(context, "jbpjzgwc_fk");
                    } else {
                        ClickStatUtil.onEvent(context, "jzgwc_fk");
                    }
                    break;
                case R.id.buy_jc_prize_optimization_btn: //奖金优化
                    checkPrizeOptimization();
                    if (betAndGift.isGoldLottery()) {
                        ClickStatUtil.onEvent(context, "jbpjzgwc_jjyh");
                    } else {
                        ClickStatUtil.onEvent(context, "jzgwc_jjyh");
                    }
                    break;

                case R.id.buy_jc_older_add_team: // 继续添加比赛按钮
                    // Removes the adapter's pending matches and returns to the match picker. The
                    // matches that remain stay in mJCAddViewMiss.
                    deleteSelectedTeams();
                    finish();
                    if (betAndGift.isGoldLottery()) {
                        ClickStatUtil.onEvent(context, "jbpjzgwc_tjss");
                    } else {
                        ClickStatUtil.onEvent(context, "jzgwc_tjss");
                    }


                    break;
                case R.id.buy_jc_older_delete_team: // 清空比赛
                    // The confirm dialog opens only when the list has rows. keepBet true marks it
                    // as the clear dialog.
                    if (betAdapters[playIndex].getItemCountSafe() > 0) {
                        keepBet = true;
                        showConfirmDialog(getResources().getString(R.string.toast_touzhu_title), getResources()
                                .getString(R.string.buy_alert_clean));
                    }
                    if (betAndGift.isGoldLottery()) {
                        ClickStatUtil.onEvent(context, "jbpjzgwc_qkcx");
                    } else {
                        ClickStatUtil.onEvent(context, "jzgwc_qkcx");
                    }
                    break;
                // The dim overlay behind the open panel shares this handler, so tapping it closes
                // the panel.
                case R.id.emptyView:
                case R.id.buy_jc_older_show_guoguan_layout: // 过关方式
                    if (!isDanGuan) {
                        toggleGuoguanLayout();
                    }
                    if (betAndGift.isGoldLottery()) {
                        ClickStatUtil.onEvent(context, "jbpjzgwc_ggfs");
                    } else {
                        ClickStatUtil.onEvent(context, "jzgwc_ggfs");
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bet list is stored in mJCAddViewMiss before the next screen starts, and lotNo is updated
     * so the intent carries the code that matches the selections. Result 1005 clears this screen.
     */
    private void openPrizeOptimization() {
        Intent intent = new Intent(context, PrizeOptimizationActivity.class);
        mJCAddViewMiss.setBetList(PublicMethod.toBetList(selectedMatches));
        if (!isDanGuan) {
            intent.putIntegerArrayListExtra("selects", betSummary.getSelectedButtonIds());
        }
        intent.putExtra("isDanGuan", isDanGuan);
        updateLotNoByMatches();
        intent.putExtra("lotno", lotNo);
        intent.putExtra("amount", calculateAmount());
        intent.putExtra("beiShu", getMultiple());
        startActivityForResult(intent, 1005);

    }

    /**
     * Applies the same maximum amount check as submit, then rejects optimisation when any dan is
     * set, when the panel is not in its free mode, or when there are more than 64 bets. After that
     * the same selection checks as submit apply.
     */
    private void checkPrizeOptimization() {
        long maxAmount = betAndGift.isGoldLottery()?2000000:200000;
        if (betSummary.calcTotalAmount() > maxAmount) {
            int max;
            if (betAndGift.isGoldLottery()) {
                max=R.string.gold_max_amount;
            }else{
                max=R.string.join_max_amount;
            }
            toast.ToastUtils.show(context, max);
            return;
        }
        if (betAdapters[playIndex].countDan() > 0) {
            toast.ToastUtils.show(context, R.string.prize_opt_nodan);
        } else if (!betSummary.isFreeMode()) {
            toast.ToastUtils.show(context, R.string.prize_opt_hunhe);
        } else if (betSummary.getBetCount() > 64) {
            toast.ToastUtils.show(context, R.string.prize_opt_zhushu_limit);
        } else {
            if (hasValidSelection()
                    && betAdapters[playIndex].size() != 0) {
                openPrizeOptimization();
            } else {
                if (isDanGuan) {
                    toast.ToastUtils.show(context, "请选择比赛！");
                } else {
                    if (betAdapters[playIndex].size() > 1 && betAdapters[playIndex].countSelected() > 1) {
                        if ("".equals(betSummary.getSelectedNames())) {
                            toggleGuoguanLayout();
                        }
                        toast.ToastUtils.show(context, "请选择过关方式！");
                    } else {
                        toast.ToastUtils.show(context, "至少选择两场比赛！");
                    }
                }
            }
        }
    }

    /**
     * Single-match mode checks the plain dan selection text. Multi-match mode checks the pass-type
     * summary, and an empty string means nothing is chosen.
     */
    private boolean hasValidSelection() {
        return isDanGuan ? !"".equals(betSummary.getDanSelectionTextPlain()) : !"".equals(betSummary.getSelectionSummary());
    }

    /**
     * Reads the limit from the "freeSecret" group. A value that does not parse is caught and keeps
     * the previous limit.
     */
    private void loadFreeSetting() {
        try {
            if (betAndGift.isGoldLottery()) {
                if (shellRW.getString("freeSecret", "currentGoldFreeSetting", "5000") != null) {
                    freeAmountLimit = Long.valueOf(shellRW.getString("freeSecret", "currentGoldFreeSetting", "5000"));
                }
            } else {
                if (shellRW.getString("freeSecret", "currentFreeSetting", "50") != null) {
                    freeAmountLimit = Long.valueOf(shellRW.getString("freeSecret", "currentFreeSetting", "50"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Free limit and user number are reloaded on every submit. Example: limit 50, multiple 1, 30
     * bets gives 2×1×30 = 60, which is at least 50. Without a pay password ("hasPayPwd" not "1")
     * the user is asked to bind one. With a password set, the balance confirm opens.
     */
    private void checkBeforeSubmit() {
        try {
            loadFreeSetting();
            userNo = shellRW.getString("addInfo", "userno", "");
            String hasPayPwd = shellRW.getString("addInfo", "hasPayPwd", "");
            if (!userUtils.isLogin()) {// 先登录再投注
                Intent intent = new Intent(this, UserLoginActivity.class);// 跳转到登录界面
                startActivityForResult(intent, 1001);
                return;
            }

            if (!"1".equals(hasPayPwd) && calculateAmount()>= freeAmountLimit) {
                showTipDialog("提示", "为保证您账户的安全性，请先绑定支付密码。");
                return;
            }

            // Amounts under the limit are sent at once with no password. Anything at or over the
            // limit goes through the balance dialog.
            if (isBelowFreeLimit()) {
                submitBet(false);
            } else {
                showBalanceConfirm();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with true from the balance confirm path so the stored password is sent. The progress
     * dialog opened here is closed in errorCode_SUCCESS.
     */
    void submitBet(boolean needEncPassword) {
        try {
            if (canSubmit) {
                if (betAndGift != null) {
                    progressDialog = publicMethod.showProgressDialog(context);
                    fillBetRequest(needEncPassword);
                    canSubmit = false;
                    lotteryService.bet(betAndGift, betAndGift.isGoldLottery(), betRequestTag);
                    //记录投注的赛事编号和日期
                    if (!betAndGift.isGoldLottery() && !betAndGift.isLotteryMoneyBuy()) {
                        publicMethod.saveBetMatchIds("jczq", getMatchDayTeamIds());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry is the match day followed by the team id, and duplicates are skipped by wrapping
     * both sides in commas. Example: day "D" with ids 7, 8, 7 gives "D7,", then "D7,D8,".
     * ",D7,D8," already contains ",D7,", so the last one is skipped. The trailing comma is cut,
     * giving "D7,D8".
     */
    public String getMatchDayTeamIds() {
        String teamIds = "";
        String dateTeam;
        for (JCAgainstDataBean jcAgainstData : selectedMatches) {
            dateTeam = jcAgainstData.getDay();
            dateTeam += jcAgainstData.getTeamId();

            if (!("," + teamIds).contains("," + dateTeam + ",")) {
                teamIds += dateTeam;
                teamIds += ",";
            }
        }
        return teamIds.substring(0, teamIds.length() - 1);
    }

    /**
     * The amount shown is calculateAmount() (multiple × bets × 2), not betSummary's total. A
     * missing balance shows as "--" plus the unit. The extra row is set to 8, which is the value
     * of View.GONE.
     */
    private void showBalanceConfirm() {
        try {
            userBean = userUtils.getUserBean();
            String balance = "";
            if (betAndGift.isGoldLottery()){
                balance = userBean.getUserAccountBean().getGoldBalance();
            } else{
                balance = userBean.getUserAccountBean().getBalance();
            }
            confirmDialog.setBalanceLabel(betAndGift.isGoldLottery()?"金币余额：":"账户余额：");

            confirmDialog.show();
            confirmDialog.setPayInfo(calculateAmount()+ currencyUnit, "",
                    TextUtils.isEmpty(balance) ? "--"+ currencyUnit : balance +currencyUnit, "");
            confirmDialog.setExtraVisibility(8);
            confirmDialog.setOnConfirmListener(new BalanceConfirmListener(this));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The result returns through updatePersonalInfo under userInfoRequestTag.
     */
    void requestUserInfo(String userNo) {
        userCenterService.loadPersonalInfo(userNo,userInfoRequestTag);// 更新用户信息
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String actionTag) {
        // The presenter routes the result back to this screen's errorCode_SUCCESS or error
        // callbacks.
        personalInfoPresenter.handleResult(returnBean, actionTag, "single");
    }

    /**
     * Parses the result into a UserAccountBean and stores it in the cached user. This happens only
     * when a cached user exists, and parse failures are printed.
     */
    private void updateUserAccount(ReturnBean returnBean) {
        try {
            userBean = userUtils.getUserBean();
            if (userBean != null) {
                UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(),
                        UserAccountBean.class);
                userBean.setUserAccountBean(userAccountBean);
                userUtils.saveUserBean(userBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The comparison is strict, so an amount equal to the limit needs confirmation.
     */
    private boolean isBelowFreeLimit() {
        return calculateAmount() < freeAmountLimit;
    }

    /**
     * Example: multiple 5 and 3 bets gives (5×3)×2 = 30. If the bet count throws, the amount stays
     * 0.
     */
    private long calculateAmount() {

        long amount = 0;
        try {
            long betCount = betSummary.getBetCount();
            amount = (getMultiple() * betCount) * 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    /**
     * A single-button popup. TipConfirmListener handles the confirm tap.
     */
    private void showTipDialog(String title, String tip) {
        commonPopWindow.setTitleVisible(true);
        commonPopWindow.setShowCancel(false);
        commonPopWindow.setContent(title, tip);
        commonPopWindow.show(mainLayout);
        commonPopWindow.setOnButtonClickListener(new TipConfirmListener(this));

    }

    /**
     * Users with a safety question go straight to binding a pay password, tagged
     * "betBindPayPassword". Users without one set up their safety info first.
     */
    final void goBindPayPassword() {
        // 跳转到绑定支付密码界面
        String safeQuestion = userUtils.getUserBean().getUserAccountBean().getSafeQuestion();
        if (!TextUtils.isEmpty(safeQuestion)) {
            Intent intent = new Intent(JCOrdersActivity.this, BindPayPwdActivity.class);
            intent.putExtra("initFlag", "betBindPayPassword");
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, BindPayInfoActivity.class);// 未设置安全信息先跳安全信息界面
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Codes 1000 (join, gold order or recharge) and 1005 (prize
        // optimisation) clear the matches and close this screen. Code 1001 also refreshes the
        // account.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000 || requestCode == 1005) { //1005奖金优化
                clearSelectedMatches();
                resetBetState();
                finish();
            } else if (requestCode == 1001) { //用户登录
                loadUserNo();
                requestUserInfo(userNo);
            } else { //其他，重新读取 userno
                loadUserNo();
            }
        }
    }

    /**
     * The pass-type view is built lazily and cached in guoguanView. resetBetState drops it, so the
     * next opening rebuilds it with fresh counts. Both branches pin the play bar to the bottom of
     * the parent.
     */
    private void toggleGuoguanLayout() {
        try {
            if (guoguanLayout.getVisibility() == View.GONE) {
                if (guoguanLayout.getChildCount() == 0) {
                    if (guoguanView == null) {
                        // For mixed play "3011", the row count from getGuoguanRowCount is set
                        // before the view is built. lotNo here may already have been rewritten by
                        // updateLotNoByMatches.
                        if ("3011".equals(lotNo)) {
                            betSummary.setMaxCount(getGuoguanRowCount());
                        }
                        guoguanView = betSummary.createView();
                    }

                    guoguanLayout.addView(guoguanView);
                }

                guoguanLayout.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                playSelectLayout.setLayoutParams(params);
                // While the panel is open the pass-type label becomes "收起". Closing the panel puts
                // back either the selected names or the required hint.
                guoguanText.setText("收起");
            } else {
                emptyView.setVisibility(View.GONE);
                guoguanLayout.setVisibility(View.GONE);
                String s = betSummary.getSelectedNames();
                if (!TextUtils.isEmpty(s)) {
                    showGuoguanSelection(s);
                } else {
                    setGuoguanHint();
                }

                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                playSelectLayout.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each match's own selection state is cleared before the list is emptied. Because the list is
     * shared with mJCAddViewMiss, it is empty there as well.
     */
    final void clearSelectedMatches() {
        try {
            if (selectedMatches != null) {
                for (JCAgainstDataBean jcAgainstDataBean : selectedMatches) {
                    jcAgainstDataBean.clearSelectedState();
                }

                selectedMatches.clear();
            }
            if (betAdapters[playIndex] != null) {
                betAdapters[playIndex].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These remove the registrations made in loadBetData.
        userCenterService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    public int getDefaultBetType() {
        return 0;
    }

    /**
     * Back is always consumed. An open site picker is closed first, and only otherwise does the
     * back handling with keepBet false run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupManager != null && popupManager.isShowing()) {
                popupManager.dismiss();
            } else {
                keepBet = false;
                handleBackPress();
            }

            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    private void showSaveBetDialog() {
        keepBet = false;
        showConfirmDialog(getResources()
                .getString(R.string.toast_touzhu_title), "是否保留当前投注?");
    }

    /**
     * With no adapter, no rows, or nothing selected, the screen clears its matches, stores the
     * empty bet list and closes. Otherwise an open popup is dismissed, and if no popup is showing
     * the keep-bet question is asked.
     */
    private void handleBackPress() {
        try {
            if (betAdapters[playIndex] == null || betAdapters[playIndex].getItemCountSafe() <= 0
                    || !betAdapters[playIndex].hasSelected()) {
                clearSelectedMatches();
                resetBetState();
                if (selectedMatches != null) {
                    mJCAddViewMiss.setBetList(PublicMethod.toBetList(selectedMatches));
                }
                finish();
            } else {
                if (commonPopWindow.getPopupWindow() == null) {
                    showSaveBetDialog();
                } else {
                    if (commonPopWindow.getPopupWindow().isShowing()) {
                        commonPopWindow.dismiss();
                    } else {
                        showSaveBetDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dan marks on all matches are cleared first, then the adapter's pending matches are removed.
     * The bet list in mJCAddViewMiss is updated before the list refreshes.
     */
    final void deleteSelectedTeams() {
        try {
            clearDanFlags();
            selectedMatches.removeAll(betAdapters[playIndex].getPendingList());
            mJCAddViewMiss.setBetList(PublicMethod.toBetList(selectedMatches));
            if (betAdapters[playIndex] != null) {
                betAdapters[playIndex].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearDanFlags() {
        try {
            for (JCAgainstDataBean jcAgainstDataBean : selectedMatches) {
                jcAgainstDataBean.setDan(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMultipleClickListener() {
        try {
            // The listener is built with the multiple text current at setup time.
            String beiShu = multipleEdit.getText().toString();
            multipleEdit.setOnClickListener(new MultipleEditClickListener(this,beiShu));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The order id and order message are read from the result JSON by the keys "id" and
     * "orderMessage".
     */
    private void openBetSuccess(ReturnBean returnBean) {
        Intent intent = new Intent(context, BetSuccessActivity.class);
        intent.putExtra("Lotno", lotNo);
        intent.putExtra("orderId", JsonUtils.getValue("id", returnBean.getResult()));
        intent.putExtra("orderMessage", JsonUtils.getValue("orderMessage", returnBean.getResult()));
        intent.putExtra("turnDirection", "puTongBet");
        intent.putExtra("goldLottery", betAndGift.isGoldLottery());
        intent.putExtra("isLotteryMoneyBuy", betAndGift.isLotteryMoneyBuy());
        intent.setClass(context, BetSuccessActivity.class);
        startActivity(intent);
    }

    /**
     * Amounts are sent in cents. Example: a total of 30 gives "3000", and 3 bets give a
     * one-multiple money of 3×200 = "600". updateLotNoByMatches runs before setLotno so the
     * lottery code matches the current selections.
     */
    private void fillBetRequest(boolean needEncPassword) {
        if (TextUtils.isEmpty(userNo)) {
            loadUserNo();
        }
        betAndGift.setGolgChargeAmt("0");
        betAndGift.setUserno(userNo);

        updateLotNoByMatches();

        betAndGift.setLotno(lotNo);
        betAndGift.setBettype("bet");
        betAndGift.setLotmulti("" + getMultiple());

        betAndGift.setPredictMoney(betSummary.getPrizeText());

        // Single-match mode takes its bet code and odds from the dan selection texts. Multi-match
        // mode uses the pass-type summary and selection codes.
        if (isDanGuan) {
            betAndGift.setBet_code(betSummary.getDanSelectionTextPlain());
            betAndGift.setBetOdds(betSummary.getDanSelectionText());
        } else {
            betAndGift.setBet_code(betSummary.getSelectionSummary());
            betAndGift.setBetOdds(betSummary.getSelectionCodes());
        }

        amount = (betSummary.calcTotalAmount());

        betAndGift.setAmount("" + (amount*100));
        betAndGift.setIsSellWays("1");
        betAndGift.setBatchnum("1");
        betAndGift.setOneBeiMoney("" + (betSummary.getBetCount() * 200L));
        betAndGift.setPrizeOptimizeType("0");

        if (needEncPassword) {
            betAndGift.setEncPassword(encPassword);
        } else {
            betAndGift.setEncPassword("");
        }

    }

    /**
     * The lottery code is only rewritten when the screen was opened with "3010". The
     * getPlayTypeFlag result maps 0 to "3011", 2 to "3006" and 1 to "3010"; any other result keeps
     * the current lotNo. This runs before every use of lotNo in a request or intent.
     */
    private void updateLotNoByMatches() {
        if ("3010".equals(intentLotNo)) {
            int count = PublicMethod.getPlayTypeFlag(selectedMatches);
            if (count == 0) {
                lotNo = "3011";
            } else if (count == 2) {
                lotNo = "3006";
            } else if (count == 1) {
                lotNo = "3010";
            }
        }
    }

    /**
     * Any non-numeric or empty text makes parsing throw, and the multiple then falls back to 1.
     */
    private int getMultiple() {
        int beiShu = 1;
        try {
            String betBeiShu = multipleEdit.getText().toString().trim();
            betBeiShu = PublicMethod.filterNumber(betBeiShu);
            beiShu = Integer.valueOf(betBeiShu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beiShu;
    }

    /**
     * Runs after the selections change. For "3010" the adapter allows dan only while
     * checkHasMatches is true. Example: 6 matches selected with an adapter maximum of 4 gives
     * maxTeamFlag 4.
     */
    @Override
    public void initColors() {
        if (betAdapters[playIndex] != null) {
            if ("3010".equals(intentLotNo)) {
                betAdapters[playIndex].setDanEnabled(checkHasMatches());
            }
            betAdapters[playIndex].notifyDataSetChanged();
        }
        boolean hasDan = hasDanMatch(selectedMatches);
        if (!isDanGuan && !hasDan) {
            maxTeamFlag = countSelectedMatches(selectedMatches);
            if (maxTeamFlag > betAdapters[playIndex].getMaxDanCount()) {
                maxTeamFlag = betAdapters[playIndex].getMaxDanCount();
            }
        }

        // The pass-type state is reset before the summary is rebuilt, so no stale panel view is
        // kept.
        resetBetState();

        // Without dan in multi-match mode, the summary is rebuilt and the label shows either the
        // chosen names or the hint. When a dan is present, only the panel selection is cleared.
        if (!isDanGuan && !hasDan) {
            refreshBetSummary(true);
            String s = betSummary.getSelectedNames();
            if (!TextUtils.isEmpty(s)) {
                showGuoguanSelection(s);
            } else {
                setGuoguanHint();
                betSummary.clearSelection();
            }
        } else if (!isDanGuan) {
            betSummary.clearSelection();
        }
    }

    /**
     * Names longer than 8 characters are shown on their own and coloured in full. Shorter ones get
     * the 7-character prefix with only the names coloured.
     */
    private void showGuoguanSelection(String s) {
        try {
            if (s.length() > 8) {
                setColoredText(guoguanText, 0, s.length(), s, getResources().getColor(R.color.red));
            } else {
                setColoredText(guoguanText, "过关方式:  ".length(), "过关方式:  ".length() + s.length(), "过关方式:  "
                        + s, getResources().getColor(R.color.red));
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean hasDanMatch(List<JCAgainstDataBean> selectedTeams) {
        boolean hasDan = false;
        if (selectedTeams != null) {
            for (JCAgainstDataBean tmp : selectedTeams) {
                if (tmp.isDan()) {
                    hasDan = true;
                    break;
                }
            }
        }
        return hasDan;
    }

    /**
     * A match counts when its selectedStateMap has at least one entry.
     */
    private int countSelectedMatches(List<JCAgainstDataBean> selectedTeams) {
        int count = 0;
        if (selectedTeams != null) {
            for (JCAgainstDataBean tmp : selectedTeams) {
                if (tmp.selectedStateMap.size() > 0) {
                    ++count;
                }
            }
        }
        return count;
    }

    /**
     * This returns false only when getPlayTypeFlag is 0. In that case it also clears all dan flags
     * as a side effect.
     */
    private boolean checkHasMatches() {
        boolean isAllRQ = true;
        int count = PublicMethod.getPlayTypeFlag(selectedMatches);
        if (count == 0) {
            isAllRQ = false;
            clearDanFlags();
        }
        return isAllRQ;
    }

    /**
     * Drops the cached panel view and hides the panel, so the next toggle builds a fresh view from
     * the current matches.
     */
    final void resetBetState() {
        try {
            betSummary.onMatchesChanged();
            if (!isDanGuan) {
                refreshGuoguanText();
            }
            guoguanLayout.removeAllViews();
            guoguanView = null;
            guoguanLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default is 8 rows. Any selection key in 6 to 14 or in 23 to 53 gives 4, and otherwise a
     * key in 15 to 22 gives 6. Example: a match with key 10 gives 4.
     */
    public int getGuoguanRowCount() {
        int rows = 8;
        if (hasSelectedInRange(6, 14) || hasSelectedInRange(23, 53)) {
            rows = 4;
        } else if (hasSelectedInRange(15, 22)) {
            rows = 6;
        }
        return rows;
    }

    /**
     * break leaves only the inner loop. The outer loop keeps going, but the result stays true once
     * any key falls within the inclusive range.
     */
    private boolean hasSelectedInRange(int min, int max) {
        boolean hasSelected = false;
        try {
            for (JCAgainstDataBean jcAgainstData : selectedMatches) {
                Set<Integer> set = jcAgainstData.selectedStateMap.keySet();
                for (Integer i : set) {
                    if (i >= min && i <= max) {
                        hasSelected = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasSelected;
    }




    @Override
    public void errorCode_ERROR(String errorCode) {

    }

    /**
     * For either bet tag, a ReturnBean clears the matches, opens the success screen and finishes.
     * The progress dialog is dismissed for both bet tags even when the bean is of another type.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean bean,String actionTag) {
        if (userInfoRequestTag.equals(actionTag)) {
            updateUserAccount((ReturnBean) bean);
        } else if(betRequestTag.equals(actionTag) || betSitesRequestTag.equals(actionTag)){
            if (bean instanceof ReturnBean) {
                ReturnBean returnBean = (ReturnBean) bean;
                clearSelectedMatches();
                resetBetState();
                openBetSuccess(returnBean);
                betAndGift = null;
                finish();
            }
            publicMethod.dismissDialog(progressDialog);
            progressDialog = null;
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String actionTag) {

    }

    @Override
    public void errorCallBack(String service, String code, String message,String tag) {
        // The reply is posted to the UI thread, and OrderResultRunnable receives the message in
        // two argument positions.
        runOnUiThread(new OrderResultRunnable(this, tag, code, message, message));// UI线程
    }

    /**
     * The span runs from 5 ("过关方式:") to the end of the 9-character text, so only "(必选)" is red.
     */
    public SpannableString buildGuoguanSpannable() {


        String msg = "过关方式:"+"(必选)";

        SpannableString msp = new SpannableString(msg);

        msp.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color
                        .common_item_text_red_color)),
                "过关方式:".length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return  msp;

    }
    /**
     * Colours the characters from startIndex up to endIndex. The text is set as an editable
     * buffer.
     */
    public void setColoredText(TextView view, int startIndex, int endIndex, String s, int color) {
        SpannableStringBuilder style=new SpannableStringBuilder();
        style.append(s);
        style.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_COMPOSING);
        view.setText(style, TextView.BufferType.EDITABLE);
    }

    /**
     * Serves both the clear-matches and the keep-bet questions with "是" and "否" buttons.
     * OrderPopClickListener handles the choice.
     */
    private void showConfirmDialog(String title, String message) {
        commonPopWindow.setTitleVisible(true);
        commonPopWindow.setContent(title, message);
        commonPopWindow.show(mainLayout);
        commonPopWindow.setConfirmText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setOnButtonClickListener(new OrderPopClickListener(this));
    }

	@Override
	public void onBatchCodeLoaded(CurrentBatchCodeBean currentBatchCodeBean, int fromTag,
                  String customName) {

	}

	@Override
	public void onBetResult(String customName, ReturnBean returnBean,String actionTag) {
		// Bet results from lotteryService go through the same presenter as user-info results.
		personalInfoPresenter.handleResult(returnBean, actionTag, "single");
	}

	@Override
	public void onBatchCodeResult(CurrentBatchCodeBean currentBatchCodeBean, String customName) {

	}

	@Override
	public void onPrizeInfoLoaded(List<PrizeInfoBean> prizeInfoBeans, String hedgeInfo,String actionTag) {

	}

	@Override
	public void onReturnResult(ReturnBean returnBean, String actionTag) {

	}

	@Override
	public void onStringReturn(String customName, ReturnBean returnBean) {

	}

    /**
     * Only gold orders can be enough. money is scaled by 100 and added to goldcharge. Example:
     * money "3" and goldcharge "200" give 300+200 = 500, which is enough for an amount of 500.
     * Parse failures return false.
     */
    final boolean isGoldEnough(String money, String goldcharge) {
        boolean isEnough = false;
        try {
            if(betAndGift.isGoldLottery()){
                double cz = Double.valueOf(money)*100d;
                double jb = Double.valueOf(goldcharge);
                if (cz + jb >= Double.valueOf(amount)) {
                    isEnough = true;
                }
            }
        } catch (Exception e) {
            isEnough = false;
            e.printStackTrace();
        }
        return isEnough;
    }

    final void openGoldOrder(){
        Intent intent = new Intent(this, GoldOrderForCashActivity.class);
        // The amount sent is the last one set by fillBetRequest, with the currency unit appended.
        intent.putExtra("orderAmount",amount+currencyUnit);
        intent.putExtra("isTurnZhuiHao",false);
        startActivityForResult(intent,1000);
    }

    final void openRecharge(String msg){
        Intent intent = new Intent(this, RechargeActivity.class);
        // With a coupon, the amount field itself is reduced. Example: 100 with a coupon of 20
        // leaves 80, and 80 is both sent and kept.
        if (publicMethod.hasCoupon(betAndGift)) {
            amount = amount - (long) betAndGift.getArgument();
            intent.putExtra("couponAmount", betAndGift.getArgument() + currencyUnit);
        }
        intent.putExtra("orderAmount", amount + currencyUnit);
        intent.putExtra("isDirectionPay",true);
        intent.putExtra("turnDirection", "puTongBet");
        intent.putExtra("goldLottery", betAndGift.isGoldLottery());
        startActivityForResult(intent, 1000);
        toast.ToastUtils.show(this, msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so lotteryService holds this screen only while
        // it is resumed.
        lotteryService.detach(this);
        lotteryService.release();
        MobclickAgent.onPause(this);// 用于统计
        ClickStatUtil.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The account is refreshed on every resume when the user is logged in.
        if (userUtils.isLogin()){
            requestUserInfo(userNo);
        }
        lotteryService.addListener(this);
        lotteryService.attach(this);
        MobclickAgent.onResume(this);// 用于统计
        ClickStatUtil.onResume(this);
    }


    @Override
    public void onSiteSelected(String siteId) {
        // The site picker passes the chosen site id, which is sent as a bet through betWithSites.
        submitBetWithSites(siteId);
    }


    /**
     * Unlike submitBet, this path sends no password and does not save match ids. It shares the
     * canSubmit guard.
     */
    private void submitBetWithSites(String siteId) {
        try {
            if (canSubmit) {
                if (betAndGift != null) {
                    progressDialog = publicMethod.showProgressDialog(context);
                    fillBetRequest(false);
                    canSubmit = false;
                    lotteryService.betWithSites(betAndGift, siteId, betSitesRequestTag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBetSites() {
        try {
            // Runs only when sites are enabled, the user is logged in and the order is not an
            // activity-money order. The icon is shown only for a non-empty site list, but the
            // click listener is attached whenever the stored JSON is non-empty.
            if (AppConstants.betSitesEnabled && userUtils.isLogin() && !betAndGift.isLotteryMoneyBuy()) {
                String betSitesJson = shellRW.getPreferences("lotterybetsites")
                        .getString("lotterybetsiteslist", "");

                if (!TextUtils.isEmpty(betSitesJson)) {
                    List<LotteryBetSitesBean> betSites = JsonUtils.parseArray(betSitesJson, LotteryBetSitesBean.class);
                    if (userUtils.isLogin()) {
                        if (betSites != null) {
                            if (betSites.size() > 0) {
                                lotteryBetSitesIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    lotteryBetSitesIcon.setOnClickListener(new ShowPickerClickListener(this, betSites));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
