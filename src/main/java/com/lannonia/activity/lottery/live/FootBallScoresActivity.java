/*
 * Shows live football scores for four lottery types across three swipeable pages: unfinished,
 * finished and followed matches. onCreate builds the pages and selectors, registers with the score
 * and countdown services and sends the first list request. Replies come back through the service
 * callbacks to messageHandler, and errorCode_SUCCESS routes them by request code into the page
 * lists, the date or period selector and the league filter. Shared state ties this together:
 * typeIndex picks the lottery type, currentPage the page and selectedIndex the date or period, and
 * playType is appended to most request codes. Followed matches are kept in preferences as one
 * comma-separated id string per lottery code, pruned whenever a new date or period list arrives.
 */
package com.lannonia.activity.lottery.live;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.NetworkErrorHelper;
import com.lannonia.component.SlidingView;
import com.lannonia.component.live.SelectorButton;
import com.lannonia.component.refeshlistview.PullToRefreshView;
import com.lannonia.model.BaseBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.score.JCCurrentScoreDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.ScoreListAdapter;
import constants.AnalysisConstants;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.activity.handler.QmcErrorHandler;
import listener.AnalysisContextCallback;
import listener.BatchCodeListener;
import listener.CountDownListener;
import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * 足球比分直播
 *
 */
public class FootBallScoresActivity extends RoboActivity implements View.OnClickListener,
	ErrorCallback,
	BatchCodeListener,
	CountDownListener,
	AnalysisContextCallback{

	/*竞彩类型选择器*/
	@InjectView(R.id.lotterySelector)private SelectorButton lotterySelector; 
	/**
	 * Created at field initialisation; set up in initSlidingView once pageViews holds the three
	 * pull-to-refresh pages.
	 */
	SlidingView slidingView =new SlidingView(this);//整个页面滑动模块
	/*期次日期选择器*/                                                                     
	@InjectView(R.id.timeSelector)private SelectorButton timeSelector;
	/*竞彩事件器*/

	@InjectView(R.id.eventSelector)SelectorButton eventSelector;
	
	/**
	 * Index into batchCodesByType[typeIndex]. On first load it is the server's 1-based default
	 * index minus one, so a default of "2" gives 1.
	 */
	int selectedIndex; //日期所选下标
	@InjectView(R.id.buyMainLayout)public LinearLayout buyMainLayout;//正文布局
	
	
	//数据源
	private String leagues; // 赛事筛选信息
	/**存放联赛信息列表*/
	public static List<String>  leagueFilter=new ArrayList<String>();
	@InjectView(R.id.topSelectBtn)private TextView topSelectBtn;
	@InjectView(R.id.topCenterLayout)private RelativeLayout topCenterLayout;
	@InjectView(R.id.container_all_kind)private RelativeLayout containerAllKind;
	/*返回按钮*/
	@InjectView(R.id.backFinishBtn)private Button backFinishBtn;
	/*顶部标题栏*/
	@InjectView(R.id.topView)private RelativeLayout topView;
	
	/*顶部标题*/
	@InjectView(R.id.topCenterTitle)private TextView topCenterTitle;
	/*赛事筛选分隔线*/
	@InjectView(R.id.eventSelectorLine)private ImageView eventSelectorLine;
	/*加载进度框*/
	protected ProgressDialog progressDialog;
	@Inject private PublicMethod publicMethod;
	@Inject private Context mContext;
	@InjectView(R.id.parentView)private RelativeLayout parentView;
	@InjectView(R.id.guanZhuEventNumbers)private TextView guanZhuEventNumbers;//关注赛事数目
	@Inject private QmcActivityManager qmcActivityManager;
	@Inject protected QmcErrorHandler qmcErrorHandler;
	/**布局*/
	/*滑动模块显示的标题集*/
	private String[] titles = {"未完赛","已结束","我的关注",};
	/*要填充的数据集*/
	private List<View> pageViews =new ArrayList<View>();
	private LayoutInflater  layoutInflater = null;
	//列表下拉刷新模块*/
	PullToRefreshView[] refreshViews=new PullToRefreshView[3];
	/*列表ListView*/
	private ListView[] listViews=new ListView[3];
	
	/*无数据页面*/
	private RelativeLayout[] noDataLayouts =new RelativeLayout[3];
	/**每个页面的数据*/
	Map<Integer,List<JCCurrentScoreDataBean>>scoreDataByPage = new HashMap<Integer,List<JCCurrentScoreDataBean>>();
	
	@Inject
	private com.lannonia.util.cache.RWSharedPreferences shellRw;
	/**
	 * One adapter per page, replaced each time refreshAdapter shows a non-empty list; null until
	 * then, which is why the clearing paths check for null.
	 */
	ScoreListAdapter[] adapters=new ScoreListAdapter[3];
	/*当前页面下标*/
	int currentPage = 0;
	/*倒计时*/
	com.lannonia.controller.service.CommonService countDownService = new com.lannonia.controller.service.CommonService();
	/*比分请求服务*/
	@Inject
	private com.lannonia.controller.service.CurrentScoreService currenrScoreService ;
	/**请求结果消息处理*/
	protected PersonalInfoHandler messageHandler = new PersonalInfoHandler(this);
	/**
	 * Prefix of the jczq list request code with playType appended, so with "4" the code is
	 * "FootBallScoresListData4". errorCode_SUCCESS must build the same string to match the reply.
	 */
	private String scoresListKey = "FootBallScoresListData";
	/*竞彩类型*/
	private String[] lotteryTypes = {"竞彩足球","胜负彩","北京单场","中超联赛"};
	/**
	 * Date or period options per lottery type, indexed by typeIndex; filled from the server's
	 * ';'-separated strings and fed to timeSelector.
	 */
	private String[][] batchCodesByType = new String[4][];
	private String[] eventFilterOptions = new String[]{"赛事筛选"};
	/*首次加载标识*/
	boolean isFirstLoad = true;
	
	String[] playTypes = new String[]{"4","3",""};
	String playType = "4";
	
	/**
	 * Dashless form of the selected date for types 0 and 3, sent by requestScoreList; empty until
	 * a date list arrives, so the first request goes without a date.
	 */
	String matchDate = "";
	/**
	 * Key of the 60-second countdown; onUpdateDownCountTime ignores ticks for any other key.
	 */
	String countDownKey = "CurrentScoreListService";
	int selectedEventIndex=0;//筛选的下标
	String[ ]statusCodes = new String[]{"Zb_ing","Zb_over","Se_eing"};
	private String zcBatchCodeRequest = "ZcBatchCodeRequestCode";
	private String zcListRequest = "zcListDataRequestNo";
	private String bdListRequest = "bdListDataRequestNo";
	/**
	 * Selected lottery type, 0 to 3 in the order of lotteryTypes; it indexes batchCodesByType and
	 * the lotteryCodes table in loadTabData.
	 */
	int typeIndex = 0;
	/*选中的期次*/
	private String selectedDate = "";
	/**
	 * Reset from typeIndex on each loadTabData. It also forms the preferences key for followed
	 * matches, so each type keeps its own follow list.
	 */
	String lotteryCode ="jczq";
	
	 /**
	  * Read from the intent in onCreate; when true the back button opens the main activity before
	  * finishing.
	  */
	 private boolean isTurnInApp = false;
	 private String guanZhuRequest = "guanZhuRequestCode";
	 private boolean hideTitle = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.foot_ball_score_main_layout);
		// Order matters: the per-page lists must exist before any result is stored, and the pages
		// must be inflated before the selectors or the network error view touch them.
		try {
		    layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		    initPageData();
		    applyHideTitle();
		    initTopBar();
		    initPagerViews();
		    initSelectors();
		    isTurnInApp = getIntent().getBooleanExtra("isTurnInApp", false);
		    countDownService.addListener(this);
		    currenrScoreService.addListener(this);
		    currenrScoreService.attach(this);
		    // First request: the jczq list with an empty matchDate. handleRefreshResult then takes
		    // the dates and leagues for the selectors from the same reply.
		    requestScoreList(AnalysisConstants.JCZQ_TYPE, scoresListKey+playType);
		    // 执行刷新比分倒计时请求60秒1次
		    countDownService.setStopped(false);
			// Starts the 60-second countdown; each tick carrying countDownKey posts to
			// countDownHandler.
			countDownService.startCountDown(60L, countDownKey);
			qmcActivityManager.addActivity(this);
		} catch (Exception e) {
		    // Any setup exception is only printed, leaving the activity on screen with whatever
		    // was initialised.
		    e.printStackTrace();
		}
	}
	
	/**根据参数隐藏标题栏*/
	private void applyHideTitle() {
	    // Defaults to false, so the title bar shows unless the caller asks to hide it.
	    hideTitle = getIntent().getBooleanExtra("hideTitle", false);
	    if(hideTitle){
		topView.setVisibility(View.GONE);
	    }
	}

	private void initTopBar() {
		backFinishBtn.setOnClickListener(this);
		/*不显示顶部所有彩种*/
		containerAllKind.setVisibility(View.GONE);
		topSelectBtn.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setText("足球比分直播");
	}

	/**初始化每个页面的数据列表*/
	private void initPageData() {
		// Fills keys 0 to 2 with empty lists, so updatePageData can clear and refill the list of
		// any page without a null check.
		for(int i=0;i<3;i++){
			 List<JCCurrentScoreDataBean> currentScores = new ArrayList<JCCurrentScoreDataBean>();
			 scoreDataByPage.put(i, currentScores);
		}
	}

	private void initSelectors() {
		initLotterySelector();
		initTimeSelector();
		initEventSelector();
	}
	
	private void initLotterySelector(){
		lotterySelector.setSelectorMessage(lotteryTypes);
		lotterySelector.SetOnButtonClickListener(new Pl5CheckedChangeListener(this));
	}
	
	/**
	 * Hides the league selector and its divider only for position 3; any other position shows
	 * them.
	 */
	void setSelectorVisible(int position){
		if(position==3){
			eventSelector.setVisibility(View.GONE);
			eventSelectorLine.setVisibility(View.GONE);
		}else{
			eventSelector.setVisibility(View.VISIBLE);
			eventSelectorLine.setVisibility(View.VISIBLE);
		}
	}
	
	/*胜负彩*/
	private void requestZcScores(){
		try {
			if (PublicMethod.isNetworkAvailable(mContext)) {
				// Sends the football-pools list request with selectedDate as the period;
				// loadTabData empties selectedDate on first load, so that request goes without a
				// period.
				currenrScoreService.requestCancel(lotteryCode, selectedDate,playType,zcListRequest+playType);
			}else{
				showNetworkError();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*北京单场*/
	private void requestBdScores(){
		try {
			if (PublicMethod.isNetworkAvailable(mContext)) {
				// Same as requestZcScores but for the BJDC type with its own request code.
				currenrScoreService.requestCancel(AnalysisConstants.BJDC_TYPE,selectedDate,playType,bdListRequest+playType);
			}else{
				showNetworkError();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	final void initTimeSelector(){
		// The selected index is set before the options, which come from the current type's entry
		// in batchCodesByType; that entry is null until the type's dates have arrived.
		timeSelector.setItemId(selectedIndex);
		timeSelector.setSelectorMessage(batchCodesByType[typeIndex]);//竞彩胜负彩都有，做个下拉框初始化
		timeSelector.SetOnButtonClickListener(new QxcCheckedChangeListener(this));
	}
	final void updateSelectedMatch(){
		try {
			// Types 0 and 3 send a dashless date through matchDate; types 1 and 2 send the raw
			// period string through selectedDate. A missing array or out-of-range index throws and
			// is only printed.
			if(typeIndex==0||typeIndex==3){//竞彩
				matchDate = batchCodesByType[typeIndex][selectedIndex];
				matchDate = matchDate.replaceAll("-", "");
			}else if(typeIndex==1||typeIndex==2){//胜负彩
				selectedDate = batchCodesByType[typeIndex][selectedIndex];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 初始化事件选择器
	 */
	private void initEventSelector() {
		eventSelector.setSelectorMessage(eventFilterOptions);
		eventSelector.setBigBgLayout(true,parentView);
		eventSelector.SetOnButtonClickListener(new QlcCheckedChangeListener(this));
		
	}
	
	/**适配赛事数据*/
	private List<JCCurrentScoreDataBean> filterScores(List<JCCurrentScoreDataBean> currentScores,boolean isReshresh){
		// Builds a new list, so filtering never changes the page's stored list; a null input gives
		// an empty list.
		List<JCCurrentScoreDataBean> filteredScoreList=new ArrayList<JCCurrentScoreDataBean>();
		if(currentScores!=null){
			 for(int i=0;i<currentScores.size();i++){
				 JCCurrentScoreDataBean scoresByPage = currentScores.get(i);
				 if(matchesLeagueFilter(scoresByPage,isReshresh)){
					 filteredScoreList.add(scoresByPage);
				 }
			 }
		}
		return filteredScoreList;
	}

	/**
	 * When isReshresh is true, only matches whose league name is in leagueFilter pass; when false
	 * every match passes, so filtering is off.
	 */
	private boolean matchesLeagueFilter(JCCurrentScoreDataBean jcCurrentScoreDataBean,boolean isReshresh){
		if(isReshresh){
			return leagueFilter.contains(jcCurrentScoreDataBean.getLeagueName());
		}
		return !isReshresh;
	}
	

	
	/**刷新适配器*/
	void refreshAdapter(boolean isReshresh){
		// needsLoading starts a load and returns true when the page has no stored data, and then
		// nothing is drawn now. Otherwise the filtered list gets a new adapter only if it is not
		// empty.
		if(!needsLoading()){
			List<JCCurrentScoreDataBean> filterCurrentScores = filterScores(scoreDataByPage.get(currentPage),isReshresh);
			if(!updateEmptyState(filterCurrentScores)){
			    adapters[currentPage] =new ScoreListAdapter(mContext,filterCurrentScores,lotteryCode,shellRw,"");
				listViews[currentPage].setAdapter(adapters[currentPage]);
			}
		}
	}

	/**
	 * Returns true when the list is empty and the no-data layout is shown, false when the list is
	 * shown; callers treat true as nothing to draw.
	 */
	protected boolean updateEmptyState(List<JCCurrentScoreDataBean> filterCurrentScores) {
		boolean hasData = false;
		if (filterCurrentScores.size() > 0) {
			noDataLayouts[currentPage].setVisibility(View.GONE);
			listViews[currentPage].setVisibility(View.VISIBLE);
		} else {
			noDataLayouts[currentPage].setVisibility(View.VISIBLE);
			listViews[currentPage].setVisibility(View.GONE);
			hasData = true;
		}
		return hasData;
	}

	/**检测是否需要重新加载*/
	protected boolean needsLoading() {
		boolean isRefresh = false;
		// A missing or empty list counts as not loaded, so a page whose reply was empty is
		// requested again the next time refreshAdapter runs.
		if(scoreDataByPage.get(currentPage) == null||scoreDataByPage.get(currentPage).size()==0){
			loadTabData();
			isRefresh = true;
		}
		return isRefresh;
	}
	
	/**顶部滚动布局*/
	private void initPagerViews() {
		initRefreshViews();
		initSlidingView();
	}
	
	/* 初始化滚动栏 */
	private void initSlidingView() {
		//初始化滚动栏
		slidingView.setup(titles,pageViews,buyMainLayout,17,getResources().getColor(R.color.sliding_title_color));
		setSlidingListener();
		// 设置高度
	    slidingView.setTitleHeight(40.0F); 
		// 初始化底部滚动条           滚动条长度=屏幕宽/总页数
		slidingView.setCursor(publicMethod.getScreenWidth()/titles.length,0,R.drawable.comm_corsor);
		slidingView.setTitleBackground(R.drawable.slidingview_title_bg);
		slidingView.setCurrentPage(currentPage);
	}

	/**
	 * 刷新控件
	 */
	private void initRefreshViews() {
		for (int i = 0; i < 3; i++) {
			// Each page inflates the same layout, so each id lookup is done inside that page's own
			// view.
			refreshViews[i] = (PullToRefreshView)layoutInflater.inflate(R.layout.buy_jczq_current_score_layout, null);
			listViews[i]=(ListView)refreshViews[i].findViewById(R.id.currentScorelist);
			noDataLayouts[i]=(RelativeLayout)refreshViews[i].findViewById(R.id.noBetDataLayout);
			// Only the followed page, index 2, gets its own empty-state text.
			if(i==2){
				TextView text=(TextView)refreshViews[i].findViewById(R.id.noDataText);
				text.setText("尚未关注比赛，\n点击比赛前的“五角星”，\n快收藏喜欢的比赛吧！");
			}
			refreshViews[i].setOnHeaderRefreshListener(new ScoreHeaderRefreshListener(this));
			pageViews.add(refreshViews[i]);
		}
		
	}
	/**联网请求*/
	private void requestScoreList(String id,String requestCode){
		try {
			if(PublicMethod.isNetworkAvailable(mContext)){
				// 拉取比分信息
				progressDialog = publicMethod.showProgressDialog(mContext);
				// id picks the league type, matchDate the day, and requestCode ties the reply back
				// to this request.
				currenrScoreService.requestCancel(id,matchDate,playType,requestCode);
			}else{
				showNetworkError();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Used only for the followed page. Each type asks for details of its followed matches, and
	 * type 3 first reduces the stored ids through resolveMatchIds.
	 */
	private void requestCurrentType(){
		if(typeIndex==0){
			requestAddInfoScores();
        }else if(typeIndex==1){
			requestZcList();
       	}else if(typeIndex==2){
       		requestByType(AnalysisConstants.BJDC_TYPE);
      	}else if(typeIndex==3){
      		requestByDate(AnalysisConstants.ZCLS_TYPE);
		}
	}
	
	/*我的关注 收藏的*/
	private void requestAddInfoScores(){
		try {
			if(PublicMethod.isNetworkAvailable(mContext)){
				// An empty stored string for this lotteryCode means nothing is followed, so the
				// empty state is shown and no request is sent.
				String collectedId =shellRw.getString("addInfo", "event"+lotteryCode, "");
				if(TextUtils.isEmpty(collectedId)){
					showNoGuanZhuEmpty();
				}else{
					progressDialog = publicMethod.showProgressDialog(mContext);
					currenrScoreService.requestDetail(collectedId, AnalysisConstants.JCZQ_TYPE, guanZhuRequest);
				}
			}else{
				showNetworkError();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*胜负彩 筛选关注的胜负彩赛事*/
	private void requestZcList(){
		try {
			if(PublicMethod.isNetworkAvailable(mContext)){
				String collectedId =shellRw.getString("addInfo", "event"+lotteryCode, "");
				if(TextUtils.isEmpty(collectedId)){
					showNoGuanZhuEmpty();
				}else{
					progressDialog = publicMethod.showProgressDialog(mContext);
					currenrScoreService.requestDetail(collectedId,AnalysisConstants.SFC_TYPE,guanZhuRequest);
				}
			}else{
				showNetworkError();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*按彩种类型筛选关注的赛事*/
	private void requestByType(String type){
		try {
			if(PublicMethod.isNetworkAvailable(mContext)){
				String collectedId =shellRw.getString("addInfo", "event"+lotteryCode, "");
				if(TextUtils.isEmpty(collectedId)){
					showNoGuanZhuEmpty();
				}else{
					progressDialog = publicMethod.showProgressDialog(mContext);
					currenrScoreService.requestDetail(collectedId,type,guanZhuRequest);
				}
			}else{
				showNetworkError();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*中超 筛选关注的赛事*/
	private void requestByDate(String type){
		try {
			if(PublicMethod.isNetworkAvailable(mContext)){
				String collectedId =shellRw.getString("addInfo", "event"+lotteryCode, "");
				// The ids are reduced before the emptiness check; resolveMatchIds returns an empty
				// input unchanged.
				String upQueryIds = resolveMatchIds(collectedId);
				if(TextUtils.isEmpty(collectedId)){
					showNoGuanZhuEmpty();
				}else{
					progressDialog = publicMethod.showProgressDialog(mContext);
					currenrScoreService.requestDetail(upQueryIds,type,guanZhuRequest);
				}
			}else{
				showNetworkError();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*没有网络*/
	final void showNetworkError(){
        // Rebuilds the current page's children as list, empty layout and error view, then hides
        // the first two so only the error view shows.
        NetworkErrorHelper dialogHelper=new NetworkErrorHelper(mContext);
        View netWorkErrorlayout =dialogHelper.createErrorView(mContext);
        refreshViews[currentPage].removeAllViews();
        refreshViews[currentPage].addView(listViews[currentPage]);
        refreshViews[currentPage].addView(noDataLayouts[currentPage]);
        refreshViews[currentPage].addView(netWorkErrorlayout);
        // 默认都不显示
        listViews[currentPage].setVisibility(View.GONE);
        noDataLayouts[currentPage].setVisibility(View.GONE);
		dialogHelper.setOnRetryListener(new NetworkRetryListener(this,netWorkErrorlayout));
	}
	
	/**设置滑动模块监听*/
	private void setSlidingListener() {
		slidingView.setOnPageChangeListener(new SlidingPageChangeListener(this));
	}
	/*加载不同页面的数据*/
	final void loadTabData() {
		// Indexed by typeIndex, so typeIndex must stay within 0 to 3; these codes also key the
		// followed-match preferences.
		String[] lotteryCodes = {"jczq","4001","bjdc","zcls"};
		lotteryCode = lotteryCodes[typeIndex];
		// The followed page requests by stored match ids; the other two pages request the full
		// list for the type.
		if(currentPage==2){
			requestCurrentType();
		}else{
			if(typeIndex==0){
				requestScoreList(AnalysisConstants.JCZQ_TYPE, scoresListKey+playType);
			}else if(typeIndex==1){
				// On first load the period is cleared, so the request goes without one.
				if(isFirstLoad){
					selectedDate = "";
				}
				requestZcScores();
			}else if(typeIndex==2){
				if(isFirstLoad){
					selectedDate = "";
				}
				requestBdScores();
			}else if(typeIndex==3){
				requestScoreList(AnalysisConstants.ZCLS_TYPE, AnalysisConstants.ZCLS_TYPE+playType);
			}
		}
	};
	
	/**处理赛事数据*/
	private void handleScoreData(ReturnBean result){
        String json = result.getResult();
        // The result string is a JSON array parsed into score beans, which replace the current
        // page's list.
        List<JCCurrentScoreDataBean> currentScores = com.lannonia.util.JsonUtils.parseArray(json, JCCurrentScoreDataBean.class);
        updatePageData(currentScores);
	}
	
	/*刷新日期选择器 */
	private void handleDateResult(ReturnBean returnBean){
		String date =returnBean.getDate();
		// Only the first load takes the server's 1-based default index, so "3" selects index 2;
		// later loads keep selectedIndex. A non-numeric value throws, and errorCode_SUCCESS
		// catches it.
		if(isFirstLoad){
			selectedIndex =Integer.valueOf(returnBean.getDefaultIndex())-1;
		}
		batchCodesByType[typeIndex] = date.split(";");//日期
		//赛事筛选信息  初始化赛事筛选
		leagues = returnBean.getLeagues();
		eventSelector.setLeagues(leagues);
		selectedEventIndex = 0;
		// A new league list resets the filter to the first option and empties the static
		// leagueFilter, so no earlier league choice survives.
		leagueFilter.clear();
		eventSelector.setSelectedEventIndex(selectedEventIndex);
		eventSelector.setEventFilterList(leagueFilter);
		initTimeSelector();
		filterSavedEvents(date);
	}
	
	
	/**
	 * Keeps only followed ids that contain one of the current dates with dashes removed. It writes
	 * the pruned list back, or removes the key when none remain, then updates the badge. Example:
	 * dates "d1;d2" and stored "xd1,yd3" keep "xd1".
	 */
	private void filterSavedEvents(String date) {
		try {
			date = date.replaceAll("-", "");
			String[] mateArrays = date.split(";");
			String colledEvent=shellRw.getString("addInfo", "event"+lotteryCode, "");
			if(TextUtils.isEmpty(colledEvent)){
				// Empty store: the count badge is hidden and nothing is written.
				onScoresLoaded(colledEvent,null);
			}else{
				String[] collectedEvents =colledEvent.split(",");
		        String returnEvent="";
		        for(int i=0;i<collectedEvents.length;i++){
		            for(int j=0;j<mateArrays.length;j++){
		            	if(collectedEvents[i].contains(mateArrays[j])){
		            		returnEvent=returnEvent+collectedEvents[i]+",";
		            		break;
		            	}
		            }
		        }
		        if(returnEvent.equals("")){
		        	shellRw.remove("addInfo", "event"+lotteryCode);
		        }else{
		        	// Drops the comma added after the last kept id.
		        	returnEvent = returnEvent.substring(0, returnEvent.length()-1);
		        	shellRw.putString("addInfo", "event"+lotteryCode, returnEvent);
		        }
		        onScoresLoaded(returnEvent,null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**更新关注赛事数量并筛选关注赛事*/
	public void onScoresLoaded(String matchIds, List<JCCurrentScoreDataBean> currentScores) {
		try {
			//更新关注赛事数量
			showMatchCount(matchIds);
			//从收藏文件中匹配出关注赛事
			if(currentPage==2&&currentScores!=null){
				filterByEvents(currentScores);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showMatchCount(String matchIds) {
		if(TextUtils.isEmpty(matchIds)){
			guanZhuEventNumbers.setVisibility(View.GONE);
		}else{
			guanZhuEventNumbers.setVisibility(View.VISIBLE);
			// The count is the number of comma-separated ids, so "a,b,c" shows 3.
			guanZhuEventNumbers.setText(""+matchIds.split(",").length);
		}
	}

	/**
	 * 合并请求比赛id格式化处理
	 */
	private String resolveMatchIds(String matchIds) {
		if(!TextUtils.isEmpty(matchIds)){
			// Only zcls ids are reduced to their second dash-separated part, so "x-101,y-102"
			// becomes "101,102"; other codes return the input unchanged.
			if("zcls".equals(lotteryCode)){
				String[] ids = matchIds.split(",");
				String upQueryIds = "";
				for(int i=0;i<ids.length;i++){
					upQueryIds += ids[i].split("-")[1];
					if(i!=(ids.length-1)){
						upQueryIds +=",";
					}
				}
				return upQueryIds;
			 }
		}
		return matchIds;
	}
	/**管理筛选*/
	private void filterByEvents(List<JCCurrentScoreDataBean> currentScoreDataBeans) {
		List<JCCurrentScoreDataBean> filteredScores =  new ArrayList<JCCurrentScoreDataBean>();
		String matchIds= shellRw.getString("addInfo", "event"+lotteryCode, "");
		matchIds=resolveMatchIds(matchIds);
		String[] collectedEvents = matchIds.split(",");
		// A match is added once per equal id, so a duplicated stored id adds it twice.
		for(int i=0;i<currentScoreDataBeans.size();i++){
			for(int j=0;j<collectedEvents.length;j++){
				if(currentScoreDataBeans.get(i).getEvent().equals(collectedEvents[j])){
					filteredScores.add(currentScoreDataBeans.get(i));
				}
			}
		}
		// Replaces the current adapter's list in place; an empty result switches the followed page
		// to its empty state.
		adapters[currentPage].getList().clear();
		adapters[currentPage].getList().addAll(filteredScores);
		if(adapters[currentPage].getList().size()==0){
			showNoGuanZhuEmpty();
		}
	}

	/**无关注赛事*/
	private void showNoGuanZhuEmpty() {
		guanZhuEventNumbers.setVisibility(View.GONE);
		listViews[2].setVisibility(View.GONE);
		noDataLayouts[2].setVisibility(View.VISIBLE);
		//防止数据残存
		if(adapters[2]!=null&&adapters[2].getList()!=null){
			adapters[2].getList().clear();
			adapters[2].notifyDataSetChanged();
		}
	}
	
	/**赛事下拉筛选**/
	private void handleLeagueResult(ReturnBean returnBean) {
		// Same league reset as in handleDateResult, used for types 1 and 2, whose list replies
		// carry the leagues.
		leagues = returnBean.getLeagues();
		eventSelector.setLeagues(leagues);
		selectedEventIndex = 0;
		leagueFilter.clear();
		eventSelector.setSelectedEventIndex(selectedEventIndex);
		eventSelector.setEventFilterList(leagueFilter);
	}
	
	/**处理期次下拉数据*/
	private void handleBatchCodeSelect(ReturnBean returnBean) {
		String batchCodeSelect =returnBean.getBatchCodeSelect();//获取期次并赋值给下拉框
		// An empty period string leaves the selectors and the followed list untouched.
		if(!TextUtils.isEmpty(batchCodeSelect)){
			if(isFirstLoad){
				selectedIndex =Integer.valueOf(returnBean.getDefaultIndex())-1;
			}
			batchCodesByType[typeIndex] = batchCodeSelect.split(";");//日期
			// selectedIndex must be within the new array; otherwise this throws and the rest is
			// skipped.
			selectedDate = batchCodesByType[typeIndex][selectedIndex];
			initTimeSelector();
			//筛选本地关注赛事
			filterSavedEvents(batchCodeSelect);
		}
	}
	
	/**更新页面数据*/
	private void updatePageData(List<JCCurrentScoreDataBean> currentScores) {
		List<JCCurrentScoreDataBean> currentScoreList = scoreDataByPage.get(currentPage);
		// Clears and refills the page's own list object, so the map keeps the same list per page.
		currentScoreList.clear();
		currentScoreList.addAll(currentScores);
		// An empty reply only shows the empty state. refreshAdapter is skipped, since its
		// needsLoading check would start another request at once.
		if(currentScoreList.size()==0){
			updateEmptyState(currentScoreList);
			return;
		}
		// false turns off league filtering, so every parsed match is shown.
		refreshAdapter(false);
	}
	/**结束刷新*/
	private void finishRefresh(){
		refreshViews[currentPage].onHeaderRefreshComplete();
		// Stamps the pull header with the current local time text.
		refreshViews[currentPage].setLastUpdated(new Date().toLocaleString());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backFinishBtn:
			if(isTurnInApp){
				PublicMethod.startMainActivity(this);
			}
			finish();
			break;
		default:
			break;
		}
	}

	
	@Override
	public void errorCode_SUCCESS(BaseBean result, String requestCode) {
		try {
			// Dismisses the dialog and ends the pull refresh first, then routes by request code.
			// Codes with playType appended only match if playType is unchanged since the request.
			publicMethod.dismissDialog(progressDialog);
			finishRefresh();
			if(!TextUtils.isEmpty(requestCode)){
				if(requestCode.equals(scoresListKey+playType)){
					handleRefreshResult(result);
				}else if(zcBatchCodeRequest.equals(requestCode)){
					handleBatchCodeResult(result);
				}else if((zcListRequest+playType).equals(requestCode)){
					// Type 1 and 2 list replies carry both the matches and the league options.
					handleRefreshResult(result);
					handleLeagueResult((ReturnBean)result);
				}else if(guanZhuRequest.equals(requestCode)){
					handleRefreshResult(result);
					// After a followed reply, the count badge is refreshed from the stored ids.
					onScoresLoaded(shellRw.getString("addInfo", "event"+lotteryCode, ""),null);
				}else if((bdListRequest+playType).equals(requestCode)){
					handleRefreshResult(result);
					handleLeagueResult((ReturnBean)result);
				}else if((AnalysisConstants.ZCLS_TYPE+playType).equals(requestCode)){
					handleRefreshResult(result);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**期次赋值*/
	private void handleBatchCodeResult(BaseBean result) {
		// "0000" means success: the period list is stored, selectors are updated and the list for
		// the selected period is requested. Any other code shows the server message.
		if("0000".equals(((ReturnBean) result).getErrorCode())){
			batchCodesByType[typeIndex] = ((ReturnBean) result).getBatchCode().split(";");
			handleSelectorData((ReturnBean) result);
			requestZcScores();//再调用 期刷新请求
		}else{
			ToastUtils.show(this,((ReturnBean) result).getMessage());
		}
	}
	
	private void handleSelectorData(ReturnBean returnBean) {
		// The followed page ignores selector data, so its replies never change dates or leagues.
		if(currentPage==2){//我的关注不需要赛事筛选
			
		}else{
			if(typeIndex==0||typeIndex==3){//竞彩
				handleDateResult(returnBean);
				
			}else if(typeIndex==1||typeIndex==2){//胜负彩
				handleBatchCodeSelect(returnBean);
			}	
		}
	}
	
	
	/*处理刷新 之后的数据*/
	private void handleRefreshResult(BaseBean result) {
		String erroCode = ((ReturnBean)result).getErrorCode();
		// "0000" shows the list and applies selector data before parsing the scores. "1001"
		// applies selector data but shows the empty state and clears the old adapter. Other codes
		// change nothing.
		if("0000".equals(erroCode)){
			listViews[currentPage].setVisibility(View.VISIBLE);
			noDataLayouts[currentPage].setVisibility(View.GONE);
			handleSelectorData((ReturnBean)result);
			handleScoreData((ReturnBean)result);
		}else if("1001".equals(erroCode)){
			handleSelectorData((ReturnBean)result);
			listViews[currentPage].setVisibility(View.GONE);
			noDataLayouts[currentPage].setVisibility(View.VISIBLE);
			//防止数据残存
			if(adapters[currentPage]!=null&&adapters[currentPage].getList()!=null){
				adapters[currentPage].getList().clear();
				adapters[currentPage].notifyDataSetChanged();
			}
		}
	} 

	/** 倒计时 处理*/
	private Handler countDownHandler = new CountDownHandler(this);
	
	 
	@Override
	public void errorCode_SUCCESS(List<BaseBean> result, String requestCode) {

	}

	@Override
	public void errorCode_ERROR(String requestCode) {

	}

	@Override
	public Context getContext() {
		return this;
	}
	
	// 倒计时刷新比分
	@Override
	public void onUpdateDownCountTime(long downCountTime, String currentKey){
		// Ticks from other countdowns are ignored; a matching tick posts an empty message to
		// countDownHandler.
		if(!TextUtils.isEmpty(currentKey) && countDownKey.equals(currentKey)){
			countDownHandler.obtainMessage().sendToTarget();
		}
	}
	
	//比分列表
	@Override
	public void onAccountResult(ReturnBean result, String requestCode) {
		if(!TextUtils.isEmpty(requestCode)){
			// Only list request codes built with the current playType are forwarded;
			// messageHandler was created with this activity as its callback.
			if((scoresListKey+playType).equals(requestCode)||(AnalysisConstants.ZCLS_TYPE+playType).equals(requestCode)
					||(zcListRequest+playType).equals(requestCode)||(bdListRequest+playType).equals(requestCode)){
				messageHandler.handleResult(result, requestCode, "single");
			}
		}
	}

	
	@Override
	public void onGiftResult(ReturnBean result, String requestCode) {
		
	}

	@Override
	public void errorCallBack(String service, String code,String message,String tag) {
		// The shared error handler gets this activity's dialog, callback and context before each
		// error. An empty string is passed in place of the message.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setErrorCallback(this);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.handleError(service, code,"",tag);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown and unregisters from both services, so no tick or reply reaches the
		// finished activity.
		countDownService.stopCountDown(countDownKey);
		countDownService.removeListener(this);
		currenrScoreService.cancelRequests();
		currenrScoreService.removeListener(this);
		qmcActivityManager.removeActivity(this);
	}

	@Override
	public void onListResult(ReturnBean result, String requestCode) {
		
	}
	
	
	@Override
	public void onSubmitResult(ReturnBean result, String requestCode) {
		
	}

	@Override
	public void onOrderResult(ReturnBean result, String requestCode) {
	}

	@Override
	public void onPaymentResult(ReturnBean result, String requestCode) {
		// The period-list reply arrives through this callback and is forwarded only for its own
		// request code.
		if(zcBatchCodeRequest.equals(requestCode)){
			messageHandler.handleResult(result, requestCode, "single");
		}
	}

	@Override
	public void onDetailResult(ReturnBean result, String requestCode) {
		// Followed-match details arrive here and are forwarded only for the followed request code.
		if(guanZhuRequest.equals(requestCode)){
			messageHandler.handleResult(result, requestCode, "single");
		}
	}

	@Override
	public void onUpdateResult(ReturnBean result, String requestCode) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with MobclickAgent.onPause to bound the analytics session for this screen.
		MobclickAgent.onResume(this);
	}
   
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
