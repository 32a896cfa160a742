/*
 * Shows a lottery's draw results and trend charts in up to three tabs: a results list, a ball
 * chart, and, for lotNo 1804 to 1807 only, a chart of the first drawn position. onResume asks
 * lotteryService for the current batch code. onBatchCodeLoaded then stores batchCode and
 * forwardEndTime and sends the chart requests the first time. onPrizeInfoLoaded stores each
 * returned list and derives per-ball statistics into the shared miss fields before handing the
 * list to chartPresenter. errorCode_SUCCESS builds the ball views and list adapter from that state
 * and schedules another refresh while the newest draw still has no win code. Chart settings flow
 * back through onSettingChanged, which reorders the lists, recomputes the statistics and redraws
 * the views already built.
 */
package com.lannonia.activity.notice;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.adapter.HappyTenChartAdapter;
import com.lannonia.adapter.DigitalChartAdapter;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.HvScrollView;
import com.lannonia.component.notice.NoticeBallNumTitleView;
import com.lannonia.component.notice.NoticeBallView;
import com.lannonia.controller.service.LotteryOrderService;
import com.lannonia.controller.service.LotteryService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.NoticeDetailBean;
import com.lannonia.model.NoticeLotteryBean;
import com.lannonia.model.NoticeMainBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.umeng.analytics.MobclickAgent;

import com.lannonia.data.db.DbHelper;
import listener.AnalysisContextCallback;
import db.NoticeCallback;
import callback.LotteryBatchCallback;
import com.lannonia.component.dialog.ChartSettingDialog;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Acts as the receiver for lotteryService callbacks, presenter results, errors and setting
 * changes. Those callbacks feed shared list and statistics fields that the drawing methods read.
 */
public class DigitalNoticeChartActivity extends QmcBaseActivity 
	implements View.OnClickListener,ErrorCallback,ChartSettingDialog.SettingChangedCallback,NoticeCallback,AnalysisContextCallback,LotteryBatchCallback
{
	private final int defaultSelector = 0;	
	
	@InjectView(R.id.winCode)                  private TextView     winCodeText;
	@InjectView(R.id.widCodeLine)              private TextView     winCodeLine;
	@InjectView(R.id.chartTextView)            private TextView     chartTextView;
	@InjectView(R.id.chartLine)                private TextView     chartLine;
	@InjectView(R.id.digitalTop)			   private View     	digitalTopView;	
	@InjectView(R.id.digitalHappyTenTop)	   private View  	    digitalHappyTenTopView;
	@InjectView(R.id.qianYiView)			   private View 	    qianYiView;
	@InjectView(R.id.qianYiTextView)		   private TextView     qianYiTextView;
	@InjectView(R.id.zouShiRightLine)		   private ImageView 	zouShiRightImage;
	@InjectView(R.id.qianYiLine)			   private TextView     qianYiLine;
	@InjectView(R.id.qian_yi_notice_ball_left_linear)  private LinearLayout  qianYiLeftLinear;
	
	
	/**
	 * Only the content views take touches here. bindScrollListeners turns touch off on the top and
	 * left views and gives the content view its own touch listener.
	 */
	@InjectView(R.id.topScrollView)            HvScrollView         topHvScrollView;
    @InjectView(R.id.contentScrollView)        HvScrollView         contentHvScrollView;
    @InjectView(R.id.leftScrollView)           HvScrollView         leftHvScrollView;
    
    @InjectView(R.id.qianYiContentScrollView)        HvScrollView         qianYiContentHvScrollView;
    @InjectView(R.id.qianYiTopScrollView)            HvScrollView         qianYiTopHvScrollView;
    @InjectView(R.id.qianYiLeftScrollView)           HvScrollView         qianYiLeftHvScrollView;
    
	/**
	 * Exactly one adapter is set per load: ccAdapter for lotNo 1804 to 1807 and ceAdapter
	 * otherwise. refreshBallViews calls notifyDataSetChanged on the one for the current lotNo, so
	 * setupListAdapter must have run first.
	 */
	private DigitalChartAdapter ceAdapter;
	private HappyTenChartAdapter ccAdapter;
	/**
	 * Filled from the current-batch callback and passed to every prize request. It is still null
	 * until that callback arrives.
	 */
	protected String batchCode;
	/**
	 * Holds the last endSaleTime received. errorCode_SUCCESS compares it with 450 to pick the
	 * first-load refresh delay.
	 */
	int countdownState;
	
	private List<PrizeInfoBean> prizeList;
	
	/**
	 * Holds the list from the lotNo+"MV_Q3" request, which is sent only for lotNo 1804 to 1807.
	 */
	private List<PrizeInfoBean> q3PrizeList;
	
	float pendingScrollX;
	float pendingScrollY;
	
	float touchStartX;
	float touchStartY;
	
	/**
	 * Comes from the intent and is handed to the front ball view and ceAdapter. It is separate
	 * from batchCode, which the service supplies.
	 */
	private String currentBatchCode;
	@Inject
	private ChartSettingDialog chartSettingDialog;
	@Inject
	private DbHelper dbHelper;
	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;
	@InjectView(R.id.topSelectBtn)    
	TextView 			 topSelectButton;
	@InjectView(R.id.topImageViewUp)
    private ImageView topImageViewUp;
	@Inject private LotteryOrderService lotteryOrderService;
    @Inject LotteryService   lotteryService;    
    @InjectView(R.id.topTitleText)       private TextView	 topTitleView;
    @InjectView(R.id.imageTopTexture) 	 private ImageView   topImageTexture;
    @InjectView(R.id.entertainmentList)	 private ListView    entertainmentListView;
    @InjectView(R.id.notice_ball_main_linear)               
    private LinearLayout mainBallLinear;
    
    @Inject
	PublicMethod publicMethod;

    @InjectView(R.id.notice_ball_title_linear)
    private LinearLayout  titleBallLinear;
    
    @Inject
    private QmcActivityManager qmcActivityManager;
    
    @InjectView(R.id.notice_ball_left_linear)
    private LinearLayout  leftBallLinear;
   
    @Inject
    private RWSharedPreferences  rwSharedPreferences;
    
    @InjectView(R.id.right_top_view)
    private TextView      rightTopView;
    
    @InjectView(R.id.image_divide)
    private ImageView     divideImage;
    
    @InjectView(R.id.notice_first_ball_main_linear)               
    private LinearLayout firstMainBallLinear;
    @InjectView(R.id.notice_first_ball_title_linear)
    private LinearLayout  firstTitleBallLinear;
    
    @InjectView(R.id.chartHorizonTalScrollView)
    private FrameLayout  chartScrollFrame;
    
    @InjectView(R.id.qianChartHorizonTalScrollView)
    private FrameLayout  qianChartScrollFrame;
    
    @InjectView(R.id.winCodeMainLayout)
    private LinearLayout winCodeLayout;
    
    /**
     * Shown in onCreate and dismissed on the first errorCode_SUCCESS or in onDestroy, whichever
     * comes first.
     */
    ProgressDialog progressDialog = null;
    @InjectView(R.id.settingBtnLayout)
	private LinearLayout settingButtonLayout;
	
	//目前走势图里的 3个tab 选择索引  0「开奖情况」,1「走势图」, 2「前遗」
	private int      tabIndex;
	
	//走势图选中字体颜色
	private int      selectedColor;
	private int      normalColor;
	
	/**
	 * Both flags change only in onSettingChanged and are passed to every initNoticeBall call, so
	 * they take effect on the next draw or refresh.
	 */
	private boolean  normalMode = true;
	private boolean  showGoldFlag = true;
	/**
	 * Treated as seconds. errorCode_SUCCESS multiplies it by 1000 to get the refresh delay in
	 * milliseconds.
	 */
	protected int    forwardEndTime = 0;
	
	private final int modeOne       = 1;
	private final int modeTwo       = 2;
	private final int modeThree     = 3;
	private final int modeFour      = 4;
	
	/**
	 * One list object, reused across loads. splitPositionGroups clears it and refills it as the
	 * first-position group, and the qianYi views and baiMissLists are built from it.
	 */
	private List<PrizeInfoBean> currentPrizeList = new ArrayList<PrizeInfoBean>();
	// 日志标记
	String logTag = "DigitalNoticeChartActivity";
	// 彩种id
	String lotNo  = "";
	
	protected PersonalInfoHandler   chartPresenter = new PersonalInfoHandler(this);
	
	//是否已经发送请求
	private boolean requestStarted = false;
	
	//データの前面遺漏
	protected List<int[]> frontMissLists = null;
	/**
	 * Same four-array layout as frontMissLists, but built from the first-position group of the Q3
	 * list.
	 */
	protected List<int[]> baiMissLists = null;
	//データの後背遺漏
	protected List<int[]> backMissLists = null;
	
	//データの判断情報の前面
	protected List<String[]> frontMissValues = new ArrayList<String[]>();
	//データの判断情報の後面
	protected List<String[]> backMissValues = new ArrayList<String[]>();
	
	
	/**
	 * True from onCreate until a main load whose newest draw already has a win code.
	 */
	private boolean      firstLoad      = false;
	/**
	 * Once set, scheduleRefresh ignores its argument and waits 10 seconds.
	 */
	private boolean      delayedRefresh = false;
	/**
	 * Rebuilds the chart tab from scratch and keeps the new views in fields so refreshBallViews
	 * can reinitialise them later without rebuilding. Two-zone lots get front, back and left
	 * views; lotNo 1804 to 1807 and 1003 get only front and left views.
	 */
	private void drawBallViews(List<PrizeInfoBean> prizeList){
		mainBallLinear.removeAllViews();
		titleBallLinear.removeAllViews();
		leftBallLinear.removeAllViews();
		
		NoticeBallNumTitleView subTitleView;
		NoticeBallNumTitleView mainTitleView;
		// Any lotNo outside the single-zone set, not just 1001 and 2001, takes the two-zone
		// branch.
		if(!"1804".equals(lotNo) && !"1805".equals(lotNo) && !"1806".equals(lotNo) && !"1807".equals(lotNo) && !"1003".equals(lotNo)){
			mainBallView = new NoticeBallView(this);
    		frontBallView = new NoticeBallView(this);
			backBallView  = new NoticeBallView(this);
    		mainTitleView = new NoticeBallNumTitleView(this);
        	subTitleView = new NoticeBallNumTitleView(this);
		}else{
			frontBallView = new NoticeBallView(this);
			mainTitleView = new NoticeBallNumTitleView(this);
			mainBallView = new NoticeBallView(this);
			subTitleView = null;
		}
		
		// The first argument is the number of balls per zone: 2001 uses 35 and 12, 1001 uses 33
		// and 16, 1804 to 1807 use 20 and 1003 uses 30. The left column view always gets 0, and
		// only the front view receives the gold flag and current batch code.
		if("2001".equals(lotNo)){
			frontBallView.setGoldLottery(goldLottery);
			frontBallView.setCurrentBatchCode(currentBatchCode);
			frontBallView.initNoticeBall(35, 1, prizeList, frontMissLists, frontMissValues, true, "dlt",normalMode,showGoldFlag,false);
			mainBallView.initNoticeBall(0, 1, prizeList, frontMissLists, frontMissValues, true, "dlt",normalMode,showGoldFlag,false);
			backBallView.initNoticeBall(12, 1, prizeList, backMissLists, backMissValues, false, "dlt",normalMode,showGoldFlag,false);
			mainTitleView.initNoticeBall(35, 1, true, "dlt"); 
			subTitleView.initNoticeBall(12, 1, false, "dlt");
		}else if("1001".equals(lotNo)){
			frontBallView.setGoldLottery(goldLottery);
			frontBallView.setCurrentBatchCode(currentBatchCode);
			frontBallView.initNoticeBall(33, 1, prizeList, frontMissLists, frontMissValues, true, "ssq", normalMode,showGoldFlag,false);
			mainBallView.initNoticeBall(0, 1, prizeList, frontMissLists, frontMissValues, true, "ssq",normalMode,showGoldFlag,false);
			backBallView.initNoticeBall(16, 1, prizeList, backMissLists, backMissValues, false, "ssq",normalMode,showGoldFlag,false);
			mainTitleView.initNoticeBall(33, 1, true, "ssq"); 
			subTitleView.initNoticeBall(16, 1, false, "ssq");
		}else if("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)){
			frontBallView.initNoticeBall(20, 1, prizeList, frontMissLists, frontMissValues, true, lotNo,normalMode,showGoldFlag,false);
        	mainBallView.initNoticeBall(0, 1, prizeList, frontMissLists, frontMissValues, true, lotNo,normalMode,showGoldFlag,false);
        	mainTitleView.initNoticeBall(20, 1, true, lotNo); 
		}else if("1003".equals(lotNo)){
			frontBallView.initNoticeBall(30, 1, prizeList, frontMissLists, frontMissValues, true, "1003",normalMode,showGoldFlag,false);
        	mainBallView.initNoticeBall(0, 1, prizeList, frontMissLists, frontMissValues, true, "1003",normalMode,showGoldFlag,false);
        	mainTitleView.initNoticeBall(30, 1, true, "1003"); 
		}
		
		// The same lotNo test as above decides whether a back zone and a second title are added.
		// Both branches show rightTopView and the divider.
		if(!"1804".equals(lotNo) && !"1805".equals(lotNo) && !"1806".equals(lotNo) && !"1807".equals(lotNo) && !"1003".equals(lotNo)){
        	rightTopView.setVisibility(View.VISIBLE);
        	divideImage.setVisibility(View.VISIBLE);
        	mainBallLinear.addView(frontBallView);
        	mainBallLinear.addView(backBallView);
        	titleBallLinear.addView(mainTitleView);
        	titleBallLinear.addView(subTitleView);
        	leftBallLinear.addView(mainBallView); //添加左边
		}else{
        	mainBallLinear.addView(frontBallView);
        	titleBallLinear.addView(mainTitleView);
        	rightTopView.setVisibility(View.VISIBLE);
        	divideImage.setVisibility(View.VISIBLE);
        	leftBallLinear.addView(mainBallView); //添加左边
		}
	}
	
	/**
	 * Builds the qianYi tab from the first-position group with 20 balls. It pairs baiMissLists
	 * with backMissValues, which computeBaiMiss filled for this group.
	 */
	private void drawBaiBallViews(List<PrizeInfoBean> prizeList){
		firstMainBallLinear.removeAllViews();
		firstTitleBallLinear.removeAllViews();
		qianYiLeftLinear.removeAllViews();
		
		baiMainBallView = new NoticeBallView(this);
		baiSubBallView = new NoticeBallView(this);
		NoticeBallNumTitleView mainTitleView = new NoticeBallNumTitleView(this);
		
		baiMainBallView.initNoticeBall(20, 1, prizeList, baiMissLists, backMissValues, true, lotNo,normalMode,showGoldFlag,true);
		baiSubBallView.initNoticeBall(0, 1, prizeList, baiMissLists, backMissValues, true, lotNo,normalMode,showGoldFlag,false);
    	mainTitleView.initNoticeBall(20, 1, true, lotNo); 
    	
    	firstMainBallLinear.addView(baiMainBallView);
    	firstTitleBallLinear.addView(mainTitleView);
    	qianYiLeftLinear.addView(baiSubBallView);
	}
	
	// データの分割に従って、情報の位置
	private List<List<PrizeInfoBean>>  splitPositionGroups(List<PrizeInfoBean> prizeList){
		List<List<PrizeInfoBean>> result = new ArrayList<List<PrizeInfoBean>>() ;
		try{
			currentPrizeList.clear();
			// The group added is the currentPrizeList field itself, which was cleared just above,
			// so callers see the field refilled in place.
			result.add(currentPrizeList);
			for(int i=0;i<prizeList.size();i++){
				String winCode = prizeList.get(i).getWinCode();
				// A draw with no win code still gets a placeholder with an empty code, which keeps
				// each group aligned draw for draw with the input.
				if(TextUtils.isEmpty(winCode)){
					for(int j=0;j<result.size();j++){
						PrizeInfoBean querySSQBean = new PrizeInfoBean();
						querySSQBean.setBatchCode(prizeList.get(i).getBatchCode());
						querySSQBean.setMissValue(prizeList.get(i).getMissValue());
				    	querySSQBean.setWinCode("");
				    	result.get(j).add(querySSQBean);	
					}
				}else{
					// Keeps only the number at index j. For example, if parseNumbers yields [3, 7,
					// 12], the group-0 copy gets win code "3". Any exception makes the whole
					// method return null.
					int[] ints = PublicMethod.parseNumbers(winCode);
					for(int j=0;j<result.size();j++){
						PrizeInfoBean querySSQBean = new PrizeInfoBean();
						querySSQBean.setBatchCode(prizeList.get(i).getBatchCode());
						querySSQBean.setMissValue(prizeList.get(i).getMissValue());
						
				    	querySSQBean.setWinCode(ints[j]+"");
				    	
				    	result.get(j).add(querySSQBean);	
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	
	/**
	 * Builds the four statistics arrays for one zone. As a side effect, collectMissValues appends
	 * each draw's values to frontMissValues when mainOrSub is true and to backMissValues
	 * otherwise. Any exception leaves the result null.
	 */
	private List<int[]> computeMissLists(List<PrizeInfoBean> positionGroup,boolean mainOrSub,String key){
		List<int[]> missLists = null;
		
		try {
			List<int[]> balls = new ArrayList<int[]>();
			List<int[]> missValueList = new ArrayList<int[]>();
			missLists = new ArrayList<int[]>();
			for (int i = 0; i < positionGroup.size(); i++) {
				collectMissValues(positionGroup.get(i),missValueList,mainOrSub,key);
				
				String firstResult = positionGroup.get(i).getWinCode();
				if(firstResult!=null&&!"".equals(firstResult)){
					// A win code "A|B" gives A for the main zone and B for the sub zone. For lotNo
					// 1804 to 1807 the next check replaces this with a parse of the whole string.
					int[] ints = mainOrSub? PublicMethod.parseNumbers(firstResult.split("\\|")[0]):PublicMethod.parseNumbers(("1804".equals(lotNo)||"1805".equals(lotNo)||"1806".equals(lotNo)||"1807".equals(lotNo)) ? firstResult.split("\\|")[0]:firstResult.split("\\|")[1]);
					if("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)){
						ints = PublicMethod.parseNumbers(firstResult);
					}
					balls.add(ints);
				}else{
					// A draw without a result counts as six zeros, which the counting loops skip
					// because they ignore 0.
					int[] after = new int[6];
					balls.add(after);
				}
			}
			
			//走势图 明细框 上方的4项统计 
			int[] everyBallCount = countBallHits(balls, mainOrSub);
			int[] everyColumnMissValue = PublicMethod.computeColumnMiss(missValueList, ballCountForPosition(mainOrSub));
			missLists.add(everyBallCount);
			missLists.add(PublicMethod.computeAverageMiss(everyBallCount, everyColumnMissValue, positionGroup.size()));
			missLists.add(everyColumnMissValue);
			
			missLists.add(computeMaxMisses(balls, mainOrSub));
		} catch (Exception e) {
			e.printStackTrace();
			missLists = null;
		}
		return missLists;
	}
	
	// 遗漏值を取り出し、前面/後面の配列と遺漏データに追加する
	private void collectMissValues(PrizeInfoBean notice,List<int[]> missValues,boolean mainOrSub,String key){
		String firstResult = notice.getMissValue();
		// Adds an empty array so the per-draw value lists stay one entry per draw. Nothing is
		// added to missValues, though, so that list can be shorter than the group.
		if(TextUtils.isEmpty(firstResult)){//判定値がない場合
			if(mainOrSub){
				frontMissValues.add(new String[0]);
			}else{
				backMissValues.add(new String[0]);
			}
			
		}else{
			String ret = null;
			if("1001".equals(lotNo)){
				ret = mainOrSub ? JsonUtils.getValue("red", firstResult)
					  :JsonUtils.getValue("blue", firstResult);
			}else if("2001".equals(lotNo)){
				ret = mainOrSub ? JsonUtils.getValue("qian", firstResult)
						 :JsonUtils.getValue("hou", firstResult);
			}else if("1804".equals(lotNo)||"1805".equals(lotNo)|| "1806".equals(lotNo) || "1807".equals(lotNo)){
				ret = JsonUtils.getValue(key, firstResult);
			}else if("1003".equals(lotNo)){
				ret = JsonUtils.getValue(key, firstResult);
			}
				//取得した多色を多色の配列に配置する
			if(mainOrSub){
				frontMissValues.add(ret.replace("[", "").replace("]", "").split(","));
			}else{
				backMissValues.add(ret.replace("[", "").replace("]", "").split(","));
			}
				
				//展開したデータをギャップデータの配列に戻す
			missValues.add(PublicMethod.parseNumbers(ret.replace("[", "").replace("]", "")));
		}
	}
	
	// 每个数字在这一页中总共开出来的个数
	private int[] countBallHits(List<int[]> balls,boolean mainOrSub){
		int[] everyBallCount = new int[ballCountForPosition(mainOrSub)];// 每个 数字 在这一页中，总共开出来的个数
		for (int i = 0; i < balls.size(); i++) {
			for (int j = 0; j < balls.get(i).length; j++) {//对应列 的开奖个数
				if(balls.get(i)[j]!=0){
					everyBallCount[balls.get(i)[j] - 1]++;
					if(j!=balls.get(i).length-1){
						if(balls.get(i)[j]==balls.get(i)[j+1]){
							everyBallCount[balls.get(i)[j]-1]--;
						}
					}
				}	
			}
		}
		return everyBallCount;
	}
	
	//走势图  明细框 某一列的 最大遗漏 值
	private int[] computeMaxMisses(List<int[]> balls,boolean mainOrSub){
		int[] everyBallCount0 = new int[ballCountForPosition(mainOrSub)];// 每个 数字
		int[] everyBallCount1 = new int[ballCountForPosition(mainOrSub)];
		int[] everyBallMaxCount = new int[ballCountForPosition(mainOrSub)];
		
		for (int i = 0; i < balls.size(); i++) {
			for (int j = 0; j < balls.get(i).length; j++) {//对应列  0  1  2
				if(balls.get(i)[j]!=0){
					everyBallCount0[balls.get(i)[j] - 1]++;
					if(j!=balls.get(i).length-1){
						if(balls.get(i)[j]==balls.get(i)[j+1]){
							everyBallCount0[balls.get(i)[j]-1]--;
						}
					}
				}
			}
			
			for (int j = 0; j < everyBallCount0.length; j++) {
				if(i==0){	
				}else{
					// Worked case: a ball hit in draws 0 and 1, missed in 2 and hit in 3 goes
					// through counts 1 and 2, is reset at the miss, then reaches 1, so its result
					// is 2.
					if(everyBallCount1[j]==everyBallCount0[j]){
						if(everyBallMaxCount[j]<everyBallCount0[j]){
							everyBallMaxCount[j] = everyBallCount0[j];
						}
						everyBallCount0[j] = 0;
					}else{
						if(everyBallMaxCount[j]<everyBallCount0[j]){
							everyBallMaxCount[j] = everyBallCount0[j];
						}	
					}
				}
				
				everyBallCount1[j] = everyBallCount0[j];
				
				if(i==0){	
		    		everyBallMaxCount[j]=everyBallCount0[j];
				}
			}
		}
		return everyBallMaxCount;
	}
	
	// 每个位置的号码个数
	private int ballCountForPosition(boolean mainOrSub){
		int count = 0;
		if("2001".equals(lotNo)){
			count = mainOrSub ? 35 :12;
		}else if("1001".equals(lotNo)){
			count = mainOrSub ? 33 :16;
		}else if("1804".equals(lotNo)||"1805".equals(lotNo)|| "1806".equals(lotNo) || "1807".equals(lotNo)){
			count = 20;
		}else if("1003".equals(lotNo)){
			count = 30;
		}
		return count;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.digital_notice_chart_main);
		// Marks the first load. errorCode_SUCCESS clears it only once the newest draw has a win
		// code.
		firstLoad = true;
		
		lotNo = getIntent().getStringExtra("lotNo");//彩种Id
		tabIndex  = getIntent().getIntExtra("index", 0); 
		goldLottery = getIntent().getBooleanExtra("goldLottery", false);//是否金币模式
		currentBatchCode = getIntent().getStringExtra("currentBatchCode");//当前期
		lotteryService.addListener(this);
		// Must happen before any request, because the suffixed tag is what the callbacks match
		// against.
		logTag = logTag+lotNo;//添加彩种id
		initViews();
		
		progressDialog= publicMethod.showProgressDialog(this);
		lotteryService.attach(this);
		qmcActivityManager.addActivity(this);
	}
	
	/**
	 * lotNo 1804 to 1807 need two lists: the main list tagged with logTag and the Q3 list tagged
	 * lotNo+"MV_Q3". onPrizeInfoLoaded branches on these same two tags. Other lots send a single
	 * request whose last argument is lotNo plus MV_ZX for 1003 or MV_X otherwise.
	 */
	protected void requestChartData(){
		if("1804".equals(lotNo)||"1805".equals(lotNo)|| "1806".equals(lotNo) || "1807".equals(lotNo)){
			//MV_RX
			lotteryService.requestPrizeInfo(lotNo,batchCode,logTag,"1","50", lotNo+"MV_RX");
			//Q3
			lotteryService.requestPrizeInfo(lotNo,batchCode,lotNo+"MV_Q3","1","50", lotNo+"MV_Q3");
			
		}else {
			if("1003".equals(lotNo)){
				lotteryService.requestPrizeInfo(lotNo,batchCode,logTag,"1","50", lotNo+"MV_ZX");	
			}else{//双色球  大乐透
				lotteryService.requestPrizeInfo(lotNo,batchCode,logTag,"1","50", lotNo+"MV_X");
			}
		}
	}
	
	/**
	 * Comes from the intent. It adds the "jbp" prefix to click events and chooses the batch code
	 * type in onResume.
	 */
	protected boolean 	 goldLottery = false;
	
	/**
	 * Any exception in the setup steps is printed and swallowed, leaving the remaining steps
	 * undone.
	 */
	public void initViews(){
		try {
		  if("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)){
			qianYiView.setVisibility(View.VISIBLE);
			zouShiRightImage.setVisibility(View.VISIBLE);
			
		  }
		  
		  topImageViewUp.setVisibility(View.GONE); 
		  topImageTexture.setVisibility(View.GONE);   	  
		  topSelectButton.setText("");
		  topSelectButton.setBackgroundColor(Color.TRANSPARENT);
		  topTitleView.setVisibility(View.GONE);
		  
		  bindClickListeners();
		  // Must come before updateTabVisibility, which paints the tab titles with these colors;
		  // until then they are 0.
		  loadColors();
		  bindScrollListeners();
		  updateTabVisibility();
		  
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void loadColors() {
	       selectedColor = getResources().getColor(R.color.slidingView_title_color);
	       normalColor   = getResources().getColor(R.color.jc_xi_data_text);
	}
	
	private void bindScrollListeners() {
		 topHvScrollView.canTouch(false);
		 leftHvScrollView.canTouch(false);
	   	 contentHvScrollView.setOnTouchListener(new CanRemindListenersClearer(this));
		 
		//前遗
		 if("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)){
			 qianYiTopHvScrollView.canTouch(false);
			 qianYiLeftHvScrollView.canTouch(false);
		  	 qianYiContentHvScrollView.setOnTouchListener(new InitDataClearer(this));
		 }
	}
	
	/**
	 * Sets text colors, underline visibility and the visible content frame for tabIndex 0, 1 or 2.
	 * Any other value leaves the views unchanged.
	 */
	private void updateTabVisibility() {
		//		TextView:winCode        「开奖情况」
		//		TextView:chartTextView  「走势图」
		if(tabIndex == 0){
			winCodeText.setTextColor(selectedColor);
			chartTextView.setTextColor(normalColor);
			qianYiTextView.setTextColor(normalColor);
			
			winCodeLine.setVisibility(View.VISIBLE);
			chartLine.setVisibility(View.INVISIBLE);
			qianYiLine.setVisibility(View.INVISIBLE);
			
			chartScrollFrame.setVisibility(View.GONE);
			qianChartScrollFrame.setVisibility(View.GONE);
			winCodeLayout.setVisibility(View.VISIBLE);
			
			// The header swap to the HappyTen layout happens only on the results tab and is not
			// reversed when another tab is chosen.
			if("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)){
				digitalTopView.setVisibility(View.GONE);
				digitalHappyTenTopView.setVisibility(View.VISIBLE);
			}
			
		}else if(tabIndex == 1){
			winCodeText.setTextColor(normalColor);
			chartTextView.setTextColor(selectedColor);
			qianYiTextView.setTextColor(normalColor);
			
			winCodeLine.setVisibility(View.INVISIBLE);
			qianYiLine.setVisibility(View.INVISIBLE);
			chartLine.setVisibility(View.VISIBLE);
		
			chartScrollFrame.setVisibility(View.VISIBLE);
			winCodeLayout.setVisibility(View.GONE);
			qianChartScrollFrame.setVisibility(View.GONE);
			
		}else if(tabIndex== 2){//前遗
			qianYiTextView.setTextColor(selectedColor);
			winCodeText.setTextColor(normalColor);
			chartTextView.setTextColor(normalColor);
			
			winCodeLine.setVisibility(View.INVISIBLE);
			chartLine.setVisibility(View.INVISIBLE);
			qianYiLine.setVisibility(View.VISIBLE);
			
			qianChartScrollFrame.setVisibility(View.VISIBLE);
			winCodeLayout.setVisibility(View.GONE);
			chartScrollFrame.setVisibility(View.GONE);
			
		}
	}
	
	/**
	 * Creates a new adapter on each call around the current prizeList.
	 */
	private void setupListAdapter() {
		if("1804".equals(lotNo)||"1805".equals(lotNo)|| "1806".equals(lotNo) || "1807".equals(lotNo)){
			ccAdapter = new HappyTenChartAdapter(this);
			ccAdapter.setList(prizeList);
			entertainmentListView.setAdapter(ccAdapter);
			
		}else{
			ceAdapter = new DigitalChartAdapter(this);
			ceAdapter.setGoldLottery(goldLottery);
			ceAdapter.setCurrentBatchCode(currentBatchCode);
			ceAdapter.setLotNo(lotNo);
	        ceAdapter.setList(prizeList);
	        entertainmentListView.setAdapter(ceAdapter);
		}
	}

	private void bindClickListeners() {
		backFinishButton.setOnClickListener(this);
		settingButtonLayout.setOnClickListener(this);
		winCodeText.setOnClickListener(this);
		chartTextView.setOnClickListener(this);
		qianYiTextView.setOnClickListener(this);
	}

	/**
	 *  キー监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back case has no break and falls into default. The method returns false for every
		// key, even after finishing.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:{
				setResult(RESULT_OK);
				finish();
			}
			default:
				break;
		}
		return false;
	}
	
	@Override
	public void onClick(View view) {
		// In gold mode the "jbp" prefix marks the stat event names. The qianYi tab switch sends no
		// event.
		String gold = "";
		if(goldLottery){
			gold = "jbp";
		}
		switch (view.getId()) {
		
		case R.id.backFinishBtn:
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.settingBtnLayout://设置页面
			openChartSetting();
			ClickStatUtil.onEvent(DigitalNoticeChartActivity.this, gold + "ssq_zstsz");
			break;
		case R.id.winCode://开奖情况
			tabIndex = 0;
			updateTabVisibility();
			ClickStatUtil.onEvent(DigitalNoticeChartActivity.this, gold + "ssq_zstjqkq");
			break;
		case R.id.chartTextView://走势图
			tabIndex = 1;
			updateTabVisibility();
			ClickStatUtil.onEvent(DigitalNoticeChartActivity.this, gold + "ssq_zstzst");
			break;
		case R.id.qianYiTextView://前遗
			tabIndex = 2;
			updateTabVisibility();
			break;
		default:
			break;
		}
	}

	//点击显示设置对话
	private void openChartSetting() {
		// The callback must be set before show so that the dialog's choices reach
		// onSettingChanged.
		chartSettingDialog.setContext(this);
		chartSettingDialog.setCallback(this);
		chartSettingDialog.setLotNo(lotNo);
		chartSettingDialog.show(); 
	}

	@Override
	public void noticeMainCallBack(NoticeMainBean notice, ReturnBean result) {
		// Forwards the result to uiHandler as what 0, with the bean in obj.
		Message msg = uiHandler.obtainMessage();
		msg.obj = notice;
		msg.what = 0;
		msg.sendToTarget();
	}

	@Override
	public void noticeLotteryCallBack(List<NoticeLotteryBean> noticeLottery,
			ReturnBean result) {
	}

	@Override
	public void noticeDetailCallBack(NoticeDetailBean noticeDetail,
			ReturnBean result) {
		
	}

	@Override
	public void errorCallBack(String service, String code,
			String message, String tag) {
		// Errors go to uiHandler as what 4, with the message under the key "message".
		Message msg = uiHandler.obtainMessage();
		Bundle data=new Bundle();
		data.putString("message", message);
		msg.setData(data);
		msg.what = 4;
		msg.sendToTarget();
    }
	
	@Override
	protected void onDestroy(){
		// Undoes onCreate's listener, attach and manager registration. Only the logTag request is
		// cancelled by tag.
		super.onDestroy();
		publicMethod.dismissDialog(progressDialog);
		lotteryService.release();
		lotteryService.cancelRequest(logTag);
		lotteryService.removeListener(this);
		lotteryService.detach(this);
		qmcActivityManager.removeActivity(this);
	}

	@Override
	public void onSettingChanged(String lotNo, boolean forceChange,boolean normalMode,boolean showGoldFlag) { //设置主界面 不变，只刷新彩种数据
		try {
			this.normalMode = normalMode;
			this.showGoldFlag = showGoldFlag;
			// Saves under the activity's own lotNo, not the lotNo parameter.
			publicMethod.saveChartSetting(this.lotNo, forceChange);
			// Statistics depend on list order, so they are rebuilt after reordering. The Q3 list
			// is reordered and recomputed only for lotNo 1804 to 1807. Any exception, such as
			// views not yet built, is swallowed.
			PublicMethod.applyOrder(forceChange, prizeList);
			computeMainMissLists();
			if("1804".equals(this.lotNo) || "1805".equals(this.lotNo) || "1806".equals(this.lotNo) || "1807".equals(this.lotNo)){
				PublicMethod.applyOrder(forceChange, q3PrizeList);
				computeBaiMiss(q3PrizeList);
			}
			
			refreshBallViews(prizeList);
			
			lotteryOrderService.refresh();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onBatchCodeLoaded(CurrentBatchCodeBean currentBatchCode,int endSaleTime,String targetName ) {
		try {
			// Only replies for this activity's tag are used. Integer.valueOf throws on a
			// non-numeric forwardEndTime, and the catch below swallows that.
			if(logTag.equals(targetName) && currentBatchCode!=null){
				this.batchCode = currentBatchCode.getBatchCode();
				this.forwardEndTime = Integer.valueOf(currentBatchCode.getForwardEndTime());
				if(!requestStarted){//走势图 首次请求标志
					requestStarted = true;
				    requestChartData();
				}
				
				this.countdownState = endSaleTime;
				// This reset happens after the request check, so it only makes the next batch
				// callback send the chart requests again.
				if(firstLoad&&(countdownState == 450)){
					requestStarted = false;
				}
				
				Message msg = uiHandler.obtainMessage();
				// endSaleTime -1 maps to what 1, 0 maps to what 2 and also re-arms the request,
				// and any other value maps to what 3.
				if(endSaleTime==-1){
					msg.what = 1;
				}else if( endSaleTime == 0){
					msg.what = 2;
					requestStarted = false;
				}else{
					msg.what = 3;
				}
			   msg.sendToTarget();
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}

	/**
	 * Created in drawBallViews and drawBaiBallViews. They stay null until those run, and
	 * refreshBallViews reuses them.
	 */
	private NoticeBallView 
	mainBallView = null,frontBallView = null,backBallView  = null,
	baiMainBallView = null,baiSubBallView = null;
    
    /**
     * The callbacks here post what values 0 to 4 to this handler.
     */
    private Handler uiHandler = new NetConstants(this);

	@Override
	public void onBatchCodeResult(CurrentBatchCodeBean currentBatchCode,
			String targetName) {
		
	}

	@Override
	public void onPrizeInfoLoaded(List<PrizeInfoBean> list, String pageId,String targetName) {
		try {
			
			// The Q3 branch does not check for null, unlike the main branch. It stores the list,
			// derives first-position statistics and passes the list to the presenter.
			if((lotNo+"MV_Q3").equals(targetName)){
				publicMethod.processPrizeList(lotNo, list);
				q3PrizeList = list;
				refreshBaiBalls(list, targetName);
				
			}else if(logTag == null || logTag.equals(targetName)){
				if(list!=null){
					// prizeList must be assigned before computeMainMissLists, which reads the
					// field rather than the argument.
					publicMethod.processPrizeList(lotNo, list);
					prizeList = list;
					computeMainMissLists();
					chartPresenter.handleResult(list,targetName,"list");
				}			
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears the values list that computeMissLists appends to. For lotNo 1804 to 1807,
	 * backMissValues is kept because computeBaiMiss owns it there. Only two-zone lots get back
	 * statistics.
	 */
	private void computeMainMissLists(){
		frontMissValues.clear();
		if(!"1804".equals(lotNo) && !"1805".equals(lotNo) && !"1806".equals(lotNo) && !"1807".equals(lotNo)){
			backMissValues.clear();
		}
		
		if("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)){
			frontMissLists=computeMissLists(prizeList,true,"miss");
		}else{
			frontMissLists=computeMissLists(prizeList,true,"miss");
			backMissLists=computeMissLists(prizeList,false,"miss");
		}
	}
	
	private void refreshBaiBalls(List<PrizeInfoBean> prizeList,String targetName){
		computeBaiMiss(prizeList);
		chartPresenter.handleResult(prizeList, targetName,"list");
	}
	
	/**
	 * Uses mainOrSub false, so collectMissValues fills backMissValues with the "bai" values for
	 * the first-position group.
	 */
	private void computeBaiMiss(List<PrizeInfoBean> prizeList){
		backMissValues.clear();
		
		List<List<PrizeInfoBean>> prizeGroups = splitPositionGroups(prizeList);
		currentPrizeList = prizeGroups.get(0);
		
		baiMissLists=computeMissLists(currentPrizeList,false,"bai");
	}

	@Override
	public void onReturnResult(ReturnBean result,String targetName) {
		
	}

	@Override
	public void onBetResult(String pageId, ReturnBean result,String targetName) {
		
	}

	@Override
	public void onStringReturn(String key, ReturnBean result) {
		
	}

	@Override
	public void errorCode_SUCCESS(BaseBean result ,String targetName) {
		
	}

	@Override
	public void errorCode_ERROR(String pageId) {
		
	}
	
	@Override
	public void errorCode_SUCCESS(List<BaseBean> data,String targetName) {
		// The dialog is dismissed for any target, before the target check.
		publicMethod.dismissDialog(progressDialog);
		
		 if(logTag .equals(targetName)){
			try {
				
				if(data!=null && data.size()>0){
					drawBallViews(prizeList);
					setupListAdapter();
					// The newest draw is taken as index 0 of the copy, which is sorted only when
					// needSort allows; prizeList itself keeps its order.
					List<PrizeInfoBean> sortPrizes = copySortedList(prizeList);
					if(TextUtils.isEmpty(sortPrizes.get(0).getWinCode())){
						
						
						// For lotNo 1804 to 1807: on first load with countdown at 450 or less,
						// refresh in 10 seconds. On later loads, wait forwardEndTime plus 93
						// seconds, so 60 gives 153000 ms. On first load above 450, schedule
						// nothing. delayedRefresh is set afterwards and only shortens later calls.
						if("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)){
							if(firstLoad&&(countdownState<=450)){
								scheduleRefresh(10*1000);
							}else if(!firstLoad){
								scheduleRefresh(forwardEndTime*1000+(93*1000));
							}
							delayedRefresh = true;
						}else {
							scheduleRefresh(forwardEndTime*1000+(93*1000));
						}
						
					}else{
						delayedRefresh = false;
						firstLoad = false;
					}
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			 
		 }else if((lotNo+"MV_Q3").equals(targetName)){
			// Draws from currentPrizeList, the first-position group computeBaiMiss built, not from
			// the raw Q3 list.
			drawBaiBallViews(currentPrizeList);
		 }
		
		
	}
	
	/**
	 * Fills a list with nulls of the right size so Collections.copy can overwrite every slot. The
	 * beans are shared, but sorting the copy leaves the argument's order unchanged.
	 */
	public List<PrizeInfoBean> copySortedList(List<PrizeInfoBean> prizes){
		List<PrizeInfoBean> sortPrizes = new ArrayList<PrizeInfoBean>();
		Collections.addAll(sortPrizes, new PrizeInfoBean[prizes.size()]);
		Collections.copy(sortPrizes,prizes);
		if(publicMethod.needSort(lotNo)){
			Collections.sort(sortPrizes ,new QC_DescComparator(this));
		}
		return sortPrizes;
	}
	
	//3秒后检查期号
	protected void delayRefresh(){
		Handler  handler = new Handler();
		Runnable runnable = new VF_BatchStateChecker(this);
		handler.postDelayed(runnable,3000);
	}
	
	//延时刷新
	protected void scheduleRefresh(int length){
		int tempLength = length;
		if(delayedRefresh){
			tempLength = 10*1000;
		}
		Handler  handler = new Handler();
		Runnable runnable = new RefreshTask(this);
		handler.postDelayed(runnable,tempLength);
	}


	@Override
	public Context getContext() {
		return this;
	}
	
	@Override
	protected void onResume(){
    	super.onResume(); 
    	 MobclickAgent.onResume(this);
    	 // Runs on every resume. Data is refetched each time, and the first chart request can go
    	 // out before batchCode has been set.
    	 lotteryService.requestCurrentBatchCode(lotNo,publicMethod.getBatchCodeType(goldLottery),logTag);
		 requestChartData();
    }
  
	@Override
    protected void onPause(){
    	 super.onPause();
    	 MobclickAgent.onPause(this);
     }
    
    /**
     * Reinitialises the existing views with the same ball counts drawBallViews used, then redraws
     * them. drawBallViews, setupListAdapter and, for lotNo 1804 to 1807, drawBaiBallViews must
     * have run first.
     */
    private void refreshBallViews(List<PrizeInfoBean> prizeList){
    	if("2001".equals(lotNo)){
    		frontBallView.setGoldLottery(goldLottery);
    		frontBallView.setCurrentBatchCode(currentBatchCode);
    		frontBallView.initNoticeBall(35, 1, prizeList, frontMissLists, frontMissValues, true, "dlt",normalMode,showGoldFlag,false);
        	backBallView.initNoticeBall(12, 1, prizeList, backMissLists, backMissValues, false, "dlt",normalMode,showGoldFlag,false);
        	mainBallView.initNoticeBall(0, 1, prizeList, frontMissLists, frontMissValues, true, "dlt",normalMode,showGoldFlag,false);
        	
        	frontBallView.invalidate();
        	backBallView.invalidate();
        	mainBallView.invalidate();
        	
        	ceAdapter.notifyDataSetChanged();
        	
    	}else if("1001".equals(lotNo)){
    		frontBallView.setGoldLottery(goldLottery);
    		frontBallView.setCurrentBatchCode(currentBatchCode);
    		frontBallView.initNoticeBall(33, 1, prizeList, frontMissLists, frontMissValues, true, "ssq", normalMode,showGoldFlag,false);
        	backBallView.initNoticeBall(16, 1, prizeList, backMissLists, backMissValues, false, "ssq",normalMode,showGoldFlag,false);
        	mainBallView.initNoticeBall(0, 1, prizeList, frontMissLists, frontMissValues, true, "ssq",normalMode,showGoldFlag,false);
        	
        	frontBallView.invalidate();
        	backBallView.invalidate();
        	mainBallView.invalidate();
        	
        	ceAdapter.notifyDataSetChanged();
        	
		}else if("1804".equals(lotNo) || "1805".equals(lotNo) || "1806".equals(lotNo) || "1807".equals(lotNo)){
			
			frontBallView.initNoticeBall(20, 1, prizeList, frontMissLists, frontMissValues, true, lotNo,normalMode,showGoldFlag,false);
        	
			baiMainBallView.initNoticeBall(20, 1, currentPrizeList, baiMissLists, backMissValues, true, lotNo,normalMode,showGoldFlag,true);
			mainBallView.initNoticeBall(0, 1, prizeList, frontMissLists, frontMissValues, true, lotNo,normalMode,showGoldFlag,false);
			baiSubBallView.initNoticeBall(0, 1, currentPrizeList, baiMissLists, backMissValues, true, lotNo,normalMode,showGoldFlag,false);
			
			mainBallView.invalidate();
			baiMainBallView.invalidate();
			baiSubBallView.invalidate();
			frontBallView.invalidate();
			
			ccAdapter.notifyDataSetChanged();
			
		}else if("1003".equals(lotNo)){
			frontBallView.initNoticeBall(30, 1, prizeList, frontMissLists, frontMissValues, true, "1003",normalMode,showGoldFlag,false);
        	mainBallView.initNoticeBall(0, 1, prizeList, frontMissLists, frontMissValues, true, "1003",normalMode,showGoldFlag,false);
        	
        	frontBallView.invalidate();
        	mainBallView.invalidate();
        	ceAdapter.notifyDataSetChanged();
		}
	}
	
	

}
