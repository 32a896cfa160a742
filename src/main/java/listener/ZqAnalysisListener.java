package listener;

import android.widget.LinearLayout;

import com.lannonia.model.BaseBean;
import com.lannonia.model.ReturnBean;

/**
 * Told of football match data that ZqAnalysisService loaded, with the request's key. Called on the
 * worker thread.
 */
public interface ZqAnalysisListener {

	void onUpdateZqAnalysisData(ReturnBean returnBean, String dataKey);

	/** position is the caller's company index, given back as it was passed. */
	void onUpdateOddsDetail(ReturnBean returnBean, String dataKey, int position);

	void onUpdateZqLiveData(ReturnBean returnBean, String dataKey);

	void onUpdateZqBaseAnalysisData(BaseBean bean, ReturnBean returnBean, LinearLayout layout, String dataKey);
}
