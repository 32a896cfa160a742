package ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Message dialogs.
 */
public class DialogUtils {

	/**
	 * A dialog with the message and one 确定 button, not yet shown.
	 */
	public static Dialog showMessageDialog(Context context, String message) {
		return new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).create();
	}
}
