/*
 * Asks NoticeMainService for one draw's detail, using the lotNo and batchCode extras. It fills the
 * header and prize table when noticeDetailCallBack delivers the result. The title and lottery name
 * are set at once, while term, date, numbers, sales, pool and prizes stay empty until the reply.
 * Registration with the service lasts from onCreate to onDestroy. Errors become a toast, and the
 * other two callbacks are ignored.
 */
package com.lannonia.activity.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.adapter.NoticePrizeDetailAdapter;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.NoticeMainService;
import com.lannonia.model.NoticeDetailBean;
import com.lannonia.model.NoticeLotteryBean;
import com.lannonia.model.NoticeMainBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;

import java.util.List;

import db.NoticeCallback;
import listener.AnalysisContextCallback;
import roboguice.inject.InjectView;

/**
 * One draw (开奖详情): its numbers, sales and pool, and the prize table. Extras: lotNo, batchCode.
 */
public class NoticeInfoActivity extends QmcBaseActivity implements NoticeCallback, AnalysisContextCallback,
		View.OnClickListener {

	private static final String TAG = "NoticeInfoActivity";

	@Inject
	private NoticeMainService noticeMainService;
	@Inject
	private LotteryHallConfig lotteryManager;

	@InjectView(R.id.topCenterTitle)
	private TextView titleText;
	@InjectView(R.id.backFinishBtn)
	private View backButton;
	@InjectView(R.id.textLotteryName)
	private TextView lotteryNameText;
	@InjectView(R.id.textLotteryTerm)
	private TextView lotteryTermText;
	@InjectView(R.id.textLotteryDate)
	private TextView lotteryDateText;
	@InjectView(R.id.textWinCode)
	private TextView winCodeText;
	@InjectView(R.id.textSaleAmount)
	private TextView saleAmountText;
	@InjectView(R.id.textPoolAmountValue)
	private TextView poolAmountText;
	@InjectView(R.id.noticeInfoList)
	private ListView prizeList;

	private NoticePrizeDetailAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_info);
		// lotNo feeds the name, the prize adapter and the request; batchCode is used only for the
		// request.
		String lotNo = getIntent().getStringExtra("lotNo");
		titleText.setText("开奖详情");
		lotteryNameText.setText(lotteryManager.getLotteryTitle(lotNo));
		backButton.setOnClickListener(this);
		adapter = new NoticePrizeDetailAdapter(this, lotNo, false);
		prizeList.setAdapter(adapter);
		noticeMainService.addListener(this);
		noticeMainService.attach(this);
		noticeMainService.requestNoticeDetail(lotNo, getIntent().getStringExtra("batchCode"), TAG);
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy, undoing both calls made in onCreate.
		noticeMainService.removeListener(this);
		noticeMainService.detach(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void noticeDetailCallBack(final NoticeDetailBean noticeDetail, ReturnBean result) {
		// Every view update from the reply goes through runOnUiThread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				lotteryTermText.setText("第" + noticeDetail.getBatchCode() + "期");
				lotteryDateText.setText(noticeDetail.getOpenTime());
				// Uses the same formatting as the history list, so 01,02|03 shows as 01 02 + 03.
				winCodeText.setText(noticeDetail.getWinCode().replace(",", " ").replace("|", " + "));
				saleAmountText.setText("本期销量：" + noticeDetail.getSaleAmount() + "元");
				poolAmountText.setText("奖池滚存：" + noticeDetail.getPoolAmount() + "元");
				// The adapter receives the new prize rows and is then told to redraw; without
				// notifyDataSetChanged the list would keep its earlier rows.
				adapter.setPrizes(noticeDetail.getPrizes());
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void noticeMainCallBack(NoticeMainBean notice, ReturnBean result) {
	}

	@Override
	public void noticeLotteryCallBack(List<NoticeLotteryBean> noticeLottery, ReturnBean result) {
	}

	@Override
	public void errorCallBack(String service, String code, final String message, String tag) {
		// message is declared final so the anonymous Runnable can read it when it runs on the UI
		// thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(NoticeInfoActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
