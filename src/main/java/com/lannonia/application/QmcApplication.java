package com.lannonia.application;

import android.app.Application;
import android.content.Context;

import app.session.LogSender;
import com.lannonia.controller.service.ReceiverManager;
import internet.InternetUtils;
import roboguice.RoboGuice;

/**
 * The process's Application. RoboGuice runs without an annotation database (the registry's names
 * predate the renames in the code), so it is turned off before the first injector is made.
 */
public class QmcApplication extends Application {

	private static Context context;

	public static Context getContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		RoboGuice.setUseAnnotationDatabases(false);
		InternetUtils.setContext(context);
		// 推送消息的广播接收（start() 打开数据库并注册接收器）
		RoboGuice.getInjector(this).getInstance(ReceiverManager.class).start();
		// 上次没有发出去的统计记录
		LogSender.send(context);
	}
}
