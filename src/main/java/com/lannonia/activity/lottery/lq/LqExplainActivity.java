/*
 * Shows a basketball match's analysis screen as four swipeable pages: match analysis, team record,
 * standings and odds. onCreate builds every page and registers with the injected data service.
 * Each load method opens a progress dialog and requests data under a string key. Replies come back
 * through errorCode_SUCCESS or errorCode_ERROR, which dispatch on that key to the matching show
 * method or placeholder. Team names set by showHeader are read when the record and ranking
 * adapters are first created, and the base class's detailType decides which odds reply is
 * displayed.
 */
package com.lannonia.activity.lottery.lq;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import handler.ErrorCallback;
import com.google.inject.Inject;
import com.lannonia.activity.lottery.jc.JcExplainBaseActivity;
import com.lannonia.adapter.AnalysisInfoAdapter;
import com.lannonia.adapter.TeamResultAdapter;
import com.lannonia.adapter.StandardOddsAdapter;
import com.lannonia.adapter.ZhanJiAdapter;
import com.lannonia.adapter.DxOddsAdapter;
import com.lannonia.adapter.DxDetailAdapter;
import com.lannonia.adapter.AnalysisAdapter;
import com.lannonia.adapter.StandardDetailAdapter;
import com.lannonia.adapter.RfOddsAdapter;
import com.lannonia.adapter.RfDetailAdapter;
import com.lannonia.adapter.PaiMingAdapter;
import com.lannonia.controller.service.JcDataService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.JCAnalysisBean;
import com.lannonia.model.LqAnalysisBean;
import com.lannonia.model.LqJCAnalysisBean;
import com.lannonia.model.LqOuOddsBean;
import com.lannonia.model.LqOuOddsDetailBean;
import com.lannonia.model.LqPaiMingBean;
import com.lannonia.model.LqZhanJiBean;
import com.lannonia.prize.R;
import com.squareup.picasso.Picasso;

import db.AnalysisDataListener;
import listener.AnalysisContextCallback;
import constants.AnalysisConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the service and error callbacks itself, so one instance is handed to the service and
 * to the error handler as the receiver of replies.
 */
public class LqExplainActivity extends JcExplainBaseActivity implements View.OnClickListener, ErrorCallback, AnalysisDataListener, AnalysisContextCallback{
    /**
     * Page titles in the order initTabs adds the pages; the length also sets the cursor width, a
     * quarter of the screen.
     */
    private String[] mainTabTitles={"分析", "战绩","排名","赔率"};
    /*赔率相关*/
	private LinearLayout kellyHeaderLayout;//凯利标题
	private LinearLayout ouOddsLayout, rfOddsLayout;// 竞彩提供赔率；初赔
	private RadioGroup oddsTopGroup;// 上边按钮组
	TextView oddsTabOneLine,oddsTabTwoLine;// 显示标题组
	/**
	 * Header labels of the odds tables; updateDetailVisibility rewrites them for each odds type.
	 */
	private TextView guestInitWinText, totalScoreText, homeInitWinText, guestInstanceWinText, instanceTotalText, homeInstanceWinText, xHomeWinText, xGuestWinText, zGuestWinText, zHomeWinText;
	RfOddsAdapter rfOddsAdapter;//让分初赔队赔率适配器
	DxOddsAdapter dxOddsAdapter;
	StandardOddsAdapter standardOddsAdapter;//平均标准赔率适配器
	private RelativeLayout noBetLayout;
	/**
	 * oddsDefaultPage is toggled against subTabHost when odds requests fail or succeed.
	 */
	private LinearLayout oddsDefaultPage,rankDefaultPage,recordDefaultPage;//默认页面
	private String[] rankTabTitles;
	protected TabHost rankTabHost;//排名tab
	/**
	 * Set by showHeader from the analysis reply and read when the record and ranking adapters are
	 * constructed; until then they are null.
	 */
	private String homeName, awayName;
	private AnalysisAdapter analysisAdapter;
    private ZhanJiAdapter zhanJiAdapter;
    private PaiMingAdapter paiMingAdapter;
    TeamResultAdapter teamResultAdapter;
    AnalysisInfoAdapter analysisInfoAdapter;
    //数据对象
    private LqJCAnalysisBean analysisData;
    LqPaiMingBean rankData;
    LqOuOddsBean oddsData;
    @Inject
    JcDataService lqAlysisDataService;

    ListView listViewOne, listViewTwo;
	RfDetailAdapter rfDetailAdapter;
	DxDetailAdapter dxDetailAdapter;
	StandardDetailAdapter standardDetailAdapter;
    private ExpandableListView recordList;
    int currentIndex;
    ExpandableListView lRankList,hRankList,gRankList;
    /**
     * Content ids of the three standings lists, index-aligned with rankTabTitles: league, home,
     * away.
     */
    private int[] rankListIds=new int[]{
    		R.id.lRankListView, R.id.hRankListView,
    		R.id.gRankListView};
    /**
     * Captured at construction; addRankTab uses it for drawable lookups.
     */
    private Context context = this;
    /**
     * Request keys that errorCode_SUCCESS and errorCode_ERROR compare requestCode against.
     */
    private String analysisKey = "lqAnalysisData";
    private String zhanJiKey="zhanji";
	String[] oddsTypes = new String[] {"The_LEurope", "The_Lbl", "The_Lrang"};
    ArrayList<LqOuOddsDetailBean> oddsList;//欧赔数据

	/**
	 * Content layouts of the odds sub-tabs, index-aligned with the two titles in initOddsTabs.
	 */
	protected int[] oddsTabLayoutIds=new int[]{R.id.oddsDataLayout, R.id.kellyDataLayout};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception is printed and the remaining steps are skipped. For example, a missing
        // leagueName extra leaves matchDate null, initRankTabs throws on equals, and
        // initTabIndexes and the key assignments never run.
        try{
        	super.onCreate(savedInstanceState);
        	registerListeners();
        	initViews();
            // Must be read before initTabs, because initRankTabs picks the standings titles from
            // it; the field holds the leagueName extra.
            matchDate = getIntent().getStringExtra("leagueName");
            initTabs();
            initTabIndexes();
        	zoneKey="lqexplain";
        	selectedTabKey=getIntent().getStringExtra("leagueId");
        	selectedSubKey=getIntent().getStringExtra("seasonId");
        }catch(Exception e){
        	e.printStackTrace();
        }
    }

	@Override
	protected void registerListeners() {
		// Hands this instance to the injected service as listener and as attached object; onCreate
		// runs this before any page is built or loaded.
		lqAlysisDataService.addListener(this);
		lqAlysisDataService.attach(this);
	}
    @Override
    public void loadAnalysisData(boolean showProgress) {
        // A dialog is opened whatever showProgress says; the flag goes only to the service. Each
        // load overwrites progressDialog, so with overlapping requests only the newest dialog is
        // held for errorCode_SUCCESS to dismiss.
        progressDialog = publicMethod.showProgressDialog(this);
        lqAlysisDataService.getAnalysisData(analysisKey, eventKey, showProgress);
    }

    protected void loadZhanJi(boolean showProgress) {
        progressDialog = publicMethod.showProgressDialog(this);
        lqAlysisDataService.getZhanJiData(zhanJiKey, eventKey,AnalysisConstants.ZHAN_JI_TYPE, showProgress);
    }

    protected void loadRank(boolean showProgress) {
    	// Clearing first means a pending or failed request never leaves the previous standings in
    	// rankData.
    	rankData=null;
        progressDialog = publicMethod.showProgressDialog(this);
        lqAlysisDataService.getRankData("rank", eventKey,AnalysisConstants.RANKING_TYPE, showProgress);
    }
    /**
     * The three odds loads differ only in key and service method; each reply is shown only if
     * detailType still names its type when it arrives.
     */
    protected void loadOuOdds(boolean showProgress) {
        progressDialog = publicMethod.showProgressDialog(this);
        lqAlysisDataService.getOuOdds("ouOdds", eventKey, showProgress);
    }
    protected void loadRfOuOdds(boolean showProgress) {
        progressDialog = publicMethod.showProgressDialog(this);
        lqAlysisDataService.getRfOuOdds("rfOuOdds", eventKey, showProgress);
    }
    protected void loadDxOuOdds(boolean showProgress) {
        progressDialog = publicMethod.showProgressDialog(this);
        lqAlysisDataService.getDxOuOdds("dxOuOdds", eventKey, showProgress);
    }

    @Override
    protected void initSlidingView() {
        slidingView.setOnPageChangeListener(new QxcCheckedChangeListener(this));
    }
	private void initViews(){
		// Hides top-bar parts of the shared base layout, sets this screen's title and hooks up
		// pull-to-refresh.
		allKindContainer.setVisibility(View.GONE);
		topTextureImage.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setText("篮球分析");
		topSelectButton.setVisibility(View.GONE);
		backFinishButton.setOnClickListener(this);
		setupRefresh();
	}
	

	private void initTabs(){
		// Pages are added in the same order as mainTabTitles so titles and pages line up.
		List<View> viewList = new ArrayList<View>();
		/*赛事分析界面*/
		View analysisView = inflater.inflate(R.layout.analysis_info_query, null);
		/*球队战绩界面*/
		View raceView = inflater.inflate(R.layout.lq_analysis_team_result_query, null);
		/*积分排名界面*/
        View rankView = inflater.inflate(R.layout.analysis_info_rank_query, null);
		/*赔率数据界面*/
		View oddsDataView = inflater.inflate(R.layout.lq_analysis_ouodds_layout, null);
		// Each page's child views are looked up and kept in fields before the pages are handed to
		// slidingView.
		bindViews(analysisView);
		initRecordView(raceView);
		initRankTabs(rankView);
		initOddsTabs(oddsDataView);
		viewList.add(analysisView);
		viewList.add(raceView);
		viewList.add(rankView);
		viewList.add(oddsDataView);
		slidingView.setup(mainTabTitles, viewList,slidingViewLayout,15,getResources().getColor(R.color.slidingView_title_color));
		slidingView.setTitleHeight(40.0F);
		slidingView.setContentBackground(R.drawable.common_lottery_bg);
		// Cursor width is one title's share of the screen, e.g. 1080 px / 4 = 270 px.
		slidingView.setCursor(publicMethod.getScreenWidth() / mainTabTitles.length, 0, R.drawable.comm_corsor);
		slidingView.setTitleBackground(R.drawable.slidingview_title_bg);
		initSlidingView();
	}
	protected void initRankTabs(View rankView) {
    	rankDefaultPage=(LinearLayout)rankView.findViewById(R.id.rankDefultPage);
    	rankTabHost= (TabHost)rankView.findViewById(R.id.lqTabHost);
    	noBetLayout=(RelativeLayout)rankView.findViewById(R.id.noBetDataLayout);
    	lRankList=(ExpandableListView)rankTabHost.findViewById(R.id.lRankListView);
    	hRankList=(ExpandableListView)rankTabHost.findViewById(R.id.hRankListView);
    	gRankList=(ExpandableListView)rankTabHost.findViewById(R.id.gRankListView);

    	// TabHost.setup() is required before addTab when the host is found with findViewById
    	// rather than owned by a TabActivity.
    	rankTabHost.setup();
        // NBA and WNBA get a different first-tab title from other leagues; a null matchDate throws
        // here.
        if (matchDate.equals("NBA") || matchDate.equals("WNBA")) {
            rankTabTitles = new String[]{"联盟排名", "主场排名", "客场排名"};
        } else {
            rankTabTitles = new String[]{"联赛排名", "主场排名", "客场排名"};
        }
    	// Titles and rankListIds are index-aligned, so a fourth title would overrun the three ids.
    	for (int i = 0; i < rankTabTitles.length; i++) {
    		addRankTab(i,rankTabTitles[i],rankListIds[i],rankTabHost);
		}
	}

    protected void initRecordView(View recordView) {
    	recordList =(ExpandableListView) recordView.findViewById(R.id.explain_group_list1);
    	recordDefaultPage=(LinearLayout)recordView.findViewById(R.id.recordDefultPage);
    }
    /**
     * listViewOne holds the summary list and listViewTwo the detail list that the show*Odds
     * methods fill.
     */
    private void initOddsViews(View oddsDataView) {
    	rfOddsLayout = (LinearLayout) oddsDataView.findViewById(R.id.rfOdds);
		ouOddsLayout = (LinearLayout) oddsDataView.findViewById(R.id.ouOdds);
		listViewOne=(ListView)oddsDataView.findViewById(R.id.listviewOne);
		listViewTwo=(ListView)oddsDataView.findViewById(R.id.listviewTwo);
		kellyHeaderLayout=(LinearLayout)oddsDataView.findViewById(R.id.kellyYaHeader);

		guestInitWinText = (TextView) oddsDataView.findViewById(R.id.guest_init_win);
		totalScoreText = (TextView) oddsDataView.findViewById(R.id.totalScore);
		homeInitWinText = (TextView) oddsDataView.findViewById(R.id.homeInitWin);
		guestInstanceWinText = (TextView) oddsDataView.findViewById(R.id.guestIntanceWin);
		instanceTotalText = (TextView) oddsDataView.findViewById(R.id.instanceTotal);
		homeInstanceWinText = (TextView) oddsDataView.findViewById(R.id.homeInstanceWin);
		xHomeWinText = (TextView) oddsDataView.findViewById(R.id.xHomeWin);
		xGuestWinText = (TextView) oddsDataView.findViewById(R.id.xGuestWin);
		zGuestWinText = (TextView) oddsDataView.findViewById(R.id.zGuestWin);
		zHomeWinText = (TextView) oddsDataView.findViewById(R.id.zHomeWin);
		listViewOne.setOnItemClickListener(new QlcCheckedChangeListener(this));
	}

    private void initOddsTabs(View oddsDataView) {
    	// Binds the fields used by updateDetailVisibility and the show*Odds methods before any
    	// listener on this page is set.
    	initOddsViews(oddsDataView);//初始化参数控件
    	oddsTopGroup=(RadioGroup)oddsDataView.findViewById(R.id.oddsTopBtnGroup);
    	oddsTopGroup.setOnCheckedChangeListener(new ConfirmDialogListener(this));
    	oddsDefaultPage=(LinearLayout)oddsDataView.findViewById(R.id.oddsDefultPage);
    	subTabHost=(TabHost)oddsDataView.findViewById(R.id.oddsDataTabHost);
    	// Same setup requirement as the rank host.
    	subTabHost.setup();
    	String[] oddsTitles= new String[] {"赔率数据", "凯利指数" };
    	for (int i = 0; i < oddsTitles.length; i++) {
    		addOddsTab(i,oddsTitles[i],oddsTabLayoutIds[i],subTabHost);
		}
    	subTabHost.setOnTabChangedListener(new OddsTabChangeListener(this));
	}

    private void initTabIndexes() {
    	// Publishes the current sub-tab indexes under fixed keys in the base class's maps.
    	tabIndexMap.put("subTabIndex", subTabIndex);
    	extraTabIndexMap.put("subTabIndex", subTabIndex);
    	extraTabIndexMap.put("threeTabIndex", threeTabIndex);

	}
    /*根据详情类型控制不同选项的显示隐藏*/
    void updateDetailVisibility(String detailKey) {
        if("standardDetail".equals(detailKey)){//标准
			ouOddsLayout.setVisibility(View.VISIBLE);
			rfOddsLayout.setVisibility(View.GONE);
        }else if("letgoalDetail".equals(detailKey)){//让分
			ouOddsLayout.setVisibility(View.GONE);
			rfOddsLayout.setVisibility(View.VISIBLE);
			// Handicap labels: away win, home handicap, home win.
			guestInitWinText.setText("客胜");
			totalScoreText.setText("主让分");
			homeInitWinText.setText("主胜");
			guestInstanceWinText.setText("客胜");
			instanceTotalText.setText("主让分");
			homeInstanceWinText.setText("主胜");
        }else if("sxpanDetail".equals(detailKey)){//大小
			ouOddsLayout.setVisibility(View.GONE);
			rfOddsLayout.setVisibility(View.VISIBLE);
			// Over/under labels: over, total score, under.
			guestInitWinText.setText("大");
			totalScoreText.setText("总分");
			homeInitWinText.setText("小");
			guestInstanceWinText.setText("大");
			instanceTotalText.setText("总分");
			homeInstanceWinText.setText("小");
        }

        if ("sxpanDetail".equals(detailKey)) {
            xGuestWinText.setText("大分");
            xHomeWinText.setText("小分");
            zGuestWinText.setText("大分");
            zHomeWinText.setText("小分");
        } else {
            xGuestWinText.setText("客胜");
            xHomeWinText.setText("主胜");
            zGuestWinText.setText("客胜");
            zHomeWinText.setText("主胜");
        }
	}

	/*添加选项卡*/
    public void addOddsTab(int index,String title, int layoutId, TabHost tabHost) {
    	LinearLayout tabView = (LinearLayout) inflater.inflate(R.layout.jc_odds_textview, null);
    	TextView txtTabIndex=(TextView)tabView.findViewById(R.id.titleView);
    	// Only the first tab's underline starts visible; the second tab's line is kept in a field
    	// so it can be toggled later.
    	if (index==0) {
    		oddsTabOneLine=(TextView)tabView.findViewById(R.id.below_line);
    		oddsTabOneLine.setVisibility(View.VISIBLE);
		}else if (index==1) {
			oddsTabTwoLine=(TextView)tabView.findViewById(R.id.below_line);
		}
    	txtTabIndex.setText(title);
		// Tags are tab0 and tab1; the rank host uses the same tag scheme on a separate TabHost.
		tabHost.addTab(tabHost.newTabSpec("tab" + index).setIndicator(tabView).setContent(layoutId));
	}
    private void showAnalysis(LqJCAnalysisBean analysisData) {
        try {
            // The empty view is hidden even when analysisData is null, so a null reply leaves a
            // blank analysis layout.
            noAnalysisDataView.setVisibility(View.GONE);
            analysisLayout.setVisibility(View.VISIBLE);
            if(analysisData!= null) {
               if (analysisData.getResult() != null) {
            	// Stores the team names and id in base-class fields before filling the list.
            	matchHomeName=analysisData.getResult().getHomeName();
            	matchAwayName=analysisData.getResult().getAwayName();
            	homeTeamOdds = analysisData.getResult().getId();
	                // The adapter is created once and refreshed afterwards, so groupListView keeps
	                // the same adapter.
	                if (analysisAdapter == null) {
	                    analysisAdapter = new AnalysisAdapter(this, analysisData.getResult());
	                    groupListView.setAdapter(analysisAdapter);
	                } else {
	                    analysisAdapter.updateData(analysisData.getResult());
	                }

                   showHeader(analysisData.getResult());
               }
                //展开分析视图中的listview
                try {
                    // If the first reply had no result, analysisAdapter is still null and this
                    // loop throws; the inner catch absorbs that.
                    for (int i = 0; i < analysisAdapter.getGroupCount(); i++) {
                        groupListView.expandGroup(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*赛事战绩*/
    public void showZhanJi(LqZhanJiBean analysisRecordData) {
        // homeName and awayName are read only on creation. updateData gets just the record, so
        // names from a later analysis reply do not reach an existing adapter.
        if (zhanJiAdapter == null) {
            zhanJiAdapter = new ZhanJiAdapter(this, analysisRecordData,homeName,awayName);
            recordList.setAdapter(zhanJiAdapter);
        } else {
        	zhanJiAdapter.updateData(analysisRecordData);
        }
        try {
            // Expands every group so the record opens fully expanded.
            for (int i = 0; i < zhanJiAdapter.getGroupCount(); i++) {
                recordList.expandGroup(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*积分排名*/
    public void showRank(LqPaiMingBean rankData) {
        // A null reply hides only the league list; rank errors take the fuller path in
        // errorCode_ERROR.
        if (rankData!= null) {
            lRankList.setVisibility(View.VISIBLE);
            if (paiMingAdapter == null) {
            	paiMingAdapter = new PaiMingAdapter(this,rankData,homeName,awayName);
            	lRankList.setAdapter(paiMingAdapter);
            } else {
            	paiMingAdapter.updateData(rankData);
            }
            try {
                for (int i = 0; i < paiMingAdapter.getGroupCount(); i++) {
                	lRankList.expandGroup(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            lRankList.setVisibility(View.GONE);
        }
    }
    /*主场、客场排名*/
    void showSideRank(ExpandableListView rankList, LqPaiMingBean sideRankData) {
        // Home and away standings get a fresh adapter on every reply instead of reusing one.
        rankList.setVisibility(View.VISIBLE);
        PaiMingAdapter adapter = new PaiMingAdapter(this, sideRankData, homeName, awayName);
        rankList.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            rankList.expandGroup(i);
        }
    }
    public void showStandardOdds(LqOuOddsBean oddsData) {
    	// getResult() must be non-null. Otherwise the exception is caught in errorCode_SUCCESS
    	// after the default page has already been hidden and subTabHost shown.
    	ArrayList<LqOuOddsDetailBean> oddsDetail = oddsData.getResult().getOddsSimple();
        if (standardOddsAdapter == null) {
        	standardOddsAdapter = new StandardOddsAdapter(this, oddsDetail);
        } else {
        	standardOddsAdapter.updateData(oddsDetail);
        }
        // listViewOne is shared by all three odds types, so setting the adapter again replaces
        // whichever type was shown before.
        listViewOne.setAdapter(standardOddsAdapter);
        // The summary adapter is reused and reattached; the detail adapter is rebuilt on every result.
        standardDetailAdapter=new StandardDetailAdapter(this, oddsDetail);
        listViewTwo.setAdapter(standardDetailAdapter);
        // Clears the needs-loading flag for sub-tab 0 after new odds are shown.
        subTabNeedsLoading[0] = false;
    }
    public void showRfOdds(LqOuOddsBean oddsData) {
    	ArrayList<LqOuOddsDetailBean> oddsDetail = oddsData.getResult().getOddsSimple();
        // Same pattern as showStandardOdds with the handicap adapters.
        if (rfOddsAdapter == null) {
        	rfOddsAdapter = new RfOddsAdapter(this, oddsDetail);
        } else {
        	rfOddsAdapter.updateData(oddsDetail);
        }
        listViewOne.setAdapter(rfOddsAdapter);
        rfDetailAdapter=new RfDetailAdapter(this, oddsDetail);
        listViewTwo.setAdapter(rfDetailAdapter);
        subTabNeedsLoading[0] = false;
    }
    public void showDxOdds(LqOuOddsBean oddsData) {
    	ArrayList<LqOuOddsDetailBean> oddsDetail = oddsData.getResult().getOddsSimple();
        // Same pattern with the over/under adapters.
        if (dxOddsAdapter == null) {
        	dxOddsAdapter = new DxOddsAdapter(this, oddsDetail);
        } else {
        	dxOddsAdapter.updateData(oddsDetail);
        }
        listViewOne.setAdapter(dxOddsAdapter);
        dxDetailAdapter=new DxDetailAdapter(this, oddsDetail);
        listViewTwo.setAdapter(dxDetailAdapter);
        subTabNeedsLoading[0] = false;
    }
    /*显示主客队相关信息*/
    private void showHeader(LqAnalysisBean analysisData) {

        try {
        	// Views are filled crosswise and consistently: every view whose name starts with home
        	// shows away-team data, and every guest view shows home-team data.
        	String homeTeamImg = analysisData.getHomeLogo();
        	String guestTeamImg = analysisData.getAwayLogo();
        	if (!TextUtils.isEmpty(guestTeamImg)) {
            	Picasso.with(this).load(guestTeamImg).into(homeTeamIcon);
            } else {
            	homeTeamIcon.setBackgroundResource(R.drawable.lq_no_team);
            }

            if (!TextUtils.isEmpty(homeTeamImg)) {
                Picasso.with(this).load(homeTeamImg).into(guestTeamIcon);
            } else {
                guestTeamIcon.setBackgroundResource(R.drawable.lq_no_team);
            }
            // TextUtils.isEmpty is true for null and for an empty string, so both fall back to a
            // single space.
            if (!TextUtils.isEmpty(analysisData.getMatchDate())) {
            	gameTime.setText(analysisData.getMatchDate());
            }else{
            	gameTime.setText(" ");
            }
            if (!TextUtils.isEmpty(analysisData.getLeagueName())) {
            	gameName.setText(analysisData.getLeagueName());
            }else{
            	gameName.setText(" ");
            }
            // These fields feed the record and ranking adapters, so the analysis reply must arrive
            // before those adapters are created for the names to be set.
            homeName=analysisData.getHomeName();
            awayName=analysisData.getAwayName();
            guestTeamName.setText(analysisData.getHomeName());
            homeTeamNameView.setText(analysisData.getAwayName());
             if (!TextUtils.isEmpty(analysisData.getAwayConference())) {
            	 homeTeamRankingView.setText( analysisData.getAwayConference());
            }else{
            	homeTeamRankingView.setText( " ");
            }
            if (!TextUtils.isEmpty(analysisData.getHomeConference())) {
            	guestTeamRankingView.setText( analysisData.getHomeConference());
            }else{
            	guestTeamRankingView.setText(" ");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

	@Override
	public void errorCallBack(String service, String code,String message, String tag) {
		// The handler gets the dialog from the latest load call, this callback and this context
		// before handleError runs.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setErrorCallback(this);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.handleError(service, code ,message , tag);
	}
	@Override
	public void onSingleBeanReceived(BaseBean bean,String requestCode) {
		dataHandler.handleResult(bean, requestCode, "single");
	}
	@Override
	public void onAnalysisReceived(BaseBean bean, LqJCAnalysisBean analysisData, LinearLayout treeItem,String requestCode) {
		if (requestCode.equals("")) {}
	}
	@Override
	public void errorCode_SUCCESS(BaseBean bean, String requestCode) {
		try {
            // Every successful reply closes the dialog and ends a pull refresh first, whatever its
            // key.
            publicMethod.dismissDialog(progressDialog);
            pullToRefreshLayout.refreshFinish(0);
            if (analysisKey.equals(requestCode)) {
                analysisData = (LqJCAnalysisBean) bean;
                showAnalysis(analysisData);
            }else if (zhanJiKey.equals(requestCode)) {
            	 showZhanJi((LqZhanJiBean) bean);
            }else if ("rank".equals(requestCode)) {
            	noBetLayout.setVisibility(View.GONE);
            	rankData = (LqPaiMingBean) bean;
            	 showRank(rankData);
            }else if ("homeRank".equals(requestCode) || "guestRank".equals(requestCode)) {
            	noBetLayout.setVisibility(View.GONE);
            	// homeRank fills hRankList and guestRank fills gRankList.
            	showSideRank("homeRank".equals(requestCode) ? hRankList : gRankList, (LqPaiMingBean) bean);
            }else if ("ouOdds".equals(requestCode) && "standardDetail".equals(detailType)) {
                oddsDefaultPage.setVisibility(View.GONE);
                subTabHost.setVisibility(View.VISIBLE);
                oddsData = (LqOuOddsBean) bean;
                showStandardOdds(oddsData);
            }else if ("rfOuOdds".equals(requestCode) && "letgoalDetail".equals(detailType)) {
                oddsDefaultPage.setVisibility(View.GONE);
                subTabHost.setVisibility(View.VISIBLE);
                oddsData = (LqOuOddsBean) bean;
                showRfOdds(oddsData);
            }else if ("dxOuOdds".equals(requestCode) && "sxpanDetail".equals(detailType)) {
                oddsDefaultPage.setVisibility(View.GONE);
                subTabHost.setVisibility(View.VISIBLE);
                oddsData = (LqOuOddsBean) bean;
                showDxOdds(oddsData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	@Override
	public void errorCode_SUCCESS(List<BaseBean> beans, String requestCode) {
		try {
	        // A list-shaped reply, for any key, is treated as no analysis data.
	        noAnalysisDataView.setVisibility(View.VISIBLE);
	        analysisLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void errorCode_ERROR(String requestCode) {
		try {
			// A standings failure hides all three lists, not just the league list, and shows
			// noBetLayout.
			if ("rank".equals(requestCode)) {
            	rankData = null;
            	lRankList.setVisibility(View.GONE);
            	hRankList.setVisibility(View.GONE);
            	gRankList.setVisibility(View.GONE);
            	noBetLayout.setVisibility(View.VISIBLE);
            }
            // Each of the three odds failures shows the placeholder instead of the tab host.
            if ("ouOdds".equals(requestCode)) {
                oddsDefaultPage.setVisibility(View.VISIBLE);
                subTabHost.setVisibility(View.GONE);
            }else if ("rfOuOdds".equals(requestCode)) {
                oddsDefaultPage.setVisibility(View.VISIBLE);
                subTabHost.setVisibility(View.GONE);
            }else if ("dxOuOdds".equals(requestCode)) {
                oddsDefaultPage.setVisibility(View.VISIBLE);
                subTabHost.setVisibility(View.GONE);
            }else if (!"rank".equals(requestCode) && !"homeRank".equals(requestCode) && !"guestRank".equals(requestCode) && !analysisKey.equals(requestCode) && !zhanJiKey.equals(requestCode)){
                oddsDefaultPage.setVisibility(View.GONE);
                subTabHost.setVisibility(View.VISIBLE);
            }
            
			// Ends the pull refresh for every error, including those that change no views.
			pullToRefreshLayout.refreshFinish(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public Context getContext() {
		return this;
	}
	@Override
	public void onAnalysisReceived(BaseBean entityBean,JCAnalysisBean analysisData, LinearLayout treeItem,String requestCode) {
		
	}
	/*下拉刷新事件*/
    protected void setupRefresh() {
    	pullToRefreshLayout.setOnRefreshListener(new RefreshListener(this));
	}

    public void addRankTab(int index,String title, int layoutId,TabHost tabHost) {
		TextView tabView = (TextView) inflater.inflate(R.layout.jc_analysisy_textview, null);
		tabView.setText(title);
		// The background picks the left, middle or right segment by position; any index past 1
		// gets the right one.
		if (index==0) {
			tabView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.odds_top_tab_leftbg_selector));
		}else if (index==1) {
			tabView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.odds_top_tab_midbg_selector));
		}else{
			tabView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.odds_top_tab_rightbg_selector));
		}
		tabHost.addTab(tabHost.newTabSpec("tab" + index).setIndicator(tabView).setContent(layoutId));
		// Called once per tab, so the listener is replaced each time and only the one set for the
		// last tab is kept.
		tabHost.setOnTabChangedListener(new RankTabChangeListener(this));
	}
}
