package listener;

import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.model.LqTeamsInfo;

import java.util.List;

/**
 * Told of a match list that AgainstDataService loaded: one inner list per day, the reply's
 * leagues, its code and the request's tag. Called on the worker thread.
 */
public interface AgainstDataListener {

	void onAgainstData(List<List<JCAgainstDataBean>> beans, String leagues, String code, String callbackTag);

	void onTeamsInfo(List<List<LqTeamsInfo>> beans, String leagues, String code, String callbackTag);
}
