package listener;

import com.lannonia.model.LotteryBetSitesBean;

import java.util.List;

/**
 * Told of the bet sites of a lottery, with the request's tag.
 */
public interface BetSitesListener {

	void onBetSites(List<LotteryBetSitesBean> sites, String tag);
}
