package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of PairedQueryService's replies, with the request's tag. Called on the worker thread.
 */
public interface GoldConfigCallback {

	void onLookupResult(ReturnBean returnBean, String tag);

	void onFetchResult(ReturnBean returnBean, String tag);
}
