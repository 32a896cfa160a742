package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user. show(context, text) and show(context, string id) use
 * Toast.LENGTH_SHORT; the three-argument forms take the duration (Toast.LENGTH_SHORT = 0,
 * Toast.LENGTH_LONG = 1). Called on the UI thread.
 */
public class ToastUtils {

	public static void show(Context context, String text) {
		show(context, text, Toast.LENGTH_SHORT);
	}

	public static void show(Context context, int resId) {
		show(context, context.getString(resId), Toast.LENGTH_SHORT);
	}

	public static void show(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void show(Context context, int resId, int duration) {
		show(context, context.getString(resId), duration);
	}
}
