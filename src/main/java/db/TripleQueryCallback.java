package db;

import com.lannonia.model.ReturnBean;

/**
 * Told of the replies to TripleQueryService's three queries. Called on the worker thread.
 */
public interface TripleQueryCallback {

	/** The reply to queryFirst, which has no tag. */
	void onTripleQueryResult(ReturnBean returnBean);

	void onKeyQueryResult(ReturnBean returnBean, String tag);

	void onPlainQueryResult(ReturnBean returnBean, String tag);
}
