/*
 * Lists the server's activities and opens a tapped one in ActionDetailActivity by its id and
 * title. onCreate wires the adapter, registers with ActivityService and then calls
 * queryActivityList; updateActivityListInfo rebuilds the rows on the UI thread, and onDestroy
 * unregisters.
 */
package com.lannonia.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.controller.service.ActivityService;
import com.lannonia.model.ActivityQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import db.ActivityCallback;
import roboguice.inject.InjectView;

/**
 * 精彩活动 (qmcai://actionActivity): the server's activities; a tap opens the activity's page.
 */
public class ActionActivity extends QmcBaseActivity implements ActivityCallback, AdapterView.OnItemClickListener,
		View.OnClickListener {

	@Inject
	private ActivityService infoActivityService;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;

	@InjectView(R.id.backFinishBtn)
	private View backFinishBtn;

	@InjectView(R.id.activityList)
	private ListView activityList;

	/**
	 * Kept index-aligned with items, so a row's position finds its bean.
	 */
	private final List<ActivityQueryBean> activities = new ArrayList<ActivityQueryBean>();

	private final List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	private SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_activity);
		topCenterTitle.setText("精彩活动");
		backFinishBtn.setOnClickListener(this);
		adapter = new SimpleAdapter(this, items, R.layout.action_item, new String[] { "title", "content" },
				new int[] { R.id.actionTitle, R.id.actionContent });
		activityList.setAdapter(adapter);
		activityList.setOnItemClickListener(this);
		// Registers before querying, so the list result has a listener to reach.
		infoActivityService.addListener(this);
		infoActivityService.queryActivityList();
	}

	@Override
	protected void onDestroy() {
		// Unregisters so the service stops calling back into this finished screen.
		infoActivityService.removeListener(this);
		super.onDestroy();
	}

	@Override
	public void updateActivityListInfo(final List<ActivityQueryBean> list, ReturnBean returnBean) {
		// Both lists and the adapter change on the UI thread, where the ListView reads them.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Both lists are cleared together, so a repeated result replaces the rows and
				// positions stay aligned; an empty list leaves no rows.
				activities.clear();
				items.clear();
				for (ActivityQueryBean activity : list) {
					Map<String, String> item = new HashMap<String, String>();
					item.put("title", activity.getTitle());
					item.put("content", activity.getContent());
					items.add(item);
					activities.add(activity);
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void updateActivityDetailInfo(ActivityQueryBean activity, ReturnBean returnBean) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ActionDetailActivity.class);
		// Position 2 reads activities.get(2), the bean behind the third row.
		intent.putExtra("activityId", activities.get(position).getActivityId());
		intent.putExtra("actionTitle", activities.get(position).getTitle());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
