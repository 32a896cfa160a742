/*
 * Hosts four background jobs for a lottery issue: game info, bet info, order submission and a
 * one-second countdown. Their outcomes are relayed to CountdownListeners. Each starter wraps its
 * task in a Thread for executor, except submitOrder, which uses startThread. The tasks read
 * httpCommonInterfance and report back through the notify methods below. countdownSeconds is
 * shared state that startCountdown must set before the CountdownTask constructor copies it.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;
import listener.CountdownListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

import java.util.Iterator;

// 倒计时服务

public class CountdownService extends BaseService<CountdownListener> {

	/**
	 * Read by GameInfoTask, BetInfoTask and SubmitOrderTask through their owner reference.
	 */
	@Inject
	HttpCommonInterface httpCommonInterfance;

	/**
	 * The count startCountdown hands to the next CountdownTask, which takes its own copy.
	 */
	int countdownSeconds=0;

	public void queryGameInfo(final String mCallback, final String issueNo,
			final String gameType) {

		final Thread workTask = new Thread(new GameInfoTask(this, gameType,
				issueNo, mCallback));

		executor.execute(workTask);
	}

	/**
	 * Sets the count before the task is made. The task counts down its own copy each second.
	 */
	public void startCountdown(int seconds, final String callbackTag) {
		// The assignment has to come before the task is built, because the constructor reads it.
		// For example, startCountdown(3, tag) produces onCountdown 3, 2 and 1 about a second
		// apart, then 0.
		countdownSeconds = seconds;
		final Thread workTask = new Thread(new CountdownTask(this, callbackTag));

		executor.execute(workTask);
	}

	/**
	 * BetInfoTask passes a reply that survives handleError to notifySuccess.
	 */
	public void loadBetInfo(final String callbackTag, final String gameType,
			final String issueNo, final String userId, final String matchId) {

		final Thread workTask = new Thread(new BetInfoTask(this, gameType,
				issueNo, userId, matchId, callbackTag));

		executor.execute(workTask);
	}

	/**
	 * SubmitOrderTask sends "0000" and "1001" replies to notifyResult and passes other codes to
	 * checkError.
	 */
	public void submitOrder(final String gameType, final String issueNo,
			final String userId, final String mCallback) {

		this.startThread(new Thread(new SubmitOrderTask(this, gameType,
				issueNo, userId, mCallback)));
	}

	public void notifyResult(final ReturnBean data, final String mCallbackTag) {

		Iterator<CountdownListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			CountdownListener myGameBufListener = listIterator.next();
			myGameBufListener.onResult(data, mCallbackTag);
		}
	}

	/**
	 * seconds is the remaining count. CountdownTask also sends 0 when it stops normally and -1
	 * when the loop throws.
	 */
	public void notifyCountdown(int seconds, final String callbackTag) {
		Iterator<CountdownListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			CountdownListener myGameBufListener = listIterator.next();
			myGameBufListener.onCountdown(seconds, callbackTag);
		}
	}

	/**
	 * Listeners' onFailure receives the server's ReturnBean. GameInfoTask calls this overload with
	 * its parsed reply.
	 */
	void notifyFailure(final ReturnBean buf, final String callbackTag) {

		Iterator<CountdownListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			CountdownListener myGameBufListener = listIterator.next();
			myGameBufListener.onFailure(buf, callbackTag);
		}
	}

	/**
	 * Called by BetInfoTask once handleError has let the reply through.
	 */
	final void notifySuccess(final ReturnBean returnBean,
			final String callbackTag) {

		Iterator<CountdownListener> listIterator = listeners.iterator();
		while (listIterator.hasNext()) {
			CountdownListener myGameBufListener = listIterator.next();
			myGameBufListener.onSuccess(returnBean, callbackTag);
		}
	}
}
