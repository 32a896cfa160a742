package com.lannonia.activity.usercenter;

import android.content.Intent;
import android.net.Uri;

import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.contansts.AppConstants;

/**
 * The recharge screen's popup buttons, by the popup's code: "rechargestate" (recharged: left 查看余额
 * or 返回上级 leaves the screen, right 继续充值 stays), "dial_plate" (not recharged: left 再次尝试
 * stays, right 联系客服 dials the hot line), "h5turn" (left 优惠明细 opens that page). Others only
 * close.
 */
class CommonPopupWindowCallback implements CommonPopWindow.OnPopClickListener {

	private final RechargeActivity activity;
	private final String url;

	CommonPopupWindowCallback(RechargeActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void OnOkClick() {
		if (activity.rechargeStateCode.equals(url)) {
			activity.finish();
		} else if (activity.h5TurnCode.equals(url)) {
			Intent intent = new Intent(activity, ActionDetailActivity.class);
			intent.putExtra("linkUrl", AppConstants.MY_COUPON_URL);
			intent.putExtra("actionTitle", "优惠明细");
			activity.startActivity(intent);
		}
	}

	@Override
	public void OnCancleClick() {
		if (activity.dialPlateCode.equals(url)) {
			String hotLine = activity.shellRW.getString("addInfo", "serviceHotLine", "");
			activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotLine)));
		}
	}

	@Override
	public void OnDismiss() {
	}
}
