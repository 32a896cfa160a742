package db;

import com.lannonia.model.ReturnBean;

/**
 * Told of the reply to SimpleQueryService's query. Called on the worker thread.
 */
public interface SimpleQueryCallback {

	void onSimpleQueryResult(ReturnBean returnBean, String tag);
}
