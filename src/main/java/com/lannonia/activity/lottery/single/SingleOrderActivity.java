/*
 * Shows the football matches picked for a single-match lottery play and lets the user set a
 * multiple and a pass scheme, then place, join or cancel the order. onCreate takes the shared bet
 * object from NumberBasket and the match list from BdAddViewMiss, reads the intent extras, and
 * builds an adapter for the play chosen by playIndex. It also builds a BetCalculator that turns
 * the selections into bet code, bet count, amount and hint texts. The OK button leads to
 * submitBet, which checks login, the pay password and the free limit before it calls submitOrder
 * or opens the balance dialog; site orders go through submitBetWithSite instead. LotteryService
 * and PersonalInfoService results go through betHandler and the ErrorCallback methods, which match
 * each response to its request tag.
 */
package com.lannonia.activity.lottery.single;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;

import co.BetAdapter;
import co.HalfFullAdapter;
import co.HandicapAdapter;
import co.MixedAdapter;
import co.ScoreAdapter;
import co.TotalGoalsAdapter;
import co.WinLoseAdapter;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.lottery.join.JoinActivity;
import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.activity.usercenter.account.BindPayInfoActivity;
import com.lannonia.activity.usercenter.account.BindPayPwdActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.BalanceDialog;
import com.lannonia.component.BetCalculator;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.LotteryService;
import com.lannonia.controller.service.PersonalInfoService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BaseBean;
import com.lannonia.model.BdAddViewMiss;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.LotteryBetSitesBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.model.single.FootBallSingleInfoBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;

import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import ui.BetPickerDialog;
import toast.ToastUtils;
import listener.AnalysisContextCallback;
import callback.LotteryBatchCallback;
import callback.UserCenterCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.List;

import roboguice.inject.InjectView;

public class SingleOrderActivity extends QmcBaseActivity implements View.OnClickListener,
        ErrorCallback, SingleBetPopup.PopupListener, BetPickerDialog.PopupListener,
        UserCenterCallback, AnalysisContextCallback, LotteryBatchCallback {

    /**
     * Anchor view for every commonPopWindow prompt shown by showAlert and showClearConfirm.
     */
    @InjectView(R.id.buy_jc_older_main_layout)
    public RelativeLayout mainLayout;

    @InjectView(R.id.topImageViewUp)
    private ImageView topArrowImage;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    /**
     * One popup shared by the pay-password alert and the keep/clear prompts; each show installs a
     * new button listener, so only the most recent prompt's listener is active.
     */
    @Inject
    private CommonPopWindow commonPopWindow;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishButton;
    @InjectView(R.id.topTitleText)
    private TextView topTitleText;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @Inject
    private HttpCommonInterface httpCommonInterfance;
    @InjectView(R.id.buy_jc_older_info)
    private TextView infoText;
    @InjectView(R.id.buy_jc_older_prize_info)
    private TextView prizeInfoText;
    /**
     * Holds the multiple as text; getMultiple parses it and the calculator receives the same view,
     * so both read one value.
     */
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
    /**
     * Supplies footballInfoList in onCreate and takes the remaining matches back, through
     * setBetList, when the screen closes or the user keeps betting.
     */
    @Inject
    protected BdAddViewMiss mBdAddViewMiss;

    @Inject
    Context mContext;
    @InjectView(R.id.buy_jc_older_guoguan)
    private LinearLayout guoguanLayout;
    @Inject
    private NumberBasket numberBasket;
    @InjectView(R.id.buy_jc_older_show_guoguan_layout)
    private RelativeLayout showGuoguanLayout;
    @InjectView(R.id.buy_jc_older_play_select_layout)
    private LinearLayout playSelectLayout;
    @Inject
    PublicMethod  publicMethod;
    @InjectView(R.id.buy_jc_older_guoguan_text)
    private TextView guoguanText;
    @Inject
    private QmcActivityManager qmcActivityManager;
    @InjectView(R.id.buy_jc_older_guoguan_icon)
    private ImageView guoguanIcon;
    @InjectView(R.id.emptyView)
    private View emptyView;
  
    /**
     * Preference store read for the user number, pay-password flag, bet-count limit, free-payment
     * setting and cached bet sites.
     */
    @Inject
    private RWSharedPreferences shellRW;
    @InjectView(R.id.buy_jc_older_team_listview)
    private ListView teamListView;
    @InjectView(R.id.buy_jc_older_ok_btn)
    private TextView okButton;
    @Inject
    private UserBean userBean;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private UserUtils userUtils;
    @InjectView(R.id.beishuLayout)
    private RelativeLayout beishuLayout;

    @InjectView(R.id.couponLayout)
    private LinearLayout couponLayout;

    @InjectView(R.id.couponMessage)
    private TextView couponMessageText;

    /** 彩种编号 */
    String lotNo;
    /**
     * Besides showing progress, a non-null value blocks submitBetWithSite; errorCode_SUCCESS sets
     * it back to null after a bet response.
     */
    ProgressDialog progressDialog;
    BalanceDialog payDialog = null;
    // 当前确认弹框是否由清空按钮弹出
    boolean keepCurrentBet = true;

    /**
     * Replaced in onCreate by the basket's object and set to null after a successful order;
     * submitOrder and submitBetWithSite do nothing while it is null.
     */
    BetAndGiftPojo betPojo = new BetAndGiftPojo();
    // 响应消息处理handler
    private PersonalInfoHandler betHandler = new PersonalInfoHandler(this);
    /** 交易账号 **/
    private String userNo = "";
    /** 注单需要支付的金额 **/
    private long amount = 0;
    /** 是否显示胆 */
    private boolean showDan = true;
    /** 最大串玩法标识 */
    private int maxTeamFlag = 0;
    /** 当前选择玩法项 */
    private int playIndex = 0;
    /** 彩种编号 */
    private String playLotNo = "";
    /** 过关的view **/
    private View guoguanView = null;
    /** 当前奖期 */
    private String batchCode = "";
    /** 用户信息请求标识 */
    private String userInfoTag = "SingleOrderActivityUserInfo";
    /**
     * Request tags sent with the two kinds of order; errorCode_SUCCESS compares incoming tags with
     * them to pick the bet branch.
     */
    String betRequestCode = "SingLeBetInfoRequestCoed";
    // 投注站下单请求标识
    String betSitesRequestCode = "SingLeBetSitesInfoRequestCoed";
    // 免密金额
    private long freeLimit = 600;
    /**
     * Attached to betPojo only when fillBetParams runs with isSafeBet true; otherwise an empty
     * string is sent.
     */
    String encPassword = "";

    boolean isBetting = false;

    boolean isSubmitting = false;
    // 是否可以提交
    boolean canSubmit = true;


    @InjectView(R.id.lotteryBetSites)
    ImageView lotteryBetSitesImage;
    
    BetCalculator betCalculator;
    
    /**
     * Same list reference obtained from mBdAddViewMiss; clearSelections and deleteSelectedTeams
     * change it in place.
     */
    private List<FootBallSingleInfoBean> footballInfoList;
    /**
     * When this dialog is showing, the back key only closes it.
     */
    BetPickerDialog popupHelper;
    private BetAdapter betAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: betPojo must be loaded before readIntentExtras writes the
        // lottery-money flag into it, and betCalculator must exist before initViews uses it.
        // initSitesButton runs last because it reads that flag. Any exception ends setup at that
        // step, and the later registrations do not run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_single_older_layout);
        try {
        betPojo = numberBasket.getBetAndGift();
        batchCode =betPojo.getBatchcode();
        footballInfoList = mBdAddViewMiss.getList();
        
        loadUserNo();
        readIntentExtras();
        betCalculator = new BetCalculator();
        initViews();
        refreshCouponView();
        lotteryService.addListener(this);
        lotteryService.attach(this);
        userCenterService.addListener(this);
        qmcActivityManager.addActivity(this);
        initSitesButton();
        }catch(Exception e){
        	e.printStackTrace();
        }
    }

    /**
     * 根据intent读取参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // Missing extras fall back to showing dan, flag 0 and play 0; a missing lottery number
        // leaves both playLotNo and lotNo null.
        showDan = intent.getBooleanExtra("jc_play_is_show_dan", true);
        maxTeamFlag = intent.getIntExtra("jc_play_max_team_flag", 0);
        playIndex = intent.getIntExtra("jc_play_index", 0);
        playLotNo = intent.getStringExtra("jc_play_lotno");
        lotNo =  playLotNo;
        boolean isLotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy",
                false);
        // 是否大彩投注
        betPojo.setLotteryMoneyBuy(isLotteryMoneyBuy);
    }

    private void refreshCouponView() {
        // A coupon message hides the join button and shows the coupon row; with no message the row
        // is hidden.
        if (TextUtils.isEmpty(betPojo.getCouponMessage())) {
            couponLayout.setVisibility(View.GONE);
        } else {
            topSelectButton.setVisibility(View.GONE);
            couponLayout.setVisibility(View.VISIBLE);
            couponMessageText.setText(betPojo.getCouponMessage());
        }

    }
    
    private void initViews() {
        // 初始化头部信息
        setupViews();

        // 初始化玩法适配器
        setupAdapter();
        showGuoguanHint();

        setupCalculator();
    }

    private void setupViews() {
        topArrowImage.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
        containerAllKind.setVisibility(View.GONE);
        topCenterTitle.setText(lotteryManager.getLotteryTitle(lotNo) + "投注");
        // The join button stays hidden here, but its text and click handler are still set so the
        // listener exists.
        topSelectButton.setVisibility(View.GONE);

        topSelectButton.setText(R.string.digital_lottery_hemai);
        topSelectButton.setOnClickListener(this);
        backFinishButton.setOnClickListener(this);
        addTeamLayout.setOnClickListener(this);
        deleteTeamLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
        showGuoguanLayout.setOnClickListener(this);
        emptyView.setOnClickListener(this);
        beishuLayout.setOnClickListener(this);
        initMultipleEdit();

    }
    /**
     * 初始化玩法适配器
     */
    private void setupAdapter() {
    	// Each playIndex maps to its own adapter; any other value leaves betAdapter null, so
    	// setList below throws and onCreate's catch stops the rest of setup.
    	switch(playIndex) {
		case 0:{
			betAdapter = new WinLoseAdapter(mContext, footballInfoList, showDan, lotNo);
		}
		  break;
		case 1:{
			betAdapter = new HandicapAdapter(mContext, footballInfoList, showDan, lotNo);
		}
		  break;
		case 2:{
			betAdapter = new MixedAdapter(mContext, footballInfoList, showDan, lotNo);
		}
		  break;
		case 3:{
			betAdapter = new TotalGoalsAdapter(mContext, footballInfoList,
                    showDan, lotNo);
		}
			break;
		case 4:{
			betAdapter = new ScoreAdapter(mContext, footballInfoList, showDan, lotNo);
		}
			break;
		case 5:{
			betAdapter = new HalfFullAdapter(mContext, footballInfoList, showDan, lotNo);
		}
			break;
    	}
        betAdapter.setList(footballInfoList);
        teamListView.setAdapter(betAdapter);
    }
    
    private void setupCalculator() {
        // The calculator gets the adapter and the info, prize and multiple views, so it can read
        // the selections and write its results straight into those views; the pass-scheme view it
        // builds is cached in guoguanView.
        betCalculator.init(this, footballInfoList, maxTeamFlag, playLotNo, true,
                betAdapter, infoText, prizeInfoText, multipleEdit);
        guoguanView = betCalculator.getGuoguanView();
    }
    /**
     * 提示过关信息
     */
    private void showGuoguanHint() {
        // Example: the prefix has 7 characters, so a 3-character hint is coloured from index 7 to
        // 10 and the prefix stays uncoloured.
        String guoguanInfo = getString(betCalculator.getGuoguanHintRes(maxTeamFlag));
        String guoguanInfoString = "过关方式:  ";
        setSpannableText(guoguanText, guoguanInfoString.length(),
                guoguanInfoString.length() + guoguanInfo.length(),
                guoguanInfoString + guoguanInfo,
                getResources().getColor(R.color.common_item_text_red_color));
    }
    
    /**
     * 显示彩色文本
     * 
     * @param textView 显示文本的控件
     * @param startIndex 着色起始位置
     * @param endIndex 着色结束位置
     * @param fullText 全部文本
     * @param color 颜色
     */
    public void setSpannableText(TextView textView, int startIndex,
            int endIndex, String fullText, int color) {
        // startIndex and endIndex must lie within fullText, or setSpan throws an
        // IndexOutOfBoundsException.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(fullText);
        style.setSpan(new ForegroundColorSpan(color), startIndex, endIndex,
                Spannable.SPAN_COMPOSING);
        textView.setText(style, TextView.BufferType.EDITABLE);
    }



    /**
     * 选择倍数
     */
    private void initMultipleEdit() {
        // The text is set to "1" first, so the listener always starts from a multiple of 1.
        multipleEdit.setText("1");
        String multiple = multipleEdit.getText().toString();
        // 点击编辑按钮
        MultipleClickListener multipleClickListener = new MultipleClickListener(
                this, multiple);
        multipleEdit.setOnClickListener(multipleClickListener);
    }



    /**
     * 返回/点击btBack
     */
    private void handleBack() {
    	try{
        // The screen closes at once when there is no adapter, no selected match or no selection.
        // In that case the list is emptied before it is stored, so BdAddViewMiss gets an empty bet
        // list. Otherwise the keep-bet prompt opens, and a second back press while it shows just
        // closes it.
        if (betAdapter == null
                || !(betAdapter != null && betAdapter.getSelectedMatchCount() > 0 && betAdapter
                        .hasSelected())) {
            clearSelections();
            resetCalculator();
            if (footballInfoList != null) {
                mBdAddViewMiss.setBetList(PublicMethod
                        .toBetList(footballInfoList));
            }
            finish();
        } else {
            if (commonPopWindow.getPopupWindow() == null) {
                showKeepBetDialog();
            } else {
                // 弹框已显示时再次返回则关闭弹框
                if (commonPopWindow.getPopupWindow().isShowing()) {
                    commonPopWindow.dismiss();
                } else {
                    showKeepBetDialog();
                }
            }
        }
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    @Override
    public void onRefresh() {
    	try{
        // Every refresh also calls resetCalculator, which clears the calculator and drops the
        // cached pass-scheme view.
        if (betAdapter != null) {
            betAdapter.setValid(isValidBet());
            betAdapter.notifyDataSetChanged();
        }
        resetCalculator();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    /**
     * 判断是否有效投注
     * 
     * @return 始终为true
     */
    private boolean isValidBet() {
        return true;

    }
    private void showKeepBetDialog() {

        keepCurrentBet = false;
        showClearConfirm(
                getResources().getString(R.string.toast_touzhu_title), "是否保留当前投注?");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true, so the default finish never runs; handleBack
        // decides whether to leave.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // 投注站弹框显示时先关闭弹框
            if (popupHelper != null && popupHelper.isShowing()) {
                popupHelper.dismiss();
            } else {
                keepCurrentBet = false;
                handleBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void loadUserNo() {
        // Returns an empty string when no user number is stored.
        userNo = shellRW.getString("addInfo",
                "userno", "");
    }

    /**
     * 封装投注参数
     */
    private void fillBetParams(boolean isSafeBet) {
        // The user number is reloaded if empty, because onCreate may have run before login.
        if (TextUtils.isEmpty(userNo)) {
            loadUserNo();
        }
        betPojo.setUserno(userNo);
        betPojo.setLotno(lotNo);
        betPojo.setBettype("bet");
        // getMultiple gives 0 when the text cannot be parsed, so "0" is sent in that case.
        betPojo.setLotmulti(getMultiple() + "");
        betPojo.setBet_code(betCalculator.getBetCode());
        betPojo.setBetOdds(betCalculator.getBetOdds());
        amount = betCalculator.getAmount();
        // Example: a calculator amount of 12 is sent as "1200".
        betPojo.setAmount(amount * 100 + "");
        betPojo.setIsSellWays("1");
        betPojo.setBatchnum("1");
        // Example: 3 bets give "600"; the long literal keeps the product as a long.
        betPojo.setOneBeiMoney(betCalculator.getBetCount() * 200L + "");
        betPojo.setPredictMoney(betCalculator.getPredictMoney());
        // The encrypted password is attached only for password orders; others send none.
        if (isSafeBet) {
            betPojo.setEncPassword(encPassword);
        } else {
            betPojo.setEncPassword("");
        }
    }

    /**
     * 获取倍数
     * 
     * @return 倍数
     */
    private int getMultiple() {
        int times = 0;
        try {
            // Any parse failure is caught and leaves 0, which also makes computeTotalCost return
            // 0.
            times = Integer.valueOf(PublicMethod
                    .filterNumber(multipleEdit.getText().toString().trim()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.backFinishBtn:
            handleBack();
            break;
        case R.id.topSelectBtn:

            // Bounds on the order amount before joining: below 8 or above 200000 shows a toast.
            // Request 1000 makes a successful return clear the basket and finish.
            fillBetParams(false);
            if (amount < 8) {
                ToastUtils.show(this, R.string.join_min_amount);
            } else if (amount > 200000) {
                ToastUtils.show(this, R.string.join_max_amount);
            } else {
                Intent joinIntent = new Intent(mContext, JoinActivity.class);
                startActivityForResult(joinIntent, 1000);
            }

            break;
        case R.id.buy_jc_older_ok_btn:

            // 判断用户是否已经登录
            if (userUtils.isLogin()) {
                // The bet-count limit comes from preferences, default 1000, and is skipped for
                // lottery-money orders.
                int maxBets = shellRW.getInt("addInfo", "bjdcBetNumLimit", 1000);
                if ((betCalculator.getBetCount() > maxBets)
                        && !betPojo.isLotteryMoneyBuy()) {
                    ToastUtils.show(this, "为确保出票成功，单笔注数需≤" + maxBets + "注");
                    return;
                }
                if (betCalculator.getAmount() > 200000) {
                    ToastUtils.show(this, R.string.join_max_amount);
                    return;
                }
                // Only a dan-type adapter continues; when isDan is false the click ends here
                // without submitting.
                boolean isDan = betAdapter.isDan();
                if (isDan) {
                    // An order goes out only when a pass scheme exists (non-empty bet code) and at
                    // least one match is checked.
                    if (isDan && hasGuoguanSelected()
                            && betAdapter.getCheckedCount() != 0) {
                        // 已选择过关方式，直接投注
                        submitBet();
                        return;
                    }
                    // Lottery "5006" needs at least three matches; every other lottery needs one.
                    if ("5006".equals(lotNo)) {
                        if (betAdapter.getCheckedCount() <= 2
                                || betAdapter.getBetMatchCount() <= 2) {
                            ToastUtils.show(this, "至少选择三场比赛！");
                            return;
                        }
                    } else {
                        if (betAdapter.getCheckedCount() <= 0
                                || betAdapter.getBetMatchCount() <= 0) {
                            ToastUtils.show(this, "至少选择一场比赛！");
                            return;
                        }
                    }

                    // The pass-scheme panel opens only when no scheme text exists, but the hint
                    // toast shows either way.
                    if (isDan && "".equals(betCalculator.getGuoguanText())) {
                        toggleGuoguanLayout();
                    }
                    ToastUtils.show(this, "请选择过关方式！");
                }
            } else {

                // Login uses request 1001, so a successful return reloads the user number and
                // account in onActivityResult.
                userUtils.toLogin(mContext, 1001);

            }

            break;
        case R.id.buy_jc_older_add_team: {
            // 继续投注
            deleteSelectedTeams();
            finish();
        }
            break;
        case R.id.buy_jc_older_delete_team:
            // The clear prompt appears only when at least one match is selected.
            if (betAdapter.getSelectedMatchCount() > 0) {

                keepCurrentBet = true;
                showClearConfirm(
                        getResources().getString(R.string.toast_touzhu_title),
                        getResources().getString(R.string.buy_alert_clean));
            }
            break;
        // Both the pass row and the dimmed empty area toggle the same panel.
        case R.id.buy_jc_older_show_guoguan_layout: // 过关
        case R.id.emptyView:
        	toggleGuoguanLayout();
            break;

        default:
            break;
        }
    }



    /**
     * 投注
     */
    private void submitBet() {
    	try {
        if (shellRW.getString("freeSecret",
                "currentFreeSetting", "50") != null) {
            // A stored value that is not a number makes Long.valueOf throw, and the catch means
            // nothing is submitted.
            freeLimit = Long.valueOf(shellRW.getString("freeSecret",
                    "currentFreeSetting", "50"));
        }

        userNo = shellRW.getString("addInfo", "userno",
                "");
        String ishasPayPwd = shellRW.getString(
                "addInfo",
                "hasPayPwd", "");
        if (!userUtils.isLogin()) {
            // 尚未登录进行登录
            Intent i = new Intent(this, UserLoginActivity.class);
            startActivityForResult(i, 1001);
        } else if (!"1".equals(ishasPayPwd)
                && (computeTotalCost() >= freeLimit)) {
            showAlert("提示", "为保证您账户的安全性，请先绑定支付密码。");
        } else {
            if (!isBalanceSufficient()) {
                showBalanceDialog();
            } else {
                submitOrder(false);
            }
        }
    } catch (Exception e) {
        e.printStackTrace();

    }



    }

    /**
     * 提交订单
     * 
     * @param isSafeBet
     *            是否密码下单
     */
    void submitOrder(boolean isSafeBet) {
    	try {
        if (canSubmit && betPojo != null) {
            // canSubmit is cleared before the request so repeated taps cannot send a second order.
            progressDialog = publicMethod.showProgressDialog(mContext);
            fillBetParams(isSafeBet);
            canSubmit = false;
            lotteryService.bet(betPojo, false, betRequestCode);

            // 用户走投注流程，保存奖期和场次
            if (!"5006".equals(lotNo)
                    && !betPojo.isGoldLottery()
                    && !betPojo.isLotteryMoneyBuy()) {
                String matchCodes = buildMatchCodes();
                publicMethod.saveBetMatchIds("bjdc", matchCodes);
            }
        } 
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }


    /**
     * 构建注单所有场次ID
     * 
     * @return String
     */
    public String buildMatchCodes() {
        // Each code is batchCode plus a team id, and duplicates are skipped by searching the
        // comma-wrapped string. Example: batch "B1" with teams 7, 8, 7 gives "B17,B18,", then the
        // trailing comma is dropped to give "B17,B18". An empty list makes substring throw, and
        // submitOrder catches it after the bet was already sent.
        String id = "";
        for (FootBallSingleInfoBean betInfo : footballInfoList) {
            String code = batchCode + betInfo.getTeamId();
            if (!("," + id).contains("," + code + ",")) {
                id += code;
                id += ",";
            }
        }
        return id.substring(0, id.length() - 1);
    }

    /**
     * 弹起余额支付
     */
    private void showBalanceDialog() {
    	try{
        // The balance comes from the injected userBean, which updateUserAccount replaces after
        // each account reload; an empty value shows "0.00元".
        String rmbBalanceString = userBean.getUserAccountBean().getBalance();
        payDialog = new BalanceDialog(mContext);
        payDialog.show();
        // 投注金额、奖期、账户余额
        payDialog.setPayInfo(computeTotalCost() + "元", batchCode,
                TextUtils.isEmpty(rmbBalanceString) ? "0.00元" : rmbBalanceString + "元", "");
        payDialog.setExtraVisibility(0);
        payDialog
                .setOnConfirmListener(new BindPayListener(this));
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only RESULT_OK returns are handled. Request 1000 is used by join and recharge and
            // ends with the basket cleared; 1001 is login; any other code only reloads the user
            // number.
            if (resultCode == RESULT_OK) {
                if (requestCode == 1000) {
                    // 合买或充值后返回
                    clearSelections();
                    resetCalculator();
                    finish();
                } else if (requestCode == 1001) {
                    loadUserNo();
                    loadUserInfo(userNo);
                } else {
                    loadUserNo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String tag) {
        // Account responses go through the same handler as bet results, with the "single" label.
        betHandler.handleResult(returnBean, tag, "single");
    }





    /**
     * 查询用户信息
     * 
     * @param userno
     *            用户编号
     */
    private void loadUserInfo(String userno) {
        // The response carries userInfoTag, which errorCode_SUCCESS uses to route it to
        // updateUserAccount.
        userCenterService.loadPersonalInfo(userno, userInfoTag);
    }

    /**
     * 更新账号信息
     * 
     * @param getuserBean
     */
    private void updateUserAccount(ReturnBean getuserBean) {
    	try {
        // The stored user replaces the field, the account part is parsed from the result JSON, and
        // the user is saved again; nothing happens when no user is stored.
        userBean = userUtils.getUserBean();
        if (userBean != null) {
            UserAccountBean userAccountBean = JsonUtils.parseObject(
                    getuserBean.getResult(), UserAccountBean.class);
            userBean.setUserAccountBean(userAccountBean);
            userUtils.saveUserBean(userBean);
        }
    	} catch (Exception e) {
    	e.printStackTrace();
    	}
    }

    /**
     * 投注金额是否低于免密额度
     * 
     * @return
     */
    private boolean isBalanceSufficient() {
        // Compares the order cost with freeLimit, not with a balance. Example: freeLimit 50 and
        // cost 50 returns false, because the test is strict.
        return computeTotalCost() < freeLimit;
    }

    // 显示弹框
    private void showAlert(String title, String msg) {
        // No cancel button is shown, so the user can only confirm or dismiss.
        commonPopWindow.setCancelable(true);
        commonPopWindow.setShowCancel(false);
        commonPopWindow.setContent(title, msg);
        commonPopWindow.show(mainLayout);
        commonPopWindow
                .setOnButtonClickListener(new ConfirmDialogListener(this));
    }

    /** 已设置安全问题时绑定支付密码，否则先绑定支付信息 **/
    final void openBindPayActivity() {
        // getUserBean() and its account must be non-null here, because no check or catch guards
        // this chain.
        if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean()
                .getSafeQuestion())) {
            Intent bindPwdIntent = new Intent(this, BindPayPwdActivity.class);
            bindPwdIntent.putExtra(
                    "initFlag", "betBindPayPassword");
            startActivity(bindPwdIntent);
        } else {
            startActivity(new Intent(mContext, BindPayInfoActivity.class));
        }
    }

    /**
     * 计算总投注额
     * 
     * @return 投注总额(每注2元)
     */
    private long computeTotalCost() {
        long result = 0;
        try {
            // Two units per bet. Example: 5 bets at multiple 3 cost 30; a multiple of 0 gives 0.
            result = betCalculator.getBetCount() * getMultiple() * 2L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 显示和隐藏过关layout
     */
    private void toggleGuoguanLayout() {
    	try {
        // The panel is filled only when empty, and the calculator's view is fetched again if
        // resetCalculator dropped it; the bar's layout parameters are reset to the same bottom
        // alignment on both open and close.
        if (guoguanLayout.getVisibility() == View.GONE) {// 点击显示过关
            if (guoguanLayout.getChildCount() == 0) {
                if (guoguanView == null) {
                    guoguanView = betCalculator.getGuoguanView();
                }
                guoguanLayout.addView(guoguanView);
            }
            guoguanLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            playSelectLayout.setLayoutParams(layoutParams);
            guoguanText.setText("收起");
        } else {// 点击隐藏过关
            emptyView.setVisibility(View.GONE);
            guoguanLayout.setVisibility(View.GONE);
            // On close, the chosen scheme text is shown if there is one; otherwise the required
            // hint may be shown.
            String scheme = betCalculator.getGuoguanText();
            if (!TextUtils.isEmpty(scheme)) {
                // 显示玩法信息
                showGuoguanText(scheme);
            } else {
                showRequiredGuoguan();// 显示"必选"
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            playSelectLayout.setLayoutParams(layoutParams);
        }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    private void showGuoguanText(String scheme) {
        String _scheme = scheme;
        try {
            // Schemes longer than 8 characters are shown alone and fully red. Example: "2串1" has 3
            // characters and becomes the prefix plus scheme, coloured from 7 to 10.
            if (_scheme.length() > 8) {
                setSpannableText(guoguanText, 0, _scheme.length(), _scheme,
                        getResources().getColor(R.color.red));
            } else {
                setSpannableText(
                        guoguanText,
                        "过关方式:  ".length(),
                        "过关方式:  ".length()
                                + _scheme.length(),
                        "过关方式:  " + _scheme,
                        getResources().getColor(R.color.red));
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * 过关必选
     */
    private void showRequiredGuoguan() {
        // The required hint appears only when the calculator has no bet code.
        if ("".equals(betCalculator.getBetCode())) {// 是否过关必选
            String mustBet = "必选";
            String text_guoguan = "过关方式:  ";
            setSpannableText(guoguanText, text_guoguan.length(),
                    text_guoguan.length() + mustBet.length(), text_guoguan
                            + mustBet, getResources().getColor(R.color.red));
        }
    }

    /**
     * 是否选择过关
     *
     * @return true：选择； false：没有选择
     */
    private boolean hasGuoguanSelected() {
        // A selection counts as made from the bet code, not from the scheme text shown.
        return !"".equals(betCalculator.getBetCode());
    }

    /**
     * 继续投注时删除列表中选中比赛，并将剩余比赛放入缓存
     */
    final void deleteSelectedTeams() {
    	try {
        // Dan flags are cleared before removal, so the stored remaining matches carry no dan
        // marks.
        clearDanFlags();
        // This changes the shared list in place.
        footballInfoList.removeAll(betAdapter.getSelectedItems());
        mBdAddViewMiss.setBetList(PublicMethod.toBetList(footballInfoList));
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * 将所有比赛胆标志设置为false
     */
    private void clearDanFlags() {
    	try {
    		// 删除胆标识
    		for (FootBallSingleInfoBean betInfo : footballInfoList) {
    			betInfo.setDan(false);
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	} 
    }

    /**
     * 清空投注列表确认
     *
     * @param title
     * @param message
     */
    private void showClearConfirm(String title, String message) {
        commonPopWindow.setCancelable(true);
        commonPopWindow.setContent(title, message);
        commonPopWindow.show(mainLayout);
        // The yes/no labels are set after show and apply to the popup already displayed.
        commonPopWindow.setConfirmText("是");
        commonPopWindow.setCancelText("否");
        commonPopWindow.setOnButtonClickListener(new ErrorRunnable(
                this));
    }

    /**
     * 清空当前选中的比赛
     */
    final void clearSelections() {
    	try {
        if (footballInfoList != null) {
            // Each match's selection state is cleared first, then the shared list is emptied and
            // the adapter refreshed.
            for (FootBallSingleInfoBean betInfo : footballInfoList) {
                betInfo.clearSelectedState();
            }
            footballInfoList.clear();
        }
        if (betAdapter != null) {
            betAdapter.notifyDataSetChanged();
        }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * 清除投注计算内容
     */
    final void resetCalculator() {
    	try {
        // After clearing, the pass text goes back to the required hint and the cached view is
        // dropped, so toggleGuoguanLayout fetches a fresh view from the calculator.
        betCalculator.clear();
        refreshGuoguanText();
        guoguanLayout.removeAllViews();
        guoguanView = null;
        guoguanLayout.setVisibility(View.GONE);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * 刷新过关方式提示文字
     */
    private void refreshGuoguanText() {
        guoguanText.setText(buildRequiredText());
    }

    /**
     * 构建"(必选)"
     *
     * @return SpanableString
     */
    private SpannableString buildRequiredText() {
        // The prefix has 5 characters and the whole text 9, so index 5 to 9, the "(必选)" part, is
        // red.
        String required = "过关方式:" + "(必选)";
        SpannableString span = new SpannableString(required);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(
                R.color.red)), "过关方式:".length(),
                required.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }


    final void goRecharge(String message) {
        Intent i = new Intent(this, RechargeActivity.class);
        // The coupon reduces the amount field itself. Example: amount 20 with argument 5 sends
        // "15元"; amount is the value from the last fillBetParams call.
        if (publicMethod.hasCoupon(betPojo)) {
            amount = amount - (long) betPojo.getArgument();
            i.putExtra("couponAmount", betPojo.getArgument() + "元");
        }
        i.putExtra("orderAmount", amount + "元");
        i.putExtra("isDirectionPay", true);
        i.putExtra("turnDirection", "puTongBet");
        // Request 1000 means a successful return clears the basket and finishes this screen.
        startActivityForResult(i, 1000);
        ToastUtils.show(this, message);
    }

    private void startBetSuccess(ReturnBean returnBean) {
        Intent intent = new Intent(mContext, BetSuccessActivity.class);
        intent.putExtra("Lotno", lotNo);
        // The order id and message are read from the result JSON by key.
        intent.putExtra("orderId",
                JsonUtils.getValue("id", returnBean.getResult()));
        intent.putExtra("orderMessage", JsonUtils.getValue("orderMessage",
                returnBean.getResult()));
        intent.putExtra("turnDirection", "puTongBet");
        if (betPojo != null) {
            intent.putExtra("Batchcode", betPojo.getBatchcode());
        }
        // 是否大彩投注
        intent.putExtra("isLotteryMoneyBuy", betPojo.isLotteryMoneyBuy());
        intent.setClass(mContext, BetSuccessActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBatchCodeLoaded(CurrentBatchCodeBean batchCodeBean, int index, String tag) {
    }

    @Override
    public void onBetResult(String code, ReturnBean returnBean, String tag) {
        // Bet results share betHandler with account results.
        betHandler.handleResult(returnBean, tag, "single");
    }

    @Override
    public void onBatchCodeResult(CurrentBatchCodeBean batchCodeBean, String tag) {
    }

    @Override
    public void onPrizeInfoLoaded(List<PrizeInfoBean> prizeList, String lotno, String tag) {
    }

    @Override
    public void onReturnResult(ReturnBean returnBean, String tag) {
    }

    @Override
    public void onStringReturn(String tag, ReturnBean returnBean) {
    }

    @Override
    public void errorCallBack(String service, String code, String message, String tag) {
        // 切换到UI线程处理
        runOnUiThread(new Pl5CheckedChangeListener(
                this, tag, code, message, message));
    }

    @Override
    public void errorCode_SUCCESS(BaseBean bean, String tag) {
    	try {
        // Routes by tag: account reloads update the stored user, and either bet tag is treated as
        // an order response.
        if (userInfoTag.equals(tag)) {
            // 更新账户信息
            updateUserAccount((ReturnBean) bean);
        } else if (betRequestCode.equals(tag) || betSitesRequestCode.equals(tag)) {
            if (bean instanceof ReturnBean) {
                // 下单成功
                ReturnBean data = (ReturnBean) bean;
                // Selections are cleared and the success screen started before betPojo is set to
                // null, because startBetSuccess reads betPojo.
                clearSelections();
                resetCalculator();
                startBetSuccess(data);
                betPojo = null;
                finish();
            }
            // The progress dialog is dismissed for any bet response with these tags, even when the
            // bean is not a ReturnBean.
            publicMethod.dismissDialog(progressDialog);
            progressDialog = null;
        }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> list, String tag) {
    }

    @Override
    public void errorCode_ERROR(String message) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registrations made in onCreate, in the same service order.
        lotteryService.removeListener(this);
        lotteryService.detach(this);
        lotteryService.release();
        userCenterService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onSiteSelected(String siteId) {
        // 普通投注
        submitBetWithSite(siteId);
    }

    /**
     * 提交投注，带上投注站id
     */
    private void submitBetWithSite(String siteId) {
    	try {
        // The site order is guarded by progressDialog, not canSubmit. progressDialog is only set
        // back to null after a bet response with betRequestCode or betSitesRequestCode.
        if (progressDialog == null && betPojo != null) {
            progressDialog = publicMethod.showProgressDialog(mContext);

            canSubmit = false;
            // Site orders always go without the encrypted password.
            fillBetParams(false);
            lotteryService.betWithSites(betPojo, siteId,
                    betSitesRequestCode);
        }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * 判断投注站按钮是否显示
     */
    private void initSitesButton() {
    	try {
        // The sites icon needs the global flag, a logged-in user, a non-lottery-money order and a
        // non-empty cached site list; it is made visible only when the parsed list has entries.
        if (AppConstants.betSitesEnabled && userUtils.isLogin()
                && !betPojo.isLotteryMoneyBuy()) {
            String sitesString = shellRW.getPreferences("lotterybetsites").getString(
                    "lotterybetsiteslist", "");
            if (!TextUtils.isEmpty(sitesString)) {
                final List<LotteryBetSitesBean> betSitesList = JsonUtils.parseArray(
                        sitesString, LotteryBetSitesBean.class);
                if (userUtils.isLogin() && betSitesList != null
                        && betSitesList.size() > 0) {
                	lotteryBetSitesImage.setVisibility(View.VISIBLE);
                }
                lotteryBetSitesImage
                        .setOnClickListener(new QxcCheckedChangeListener(this,betSitesList));
            }
        }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Account info is reloaded on every resume while logged in, so the balance dialog shows a
        // current balance.
        if (userUtils.isLogin()) {
            loadUserInfo(userNo);
        }
        ClickStatUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ClickStatUtil.onPause(this);
    }
}
