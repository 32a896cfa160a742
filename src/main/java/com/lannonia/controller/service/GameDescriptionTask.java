/*
 * Downloads the description text for one game type from GAME_DESCRIPTION_URL with the type
 * appended. Empty bodies and bodies starting with "{" are dropped, and the rest goes to listeners.
 * Listeners are notified before the file write. If the write throws, they already hold the text
 * and then also receive notifyFailure for the same tag.
 */
package com.lannonia.controller.service;

import android.text.TextUtils;

import app.net.HttpHelper;
import com.lannonia.contansts.AppConstants;
import com.lannonia.util.FileUtils2;

class GameDescriptionTask implements Runnable {

	final GameDescriptionService owner;

	final String mCallbackTag;
	final String gameType;

	GameDescriptionTask(GameDescriptionService gameIdentifyService,
			final String gameType, final String mCallbackTag) {

		owner = gameIdentifyService;
		this.gameType = gameType;
		this.mCallbackTag = mCallbackTag;

	}

	public void run() {
		try {

			String content = HttpHelper.getText(
					AppConstants.GAME_DESCRIPTION_URL + gameType,
					false, false, 20);
			if (TextUtils.isEmpty(content))
				return;
			// 以"{"开头的内容不是玩法说明
			if(content.startsWith("{")){
				return;
			}
			owner.notifyGameDescription(content, mCallbackTag);
			if (owner.context != null) {
				// The key is gameType followed by lottery_game_data; for example, type 10 gives
				// "10lottery_game_data". The same key names both the file and the addInfo entry
				// removed below.
				FileUtils2.writeFile(owner.context, content, gameType + "lottery_game_data");
				if (owner.shellRW.contains("addInfo", gameType + "lottery_game_data")) {
					owner.shellRW.remove("addInfo", gameType + "lottery_game_data");
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
			owner.notifyFailure("", "-1", "网络异常", mCallbackTag);
		}
	}
}
