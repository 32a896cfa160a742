package com.lannonia.activity.usercenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.lannonia.model.BetQueryBean;
import com.lannonia.model.MoneyDetailLotteryBean;

import java.util.List;

import toast.ToastUtils;

/**
 * MoneyDetailActivity's replies on the UI thread: 0 a page of bets for tab arg1, 1 a list error
 * for tab arg1 (data "message"), 2 the delete done, 3 a delete error (data "message"), 4 the
 * lotteries the user has bought, 5 their error. A tab whose list stays empty shows its no-data
 * text.
 */
class MoneyDetailHandler extends Handler {

	private final MoneyDetailActivity activity;

	MoneyDetailHandler(MoneyDetailActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.publicMethod.dismissDialog(activity.progressDialog);
			activity.stopListRefresh(msg.arg1);
			activity.showBetList((List<BetQueryBean>) msg.obj, msg.arg1);
			showNoData(msg.arg1, "暂无投注记录");
			break;
		case 1:
			activity.publicMethod.dismissDialog(activity.progressDialog);
			activity.stopListRefresh(msg.arg1);
			activity.listLoading = false;
			showNoData(msg.arg1, msg.getData().getString("message"));
			break;
		case 2:
			activity.publicMethod.dismissDialog(activity.progressDialog);
			ToastUtils.show(activity, "删除成功");
			activity.exitEditMode();
			break;
		case 3:
			activity.publicMethod.dismissDialog(activity.progressDialog);
			ToastUtils.show(activity, msg.getData().getString("message"));
			break;
		case 4:
			activity.buildLotteryFilter((List<MoneyDetailLotteryBean>) msg.obj);
			break;
		default:
			break;
		}
	}

	private void showNoData(int tab, String text) {
		boolean empty = activity.adapters[tab].getList().isEmpty();
		activity.noDataLayouts[tab].setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.noDataTexts[tab].setText(text);
	}
}
