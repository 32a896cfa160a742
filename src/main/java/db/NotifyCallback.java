package db;

import com.lannonia.model.ReturnBean;

/**
 * Told of NotifyService's reply ("0000" or "1001"). Called on the worker thread.
 */
public interface NotifyCallback {

	void onNotifyResult(ReturnBean returnBean, String tag);
}
