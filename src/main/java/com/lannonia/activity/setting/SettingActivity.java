package com.lannonia.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.prize.R;

/**
 * The settings of the "Me" tab: the push settings.
 */
public class SettingActivity extends QmcBaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		((TextView) findViewById(R.id.topCenterTitle)).setText("设置");
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
		findViewById(R.id.settingPush).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.settingPush) {
			startActivity(new Intent(this, PushSettingActivity.class));
		} else {
			finish();
		}
	}
}
