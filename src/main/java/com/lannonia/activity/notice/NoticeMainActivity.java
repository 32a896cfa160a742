/*
 * Shows the latest draw of each lottery in one list. onCreate builds the adapter, subscribes to
 * NoticeMainService and asks for the draws. The service answers through noticeMainCallBack, which
 * gives each lottery its icon by lotNo and hands the list to the adapter, or through
 * errorCallBack, which shows the message as a toast. onDestroy drops the subscription.
 */
package com.lannonia.activity.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.adapter.NoticeMainListAdapter;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.NoticeMainService;
import com.lannonia.model.NoticeDetailBean;
import com.lannonia.model.NoticeLotteryBean;
import com.lannonia.model.NoticeMainBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;

import java.util.List;

import db.NoticeCallback;
import listener.AnalysisContextCallback;
import roboguice.inject.InjectView;

/**
 * 开奖信息 (qmcai://noticemain, the home's shortcut): each lottery's latest draw; a row opens the
 * lottery's history.
 */
public class NoticeMainActivity extends QmcBaseActivity implements NoticeCallback, AnalysisContextCallback,
		View.OnClickListener {

	/**
	 * Sent as the tag of the request.
	 */
	private static final String TAG = "NoticeMainActivity";

	@Inject
	private NoticeMainService noticeMainService;
	@Inject
	private PublicMethod publicMethod;
	@Inject
	private LotteryHallConfig lotteryManager;

	@InjectView(R.id.topCenterTitle)
	private TextView titleText;
	@InjectView(R.id.backFinishBtn)
	private View backButton;
	@InjectView(R.id.noticeMainList)
	private ListView noticeList;

	/**
	 * Created in onCreate before the service is asked, so a reply always finds it set.
	 */
	private NoticeMainListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_main);
		titleText.setText("开奖信息");
		backButton.setOnClickListener(this);
		adapter = new NoticeMainListAdapter(this, publicMethod, lotteryManager);
		noticeList.setAdapter(adapter);
		// Listening starts before requestNoticeMain is sent.
		noticeMainService.addListener(this);
		noticeMainService.attach(this);
		noticeMainService.requestNoticeMain(TAG);
	}

	@Override
	protected void onDestroy() {
		// Undoes addListener and attach from onCreate, so the service no longer calls back into a
		// destroyed screen.
		noticeMainService.removeListener(this);
		noticeMainService.detach(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void noticeMainCallBack(final NoticeMainBean notice, ReturnBean result) {
		// The adapter and its list view are changed on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The icon is looked up from lotNo before the adapter gets the list, so each row
				// can draw it.
				for (NoticeLotteryBean bean : notice.getNotices()) {
					bean.setLotteryIcon(lotteryManager.getLotteryIconRes(bean.getLotNo()));
				}
				adapter.setNotices(notice.getNotices());
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void noticeLotteryCallBack(List<NoticeLotteryBean> noticeLottery, ReturnBean result) {
	}

	@Override
	public void noticeDetailCallBack(NoticeDetailBean noticeDetail, ReturnBean result) {
	}

	@Override
	public void errorCallBack(String service, String code, final String message, String tag) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The message is shown as the service gave it.
				Toast.makeText(NoticeMainActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
