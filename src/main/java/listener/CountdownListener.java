package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of CountdownService's replies and countdown ticks, with the request's tag. Called on the
 * worker thread.
 */
public interface CountdownListener {

	void onResult(ReturnBean returnBean, String tag);

	void onFailure(ReturnBean returnBean, String tag);

	void onSuccess(ReturnBean returnBean, String tag);

	void onCountdown(int seconds, String tag);
}
