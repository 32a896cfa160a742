package com.lannonia.activity.notice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * The chart screen's UI handler: what 1 the batch is on sale, 2 betting has closed (the batch is
 * checked again in 3 s), 3 the seconds left (countdownState) are shown, 4 an error (data
 * "message"). What 0 (a notice) shows nothing here.
 */
class NetConstants extends Handler {
	final DigitalNoticeChartActivity activity;

	NetConstants(DigitalNoticeChartActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.topSelectButton.setText(activity.batchCode + "期销售中");
			break;
		case 2:
			activity.topSelectButton.setText(activity.batchCode + "期已截止");
			activity.delayRefresh();
			break;
		case 3:
			int seconds = activity.countdownState;
			activity.topSelectButton.setText(String.format("距%s期截止 %02d:%02d", activity.batchCode, seconds / 60, seconds % 60));
			break;
		case 4:
			activity.publicMethod.dismissDialog(activity.progressDialog);
			Toast.makeText(activity, msg.getData().getString("message"), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
