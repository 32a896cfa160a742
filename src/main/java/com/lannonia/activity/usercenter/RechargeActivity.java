/*
 * Runs a top-up screen that serves four modes picked from intent extras: a plain account top-up, a
 * direct bet payment (isDirectionPay), a gold-coin exchange (isGoldLottery) and an activity or H5
 * amount (partType, h5Amount). onCreate reads the extras, loads the account and builds the
 * pay-type tabs from RechargeTypeConfig. Choosing a pay type runs onPayTypeSelected,
 * confirmRecharge and submitRecharge, which check the amount and dispatch on the rechargeType
 * string to a channel starter; most starters check real-name status first and then call
 * RechargeService2.requestRecharge or BetService.placeBet. Service callbacks hand results to
 * resultDispatcher; successful responses are routed by request code in dispatchCallback, which
 * launches SDKs or screens and caches transactionId so onResume can query the outcome once. The
 * flows share rechargeType, selectedPayType, chargeAmount in fen and progressDialog, and every
 * path that ends a request sets progressDialog back to null.
 */
package com.lannonia.activity.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.buy.high.DirectionPaySuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.activity.usercenter.account.BankCardListActivity;
import com.lannonia.activity.usercenter.account.BindBankCardAndPayActivity;
import com.lannonia.activity.usercenter.account.BindingPhoneActivity;
import com.lannonia.activity.usercenter.account.CommonBankCardListActivity;
import com.lannonia.activity.usercenter.account.CommonBindBankCardAndPayActivity;
import com.lannonia.activity.usercenter.account.VerifiedRealNameActivity;
import com.lannonia.adapter.RechargeTypeAdapter;
import com.lannonia.application.NumberBasket;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.QmcListView;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.RechargeTypeConfig;
import com.lannonia.controller.service.BetGiftService;
import com.lannonia.controller.service.BetService;
import com.lannonia.controller.service.ImageCacheService;
import com.lannonia.controller.service.MarketService;
import com.lannonia.controller.service.OrderService;
import com.lannonia.controller.service.PairedQueryService;
import com.lannonia.controller.service.PersonalInfoService;
import com.lannonia.controller.service.RechargeService;
import com.lannonia.controller.service.RechargeService2;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BaseBean;
import com.lannonia.model.MarketBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.model.UserConsumptionBean;
import com.lannonia.model.WeChatPayBean;
import com.lannonia.model.recharge.CouponInfoBean;
import com.lannonia.model.recharge.PayTypeBean;
import com.lannonia.model.recharge.RechargeDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;
import com.quanminjiandan.model.JdBetAndGiftPojo;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ulopay.android.h5_library.manager.WebViewManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umpay.quickpay.UmpPayInfoBean;
import com.umpay.quickpay.UmpayQuickPay;
import com.unionpay.UPPayAssistEx;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import config.RequestCodes;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.activity.handler.QmcErrorHandler;
import listener.AnalysisContextCallback;
import listener.BetListener;
import listener.EcoQuickPayCallback;
import listener.GoldConfigCallback;
import listener.GoldRechargeCallback;
import db.ImageListener;
import db.MarketingCallback;
import listener.RechargeCallback;
import listener.UnionpayCallback;
import callback.UserCenterCallback;
import roboguice.inject.InjectView;
import com.lannonia.util.cache.RWSharedPreferences;
import ui.DialogUtils;
import toast.ToastUtils;

/**
 * This activity represents the main payment screen; it handles all available
 * payment channels as well as several flows like real-name verification,
 * gold lottery exchange, direction pay, coupon application, etc.
 */
public class RechargeActivity extends QmcBaseActivity implements View.OnClickListener,
        ErrorCallback, MarketingCallback, ImageListener,
        RechargeCallback, UnionpayCallback, UserCenterCallback, BetListener, EcoQuickPayCallback, GoldConfigCallback, GoldRechargeCallback, AnalysisContextCallback {
    @Inject
    Context mContext;
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.textYuan)
    private TextView yuanText;
    @InjectView(R.id.rechargeTypeList)
    private QmcListView rechargeTypeList;

    @InjectView(R.id.orderAmount)
    private TextView orderAmountText;

    @InjectView(R.id.imgClearRechargeAmount)
    private ImageView clearAmountIcon;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.topTitleText)
    private TextView topTitle;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.settingBtn)
    private Button settingButton;
    @InjectView(R.id.topImageViewUp)
    private ImageView topImageUp;
    @InjectView(R.id.cash_btn_50)
    TextView cash50Button;
    @InjectView(R.id.cash_btn_100)
    TextView cash100Button;
    @InjectView(R.id.cash_btn_200)
    TextView cash200Button;
    @InjectView(R.id.cash_btn_500)
    TextView cash500Button;
    @InjectView(R.id.marketImage)
    private ImageView marketImage;
    @InjectView(R.id.marketText)
    private TextView marketText;
    @InjectView(R.id.rechargeContainer)
    private RelativeLayout rechargeContainer;
    /**
     * Amount the user pays in yuan, sometimes with a 元 suffix; submitRecharge strips the unit and
     * multiplies by 100 into chargeAmount, and getCurrentCouponId re-checks the coupon threshold
     * against this text.
     */
    @InjectView(R.id.edit_recharge_num)
    EditText rechargeAmountEdit;
    @InjectView(R.id.rechargeDescription)
    private TextView rechargeDescriptionText;
    @InjectView(R.id.orderAmountLayout)
    private RelativeLayout orderAmountLayout;
    @InjectView(R.id.text_jianMian)
    private TextView jianMianText;
    @InjectView(R.id.personBalance)
    private TextView personBalanceText;
    @InjectView(R.id.yueTextView)
    private TextView balanceLabel;
    @InjectView(R.id.yueDiKou)
    private TextView yueDiKou;
    @InjectView(R.id.yueDiKouAmount)
    private TextView yueDiKouAmount;
    @InjectView(R.id.diKouExplain)
    private ImageView diKouExplain;
    @InjectView(R.id.rechargeGoldLayout)
    private RelativeLayout rechargeGoldLayout;
    @InjectView(R.id.rechargeGoldAmount)
    private TextView rechargeGoldAmount;
    @InjectView(R.id.rechargeAmount)
    private TextView rechargeAmountText;
    @InjectView(R.id.rechargeAmountExplain)
    private ImageView rechargeAmountExplain;
    @InjectView(R.id.quickPayBtn)
    private TextView quickPayButton;
    @InjectView(R.id.oftenPayBtn)
    private TextView oftenPayButton;
    @InjectView(R.id.morePayBtn)
    private TextView morePayButton;
    @InjectView(R.id.goldRechargeLayout)
    private LinearLayout goldRechargeLayout;
    @InjectView(R.id.coupon_des_layout)
    private RelativeLayout coupon_des_layout;
    @InjectView(R.id.text_coupon_des)
    private TextView coupon_des;
    @InjectView(R.id.fixedAmountView)
    private LinearLayout fixedAmountView;
    @InjectView(R.id.exchangeLimitExplain)
    private ImageView exchangeLimitExplainIcon;
    @InjectView(R.id.exchangeLimitAmount)
    private TextView exchangeLimitAmount;
    @InjectView(R.id.orderAmountHeadView)
    private TextView orderAmountHead;
    @InjectView(R.id.tempImageView2)
    private ImageView tempImageView;
    /**
     * Preference store, read under the "addInfo" group for the user number, the last chosen tab
     * index ("rechargeListIndex") and the app channel used in link URLs.
     */
    @Inject
    RWSharedPreferences shellRW;
    /**
     * Set only in onPayTypeSelected; its type "2" routes requests under DYNAMIC_H5_CODE and "3"
     * under SCANNER_CODE, and paths that call getType() expect it to be set already.
     */
    private PayTypeBean selectedPayType;
    private RechargeTypeAdapter rechargeTypeAdapter;
    /**
     * Bet order for direct payment, taken from NumberBasket in applyOrderAmount or built from the
     * JD extras; clearCouponInfo and clearChannelStr reset its coupon and channel after an SDK
     * payment succeeds.
     */
    private BetAndGiftPojo betAndGift; // 直接投注
    /**
     * Yuan still to be paid in gold mode, computed by applyGoldNeed as ceil(goldNeedAmount / 100)
     * and shown by fillGoldAmount with the fraction cut off.
     */
    private double rechargeAmount;// 需要充值的元的金额
    /**
     * Gold coins still missing; in exchange mode applyExchangeMode sets it to goldExchangeAmount ×
     * 100, otherwise applyGoldNeed derives it from the order, gold balance and yuan balance.
     */
    private double goldNeedAmount;// 仍需的金币数


    @Inject
    private UserBean userBean;
    @Inject
    private RechargeService2 rechargeService;
    @Inject
    private OrderService unionpayLargePayService;
    @Inject
    private MarketService marketingService;
    @Inject
    private BetGiftService goldRechargeService;
    @Inject
    private BetService directionPayService;
    @Inject
    private PairedQueryService goldConfigService;
    @Inject
    private RechargeService ecoQuickPayService;// 先锋支付银行卡列表查询
    @Inject
    private QmcErrorHandler qmcErrorHandler;

    @Inject
    private ImageCacheService qmcSystemService;

    @Inject
    private PersonalInfoService userCenterService;

    @Inject
    private UserUtils userUtils;
    @Inject
    private RechargeTypeConfig rechargeTypeManger;
    @Inject
    private NumberBasket numberBasket;
    @Inject
    private QmcActivityManager qmcActivityManager;

    /**
     * Non-null while a request is open; submitRecharge starts a payment only when this is null, so
     * each branch that ends or hands off a request dismisses it and sets it to null.
     */
    private ProgressDialog progressDialog = null;

    /**
     * When true, direct-bet results go back to the caller as a JSON string through
     * finishWithStatus, and the recharge channel extra is read.
     */
    private boolean isH5DirectionPayTurn = false; //判断是否是通过H5的即时玩法进行充值

    @Inject
    private PublicMethod publicMethod;

    @Inject
    CommonPopWindow commonPopWindow;
    @Inject
    private String userno;
    private boolean isGoldLottery = false;
    private String goldExchangeAmount = "";
    private String rechargeDescriptionCode = "RECHARGE_DESCRIPTION_CODE";
    /**
     * Forwarded to DirectionPaySuccessActivity under TURN_DIRECTION after a direct-bet result.
     */
    private String turnDirection = "";

    private boolean isDirectionPay = false;

    /**
     * Market loading and onMarketsLoaded use this as the page id, so only market lists for this
     * page are shown.
     */
    private String pageName = "RechargeActivity";

    /**
     * Receives every service callback with a "single" or "list" tag; successful responses are then
     * routed in errorCode_SUCCESS.
     */
    private PersonalInfoHandler resultDispatcher = new PersonalInfoHandler(this);
    /**
     * Key of the chosen pay channel; dispatchPayType, checkPayResult and onPayFinished branch on
     * it, and many requests use it as their callback code, so dispatchCallback compares response
     * codes against the same strings.
     */
    private String rechargeType = "nowPay";

    private static final String H5_AMOUNT = "h5Amount";
    private static final String H5_IS_TURN_RECHARGE = "isH5TurnRecharge";
    private static final String TURN_DIRECTION = "turnDirection";
    /**
     * 购买彩金的标志
     */
    private static final String GOLD_LOTTERY = "goldLottery";
    /**
     * 彩金兑换金额
     */
    private static final String GOLD_EXCHANGE_AMOUNT = "goldExchangeAmount";
    /**
     * 登录返回码
     */
    private static final int REQUEST_LOGIN = 1000;
    /**
     * 打开银行卡列表返回码
     */
    private static final int OPEN_BANKCARD_LIST = 1003;
    private static final int OPEN_VERIFY_REAL_NAME = 1002;
    /**
     * 银联全渠道
     */
    private static final int START_UNIONPUSH = 1006;
    /**
     * 连连支付
     */
    private static final int START_ZHIFU_FAST_PAY = 1004;
    /**
     * WEB payeco
     */
    private static final int START_WEB_PAY = 1005;
    /**
     * 京东sdk
     */
    private static final int START_JD_SDK_PAY = 1010;
    /**
     * 支付成功窗口返回码
     */
    private static final int BACK_PAY_SUCCESS = 1011;
    /**
     * 先锋支付
     */
    private static final int ECO_QUICK_PAY_REQUEST_CODE = 1012;
    /**
     * 动态渠道需要实名认证
     */
    private static final int VERIFY_PAY_BIND_CARD_REQUEST_CODE = 1013;
    /**
     * Handled together with OPEN_BANKCARD_LIST in onActivityResult, so an OK result here ends in
     * onPayFinished.
     */
    private static final int GO_TO_TRANSFER_LIST = 1009;
    /**
     * 联动优势快捷支付请求码
     */
    private final int SPAY_REQUEST_CODE = 1001;

    private static final String UPMP = "upmp";

    private static final String ERROR_CODE_1007 = "1007";
    private static final String CHARGE_AMOUNT = "chargeAmount";
    private boolean isRealName = false;

    private static final String IS_NAMECHECK = "isNameCheck";

    private static final String ERROR_1008 = "1008";

    private static final String UCF_PAY = "ucfPay";
    /**
     * Set from the "isFromJd" extra; when true the bet arrives as a JdBetAndGiftPojo and
     * direct-bet results return through finishWithResult.
     */
    public boolean fromJd = false;
    public String orderId = "";
    /**
     * Cached from each routed response in dispatchCallback; while non-empty it also serves as the
     * callback code of the result query, so a response whose code equals it is treated as the
     * query's answer.
     */
    public String transactionId = "";
    /**
     * Read from the extra "rechargeSuccess" returned by card and transfer screens; onPayFinished
     * refuses to go on without it for type "2", alipayPlus and qqPayPlus.
     */
    private boolean rechargeSuccess = false;
    /**
     * 即时投注的支付状态
     */
    private String status = "";

    /**
     * 微信支付
     */
    private static final String WECHAT_PAY_PLUS = "wechatPayPlus";
    /**
     * 微信动态
     */
    private static final String DYNAMIC_PAY_TYPE = "dynamicWechatPay";
    private static final String DYNAMIC_ZHONGXIN_PAY_TYPE = "dynamicZhongXinPay";
    /**
     * 微信H5动态
     */
    private static final String DYNAMIC_WECHAT_H5 = "dynamicH5WechatPay";

    private PayReq payReq;

    /**
     * 大额快捷，线下转账时，根据渠道区分转账
     */
    private String mRechargeChannel = "";
    private static final String H5_RECHARGE_CHANNEL = "rechargeChannel";

    // (直接投注+转账)充值方式
    private static final String DYNAMIC_H5_CODE = "DYNAMIC_H5_CODE";
    private static final String SCANNER_CODE = "SCANNER_CODE";

    // 先锋支付银行卡列表请求码
    private static final String ECO_QUICK_BANK_CARD_LIST = "ecoBankCardList";

    /**
     * True when the fallback default pay types are used; it becomes the adapter's editable flag.
     */
    private boolean isAllRecharge = false;
    /**
     * Armed after each dispatch and cleared when onResume runs the result query, so one query runs
     * per dispatched payment.
     */
    private boolean queryOnResume = true;

    private String h5Amount = "";

    // 玩法相关
    private static final String PART_TYPE = "partType";
    private static final String H5_CHARGE_AMT = "h5ChargeAmt";
    private String h5ChargeAmt = "";
    private String partType = "";

    private boolean isH5DirectionTurn = false;
    private static final String IS_DIRECTION_PAY = "isDirectionPay";

    // REFRESH_N: 支付完成后的用户信息刷新
    private boolean REFRESH_N = false;
    private String userInfoRequestCode = "RechargeActivityUserInfo";
    private String cardListRequestCode = "cardListRequestCode";

    // 订单金额
    private String orderAmount;
    /**
     * Built only when the intent carries a coupon id; null means no coupon, and getCurrentCouponId
     * then sends an empty id.
     */
    CouponInfoBean couponInfo;
    private String couponId_N = "";
    private static final String COUPON_ID = "couponId";
    private static final String COUPON_AMOUNT = "couponAmount";
    private static final String COUPON_TYPE = "couponType";
    private static final String COUPON_DES = "couponDes";
    private static final String COUPON_RATE = "couponRate";
    private static final String COUPON_UPLIMIT = "upLimit";

    /**
     * Threshold amount from the intent's COUPON_AMOUNT extra, used in the "not applicable" coupon
     * text and the reduction label.
     */
    private String couponAmount;
    /**
     * Amount in fen (yuan × 100), fixed in submitRecharge and reused by later retries from
     * onActivityResult; 50 yuan gives 5000.
     */
    private int chargeAmount;

    private IWXAPI msgApi; // 微信支付接口
    /**
     * Set after the H5 pay view opens; the next onResume clears it and skips the result query
     * once.
     */
    private boolean isReadyAlert = false;
    private String h5PrepayUrl = "";

    private String balance;
    private String goldBalance;
    /**
     * Exchange limit in yuan from showConsumptionBalance; -1 until loaded, and checkExchangeLimit
     * blocks gold payments while it is still -1.
     */
    private double exchangeLimit = -1.0; // 兑换额度，-1表示尚未加载

    /**
     * Both take this activity; payRunnable runs on a new thread started in startAlipayPay after
     * payInfo is set.
     */
    Runnable payRunnable = new PayRunnable(this);
    Handler payHandler = new PayResultHandler(this);
    // 充值弹框
    String rechargeStateCode = "rechargestate";
    String dialPlateCode = "dial_plate";
    String h5TurnCode = "h5turn";



    public RechargeActivity() {
        pageName = "RechargeActivity";
        rechargeType = "nowPay";

    }


    /**
     * The order matters: the layout must be set before readIntentExtras writes to injected views,
     * loadRechargeTypes must fill rechargeTypeList2 before initPayTypeList reads it, and the whole
     * body is in one try block, so a throw stops setup at that step.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setContentView(R.layout.personal_recharge);
            // The stored user number replaces the injected value before any request uses it.
            userno = shellRW.getString("addInfo", "userno", "");
            registerCallbacks();
            readIntentExtras();
            loadRechargeTypes();
            initViews();
            initWxApi();
            initPayTypeList();

            qmcActivityManager.addActivity(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void registerCallbacks() {
        registerMarketing();
        directionPayService.addListener(this);
        directionPayService.attach(this);
        qmcSystemService.addListener(this);
        goldRechargeService.addListener(this);
        goldRechargeService.attach(this);
        userCenterService.addListener(this);
        userCenterService.attach(this);
        // The charge-description text is fetched here; its response is matched on
        // rechargeDescriptionCode in dispatchCallback, which fills the description and returns
        // before any transactionId caching.
        qmcSystemService.fetchAccountData("chargeDescription", rechargeDescriptionCode);
    }

    private void initWxApi() {
        try {
            // The API object is created with no app id; sendWeChatPay registers the id returned by
            // the server just before sending a request.
            msgApi = WXAPIFactory.createWXAPI(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerMarketing() {
        marketingService.addListener(this);
        // Loads markets for this page; onMarketsLoaded drops results for any other page id.
        marketingService.loadMarkets(pageName, "4");
    }

    /**
     * 判断是否即时投注充值
     *
     * @return
     */
    public boolean isDirectionPay() {
        return isDirectionPay;
    }


    private void initPayTypeList() {
        // Defaults to tab 1; selectPayTab stores each choice, so the screen reopens on the last
        // tab, and the index must be valid for rechargeTypeList2.
        int selectPos = shellRW.getInt("addInfo", "rechargeListIndex", 1);
        rechargeTypeAdapter = new RechargeTypeAdapter(mContext, rechargeTypeList2.get(selectPos));
        rechargeTypeAdapter.setEditable(isAllRecharge);
        rechargeTypeList.setAdapter(rechargeTypeAdapter);

        // Colors are reset first so that selectPayTab leaves exactly one tab highlighted.
        resetPayTabColors();
        selectPayTab(selectPos);
    }

    private void loadRechargeTypes() {
        // Each inner list is one tab's pay types, indexed 0 to 2 by the three tab buttons; an
        // empty or null result falls back to the built-in defaults and sets isAllRecharge.
        ArrayList<List<PayTypeBean>> payTypes = rechargeTypeManger.loadPayTypes();// 动态获取
        if (payTypes != null && payTypes.size() > 0) {
            rechargeTypeList2 = payTypes;
            isAllRecharge = false;
        } else {
            rechargeTypeList2 = rechargeTypeManger.buildDefaultPayTypes();
            isAllRecharge = true;
        }
    }



    /**
     * Handles returns from login, verification, card and SDK screens; service listeners are
     * attached again first, then the code-specific step runs only on RESULT_OK, and checkPayResult
     * runs after every return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            rechargeService.attach(this);
            if (resultCode == RESULT_OK) { // 返回码

                switch (requestCode) {
                    case REQUEST_LOGIN:
                        // After login the user number is read again and the account reloaded.
                        userno = shellRW.getString("addInfo", "userno", "");
                        loadUserInfo(userno);
                        break;
                    case OPEN_BANKCARD_LIST:
                    case START_ZHIFU_FAST_PAY:
                    case GO_TO_TRANSFER_LIST:
                    case ECO_QUICK_PAY_REQUEST_CODE:
                        if (data != null) {
                            rechargeSuccess = data.getBooleanExtra("rechargeSuccess", false);
                        }
                        // The eco quick-pay screen returns transactionId and orderId, which the
                        // next onResume uses for the result query.
                        if ("ecoQuickPay".equals(rechargeType)) {
                            transactionId = data.getStringExtra("transactionId");
                            orderId = data.getStringExtra("orderId");
                        }
                        // Card, transfer and eco results all end in onPayFinished, which refreshes
                        // the account and may open the exchange-success screen.
                        onPayFinished();
                        break;
                    // Back from verification for the voice-pay channel, the web payment page opens
                    // directly with the earlier chargeAmount.
                    case START_WEB_PAY: //支付e
                        openPayecoPage();
                        break;
                    case START_JD_SDK_PAY: // 京东充值
                    case START_UNIONPUSH:
                    case VERIFY_PAY_BIND_CARD_REQUEST_CODE:
                        // Verification finished for these channels, so the payment is retried with
                        // the stored chargeAmount and an empty support list under a fresh progress
                        // dialog.
                        progressDialog = publicMethod
                                .showProgressDialog(RechargeActivity.this);
                        startPayWithType("");
                        break;
                    // The success screen closed with OK, so OK is passed on to this screen's
                    // caller as well.
                    case BACK_PAY_SUCCESS:
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case OPEN_VERIFY_REAL_NAME:
                        progressDialog = publicMethod
                                .showProgressDialog(RechargeActivity.this);
                        // Retries the payment with the return URL as the channel address.
                        startPayWithChannel(AppConstants.RECHARGE_RETURN_URL);
                        break;
                    default:

                        break;
                }

            } else {
                // A cancelled login closes the screen, since the flows here need a user number.
                if (requestCode == REQUEST_LOGIN) {
                    finish();

                }
            }

            checkPayResult(data);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs status, orderId and transactionId into a JSON string under "orderInfo" and sets
     * RESULT_OK; the screen closes only for status "4", otherwise the result is set and the screen
     * stays open.
     */
    private void finishWithStatus(String status) {
        try {
            Intent data = new Intent();
            JSONObject json = new JSONObject();
            try {
                json.put("status", status);
                json.put("orderId", orderId);
                json.put("transactionId", transactionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            data.putExtra("orderInfo", json.toString());
            setResult(RESULT_OK, data);
            if ("4".equals(status)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only channels outside the listed set are checked here; the listed ones and types "2" and "3"
     * finish through the request-code switch or the resume query. For "upmp" the extra
     * "pay_result" must equal "success", for "spay" umpResultCode must be "0000", for "jdSdkPay"
     * the payStatus inside jdpay_Result must be JDP_PAY_SUCCESS, and any other channel, such as
     * wechatPayPlus, closes the screen on any result.
     */
    private void checkPayResult(Intent data) {
        if (!"nowPay".equals(rechargeType) &&
                !"ucfPay".equals(rechargeType) &&
                !"llPay".equals(rechargeType) &&
                !"payeco".equals(rechargeType) &&
                !"alipayPlus".equals(rechargeType) &&
                !"ecoQuickPay".equals(rechargeType) &&
                !"qqPayPlus".equals(rechargeType) &&
                !isDynamicPayType()) {
            if ("upmp".equals(rechargeType)) {
                if (data != null && data.getExtras() != null) {
                    String result = data.getExtras().getString("pay_result");
                    // Only runs when the returned extras exist; a success also clears the coupon
                    // and channel so a later bet does not reuse them.
                    if (result.equalsIgnoreCase("success")) {
                        onPayFinished();
                        clearCouponInfo();
                        clearChannelStr();
                    }
                }
            } else if ("spay".equals(rechargeType)) {
                if (data != null && "0000".equals(data.getStringExtra("umpResultCode"))) {
                    onPayFinished();
                    clearCouponInfo();
                    clearChannelStr();
                }
            } else if ("jdSdkPay".equals(rechargeType)) {
                if ("JDP_PAY_SUCCESS".equals(JsonUtils.getValue("payStatus", data.getExtras().get("jdpay_Result").toString()))) {
                    onPayFinished();
                    clearCouponInfo();
                    clearChannelStr();
                }

            } else {
                finish();
            }
        }
    }

    /**
     * Resets coupon id, message and argument on betAndGift after a payment, so the same order
     * object carries no coupon into a later request.
     */
    public void clearCouponInfo() {
        if (betAndGift != null) {
            betAndGift.setCouponId("");
            betAndGift.setCouponMessage("");
            betAndGift.setArgument(0);
        }
    }

    /**
     * 清空渠道号
     */
    private void clearChannelStr() {
        if (betAndGift != null) {
            betAndGift.setChannelStr("");
        }
    }

    /**
     * Shows the server-set order amount, locks the amount field and fills it with what is still
     * owed; with no cached balance the account is reloaded, and refreshBalanceDisplay fills the
     * field once the account arrives because orderAmountLayout is visible by then.
     */
    private void applyOrderAmount() {
        orderAmountText.setText(orderAmount);
        orderAmountLayout.setVisibility(View.VISIBLE);
        rechargeAmountEdit.setTextColor(Color.BLACK);
        rechargeAmountEdit.setEnabled(false);

        betAndGift = numberBasket.getBetAndGift();

        // The reduction label uses the intent's coupon amount.
        if (publicMethod.hasCoupon(betAndGift)) {
            jianMianText.setText("已减免" + couponAmount);
        }
        String balance = userUtils.getUserBean().getUserAccountBean()
                .getBalance();

        if (TextUtils.isEmpty(balance)) { // 余额为空时重新加载用户信息
            userno = shellRW.getString("addInfo", "userno", "");
            loadUserInfo(userno);
        } else { // 动态获取用户余额
            if (isGoldLottery) {
                fillGoldAmount();
            } else {
                fillAmountFromBalance(balance);
            }
        }
    }

    /**
     * Direct-bet mode only: the yuan label is hidden and the amount and balance get highlight
     * colors.
     */
    private void updateDirectionUi() {
        try {
            if (isDirectionPay) {
                yuanText.setVisibility(View.INVISIBLE);
                rechargeAmountEdit.setTextColor(this.getResources().getColor(R.color.text_orange));
                personBalanceText.setTextColor(this.getResources().getColor(R.color.jc_xi_data_text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 彩金兑换
     */

    private void fillGoldAmount() {
        try {
            rechargeAmountEdit.setText((int) rechargeAmount + "元");
            rechargeAmountEdit.setTextColor(this.getResources().getColor(R.color.text_orange));
            rechargeAmountEdit.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips the unit suffix (2 characters in gold mode, else 1), floors order and balance, and
     * shows the shortfall; "25元" with balance "7.80" gives 25 − 7 = "18元", and a balance above the
     * order shows "0元". Parse errors are caught and leave the field as it was.
     */
    private void fillAmountFromBalance(String balance) {
        try {
            Double orderDouble = Double.valueOf(orderAmount.trim().substring(0, orderAmount.trim().length() - (isGoldLottery ? 2 : 1)));
            Double balanceDouble = Double.valueOf(balance);
            orderDouble = Math.floor(orderDouble);
            balanceDouble = Math.floor(balanceDouble);

            double rechargeAmount = orderDouble - balanceDouble;
            rechargeAmount = rechargeAmount < 0 ? 0 : rechargeAmount;
            rechargeAmountEdit.setText((int) rechargeAmount + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    /**
     * Sets up the top bar: the help button opens the limit page in onClick, the title is fixed,
     * and the cached user is read before the click and text listeners are bound.
     */
    private void initViews() {
        topImageUp.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        settingButton.setVisibility(View.VISIBLE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setVisibility(View.VISIBLE);
        topTitle.setVisibility(View.GONE);

        settingButton.setBackgroundResource(R.drawable.buy_lottery_help);
        settingButton.setOnClickListener(this);
        topCenterTitle.setText("账户充值");
        userBean = userUtils.getUserBean();
        bindClickListeners();
        bindAmountWatcher();
    }

    /**
     * Reads every mode flag and amount from the intent, then applies them in order: coupon
     * prefill, JD bet copy, order-amount lock or H5 prefill, a login check with account load, the
     * account views and last the activity amount, which overwrites earlier prefills when partType
     * is set.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        isGoldLottery = getIntent().getBooleanExtra(GOLD_LOTTERY, false); // 是否是彩金投注
        orderAmount = intent.getStringExtra("orderAmount");

        isDirectionPay = intent.getBooleanExtra(IS_DIRECTION_PAY, false);
        h5Amount = intent.getStringExtra(H5_AMOUNT);
        isH5DirectionTurn = intent.getBooleanExtra(H5_IS_TURN_RECHARGE, false);


        turnDirection = intent.getStringExtra(TURN_DIRECTION);

        goldExchangeAmount = intent.getStringExtra(GOLD_EXCHANGE_AMOUNT); // 彩金兑换金额

        // 优惠券信息
        couponAmount = intent.getStringExtra(COUPON_AMOUNT);
        fromJd = intent.getBooleanExtra("isFromJd", false);
        partType = intent.getStringExtra(PART_TYPE);
        h5ChargeAmt = intent.getStringExtra(H5_CHARGE_AMT);
        isH5DirectionPayTurn = intent.getBooleanExtra("isH5DirectionPayTurn", false);

        // H5即时玩法或京东跳转时读取充值渠道
        if (isH5DirectionPayTurn || fromJd) {
            mRechargeChannel = intent.getStringExtra(H5_RECHARGE_CHANNEL);
        }

        PublicMethod.log("betAndGift == ", "isFromJd =" + fromJd);
        couponId_N = intent.getStringExtra(COUPON_ID);
        if (!TextUtils.isEmpty(couponId_N)) {
            applyCouponFromIntent(intent);
        }

        // The JD entry must carry a JdBetAndGiftPojo under "recommendBet"; its fields are copied
        // into a BetAndGiftPojo and stored in NumberBasket.
        if (fromJd) {
            JdBetAndGiftPojo jdBetAndGift = (JdBetAndGiftPojo) intent
                    .getSerializableExtra("recommendBet");
            copyJdBetAndGift(jdBetAndGift);
            PublicMethod.log("betAndGift == ", "tUserno:" + jdBetAndGift.getUserno() + "tAmount:" + jdBetAndGift.getAmount() + "tBet_code" + jdBetAndGift.getBet_code());
        }
        // Server-set order amount in direct-bet mode: the field is locked and the preset amount
        // buttons are hidden; otherwise a non-empty h5Amount is only prefilled and stays editable.
        if (!TextUtils.isEmpty(orderAmount) && isDirectionPay) { // 投注和支付合并接口，金额由后台控制，此处金额设置不可编辑
            applyOrderAmount();
            updateDirectionUi(); // 即时玩法充值高亮显示
            fixedAmountView.setVisibility(View.GONE);
            tempImageView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(h5Amount)) {
            rechargeAmountEdit.setText(h5Amount);
        }
        checkLoginThenLoad();
        applyUserAccount();

        applyH5Amount();
    }

    /**
     * 活动页面跳转渠道处理
     **/
    private void applyH5Amount() {
        try {
            // 判断活动充值渠道
            if (!TextUtils.isEmpty(partType)) {
                // 初始化余额
                balance = userUtils.getUserBean().getUserAccountBean().getBalance();
                Double balanceInt = Double.valueOf(balance);
                Double goldInt = Double.valueOf(h5ChargeAmt);

                double dValue = Math.ceil(goldInt - balanceInt);
                rechargeAmountEdit.setText("" + (int) dValue); // 活动充值金额不能修改
                rechargeAmountEdit.setEnabled(false);
                clearAmountIcon.setVisibility(View.GONE); // 去除编辑框后面的叉号
                fixedAmountView.setVisibility(View.GONE); // 去除充值金额固定面板
                tempImageView.setVisibility(View.GONE);
                orderAmountLayout.setVisibility(View.VISIBLE); // 显示订单金额
                balanceLabel.setText("余额抵扣");
                orderAmountText.setText(h5ChargeAmt + "元");
                orderAmountHead.setText("活动金额");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理优惠券信息并赋值
     *
     * @param intent
     */
    private void applyCouponFromIntent(Intent intent) {
        try {
            couponInfo = new CouponInfoBean();
            couponInfo.setCouponId(couponId_N); //优惠券ID
            couponInfo.setCouponAmount(intent.getStringExtra(COUPON_AMOUNT));
            couponInfo.setCouponType(intent.getStringExtra(COUPON_TYPE)); // 优惠券类型 0 固定额度，1，投注返点
            couponInfo.setCouponDes(intent.getStringExtra(COUPON_DES));
            couponInfo.setCouponRate(intent.getStringExtra(COUPON_RATE));
            couponInfo.setUpLimit(intent.getStringExtra(COUPON_UPLIMIT));

            // 投注金额
            rechargeAmountEdit.setText(couponInfo.getCouponAmount());
            rechargeAmountEdit.setSelection(rechargeAmountEdit.getText().length());

            coupon_des_layout.setVisibility(View.VISIBLE); // 显示提示框
            showCouponDes(buildCouponText(couponInfo, couponInfo.getCouponAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCouponDes(String couponDescription) {
        coupon_des.setText(couponDescription);
    }

    /**
     * Compares whole-number strings: price "100" against threshold "50" is applicable, an empty
     * price never is, and a decimal such as "10.5" makes Integer.valueOf throw.
     */
    private boolean isCouponApplicable(String priceForPay, CouponInfoBean couponInfo) {
        String couponAmount = couponInfo.getCouponAmount(); // 优惠券满足的充值或投注金额
        return !TextUtils.isEmpty(priceForPay) && Integer.valueOf(priceForPay) >= Integer.valueOf(couponAmount);
    }

    /**
     * Below the threshold the text says nothing is added under the amount; type "0" shows the
     * plain description, type "1" appends the rebate from formatCouponRebate, and any other type
     * yields an empty string.
     */
    private String buildCouponText(CouponInfoBean couponInfo, String priceForPay) {
        String couponText = "";
        if (!isCouponApplicable(priceForPay, couponInfo)) { // 优惠券不符合
            couponText = couponInfo.getCouponDes() + "，<" + couponAmount + "不加送。";
        } else {
            if ("0".equals(couponInfo.getCouponType())) { //固定额度
                couponText = couponInfo.getCouponDes() + "。";
            } else if ("1".equals(couponInfo.getCouponType())) {
                couponText = couponInfo.getCouponDes() + formatCouponRebate(couponInfo, priceForPay);
            }
        }

        return couponText;
    }

    /**
     * Rebate = price × rate, capped at upLimit: price "200", rate "0.05", upLimit "20" gives
     * 10.00, shown as the amount added; price "1000" gives 50.00 > 20, so the cap of 20.00 is
     * shown. A parse failure returns "".
     */
    private String formatCouponRebate(CouponInfoBean couponInfo, String priceForPay) {
        String couponText = "";
        try {
            double priceDouble = Double.valueOf(priceForPay);
            double couponRate = Double.valueOf(couponInfo.getCouponRate());
            double couponUpLimit = Double.valueOf(couponInfo.getUpLimit());
            double couponAmount = priceDouble * couponRate;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            if (couponAmount <= couponUpLimit) {
                couponText = "，即" + decimalFormat.format(couponAmount) + "元彩金。";
            } else {
                couponText = "，最高加送" + decimalFormat.format(couponUpLimit) + "元。";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return couponText;
    }



    /**
     * Chooses the balance row from the mode: gold mode shows either the fixed exchange amount or
     * the gold balance plus what is still needed, and other modes show the yuan balance labelled
     * as deduction or account balance. The explain icons get listeners only when an account is
     * loaded.
     */
    private void applyUserAccount() {
        userBean = userUtils.getUserBean();

        if (userBean != null && userBean.getUserAccountBean() != null) {
            // 动态获取用户余额
            balance = userUtils.getUserBean().getUserAccountBean().getBalance();
            goldBalance = userUtils.getUserBean().getUserAccountBean().getGoldBalance();

            //  当彩金兑换界面 (直接显示金币余额) 或 (直接投注间充值界面 显示余额)
            if (isGoldLottery) {
                goldRechargeLayout.setVisibility(View.VISIBLE);
                fixedAmountView.setVisibility(View.GONE); // 去除充值金额固定面板
                tempImageView.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(goldExchangeAmount)) { // 兑换方式充值
                    applyExchangeMode();
                } else {
                    personBalanceText.setText(goldBalance + "金币");
                    balanceLabel.setText("金币余额");
                    applyGoldNeed();
                }
            } else {
                if (isDirectionPay) {
                    balanceLabel.setText("余额抵扣");
                } else {
                    balanceLabel.setText("账户余额");
                }
                personBalanceText.setText(balance + "元");
                goldRechargeLayout.setVisibility(View.GONE);
            }

            diKouExplain.setOnClickListener(this);
            rechargeAmountExplain.setOnClickListener(this);
            exchangeLimitExplainIcon.setOnClickListener(this);
        }
    }

    /**
     * Exchange amount set by the caller: "5" yuan gives goldNeedAmount 500; the gold rows are
     * hidden, the yuan balance goes in the deduction row, and the order amount, e.g. "30元", is
     * shown locked.
     */
    private void applyExchangeMode() {
        goldNeedAmount = Double.valueOf(goldExchangeAmount) * 100;
        balanceLabel.setText("兑换金额");
        rechargeGoldLayout.setVisibility(View.GONE);
        yueDiKou.setVisibility(View.GONE);
        diKouExplain.setVisibility(View.GONE);
        personBalanceText.setText(goldExchangeAmount + "元");
        yueDiKouAmount.setText(balance + "元");
        String temp = stripUnit(orderAmount); // 订单金额
        double amount = Double.valueOf(temp);
        rechargeAmountEdit.setText((int) amount + "元");
        rechargeAmountEdit.setTextColor(this.getResources().getColor(R.color.text_orange));
        rechargeAmountEdit.setEnabled(false);
    }

    /**
     * 金币兑换所需的金额
     */
    private void applyGoldNeed() {
        try {
            if (!TextUtils.isEmpty(balance)
                    && !TextUtils.isEmpty(goldBalance)
                    && !TextUtils.isEmpty(orderAmount)) {
                String tempFine = orderAmount.replace("金币", "");
                DecimalFormat decimalFormat = new DecimalFormat("0.00");

                double fine = Double.valueOf(tempFine);
                double gold = Double.valueOf(goldBalance);
                double bal = Double.valueOf(balance);
                goldNeedAmount = fine - gold - bal * 100;
                goldNeedAmount = goldNeedAmount > 0 ? goldNeedAmount : 0;


                yueDiKouAmount.setText(decimalFormat.format(bal * 100) + "金币"); // 金币余额
                yueDiKou.setText("=" + decimalFormat.format(bal) + "元"); // 元余额
                rechargeGoldAmount.setText(decimalFormat.format(goldNeedAmount) + "金币"); // 仍需支付
                rechargeGoldLayout.setVisibility(View.VISIBLE);

                rechargeAmount = ceilYuan(goldNeedAmount); // 需要充值的元金额
                rechargeAmount = rechargeAmount > 0 ? rechargeAmount : 0;

                rechargeAmountText.setText("(需要充值" + decimalFormat.format(rechargeAmount) + "元）");

                // 此处对用户期望充值金额的分为单位进行取整处理 (直接投注充值账户)
                directionChargeAmount = "" + decimalFormat.format(ceilYuan(goldNeedAmount) + bal);
                fillGoldAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts coins to yuan at 100 per yuan and rounds up: 250 gives 3.0, 0 gives 0.0.
     */
    private double ceilYuan(double amount) {
        return Math.ceil(amount / 100);
    }


    /**
     * Field-by-field copy of the JD bet; it is then stored in NumberBasket, where applyOrderAmount
     * reads the basket's bet.
     */
    private void copyJdBetAndGift(JdBetAndGiftPojo jdBetAndGift) {

        betAndGift = new BetAndGiftPojo();

        betAndGift.setAmount(jdBetAndGift.getAmount());
        betAndGift.setAmt(jdBetAndGift.getAmt());
        betAndGift.setBatchcode(jdBetAndGift.getBatchcode());
        betAndGift.setEncPassword(jdBetAndGift.getEncPassword());
        betAndGift.setUserno(jdBetAndGift.getUserno());

        betAndGift.setLotno(jdBetAndGift.getLotno());
        betAndGift.setBet_code(jdBetAndGift.getBet_code());
        betAndGift.setLotmulti(jdBetAndGift.getLotmulti());
        betAndGift.setOneBeiMoney(jdBetAndGift.getOneBeiMoney());
        betAndGift.setPredictMoney(jdBetAndGift.getPredictMoney());
        betAndGift.setPrizeOptimizeType(jdBetAndGift.getPrizeOptimizeType());

        numberBasket.setBetAndGift(betAndGift);

    }

    /**
     * Without a login the login screen opens under REQUEST_LOGIN, and onActivityResult reloads the
     * account or closes this screen; otherwise the account loads now.
     */
    private void checkLoginThenLoad() {
        if (!userUtils.isLogin()) {
            Intent intent = new Intent(this, UserLoginActivity.class);
            startActivityForResult(intent, REQUEST_LOGIN);
        } else {
            loadUserInfo(userno);
        }
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        cash50Button.setOnClickListener(this);
        cash100Button.setOnClickListener(this);
        cash200Button.setOnClickListener(this);
        cash500Button.setOnClickListener(this);
        morePayButton.setOnClickListener(this);
        oftenPayButton.setOnClickListener(this);
        quickPayButton.setOnClickListener(this);
        clearAmountIcon.setOnClickListener(this);
    }







    /**
     * Yuan the bet should end with in the account, set only by applyGoldNeed; in direct-bet mode
     * the verification and card screens receive it instead of goldExchangeAmount.
     */
    private String directionChargeAmount = ""; // 用户投注期望充值的金额

    /**
     * 选中充值方式
     *
     * @param payType
     */
    public void onPayTypeSelected(PayTypeBean payType) {
        try {
            rechargeType = payType.getRechargeType();
            selectedPayType = payType;

            if (handleSpecialTransfer()) {
                if (isDirectionPay() && selectedPayType != null && "3".equals(selectedPayType.getType())) {
                    ToastUtils.show(RechargeActivity.this, "暂不支持连贯充值，请使用其他充值方式");
                } else {
                    confirmRecharge();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false after opening the transfer info page for "alipayTransfer" or
     * "bankcardTransfer"; any other type returns true so the payment goes on.
     */
    private boolean handleSpecialTransfer() {
        if ("alipayTransfer".equals(rechargeType)) { // 点击支付宝转账时
            // 打开转账说明页面
            openLinkPage(getString(R.string.zhifubao_tranfer_recharge), AppConstants.ALIPAY_TRANSFER_URL);
        } else if ("bankcardTransfer".equals(rechargeType)) { // 点击银联转账时
            // 打开转账说明页面
            openLinkPage(getString(R.string.yinlian_tranfer_recharge), AppConstants.BANK_TRANSFER_URL);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Back closes an open popup first, otherwise the screen; the method returns false for every
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    if (commonPopWindow != null && commonPopWindow.isShowing()) {
                        commonPopWindow.dismiss();
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return false;
    }

    /**
     * Removes every 元, or else every 金币, so "30元" gives "30"; text with neither unit is returned
     * as is, and null input throws.
     */
    private String stripUnit(String num) {
        String result = num;
        if (num.contains("元")) {
            result = num.replace("元", "");
        } else if (num.contains("金币")) {
            result = num.replace("金币", "");
        }
        return result;
    }

    /**
     * 彩金兑换时检查余额与兑换额度
     *
     * @return 不满足兑换条件时返回 true
     */
    private boolean checkExchangeLimit() {
        boolean isLimited = false;
        if (isGoldLottery) {
            if (goldNeedAmount == 0 && rechargeAmount == 0) {
                ToastUtils.show(this, "您的账户余额发生变化，请重新投注.");
                isLimited = true;
            } else if (exchangeLimit == -1) {
                ToastUtils.show(this, "兑换额度加载中。");
                isLimited = true;
            } else if (exchangeLimit < goldNeedAmount / 100) {
                ToastUtils.show(this, "兑换额度不足。");
                isLimited = true;
            }
        }
        return isLimited;
    }

    /**
     * Applies the per-channel minimums in yuan: at least 10 for a plain top-up with no order
     * amount, no h5Amount and not ucfPay (below 10 passes silently when partType is set), at least
     * 200 for ucfPay and at least 100 for payeco. "5" on a plain top-up shows a toast and returns
     * false.
     */
    private boolean isAmountValid(String rechargeAmount) {
        boolean isValid = false;
        if (TextUtils.isEmpty(rechargeAmount)) {
            ToastUtils.show(this,
                    mContext.getResources().getString(R.string.null_money));
        } else {
            rechargeAmount = stripUnit(rechargeAmount);
            if (Integer.valueOf(rechargeAmount) < 10 && !isDirectionPay && TextUtils.isEmpty(orderAmount) && !UCF_PAY.equals(rechargeType) && TextUtils.isEmpty(h5Amount)) {
                if(TextUtils.isEmpty(partType)){
                    ToastUtils.show(this, "充值金额不能低于10元");
                }else {
                    isValid = true;
                }
            } else if (Integer.valueOf(rechargeAmount) < 200 && UCF_PAY.equals(rechargeType)) {
                ToastUtils.show(this, "限200元以上使用，你可以尝试其他充值方式。");
            } else if (Integer.valueOf(rechargeAmount) < 100 && "payeco".equals(rechargeType)) {
                ToastUtils.show(this, "限100元以上使用，你可以尝试其他充值方式。");
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * "noChoose" means no channel is picked. After the limit and amount checks, "50元" becomes
     * chargeAmount 5000, listeners are attached and the dispatch runs; a non-integer amount throws
     * and is caught here.
     */
    public void submitRecharge() {
        try {
            if ("noChoose".equals(rechargeType)) {
                ToastUtils.show(this, "请选择一种充值方式");
                return;
            }

            if (!checkExchangeLimit()) {
                String amount = rechargeAmountEdit.getText().toString();
                if (isAmountValid(amount)) {
                    String rechargeAmount = stripUnit(amount);
                    // A dialog still showing means a request is in flight, so a second tap does
                    // nothing.
                    if (progressDialog == null) {
                        progressDialog = publicMethod.showProgressDialog(mContext);
                        chargeAmount = Integer.valueOf(rechargeAmount.trim()) * 100;
                        rechargeService.addListener(this);
                        rechargeService.attach(RechargeActivity.this);
                        dispatchPayType();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Named channels have their own starters; unnamed pay types whose type is not "2" or "3" pay
     * at once, while types "2" and "3" first go through checkRealNameNeeded, which may stop the
     * dispatch. queryOnResume is armed only when the dispatch is not stopped.
     */
    private void dispatchPayType() {
        if ("nowPay".equals(rechargeType)) {
            startUnionpayLargePay();
        } else if (WECHAT_PAY_PLUS.equals(rechargeType)) {
            startWechatPay();
        } else if ("payeco".equals(rechargeType)) {
            startPayeco();
        } else if (UPMP.equals(rechargeType)) { //银联全支付
            startUpmpPay();
        } else if ("llPay".equals(rechargeType)) {
            startPayOrVerify(START_ZHIFU_FAST_PAY, AppConstants.LL_PAY_URL);
        } else if (UCF_PAY.equals(rechargeType)) {
            startUcfPay();
        } else if ("jdSdkPay".equals(rechargeType)) {
            startJdSdkPay();
        } else if ("alipayPlus".equals(rechargeType)) {
            startPayWithType("alipayWapNowPay");
        } else if("ecoQuickPay".equals(rechargeType)) {
            startEcoQuickPay();
        } else if ("qqPayPlus".equals(rechargeType)) {
            startPayWithType("qqPayZhongXinPay");
        } else if (!"2".equals(selectedPayType.getType()) && !"3".equals(selectedPayType.getType())) {
            startPayWithType("");
        } else {
            if (checkRealNameNeeded()) {
                return;
            }
            startPayWithType("");
        }

        queryOnResume = true;
    }

    /**
     * 先锋快捷支付
     */
    private void startEcoQuickPay() {
        boolean isVerified = checkNameVerified();// judge if has not passed real name verification
        if (!isVerified) {
            publicMethod.dismissDialog(progressDialog);
            progressDialog = null;
            startVerifyRealName(ECO_QUICK_PAY_REQUEST_CODE);
        } else {
            queryEcoBankCards();
        }
    }

    /**
     * Success opens CommonBankCardListActivity; error 1001 opens card binding and 1005 shows the
     * server message, both in errorCallBack.
     */
    private void queryEcoBankCards() {
        ecoQuickPayService.addListener(RechargeActivity.this);
        ecoQuickPayService.attach(RechargeActivity.this);
        ecoQuickPayService.queryRecharge(ECO_QUICK_BANK_CARD_LIST, userno, rechargeType);
    }

    /**
     * 京东sdk充值
     */
    private void startJdSdkPay() {
        boolean isVerified = checkNameVerified();// judge if has not passed real name verification
        if (!isVerified) {
            publicMethod.dismissDialog(progressDialog);
            progressDialog = null;
            startVerifyRealName(START_JD_SDK_PAY);
        } else {
            startPayWithType("");
        }
    }

    /**
     * 银行卡大额支付
     */
    private void startUcfPay() {
        if (TextUtils.isEmpty(userBean.getUserAccountBean().getMobileId())) { // 手机为空时， 到绑定手机界面
            publicMethod.dismissDialog(progressDialog);
            progressDialog = null;
            Intent in = new Intent();
            in.setClass(mContext, BindingPhoneActivity.class);
            in.putExtra("turnType", "recharge");
            in.putExtra(CHARGE_AMOUNT, chargeAmount);
            in.putExtra(IS_DIRECTION_PAY, isDirectionPay);
            in.putExtra("payType", rechargeType);
            in.putExtra(GOLD_LOTTERY, isGoldLottery);
            in.putExtra(GOLD_EXCHANGE_AMOUNT, isDirectionPay ? directionChargeAmount : goldExchangeAmount);
            startActivity(in);
        } else if (!checkNameVerified()) {
            publicMethod.dismissDialog(progressDialog);
            progressDialog = null;
            startVerifyRealName(OPEN_BANKCARD_LIST);
        } else {
            requestRechargeBind();
        }
    }

    /**
     * 未实名认证时先认证，否则按渠道发起支付
     * @param requestCode
     * @param payWay
     */
    private void startPayOrVerify(int requestCode, String payWay) {
        boolean isVerified = checkNameVerified();
        if (!isVerified) {
            publicMethod.dismissDialog(progressDialog);
            progressDialog = null;
            startVerifyRealName(requestCode);
        } else {
            startPayWithChannel(payWay);
        }
    }

    @Override
    public void onRechargeResult(ReturnBean result, String callBackCode) {
        resultDispatcher.handleResult(result, callBackCode, "single");
    }

    @Override
    public void onBetResult(ReturnBean result, String callBackCode) {
        resultDispatcher.handleResult(result, callBackCode, "single");
    }

    @Override
    public void onOrderDetail(ReturnBean result, String callBackCode) {

    }

    @Override
    public void onBetError(ReturnBean returnBean, String serviceCode) {
        resultDispatcher.handleResult(returnBean, serviceCode, "single");
    }

    /**
     * 根据页面类型，区分支付类型到投注页或者充值页
     *
     * @param channnelStr
     */
    private void startPayWithType(String channnelStr) {
        if (isDirectionPay) {
            if (chargeAmount <= 0) {
                publicMethod.dismissDialog(progressDialog);
                progressDialog = null;
                ToastUtils.show(this, "订单失效，请重新付款？");
            } else {
                startDirectionPay(chargeAmount, channnelStr);
            }
        } else {
            startRecharge(chargeAmount, channnelStr);
        }
    }

    /**
     * 检查实名认证相关信息
     *
     * @return
     */
    private boolean checkNameVerified() {
        userBean = userUtils.getUserBean();
        if (userBean != null && userBean.getUserAccountBean() != null) {
            if ("1".equals(userBean.getUserAccountBean().getIsNameCheck())) { // 已实名认证过
                isRealName = true;
                return isRealName;
            } else {
                isRealName = false;
            }
        }
        return false;
    }

    /**
     * 已实名认证后发起绑卡充值
     */
    private void requestRechargeBind() {
        if (isDirectionPay) {
            directionPayService.placeBet(betAndGift, rechargeTypeManger, buildRechargeData(chargeAmount, "", ""), rechargeType);
        } else {
            rechargeService.requestRecharge(rechargeTypeManger, buildRechargeData(chargeAmount, "", ""), rechargeType);
        }
    }

    @Override
    public void updatePersonalInfo(ReturnBean response, String tag) {
        resultDispatcher.handleResult(response, tag, "single");
    }

    /**
     * 按指定地址发起投注或充值
     *
     * @param channnelStr
     */
    private void startPayWithChannel(String channnelStr) {

        userBean = userUtils.getUserBean();
        if (userBean != null) {
            if (isDirectionPay) {
                directionPayService.placeBet(betAndGift,
                        rechargeTypeManger,
                        buildRechargeData(chargeAmount,
                                "",
                                channnelStr),
                        rechargeType);
            } else {
                rechargeService.requestRecharge(rechargeTypeManger,
                        buildRechargeData(chargeAmount, "", channnelStr),
                        rechargeType);
            }

        }
    }

    /**
     * 银联全渠道支付
     */
    private void startUpmpPay() {
        boolean isVerified = checkNameVerified();// judge if has not passed real name verification
        if (!isVerified) {
            publicMethod.dismissDialog(progressDialog);
            progressDialog = null;
            startVerifyRealName(START_UNIONPUSH);
        } else {
            startPayWithType("");
        }
    }

    /**
     * payeco 支付
     */
    private void startPayeco() {
        publicMethod.dismissDialog(progressDialog);
        progressDialog = null;
        boolean isVerified = checkNameVerified();// judge if has not passed real name verification
        if (!isVerified) {
            startVerifyRealName(START_WEB_PAY);
        } else {
            openPayecoPage();
        }
    }

    /**
     * The amount parameter is in fen, so 100 yuan appends "&amount=10000".
     */
    private void openPayecoPage() {
        // 网页支付
        Intent webIntent = new Intent(this, ActionDetailActivity.class);
        webIntent.putExtra("linkUrl", AppConstants.PAYECO_URL
                + "&amount="
                + chargeAmount);
        webIntent.putExtra("actionTitle", "银联语音支付");
        startActivity(webIntent);
    }

    /**
     * 微信支付
     */
    private void startWechatPay() {
        boolean isInstall = isWeChatAvailable();
        if (isInstall) {
            startPayWithType(DYNAMIC_PAY_TYPE + "," +
                    DYNAMIC_ZHONGXIN_PAY_TYPE + "," +
                    DYNAMIC_WECHAT_H5);

        } else {
            publicMethod.dismissDialog(progressDialog);
            progressDialog = null;
            ToastUtils.show(RechargeActivity.this, "请您安装微信或更新至最新版本");
        }
    }

    /**
     * 判断微信相关信息
     *
     * @return
     */
    private boolean isWeChatAvailable() {
        // 检查是否安装微信客户端
        // 判断是否支持微信支付
        return msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
    }

    /**
     * On "0000" the returned type picks the path: the ZhongXin type goes to PayPlugin, the plain
     * type to a PayReq through msgApi, and the H5 type opens the prepay URL with "&type=android"
     * in WebViewManager and sets isReadyAlert. Any other type does nothing, and other error codes
     * show the server message.
     */
    private void handleWeChatResponse(BaseBean result) {
        try {
            if (result instanceof ReturnBean) {
                ReturnBean returnBean = (ReturnBean) result;
                publicMethod.dismissDialog(progressDialog);
                progressDialog = null;
                if (returnBean != null) {
                    if ("0000".equals(returnBean.getErrorCode())) {
                        WeChatPayBean wPayBean = JsonUtils.parseObject(returnBean.getResult(), WeChatPayBean.class);
                        if (DYNAMIC_ZHONGXIN_PAY_TYPE.equals(wPayBean.getType())) {
                            startUnifiedPay(wPayBean);
                        } else if (DYNAMIC_PAY_TYPE.equals(wPayBean.getType())) {
                            sendWeChatPay(wPayBean);
                        } else if (DYNAMIC_WECHAT_H5.equals(wPayBean.getType())) {
                            h5PrepayUrl = wPayBean.getPrepayUrl() + "&type=" + "android";
                            WebViewManager webViewManager = new WebViewManager(this, Boolean.valueOf(true));
                            webViewManager.showWeiXinView(h5PrepayUrl);
                            isReadyAlert = true;
                        }

                    } else {
                        ToastUtils.show(this, returnBean.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 微信支付
     *
     * @param wPayBean
     */
    private void sendWeChatPay(WeChatPayBean wPayBean) {
        payReq = new PayReq();
        AppConstants.WX_APP_ID = wPayBean.getAppId();
        payReq.appId = AppConstants.WX_APP_ID;
        payReq.partnerId = wPayBean.getPartnerId();
        payReq.prepayId = wPayBean.getPrepayId();
        payReq.packageValue = wPayBean.getPackageValue();
        payReq.nonceStr = wPayBean.getNonceStr();
        payReq.timeStamp = wPayBean.getTimeStamp() ;
        payReq.sign = wPayBean.getSign();
        msgApi.registerApp(AppConstants.WX_APP_ID);
        msgApi.sendReq(payReq);
    }

    /**
     * Builds the PayPlugin request from the server's token id and app id, which is also stored in
     * AppConstants.WX_APP_ID.
     */
    private void startUnifiedPay(WeChatPayBean wPayBean) {
        try {
            RequestMsg msg = new RequestMsg();
            AppConstants.WX_APP_ID = wPayBean.getAppId();
            msg.setTokenId(wPayBean.getTokenId());
            msg.setTradeType(MainApplication.j);
            msg.setAppId(AppConstants.WX_APP_ID);
            PayPlugin.unifiedAppPay(this, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Type "2" bets under DYNAMIC_H5_CODE and "3" under SCANNER_CODE, both with the return URL;
     * other types use rechargeType as the code and no URL, and that code picks the branch in
     * dispatchCallback.
     */
    private void startDirectionPay(final int chargeAmount, String channnelStr) {
        if ("2".equals(selectedPayType.getType())) {
            directionPayService.placeBet(betAndGift,
                    rechargeTypeManger,
                    buildRechargeData(chargeAmount,
                            channnelStr,
                            AppConstants.RECHARGE_RETURN_URL),
                    DYNAMIC_H5_CODE);
        } else if ("3".equals(selectedPayType.getType())) {
            directionPayService.placeBet(betAndGift,
                    rechargeTypeManger,
                    buildRechargeData(chargeAmount,
                            channnelStr,
                            AppConstants.RECHARGE_RETURN_URL),
                    SCANNER_CODE);
        } else {
            directionPayService.placeBet(betAndGift, rechargeTypeManger, buildRechargeData(chargeAmount, channnelStr, ""), rechargeType);
        }
    }

    /**
     * @param chargeAmount 充值金额，分为单位
     */
    private void startRecharge(final int chargeAmount, String channnelStr) {
        if ("2".equals(selectedPayType.getType())) {
            rechargeService.requestRecharge(rechargeTypeManger,
                    buildRechargeData(chargeAmount,
                            channnelStr,
                            AppConstants.RECHARGE_RETURN_URL),
                    DYNAMIC_H5_CODE);
        } else if ("3".equals(selectedPayType.getType())) {
            rechargeService.requestRecharge(rechargeTypeManger,
                    buildRechargeData(chargeAmount,
                            channnelStr,
                            AppConstants.RECHARGE_RETURN_URL),
                    SCANNER_CODE);
        } else {
            rechargeService.requestRecharge(rechargeTypeManger, buildRechargeData(chargeAmount, channnelStr, ""), rechargeType);
        }

    }

    /**
     * 判断是否需要先实名认证
     *
     * @return
     */
    private boolean checkRealNameNeeded() {
        try {
            if ("1".equals(selectedPayType.getIsNameCheck()) && !checkNameVerified()) {
                publicMethod.dismissDialog(progressDialog);
                progressDialog = null;
                startVerifyRealName(VERIFY_PAY_BIND_CARD_REQUEST_CODE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Collects the request: amount in fen as a string, support list and URL from the caller, user
     * and identity fields from the cached account, a coupon id only while it still applies, the
     * channel, partType ("" when empty) and the selected type.
     */
    private RechargeDataBean buildRechargeData(int chargeAmount, final String supportList, String url) {
        RechargeDataBean rechargeData = new RechargeDataBean();
        rechargeData.setRechargeType(rechargeType); //充值类型
        rechargeData.setUserNo(userBean.getUserno());
        rechargeData.setAmount(chargeAmount + "");
        rechargeData.setIsGoldLottery(isGoldLottery);
        rechargeData.setGoldChargeAmt(goldExchangeAmount);
        rechargeData.setSupportList(supportList);
        rechargeData.setName(userBean.getUserAccountBean().getName());
        rechargeData.setCertId(userBean.getUserAccountBean().getCertId());
        rechargeData.setUrl(url);
        rechargeData.setMobileId(userBean.getUserAccountBean().getMobileId());
        rechargeData.setCardNo("");
        rechargeData.setDirectionChargeAmount(directionChargeAmount);
        rechargeData.setCouponId(getCurrentCouponId());
        rechargeData.setRechargeChannel(mRechargeChannel);
        rechargeData.setPartType(TextUtils.isEmpty(partType) ? "" : partType);  // 玩法类型
        //新增动态渠道的type
        rechargeData.setDynamicType(selectedPayType.getType());
        return rechargeData;
    }

    /**
     * Re-checks against the current amount text: a coupon with threshold "100" gives "" for "50元"
     * and its id for "100".
     */
    private String getCurrentCouponId() {
        if (couponInfo == null
                || TextUtils.isEmpty(couponId_N)
                || !isCouponApplicable(stripUnit(rechargeAmountEdit.getText().toString()).trim(), couponInfo)) {
            return "";
        }
        return couponId_N;
    }

    /**
     * Shows the clear icon only while the amount has text; in direct-bet mode it is never changed.
     */
    final void updateClearIcon() {
        if (!isDirectionPay) {
            if (TextUtils.isEmpty(rechargeAmountEdit.getText().toString())) { // 无值
                clearAmountIcon.setVisibility(View.GONE);
            } else {
                clearAmountIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only onTextChanged acts, keeping the clear icon in step with the field.
     */
    private void bindAmountWatcher() {
        rechargeAmountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            /** 对输入结果做简单处理 */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                updateClearIcon();
            }
        });

    }

    /**
     * 确认充值
     */
    private void confirmRecharge() {
        if (rechargeTypeList2 != null && rechargeTypeList2.size() != 0) {
            submitRecharge();
            ClickStatUtil.onEvent(this, "recharge_confirm");
        } else {
            ToastUtils.show(this, "无充值方式");
        }
    }

    /**
     * The preset buttons pass their own strings: cash_btn_50 passes "50", cash_btn_100 "200",
     * cash_btn_200 "500" and cash_btn_500 "1000", which highlightAmountButton matches against its
     * amounts array. Tab buttons reset the colors and select tab 0, 1 or 2.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.backFinishBtn:
                    finish();
                    break;
                case R.id.settingBtn:
                    Intent intent = new Intent(this, ActionDetailActivity.class);
                    intent.putExtra("linkUrl", AppConstants.RECHARGE_LIMIT_URL);
                    intent.putExtra("actionTitle", "限额说明");
                    startActivity(intent);
                    ClickStatUtil.onEvent(this, "Cz_xesm");
                    break;
                case R.id.imgClearRechargeAmount:
                    rechargeAmountEdit.setText("");
                    break;

                case R.id.diKouExplain:
                    showPopup("余额抵扣", getResources().getString(R.string.yue_dikou_describe_tips), false, "知道了", "知道了", "");
                    break;
                case R.id.rechargeAmountExplain:
                    showPopup("仍需金币", getResources().getString(R.string.echange_money_describe_tips), false, "知道了", "知道了", "");
                    break;
                case R.id.exchangeLimitExplain:
                    // This popup can be dismissed from outside and passes h5TurnCode to the button
                    // callback.
                    showPopup("兑换额度说明", getResources().getString(R.string.gold_exchange_limit_tips), true, "优惠明细", "我知道了", h5TurnCode);

                    break;
                case R.id.cash_btn_50:
                    highlightAmountButton("50");
                    break;
                case R.id.cash_btn_100:
                    highlightAmountButton("200");
                    break;
                case R.id.cash_btn_200:
                    highlightAmountButton("500");
                    break;
                case R.id.cash_btn_500:
                    highlightAmountButton("1000");
                    break;
                case R.id.quickPayBtn:
                    resetPayTabColors();
                    selectPayTab(0);
                    break;
                case R.id.oftenPayBtn:
                    resetPayTabColors();
                    selectPayTab(1);
                    break;
                case R.id.morePayBtn:
                    resetPayTabColors();
                    selectPayTab(2);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 高亮
     *
     * @param selectTag
     */
    private void selectPayTab(int selectTag) {
        if (selectTag == 0) {
            quickPayButton.setTextColor(getResources().getColor(R.color.white));
            quickPayButton.setBackgroundResource(R.drawable.sliding_title_left);
        } else if (selectTag == 1) {
            oftenPayButton.setTextColor(getResources().getColor(R.color.white));
            oftenPayButton.setBackgroundResource(R.drawable.sliding_title_midle);
        } else if (selectTag == 2) {
            morePayButton.setTextColor(getResources().getColor(R.color.white));
            morePayButton.setBackgroundResource(R.drawable.sliding_title_right);
        }
        rechargeTypeAdapter.setItems(rechargeTypeList2.get(selectTag));
        rechargeTypeAdapter.notifyDataSetChanged();
        shellRW.putInt("addInfo", "rechargeListIndex", selectTag); // 记忆上次的充值方式
    }

    /***
     * 重置支付方式颜色
     */
    private void resetPayTabColors() {
        quickPayButton.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
        oftenPayButton.setTextColor(getResources().getColor(R.color.jc_xi_data_text));
        morePayButton.setTextColor(getResources().getColor(R.color.jc_xi_data_text));

        quickPayButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        oftenPayButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        morePayButton.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * 选中的金额按钮高亮
     *
     * @param passType
     */
    private void highlightAmountButton(String passType) {
        String[] amounts = {"50", "200", "500", "1000"};
        TextView[] buttons = {cash50Button, cash100Button,
                cash200Button, cash500Button};
        for (int i = 0; i < amounts.length; i++) {
            if (passType.equals(amounts[i])) {
                buttons[i].setBackgroundResource(R.drawable.on_click_bg);
                buttons[i].setTextColor(Color.WHITE);
            } else {
                buttons[i].setBackgroundResource(R.drawable.common_btn_normal);
                buttons[i].setTextColor(mContext.getResources().getColor(R.color.jc_xi_data_text));
            }
        }
        rechargeAmountEdit.setText(passType);
    }

    /**
     * Closes any old dialog before showing a new one so only one is open; REFRESH_N false lets the
     * result update the screen, and gold mode also queries the exchange limit under the code
     * "RechargeActivity", which dispatchCallback routes to showConsumptionBalance.
     */
    private void loadUserInfo(String userNo) {
        publicMethod.dismissDialog(progressDialog);
        progressDialog = publicMethod.showProgressDialog(this);
        REFRESH_N = false;
        userCenterService.loadPersonalInfo(userNo, userInfoRequestCode);
        if (isGoldLottery) {
            goldConfigService.addListener(RechargeActivity.this);
            goldConfigService.attach(RechargeActivity.this);
            goldConfigService.queryPairAsync(userNo, "RechargeActivity");
        }
    }

    /**
     * On "0000" the parsed account replaces the cached one and is saved; unless this is a
     * post-payment refresh, the balance text is updated (only when the caller set no exchange
     * amount), then the order shortfall and the activity amount are worked out again from the new
     * balance.
     */
    private void handleUserAccountResult(ReturnBean result) {
        try {
            if (!isFinishing()) {
                publicMethod.dismissDialog(progressDialog);
            }
            progressDialog = null;
            if ("0000".equals(result.getErrorCode())) {
                userBean = userUtils.getUserBean();
                if (userBean != null) {
                    UserAccountBean userAccountBean = JsonUtils.parseObject(result.getResult(), UserAccountBean.class);
                    userBean.setUserAccountBean(userAccountBean);
                    userUtils.saveUserBean(userBean);

                    String balance = userBean.getUserAccountBean().getBalance();
                    String goldBalance = userBean.getUserAccountBean().getGoldBalance();
                    if (!REFRESH_N) { // 支付完成后的刷新不更新界面
                        // 是否由平台指定兑换方式
                        if (TextUtils.isEmpty(goldExchangeAmount)) {
                            if (isGoldLottery) {
                                personBalanceText.setText(goldBalance + "金币");
                            } else {// 不是彩金则显示人民币
                                personBalanceText.setText(balance + "元");
                            }
                        }

                        refreshBalanceDisplay(balance);
                        applyH5Amount();
                    }

                }
            } else {
                ToastUtils.show(this, result.getMessage());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while the order row is visible, i.e. after applyOrderAmount or applyH5Amount; gold
     * mode rebuilds the whole account section, other modes the yuan shortfall.
     */
    private void refreshBalanceDisplay(String balance) {
        if (orderAmountLayout.getVisibility() == View.VISIBLE) {
            // 显示订单后刷新用户金额变化
            if (isGoldLottery) {
                // 金币金额变化后，更新金币信息
                applyUserAccount();
                fillGoldAmount();
            } else {
                fillAmountFromBalance(balance);
            }

        }
    }

    /**
     * Outer index is the tab (0 to 2), each inner list that tab's pay types.
     */
    private ArrayList<List<PayTypeBean>> rechargeTypeList2 = null;

    /**
     * Set from the server's sign string before the payment thread starts.
     */
    String payInfo = "";

    /**
     * 发起支付宝支付
     *
     * @param result
     */
    private void startAlipayPay(BaseBean result) {
        payInfo = extractSignString(result);
        if (!TextUtils.isEmpty(payInfo)) {
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * 银联支付
     *
     * @param result
     */
    private void startUnionPay(BaseBean result) {
        String signStr = extractSignString(result);
        UPPayAssistEx.startPay(this, null, null, signStr, AppConstants.UNIONPAY_MODE);
    }

    /**
     * Starts the bound-card quick pay under SPAY_REQUEST_CODE; checkPayResult then expects
     * umpResultCode "0000".
     */
    private void handleSpayResult(BaseBean result) {
        String signStr = extractSignString(result);
        startUmpPayQuick(signStr);

    }

    /**
     * Reads "signString" from the result; a bean that is not a ReturnBean or lacks the key gives
     * "".
     */
    private String extractSignString(BaseBean result) {
        String signStr = "";
        try {
            signStr = JsonUtils.getValue("signString", ((ReturnBean) result).getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signStr;
    }

    /**
     * The account is always refreshed in the background; for type "2", alipayPlus and qqPayPlus
     * the flow stops there unless the returning screen reported rechargeSuccess, and only
     * non-direct payments go on to jumpToExchangeSuccess.
     */
    final void onPayFinished() {
        refreshUserInfo();

        if ("2".equals(selectedPayType.getType()) || "alipayPlus".equals(rechargeType) || "qqPayPlus".equals(rechargeType)) {
            if (!rechargeSuccess) { // 确认充值是否成功
                return;
            }
        }

        if (!isDirectionPay) {
            jumpToExchangeSuccess();
        }
    }


    /**
     * 更新用户信息
     */
    private void refreshUserInfo() {
        userno = shellRW.getString("addInfo", "userno", "");
        REFRESH_N = true;
        userCenterService.loadPersonalInfo(userno, userInfoRequestCode);
    }

    /**
     * 彩金兑换成功跳转到兑换成功页面
     */
    public void jumpToExchangeSuccess() {

        if (!isGoldLottery || TextUtils.isEmpty(goldExchangeAmount)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(RechargeActivity.this, ExchangeSuccessActivity.class);
        intent.putExtra("exchangeIndex", 0);
        intent.putExtra("exchangeAmt", goldExchangeAmount);
        intent.putExtra("balance", balance);
        intent.putExtra("goldLotteryHall", false);
        startActivity(intent);
        finish();
    }

    /**
     * 充值后查询充值结果
     */
    public void queryRechargeResult() {
        try {
            progressDialog = publicMethod.showProgressDialog(mContext);
            rechargeService.submitPayment(RequestCodes.QUERY_RECHARGE_RESULT, userno, transactionId, transactionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 实名认证
     */
    private void startVerifyRealName(int requestCode) {
        Intent in = new Intent();
        in.setClass(mContext, VerifiedRealNameActivity.class);
        in.putExtra(COUPON_ID, couponId_N);
        in.putExtra(CHARGE_AMOUNT, chargeAmount);
        in.putExtra(IS_DIRECTION_PAY, isDirectionPay);
        in.putExtra("payType", rechargeType);
        in.putExtra(GOLD_LOTTERY, isGoldLottery);
        in.putExtra(H5_RECHARGE_CHANNEL, mRechargeChannel);
        in.putExtra("isDynamic", isDynamicPayType());
        in.putExtra(GOLD_EXCHANGE_AMOUNT, isDirectionPay ? directionChargeAmount : goldExchangeAmount);
        startActivityForResult(in, requestCode);
        stopUnionpayLargePay();
    }
    /**
     * Types "2" and "3" count as dynamic channels; no selection means false.
     */
    private boolean isDynamicPayType() {
        return selectedPayType != null && ("2".equals(selectedPayType.getType()) || "3".equals(selectedPayType.getType()));

    }

    /**
     * 转到银行卡列表界面
     */
    private void openBankCardList() {
        Intent in = new Intent();
        in.setClass(mContext, BankCardListActivity.class);
        in.putExtra(CHARGE_AMOUNT, chargeAmount);
        in.putExtra(IS_NAMECHECK, isRealName);
        in.putExtra(IS_DIRECTION_PAY, isDirectionPay);
        startActivityForResult(in, OPEN_BANKCARD_LIST);
        stopUnionpayLargePay();

    }


    private void openBindBankCard() {
        Intent in = new Intent();
        in.setClass(mContext, BindBankCardAndPayActivity.class);
        in.putExtra(CHARGE_AMOUNT, chargeAmount);
        in.putExtra(IS_DIRECTION_PAY, isDirectionPay);
        in.putExtra(IS_NAMECHECK, isRealName); // 是否实名认证过
        startActivityForResult(in, OPEN_BANKCARD_LIST);
        stopUnionpayLargePay();
    }

    /**
     * Reply to the "nowPay" detail query: "0" or "1" sets isRealName and any other value leaves
     * it; the card list query follows, and its success opens the list while error 1001 opens card
     * binding.
     */
    private void handleNameCheck(BaseBean result) {
        String isNameCheck = JsonUtils.getValue("isNameCheck", ((ReturnBean) result).getResult()); //返回 isNameCheck是否实名认证
        if ("0".equals(isNameCheck)) { // 0 未实名认证
            isRealName = false;
        } else if ("1".equals(isNameCheck)) { //1 已实名认证
            isRealName = true;
        }

        unionpayLargePayService.queryPayment(cardListRequestCode, userno);
    }

    /**
     * Always closes the dialog. Card-list and eco-list errors skip the general handler because
     * their codes lead on to other screens: "nowPay" with 1007 or 1008 opens verification,
     * card-list 1001 opens binding, eco-list 1001 opens common binding, and eco-list 1005 shows
     * the message.
     */
    @Override
    public void errorCallBack(String service, String code, String message, String tag) {
        publicMethod.dismissDialog(progressDialog);
        qmcErrorHandler.dismissDialog(progressDialog);
        progressDialog = null;
        if (!cardListRequestCode.equals(tag) && !ECO_QUICK_BANK_CARD_LIST.equals(tag)) {
            qmcErrorHandler.setContext(this);
            qmcErrorHandler.handleError(service, code, message, tag);
        }

        if ("nowPay".equals(tag) &&
                (ERROR_CODE_1007.equals(code) || ERROR_1008.equals(code))) {
            startVerifyRealName(OPEN_BANKCARD_LIST);
        } else if (cardListRequestCode.equals(tag) && "1001".equals(code)) { // 未绑卡时进入绑卡充值
            openBindBankCard();
        } else if (ECO_QUICK_BANK_CARD_LIST.equals(tag) && "1001".equals(code)) {
            openCommonBindCard();
        } else if (ECO_QUICK_BANK_CARD_LIST.equals(tag) && "1005".equals(code)) {
            DialogUtils.showMessageDialog(this, message).show();
        }
    }

    @Override
    public void onRechargeSuccess(ReturnBean response) {
    }

    /**
     * Closes the dialog before routing, so a handler that opens a new request can show its own.
     */
    @Override
    public void errorCode_SUCCESS(BaseBean response, String serviceId) {
        try {


            publicMethod.dismissDialog(progressDialog);
            progressDialog = null;

            dispatchCallback(response, serviceId);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Routes a successful reply by its code to the step for that channel. Branches that return
     * skip the tail; every other reply then caches transactionId (and orderId in direct-bet mode),
     * which onResume needs for the result query.
     */
    private void dispatchCallback(BaseBean result, String requestCode) {
        if ("alipaySecurity".equals(requestCode)) {// 支付宝充值
            startAlipayPay(result);
        } else if ("upmp".equals(requestCode)) {
            startUnionPay(result);
        } else if ("spay".equals(requestCode)) { // 进入绑卡快捷
            handleSpayResult(result);
        } else if ("nowPay".equals(requestCode)) {
            handleNameCheck(result);
        } else if (cardListRequestCode.equals(requestCode)) {
            openBankCardList();
        } else if (rechargeDescriptionCode.equals(requestCode)) { // 充值说明
            String description = JsonUtils.getValue("value", ((ReturnBean) result).getResult());
            rechargeDescriptionText.setText(description);
            return;
        } else if ("llPay".equals(requestCode)) {
            PublicMethod.startPlugin(this, result, "银行卡一键支付", "llPay");
        } else if("jdSdkPay".equals(requestCode)) {
            startJdSdkPayFlow(result);
        } else if (!TextUtils.isEmpty(transactionId) && transactionId.equals(requestCode)) {// 充值结果查询
            handleRechargeOutcome(result);
            return;
        } else if ("RechargeActivity".equals(requestCode)) {
            showConsumptionBalance((ReturnBean) result);
            return;
        } else if ("alipayPlus".equals(requestCode)) {
            // A non-empty "saId" is opened as a VIEW URI; otherwise the plugin page starts, and
            // any failure shows a toast about the client app.
            try {
                String saId = JsonUtils.getValue("saId", ((ReturnBean) result).getResult());
                if (!TextUtils.isEmpty(saId)) {
                    Intent mIntent = new Intent();
                    mIntent.setAction(Intent.ACTION_VIEW);
                    mIntent.setData(Uri.parse(saId));
                    startActivity(mIntent);

                } else {
                    PublicMethod.startPluginAlt(this, result, "支付宝支付", "alipayPlus");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(this, "请检测是否安装支付宝客户端");
            }
        } else if (WECHAT_PAY_PLUS.equals(requestCode)) {
            handleWeChatResponse(result);
        } else if (UCF_PAY.equals(requestCode)) {
            PublicMethod.startPlugin(this, result, "银行卡大额支付", UCF_PAY);
        } else if (userInfoRequestCode.equals(requestCode)) {// 回调用户信息
            handleUserAccountResult((ReturnBean) result);
            return;
        } else if (ECO_QUICK_BANK_CARD_LIST.equals(requestCode)) { // 先锋支付，获取绑定的银行卡列表
            openCommonCardList((ReturnBean) result);
            return;
        } else if ("qqPayPlus".equals(requestCode)) {
            // The plugin starts only if UMShareAPI reports the SHARE_MEDIA.QQ client installed;
            // otherwise a toast is shown.
            final UMShareAPI umShareAPI = UMShareAPI.get(RechargeActivity.this);

            if (umShareAPI.isInstall(RechargeActivity.this, SHARE_MEDIA.QQ)) {
                PublicMethod.startPluginAlt(this, result, "QQ钱包支付", "qqPayPlus");
            } else { // 未安装QQ
                ToastUtils.show(this, R.string.recharge_qq_no_install_title);
            }
        } else if (DYNAMIC_H5_CODE.equals(requestCode)) { //H5地址弹框
            PublicMethod.startPlugin(this, result, selectedPayType.getChargeName(), selectedPayType.getRechargeType());
        } else if (SCANNER_CODE.equals(requestCode)) {
            handleScannerCode(result);
        }
        try {
            ReturnBean returnBean = (ReturnBean) result;
            // 缓存orderId和transactionId
            if (isDirectionPay) {
                orderId = returnBean.getOrderId();
            }
            transactionId = JsonUtils.getValue("transactionId", returnBean.getResult());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the scanner-code page with the image URL, the transaction id and the pay type's name;
     * resumePendingQuery never queries for type "3".
     */
    private void handleScannerCode(BaseBean result) {
        try {
            String codeUrl = "";
            String transactionId = "";
            String title = "";
            codeUrl = JsonUtils.getValue("code_img_url", ((ReturnBean) result).getResult());
            transactionId = JsonUtils.getValue("transactionId", ((ReturnBean) result).getResult());
            Intent in = new Intent(this, ScannerCodePayActivity.class);
            title = selectedPayType.getChargeName();
            in.putExtra("title", title);
            in.putExtra("codeUrl", codeUrl);
            in.putExtra("transactionId", transactionId);
            startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The raw result string goes to the card list as "cardListData", along with the amount, coupon
     * and mode flags; its OK result returns under ECO_QUICK_PAY_REQUEST_CODE.
     */
    private void openCommonCardList(ReturnBean returnBean) {
        Intent in = new Intent();
        in.setClass(RechargeActivity.this, CommonBankCardListActivity.class);
        in.putExtra(COUPON_ID, couponId_N); // 优惠券ID
        in.putExtra(CHARGE_AMOUNT, chargeAmount);
        in.putExtra(IS_DIRECTION_PAY, isDirectionPay);
        in.putExtra("payType", rechargeType);
        in.putExtra(GOLD_LOTTERY, isGoldLottery);
        in.putExtra(IS_NAMECHECK, isRealName); // 是否实名认证过
        in.putExtra(H5_RECHARGE_CHANNEL, mRechargeChannel);//渠道号
        in.putExtra(GOLD_EXCHANGE_AMOUNT, isDirectionPay ? directionChargeAmount : goldExchangeAmount); // 连贯充值
        in.putExtra("cardListData", returnBean.getResult().toString());
        startActivityForResult(in, ECO_QUICK_PAY_REQUEST_CODE);
    }

    /**
     * Same context as the card list but without card data, for users with no bound card (error
     * 1001).
     */
    private void openCommonBindCard() {
        Intent in = new Intent(RechargeActivity.this, CommonBindBankCardAndPayActivity.class);
        in.putExtra(COUPON_ID, couponId_N); // 优惠券ID
        in.putExtra(CHARGE_AMOUNT, chargeAmount);
        in.putExtra(IS_DIRECTION_PAY, isDirectionPay);
        in.putExtra("payType", rechargeType);
        in.putExtra(IS_NAMECHECK, isRealName); // 是否实名认证过
        in.putExtra(GOLD_LOTTERY, isGoldLottery);
        in.putExtra(H5_RECHARGE_CHANNEL, mRechargeChannel);//渠道号
        in.putExtra(GOLD_EXCHANGE_AMOUNT, isDirectionPay ? directionChargeAmount : goldExchangeAmount);
        startActivityForResult(in, ECO_QUICK_PAY_REQUEST_CODE);
    }

    /**
     * 显示兑换额度
     */
    private void showConsumptionBalance(ReturnBean returnBean) {
        double consumptionBalance = Double.valueOf(JsonUtils.parseObject(returnBean.getResult(), UserConsumptionBean.class)
                .getBalance()); // 后台返回分为单位
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        exchangeLimit = consumptionBalance / 100;
        exchangeLimitAmount.setText(decimalFormat.format(consumptionBalance / 100) + "元");
    }

    /**
     * 直接投注充值对投注结果的处理
     *
     * @param result
     */
    private void handleRechargeResult(BaseBean result) {
        try {
            if (result instanceof ReturnBean) {
                status = JsonUtils.getValue("status", ((ReturnBean) result).getResult());
                if (isH5DirectionPayTurn) {
                    finishWithStatus(status);
                } else if (fromJd) {
                    finishWithResult();
                } else {
                    Intent intent = new Intent(this, DirectionPaySuccessActivity.class);
                    intent.putExtra("status", status);
                    intent.putExtra("orderId", orderId);
                    String orderSuccess = transactionId;
                    // Clearing the id before the success screen opens keeps the next onResume from
                    // querying again.
                    transactionId = ""; // clear cache
                    intent.putExtra("transactionId", orderSuccess);
                    intent.putExtra(TURN_DIRECTION, turnDirection); // 导流渠道
                    intent.putExtra(GOLD_LOTTERY, isGoldLottery);
                    startActivityForResult(intent, BACK_PAY_SUCCESS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads merchant, orderId, appId and signData from the reply and passes them to the SDK
     * object.
     */
    private void startJdSdkPayFlow(BaseBean result) {
        try {
            com.jdpaysdk.author.b_2 jdPayAuthor = new com.jdpaysdk.author.b_2();
            ReturnBean resultData = (ReturnBean) result;
            String merchand = JsonUtils.getValue("merchant", resultData.getResult());
            String orderId = JsonUtils.getValue("orderId", resultData.getResult());
            String appId = JsonUtils.getValue("appId", resultData.getResult());
            String signData = JsonUtils.getValue("signData", resultData.getResult());
            jdPayAuthor.a(this, orderId, merchand, appId, signData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Market list reply; publicMethod fills the market text and image.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> result, String serviceCode) {
        publicMethod.showMarketList(this, (List) result, marketText, marketImage);
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The pending result query runs before rechargeService is attached again and the analytics
     * resume is recorded.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            resumePendingQuery();
            rechargeService.attach(this);
            MobclickAgent.onResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Type "3" never queries here; right after the H5 pay view the flag is cleared and one resume
     * is skipped; otherwise one query runs when an id is cached and queryOnResume is armed.
     */
    private void resumePendingQuery() {
        try {
            if (selectedPayType != null && "3".equals(selectedPayType.getType())) {
                return;
            }
            if (isReadyAlert) {
                isReadyAlert = false;
                return;
            } else {
                if (!TextUtils.isEmpty(transactionId) && this.queryOnResume) {
                    queryOnResume = false;
                    queryRechargeResult();// 返回页面时查询一次充值结果
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 大额充值
     */
    private void startUnionpayLargePay() {
        unionpayLargePayService.addListener(this);
        unionpayLargePayService.attach(this);
        unionpayLargePayService.queryDetail(rechargeType, userno);
    }

    /**
     * 关闭大额充值
     */
    private void stopUnionpayLargePay() {
        unionpayLargePayService.detach(this);
        unionpayLargePayService.removeListener(this);
    }

    /**
     * Undoes the registrations for the large-pay, recharge, marketing and user-center services and
     * removes this screen from the activity manager.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopUnionpayLargePay();

        rechargeService.detach(this);
        rechargeService.removeListener(this);

        marketingService.detach(this);

        qmcActivityManager.removeActivity(this);
        userCenterService.detach(this);
        userCenterService.removeListener(this);
    }

    /**
     * Only lists for this page are forwarded, tagged "list" with no code.
     */
    @Override
    public void onMarketsLoaded(List<MarketBean> result, String pageId) {
        if (pageName.equals(pageId)) {
            resultDispatcher.handleResult(result, "", "list");
        }
    }

    @Override
    public void onNoticeLoaded(ReturnBean response, String callbackId) {


    }

    @Override
    public void onQueryResult(ReturnBean response, String url) {
        resultDispatcher.handleResult(response, url, "single");

    }

    /**
     * Cardholder, identity and mobile fields are left empty with edit flag "0"; the result returns
     * under SPAY_REQUEST_CODE.
     */
    private void startUmpPayQuick(String signStr) {
        UmpPayInfoBean mInfoBean = new UmpPayInfoBean();
        mInfoBean.setCardHolder("");
        mInfoBean.setEditFlag("0");
        mInfoBean.setIdentityCode("");
        mInfoBean.setMobileId("");

        UmpayQuickPay.requestPayWithBind(this, signStr, "", "", "", mInfoBean, SPAY_REQUEST_CODE);
    }


    /**
     * Acts only on a failed result query in H5 direct-bet mode: an empty status is returned to the
     * caller, which does not close the screen.
     */
    @Override
    public void errorCode_ERROR(final String callBackCode) {
        if (!TextUtils.isEmpty(transactionId) && //当transactionId不为空
                transactionId.equals(callBackCode)) {
            if (isH5DirectionPayTurn) {
                finishWithStatus("");
            }
        }
    }

    @Override
    public void onPayment(final ReturnBean result, final String callBackCode) {
        resultDispatcher.handleResult(result, callBackCode, "single");
    }

    @Override
    public void onLookupResult(ReturnBean result, String callBackCode) {
        resultDispatcher.handleResult(result, callBackCode, "single");
    }

    @Override
    public void onStatusResult(ReturnBean result, String callBackCode) {

    }

    @Override
    public void onHistory(ReturnBean result, String callbackId) {

    }

    @Override
    public void onBalance(ReturnBean result, String callBackCode) {

    }

    @Override
    public void onFetchResult(ReturnBean response,
                                 final String serviceId) {

    }




    @Override
    public void onBetGiftPlaced(ReturnBean response, String callBackCode) {

    }

    @Override
    public void onDeviceTokenReady() {

    }

    /**
     * Only the charge description and the two transfer codes are forwarded; other data codes are
     * dropped.
     */
    @Override
    public void onDataLoaded(ReturnBean returnBean, String serviceCode) {
        if (rechargeDescriptionCode.equals(serviceCode) || "alipayTransfer".equals(serviceCode) || "bankcardTransfer".equals(serviceCode)) {
            resultDispatcher.handleResult(returnBean, serviceCode, "single");
        }
    }

    /**
     * Returns status and orderId to the JD caller; the screen closes only on status "4".
     */
    private void finishWithResult() {
        Intent data = new Intent();   //返回到JD购买页面
        data.putExtra("status", status);
        data.putExtra("orderId", orderId);
        setResult(RESULT_OK, data);
        if ("4".equals(status)) {
            finish();
        }
    }

    // 弹框显示
    private void showPopup(String title, String message, boolean outside, String leftStr, String rightStr, String url) {
        if (commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
        commonPopWindow.setCancelable(outside);
        commonPopWindow.setContent(title, message);
        commonPopWindow.show(rechargeContainer);
        commonPopWindow.setConfirmText(leftStr);
        commonPopWindow.setCancelText(rightStr);
        commonPopWindow.initView();
        commonPopWindow.setOnButtonClickListener(new CommonPopupWindowCallback(this, url));
    }


    @Override
    public void onBetGiftQueried(ReturnBean result, String serviceCode) {

    }


    // 充值结果查询后的处理
    private void handleRechargeOutcome(BaseBean result) {
        try {
            if (isDirectionPay()) { // 即时投注充值
                handleRechargeResult(result);
            } else if (!isGoldLottery) { // 账户余额充值
                transactionId = ""; // clear cache
                if (result instanceof ReturnBean) {
                    String payStatus = JsonUtils.getValue("status", ((ReturnBean) result).getResult());
                    String btnLeftStr = "";
                    String btnRightStr = "";
                    if ("4".equals(payStatus)) { // 充值成功
                        String successAmount = stripUnit(rechargeAmountEdit.getText().toString());
                        if (isH5DirectionTurn || !TextUtils.isEmpty(partType)) {
                            btnLeftStr = "返回上级";
                        } else {
                            btnLeftStr = "查看余额";
                        }
                        btnRightStr = "继续充值";
                        showPopup("温馨提示", String.format(getResources().getString(R.string.recharge_success_pop_content), "" + successAmount), TextUtils.isEmpty(partType) ? true : false,
                                btnLeftStr, btnRightStr, rechargeStateCode);
                    } else {
                        btnRightStr = "再次尝试";
                        btnLeftStr = "联系客服";
                        showPopup("温馨提示", getResources().getString(R.string.recharge_fail_pop_content), true, btnRightStr, btnLeftStr, dialPlateCode);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Appends the stored channel and the app version as a query string, so linkUrl must not
     * already have one; failures are caught and no page opens.
     */
    private void openLinkPage(String title, String linkUrl) {
        try {
            Intent intent = new Intent(this, ActionDetailActivity.class);
            String appChannel = shellRW.getString("addInfo", "channel", "");
            String appVersion = AppConstants.VERSION;
            intent.putExtra("linkUrl", linkUrl + "?channel=" + appChannel + "&version=" + appVersion);
            intent.putExtra("actionTitle", title);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
