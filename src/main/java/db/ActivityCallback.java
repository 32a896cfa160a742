package db;

import com.lannonia.model.ActivityQueryBean;
import com.lannonia.model.ReturnBean;

import java.util.List;

/**
 * Told of ActivityService's replies: the parsed activities and the whole reply. Called on the
 * worker thread.
 */
public interface ActivityCallback {

	void updateActivityListInfo(List<ActivityQueryBean> activities, ReturnBean returnBean);

	void updateActivityDetailInfo(ActivityQueryBean activity, ReturnBean returnBean);
}
