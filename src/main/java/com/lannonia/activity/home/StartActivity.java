package com.lannonia.activity.home;

import android.content.Intent;
import android.os.Bundle;

import roboguice.activity.RoboActivity;

/**
 * The launcher: goes on to the home.
 */
public class StartActivity extends RoboActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
