package db;

import com.lannonia.model.ReturnBean;

/**
 * Told by ImageCacheService when the push device token is known and when account data has been
 * loaded. Called on the worker thread.
 */
public interface ImageListener {

	void onDeviceTokenReady();

	void onDataLoaded(ReturnBean returnBean, String tag);
}
