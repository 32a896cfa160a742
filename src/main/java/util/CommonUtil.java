package util;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * The recommendation module's small helpers: the match end time as shown, a message dialog, a
 * log line.
 */
public class CommonUtil {

	/** "2016-05-06 19:30:00" shows as "05-06 19:30"; a shorter text shows as it is. */
	public static String formatEndTime(String endTime) {
		if (endTime == null || endTime.length() < 16) {
			return endTime;
		}
		return endTime.substring(5, 16);
	}

	public static void showDialog(Context context, String message, String title) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
