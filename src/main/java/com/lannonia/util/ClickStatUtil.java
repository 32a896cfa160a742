/*
 * Records page visits in one shared SessionTracker, and sends events both to that tracker and to
 * Umeng's MobclickAgent, except recordSelection, which goes to the tracker alone.
 */
package com.lannonia.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import app.session.SessionTracker;

/**
 * 点击统计：页面和事件记入自带的统计模块（SessionTracker），事件也交给友盟。
 * 页面的友盟统计由各页面自己调用MobclickAgent.onResume/onPause。页面名是页面的类名。
 */
public class ClickStatUtil {

	private static final SessionTracker tracker = new SessionTracker();

	public static void onResume(Context context) {
		// The session is started before the resume is recorded, and onPause stops it only after
		// the pause is recorded, so each page record falls inside an open session.
		tracker.startSession(context);
		tracker.recordResume(context, context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		tracker.recordPause(context, context.getClass().getSimpleName());
		tracker.stopSession(context);
	}

	public static void onEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
		tracker.recordEvent(context, eventId, "");
	}

	/**
	 * 带说明的事件，如选中或取消某场比赛
	 */
	public static void recordSelection(Context context, String eventId, String detail) {
		tracker.recordEvent(context, eventId, detail);
	}
}
