/*
 * Home screen: starts the home top and bottom image syncs, then hosts four tabs (buy, join,
 * entertainment, me), each running its activity inside this group's LocalActivityManager.
 */
package com.lannonia.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.google.inject.Inject;
import com.lannonia.activity.BuyActivity;
import com.lannonia.controller.service.ImageCacheService;
import com.lannonia.prize.R;

import roboguice.activity.RoboActivityGroup;
import roboguice.inject.InjectView;

/**
 * The home: a tab host whose tabs are the app's main screens.
 */
public class MainActivity extends RoboActivityGroup {

	@InjectView(R.id.tabhost)
	private TabHost tabHost;

	@Inject
	private ImageCacheService qmcSystemService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		qmcSystemService.syncHomeTopImages("5", getApplicationContext());
		qmcSystemService.syncHomeBottomImages("6", getApplicationContext());
		// setup with the group's activity manager has to come before addTab, because tabs whose
		// content is an Intent need it to start their activities.
		tabHost.setup(getLocalActivityManager());
		// The first tab added, buy, is the one shown at start.
		tabHost.addTab(tabHost.newTabSpec("buy").setIndicator(getString(R.string.tab_buy))
				.setContent(new Intent(this, BuyActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("join").setIndicator(getString(R.string.tab_join))
				.setContent(new Intent(this, com.lannonia.activity.JoinInfoActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("entertainment").setIndicator(getString(R.string.tab_entertainment))
				.setContent(new Intent(this, com.lannonia.activity.EntertainmentActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("me").setIndicator(getString(R.string.tab_me))
				.setContent(new Intent(this, com.lannonia.activity.PersonalActivity.class)));
	}
}
