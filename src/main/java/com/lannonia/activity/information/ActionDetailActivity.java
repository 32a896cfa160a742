package com.lannonia.activity.information;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.prize.R;

/**
 * A web page of the app (coupons, levels, play explanations, ...): extra "linkUrl" under the title
 * "actionTitle".
 */
public class ActionDetailActivity extends QmcBaseActivity implements View.OnClickListener {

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
