package com.lannonia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.activity.buy.high.ZixuanAndJiXuan;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.prize.R;

/**
 * The top bar of a high-frequency bet screen: back, the lottery and play as title, the lottery's
 * menu (更多: LotteryPopupMenu), the issue countdown line and the plays, the common ones then the
 * high ones, as a row of buttons. Its listener is told of back and of the play chosen: a common
 * play by its index, a high play by its index among the high plays (LotteryK3TopLayout: after the
 * common ones).
 */
public class CommonLotteryTopLayout extends LinearLayout implements View.OnClickListener {

	public interface TopLayoutListener {
		void onBack();

		void onCommonPlaySelected(int position, String id);

		void onHighPlaySelected(int position, String id);
	}

	private final TextView titleText;
	private final TextView lotteryTimeText;
	private final LinearLayout playLayout;
	private TopLayoutListener listener;
	private String lotteryName = "";
	private String lotNo;
	private boolean goldLottery;
	private LotteryHallConfig lotteryManager;
	private String[] commonPlays = {};
	private String[] highPlays = {};
	/** A high play's position counts the common plays before it. */
	boolean highAfterCommon;

	public CommonLotteryTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.common_lottery_top_layout, this, true);
		titleText = (TextView) findViewById(R.id.topTitleText);
		lotteryTimeText = (TextView) findViewById(R.id.topLotteryTimeText);
		playLayout = (LinearLayout) findViewById(R.id.topPlayLayout);
		findViewById(R.id.topBackBtn).setOnClickListener(this);
		findViewById(R.id.lotteryMenuBtn).setOnClickListener(this);
	}

	/** The lottery (its name, a gold one's in gold mode, and its menu) and its plays' names, one button each. */
	public void setPlays(String lotNo, boolean goldLottery, LotteryHallConfig lotteryManager, String[] commonPlays, String[] highPlays) {
		this.lotNo = lotNo;
		this.goldLottery = goldLottery;
		this.lotteryManager = lotteryManager;
		this.lotteryName = lotteryManager.getLotteryName(lotNo, goldLottery);
		this.commonPlays = commonPlays;
		this.highPlays = highPlays;
		playLayout.removeAllViews();
		for (int i = 0; i < commonPlays.length + highPlays.length; i++) {
			TextView play = new TextView(getContext());
			play.setText(i < commonPlays.length ? commonPlays[i] : highPlays[i - commonPlays.length]);
			play.setPadding(16, 12, 16, 12);
			play.setTag(i);
			play.setOnClickListener(this);
			playLayout.addView(play);
		}
	}

	/** Shows the play in the title, e.g. "江苏快三-和值". */
	public void setTitle(String playName) {
		titleText.setText(lotteryName + "-" + playName);
	}

	public void setLotteryTime(String text) {
		lotteryTimeText.setText(text);
	}

	public void addCommonTopViewClickListener(TopLayoutListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.lotteryMenuBtn) {
			LotteryPopupMenu menu = LotteryPopupMenu.getInstance();
			menu.setLotNo(lotNo);
			menu.setGoldLottery(goldLottery);
			menu.setMissKey(lotNo + "isShowMiss");
			menu.setListener(getContext() instanceof ZixuanAndJiXuan ? (ZixuanAndJiXuan) getContext() : null);
			menu.show(getContext(), v, lotNo, lotteryManager);
			return;
		}
		if (listener == null) {
			return;
		}
		if (v.getId() == R.id.topBackBtn) {
			listener.onBack();
			return;
		}
		int position = (Integer) v.getTag();
		if (position < commonPlays.length) {
			listener.onCommonPlaySelected(position, commonPlays[position]);
		} else {
			int high = position - commonPlays.length;
			listener.onHighPlaySelected(highAfterCommon ? position : high, highPlays[high]);
		}
	}
}
