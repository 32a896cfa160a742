/*
 * Shows a page bundled in the app's assets, with the title and file name taken from the intent
 * extras.
 */
package com.lannonia.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.prize.R;

import roboguice.inject.InjectView;

/**
 * A play description bundled with the app: the page of asset "fileName" under the title "title".
 */
public class PlayDescriptionActivity extends QmcBaseActivity implements View.OnClickListener {

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;

	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	@InjectView(R.id.playDescriptionWeb)
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_description);
		topCenterTitle.setText(getIntent().getStringExtra("title"));
		webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra("fileName"));
		// Back is the only button, and it closes the screen.
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
