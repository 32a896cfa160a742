package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of a draw's result (LotteryResultService). Called on the worker thread.
 */
public interface LotteryResultListener {

	void onLotteryResult(ReturnBean returnBean, String tag);
}
