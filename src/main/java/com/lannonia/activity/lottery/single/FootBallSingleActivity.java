package com.lannonia.activity.lottery.single;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.lottery.jc.JCBaseActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.component.FootBallSingleLotteryTopLayout;
import com.lannonia.component.MyCheckBox;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BdAddViewMiss;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.single.FootBallSingleInfoBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import co.BetAdapter;
import co.HalfFullAdapter;
import co.HandicapAdapter;
import co.MixedAdapter;
import co.ScoreAdapter;
import co.TotalGoalsAdapter;
import co.WinLoseAdapter;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * 北京单场: the current issue's matches in one play at a time (the title's play switcher), picked
 * with the row boxes; 确定 hands the picks (BdAddViewMiss's list, emptied when a list opens, which the order screen changes:
 * it is shown again on resume), the play and the issue to the order screen. Reached from the
 * hall's "bjdc" tile and from an order's detail.
 */
public class FootBallSingleActivity extends JCBaseActivity implements View.OnClickListener,
		FootBallSingleLotteryTopLayout.PlayListener {

	/** The plays by SingleOrderActivity's jc_play_index, their lotNos and their options' count. */
	static final String[] PLAYS = {"让球胜平负", "胜负过关", "上下单双", "总进球", "比分", "半全场"};
	static final String[] LOTNOS = {"5001", "5006", "5004", "5002", "5005", "5003"};
	private static final int[] OPTION_COUNTS = {3, 2, 4, 8, 31, 9};
	/** The longest N串1 the pass-type labels name. */
	private static final int MAX_PASS = 8;

	@Inject
	private HttpCommonInterface httpCommonInterface;
	@Inject
	private BdAddViewMiss mBdAddViewMiss;
	@Inject
	private NumberBasket numberBasket;
	@Inject
	private RWSharedPreferences shellRW;

	@InjectView(R.id.singleTitleText)
	private TextView titleText;
	@InjectView(R.id.singleTopLayout)
	private FootBallSingleLotteryTopLayout topLayout;
	@InjectView(R.id.singleListView)
	private ListView listView;
	@InjectView(R.id.singleSelectedText)
	private TextView selectedText;
	@InjectView(R.id.singleClearBtn)
	private TextView clearButton;
	@InjectView(R.id.singleOkBtn)
	private TextView okButton;

	private List<FootBallSingleInfoBean> matches = new ArrayList<FootBallSingleInfoBean>();
	/** The issue (期号) of the matches. */
	private String batchCode = "";
	private final MatchAdapter adapter = new MatchAdapter();
	private int playIndex = 0;
	/** The order screen's adapters by play: a row's option names and SP values. */
	private final BetAdapter[] playAdapters = {new WinLoseAdapter(this, null, false, LOTNOS[0]),
			new HandicapAdapter(this, null, false, LOTNOS[1]), new MixedAdapter(this, null, false, LOTNOS[2]),
			new TotalGoalsAdapter(this, null, false, LOTNOS[3]), new ScoreAdapter(this, null, false, LOTNOS[4]),
			new HalfFullAdapter(this, null, false, LOTNOS[5])};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_single_main);
		selectedCountText = selectedText;
		topLayout.setPlays(PLAYS, playIndex, this);
		listView.setAdapter(adapter);
		onPlaySelected(playIndex);
		clearButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		loadMatches();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onItemChanged(mBdAddViewMiss.getList().size());
		adapter.notifyDataSetChanged();
	}

	/** The current issue's matches (fetchGameData "bjdc"); the reply carries the issue. */
	private void loadMatches() {
		final String userNo = shellRW.getString("addInfo", "userno", "");
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ReturnBean bean = JsonUtils.parseObject(httpCommonInterface.fetchGameData("bjdc", "", userNo),
						ReturnBean.class);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (bean == null || !"0000".equals(bean.getErrorCode())) {
							ToastUtils.show(FootBallSingleActivity.this, bean == null ? "网络异常" : bean.getMessage());
							return;
						}
						matches = JsonUtils.parseArray(bean.getResult(), FootBallSingleInfoBean.class);
						batchCode = bean.getBatchCode();
						titleText.setText("第" + batchCode + "期");
						adapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.singleClearBtn:
				onPlaySelected(playIndex);
				break;
			case R.id.singleOkBtn:
				openOrders();
				break;
			default:
				break;
		}
	}

	/** Another play (or 清空): the picks are dropped. */
	@Override
	public void onPlaySelected(int index) {
		playIndex = index;
		for (FootBallSingleInfoBean bean : mBdAddViewMiss.getList()) {
			bean.clearSelectedState();
			bean.setDan(false);
		}
		mBdAddViewMiss.getList().clear();
		onItemChanged(0);
		adapter.notifyDataSetChanged();
	}

	/**
	 * At least 1 match; the order screen gets a new bet of this issue, the picks in BdAddViewMiss
	 * and the play: its index and code, and the longest parlay the picks allow.
	 */
	private void openOrders() {
		int count = mBdAddViewMiss.getList().size();
		if (count < 1) {
			ToastUtils.show(this, "请至少选择1场比赛");
			return;
		}
		BetAndGiftPojo betAndGift = new BetAndGiftPojo();
		betAndGift.setBatchcode(batchCode);
		numberBasket.setBetAndGift(betAndGift);
		Intent intent = new Intent(this, SingleOrderActivity.class);
		intent.putExtra("jc_play_index", playIndex);
		intent.putExtra("jc_play_lotno", LOTNOS[playIndex]);
		intent.putExtra("jc_play_max_team_flag", Math.min(count, MAX_PASS));
		intent.putExtra("jc_play_is_show_dan", true);
		intent.putExtra("isLotteryMoneyBuy", false);
		startActivity(intent);
	}

	/** A pick toggled: a match with picks is in BdAddViewMiss's list, one without is not. */
	void togglePick(FootBallSingleInfoBean bean, int position) {
		if (bean.selectedStateMap.remove(position) == null) {
			bean.selectedStateMap.put(position, true);
		}
		List<FootBallSingleInfoBean> picked = mBdAddViewMiss.getList();
		if (bean.selectedStateMap.isEmpty()) {
			bean.setDan(false);
			picked.remove(bean);
		} else if (!picked.contains(bean)) {
			picked.add(bean);
		}
		onItemChanged(picked.size());
		adapter.notifyDataSetChanged();
	}

	/** A row per match: its number, league and teams with the let point, and the play's boxes with SP, four a line. */
	class MatchAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return matches.size();
		}

		@Override
		public Object getItem(int position) {
			return matches.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.buy_single_listview_item, parent, false);
			}
			final FootBallSingleInfoBean bean = matches.get(position);
			((TextView) convertView.findViewById(R.id.singleMatchText)).setText(bean.getTeamId() + " " + bean.getLeague()
					+ "  " + bean.getHomeTeam() + (playIndex < 2 ? " (" + bean.getLetVs_letPoint() + ") " : " VS ") + bean.getGuestTeam());
			LinearLayout checks = (LinearLayout) convertView.findViewById(R.id.singleChecks);
			checks.removeAllViews();
			LinearLayout line = null;
			for (int i = 0; i < OPTION_COUNTS[playIndex]; i++) {
				final int key = i;
				if (i % 4 == 0) {
					line = new LinearLayout(FootBallSingleActivity.this);
					checks.addView(line);
				}
				String[] option = playAdapters[playIndex].option(bean, i);
				MyCheckBox box = new MyCheckBox(FootBallSingleActivity.this);
				line.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				box.setGravity(Gravity.CENTER);
				box.setBgArray(new int[] {R.color.white, R.color.jc_against_selected_color});
				box.setCheckTitle(playAdapters[playIndex].title(option[0]));
				box.setCheckText(option[1]);
				box.setChecked(bean.selectedStateMap.containsKey(i));
				box.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						togglePick(bean, key);
					}
				});
			}
			return convertView;
		}
	}
}
