package db;

import com.lannonia.model.ReturnBean;

/**
 * Told of the personal centre's configuration (LotteryDataService). Called on the worker thread.
 */
public interface PersonalCenterConfigCallback {

	void onPersonalConfigResult(ReturnBean returnBean, String tag);
}
