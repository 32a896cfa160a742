/*
 * Fetches a game's play-rules text in the background through GameDescriptionTask and passes it to
 * each GameDescriptionListener. The task also reads context and shellRW. When context is set, the
 * text is written to a file and the matching addInfo entry in shellRW is removed. setContext must
 * therefore come before loadGameDescription for that caching to happen.
 */
package com.lannonia.controller.service;

import android.content.Context;

import com.google.inject.Inject;
import listener.GameDescriptionListener;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.Iterator;

public class GameDescriptionService extends BaseService<GameDescriptionListener> {

	@Inject
	RWSharedPreferences shellRW;
	/**
	 * Stays null until setContext is called. The task skips the file write while it is null.
	 */
	Context context;

	public void loadGameDescription(final String gameType,
			final String mCallback) {

		startThread(new Thread(new GameDescriptionTask(this, gameType, mCallback)));
	}
	/**
	 * Replaces the injected RWSharedPreferences. GameDescriptionTask dereferences it whenever context is
	 * set.
	 */
	public  void setShellRW(RWSharedPreferences shell){
	   this.shellRW=shell;
	}

	public void setContext(Context context) {
		this.context=context;
	}

	final void notifyGameDescription(final String message,
			final String callbackTag) {

		Iterator<GameDescriptionListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			GameDescriptionListener listener = listIterator.next();
			listener.updateLotteryGameDescription(message, callbackTag);
		}

	}

}
