package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of a user's data (UserInfoService), error codes included. Called on the worker thread.
 */
public interface UserResultListener {

	void onUserResult(ReturnBean returnBean, String tag);
}
