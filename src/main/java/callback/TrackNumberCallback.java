package callback;

import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.ReturnBean;

import java.util.List;

/**
 * Told of BatchCodeService's results: a submitted chase bet (with its lottery code) and the
 * batch codes for a plan (with the lottery code and the caller's type). Called on the worker thread.
 */
public interface TrackNumberCallback {

	void onBetResult(String lotno, ReturnBean returnBean, String tag);

	void onBatchCodesReceived(List<CurrentBatchCodeBean> codes, String lotno, String type);
}
