/*
 * Shows one basketball match: a header with team names, logos, ranks and score, plus three sliding
 * pages for text commentary, per-quarter scores and technical statistics. onCreate reads the match
 * from the intent, builds the pages, registers with the countdown and score services and sends the
 * first requests. Every request carries a tag string; the service callbacks pass matching results
 * to requestPresenter, and errorCode_SUCCESS dispatches results by the same tags. Commentary is
 * merged through the local database: each response inserts additions, deletes removals, re-reads
 * the whole table and regroups it by quarter. The ts from each commentary response goes out with
 * the next update request.
 */
package com.lannonia.activity.lottery.live;

import adapter.BasketBallSkillAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.adapter.LiveListAdapter;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.SlidingView;
import com.lannonia.contansts.AppConstants;
import com.lannonia.controller.service.CommonService;
import com.lannonia.controller.service.CurrentScoreService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.score.BasketBallScoreDetailBean;
import com.lannonia.model.score.BasketBallSkillBean;
import com.lannonia.model.score.JCCurrentScoreDataBean;
import com.lannonia.model.score.NBALiveBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.squareup.picasso.Picasso;

import constants.AnalysisConstants;
import com.lannonia.data.db.DbHelper;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.activity.handler.QmcErrorHandler;
import listener.AnalysisContextCallback;
import listener.BatchCodeListener;
import listener.CountDownListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;
import toast.ToastUtils;

public class NBABasketBallDirectBroadCast extends QmcBaseActivity implements
		View.OnClickListener, ErrorCallback, BatchCodeListener, CountDownListener,
		AnalysisContextCallback {
	private TextView guestTeamNameLive;// 客队球队名称
	private TextView guestFirstQuarterLive;// 客队第一节得分
	private TextView guestSecondQuarterLive;// 客队第二节得分
	private TextView guestThirdQuarterLive;// 客队第三节得分
	private TextView guestFourthQuarterLive;// 客队第四节得分
	private TextView guestOvertimeLive;// 客队加时得分
	private TextView guestTotalScoreLive;// 客队总得分
	private TextView homeTeamNameLive;// 主队球队名称
	private TextView homeFirstQuarterLive;// 主队第一节得分
	private TextView homeSecondQuarterLive;// 主队第二节得分
	private TextView homeThirdQuarterLive;// 主队第三节得分
	private TextView homeJiaShiLive;// 主队加时得分
	private TextView homeFourthQuarterLive;// 主队第四节得分
	private TextView homeTotalScoreLive;// 主队总得分
	private ExpandableListView basketBallSkillList, textBroadcastList;
	/**
	 * Match id copied from scoreData in showHeader; every request sends it, so showHeader must run
	 * before any request.
	 */
	private String event;
	/**
	 * Parcel from the launching intent; the statistics adapter later takes its team names from
	 * here, not from the response.
	 */
	private JCCurrentScoreDataBean scoreData;
	/********** xml控件start **********/
	@InjectView(R.id.noHomeTeamIcon)
	protected TextView noHomeTeamIcon;// 无主队队徽logo
	@InjectView(R.id.noGuestTeamIcon)
	protected TextView noGuestTeamIcon;// 无客队队徽logo

	/********** xml控件end **********/
	@Inject
	private CurrentScoreService currenrScoreService;

	/** 请求开始到请求返回时圈加载圈显示 */
	protected ProgressDialog progressDialog;
	@InjectView(R.id.buyMainLayout)
	public LinearLayout buyMainLayout;
	@InjectView(R.id.backFinishBtn)
	private Button backFinishBtn;
	/**
	 * 修改titlebar的控件
	 */
	@InjectView(R.id.container_all_kind)
	private RelativeLayout containerAllKind;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectBtn;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.homeTeamIcon)
	private ImageView homeTeamIcon;
	@InjectView(R.id.guestTeamIcon)
	private ImageView guestTeamIcon;
	// Roboguice form injection
	@InjectView(R.id.homeTeamName)
	private TextView homeTeamName;
	@Inject
	Context mContext;
	@InjectView(R.id.guestTeamName)
	private TextView guestTeamName;
	@InjectView(R.id.gameScore)
	// 比分
	private TextView gameScore;
	@InjectView(R.id.gameTime)
	// 赛事时间
	private TextView gameTime;
	@Inject
	private PublicMethod publicMethod;

	@InjectView(R.id.homeTeamRanking)
	// 主队排名
	private TextView homeTeamRanking;
	@Inject
	private QmcActivityManager qmcActivityManager;

	@Inject
	protected QmcErrorHandler qmcErrorHandler;
	@InjectView(R.id.guestTeamRanking)
	// 客队排名
	private TextView guestTeamRanking;
	/**
	 * Created by handleLiveResult and reused by update responses; loadScores sends update requests
	 * only once firstLoad is false, which is after handleLiveResult has run.
	 */
	private LiveListAdapter liveListAdapter;
	SlidingView slidingView = new SlidingView(this);
	/**** SlidingView 相关配置 ***/
	@SuppressWarnings("unused")
	private int[] titleDrawables = new int[] {
			R.drawable.sliding_title_left, R.drawable.sliding_title_midle,
			R.drawable.sliding_title_right };
	/**
	 * Titles in the same order initPages fills pageViews: text, score detail, statistics. Its
	 * length also sets the cursor width.
	 */
	private String[] titles = new String[] { "文字直播", "比分直播", "技术统计" };
	private List<View> pageViews = new ArrayList<View>();
	/**
	 * Per-period buckets that sortByQuarter refills on each commentary response. liveGroups holds
	 * these same list objects, not copies.
	 */
	private List<NBALiveBean> quarter1Lives = new ArrayList<NBALiveBean>();// 第一节文字直播
	private List<NBALiveBean> quarter2Lives = new ArrayList<NBALiveBean>();// 第二节文字直播
	private List<NBALiveBean> quarter3Lives = new ArrayList<NBALiveBean>();// 第三节文字直播
	private List<NBALiveBean> quarter4Lives = new ArrayList<NBALiveBean>();// 第四节文字直播
	private List<NBALiveBean> overtimeLives = new ArrayList<NBALiveBean>();// 加时文字直播

	/**
	 * Full commentary as last read back from the database by saveLiveChanges.
	 */
	private List<NBALiveBean> liveList = new ArrayList<NBALiveBean>();// 文字直播
	/**
	 * Non-empty buckets ordered from the latest period to quarter 1; this is the list handed to
	 * the adapter.
	 */
	private List<List<NBALiveBean>> liveGroups = new ArrayList<List<NBALiveBean>>();

	private LayoutInflater inflater = null;
	CommonService countdownService = new CommonService();
	protected PersonalInfoHandler requestPresenter = new PersonalInfoHandler(this);
	private String footBallBroadCastTag = "FootBallDirectBroadCast";

	/**
	 * Replaced by each commentary response and sent with the next update request; it stays empty
	 * until the first response.
	 */
	private String ts = "";
	private String sessionId = "";
	/** 是否刷新liveList */
	private boolean needRefresh = false;
	/**
	 * Stays true until the first full commentary response; until then, each refresh asks for the
	 * full list again instead of an update.
	 */
	private boolean firstLoad = true;

	/**
	 * Request tags compared by the service callbacks and errorCode_SUCCESS to route responses;
	 * this one also serves as the countdown tag.
	 */
	String basketBallDirectRequest = "BasketBallDirectBroadCast";
	private String technicCountRequest = "BasketBallTechnicCountRequest";
	private String lineupRequest = "BasketBallLinueupRequest";
	private String liveRequest = "nbaLiveRequest";// 文字直播
	private String liveUpdateRequest = "nbaUpdateLiveRequest";// 文字直播更新
	@Inject
	private DbHelper dbHelper;
	/**
	 * Receives the empty message posted on each countdown tick for the detail tag.
	 */
	private Handler updateHandler = new ActivityHolder(this);
	String liveTabTags[] = new String[] { "Future_Lrnow", "Ta_Ljstj", "The_Lguess" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.foot_ball_direct_broadcast_main_layout);
		try {
			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The order matters: loadIntentData sets event before initRequests sends it, and
			// initPages must create the page views before any response fills them.
			loadIntentData();
			initViews();
			initPages();
			initRequests();
			qmcActivityManager.addActivity(this);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initRequests() {
		// Listeners are registered before loadScores sends anything, so no early response goes
		// unheard.
		countdownService.addListener(this);
		currenrScoreService.addListener(this);
		currenrScoreService.attach(this);
		countdownService.setStopped(false);// 开始倒计时之前先清除队列中的时间
		loadScores(true);
	}


	/**
	 * 初始化加载数据
	 */
	private void loadIntentData() {
		// A missing extra gives null; showHeader then throws before setting any view, and
		// onCreate's catch prints the exception.
		scoreData = (JCCurrentScoreDataBean) getIntent()
				.getParcelableExtra("JCCurrentScoreDataBean");
		showHeader(scoreData);
	}

	private void showHeader(JCCurrentScoreDataBean currentScore) {
		event = currentScore.getEvent();
		// The home-named views receive the guest team and the guest-named views the home team;
		// showTeamLogos crosses logos and ranks in the same way.
		homeTeamName.setText(currentScore.getGuestTeam());
		guestTeamName.setText(currentScore.getHomeTeam());
		topCenterTitle.setText(currentScore.getLeagueName());
		// The countdown starts unless the state equals STATE_CF or STATE_CJ; in those states no
		// periodic tick is scheduled.
		if (!AppConstants.STATE_CF.equals(currentScore.getState())
				&& !AppConstants.STATE_CJ.equals(currentScore.getState())) {
			countdownService
					.startCountDown(10L, basketBallDirectRequest);
		}
	}

	/**
	 * With isFirst false, the full commentary is requested while firstLoad is still true, an
	 * update is requested only when needRefresh is set, and otherwise only detail and statistics
	 * are reloaded. For example, after the first commentary response firstLoad is false and
	 * needRefresh is true, so the next call sends one update and clears the flag. A call before
	 * that update returns sends no commentary request.
	 */
	void loadScores(boolean isFirst) {
		if (!PublicMethod.isNetworkAvailable(mContext)) {
			ToastUtils.show(this, "网络已断开，请检查网络设置");
		} else {
			// Up to three requests share one dialog; it is replaced on each call and dismissed by
			// the first success that arrives.
			progressDialog = publicMethod.showProgressDialog(mContext);
			if (isFirst) {
				requestBasketBallDetail();
				requestTechnicCount();
				currenrScoreService.requestLookup(event, liveRequest);
			} else {
				requestBasketBallDetail();
				requestTechnicCount();
				if (firstLoad) {
					currenrScoreService.requestLookup(event, liveRequest);
				} else if (needRefresh) {
					requestLiveUpdate();
					needRefresh = false;
				}
			}
		}
	}

	/**
	 * 更新直播请求
	 */
	private void requestLiveUpdate() {
		// Sends the ts from the last commentary response together with the match id.
		currenrScoreService.requestOrder(event, ts,
				liveUpdateRequest);
	}

	/**
	 * 篮球详情请求
	 */
	private void requestBasketBallDetail() {
		currenrScoreService.requestGift(
				AnalysisConstants.ANALYSIS_KEY_N, event,
				sessionId, basketBallDirectRequest);
	}

	/**
	 * 技术统计访问请求
	 */
	private void requestTechnicCount() {
		currenrScoreService.requestSubmit(
				AnalysisConstants.ANALYSIS_KEY_N, event, sessionId, technicCountRequest);
	}


	/**
	 * 初始化标题栏..
	 */
	private void initViews() {
		backFinishBtn.setOnClickListener(this);
		containerAllKind.setVisibility(View.GONE);
		topSelectBtn.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		dbHelper.clearLives();
	}

	/**** 初始化页面 **/
	private void initPages() {
		createTextPage();
		createDetailPage();
		createSkillPage();
		initSlidingView();
	}

	private void initSlidingView() {
		// Must run after the three create-page methods have filled pageViews.
		slidingView.setup(titles, pageViews, buyMainLayout, 17, getResources().getColor(R.color.sliding_title_color));
		setSlidingListener();
		slidingView.setTitleHeight(40.0F);

		// The cursor takes one title's share of the screen width, using integer division: 1080
		// pixels and 3 titles give 360.
		slidingView.setCursor(publicMethod.getScreenWidth() / titles.length, 0, R.drawable.comm_corsor);
		slidingView.setTitleBackground(R.drawable.slidingview_title_bg);
	}

	/** 篮球部分文字直播主页面 */
	private void createTextPage() {
		View textLiveView = inflater.inflate(R.layout.basketball_text_broadcast_query,null);
		textBroadcastList = (ExpandableListView) textLiveView
				.findViewById(R.id.text_broadcast_group_list);
		pageViews.add(textLiveView);
	}

	/***** 篮球部分比分直播主页面 ***/
	private void createDetailPage() {
		View scoreDetailView = inflater.inflate(
				R.layout.basket_ball_broadcast_layout, null);
		guestTeamNameLive = (TextView) scoreDetailView
				.findViewById(R.id.guestTeamNameLive);// 客队球队名称
		guestFirstQuarterLive = (TextView) scoreDetailView
				.findViewById(R.id.guestFirstQuarterLive);// 客队第一节得分
		guestSecondQuarterLive = (TextView) scoreDetailView
				.findViewById(R.id.guestSecondQuarterLive);// 客队第二节得分
		guestThirdQuarterLive = (TextView) scoreDetailView
				.findViewById(R.id.guestThirdQuarterLive);// 客队第三节得分
		guestFourthQuarterLive = (TextView) scoreDetailView
				.findViewById(R.id.guestFourQuarterLive);// 客队第四节得分
		guestOvertimeLive = (TextView) scoreDetailView
				.findViewById(R.id.guestJiaShiLive);// 客队加时得分
		guestTotalScoreLive = (TextView) scoreDetailView
				.findViewById(R.id.guestTotalScoreLive);// 客队总得分
		homeTeamNameLive = (TextView) scoreDetailView
				.findViewById(R.id.homeTeamNameLive);// 主队球队名称
		homeFirstQuarterLive = (TextView) scoreDetailView
				.findViewById(R.id.homeFirstQuarterLive);// 主队第一节得分
		homeSecondQuarterLive = (TextView) scoreDetailView
				.findViewById(R.id.homeSecondQuarterLive);// 主队第二节得分
		homeThirdQuarterLive = (TextView) scoreDetailView
				.findViewById(R.id.homeThirdQuarterLive);// 主队第三节得分
		homeFourthQuarterLive = (TextView) scoreDetailView
				.findViewById(R.id.homeFourQuarterLive);// 主队第四节得分
		homeJiaShiLive = (TextView) scoreDetailView
				.findViewById(R.id.homeJiaShiLive);// 主队加时得分
		homeTotalScoreLive = (TextView) scoreDetailView
				.findViewById(R.id.homeTotalScoreLive);// 主队总得分
		pageViews.add(scoreDetailView);
	}

	// 篮球技术统计
	private void createSkillPage() {
		View basketBallSkillView = inflater.inflate(
				R.layout.basket_ball_skill_layout,null);
		basketBallSkillList = (ExpandableListView) basketBallSkillView
				.findViewById(R.id.basketBallSkillGroupList);
		pageViews.add(basketBallSkillView);
	}

	/**
	 * 设置页面切换的监听
	 */
	private void setSlidingListener() {
		slidingView.setOnPageChangeListener(new SlidingPageChangeListener(this));
	}

	/**
	 * 比分直播
	 * 
	 * @param result
	 */
	private void showScoreDetail(BasketBallScoreDetailBean result) {
		showTeamLogos(result);
		showScore(result);
	}

	/** 显示客队、主队的队标 */
	private void showTeamLogos(BasketBallScoreDetailBean result) {
		// The guest logo URL goes into homeTeamIcon and the home URL into guestTeamIcon, matching
		// the crossed names set in showHeader. An empty URL shows the text placeholder instead of
		// the image.
		String guestTeamLogoUrl = result.getGuestLogo();
		String homeTeamLogoUrl = result.getHomeLogo();
		if (!TextUtils.isEmpty(guestTeamLogoUrl)) {
			Picasso.with(NBABasketBallDirectBroadCast.this)
					.load(guestTeamLogoUrl).into(homeTeamIcon);
			noHomeTeamIcon.setVisibility(View.GONE);
			homeTeamIcon.setVisibility(View.VISIBLE);
		} else {
			noHomeTeamIcon.setVisibility(View.VISIBLE);
			homeTeamIcon.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(homeTeamLogoUrl)) {
			Picasso.with(NBABasketBallDirectBroadCast.this)
					.load(homeTeamLogoUrl).into(guestTeamIcon);
			guestTeamIcon.setVisibility(View.VISIBLE);
			noGuestTeamIcon.setVisibility(View.GONE);
		} else {
			noGuestTeamIcon.setVisibility(View.VISIBLE);
			guestTeamIcon.setVisibility(View.GONE);
		}
		// 排名显示
		if (TextUtils.isEmpty(result.getHomeRanking())
				&& TextUtils.isEmpty(result.getGuestRanking())) {
			homeTeamRanking.setVisibility(View.GONE);
			guestTeamRanking.setVisibility(View.GONE);
		} else {
			homeTeamRanking.setVisibility(TextUtils.isEmpty(result.getGuestRanking()) ? View.GONE : View.VISIBLE);
			guestTeamRanking.setVisibility(TextUtils.isEmpty(result.getHomeRanking()) ? View.GONE : View.VISIBLE);
			// 把主客队的排名交换显示
			homeTeamRanking.setText("排名：" + result.getGuestRanking());
			guestTeamRanking.setText("排名：" + result.getHomeRanking());
		}
	}

	private void showScore(BasketBallScoreDetailBean result) {
		// Empty scores become "-", so a match with no scores reads "-:-"; the guest score always
		// comes first.
		String guestScore = TextUtils.isEmpty(result.getGuestScore()) ? "-"
				: result.getGuestScore();
		String homeScore = TextUtils.isEmpty(result.getHomeScore()) ? "-"
				: result.getHomeScore();
		gameScore.setText(guestScore + ":" + homeScore);
	}

	/**
	 * 显示详情的按节比分信息
	 * 
	 * @param detailBean
	 */
	private void showQuarterScores(BasketBallScoreDetailBean detailBean) {
		// 客队
		setTextOrDash(guestTeamNameLive, detailBean.getGuestTeam());
		setTextOrDash(guestFirstQuarterLive, detailBean.getGuestScore1());
		setTextOrDash(guestSecondQuarterLive, detailBean.getGuestScore2());
		setTextOrDash(guestThirdQuarterLive, detailBean.getGuestScore3());
		setTextOrDash(guestFourthQuarterLive, detailBean.getGuestScore4());
		setTextOrDash(guestOvertimeLive, detailBean.getGuestOtScore());
		setTextOrDash(guestTotalScoreLive, detailBean.getGuestScore());
		// 主队
		setTextOrDash(homeTeamNameLive, detailBean.getHomeTeam());
		setTextOrDash(homeFirstQuarterLive, detailBean.getHomeScore1());
		setTextOrDash(homeSecondQuarterLive, detailBean.getHomeScore2());
		setTextOrDash(homeThirdQuarterLive, detailBean.getHomeScore3());
		setTextOrDash(homeFourthQuarterLive, detailBean.getHomeScore4());
		setTextOrDash(homeJiaShiLive, detailBean.getHomeOtScore());
		setTextOrDash(homeTotalScoreLive, detailBean.getHomeScore());
	}

	/**
	 * Null or empty text becomes "--", for example an overtime score that the response leaves
	 * empty.
	 */
	private void setTextOrDash(TextView textView, String message) {
		if (TextUtils.isEmpty(message)) {
			textView.setText("--");
		} else {
			textView.setText(message);
		}
	}

	/**
	 * 详情展示
	 * 
	 * @param returnBean
	 */
	private void handleDetailResult(ReturnBean returnBean) {
		BasketBallScoreDetailBean detailBean = JsonUtils.parseObject(
				returnBean.getResult(), BasketBallScoreDetailBean.class);
		showScoreDetail(detailBean);
		showQuarterScores(detailBean);
		// Any remaining time goes on a new line with a trailing apostrophe: a stateMemo "Q3" and
		// remainTime "5:20" give "Q3\n5:20'". An empty remainTime leaves only stateMemo.
		String timeExtra = TextUtils.isEmpty(detailBean.getRemainTime()) ? ""
				: "\n" + detailBean.getRemainTime() + "'";
		gameTime.setText(detailBean.getStateMemo() + timeExtra);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 篮球技术展示
	 * 
	 * @param returnBean
	 */
	private void handleSkillResult(ReturnBean returnBean) {
		BasketBallSkillBean skillBean = JsonUtils.parseObject(
				returnBean.getResult(), BasketBallSkillBean.class);
		// Home and guest names come from the intent's scoreData; only the first statistics group
		// is expanded.
		BasketBallSkillAdapter basketBallSkillAdapter = new BasketBallSkillAdapter(
				mContext, skillBean, scoreData.getHomeTeam(),
				scoreData.getGuestTeam());
		basketBallSkillList.setAdapter(basketBallSkillAdapter);
		basketBallSkillList.expandGroup(0);
	}

	@Override
	public void errorCode_SUCCESS(BaseBean result, String requestTag) {
		try {
			// Any success dismisses the shared dialog before dispatch; unknown tags are ignored,
			// and exceptions from the handlers are printed and swallowed.
			publicMethod.dismissDialog(progressDialog);
			if (basketBallDirectRequest.equals(requestTag)) {
				handleDetailResult((ReturnBean) result);
			} else if (technicCountRequest.equals(requestTag)) {
				handleSkillResult((ReturnBean) result);
			} else if (liveRequest.equals(requestTag)) {
				handleLiveResult((ReturnBean) result);
			} else if (liveUpdateRequest.equals(requestTag)) {
				handleLiveUpdateResult((ReturnBean) result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same database merge as handleLiveResult but reuses the existing adapter and
	 * refreshes it instead of building a new one.
	 */
	private void handleLiveUpdateResult(ReturnBean returnBean) {
		// Cleared first because sortByQuarter only appends to liveGroups.
		liveGroups.clear();
		ts = returnBean.getTs();
		List<NBALiveBean> addLiveList = JsonUtils.parseArray(
				returnBean.getResultAdd(), NBALiveBean.class);
		List<NBALiveBean> removeLiveList = JsonUtils.parseArray(
				returnBean.getResultRemove(), NBALiveBean.class);
		saveLiveChanges(addLiveList, removeLiveList);
		sortByQuarter(liveList);
		liveListAdapter.setLiveGroups(liveGroups);
		liveListAdapter.refresh();
		// Re-arms loadScores so that its next call sends an update.
		needRefresh = true;
	}

	/**
	 * Handles the first full commentary response: builds the adapter, attaches it, expands the
	 * latest period and clears firstLoad so later refreshes send updates.
	 */
	private void handleLiveResult(ReturnBean returnBean) {
		ts = returnBean.getTs();
		List<NBALiveBean> addLiveList = JsonUtils.parseArray(
				returnBean.getResultAdd(), NBALiveBean.class);
		List<NBALiveBean> removeLiveList = JsonUtils.parseArray(
				returnBean.getResultRemove(), NBALiveBean.class);
		Long start1 = new Date().getTime();
		liveGroups.clear();
		saveLiveChanges(addLiveList, removeLiveList);
		Long start2 = new Date().getTime();
		sortByQuarter(liveList);
		Long start3 = new Date().getTime();
		liveListAdapter = new LiveListAdapter(this);
		liveListAdapter.setLiveGroups(liveGroups);
		textBroadcastList.setAdapter(liveListAdapter);
		// Group 0 is the latest non-empty period, because sortByQuarter adds overtime first and
		// quarter 1 last.
		textBroadcastList.expandGroup(0);
		Long start4 = new Date().getTime();
		needRefresh = true;
		firstLoad = false;
	}

	/**
	 * Sorts entries by their quarter string: "1" to "4" go to their own bucket, "5" to "8" all go
	 * to overtime, and other values are dropped. Each entry is inserted at index 0, so every
	 * bucket reverses the database order. For example, quarters 1, 1, 2 give groups [quarter 2
	 * (one entry), quarter 1 (two entries, reversed)].
	 */
	private void sortByQuarter(List<NBALiveBean> liveList) {
		quarter1Lives.clear();
		quarter2Lives.clear();
		quarter3Lives.clear();
		quarter4Lives.clear();
		overtimeLives.clear();
		for (int i = 0; i < liveList.size(); i++) {
			if (liveList.get(i).getQuarter().equals("4")) {// 第四节
				quarter4Lives.add(0, liveList.get(i));
			} else if (liveList.get(i).getQuarter().equals("3")) {
				quarter3Lives.add(0, liveList.get(i));
			} else if (liveList.get(i).getQuarter().equals("2")) {
				quarter2Lives.add(0, liveList.get(i));
			} else if (liveList.get(i).getQuarter().equals("1")) {
				quarter1Lives.add(0, liveList.get(i));
			} else if ((liveList.get(i).getQuarter().equals("5"))
					|| (liveList.get(i).getQuarter().equals("6"))
					|| (liveList.get(i).getQuarter().equals("7"))
					|| (liveList.get(i).getQuarter().equals("8"))) {// 第五节 为 加时
																	// 第六节为
																	// 二加时 以此类推
				overtimeLives.add(0, liveList.get(i));
			}
		}
		if (overtimeLives.size() != 0) {
			liveGroups.add(overtimeLives);
		}
		if (quarter4Lives.size() != 0) {
			liveGroups.add(quarter4Lives);
		}
		if (quarter3Lives.size() != 0) {
			liveGroups.add(quarter3Lives);
		}
		if (quarter2Lives.size() != 0) {
			liveGroups.add(quarter2Lives);
		}
		if (quarter1Lives.size() != 0) {
			liveGroups.add(quarter1Lives);
		}
	}

	/**
	 * Inserts come before deletes, then the whole table is read back, so liveList holds every
	 * change received since initViews cleared the table. A null or empty list skips its database
	 * step.
	 */
	private void saveLiveChanges(List<NBALiveBean> addLiveList,
			List<NBALiveBean> removeLiveList) {
		liveList.clear();
		if ((addLiveList != null) && (addLiveList.size() != 0)) {
			dbHelper.insertLives(addLiveList);
		}
		if ((removeLiveList != null) && (removeLiveList.size() != 0)) {
			dbHelper.deleteLives(removeLiveList);
		}
		liveList = dbHelper.queryLives();
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> result, String requestTag) {

	}

	@Override
	public void errorCode_ERROR(String requestTag) {

	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onUpdateDownCountTime(long countTime, String tag) {
		// Only ticks carrying the detail tag post to updateHandler; countTime is not used.
		if (!TextUtils.isEmpty(tag)) {
			if (tag.equals(basketBallDirectRequest)) {
				Message message = updateHandler.obtainMessage();
				message.sendToTarget();
			}
		}

	}

	@Override
	public void onAccountResult(ReturnBean result, String tag) {
	}

	@Override
	public void onGiftResult(ReturnBean result, String tag) {
		// Each service callback accepts only the tag its own request used and hands the result to
		// requestPresenter with "single": gift carries detail, submit statistics, detail full
		// commentary, and order updates.
		if (basketBallDirectRequest.equals(tag)) {
			requestPresenter.handleResult(result, tag, "single");
		}
	}

	@Override
	public void errorCallBack(String service, String code, String message,
			String tag) {
		// The current progress dialog and this activity are handed to the shared error handler
		// before it handles the error.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.handleError(service, code, message, tag);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown and drops both listeners so no tick or response reaches the
		// destroyed activity, then empties the commentary table.
		countdownService.stopCountDown(basketBallDirectRequest);
		countdownService.removeListener(this);
		currenrScoreService.cancelRequests();
		currenrScoreService.removeListener(this);
		qmcActivityManager.removeActivity(this);
		dbHelper.clearLives();

	}

	@Override
	public void onSubmitResult(ReturnBean result, String tag) {
		if (technicCountRequest.equals(tag)) {
			requestPresenter.handleResult(result, tag, "single");
		}

	}

	@Override
	public void onUpdateResult(ReturnBean result, String tag) {
		if (lineupRequest.equals(tag)) {
			requestPresenter.handleResult(result, tag, "single");
		}

	}

	@Override
	public void onDetailResult(ReturnBean result, String tag) {
		if (liveRequest.equals(tag)) {
			requestPresenter.handleResult(result, tag, "single");
		}

	}

	@Override
	public void onOrderResult(ReturnBean result, String tag) {
		if (liveUpdateRequest.equals(tag)) {
			requestPresenter.handleResult(result, tag, "single");
		}

	}

	@Override
	public void onListResult(ReturnBean result, String tag) {
	}

	@Override
	public void onPaymentResult(ReturnBean result, String tag) {
	}

}
