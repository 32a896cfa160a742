package callback;

import com.lannonia.model.ReturnBean;

/**
 * Told of AccountService2's replies, one method per request. Called on the worker thread.
 */
public interface UserConfigCallback {

	/** The reply to queryAccount. */
	void onAccountInfo(ReturnBean returnBean, String tag);

	/** The reply to queryOrders. */
	void onOrders(ReturnBean returnBean, String tag);

	/** The reply to queryRate. */
	void onRate(ReturnBean returnBean, String tag);

	/** The reply to loadDefaultData. */
	void onDefaultData(ReturnBean returnBean, String tag);
}
