package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of OrderService's order, payment and record replies, with the request's tag. Called on
 * the worker thread.
 */
public interface UnionpayCallback {

	void onOrderDetail(ReturnBean returnBean, String tag);

	void onQueryResult(ReturnBean returnBean, String tag);

	void onStatusResult(ReturnBean returnBean, String tag);

	void onHistory(ReturnBean returnBean, String tag);

	void onBalance(ReturnBean returnBean, String tag);

	void onPayment(ReturnBean returnBean, String tag);
}
