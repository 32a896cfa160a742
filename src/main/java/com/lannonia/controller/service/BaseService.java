package com.lannonia.controller.service;

import android.util.Log;

import com.lannonia.model.QMCBoolean;
import com.lannonia.model.ReturnBean;

import listener.AnalysisContextCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the request services: the listeners a service notifies, the executor its tasks run on,
 * the error filters its tasks call on a parsed reply, and the failure notifiers.
 *
 * Listeners are added and removed on the UI thread and iterated on worker threads, so the list is
 * copy-on-write. Listener callbacks run on the worker thread. A screen attached with attach() is
 * told of every reported error through errorCallBack(service, code, message, tag).
 */
public abstract class BaseService<L> {

	private static final ExecutorService SHARED_EXECUTOR = Executors.newCachedThreadPool();

	/** "0000" is the only success code; a caller that also takes "1001" checks it itself. */
	static final String SUCCESS_CODE = "0000";

	protected Executor executor = SHARED_EXECUTOR;

	protected final List<L> listeners = new CopyOnWriteArrayList<L>();

	/** Run flags of running countdowns; setting one's isRun to false stops its loop. */
	protected final List<QMCBoolean> runFlags = new CopyOnWriteArrayList<QMCBoolean>();

	public void addListener(L listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(L listener) {
		listeners.remove(listener);
	}

	/** Screens told of errors; attached and detached on the UI thread. */
	protected final List<AnalysisContextCallback> errorCallbacks = new CopyOnWriteArrayList<AnalysisContextCallback>();

	public void attach(AnalysisContextCallback callback) {
		if (callback != null && !errorCallbacks.contains(callback)) {
			errorCallbacks.add(callback);
		}
	}

	public void detach(AnalysisContextCallback callback) {
		errorCallbacks.remove(callback);
	}

	protected void startThread(Thread thread) {
		executor.execute(thread);
	}

	protected void runTask(Thread thread) {
		executor.execute(thread);
	}

	protected void execute(Thread thread) {
		executor.execute(thread);
	}

	/**
	 * True when the reply is missing or its code is not "0000"; the error is then reported. A
	 * transport failure arrives here as HttpHelper's error JSON, whose code is 0.
	 */
	private boolean isError(ReturnBean returnBean, String tag) {
		if (returnBean != null && SUCCESS_CODE.equals(returnBean.getErrorCode())) {
			return false;
		}
		if (returnBean == null) {
			reportError("", "", "no reply", tag);
		} else {
			reportError("", returnBean.getErrorCode(), returnBean.getMessage(), tag);
		}
		return true;
	}

	private void reportError(String service, String code, String message, String tag) {
		Log.w(getClass().getSimpleName(), "error " + code + " " + message + " (" + tag + ")");
		for (AnalysisContextCallback callback : errorCallbacks) {
			callback.errorCallBack(service, code, message, tag);
		}
	}

	protected boolean checkError(ReturnBean returnBean) {
		return isError(returnBean, "");
	}

	protected boolean hasError(ReturnBean returnBean) {
		return isError(returnBean, "");
	}

	protected boolean isErrorHandled(ReturnBean returnBean) {
		return isError(returnBean, "");
	}

	protected boolean isFailure(ReturnBean returnBean) {
		return isError(returnBean, "");
	}

	protected boolean handleErrorResponse(ReturnBean returnBean) {
		return isError(returnBean, "");
	}

	protected boolean handleError(ReturnBean returnBean, String tag) {
		return isError(returnBean, tag);
	}

	protected boolean handleFailure(ReturnBean returnBean, String tag) {
		return isError(returnBean, tag);
	}

	protected boolean hasErrorWithTag(ReturnBean returnBean, String tag) {
		return isError(returnBean, tag);
	}

	protected boolean isErrorNotified(ReturnBean returnBean, String tag) {
		return isError(returnBean, tag);
	}

	protected boolean isHandled(ReturnBean returnBean, String tag) {
		return isError(returnBean, tag);
	}

	/** A task failed with an exception (transport or parse): code "-1", as the analysis tasks report it. */
	protected void notifyFailure() {
		reportError("", "-1", "网络异常", "");
	}

	protected void reportFailure() {
		reportError("", "-1", "网络异常", "");
	}

	protected void notifyException() {
		reportError("", "-1", "网络异常", "");
	}

	protected void onRequestError() {
		reportError("", "-1", "网络异常", "");
	}

	/** Analysis tasks report (service name, code, message, tag). */
	protected void notifyFailure(String service, String code, String message, String tag) {
		reportError(service, code, message, tag);
	}

	protected void notifyError(String service, String code, String message, String tag) {
		reportError(service, code, message, tag);
	}
}
