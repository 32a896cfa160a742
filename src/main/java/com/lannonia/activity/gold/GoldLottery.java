/*
 * Shows the gold-coin games in a grid built from goldLotteryManager's per-code tables: first
 * without bonus badges, then again once the gold config arrives. onCreate shows the rows at once,
 * registers with goldConfigService and calls fetchAsync; onFetchResult reruns showGames with the
 * result on the UI thread. The rows follow the order of codes, so a tapped position opens that
 * code's screen in gold mode.
 */
package com.lannonia.activity.gold;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.contansts.GoldLotteryManager;
import com.lannonia.controller.service.PairedQueryService;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.GoldConfigCallback;
import roboguice.inject.InjectView;

/**
 * 金币盘 (qmcai://goldLottery): the gold-coin games, each with the bonus badge of the ratio the
 * gold config gives it (a game code to a ratio); a tap opens the game's screen in gold mode, with
 * its code (lotno).
 */
public class GoldLottery extends QmcBaseActivity implements GoldConfigCallback, AdapterView.OnItemClickListener,
		View.OnClickListener {

	/**
	 * Marks this screen's fetch, so that results arriving with any other tag are ignored.
	 */
	private static final String GOLD_CONFIG_TAG = "goldLottery";

	@Inject
	private GoldLotteryManager goldLotteryManager;

	@Inject
	private PairedQueryService goldConfigService;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;

	@InjectView(R.id.backFinishBtn)
	private View backFinishBtn;

	@InjectView(R.id.goldLotteryGridView)
	private GridView goldLotteryGridView;

	/** The games shown: lotteryCodes without its first entry, "" for all games. */
	private List<String> codes;

	private final List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();

	private SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gold_lottery);
		topCenterTitle.setText("金币盘");
		backFinishBtn.setOnClickListener(this);
		// Skips the first entry of lotteryCodes, so with three entries the grid shows the last
		// two; the list is a view over that array.
		codes = Arrays.asList(goldLotteryManager.lotteryCodes).subList(1, goldLotteryManager.lotteryCodes.length);
		// Keys pair with view ids by position; "bonus" holds a drawable id, and 0 leaves the badge
		// blank.
		adapter = new SimpleAdapter(this, items, R.layout.gold_lottery_item, new String[] { "icon", "name",
				"description", "bonus" }, new int[] { R.id.goldLotteryIcon, R.id.goldLotteryName,
				R.id.goldLotteryDescription, R.id.goldLotteryBonus });
		goldLotteryGridView.setAdapter(adapter);
		goldLotteryGridView.setOnItemClickListener(this);
		showGames(null);
		// The listener is added before the fetch starts, so even a quick result reaches
		// onFetchResult.
		goldConfigService.addListener(this);
		goldConfigService.fetchAsync(GOLD_CONFIG_TAG);
	}

	@Override
	protected void onDestroy() {
		// Unregisters so that a late config result does not reach this finished screen.
		goldConfigService.removeListener(this);
		super.onDestroy();
	}

	/**
	 * addAwards: the gold config's result, null until it has come.
	 */
	private void showGames(String addAwards) {
		items.clear();
		for (String code : codes) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("icon", goldLotteryManager.lotteryIconRes.get(code));
			item.put("name", goldLotteryManager.lotteryNames.get(code));
			item.put("description", goldLotteryManager.lotteryDescriptions.get(code));
			String ratio = addAwards == null ? null : JsonUtils.getValue(code, addAwards);
			// The ratio is looked up as "p" plus its text, so ratio 2 picks key "p2"; with no
			// ratio or no such key, the bonus falls to 0 below.
			Integer bonus = ratio == null ? null : goldLotteryManager.bonusIconRes.get("p" + ratio);
			item.put("bonus", bonus == null ? 0 : bonus);
			items.add(item);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFetchResult(final ReturnBean returnBean, String tag) {
		if (!GOLD_CONFIG_TAG.equals(tag)) {
			return;
		}
		// showGames changes the adapter's list, and that has to happen on the UI thread, whatever
		// thread delivers the result.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showGames(returnBean.getResult());
			}
		});
	}

	@Override
	public void onLookupResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, goldLotteryManager.lotteryActivityClasses.get(codes.get(position)));
		intent.putExtra("goldLottery", true);
		intent.putExtra("isGoldForCash", false);
		intent.putExtra("lotno", codes.get(position));
		// If that game screen is already in the task, the screens above it are finished and it
		// comes to the front.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
