package com.lannonia.contansts;

import android.content.Context;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.model.ReturnBean;

import com.lannonia.util.cache.RWSharedPreferences;

/**
 * The bet-style formats the user can choose ("formatSetting" storage group): the server's table
 * is kept as formatTable, the chosen one's name as formatSettingName.
 */
@Singleton
public class FormatSettingManager {

	@Inject
	private RWSharedPreferences shellRW;

	/** Keeps the table of a "0000" reply (its result, a list of {name}). */
	public void saveFormatTable(Context context, ReturnBean returnBean) {
		if ("0000".equals(returnBean.getErrorCode())) {
			shellRW.putString("formatSetting", "formatTable", returnBean.getResult());
		}
	}
}
