/*
 * Shows the signed-in user's lottery bet orders in swipeable tabbed lists, with a lottery filter,
 * a time filter, pull-to-refresh paging and an edit mode for deleting completed orders. onCreate
 * builds the pages, then requests the first page and the list of lotteries the user has bought
 * through BetService2. The service callbacks (onBetQuery, onBetSummary, onReturn, onBetReturn,
 * errorCallBack) do no list work themselves: each wraps its result in a Message with a numeric
 * what code and sends it to handler. Paging state (pageNo, totalPages, skipPageReset and the two
 * pending flags) and currentTab are single fields shared by all pages, so every request and every
 * list update is tied to whichever tab is current. The bet-service registrations made in
 * loadMoneyDetail are undone in onDestroy.
 */
package com.lannonia.activity.usercenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.lottery.join.JoinDetailActivity;
import com.lannonia.adapter.BetQueryAdapter;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.LotteryPopWindow;
import com.lannonia.component.LotteryTimeSelectorWindow;
import com.lannonia.component.ScrollTextViewLayout;
import com.lannonia.component.SlidingView;
import com.lannonia.component.refeshlistview.PullRefreshLoadListView;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.GoldLotteryManager;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.BetService2;
import com.lannonia.controller.service.MarketService;
import com.lannonia.model.AccountDetailQureyBean;
import com.lannonia.model.BaseBean;
import com.lannonia.model.BetQueryBean;
import com.lannonia.model.MarketBean;
import com.lannonia.model.MoneyDetailLotteryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.TrackListDetailBean;
import com.lannonia.model.TrackQueryBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;

import com.lannonia.activity.buy.zixuan.CurrentSameBuy;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import toast.ToastUtils;
import listener.AnalysisContextCallback;
import listener.BetQueryListener;
import db.MarketingCallback;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Acts as its own listener for clicks, service errors, marketing notices and bet-query results;
 * several of these interface callbacks have empty bodies.
 */
public class MoneyDetailActivity extends QmcBaseActivity implements View.OnClickListener, ErrorCallback, MarketingCallback, BetQueryListener,
	AnalysisContextCallback {

    /**
     * Read from preferences in loadMoneyDetail and sent with every query and delete; it stays null
     * until that method runs, for example while the login screen is open.
     */
    private String userNo;
    /**
         * 彩种名称列表
         */
    List<String> lotteryNames;
    /**
         * 彩种编号列表
         */
    List<String> lotNoList;
    /**
         * 删除栏滑入动画
         */
    private Animation showAnimation;
    /**
         * 删除栏滑出动画
         */
    private Animation hideAnimation;
    /**
     * Two colours loaded in initSlidingView: index 0 is the normal tab title colour that
     * exitEditMode restores, and index 1 comes from slidingView_title_color.
     */
    private int[] tabColors;
    @Inject
    CommonPopWindow commonPopWindow;
    /**
         * 选中的订单集合
         */
    List<BetQueryBean> selectedBets;
    /**
         * 返回按钮
         */
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    /**
         * 所有彩种布局
         */
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer;
    /**
         * 向上向下箭头
         */
    @InjectView(R.id.topImageViewUp)
    ImageView topArrowImage;
    /**
         * 时间筛选按钮
         */
    @InjectView(R.id.topSelectBtn)
    TextView topSelectButton;

    @Inject
    private CurrentSameBuy currentSameBuy;

    @Inject
    private GoldLotteryManager goldLotteryManager;
    /**
         * 顶部栏容器
         */
    @InjectView(R.id.container_topbar)
    private RelativeLayout topBarContainer;
    /**
         * 主容器
         */
    @InjectView(R.id.container_main)
    private LinearLayout mainContainer;
    /**
         * 顶部栏文字
         */
    @InjectView(R.id.topTitleText)
    TextView topTitleText;

    /**
         * 跑马灯
         */
    @InjectView(R.id.marketMessageText)
    private ScrollTextViewLayout marketMessageView;

    /**
         * 底部提示布局
         */
    @InjectView(R.id.bottomTiShiLayout)
    private RelativeLayout bottomTipLayout;

    @Inject
    LotteryHallConfig lotteryManager;

    @Inject
    private LotteryTimeSelectorWindow lotteryTimeSelectorWindow;

    @Inject
    private LotteryPopWindow lotteryWindow;

    @InjectView(R.id.container)
    private RelativeLayout container;

    @Inject
    private MarketService marketingService;

    @Inject
    private BetService2 moneyTradeService;
    @InjectView(R.id.header_tip)
    FrameLayout headerTipLayout;
    @InjectView(R.id.del_count)
    TextView deleteCountText;

    @InjectView(R.id.delete_order)
    FrameLayout deleteOrderLayout;

    @Inject
    PublicMethod publicMethod;
    @InjectView(R.id.delete_order_txt)
    private TextView deleteOrderText;

    @Inject
    private QmcActivityManager qmcActivityManager;

    /**
         * 完成编辑按钮
         */
    @InjectView(R.id.edit_finish)
    private TextView editFinishText;

    @Inject
    RWSharedPreferences shellRW;

    @Inject
    private UserUtils userUtils;
    RelativeLayout[] noDataLayouts;

    TextView[] noDataTexts;
    Context context;
    /**
     * Remembered picker positions: [0] is the lottery filter for ordinary tabs, [1] is the lottery
     * filter for the joint-buy tab and [2] is the time filter. It starts as {0, 0, 2}, and [0]
     * becomes -1 when the lottery passed in is not among those the user bought.
     */
    int[] selectedIndexes;
    private SlidingView slidingView;

    ProgressDialog progressDialog;
    /**
     * Indexed by tab index 0..3 and filled by initListView, in the same way as listViews.
     */
    BetQueryAdapter[] adapters;

    /**
     * Index into adapters and listViews. It is also sent as the request tag of every bet query, so
     * the reply can name the tab that asked. Neither loadTab nor onTabSelected assigns it.
     */
    int currentTab;
    PullRefreshLoadListView[] listViews;
    /**
     * The 1-based page requested next; loadTab resets it to 1 and loadNextPage advances it.
     */
    int pageNo;

    private int pageSize;
    /**
     * Overwritten by every bet-query reply, whichever tab it belongs to; loadNextPage compares
     * pageNo against it.
     */
    int totalPages;
    /**
     * loadNextPage uses loadNextPending to decide whether pageNo advances, and reloadPending to
     * decide whether a request goes out or the last-page toast is shown.
     */
    boolean loadNextPending;
    boolean reloadPending;

    /**
     * [TAB_ALL] holds the lottery code for ordinary queries, taken from the lotNo extra or the
     * filter; [TAB_WIN] holds the code for joint-buy queries. requestMoneyDetail picks one by
     * adapter type.
     */
    String[] lotNos;

    /**
     * Type code sent with ordinary queries, set per index by loadTab: empty for 0 and 1, "4" for 2
     * and "0" for 3.
     */
    private String lotteryTypeFilter;
    /**
     * Sent unchanged as the status argument of every bet query; it starts as "1".
     */
    String statusFilter;

    String[] lotteryTypeCodes;
    /**
     * Set by loadNextPage so that the next showBetList appends rows instead of clearing;
     * showBetList resets it after every delivery.
     */
    boolean skipPageReset;

    /**
     * Top-bar titles: [0] is for ordinary tabs and [1] for the joint-buy tab. onTabSelected shows
     * the one that matches the current adapter.
     */
    String tabTitles[];

    boolean tabEnabled[];
    /**
         * 是否是金币彩票
         */
    protected boolean isGoldLottery = false;
    /**
     * When set together with isGoldLottery, loadMoneyDetail forces the lottery code to "1001"
     * along with its title.
     */
    private boolean isGoldSsq = false;
    boolean listLoading;

    private PersonalInfoHandler tradeResultHandler;
    /**
     * Tag for notice requests; onNoticeLoaded ignores replies that carry any other tag.
     */
    private String requestTag;

    /**
     * Tag of the bought-lottery list request; errorCallBack matches it to route that failure as
     * message 5.
     */
    private String allLotteryRequestCode;

    /**
     * Sizes the per-tab arrays, so valid tab indexes are 0 to 3.
     */
    private static final int TAB_COUNT = 4;

    private static final int MAX_TAB_COUNT = 5;

    /**
     * Tab indexes for adapters, listViews and loadTab. In ordinary mode, index 1 holds the
     * joint-buy adapter, and TAB_WIN also indexes the joint-buy slot of lotNos and tabTitles.
     */
    private static final int TAB_ALL = 0;

    private static final int TAB_WIN = 1;

    private static final int TAB_WAITING = 2;

    private static final int TAB_COOPERATION = 3;

    private List<String> selectedBetIds;

    private HashMap<String, String> lotteryNameMap = null;

    /**
     * True between enterEditMode and exitEditMode; it changes what item taps and the back key do.
     */
    private boolean editMode = false;

    boolean firstLoad = true;

    /**
     * Tag sent with delete requests; errorCallBack matches it to route those failures as message
     * 3.
     */
    private String deleteOrderAction;

    /**
         * 长按进入编辑模式
         */
    private EditModeLongClickListener[] longClickListeners;

    /**
         * 处理服务回调的消息
         */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        noDataLayouts = new RelativeLayout[TAB_COUNT];
        noDataTexts = new TextView[TAB_COUNT];
        selectedIndexes = new int[] { 0, 0, 2 };
        slidingView = new SlidingView(this);
        progressDialog = null;
        adapters = new BetQueryAdapter[TAB_COUNT];
        currentTab = TAB_ALL;
        listViews = new PullRefreshLoadListView[TAB_COUNT];
        pageNo = 1;

        pageSize = 10;
        totalPages = 0;
        loadNextPending = false;
        reloadPending = false;

        lotNos = new String[2];

        lotteryTypeFilter = "";
        statusFilter = "1";
        lotteryTypeCodes = new String[] { "5", "4", "1", "3" };
        skipPageReset = false;

        tabTitles = new String[] { "全部彩种", "全部彩种" };

        tabEnabled = new boolean[] { true, true, true, true };

        listLoading = false;
        tradeResultHandler = new PersonalInfoHandler(this);
        requestTag = "MoneyDetailActivity";
        allLotteryRequestCode = "AllLotteryRequestCode";
        selectedBetIds = new ArrayList<String>();
        tabColors = new int[2];
        editMode = false;

        deleteOrderAction = "delete_order";
        longClickListeners = new EditModeLongClickListener[TAB_COUNT];
        handler = new MoneyDetailHandler(this);

        // Any exception aborts the remaining setup steps and is only logged, which leaves the
        // screen partly built.
        try {
            // The layout is set first because the @InjectView fields used by the steps below come
            // from it.
            setContentView(R.layout.personal_cash);
            // The gold flag is read before initSlidingView because it decides how many pages are
            // built and which lists get joint-buy or long-press handling.
            isGoldLottery = getIntent().getBooleanExtra("goldLottery", false);
            isGoldSsq = getIntent().getBooleanExtra("isGoldSsq", false);

            lotNos[TAB_ALL] = getIntent().getStringExtra("lotNo");

            qmcActivityManager.addActivity(this);
            initSlidingView();
            bindClickListeners();
            initTitle();
            // checkLoginAndLoad runs before queryLotteries because loadMoneyDetail is what fills
            // userNo, which the lottery query sends.
            checkLoginAndLoad();
            queryLotteries();
            loadMarketing();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the top title from the lotNo extra after normalising it with toBaseLotNo, and falls
     * back to 全部彩种 when the extra is empty. It also seeds lotNoList and lotteryNames with the
     * configured lists, which buildLotteryFilter later replaces with the user's own lotteries.
     */
    private void initTitle() {
        try {
            if (TextUtils.isEmpty(lotNos[TAB_ALL])) {
                topTitleText.setText("全部彩种");
            } else {
                lotNos[TAB_ALL] = PublicMethod.toBaseLotNo(lotNos[TAB_ALL]);
                String title = getLotteryTitle(isGoldLottery ? goldLotteryManager.lotteryNames.get(lotNos[TAB_ALL]) : lotteryManager.lotteryNames.get(lotNos[TAB_ALL]),
                        lotNos[TAB_ALL]);
                tabTitles[TAB_ALL] = title;
                topTitleText.setText(title);
            }
            // Arrays.asList returns fixed-size lists; buildLotteryFilter swaps in growable
            // ArrayLists.
            lotNoList = Arrays.asList(isGoldLottery ? goldLotteryManager.lotteryCodes : lotteryManager.hallDisplayCodes);
            lotteryNames = Arrays
                    .asList(context.getResources().getStringArray(isGoldLottery ? R.array.person_center_gold_lottery_selector : R.array.person_center_lottery_selector));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateSameBuyState() {
        currentSameBuy.setActive(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Marks the same-buy helper active while this screen runs; onDestroy sets it inactive
        // again.
        updateSameBuyState();
    }

    /**
     * Back first closes an open popup and otherwise leaves edit mode. In both cases it returns
     * false without calling super, so the activity stays open. Any other key, or back with nothing
     * to close, goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (commonPopWindow != null && commonPopWindow.isShowing()) {
                commonPopWindow.dismiss();
                return handled;
            } else if (editMode) {
                exitEditMode();
                return handled;
            }
        }
        handled = super.onKeyDown(keyCode, event);
        return handled;
    }

    /**
     * Users who are not signed in are sent to the login screen with request code 1001;
     * onActivityResult loads the list once that login succeeds.
     */
    private void checkLoginAndLoad() {
        if (!userUtils.isLogin()) {
            startActivityForResult(new Intent(this, UserLoginActivity.class), 1001);
        } else {
            loadMoneyDetail();
        }
    }

    /**
     * Reads the user number, shows a progress dialog, registers for service callbacks and requests
     * page pageNo of the ordinary list. currentTab doubles as the request tag, so the reply's arg1
     * names the tab.
     */
    private void loadMoneyDetail() {
        userNo = shellRW.getString("addInfo", "userno", "");
        progressDialog = publicMethod.showProgressDialog(context);
        moneyTradeService.addListener(this);
        if (isGoldLottery && isGoldSsq) {
            lotNos[TAB_ALL] = "1001";
            tabTitles[TAB_ALL] = "金币双色球";
            topTitleText.setText("金币双色球");
        }
        moneyTradeService.fetchBetQuery(userNo, "" + pageNo, "" + pageSize, lotNos[TAB_ALL], lotteryTypeFilter, statusFilter, "" + currentTab, isGoldLottery);
        moneyTradeService.attach(this);
    }

    /**
     * Requests marquee notices under requestTag; the channel argument is "2" in gold mode and "3"
     * otherwise.
     */
    private void loadMarketing() {
        marketingService.addListener(this);
        marketingService.loadNotices(requestTag, isGoldLottery ? "2" : "3");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK closes the screen, whatever the request code; an OK
        // login result loads the list and the user's lotteries.
        if (resultCode != RESULT_OK) {
            finish();
        } else if (requestCode == 1001) {
            loadMoneyDetail();
            queryLotteries();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentSameBuy.setActive(false);
        // Undoes the attach and addListener made in loadMoneyDetail, and the activity-manager
        // registration made in onCreate.
        moneyTradeService.detach(this);
        moneyTradeService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    // Initializes all click listeners
    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        /** 所有彩种按钮 */
        allKindContainer.setOnClickListener(this);
        topSelectButton.setOnClickListener(this);
        editFinishText.setOnClickListener(this);
        deleteOrderLayout.setOnClickListener(this);
        // Delete stays disabled until an order is selected in edit mode.
        deleteOrderLayout.setEnabled(false);
        deleteOrderText.setEnabled(false);
    }

    /**
     * Inflates four identical list pages and gives each its own adapter. Gold mode shows only the
     * first three views, and ordinary mode adds index 3 as a fourth page. The cursor width is the
     * screen width split evenly, so 1080 px over 4 titles gives 270 px per tab.
     */
    private void initSlidingView() {

        tabColors[0] = context.getResources().getColor(R.color.text_gray);
        tabColors[1] = context.getResources().getColor(R.color.slidingView_title_color);
        List<View> views = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(context);
        View selfBuyView = inflater.inflate(R.layout.person_cash_query, null);
        View winView = inflater.inflate(R.layout.person_cash_query, null);
        View waitingView = inflater.inflate(R.layout.person_cash_query, null);
        View cooperationView = inflater.inflate(R.layout.person_cash_query, null);

        initListView(selfBuyView, 0);
        initListView(winView, 1);
        initListView(waitingView, 2);
        initListView(cooperationView, 3);

        views.add(selfBuyView);
        views.add(winView);
        views.add(waitingView);
        String[] titles;
        if (isGoldLottery) {
            titles = new String[] { "自购", "中奖", "待开" };
            slidingView.setup(titles, views, mainContainer, Gravity.CENTER, tabColors[0]);
            slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, R.drawable.comm_corsor);
        } else {
            views.add(cooperationView);
            titles = new String[] { "自购", "合买", "中奖", "待开" };
            slidingView.setup(titles, views, mainContainer, Gravity.CENTER, tabColors[0]);
            slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, R.drawable.comm_corsor);
        }
        slidingView.setCurrentPage(0);

        slidingView.setTitleHeight(40.0F);
        slidingView.setDividerColor(R.color.gray);
        slidingView.setTabBackground(R.drawable.slidingview_title_bg);

        bindSlidingListeners();
    }

    private void bindSlidingListeners() {
        slidingView.setOnCheckedChangeListener(new QxcCheckedChangeListener(this));

        slidingView.setOnPageChangeListener(new SlidingPageListener(this));
    }

    /**
     * Empties the current tab's adapter and redraws it; it does nothing if that adapter is null.
     */
    final void clearCurrentList() {
        try {
            if (adapters[currentTab] != null) {
                adapters[currentTab].getList().clear();
                adapters[currentTab].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In gold mode, positions other than 0 are shifted up by one before loadTab, so position 1
     * loads as index 2 (filter "4") and position 2 as index 3 (filter "0"). The title then comes
     * from tabTitles[1] for the joint-buy adapter and from tabTitles[0] otherwise.
     */
    void onTabSelected(int index) {
        if (isGoldLottery && index != 0) {
            index += 1;
        }

        loadTab(index);
        topTitleText.setText(adapters[currentTab].isHeMai() ? tabTitles[TAB_WIN] : tabTitles[TAB_ALL]);
    }

    /**
     * Restarts at page 1, logs a click event, sets the type filter for the index and sends the
     * request. It does not change currentTab, so requestMoneyDetail queries whichever tab is
     * already current.
     */
    private void loadTab(int index) {
        pageNo = 1;

        switch (index) {
            case TAB_ALL: {
                ClickStatUtil.onEvent(context, "record_all");
                lotteryTypeFilter = "";
                break;
            }

            case TAB_WIN: {
                ClickStatUtil.onEvent(context, "record_win");
                lotteryTypeFilter = "";
                break;
            }

            case TAB_WAITING:
                ClickStatUtil.onEvent(context, "record_waiting");
                lotteryTypeFilter = "4";
                break;

            case TAB_COOPERATION:
                ClickStatUtil.onEvent(context, "record_cooperation");
                lotteryTypeFilter = "0";
                break;
        }
        progressDialog = publicMethod.showProgressDialog(context);
        requestMoneyDetail();
    }

    /**
     * Stores one page's list, empty-state views and adapter in the arrays at index. Only index 1
     * in ordinary mode is a joint-buy adapter, and only ordinary non-joint-buy lists (indexes 0, 2
     * and 3) get the long press that opens edit mode.
     */
    private void initListView(View view, int index) {
        listViews[index] = (PullRefreshLoadListView) view.findViewById(R.id.cashQueryListView);
        noDataLayouts[index] = (RelativeLayout) view.findViewById(R.id.noListDataLayout);
        noDataTexts[index] = (TextView) view.findViewById(R.id.noListDataText);
        adapters[index] = new BetQueryAdapter(context, lotteryManager, isGoldLottery);
        if (index == TAB_WIN && !isGoldLottery) {
            adapters[index].setHeMai(true);
        }
        listViews[index].setAdapter(adapters[index]);

        listViews[index].setPullLoadEnable(true);
        //下拉刷新监听
        listViews[index].setXListViewListener(new PullRefreshListener(this));
        listViews[index].setOnItemClickListener(new BetItemClickListener(index));

        if (!isGoldLottery && !adapters[index].isHeMai()) {
            // set long click listener for enter edit mode
            longClickListeners[index] = new EditModeLongClickListener();
            listViews[index].setOnItemLongClickListener(longClickListeners[index]);
        }
    }

    /**
         * 开启编辑模式
         */
    private void enterEditMode() {
        // Tabs are locked so the selection stays on one adapter until exitEditMode.
        editMode = true;
        slidingView.setTabsEnabled(false);
        // The animation is loaded once and then reused on later entries.
        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(this, R.anim.silde_in_bottom);
            showAnimation.setAnimationListener(new ShowAnimationListener(this));
        }
        deleteOrderLayout.setVisibility(View.VISIBLE);
        deleteOrderLayout.startAnimation(showAnimation);
        // Alpha is set to zero before the header becomes visible, so the fade starts from
        // transparent.
        headerTipLayout.setAlpha(0.0f);
        headerTipLayout.setVisibility(View.VISIBLE);
        headerTipLayout.animate().alpha(1).setDuration(200).setListener(new ShowFadeListener(this));

        slidingView.setTitleTextColor(getResources().getColor(R.color.money_detail_tab_disable));
        deleteCountText.setText("已选择0项");

        // Nothing is selected yet, so the delete bar starts disabled with a zero count.
        setDeleteButtonEnabled(false);

        adapters[currentTab].setEditMode(editMode);
        adapters[currentTab].notifyDataSetChanged();
    }

    /**
         * 退出编辑模式
         */
    void exitEditMode() {
        editMode = false;

        // Like the show animation, this is loaded once on first exit.
        if (hideAnimation == null) {
            hideAnimation = AnimationUtils.loadAnimation(this, R.anim.silde_out_bottom);
            hideAnimation.setAnimationListener(new HideAnimationListener(this));
        }
        deleteOrderLayout.startAnimation(hideAnimation);

        headerTipLayout.animate().alpha(0).setDuration(150).setListener(new HideFadeListener(this));

        slidingView.setTitleTextColor(tabColors[0]);
        slidingView.setTabsEnabled(true);

        adapters[currentTab].setEditMode(editMode);
        adapters[currentTab].notifyDataSetChanged();

        // Restores the long press that was removed when edit mode was entered; for tabs without
        // one this sets null.
        listViews[currentTab].setOnItemLongClickListener(longClickListeners[currentTab]);

        // Clears each bean's selection flag so the rows redraw unselected, then empties the
        // selection list.
        if (selectedBets != null) {
            for (BetQueryBean bet : selectedBets) {
                bet.setIsSelect(0);
            }
            adapters[currentTab].notifyDataSetChanged();
            selectedBets.clear();
        }
    }

    /**
     * Toggles both the bar and its text, and swaps their colours so the disabled state looks grey.
     */
    private void setDeleteButtonEnabled(boolean enabled) {
        deleteOrderLayout.setEnabled(enabled);
        deleteOrderText.setEnabled(enabled);

        if (enabled) {
            deleteOrderLayout.setBackgroundColor(getResources().getColor(R.color.sliding_title_color));
            deleteOrderText.setTextColor(getResources().getColor(R.color.white));
        } else {
            deleteOrderLayout.setBackgroundColor(getResources().getColor(R.color.new_qiu_gray));
            deleteOrderText.setTextColor(getResources().getColor(R.color.common_edit_text_gray_color));
        }
    }

    /**
         * 删除订单
         */
    final void deleteSelectedOrders() {
        // Joins the selected ids with commas and drops the trailing one, so ids 11 and 12 give
        // "11,12". The ids are sent under the delete tag. A refresh runnable is posted one second
        // later, whether or not the reply has arrived. A null or empty selection does nothing.
        if (selectedBets != null && selectedBets.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (BetQueryBean bet : selectedBets) {
                ids.append(bet.getId());
                ids.append(",");
            }
            ids.deleteCharAt(ids.length() - 1);
            progressDialog = publicMethod.showProgressDialog(this);
            moneyTradeService.fetchBetDetail(userNo, ids.toString(), deleteOrderAction);
            new Handler().postDelayed(new DeleteRefreshRunnable(this), 1000);
        }
    }

    /**
     * When pages remain, this marks the next delivery as an append. pageNo advances only if
     * loadNextPending is set, and a request goes out only if reloadPending is set. For example,
     * pageNo 2 of totalPages 3 with both flags set requests page 3. At or past the last page, it
     * only stops the list animation, and it shows the last-page toast if a reload was pending.
     */
    final void loadNextPage() {
        if (pageNo < totalPages) {
            skipPageReset = true;
            if (loadNextPending) {
                loadNextPending = false;

                pageNo++;
            }
            if (reloadPending) {
                reloadPending = false;
                progressDialog = publicMethod.showProgressDialog(context);
                requestMoneyDetail();
            }
        } else {
            stopListRefresh(currentTab);
            if (reloadPending) {
                ToastUtils.show(context, "已至尾页");
            }
        }
    }

    private void back() {
        finish();
    }

    /**
         * Handles clicks on the top bar buttons, the edit finish button and
         * the delete button.
         */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        /** 退出当前界面 */
            case R.id.backFinishBtn:
                back();
                break;

            /** 点击所有彩种按钮 */
            case R.id.container_all_kind:
                // The arrow points up while the lottery picker is open.
                topArrowImage.setBackgroundResource(R.drawable.comm_arrow_up);
                showLotteryFilter();
                break;

            /** 点击时间筛选按钮 */
            case R.id.topSelectBtn:

                showTimeSelector();
                break;
            case R.id.edit_finish:
                exitEditMode();
                break;
            case R.id.delete_order:
                // The confirmation names how many orders are in selectedBets; what happens next is
                // up to the popup's button listener.
                showConfirmDialog("温馨提示", "确定将已选的" + selectedBets.size() + "条订单删除吗？", true, "删除", "取消");
                break;
        }
    }

    /**
     * Joint-buy tabs use their own lottery list and remembered index [1]; other tabs use
     * lotteryNames and index [0]. The listener is attached after the window is shown.
     */
    private void showLotteryFilter() {
        List<String> famingLotteryNames = null;
        if (adapters[currentTab].isHeMai()) {
            famingLotteryNames = Arrays.asList(getResources().getStringArray(R.array.hemai_lottery_selector));
            lotteryWindow.setSelectedIndex(selectedIndexes[1]);
        } else {
            lotteryWindow.setSelectedIndex(selectedIndexes[0]);
        }
        lotteryWindow.setMode(0);
        lotteryWindow.show(context, topBarContainer, adapters[currentTab].isHeMai() ? famingLotteryNames : lotteryNames, container);
        lotteryWindow.setListener(new LotteryWindowListener(this));
    }

    /**
     * 弹框提示
     * @param title 标题
     * @param content 内容
     * @param showTitle 是否显示标题栏
     * @param submitStr 确认按钮文字
     * @param cancelStr 取消按钮文字
     */
    private void showConfirmDialog(String title, String content, boolean showTitle, String submitStr, String cancelStr) {
        // An already-open popup is closed first so its content can be replaced.
        if (commonPopWindow.isShowing()) {
            commonPopWindow.dismiss();
        }
        commonPopWindow.setTitleVisible(showTitle);
        commonPopWindow.setContent(title, content);
        commonPopWindow.setParentView(container);
        commonPopWindow.setConfirmText(submitStr);
        commonPopWindow.setCancelText(cancelStr);
        commonPopWindow.show();
        commonPopWindow.setOnButtonClickListener(new QlcCheckedChangeListener(this));
    }

    /**
     * Joint-buy queries use lotNos[TAB_WIN] and the fixed type "hemai", and always pass false for
     * gold. Other queries use lotNos[TAB_ALL] and lotteryTypeFilter. Both send currentTab as the
     * tag that comes back in the reply.
     */
    final void requestMoneyDetail() {
        if (adapters[currentTab].isHeMai()) {
            moneyTradeService.fetchBetQuery(userNo, "" + pageNo, "" + pageSize, lotNos[TAB_WIN], "hemai", statusFilter, "" + currentTab, false);
        } else {
            moneyTradeService.fetchBetQuery(userNo, "" + pageNo, "" + pageSize, lotNos[TAB_ALL], lotteryTypeFilter, statusFilter, "" + currentTab, isGoldLottery);
        }
    }

    private void showTimeSelector() {
        List<String> times = Arrays.asList(context.getResources().getStringArray(R.array.person_center_time_selector));
        // The time picker reopens at the remembered position, which is initially the third entry.
        lotteryTimeSelectorWindow.setSelectedIndex(selectedIndexes[2]);
        lotteryTimeSelectorWindow.show(context, topSelectButton, times);
        lotteryTimeSelectorWindow.setListener(new ConfirmDialogListener(this));
    }

    /**
     * On a fresh first page, replaces the list and also drops any selection and resets the delete
     * bar; otherwise it appends. For example, after loadNextPage sets skipPageReset, page 2's rows
     * are added below page 1's.
     */
    void showBetList(List<BetQueryBean> betQueryBeans, int index) {
        listLoading = false;
        if (!skipPageReset && pageNo == 1) {
            adapters[index].getList().clear();
            if (selectedBets != null) {
                selectedBets.clear();
                setDeleteButtonEnabled(false);
                deleteCountText.setText("已选择0项");
            }
        }
        adapters[index].addData(betQueryBeans);
        adapters[index].notifyDataSetChanged();

        skipPageReset = false;
    }

    final void stopListRefresh(int index) {
        // Stops both the refresh and the load-more animations, and stamps the header with the
        // current time.
        listViews[index].stopAll();
        listViews[index].setRefreshTime(publicMethod.formatDate(new Date(System.currentTimeMillis())));
    }

    /**
     * Stores the total page count, then posts the rows as message 0 with the tab index parsed from
     * the request tag in arg1. A non-numeric total or tag throws, which is caught and logged, so
     * no message is sent.
     */
    @Override
    public void onBetQuery(List<BetQueryBean> betQueryBeans, ReturnBean returnBean, String requestTag) {
        try {

            this.totalPages = Integer.valueOf(returnBean.getTotalPage());

            Message message = handler.obtainMessage();
            message.obj = betQueryBeans;
            message.arg1 = Integer.valueOf(requestTag);
            message.what = 0;
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNoticeLoaded(ReturnBean returnBean, String requestTag) {
        // Only replies to this screen's own notice request are passed on, with the "single"
        // display mode.
        if (this.requestTag.equals(requestTag)) {
            tradeResultHandler.handleResult(returnBean, requestTag, "single");
        }
    }

    /**
     * Handled exactly like onBetQuery: it also overwrites totalPages and posts message 0.
     */
    @Override
    public void onBetSummary(List<BetQueryBean> betQueryBeans, ReturnBean returnBean, String requestTag) {
        try {
            totalPages = Integer.valueOf(returnBean.getTotalPage());

            Message message = handler.obtainMessage();
            message.obj = betQueryBeans;
            message.arg1 = Integer.valueOf(requestTag);
            message.what = 0;
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In gold mode, three codes get fixed names; otherwise the given name, possibly null, is
     * returned unchanged.
     */
    private String getLotteryTitle(String lotteryName, String code) {
        if (isGoldLottery && "1001".equals(code)) {
            lotteryName = "金币双色球";
        } else if (isGoldLottery && "2801".equals(code)) {
            lotteryName = "夜场11选5";
        } else if (isGoldLottery && "1007".equals(code)) {
            lotteryName = "夜场时时彩";
        }
        return lotteryName;
    }

    /**
     * Asks for the lotteries the user has bought under allLotteryRequestCode, using "gold" or
     * "queryLot" as the flag; errorCallBack routes its failures as message 5.
     */
    private void queryLotteries() {

        String flag = isGoldLottery ? "gold" : "queryLot";
        moneyTradeService.fetchTrackDetail(flag, userNo, "1", isGoldLottery, allLotteryRequestCode);
    }

    /**
         * 构建彩种筛选
         * @param lotteries 彩种列表
         */
    void buildLotteryFilter(List<MoneyDetailLotteryBean> lotteries) {
        try {
            // This local map hides the field of the same name.
            HashMap<String, String> lotteryNameMap = isGoldLottery ? goldLotteryManager.lotteryNames : lotteryManager.lotteryNames;
            lotteryNames = new ArrayList<String>();
            lotNoList = new ArrayList<String>();
            // Position 0 is always the all-lotteries entry with an empty code, so lottery i sits
            // at position i + 1.
            lotNoList.add("");
            lotteryNames.add("全部彩种");
            for (int i = 0; i < lotteries.size(); i++) {
                String lotNo = lotteries.get(i).getLotNo();
                lotNoList.add(lotNo);
                String name = getLotteryTitle(lotteryNameMap.get(lotNo), lotNo);
                // Falls back to the server's own name when the local maps have none.
                lotteryNames.add(TextUtils.isEmpty(name) ? lotteries.get(i).getLotName() : name);
                // With lotNos[0] = "1001" and a reply of [2801, 1001], lotNoList becomes ["",
                // "2801", "1001"], selectedIndexes[0] becomes 2 and that lottery's name becomes
                // the title.
                if (!TextUtils.isEmpty(lotNos[TAB_ALL]) && lotNo.equals(lotNos[TAB_ALL])) {
                    selectedIndexes[0] = i + 1;
                    topTitleText.setText(lotteryNames.get(i + 1));
                    tabTitles[TAB_ALL] = lotteryNames.get(i + 1);
                }
            }

            // If the lottery the screen was opened with is not among the user's purchases, the
            // picker has no selection (-1) and a toast says it has not been bought.
            if (!TextUtils.isEmpty(lotNos[TAB_ALL]) && !lotNoList.contains(lotNos[TAB_ALL])) {
                selectedIndexes[0] = -1;
                String name = getLotteryTitle(lotteryNameMap.get(lotNos[TAB_ALL]), lotNos[TAB_ALL]);
                ToastUtils.show(context, "您暂未购买" + name, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestTag) {
        try {
            // Shows the marquee notice and reveals the bottom tip area.
            publicMethod.showMarketMessage(baseBean, marketMessageView);
            bottomTipLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBean, String requesTag) {
    }

    @Override
    public void errorCode_ERROR(String requestTag) {
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> markets, String requestTag) {
    }

    /**
     * Wraps the failure's code and message in a Bundle and picks a message code by tag: 3 for
     * delete, 5 for the lottery list (with the code also in obj), and otherwise 1 with the tab
     * index parsed from the tag. A null or non-numeric tag throws and is only logged.
     */
    @Override
    public void errorCallBack(String service, String code, String message, String tag) {
        try {
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            bundle.putString("code", code);
            msg.setData(bundle);

            if (tag.equals(deleteOrderAction)) {
                msg.what = 3;
            } else if (allLotteryRequestCode.equals(tag)) {
                msg.what = 5;
                msg.obj = code;
            } else {
                msg.arg1 = Integer.valueOf(tag);
                msg.what = 1;
            }
            msg.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the reply as message 2 without looking at its tag.
     */
    @Override
    public void onBetReturn(ReturnBean returnBean, String requestTag) {
        try {
            Message message = handler.obtainMessage();
            message.obj = returnBean;
            message.what = 2;
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrackList(List<TrackListDetailBean> trackListDetailBeans, ReturnBean returnBean, String requestTag) {
    }

    @Override
    public void onTrackQuery(List<TrackQueryBean> trackQueryBeans, ReturnBean returnBean, String requestTag) {
    }

    @Override
    public void onAccountDetail(List<AccountDetailQureyBean> accountDetailQureyBeans, ReturnBean returnBean, String requestTag) {
    }

    @Override
    public void onAccountReturn(ReturnBean returnBean, String requestTag) {
    }

    /**
     * Parses the result JSON into lottery beans and posts them as message 4; a parse failure is
     * logged and nothing is posted.
     */
    @Override
    public void onReturn(ReturnBean returnBean, String requestTag) {
        try {
            List<MoneyDetailLotteryBean> lotteries = JsonUtils.parseArray(returnBean.getResult(), MoneyDetailLotteryBean.class);
            Message message = handler.obtainMessage();
            message.obj = lotteries;
            message.what = 4;
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
         * 长按进入编辑模式
         */
    private class EditModeLongClickListener implements AdapterView.OnItemLongClickListener {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // Removed before edit mode starts so further long presses don't start it again;
            // exitEditMode puts it back.
            listViews[currentTab].setOnItemLongClickListener(null);
            enterEditMode();
            return false;
        }
    }

    /**
         * 订单列表点击事件
         */
    class BetItemClickListener implements AdapterView.OnItemClickListener {
        /**
             *
             * 当前选项卡
             */
        private int tabIndex;

        BetItemClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // List positions are one ahead of the adapter's rows; position 0 has no order and is
            // ignored.
            int newPosition = position - 1;
            if (newPosition == -1) {
                return;
            }
            try {
                // The row is read from the current tab's adapter, not from tabIndex.
                BetQueryBean betQueryBean = adapters[currentTab].getList().get(newPosition);
                if (editMode) {
                    // Only orders in one of the six completed states can be selected; others show
                    // a toast.
                    if (AppConstants.COMPLETED_STATE_1.equals(betQueryBean.getState()) || AppConstants.COMPLETED_STATE_2.equals(betQueryBean.getState())
                            || AppConstants.COMPLETED_STATE_3.equals(betQueryBean.getState()) || AppConstants.COMPLETED_STATE_4.equals(betQueryBean.getState())
                            || AppConstants.COMPLETED_STATE_5.equals(betQueryBean.getState()) || AppConstants.COMPLETED_STATE_6.equals(betQueryBean.getState())) {
                        if (selectedBets == null) {
                            selectedBets = new ArrayList<BetQueryBean>();
                        }
                        // A tap toggles the bean's isSelect flag between 0 and 1 and keeps
                        // selectedBets in step. The delete bar is enabled while at least one order
                        // is selected.
                        if (betQueryBean.getIsSelect() == 0) {
                            betQueryBean.setIsSelect(1);
                            selectedBets.add(betQueryBean);
                        } else {
                            betQueryBean.setIsSelect(0);
                            selectedBets.remove(betQueryBean);
                        }

                        if (selectedBets.size() > 0) {
                            setDeleteButtonEnabled(true);
                        } else {
                            setDeleteButtonEnabled(false);
                        }
                        deleteCountText.setText("已选择" + selectedBets.size() + "项");
                        adapters[currentTab].notifyDataSetChanged();
                    } else {
                        ToastUtils.show(MoneyDetailActivity.this,"订单尚未完成，暂无法删除");
                    }
                } else {
                    String lotNo = lotteryManager.getLotteryName(adapters[currentTab].getList().get(newPosition).getLotNo(), isGoldLottery);
                    // When the name lookup yields 所有彩种, the order is not opened and a toast is
                    // shown.
                    if (!TextUtils.isEmpty(lotNo) && lotNo.equals("所有彩种")) {
                        ToastUtils.show(context, "暂不支持查看此彩种订单详情。");
                    } else {
                        // Joint-buy orders open JoinDetailActivity with the order id as hemaiid.
                        // Other orders open MoneyDetailCommonActivity with the id, the bean itself
                        // as a Parcelable and the gold flag.
                        if (adapters[currentTab].isHeMai()) {
                            Intent intent = new Intent(context, JoinDetailActivity.class);

                            intent.putExtra("turnDirection", "MoneyDetailActivity");
                            intent.putExtra("lotno", adapters[currentTab].getList().get(newPosition).getLotNo());
                            intent.putExtra("stateMemo", adapters[currentTab].getList().get(newPosition).getStateMemo());
                            intent.putExtra("hemaiid", adapters[currentTab].getList().get(newPosition).getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MoneyDetailCommonActivity.class);
                            intent.putExtra("id", adapters[currentTab].getList().get(newPosition).getId());
                            intent.putExtra("betQueryBean", (Parcelable) adapters[currentTab].getList().get(newPosition));
                            intent.putExtra("turnDirection", "puTongBet");
                            intent.putExtra("goldLottery", isGoldLottery);
                            startActivity(intent);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
