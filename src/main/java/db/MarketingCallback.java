package db;

import com.lannonia.model.MarketBean;
import com.lannonia.model.ReturnBean;

import java.util.List;

/**
 * Told of MarketService's replies: the market list and the notices. Called on the worker thread.
 */
public interface MarketingCallback {

	void onMarketsLoaded(List<MarketBean> markets, String tag);

	void onNoticeLoaded(ReturnBean returnBean, String tag);
}
