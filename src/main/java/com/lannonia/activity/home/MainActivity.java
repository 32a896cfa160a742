package com.lannonia.activity.home;

import android.os.Bundle;
import android.widget.TabHost;

import com.lannonia.prize.R;

import roboguice.activity.RoboActivityGroup;
import roboguice.inject.InjectView;

/**
 * The home: a tab host whose tabs are the app's main screens.
 */
public class MainActivity extends RoboActivityGroup {

	@InjectView(R.id.tabhost)
	private TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		tabHost.setup(getLocalActivityManager());
	}
}
