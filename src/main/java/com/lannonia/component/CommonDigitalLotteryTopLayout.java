package com.lannonia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.activity.buy.high.ZixuanAndJiXuan;
import com.lannonia.contansts.GoldLotteryManager;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.prize.R;

/**
 * The top bar of a number-lottery bet screen: the lottery and play as title, the plays 直选 and
 * 胆拖, the batch countdown, the play rules (玩法) and the lottery's menu (更多: LotteryPopupMenu). Its
 * listener is told of a play change (1 直选, 2 胆拖) and of the rules.
 */
public class CommonDigitalLotteryTopLayout extends LinearLayout implements View.OnClickListener,
		LotteryPopupMenu.MissVisibilityListener {

	public interface TopLayoutListener {
		void onPlayTypeChanged(int playType, String condition);

		void onInfoClicked();
	}

	private static final String[] PLAYS = { "直选", "胆拖" };

	private final TextView titleText;
	private final TextView lotteryTimeText;
	private TopLayoutListener listener;
	private LotteryHallConfig lotteryManager;
	private GoldLotteryManager goldLotteryManager;
	private String lotNo;
	private int playIndex;
	private boolean goldLottery;
	private boolean goldBuy;
	private boolean lotteryMoneyBuy;
	private String betAddAwardState;
	private String betAddAwardUrl;
	private String jiXuanFlag;
	private String showMissFlag;
	private String currentBatchCode;
	private FrameLayout parentLayout;
	private BetAndGiftPojo betAndGift;

	public CommonDigitalLotteryTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.common_digital_lottery_top_layout, this, true);
		titleText = (TextView) findViewById(R.id.lotteryTitleText);
		lotteryTimeText = (TextView) findViewById(R.id.lotteryTimeText);
		findViewById(R.id.playZhixuanBtn).setOnClickListener(this);
		findViewById(R.id.playDantuoBtn).setOnClickListener(this);
		findViewById(R.id.lotteryInfoBtn).setOnClickListener(this);
		findViewById(R.id.lotteryMenuBtn).setOnClickListener(this);
	}

	/** The lottery's menu under the button: its flags are this page's. */
	private void showMenu(View anchor) {
		LotteryPopupMenu menu = LotteryPopupMenu.getInstance();
		menu.setLotNo(lotNo);
		menu.setGoldLottery(goldLottery);
		menu.setBatchCode(currentBatchCode);
		menu.setMissKey(showMissFlag);
		menu.setYaoYiYaoKey(jiXuanFlag);
		menu.setListener(this);
		menu.show(getContext(), anchor, lotNo, lotteryManager);
	}

	/** The menu stores the new miss setting right after telling: the balls are drawn once it has. */
	@Override
	public void onVisibilityChanged(boolean isVisiable) {
		post(new Runnable() {
			@Override
			public void run() {
				if (getContext() instanceof ZixuanAndJiXuan) {
					((ZixuanAndJiXuan) getContext()).refreshBetView();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.lotteryMenuBtn) {
			showMenu(v);
			return;
		}
		if (v.getId() == R.id.lotteryInfoBtn) {
			if (listener != null) {
				listener.onInfoClicked();
			}
			return;
		}
		int index = v.getId() == R.id.playDantuoBtn ? 1 : 0;
		if (index != playIndex) {
			setTitle(index);
			if (listener != null) {
				listener.onPlayTypeChanged(index + 1, PLAYS[index]);
			}
		}
	}

	/** Shows play index (0 直选, 1 胆拖) in the title. */
	public void setTitle(int index) {
		playIndex = index;
		showTitle();
	}

	private void showTitle() {
		String name = lotteryManager == null ? "" : lotteryManager.getLotteryName(lotNo, goldLottery);
		titleText.setText(name + "-" + PLAYS[playIndex]);
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public void setLotteryManager(LotteryHallConfig lotteryManager) {
		this.lotteryManager = lotteryManager;
		showTitle();
	}

	public void setGoldLotteryManager(GoldLotteryManager goldLotteryManager) {
		this.goldLotteryManager = goldLotteryManager;
	}

	public void setGoldLottery(boolean goldLottery) {
		this.goldLottery = goldLottery;
		showTitle();
	}

	public void setIsGoldBuy(boolean goldBuy) {
		this.goldBuy = goldBuy;
	}

	public void setIsLotteryMoneyBuy(boolean lotteryMoneyBuy) {
		this.lotteryMoneyBuy = lotteryMoneyBuy;
	}

	public void setBetAddAwardState(String betAddAwardState) {
		this.betAddAwardState = betAddAwardState;
	}

	public void setBetAddAwardUrl(String betAddAwardUrl) {
		this.betAddAwardUrl = betAddAwardUrl;
	}

	/** The preference key of the machine-pick switch. */
	public void setJiXuanFlag(String jiXuanFlag) {
		this.jiXuanFlag = jiXuanFlag;
	}

	/** The preference key of the show-miss switch. */
	public void setShoeMissFlag(String showMissFlag) {
		this.showMissFlag = showMissFlag;
	}

	/** Whether the batch countdown line shows. */
	public void setLotteryTime(boolean show) {
		lotteryTimeText.setVisibility(show ? VISIBLE : GONE);
	}

	public void setLotteryTime(String text) {
		lotteryTimeText.setText(text);
	}

	public void setCurrentBatchCode(String currentBatchCode) {
		this.currentBatchCode = currentBatchCode;
	}

	public void setParentLayout(FrameLayout parentLayout) {
		this.parentLayout = parentLayout;
	}

	public void setBetAndGift(BetAndGiftPojo betAndGift) {
		this.betAndGift = betAndGift;
	}

	public void addCommonTopViewClickListener(TopLayoutListener listener) {
		this.listener = listener;
	}
}
