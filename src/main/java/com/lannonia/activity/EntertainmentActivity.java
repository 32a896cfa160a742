/*
 * Shows two entries, the gold-coin hall and the luck test, and starts the matching screen when one
 * of them is tapped.
 */
package com.lannonia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lannonia.activity.gold.GoldLottery;
import com.lannonia.activity.luckytest.LuckyActivity;
import com.lannonia.prize.R;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * The home's entertainment tab: the gold-coin hall and the luck test.
 */
public class EntertainmentActivity extends RoboActivity implements View.OnClickListener {

	@InjectView(R.id.myLuckTest)
	private TextView myLuckTest;

	@InjectView(R.id.goldLottery)
	private TextView goldLottery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entertainment);
		myLuckTest.setOnClickListener(this);
		goldLottery.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both views share this listener, so any view other than goldLottery, which in practice is
		// myLuckTest, opens LuckyActivity.
		startActivity(new Intent(this, v == goldLottery ? GoldLottery.class : LuckyActivity.class));
	}
}
