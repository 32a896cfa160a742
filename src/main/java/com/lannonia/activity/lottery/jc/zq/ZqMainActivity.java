/*
 * Loads the open football matches once, keeps them by day, and shows them through an adapter
 * chosen by play and filtered by the shown leagues. The picks live in JCAddViewMiss's shared list.
 * clearPicks empties it on create, on a play change and on 清除, and onResume hands it back to the
 * adapter after the order screen. The league filter returns through onActivityResult, which
 * rebuilds the list. 确定 checks the pick count and opens the order screen with a fresh bet in the
 * basket.
 */
package com.lannonia.activity.lottery.jc.zq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.handler.QmcErrorHandler;
import com.lannonia.activity.lottery.jc.BdGGEventFilterActivity;
import com.lannonia.activity.lottery.jc.JCBaseActivity;
import com.lannonia.activity.lottery.jc.JCOrdersActivity;
import com.lannonia.adapter.BaseJcAgainstAdapter;
import com.lannonia.adapter.GoalsAgainstAdapter;
import com.lannonia.adapter.HandicapAgainstAdapter;
import com.lannonia.adapter.ZqAgainstAdapter;
import com.lannonia.application.NumberBasket;
import com.lannonia.component.FootBallSingleLotteryTopLayout;
import com.lannonia.component.LotteryPopupMenu;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.AgainstDataService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.JCAddViewMiss;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.model.LqTeamsInfo;
import com.lannonia.prize.R;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.AgainstDataListener;
import listener.AnalysisContextCallback;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * 竞彩足球: the open matches by day in one play at a time, picked with the row boxes (or the
 * all-plays dialog), filtered by league; 确定 hands the picks to the order screen. The picked
 * matches are JCAddViewMiss's list, emptied when a list opens, which the order screen changes: it is
 * read again on resume.
 * Extras: goldLottery (bet in gold coins).
 */
public class ZqMainActivity extends JCBaseActivity implements AgainstDataListener, AnalysisContextCallback,
		FootBallSingleLotteryTopLayout.PlayListener, View.OnClickListener {

	/** The plays by jc_play_index; 4-7 and 9 are 单关. */
	static final String[] PLAYS = {"胜平负", "总进球", "比分", "半全场", "胜平负单关", "总进球单关", "比分单关", "半全场单关",
			"混合过关", "混合单关", "二选一"};
	/**
	 * Each play's lottery code, at the same index as PLAYS. A play and its 单关 share one code; for
	 * example, indices 1 and 5 are both 3008.
	 */
	static final String[] LOTNOS = {"3010", "3008", "3007", "3009", "3010", "3008", "3007", "3009", "3011", "3011",
			"3014"};
	/**
	 * Tags the match request, so onAgainstData and errorCallBack skip replies with any other tag.
	 */
	private static final String MATCHES_TAG = "ZqMainActivityMatches";

	@Inject
	private AgainstDataService mAgainstDataService;
	@Inject
	private JCAddViewMiss mJCAddViewMiss;
	@Inject
	private NumberBasket numberBasket;
	@Inject
	private RWSharedPreferences shellRW;
	@Inject
	private QmcErrorHandler errorHandler;
	@Inject
	private LotteryHallConfig lotteryManager;

	@InjectView(R.id.jczqTopLayout)
	private FootBallSingleLotteryTopLayout topLayout;
	@InjectView(R.id.jczqFilterBtn)
	private TextView filterButton;
	@InjectView(R.id.jczqListView)
	private ExpandableListView listView;
	@InjectView(R.id.jczqSelectedText)
	private TextView selectedText;
	@InjectView(R.id.jczqClearBtn)
	private TextView clearButton;
	@InjectView(R.id.jczqOkBtn)
	private TextView okButton;

	private int playIndex = 0;
	private boolean goldLottery = false;
	/**
	 * The matches by day as last loaded; showList filters copies of its lists and never changes
	 * it.
	 */
	private List<List<JCAgainstDataBean>> groups = new ArrayList<List<JCAgainstDataBean>>();
	/**
	 * All leagues of the last load. The filter screen gets it, and its answer is compared against
	 * it.
	 */
	private String leagues = "";
	/** The leagues shown, comma-joined; empty for all. */
	private String shownLeagues = "";
	/**
	 * Null until the first load arrives; onResume, 清除 and openOrders check for that.
	 */
	private BaseJcAgainstAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_jczq_main);
		goldLottery = getIntent().getBooleanExtra("goldLottery", false);
		// The hall's 竞足单关 tile opens the single plays.
		if (LotteryHallConfig.LOTTERY_CODE_JZDG.equals(getIntent().getStringExtra("lotno"))) {
			playIndex = 4;
		}
		selectedCountText = selectedText;
		// Picks left in the shared list from earlier are cleared as the screen opens.
		clearPicks();
		topLayout.setPlays(PLAYS, playIndex, this);
		filterButton.setOnClickListener(this);
		findViewById(R.id.jczqMenuBtn).setOnClickListener(this);
		clearButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		errorHandler.setContext(this);
		mAgainstDataService.addListener(this);
		mAgainstDataService.attach(this);
		// The only match load this screen makes.
		mAgainstDataService.fetchAgainstData("jczq", "", MATCHES_TAG, shellRW.getString("addInfo", "userno", ""));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The order screen edits the same list, so the adapter takes it again and redraws.
		if (adapter != null) {
			adapter.setDataList(mJCAddViewMiss.getList());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		mAgainstDataService.removeListener(this);
		mAgainstDataService.detach(this);
		super.onDestroy();
	}

	@Override
	public void onAgainstData(final List<List<JCAgainstDataBean>> beans, final String leagues, String code,
			String callbackTag) {
		if (!MATCHES_TAG.equals(callbackTag)) {
			return;
		}
		// groups and leagues change only on the UI thread, where showList runs; a null league
		// string becomes empty.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				groups = beans;
				ZqMainActivity.this.leagues = leagues == null ? "" : leagues;
				showList();
			}
		});
	}

	@Override
	public void onTeamsInfo(List<List<LqTeamsInfo>> beans, String leagues, String code, String callbackTag) {
	}

	@Override
	public void errorCallBack(String service, String code, String message, String tag) {
		if (MATCHES_TAG.equals(tag)) {
			errorHandler.handleError(service, code, message, tag);
		}
	}

	/** The matches of the shown leagues in the current play, with the picks of JCAddViewMiss. */
	private void showList() {
		List<List<JCAgainstDataBean>> shown = new ArrayList<List<JCAgainstDataBean>>();
		for (List<JCAgainstDataBean> day : groups) {
			List<JCAgainstDataBean> matches = new ArrayList<JCAgainstDataBean>();
			for (JCAgainstDataBean bean : day) {
				// An empty shownLeagues shows every league. A day with no match left after
				// filtering is dropped.
				if (shownLeagues.isEmpty() || Arrays.asList(shownLeagues.split(",")).contains(bean.getLeague())) {
					matches.add(bean);
				}
			}
			if (!matches.isEmpty()) {
				shown.add(matches);
			}
		}
		boolean single = isSingle();
		// The 总进球 plays (1 and 5) and 二选一 (10) have their own adapters; every other play uses
		// ZqAgainstAdapter.
		if (playIndex == 1 || playIndex == 5) {
			adapter = new GoalsAgainstAdapter(this, shown, LOTNOS[playIndex], playIndex, single);
		} else if (playIndex == 10) {
			adapter = new HandicapAgainstAdapter(this, shown, LOTNOS[playIndex], playIndex, single);
		} else {
			adapter = new ZqAgainstAdapter(this, shown, LOTNOS[playIndex], playIndex, single);
		}
		adapter.setDataList(mJCAddViewMiss.getList());
		listView.setAdapter(adapter);
		// Every day group starts expanded.
		for (int i = 0; i < shown.size(); i++) {
			listView.expandGroup(i);
		}
	}

	private boolean isSingle() {
		return playIndex >= 4 && playIndex <= 7 || playIndex == 9;
	}

	/** Another play: the picks of the last one are dropped. */
	@Override
	public void onPlaySelected(int index) {
		playIndex = index;
		clearPicks();
		showList();
	}

	private void clearPicks() {
		// Each bean's selected state is cleared as well as the list, then the picked count is
		// reported as 0.
		for (JCAgainstDataBean bean : mJCAddViewMiss.getList()) {
			bean.clearSelectedState();
		}
		mJCAddViewMiss.getList().clear();
		onItemChanged(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.jczqFilterBtn:
				// Request 1: the filter gets all leagues and the ones shown now.
				Intent filter = new Intent(this, BdGGEventFilterActivity.class);
				filter.putExtra("leagues", leagues);
				filter.putExtra("selected", shownLeagues);
				startActivityForResult(filter, 1);
				break;
			case R.id.jczqClearBtn:
				clearPicks();
				if (adapter != null) {
					// Redraws the rows, whose beans were just cleared.
					adapter.notifyDataSetChanged();
				}
				break;
			case R.id.jczqOkBtn:
				openOrders();
				break;
			case R.id.jczqMenuBtn:
				// The shared popup menu is set up for the current play before it shows.
				LotteryPopupMenu menu = LotteryPopupMenu.getInstance();
				menu.setLotNo(LOTNOS[playIndex]);
				menu.setGoldLottery(goldLottery);
				menu.setDanGuan(isSingle());
				menu.show(this, v, LOTNOS[playIndex], lotteryManager);
				break;
			default:
				break;
		}
	}

	/**
	 * At least 2 matches (1 for 单关); the order screen gets a new bet, the picks in JCAddViewMiss
	 * and the play: its index and code, 单关 or not, and the longest parlay the picks allow.
	 */
	private void openOrders() {
		// The count comes from the adapter, and is 0 before any load.
		int count = adapter == null ? 0 : adapter.getDataCount();
		if (count < (isSingle() ? 1 : 2)) {
			ToastUtils.show(this, isSingle() ? "请至少选择1场比赛" : "请至少选择2场比赛");
			return;
		}
		// A new bet replaces any already in the basket, carrying only the gold flag.
		BetAndGiftPojo betAndGift = new BetAndGiftPojo();
		betAndGift.setGoldLottery(goldLottery);
		numberBasket.setBetAndGift(betAndGift);
		Intent intent = new Intent(this, JCOrdersActivity.class);
		intent.putExtra("jc_play_index", playIndex);
		intent.putExtra("jc_play_lotno", LOTNOS[playIndex]);
		intent.putExtra("jc_play_is_dan_guan", isSingle());
		// The longest pass is the picked count capped by the adapter's limit; for example, 5
		// matches under a limit of 8 give 5.
		intent.putExtra("jc_play_max_team_flag", Math.min(count, adapter.getSelectLimit()));
		intent.putExtra("jc_play_is_show_dan", true);
		intent.putExtra("isLotteryMoneyBuy", false);
		startActivity(intent);
	}

	/** The league filter's answer: the leagues to show. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			shownLeagues = data.getStringExtra("selected");
			// Choosing every league is stored as empty, so it means all leagues, just as on the
			// first load.
			shownLeagues = leagues.equals(shownLeagues) ? "" : shownLeagues;
			showList();
		}
	}
}
