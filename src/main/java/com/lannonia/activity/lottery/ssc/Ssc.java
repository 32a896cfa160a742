/*
 * Builds one ball area per position of the chosen play and maps a flat ball index onto an area and
 * digit. Bets are counted as the product of each area's chosen digits times the multiple, and the
 * pick is encoded as the play code plus per-position digits. Service replies are accepted only
 * when their tag equals historyTag. Miss values are cached in positionMiss and drawn through
 * SscRefreshRunnable, while batch state is handed to SscHandler as a message code.
 */
package com.lannonia.activity.lottery.ssc;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import betting.BallClickListener;
import betting.BetAreaHolder;
import betrules.ZhixuanRule;

import com.google.inject.Inject;
import com.lannonia.activity.buy.high.ZixuanAndJiXuan;
import com.lannonia.component.BetBottomLayout;
import com.lannonia.component.CommonLotteryTopLayout;
import com.lannonia.component.pojo.BallAreaConfig;
import com.lannonia.component.pojo.BetRecord;
import com.lannonia.model.BaseBean;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.MarketBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时时彩 (1007): five digits 0..9 are drawn, one per position (万千百十个). Plays 一星直选 (个位),
 * 二星直选 (十位, 个位) and 五星直选 (all five); each ball shows how many issues ago it came. The
 * countdown is the base's: the batch reply tells the handler 1 on sale, 2 closed (the next issue
 * is asked for), 3 counting.
 */
public class Ssc extends ZixuanAndJiXuan {

	/**
	 * Position labels run highest first; a play with n positions uses the last n, so 2D gets 十位
	 * and 个位.
	 */
	private static final String[] POSITIONS = { "万位", "千位", "百位", "十位", "个位" };
	/**
	 * Reply keys in the same order as POSITIONS, so the offset 5 - n + i pairs each label with its
	 * own miss list.
	 */
	private static final String[] MISS_NAMES = { "w", "q", "b", "s", "g" };

	@Inject
	PublicMethod publicMethod;

	CommonLotteryTopLayout commonTopLayout;
	BetBottomLayout bottomLayout;
	int playTypeIndex;
	String playType;
	/**
	 * Play codes indexed by playTypeIndex, in step with playNames and playPrizes.
	 */
	String[] playTypes = { "1D", "2D", "5D" };
	private final String[] playNames = { "一星直选", "二星直选", "五星直选" };
	/** Prize (元) of a winning bet of each play. */
	private final String[] playPrizes = { "10", "100", "100000" };
	private final BallClickListener ballClickListener = new BallClickListener(this);
	private final Handler handler = new SscHandler(this);
	/** Miss values per position name. */
	private final Map<String, List<String>> positionMiss = new HashMap<String, List<String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		lotNo = "1007";
		missKey = "1007MV_X";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_high_main);
		// The tag carries hashCode, so each instance keeps only replies to its own requests; the
		// callbacks below compare against it.
		historyTag = "ssc" + hashCode();
		setBallClickListener(ballClickListener);
		initViews();
		requestMissValues(ballAreas, missKey);
	}

	@Override
	public void initViews() {
		commonTopLayout = (CommonLotteryTopLayout) findViewById(R.id.lotteryTopLayout);
		bottomLayout = (BetBottomLayout) findViewById(R.id.bottomLayout);
		countdownView = commonTopLayout;
		commonTopLayout.setPlays(lotNo, goldLottery, lotteryManager, playNames, new String[0]);
		SscTopLayoutListener topListener = new SscTopLayoutListener(this);
		commonTopLayout.addCommonTopViewClickListener(topListener);
		bottomLayout.addBetBottomLayoutClickListener(new SscBetBottomListener(this));
		// Calls the top listener as if the first play had been chosen, so the screen opens on
		// 一星直选.
		topListener.onCommonPlaySelected(0, playNames[0]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Requests still pending under this screen's tag are cancelled, and the listener is
		// removed, once the activity is destroyed.
		lotteryService.cancelRequest(historyTag);
		lotteryService.removeListener(this);
	}

	/** The play's positions as ball areas, nothing chosen, and their balls. */
	void updatePlayTypeView() {
		// 5D gives 5 positions, 2D gives 2, and any other code gives 1.
		int positions = "5D".equals(playType) ? 5 : "2D".equals(playType) ? 2 : 1;
		ballAreas = new BallAreaConfig[positions];
		for (int i = 0; i < positions; i++) {
			// Each label is POSITIONS[5 - positions + i]; for 2D, i = 0 and 1 give indices 3 and
			// 4, which are 十位 and 个位.
			ballAreas[i] = new BallAreaConfig(10, 10, 1, 10, new int[] { Color.WHITE, Color.DKGRAY }, 0, 0, Color.GRAY,
					new int[] { Color.RED, Color.WHITE }, POSITIONS[5 - positions + i], false, false, false);
		}
		commonTopLayout.setTitle(playNames[playTypeIndex]);
		new BetAreaHolder(findViewById(R.id.ballAreaLayout), ballAreas, ballClickListener, areaCallback);
		// Miss values are redrawn because the areas were just replaced and may now cover different
		// positions.
		showMissValues();
		updateBetInfo();
	}

	/** The title bar's back. */
	void handleTitleClick() {
		finish();
	}

	void clearSelectedBalls() {
		for (BallAreaConfig area : ballAreas) {
			area.ballTable.clearSelection();
		}
	}

	/** The issue closed: the pick starts again and the next issue is asked for. */
	void resetForNewBatch() {
		clearSelectedBalls();
		updateBetInfo();
		initRequests();
	}

	void requestMissValues(BallAreaConfig[] areas, String missKey) {
		lotteryMissService.requestMiss(lotNo, missKey, historyTag);
	}

	void showReminderDialog(String title, String button) {
		new AlertDialog.Builder(this).setTitle(title).setMessage("第" + batchCode + "期已截止，所选号码已清空，请为下一期选号")
				.setPositiveButton(button, null).show();
	}

	@Override
	public void onBatchCodeLoaded(CurrentBatchCodeBean batch, int state, String tag) {
		if (!historyTag.equals(tag)) {
			return;
		}
		batchCode = batch.getBatchCode();
		remainingSeconds = state;
		updateBatchState();
		// The state doubles as the seconds left. A value of -1 posts 1 (on sale), 0 posts 2
		// (closed), and any other value, such as 125, posts 3 (counting down).
		handler.sendEmptyMessage(state == -1 ? 1 : state == 0 ? 2 : 3);
	}

	/** {"missValue": {"w": [..], .., "g": [..]}}: drawn on the UI thread. */
	@Override
	public void onMissLoaded(ReturnBean returnBean, String tag) {
		if (!historyTag.equals(tag) || !isSuccess(returnBean)) {
			return;
		}
		String field = JsonUtils.getValue("missValue", returnBean.getResult());
		if (TextUtils.isEmpty(field)) {
			return;
		}
		for (String name : MISS_NAMES) {
			// Each array's text has its brackets stripped and is split on commas, so [3,0,12]
			// becomes a list of 3, 0 and 12.
			positionMiss.put(name, PublicMethod.toList(JsonUtils.getValue(name, field).replace("[", "").replace("]", "").split(",")));
		}
		runOnUiThread(new SscRefreshRunnable(this));
	}

	@Override
	protected void showMissValues() {
		missLists.clear();
		for (int i = 0; i < ballAreas.length; i++) {
			// Uses the same 5 - n + i offset as the labels, so each area gets its own position's
			// list; a position not yet loaded adds null.
			missLists.add(positionMiss.get(MISS_NAMES[5 - ballAreas.length + i]));
		}
		showMiss(ballAreas, missLists);
	}

	@Override
	public void onBallClick(int index) {
		// The index counts balls across all areas in order. Each area's ballCount is subtracted
		// until the index falls inside one, so with two 10-ball areas index 13 toggles ball 3 of
		// the second area. An index past every area changes nothing.
		for (BallAreaConfig area : ballAreas) {
			if (index < area.ballCount) {
				area.ballTable.toggleBall(area.maxChosen, index);
				return;
			}
			index -= area.ballCount;
		}
	}

	@Override
	public void updateBetInfo() {
		int count = getBetCount();
		bottomLayout.setZhuShu("" + count, playTypeIndex, count == 0);
		// Each bet is shown at 2 here, so 6 bets show 12.
		bottomLayout.setAmount("" + count * 2, goldLottery);
	}

	@Override
	public String getZhuShu(BallAreaConfig[] areas, int multiple) {
		return "" + getBetCount();
	}

	/** The product of the positions' chosen digits, times the multiple. */
	@Override
	public int getBetCount() {
		// An area with nothing chosen makes the product 0; for example, 2D with 2 and 3 digits at
		// multiple 1 gives 6.
		int count = betMultiple;
		for (BallAreaConfig area : ballAreas) {
			count *= area.ballTable.getSelectedCount();
		}
		return count;
	}

	@Override
	public String checkBet() {
		int chosen = 0;
		for (BallAreaConfig area : ballAreas) {
			chosen += area.ballTable.getSelectedCount();
		}
		// The sum separates an empty pick from a partial one: both give a bet count of 0, but only
		// the partial one gets the error message.
		if (chosen == 0) {
			return "random";
		}
		if (getBetCount() == 0) {
			return "每位至少选择1个号码";
		}
		// The 10000 limit includes the multiple, since getBetCount multiplies by it.
		return getBetCount() > 10000 ? "false" : "true";
	}

	@Override
	protected void fillCartItem(BallClickListener.BetCartItem item) {
		item.setLotNo(lotNo);
		item.setDescription("");
		item.setPlayType(playType);
		item.setLotName(lotteryManager.getLotteryName(lotNo, goldLottery));
	}

	@Override
	public void fillBetAndGift() {
		betAndGift.setIsSellWays("0");
		betAndGift.setLotno(lotNo);
		betAndGift.setBet_code(getBetCode());
		// 200 per bet is sent here, against 2 per bet on screen; 3 bets send 600.
		betAndGift.setAmount(getBetCount() * 200 + "");
		betAndGift.setBatchcode(batchCode);
	}

	@Override
	protected String[] getPrizes() {
		// Only the current play's prize is returned, as a one-element array.
		return new String[] { playPrizes[playTypeIndex] };
	}

	/** "<play>:" and the positions' digits, e.g. "2D:03|05,07". */
	@Override
	public String getBetCode() {
		return playType + ":" + ZhixuanRule.buildBetCode(ballAreas);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public String getRecordText(BetRecord betRecord) {
		return "";
	}

	@Override
	public void clearRandomBet() {
	}

	@Override
	public void onSelectChanged() {
	}

	@Override
	public void onLotTypeChanged(String lotType) {
	}

	@Override
	public void scrollBetArea(int offset) {
	}

	@Override
	public void onBetResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onBetResult(String lotNo, ReturnBean returnBean, String tag) {
	}

	@Override
	public void onReturnResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onStringReturn(String tag, ReturnBean returnBean) {
	}

	@Override
	public void onMarketsLoaded(List<MarketBean> markets, String tag) {
	}

	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String tag) {
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBeans, String tag) {
	}

	@Override
	public void errorCode_ERROR(String tag) {
	}
}
