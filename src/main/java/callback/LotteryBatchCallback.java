package callback;

import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;

import java.util.List;

/**
 * Told of LotteryService's replies. The implementers name these six slots differently; the names
 * here are the ones most of them use. Called on the worker thread.
 */
public interface LotteryBatchCallback {

	/**
	 * The current batch; state is -1 while on sale (the end time is shown), 0 when closed, else the
	 * seconds left. Sent once a second while the countdown of the tag runs.
	 */
	void onBatchCodeLoaded(CurrentBatchCodeBean batchCode, int state, String tag);

	void onBetResult(String lotNo, ReturnBean returnBean, String tag);

	void onBatchCodeResult(CurrentBatchCodeBean batchCode, String tag);

	/** The draws of a lottery, newest first. */
	void onPrizeInfoLoaded(List<PrizeInfoBean> prizeInfos, String lotNo, String tag);

	void onReturnResult(ReturnBean returnBean, String tag);

	void onStringReturn(String tag, ReturnBean returnBean);
}
