/*
 * Shows the odds details for one event and one odds company, picked from a company list passed in
 * the launching intent. onCreate registers with the injected ZqAnalysisService, reads the extras,
 * sets up the layout for the requested mode and sends the first detail request. The service
 * answers through onUpdateOddsDetail, which passes the reply to a PersonalInfoHandler under a key
 * made of the base data key plus the company position. errorCode_SUCCESS sends a result and its
 * key to handleDetailResult, which parses an OuYaDetailBean and fills either the tabbed
 * standard-mode views or the shared handicap list. dataKey, detailType, position and
 * currentPosition are set before the first request and read again when replies arrive.
 */
package com.lannonia.activity.lottery.jc.analysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.activity.handler.QmcErrorHandler;

import com.google.inject.Inject;
import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.adapter.analysis.CompanyNameAdapter;
import com.lannonia.adapter.analysis.HandicapOddsAdapter;
import com.lannonia.adapter.analysis.OddsChangeAdapter;
import com.lannonia.adapter.analysis.OuPeiOddsAdapter;
import com.lannonia.adapter.analysis.StandardOddsAdapter;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.QmcListView;
import com.lannonia.contansts.AppConstants;
import com.lannonia.controller.service.ZqAnalysisService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.analysis.OddsDetailBean;
import com.lannonia.model.analysis.OddsKellyBean;
import com.lannonia.model.analysis.OuYaDetailBean;
import com.lannonia.model.analysis.SameOddsBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

import listener.AnalysisContextCallback;
import listener.ZqAnalysisListener;

import java.util.ArrayList;
import java.util.List;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * Odds detail screen for one event. The "dataType" extra picks the mode: "standardDetail" shows a
 * two-tab page (details and same-odds analysis), while "letgoalDetail" and "sxpanDetail" share the
 * single handicap layout with different column labels.
 */
public class AnalysisZqOddsDetailActivity extends RoboActivity implements View.OnClickListener,
        ErrorCallback, ZqAnalysisListener, AnalysisContextCallback {
    /**
     * This field group and the "Now" group below are filled from SameOddsBean data. They are
     * looked up only in bindViews, so they are bound in the standard mode only and stay null in
     * the handicap modes.
     */
    private TextView allLevelSecondText;
    private TextView allFailSecondText;
    private TextView currentWinFirstText;
    private TextView currentLevelFirstText;
    private TextView currentFailFirstText;
    private TextView currentWinSecondText;
    private TextView currentLevelSecondText;
    private TextView currentFailSecondText;
    private TextView originInitWinFirstNowText;
    private TextView originInitLevelFirstNowText;
    private TextView originInitFailFirstNowText;
    private TextView originInitWinSecondNowText;
    private TextView originInitLevelSecondNowText;
    private TextView originInitFailSecondNowText;

    /**
     * The "Now" group shows the sameOdds argument of showSameOdds; the group without the suffix
     * shows firstOdds.
     */
    private TextView allWinFirstNowText;
    private TextView allLevelFirstNowText;
    private TextView allFailFirstNowText;
    private TextView allWinSecondNowText;
    private TextView allLevelSecondNowText;
    private TextView allFailSecondNowText;
    private TextView currentWinFirstNowText;
    private TextView currentLevelFirstNowText;
    private TextView currentFailFirstNowText;
    private TextView currentWinSecondNowText;
    private TextView currentLevelSecondNowText;
    private TextView currentFailSecondNowText;
    /**
     * The letgoal and sxpan modes both use this list. Whichever of StandardOddsAdapter or
     * HandicapOddsAdapter is created first becomes its adapter.
     */
    @InjectView(R.id.oddsDetailListView)
    ListView oddsDetailListView;
    /**
     * Holds the odds change rows in the standard mode; showOuYaDetail and clearSameOdds manage its
     * adapter.
     */
    private QmcListView oddsChangeListView;
    private TextView noListDataText;
    /**
     * Found in bindViews, so it is bound only in the standard mode.
     */
    ListView ouPeiOddsDetailListView;
    private ProgressDialog progressDialog;
    /**
     * Each adapter is created on the first usable result and then reused through setData, so later
     * replies replace the rows without replacing the adapter.
     */
    CompanyNameAdapter companyAdapter;
    StandardOddsAdapter standardOddsAdapter;
    HandicapOddsAdapter handicapOddsAdapter;
    OuPeiOddsAdapter ouPeiOddsAdapter;
    private OddsChangeAdapter oddsChangeAdapter;
    private LayoutInflater inflater;

    /**
     * Read from the intent. It selects the mode in initByDataType and is not read after that.
     */
    String dataType;
    private String eventId;//赛事编号
    private int position;//选择的赔率公司
    private int selectedPosition;
    int currentPosition;//当前赔率公司位置
    /**
     * The company list from the intent. An index into it is sent to the service, and each entry
     * supplies the type and cid for the request.
     */
    private ArrayList<OddsKellyBean> oddsDataList;

    // 返回按钮
    @InjectView(R.id.backFinishBtn)
    private Button backButton;
    // 赔率详情标题
    @InjectView(R.id.topTitleShow)
    private TextView titleText;
    // 让球、大小球水位标记
    @InjectView(R.id.text_one)
    private TextView textOneLabel;
    // 让球、大小球盘口标记
    @InjectView(R.id.text_two)
    private TextView textTwoLabel;
    // 让球、大小球水位标记
    @InjectView(R.id.text_three)
    private TextView textThreeLabel;
    // 欧赔
    @InjectView(R.id.ouPeiOddsContent)
    private TabHost tabHost;
    //亚盘、大小球
    @InjectView(R.id.yaPaOddContentLayout)
    private LinearLayout handicapContentLayout;
    // 赔率公司名称列表
    @InjectView(R.id.companyNameListView)
    ListView companyListView;

    /**
     * The empty-state label for the main detail lists in every mode. It is shown only when a reply
     * carries no rows.
     */
    @InjectView(R.id.noDataView)
    private TextView noDataText;

    @InjectView(R.id.noOuDataView)
    private TextView noOuDataText;
    // 历史同赔说明标记
    private TextView initialHelpText;
    // 水位变化说明标记
    private TextView oddsChangeHelpText;
    private TextView matchNameOneText;
    private TextView matchNameTwoText;
    // 同赔解读
    private TextView describeText;
    /**
     * Used to show the request progress dialog and to dismiss it when a reply is handled.
     */
    @Inject
    private PublicMethod publicMethod;
    private TextView originInitWinFirstText;

    /**
     * The activity is added in onCreate and removed in onDestroy.
     */
    @Inject
    private QmcActivityManager qmcActivityManager;

    // 请求错误处理器
    @Inject
    protected QmcErrorHandler qmcErrorHandler;
    private TextView originInitLevelFirstText;
    private TextView originInitFailFirstText;
    private TextView originInitWinSecondText;
    private TextView originInitLevelSecondText;
    private TextView originInitFailSecondText;
    private TextView allWinFirstText;
    private TextView allLevelFirstText;
    private TextView allFailFirstText;
    private TextView allWinSecondText;
    /**
     * The source of odds detail replies. This activity is registered as listener and attached in
     * onCreate, and both are undone in onDestroy.
     */
    @Inject
    private ZqAnalysisService zqAnalysisDataService;
    /**
     * Built with this activity. onUpdateOddsDetail hands each service reply to it together with
     * the position-suffixed key.
     */
    private PersonalInfoHandler oddsDetailUpdater = new PersonalInfoHandler(this);

    /**
     * Refers to the same object as this and is used wherever a Context is passed.
     */
    Context context = this;
    // Tab内容ID
    protected int[] tabContentIds = new int[] {
            R.id.oddsDetailLayout,
            R.id.compensationAnalysisLayout,
    };
    /**
     * Overwritten from the "lottId" extra in readIntentExtras, where getStringExtra returns null
     * if the extra is absent.
     */
    private String lotteryId ="";
    /**
     * The detail code sent with the request: "0" for standard, "1" for letgoal, "2" for sxpan.
     */
    private String detailType = "0";
    /**
     * The base key the service reply is tagged with. handleDetailResult compares it, with
     * currentPosition appended, against the reply key.
     */
    private String dataKey="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView. @InjectView fields are
        // filled once the content view is set, so nothing below may run before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.analysis_zq_odds_detail_layout);
        qmcActivityManager.addActivity(this);
        // Registration happens before the request in the last step, so a reply already has a
        // receiver.
        zqAnalysisDataService.addListener(this);
        zqAnalysisDataService.attach(this);
        // Order matters here. The extras must be read before initByDataType, whose company list
        // uses oddsDataList and position. initByDataType must set dataKey and detailType before
        // requestOddsDetail sends them.
        readIntentExtras();
        initByDataType();
        requestOddsDetail(position);
    }

    /**
     * currentPosition starts equal to position. It is the index handleDetailResult appends to each
     * base key when matching a reply.
     */
    private void readIntentExtras() {
        dataType = getIntent().getStringExtra("dataType");
        // -1 is the default when no position is passed. requestOddsDetail then finds no list
        // entry for it, so no request is sent.
        position = getIntent().getIntExtra("position", -1);
        eventId = getIntent().getStringExtra("eventId");
        lotteryId = getIntent().getStringExtra("lottId");
        // This is null when the extra is absent. requestOddsDetail checks for null, but the
        // company adapter receives the list as it is.
        oddsDataList = getIntent().getParcelableArrayListExtra("oddsData");
        currentPosition = position;
    }

    /**
     * Sets up the views and the request parameters for the mode. A dataType that matches none of
     * the three values shows the handicap layout with its default labels, leaves detailType at "0"
     * and keeps dataKey empty.
     */
    private void initByDataType(){
        inflater = LayoutInflater.from(context);
        backButton.setOnClickListener(AnalysisZqOddsDetailActivity.this);
        if("standardDetail".equals(dataType)){
            handicapContentLayout.setVisibility(View.GONE);
            tabHost.setVisibility(View.VISIBLE);
            titleText.setText("欧赔");
            setupTabs();
            // The same-odds and change views exist only in the tab content, so they are looked up
            // here. showOuYaDetail, showSameOdds and clearSameOdds depend on this call having run.
            bindViews();
            detailType = "0";
            dataKey = "standardDetailData";
        }else{
            handicapContentLayout.setVisibility(View.VISIBLE);
            tabHost.setVisibility(View.GONE);
            if("letgoalDetail".equals(dataType)){
                titleText.setText("亚盘");
                textOneLabel.setText("水位");
                textTwoLabel.setText("让球");
                textThreeLabel.setText("水位");
                detailType = "1";
                dataKey ="letGoalDetailData";
            }else if("sxpanDetail".equals(dataType)){
                titleText.setText("大小球");
                textOneLabel.setText("大");
                textTwoLabel.setText("盘口");
                textThreeLabel.setText("小");
                detailType = "2";
                dataKey ="sxPanDetailData";
            }
        }
        backButton.setOnClickListener(this);
        // Runs in every mode, after oddsDataList and position have been read from the intent.
        setupCompanyList();
    }

    /**
     * TabHost.setup() must be called before tabs are added when the TabHost comes from the layout
     * rather than from a TabActivity. Titles are paired by index with tabContentIds, so both
     * arrays need the same length and order.
     */
    private void setupTabs() {
        tabHost.setup();
        String[] tabTitles = {"赔率详情", "同赔分析"};
        for(int i = 0; i < tabTitles.length; i++) {
            addTab(i, tabTitles[i], tabContentIds[i]);
        }
        // The listener receives the activity; what happens on a tab change is decided in
        // TabChangeListener.
        tabHost.setOnTabChangedListener(new TabChangeListener(AnalysisZqOddsDetailActivity.this));
    }

    /**
     * Index 0 gets the left selector background and index 1 the right one; any other index keeps
     * the inflated default. The tab tags are "tab" plus the index, for example "tab0" and "tab1".
     */
    private void addTab(int index, String title, int tabContentId){
        // Inflated without a parent because the view is handed straight to setIndicator.
        TextView textView = (TextView)inflater.inflate(R.layout.jc_analysisy_textview, null);
        textView.setText(title);
        if(index == 0){
            Drawable background = context.getResources().getDrawable(R.drawable.odds_top_tab_leftbg_selector);
            textView.setBackgroundDrawable(background);
        }else if(index == 1){
            Drawable background = context.getResources().getDrawable(R.drawable.odds_top_tab_rightbg_selector);
            textView.setBackgroundDrawable(background);
        }
        TabHost.TabSpec tab = tabHost.newTabSpec("tab" + index)
                .setIndicator(textView)
                .setContent(tabContentId);
        tabHost.addTab(tab);
    }

    private void bindViews() {
        ouPeiOddsDetailListView = (ListView) findViewById(R.id.ouPeiOddsDetailList);
        oddsChangeListView = (QmcListView) findViewById(R.id.oddsChangeList);
        noListDataText = (TextView) findViewById(R.id.noListDataView);
        initialHelpText = (TextView) findViewById(R.id.initialHelp);
        oddsChangeHelpText = (TextView) findViewById(R.id.oddsChangeHelp);
        matchNameOneText = (TextView) findViewById(R.id.matchNameOne);
        matchNameTwoText = (TextView) findViewById(R.id.matchNameTwo);
        describeText = (TextView) findViewById(R.id.describeText);

        originInitWinFirstText = (TextView) findViewById(R.id.originInitWinFirst);
        originInitLevelFirstText = (TextView) findViewById(R.id.originInitLevelFirst);
        originInitFailFirstText = (TextView) findViewById(R.id.originInitFailFirst);
        originInitWinSecondText = (TextView) findViewById(R.id.originInitWinSecond);
        originInitLevelSecondText = (TextView) findViewById(R.id.originInitLevelSecond);
        originInitFailSecondText = (TextView) findViewById(R.id.originInitFailSecond);

        allWinFirstText = (TextView) findViewById(R.id.allWinFirst);
        allLevelFirstText = (TextView) findViewById(R.id.allLevelFirst);
        allFailFirstText = (TextView) findViewById(R.id.allFailFirst);
        allWinSecondText = (TextView) findViewById(R.id.allWinSecond);
        allLevelSecondText = (TextView) findViewById(R.id.allLevelSecond);
        allFailSecondText = (TextView) findViewById(R.id.allFailSecond);
        currentWinFirstText = (TextView) findViewById(R.id.currentWinFirst);
        currentLevelFirstText = (TextView) findViewById(R.id.currentLevelFirst);
        currentFailFirstText = (TextView) findViewById(R.id.currentFailFirst);
        currentWinSecondText = (TextView) findViewById(R.id.currentWinSecond);
        currentLevelSecondText = (TextView) findViewById(R.id.currentLevelSecond);
        currentFailSecondText = (TextView) findViewById(R.id.currentFailSecond);
        // 即时
        originInitWinFirstNowText = (TextView) findViewById(R.id.originInitWinFirstNow);
        originInitLevelFirstNowText = (TextView) findViewById(R.id.originInitLevelFirstNow);
        originInitFailFirstNowText = (TextView) findViewById(R.id.originInitFailFirstNow);
        originInitWinSecondNowText = (TextView) findViewById(R.id.originInitWinSecondNow);
        originInitLevelSecondNowText = (TextView) findViewById(R.id.originInitLevelSecondNow);
        originInitFailSecondNowText = (TextView) findViewById(R.id.originInitFailSecondNow);

        allWinFirstNowText = (TextView) findViewById(R.id.allWinFirstNow);
        allLevelFirstNowText = (TextView) findViewById(R.id.allLevelFirstNow);
        allFailFirstNowText = (TextView) findViewById(R.id.allFailFirstNow);
        allWinSecondNowText = (TextView) findViewById(R.id.allWinSecondNow);
        allLevelSecondNowText = (TextView) findViewById(R.id.allLevelSecondNow);
        allFailSecondNowText = (TextView) findViewById(R.id.allFailSecondNow);
        currentWinFirstNowText = (TextView) findViewById(R.id.currentWinFirstNow);
        currentLevelFirstNowText = (TextView) findViewById(R.id.currentLevelFirstNow);
        currentFailFirstNowText = (TextView) findViewById(R.id.currentFailFirstNow);
        currentWinSecondNowText = (TextView) findViewById(R.id.currentWinSecondNow);
        currentLevelSecondNowText = (TextView) findViewById(R.id.currentLevelSecondNow);
        currentFailSecondNowText = (TextView) findViewById(R.id.currentFailSecondNow);

        // These two help labels are the only bound views wired to onClick.
        initialHelpText.setOnClickListener(this);
        oddsChangeHelpText.setOnClickListener(this);
    }

    /**
     * The adapter is told the selected index and the list scrolls to it. Taps go to
     * ItemClickListener, which is given this activity.
     */
    private void setupCompanyList() {
        companyAdapter = new CompanyNameAdapter(context,oddsDataList);
        companyListView.setAdapter(companyAdapter);
        companyAdapter.setSelectedPosition(position);
        companyAdapter.notifyDataSetChanged();
        companyListView.setSelection(position);
        companyListView.setOnItemClickListener(new ItemClickListener(this));
    }

    /**
     * Sends the detail request for the company at the given index; the parameter hides the field
     * with the same name. The bounds check turns a null list or an index out of range into a
     * no-op. With three companies, indexes 0 to 2 send a request, while 3 or -1 send nothing and
     * show no dialog.
     */
    void requestOddsDetail(int position){
        try {
            if(oddsDataList != null && position >= 0 && position < oddsDataList.size()){
                // The dialog is kept in a field: handleDetailResult dismisses it, and
                // errorCallBack passes it to the error handler.
                progressDialog = publicMethod.showProgressDialog(context);
                // The index goes with the request and comes back in onUpdateOddsDetail, where it
                // becomes the suffix of the reply key.
                zqAnalysisDataService.startOddsDetail(position, dataKey, lotteryId,eventId,oddsDataList.get(position).getType(),oddsDataList.get(position).getCid(),detailType);
            }
        }catch (Exception e){
            // Exceptions from the service call are printed and not rethrown.
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        // Undoes the registrations from onCreate: the service listener, the attachment and the
        // activity manager entry.
        super.onDestroy();
        zqAnalysisDataService.removeListener(this);
        zqAnalysisDataService.detach(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onClick(View view) {
        // Each help label opens its help page as a web page built on AppConstants.H5_BASE_URL with
        // the backH5Control flag, and records its own click statistic event.
        switch (view.getId()){
            // 返回按钮
            case R.id.backFinishBtn:
                finish();
                break;
            // 历史同赔说明
            case R.id.initialHelp:
                openWebPage(AppConstants.H5_BASE_URL+"historyComp.html?backH5Control=true",context.getResources().getString(R.string.history_same));
                ClickStatUtil.onEvent(context, "Tp_tphelp");
                break;
            // 水位变化说明标记
            case R.id.oddsChangeHelp:
                openWebPage(AppConstants.H5_BASE_URL+"compChange.html?backH5Control=true",context.getResources().getString(R.string.same_change));
                ClickStatUtil.onEvent(context, "Tp_changehelp");
                break;
        }
    }
    /**
     * Passes the URL and the title to ActionDetailActivity as the "linkUrl" and "actionTitle"
     * extras.
     */
    private void openWebPage(String url,String title) {
        Intent pageInfo = new Intent(context, ActionDetailActivity.class);
        pageInfo.putExtra("linkUrl", url);
        pageInfo.putExtra("actionTitle", title);
        context.startActivity(pageInfo);
    }

    /**
     * The reply key is compared with each base key plus currentPosition. For example,
     * "letGoalDetailData" and position 2 give "letGoalDetailData2". A reply whose key matches none
     * of the three is parsed into nothing and shows nothing. The dialog is dismissed first, so it
     * closes in every case.
     */
    private void handleDetailResult(ReturnBean returnBean, String dataKey) {
        publicMethod.dismissDialog(progressDialog);
        OuYaDetailBean bean= null;
        if(("standardDetailData" + currentPosition).equals(dataKey)){
            bean = JsonUtils.parseObject(returnBean.getResult(), OuYaDetailBean.class);
            showOuYaDetail(bean);
        }else if(("letGoalDetailData" + currentPosition).equals(dataKey)){
            bean = JsonUtils.parseObject(returnBean.getResult(), OuYaDetailBean.class);
            // Exceptions raised here, such as one from a failed parse, reach the catch in
            // errorCode_SUCCESS.
            showStandardOdds(bean.getHandicapDetails());
        } else if(("sxPanDetailData" + currentPosition).equals(dataKey)){
            bean = JsonUtils.parseObject(returnBean.getResult(), OuYaDetailBean.class);
            showHandicapOdds(bean.getSizeHandicapDetails());
        }
    }

    /**
     * Fills the shared oddsDetailListView with letgoal rows. Null or empty input only makes
     * noDataText visible; the rows already shown stay in the adapter.
     */
    private void showStandardOdds(List<OddsDetailBean> beans){
        if (beans != null && beans.size() != 0) {
            noDataText.setVisibility(View.GONE);
            if(standardOddsAdapter == null){
                standardOddsAdapter = new StandardOddsAdapter(context,beans);
                oddsDetailListView.setAdapter(standardOddsAdapter);
            }else{
                standardOddsAdapter.setData(beans);
            }
        } else {
            noDataText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The sxpan counterpart of showStandardOdds. It works the same way but uses
     * HandicapOddsAdapter on the same list view.
     */
    private void showHandicapOdds(List<OddsDetailBean> beans){
        if (beans != null && beans.size() != 0) {
            noDataText.setVisibility(View.GONE);
            if(handicapOddsAdapter == null){
                handicapOddsAdapter = new HandicapOddsAdapter(context,beans);
                oddsDetailListView.setAdapter(handicapOddsAdapter);
            }else{
                handicapOddsAdapter.setData(beans);
            }
        } else {
        noDataText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Three independent parts are updated: the detail list, the change list and the same-odds
     * views. The detail part checks oddsDetails only for null, so an empty list still shows the
     * list view. The change list must be non-empty to be shown instead of noListDataText.
     */
    private void showOuYaDetail(OuYaDetailBean detailBean){

        if (detailBean != null && detailBean.getOddsDetails() != null) {
            noDataText.setVisibility(View.GONE);
            ouPeiOddsDetailListView.setVisibility(View.VISIBLE);
            if(ouPeiOddsAdapter == null){
                ouPeiOddsAdapter = new OuPeiOddsAdapter(context,detailBean.getOddsDetails());
                ouPeiOddsDetailListView.setAdapter(ouPeiOddsAdapter);
            }else{
                ouPeiOddsAdapter.setData(detailBean.getOddsDetails());
            }
        } else {
            noDataText.setVisibility(View.VISIBLE);
            ouPeiOddsDetailListView.setVisibility(View.GONE);
        }

        if (detailBean != null && detailBean.getChanges() != null && detailBean.getChanges().size() != 0) {
            noListDataText.setVisibility(View.GONE);
            oddsChangeListView.setVisibility(View.VISIBLE);
            if(oddsChangeAdapter == null){
                oddsChangeAdapter = new OddsChangeAdapter(context,detailBean.getChanges());
                oddsChangeListView.setAdapter(oddsChangeAdapter);
            }else{
                oddsChangeAdapter.setData(detailBean.getChanges());
            }
        } else {
            noListDataText.setVisibility(View.VISIBLE);
            oddsChangeListView.setVisibility(View.GONE);
        }

        // A null bean still goes to showSameOdds, so every same-odds field is reset to "--" and
        // the description gets its placeholder.
        if (detailBean != null) {
            showSameOdds(detailBean.getFirstSameOdds(),detailBean.getSameOdds());
        } else {
            showSameOdds(null, null);
        }
    }

    /**
     * Each value falls back to "--" when it is null or empty, since TextUtils.isEmpty covers both.
     * Count fields get the "场" suffix, so a win count of "12" shows as "12场"; odds and percentage
     * fields are shown as given. Rows run through win, draw and loss, each with its origin, all
     * and current pair.
     */
    private void showSameOdds(SameOddsBean firstOdds,SameOddsBean sameOdds){
        // 同赔分析数据
        if(firstOdds != null){
            originInitWinFirstText.setText(TextUtils.isEmpty(firstOdds.getWin())?"--":firstOdds.getWin());
            originInitWinSecondText.setText(TextUtils.isEmpty(firstOdds.getWinPer())?"--":firstOdds.getWinPer());

            allWinFirstText.setText(TextUtils.isEmpty(firstOdds.getWinAllCount())?"--":firstOdds.getWinAllCount()+"场");
            allWinSecondText.setText(TextUtils.isEmpty(firstOdds.getWinAllCountPer())?"--":firstOdds.getWinAllCountPer());

            currentWinFirstText.setText(TextUtils.isEmpty(firstOdds.getWinCount())?"--":firstOdds.getWinCount()+"场");
            currentWinSecondText.setText(TextUtils.isEmpty(firstOdds.getWinCountPer())?"--":firstOdds.getWinCountPer());

            originInitLevelFirstText.setText(TextUtils.isEmpty(firstOdds.getDraw())?"--":firstOdds.getDraw());
            originInitLevelSecondText.setText(TextUtils.isEmpty(firstOdds.getDrawPer())?"--":firstOdds.getDrawPer());

            allLevelFirstText.setText(TextUtils.isEmpty(firstOdds.getDrawAllCount())?"--":firstOdds.getDrawAllCount()+"场");
            allLevelSecondText.setText(TextUtils.isEmpty(firstOdds.getDrawAllCountPer())?"--":firstOdds.getDrawAllCountPer());

            currentLevelFirstText.setText(TextUtils.isEmpty(firstOdds.getDrawCount())?"--":firstOdds.getDrawCount()+"场");
            currentLevelSecondText.setText(TextUtils.isEmpty(firstOdds.getDrawCountPer())?"--":firstOdds.getDrawCountPer());

            originInitFailFirstText.setText(TextUtils.isEmpty(firstOdds.getLoss())?"--":firstOdds.getLoss());
            originInitFailSecondText.setText(TextUtils.isEmpty(firstOdds.getLossPer())?"--":firstOdds.getLossPer());

            allFailFirstText.setText(TextUtils.isEmpty(firstOdds.getLossAllCount())?"--":firstOdds.getLossAllCount()+"场");
            allFailSecondText.setText(TextUtils.isEmpty(firstOdds.getLossAllCountPer())?"--":firstOdds.getLossAllCountPer());

            currentFailFirstText.setText(TextUtils.isEmpty(firstOdds.getLossCount())?"--":firstOdds.getLossCount()+"场");
            currentFailSecondText.setText(TextUtils.isEmpty(firstOdds.getLossCountPer())?"--":firstOdds.getLossCountPer());
        }else{
            originInitWinFirstText.setText("--");
            originInitWinSecondText.setText("--");

            allWinFirstText.setText("--");
            allWinSecondText.setText("--");

            currentWinFirstText.setText("--");
            currentWinSecondText.setText("--");

            originInitLevelFirstText.setText("--");
            originInitLevelSecondText.setText("--");

            allLevelFirstText.setText("--");
            allLevelSecondText.setText("--");

            currentLevelFirstText.setText("--");
            currentLevelSecondText.setText("--");

            originInitFailFirstText.setText("--");
            originInitFailSecondText.setText("--");

            allFailFirstText.setText("--");
            allFailSecondText.setText("--");

            currentFailFirstText.setText("--");
            currentFailSecondText.setText("--");
        }

        // 即时
        if(sameOdds != null){
            originInitWinFirstNowText.setText(TextUtils.isEmpty(sameOdds.getWin())?"--":sameOdds.getWin());
            originInitWinSecondNowText.setText(TextUtils.isEmpty(sameOdds.getWinPer())?"--":sameOdds.getWinPer());

            allWinFirstNowText.setText(TextUtils.isEmpty(sameOdds.getWinAllCount())?"--":sameOdds.getWinAllCount()+"场");
            allWinSecondNowText.setText(TextUtils.isEmpty(sameOdds.getWinAllCountPer())?"--":sameOdds.getWinAllCountPer());

            currentWinFirstNowText.setText(TextUtils.isEmpty(sameOdds.getWinCount())?"--":sameOdds.getWinCount()+"场");
            currentWinSecondNowText.setText(TextUtils.isEmpty(sameOdds.getWinCountPer())?"--":sameOdds.getWinCountPer());

            originInitLevelFirstNowText.setText(TextUtils.isEmpty(sameOdds.getDraw())?"--":sameOdds.getDraw());
            originInitLevelSecondNowText.setText(TextUtils.isEmpty(sameOdds.getDrawPer())?"--":sameOdds.getDrawPer());

            allLevelFirstNowText.setText(TextUtils.isEmpty(sameOdds.getDrawAllCount())?"--":sameOdds.getDrawAllCount()+"场");
            allLevelSecondNowText.setText(TextUtils.isEmpty(sameOdds.getDrawAllCountPer())?"--":sameOdds.getDrawAllCountPer());

            currentLevelFirstNowText.setText(TextUtils.isEmpty(sameOdds.getDrawCount())?"--":sameOdds.getDrawCount()+"场");
            currentLevelSecondNowText.setText(TextUtils.isEmpty(sameOdds.getDrawCountPer())?"--":sameOdds.getDrawCountPer());

            originInitFailFirstNowText.setText(TextUtils.isEmpty(sameOdds.getLoss())?"--":sameOdds.getLoss());
            originInitFailSecondNowText.setText(TextUtils.isEmpty(sameOdds.getLossPer())?"--":sameOdds.getLossPer());

            allFailFirstNowText.setText(TextUtils.isEmpty(sameOdds.getLossAllCount())?"--":sameOdds.getLossAllCount()+"场");
            allFailSecondNowText.setText(TextUtils.isEmpty(sameOdds.getLossAllCountPer())?"--":sameOdds.getLossAllCountPer());

            currentFailFirstNowText.setText(TextUtils.isEmpty(sameOdds.getLossCount())?"--":sameOdds.getLossCount()+"场");
            currentFailSecondNowText.setText(TextUtils.isEmpty(sameOdds.getLossCountPer())?"--":sameOdds.getLossCountPer());
        }else{
            originInitWinFirstNowText.setText("--");
            originInitWinSecondNowText.setText("--");

            allWinFirstNowText.setText("--");
            allWinSecondNowText.setText("--");

            currentWinFirstNowText.setText("--");
            currentWinSecondNowText.setText("--");

            originInitLevelFirstNowText.setText("--");
            originInitLevelSecondNowText.setText("--");

            allLevelFirstNowText.setText("--");
            allLevelSecondNowText.setText("--");

            currentLevelFirstNowText.setText("--");
            currentLevelSecondNowText.setText("--");

            originInitFailFirstNowText.setText("--");
            originInitFailSecondNowText.setText("--");

            allFailFirstNowText.setText("--");
            allFailSecondNowText.setText("--");

            currentFailFirstNowText.setText("--");
            currentFailSecondNowText.setText("--");
        }
        // The description uses sameOdds only, never firstOdds. If both texts are present they form
        // two numbered lines, such as "1.A\n2.B". If only one is present it is shown without a
        // number. Otherwise the placeholder is shown.
        if(sameOdds != null && !TextUtils.isEmpty(sameOdds.getAllJudgement()) && !TextUtils.isEmpty(sameOdds.getJudgement())){
            describeText.setText("1."+ sameOdds.getAllJudgement() +"\n2." + sameOdds.getJudgement());
        }else if(sameOdds != null && !TextUtils.isEmpty(sameOdds.getAllJudgement())){
            describeText.setText(sameOdds.getAllJudgement());
        }else if(sameOdds != null && !TextUtils.isEmpty(sameOdds.getJudgement())){
            describeText.setText(sameOdds.getJudgement());
        }else{
            describeText.setText("暂无解读");
        }
    }

    /**
     * Gives the same field reset as showSameOdds(null, null) and also empties the change list. It
     * leaves the visibility of the change list and of noListDataText unchanged.
     */
    private void clearSameOdds(){
        // 同赔分析数据
        originInitWinFirstText.setText("--");
        originInitWinSecondText.setText("--");

        allWinFirstText.setText("--");
        allWinSecondText.setText("--");

        currentWinFirstText.setText("--");
        currentWinSecondText.setText("--");

        originInitLevelFirstText.setText("--");
        originInitLevelSecondText.setText("--");

        allLevelFirstText.setText("--");
        allLevelSecondText.setText("--");

        currentLevelFirstText.setText("--");
        currentLevelSecondText.setText("--");

        originInitFailFirstText.setText("--");
        originInitFailSecondText.setText("--");

        allFailFirstText.setText("--");
        allFailSecondText.setText("--");

        currentFailFirstText.setText("--");
        currentFailSecondText.setText("--");

        // 即时
        originInitWinFirstNowText.setText("--");
        originInitWinSecondNowText.setText("--");

        allWinFirstNowText.setText("--");
        allWinSecondNowText.setText("--");

        currentWinFirstNowText.setText("--");
        currentWinSecondNowText.setText("--");

        originInitLevelFirstNowText.setText("--");
        originInitLevelSecondNowText.setText("--");

        allLevelFirstNowText.setText("--");
        allLevelSecondNowText.setText("--");

        currentLevelFirstNowText.setText("--");
        currentLevelSecondNowText.setText("--");

        originInitFailFirstNowText.setText("--");
        originInitFailSecondNowText.setText("--");

        allFailFirstNowText.setText("--");
        allFailSecondNowText.setText("--");

        currentFailFirstNowText.setText("--");
        currentFailSecondNowText.setText("--");

        describeText.setText("暂无解读");

        // If no change adapter exists yet, one is created with null data; otherwise the existing
        // adapter is given null.
        if(oddsChangeAdapter == null){
            oddsChangeAdapter = new OddsChangeAdapter(context,null);
            oddsChangeListView.setAdapter(oddsChangeAdapter);
        }else{
            oddsChangeAdapter.setData(null);
        }
    }
    /**
     * 请求错误回调
     * @param service 服务
     * @param code 异常码
     * @param message 异常信息
     * @param tag 请求标记
     */
    @Override
    public void errorCallBack(String service, String code, String message, String tag) {
        // The injected handler is given this screen's dialog, callback and context on every call,
        // before handleError runs.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setErrorCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.handleError(service, code, message, tag);
    }

    /**
     * 请求成功回调
     * @param result
     * @param rtp
     */
    @Override
    public void errorCode_SUCCESS(BaseBean result,String rtp) {
        // The cast assumes a single-result reply is a ReturnBean. Any exception, including one
        // from the cast or from rendering, is printed and not rethrown.
        try {
            handleDetailResult((ReturnBean)result,rtp);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * List results are not expected on this screen, so nothing is done with them.
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> results, String rtp) {
    }

    /**
     * 请求失败时清空同赔分析数据
     * @param rtp
     */
    @Override
    public void errorCode_ERROR(String rtp) {
        // rtp is compared with the bare base key, without a position suffix. Any other key clears
        // nothing.
        if("standardDetailData".equals(rtp)){
            clearSameOdds();
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the context for the AnalysisContextCallback interface.
        return this;
    }

    /**
     * 更新赛事分析数据
     * @param returnBean 返回数据
     * @param dataKey 数据key
     */
    @Override
    public void onUpdateZqAnalysisData(ReturnBean returnBean, String dataKey) {

    }

    /**
     * 更新赔率详情数据
     * @param returnBean 数据
     * @param dataKey 数据key
     * @param position 公司
     */
    @Override
    public void onUpdateOddsDetail(ReturnBean returnBean, String dataKey,int position) {
        // The position is appended to the base key, for example "sxPanDetailData" and 1 give
        // "sxPanDetailData1". handleDetailResult compares against this form of the key.
        oddsDetailUpdater.handleResult(returnBean, dataKey + position, "single");
    }

    /**
     * 更新直播数据
     * @param returnBean 数据
     * @param dataKey 数据key
     */
    @Override
    public void onUpdateZqLiveData(ReturnBean returnBean, String dataKey) {

    }

    /**
     * Left empty, as are onUpdateZqAnalysisData and onUpdateZqLiveData: this screen acts only on
     * odds detail updates.
     */
    @Override
    public void onUpdateZqBaseAnalysisData(BaseBean bean, ReturnBean returnBean, LinearLayout layout, String dataKey) {

    }
}
