/*
 * Loads the matches once on a background thread, then builds the adapter for the current play on
 * the UI thread. Every adapter shares the same teams objects, so showPlay clears each match's
 * picks before building a new one. A data-set observer on each adapter keeps the selected count
 * current. The play buttons do nothing until teams has loaded.
 */
package com.quanminjiandan.activity.lottery.lq;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.lannonia.contansts.AppConstants;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.ArrayList;
import java.util.List;

import app.net.HttpHelper;
import lottery.adapter.LotteryExpandableAdapter;
import lottery.adapter.MixedExpandableAdapter;
import lottery.adapter.SfSimpleExpandableAdapter;
import lottery.adapter.SfcExpandableAdapter;
import toast.ToastUtils;
import util.ResourceUtil;

/**
 * The recommendation module's basketball list (荐单·竞彩篮球): the server's matches by day, one play
 * at a time (胜负 3001, 胜分差 3003, 混合过关 3005). 确定 hands the picked matches to the order
 * screen (extras lotteryType and selectedTeams). Switching the play or paying drops the picks.
 */
public class JdBasketBallActivity extends Activity implements View.OnClickListener {

	/**
	 * Each code also forms a view id name, "jdPlay" plus the code, so a new play needs a matching
	 * id in the layout.
	 */
	private static final String[] PLAYS = { "3001", "3003", "3005" };

	/** Where the 胜分差 picker shows. */
	public View anchorView;

	private ExpandableListView teamList;
	private TextView selectedText;
	private List<List<JdLqTeamsInfo>> teams;
	private LotteryExpandableAdapter adapter;
	/**
	 * The play shown when loading finishes.
	 */
	private String lotteryType = "3005";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ResourceUtil res = ResourceUtil.getInstance(this);
		setContentView(res.getLayoutId("recommend_buy_jclq_main"));
		anchorView = findViewById(res.getId("jdMainLayout"));
		teamList = (ExpandableListView) findViewById(res.getId("jdTeamList"));
		selectedText = (TextView) findViewById(res.getId("jdSelectedText"));
		for (String play : PLAYS) {
			findViewById(res.getId("jdPlay" + play)).setOnClickListener(this);
		}
		findViewById(res.getId("jdOkButton")).setOnClickListener(this);
		loadTeams();
	}

	private void loadTeams() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The network call and the parse run off the UI thread; a null reply is reported
				// as 网络异常 below.
				final ReturnBean reply = JsonUtils.parseObject(
						HttpHelper.postEncrypted(AppConstants.API_URL, "{\"command\":\"getJdLqTeams\"}"), ReturnBean.class);
				// teams, the adapter and the views are touched only on the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (reply != null && "0000".equals(reply.getErrorCode())) {
							teams = JsonUtils.parseList(reply.getResult(), JdLqTeamsInfo.class);
							showPlay(lotteryType);
						} else {
							ToastUtils.show(JdBasketBallActivity.this, reply == null ? "网络异常" : reply.getMessage());
						}
					}
				});
			}
		}).start();
	}

	private void showPlay(String type) {
		lotteryType = type;
		// The cleared picks stop one play's choices from carrying into the next adapter, which
		// works on the same match objects.
		for (List<JdLqTeamsInfo> day : teams) {
			for (JdLqTeamsInfo info : day) {
				info.clearSelectedState();
			}
		}
		if ("3001".equals(type)) {
			adapter = new SfSimpleExpandableAdapter(this, teams, type);
		} else if ("3003".equals(type)) {
			adapter = new SfcExpandableAdapter(this, teams, type);
		} else {
			adapter = new MixedExpandableAdapter(this, teams, type, false);
		}
		// Every new adapter gets its own observer, so each notifyDataSetChanged on it updates the
		// count text.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				showSelectedCount();
			}
		});
		teamList.setAdapter(adapter);
		// Opens every day group; with three days, groups 0, 1 and 2 are expanded.
		for (int i = 0; i < teams.size(); i++) {
			teamList.expandGroup(i);
		}
		ResourceUtil res = ResourceUtil.getInstance(this);
		for (String play : PLAYS) {
			// Highlights only the active play's button and resets the others to white.
			findViewById(res.getId("jdPlay" + play)).setBackgroundResource(
					res.getColorId(play.equals(type) ? "jclq_btn_bg" : "white"));
		}
		showSelectedCount();
	}

	/** A paid ticket comes back as RESULT_OK: its picks are dropped. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as backing out, keeps the current picks.
		if (resultCode == RESULT_OK) {
			showPlay(lotteryType);
		}
	}

	private void showSelectedCount() {
		selectedText.setText("已选" + adapter.getSelectedItems().size() + "场比赛");
	}

	@Override
	public void onClick(View v) {
		ResourceUtil res = ResourceUtil.getInstance(this);
		if (v.getId() == res.getId("jdOkButton")) {
			// A null adapter means the matches have not loaded yet. A single picked match is
			// refused here as well.
			if (adapter == null || adapter.getSelectedItems().size() < 2) {
				ToastUtils.show(this, "请至少选择2场比赛");
				return;
			}
			Intent intent = new Intent(this, JdJcLqOrderActivity.class);
			intent.putExtra("lotteryType", lotteryType);
			// The picked list is copied into an ArrayList, which putExtra accepts as a
			// Serializable.
			intent.putExtra("selectedTeams", new ArrayList<JdLqTeamsInfo>(adapter.getSelectedItems()));
			// The request code is not checked in onActivityResult; only RESULT_OK matters there.
			startActivityForResult(intent, 1);
		} else if (teams != null) {
			for (String play : PLAYS) {
				// At most one play id can match the clicked view.
				if (v.getId() == res.getId("jdPlay" + play)) {
					showPlay(play);
				}
			}
		}
	}
}
