/*
 * Registers with NoticeMainService on create, asks for one page of draws under its own TAG, and
 * unregisters on destroy. The draw list arrives through noticeLotteryCallBack, which copies it
 * into draws and rebuilds the adapter's text rows on the UI thread. Because draws and the rows
 * share indices, a tapped position selects its draw's batch code for NoticeInfoActivity. Errors
 * become a toast, and the main and detail callbacks do nothing here.
 */
package com.lannonia.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.NoticeMainService;
import com.lannonia.model.NoticeDetailBean;
import com.lannonia.model.NoticeLotteryBean;
import com.lannonia.model.NoticeMainBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;

import java.util.ArrayList;
import java.util.List;

import db.NoticeCallback;
import listener.AnalysisContextCallback;
import roboguice.inject.InjectView;

/**
 * A lottery's history (历史开奖): its recent draws, newest first; a draw opens its prize table.
 * Extras: lotNo, title (else the lottery's name + "历史开奖").
 */
public class NoticeHistoryActivity extends QmcBaseActivity implements NoticeCallback, AnalysisContextCallback,
		AdapterView.OnItemClickListener, View.OnClickListener {

	private static final String TAG = "NoticeHistoryActivity";

	@Inject
	private NoticeMainService noticeMainService;
	@Inject
	private LotteryHallConfig lotteryManager;

	@InjectView(R.id.topCenterTitle)
	private TextView titleText;
	@InjectView(R.id.backFinishBtn)
	private View backButton;
	@InjectView(R.id.noticeHistoryList)
	private ListView historyList;

	private String lotNo;
	/**
	 * Its order matches the adapter rows, and onItemClick indexes it by row position.
	 */
	private final List<NoticeLotteryBean> draws = new ArrayList<NoticeLotteryBean>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_history);
		lotNo = getIntent().getStringExtra("lotNo");
		String title = getIntent().getStringExtra("title");
		// An empty or missing title extra falls back to the lottery's title followed by 历史开奖.
		titleText.setText(TextUtils.isEmpty(title) ? lotteryManager.getLotteryTitle(lotNo) + "历史开奖" : title);
		backButton.setOnClickListener(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		historyList.setAdapter(adapter);
		historyList.setOnItemClickListener(this);
		noticeMainService.addListener(this);
		noticeMainService.attach(this);
		// Asks for page "1" with "20" draws.
		noticeMainService.requestNoticeHistory(lotNo, "1", "20", TAG);
	}

	@Override
	protected void onDestroy() {
		// Undoes both registrations made in onCreate before super.onDestroy runs.
		noticeMainService.removeListener(this);
		noticeMainService.detach(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void noticeLotteryCallBack(final List<NoticeLotteryBean> noticeLottery, ReturnBean result) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Clearing before refilling means a repeated reply replaces the rows rather than
				// appending to them.
				draws.clear();
				draws.addAll(noticeLottery);
				adapter.clear();
				for (NoticeLotteryBean draw : draws) {
					// Commas become spaces and each | becomes " + ", so 01,02|03 shows as 01 02 +
					// 03.
					adapter.add("第" + draw.getBatchCode() + "期  " + draw.getOpenTime() + "\n"
							+ draw.getWinCode().replace(",", " ").replace("|", " + "));
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, NoticeInfoActivity.class);
		intent.putExtra("lotNo", lotNo);
		// The row position is valid for draws because every row was added from this list in the
		// same order.
		intent.putExtra("batchCode", draws.get(position).getBatchCode());
		startActivity(intent);
	}

	@Override
	public void noticeMainCallBack(NoticeMainBean notice, ReturnBean result) {
	}

	@Override
	public void noticeDetailCallBack(NoticeDetailBean noticeDetail, ReturnBean result) {
	}

	@Override
	public void errorCallBack(String service, String code, final String message, String tag) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(NoticeHistoryActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
