/*
 * Builds a four-tab football analysis screen (analysis, standings, odds and a web page) on top of
 * an inherited explain base activity, and fills each tab from server responses. onCreate inflates
 * the tab pages, binds their list views and tab hosts, and attaches helper listeners that are
 * given this activity. Incoming beans are passed to the inherited data handler, and successful
 * results reach handleResponse through errorCode_SUCCESS, keyed by a request code string.
 * handleResponse dispatches on that code, creates each adapter on first use and reuses it through
 * setData after that, and clears the inherited needs-loading flags for the tabs it fills.
 */
package com.lannonia.activity.lottery.jc.zq;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.lannonia.activity.lottery.jc.JcExplainBaseActivity;
import com.lannonia.adapter.OuZhiDetailAdapter;
import com.lannonia.adapter.OuZhiOddsAdapter;
import com.lannonia.adapter.ScoreRankAdapter;
import com.lannonia.adapter.SxPanOddsAdapter;
import com.lannonia.adapter.YaPanDetailAdapter;
import com.lannonia.adapter.YaPanOddsAdapter;
import com.lannonia.adapter.MatchAnalysisAdapter;
import com.lannonia.component.JcAnalysisProfitLossLayout;
import com.lannonia.model.BaseBean;
import com.lannonia.model.JCAnalysisBean;
import com.lannonia.model.JCAnalysisDataBean;
import com.lannonia.model.JCAnalysisItemBean;
import com.lannonia.model.JcOuYaBean;
import com.lannonia.model.OuYaDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.ClickStatUtil;
import com.squareup.picasso.Picasso;

import handler.ErrorCallback;
import listener.AnalysisContextCallback;
import listener.AnalysisDataListener2;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click, error and data listener, so the helper listener objects and the error
 * handler call back into this instance.
 */
public class ZqExplainActivity extends JcExplainBaseActivity
		implements View.OnClickListener, ErrorCallback, AnalysisDataListener2, AnalysisContextCallback {
	/**
	 * Content ids for the two odds sub tabs, paired by index with the titles in initOddsTabs, so
	 * this array needs at least as many entries as those titles.
	 */
	protected int[] oddsTabContentIds = { R.id.oddsDataLayout, R.id.kellyDataLayout };
	private TextView instanceOddsText;
	/**
	 * Header labels whose wording showDetailHeaders switches between odds and handicap text.
	 */
	private TextView initOddsText;
	/**
	 * showDetailHeaders keeps only one of these three header rows visible for a known detail type.
	 */
	private LinearLayout ouHeaderLayout, yaHeaderLayout, sxPanHeaderLayout;
	/**
	 * firstListView holds the summary list and secondListView the matching detail list for the
	 * current odds kind; each odds response sets a new adapter on both.
	 */
	ListView firstListView, secondListView;
	/**
	 * Set at construction and used in addScoreTab to load tab background drawables.
	 */
	private Context context = this;
	protected String[] tabTitles;
	private RadioGroup oddsTopGroup;
	/**
	 * Underlines for the two odds sub tabs; addOddsTab makes only the first one visible.
	 */
	TextView homeBelowLine, guestBelowLine;
	OuZhiOddsAdapter ouZhiOddsAdapter;
	YaPanOddsAdapter yaPanOddsAdapter;
	SxPanOddsAdapter sxPanOddsAdapter;
	OuZhiDetailAdapter ouZhiDetailAdapter;
	/**
	 * Shared by the yaPan and sxPan branches of handleResponse, which both fill the detail list
	 * with a YaPanDetailAdapter.
	 */
	YaPanDetailAdapter detailAdapter;
	private MatchAnalysisAdapter scheduleAdapter;
	private ListView allScoreListView;
	private ListView homeScoreListView;
	private ListView guestScoreListView;
	private ScoreRankAdapter allScoreAdapter;
	private ScoreRankAdapter homeScoreAdapter;
	private ScoreRankAdapter guestScoreAdapter;
	/**
	 * Title rows of the three score tabs. Each is shown when its data arrives, and all three are
	 * hidden together on any score error.
	 */
	private LinearLayout titleLayout1, titleLayout2, titleLayout3;
	private RelativeLayout noBetDataLayout;
	/**
	 * Replaced by the result of each odds response, whatever the odds kind.
	 */
	ArrayList<OuYaDataBean> ouYaDataList;
	private JcAnalysisProfitLossLayout profitLossLayout;

	/**
	 * The base onCreate must run first because every helper here uses views and fields it
	 * provides. Any exception during setup is only printed, which leaves the screen partly built.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			initTitleBar();
			initTabs();
			zoneKey = "zqexplain";
			initTabIndexes();
			// The league and season from the launching intent are only a starting point; a
			// jzAnalysisData response overwrites both.
			selectedTabKey = getIntent().getStringExtra("leagueId");
			selectedSubKey = getIntent().getStringExtra("seasonId");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the default title bar parts and shows a centred "football analysis" title.
	 * setRefreshListener needs the inherited pullToRefreshLayout to exist already.
	 */
	private void initTitleBar() {
		topTextureImage.setVisibility(View.GONE);
		allKindContainer.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topSelectButton.setVisibility(View.GONE);
		topCenterTitle.setText("足球分析");
		backFinishButton.setOnClickListener(this);
		setRefreshListener();
	}

	/**
	 * Inflates the four tab pages and binds each one before passing them to the sliding view. The
	 * order of the views list must match tabTitles index by index.
	 */
	private void initTabs() {
		List<View> views = new ArrayList<View>();
		View infoView = inflater.inflate(R.layout.analysis_info_query, null);
		View rankView = inflater.inflate(R.layout.buy_jczq_live_brocast_layout, null);
		View oddsView = inflater.inflate(R.layout.analysis_odds_query, null);
		View webView = inflater.inflate(R.layout.analysis_mf_date, null);
		bindViews(infoView);
		initScoreTabs(rankView);
		initOddsTabs(oddsView);
		// Must follow initScoreTabs, because it searches explainTabHost, which initScoreTabs
		// assigns.
		initScoreListViews();
		tabTitles = new String[] { "分析", "积分榜", "赔率", "内参" };
		initWebViews(webView);
		views.add(infoView);
		views.add(rankView);
		views.add(oddsView);
		views.add(webView);
		slidingView.setup(tabTitles, views, slidingViewLayout, 15, getResources().getColor(R.color.slidingView_title_color));
		slidingView.setTitleHeight(40.0F);
		slidingView.setContentBackground(R.drawable.common_lottery_bg);
		// The cursor spans one tab width, the screen width divided by the four titles; a
		// 1080-pixel screen gives 270.
		slidingView.setCursor(publicMethod.getScreenWidth() / tabTitles.length, 0, R.drawable.comm_corsor);
		slidingView.setTitleBackground(R.drawable.slidingview_title_bg);
		initSlidingView();
	}

	/**
	 * Each score tab uses the inherited listViewIds entry with the same index as its content, so
	 * listViewIds needs at least three ids.
	 */
	private void initScoreTabs(View rankView) {
		explainTabHost = (TabHost) rankView.findViewById(R.id.zQTabHost);
		titleLayout1 = (LinearLayout) rankView.findViewById(R.id.titleLayout1);
		titleLayout2 = (LinearLayout) rankView.findViewById(R.id.titleLayout2);
		titleLayout3 = (LinearLayout) rankView.findViewById(R.id.titleLayout3);
		noBetDataLayout = (RelativeLayout) rankView.findViewById(R.id.noBetDataLayout);
		explainTabHost.setup();
		String tabTitles[] = { "总积分", "主场积分", "客场积分" };
		for (int i = 0; i < tabTitles.length; i++) {
			addScoreTab(i, tabTitles[i], listViewIds[i]);
		}
	}

	/**
	 * Chooses the left, middle or right background by position; every index from 2 up gets the
	 * right one. Each call sets a new tab change listener, which replaces the previous one, so one
	 * listener remains at the end.
	 */
	public void addScoreTab(int i, String tabTitle, int contentId) {
		TextView tv = (TextView) inflater.inflate(R.layout.jc_analysisy_textview, null);
		tv.setText(tabTitle);
		if (i == 0) {
			tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.odds_top_tab_leftbg_selector));
		} else if (i == 1) {
			tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.odds_top_tab_midbg_selector));
		} else {
			tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.odds_top_tab_rightbg_selector));
		}
		TabHost.TabSpec spec = explainTabHost.newTabSpec("tab" + i).setIndicator(tv).setContent(contentId);
		explainTabHost.addTab(spec);
		explainTabHost.setOnTabChangedListener(new ScoreTabChangeListener(this));
	}

	/**
	 * The odds lists and header views are bound before the radio group and sub tabs are set up.
	 */
	private void initOddsTabs(View oddsView) {
		initOddsList(oddsView);
		oddsTopGroup = (RadioGroup) oddsView.findViewById(R.id.oddsTopBtnGroup);
		oddsTopGroup.setOnCheckedChangeListener(new OddsTopCheckedListener(this));
		subTabHost = (TabHost) oddsView.findViewById(R.id.oddsDataTabHost);
		subTabHost.setup();
		String oddsTabTitles[] = { "赔率数据", "凯利指数" };
		for (int i = 0; i < oddsTabTitles.length; i++) {
			addOddsTab(i, oddsTabTitles[i], oddsTabContentIds[i]);
		}
		subTabHost.setOnTabChangedListener(new OddsTabChangeListener(this));
	}

	/**
	 * Stores the inherited subTabIndex and threeTabIndex values under fixed keys in the two index
	 * maps.
	 */
	private void initTabIndexes() {
		tabIndexMap.put("subTabIndex", subTabIndex);
		extraTabIndexMap.put("subTabIndex", subTabIndex);
		extraTabIndexMap.put("threeTabIndex", threeTabIndex);
	}

	/**
	 * Always shows the odds sub tab host. standardDetail uses odds wording with the ou header,
	 * while letgoalDetail and sxpanDetail use handicap wording with the ya or sxPan header. Any
	 * other value, null included, leaves the labels and headers as they were.
	 */
	void showDetailHeaders(String detailType) {
		subTabHost.setVisibility(View.VISIBLE);
		if ("standardDetail".equals(detailType)) {
			initOddsText.setText("初始赔率");
			instanceOddsText.setText("即时赔率");
			ouHeaderLayout.setVisibility(View.VISIBLE);
			yaHeaderLayout.setVisibility(View.GONE);
			sxPanHeaderLayout.setVisibility(View.GONE);
		} else if ("letgoalDetail".equals(detailType)) {
			initOddsText.setText("初始盘口");
			instanceOddsText.setText("即时盘口");
			ouHeaderLayout.setVisibility(View.GONE);
			yaHeaderLayout.setVisibility(View.VISIBLE);
			sxPanHeaderLayout.setVisibility(View.GONE);
		} else if ("sxpanDetail".equals(detailType)) {
			initOddsText.setText("初始盘口");
			instanceOddsText.setText("即时盘口");
			ouHeaderLayout.setVisibility(View.GONE);
			yaHeaderLayout.setVisibility(View.GONE);
			sxPanHeaderLayout.setVisibility(View.VISIBLE);
		}
	}

	private void initOddsList(View oddsView) {
		firstListView = (ListView) oddsView.findViewById(R.id.listviewOne);
		secondListView = (ListView) oddsView.findViewById(R.id.listviewTwo);
		initOddsText = (TextView) oddsView.findViewById(R.id.textInitOdds);
		instanceOddsText = (TextView) oddsView.findViewById(R.id.textInstanceOdds);
		ouHeaderLayout = (LinearLayout) oddsView.findViewById(R.id.kellyOuHeader);
		yaHeaderLayout = (LinearLayout) oddsView.findViewById(R.id.kellyYaHeader);
		sxPanHeaderLayout = (LinearLayout) oddsView.findViewById(R.id.kellySxpanHeader);
		profitLossLayout = (JcAnalysisProfitLossLayout) oddsView.findViewById(R.id.jcBiFaLayout);
		// Item clicks in the summary list go to a ScoreItemClickListener built with this activity.
		firstListView.setOnItemClickListener(new ScoreItemClickListener(this));
	}

	/**
	 * Each odds tab indicator is a small layout with a title and an underline, tagged "tab0",
	 * "tab1" by index.
	 */
	public void addOddsTab(int i, String tabTitle, int contentId) {
		LinearLayout tabLayout = (LinearLayout) inflater.inflate(R.layout.jc_odds_textview, null);
		TextView textView = (TextView) tabLayout.findViewById(R.id.titleView);
		if (i == 0) {
			homeBelowLine = (TextView) tabLayout.findViewById(R.id.below_line);
			homeBelowLine.setVisibility(View.VISIBLE);
		} else if (i == 1) {
			// The second underline keeps the visibility set in its layout.
			guestBelowLine = (TextView) tabLayout.findViewById(R.id.below_line);
		}
		textView.setText(tabTitle);
		TabHost.TabSpec spec = subTabHost.newTabSpec("tab" + i).setIndicator(tabLayout).setContent(contentId);
		subTabHost.addTab(spec);
	}

	private void initScoreListViews() {
		allScoreListView = (ListView) explainTabHost.findViewById(R.id.listview1);
		homeScoreListView = (ListView) explainTabHost.findViewById(R.id.listview2);
		guestScoreListView = (ListView) explainTabHost.findViewById(R.id.listview3);
	}

	private void initWebViews(View webView) {
		webView1 = (WebView) webView.findViewById(R.id.web_zqmf_show);
		progressBar = (ProgressBar) webView.findViewById(R.id.progressBar);
	}

	/**
	 * Configures the shared error handler with the current progress dialog, this callback and this
	 * context before each delegation, so it always works with the latest dialog.
	 */
	@Override
	public void errorCallBack(String service, String code, String message, String tag) {
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setErrorCallback(this);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.handleError(service, code, message, tag);
	}

	/**
	 * Passes the bean to the inherited data handler in "single" mode; onOtherBeanReceived does the
	 * same.
	 */
	@Override
	public void onSingleBeanReceived(BaseBean bean, String requestCode) {
		dataHandler.handleResult(bean, requestCode, "single");
	}

	/**
	 * Exceptions from handling are printed and go no further.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean bean, String requestCode) {
		try {
			handleResponse(bean, requestCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The odds branches need both the request code and the current detailType to match, so a
	 * response for an odds kind the user has left fills nothing and only reaches the dialog
	 * dismissal. A null requestCode throws at the first equals, which is caught and printed
	 * without dismissing the dialog.
	 */
	private void handleResponse(BaseBean bean, String requestCode) {
		try {
			if (requestCode.equals("jzAnalysisData")) {
				JCAnalysisBean analysisBean = (JCAnalysisBean) bean;
				// These visibility changes come before the null check, so a null bean still shows
				// the analysis layout and then returns without dismissing the progress dialog.
				noAnalysisDataView.setVisibility(View.GONE);
				analysisLayout.setVisibility(View.VISIBLE);
				if (analysisBean == null) {
					return;
				}
				if (analysisBean.getResult() != null) {
					// Copies the schedule's league id, season id, kind, group name, id and exflag
					// into inherited fields.
					selectedTabKey = analysisBean.getResult().getSchedule().getLeagueId();
					selectedSubKey = analysisBean.getResult().getSchedule().getSeasonId();
					guestTeamOdds = analysisBean.getResult().getSchedule().getKind();
					drawOdds = analysisBean.getResult().getSchedule().getGroupName();
					homeTeamOdds = analysisBean.getResult().getSchedule().getId();
					matchKey = analysisBean.getResult().getSchedule().getExflag();
					// Must run before the adapter is created below, because it sets the explainKey
					// and explainTag that the MatchAnalysisAdapter constructor receives.
					showTeamInfo(analysisBean.getResult().getSchedule());
					showRanking(analysisBean.getResult());
				}

				if (scheduleAdapter == null) {
					scheduleAdapter = new MatchAnalysisAdapter(this, analysisBean.getResult(), explainKey, explainTag);
					groupListView.setAdapter(scheduleAdapter);
				} else {
					scheduleAdapter.setData(analysisBean.getResult());
				}

				// Expands every group so the whole schedule is visible; a failure here is only
				// printed.
				try {
					for (int i = 0; i < scheduleAdapter.getGroupCount(); i++) {
						groupListView.expandGroup(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (requestCode.equals("yaPanData") && "letgoalDetail".equals(detailType)) {
				// Ends the pull-to-refresh animation whether this response came from a pull or
				// from a tab switch.
				pullToRefreshLayout.refreshFinish(0);

				JcOuYaBean analysisData = (JcOuYaBean) bean;
				// The result is cast to ArrayList, so the bean must hold that list type.
				ouYaDataList = (ArrayList<OuYaDataBean>) analysisData.getResult();
				if (yaPanOddsAdapter == null) {
					yaPanOddsAdapter = new YaPanOddsAdapter(this, analysisData.getResult());
				} else {
					yaPanOddsAdapter.setData(analysisData.getResult());
				}
				// The adapter is set again even when it is reused, because firstListView is shared
				// by all three odds kinds.
				firstListView.setAdapter(yaPanOddsAdapter);

				if (detailAdapter == null) {
					detailAdapter = new YaPanDetailAdapter(this, ouYaDataList);
				} else {
					detailAdapter.setData(ouYaDataList);
				}
				secondListView.setAdapter(detailAdapter);

			} else if (requestCode.equals("ouZhiData") && "standardDetail".equals(detailType)) {
				pullToRefreshLayout.refreshFinish(0);

				JcOuYaBean analysisData = (JcOuYaBean) bean;
				ouYaDataList = (ArrayList<OuYaDataBean>) analysisData.getResult();
				if (ouZhiOddsAdapter == null) {
					ouZhiOddsAdapter = new OuZhiOddsAdapter(this, analysisData.getResult());
				} else {
					ouZhiOddsAdapter.setData(analysisData.getResult());
				}
				firstListView.setAdapter(ouZhiOddsAdapter);

				if (ouZhiDetailAdapter == null) {
					ouZhiDetailAdapter = new OuZhiDetailAdapter(this, ouYaDataList);
				} else {
					ouZhiDetailAdapter.setData(ouYaDataList);
				}
				secondListView.setAdapter(ouZhiDetailAdapter);
				// Index 2 is the odds tab in tabTitles order; only this branch clears its flag.
				tabNeedsLoading[2] = false;
			} else if (requestCode.equals("sxPanData") && "sxpanDetail".equals(detailType)) {
				pullToRefreshLayout.refreshFinish(0);

				JcOuYaBean analysisData = (JcOuYaBean) bean;
				ouYaDataList = (ArrayList<OuYaDataBean>) analysisData.getResult();
				if (sxPanOddsAdapter == null) {
					sxPanOddsAdapter = new SxPanOddsAdapter(this, analysisData.getResult());
				} else {
					sxPanOddsAdapter.setData(analysisData.getResult());
				}
				firstListView.setAdapter(sxPanOddsAdapter);

				if (detailAdapter == null) {
					detailAdapter = new YaPanDetailAdapter(this, ouYaDataList);
				} else {
					detailAdapter.setData(ouYaDataList);
				}
				secondListView.setAdapter(detailAdapter);
			} else if (requestCode.equals("allScore")) {
				// Each score branch hides the no-data layout and shows its own title row before
				// filling its list.
				noBetDataLayout.setVisibility(View.GONE);
				titleLayout1.setVisibility(View.VISIBLE);
				JcOuYaBean analysisData = (JcOuYaBean) bean;
				if (allScoreAdapter == null) {
					allScoreAdapter = new ScoreRankAdapter(this, analysisData.getResult(), explainKey, explainTag);
					allScoreListView.setAdapter(allScoreAdapter);
				} else {
					allScoreAdapter.setData(analysisData.getResult());
				}

				// Clears the needs-loading flags for the score tab and its first sub tab after the total
				// ranking arrives.
				tabNeedsLoading[1] = false;
				subTabNeedsLoading[0] = false;
			} else if (requestCode.equals("homeScore")) {
				titleLayout2.setVisibility(View.VISIBLE);
				noBetDataLayout.setVisibility(View.GONE);
				JcOuYaBean analysisData = (JcOuYaBean) bean;
				if (homeScoreAdapter == null) {
					homeScoreAdapter = new ScoreRankAdapter(this, analysisData.getResult(), explainKey, explainTag);
					homeScoreListView.setAdapter(homeScoreAdapter);
				} else {
					homeScoreAdapter.setData(analysisData.getResult());
				}
				// Marks the home standings sub tab as loaded.
				subTabNeedsLoading[1] = false;
			} else if (requestCode.equals("guestScore")) {
				noBetDataLayout.setVisibility(View.GONE);
				titleLayout3.setVisibility(View.VISIBLE);
				JcOuYaBean analysisData = (JcOuYaBean) bean;
				if (guestScoreAdapter == null) {
					guestScoreAdapter = new ScoreRankAdapter(this, analysisData.getResult(), explainKey, explainTag);
					guestScoreListView.setAdapter(guestScoreAdapter);
				} else {
					guestScoreAdapter.setData(analysisData.getResult());
				}
				subTabNeedsLoading[2] = false;

			} else if (("analysisJz" + lotNo).equals(requestCode) || ("analysisBd" + lotNo).equals(requestCode)
					|| ("analysisZc" + lotNo).equals(requestCode)) {
				// Matches the codes built by requestAnalysisData; for example, lotNo "jczq" gives
				// "analysisJzjczq".
				refreshProfitLoss(bean);
			}
			// Reached by every code that neither returns early nor throws, including codes that
			// match no branch.
			publicMethod.dismissDialog(progressDialog);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing if the layout was not found in the odds page.
	 */
	private void refreshProfitLoss(BaseBean bean) {
		if (profitLossLayout != null) {
			profitLossLayout.setBean(bean);
		}
	}

	/**
	 * Builds one ranking line per team, with "- -" for each empty part. For example, an overall
	 * home rank of "3" and an empty home-ground rank give "排名:总3主- -".
	 */
	private void showRanking(JCAnalysisDataBean dataBean) {
		String homeTeamRank = dataBean.getHomeRanking();
		String homeTeamHomeRank = dataBean.getHomeRankingHome();
		String guestTeamRank = dataBean.getGuestRanking();
		String guestTeamGuestRank = dataBean.getGuestRankingGuest();
		// The two ranking views are hidden only when all four values are empty; otherwise both are
		// shown.
		if (TextUtils.isEmpty(homeTeamRank) && TextUtils.isEmpty(homeTeamHomeRank) && TextUtils.isEmpty(guestTeamRank)
				&& TextUtils.isEmpty(guestTeamGuestRank)) {
			homeTeamRankingView.setVisibility(View.GONE);
			guestTeamRankingView.setVisibility(View.GONE);
		} else {
			homeTeamRankingView.setVisibility(View.VISIBLE);
			guestTeamRankingView.setVisibility(View.VISIBLE);
			String homeText = "";
			String guestText = "";
			homeText = "排名:总" + (TextUtils.isEmpty(homeTeamRank) ? "- -" : homeTeamRank);
			homeText += "主" + (TextUtils.isEmpty(homeTeamHomeRank) ? "- -" : homeTeamHomeRank);
			guestText = "排名:总" + (TextUtils.isEmpty(guestTeamRank) ? "- -" : guestTeamRank);
			guestText += "客" + (TextUtils.isEmpty(guestTeamGuestRank) ? "- -" : guestTeamGuestRank);

			homeTeamRankingView.setText(homeText);
			guestTeamRankingView.setText(guestText);
		}
	}

	/**
	 * Sets pageKey and pageTag to the home and guest team names, and explainKey and explainTag to
	 * their ids, which the score and schedule adapters later receive. An empty logo URL shows the
	 * placeholder view in place of the icon.
	 */
	private void showTeamInfo(JCAnalysisItemBean bean) {
		String homeGlide = bean.getHomeLogo();
		String guestGlide = bean.getGuestLogo();
		pageTag = bean.getGuestTeam();
		pageKey = bean.getHomeTeam();
		explainKey = bean.getHomeTeamId();
		explainTag = bean.getGuestTeamId();
		if (!TextUtils.isEmpty(homeGlide)) {
			// Picasso loads the logo asynchronously into the icon view.
			Picasso.with(this).load(homeGlide).into(homeTeamIcon);
			noHomeTeamIconView.setVisibility(View.GONE);
			homeTeamIcon.setVisibility(View.VISIBLE);
		} else {
			noHomeTeamIconView.setVisibility(View.VISIBLE);
			homeTeamIcon.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(guestGlide)) {
			Picasso.with(this).load(guestGlide).into(guestTeamIcon);
			guestTeamIcon.setVisibility(View.VISIBLE);
			noGuestTeamIconView.setVisibility(View.GONE);
		} else {
			noGuestTeamIconView.setVisibility(View.VISIBLE);
			guestTeamIcon.setVisibility(View.GONE);
		}
		gameTime.setText(bean.getMatchTime());
		gameName.setText(bean.getLeagueName());
		guestTeamName.setText(pageTag);
		homeTeamNameView.setText(pageKey);
	}

	/**
	 * The list variant of the success callback does nothing on this screen.
	 */
	@Override
	public void errorCode_SUCCESS(List<BaseBean> beans, String requestCode) {
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onOtherBeanReceived(BaseBean bean, String requestCode) {
		dataHandler.handleResult(bean, requestCode, "single");
	}

	/**
	 * Failure of any of the three score requests shows the no-data layout and hides all three
	 * title rows, whichever request failed. Every code ends the pull-to-refresh animation.
	 */
	@Override
	public void errorCode_ERROR(String requestCode) {
		PublicMethod.log("TAG", "requestCode = " + requestCode);
		try {
			if ("allScore".equals(requestCode) || "homeScore".equals(requestCode) || "guestScore".equals(requestCode)) {
				noBetDataLayout.setVisibility(View.VISIBLE);
				titleLayout1.setVisibility(View.GONE);
				titleLayout2.setVisibility(View.GONE);
				titleLayout3.setVisibility(View.GONE);
			}
			pullToRefreshLayout.refreshFinish(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Analysis results received through this callback are not used here.
	 */
	@Override
	public void onAnalysisReceived(BaseBean bean, JCAnalysisBean analysisBean, LinearLayout scheduleLayout,
			String requestCode) {

	}

	/**
	 * The refresh listener is given this activity to call back into.
	 */
	protected void setRefreshListener() {
		pullToRefreshLayout.setOnRefreshListener(new MultipleClickListener(this));
	}

	/**
	 * Builds the request code as the tag plus lotNo, which handleResponse matches later. A lotNo
	 * outside the listed values sends no request.
	 */
	void requestAnalysisData(boolean requestPlays) {
		if ("jczq".equals(lotNo)) {
			analysisDataService.fetchAnalysisByTag("analysisJz", "jzData", eventKey, "analysisJz" + lotNo, requestPlays);
		} else if ("bjdc".equals(lotNo)) {
			analysisDataService.fetchAnalysisByTag("analysisBd", "bdData", eventKey, "analysisBd" + lotNo, requestPlays);
		} else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
			analysisDataService.fetchAnalysisByTag("analysisZc", "zcData", eventKey, "analysisZc" + lotNo, requestPlays);
		}
	}

	/**
	 * Click statistics are resumed only for lottery types that isJcLottery accepts; onPause uses
	 * the same check, so resume and pause calls stay paired.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (PublicMethod.isJcLottery(this.lotNo)) {
			ClickStatUtil.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (PublicMethod.isJcLottery(this.lotNo)) {
			ClickStatUtil.onPause(this);
		}
	}
}
