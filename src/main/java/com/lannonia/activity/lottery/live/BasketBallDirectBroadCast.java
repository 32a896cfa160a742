/*
 * Shows one basketball match: a top area with the teams, logos, rankings, score and clock, and
 * three swipeable pages for quarter scores, technical statistics and lineup forecast. onCreate
 * reads the match from the intent, builds the pages, registers with dataService and
 * currenrScoreService, and fires one tagged request per page. The service callbacks filter by tag
 * and pass results to presenter. errorCode_SUCCESS dispatches by the same tag to the handle
 * methods, which parse the JSON and fill the views. While the match is unfinished, a liveTag
 * countdown posts to uiHandler on each tick, and onDestroy undoes the registrations.
 */
package com.lannonia.activity.lottery.live;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.lannonia.model.score.LineupBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * The implemented interfaces are how the services deliver countdown ticks, results and errors back
 * to this activity; View.OnClickListener covers the back button.
 */
public class BasketBallDirectBroadCast extends QmcBaseActivity implements
        View.OnClickListener,handler.ErrorCallback,listener.BatchCodeListener,listener.CountDownListener,listener.AnalysisContextCallback{

    /**
     * 客队得分显示
     */
    private TextView guestFourQuarterLive, guestJiaShiLive,guestTotalScoreLive;
    private TextView guestTeamNameLive, guestFirstQuarterLive, guestSecondQuarterLive, guestThirdQuarterLive;
    /**
     * 主队得分显示
     */
    private TextView homeFourQuarterLive, homeJiaShiLive,homeTotalScoreLive,homeTeamNameLive, homeFirstQuarterLive, homeSecondQuarterLive, homeThirdQuarterLive;

    //滑动view
    SlidingView slidingView = new SlidingView(this);
    //滑动标题
    private String[] sportTitles = {"比赛直播","技术统计","阵容预测"};
    //滑动的tab页面
    private List<View> pageViews = new ArrayList<View>();
    @Inject Context mContext;
    @InjectView(R.id.backFinishBtn)
    private Button backFinishBtn;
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
    @InjectView(R.id.homeTeamName)
    private TextView homeTeamName;
    @InjectView(R.id.guestTeamName)
    private TextView guestTeamName;
    @InjectView(R.id.gameScore)
    private TextView gameScore;
    @InjectView(R.id.gameTime)
    private TextView gameTime;
    @InjectView(R.id.noHomeTeamIcon)
    protected TextView noHomeTeamIcon;
    @InjectView(R.id.noGuestTeamIcon)
    protected TextView noGuestTeamIcon;
    @InjectView(R.id.homeTeamRanking)
    private TextView homeTeamRanking;
    @InjectView(R.id.guestTeamRanking)
    private TextView guestTeamRanking;
    /**
     * Host layout that initSlidingView hands to slidingView for the three pages.
     */
    @InjectView(R.id.buyMainLayout)
    public LinearLayout buyMainLayout;

    /**
     * Sends the three page requests and reports their results and countdown ticks back through the
     * callbacks below.
     */
    @Inject private CurrentScoreService currenrScoreService;
    protected ProgressDialog progressDialog;
    @Inject private PublicMethod publicMethod;
    private LayoutInflater inflater = null;
    //技术统计
    private ExpandableListView skillList;
    //阵容预测
    private ExpandableListView lineupList;
    /**
     * Match read from the intent. Its event id keys every request, and its team names go to both
     * list adapters.
     */
    private JCCurrentScoreDataBean matchData;
    private String eventId;

    @Inject
    private QmcActivityManager qmcActivityManager;
    /**
     * Runs the liveTag countdown that showMatchInfo starts and onDestroy stops.
     */
    CommonService dataService = new CommonService();

    /**
     * Receives each tagged result passed on from the service callbacks.
     */
    protected handler.PersonalInfoHandler presenter = new handler.PersonalInfoHandler(this);
    private String footBallTag = "FootBallDirectBroadCast";
    private String requestParam = "";
    //直播刷新tag
    String liveTag = "BasketBallDirectBroadCast";
    //技术统计
    private String techStatsRequestTag = "BasketBallTechnicCountRequest";
    //阵容预测
    private String lineupRequestTag = "BasketBallLinueupRequest";
    String[] tabTags = {"Future_Lrnow","Ta_Ljstj","The_Lguess"};

    @Inject protected com.lannonia.activity.handler.QmcErrorHandler qmcErrorHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.foot_ball_direct_broadcast_main_layout);
        try{
            // The inflater must exist before initPages inflates the three pages.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // readIntentData writes into views, so it runs after setContentView. A missing extra
            // makes it throw, and the catch then skips everything after it, leaving no pages,
            // listeners, requests or manager entry.
            readIntentData();
            initViews();
            initPages();
            // Registering after initPages means the requests fired from loadAllData find skillList
            // and lineupList already built.
            registerCallbacks();
            qmcActivityManager.addActivity(this);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Subscribes this activity to both services, clears dataService's stopped state, then loads
     * all data; onDestroy reverses these steps.
     */
    private void registerCallbacks(){
        dataService.addListener((listener.BatchCodeListener)this);
        currenrScoreService.addListener((listener.CountDownListener)this);
        currenrScoreService.attach(this);
        dataService.setStopped(false);
        loadAllData();
    }

    /**
     * Receives an empty message on each liveTag countdown tick from onUpdateDownCountTime.
     */
    private Handler uiHandler = new BasketBallUiHandler(this);

    private void readIntentData(){
        matchData = (JCCurrentScoreDataBean) getIntent().getParcelableExtra("JCCurrentScoreDataBean");
        showMatchInfo(matchData);
    }

    private void showMatchInfo(JCCurrentScoreDataBean matchData){
        // Stores the event id used by all three requests. The home-named views receive the guest
        // team and the guest-named views the home team, and updateLogosAndRanking keeps the same
        // pairing.
        eventId = matchData.getEvent();
        homeTeamName.setText(matchData.getGuestTeam());
        guestTeamName.setText(matchData.getHomeTeam());
        topCenterTitle.setText(matchData.getLeagueName());
        // 比赛未结束时定时刷新直播数据
        if(!AppConstants.STATE_FINISHED.equals(matchData.getState())){
            dataService.startCountDown(60L, liveTag);
        }
    }

    /**
     * With no network it only shows a toast and opens no dialog. Otherwise it opens the progress
     * dialog and fires all three requests at once, each under its own tag so its result can be
     * routed back.
     */
    final void loadAllData(){
        if(!PublicMethod.isNetworkAvailable(mContext))//无网显示
        {
            ToastUtils.show(this,"网络已断开，请检查网络设置");
            return;
        }
        progressDialog = publicMethod.showProgressDialog(mContext);

        requestLiveData();
        requestTechStats();
        requestLineup();
    }
    /**
     * 实时比分数据
     */
    private void requestLiveData(){
        // The answer comes back through onGiftResult under liveTag.
        currenrScoreService.requestGift(config.RequestConfig.commonParam,eventId,requestParam,liveTag);
    }

    /**
     * 技术统计数据
     */
    private void requestTechStats(){
        // The answer comes back through onSubmitResult under techStatsRequestTag.
        currenrScoreService.requestSubmit(config.RequestConfig.commonParam,eventId,requestParam,techStatsRequestTag);
    }

    /**
     * 阵容预测数据
     */
    private void requestLineup(){
        // The answer comes back through onUpdateResult under lineupRequestTag.
        currenrScoreService.requestUpdate(config.RequestConfig.commonParam,eventId,requestParam,lineupRequestTag);
    }

    /**
     * Hides the shared top bar's selector controls and shows the centered title that holds the
     * league name.
     */
    private void initViews(){
        backFinishBtn.setOnClickListener(this);
        containerAllKind.setVisibility(View.GONE);
        topSelectBtn.setVisibility(View.GONE);
        topCenterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each create call appends one page to pageViews, so page i sits under sportTitles[i]. The
     * call order must match that array, and initSlidingView must run last, once all pages exist.
     */
    private void initPages() {
        createLiveView();
        createSkillView();
        createLineupView();
        initSlidingView();
    }

    private void initSlidingView() {
        slidingView.setup(sportTitles, pageViews, buyMainLayout,
                android.view.Gravity.CENTER,
                getResources().getColor(R.color.slidingView_title_color));
        setSlidingListener();
        slidingView.setTitleHeight(40.0F);
        // The cursor width is the screen width split by the title count, e.g. 1080 across three
        // titles gives 360.
        slidingView.setCursor(publicMethod.getScreenWidth() / sportTitles.length, 0,
                R.drawable.comm_corsor);
        slidingView.setTitleBackground(R.drawable.slidingview_title_bg);
    }

    /**
     * 生成比赛直播
     */
    private void createLiveView( ) {
        // Looks up, for both teams, the name, four quarter, overtime and total cells that
        // updateQuarterScores fills.
        View view = inflater.inflate(R.layout.basket_ball_broadcast_layout, null);
        guestTeamNameLive = (TextView) view.findViewById(R.id.guestTeamNameLive);
        guestFirstQuarterLive = (TextView) view.findViewById(R.id.guestFirstQuarterLive);
        guestSecondQuarterLive = (TextView) view.findViewById(R.id.guestSecondQuarterLive);
        guestThirdQuarterLive = (TextView) view.findViewById(R.id.guestThirdQuarterLive);

        guestFourQuarterLive = (TextView) view.findViewById(R.id.guestFourQuarterLive);
        guestJiaShiLive = (TextView) view.findViewById(R.id.guestJiaShiLive);
        guestTotalScoreLive = (TextView) view.findViewById(com.lannonia.prize.R.id.guestTotalScoreLive);

        homeTeamNameLive = (TextView) view.findViewById(R.id.homeTeamNameLive);
        homeFirstQuarterLive = (TextView) view.findViewById(R.id.homeFirstQuarterLive);
        homeSecondQuarterLive = (TextView) view.findViewById(R.id.homeSecondQuarterLive);
        homeThirdQuarterLive = (TextView) view.findViewById(R.id.homeThirdQuarterLive);
        homeFourQuarterLive = (TextView) view.findViewById(R.id.homeFourQuarterLive);

        homeJiaShiLive = (TextView) view.findViewById(R.id.homeJiaShiLive);
        homeTotalScoreLive = (TextView) view.findViewById(com.lannonia.prize.R.id.homeTotalScoreLive);

        pageViews.add(view);
    }
    /**
     * 生成技术统计
     */
    private void createSkillView( ) {
        //技术统计列表
        View view = inflater.inflate(R.layout.basket_ball_skill_layout, null);
        // handleSkillResult later sets the adapter on this list.
        skillList = (ExpandableListView) view
                .findViewById(R.id.basketBallSkillGroupList);
        pageViews.add(view);

    }

    /**
     * 生成阵容预测
     */
    private void createLineupView( ) {
        View view = inflater.inflate(R.layout.basket_ball_lineup_layout, null);
        // handleLineupResult later sets the adapter on this list and expands its groups.
        lineupList = (ExpandableListView) view
                .findViewById(R.id.basketBallLineupGroupList);
        pageViews.add(view);
    }

    private void setSlidingListener(){
        slidingView.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Refreshes the top area from one live result: logos and rankings first, then the combined
     * score.
     */
    private void updateDetail(BasketBallScoreDetailBean bk){
        updateLogosAndRanking(bk);
        updateScore(bk);
    }
    private void updateLogosAndRanking(BasketBallScoreDetailBean bk){
        String guestLogo = bk.getGuestLogo();
        String homeLogo = bk.getHomeLogo();

        // Each side shows the logo image when its URL is non-empty and the text placeholder
        // otherwise. The guest logo goes into the home-named icon, matching showMatchInfo.
        if(!TextUtils.isEmpty(guestLogo)){
            Picasso.with(this).load(guestLogo).into(homeTeamIcon);
            noHomeTeamIcon.setVisibility(View.GONE);
            homeTeamIcon.setVisibility(View.VISIBLE);
        }else{
            noHomeTeamIcon.setVisibility(View.VISIBLE);
            homeTeamIcon.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(homeLogo)){
            Picasso.with(this).load(homeLogo).into(guestTeamIcon);
            guestTeamIcon.setVisibility(View.VISIBLE);
            noGuestTeamIcon.setVisibility(View.GONE);
        }else{
            noGuestTeamIcon.setVisibility(View.VISIBLE);
            guestTeamIcon.setVisibility(View.GONE);
        }

        /**主客队排名*/
        if(TextUtils.isEmpty(bk.getHomeRanking()) && TextUtils.isEmpty(bk.getGuestRanking())){
            homeTeamRanking.setVisibility(View.GONE);
            guestTeamRanking.setVisibility(View.GONE);
        }else{
            // When either ranking exists, each label is visible only if its own value is
            // non-empty, but both labels get text. E.g. a guest ranking of 3 with no home ranking
            // shows 3 in the home-named label and hides the other.
            homeTeamRanking.setVisibility(TextUtils.isEmpty(bk.getGuestRanking()) ? View.GONE : View.VISIBLE);
            guestTeamRanking.setVisibility(TextUtils.isEmpty(bk.getHomeRanking()) ? View.GONE : View.VISIBLE);
            homeTeamRanking.setText("排名：" + bk.getGuestRanking());
            guestTeamRanking.setText("排名：" + bk.getHomeRanking());
        }
    }
    private void updateScore(BasketBallScoreDetailBean bk){
        /**客队比分*/
        String guestScoreStr = "";
        // A missing score becomes "-", e.g. guest 88 and no home score give 88:-.
        if(TextUtils.isEmpty(bk.getGuestScore())){
            guestScoreStr = "-";
        }else {
            guestScoreStr = bk.getGuestScore();
        }
        /**主队比分*/
        String homeScoreStr = "";
        if(TextUtils.isEmpty(bk.getHomeScore())){
            homeScoreStr = "-";
        }else {
            homeScoreStr = bk.getHomeScore();
        }
        gameScore.setText(guestScoreStr+":"+ homeScoreStr);
    }
    /**
     * Fills the live page's table, guest row then home row, writing "--" for any missing cell.
     */
    private void updateQuarterScores(BasketBallScoreDetailBean bk){
        /**客队分数*/
        setTextOrDash(guestTeamNameLive, bk.getGuestTeam());
        setTextOrDash(guestFirstQuarterLive, bk.getGuestScore1());
        setTextOrDash(guestSecondQuarterLive, bk.getGuestScore2());
        setTextOrDash(guestThirdQuarterLive, bk.getGuestScore3());
        setTextOrDash(guestFourQuarterLive, bk.getGuestScore4());
        setTextOrDash(guestJiaShiLive, bk.getGuestOtScore());
        setTextOrDash(guestTotalScoreLive, bk.getGuestScore());
        /**主队分数*/
        setTextOrDash(homeTeamNameLive, bk.getHomeTeam());
        setTextOrDash(homeFirstQuarterLive, bk.getHomeScore1());
        setTextOrDash(homeSecondQuarterLive, bk.getHomeScore2());
        setTextOrDash(homeThirdQuarterLive, bk.getHomeScore3());
        setTextOrDash(homeFourQuarterLive, bk.getHomeScore4());
        setTextOrDash(homeJiaShiLive, bk.getHomeOtScore());
        setTextOrDash(homeTotalScoreLive, bk.getHomeScore());
    }
    private void setTextOrDash(TextView textView,String msg) {
        // TextUtils.isEmpty treats null and "" alike, so both show "--".
        if(TextUtils.isEmpty(msg)){
            textView.setText("--");
        } else{
            textView.setText(msg);
        }
    }
    /**直播信息*/
    private void handleLiveResult(ReturnBean bean){
        // Parses the result JSON into one detail bean, which feeds the top area, the quarter table
        // and the clock.
        BasketBallScoreDetailBean broadBasketBallScoreDetailBean = JsonUtils.parseObject(bean.getResult(),BasketBallScoreDetailBean.class);
        updateDetail(broadBasketBallScoreDetailBean);
        updateQuarterScores(broadBasketBallScoreDetailBean);
        // The remaining time is added on a new line with a trailing apostrophe only when present,
        // e.g. memo Q3 and remain time 5 give Q3, a newline, then 5'.
        String remainTimeStr = TextUtils.isEmpty(broadBasketBallScoreDetailBean.getRemainTime()) ? "" : ("\n" + broadBasketBallScoreDetailBean.getRemainTime() + "'");
        gameTime.setText(broadBasketBallScoreDetailBean.getStateMemo() + remainTimeStr);
    }
    /**阵容预测*/
    private void handleLineupResult(ReturnBean bean){
        // A parse or adapter failure is caught and printed here, so it never reaches
        // errorCode_SUCCESS.
        try{
            LineupBean broadLineupBean = JsonUtils.parseObject(bean.getResult(),LineupBean.class);
            // Team names come from matchData in home, guest order, not from the parsed bean.
            adapter.BasketBallLineupAdapter basketBallLineupAdapter = new adapter.BasketBallLineupAdapter(mContext,broadLineupBean,matchData.getHomeTeam(),matchData.getGuestTeam());
            lineupList.setAdapter(basketBallLineupAdapter);
            // The count is read once before the loop, so expanding groups inside it doesn't move
            // the bound.
            int groupCount = lineupList.getCount();
            for (int i = 0; i < groupCount; i++) {
                lineupList.expandGroup(i);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled, and it finishes the activity.
        switch (view.getId()){
            case R.id.backFinishBtn:
                finish();
                break;
        }
    }

    private void handleSkillResult(ReturnBean bean){
        //技术统计
        BasketBallSkillBean broadBasketBallSkillBean = JsonUtils.parseObject(bean.getResult(),BasketBallSkillBean.class);
        // This handler has no try of its own, so its failures land in the catch of
        // errorCode_SUCCESS.
        adapter.BasketBallSkillAdapter skillAdapter =
                new adapter.BasketBallSkillAdapter(mContext,broadBasketBallSkillBean,matchData.getHomeTeam(),matchData.getGuestTeam());
        skillList.setAdapter(skillAdapter);
        // Only the first statistics group starts expanded.
        skillList.expandGroup(0);
    }


    @Override
    public void errorCode_SUCCESS(BaseBean object, String tag) {
        try{
            // The shared dialog is dismissed on the first success of any tag, possibly before the
            // other two requests have answered.
            publicMethod.dismissDialog(progressDialog);
            // Tags that match none of the three request tags are ignored. A BaseBean that is not a
            // ReturnBean makes the cast throw, and the catch prints it.
            if (liveTag.equals(tag)) {
                //实时比分
                handleLiveResult((ReturnBean) object);
            }else if(techStatsRequestTag.equals(tag)){
                handleSkillResult((ReturnBean) object);
            }else if(lineupRequestTag.equals(tag)){
                handleLineupResult((ReturnBean) object);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void errorCode_ERROR(String tag) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> object, String tag) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Only ticks tagged liveTag post to uiHandler; the time value is not used.
     */
    @Override
    public void onUpdateDownCountTime(long time, String tag) {
        //直播
        if (!TextUtils.isEmpty(tag) && tag.equals(liveTag)) {

            uiHandler.obtainMessage().sendToTarget();
        }
    }

    @Override
    public void onAccountResult(ReturnBean bean, String tag) {

    }

    /**
     * Each result callback accepts only the tag of the request it answers and passes the bean and
     * tag to presenter.handleResult.
     */
    @Override
    public void onGiftResult(ReturnBean bean, String tag) {
        if (liveTag.equals(tag)) {
            presenter.handleResult(bean, tag, "single");
        }
    }

    @Override
    public void errorCallBack(String service, String code, String message, String tag) {
        // The error handler is given the current dialog and this activity before handleError runs,
        // so it works on this screen's state.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.handleError(service,code,message,tag);
    }

    @Override
    protected void onDestroy() {
        // Tears down in reverse of registerCallbacks: stops the liveTag countdown, drops both
        // listeners, cancels pending score requests and leaves the activity manager.
        super.onDestroy();
        dataService.stopCountDown(liveTag);
        dataService.removeListener((listener.BatchCodeListener) this);
        currenrScoreService.cancelRequests();
        currenrScoreService.removeListener(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onSubmitResult(ReturnBean bean, String tag) {
        if (techStatsRequestTag.equals(tag)) {
            presenter.handleResult(bean, tag, "single");
        }
    }

    @Override
    public void onUpdateResult(ReturnBean bean, String tag) {
        if (lineupRequestTag.equals(tag)) {
            presenter.handleResult(bean, tag, "single");
        }
    }

    @Override
    public void onDetailResult(ReturnBean bean, String tag) {
    }

    @Override
    public void onListResult(ReturnBean bean, String tag) {
    }

    @Override
    public void onOrderResult(ReturnBean bean, String tag) {
    }

    @Override
    public void onPaymentResult(ReturnBean bean, String tag) {
    }
}
