/*
 * Lists group buys through HeMaiService. The list is requested on every onResume with the current
 * order, and tapping the money or progress header changes the order and requests it again. Service
 * replies arrive off the UI thread and are handed to the UI thread before they touch the adapter
 * or show a toast. Registration with the service and with QmcActivityManager in onCreate is undone
 * in onDestroy.
 */
package com.lannonia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.lottery.join.JoinDetailActivity;
import com.lannonia.adapter.JoinInfoListAdapter;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.controller.service.HeMaiService;
import com.lannonia.model.HeMaiInfoBean;
import com.lannonia.model.JoinDetatilBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.List;

import listener.AnalysisContextCallback;
import listener.HeMaiListener;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * The home's group-buy tab (合买大厅): every group buy, by money or by progress; a row opens its
 * detail. The list is asked for again each time the tab shows.
 */
public class JoinInfoActivity extends QmcBaseActivity implements HeMaiListener, AnalysisContextCallback,
		AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * This tag goes with each list request; the callbacks here do not check it.
	 */
	private static final String LIST_TAG = "JoinInfoActivity";

	@Inject
	private HeMaiService joinService;
	@Inject
	private QmcActivityManager qmcActivityManager;
	@Inject
	private JoinInfoListAdapter mAdapter;
	@Inject
	private RWSharedPreferences rwSharedPreferences;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.backFinishBtn)
	private View backFinishBtn;
	@InjectView(R.id.textMoney)
	private TextView textMoney;
	@InjectView(R.id.progressOrderLayout)
	private View progressOrderLayout;
	@InjectView(R.id.joinInfoList)
	private ListView joinInfoList;

	/** The server's order of the list: "" newest first, "money" or "progress" (largest first). */
	private String order = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.join_info);
		topCenterTitle.setText("合买大厅");
		backFinishBtn.setVisibility(View.GONE);
		joinInfoList.setAdapter(mAdapter);
		joinInfoList.setEmptyView(findViewById(R.id.joinInfoEmpty));
		joinInfoList.setOnItemClickListener(this);
		textMoney.setOnClickListener(this);
		progressOrderLayout.setOnClickListener(this);
		// Registering as a listener and attaching let the service deliver onHeMaiList and
		// errorCallBack to this screen until onDestroy.
		joinService.addListener(this);
		joinService.attach(this);
		qmcActivityManager.addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume updates the list after returning from a detail screen; the
		// first load also happens here, not in onCreate.
		loadList();
	}

	private void loadList() {
		// The user number stored under "addInfo" is sent with the request, or "" when none is
		// stored; "1" is passed as the page.
		joinService.loadHeMaiList("", "", rwSharedPreferences.getString("addInfo", "userno", ""), order, "1", LIST_TAG);
	}

	@Override
	public void onClick(View v) {
		// Only two views have this listener, so any id other than textMoney means progress; a tap
		// on the active order simply loads it again.
		order = v.getId() == R.id.textMoney ? "money" : "progress";
		loadList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, JoinDetailActivity.class);
		intent.putExtra("turnDirection", "JoinInfoActivity");
		intent.putExtra("HeMaiInfoBean", (HeMaiInfoBean) mAdapter.getItem(position));
		startActivity(intent);
	}

	@Override
	public void onHeMaiList(final List<HeMaiInfoBean> list, ReturnBean returnBean) {
		// The whole list is replaced on the UI thread; an empty list leaves joinInfoEmpty showing.
		runOnUiThread(() -> mAdapter.setList(list));
	}

	@Override
	public void onStatus(ReturnBean returnBean) {
	}

	@Override
	public void onJoinDetail(JoinDetatilBean detail, String orderNo) {
	}

	@Override
	public void errorCallBack(String service, String code, final String message, String tag) {
		// Every error, whatever its tag, is shown as the server's message.
		runOnUiThread(() -> ToastUtils.show(this, message));
	}

	@Override
	protected void onDestroy() {
		// Unregistering after super.onDestroy stops any later reply from reaching this finished
		// activity.
		super.onDestroy();
		joinService.removeListener(this);
		joinService.detach(this);
		qmcActivityManager.removeActivity(this);
	}
}
