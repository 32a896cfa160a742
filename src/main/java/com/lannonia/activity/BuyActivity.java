/*
 * Builds the lottery hall tab. Two shortcut grids come from FormatSettingManager positions, and a
 * lottery grid shows the last stored hall at once, then the server's hall info once
 * HallInfoService reports back. onCreate must create lotteryAdapter before the first
 * showLotteries, because that call notifies the adapter. All three grids send clicks to one
 * onItemClick, which tells them apart by the parent view. A shortcut opens an app screen or an H5
 * page, or the login screen first when its flag asks for a user. A lottery opens its own screen
 * only when lotteryActivityClasses maps its lotno.
 */
package com.lannonia.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.google.inject.Inject;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.information.CommonH5LoadActivity;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.FormatSettingManager;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.HallInfoService;
import com.lannonia.model.BaseBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.UserUtils;
import com.lannonia.util.cache.RWSharedPreferences;

import listener.HallInfoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * 购彩大厅: the home's first tab. The shortcuts (FormatSettingManager) over a grid of the
 * lotteries that the server's hall info lists and the hall settings leave on; a tap opens the
 * lottery's screen when lotteryActivityClasses has one.
 */
public class BuyActivity extends RoboActivity implements HallInfoListener, AdapterView.OnItemClickListener {

	/**
	 * Passed to loadHallInfo and checked in onHallInfo, so replies meant for other listeners of
	 * the shared service are ignored.
	 */
	private static final String HALL_INFO_TAG = "buyHallInfo";

	@Inject
	private LotteryHallConfig lotteryManager;

	@Inject
	private HallInfoService lotteryHallService;

	@Inject
	private RWSharedPreferences shellRW;

	@Inject
	private FormatSettingManager formatSettingManager;

	@Inject
	private UserUtils userUtils;

	@InjectView(R.id.lotteryKindList)
	private GridView lotteryKindList;

	@InjectView(R.id.topShortcutList)
	private GridView topShortcutList;

	@InjectView(R.id.bottomShortcutList)
	private GridView bottomShortcutList;

	/**
	 * One list serves as backing data for lotteryAdapter and for position lookups in onItemClick;
	 * it is refilled in place so the adapter keeps its reference.
	 */
	private final List<Map<String, String>> lotteryItems = new ArrayList<Map<String, String>>();

	private SimpleAdapter lotteryAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_activity);
		// Both shortcut grids are set up before the hall settings are seeded, because they depend
		// only on FormatSettingManager.
		showShortcuts(topShortcutList, formatSettingManager.topPositions);
		showShortcuts(bottomShortcutList, formatSettingManager.bottomPositions);
		// The missing settings are stored as "on" before getVisibleFromSetting reads them, so a
		// first launch shows every lottery.
		initHallSettings();
		lotteryAdapter = new SimpleAdapter(this, lotteryItems, R.layout.buy_lottery_item,
				new String[] { "imageRes", "textRes" }, new int[] { R.id.lotteryIcon, R.id.lotteryName });
		lotteryKindList.setAdapter(lotteryAdapter);
		lotteryKindList.setOnItemClickListener(this);
		// The hall of the last load until the new hall info arrives.
		showLotteries(lotteryManager.getVisibleFromSetting(AppConstants.caizhongorder, lotteryManager.hallSettingKeys));
		// The listener is registered before the load starts, so a reply that comes back early is
		// not lost.
		lotteryHallService.addListener(this);
		lotteryHallService.loadHallInfo(HALL_INFO_TAG);
	}

	@Override
	protected void onDestroy() {
		// Without this the service would still call onHallInfo on a destroyed activity.
		lotteryHallService.removeListener(this);
		super.onDestroy();
	}

	/**
	 * A hall or visibility setting that was never stored starts "on".
	 */
	private void initHallSettings() {
		for (String key : lotteryManager.hallSettingKeys.values()) {
			// Keys that are already stored, including ones the user turned off, are left as they
			// are.
			if (!shellRW.contains(AppConstants.caizhongSetting, key)) {
				shellRW.putString(AppConstants.caizhongSetting, key, "on");
			}
		}
		for (String key : lotteryManager.lotteryVisibleKeys.values()) {
			if (!shellRW.contains(AppConstants.caizhongSetting, key)) {
				shellRW.putString(AppConstants.caizhongSetting, key, "on");
			}
		}
	}

	/**
	 * Position keys with no entry in the icon, title or description maps give null cells; the
	 * grid's item order follows the positions array, which onItemClick indexes into.
	 */
	private void showShortcuts(GridView grid, String[] positions) {
		List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
		for (String position : positions) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("icon", formatSettingManager.positionIcons.get(position));
			item.put("title", formatSettingManager.positionTitles.get(position));
			item.put("description", formatSettingManager.positionDescriptions.get(position));
			items.add(item);
		}
		grid.setAdapter(new SimpleAdapter(this, items, R.layout.buy_shortcut_item, new String[] { "icon", "title",
				"description" }, new int[] { R.id.shortcutIcon, R.id.shortcutTitle, R.id.shortcutDescription }));
		grid.setOnItemClickListener(this);
	}

	/**
	 * A qmcai:// target is a screen of the app (the manifest's intent filters), any other an H5
	 * page. A target flagged "1" wants a logged-in user.
	 */
	private void openShortcut(String position) {
		// The click is logged before the login check, so it counts even when the user is sent to
		// log in.
		ClickStatUtil.onEvent(this, formatSettingManager.positionEventIds.get(position));
		// Only a flag of exactly "1" needs a user; the user goes to the login screen, and the
		// shortcut itself is not opened afterwards.
		if ("1".equals(formatSettingManager.positionLoginFlags.get(position)) && !userUtils.isLogin()) {
			startActivity(new Intent(this, UserLoginActivity.class));
			return;
		}
		String target = formatSettingManager.positionTargets.get(position);
		Intent intent;
		// A target with no entry in positionTargets is null here, and startsWith throws.
		if (target.startsWith("qmcai://")) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
		} else {
			intent = new Intent(this, CommonH5LoadActivity.class);
			intent.putExtra("linkUrl", target);
			intent.putExtra("actionTitle", formatSettingManager.positionTitles.get(position));
		}
		startActivity(intent);
	}

	private void showLotteries(List<Map<String, String>> items) {
		lotteryItems.clear();
		lotteryItems.addAll(items);
		// Clearing and refilling the list keeps lotteryItems and the adapter in step, so click
		// positions match the rows shown.
		lotteryAdapter.notifyDataSetChanged();
	}

	/**
	 * Called on the worker thread, after lotteryManager.lotteryHallInfos holds the new halls.
	 */
	@Override
	public void onHallInfo(BaseBean datas, String callbackTag) {
		// The shared service reports every load, so only this screen's tag is acted on.
		if (!HALL_INFO_TAG.equals(callbackTag)) {
			return;
		}
		// The adapter may only be changed on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showLotteries(lotteryManager.collectVisibleHalls(lotteryManager.lotteryHallInfos,
						lotteryManager.hallSettingKeys, AppConstants.caizhongorder));
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The parent view tells which grid was tapped, so the same position number is looked up in
		// the array that built that grid.
		if (parent == topShortcutList) {
			openShortcut(formatSettingManager.topPositions[position]);
			return;
		}
		if (parent == bottomShortcutList) {
			openShortcut(formatSettingManager.bottomPositions[position]);
			return;
		}
		// An item with no "lotno", or a lotno with no mapped class, gives null, and the tap does
		// nothing.
		Class lotteryClass = lotteryManager.lotteryActivityClasses.get(lotteryItems.get(position).get("lotno"));
		if (lotteryClass == null) {
			return;
		}
		Intent lotteryActivityIntent = new Intent();
		lotteryActivityIntent.setClass(this, lotteryClass);
		lotteryActivityIntent.putExtra("goldLottery", false);
		lotteryActivityIntent.putExtra("isGoldForCash", false);
		lotteryActivityIntent.putExtra("lotno", lotteryItems.get(position).get("lotno"));
		// CLEAR_TOP reuses an instance of the lottery screen that is already in the stack and
		// closes the screens above it, instead of stacking a second one.
		lotteryActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(lotteryActivityIntent);
	}
}
