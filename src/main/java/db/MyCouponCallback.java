package db;

import com.lannonia.model.ReturnBean;

/**
 * Told of the user's coupon count (MyCouponService). Called on the worker thread.
 */
public interface MyCouponCallback {

	void onMyCouponResult(ReturnBean returnBean, String tag);
}
