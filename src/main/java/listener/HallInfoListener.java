package listener;

import com.lannonia.model.BaseBean;

/**
 * Told when the lottery hall info has been loaded; the parsed halls are on
 * LotteryHallConfig.lotteryHallInfos by then. Called on the worker thread.
 */
public interface HallInfoListener {

	void onHallInfo(BaseBean datas, String callbackTag);
}
