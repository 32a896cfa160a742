/*
 * Loads an earlier order's matches through GameReplayService and lists them in an
 * AgainstReplayAdapter. Pick changes return through setSelectedCount, which re-initialises
 * JcReplayBetHelper and rebuilds the pass buttons. bet checks for at least two matches and a
 * chosen pass, fills a BetAndGiftPojo from the helper and sends it with LotteryService. Both
 * services are attached in onCreate and detached in onDestroy, and replies are posted with
 * runOnUiThread before they touch views.
 */
package com.lannonia.activity.lottery.jc.replay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.handler.QmcErrorHandler;
import com.lannonia.activity.lottery.code.jc.zq.MixedCodeBuilder;
import com.lannonia.controller.service.GameReplayService;
import com.lannonia.controller.service.LotteryService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.List;

import callback.LotteryBatchCallback;
import cm.AgainstReplayAdapter;
import listener.AnalysisContextCallback;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * 赛事复盘: the matches of a 竞彩足球 order (extra "orderId", opened from the order's detail for
 * request 10000), the user's picks shown against the results. The user picks again on them
 * (胜平负 and 让球胜平负 on the row, the other plays through 全部玩法), chooses the passes and bets
 * them as 混合过关 (3011). A placed bet ends the screen with "GameReplay" true, which closes the
 * detail too.
 */
public class GameReplayActivity extends QmcBaseActivity implements GameReplayService.ReplayListener,
		LotteryBatchCallback, AnalysisContextCallback, View.OnClickListener {

	/**
	 * Every request from this screen carries one of these tags; callbacks with any other tag are
	 * ignored.
	 */
	private static final String REPLAY_TAG = "GameReplayActivity";
	private static final String BET_TAG = "GameReplayActivityBet";

	@Inject
	private GameReplayService gameReplayService;
	@Inject
	private LotteryService lotteryService;
	@Inject
	private RWSharedPreferences shellRW;
	@Inject
	private QmcErrorHandler qmcErrorHandler;

	/** Where the all-plays dialog of a row is shown (AgainstReplayAdapter). */
	@InjectView(R.id.gameReplayMainLayout)
	public View dialogParent;
	@InjectView(R.id.orderGameListView)
	private ListView listView;
	@InjectView(R.id.gameReplaySelectedText)
	private TextView selectedText;
	@InjectView(R.id.gameReplayGuoguanLayout)
	private LinearLayout guoguanLayout;
	@InjectView(R.id.gameReplayBeishuEdit)
	private EditText multipleEdit;
	@InjectView(R.id.gameReplayBetInfo)
	private TextView betInfoText;
	@InjectView(R.id.gameReplayPrizeInfo)
	private TextView prizeInfoText;
	@InjectView(R.id.goToLotteryBtn)
	private TextView okButton;

	/**
	 * One helper lives as long as the screen; init is called again on every selection change, so
	 * its state follows the latest picks.
	 */
	private final JcReplayBetHelper betHelper = new JcReplayBetHelper();
	private AgainstReplayAdapter adapter;
	/**
	 * Picks the currency label, 金币 or 元, and is passed on to the bet and to the success screen.
	 */
	private boolean goldLottery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_replay_layout);
		goldLottery = getIntent().getBooleanExtra("goldLottery", false);
		betHelper.setCurrencySymbol(goldLottery ? "金币" : "元");
		okButton.setOnClickListener(this);
		multipleEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Passes exist only with two or more picks, so the summary is recomputed only
				// then; adapter stays null until the matches arrive.
				if (adapter != null && adapter.getSelectedCount() > 1) {
					betHelper.updateSummary();
				}
			}
		});
		qmcErrorHandler.setContext(this);
		// Listeners are registered before the request is sent, so its reply has a listener to
		// reach.
		gameReplayService.addListener(this);
		gameReplayService.attach(this);
		lotteryService.addListener(this);
		lotteryService.attach(this);
		// Uses the stored user number, or an empty string when none is stored.
		gameReplayService.requestReplay(getIntent().getStringExtra("orderId"), shellRW.getString("addInfo", "userno", ""),
				REPLAY_TAG);
	}

	@Override
	protected void onDestroy() {
		// Undoes every registration from onCreate, so a finished screen is no longer called back.
		gameReplayService.removeListener(this);
		gameReplayService.detach(this);
		lotteryService.removeListener(this);
		lotteryService.detach(this);
		super.onDestroy();
	}

	@Override
	public void onReplayMatches(final List<JCAgainstDataBean> matches, String tag) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each reply replaces any earlier adapter; its pick changes come back through
				// setSelectedCount.
				adapter = new AgainstReplayAdapter(GameReplayActivity.this, matches, "3011", 8, false);
				listView.setAdapter(adapter);
			}
		});
	}

	/** The picked matches changed (AgainstReplayAdapter): the passes and the totals are made again. */
	public void setSelectedCount(int count) {
		selectedText.setText("已选" + count + "场比赛");
		// Old pass buttons are removed first because createView builds a new set each time. With
		// one match or none, no pass is offered and the layout stays empty.
		guoguanLayout.removeAllViews();
		betHelper.init(this, adapter.getAgainstList(), adapter.getColumnCount(), "3011", true, adapter, betInfoText,
				prizeInfoText, multipleEdit, false, true);
		if (count > 1) {
			guoguanLayout.addView(betHelper.createView());
		}
		betHelper.refreshDisplay();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.goToLotteryBtn) {
			bet();
		}
	}

	private void bet() {
		// Checked in this order: too few matches first, then no pass chosen, which shows as a
		// total bet count of 0.
		if (adapter == null || adapter.getSelectedCount() < 2) {
			ToastUtils.show(this, "请至少选择2场比赛");
			return;
		}
		if (betHelper.getBetCountTotal() == 0) {
			ToastUtils.show(this, "请选择过关方式");
			return;
		}
		BetAndGiftPojo betAndGift = new BetAndGiftPojo();
		betAndGift.setGoldLottery(goldLottery);
		betAndGift.setUserno(shellRW.getString("addInfo", "userno", ""));
		betAndGift.setLotno("3011");
		betAndGift.setBettype("bet");
		betAndGift.setLotmulti(multipleEdit.getText().toString().trim());
		betAndGift.setBet_code(betHelper.getSelectedSummary());
		betAndGift.setBetOdds(betOdds());
		// Amounts go out in cents: a total of 12 becomes "1200", and 3 bets at one multiple give
		// oneBeiMoney "600" (3 × 200).
		betAndGift.setAmount("" + betHelper.calcTotalAmount() * 100);
		betAndGift.setOneBeiMoney("" + betHelper.getBetCountTotal() * 200);
		betAndGift.setPredictMoney(betHelper.getPrizeString());
		lotteryService.bet(betAndGift, goldLottery, BET_TAG);
	}

	/** Each selected pass's picks with their odds, in the order of the bet code. */
	private String betOdds() {
		MixedCodeBuilder builder = new MixedCodeBuilder(this);
		StringBuilder odds = new StringBuilder();
		// getSelectedText holds the passes separated by spaces. Each pass is expanded against the
		// matches, and the results are joined with "!", so two passes give "a!b".
		for (String pass : betHelper.getSelectedText().trim().split(" ")) {
			odds.append(odds.length() == 0 ? "" : "!").append(builder.buildSummary(pass, adapter.getAgainstList()));
		}
		return odds.toString();
	}

	@Override
	public void onBetResult(String lotNo, final ReturnBean returnBean, String tag) {
		// Results from bets made by other screens are ignored.
		if (!BET_TAG.equals(tag)) {
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(GameReplayActivity.this, BetSuccessActivity.class);
				intent.putExtra("Lotno", "3011");
				intent.putExtra("orderId", JsonUtils.getValue("id", returnBean.getResult()));
				intent.putExtra("orderMessage", JsonUtils.getValue("orderMessage", returnBean.getResult()));
				intent.putExtra("turnDirection", "puTongBet");
				intent.putExtra("goldLottery", goldLottery);
				startActivity(intent);
				// RESULT_OK with "GameReplay" true lets the order detail that opened this screen
				// close as well.
				setResult(RESULT_OK, new Intent().putExtra("GameReplay", true));
				finish();
			}
		});
	}

	@Override
	public void errorCallBack(String service, String code, String message, String tag) {
		// Only this screen's two requests reach the error handler; errors with other tags are
		// dropped.
		if (REPLAY_TAG.equals(tag) || BET_TAG.equals(tag)) {
			qmcErrorHandler.handleError(service, code, message, tag);
		}
	}

	@Override
	public void onBatchCodeLoaded(CurrentBatchCodeBean batchCode, int state, String tag) {
	}

	@Override
	public void onBatchCodeResult(CurrentBatchCodeBean batchCode, String tag) {
	}

	@Override
	public void onPrizeInfoLoaded(List<PrizeInfoBean> prizeInfos, String lotNo, String tag) {
	}

	@Override
	public void onReturnResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onStringReturn(String tag, ReturnBean returnBean) {
	}
}
