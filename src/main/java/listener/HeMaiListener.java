package listener;

import com.lannonia.model.HeMaiInfoBean;
import com.lannonia.model.JoinDetatilBean;
import com.lannonia.model.ReturnBean;

import java.util.List;

/**
 * Told of group buys (合买): a list page, a buy's status and a buy's detail (tagged with its
 * order number). Called on the worker thread.
 */
public interface HeMaiListener {

	void onHeMaiList(List<HeMaiInfoBean> list, ReturnBean returnBean);

	void onStatus(ReturnBean returnBean);

	void onJoinDetail(JoinDetatilBean detail, String orderNo);
}
