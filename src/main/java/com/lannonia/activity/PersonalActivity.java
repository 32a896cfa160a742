/*
 * Drives the personal-center screen: the user header, the balances, the coupon badge, the level
 * and birthday badges, the marketing banner, the free-lottery gift bar and an expandable function
 * list whose layout comes from local menus plus a cached server config. onCreate builds the list,
 * applies the saved config and registers this activity as listener on every service, and onDestroy
 * removes those registrations. onResume starts the network requests for the current login state.
 * Each service callback filters its result by request tag and hands it to resultDispatcher, and
 * errorCode_SUCCESS branches on those same tag strings to update views and cached state such as
 * userBean, qmFeature and cachedBaseBean.
 */
package com.lannonia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.common.login.FindBackPasswordActivity;
import com.lannonia.activity.common.login.RegisterActivityPhoneNumber;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.activity.setting.SettingActivity;
import com.lannonia.activity.usercenter.BindUserInfoActivity;
import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.activity.usercenter.WithdrawMoneyActivity;
import com.lannonia.activity.usercenter.account.PersonalCenterActivity;
import com.lannonia.adapter.FunctionAdapter;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.CommonImgAndTextPopWindow;
import com.lannonia.component.CommonImgPopWindow;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.PersonalExpandListView;
import com.lannonia.component.ScrollTextViewLayout;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.PersonalCenterMenu;
import com.lannonia.controller.service.MarketService;
import com.lannonia.controller.service.MyCouponService;
import com.lannonia.controller.service.LotteryDataService;
import com.lannonia.controller.service.ImageCacheService;
import com.lannonia.controller.service.PersonalInfoService;
import com.lannonia.controller.service.AccountService2;
import com.lannonia.model.AlertMsgBean;
import com.lannonia.model.BaseBean;
import com.lannonia.model.MarketBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.model.UserLevelBean;
import com.lannonia.prize.R;
import com.lannonia.util.CutCircleImgUtils;
import com.lannonia.util.FileUtils2;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.NetworkUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.DensityUtils;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.SerializationUtils;
import com.lannonia.util.UserUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;

import image.BitmapCache;
import com.lannonia.data.db.DbHelper;
import listener.FreeLotteryGiftCallback;
import db.MarketingCallback;
import db.MyCouponCallback;
import db.PersonalCenterConfigCallback;
import callback.UserCenterCallback;
import callback.UserConfigCallback;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.activity.handler.QmcErrorHandler;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.util.cache.RWSharedPreferences;
import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

public class PersonalActivity extends RoboActivity implements View.OnClickListener, ExpandableListView.OnGroupClickListener, ErrorCallback,
        MarketingCallback, MyCouponCallback, PersonalCenterConfigCallback, UserCenterCallback, UserConfigCallback, listener.AnalysisContextCallback, FreeLotteryGiftCallback {

    /**
     * Initialised with this activity, so it is usable before onCreate runs; later used for stats
     * events, density conversion and starting the level page.
     */
    private Context context = PersonalActivity.this; // 上下文对象
    /**
     * Holds the popup message picked by loadAlertMessage; it keeps its previous value when a later
     * read finds no user-center entry.
     */
    private AlertMsgBean alertMsg = null;//提示信息
    /**
     * Time of the last back press that only showed the exit toast; onBackPressed compares it
     * against a 3000 ms window.
     */
    private long lastBackPressTime;
    /**
     * Per-user avatar directory such as "/userheadpic/123/" for user number 123; it stays null
     * while no user is known, and updateUserHeader then skips the avatar.
     */
    private String headPicFolder;
    /**
     * Resolved directory for the avatar folder, set in updateUserHeader and reused by
     * saveUserAccount to delete the old file.
     */
    private String headPicPath;
    /**
     * Avatar bitmap from the cache; clearBalanceViews recycles it on every refresh before
     * updateUserHeader loads it again.
     */
    private Bitmap headBitmap;

    /**
     * Receives every filtered service result with a kind of "single" or "list"; the tags it is
     * given are the strings errorCode_SUCCESS switches on.
     */
    private PersonalInfoHandler resultDispatcher = new PersonalInfoHandler(this);
    /**
     * The tag strings that follow travel with each request, and the callbacks and error handling
     * compare against them to route or drop a result.
     */
    private String myCouponTag = "myCoupon";//优惠券
    private String personCenterTag = "personCenter";//营销信息
    private String noLoginTag = "noLogin";//未登录
    private String personalConfigTag = "personalConfig";//个人中心配置
    /**
     * Coupon display flag from the last coupon result; "0" means show a count badge, and the value
     * is also forwarded to the coupon page.
     */
    private String couponDisplay = "";//优惠券展示标识
    /**
     * Default hot line, replaced in initFunctionList by the stored value and later by a hot-line
     * response.
     */
    private String serviceHotLine = "400-000-0000";//客服热线
    /**
     * Cleared on the first Tuesday request, so the hot-line query runs at most once per activity
     * instance.
     */
    private boolean hotLineRequested = true;

    // 功能列表（标记）
    private String[] functionKeys = {"grzx_grxx", "grzx_jjzz", "grzx_xjjy", "grzx_jbjj", "grzx_wdssq", "grzx_zxkf",
            "grzx_kfrx"};

    // 功能列表(数据)
    private ArrayList<List<Map<String, Object>>> functionGroups = new ArrayList<List<Map<String, Object>>>();

    /**
     * Holds the menu groups passed to the adapter; loadFunctionGroups replaces this list with the
     * one from the menu manager.
     */
    private boolean groupsLoaded = false;
    /**
     * Feature string from the latest successful config response; errorCode_SUCCESS prefers it over
     * the bare local list.
     */
    private String qmFeature;//个人中心配置项序列化
    /**
     * Set on the first marketing success; while non-null, refreshUserViews stops asking for
     * marketing notices.
     */
    private BaseBean cachedBaseBean;//数据缓存保存(营销业务)
    private String userInfoTag = "PersonalActivityUserInfo";

    @Inject
    private CommonImgAndTextPopWindow commonImgAndTextPopWindow;
    @Inject
    private CommonImgPopWindow commonImgPopWindow;
    @Inject
    private CommonPopWindow commonPopWindow;
    @Inject
    private DbHelper dbhelper;
    @Inject
    private com.lannonia.controller.service.MessageService freeLotteryGiftService;
    @Inject
    private FunctionAdapter functionAdapter;

    /**
     * Injected without private so framework injection can still set it; nothing in this class
     * reads it.
     */
    @Inject
    HttpCommonInterface httpCommonInterfance;

    private ProgressDialog progressDialog;

    @Inject
    private UserBean userBean;
    @Inject
    private PersonalInfoService userCenterService;
    @Inject
    private AccountService2 userConfigInfoService;
    @Inject
    private UserUtils userUtils;
    @Inject
    private MarketService marketingService;//营销
    @Inject
    private MyCouponService myCouponService;//我的优惠券
    @Inject
    private LotteryDataService personalCenterConfigService;//个人中心配置项
    @Inject
    private PersonalCenterMenu personalCenterManger;//个人中心配置管理类
    @Inject
    private PublicMethod publicMethod;
    @Inject
    private QmcActivityManager qmcActivityManager;//活动管理
    @Inject
    protected QmcErrorHandler qmcErrorHandler;
    @Inject
    private ImageCacheService qmcSystemService;
    @Inject
    RWSharedPreferences shellRW;//临时存储工具类

    // 功能列表视图
    @InjectView(R.id.personal_center_function_list)
    private PersonalExpandListView functionListView;
    @InjectView(R.id.container)
    private RelativeLayout containerLayout;
    @InjectView(R.id.text_account_cash_money)
    private TextView cashMoneyText;//彩金
    @InjectView(R.id.text_account_points_money)
    private TextView pointsMoneyText;//积分
    @InjectView(R.id.textExchangeCashMoney)
    private TextView exchangeCashMoneyText;//不可提现金额

    @InjectView(R.id.lottery_gift_layout)
    private RelativeLayout lotteryGiftLayout;
    @InjectView(R.id.lottery_gift_tips)
    private TextView lotteryGiftTips;
    @InjectView(R.id.receiveFreeLotteryBtn)
    private Button receiveFreeLotteryButton;
    @InjectView(R.id.cancelButton)
    private ImageView cancelButton;
    @InjectView(R.id.newUserTask)
    private ImageView newUserTaskImage;
    @InjectView(R.id.userTopImage)
    private ImageView userTopImage;
    @InjectView(R.id.view_top)
    private View viewTop;
    @InjectView(R.id.container_username)
    private RelativeLayout containerUsername;
    @InjectView(R.id.user_head_image)//用户头像
    private CutCircleImgUtils userHeadImage;
    @InjectView(R.id.userName)//用户名
    private TextView userNameText;
    @InjectView(R.id.marketMessageText)//漂浮框
    private ScrollTextViewLayout marketMessageView;
    @InjectView(R.id.bottomTiShiLayout)
    private RelativeLayout bottomTipLayout;
    @InjectView(R.id.couponLayout)
    private RelativeLayout couponLayout;
    @InjectView(R.id.coupon_num)
    private TextView couponNumText;
    @InjectView(R.id.coupon_sign)
    private TextView couponSignText;
    @InjectView(R.id.btn_recharge)
    private RelativeLayout rechargeButton;
    @InjectView(R.id.btn_withdrawals)
    private RelativeLayout withdrawalsButton;
    @InjectView(R.id.btn_coupon)
    private RelativeLayout couponButton;
    @InjectView(R.id.personal_rank)
    private ImageView personalRankImage;
    @InjectView(R.id.personInfoBtn)//用户信息
    private LinearLayout personInfoButton;
    @InjectView(R.id.enter_personal_info)
    private ImageView enterPersonalInfoImage;
    @InjectView(R.id.settingBtn)//设置
    private Button settingButton;
    @InjectView(R.id.text_blank)
    private TextView textBlank;

    private String userLevel;

    protected View rootView;

    /**
     * Order matters: the content view must exist before initFunctionList touches the injected
     * views, and the list is built before any config is applied to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.personal);
        // Binds the adapter, expands the default groups and wires every click listener, so the
        // list and buttons work before any data arrives.
        initFunctionList();

        // Any exception here stops the remaining registrations and is only printed, so later steps
        // depend on the earlier ones succeeding.
        try {
            loadLocalConfig();
            // May return null when no user is stored; in that case headPicFolder stays null and no
            // avatar lookup happens.
            userBean = userUtils.getUserBean();
            if (userBean != null) {
                headPicFolder = "/userheadpic/" + userBean.getUserno().toString() + "/";
            }
            qmcActivityManager.addActivity(this);
            marketingService.addListener(this);//营销接口回调
            personalCenterConfigService.addListener(this);//个人中心权限配置
            userCenterService.addListener(this);//用户信息
            // Services that get attach here are detached in onDestroy, and each addListener has a
            // matching removeListener there.
            userCenterService.attach(this);
            userConfigInfoService.addListener(this);
            freeLotteryGiftService.addListener(this);//免费赠送(MessageService)
            freeLotteryGiftService.attach(this);
            myCouponService.addListener(this);//优惠券
            myCouponService.attach(this);
            // Handles a customer-service notification that launched the activity; onNewIntent
            // covers the case where it is already running.
            handleUnicornIntent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the last server menu config without a network call. The serialized file wins; when
     * the file exists, the older shared-preference copy is deleted so the two can never disagree.
     */
    private void loadLocalConfig() {
        try {
            String resultDate = "";
            Object serializationResult = SerializationUtils.readObject(getFilesDir().toString()
                    + "/serialization/" + AppConstants.PERSONAL_CONFIG_FILE);
            if (serializationResult != null) {
                resultDate = (String) serializationResult;
                if (shellRW.contains("addInfo", "personalCenterConfig")) {
                    shellRW.remove("addInfo", "personalCenterConfig");
                }
            } else if (shellRW.contains("addInfo", "personalCenterConfig")) {
                // Fallback to the preference copy when no file exists; with neither source,
                // resultDate stays empty.
                resultDate = shellRW.getString("addInfo", "personalCenterConfig", "");
            }
            // Local menu groups are loaded and handed to the adapter first; the server config list
            // is applied on top only when a saved string exists.
            loadFunctionGroups();
            refreshFunctionList();
            if (!TextUtils.isEmpty(resultDate)) {
                applyConfigList(resultDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the username container height to 191 dp, converted to pixels for the current screen
     * density.
     */
    private void adjustUsernameHeight() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) containerUsername
                .getLayoutParams();
        lp.height = DensityUtils.dipToPx(191f, context);
        containerUsername.setLayoutParams(lp);
    }

    // 加载功能列表(本地)
    public void loadFunctionGroups() {
        // Replaces the list reference rather than filling it, so the adapter only sees the new
        // groups after refreshFunctionList.
        functionGroups = personalCenterManger.getMenuGroups();
    }

    // 刷新组列表(服务端配置)
    private void applyConfigList(String result) {
        try {
            List<Map<String, Object>> nickNameUpdateList = personalCenterManger.parseQuanminFeatures(result);
            functionAdapter.setConfigList(nickNameUpdateList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 刷新功能列表
    public void refreshFunctionList() {
        // Passes the helpers along with the groups so the adapter can react to login state and
        // shared actions itself.
        functionAdapter.setData(context, functionGroups, publicMethod, userUtils);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent before handling it, because handleUnicornIntent reads getIntent().
        setIntent(intent);
        handleUnicornIntent();
    }

    /**
     * 充值标示
     */
    private void checkRechargeState() {
        try {
            boolean isRecharge = shellRW.getBoolean("addInfo", "isRecharge", false);
            if (!isRecharge) {
                Double cashMoneyCheck = Double.valueOf(cashMoneyText.getText()
                        .toString());
                Double exchangeMoneyCheck = Double.valueOf(exchangeCashMoneyText
                        .getText().toString());

                if (cashMoneyCheck != 0 || exchangeMoneyCheck != 0) {
                    shellRW.putBoolean("addInfo", "isRecharge", true);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 页面基本填充
     */
    private void refreshUserViews() {
        clearBalanceViews();
        updateUserHeader();
        // Marketing is fetched until one success caches it; later resumes keep the existing
        // banner.
        if (cachedBaseBean == null) {
            requestMarketing();
        }
    }

    /**
     * Placeholders of "--" mark values that are not loaded yet, and checkRechargeState relies on
     * them failing to parse. The coupon views stay hidden until a coupon result arrives.
     */
    private void clearBalanceViews() {
        cashMoneyText.setText("--");
        pointsMoneyText.setText("--");
        exchangeCashMoneyText.setText("--");
        couponNumText.setVisibility(View.GONE);
        couponSignText.setVisibility(View.GONE);
        if (!userUtils.isLogin()) {
            personalRankImage.setVisibility(View.GONE);
        } else {
            // In the logged-in branch userBean is read without a null check, so login implies a
            // stored user here.
            headPicFolder = "/userheadpic/" + userBean.getUserno().toString() + "/";
        }
        if (headBitmap != null) {
            headBitmap.recycle();
        }
    }
    private void requestMarketing() {
        // The tag personCenterTag routes the reply through onNoticeLoaded to the banner; "1" is
        // passed through unchanged.
        marketingService.loadNotices(personCenterTag, "1");
    }
    private void requestMyCoupon() {
        // Called only from the logged-in branch of onResume, where userBean has just been read.
        myCouponService.requestMyCoupon(myCouponTag, userBean.getUserno());
    }

    /**
     * 个人头像
     */
    private void updateUserHeader() {
        if (!userUtils.isLogin()) {
            userNameText.setText("登录/注册");
            userNameText.setOnClickListener(this);
            userHeadImage.setImageResource(R.drawable.head_portrait);
        } else {
            if (userBean != null && !"".equals(userBean)) {
                // Turns off the click that the logged-out branch may have set on the same view.
                userNameText.setClickable(false);
                if (TextUtils.isEmpty(userBean.getUserAccountBean().getNickName())) {
                    userNameText.setText(userBean.getUserName());
                } else {
                    userNameText.setText(userBean.getUserAccountBean().getNickName());
                }
                if (headPicFolder != null) {
                    headPicPath = FileUtils2.getDirPath(this, headPicFolder);
                    String[] headPicArray = FileUtils2.listFileNames(headPicPath);
                    if (headPicArray != null && headPicArray.length > 0) {
                        // Only the first file name is used; the folder is expected to hold a
                        // single avatar.
                        String unionName = headPicArray[0];
                        headBitmap = BitmapCache.getInstance().getBitmap(headPicPath + unionName);
                    }
                    try {
                        // The cached bitmap is shown only while the account still has a head
                        // picture on record; otherwise the default portrait is used even if a file
                        // exists.
                        if (headBitmap != null && headPicArray != null && headPicArray.length > 0 && !TextUtils.isEmpty(userBean.getUserAccountBean().getHeadpic())) {
                            userHeadImage.setImageBitmap(headBitmap);
                        } else {
                            userHeadImage.setImageResource(R.drawable.head_portrait);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 初始化功能列表
     */
    private void initFunctionList() {
        serviceHotLine = shellRW.getString("addInfo", "serviceHotLine", "400-000-0000");
        // 设置组图标为空
        functionListView.setGroupIndicator(null);
        functionAdapter.setServiceHotLine(serviceHotLine);// 设定客服热线
        // 绑定数据适配器
        functionListView.setAdapter(functionAdapter);
        // Group indices are fixed positions in the menu: group 3 is expanded only when logged out,
        // groups 0 and 1 only when logged in, and group 4 in both cases.
        if (!userUtils.isLogin()) {
            functionListView.expandGroup(3);
        } else {
            functionListView.expandGroup(0);
            functionListView.expandGroup(1);
        }
        functionListView.expandGroup(4);
        bindClickListeners();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        rechargeButton.setOnClickListener(this); // 充值
        withdrawalsButton.setOnClickListener(this); // 提现
        couponButton.setOnClickListener(this); // 优惠券
        personInfoButton.setOnClickListener(this); // 用户信息点击(查看个人信息及修改)
        settingButton.setOnClickListener(this); // 设置
        functionListView.setOnGroupClickListener(this); // 功能列表点击(组)
        couponLayout.setOnClickListener(this); //优惠卷去入口
        personalRankImage.setOnClickListener(this); // 用户等级
        enterPersonalInfoImage.setOnClickListener(this); //进入个人信息中心
        textBlank.setOnClickListener(this);
        userHeadImage.setOnClickListener(this);
        receiveFreeLotteryButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        newUserTaskImage.setOnClickListener(this);
    }

    /**
     * 周二服务热线请求,入口函数
     */
    private void requestHotLineOnce() {
        if (isTuesday() && hotLineRequested) {
            hotLineRequested = false;
            if (userBean != null) {
                userConfigInfoService.queryAccount(userBean.getUserno(), "hotLineRequest");
            }
        }
    }

    /**
     * 用户信息
     */
    private void requestUserInfo() {
        if (userBean != null) {
            progressDialog = publicMethod.showProgressDialog(this);
            userCenterService.loadPersonalInfo(userBean.getUserno(), userInfoTag);
        }
    }

    /**
     * 页面生命周期
     */
    @Override
    protected void onResume() {
        // Runs on every return to the screen, so all the data below is fetched again each time.
        super.onResume();
        try {
            // Re-reads the user because login or logout may have happened on another screen.
            userBean = userUtils.getUserBean();
            refreshUserViews();
            if (userUtils.isLogin()) {
                requestUserInfo();
                requestHotLineOnce();
                requestMyCoupon();//优惠券
                requestNickNameCheck();
                requestUserLevel();
            } else {
                // Logged out: the gift bar and the birthday and new-user badges are hidden, since
                // no user requests are made.
                showLotteryGiftBar(false);
                hideBadges();
            }
            // The personal config is requested in both login states; an empty user number is sent
            // when no user is stored.
            if (userBean == null) {
                personalCenterConfigService.requestPersonalConfig(personalConfigTag, "");
            } else {
                personalCenterConfigService.requestPersonalConfig(personalConfigTag, userBean.getUserno());
            }
            // Reset here and set to true in openLogin, so the flag is true only while the login
            // screen was opened from this page.
            shellRW.putBoolean("formatSetting", "formatSettingShowFlag", false);
            MobclickAgent.onResume(this);
            ClickStatUtil.onResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the three balances from the account into the views, using "0.00" for each empty
     * value, then redraws the header with the updated account.
     */
    private void showBalances() {
        try {
            if (userBean != null) {
                if (!TextUtils.isEmpty(userBean.getUserAccountBean().getDrawBalance())) {
                    cashMoneyText.setText(userBean.getUserAccountBean().getDrawBalance());
                } else {
                    cashMoneyText.setText("0.00");
                }
                if (!TextUtils.isEmpty(userBean.getUserAccountBean().getNoDrawBalance())) {
                    exchangeCashMoneyText.setText(userBean.getUserAccountBean().getNoDrawBalance());
                } else {
                    exchangeCashMoneyText.setText("0.00");
                }
                if (!TextUtils.isEmpty(userBean.getUserAccountBean().getGoldBalance())) {
                    pointsMoneyText.setText(userBean.getUserAccountBean().getGoldBalance());
                } else {
                    pointsMoneyText.setText("0.00");
                }
                updateUserHeader();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openRecharge() {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    /**
     * Re-reads the stored user. Missing bank or identity details send the user to the binding
     * screen with isWithdraw=true; otherwise the withdraw screen opens. A null user or account
     * does nothing.
     */
    private void openWithdraw() {
        userBean = userUtils.getUserBean();
        if (userBean != null){
            if (userBean.getUserAccountBean() != null){
                if ( needsBankInfo(userBean)) {
                    ToastUtils.show(this, R.string.bind_bank_first);
                    Intent bindIntent = new Intent(this, BindUserInfoActivity.class);
                    bindIntent.putExtra("isWithdraw", true);
                    startActivity(bindIntent);
                } else {
                    startActivity(new Intent(this, WithdrawMoneyActivity.class));
                }
            }
        }
    }

    /**
     * True when any of bank name, bank number, real name or certificate id is null or empty; all
     * four must be present to withdraw.
     */
    private boolean needsBankInfo(UserBean user){
        return user.getUserAccountBean().getBankName() == null
                || "".equals(user.getUserAccountBean().getBankName())
                || user.getUserAccountBean().getBankNo() == null
                || "".equals(user.getUserAccountBean().getBankNo())
                || user.getUserAccountBean().getName() == null
                || "".equals(user.getUserAccountBean().getName())
                || user.getUserAccountBean().getCertId() == null
                || "".equals(user.getUserAccountBean().getCertId());
    }

    private void openPersonalCenter() {
        Intent intent = new Intent(this, PersonalCenterActivity.class);
        startActivity(intent);
    }

    private void openSettings() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settingBtn://设置点击事件
                openSettings();
                ClickStatUtil.onEvent(context, "grzx_xtsz");
                break;

            case R.id.cancelButton:
                // Hides the bar before the request, so the bar stays closed even if the request
                // fails; errors for this tag are dropped in errorCallBack.
                showLotteryGiftBar(false);
                // Gift type "1" with tag cancelRequest declines the offer; the receive button
                // below sends "2" with receiveRequest.
                requestReceiveGift("1", "cancelRequest");
                break;

            case R.id.couponLayout:
                openCoupons();
                ClickStatUtil.onEvent(context, "grzx_yhq");
                break;

            case R.id.userName://登录&&注册
                openLogin();
                break;

            case R.id.btn_login:
                openLogin();
                break;

            case R.id.btn_register:
                openRegister();
                break;

            case R.id.textFindBackPssword:
                openFindPassword();
                break;

            case R.id.user_head_image:
            case R.id.text_blank:
            case R.id.enter_personal_info:
                // Header, blank text and the arrow all share this behaviour: login when logged
                // out, otherwise the account screen.
                if (!userUtils.isLogin()) {
                    openLogin();
                } else {
                    openPersonalCenter();
                    ClickStatUtil.onEvent(context, "grzx_yhsj");
                }
                break;
            case R.id.personal_rank:
                Intent rankIntent = new Intent(context, ActionDetailActivity.class);
                rankIntent.putExtra("linkUrl", AppConstants.USER_LEVEL_URL);
                context.startActivity(rankIntent);
                ClickStatUtil.onEvent(context, "Yh_tixi");
                break;
            case R.id.newUserTask:
                openNewUserTask();
                break;
            case R.id.btn_recharge:
                openRecharge();
                ClickStatUtil.onEvent(context, "grzx_cz");
                break;
            case R.id.btn_withdrawals:
                // Withdraw and coupon buttons send logged-out users straight to login, without
                // setting the format-setting flag that openLogin sets.
                if (!userUtils.isLogin()) {
                    startActivity(new Intent(this, UserLoginActivity.class));
                } else {
                    openWithdraw();
                    ClickStatUtil.onEvent(context, "grzx_tk");
                }
                break;
            case R.id.btn_coupon:
                if (!userUtils.isLogin()) {
                    startActivity(new Intent(this, UserLoginActivity.class));
                } else {
                    openCoupons();
                    ClickStatUtil.onEvent(context, "grzx_yhq");
                }
                break;
            case R.id.receiveFreeLotteryBtn:
                showLotteryGiftBar(false);
                requestReceiveGift("2", "receiveRequest");
                break;
        }
    }

    private void openNewUserTask() {
        Intent loginAct = new Intent(this, ActionDetailActivity.class);
        loginAct.putExtra("linkUrl", AppConstants.NEW_USER_TASK_URL);
        startActivity(loginAct);
    }

    /**
     * Builds the offer text from four HTML-coloured segments: brown 28px for the plain words and
     * orange 30px for the two lottery names, concatenated in order and rendered with
     * Html.fromHtml.
     */
    private void showLotteryGiftBar(boolean show) {
        if (show) {
            String etTianText = "免费赠送您1注";
            String huangseStyle = "#704c27";
            String ziSize = "28px";
            String result = PublicMethod.colorText(etTianText, huangseStyle, ziSize);
            String etTianText1 = "双色球";
            String huangseStyle1 = "#ff5000";
            String ziSize1 = "30px";
            result += PublicMethod.colorText(etTianText1, huangseStyle1, ziSize1);
            String etTianText2 = "或";
            String huangseStyle2 = "#704c27";
            String ziSize2 = "28px";
            result += PublicMethod.colorText(etTianText2, huangseStyle2, ziSize2);
            String etTianText3 = "大乐透";
            String huangseStyle3 = "#ff5000";
            String ziSize3 = "30px";
            result += PublicMethod.colorText(etTianText3, huangseStyle3, ziSize3);
            lotteryGiftTips.setText(Html.fromHtml(result));
            lotteryGiftLayout.setVisibility(View.VISIBLE);
        } else {
            lotteryGiftLayout.setVisibility(View.GONE);
        }
    }

    private void hideBadges() {
        userTopImage.setVisibility(View.GONE);
        newUserTaskImage.setVisibility(View.GONE);
    }

    /**
     * Reads "num" and "display" from the result. With display "0", a count badge shows: num "3"
     * shows "3", while num "0" or empty hides it. Any other display value hides the count and
     * shows num as sign text.
     */
    private void showCouponCount(ReturnBean dataValue) {
        String result = dataValue.getResult();
        String couponNumStr = JsonUtils.getValue("num", result);//优惠券
        couponDisplay = JsonUtils.getValue("display", result);
        try {
            if ("0".equals(couponDisplay)) {
                couponSignText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(couponNumStr) && !"0".equals(couponNumStr)) {
                    couponNumText.setVisibility(View.VISIBLE);
                    couponNumText.setText(couponNumStr);
                } else {
                    couponNumText.setVisibility(View.GONE);
                }
            } else {
                couponNumText.setVisibility(View.GONE);
                couponSignText.setVisibility(View.VISIBLE);
                couponSignText.setText(couponNumStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the coupon request fails, hiding the whole coupon entry rather than showing a
     * stale count.
     */
    private void hideMarketBar() {
        couponLayout.setVisibility(View.GONE);
    }

    /**
     * 打开优惠券列表
     */
    private void openCoupons() {
        Intent loginAct = new Intent(this, ActionDetailActivity.class);
        loginAct.putExtra("linkUrl", AppConstants.MY_COUPON_URL);
        loginAct.putExtra("actionTitle", "我的优惠券");
        loginAct.putExtra("couponSign", couponDisplay);
        startActivity(loginAct);
        ClickStatUtil.onEvent(this, "My_c");
    }

    @Override
    public void updatePersonalInfo(ReturnBean dataValue, String retStateTag) {
        // Every result from this service goes to the dispatcher; the tag decides the branch in
        // errorCode_SUCCESS.
        resultDispatcher.handleResult(dataValue, retStateTag, "single");
    }
    /**
     * 根据dataValue保存用户信息值
     */
    private void saveUserAccount(ReturnBean dataValue) {
        UserAccountBean userAccount = JsonUtils.parseObject(dataValue.getResult(), UserAccountBean.class);
        userBean.setUserAccountBean(userAccount);
        userUtils.saveUserBean(userBean);
        try {
            if (!TextUtils.isEmpty(userBean.getUserAccountBean().getHeadpic())) {
                qmcSystemService.loadImage(userHeadImage, headPicFolder, userBean.getUserAccountBean().getHeadpic(), context);
            } else {
                String[] headPicArray = FileUtils2.listFileNames(headPicPath);
                if (headPicArray != null && headPicArray.length > 0) {
                    String unionName = headPicArray[0];
                    FileUtils2.deleteFile(headPicPath + unionName);
                }
                userHeadImage.setBackgroundResource(R.drawable.head_portrait);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showBalances();
        checkRechargeState();
        publicMethod.dismissDialog(progressDialog);
    }

    /**
     * 保存服务热线配置
     */
    private void saveHotLineConfig(ReturnBean dataValue) {
        serviceHotLine = JsonUtils.getValue("customPhone", dataValue.getResult());
        String isVip = JsonUtils.getValue("isVip", dataValue.getResult());
        shellRW.putString("addInfo", "serviceHotLine", serviceHotLine);
        shellRW.putString("addInfo", "isVip", isVip);
        functionAdapter.setServiceHotLine(serviceHotLine);
    }

    /**
     * 保存客服时间设置配置
     */
    private void saveTimeSetConfig(ReturnBean dataValue) {
        String value = JsonUtils.getValue("value", dataValue.getResult());
        if (value != null) {
            SerializationUtils.writeObject(value, getFilesDir().toString()
                    + "/serialization/", "timeSet.bin");
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (lastBackPressTime + 3000L > System.currentTimeMillis()) {
                qmcActivityManager.finishAll();
                super.onBackPressed();
            } else {
                try {
                    if (hasPopupShowing()) {
                        commonPopWindow.dismiss();
                        commonImgPopWindow.dismiss();
                        commonImgAndTextPopWindow.dismiss();
                        // Writing "1" stops onWindowFocusChanged from showing the same popup
                        // again, since it shows only when the state is "0".
                        shellRW.putString("popInfoState", "userCenterMsgState", "1");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.show(this, R.string.exit_app);
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 个人中心配置结果
    @Override
    public void onPersonalConfigResult(ReturnBean dataValue, String retStateTag) {
        try {
            if ("0000".equals(dataValue.getErrorCode())) {
                qmFeature = JsonUtils.getValue("qmFeature", dataValue.getResult());
                SerializationUtils.writeObject(qmFeature, getFilesDir().toString()
                        + "/serialization/", AppConstants.PERSONAL_CONFIG_FILE);
                if (personalConfigTag.equals(retStateTag)) {
                    resultDispatcher.handleResult(dataValue, retStateTag, "single");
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
        ClickStatUtil.onPause(this);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        logFunctionClick(groupPosition);
        boolean isExpanded = functionAdapter.isExpanded();
        boolean isShowRe = functionAdapter.isShowRecommend();
        try {
            if (groupPosition == 2 && isExpanded) {
                functionListView.expandGroup(3);
                functionListView.expandGroup(4);
            } else if (groupPosition == 3 && isShowRe) {
                functionListView.expandGroup(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Group 6 is the hot line and logs a VIP or normal event from the stored isVip flag. Other
     * positions index functionKeys, whose seven entries cover positions 0 to 6.
     */
    private void logFunctionClick(int groupPosition) {
        if (groupPosition == 6) {
            if ("1".equals(shellRW.getString("addInfo", "isVip", ""))) {
                ClickStatUtil.onEvent(this, "grzx_viprx");
            } else {
                ClickStatUtil.onEvent(this, "grzx_kfrx");
            }
        } else {
            ClickStatUtil.onEvent(this, functionKeys[groupPosition]);
        }
    }

    /**
     * Reads the time setting as "closed-range/message", preferring timeSet.bin, then the
     * preference, then the built-in default. The default splits into the range "00:00-08:00" and
     * the hours message. Inside that range a popup shows the message before hot_line_statement;
     * outside it the dialer opens with the hot line. The setting is fetched again afterwards, so a
     * change applies on the next call.
     */
    public void callServiceHotLine() {
        try {
            String timeSet = "";
            Object serializationResult = SerializationUtils
                    .readObject(getFilesDir().toString()
                            + "/serialization/timeSet.bin");
            if (serializationResult != null) {
                timeSet = (String) serializationResult;
                if (shellRW.contains("addInfo", "timeSet")) {
                    shellRW.remove("addInfo", "timeSet");
                }
            } else if (shellRW.contains("addInfo", "timeSet")) {
                timeSet = shellRW
                        .getString("addInfo", "timeSet",
                                "00:00-08:00/客服工作时间为：8:00-24:00");
            } else {
                timeSet = "00:00-08:00/客服工作时间为：8:00-24:00";
            }
            String[] phoneTimeSetArray = timeSet.split("/");
            Boolean flag = isServiceOpen(phoneTimeSetArray[0]);
            if (flag) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + serviceHotLine));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneIntent);
            } else {
                String customTime = context.getResources().getString(R.string.hot_line_statement);
                if (phoneTimeSetArray.length == 2) {
                    customTime = phoneTimeSetArray[1] + customTime;
                }
                showServicePopup("温馨提示", customTime, "我知道了", false);
            }
            userConfigInfoService.loadDefaultData("phoneTimeSetRequest");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false (closed) only when the current time lies strictly between start and end.
     * "HH:mm" is zero-padded, so string order matches time order. Example with 00:00-08:00: 07:30
     * is closed, while 08:00 and 00:00 count as open because compareTo returns 0 at the bounds. A
     * range without "-" throws, is caught, and returns false.
     */
    private Boolean isServiceOpen(String openTime) {
        Boolean result = false;
        try {
            String[] openTimeArray = openTime.split("-");
            String start = openTimeArray[0];
            String end = openTimeArray[1];
            Date currentdate = new Date();
            SimpleDateFormat formatdata = new SimpleDateFormat("HH:mm");
            String datetxt = formatdata.format(currentdate).toString();
            if (datetxt.compareTo(start) > 0 && datetxt.compareTo(end) < 0) {
                result = false;
            } else {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Configures the shared single-button popup over containerLayout and shows it; isCloseIcon
     * controls the close icon.
     */
    private void showServicePopup(String titleStr, String contentStr,
                                  String midBtn, boolean isCloseIcon) {
        commonPopWindow.setShowCloseIcon(isCloseIcon);
        commonPopWindow.setContent(titleStr, contentStr);
        commonPopWindow.setParentView(containerLayout);
        commonPopWindow.setButtonText(midBtn);
        commonPopWindow.show(new ActivityHolder(this));
    }

    @Override
    public void onAccountInfo(ReturnBean dataValue, String retStateTag) {
        if ("hotLineRequest".equals(retStateTag)) {
            resultDispatcher.handleResult(dataValue, retStateTag, "single");
        }
    }

    @Override
    public void onDefaultData(ReturnBean dataValue, String retStateTag) {
        if ("phoneTimeSetRequest".equals(retStateTag)) {
            resultDispatcher.handleResult(dataValue, retStateTag, "single");
        }
    }

    @Override
    public void onOrders(ReturnBean dataValue, String retStateTag) {
        if ("nickNameRequest".equals(retStateTag)) {
            resultDispatcher.handleResult(dataValue, retStateTag, "single");
        }
    }

    @Override
    public void onRate(ReturnBean dataValue, String retStateTag) {
        if ("userLevelRequest".equals(retStateTag)) {
            resultDispatcher.handleResult(dataValue, retStateTag, "single");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                functionAdapter.handleResult(String.valueOf(requestCode));
                break;
            default:
                break;
        }
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> marketList, String retStateTag) {
        if (noLoginTag.equals(retStateTag)) {
            // Only results tagged noLogin are forwarded, as a list with an empty tag; nothing in
            // this class sends that tag.
            resultDispatcher.handleResult(marketList, "", "list");
        }
    }

    @Override
    public void onNoticeLoaded(ReturnBean dataValue, String retStateTag) {
        if (personCenterTag.equals(retStateTag)) {
            resultDispatcher.handleResult(dataValue, retStateTag, "single");
        }
    }

    @Override
    public void errorCode_SUCCESS(BaseBean obj, String responseId) {
        try {
            if (myCouponTag.equals(responseId)) {//优惠券
                showCouponCount((ReturnBean) obj);
            } else if (personCenterTag.equals(responseId)) {//营销
                cachedBaseBean = obj;
                showGiftBanner(obj);
            } else if (personalConfigTag.equals(responseId)) {//个人中心配置
                // qmFeature is non-empty only after onPersonalConfigResult stored it; otherwise
                // the local-only list is redrawn.
                if (!TextUtils.isEmpty(qmFeature)) {
                    applyConfigList(qmFeature);
                } else {
                    refreshFunctionList();
                }
            } else if (userInfoTag.equals(responseId)) {//用户信息请求
                saveUserAccount((ReturnBean) obj);
                requestGiftQuery();
            } else if ("hotLineRequest".equals(responseId)) {//服务热线
                saveHotLineConfig((ReturnBean) obj);
            } else if ("phoneTimeSetRequest".equals(responseId)) {
                saveTimeSetConfig((ReturnBean) obj);
            } else if ("nickNameRequest".equals(responseId)) {
                saveNickNameCheck((ReturnBean) obj);
            } else if ("userLevelRequest".equals(responseId)) {
                applyUserLevel((ReturnBean) obj);
            } else if ("giftQueryReq".equals(responseId)) {//查询是否可以领取礼物
                handleGiftQueryResult((ReturnBean) obj);
            } else if ("receiveRequest".equals(responseId)) {//免费赠送
                ToastUtils.show(this, "领取成功，可在购彩记录查询！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Error code "0000" means a gift can be claimed and shows the bar; any other code hides it.
     */
    private void handleGiftQueryResult(ReturnBean dataValue) {
        if ("0000".equals(dataValue.getErrorCode())) {
            showLotteryGiftBar(true);
        } else {
            showLotteryGiftBar(false);
        }
    }
    //请求免费彩赠送
    private void requestGiftQuery() {
        freeLotteryGiftService.queryMessages(userBean.getUserno(), "giftQueryReq");
    }
    private void requestReceiveGift(String giftType, String responseId) {
        freeLotteryGiftService.queryMessagesPaged(userBean.getUserno(), giftType, responseId);
    }

    private void showGiftBanner(BaseBean obj) {
        publicMethod.showMarketMessage(obj, marketMessageView);//营销信息
        marketMessageView.setQmcAnalyseString("grzx_gdt");
        bottomTipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The list form of the success callback is left empty.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> objs, String responseId) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void errorCode_ERROR(String responseId) {
        try {
            if (myCouponTag.equals(responseId)) {
                hideMarketBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        publicMethod.dismissDialog(progressDialog);
        marketingService.removeListener(this);
        userCenterService.removeListener(this);
        userCenterService.detach(this);
        userConfigInfoService.removeListener(this);
        personalCenterConfigService.removeListener(this);
        freeLotteryGiftService.removeListener(this);
        freeLotteryGiftService.detach(this);
        myCouponService.removeListener(this);
        myCouponService.detach(this);
        qmcActivityManager.removeActivity(this);
    }

    /**
     * 跳转登录界面
     */
    private void openLogin() {
        shellRW.putBoolean("formatSetting", "formatSettingShowFlag", true);
        startActivity(new Intent(this, UserLoginActivity.class));
    }

    /**
     * 跳转注册界面
     */
    public void openRegister() {
        startActivity(new Intent(this, RegisterActivityPhoneNumber.class));
    }

    /**
     * 跳转找回密码界面
     */
    public void openFindPassword() {
        startActivity(new Intent(this, FindBackPasswordActivity.class));
    }

    @Override
    public void onMyCouponResult(ReturnBean dataValue, String retStateTag) {
        if (myCouponTag.equals(retStateTag)) {
            resultDispatcher.handleResult(dataValue, retStateTag, "single");
        }
    }

    @Override
    public void errorCallBack(String service, String code, String message, String tag) {
        try {
            if (myCouponTag.equals(tag) || "giftQueryReq".equals(tag) || "cancelRequest".equals(tag)) {
                return;
            }
            qmcErrorHandler.setProgressDialog(progressDialog);
            qmcErrorHandler.setContext(this);
            qmcErrorHandler.handleError(service, code, message, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unicorn-web客服
     */
    private void handleUnicornIntent() {
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            openServiceChat(this, null, null, null);
            setIntent(new Intent());
        }
    }

    /**
     * When the service is unavailable, a dialog explains why: no network, or the app key was not
     * bound. Otherwise the chat opens with a source built from url and title, titled with the app
     * name plus the customer-service suffix.
     */
    public static void openServiceChat(Context context, String url, String title, ProductDetail productDetail) {
        if (!Unicorn.isServiceAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (!NetworkUtils.isNetworkAvailable(context)) {
                builder.setMessage("网络状况不佳，请重试。");
                builder.setPositiveButton("确定", null);
            } else {
                builder.setMessage("未成功绑定 AppKey 无法联系客服");
                builder.setPositiveButton("确定", null);
            }
            builder.show();
        } else {
            ConsultSource source = new ConsultSource(url, title, null);
            source.productDetail = productDetail;
            Unicorn.openServiceActivity(context, context.getResources().getString(R.string.app_name)
                    + "客服", source);
        }
    }

    @Override
    public void onMessagesResult(ReturnBean dataValue, String retStateTag) {
        // No tag filter here: gift query, receive and cancel results all reach the dispatcher.
        resultDispatcher.handleResult(dataValue, retStateTag, "single");
    }

    /**
     * Formats the weekday with Locale.ENGLISH, so the "Tue" comparison holds whatever the device
     * language.
     */
    public boolean isTuesday() {
        long timeMillis = System.currentTimeMillis();
        Date now = new Date(timeMillis);
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
        boolean isTuesday = "Tue".equalsIgnoreCase(weekdayFormat.format(now));
        return isTuesday;
    }

    /**
     * Parses the stored popup list and keeps the first entry whose location is "userCenter"; an
     * empty list or a parse error leaves alertMsg unchanged.
     */
    private void loadAlertMessage() {
        try {
            String alertMsgStr = shellRW.getString("popInfoState", "alertPopMsg", "");
            if (alertMsgStr != "") {
                List<AlertMsgBean> list = JsonUtils.parseArray(alertMsgStr, AlertMsgBean.class);
                if (list != null && list.size() != 0) {
                    for (AlertMsgBean alertMsgBean : list) {
                        if ("userCenter".equals(alertMsgBean.getLocation())) {
                            this.alertMsg = alertMsgBean;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True if any of the three popup kinds is visible; used both to block a new popup and to let
     * back close the visible one.
     */
    private boolean hasPopupShowing() {
        return commonPopWindow.isShowing() || commonImgPopWindow.isShowing() || commonImgAndTextPopWindow.isShowing();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        try {
            // Checks on each focus gain: a stored user number, focus, no visible popup and login
            // are all required. The popup shows only when the state key, such as
            // "userCenterMsgState", is "0"; the default "1" means already seen. Type "0", "1" and
            // "2" choose the text, image and image-with-text popup.
            if (!TextUtils.isEmpty(shellRW.getString("addInfo", "userno", ""))) {
                if (hasFocus && !hasPopupShowing() && userUtils.isLogin()) {
                    loadAlertMessage();
                    if (alertMsg != null && "0".equals(shellRW.getString("popInfoState", alertMsg.getLocation() + "MsgState", "1"))) {
                        if ("0".equals(alertMsg.getType())) {
                            publicMethod.showAlertPopup(this, containerLayout, commonPopWindow, alertMsg);
                        } else if ("1".equals(alertMsg.getType())) {
                            publicMethod.showAlertPopup(this, containerLayout, commonImgPopWindow, alertMsg);
                        } else if ("2".equals(alertMsg.getType())) {
                            publicMethod.showAlertPopup(this, containerLayout, commonImgAndTextPopWindow, alertMsg);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 昵称检查
     */
    private void requestNickNameCheck() {
        try {
            boolean isNickNameRequest = shellRW.getBoolean("addInfo", "isNickNameRequest", true);
            if (isNickNameRequest) {
                userConfigInfoService.queryOrders(userBean.getUserno(), "nickNameRequest");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the sensitive-word and repeat flags from the reply as strings, for use outside this
     * screen.
     */
    private void saveNickNameCheck(ReturnBean dataValue) {
        shellRW.putBoolean("addInfo", "isNickNameRequest", false);
        String isSensitiveWord = JsonUtils.getValue("isSensitiveWord", dataValue.getResult());
        String isRepet = JsonUtils.getValue("isRepet", dataValue.getResult());
        shellRW.putString("addInfo", "sensitiveWordState", isSensitiveWord);
        shellRW.putString("addInfo", "nickNameRepetState", isRepet);
    }

    /**
     * 用户等级
     */
    private void requestUserLevel() {
        // The reply comes back through onRate under userLevelRequest and ends in applyUserLevel.
        userConfigInfoService.queryRate(userBean.getUserno(), "userLevelRequest");
    }

    /**
     * Levels "0" to "7" each map to a badge drawable; any other value, including null, hides the
     * badge. The birthday and new-user badges are refreshed from the same reply.
     */
    private void applyUserLevel(ReturnBean dataValue) {
        UserLevelBean userLevelBean = JsonUtils.parseObjectByKey("USD", dataValue.getResult(), UserLevelBean.class);//user level
        userLevel = userLevelBean.getLevel();
        personalRankImage.setVisibility(View.VISIBLE);
        if ("0".equals(userLevel)) {
            personalRankImage.setBackgroundResource(R.drawable.personal_vip0);
        } else if ("1".equals(userLevel)) {
            personalRankImage.setBackgroundResource(R.drawable.personal_vip1);
        } else if ("2".equals(userLevel)) {
            personalRankImage.setBackgroundResource(R.drawable.personal_vip2);
        } else if ("3".equals(userLevel)) {
            personalRankImage.setBackgroundResource(R.drawable.personal_vip3);
        } else if ("4".equals(userLevel)) {
            personalRankImage.setBackgroundResource(R.drawable.personal_vip4);
        } else if ("5".equals(userLevel)) {
            personalRankImage.setBackgroundResource(R.drawable.personal_vip5);
        } else if ("6".equals(userLevel)) {
            personalRankImage.setBackgroundResource(R.drawable.personal_vip6);
        } else if ("7".equals(userLevel)) {
            personalRankImage.setBackgroundResource(R.drawable.personal_vip7);
        } else {
            personalRankImage.setVisibility(View.GONE);
        }
        updateBirthdayBadge(userLevelBean);
        updateNewUserBadge(userLevelBean);
    }

    private void updateBirthdayBadge(UserLevelBean userLevelBean) {
        String isBirthday = userLevelBean.getIsBirthday();
        // Shows the badge only for "1"; any other value, including null, hides it.
        userTopImage.setVisibility("1".equals(isBirthday) ? View.VISIBLE : View.GONE);//生日设置
    }

    private void updateNewUserBadge(UserLevelBean userLevelBean) {
        String isNewUser = userLevelBean.getIsNewUser();
        // Only "1" shows the new-user task image, which onClick opens as the task page.
        newUserTaskImage.setVisibility("1".equals(isNewUser) ? View.VISIBLE : View.GONE);//新人设置
    }
}
