package listener;

import android.widget.LinearLayout;

import com.lannonia.model.BaseBean;
import com.lannonia.model.JCAnalysisBean;

/**
 * Told of football analysis data that JcAnalysisService loaded, with the request's tag. Called on
 * the worker thread.
 */
public interface AnalysisDataListener2 {

	void onSingleBeanReceived(BaseBean baseBean, String requestTag);

	void onOtherBeanReceived(BaseBean baseBean, String requestTag);

	void onIndexedDataReceived(BaseBean baseBean, String requestTag, int index);

	/** The analysis for a layout the caller passed, with the caller's own bean. */
	void onAnalysisReceived(BaseBean baseBean, JCAnalysisBean analysisData, LinearLayout layout, String requestTag);
}
