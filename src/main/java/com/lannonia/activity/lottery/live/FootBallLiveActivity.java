/*
 * Shows live football scores in two tabs: a score list for the chosen lottery type and a list of
 * matches the user has starred. Each request goes through currenrScoreService under a string key.
 * Replies come back through onListResult or onDetailResult and reach errorCode_SUCCESS, which uses
 * the same key to pick the list to update. A 60-second countdown from countDownService posts to
 * countDownHandler on each tick. Starred event ids are kept in RWSharedPreferences under "event"
 * plus lotNo. The score reply's date list and league list drive the date pager and the league
 * filter.
 */
package com.lannonia.activity.lottery.live;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import adapter.ScoreListAdapter;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.activity.handler.QmcErrorHandler;
import listener.AnalysisContextCallback;
import listener.BatchCodeListener;
import listener.CountDownListener;
import com.lannonia.util.cache.RWSharedPreferences;
import toast.ToastUtils;

import com.google.inject.Inject;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.live.SelectorButton;
import com.lannonia.component.refeshlistview.PullRefreshLoadListView;
import com.lannonia.component.viewpager.SelectWindow;
import com.lannonia.controller.service.CommonService;
import com.lannonia.controller.service.CurrentScoreService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.score.JCCurrentScoreDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * 足球比分直播页面
 * 竞彩足球:jczq
 * 胜负彩:4001
 * 北京单场:bjdc
 * 中超联赛:zcls
 */
public class FootBallLiveActivity extends RoboActivity implements View.OnClickListener,
        ErrorCallback, BatchCodeListener,
        CountDownListener, AnalysisContextCallback {

    /**
     * League names picked in the filter. The field is static, so every instance of this activity
     * shares one list. applyScoreMeta clears it on each score reply, and initSelectorButton hands
     * this same list object to selectorButton.
     */
    public static List<String> leagueFilter = new ArrayList<String>();
    // 抬头标题相关控件
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout allKindContainer; // 头部父容器
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectButton;
    @InjectView(R.id.topSelectImg)
    ImageView topSelectImage;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;

    // 内容容器
    @InjectView(R.id.timeSelector)
    private RelativeLayout timeSelectorLayout; // 时间选择器
    @InjectView(R.id.currentDate)
    TextView currentDateLabel; // 当前日期文字
    @InjectView(R.id.yesterdayBtn)
    private TextView yesterdayButton; // 查看前一日赛事
    @InjectView(R.id.nextDayBtn)
    private TextView nextDayButton; // 查看下一日赛事
    @InjectView(R.id.zqRefreshBtn)
    private ImageView refreshImage; // 刷新按钮
    @InjectView(R.id.currentDataLayout)
    private LinearLayout currentDataLayout; // 实时数据布局
    @InjectView(R.id.careDataLayout)
    private LinearLayout careDataLayout; // 关注的赛事数据布局
    // 当前比分列表
    @InjectView(R.id.liveScoreList)
    PullRefreshLoadListView currentListView;
    // 关注的赛事列表
    @InjectView(R.id.myCareList)
    PullRefreshLoadListView careListView;
    // Tab切换
    @InjectView(R.id.liveDataTabHost)
    private TabHost liveTabHost;
    /**
     * Set in addTab for tab 0. It must exist before bindClickListeners runs, so initTabs has to
     * come first.
     */
    private LinearLayout matchSelector; // 比赛选择器
    TextView currentBelowLine; // 当前比分底部线条
    TextView careBelowLine; // 我的关注底部线条

    private TextView currentTitle; // 当前比分标题
    private TextView careTitle; // 我的关注标题

    /**
     * Created only in addTab for tab 1. It shows how many comma-separated entries are in the
     * stored starred string.
     */
    private TextView careCountLabel; // 我的关注赛事数目

    @InjectView(R.id.topView)
    private RelativeLayout topView; // 顶部标题布局

    @InjectView(R.id.topHeaderView)
    LinearLayout topHeaderView; // 列表头部视图

    @InjectView(R.id.noDataText)
    private TextView noDataLabel;
    @InjectView(R.id.noBetDataImg)
    private ImageView noBetImage;

    @InjectView(R.id.noCareDataText)
    private TextView noCareLabel;
    @InjectView(R.id.noCareDataImg)
    private ImageView noCareImage;

    @InjectView(R.id.parentView)
    private RelativeLayout parentView; // 主要的容器
    @InjectView(R.id.noCareDataLayout)
    RelativeLayout noCareLayout; // 没有关注数据布局
    @InjectView(R.id.noBetDataLayout)
    RelativeLayout noBetLayout; // 没有下注数据布局

    @Inject
    private SelectWindow matchSelectWindow; // 赛事选择轮
    @Inject
    private SelectWindow dataSelectWindow; // 日期选择轮
    /**
     * Built in initSelectorButton. Its league list comes from the latest score reply through
     * applyScoreMeta.
     */
    SelectorButton selectorButton; // 事件选择器

    String timeSelectTag = "timeSelect"; // 时间选择标签
    String matchSelectTag = "matchSelect"; // 选择赛事标签

    protected LayoutInflater inflater;

    @Inject
    private CurrentScoreService currenrScoreService;

    /**
     * Receives server replies through handleResult. This activity is its callback, so
     * errorCode_SUCCESS and errorCallBack are where the results land.
     */
    protected PersonalInfoHandler resultHandler = new PersonalInfoHandler(this);

    private Context context = this;

    // 判断tabIndex分两大类 (实时数据, 我的关注)
    protected int[] tabLayoutIds = {R.id.currentDataLayout, R.id.careDataLayout}; // 实时比分或者我的关注Layout

    /**
     * Ticks under countDownKey once onCreate starts it with 60 seconds. onDestroy stops it under
     * the same key.
     */
    CommonService countDownService = new CommonService();

    /**
     * Key 0 holds the full current score list and key 1 the starred list. Both lists are created
     * once in initScoreCaches and then cleared and refilled in place.
     */
    private Map<Integer, List<JCCurrentScoreDataBean>> scoreCaches = new HashMap<Integer, List<JCCurrentScoreDataBean>>();
    private PullRefreshLoadListView[] listViews;
    /**
     * There are three slots, but the shown code fills only 0 and 1. Each adapter is created on the
     * first successful reply for its tab and reused after that.
     */
    private ScoreListAdapter[] adapters = new ScoreListAdapter[3];

    @Inject
    private PublicMethod publicMethod;

    @Inject
    private RWSharedPreferences shellRw;

    protected ProgressDialog progressDialog;

    String lotNo = "jczq"; // 比赛类型(默认:jczq)

    /**
     * tabIndex is 0 for current scores and 1 for starred matches. dateIndex points into
     * dateLists[sportIndex]. sportIndex points into the parallel arrays sportTitles, lotNoCodes
     * and sportCodes.
     */
    int tabIndex = 0, dateIndex = 0, sportIndex = 0;
    /**
     * Row the list jumps to after a reload. It is taken from the reply's current value, then its
     * delay value, and is 0 when both are empty.
     */
    private int currentPosition = 0; // delay,current
    private int filterIndex = 0;
    /**
     * Cleared after the first "0000" score reply. Only while it is true does the reply's default
     * index replace dateIndex.
     */
    boolean firstLoad = true;
    private boolean hideTitle = false;
    private String dateUnit = "天";

    private String leagues;

    private String[] sportTitles = {"竞彩足球", "胜负彩", "北京单场", "中超联赛"};

    /**
     * Parallel to sportCodes and sportTitles. For example, index 2 pairs "bjdc" with code "5" and
     * the title 北京单场.
     */
    String[] lotNoCodes = {"jczq", "4001", "bjdc", "zcls"};
    String[] sportCodes = {"6", "1", "5", "8"};

    /**
     * One date or issue list per sport. Each is null until a score reply's date string is split on
     * ";". The date buttons and the date window do nothing useful while the list is null.
     */
    String[][] dateLists = new String[4][];

    @Inject
    protected QmcErrorHandler qmcErrorHandler; // 异常错误处理器
    @Inject
    private QmcActivityManager qmcActivityManager; // 引入后台manager

    /**
     * Rebuilt by getScoresListKey before each request. onListResult and errorCode_SUCCESS accept
     * only a reply whose key equals the latest value, so a reply to an earlier date or sport is
     * dropped.
     */
    private String scoresListKey = "FootBallScoresListData";

    /**
     * Always used with sportCode appended. For example, sportCode "6" gives the key
     * "myCareScoresListData6" for the starred request and its reply.
     */
    String careListKey = "myCareScoresListData";

    String countDownKey = "CurrentScoreListService";

    String sportCode = "6"; // 比赛类型
    /**
     * Date sent with the score request. For sport indexes 0 and 3 it has no dashes; for the others
     * it is the raw issue entry.
     */
    private String dateParam = ""; // 日期参数
    private String dateSelected = "";
    /**
     * Set false when a reply has error code "1001". While it is false, showEventFilter does
     * nothing.
     */
    private boolean canFilter = true; // 默认可以过滤

    /**
     * Scroll position that refreshCurrentAdapter restores. changeDate resets firstVisible to 0, so
     * a newly loaded date jumps to currentPosition instead.
     */
    int firstVisible = 0, offsetTop = 0; // 当前比分列表的滚动位置

    /**
     * All four lotNo codes are mapped. For an unknown code the lookup gives null, so the
     * unboxing in initSportSelection throws. The catch then leaves sportIndex 0 and sportCode "6",
     * and the rest of that block is skipped.
     */
    private Map<String, Integer> lotNoIndexMap = new HashMap<String, Integer>() {
        {
            put("jczq", 0); // 竞彩足球
            put("4001", 1); // 胜负彩
            put("bjdc", 2); // 北京单场
            put("zcls", 3); // 中超联赛
        }
    };

    /**
     * Gets one message on each countdown tick that carries countDownKey.
     */
    private Handler countDownHandler = new CountDownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper calls below must run in this order. readIntentExtras sets lotNo before
        // initSportSelection maps it, and initTitleBar creates the tab views that
        // initSportSelection writes to. initListViews must also run before any reply arrives,
        // because errorCode_SUCCESS indexes listViews.
        setContentView(R.layout.football_live_main_layout);
        // 初始化控件实例
        inflater = LayoutInflater.from(context);

        initScoreCaches(); // 初始化比分集合
        readIntentExtras(); // 读取传输数据
        initTitleBar(); // 初始化抬头
        initSportSelection(); // 初始化联赛选择
        initListViews(); // 初始化列表

        // Registers as the listener before the first request so that the reply is delivered back
        // here.
        currenrScoreService.addListener(this);
        currenrScoreService.attach(this);
        countDownService.addListener(this); // 添加监听
        // First load. dateParam is still "", so the key is "FootBallScoresListData" plus sportCode
        // and the server picks the date.
        loadCurrentScores(getScoresListKey(), false);
        countDownService.setStopped(false); // 是否绑定
        countDownService.startCountDown(60L, countDownKey);

        qmcActivityManager.addActivity(this); // 把当前activity加入到activity集中管理器中
    }

    private void initSportSelection() {
        try {
            // Unboxes the mapped index. If lotNo has no entry, this throws and the rest of the
            // block is skipped.
            sportIndex = lotNoIndexMap.get(lotNo);
            sportCode = sportCodes[sportIndex];

            // Sports other than zcls keep the parent's batch code row hidden. onResume turns it
            // back on for sport index 3.
            notifyParentActivity(false);
            topSelectImage.setVisibility(View.VISIBLE);
            currentTitle.setText(sportTitles[sportIndex]);
            if (matchSelectWindow != null)
                matchSelectWindow.a(sportIndex, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initScoreCaches() {
        // Creates only keys 0 and 1. Later code reads scoreCaches.get(0) and get(1) without a null
        // check.
        for (int i = 0; i < 2; i++) {
            List<JCCurrentScoreDataBean> cacheList = new ArrayList<JCCurrentScoreDataBean>();
            scoreCaches.put(i, cacheList);
        }
    }


    private void initListViews() {
        // The order matters: index 0 is the current list and index 1 the starred list, and
        // errorCode_SUCCESS stops each by that index.
        listViews = new PullRefreshLoadListView[]{currentListView, careListView}; // 第一个是即时比分列表，第二个是关注比赛列表
        for (int i = 0; i < 2; i++) {
            listViews[i].setPullRefreshEnable(true);
            // Pull-down refresh is on and load-more is off, so each list is always replaced as a
            // whole, never appended to.
            listViews[i].setPullLoadEnable(false);
            listViews[i].setXListViewListener(new RefreshLoadListener(this));
            listViews[i].setRefreshTime(publicMethod.formatDate(new Date(System.currentTimeMillis())));
        }
    }

    private void readIntentExtras() {
        hideTitle = getIntent().getBooleanExtra("hideTitle", false);
        String passLotNo = getIntent().getStringExtra("lotNo");
        // A missing or empty extra keeps the default "jczq".
        if (!TextUtils.isEmpty(passLotNo)) {
            lotNo = passLotNo;
        }
        // When hideTitle is set, the whole top bar is gone, including the back button and the
        // filter icon.
        if (hideTitle) {
            topView.setVisibility(View.GONE);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initTitleBar() {
        allKindContainer.setVisibility(View.GONE);
        topSelectButton.setVisibility(View.GONE);
        topSelectImage.setVisibility(View.VISIBLE);
        topCenterLayout.setVisibility(View.VISIBLE);
        topCenterTitle.setText("足球比分直播");

        topSelectImage.setImageDrawable(context.getResources().getDrawable(R.drawable.jc_event_filter_on));

        // initTabs must run before bindClickListeners, because matchSelector is assigned while tab
        // 0 is built.
        initTabs();
        initSelectorButton();
        bindClickListeners();
    }


    void loadCurrentScores(String key, boolean clearData) {
        try {
            // With no network, nothing is sent and the placeholder for the current tab is shown
            // instead.
            if (!PublicMethod.isNetworkAvailable(context)) {
                showNoNetwork();// 显示网络已断开
            } else {
                clearAdapterData(clearData);
                // clearData false rebuilds dateParam from dateLists[sportIndex][dateIndex].
                // clearData true empties the adapter and sends an empty date. The key passed in
                // was built by the caller before this step.
                if (!clearData) {
                    updateDateParam();
                } else {
                    dateParam = "";
                }
                progressDialog = publicMethod.showProgressDialog(context);
                // The reply is matched by key, so key must equal scoresListKey at the time the
                // reply arrives.
                currenrScoreService.requestList(dateParam, sportCode, key);
                PublicMethod.log("requestNo1", "requestNo" + key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void loadMyCareScores(String careKey, boolean clearData) {
        try {
            if (!PublicMethod.isNetworkAvailable(context)) {
                showNoNetwork();// 显示网络已断开
            } else {
                // 查询我的关注列表
                String eventInfo = shellRw.getString("addInfo", "event" + lotNo, "");
                // For zcls, the stored entries are reduced to their id parts before being sent.
                // Other sports send the stored string as it is.
                String eventIds = convertEventIds(eventInfo);
                progressDialog = publicMethod.showProgressDialog(context);
                currenrScoreService.requestDetail(eventIds, sportCode, careKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNoNetwork() {
        // Only the placeholder of the selected tab changes. The other tab's views are left as they
        // were.
        if (tabIndex == 0) {
            topHeaderView.setVisibility(View.GONE);
            currentListView.setVisibility(View.GONE);
            noBetLayout.setVisibility(View.VISIBLE);
            noDataLabel.setText(context.getResources().getString(R.string.no_net_text_tips));
            noBetImage.setBackgroundResource(R.drawable.no_wifi_img);

            noBetLayout.setOnClickListener(new NoNetClickListener(this));
        } else {
            careListView.setVisibility(View.GONE);
            noCareLayout.setVisibility(View.VISIBLE);
            noCareLabel.setText(context.getResources().getString(R.string.no_net_text_tips));
            noCareImage.setBackgroundResource(R.drawable.no_wifi_img);

            noCareLayout.setOnClickListener(new NoCareClickListener(this));
        }
    }

    private void showNoData(boolean show) {
        // show true empties the current tab's adapter and swaps the list for the placeholder. show
        // false brings the list back and hides the placeholder.
        if (tabIndex == 0) {
            if (show) {
                clearAdapterData(true); // 清空数据
                currentListView.setVisibility(View.GONE);
                noBetLayout.setVisibility(View.VISIBLE);
                noCareLayout.setFocusable(false);
                noDataLabel.setText("暂无比赛");
                noBetImage.setBackgroundResource(R.drawable.living_defult);
            } else {
                topHeaderView.setVisibility(View.VISIBLE);
                currentListView.setVisibility(View.VISIBLE);
                noBetLayout.setVisibility(View.GONE);
            }
        } else {
            if (show) {
                clearAdapterData(true); // 清空数据
                careListView.setVisibility(View.GONE);
                noCareLayout.setVisibility(View.VISIBLE);
                noCareLayout.setFocusable(false);
                noCareLabel.setText("尚未关注比赛，\n点击比赛前的“五角星”，\n快收藏喜欢的比赛吧！");
                noCareImage.setBackgroundResource(R.drawable.living_defult);
            } else {
                careListView.setVisibility(View.VISIBLE);
                noCareLayout.setVisibility(View.GONE);
            }
        }
    }

    private void clearAdapterData(boolean clearData) {
        // Acts only on the adapter of the selected tab, and only when clearData is true and that
        // adapter already exists.
        if (clearData && adapters[tabIndex] != null) {
            adapters[tabIndex].getList().clear();
            adapters[tabIndex].notifyDataSetChanged();
        }
    }

    private void initSelectorButton() {
        selectorButton = new SelectorButton(this);
        // Uses parentView as the container for its full-screen layout.
        selectorButton.setBigBgLayout(true, parentView);
        selectorButton.setEventFilterList(leagueFilter);
        selectorButton.SetOnButtonClickListener(new SelectorButtonListener(this));
    }

    // 绑定点击事件
    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        topSelectImage.setOnClickListener(this);
        yesterdayButton.setOnClickListener(this);
        nextDayButton.setOnClickListener(this);
        timeSelectorLayout.setOnClickListener(this);
        matchSelector.setOnClickListener(this);
        refreshImage.setOnClickListener(this);
        currentListView.setOnScrollListener(new ScrollListener(this));
    }

    private void initTabs() {
        // setup() must be called before addTab, because this TabHost is not hosted in a
        // TabActivity.
        liveTabHost.setup();

        String[] titles = new String[]{"竞彩足球", "我的关注"};
        for (int i = 0; i < titles.length; i++) {
            addTab(i, titles[i], tabLayoutIds[i]);
        }

        liveTabHost.setOnTabChangedListener(new TabChangeListener(this));
    }

    private void addTab(int index, String title, int layout) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.football_live_tab_view, null);
        ImageView topDropImg = (ImageView) view.findViewById(R.id.dropIcon);

        // Only the first tab carries the sport selector, the drop icon and a visible underline.
        // Only the second tab carries the count label.
        if (index == 0) {
            matchSelector = (LinearLayout) view.findViewById(R.id.matchSelector);
            currentBelowLine = (TextView) view.findViewById(R.id.below_line);
            currentTitle = (TextView) view.findViewById(R.id.titleView);

            topDropImg.setVisibility(View.VISIBLE);
            currentBelowLine.setVisibility(View.VISIBLE);
            currentTitle.setText(title);
        } else if (index == 1) {
            careBelowLine = (TextView) view.findViewById(R.id.below_line);
            careTitle = (TextView) view.findViewById(R.id.titleView);
            careCountLabel = (TextView) view.findViewById(R.id.guanZhuEventNumbers);

            topDropImg.setVisibility(View.GONE);
            careTitle.setText(title);
        }
        // Tab tags are "tab0" and "tab1". Each tab's content is the layout id from tabLayoutIds at
        // the same index.
        TabHost.TabSpec spec = liveTabHost.newTabSpec("tab" + index)
                .setIndicator(view).setContent(layout);
        liveTabHost.addTab(spec);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn: // 返回按钮
                finish();
                break;
            case R.id.topSelectImg: // 顶部过滤按钮
                showEventFilter();
                break;
            case R.id.timeSelector: // 时间选择器
                // Passes the date list of the current sport, which may be null.
                // showDataSelectWindow then returns without opening anything.
                showDataSelectWindow(topHeaderView, dateLists[sportIndex], timeSelectTag);
                break;
            case R.id.yesterdayBtn: // 上一天
                changeDate(true);
                break;
            case R.id.nextDayBtn: // 下一天
                changeDate(false);
                break;
            case R.id.zqRefreshBtn: // 刷新按钮
                refreshData();
                break;
            case R.id.matchSelector: // 赛事选择器
                // On the starred tab, tapping the sport selector switches back to tab 0 instead of
                // opening the sport window.
                if (tabIndex == 0) {
                    showMatchSelectWindow(matchSelector, sportTitles, matchSelectTag);
                } else {
                    liveTabHost.setCurrentTab(0);
                }
                break;
        }
    }

    private void changeDate(boolean nextDay) {
        try {
            // Does nothing until a date list exists for the sport. true moves dateIndex up by one,
            // false down by one.
            if (dateLists[sportIndex] != null && dateLists[sportIndex][dateIndex] != null) {
                if (nextDay) {
                    dateIndex++;
                } else {
                    dateIndex--;
                }
                // An out-of-range index is undone before the toast. With 3 entries and dateIndex
                // 2, true gives 3, which is restored to 2, and the toast says 暂无上一. With dateIndex
                // 0, false gives -1, which is restored to 0, and the toast says 暂无下一.
                if (dateIndex >= 0 && dateIndex <= dateLists[sportIndex].length - 1) {
                    firstVisible = 0;
                    currentDateLabel.setText(dateLists[sportIndex][dateIndex]);
                    // dateParam must be set before getScoresListKey is called, because the key is
                    // built from it.
                    dateParam = dateLists[sportIndex][dateIndex];
                    loadCurrentScores(getScoresListKey(), false);
                } else if (dateIndex < 0) {
                    dateIndex += 1;
                    ToastUtils.show(context, "暂无下一" + dateUnit + "数据", Toast.LENGTH_SHORT);
                } else {
                    dateIndex -= 1;
                    ToastUtils.show(context, "暂无上一" + dateUnit + "数据", Toast.LENGTH_SHORT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void refreshData() {
        // 刷新按钮逻辑
        Animation rotateBtn = AnimationUtils.loadAnimation(context, R.anim.rotate_btn); // 刷新按钮旋转一周的动画
        // The spin plays on every tap, even when there is no network.
        refreshImage.startAnimation(rotateBtn);

        if (!PublicMethod.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络已断开", Toast.LENGTH_SHORT).show();
        } else if (tabIndex == 0) {
            loadCurrentScores(getScoresListKey(), false);
        } else {
            // Uses the same key that onDetailResult and errorCode_SUCCESS compare against.
            loadMyCareScores(careListKey + sportCode, false);
        }
    }

    /**
     * 赛事选择窗口
     */
    private void showMatchSelectWindow(View view, String[] calendar, String selectTag) {
        try {
            // Hides the date window first, so the two windows are never open together.
            dataSelectWindow.a(); // 先把日期选择窗口隐藏
            matchSelectWindow.a(context);
            matchSelectWindow.a(selectTag);

            matchSelectWindow.a(parentView, view, calendar);
            // The chosen sport comes back through MatchSelectListener, which is tagged with
            // matchSelectTag.
            matchSelectWindow.a(new MatchSelectListener(this, selectTag));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 日期选择窗口
     */
    private void showDataSelectWindow(View view, String[] calendar, String selectTag) {
        try {
            matchSelectWindow.a(); // 先把赛事选择窗口隐藏
            // The sport window is hidden even when this returns early. The date window opens at
            // the current dateIndex.
            if (calendar == null && timeSelectTag.equals(selectTag)) {// 没有日历数据
                return;
            }
            dataSelectWindow.a(context);
            dataSelectWindow.a(selectTag);
            dataSelectWindow.a(parentView, view, calendar);
            dataSelectWindow.a(dateIndex);
            dataSelectWindow.a(new DataSelectListener(this, selectTag));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void updateSelectedDate() {
        try {
            // Only sport index 2 records the selected date. For the others, dateSelected keeps its
            // previous value.
            if (sportIndex == 2) {
                if (dateLists[sportIndex] == null) {
                    dateSelected = "";
                } else {
                    dateSelected = dateLists[sportIndex][dateIndex];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新标题
     */
    final void refreshTabLabels() {
        careCountLabel.setVisibility(View.GONE); // 隐藏掉赛事数目
        currentTitle.setText(sportTitles[sportIndex]); // 赛事选择器标题

        // Sports 0 and 3 page by day; sports 1 and 2 page by issue. dateUnit feeds the toast text
        // in changeDate.
        if (sportIndex == 0 || sportIndex == 3) {// 竞彩足球和中超联赛以天为单位
            yesterdayButton.setText("上一天");
            nextDayButton.setText("下一天");
            currentDateLabel.setText("日期");
            dateUnit = "天";
        } else {
            currentDateLabel.setText("期号");
            yesterdayButton.setText("上一期");
            nextDayButton.setText("下一期");
            dateUnit = "期";
        }
    }

    // 更新当天日期参数
    void updateDateParam() {
        try {
            // Makes the request date undated when no date list exists yet. An index past the end
            // throws, is caught, and leaves dateParam as it was.
            if (dateLists[sportIndex] == null) {
                dateParam = "";
            } else if (sportIndex == 0 || sportIndex == 3) {
                dateParam = dateLists[sportIndex][dateIndex].replaceAll("-", ""); // 去掉日期的-
            } else {
                dateParam = dateLists[sportIndex][dateIndex];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final String getScoresListKey() {
        // For example, sportCode "6" with an empty dateParam gives "FootBallScoresListData6". The
        // returned key is also stored so that replies can be matched against it.
        scoresListKey = "FootBallScoresListData" + buildDateParam(); // 日期不等,Key不同
        return scoresListKey;
    }

    private String buildDateParam() {
        try {
            // Also rewrites dateParam. For sports 0 and 3, dashes are removed from the value
            // already set. For sports 1 and 2, the value is replaced with the current list entry.
            if (TextUtils.isEmpty(dateParam)) {// 日期标志为空
                dateParam = "";
            } else if (dateLists[sportIndex] == null) {
                dateParam = "";
            } else if (sportIndex == 0 || sportIndex == 3) { // 竞彩足球的日期去掉“-”
                dateParam = dateParam.replaceAll("-", "");
            } else {
                dateParam = dateLists[sportIndex][dateIndex];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sportCode + dateParam;
    }

    /**
     * 通知父页面
     */
    final void notifyParentActivity(boolean checked) {
        // Has effect only when this activity is embedded inside a MatchScoresActivity. Otherwise
        // the call does nothing.
        Activity parent = getParent();
        if (parent instanceof MatchScoresActivity) {
            ((MatchScoresActivity) parent).setBatchCodeVisible(checked);
        }
    }

    public void showEventFilter() {// 事件过滤器
        // The league filter opens only on the current score tab, and only after a reply that did
        // not report "1001".
        if (tabIndex != 1 && canFilter) {
            dataSelectWindow.a();
            matchSelectWindow.a();
            selectorButton.setLeagues(leagues);
            selectorButton.setMiddleBigLayout();// 全屏幕显示
            ClickStatUtil.onEvent(context, "Zb_shaix");
        }
    }

    // 应用过滤器(client)
    private void applyEventFilter(String date) {
        try {
            // The date string looks like the reply's date list: entries joined by ";", each with
            // its dashes removed. A stored starred entry is kept only if it contains one of these
            // entries.
            String[] timeAxisArray = date.replaceAll("-", "").split(";");
            String careInfo = shellRw.getString("addInfo", "event" + lotNo, "");
            if (TextUtils.isEmpty(careInfo)) {
                onScoresLoaded(careInfo, null);
            } else {
                String[] eventIdInfo = careInfo.split(",");
                String newCareInfo = ""; // 过滤后的关注数据
                // Each entry is added at most once because of the break. For example, entries
                // {"A","B"} and a stored string "xA1,yC2" give newCareInfo "xA1,".
                for (int i = 0; i < eventIdInfo.length; i++) {
                    for (int j = 0; j < timeAxisArray.length; j++) {
                        if (eventIdInfo[i].contains(timeAxisArray[j])) {
                            newCareInfo = newCareInfo + eventIdInfo[i] + ",";
                            break;
                        }
                    }
                }

                // When no entry is left, the preference key is removed. Otherwise the trailing
                // comma is dropped and the shorter list is saved, so starred matches outside the
                // current dates are forgotten for good.
                if (newCareInfo.equals("")) {
                    shellRw.remove("addInfo", "event" + lotNo);
                } else {
                    newCareInfo = newCareInfo.substring(0, newCareInfo.length() - 1);
                    shellRw.putString("addInfo", "event" + lotNo, newCareInfo);
                }
                // Passes null matches, so only the count label is updated here.
                onScoresLoaded(newCareInfo, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onScoresLoaded(String careInfo, List<JCCurrentScoreDataBean> matches) {
        try {
            updateCountLabel(careInfo); // 更新关注列表个数
            // Filtering runs only when the starred tab is selected and a match list was supplied.
            if (tabIndex == 1 && matches != null) {
                filterCareScores(matches);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 过滤数据表
    private void filterCareScores(List<JCCurrentScoreDataBean> matches) {
        List<JCCurrentScoreDataBean> careScores = new ArrayList<JCCurrentScoreDataBean>();
        String careInfo = shellRw.getString("addInfo", "event" + lotNo, "");
        // Ids go through the same zcls conversion as the request, so they match the event ids in
        // the reply.
        String eventIdInfo = convertEventIds(careInfo);

        String[] eventIds = eventIdInfo.split(","); // 根据筛选后的赛事ID和原始的ID对比，找出对应的列表

        for (int i = 0; i < matches.size(); i++) {
            // A duplicated stored id adds the same match twice. A match with a null event id
            // throws, which is caught in onScoresLoaded.
            for (int j = 0; j < eventIds.length; j++) {
                String matchId = matches.get(i).getEvent();

                if (matchId.equals(eventIds[j])) {// 列表ID和CareInfo相同
                    careScores.add(matches.get(i));
                }
            }
        }
        // Replaces the list inside adapters[tabIndex] in place, so this adapter must already
        // exist. No notify call follows when the list is not empty.
        adapters[tabIndex].getList().clear();
        adapters[tabIndex].getList().addAll(careScores);

        if (adapters[tabIndex].getList().size() == 0) {
            showEmptyCare();
        }
    }

    private void showEmptyCare() {
        careCountLabel.setVisibility(View.GONE);
        showNoData(true);
        // Clears the starred adapter explicitly. showNoData clears only the adapter of the
        // selected tab.
        if (adapters[1] != null && adapters[1].getList() != null) {
            adapters[1].getList().clear();
            adapters[1].notifyDataSetChanged();
        }
    }

    private void updateCountLabel(String careInfo) {
        if (TextUtils.isEmpty(careInfo)) {
            careCountLabel.setVisibility(View.GONE);
        } else {
            careCountLabel.setVisibility(View.VISIBLE);
            // The count is the number of comma-separated entries; for example, "a,b,c" shows 3.
            careCountLabel.setText(careInfo.split(",").length + "");
        }
    }

    private String convertEventIds(String expected) {
        if (!TextUtils.isEmpty(expected)) {
            // Only for zcls, each "x-y" entry becomes its part after the first dash. For example,
            // "p-12,q-34" becomes "12,34". An entry with no dash throws, and the caller's catch
            // handles it.
            if ("zcls".equals(lotNo)) {
                String[] events = expected.split(",");
                String news = "";
                for (int i = 0; i < events.length; i++) {
                    news += events[i].split("-")[1];
                    if (i != events.length - 1)
                        news += ",";
                }

                expected = news;
            }
        }
        return expected;
    }

    public int getSportIndex() {
        return sportIndex;
    }

    @Override
    public void onUpdateDownCountTime(long leftSecs, String requestNo) {
        // Ignores ticks from other countdowns that share the service.
        if (!TextUtils.isEmpty(requestNo) && countDownKey.equals(requestNo)) {
            countDownHandler.obtainMessage().sendToTarget();
        }
    }

    @Override
    public void onListResult(ReturnBean result, String requestNo) {// 响应实况比分
        PublicMethod.log("requestNo2", "requestNo" + requestNo);
        // A reply whose key differs from the latest scoresListKey is dropped without further
        // handling.
        if (!TextUtils.isEmpty(requestNo) && scoresListKey.equals(requestNo)) {
            resultHandler.handleResult(result, requestNo, "single");
        }
    }

    @Override
    public void onAccountResult(ReturnBean result, String requestNo) {

    }

    @Override
    public void onGiftResult(ReturnBean result, String requestNo) {

    }

    @Override
    public void onOrderResult(ReturnBean result, String requestNo) {

    }

    @Override
    public void onPaymentResult(ReturnBean result, String requestNo) {

    }

    @Override
    public void onSubmitResult(ReturnBean result, String requestNo) {

    }

    @Override
    public void onDetailResult(ReturnBean result, String requestNo) {
        PublicMethod.log("requestNo = ", requestNo);
        // Accepts only the starred reply for the current sport. A reply made before a sport change
        // is ignored.
        if ((careListKey + sportCode).equals(requestNo)) {
            resultHandler.handleResult(result, requestNo, "single");
        }
    }

    @Override
    public void onUpdateResult(ReturnBean result, String requestNo) {

    }

    /**
     * 处理接口错误回调
     */
    @Override
    public void errorCallBack(String service, String code, String message, String tag) {
        // Passes the current dialog and this callback to the shared error handler before each
        // error is handled.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setErrorCallback(this);
        qmcErrorHandler.setContext((android.content.Context) this);
        qmcErrorHandler.handleError(service, code, message, tag);
    }

    /**
     * 请求成功后调用
     *
     * @param baseBean
     * @param requestNo 请求号
     */
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestNo) {
        // Any reply that reaches here dismisses the loading dialog, even one whose key matches
        // neither list.
        publicMethod.dismissDialog(progressDialog);
        progressDialog = null;

        if (!TextUtils.isEmpty(requestNo)) {
            PublicMethod.log("requestNo4", "requestNo" + scoresListKey + sportCode + dateParam);
            // The current score key is checked first. Both branches compare against keys rebuilt
            // from the current sport and date.
            if (requestNo.equals(scoresListKey)) {// 即时比分请求成功逻辑
                // This stops the list the reply belongs to, whichever tab is selected now.
                listViews[0].stopAll(); // 停止刷新动画和更新时间
                handleScoresResult(baseBean);
            } else if (requestNo.equals(careListKey + sportCode)) {// 我的关注列表逻辑
                listViews[1].stopAll(); // 停止刷新动画和更新时间
                handleCareResult(baseBean);
            }
        }
    }

    private void handleCareResult(BaseBean baseBean) {
        try {
            // "0000" fills the starred cache and adapter. "1001" shows the empty placeholder and
            // blocks the filter. Any other code changes nothing. A parse error is caught and
            // leaves the old data in place.
            if ("0000".equals(((ReturnBean) baseBean).getErrorCode())){// 返回的是关注列表
                showNoData(false);
                List<JCCurrentScoreDataBean> careItems = JsonUtils.parseArray(((ReturnBean) baseBean).getResult(), JCCurrentScoreDataBean.class);
                List<JCCurrentScoreDataBean> scoreCaches = this.scoreCaches.get(1); // 关注列表缓存集合
                scoreCaches.clear();
                scoreCaches.addAll(careItems);

                if (adapters[1] == null) {
                    // The adapter is created on the first successful reply, around the cache list
                    // itself. Later replies hand it the same list again along with the current
                    // lotNo and sportCode.
                    adapters[1] = new ScoreListAdapter(context, this.scoreCaches.get(1), lotNo, shellRw, sportCode);
                    careListView.setAdapter(adapters[1]);
                } else {
                    adapters[1].a(this.scoreCaches.get(1));
                    adapters[1].b(lotNo);
                    adapters[1].a(sportCode);
                    adapters[1].notifyDataSetChanged();
                }
                canFilter = true;
            } else if ("1001".equals(((ReturnBean) baseBean).getErrorCode())) {
                showNoData(true);
                canFilter = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleScoresResult(BaseBean baseBean) {
        try {
            if ("0000".equals(((ReturnBean) baseBean).getErrorCode())) {
                showNoData(false);
                // The metadata is applied before the list is filled, so leagueFilter is already
                // cleared when the new list is built.
                applyFirstLoad((ReturnBean) baseBean);
                applyCurrentScores((ReturnBean) baseBean); // 赋值并更新当前比分集合

                firstLoad = false;
                canFilter = true;
            } else if ("1001".equals(((ReturnBean) baseBean).getErrorCode())) {
                showNoData(true);
                canFilter = false;
                // Even with no matches, the date list and labels are still refreshed from the
                // reply.
                applyFirstLoad((ReturnBean) baseBean); // 请求nodata逻辑
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void applyCurrentScores(ReturnBean baseBean) {
        List<JCCurrentScoreDataBean> matches = JsonUtils.parseArray(baseBean.getResult(), JCCurrentScoreDataBean.class);
        PublicMethod.log("Tag=", "Current=" + baseBean.getCurrent() + ";Delay=" + baseBean.getDelay() + "Leagues=" + baseBean.getLeagues());
        if (!TextUtils.isEmpty(baseBean.getCurrent())) {
            // A value that is not a number throws here. The catch in handleScoresResult then skips
            // filling the list, so the old rows stay.
            currentPosition = Integer.valueOf(baseBean.getCurrent());
        } else if (!TextUtils.isEmpty(baseBean.getDelay())) {
            currentPosition = Integer.valueOf(baseBean.getDelay());
        } else {
            currentPosition = 0;
        }

        fillCurrentList(matches); // 填充集合
    }

    private void fillCurrentList(List<JCCurrentScoreDataBean> matches) {
        List<JCCurrentScoreDataBean> cacheScores = scoreCaches.get(0);
        // Keeps the full unfiltered reply in cache 0, so refreshCurrentAdapter can filter it again
        // later without a new request.
        cacheScores.clear();
        cacheScores.addAll(matches);

        refreshCurrentAdapter(false);
    }

    final void refreshCurrentAdapter(boolean hasLeagues) {
        // hasLeagues false keeps every match. hasLeagues true keeps only matches whose league name
        // is in leagueFilter.
        List<JCCurrentScoreDataBean> matches = filterScores(scoreCaches.get(0), hasLeagues);

        if (adapters[0] == null) {
            adapters[0] = new ScoreListAdapter(context, matches, lotNo, shellRw, sportCode);
            adapters[0].b(lotNo);
            currentListView.setAdapter(adapters[0]);
        } else {
            adapters[0].a(matches);
            adapters[0].b(lotNo);
            adapters[0].a(sportCode);
            adapters[0].notifyDataSetChanged();
        }

        // On a fresh view, it jumps one row past currentPosition. Otherwise it restores the saved
        // row and pixel offset.
        if (firstVisible == 0) {
            currentListView.setSelection(currentPosition + 1);
        } else {
            // Below API 21, the code uses setSelection followed by a scroll of -offsetTop to get
            // the same position.
            if (Build.VERSION.SDK_INT >= 21) {
                currentListView.setSelectionFromTop(firstVisible, offsetTop);
            } else {
                currentListView.setSelection(firstVisible);
                currentListView.smoothScrollBy(-offsetTop, 0); // 模仿setSelectionFromTop的效果实现
            }
        }
    }

    private List<JCCurrentScoreDataBean> filterScores(List<JCCurrentScoreDataBean> originalMatches, boolean hasLeagues) {
        List<JCCurrentScoreDataBean> newMatches = new ArrayList<JCCurrentScoreDataBean>();
        if (originalMatches != null) {
            for (int i = 0; i < originalMatches.size(); i++) {
                JCCurrentScoreDataBean score = originalMatches.get(i);
                if (matchesFilter(score, hasLeagues)) {
                    newMatches.add(score);
                }
            }
        }

        return newMatches;
    }

    private boolean matchesFilter(JCCurrentScoreDataBean score, boolean hasLeagues) {
        return hasLeagues ? leagueFilter.contains(score.getLeagueName()) : !hasLeagues;
    }

    private void applyFirstLoad(ReturnBean baseBean) {
        // Only the current score tab updates the dates and leagues, so a reply handled while the
        // starred tab is selected leaves them unchanged.
        if (tabIndex != 1) {
            applyScoreMeta(baseBean);
        }
    }

    private void applyScoreMeta(ReturnBean baseBean) {
        try {
            String date = baseBean.getDate();
            leagues = baseBean.getLeagues(); // 所有赛事
            selectorButton.setLeagues(leagues);

            // Every reply resets the league filter to none selected, so a league choice does not
            // carry over to a new date or sport.
            filterIndex = 0;
            leagueFilter.clear();
            selectorButton.setSelectedEventIndex(filterIndex);
            selectorButton.setEventFilterList(leagueFilter); // 清空列表中所有的赛事

            // The default index is used only before the first "0000" reply. A non-numeric value is
            // caught and dateIndex stays as it was.
            if (firstLoad && !TextUtils.isEmpty(baseBean.getDefaultIndex())) {
                try {// 防止解析Integer类型失败
                    defaultIndex = Integer.valueOf(baseBean.getDefaultIndex()); // 默认索引
                    dateIndex = defaultIndex;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // A null date string or a dateIndex past the end throws here. The catch then skips the
            // label update and applyEventFilter.
            dateLists[sportIndex] = date.split(";");
            currentDateLabel.setText(dateLists[sportIndex][dateIndex]);

            dateSelected = dateLists[sportIndex][dateIndex];
            applyEventFilter(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last default index read from a reply. After parsing, it is copied straight into dateIndex.
     */
    private int defaultIndex;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-shows the parent's batch code row for sport index 3, which initSportSelection had
        // hidden.
        if (sportIndex == 3) {
            notifyParentActivity(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and removes this listener, so no tick or reply is delivered to the
        // destroyed activity.
        countDownService.stopCountDown(countDownKey);
        countDownService.removeListener(this);

        // Pending requests are cancelled before this listener is removed.
        currenrScoreService.cancelRequests();
        currenrScoreService.removeListener(this);
        qmcActivityManager.removeActivity(this); // 把退出页面从activity中去掉
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String requestNo) {

    }

    @Override
    public void errorCode_ERROR(String msg) {

    }

    @Override
    public Context getContext() {
        return null;
    }
}
