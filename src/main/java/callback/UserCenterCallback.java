package callback;

import com.lannonia.model.ReturnBean;

/**
 * Told of a user's personal info (PersonalInfoService). Called on the worker thread.
 */
public interface UserCenterCallback {

	void updatePersonalInfo(ReturnBean returnBean, String tag);
}
