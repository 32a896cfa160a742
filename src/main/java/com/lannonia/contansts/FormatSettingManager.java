package com.lannonia.contansts;

import android.content.Context;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;

import com.lannonia.util.cache.RWSharedPreferences;

import java.util.HashMap;

/**
 * The bet-style formats the user can choose ("formatSetting" storage group): the server's table
 * is kept as formatTable, the chosen one's name as formatSettingName. Also the home's shortcuts,
 * keyed by position: four on top, three below.
 */
@Singleton
public class FormatSettingManager {

	@Inject
	private RWSharedPreferences shellRW;

	public String[] topPositions = new String[] { "top_position_one", "top_position_two", "top_position_three",
			"top_position_four" };
	public String[] bottomPositions = new String[] { "bottom_position_one", "bottom_position_two",
			"bottom_position_three" };
	/**
	 * Title per position key. The same seven keys, four top and three bottom, are used by the other
	 * position maps.
	 */
	public HashMap<String, String> positionTitles = new HashMap<String, String>() {{
		put("top_position_one", "开奖信息");
		put("top_position_two", "每日签到");
		put("top_position_three", "比分直播");
		put("top_position_four", "精彩活动");
		put("bottom_position_one", "单场竞猜");
		put("bottom_position_two", "资料库");
		put("bottom_position_three", "金币盘");
	}};
	/**
	 * Target string per position. Three values copy AppConstants fields when the map is built, so
	 * reassigning those fields later does not change these entries.
	 * A qmcai:// link to a screen, or an H5 page's URL.
	 */
	public HashMap<String, String> positionTargets = new HashMap<String, String>() {{
		put("top_position_one", "qmcai://noticemain");
		put("top_position_two", AppConstants.qiandaoUrl);
		put("top_position_three", "qmcai://footballscoresactivity");
		put("top_position_four", "qmcai://actionActivity");
		put("bottom_position_one", AppConstants.franceSingleUrl);
		put("bottom_position_two", AppConstants.leagueListUrl);
		put("bottom_position_three", "qmcai://goldLottery");
	}};
	/**
	 * Drawable resource id per position, boxed as Integer. A key missing here returns null, which
	 * throws if unboxed straight to int.
	 */
	public HashMap<String, Integer> positionIcons = new HashMap<String, Integer>() {{
		put("top_position_one", R.drawable.image_kjxx);
		put("top_position_two", R.drawable.image_mrqd);
		put("top_position_three", R.drawable.image_bf);
		put("top_position_four", R.drawable.image_jchd);
		put("bottom_position_one", R.drawable.lottery_jc_information);
		put("bottom_position_two", R.drawable.lottery_database);
		put("bottom_position_three", R.drawable.lottery_gold_plant);
	}};
	/**
	 * Subtitle per position. Top keys are present with empty text, so lookups on them return an empty
	 * string rather than null.
	 */
	public HashMap<String, String> positionDescriptions = new HashMap<String, String>() {{
		put("top_position_one", "");
		put("top_position_two", "");
		put("top_position_three", "");
		put("top_position_four", "");
		put("bottom_position_one", "焦点比赛有奖竞猜");
		put("bottom_position_two", "赛事数据宝典");
		put("bottom_position_three", "全线加奖更刺激");
	}};
	/**
	 * String flags, "0" or "1", and only top_position_two is "1". Compare them with equals, not as
	 * numbers.
	 * "1": the target wants a logged-in user.
	 */
	public HashMap<String, String> positionLoginFlags = new HashMap<String, String>() {{
		put("top_position_one", "0");
		put("top_position_two", "1");
		put("top_position_three", "0");
		put("top_position_four", "0");
		put("bottom_position_one", "0");
		put("bottom_position_two", "0");
		put("bottom_position_three", "0");
	}};
	/**
	 * Short code per position, keyed by the same seven names as the title, target and icon maps.
	 * The click event id of each shortcut.
	 */
	public HashMap<String, String> positionEventIds = new HashMap<String, String>() {{
		put("top_position_one", "kjxx");
		put("top_position_two", "mrqd");
		put("top_position_three", "bfzb");
		put("top_position_four", "jchd");
		put("bottom_position_one", "jczx");
		put("bottom_position_two", "zlk");
		put("bottom_position_three", "jbp");
	}};

	/** Keeps the table of a "0000" reply (its result, a list of {name}). */
	public void saveFormatTable(Context context, ReturnBean returnBean) {
		if ("0000".equals(returnBean.getErrorCode())) {
			shellRW.putString("formatSetting", "formatTable", returnBean.getResult());
		}
	}
}
