package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of RechargeService2's replies: recharge and payment results with the request's tag, and
 * a submitted recharge order without one. Called on the worker thread.
 */
public interface RechargeCallback {

	void onRechargeResult(ReturnBean returnBean, String tag);

	void onRechargeSuccess(ReturnBean returnBean);
}
