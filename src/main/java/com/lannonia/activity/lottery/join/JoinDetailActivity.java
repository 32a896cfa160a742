/*
 * Shows one group-buy scheme and lets the user buy shares in it. onCreate binds the views and
 * reads the intent. It then asks HeMaiService for the scheme detail and PersonalInfoService for
 * the user's account. Those services answer through the listener callbacks below, which post
 * MSG_DETAIL, MSG_ERROR or MSG_BALANCE messages to handler. The share-count controls keep
 * totalMoney in step with the entered count. The bet button checks login, then the pay-password
 * rule, then the password-free limit, and either submits directly or opens the balance dialog.
 * Every listener registered in onCreate is removed in onDestroy.
 */
package com.lannonia.activity.lottery.join;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lq.LqDetailAdapter;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.usercenter.account.BindPayInfoActivity;
import com.lannonia.activity.usercenter.account.BindPayPwdActivity;
import com.lannonia.adapter.JcOrderDetailAdapter;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.BalanceDialog;
import com.lannonia.component.QmcListView;
import com.lannonia.component.RoundProgressBar;
import com.lannonia.component.SharePopupWindow;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.HeMaiService;
import com.lannonia.controller.service.PersonalInfoService;
import com.lannonia.model.HeMaiInfoBean;
import com.lannonia.model.JcOrderDetatilBean;
import com.lannonia.model.JoinDetatilBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.model.ZcOrderDetailBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;
import com.lannonia.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import toast.ToastUtils;

import listener.AnalysisContextCallback;
import callback.UserCenterCallback;
import listener.HeMaiListener;

import zc.ZcDetailAdapter;
import single.LqTeamDetailAdapter;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.List;

import roboguice.inject.InjectView;
import com.lannonia.util.PublicUtils;

/**
 * 合买详情界面(有可能是查看自己合买信息也有可能是看别人的合买信息)
 *
 */
public class JoinDetailActivity extends QmcBaseActivity implements View.OnClickListener, UserCenterCallback, AnalysisContextCallback, HeMaiListener {
    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;// 返回
    @InjectView(R.id.shareButton)
    private Button shareButton2;// 分享按钮

    @InjectView(R.id.pickNumberDetailList)
    private QmcListView pickNumberDetailList;
    @InjectView(R.id.xuanHaoDetailImage)
    private ImageView pickNumArrowImage;// 投注详情右边箭头
    @InjectView(R.id.xuanHaoDetailNums)
    private TextView xuanHaoDetailNumsText;// 倍数和注数
    @InjectView(R.id.predictKaiJiangTime)
    private TextView predictKaiJiangTimeText;// 预计开奖时间

    @InjectView(R.id.kaijiangNumText)
    private TextView kaijiangNumText;// 选号玩法信息
    @InjectView(R.id.userGainsIconLayout)
    private LinearLayout gainsIconLayout;
    @InjectView(R.id.fangAnDetailLayout)
    private LinearLayout fangAnDetailLayout;// 没有详情投注的layout
    @InjectView(R.id.fangAnDetail)
    private TextView fangAnDetailText;// 方案投注内容


    @InjectView(R.id.lotteryImage)
    private ImageView lotteryImage;// 彩种图标
    @InjectView(R.id.lotteryName)
    private TextView lotteryNameText;// 彩种名
    @InjectView(R.id.lotteryBatchCode)
    private TextView lotteryBatchCodeText;// 彩种期号

    @InjectView(R.id.fangAnName)
    private TextView fangAnNameText;// 方案名称
    @InjectView(R.id.fangAnAmount)
    private TextView fangAnAmount;// 方案金额
    @InjectView(R.id.fangAnEachAmount)
    private TextView fangAnEachAmount;// 方案每份金额
    @InjectView(R.id.fangAnShengYu)
    private TextView fangAnRemain;// 方案剩余(份)
    @InjectView(R.id.heMaiPersonNum)
    private TextView participantCount;// 合买人数
    @InjectView(R.id.fangAnFaQiRen)
    private TextView starterName;// 方案发起人
    @InjectView(R.id.faQiRenRenGou)
    private TextView starterBuyAmount;// 方案发起人认购(元)
    @InjectView(R.id.fangAnYingLi)
    private TextView commissionRatio;// 方案盈利提成
    @InjectView(R.id.fangAnBaoDi)
    private TextView fangAnSafeAmount;// 方案保底(元)


    /**
     * Package-visible, unlike most views here. It shows the purchase summary as
     * "count份*unit元=total元", and it is rewritten by fillFromHeMaiInfo, fillDetail, increaseAmount
     * and decreaseAmount.
     */
    @InjectView(R.id.heMaiMoney)
    TextView heMaiMoneyText;// 合买按钮文本(总金额)
    @InjectView(R.id.heMaiBetBtn)
    private TextView heMaiBetButton;// 合买按钮
    @InjectView(R.id.heMaiAmountMinusBtn)
    private Button amountMinusButton;// 减号按钮
    @InjectView(R.id.hemaiAmountAddBtn)
    private Button amountAddButton;// 加号按钮
    /**
     * Share count typed by the user. When it is empty, increaseAmount and decreaseAmount fall back
     * to its hint as the count.
     */
    @InjectView(R.id.editTextNum)
    EditText numberEditText;// 认购份数编辑框
    /**
     * Shown in place of bottomLayout when updateProgramState decides the scheme can no longer be
     * joined.
     */
    @InjectView(R.id.programFull) // 方案结束
    private TextView programFullText;
    @InjectView(R.id.winCodeTextView)
    private TextView winCodeText;// 开奖号码文本框
    @InjectView(R.id.orderId)
    private TextView orderIdText;// 合买id
    @InjectView(R.id.bottomLayout)
    private LinearLayout bottomLayout;// 底部合买投注栏
    @InjectView(R.id.batchCodeLayout)
    private RelativeLayout batchCodeLayout;// 彩种期号（竞彩隐藏）
    /**
     * Hidden by hideWinCodeForSpecialLottery when lotNo is "4001" or "4002".
     */
    @InjectView(R.id.winCodeLayout)
    private RelativeLayout winCodeLayout;// 开奖号码(4001、4002隐藏)


    @Inject
    private CommonPopWindow commonPopWindow;
    @Inject
    private SharePopupWindow sharePopupWindow;

    //==========================
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerLayout;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.imageTopTexture)
    private ImageView topTextureImage;

    @InjectView(R.id.roundProgressBar)
    private RoundProgressBar roundProgressBar;
    @Inject
    private HttpCommonInterface httpCommonInterfance;
    @InjectView(R.id.pickNumDetailLayout)
    private RelativeLayout pickNumDetailLayout; // 选号详情
    @InjectView(R.id.joinWinLayout)
    private RelativeLayout joinWinLayout;
    @Inject
    private HeMaiService joinService;

    @InjectView(R.id.btnFQRQuestionMark) // 发起人问号
            private Button zhanJiQuestionButton;
    @InjectView(R.id.btnFABDQuestionMark)
    private Button baoDiQuestionButton;
    @Inject
    private LotteryHallConfig lotteryManager;
    @InjectView(R.id.btnYLTCQuestionMark)
    private Button yingLiQuestionButton;
    @InjectView(R.id.parentLayout)
    private RelativeLayout parentLayout;
    @Inject
    Context mContext;
    //=======变量操作==============================

    private HeMaiInfoBean heMaiInfo; // 从合买列表里传递来的合买信息
    /**
     * Only "MoneyDetailActivity" and "JoinInfoActivity" start a detail load, both here and on the
     * 1002 result. Any other value leaves the screen waiting for data that is never requested.
     */
    private String turnDirection;// 跳转而来的地方
    private String userNo;// 用户编号
    ProgressDialog progressDialog;
    private String balance;
    /**
     * Amount in yuan for the current share count (count × per-share amount). It is compared with
     * freeSecretLimit on the bet button and turned into fen in submitBet.
     */
    double totalMoney; // 总共要支付的金额
    /**
     * Read from the intent only on the MoneyDetailActivity path. On other paths it stays null, so
     * updateProgramState then relies on remainNum alone.
     */
    private String stateMemo;
    /**
     * Set from the server detail in fillDetail. A value of 0 makes updateProgramState hide the buy
     * bar.
     */
    double remainNum = 1; // 方案剩余份数
    /**
     * Float copy of the per-share amount. fillDetail uses it for the summary text; the plus and
     * minus buttons use minAmount instead.
     */
    private float unitAmount = 1; // 方案每份
    double minAmount = 1;// 每份金额
    private String heMaiOrderId = "";// 合买订单ID
    private String lotNo = ""; // 合买彩种号码
    private String batchCode = "";// 合买彩种期号
    BalanceDialog payDialog = null; // 余额支付弹出框
    /**
     * fillDetail multiplies the per-share amount by this value when it rebuilds totalMoney.
     */
    int multiple = 1; // 认购份数
    /**
     * Replaced on every bet click by the stored "currentFreeSetting" value, whose default is "50".
     * At or above this total, a pay password is required and the balance dialog is shown instead
     * of submitting directly.
     */
    private long freeSecretLimit = 600;// 免密限制
    /**
     * Id sent to loadJoinDetail on the MoneyDetailActivity path. onJoinDetail compares each reply
     * against it.
     */
    private String heMaiId; // 合买id
    @Inject
    private QmcActivityManager qmcActivityManager;
    @Inject
    RWSharedPreferences shellRW;
    @Inject
    private UserBean userBean;// user帮助类对象
    @Inject
    private PersonalInfoService userCenterService;// 用户信息服务
    /**
     * Sent with loadPersonalInfo and checked in updatePersonalInfo, so account replies requested
     * by other screens are not handled here.
     */
    private String userInfoTag = "JoinDetailActivityUserInfo";
    static final int MSG_DETAIL = 0;
    static final int MSG_ERROR = 1;
    /**
     * what-codes for handler. MSG_DETAIL carries either a JoinDetatilBean or a ReturnBean in obj,
     * MSG_ERROR carries code and message in its data Bundle, and MSG_BALANCE carries a ReturnBean.
     */
    static final int MSG_BALANCE = 2;// 消息常量响应常量
    private static final int MSG_UNUSED = 4;

    @Inject
    private UserUtils userUtils;
    @Inject
    PublicMethod publicMethod;


    // 当发送消息后处理消息
    private Handler handler = new ConfirmClickListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 接受传递的参数（合买投注完毕后转向）
        try {
            // RoboGuice fills the @InjectView fields when the content view is set, so this call
            // must come before initViews touches any view.
            setContentView(R.layout.join_detail);
            initViews();
            // Read before readIntentExtras because loadJoinDetail sends it. It is empty when
            // nobody has logged in.
            userNo = shellRW.getString("addInfo",
                    "userno", "");
            // Runs after initViews because the JoinInfoActivity path writes straight into the
            // views.
            readIntentExtras();
            joinService.addListener(this);// 添加监听者
            joinService.attach(this);
            // The dialog created here is the one that submitBet checks before sending a bet.
            progressDialog = publicMethod.showProgressDialog(this.mContext);// 实例化进度对话框
            // 如果用户已经登录，刷新用户信息
            if (userUtils.isLogin()) {
                // On first start onResume makes the same request again, so account info is
                // requested twice.
                requestUserInfo();
            }
            userCenterService.addListener(this);
            qmcActivityManager.addActivity(this);
        } catch (Exception e) {
            // Any failure during setup is only printed, and the screen stays as far as it got.
            e.printStackTrace();
        }
    }

    // 处理传入之前窗体的参数
    private void readIntentExtras() {
        Intent extras = getIntent();
        lotNo = extras.getStringExtra("lotno");
        this.turnDirection = extras.getStringExtra("turnDirection");
        // Only an id arrives on this path. Every field waits for the onJoinDetail reply, and
        // stateMemo is kept for updateProgramState.
        if ("MoneyDetailActivity".equals(turnDirection)) {// 跳转进来对下注信息进行未合的处理
            this.stateMemo = extras.getStringExtra("stateMemo");
            heMaiId = extras.getStringExtra("hemaiid");
            joinService.loadJoinDetail(heMaiId, userNo);// loadjoindetail
        } else if ("JoinInfoActivity".equals(turnDirection)) {// 跳转进来对下注信息进行未合的处理
            try {
                // Fills the views at once from the parcelled list item. fillDetail later
                // overwrites them with the server detail.
                fillFromHeMaiInfo();// 点击某条未合信息后转向
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Uses lotNo from the intent, or from the parcel on the JoinInfoActivity path, because the
        // server detail has not arrived yet.
        hideWinCodeForSpecialLottery();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 如果用户已经登录，刷新用户信息
        if (userUtils.isLogin()) {
            // Refreshes the balance each time the screen returns, for example after binding a pay
            // password or logging in elsewhere.
            requestUserInfo();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs each registration made in onCreate with its removal.
        super.onDestroy();
        // 删除listener
        userCenterService.removeListener(this);
        joinService.removeListener(this);
        joinService.detach(this);
        qmcActivityManager.removeActivity(this);
    }

    /**
     * If the detail that user watched is from the join order list
     */
    private void fillFromHeMaiInfo() {
        // The getParcelableExtra value is used without a null check, so a missing extra throws.
        // readIntentExtras catches and prints that exception.
        this.heMaiInfo = getIntent()
                .getParcelableExtra("HeMaiInfoBean");
        heMaiId = this.heMaiInfo.getId();
        joinService.loadJoinDetail(heMaiInfo.getId(), userNo);
        lotNo = heMaiInfo.getLotNo();
        orderIdText.setText(heMaiInfo.getId());
        lotteryNameText.setText(lotteryManager.getLotteryTitle(heMaiInfo.getLotNo()));
        lotteryImage.setBackgroundResource(lotteryManager.getLotteryIconRes(heMaiInfo.getLotNo()));
        batchCode = heMaiInfo.getBatchCode();
        lotteryBatchCodeText.setText(batchCode);
        // Server amounts are fen strings divided by 100. For example, total "1200" shows "12.0".
        fangAnAmount.setText("" + Double.valueOf(heMaiInfo.getTotalAmt()) / 100);
        starterName.setText(heMaiInfo.getStarterName());
        // Integer division truncates here. For example, "250" shows "2".
        fangAnSafeAmount.setText("" + Integer.valueOf(heMaiInfo.getSafeProgress()) / 100);
        minAmount = Double.valueOf(heMaiInfo.getMinAmt()) / 100;
        fangAnEachAmount.setText("" + minAmount);

        // Starts at one share. With minAmt "200" the text reads "1份*2.0元=2.0元".
        totalMoney = minAmount * 1;
        heMaiMoneyText.setText("1份*" + minAmount + "元=" + totalMoney + "元");
        setRoundProgress(heMaiInfo.getBuyProgress(), heMaiInfo.getSafeProgress());
        hideBatchCodeLayout();
    }

    private void hideBatchCodeLayout() {
        // Jingcai football and basketball lotteries have no period number, so the row is removed.
        if (PublicMethod.isJczq(lotNo)
                || PublicUtils.isBasketballLottery(lotNo)) {// 竞彩隐藏
            batchCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both progress strings are parsed as int values, and a non-numeric value throws
     * NumberFormatException.
     */
    private void setRoundProgress(String buyProgress, String safeProgress) {
        roundProgressBar.setCricleColor(getResources().getColor(R.color.join_info_round_progress_bar_bg));
        roundProgressBar.setCricleProgressColor(getResources().getColor(R.color.join_info_round_progress_bar_color));
        roundProgressBar.setText_textColor(getResources().getColor(R.color.join_info_fang_an_progress_text_color));
        roundProgressBar.setTextColor(getResources().getColor(R.color.join_info_baodi_text_color));
        int BuyProgress = Integer.valueOf(buyProgress);
        roundProgressBar.setProgress(BuyProgress);
        int saftyProgress = Integer.valueOf(safeProgress);
        roundProgressBar.setBaoDiProgress(saftyProgress);
    }

    // initialization
    private void initViews() {
        // Created once here and reused each time showBetDialog runs.
        payDialog = new BalanceDialog(this);
        topCenterLayout.setVisibility(View.VISIBLE);
        containerLayout.setVisibility(View.GONE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTextureImage.setVisibility(View.GONE);
        topCenterTitle.setText("合买详情");
        topSelectButton.setVisibility(View.GONE);
        setClickListeners();// 设置点击事件
    }

    private void hideWinCodeForSpecialLottery() {// 开奖号码对某些隐藏
        if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            winCodeLayout.setVisibility(View.GONE);
        }
    }

    // 填充基础的合买详情信息
    void fillDetail(JoinDetatilBean joinDetailBean) {
        // trim() is called before the empty check, so a null starter amount throws. An empty
        // amount leaves the previous text in place.
        String trim = joinDetailBean.getBuyAmtByStarter().trim();
        if (!TextUtils.isEmpty(trim)) {// 发起人认购(元)
            float startMin = Float.valueOf(trim) / 100;
            starterBuyAmount.setText("" + startMin);
        }
        participantCount.setText(joinDetailBean.getParticipantCount());// 合买成员
        commissionRatio.setText(joinDetailBean.getCommisionRatio() + "%");// 盈利提成

        fangAnNameText.setText(joinDetailBean.getDescription());// 方案名称
        // Parsed without an empty check. It must be set before updateProgramState below, which
        // reads the field.
        remainNum = Double.valueOf(joinDetailBean.getRemainNum());// 剩余份数
        fangAnRemain.setText("" + (int) remainNum);
        if (joinDetailBean.isDisplay()) {
            fangAnDetailText.setText(Html.fromHtml(joinDetailBean.getBetCode()));
        } else {
            fangAnDetailText.setText(Html.fromHtml(joinDetailBean.getVisibilityMemo()));// 可见性
        }

        // This recomputes totalMoney from multiple, not from the edit box. For example, minAmt
        // "500" with multiple 1 gives unitAmount 5.0 and totalMoney 5.0.
        if (!TextUtils.isEmpty(joinDetailBean.getMinAmt())) {
            minAmount = Double.valueOf(joinDetailBean.getMinAmt()) / 100;
            unitAmount = Float.valueOf(joinDetailBean.getMinAmt()) / 100;
            totalMoney = unitAmount * multiple;// 一份的钱*份数
            heMaiMoneyText.setText(multiple + "份*" + unitAmount + "元=" + totalMoney + "元");
        }

        // submitBet sends this id, so no bet can be placed before a detail has been filled.
        heMaiOrderId = joinDetailBean.getId(); // 合买ID
        orderIdText.setText(heMaiOrderId);
        // The server's lottery number replaces the intent's value, so the layout choices below
        // follow the server.
        lotNo = joinDetailBean.getLotNo(); // 彩种号
        lotteryNameText.setText(lotteryManager.getLotteryTitle(lotNo));
        lotteryImage.setBackgroundResource(lotteryManager.getLotteryIconRes(joinDetailBean.getLotNo()));
        batchCode = joinDetailBean.getBatchCode();// 彩种批编号
        lotteryBatchCodeText.setText(batchCode);
        if (!TextUtils.isEmpty(joinDetailBean.getTotalAmt())) {// 总共的注数金额
            // Whole-yuan display, because integer division drops fen. For example, "1250" shows
            // "12".
            int totalAmtInt = Integer.valueOf(
                    joinDetailBean.getTotalAmt().trim()).intValue() / 100;// 金额
            fangAnAmount.setText("" + totalAmtInt);
        }
        if (!TextUtils.isEmpty(joinDetailBean.getMinAmt())) {// 每份金额
            float minAmtFloat = Float.valueOf(joinDetailBean.getMinAmt().trim()) / 100;
            fangAnEachAmount.setText("" + minAmtFloat);
        }

        // Depends on remainNum, which was assigned above.
        updateProgramState(joinDetailBean);
        showWinCode(joinDetailBean);

        starterName.setText(joinDetailBean.getStarterName());
        xuanHaoDetailNumsText.setText(joinDetailBean.getMultiple() + "倍，" + joinDetailBean.getZhushu() + "注");

        // 方案保底(元)
        String safeAmt = joinDetailBean.getSafeAmt().trim();
        if (!TextUtils.isEmpty(safeAmt)) {
            float safeMin = Float.valueOf(safeAmt) / 100;
            fangAnSafeAmount.setText("" + safeMin);
        }

        setRoundProgress(joinDetailBean.getBuyProgress(), joinDetailBean.getSafeProgress());
        hideBatchCodeLayout();
        // 玩法信息根据彩种而定，有几种处理方式
        if (PublicMethod.isJczq(lotNo)) {// 竞彩
            showJcBetDetails(joinDetailBean);// 竞彩彩种投注信息详情
        } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {// 14场 任9
            showZcBetDetails(joinDetailBean);
        } else if (PublicUtils.isBasketballLottery(lotNo)) {// 篮球
            showLqBetDetails(joinDetailBean);
        } else if (PublicUtils.isSingleLottery(lotNo)) {
            showCoBetDetails(joinDetailBean);
        }
    }

    // 更新方案状态
    private void updateProgramState(JoinDetatilBean joinDetailBean) {
        // The scheme is closed when no shares remain or when it has been voided. The later 流单 or
        // 出票失败 text overrides "已结束". If prizeState is "0" and no memo matches, the layout's own
        // text stays.
        if (remainNum == 0 || "流单".equals(stateMemo)) {
            programFullText.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            if (!"0".equals(joinDetailBean.getPrizeState())) {
                programFullText.setText("该方案已结束");
            }
            if ("流单".equals(stateMemo)) {
                programFullText.setText("该方案已经流单");
            } else if ("出票失败".equals(stateMemo)) {
                programFullText.setText("出票失败");
            }
        } else {
            programFullText.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        }

    }

    // 展示开奖号码
    private void showWinCode(JoinDetatilBean joinDetailBean) {
        String winCode = joinDetailBean.getWincode();
        // The server can send the literal text "null", and that text is treated as having no
        // winning number.
        if (!TextUtils.isEmpty(winCode) && !"null".equals(winCode)) {
            winCodeText.setText(winCode);
        }
    }

    // 设置各个按钮的监听器
    private void setClickListeners() {
        // Every clickable view shares this activity's onClick, which tells them apart by view id.
        backFinishBtn.setOnClickListener(this);
        pickNumDetailLayout.setOnClickListener(this);
        joinWinLayout.setOnClickListener(this);
        zhanJiQuestionButton.setOnClickListener(this);
        baoDiQuestionButton.setOnClickListener(this);
        yingLiQuestionButton.setOnClickListener(this);
        heMaiBetButton.setOnClickListener(this); // 合买投注按钮
        amountMinusButton.setOnClickListener(this);// 减号
        amountAddButton.setOnClickListener(this);// 加号
        shareButton2.setOnClickListener(this);// 分享按钮

        addTextWatcher();
    }

    private void addTextWatcher() {
        // Share counts typed by hand are handled by AmountTextWatcher, not by onClick.
        numberEditText.addTextChangedListener(new AmountTextWatcher(this));
    }

    /**
     * 返回上一级窗体
     */
    private void back() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Each case handles one of the views registered in setClickListeners.
        switch (v.getId()) {
            case R.id.backFinishBtn:
                back();
                break;
            case R.id.shareButton: {
                SharePopupWindow popupWindow = this.sharePopupWindow;
                // Anchored on parentLayout. The four null arguments are passed as given.
                popupWindow.show(parentLayout, this, null, null, null,
                        null);
                popupWindow.setPublicMethod(this.publicMethod);
                break;
            }
            case R.id.btnFQRQuestionMark:
                showInfoDialog("什么是战绩", getResources().getString(R.string.join_zhanji_explain));
                break;
            case R.id.btnFABDQuestionMark:
                showInfoDialog("什么是保底", getResources().getString(R.string.join_baodi_explain));
                break;
            case R.id.btnYLTCQuestionMark:
                showInfoDialog("什么是盈利佣金", getResources().getString(R.string.Join_yingli_explain));
                break;
            case R.id.pickNumDetailLayout: // 选号详情
                // Toggles the bet-detail section and flips the arrow icon to match.
                if (fangAnDetailLayout.getVisibility() == View.GONE) {
                    pickNumArrowImage.setBackgroundResource(R.drawable.comm_arrow_up1);
                    fangAnDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    pickNumArrowImage.setBackgroundResource(R.drawable.comm_arrow_down1);
                    fangAnDetailLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.joinWinLayout:
                Intent joinIntent = new Intent();
                joinIntent.setClass(mContext, JoinWinExplainActivity.class);
                joinIntent.putExtra("content", getResources().getString(R.string.join_hemai_zhongjiang_explain));
                joinIntent.putExtra("title", "合买中奖怎么算");
                startActivity(joinIntent);
                break;
            case R.id.heMaiAmountMinusBtn:// 方案份数减法
                decreaseAmount();
                break;
            case R.id.hemaiAmountAddBtn:// 方案份数加法
                increaseAmount();
                break;
            case R.id.heMaiBetBtn:// 合买支付
            {
                // The default is non-null, so the check only fails if the store itself returns
                // null. A non-numeric stored value makes Long.valueOf throw.
                if (shellRW.getString("freeSecret", "currentFreeSetting", "50") != null) {
                    freeSecretLimit = Long.valueOf(shellRW.getString("freeSecret",
                            "currentFreeSetting", "50"));
                }
                // Re-read at each click, because the user may have logged in since onCreate.
                userNo = shellRW.getString("addInfo",
                        "userno", "");
                String hasPayPwd = shellRW.getString(
                        "addInfo",
                        "hasPayPwd", "");
                // 如果用户没登录转向登录界面
                if (!userUtils.isLogin()) {
                    Intent loginIntent = new Intent(this, UserLoginActivity.class);
                    startActivityForResult(loginIntent, 1001);
                    return;
                }
                // 如果没有支付密码提示设置密码
                if (!"1".equals(hasPayPwd) && (totalMoney >= freeSecretLimit)) {
                    // 提示绑定密码
                    showConfirmDialog("提示", "为保证您账户的安全性，请先绑定支付密码。");
                    return;
                }
                // 检查是否低于免密
                if (isBelowFreeLimit()) {
                    submitBet();
                } else {
                    showBetDialog();// 弹出支付对话框
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Show confirmation dialog
     *
     * @param title   Dialog title
     * @param content Dialog content
     */
    private void showConfirmDialog(final String title, final String content) {
        // Unlike showInfoDialog, this popup shows both cancel and confirm buttons.
        commonPopWindow.setShowCancel(true);
        commonPopWindow.setShowConfirmButton(true);
        commonPopWindow.setContent(title, content);
        commonPopWindow.setParentView(parentLayout);
        commonPopWindow.show(new MultipleClickListener(this));
    }

    final void goToBindPay() {
        // A user with a safety question goes to the pay-password screen, and one without goes to
        // the pay-info screen. The user bean and its account bean must both be non-null.
        if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion()))// 绑定账户
        {
            Intent intent = new Intent(this,
                    BindPayPwdActivity.class);
            intent.putExtra("initFlag", "betBindPayPassword");
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, BindPayInfoActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. 1001 is the login result and 1002 is the bet-success
        // result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) { // 登录返回
                requestUserInfo();
            } else if (requestCode == 1002) { // 投注成功返回
                if ("MoneyDetailActivity".equals(turnDirection)) {
                    joinService.loadJoinDetail(heMaiId, userNo);
                } else if ("JoinInfoActivity".equals(turnDirection)) {
                    // heMaiInfo is set only on the JoinInfoActivity path, so this branch depends
                    // on fillFromHeMaiInfo having run.
                    joinService.loadJoinDetail(heMaiInfo.getId(), userNo);
                }
            }
        }
    }

    private void requestUserInfo() {
        // Re-read from storage so the request uses the account that is logged in now.
        userNo = shellRW.getString("addInfo",
                "userno", "");
        userCenterService.loadPersonalInfo(userNo, userInfoTag);
    }

    // 创建支付对话框
    private void showBetDialog() {
        try {
            // Balance comes from the injected userBean, which updateUserAccount replaces with the
            // saved bean. An empty balance shows "--".
            String balance = this.userBean.getUserAccountBean().getBalance();
            this.payDialog.show();
            if (!PublicMethod.isJczq(lotNo)
                    && !PublicUtils.isBasketballLottery(lotNo)) {
                this.payDialog.setExtraVisibility(View.VISIBLE);
            } else {
                // 8 is View.GONE. The extra row is hidden for the same lotteries that hide the
                // period row.
                this.payDialog.setExtraVisibility(8);
            }
            this.payDialog.setPayInfo(totalMoney + "元", buildDialogTitle(),

                    (TextUtils.isEmpty(balance) ? "--" : balance) + "元", "");
            this.payDialog.setOnConfirmListener(new BetConfirmListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 重写系统返回键的操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with RESULT_OK. Returning false for every key leaves the framework's
        // default handling to run as well.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    private String buildDialogTitle() {
        // Lottery title, a space, the period number and "期". For jingcai lotteries the period
        // number may be empty.
        return lotteryManager.getLotteryTitle(lotNo) + " " + batchCode
                + "期";
    }

    private boolean isBelowFreeLimit() {
        // Same as totalMoney < freeSecretLimit.
        return !(totalMoney >= freeSecretLimit);
    }

    @Override
    public void updatePersonalInfo(ReturnBean returnBean, String requestTag) {
        // Only replies with this screen's tag are posted. They share MSG_DETAIL with
        // onJoinDetail, so only the obj type (ReturnBean or JoinDetatilBean) tells them apart.
        if (userInfoTag.equals(requestTag)) {
            try {
                Message loadMsg = handler.obtainMessage();
                loadMsg.obj = returnBean;
                loadMsg.what = MSG_DETAIL;
                loadMsg.sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 份数加法
    private void increaseAmount() {
        // An empty box counts from the hint. For example, text "3" with minAmount 2.0 becomes "4"
        // and a total of 8.0. A non-numeric hint throws.
        int idMsg = 0;
        if (!TextUtils.isEmpty(numberEditText.getText().toString())) {
            idMsg = Integer.valueOf(numberEditText.getText().toString());
        } else {
            idMsg = Integer.valueOf(numberEditText.getHint().toString());
        }
        numberEditText.setText("" + (idMsg + 1));
        totalMoney = (Integer.valueOf(numberEditText.getText().toString()))
                * minAmount;
        heMaiMoneyText.setText(numberEditText.getText().toString() + "份*" + minAmount + "元="
                + totalMoney + "元");
    }

    // 份数减法
    private void decreaseAmount() {
        // The count never goes below 1. For example, "1" stays 1 and the total equals minAmount.
        if (!TextUtils.isEmpty(numberEditText.getText().toString())) {
            int multipleInt = Integer.valueOf(numberEditText.getText().toString());
            if (multipleInt > 1) {
                numberEditText.setText("" + (multipleInt - 1));
            }
            totalMoney = (Integer.valueOf(numberEditText.getText().toString()))
                    * minAmount;
        } else {
            // With an empty box the text is left empty and the total is taken from the hint's
            // count.
            int multi = Integer.valueOf(numberEditText.getHint().toString());
            totalMoney = Integer.valueOf(numberEditText
                    .getHint().toString())
                    * minAmount;
        }
        // The displayed count passes through filterNumber, whereas increaseAmount shows the raw
        // text.
        heMaiMoneyText.setText(PublicMethod.filterNumber(numberEditText.getText().toString()) + "份*" + minAmount + "元="
                + totalMoney + "元");
    }

    // 合买投注
    private void submitBet() {

        // Creating the dialog before the request marks a submission in progress, so repeated taps
        // send nothing until handleBetResult clears it.
        if (progressDialog == null) {
            progressDialog = this.publicMethod.showProgressDialog(this.mContext);
            String joinMoney = "";
            // Converts yuan to fen, rounded to the nearest fen: 6.0 becomes "600".
            joinMoney = Math.round(totalMoney * 100) + "";
            // The amount is sent in fen, along with the scheme id taken from the last filled
            // detail.
            joinService.joinHeMai(userNo, heMaiOrderId, joinMoney);
        }
    }

    private void showInfoDialog(String title, String content) {
        // Plain information popup. The cancel and confirm flags are whatever they were last set
        // to, for example by showConfirmDialog.
        commonPopWindow.setContent(title, content);
        commonPopWindow.setParentView(parentLayout);
        commonPopWindow.show(new PersonalCenterManagerHost(this));
    }

    // 投注成功后转向投注成功界面
    void showBetSuccess(ReturnBean returnBean) {
        // The new scheme id is read from the "caseId" key of the result JSON. Request 1002 makes
        // onActivityResult reload this detail.
        Intent intent = new Intent();
        intent.setClass(mContext, BetSuccessActivity.class);
        intent.putExtra("Lotno", lotNo);
        intent.putExtra("Batchcode", batchCode);
        intent.putExtra("turnDirection", "JoinActivity");
        intent.putExtra("heMaiOrderId", JsonUtils.getValue("caseId", returnBean.getResult()));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1002);
    }

    /**
     * List replies from the shared service are not used by this screen.
     */
    @Override
    public void onHeMaiList(List<HeMaiInfoBean> heMaiList,
                                ReturnBean returnBean) {
    }

    @Override
    public void onJoinDetail(JoinDetatilBean joinDetailBean,
                                 String heMaiId) {// 合买详情
        // On the MoneyDetailActivity path, replies whose id differs from this.heMaiId are dropped.
        // On the other path every reply is posted.
        try {
            // 是否是当前合买id号
            if ("MoneyDetailActivity".equals(turnDirection)) {
                if (this.heMaiId.equals(heMaiId)) {
                    Message loadMsg = handler.obtainMessage();
                    loadMsg.obj = joinDetailBean;
                    loadMsg.what = MSG_DETAIL;
                    loadMsg.sendToTarget();
                }
            } else {
                Message loadMsg = handler.obtainMessage();
                loadMsg.obj = joinDetailBean;
                loadMsg.what = MSG_DETAIL;
                loadMsg.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 错误的回调
     */
    @Override
    public void errorCallBack(String service, String code, String message, String tag) {
        // Only message and code are forwarded. The service name and tag are not, so the handler
        // cannot tell which request failed.
        Message loadMsg = handler.obtainMessage();
        Bundle b = new Bundle();
        b.putString("message", message);
        b.putString("code", code);
        loadMsg.setData(b);
        loadMsg.what = MSG_ERROR;
        loadMsg.sendToTarget();
    }

    @Override
    public void onStatus(ReturnBean returnBean) {
        // Posted as MSG_BALANCE with the raw ReturnBean.
        Message loadMsg = handler.obtainMessage();
        loadMsg.obj = returnBean;
        loadMsg.what = MSG_BALANCE;
        loadMsg.sendToTarget();
    }

    void updateUserAccount(ReturnBean returnBean) {
        // The field is replaced with the saved bean before the null check. The parsed account is
        // saved back and its balance is cached in balance.
        userBean = userUtils.getUserBean();// 一种是直接更新，另一种是更新user对象
        if (userBean != null) {
            UserAccountBean userAccountBean = JsonUtils.parseObject(
                    returnBean.getResult(), UserAccountBean.class);
            userBean.setUserAccountBean(userAccountBean);
            userUtils.saveUserBean(userBean);
            balance = userBean.getUserAccountBean().getBalance();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume.
        MobclickAgent.onPause(this);
    }

    // 展示竟彩下注玩法的详情
    private void showJcBetDetails(JoinDetatilBean joinDetailBean) {
        // Falls back to the visibility memo when details are hidden, the list is empty, or its
        // first entry is null.
        List<JcOrderDetatilBean> jcOrderDetailList = joinDetailBean.getBetDetailList();
        kaijiangNumText.setText("玩法信息：");
        if (!joinDetailBean.isDisplay() || jcOrderDetailList == null || jcOrderDetailList.size() == 0
                || jcOrderDetailList.get(0) == null) {
            fangAnDetailText.setVisibility(View.VISIBLE);
            fangAnDetailText.setText(Html.fromHtml(joinDetailBean.getVisibilityMemo()));
        } else {
            // The header is added only once, because fillDetail runs again when the detail is
            // reloaded after a bet.
            if (pickNumberDetailList.getHeaderViewsCount() == 0) {
                View header = LayoutInflater.from(this).inflate(
                        R.layout.jc_older_detail_item_title, null);
                if ("3011".equals(lotNo)) {// 中篮混投 要显示
                    ((TextView) header.findViewById(R.id.teamPlay)).setVisibility(View.VISIBLE);
                }
                pickNumberDetailList.addHeaderView(header);
            }
            // winCodeText shows the first entry's play type and the multiple instead of a winning
            // number.
            winCodeText.setText(jcOrderDetailList.get(0).getPlay() + "  " + joinDetailBean.getMultiple() + "倍");
            JcOrderDetailAdapter adapter = new JcOrderDetailAdapter(this,
                    jcOrderDetailList, lotNo);
            pickNumberDetailList.setAdapter(adapter);
            pickNumberDetailList.setVisibility(View.VISIBLE);
            fangAnDetailText.setVisibility(View.GONE);

        }
    }

    /**
     * Unlike the other three layouts, this leaves kaijiangNumText and winCodeText unchanged.
     */
    private void showZcBetDetails(JoinDetatilBean joinDetailBean) {
        List<ZcOrderDetailBean> zcOrderDetailList = joinDetailBean
                .getZcBetDetailList();
        if (!joinDetailBean.isDisplay() || zcOrderDetailList == null || zcOrderDetailList.size() == 0
                || zcOrderDetailList.get(0) == null) {
            fangAnDetailText.setVisibility(View.VISIBLE);
            fangAnDetailText.setText(Html.fromHtml(joinDetailBean.getVisibilityMemo()));
        } else {
            if (pickNumberDetailList.getHeaderViewsCount() == 0) {
                View header = LayoutInflater.from(this).inflate(
                        R.layout.zc_older_detail_item_title, null);
                pickNumberDetailList.addHeaderView(header);
            }
            ZcDetailAdapter adapter = new ZcDetailAdapter(this, zcOrderDetailList);
            pickNumberDetailList.setAdapter(adapter);
            pickNumberDetailList.setVisibility(View.VISIBLE);
            fangAnDetailText.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as showJcBetDetails, but it uses the basketball header and LqDetailAdapter.
     */
    private void showLqBetDetails(JoinDetatilBean joinDetailBean) {
        List<JcOrderDetatilBean> jcOrderDetailList = joinDetailBean.getBetDetailList();
        kaijiangNumText.setText("玩法信息：");
        if (!joinDetailBean.isDisplay() || jcOrderDetailList == null
                || jcOrderDetailList.size() == 0 || jcOrderDetailList.get(0) == null) {
            fangAnDetailText.setVisibility(View.VISIBLE);
            fangAnDetailText.setText(Html.fromHtml(joinDetailBean.getVisibilityMemo()));
        } else {
            if (pickNumberDetailList.getHeaderViewsCount() == 0) {
                View header = LayoutInflater.from(this).inflate(
                        R.layout.lq_older_detail_item_title, null);
                pickNumberDetailList.addHeaderView(header);
            }
            winCodeText.setText(jcOrderDetailList.get(0).getPlay() + "  " + joinDetailBean.getMultiple() + "倍");

            LqDetailAdapter adapter = new LqDetailAdapter(this, jcOrderDetailList, lotNo);
            pickNumberDetailList.setAdapter(adapter);
            pickNumberDetailList.setVisibility(View.VISIBLE);
            fangAnDetailText.setVisibility(View.GONE);
        }
    }

    /**
     * show concrete information
     */
    private void showCoBetDetails(JoinDetatilBean joinDetailBean) {
        // Reuses the basketball header with its teamPlay column hidden, and fills it with
        // LqTeamDetailAdapter.
        List<JcOrderDetatilBean> jcOrderDetailList = joinDetailBean.getBetDetailList();
        kaijiangNumText.setText("玩法信息：");
        if (!joinDetailBean.isDisplay() || jcOrderDetailList == null || jcOrderDetailList.size() == 0
                || jcOrderDetailList.get(0) == null) {
            fangAnDetailText.setVisibility(View.VISIBLE);
            fangAnDetailText.setText(Html.fromHtml(joinDetailBean.getVisibilityMemo()));
        } else {
            if (pickNumberDetailList.getHeaderViewsCount() == 0) {
                View header = LayoutInflater.from(this).inflate(
                        R.layout.lq_older_detail_item_title, null);
                ((TextView) header.findViewById(R.id.teamPlay)).setVisibility(View.GONE);
                pickNumberDetailList.addHeaderView(header);
            }
            winCodeText.setText(jcOrderDetailList.get(0).getPlay() + "  " + joinDetailBean.getMultiple() + "倍");

            LqTeamDetailAdapter adapter = new LqTeamDetailAdapter(this, jcOrderDetailList, lotNo);
            pickNumberDetailList.setAdapter(adapter);
            pickNumberDetailList.setVisibility(View.VISIBLE);
            fangAnDetailText.setVisibility(View.GONE);
        }
    }

    // 执行具体的投注请求
    class SubmitBetTask extends AsyncTask {

        /**
         * Runs off the main thread and returns the raw reply string from verifyPayPassword.
         */
        @Override
        protected Object doInBackground(Object... params) {
            // params must be a String array with at least two entries; param[0] and param[1] go to
            // verifyPayPassword unchanged.
            String[] parameter = (String[]) params;
            return postRequest(parameter);
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread, so handleBetResult can touch the dialog and the views.
            String resultStr = (String) result;
            handleBetResult(resultStr);
        }

        protected String postRequest(String... param) {
            // Blocking call made from doInBackground.
            return httpCommonInterfance.verifyPayPassword(param[0], param[1]);
        }

        protected void handleBetResult(String resultStr) {

            // progressDialog is handed to publicMethod.dismissDialog and cleared on every reply, before
            // submitBet below, which only sends while it is null.
            ReturnBean returnInfo = JsonUtils.parseObject(resultStr, ReturnBean.class);
            publicMethod.dismissDialog(progressDialog);
            progressDialog = null;// 回收dialog
            String errorCode = returnInfo.getErrorCode();
            // "0000" counts as verified. The flag and the time in milliseconds are stored before
            // submitBet sends the bet. Any other code only shows the server message.
            if ("0000".equals(errorCode)) {
                shellRW.putBoolean("addInfo",
                        "veryPayPassword", true);
                shellRW.putString("addInfo",
                        "payPassWordTime", System.currentTimeMillis() + "");
                submitBet();
            } else {
                ToastUtils.show(mContext,
                        returnInfo.getMessage());
            }
        }
    }
}
