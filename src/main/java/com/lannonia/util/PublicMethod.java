package com.lannonia.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.google.inject.Singleton;
import com.lannonia.activity.home.MainActivity;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 公共方法：静态调用，也可注入使用
 */
@Singleton
public class PublicMethod {

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	/**
	 * Base64文本解码为字节
	 */
	public static byte[] decodeBytes(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}

	/**
	 * 异常的堆栈信息
	 */
	public static String getExceptionInfo(Exception e) {
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		e.printStackTrace(printWriter);
		printWriter.flush();
		return writer.toString();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 用系统下载管理器下载url
	 */
	public static void startDownload(String url, Context context) {
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		manager.enqueue(new DownloadManager.Request(Uri.parse(url)));
	}

	/**
	 * 回到首页
	 */
	public static void startMainActivity(Context context) {
		context.startActivity(new Intent(context, MainActivity.class));
	}
}
