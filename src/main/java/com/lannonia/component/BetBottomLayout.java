package com.lannonia.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;

/**
 * The bottom bar of a lottery bet screen: the marketing text line, then 清空, the bet count and
 * amount, and 确认. Its listener is told of clear and confirm.
 */
public class BetBottomLayout extends LinearLayout implements View.OnClickListener {

	public interface BetBottomListener {
		void onClear();

		void onConfirm();
	}

	private final TextView tishiText;
	private final TextView zhuShuText;
	private final TextView amountText;
	private BetBottomListener listener;
	private PublicMethod publicMethod;
	private String lotNo;
	private int playMode;
	private boolean goldLottery;

	public BetBottomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.bet_bottom_layout, this, true);
		tishiText = (TextView) findViewById(R.id.bottomTishiText);
		zhuShuText = (TextView) findViewById(R.id.betZhuShuText);
		amountText = (TextView) findViewById(R.id.betAmountText);
		findViewById(R.id.betClearBtn).setOnClickListener(this);
		findViewById(R.id.betConfirmBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}
		if (v.getId() == R.id.betClearBtn) {
			listener.onClear();
		} else {
			listener.onConfirm();
		}
	}

	public void addBetBottomLayoutClickListener(BetBottomListener listener) {
		this.listener = listener;
	}

	/** "共N注"; with nothing picked the hint to pick. */
	public void setZhuShu(String zhuShu, int playMode, boolean empty) {
		this.playMode = playMode;
		zhuShuText.setText(empty ? "请选择号码" : "共" + zhuShu + "注");
	}

	public void setAmount(String amount, boolean goldLottery) {
		amountText.setText(amount + (goldLottery ? "金币" : "元"));
	}

	/** The bar has no pop-up of its own to close. */
	public void closePopupWindow() {
	}

	public void showBottomTishiLayout() {
		tishiText.setVisibility(VISIBLE);
	}

	public void setHideBottomTishiLayout() {
		tishiText.setVisibility(GONE);
	}

	public void setPublicMethod(PublicMethod publicMethod) {
		this.publicMethod = publicMethod;
	}

	public void setMutilTextLayout(String marketText) {
		tishiText.setText(marketText);
	}

	public void setLotNo(String lotNo, int playMode) {
		this.lotNo = lotNo;
		this.playMode = playMode;
	}

	public void setGoldLottery(boolean goldLottery) {
		this.goldLottery = goldLottery;
	}

	/** The marketing line takes the lottery's colour: red for 双色球, blue for the others. */
	public void setTiShiLayoutBg(String lotNo) {
		tishiText.setBackgroundColor("1001".equals(lotNo) ? Color.parseColor("#FDECEC") : Color.parseColor("#E8F0FD"));
	}
}
