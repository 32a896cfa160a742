/*
 * Shows one football match live: a header with teams, rankings, logos, score and clock, and
 * sliding pages for goal events, match statistics, lineups and three standings tabs. A fifth page,
 * a web page, is added unless lotNo is "zcls". onCreate reads the match bean and lottery codes
 * from the intent, builds the pages, registers with the services and calls loadData. loadData
 * sends score, statistics and lineup requests tagged tag, technicCountRequest and lineupRequest,
 * and errorCode_SUCCESS routes each returned result by that request code to its bind method.
 * Standings load once per tab, on first opening, under the codes allScore, homeScore and
 * guestScore. While the match is not over, a countdown on commonService keyed by tag drives
 * updateHandler, which restarts the countdown and reloads.
 */
package com.lannonia.activity.lottery.live;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.adapter.ScoreRankAdapter;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.QmcListView;
import com.lannonia.component.SlidingView;
import com.lannonia.contansts.AppConstants;
import com.lannonia.controller.service.CommonService;
import com.lannonia.controller.service.CurrentScoreService;
import com.lannonia.controller.service.JcAnalysisService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.JCAnalysisBean;
import com.lannonia.model.JcOuYaBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.score.DetailResultsBean;
import com.lannonia.model.score.JCCurrentScoreDataBean;
import com.lannonia.model.score.LineupBean;
import com.lannonia.model.score.TechnicCountBean;
import com.lannonia.model.score.ZqCurrentscoreBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.squareup.picasso.Picasso;

import constants.AnalysisConstants;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.activity.handler.QmcErrorHandler;
import listener.AnalysisContextCallback;
import listener.AnalysisDataListener2;
import listener.BatchCodeListener;
import listener.CountDownListener;
import liveadapter.BroadCastAdapter;
import liveadapter.LineupAdapter;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * 竞彩足球直播
 *
 */
public class FootBallDirectBroadCast extends QmcBaseActivity implements View.OnClickListener, ErrorCallback, AnalysisDataListener2, BatchCodeListener, CountDownListener, AnalysisContextCallback {
    /**
     * Shown in place of a logo image when the match data has no logo URL; bindLogoAndScore makes
     * exactly one of each pair visible.
     */
    @InjectView(R.id.noHomeTeamIcon)
    protected TextView noHomeTeamIcon;
    @InjectView(R.id.noGuestTeamIcon)
    protected TextView noGuestTeamIcon;
    /**
     * Sends the standings requests; onCreate registers this activity with it both as listener and
     * as attached context.
     */
    @Inject
    protected JcAnalysisService analysisDataService;
    /**
     * Sends the score, statistics and lineup requests. onGiftResult, onSubmitResult and
     * onUpdateResult each forward only results carrying their own request code.
     */
    @Inject
    private CurrentScoreService currenrScoreService;
    /**
     * Dialog for the standings loads, shared by all three tabs. It is also dismissed when the web
     * page finishes or fails, and it is handed to qmcErrorHandler.
     */
    protected ProgressDialog progressDialog;
    @InjectView(R.id.buyMainLayout)
    public LinearLayout buyMainLayout;
    /**
     * Dialog for one loadData batch; it is replaced on every refresh and dismissed by the first
     * success or error callback that arrives.
     */
    protected ProgressDialog requestDialog;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
    @Inject
    private Context mContext;
    @InjectView(R.id.container_all_kind)
    private RelativeLayout containerAllKind;
    @InjectView(R.id.topSelectBtn)
    private TextView topSelectBtn;
    @InjectView(R.id.topCenterLayout)
    private RelativeLayout topCenterLayout;
    @Inject
    PublicMethod publicMethod;
    @InjectView(R.id.topCenterTitle)
    private TextView topCenterTitle;// 顶部标题
    @Inject
    private QmcActivityManager qmcActivityManager;
    @Inject
    protected QmcErrorHandler qmcErrorHandler;
    private QmcListView broadCastListView;
    private LinearLayout broadCastDataLayout;
    private LinearLayout gameStartLayout;
    private LinearLayout gameOverLayout;
    private ImageView gameOverLine;
    private TextView teamScoreText;
    private RelativeLayout noListDataLayout;
    private ExpandableListView lineupGroupList;
    @InjectView(R.id.homeTeamIcon)
    private ImageView homeTeamIcon;
    @InjectView(R.id.guestTeamIcon)
    private ImageView guestTeamIcon;
    @InjectView(R.id.homeTeamName)
    private TextView homeTeamName;
    @InjectView(R.id.homeTeamRanking)
    private TextView homeTeamRanking;
    @InjectView(R.id.guestTeamName)
    private TextView guestTeamName;
    @InjectView(R.id.guestTeamRanking)
    private TextView guestTeamRanking;
    @InjectView(R.id.gameScore)
    private TextView gameScore;
    @InjectView(R.id.gameTime)
    private TextView gameTime;
    protected TabHost tabHost;//tab控件声明
    /**
     * One flag per standings tab, indexed like tab0 to tab2. A flag is cleared before its request
     * is sent, so each tab is fetched at most once per activity, even if that request fails.
     */
    protected Boolean[] tabNeedsLoading = {true, true,
            true};//标记tab是否还需加载
    private ListView listView1;
    private ListView listView2;
    private ListView listView3;
    private TextView homeKongQiu;
    private TextView homeSheMen;
    private TextView homeSheZheng;
    private TextView homeYueWei;
    private TextView homeJiaoQiu;
    private TextView homeFanGui;
    private TextView homeHuangPai;
    private TextView homeHongPai;
    private RelativeLayout noSkillDataLayout;
    private LinearLayout skillLayout;


    private TextView guestKongQiu;
    private TextView guestSheMen;
    private TextView guestSheZheng;
    private TextView guestYueWei;
    private TextView guestJiaoQiu;
    private TextView guestFanGui;
    private TextView guestHuangPai;
    private TextView guestHongPai;

    private Context context = this;
    SlidingView slidingView = new SlidingView(this);
    /**
     * Content ids for the standings tabs, indexed like tabTitles in initTabs, so tab i shows
     * listViewIds[i].
     */
    protected int[] listViewIds = new int[]{
            R.id.listview1, R.id.listview2,
            R.id.listview3};
    private LinearLayout titleLayout3;
    private LinearLayout titleLayout2;
    private LinearLayout titleLayout1;
    private RelativeLayout noBetDataLayout;
    /**
     * One title per entry in pages, in the same order; initSlidingView drops the last one for
     * "zcls", where the web page is not built.
     */
    private String[] titles = new String[]{"直播", "统计", "阵容",
            "积分", "内参"};
    /**
     * Filled in call order by initPages: broadcast 0, statistics 1, lineup 2, standings 3, web 4.
     * SlidingViewPageChange depends on indexes 3 and 4.
     */
    private List<View> pages = new ArrayList<View>();
    private LayoutInflater inflater = null;
    CommonService commonService = new CommonService();
    /**
     * Every forwarded service result goes through its handleResult; WebCallBack also posts page
     * loads to it.
     */
    protected PersonalInfoHandler personalInfoHandler = new PersonalInfoHandler(this);
    /**
     * Request code for the score request and key of the refresh countdown; errorCode_SUCCESS,
     * onGiftResult and onUpdateDownCountTime compare against it.
     */
    String tag = "FootBallDirectBroadCast";
    /**
     * Request codes for the statistics and lineup requests; they only need to differ from each
     * other, from tag and from the three standings codes.
     */
    private String technicCountRequest = "technicCountRequest";
    private String lineupRequest = "linueupRequest";
    String event;
    protected String homeTeam = "";
    protected String guestTeam = "";
    /**
     * Index of the last selected sliding page; initSlidingView opens page 0 from its initial
     * value.
     */
    int currentPage = 0;
    private JCCurrentScoreDataBean scoreBean;
    private String leagueId;
    String kind;
    private String seasonId;
    String groupName;
    private String analysisKey;
    private String batchCode;
    /**
     * Selects the request commands, the analysisKey format and the web page URL; lotNoCode is its
     * base code and is used only by the non-"zcls" standings requests.
     */
    String lotNo = "";
    String lotNoCode = "";
    /**
     * Appended as is to the web page URL in loadWebView.
     */
    protected String mfKey  = "";
    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper. Each
     * message restarts the countdown and reloads all three data requests, which keeps the live
     * page refreshing.
     */
    private Handler updateHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                // The stopped flag is cleared before restarting, as onCreate also does before the
                // first load.
                commonService.setStopped(false);
                commonService.startCountDown(60L, tag);
                loadData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foot_ball_direct_broadcast_main_layout);
        // Any exception is printed and skips every later step, leaving the page without listeners
        // or data. One example is a missing JCCurrentScoreDataBean extra, which leaves scoreBean
        // null.
        try {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Must run before initPages, which reads lotNo to decide whether the web page and its
            // title exist.
            readIntent();
            initButtons();
            initPages();
            // Listeners are registered before loadData so the first responses have somewhere to
            // go.
            commonService.addListener(this);
            currenrScoreService.addListener(this);
            analysisDataService.addListener(this);
            analysisDataService.attach(this);
            currenrScoreService.attach(this);
            commonService.setStopped(false);
            qmcActivityManager.addActivity(this);
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the match bean fields and the lottery codes into fields; bindScoreData then fills the
     * header and may start the refresh countdown.
     */
    private void readIntent() {
        Intent intent = getIntent();
        scoreBean = intent.getParcelableExtra("JCCurrentScoreDataBean");
        leagueId = scoreBean.getLeagueId();
        kind = scoreBean.getKind();
        seasonId = scoreBean.getSeasonId();
        groupName = scoreBean.getGroupName();
        homeTeam = scoreBean.getHomeTeam();
        guestTeam = scoreBean.getGuestTeam();
        lotNo = intent.getStringExtra("lotNo");
        batchCode = intent.getStringExtra("batchCode");
        lotNoCode = PublicMethod.toBaseLotNo(lotNo);//转化彩种代码
        mfKey = getIntent().getStringExtra("mfKey");
        bindScoreData(scoreBean);
    }

    /**
     * analysisKey depends on lotNo. "bjdc" uses buildKey, "4001" and "4002" use buildKeyFromTeam,
     * and "jczq" uses the event; any other lotNo leaves it null.
     */
    private void bindScoreData(JCCurrentScoreDataBean bean) {
        event = bean.getEvent();
        if ("bjdc".equals(lotNo)) {
            analysisKey = buildKey(event, bean.getWeek());
        } else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
            analysisKey = buildKeyFromTeam();
        } else if ("jczq".equals(lotNo)) {
            analysisKey = bean.getEvent();
        }
        homeTeamName.setText(bean.getHomeTeam());
        guestTeamName.setText(bean.getGuestTeam());
        topCenterTitle.setText(bean.getLeagueName());
        // When both ranks are empty, both are hidden. Otherwise each side is hidden only when its
        // own rank is empty, and text is still set on both.
        if (TextUtils.isEmpty(bean.getHrank()) && TextUtils.isEmpty(bean.getArank())) {
            homeTeamRanking.setVisibility(View.GONE);
            guestTeamRanking.setVisibility(View.GONE);
        } else {
            homeTeamRanking.setVisibility(TextUtils.isEmpty(bean.getHrank()) ? View.GONE : View.VISIBLE);
            guestTeamRanking.setVisibility(TextUtils.isEmpty(bean.getArank()) ? View.GONE : View.VISIBLE);
            homeTeamRanking.setText("总排名：" + bean.getHrank());
            guestTeamRanking.setText("总排名：" + bean.getArank());
        }
        // Refreshing starts only for matches not at full time or finished; finished matches are
        // loaded once by onCreate.
        if (!(AppConstants.STATE_FULL_TIME.equals(bean.getState()) || AppConstants.STATE_FINISHED.equals(bean.getState()))) {
            commonService.startCountDown(60L, tag);
        }
    }

    /**
     * 拼接key
     */
    private String buildKey(String event, String week) {
        // Drops the first two characters of batchCode and appends the team id, trimmed and parsed
        // as an integer. For example, "AB12345" and " 07 " give "12345_7". A null or one-character
        // batchCode, or a non-numeric id, prints the exception and returns "".
        String key = "";
        try {
            key = batchCode.substring(2, batchCode.length()) + "_" + Integer.valueOf(scoreBean.getTeamId().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return key;
    }

    private String buildKeyFromTeam() {
        // Same prefix as buildKey, but the team id is appended unparsed, so "AB12345" and "07"
        // give "12345_07"; failures also return "".
        String key = "";
        try {
            key = batchCode.substring(2, batchCode.length()) + "_" + scoreBean.getTeamId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    final void loadData() {
        // When offline this only shows a toast and sends nothing; from updateHandler the countdown
        // was already restarted, so the next tick tries again.
        if (!PublicMethod.isNetworkAvailable(mContext)) {
            ToastUtils.show(this, "网络已断开，请检查网络设置");
        } else {
            // One dialog covers all three requests of the batch.
            requestDialog = publicMethod.showProgressDialog(mContext);
            requestScore();
            requestTechnic();
            requestLineup();
        }
    }

    private void requestScore() {
        // lotNo picks the command; "bjdc" and "zcls" send an empty lotNo. Any other value,
        // including "4002", sends no score request.
        if ("jczq".equals(lotNo)) {
            currenrScoreService.requestGift(AnalysisConstants.JCZQ_COMMAND, event, lotNo, tag);
        } else if ("4001".equals(lotNo)) {
            currenrScoreService.requestGift(AnalysisConstants.LOT4001_COMMAND, event, lotNo, tag);
        } else if ("bjdc".equals(lotNo)) {
            currenrScoreService.requestGift(AnalysisConstants.BJDC_COMMAND, event, "", tag);
        } else if ("zcls".equals(lotNo)) {
            currenrScoreService.requestGift(AnalysisConstants.ZCLS_COMMAND, event, "", tag);
        }
    }

    private void requestTechnic() {
        // Same lotNo mapping as requestScore, under technicCountRequest, so the result reaches
        // bindTechnic.
        if ("jczq".equals(lotNo)) {
            currenrScoreService.requestSubmit(AnalysisConstants.JCZQ_COMMAND, event, lotNo, technicCountRequest);
        } else if ("4001".equals(lotNo)) {
            currenrScoreService.requestSubmit(AnalysisConstants.LOT4001_COMMAND, event, lotNo, technicCountRequest);
        } else if ("bjdc".equals(lotNo)) {
            currenrScoreService.requestSubmit(AnalysisConstants.BJDC_COMMAND, event, "", technicCountRequest);
        } else if ("zcls".equals(lotNo)) {
            currenrScoreService.requestSubmit(AnalysisConstants.ZCLS_COMMAND, event, "", technicCountRequest);
        }
    }

    private void requestLineup() {
        // Same lotNo mapping again, under lineupRequest, so the result reaches bindLineup.
        if ("jczq".equals(lotNo)) {
            currenrScoreService.requestUpdate(AnalysisConstants.JCZQ_COMMAND, event, lotNo, lineupRequest);
        } else if ("4001".equals(lotNo)) {
            currenrScoreService.requestUpdate(AnalysisConstants.LOT4001_COMMAND, event, lotNo, lineupRequest);
        } else if ("bjdc".equals(lotNo)) {
            currenrScoreService.requestUpdate(AnalysisConstants.BJDC_COMMAND, event, "", lineupRequest);
        } else if ("zcls".equals(lotNo)) {
            currenrScoreService.requestUpdate(AnalysisConstants.ZCLS_COMMAND, event, "", lineupRequest);
        }
    }

    /**
     * 设置界面顶部按钮和提示
     */
    private void initButtons() {
        // Hides the kind selector controls of the title bar and shows the centre title instead.
        backFinishBtn.setOnClickListener(this);
        containerAllKind.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
    }

    private void initPages() {
        // This call order fixes each page's index in pages, which must match titles and the cases
        // in SlidingViewPageChange.
        initBroadCastPage();
        initSkillPage();
        initLineupPage();
        initTabs();
        if (!"zcls".equals(lotNo)) {
            // For "zcls" no web page is built, so pages has four entries to match the four titles
            // set in initSlidingView.
            initWebPage();
        }
        initSlidingView();
    }

    /**
     * 设置积分tab
     */
    private void initTabs() {
        View page = inflater.inflate(R.layout.buy_jczq_live_brocast_layout, null);
        tabHost = (TabHost) page.findViewById(R.id.zQTabHost);
        noBetDataLayout = (RelativeLayout) page.findViewById(R.id.noBetDataLayout);
        titleLayout1 = (LinearLayout) page.findViewById(R.id.titleLayout1);
        titleLayout2 = (LinearLayout) page.findViewById(R.id.titleLayout2);
        titleLayout3 = (LinearLayout) page.findViewById(R.id.titleLayout3);
        // A TabHost taken from an inflated layout needs setup() before addTab can be called.
        tabHost.setup();
        listView1 = (ListView) tabHost.findViewById(R.id.listview1);
        listView2 = (ListView) tabHost.findViewById(R.id.listview2);
        listView3 = (ListView) tabHost.findViewById(R.id.listview3);
        String[] tabTitles = {"总积分", "主场积分", "客场积分"};

        // tabTitles and listViewIds share the index, so the total, home and away tabs get
        // listview1, listview2 and listview3.
        for (int i = 0; i < tabTitles.length; i++) {
            addTab(i, tabTitles[i], listViewIds[i]);
        }
        pages.add(page);
    }

    /**
     * 添加 tab
     *
     * @param index    index
     * @param prompt   title
     * @param contenId content view id
     */
    private void addTab(int index, String prompt, int contenId) {
        TextView titleView = (TextView) inflater.inflate(
                R.layout.jc_analysisy_textview, null);
        titleView.setText(prompt);
        // Index 0 gets the left background, 1 the middle one, and any other index the right one.
        if (index == 0)
            titleView.setBackgroundResource(R.drawable.odds_top_tab_leftbg_selector);
        else if (index == 1)
            titleView.setBackgroundResource(R.drawable.odds_top_tab_midbg_selector);
        else
            titleView.setBackgroundResource(R.drawable.odds_top_tab_rightbg_selector);
        // 寄存tab
        TabHost.TabSpec tab = tabHost.newTabSpec("tab" + index)
                .setIndicator(titleView).setContent(contenId);
        // 添加tab
        tabHost.addTab(tab);
        // tab切换器
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tag) {
                // For "zcls", fetchAnalysisExtended gets event, the code, "scoreboard", the tab
                // number "1" to "3", kind and groupName. Otherwise fetchAnalysisSimple gets
                // lotNoCode, event, the tab number and the code. The code comes back in
                // errorCode_SUCCESS and chooses the list.
                if (tag.equals("tab0")) {  //总积分
                    if (tabNeedsLoading[0]) {
                        tabNeedsLoading[0] = false;
                        progressDialog = publicMethod.showProgressDialog(FootBallDirectBroadCast.this);
                        if ("zcls".equals(lotNo)) {
                            analysisDataService.fetchAnalysisExtended(event, "allScore", "", "", "scoreboard", "1", kind, groupName, AnalysisConstants.ZCLS_COMMAND);
                        } else {
                            analysisDataService.fetchAnalysisSimple(AnalysisConstants.ANALYSIS_COMMAND, AnalysisConstants.RANKING_TYPE, lotNoCode, event, "1", "allScore");
                        }
                    }
                } else if (tag.equals("tab1")) {  //主场积分
                    if (tabNeedsLoading[1]) {
                        tabNeedsLoading[1] = false;
                        progressDialog = publicMethod.showProgressDialog(FootBallDirectBroadCast.this);
                        if ("zcls".equals(lotNo)) {
                            analysisDataService.fetchAnalysisExtended(event, "homeScore", "", "", "scoreboard", "2", kind, groupName, AnalysisConstants.ZCLS_COMMAND);
                        } else {
                            analysisDataService.fetchAnalysisSimple(AnalysisConstants.ANALYSIS_COMMAND, AnalysisConstants.RANKING_TYPE, lotNoCode, event, "2", "homeScore");
                        }
                    }
                } else if (tag.equals("tab2")) { //客场积分
                    if (tabNeedsLoading[2]) {
                        tabNeedsLoading[2] = false;
                        progressDialog = publicMethod.showProgressDialog(FootBallDirectBroadCast.this);
                        if ("zcls".equals(lotNo)) {
                            analysisDataService.fetchAnalysisExtended(event, "guestScore", "", "", "scoreboard", "3", kind, groupName, AnalysisConstants.ZCLS_COMMAND);
                        } else {
                            analysisDataService.fetchAnalysisSimple(AnalysisConstants.ANALYSIS_COMMAND, AnalysisConstants.RANKING_TYPE, lotNoCode, event, "3", "guestScore");
                        }

                    }
                }
            }
        });
    }

    /**
     * 设置直播
     */
    private void initBroadCastPage() {
        // The event list stays hidden until the first score result lets updateView decide what to
        // show.
        View page = inflater.inflate(R.layout.foot_ball_broadcast_layout, null);
        broadCastListView = (QmcListView) page.findViewById(R.id.broadCastListView);
        broadCastDataLayout = (LinearLayout) page.findViewById(R.id.broadCastDataLayout);
        gameStartLayout = (LinearLayout) page.findViewById(R.id.gameStartLayout);
        gameOverLayout = (LinearLayout) page.findViewById(R.id.gameOverLayout);
        gameOverLine = (ImageView) page.findViewById(R.id.gameOverLine);
        teamScoreText = (TextView) page.findViewById(R.id.teamScoreText);
        noListDataLayout = (RelativeLayout) page.findViewById(R.id.noListDataLayout);
        pages.add(page);
        broadCastDataLayout.setVisibility(View.GONE);
    }

    /**
     * 技术统计
     */
    private void initSkillPage() {
        View page = inflater.inflate(R.layout.foot_ball_skill_layout, null);
        // This page's no-data view shares the id noListDataLayout with the broadcast page. Each is
        // looked up inside its own inflated page, so the two fields hold different views.
        noSkillDataLayout = (RelativeLayout) page.findViewById(R.id.noListDataLayout);
        skillLayout = (LinearLayout) page.findViewById(R.id.skillLayout);
        homeKongQiu = (TextView) page.findViewById(R.id.homeKongQiu);
        homeSheMen = (TextView) page.findViewById(R.id.homeSheMen);
        homeSheZheng = (TextView) page.findViewById(R.id.homeSheZheng);
        homeYueWei = (TextView) page.findViewById(R.id.homeYueWei);
        homeJiaoQiu = (TextView) page.findViewById(R.id.homeJiaoQiu);
        homeFanGui = (TextView) page.findViewById(R.id.homeFanGui);
        homeHuangPai = (TextView) page.findViewById(R.id.homeHuangPai);
        homeHongPai = (TextView) page.findViewById(R.id.homeHongPai);

        guestKongQiu = (TextView) page.findViewById(R.id.guestKongQiu);
        guestSheMen = (TextView) page.findViewById(R.id.guestSheMen);
        guestSheZheng = (TextView) page.findViewById(R.id.guestSheZheng);
        guestYueWei = (TextView) page.findViewById(R.id.guestYueWei);
        guestJiaoQiu = (TextView) page.findViewById(R.id.guestJiaoQiu);
        guestFanGui = (TextView) page.findViewById(R.id.guestFanGui);
        guestHuangPai = (TextView) page.findViewById(R.id.guestHuangPai);
        guestHongPai = (TextView) page.findViewById(R.id.guestHongPai);
        pages.add(page);
    }

    /**
     * 阵容
     */
    private void initLineupPage() {
        // The lineup groups are filled and expanded by bindLineup.
        View page = inflater.inflate(R.layout.foot_ball_lineup_layout, null);
        lineupGroupList = (ExpandableListView) page.findViewById(R.id.footBallLineupGroupList);
        pages.add(page);
    }

    /*
     内参页面
     */
    WebView webView;
    ProgressBar progressBar;

    private void initWebPage() {
        View page = inflater.inflate(R.layout.analysis_mf_date, null);
        webView = (WebView) page.findViewById(R.id.web_zqmf_show);
        progressBar = (ProgressBar) page.findViewById(R.id.progressBar);
        pages.add(page);
    }

    /**
     * 加载
     */
    private void initSlidingView() {

        // Matches the four pages built for "zcls" when no web page exists.
        if ("zcls".equals(lotNo)) {
            titles = new String[]{"直播", "统计", "阵容",
                    "积分"};
        }

        slidingView.setup(titles, pages, buyMainLayout, Gravity.CENTER, getResources().getColor(R.color.slidingView_title_color));
        setSlidingListener();
        slidingView.setTitleHeight(40.0F);
        // Cursor width is the screen width divided by the title count: 1080 px over 5 titles gives
        // 216, or 270 for "zcls".
        slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, R.drawable.comm_corsor);
        slidingView.setTitleBackground(R.drawable.slidingview_title_bg);
        // Opens the first page; onCreate does not change currentPage before this runs.
        slidingView.setCurrentPage(currentPage);
    }

    /**
     * 监听
     */
    private void setSlidingListener() {

        slidingView.setOnPageChangeListener(new SlidingView.SlidingViewListener() {

            @Override
            public void SlidingViewPageChange(int current) {
                // Page 3 loads the total standings the first time it is shown. It shares flag 0
                // with tab0, so neither path fetches it again. Page 4 reloads the web page and
                // logs a click event on every selection; "zcls" has no page 4.
                currentPage = current;
                slidingView.selectTitle(current);
                switch (current) {
                    case 3:
                        if (tabNeedsLoading[0]) {
                            tabNeedsLoading[0] = false;
                            progressDialog = publicMethod.showProgressDialog(FootBallDirectBroadCast.this);
                            if ("zcls".equals(lotNo)) {
                                analysisDataService.fetchAnalysisExtended(event, "allScore", "", "", "scoreboard", "1", kind, groupName, AnalysisConstants.ZCLS_COMMAND);
                            } else {
                                analysisDataService.fetchAnalysisSimple(AnalysisConstants.ANALYSIS_COMMAND, AnalysisConstants.RANKING_TYPE, lotNoCode, event, "1", "allScore");
                            }
                        }
                        break;

                    case 4:
                        loadWebView();
                        ClickStatUtil.onEvent(FootBallDirectBroadCast.this, "jczbf_neican");
                        break;
                }

            }

        });

    }

    protected void loadWebView() {
        // JavaScript and the webCallBack bridge are set before loadUrl so the first page can use
        // them; each call adds the bridge again.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebCallBack(), "webCallBack");
        final String url;
        // "bjdc" and "4001"/"4002" have their own base URLs; every other lotNo uses the jczq one.
        if ("bjdc".equals(lotNo)) { //北京单场
            url = AppConstants.BJDC_NEICAN_URL + mfKey;
        } else if ("4001".equals(lotNo)||"4002".equals(lotNo)) {
            url = AppConstants.LOT4001_NEICAN_URL + mfKey;
        } else {
            url = AppConstants.JCZQ_NEICAN_URL + mfKey;
        }
        webView.loadUrl(url);
        webView.getSettings().setDomStorageEnabled(true);
        progressBar.setMax(100);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar; any lower value shows it again, so a reload brings
                // the bar back.
                if (newProgress == 100) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // Also closes the standings dialog, the only dialog field this page's handlers
                // touch.
                publicMethod.dismissDialog(progressDialog);
                // Only the bundled fallback page carries "nonet=true". On that page, JavaScript
                // nonet gets the real URL plus "nonet=false", joined with "&" if url already has a
                // query and "?" if not. For example, "page?id=1" becomes "page?id=1&nonet=false".
                if (pageUrl.contains("nonet")) {
                    if (pageUrl.contains("nonet=true")) {
                        if (url.contains("?")) {
                            view.loadUrl("javascript:nonet('" + url
                                    + "&nonet=false')");
                        } else {
                            view.loadUrl("javascript:nonet('" + url
                                    + "?nonet=false')");
                        }
                    }
                    // History is cleared for any URL containing "nonet", so going back cannot
                    // return to the fallback page.
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling leaves the page unloaded instead of accepting the certificate.
                handler.cancel();//证书错误时停止加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the server's own pages load here, as the webCallBack bridge is exposed.
                if (isServerPage(url)) {
                    // Returning true always blocks the WebView's own navigation; a matching page
                    // is loaded explicitly instead.
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                publicMethod.dismissDialog(progressDialog);
                // Shows the bundled wifi.html with nonet=true, which onPageFinished recognises.
                webView.loadUrl("file:///android_asset/wifi.html?nonet=true");
            }
        });
        PublicMethod.log("url", url);
    }

    /** An http(s) address on the server's host, the only pages the 内参 view loads. */
    private boolean isServerPage(String address) {
        Uri uri = Uri.parse(address == null ? "" : address);
        return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && Uri.parse(AppConstants.SERVER_URL).getHost().equalsIgnoreCase(uri.getHost());
    }


    private void bindLineup(ReturnBean data) {
        // 赋值并填充
        LineupBean lineupBean = JsonUtils.parseObject(data.getResult(), LineupBean.class);
        // Team names come from the intent bean, not from the lineup response.
        LineupAdapter lineupAdapter = new LineupAdapter(mContext, lineupBean, scoreBean.getHomeTeam(), scoreBean.getGuestTeam());
        lineupGroupList.setAdapter(lineupAdapter);
        // Read right after the adapter is set, while every group is collapsed, so count equals the
        // group count. Expanding adds child rows but the loop bound stays fixed.
        int count = lineupGroupList.getCount();
        for (int i = 0; i < count; i++) {
            //展开阵容
            lineupGroupList.expandGroup(i);
        }
    }

    private void bindBroadcast(ReturnBean data) {
        // Goal events are a JSON array inside the result. An empty or null list leaves any earlier
        // adapter in place.
        ZqCurrentscoreBean zqBean = JsonUtils.parseObject(data.getResult(), ZqCurrentscoreBean.class);
        List<DetailResultsBean> detailResultsBean = JsonUtils.parseArray(zqBean.getGoalEvents(), DetailResultsBean.class);
        if (detailResultsBean != null && detailResultsBean.size() != 0) {
            BroadCastAdapter broadCastAdapter = new BroadCastAdapter(mContext, detailResultsBean);
            broadCastListView.setAdapter(broadCastAdapter);
        }
        // updateView picks which panel shows, bindLogoAndScore fills the header, and the clock
        // text is chosen last.
        updateView(zqBean);
        bindLogoAndScore(zqBean);
        // In live states the clock shows the minute, e.g. "67" becomes "67'", or "中场" at half
        // time. Any other state shows stateMemo.
        if (isLiveState(zqBean.getState())) {
            //赛状态
            if (AppConstants.STATE_HALF_TIME.equals(zqBean.getState())) {
                //中场
                gameTime.setText("中场");
            } else {
                gameTime.setText(zqBean.getProgressedTime() + "'");
            }
        } else {
            gameTime.setText(zqBean.getStateMemo());
        }
    }

    /**
     * 赛状态用于设置时间
     */
    private boolean isLiveState(String state) {
        // Live means first half, second half, half time, extra time, its break, or penalties.
        boolean isLive = false;
        try {
            if (AppConstants.STATE_FIRST_HALF.equals(state) || AppConstants.STATE_SECOND_HALF.equals(state) || AppConstants.STATE_HALF_TIME.equals(state) || AppConstants.STATE_EXTRA_TIME.equals(state)
                    || AppConstants.STATE_EXTRA_TIME_BREAK.equals(state) || AppConstants.STATE_PENALTY.equals(state)) {
                isLive = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLive;
    }

    private void updateView(ZqCurrentscoreBean zqBean) {
        // Full time or finished shows the final score panel, a no-data state shows the empty view,
        // and every other state shows only the event list.
        if (AppConstants.STATE_FULL_TIME.equals(zqBean.getState()) || AppConstants.STATE_FINISHED.equals(zqBean.getState())) {
            showScore(zqBean);
        } else {
            if (AppConstants.STATE_NO_DATA.equals(zqBean.getState())) {  //无数据
                showNoData();
            } else {
                showBroadcastOnly(); //只显示广播
            }
        }
    }

    /**
     * 显示比分
     */
    private void showScore(ZqCurrentscoreBean zqBean) {
        // For example, home "2" and guest "1" give "2:1".
        teamScoreText.setText(zqBean.getHomeScore() + ":" + zqBean.getGuestScore());
        broadCastDataLayout.setVisibility(View.VISIBLE);
        noListDataLayout.setVisibility(View.GONE);
        gameOverLayout.setVisibility(View.VISIBLE);
        gameOverLine.setVisibility(View.VISIBLE);
    }

    /**
     * 显示广播
     */
    private void showBroadcastOnly() {
        broadCastDataLayout.setVisibility(View.VISIBLE);
        noListDataLayout.setVisibility(View.GONE);
    }

    /**
     * 设置无数据
     */
    private void showNoData() {
        noListDataLayout.setVisibility(View.VISIBLE);
        broadCastDataLayout.setVisibility(View.GONE);
    }

    private void bindLogoAndScore(ZqCurrentscoreBean zqBean) {
        //主客队Logo
        String ulrHome = zqBean.getHomeLogo();
        String ulrGuest = zqBean.getGuestLogo();
        // Picasso fetches the logo asynchronously; the placeholder text is hidden as soon as a URL
        // exists.
        if (!TextUtils.isEmpty(ulrHome)) {
            Picasso.with(this).load(ulrHome).into(homeTeamIcon);
            noHomeTeamIcon.setVisibility(View.GONE);
            homeTeamIcon.setVisibility(View.VISIBLE);
        } else {
            noHomeTeamIcon.setVisibility(View.VISIBLE);
            homeTeamIcon.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ulrGuest)) {
            Picasso.with(this).load(ulrGuest).into(guestTeamIcon);
            guestTeamIcon.setVisibility(View.VISIBLE);
            noGuestTeamIcon.setVisibility(View.GONE);
        } else {
            noGuestTeamIcon.setVisibility(View.VISIBLE);
            guestTeamIcon.setVisibility(View.GONE);
        }
        //进球
        String homeScore = TextUtils.isEmpty(zqBean.getHomeScore()) ? "-" : zqBean.getHomeScore();
        String guestScore = TextUtils.isEmpty(zqBean.getGuestScore()) ? "-" : zqBean.getGuestScore();
        gameScore.setText(homeScore + ":" + guestScore);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backFinishBtn://返回
                finish();
                break;
            default:
                break;
        }

    }

    private void bindTechnic(TechnicCountBean data) {
        // A null bean, or all eight statistics empty, shows the no-data view. Each statistic is a
        // "home,guest" string that splitStat splits per side.
        if (data == null || (TextUtils.isEmpty(data.getTrapTime()) && TextUtils.isEmpty(data.getShootCount()) && TextUtils.isEmpty(data.getHitCount())
                && TextUtils.isEmpty(data.getOffsideCount()) && TextUtils.isEmpty(data.getCornerkickCount()) && TextUtils.isEmpty(data.getFoulCount())
                && TextUtils.isEmpty(data.getYellowcardCount()) && TextUtils.isEmpty(data.getRedcardCount()))) {
            noSkillDataLayout.setVisibility(View.VISIBLE);
            skillLayout.setVisibility(View.GONE);
        } else {
            skillLayout.setVisibility(View.VISIBLE);
            noSkillDataLayout.setVisibility(View.GONE);
            homeKongQiu.setText(splitStat(data.getTrapTime(), true));
            homeSheMen.setText(splitStat(data.getShootCount(), true));
            homeSheZheng.setText(splitStat(data.getHitCount(), true));
            homeYueWei.setText(splitStat(data.getOffsideCount(), true));
            homeJiaoQiu.setText(splitStat(data.getCornerkickCount(), true));
            homeFanGui.setText(splitStat(data.getFoulCount(), true));
            homeHuangPai.setText(splitStat(data.getYellowcardCount(), true));
            homeHongPai.setText(splitStat(data.getRedcardCount(), true));

            guestKongQiu.setText(splitStat(data.getTrapTime(), false));
            guestSheMen.setText(splitStat(data.getShootCount(), false));
            guestSheZheng.setText(splitStat(data.getHitCount(), false));
            guestYueWei.setText(splitStat(data.getOffsideCount(), false));
            guestJiaoQiu.setText(splitStat(data.getCornerkickCount(), false));
            guestFanGui.setText(splitStat(data.getFoulCount(), false));
            guestHuangPai.setText(splitStat(data.getYellowcardCount(), false));
            guestHongPai.setText(splitStat(data.getRedcardCount(), false));
        }
    }

    /**
     * 显示统计
     */
    private String splitStat(String value, boolean isHome) {
        // "55,45" gives "55" for home and "45" for guest. A value without a comma, or an empty or
        // null one, gives "".
        String num = "";
        if (TextUtils.isEmpty(value)) {
            num = "";
        } else {
            if (value.contains(",")) {
                String[] str = value.split(",");
                if (str != null && str.length != 0) {
                    if (isHome) {
                        num = str[0];
                    } else {
                        num = str[1];
                    }
                } else {
                    num = "";
                }
            } else {
                num = "";
            }
        }
        return num;
    }

    @Override
    public void onUpdateDownCountTime(long second, String requestCode) {
        // Only the countdown keyed by tag triggers a refresh; the message runs the reload on
        // updateHandler's thread.
        if (!TextUtils.isEmpty(requestCode) && requestCode.equals(tag)) {
            updateHandler.obtainMessage().sendToTarget();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The WebView is stopped and destroyed first, then the countdown is stopped, pending
            // score requests are cancelled and listeners are removed.
            if (webView != null) {
                webView.stopLoading();
                webView.destroy();
            }
            commonService.stopCountDown(tag);
            commonService.removeListener(this);
            currenrScoreService.cancelRequests();
            currenrScoreService.removeListener(this);
            qmcActivityManager.removeActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void errorCode_SUCCESS(BaseBean data, String requestCode) {
            //关闭进度条
        try {
            // The batch dialog is closed on the first success of any kind.
            publicMethod.dismissDialog(requestDialog);
            if (tag.equals(requestCode)) {
                bindBroadcast((ReturnBean) data);
            } else if (technicCountRequest.equals(requestCode)) {
                bindTechnic(JsonUtils.parseObject(((ReturnBean) data).getResult(), TechnicCountBean.class));
            } else if (lineupRequest.equals(requestCode)) {
                bindLineup((ReturnBean) data);
            } else if (requestCode.equals("allScore")) {   //总积分

                noBetDataLayout.setVisibility(View.GONE);
                titleLayout1.setVisibility(View.VISIBLE);

                JcOuYaBean ouYaBean = (JcOuYaBean) data;
                ScoreRankAdapter m_clsAdapter = new ScoreRankAdapter(
                        this, ouYaBean.getResult(), scoreBean.getHomeTeamId(), scoreBean.getGuestTeamId());
                listView1.setAdapter(m_clsAdapter);

            } else if (requestCode.equals("homeScore")) {  //主场积分
                noBetDataLayout.setVisibility(View.GONE);
                titleLayout2.setVisibility(View.VISIBLE);

                JcOuYaBean ouYaBean = (JcOuYaBean) data;
                ScoreRankAdapter m_clsAdapter = new ScoreRankAdapter(
                        this, ouYaBean.getResult(), scoreBean.getHomeTeamId(), scoreBean.getGuestTeamId());
                listView2.setAdapter(m_clsAdapter);

            } else if (requestCode.equals("guestScore")) {  //客场积分
                noBetDataLayout.setVisibility(View.GONE);
                titleLayout3.setVisibility(View.VISIBLE);

                JcOuYaBean ouYaBean = (JcOuYaBean) data;
                ScoreRankAdapter m_clsAdapter = new ScoreRankAdapter(
                        this, ouYaBean.getResult(), scoreBean.getHomeTeamId(), scoreBean.getGuestTeamId());
                listView3.setAdapter(m_clsAdapter);
            }
            // The standings dialog is closed after every success, standings or not.
            publicMethod.dismissDialog(progressDialog);
        }catch (Exception e){
            // Exceptions such as a failed cast are printed; the remaining steps of this call are
            // skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> data, String requestCode) {

    }

    @Override
    public void errorCode_ERROR(String requestCode) {
        // Closes the batch dialog for any error. A standings error hides all three header rows and
        // shows the one shared no-data view, even for tabs that had loaded.
        publicMethod.dismissDialog(requestDialog);
        PublicMethod.log("TAG", "requestCode = " + requestCode);
        if ("allScore".equals(requestCode) || "homeScore".equals(requestCode) || "guestScore".equals(requestCode)) {
            titleLayout1.setVisibility(View.GONE);   //积分
            titleLayout2.setVisibility(View.GONE);
            titleLayout3.setVisibility(View.GONE);
            noBetDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onAccountResult(ReturnBean returnBean, String requestTag) {

    }

    @Override
    public void onGiftResult(ReturnBean returnBean, String requestTag) {
        // Only the score request's code is forwarded.
        if (!TextUtils.isEmpty(requestTag) && tag.equals(requestTag)) {
            personalInfoHandler.handleResult(returnBean, requestTag, "single");
        }
    }

    @Override
    public void errorCallBack(String service, String code, String message, String tag) {
        // The shared handler is reconfigured on every call with the current standings dialog, this
        // callback and this context.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setErrorCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.handleError(service, code, message, tag);
    }

    @Override
    public void onSubmitResult(ReturnBean returnBean, String requestTag) {
        // Only the statistics request's code is forwarded.
        if (!TextUtils.isEmpty(requestTag) && technicCountRequest.equals(requestTag)) {
            personalInfoHandler.handleResult(returnBean, requestTag, "single");
        }
    }

    @Override
    public void onUpdateResult(ReturnBean returnBean, String requestTag) {
        // Only the lineup request's code is forwarded.
        if (!TextUtils.isEmpty(requestTag) && lineupRequest.equals(requestTag)) {
            personalInfoHandler.handleResult(returnBean, requestTag, "single");
        }
    }

    @Override
    public void onDetailResult(ReturnBean returnBean, String requestTag) {

    }

    @Override
    public void onListResult(ReturnBean returnBean, String requestTag) {

    }

    @Override
    public void onSingleBeanReceived(BaseBean returnBean, String requestTag) {
        // Forwards every result regardless of its code.
        personalInfoHandler.handleResult(returnBean, requestTag, "single");
    }

    @Override
    public void onAnalysisReceived(BaseBean noData, JCAnalysisBean jcData, LinearLayout layout, String requestCode) {

    }

    @Override
    public void onIndexedDataReceived(BaseBean resultBean, String requestCode, int gameType) {

    }

    @Override
    public void onOrderResult(ReturnBean returnBean, String tag) {

    }

    @Override
    public void onPaymentResult(ReturnBean returnBean, String tag) {

    }

    @Override
    public void onOtherBeanReceived(BaseBean returnBean, String exception) {

    }

    /**
     * Exposed to page scripts as "webCallBack" by loadWebView.
     */
    class WebCallBack {
        private WebCallBack() {
        }

        @JavascriptInterface
        public void setData(String data) {
            try {
                final String url = JsonUtils.getValue("url", data);
                personalInfoHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isServerPage(url)) {
                            webView.loadUrl(url);
                        }
                    }
                });
                // Logs the raw data from the page.
                PublicMethod.log("FootBallDirectBroadCast", "=callBackData=" + data);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
