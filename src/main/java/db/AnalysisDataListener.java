package db;

import android.widget.LinearLayout;

import com.lannonia.model.BaseBean;
import com.lannonia.model.LqJCAnalysisBean;

/**
 * Told of basketball analysis data that JcDataService loaded, with the request's tag. Called on the
 * worker thread.
 */
public interface AnalysisDataListener {

	void onSingleBeanReceived(BaseBean bean, String requestCode);

	/** The analysis for a layout the caller passed, with the caller's own bean. */
	void onAnalysisReceived(BaseBean bean, LqJCAnalysisBean analysisData, LinearLayout layout, String requestCode);
}
