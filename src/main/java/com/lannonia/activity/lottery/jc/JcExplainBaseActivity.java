/*
 * Shows match analysis for one event across four sliding pages. It reads the lottery number and
 * event keys from the Intent, registers itself with the injected JcAnalysisService, and requests
 * analysis data from a service chosen by lottery number. Page changes drive further work: pages 1
 * and 2 fetch ranking and odds data while their tabNeedsLoading flag is set, and page 3 loads a
 * web page whose URL is built from mfKey. That page can request navigation through a JavaScript
 * bridge. The request is honoured only for an http or https target while the current page is a
 * bundled asset or on the explain page's host. Errors go to the injected QmcErrorHandler, and
 * onDestroy tears down the WebView and unregisters from the service and the activity manager.
 */
package com.lannonia.activity.lottery.jc;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.JcCustomAnalysisLayout;
import com.lannonia.component.SlidingView;
import com.lannonia.component.refeshlistview.PullToRefreshLayout;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.JcAnalysisService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BaseBean;
import com.lannonia.model.JCAnalysisBean;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

import listener.AnalysisContextCallback;
import listener.AnalysisDataListener2;
import constants.AnalysisConstants;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.activity.handler.QmcErrorHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

public class JcExplainBaseActivity extends QmcBaseActivity implements View.OnClickListener, ErrorCallback, AnalysisDataListener2, AnalysisContextCallback {

    @InjectView(com.lannonia.prize.R.id.homeTeamName)protected TextView homeTeamNameView;//主队

    @InjectView(com.lannonia.prize.R.id.noGuestTeamIcon)protected TextView noGuestTeamIconView;//队徽

    @InjectView(com.lannonia.prize.R.id.noHomeTeamIcon)protected TextView noHomeTeamIconView;//队徽

    @InjectView(com.lannonia.prize.R.id.noAnalysisDataView)protected TextView noAnalysisDataView;

    @InjectView(com.lannonia.prize.R.id.homeTeamRanking)protected TextView homeTeamRankingView;//主队排名

    @InjectView(com.lannonia.prize.R.id.guestTeamRanking)protected TextView guestTeamRankingView;//客队排名

    @InjectView(com.lannonia.prize.R.id.pullToRefreshView)protected PullToRefreshLayout pullToRefreshLayout;

    @InjectView(com.lannonia.prize.R.id.mainLayout)protected JcCustomAnalysisLayout analysisLayout;

    /**
     * Read from NumberBasket in onCreate. The page-change stats call isGoldLottery on it for JC
     * lotteries, so it must be set before the first page change.
     */
    BetAndGiftPojo betAndGift;
    @Inject  private NumberBasket numberBasket;
    public ProgressDialog progressDialog;
    protected LayoutInflater inflater;
    protected TabHost explainTabHost;
    public TabHost subTabHost;
    public  String eventKey;
    protected String mfKey;
    protected String currentTabId;
    protected String currentSubTabId;
    public  String  homeTeamOdds;
    protected String  guestTeamOdds;
    protected String  drawOdds;

    public String matchKey;
    protected String matchDate;
    @Inject
    public JcAnalysisService analysisDataService;


    protected ExpandableListView groupListView;
    protected LinearLayout defaultPageLayout;
    @Inject protected LotteryHallConfig lotteryManager;
    @InjectView(com.lannonia.prize.R.id.imageTopTexture)protected ImageView topTextureImage;
    @InjectView(com.lannonia.prize.R.id.container_all_kind)protected RelativeLayout allKindContainer;
    @Inject public PublicMethod publicMethod;
    @InjectView(com.lannonia.prize.R.id.topCenterLayout)protected RelativeLayout topCenterLayout;
    @Inject protected QmcActivityManager qmcActivityManager;
    @Inject protected QmcErrorHandler qmcErrorHandler;
    @InjectView(com.lannonia.prize.R.id.topCenterTitle)protected TextView topCenterTitle;
    @InjectView(com.lannonia.prize.R.id.backFinishBtn)protected Button backFinishButton;
    @InjectView(com.lannonia.prize.R.id.slidingViewLayout)protected LinearLayout slidingViewLayout;
    @InjectView(com.lannonia.prize.R.id.topSelectBtn)protected TextView topSelectButton;
    @InjectView(com.lannonia.prize.R.id.guestTeamIcon)protected ImageView guestTeamIcon;
    @InjectView(com.lannonia.prize.R.id.homeTeamIcon)protected ImageView homeTeamIcon;
    @InjectView(com.lannonia.prize.R.id.gameName)protected TextView gameName;
    @InjectView(com.lannonia.prize.R.id.gameTime)protected TextView gameTime;
    @InjectView(com.lannonia.prize.R.id.guestTeamName)protected TextView guestTeamName;

    public SlidingView  slidingView= new SlidingView(this);
    protected boolean flag = true;
    /**
     * Indexed by sliding page 0 to 3; the page-change listener reads only entries 1 and 2.
     */
    public boolean[] tabNeedsLoading = new boolean[]{true,true,true,true};//第一次进来会进行请求数据。
    public boolean[] subTabNeedsLoading = new boolean[]{true,true,true};
    /**
     * Holds the index of the page last selected, written on every page change from 0 to 3.
     */
    public int mainPostion = 0;
    public String typeStr = "";
    public String oruzhi = "";
    protected String typeTag = "";
    protected String oruzhiTag = "";
    protected String wifiPageUrl = "";
    /**
     * Built with this activity. onSingleBeanReceived hands results to it, and the JavaScript
     * bridge posts its navigation task through it.
     */
    protected PersonalInfoHandler dataHandler = new PersonalInfoHandler(this);

    protected String lotNo = ""; //彩种标识
    public String zoneKey = "";
    /** Home and guest team ids, home and guest team names, league and season id, basketball team names. */
    protected String explainKey, explainTag, pageKey, pageTag, selectedTabKey, selectedSubKey, matchHomeName, matchAwayName;


    protected int[] listViewIds = new int[]{
            com.lannonia.prize.R.id.listview1,
            com.lannonia.prize.R.id.listview2,
            com.lannonia.prize.R.id.listview3
    };
    public String detailType="standardDetail";//数据和欧指转个变量

    public int subTabIndex = 0;

    public int threeTabIndex = 0;
    /**
     * tabIndexMap supplies subTabIndex when page 1 is shown. extraTabIndexMap supplies subTabIndex
     * and threeTabIndex when page 2 is shown. A missing key leaves the current index as it is.
     */
    public Map<String,Integer> tabIndexMap = new HashMap<String,Integer>();
    public Map<String,Integer> extraTabIndexMap = new HashMap<String,Integer>();

    public String lotteryTypeStr = "";

    /**
     * Click-stat ids indexed by sliding page. Both arrays must stay as long as the page count, or
     * the onEvent call throws inside the page-change catch.
     */
    String[] sldingViewStaticID = new String[]{
            "jzsj_fx",
            "jzsj_jfb",
            "jzsj_pl",
            "jzsj_nc"
    };
    String[] jibePjSldingViewStaticID = new String[]{
            "jbpjzsj_fx",
            "jbpjzsj_jfb",
            "jbpjzsj_pl",
            "jbpjzsj_nc"
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lannonia.prize.R.layout.zq_explain_info);
        // Registration comes before loadAnalysisData, so the service already has this listener
        // when the first request's result arrives.
        try {
            registerListeners();
            inflater = LayoutInflater.from(this);
            // If the Intent lacks lotNo it is null; loadAnalysisData still works because its
            // equals calls are made on the constants, which routes null to the default service.
            lotNo =  getIntent().getStringExtra("lotNo");
            lotteryTypeStr = PublicMethod.toBaseLotNo(lotNo);
            eventKey = getIntent().getStringExtra("eventKey");
            mfKey = getIntent().getStringExtra("mfKey");
            PublicMethod.log("MF_EVENT", mfKey);
            betAndGift = numberBasket.getBetAndGift();
            loadAnalysisData(false);
            // Added to the activity manager here and removed again in onDestroy.
            qmcActivityManager.addActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册监听器
     */
    protected void registerListeners() {
        analysisDataService.addListener(this);
        analysisDataService.attach(this);
    }
    /**
     * 加载分析数据
     *
     */
    public void loadAnalysisData(boolean isRefresh){
        // For example, "bjdc" uses the BJDC service and passes lotNo, and "jczq" uses the JCZQ
        // service with an empty lottery argument. Any other value, null included, uses the default
        // service with lotNo. isRefresh is passed through unchanged.
        if("bjdc".equals(lotNo)){

            analysisDataService.fetchAnalysis("jzAnalysisData", eventKey, AnalysisConstants.BJDC_SERVICE, AnalysisConstants.ANALYSIS_COMMAND,lotNo,isRefresh);

        }else if("jczq".equals(lotNo)){
            analysisDataService.fetchAnalysis("jzAnalysisData", eventKey, AnalysisConstants.JCZQ_SERVICE,AnalysisConstants.ANALYSIS_COMMAND,"", isRefresh);
        }else{
            analysisDataService.fetchAnalysis("jzAnalysisData", eventKey, AnalysisConstants.DEFAULT_SERVICE,AnalysisConstants.ANALYSIS_COMMAND, lotNo, isRefresh);
        }
    }
    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view fall through and do nothing.
        switch(v.getId()){

            case com.lannonia.prize.R.id.backFinishBtn://返回
                finish();
                break;

        }
    }

    /**
     * Looks the views up inside the passed page view rather than the activity layout, so the
     * caller must pass the inflated page that contains them.
     */
    protected void bindViews(View zqView){
        groupListView = (ExpandableListView) zqView.findViewById(com.lannonia.prize.R.id.explain_group_list);
        defaultPageLayout = (LinearLayout)zqView.findViewById(com.lannonia.prize.R.id.defultPage);
    }

    /**
     * 初始化滑动页面
     */
    protected void initSlidingView(){
        slidingView.setOnPageChangeListener(new SlidingView.SlidingViewListener() {
            @Override
            public void SlidingViewPageChange(int index) {
                try {
                // Pages 1 and 2 show a progress dialog and fetch only while their tabNeedsLoading flag is
                // set. Page 3 reloads the web page every time it is selected.
                switch (index) {
                    case 0:
                        mainPostion = 0;
                        ClickStatUtil.onEvent(JcExplainBaseActivity.this, "jcz_explain");
                        break;
                    case 1:
                        mainPostion = 1;
                        if(tabNeedsLoading[index]){
                            // The dialog is kept in progressDialog. onPageFinished,
                            // onReceivedError and errorCallBack later dismiss it or hand it on.
                            progressDialog = publicMethod.showProgressDialog(JcExplainBaseActivity.this);
                            analysisDataService.fetchAnalysisSimple(AnalysisConstants.ANALYSIS_COMMAND, AnalysisConstants.RANKING_TYPE, lotteryTypeStr, eventKey, "1", "allScore");
                        }
                        // The saved index is read on every visit to page 1, whether or not a fetch
                        // was started.
                        readSubTabIndex();
                        ClickStatUtil.onEvent(JcExplainBaseActivity.this, "jcz_scoreboard");
                        break;
                    case 2:
                        mainPostion = 2;
                        if(tabNeedsLoading[index]){
                            progressDialog = publicMethod.showProgressDialog(JcExplainBaseActivity.this);
                            analysisDataService.fetchAnalysisAlt(AnalysisConstants.JCZQ_SERVICE,"ouZhiData",homeTeamOdds, matchKey, "standard", false);
                        }

                        readTabIndexes();
                        ClickStatUtil.onEvent(JcExplainBaseActivity.this, "jcz_ouzhi");
                        break;
                    case 3:
                        mainPostion = 3;
                        loadWebPage();
                        ClickStatUtil.onEvent(JcExplainBaseActivity.this, "jcz_neican");
                        break;

                    default:
                        break;
                }
                // The title highlight is updated for every index, including values outside 0 to 3
                // that reach the default case.
                slidingView.selectTitle(index);

                    // Only JC lotteries log the per-page stat, taken from the gold array when the
                    // bet is a gold lottery and from the regular array otherwise.
                    if(PublicMethod.isJcLottery(lotNo)) {
                        if (betAndGift.isGoldLottery()) {
                            ClickStatUtil.onEvent(JcExplainBaseActivity.this, jibePjSldingViewStaticID[index]);
                        } else {
                            ClickStatUtil.onEvent(JcExplainBaseActivity.this, sldingViewStaticID[index]);
                        }
                    }
                } catch (Exception e) {
                e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies a saved subTabIndex if the key exists. A key mapped to null throws on unboxing, and
     * the catch then leaves subTabIndex unchanged.
     */
    public void readSubTabIndex(){
        try {
            if(tabIndexMap != null && tabIndexMap.containsKey("subTabIndex")){
                subTabIndex = tabIndexMap.get("subTabIndex");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Both keys are read independently. If unboxing the first throws, the catch is reached before
     * threeTabIndex is read.
     */
    public void readTabIndexes(){
        try {
            if(extraTabIndexMap != null){
                if(extraTabIndexMap.containsKey("subTabIndex")){
                    subTabIndex = extraTabIndexMap.get("subTabIndex");
                }
                if(extraTabIndexMap.containsKey("threeTabIndex")){
                    threeTabIndex = extraTabIndexMap.get("threeTabIndex");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * loadWebPage uses both of these without a null check, so they must be assigned before page 3
     * is selected.
     */
    protected WebView webView1;
    protected ProgressBar progressBar;
    /**
     * 加载网页内容
     */
    protected void loadWebPage(){
        flag = false;
        webView1.getSettings().setJavaScriptEnabled(true);
        // Exposes WebCallBack to the page's JavaScript as an object named webCallBack, whose
        // setData the page can call.
        webView1.addJavascriptInterface(new WebCallBack(), "webCallBack");
        // For example, lotNo "4001" or "4002" appends mfKey to the ZC explain URL and "bjdc"
        // appends it to the BJDC one. Anything else uses the JC URL.
        if("bjdc".equals(lotNo)){
            wifiPageUrl = AppConstants.BJDC_EXPLAIN_URL+mfKey;
        }else if("4001".equals(lotNo) || "4002".equals(lotNo)){
            wifiPageUrl = AppConstants.ZC_EXPLAIN_URL+mfKey;
        }else{
            wifiPageUrl = AppConstants.JC_EXPLAIN_URL+mfKey;
        }
        PublicMethod.log("url", wifiPageUrl);
        webView1.loadUrl(wifiPageUrl);
        webView1.getSettings().setDomStorageEnabled(true);
        progressBar.setMax(100);
        webView1.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {// 载入进度改变而触发
                // At 100 the bar is filled and hidden. Any lower value makes it visible again, so
                // each new load shows the bar once more.
                if (newProgress == 100) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }

            }
        });
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Any dialog left from a page 1 or 2 fetch is dismissed once any page finishes
                // loading.
                publicMethod.dismissDialog(progressDialog);
                if(url.contains("nonet")){
                    // This is the offline asset page loaded by onReceivedError. Its nonet script
                    // is given the explain URL with nonet=false, joined by "&" if the URL already
                    // has a query and "?" otherwise; for example, "a?b" becomes "a?b&nonet=false".
                    // History is cleared for every URL that contains nonet.
                    if(url.contains("nonet=true")){
                        if(wifiPageUrl.contains("?")){
                            view.loadUrl("javascript:nonet('"+wifiPageUrl+"&nonet=false')");
                        }else{
                            view.loadUrl("javascript:nonet('"+wifiPageUrl+"?nonet=false')");
                        }
                    }
                    view.clearHistory();
                }

            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-web scheme returns false, which leaves the WebView to process the URL
                // itself. An http or https link is loaded into this same WebView and reported as
                // handled.
                if (!isWebUrl(url)) {
                    return false;
                }
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                publicMethod.dismissDialog(progressDialog);
                // Any load error replaces the page with the bundled offline page marked
                // nonet=true, which onPageFinished then recognises.
                webView1.loadUrl("file:///android_asset/wifi.html?nonet=true");
            }
        });
    }

    /**
     * Its methods are called from JavaScript on the WebView's bridge thread, so setData posts the
     * load through dataHandler rather than using webView1 from that thread.
     */
    private class  WebCallBack{
        @JavascriptInterface
        public void setData(final String str){
            try {
                // str is JSON whose "url" field names the target. The checks run when the posted
                // task runs: the current page must be the explain page or a bundled asset, and the
                // target must be http or https. Otherwise the request is dropped.
                final String urlStr = JsonUtils.getValue("url", str);
                dataHandler.post(new Runnable() {
                    public void run() {
                        if (isExplainPage(webView1.getUrl()) && isWebUrl(urlStr)) {
                            webView1.loadUrl(urlStr);
                        }
                    }
                });
                PublicMethod.log("jcExplainBaseActivity", "=callBackData="+str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        // The scheme is compared without case, so "HTTPS" passes. A URL with no scheme yields null
        // and fails.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private boolean isExplainPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        // Any page in the app's bundled asset folder counts as the explain page, which covers the
        // offline page from onReceivedError.
        if (pageUrl.startsWith("file:///android_asset/")) {
            return true;
        }
        String host = Uri.parse(pageUrl).getHost();
        String explainHost = Uri.parse(wifiPageUrl).getHost();
        // The page must be a web URL whose host equals, ignoring case, the host of the last
        // explain URL built. A page on that host with a different path still passes.
        return isWebUrl(pageUrl) && host != null && host.equalsIgnoreCase(explainHost);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All cleanup steps share one try, so an exception from destroyWebview skips unregistering
        // from the service and the activity manager.
        try {
            destroyWebview();
            analysisDataService.removeListener(this);
            analysisDataService.detach(this);
            qmcActivityManager.removeActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * webview执行销毁时的操作
     */
    private void destroyWebview() {
        // The load is stopped before destroy. A null webView1 means page 3 never set one up, and
        // nothing is done.
        if(webView1!=null){
            webView1.stopLoading();
            webView1.destroy();
        }
    }


    @Override
    public void errorCallBack(String service, String code, String message, String tag) {
        // The error handler is shared, so its dialog, callback and context are set just before
        // each handleError call, which makes it act on this activity's current dialog.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setErrorCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.handleError(service, code, message, tag);
    }
    @Override
    public void onSingleBeanReceived(BaseBean baseBean, String requestTag) {
        // Single-bean results are handed to dataHandler with an empty tag and the type "single".
        dataHandler.handleResult(baseBean, "", "single");
    }
    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String requestTag) {

    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> listBaseBean, String requestTag) {

    }

    @Override
    public void errorCode_ERROR(String requestTag) {
        // Any error tag shows the no-data view and hides the analysis layout.
        noAnalysisDataView.setVisibility(View.VISIBLE);
        analysisLayout.setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onAnalysisReceived(BaseBean baseBean, JCAnalysisBean analysisData, LinearLayout topLayout, String requestTag) {
        if(requestTag.equals("")){


        }
    }

    @Override
    public void onOtherBeanReceived(BaseBean baseBean, String requestTag) {

    }

    @Override
    public void onIndexedDataReceived(BaseBean baseBean, String requestTag, int index) {

    }
}
