package com.lannonia.activity.lottery.join;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lannonia.model.JoinDetatilBean;
import com.lannonia.model.ReturnBean;

import toast.ToastUtils;

/**
 * JoinDetailActivity's replies on the UI thread: the detail (or the user's account), an error,
 * and the buy's reply. Each reply that ends a request closes its progress dialog, so the next
 * request can go out.
 */
class ConfirmClickListener extends Handler {

	private final JoinDetailActivity activity;

	ConfirmClickListener(JoinDetailActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case JoinDetailActivity.MSG_DETAIL:
			if (msg.obj instanceof JoinDetatilBean) {
				closeDialog();
				activity.fillDetail((JoinDetatilBean) msg.obj);
			} else if (msg.obj instanceof ReturnBean) {
				activity.updateUserAccount((ReturnBean) msg.obj);
			}
			break;
		case JoinDetailActivity.MSG_ERROR:
			closeDialog();
			ToastUtils.show(activity, msg.getData().getString("message"));
			break;
		case JoinDetailActivity.MSG_BALANCE:
			closeDialog();
			activity.updateUserAccount((ReturnBean) msg.obj);
			activity.showBetSuccess((ReturnBean) msg.obj);
			break;
		default:
			break;
		}
	}

	private void closeDialog() {
		activity.publicMethod.dismissDialog(activity.progressDialog);
		activity.progressDialog = null;
	}
}
