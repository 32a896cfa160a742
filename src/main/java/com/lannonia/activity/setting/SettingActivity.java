/*
 * Shows the settings screen, which opens the push settings and, only when a user is logged in,
 * offers logout. Every other press, including back, closes the screen.
 */
package com.lannonia.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.prize.R;
import com.lannonia.util.UserUtils;

/**
 * The settings of the "Me" tab: the push settings and, when logged in, 退出登录.
 */
public class SettingActivity extends QmcBaseActivity implements View.OnClickListener {

	@Inject
	private UserUtils userUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		((TextView) findViewById(R.id.topCenterTitle)).setText("设置");
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
		findViewById(R.id.settingPush).setOnClickListener(this);
		findViewById(R.id.logoutLayout).setOnClickListener(this);
		// Login state is read only here, in onCreate.
		findViewById(R.id.logoutLayout).setVisibility(userUtils.isLogin() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.settingPush) {
			startActivity(new Intent(this, PushSettingActivity.class));
		} else if (v.getId() == R.id.logoutLayout) {
			// After logout the screen finishes rather than hiding the row.
			userUtils.logout();
			finish();
		} else {
			// Reached by the back button and by any other view using this listener.
			finish();
		}
	}
}
