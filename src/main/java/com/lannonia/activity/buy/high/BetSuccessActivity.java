/*
 * Shows a bet that has been placed, reading every value from the launching intent, and sets
 * RESULT_OK as soon as it is created. Every button closes the screen; the 荐单 item opens the
 * recommendation list first.
 */
package com.lannonia.activity.buy.high;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.prize.R;
import com.quanminjiandan.activity.lottery.lq.JdBasketBallActivity;

import roboguice.inject.InjectView;

/**
 * The paid bet: its lottery, batch, order id and the server's message. Extras: Lotno, Batchcode,
 * orderId, orderMessage, isTurnZhuiHao (a chase plan of several batches), goldLottery.
 */
public class BetSuccessActivity extends QmcBaseActivity implements View.OnClickListener {

	@Inject
	private LotteryHallConfig lotteryManager;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;

	@InjectView(R.id.backFinishBtn)
	private Button backFinishBtn;

	@InjectView(R.id.betMessageTitle)
	private TextView betMessageTitle;

	@InjectView(R.id.LotteryNameText)
	private TextView lotteryNameText;

	@InjectView(R.id.batchCodeText)
	private TextView batchCodeText;

	@InjectView(R.id.continueBetBtn)
	private TextView continueBetBtn;

	/** 荐单: opens the recommendation module's list. */
	@InjectView(R.id.jianDanItem)
	private TextView jianDanItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bet_success);
		// The bet is placed: whichever way the screen closes, its opener hears RESULT_OK.
		setResult(RESULT_OK);
		String lotNo = getIntent().getStringExtra("Lotno");
		topCenterTitle.setText(getIntent().getBooleanExtra("isTurnZhuiHao", false) ? "追号成功" : "投注成功");
		String message = getIntent().getStringExtra("orderMessage");
		// A null or empty server message falls back to the plain 投注成功 text.
		betMessageTitle.setText(message == null || message.length() == 0 ? "投注成功" : message);
		lotteryNameText.setText(lotteryManager.getLotteryName(lotNo, getIntent().getBooleanExtra("goldLottery", false)));
		String batchCode = getIntent().getStringExtra("Batchcode");
		// A group-buy order id, when the intent carries one, takes the place of the plain order
		// id.
		String orderId = getIntent().getStringExtra(getIntent().hasExtra("heMaiOrderId") ? "heMaiOrderId" : "orderId");
		// The batch part is shown only when a batch code is present, for example "第12期  订单号：X";
		// without one only the order number appears.
		batchCodeText.setText((batchCode == null || batchCode.isEmpty() ? "" : "第" + batchCode + "期  ") + "订单号：" + orderId);
		backFinishBtn.setOnClickListener(this);
		continueBetBtn.setOnClickListener(this);
		jianDanItem.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The recommendation screen starts before finish, so it opens over the screen that
		// launched this one.
		if (v == jianDanItem) {
			startActivity(new Intent(this, JdBasketBallActivity.class));
		}
		// Every click closes the screen, including the back and continue buttons; the result was
		// already set to RESULT_OK in onCreate.
		finish();
	}
}
