package com.lannonia.activity.lottery.lq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.handler.QmcErrorHandler;
import com.lannonia.activity.lottery.jc.JCBaseActivity;
import com.lannonia.adapter.LqAgainstAdapter;
import com.lannonia.application.NumberBasket;
import com.lannonia.component.FootBallSingleLotteryTopLayout;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.AgainstDataService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.model.JcLqAddView;
import com.lannonia.model.LqTeamsInfo;
import com.lannonia.prize.R;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import adapter.LqTeamAdapter;
import listener.AgainstDataListener;
import listener.AnalysisContextCallback;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * 竞彩篮球 (the hall's "jclq" and "jldg"): the open matches by day in one play at a time (3001-3005),
 * picked with the row boxes; 确定 hands the picks to the order screen (JcLqOrderActivity). The picked
 * matches are JcLqAddView's list, emptied when a list opens, which the order screen changes: the rows are shown again on
 * resume. Extras: goldLottery (bet in gold coins), lotno (the hall's code: "jldg" is 单关, with only the
 * matches and plays on sale singly).
 */
public class BasketBallActivity extends JCBaseActivity implements AgainstDataListener, AnalysisContextCallback,
		FootBallSingleLotteryTopLayout.PlayListener, View.OnClickListener {

	static final String[] PLAYS = {"胜负", "让分胜负", "胜分差", "大小分", "混合过关"};
	static final String[] SINGLE_PLAYS = {"胜负单关", "让分胜负单关", "胜分差单关", "大小分单关", "混合单关"};
	static final String[] LOTNOS = {"3001", "3002", "3003", "3004", "3005"};
	private static final String MATCHES_TAG = "BasketBallActivityMatches";

	@Inject
	private AgainstDataService mAgainstDataService;
	@Inject
	private JcLqAddView jcLqAddView;
	@Inject
	private NumberBasket numberBasket;
	@Inject
	private RWSharedPreferences shellRW;
	@Inject
	private QmcErrorHandler errorHandler;

	@InjectView(R.id.jclqTopLayout)
	private FootBallSingleLotteryTopLayout topLayout;
	@InjectView(R.id.jclqListView)
	private ExpandableListView listView;
	@InjectView(R.id.jclqSelectedText)
	private TextView selectedText;
	@InjectView(R.id.jclqClearBtn)
	private TextView clearButton;
	@InjectView(R.id.jclqOkBtn)
	private TextView okButton;

	private int playIndex = 0;
	private boolean goldLottery = false;
	private boolean single = false;
	private List<List<LqTeamsInfo>> groups = new ArrayList<List<LqTeamsInfo>>();
	private LqAgainstAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_jclq_main);
		goldLottery = getIntent().getBooleanExtra("goldLottery", false);
		single = LotteryHallConfig.LOTTERY_CODE_JLDG.equals(getIntent().getStringExtra("lotno"));
		selectedCountText = selectedText;
		clearPicks();
		topLayout.setPlays(single ? SINGLE_PLAYS : PLAYS, playIndex, this);
		clearButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		errorHandler.setContext(this);
		mAgainstDataService.addListener(this);
		mAgainstDataService.attach(this);
		mAgainstDataService.fetchTeamsInfo("jclq", "", MATCHES_TAG, shellRW.getString("addInfo", "userno", ""));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
			onItemChanged(jcLqAddView.getList().size());
		}
	}

	@Override
	protected void onDestroy() {
		mAgainstDataService.removeListener(this);
		mAgainstDataService.detach(this);
		super.onDestroy();
	}

	@Override
	public void onAgainstData(List<List<JCAgainstDataBean>> beans, String leagues, String code, String callbackTag) {
	}

	@Override
	public void onTeamsInfo(final List<List<LqTeamsInfo>> beans, String leagues, String code, String callbackTag) {
		if (!MATCHES_TAG.equals(callbackTag)) {
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				groups = beans;
				showList();
			}
		});
	}

	@Override
	public void errorCallBack(String service, String code, String message, String tag) {
		if (MATCHES_TAG.equals(tag)) {
			errorHandler.handleError(service, code, message, tag);
		}
	}

	/** The matches in the current play; in 单关 only those with an option on sale singly. */
	private void showList() {
		List<List<LqTeamsInfo>> shown = single ? new ArrayList<List<LqTeamsInfo>>() : groups;
		for (int d = 0; single && d < groups.size(); d++) {
			List<LqTeamsInfo> matches = new ArrayList<LqTeamsInfo>();
			for (LqTeamsInfo team : groups.get(d)) {
				team.keepSingleSale();
				for (int key : LqTeamAdapter.playKeys(LOTNOS[playIndex])) {
					if (team.getOdds(key).length() > 0 && !matches.contains(team)) {
						matches.add(team);
					}
				}
			}
			if (!matches.isEmpty()) {
				shown.add(matches);
			}
		}
		mAdapter = new LqAgainstAdapter(this, shown, LOTNOS[playIndex], jcLqAddView.getList());
		listView.setAdapter(mAdapter);
		for (int i = 0; i < shown.size(); i++) {
			listView.expandGroup(i);
		}
	}

	/**
	 * A match's analysis, from its row's 分析: the basketball analysis screen of the match (event and
	 * 内参 key its team id, its league).
	 */
	public void openAnalysis(LqTeamsInfo team) {
		Intent intent = new Intent(this, LqExplainActivity.class);
		intent.putExtra("lotNo", LotteryHallConfig.LOTTERY_CODE_JCLQ);
		intent.putExtra("eventKey", team.getTeamId());
		intent.putExtra("mfKey", team.getTeamId());
		intent.putExtra("leagueName", team.getLeague());
		startActivity(intent);
	}

	/** Another play: the picks of the last one are dropped. */
	@Override
	public void onPlaySelected(int index) {
		playIndex = index;
		clearPicks();
		showList();
	}

	private void clearPicks() {
		for (LqTeamsInfo team : jcLqAddView.getList()) {
			team.clearSelectedState();
			team.setDan(false);
		}
		jcLqAddView.getList().clear();
		onItemChanged(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.jclqClearBtn:
				clearPicks();
				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				}
				break;
			case R.id.jclqOkBtn:
				openOrders();
				break;
			default:
				break;
		}
	}

	/**
	 * At least 2 matches (1 in 单关); the order screen gets a new bet, the picks in JcLqAddView and the
	 * play: its code, 单关 or a parlay, and the longest parlay the picks allow (8 matches, 4 in 胜分差).
	 */
	private void openOrders() {
		int count = jcLqAddView.getList().size();
		if (count < (single ? 1 : 2)) {
			ToastUtils.show(this, single ? "请至少选择1场比赛" : "请至少选择2场比赛");
			return;
		}
		BetAndGiftPojo betAndGift = new BetAndGiftPojo();
		betAndGift.setGoldLottery(goldLottery);
		numberBasket.setBetAndGift(betAndGift);
		Intent intent = new Intent(this, JcLqOrderActivity.class);
		intent.putExtra("jc_play_index", playIndex);
		intent.putExtra("jc_play_lotno", LOTNOS[playIndex]);
		intent.putExtra("jc_play_is_dan_guan", single);
		intent.putExtra("jc_play_max_team_flag", Math.min(count, "3003".equals(LOTNOS[playIndex]) ? 4 : 8));
		intent.putExtra("jc_play_is_show_dan", true);
		intent.putExtra("isLotteryMoneyBuy", false);
		startActivity(intent);
	}
}
