/*
 * Shows one web page in the action_detail layout: the top title is extra "actionTitle", the
 * WebView loads extra "linkUrl" once in onCreate, and the back button finishes the screen.
 */
package com.lannonia.activity.information;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.prize.R;

/**
 * An H5 page (e.g. a match's live animation): extra "linkUrl" under the title "actionTitle".
 */
public class CommonH5LoadActivity extends QmcBaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_detail);
		((TextView) findViewById(R.id.topCenterTitle)).setText(getIntent().getStringExtra("actionTitle"));
		((WebView) findViewById(R.id.actionWebView)).loadUrl(getIntent().getStringExtra("linkUrl"));
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
