package com.lannonia.controller.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

/**
 * Shows a push message in the status bar, with the default sound unless sound is turned off.
 */
class PushNotifier {

	private final Context context;
	private boolean soundEnabled = true;

	PushNotifier(Context context) {
		this.context = context;
	}

	void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}

	/**
	 * A tap opens url when there is one, else the app's launcher screen. msgType, type and extra
	 * are not shown.
	 */
	void showNotification(String title, String text, String msgType, String type, String url, String extra) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = TextUtils.isEmpty(url)
				? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				: new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// A channel's sound is fixed once made, so quiet messages get a channel of their own.
			String channelId = soundEnabled ? "push" : "push_quiet";
			manager.createNotificationChannel(new NotificationChannel(channelId, channelId,
					soundEnabled ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(context, channelId);
		} else {
			builder = new Notification.Builder(context);
			if (soundEnabled) {
				builder.setDefaults(Notification.DEFAULT_SOUND);
			}
		}
		builder.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(title)
				.setContentText(text)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, intent, flags));
		manager.notify((int) System.currentTimeMillis(), builder.build());
	}
}
