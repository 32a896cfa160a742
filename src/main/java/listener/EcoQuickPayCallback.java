package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of RechargeService's recharge query and submit replies, with the request's tag. Called on
 * the worker thread.
 */
public interface EcoQuickPayCallback {

	void onRechargeResult(ReturnBean returnBean, String tag);
}
