/*
 * Subclasses supply only two strings; onCreate inflates the shared simple_page layout, fills the
 * title bar and the body once, and wires the back button to close the page.
 */
package com.lannonia.activity.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.prize.R;

/**
 * A page that only shows a title and a text, each subclass saying which.
 */
public abstract class SimplePageActivity extends QmcBaseActivity implements View.OnClickListener {

	protected abstract String title();

	/**
	 * Called once from onCreate after the layout is set, so subclasses can read their intent
	 * extras here.
	 */
	protected abstract String text();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple_page);
		((TextView) findViewById(R.id.topCenterTitle)).setText(title());
		((TextView) findViewById(R.id.simplePageText)).setText(text());
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
