/*
 * Launcher: registers the push token and starts the start-image sync, then opens MainActivity and
 * finishes itself, so Back from the home does not return here.
 */
package com.lannonia.activity.home;

import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;
import com.lannonia.controller.service.ImageCacheService;

import roboguice.activity.RoboActivity;

/**
 * The launcher: goes on to the home.
 */
public class StartActivity extends RoboActivity {

	@Inject
	private ImageCacheService qmcSystemService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		qmcSystemService.initPushToken(getApplicationContext());
		qmcSystemService.syncStartImages("", getApplicationContext());
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
