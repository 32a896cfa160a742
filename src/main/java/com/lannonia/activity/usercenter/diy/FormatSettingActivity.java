/*
 * Lists the bet formats kept as a JSON array in the "formatSetting" store and saves the tapped
 * format's name back to that store. onCreate fills names from the array in order, so list
 * positions match the indexes of names. onItemClick writes the name and ends with RESULT_OK, while
 * the back button ends without setting a result.
 */
package com.lannonia.activity.usercenter.diy;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The bet-style format (extra "isPersonalCenter" from the personal centre): the formats of the
 * table FormatSettingManager kept; the chosen one's name is stored as formatSettingName and the
 * screen returns RESULT_OK.
 */
public class FormatSettingActivity extends QmcBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@Inject
	private RWSharedPreferences shellRW;

	private final List<String> names = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.format_setting);
		((TextView) findViewById(R.id.topCenterTitle)).setText("投注格式");
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
		// The "[]" default parses to an empty list, so with no table saved the screen shows no
		// rows.
		List<JSONObject> formats = JsonUtils.parseArray(shellRW.getString("formatSetting", "formatTable", "[]"), JSONObject.class);
		for (JSONObject format : formats) {
			names.add(format.getString("name"));
		}
		ListView list = (ListView) findViewById(R.id.formatList);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes names directly because the adapter was built on that same list.
		shellRW.putString("formatSetting", "formatSettingName", names.get(position));
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
