/*
 * Fills two injected text views from the launching intent and finishes when the back button is
 * tapped; it keeps no other state.
 */
package com.lannonia.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannonia.prize.R;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * A help page: the title (extra "title") and the text (extra "content") its caller passes.
 */
public class CommonHelpActivity extends RoboActivity implements View.OnClickListener {

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;

	@InjectView(R.id.commonHelpText)
	private TextView commonHelpText;

	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_help);
		// RoboGuice injects the views when setContentView runs, so these calls must come after it;
		// a missing extra sets null, which the TextView shows as empty.
		topCenterTitle.setText(getIntent().getStringExtra("title"));
		commonHelpText.setText(getIntent().getStringExtra("content"));
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back button has this listener, so any click here finishes.
		finish();
	}
}
