package callback;

import com.lannonia.model.ReturnBean;

/**
 * Told of LotteryMissService's reply: a lottery's miss values, with the request's tag. Called on
 * the worker thread.
 */
public interface LotteryMissCallback {

	void onMissLoaded(ReturnBean returnBean, String tag);
}
