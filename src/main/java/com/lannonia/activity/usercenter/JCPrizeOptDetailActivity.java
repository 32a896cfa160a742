/*
 * Shows the combinations of a prize-optimized order as text rows. onCreate registers with
 * PrizeOptimizeDetailService and asks for the "orderId" detail. onPrizeOptimizeDetail formats each
 * combination and sets a new adapter on the UI thread. errorCallBack passes failures to
 * QmcErrorHandler, which is given this screen as its context first.
 */
package com.lannonia.activity.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.handler.QmcErrorHandler;
import com.lannonia.controller.service.PrizeOptimizeDetailService;
import com.lannonia.prize.R;

import java.util.ArrayList;
import java.util.List;

import listener.AnalysisContextCallback;
import roboguice.inject.InjectView;

/**
 * 奖金优化详情 of a prize-optimized 竞彩 order (extras "orderId", "goldLottery"): its combinations
 * with their odds, multiples and prizes.
 */
public class JCPrizeOptDetailActivity extends QmcBaseActivity implements PrizeOptimizeDetailService.DetailListener,
		AnalysisContextCallback, View.OnClickListener {

	/**
	 * Sent as the tag of the detail request.
	 */
	private static final String DETAIL_TAG = "JCPrizeOptDetailActivity";

	@Inject
	private PrizeOptimizeDetailService prizeOptimizeDetailService;
	@Inject
	private QmcErrorHandler qmcErrorHandler;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	@InjectView(R.id.prizeOptDetailListView)
	private ListView prizeOptDetailListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jc_prize_opt_detail);
		topCenterTitle.setText("奖金优化详情");
		backButton.setOnClickListener(this);
		// Set before any request, so an error reply already has a screen to report to.
		qmcErrorHandler.setContext(this);
		prizeOptimizeDetailService.addListener(this);
		prizeOptimizeDetailService.attach(this);
		// Sent only after the listener is added.
		prizeOptimizeDetailService.requestDetail(getIntent().getStringExtra("orderId"), DETAIL_TAG);
	}

	@Override
	protected void onDestroy() {
		// Pairs with addListener and attach in onCreate.
		prizeOptimizeDetailService.removeListener(this);
		prizeOptimizeDetailService.detach(this);
		super.onDestroy();
	}

	@Override
	public void onPrizeOptimizeDetail(List<JSONObject> combinations, String tag) {
		// Gold-coin orders show prizes in 金币 and others in 元.
		String unit = getIntent().getBooleanExtra("goldLottery", false) ? "金币" : "元";
		final List<String> rows = new ArrayList<String>();
		for (JSONObject combination : combinations) {
			// Each row reads, for example, content, then on a new line "赔率1.85  2倍  奖金7.40元".
			rows.add(combination.getString("content") + "\n赔率" + combination.getString("odds") + "  "
					+ combination.getString("multiple") + "倍  奖金" + combination.getString("prize") + unit);
		}
		// The rows are built on the calling thread, and only setting the adapter runs on the UI
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each reply replaces the adapter.
				prizeOptDetailListView.setAdapter(new ArrayAdapter<String>(JCPrizeOptDetailActivity.this,
						R.layout.prize_opt_item, rows));
			}
		});
	}

	@Override
	public void errorCallBack(String service, String code, String message, String tag) {
		// No retry is made here.
		qmcErrorHandler.handleError(service, code, message, tag);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
