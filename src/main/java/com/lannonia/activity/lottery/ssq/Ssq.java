/*
 * Drives the betting screen for lot 1001 in two play modes: zhixuan, with a red area and a blue
 * area, and dantuo, with dan reds, tuo reds and blues. onCreate and onNewIntent build the views,
 * the top and bottom layouts and the current mode's ball areas, then request the pool amount and
 * the marketing text. Replies come back through errorCode_SUCCESS, onBatchCodeLoaded and
 * onMissLoaded, each matched by a tag string. Ball clicks go through onBallClick. updateBetInfo,
 * checkBet and getBetCount read the selected counts in ballAreas, whose layout must match
 * playMode. Countdown state reaches SsqHandler as message codes.
 */
package com.lannonia.activity.lottery.ssq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import betrules.DanTuoRule;
import betrules.ZhixuanRule;
import betting.BallClickListener;
import betting.BetAreaHolder;

import com.google.inject.Inject;
import com.lannonia.activity.buy.high.ZixuanAndJiXuan;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.BetBottomLayout;
import com.lannonia.component.CommonDigitalLotteryTopLayout;
import com.lannonia.component.lottery.LotteryDigitalFragement;
import com.lannonia.component.notice.DigitalLotteryNoticeBallFragment;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.pojo.BallAreaConfig;
import com.lannonia.component.pojo.BetRecord;
import com.lannonia.controller.service.DataRequestService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.MarketBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.DensityUtils;
import com.lannonia.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;


import java.util.List;

import roboguice.inject.InjectView;

public class Ssq extends ZixuanAndJiXuan {

    //顶部布局
    CommonDigitalLotteryTopLayout commonTopLayout;
    BetBottomLayout bottomLayout;
    private View selectAreaView;
    private LotteryDigitalFragement betFragment;//投注选球
    private DigitalLotteryNoticeBallFragment noticeBallFragment;
    /**
     * Injected by view id and shown only when goldLottery is true; see initViews.
     */
    @InjectView(R.id.goldLotteryImage)
    private ImageView goldLotteryImageView;
    @Inject
    private CommonPopWindow commonPopWindow;
    @Inject
    private DataRequestService poolAmountService;
    @Inject
    PublicMethod publicMethod;
    @Inject
    private QmcActivityManager qmcActivityManager;
    //玩法模式
    public final int modeZhixuan = 1;
    public final int modeDantuo = 2;

    /**
     * Two-entry color arrays filled in onCreate before any BallAreaConfig is built. The text
     * arrays go to the red areas and the background arrays go to the blue area.
     */
    private int[] unselectedTextColors = new int[2];
    private int[] unselectedBgColors = new int[2];
    private int[] selectedTextColors = new int[2];
    private int[] selectedBgColors = new int[2];

    /**
     * Built with this activity and given to every BetAreaHolder that setupBetArea creates.
     */
    public BallClickListener ballClickListener = new BallClickListener(this);
    private ZhixuanRule zhixuanRule = new ZhixuanRule();
    private DanTuoRule danTuoRule = new DanTuoRule();

    /**
     * Top offset in pixels for the bet fragment, converted from 38dp by initTopMargin; it stays 0
     * until onCreate runs.
     */
    private int topMarginPx = 0;

    /**
     * Tag for the pool amount request, which errorCode_SUCCESS uses to tell its reply apart from
     * the marketing-text reply.
     */
    private String poolAmountKey = "PoolAmount";

    private Handler handler = new SsqHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // lotNo and missKey are set before super.onCreate, so they already hold values while the
        // superclass runs.
        initLotNo();//设置彩种
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_ssq_main);
        try {
            // Appending hashCode gives this instance its own tag. onBatchCodeLoaded and the
            // history callback match on it, and onDestroy cancels by it.
            historyTag = "ssq_history" + hashCode();
            setBallClickListener(ballClickListener);

            // The colors must be ready before initPlayMode builds the BallAreaConfig arrays that
            // take them.
            initSelectedColors();

            initUnselectedColors();
            initTopMargin();

            // Default rule; initPlayMode replaces it when the mode is dantuo.
            betRule = zhixuanRule;

            initViews();
            initLayouts();
            initPlayMode();
            // The listener is registered before the request so the pool amount reply reaches
            // errorCode_SUCCESS; onDestroy removes it again.
            poolAmountService.addListener(this);
            poolAmountService.requestData(lotNo, poolAmountKey);
            requestMarketText();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initSelectedColors() {
        selectedBgColors[0] = getResources().getColor(R.color.blue_lan1);
        selectedBgColors[1] = getResources().getColor(R.color.white);

        selectedTextColors[0] = getResources().getColor(R.color.lottery_ball_text_color);
        selectedTextColors[1] = getResources().getColor(R.color.white);
    }

    private void initUnselectedColors() {
        unselectedTextColors[0] = getResources().getColor(R.color.white);
        unselectedTextColors[1] = getResources().getColor(R.color.lottery_ball_text_color);

        unselectedBgColors[0] = getResources().getColor(R.color.white);
        unselectedBgColors[1] = getResources().getColor(R.color.ball_blue_color);
    }

    private void initPlayMode() {
        // Dantuo also sets the top layout title to 1; any other playMode falls back to zhixuan.
        if (playMode == modeDantuo) {
            switchToDantuo();
            commonTopLayout.setTitle(1);
        } else {
            switchToZhixuan();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            //另一种进入黄金彩票的方式。
            goldLottery = intent.getBooleanExtra("goldLottery", false);
            super.onNewIntent(intent);
            goldBuy = getIntent().getBooleanExtra("isGoldBuy", false);
            // The screen is rebuilt with the new flags, in the same order as in onCreate.
            initViews();
            initLayouts();
            initPlayMode();
            requestMarketText();
            //不为空，说明之前已经请求过营销文字了
            if (marketText != null) {
                bottomLayout.showBottomTishiLayout();
                bottomLayout.setPublicMethod(publicMethod);
                bottomLayout.setMutilTextLayout(marketText);
            } else {
                requestMarketText();
            }
            poolAmountService.requestData(lotNo, poolAmountKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation:
                finish();
                break;

        }
    }

    @Override
    public void initViews() {
        parentLayout = (FrameLayout) findViewById(R.id.parentLayout);
        buyView = (LinearLayout) findViewById(R.id.buyview);
        if (goldLottery) {
            goldLotteryImageView.setVisibility(View.VISIBLE);
        } else {
            goldLotteryImageView.setVisibility(View.GONE);
        }
        showGuide();

    }

    @Override
    public void showGuide() {
        //双色球新手引导只在黄金彩票模式下显示一次
        if (!shellRW.getBoolean("addInfo", "ssqGuid", false) && goldLottery) {
            // The flag is written before the view is added, so the guide appears at most once even
            // if this runs again.
            shellRW.putBoolean("addInfo", "ssqGuid", true);
            parentLayout.addView(createGuideView());
        }
    }

    private View createGuideView() {
        // Kept in the guideView field because the skip and next listeners remove it through the
        // owner.
        guideView = LayoutInflater.from(this).inflate(R.layout.my_ssq_guid_layout, null);

        ImageView cancel = (ImageView) guideView.findViewById(R.id.cancelNewGuide);
        ImageView next = (ImageView) guideView.findViewById(R.id.nextStepLayout);

        cancel.setOnClickListener(new SsqCancelGuideListener(this));
        next.setOnClickListener(new SsqNextGuideListener(this));
        guideView.setOnClickListener(new SsqGuideClickListener(this));
        return guideView;
    }

    private void initTopMargin() {
        topMarginPx = DensityUtils.dipToPx(38, this);
    }


    private void initLotNo() {
        // missKey is derived as lotNo followed by MV_X, so the two stay tied together.
        lotNo = "1001";
        missKey = lotNo + "MV_X";
    }

    private void initLayouts() {
        initTopLayout();
        initBottomLayout();
    }

    /**
     * Hands the inherited flags and managers to the top layout. It runs again from onNewIntent, so
     * the layout picks up new values.
     */
    private void initTopLayout() {
        commonTopLayout = (CommonDigitalLotteryTopLayout) findViewById(R.id.commonLotteryTopLayout);
        commonTopLayout.setBetAddAwardState(betAddAwardState);
        commonTopLayout.setBetAddAwardUrl(betAddAwardUrl);
        commonTopLayout.setLotNo("1001");
        commonTopLayout.setLotteryManager(lotteryManager);
        commonTopLayout.setGoldLotteryManager(goldLotteryManager);

        commonTopLayout.setIsGoldBuy(goldBuy);
        commonTopLayout.setGoldLottery(goldLottery);
        commonTopLayout.setIsLotteryMoneyBuy(betAndGift.isLotteryMoneyBuy());
        commonTopLayout.setJiXuanFlag(lotNo + "isCloseFlag");
        commonTopLayout.setLotteryTime(true);
        commonTopLayout.setShoeMissFlag(lotNo + "isShowMiss");
        commonTopLayout.setParentLayout(parentLayout);
        commonTopLayout.setBetAndGift(betAndGift);
        commonTopLayout.addCommonTopViewClickListener(new SsqTopViewClickListener(this));
    }


    /**
     * 转到直选玩法
     */
    void switchToZhixuan() {
        setupZhixuanAreas();
        initZhixuanState();
        // This clear runs after setupBetArea, so it drops the holder that was just cached, and
        // each later switch builds a fresh BetAreaHolder.
        betAreaHolders.clear();
        betRule = zhixuanRule;
        refreshBetView();
    }

    /**
     * 转到胆拖玩法
     */
    void switchToDantuo() {
        initDanTuoState();
        setupDanTuoAreas();
        betAreaHolders.clear();
        betRule = danTuoRule;
        refreshBetView();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1000 with RESULT_OK refreshes the history list; all other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            noticeBallFragment.refresh(true);
        }
    }

    private void requestMissIfNeeded() {
        // Miss data is requested when either list is null or empty; when both are cached they are
        // shown again without a request.
        if (redMiss == null || redMiss.size() <= 0 || blueMiss == null || blueMiss.size() <= 0) {
            lotteryMissService.requestMiss(lotNo, missKey, historyTag);
        } else {
            showMissValues();
        }
    }

    /**
     * The tip layout is hidden here and shown again once marketing text is available.
     */
    private void initBottomLayout() {
        bottomLayout = (BetBottomLayout) findViewById(R.id.bottomLayout);
        bottomLayout.setLotNo(lotNo, playMode);
        bottomLayout.setGoldLottery(goldLottery);
        bottomLayout.setHideBottomTishiLayout();
        bottomLayout.setTiShiLayoutBg(lotNo);
        bottomLayout.addBetBottomLayoutClickListener(new SsqBetBottomListener(this));
    }

    private void setupZhixuanAreas() {
        playTypeKey = "SSQ_ZHIXUAN";
        // Two areas, red at index 0 and blue at index 1; this order must match fillMissLists and
        // zhixuanHint.
        ballAreas = new BallAreaConfig[2];
        ballAreas[0] = new BallAreaConfig(33, 8, 6, 16, unselectedTextColors, 0, 1, getResources().getColor(R.color.lottery_ball_text_color), selectedTextColors, " ", true, true, true);
        ballAreas[1] = new BallAreaConfig(16, 8, 1, 16, unselectedBgColors, 0, 1, getResources().getColor(R.color.lotter_history_blue_number), selectedBgColors, " ", true, true, false);


        // Holder slot 0 belongs to zhixuan; dantuo uses slot 1.
        setupBetArea(ballAreas, modeZhixuan, 0, true);
    }


    private void setupDanTuoAreas() {
        playTypeKey = "DAN_TUO";
        // Three areas in the order dan reds, tuo reds, blues, matching danTuoHint and the red,
        // red, blue order of fillMissLists.
        ballAreas = new BallAreaConfig[3];

        ballAreas[0] = new BallAreaConfig(33, 8, 6, 5, unselectedTextColors, 0, 1, getResources().getColor(R.color.lottery_ball_text_color), selectedTextColors, "胆码区-红球，至少选择1个，最多5个", true, false, true);
        ballAreas[1] = new BallAreaConfig(33, 8, 6, 19, unselectedTextColors, 0, 1, getResources().getColor(R.color.lottery_ball_text_color), selectedTextColors, "拖码区-红球，至少选择2个", true, false, true);
        ballAreas[2] = new BallAreaConfig(16, 8, 1, 16, unselectedBgColors, 0, 1, getResources().getColor(R.color.lotter_history_blue_number), selectedBgColors, "拖码区-蓝球，至少选择1个", true, false, false);


        setupBetArea(ballAreas, modeDantuo, 1, true);
    }

    private void setupBetArea(final BallAreaConfig[] configs, final int playType, int index, boolean needRequest) {
        buyView.removeAllViews();

        // The select-area layout and the history fragment are set up only on the first call and
        // reused on later calls.
        if (null == selectAreaView) {
            //加载选球布局.
            selectAreaView = inflater.inflate(R.layout.lottery_ssq_select_area, null);
            noticeBallFragment = (DigitalLotteryNoticeBallFragment) fragmentManager.findFragmentById(R.id.lotteryBallHistoryList);
            noticeBallFragment.setGoldLottery(goldLottery);
            noticeBallFragment.setLotNo(lotNo);
            noticeBallFragment.setPoolAmount("", goldLottery);
            noNetTextView = (TextView) selectAreaView.findViewById(R.id.noNetTextView);
        }

        BetAreaHolder betAreaHolder;
        betAreaHolder = betAreaHolders.get(index);

        // With no cached holder for this slot, the bet fragment is initialized with the new
        // configs and the new holder is cached under index.
        if (betAreaHolder == null) {

            //初始化选球fragment.
            betFragment = (LotteryDigitalFragement) fragmentManager.findFragmentById(R.id.lotteryBetFrament);
            betFragment.init(configs, needRequest, playType, this, betFragmentHandler, topMarginPx, goldLottery);
            // The history list's scrolling drives the bet fragment's scroll callback, but only
            // when that list view exists.
            if (noticeBallFragment.getHistoryListView() != null) {
                noticeBallFragment.getHistoryListView().setOnScrollListener(betFragment.getScrollCallback());
            }
            betFragment.setLotNo(lotNo);
            betFragment.loadMiss(lotNo);
            betAreaHolder = new BetAreaHolder(selectAreaView, configs, ballClickListener, areaCallback);
            betAreaHolders.put(index, betAreaHolder);

        }
        showBetArea(playType, index, betFragment);

        // Runs after the area is shown, so cached miss values go onto the current ballAreas.
        requestMissIfNeeded();
    }

    @Override
    public void onBallClick(int type) {
        try {
            // type is a ball index across all areas. Each pass subtracts one area's ballCount
            // until the result would be negative; at that point type is the index inside that
            // area. With ball counts of 33 and 16, index 35 becomes 2 after the first area and
            // toggles ball 2 of the second.
            for (int i = 0; i < ballAreas.length; i++) {
                int num = type - ballAreas[i].ballCount;
                if (num < 0) {
                    // In zhixuan the areas are independent, so the ball is simply toggled.
                    if (playMode == modeZhixuan) {
                        ballAreas[i].ballTable.toggleBall(ballAreas[i].maxChosen, type);
                        break;
                    }
                    // In dantuo the dan and tuo areas share red numbers. When toggleBall returns
                    // the compared constant and the same number is set in the other red area, it
                    // is cleared there, so a number is not held in both.
                    if (i == 0) {
                        if (ballAreas[0].ballTable.toggleBall(ballAreas[0].maxChosen, type) == 1432778633 && ballAreas[1].ballTable.getBallState(type) != 0)
                            ballAreas[1].ballTable.clearBall(type);
                    } else if (i == 1) {
                        if (ballAreas[1].ballTable.toggleBall(ballAreas[1].maxChosen, type) == 1432778633 && ballAreas[0].ballTable.getBallState(type) != 0)
                            ballAreas[0].ballTable.clearBall(type);
                    } else {
                        ballAreas[i].ballTable.toggleBall(ballAreas[i].maxChosen, type);
                    }
                    break;
                }
                type = num;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateBetInfo() {
        try {
            // getZhuShu ignores its arguments and returns getBetCount as text, so the
            // Integer.valueOf below always gets digits.
            String count = getZhuShu(ballAreas, betMultiple);

            if (bottomLayout != null) {
                bottomLayout.setZhuShu("" + count, playMode, isBetEmpty());
                // The amount is two per bet, so 3 bets show 6. It is left unchanged only for gold
                // lottery on lot 1001.
                if (!goldLottery || !lotNo.equals("1001")) {
                    bottomLayout.setAmount("" + Integer.valueOf(count) * 2, goldLottery);
                }
                bottomLayout.closePopupWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Adds the selected counts of 2 areas in zhixuan or 3 in dantuo; returns true only when
     * nothing is selected.
     */
    private boolean isBetEmpty() {
        int count;
        if (playMode == modeZhixuan) {
            count = ballAreas[0].ballTable.getSelectedCount() + ballAreas[1].ballTable.getSelectedCount();
        } else {
            count = ballAreas[0].ballTable.getSelectedCount() + ballAreas[1].ballTable.getSelectedCount() + ballAreas[2].ballTable.getSelectedCount();
        }
        return count == 0;
    }

    @Override
    public void onSelectChanged() {
    }

    @Override
    public void onLotTypeChanged(String lotType) {
    }

    @Override
    public String getZhuShu(BallAreaConfig[] configs, int multiply) {
        return getBetCount() + "";
    }

    /**
     * 返回选号校验结果或提示文字
     *
     * @return
     */
    @Override
    public String checkBet() {
        return playMode == modeZhixuan ? zhixuanHint() : danTuoHint();
    }

    @Override
    public int getBetCount() {
        return playMode == modeZhixuan ? zhixuanCount() : danTuoCount();
    }

    private int zhixuanCount() {
        int count = 0;
        try {
            // Any exception while reading the counts leaves the result at 0.
            count = computeZhixuanMoney(ballAreas[0].ballTable.getSelectedCount(), ballAreas[1].ballTable.getSelectedCount(), betMultiple);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    private int danTuoCount() {
        int count = 0;
        try {
            count = computeDanTuoMoney(ballAreas[0].ballTable.getSelectedCount(), ballAreas[1].ballTable.getSelectedCount(), ballAreas[2].ballTable.getSelectedCount(), betMultiple);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    private int computeZhixuanMoney(int reds, int blueNums, int times) {
        int sum = 0;
        // The result is zero when either area has no selection; otherwise the two combination
        // factors are multiplied by the bet multiple.
        if (reds > 0 && blueNums > 0) {
            sum += publicMethod.combination(6, reds) * publicMethod.combination(1, blueNums) * times;
        }
        return sum;
    }

    private int computeDanTuoMoney(int dan, int tuo, int blue, int times) {
        int sum = 0;
        // Returns 0 unless the dan, tuo and blue counts are all above zero.
        if (dan > 0 && tuo > 0 && blue > 0) {
            sum += publicMethod.combination(6 - dan, tuo) * publicMethod.combination(1, blue) * times;
        }
        return sum;
    }

    /**
     * Returns a code, not only text. It gives random when nothing is selected and a hint when
     * there are too few reds or blues. It gives isGoldLottery when gold mode without goldBuy has
     * more than 1 bet, false above 10000 bets, and true otherwise.
     */
    private String zhixuanHint() {

        String result = "";
        try {
            int count = getBetCount();
            if (ballAreas[0].ballTable.getSelectedCount() == 0 && ballAreas[1].ballTable.getSelectedCount() == 0) {
                result = "random";
            } else if (ballAreas[0].ballTable.getSelectedCount() < 6 && ballAreas[1].ballTable.getSelectedCount() < 1) {
                result = "请至少选择6个红球和1个蓝球";
            } else if (ballAreas[0].ballTable.getSelectedCount() < 6) {
                result = "请选择至少6个红球";
            } else if (ballAreas[1].ballTable.getSelectedCount() < 1) {
                result = "请选择1个蓝球";
            } else if ((goldLottery) && !goldBuy && count > 1) {
                result = "isGoldLottery";
            } else if (count > 10000) {
                result = "false";
            } else {
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Lot number and name are fixed; the play type text follows playMode.
     */
    @Override
    protected void fillCartItem(BallClickListener.BetCartItem betItem) {
        try {
            betItem.setLotNo("1001");
            betItem.setDescription("");
            if (playMode == modeZhixuan) {
                betItem.setPlayType("zhixuan");
            } else {
                betItem.setPlayType("dantuo");
            }
            betItem.setLotName("双色球");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String danTuoHint() {
        int count = getBetCount();
        int dan = ballAreas[0].ballTable.getSelectedCount();
        int tuo = ballAreas[1].ballTable.getSelectedCount();
        int blues = ballAreas[2].ballTable.getSelectedCount();
        String result = "";

        // Example: 2 dan, 5 tuo and 1 blue pass because 2+5 is 7, while 1 dan and 5 tuo fail and
        // return the hint text.
        if (dan + tuo >= 7 && dan >= 1 && blues >= 1 && tuo >= 2) {
            // A valid selection above 10000 bets gives false, otherwise true; no gold lottery
            // check is made here.
            if (count > 10000) {
                result = "false";
            } else {
                result = "true";
            }
        } else {
            result = "请选择:\n1~5个胆码；\n 至少2个拖码；\n 1~16个蓝色球；\n 胆码与拖码个数之和大于7";
        }
        return result;
    }

    @Override
    public String getBetCode() {
        return playMode == modeZhixuan ? ZhixuanRule.buildBetCode(ballAreas) : DanTuoRule.buildBetCode(ballAreas);
    }

    @Override
    public void fillBetAndGift() {
        int count = getBetCount();
        this.betAndGift.setIsSellWays("0");
        this.betAndGift.setLotno(lotNo);
        this.betAndGift.setBet_code(getBetCode());
        // The amount is the bet count times 200 as text, so 3 bets give 600.
        this.betAndGift.setAmount(count * 200 + "");
        this.betAndGift.setBatchcode(batchCode);
    }

    @Override
    public String getRecordText(BetRecord betRecord) {
        return "";
    }

    @Override
    public void clearRandomBet() {
    }

    @Override
    public void onBatchCodeLoaded(CurrentBatchCodeBean data, int endTime, String action) {
        try {
            // Replies for other tags, or with null data, are ignored.
            if (historyTag.equals(action) && null != data) {
                batchCode = data.getBatchCode();
                endBetTime = data.getEndBetTimeFormat();
                forwardEndTime = Integer.valueOf(data.getForwardEndTime());
                remainingSeconds = endTime;
                updateBatchState();
                // On the first request, 450 remaining seconds clears historyRequested, so prize
                // info is fetched again below.
                if (firstRequest) {
                    if (remainingSeconds == 450) {
                        historyRequested = false;
                    }
                }
                // Prize info is requested once per batch; historyRequested is cleared again when
                // the countdown reaches 0.
                if (!historyRequested) {
                    historyRequested = true;
                    lotteryService.requestPrizeInfo(lotNo, batchCode, historyTag, "1", historyCount, lotNo + "MV_X");
                }
                Message message = handler.obtainMessage();

                // Message codes for SsqHandler: 1 for -1 seconds, 2 for 0 seconds, 3 for any other
                // value.
                if (remainingSeconds == -1) {
                    message.what = 1;
                } else if (remainingSeconds == 0) {
                    message.what = 2;
                    historyRequested = false;
                } else {
                    message.what = 3;
                }
                message.sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新期号
     */
    private void refreshBatchCodeViews() {

        try {
            // Each target is updated only after it has been created.
            if (null != noticeBallFragment) {
                //本期销售的期号。
                noticeBallFragment.setBatchCode(batchCode);
                noticeBallFragment.getAdapter().setBatchCode(batchCode);
            }
            if (null != commonTopLayout) {
                commonTopLayout.setCurrentBatchCode(batchCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBetResult(String requestParams, ReturnBean entity, String action) {
    }

    @Override
    public void onReturnResult(ReturnBean entity, String action) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests under this instance's tag and detaches from both services.
        lotteryService.cancelRequest(historyTag);
        poolAmountService.removeListener(this);
        lotteryService.removeListener(this);
    }

    @Override
    public void onStringReturn(String requestParams, ReturnBean lottery) {
    }

    @Override
    public void scrollBetArea(int count) {
        try {
            if (null != betFragment && null != betFragment.scrollView) {
                // A nonzero count is stored in scrollOffset. A zero count scrolls back to that
                // offset, or, if none is stored, to the scroll view height minus the header height
                // and bottomOffset. A nonzero count adds the history height, using the gold
                // variant in gold mode. For example, history 300 and count 50 give 350, which a
                // 320-high scroll view cuts to 250.
                int scrollToY = 0;
                if (count != 0) {
                    scrollOffset = count;
                }
                if (count == 0) {
                    if (scrollOffset != 0) {
                        scrollToY = scrollOffset;
                    } else {
                        scrollToY = betFragment.scrollView.getHeight() - betFragment.getHeaderHeight() - bottomOffset;
                    }
                } else {
                    if (!goldLottery) {
                        scrollToY = noticeBallFragment.getHistoryHeight() + count;
                    } else {
                        scrollToY = noticeBallFragment.getGoldHistoryHeight() + count;
                    }
                    if (scrollToY > betFragment.scrollView.getHeight()) {
                        scrollToY = scrollToY - 100;
                    }
                }
                betFragment.scrollBallView(scrollToY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void errorCode_SUCCESS(BaseBean baseBean, String crontabCode) {

        if (poolAmountKey.equals(crontabCode)) {
            //加载奖池金额成功
            if (baseBean != null && baseBean instanceof ReturnBean) {
                String result = ((ReturnBean) baseBean).getResult().toString();

                String field = JsonUtils.getValue("poolAmount", result);
                noticeBallFragment.setPoolAmount(field, goldLottery);
            }
        }
        //返回营销文字
        else if ((lotNo + "market").equals(crontabCode)) {
            bottomLayout.showBottomTishiLayout();
            // Cached in marketText so onNewIntent can show it again without a new request.
            marketText = publicMethod.parseMarketText(baseBean);

            bottomLayout.setPublicMethod(publicMethod);
            bottomLayout.setMutilTextLayout(marketText);
        }

    }

    @Override
    public void errorCode_ERROR(String json) {

    }

    /**
     * 重写父类该方法，更新开奖历史记录
     *
     * @param baseBeans
     */
    @Override
    public void errorCode_SUCCESS(List<BaseBean> baseBeans, String crontabCode) {
        if (historyTag.equals(crontabCode) && baseBeans != null && baseBeans.size() > 0) {
            List<PrizeInfoBean> prizeInfo = toPrizeInfoList(baseBeans);
            // An empty win code on the first entry means the draw is still pending. Outside the
            // first request, a history refresh is scheduled in 30 minutes, which is 1800000 ms.
            if (TextUtils.isEmpty(prizeInfo.get(0).getWinCode())) {
                if (!firstRequest) {
                    scheduleHistoryRefresh(30 * 60000);
                }
                waitingForDraw = true;
            } else {
                // The draw result is refreshed unless this is the first request and it was not
                // waiting; afterwards both flags are false.
                if (!firstRequest || (firstRequest && waitingForDraw)) {
                    refreshDrawResult();
                }
                waitingForDraw = false;
                firstRequest = false;
            }
            //设置投注页面的期号
            refreshBatchCodeViews();
            //设置投注页面的历史数据
            noticeBallFragment.setHistory("1001", baseBeans);
            showNoNet(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onMarketsLoaded(List<MarketBean> marketBeans, String crontabCode) {
    }

    @Override
    public void onBetResult(ReturnBean entity, String action) {
        this.betResultHandler.handleResult(entity, action, "single");
    }

    @Override
    public void onMissLoaded(ReturnBean baseBean, String crontabCode) {
        try {
            if (isSuccess(baseBean)) {
                String result = baseBean.getResult();
                String field = JsonUtils.getValue("missValue", result);
                if (!TextUtils.isEmpty(field)) {
                    // Each list arrives as bracketed text: [3,0,12] becomes the strings 3, 0 and
                    // 12 once the brackets are stripped and the text is split on commas.
                    String redMissText = JsonUtils.getValue("red", field);
                    String blueMissText = JsonUtils.getValue("blue", field);
                    redMissText = redMissText.replace("[", "").replace("]", "");
                    blueMissText = blueMissText.replace("[", "").replace("]", "");
                    String[] reds = redMissText.split(",");
                    String[] blues = blueMissText.split(",");
                    redMiss = PublicMethod.toList(reds);
                    blueMiss = PublicMethod.toList(blues);
                    // Display is handed to SsqRefreshRunnable on the UI thread.
                    runOnUiThread(new SsqRefreshRunnable(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillMissLists() {
        // Lists are added in ballAreas order: red then blue in zhixuan, and red twice then blue in
        // dantuo, because both the dan and tuo areas hold red numbers.
        missLists.clear();
        missLists.add(redMiss);
        if (playMode == modeDantuo) {
            missLists.add(redMiss);
        }
        missLists.add(blueMiss);
    }

    @Override
    protected void showMissValues() {
        fillMissLists();
        showMiss(ballAreas, missLists);
    }

}
