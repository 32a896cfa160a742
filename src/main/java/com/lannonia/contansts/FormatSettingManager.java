package com.lannonia.contansts;

import android.content.Context;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.model.ReturnBean;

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
	public HashMap<String, String> positionTitles = new FormatSettingManager$1(this);
	/** A qmcai:// link to a screen, or an H5 page's URL. */
	public HashMap<String, String> positionTargets = new FormatSettingManager$2(this);
	public HashMap<String, Integer> positionIcons = new FormatSettingManager$3(this);
	public HashMap<String, String> positionDescriptions = new FormatSettingManager$4(this);
	/** "1": the target wants a logged-in user. */
	public HashMap<String, String> positionLoginFlags = new FormatSettingManager$5(this);
	/** The click event id of each shortcut. */
	public HashMap<String, String> positionEventIds = new FormatSettingManager$6(this);

	/** Keeps the table of a "0000" reply (its result, a list of {name}). */
	public void saveFormatTable(Context context, ReturnBean returnBean) {
		if ("0000".equals(returnBean.getErrorCode())) {
			shellRW.putString("formatSetting", "formatTable", returnBean.getResult());
		}
	}
}
