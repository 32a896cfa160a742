package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of bets placed through BetService, with the request's tag. Called on the worker thread.
 */
public interface BetListener {

	void onBetResult(ReturnBean returnBean, String requestId);

	void onBetError(ReturnBean returnBean, String requestId);
}
