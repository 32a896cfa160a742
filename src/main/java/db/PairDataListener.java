package db;

import com.lannonia.model.ReturnBean;

/**
 * Told of the replies to PairRequestService's primary and secondary queries. Called on the worker
 * thread.
 */
public interface PairDataListener {

	void onPrimaryResult(ReturnBean returnBean, String tag);

	void onSecondaryResult(ReturnBean returnBean, String tag);
}
