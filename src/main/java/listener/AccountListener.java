package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of AccountService's replies. Called on the worker thread.
 */
public interface AccountListener {

	void onAccountResult(ReturnBean returnBean, String tag);

	void onAccountError(ReturnBean returnBean, String tag);
}
