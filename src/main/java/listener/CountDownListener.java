package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of CurrentScoreService's accepted replies, one method per kind of request, with the caller's
 * tag; an error reply goes to the service's error path instead. Called on the worker thread.
 */
public interface CountDownListener {

	/** The reply to requestAccountInfo and to requestCancel. */
	void onAccountResult(ReturnBean returnBean, String tag);

	/** The reply to requestDetail and to requestLookup. */
	void onDetailResult(ReturnBean returnBean, String tag);

	void onGiftResult(ReturnBean returnBean, String tag);

	void onListResult(ReturnBean returnBean, String tag);

	void onOrderResult(ReturnBean returnBean, String tag);

	void onPaymentResult(ReturnBean returnBean, String tag);

	void onSubmitResult(ReturnBean returnBean, String tag);

	void onUpdateResult(ReturnBean returnBean, String tag);
}
