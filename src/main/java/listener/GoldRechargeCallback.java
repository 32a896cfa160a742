package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of BetGiftService's results, with the request's tag. Called on the worker thread.
 */
public interface GoldRechargeCallback {

	void onBetGiftPlaced(ReturnBean returnBean, String tag);

	void onBetGiftQueried(ReturnBean returnBean, String tag);
}
