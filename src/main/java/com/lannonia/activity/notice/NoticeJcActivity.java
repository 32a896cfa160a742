package com.lannonia.activity.notice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.NotifyService;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

import java.util.ArrayList;
import java.util.List;

import db.NotifyCallback;
import listener.AnalysisContextCallback;
import roboguice.inject.InjectView;

/**
 * 竞彩足球开奖: the lottery's finished matches with their scores and results. Opened from the notice
 * list's row (extras lotNo "jczq", title) or from a match page's menu 近期开奖 (lotNo the play code,
 * isNotFromNotice, isDanGuan, index, goldLottery; the title is then the lottery's name + "开奖").
 * NoticeLqActivity (竞彩篮球) and NoticeBdActivity (北京单场) are this screen: the lottery follows
 * from lotNo.
 */
public class NoticeJcActivity extends QmcBaseActivity implements NotifyCallback, AnalysisContextCallback,
		View.OnClickListener {

	private static final String TAG = "NoticeJcActivity";

	@Inject
	private NotifyService jcNoticeService;
	@Inject
	private LotteryHallConfig lotteryManager;

	@InjectView(R.id.title)
	private TextView title;
	@InjectView(R.id.backFinishBtn)
	private View backFinishBtn;
	@InjectView(R.id.listView)
	private ListView listView;
	@InjectView(R.id.noListDataLayout)
	private View noListDataLayout;

	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_jc);
		String lottery = PublicMethod.toBaseLotNo(getIntent().getStringExtra("lotNo"));
		String text = getIntent().getStringExtra("title");
		title.setText(TextUtils.isEmpty(text) ? lotteryManager.getLotteryTitle(lottery) + "开奖" : text);
		backFinishBtn.setOnClickListener(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		listView.setAdapter(adapter);
		jcNoticeService.addListener(this);
		jcNoticeService.attach(this);
		// Sent as the lottery, page 1 and its size; the tag comes back with the reply.
		jcNoticeService.queryNotify(lottery, "1", TAG, "20");
	}

	@Override
	protected void onDestroy() {
		jcNoticeService.removeListener(this);
		jcNoticeService.detach(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/** One row per match: 场次 and league, then home, score (home:guest), guest and the results. */
	@Override
	public void onNotifyResult(ReturnBean returnBean, String tag) {
		final List<JSONObject> matches = "0000".equals(returnBean.getErrorCode())
				? JsonUtils.parseArray(returnBean.getResult(), JSONObject.class) : new ArrayList<JSONObject>();
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.clear();
				for (JSONObject match : matches) {
					adapter.add(match.getString("teamId") + "  " + match.getString("league") + "\n"
							+ match.getString("homeTeam") + " " + match.getString("score") + " "
							+ match.getString("guestTeam") + "  " + match.getString("result"));
				}
				noListDataLayout.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
			}
		});
	}

	@Override
	public void errorCallBack(String service, String code, final String message, String tag) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(NoticeJcActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
