package callback;

import com.lannonia.model.ReturnBean;

/**
 * Told of the odds (OddsService). Called on the worker thread.
 */
public interface OddsCallback {

	void onOdds(ReturnBean returnBean, String tag);
}
