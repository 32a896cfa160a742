package db;

import com.lannonia.model.ReturnBean;

/**
 * Told of DataRequestService's reply (a lottery's prize pool). Called on the worker thread.
 */
public interface DataListener {

	void onDataResult(ReturnBean returnBean, String tag);
}
