package com.lannonia.activity.gold;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.prize.R;

import roboguice.inject.InjectView;

/**
 * Gold coins for cash, for an order short of gold: shows the order amount (extra "orderAmount").
 * The exchange itself belongs to the gold-coin hall.
 */
public class GoldOrderForCashActivity extends QmcBaseActivity implements View.OnClickListener {

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;

	@InjectView(R.id.commonHelpText)
	private TextView orderText;

	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_help);
		topCenterTitle.setText("金币兑换");
		orderText.setText("订单金额：" + getIntent().getStringExtra("orderAmount"));
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
