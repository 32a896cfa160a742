/*
 * Each method receives the caller's tag back, so one listener can tell its own requests apart. The
 * list methods pass the parsed rows together with the raw ReturnBean, while onAccountReturn,
 * onBetReturn and onReturn pass only the reply.
 */
package listener;

import com.lannonia.model.AccountDetailQureyBean;
import com.lannonia.model.BetQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.TrackListDetailBean;
import com.lannonia.model.TrackQueryBean;

import java.util.List;

/**
 * Told of BetService2's bet, track and account queries, with the request's tag. Called on the
 * worker thread.
 */
public interface BetQueryListener {

	void onAccountDetail(List<AccountDetailQureyBean> list, ReturnBean returnBean, String tag);

	void onAccountReturn(ReturnBean returnBean, String tag);

	void onBetQuery(List<BetQueryBean> list, ReturnBean returnBean, String tag);

	void onBetReturn(ReturnBean returnBean, String tag);

	void onBetSummary(List<BetQueryBean> list, ReturnBean returnBean, String tag);

	void onReturn(ReturnBean returnBean, String tag);

	void onTrackList(List<TrackListDetailBean> list, ReturnBean returnBean, String tag);

	void onTrackQuery(List<TrackQueryBean> list, ReturnBean returnBean, String tag);
}
