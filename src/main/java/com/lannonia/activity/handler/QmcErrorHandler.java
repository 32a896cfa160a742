package com.lannonia.activity.handler;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.inject.Inject;
import com.lannonia.util.PublicMethod;

import handler.ErrorCallback;
import toast.ToastUtils;

/**
 * Shows a failed request to the user (the registry's QMCErrorHandler). A screen's errorCallBack
 * (service, code, message, tag), called on the worker thread, hands the handler its progress
 * dialog, its ErrorCallback and itself as context, then calls handleError with the same four
 * values. On the UI thread the handler closes the dialog, shows the message and calls
 * errorCode_ERROR(tag) on the callback, so the screen can undo its waiting state.
 */
public class QmcErrorHandler {

	@Inject
	private PublicMethod publicMethod;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private ProgressDialog progressDialog;

	private ErrorCallback errorCallback;

	private Context context;

	public void setProgressDialog(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
	}

	public void setErrorCallback(ErrorCallback errorCallback) {
		this.errorCallback = errorCallback;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void dismissDialog(ProgressDialog dialog) {
		publicMethod.dismissDialog(dialog);
	}

	public void handleError(String service, String code, final String message, final String tag) {
		final ProgressDialog dialog = progressDialog;
		final ErrorCallback callback = errorCallback;
		final Context showOn = context;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				publicMethod.dismissDialog(dialog);
				if (showOn != null && !TextUtils.isEmpty(message)) {
					ToastUtils.show(showOn, message);
				}
				if (callback != null) {
					callback.errorCode_ERROR(tag);
				}
			}
		});
	}
}
