package com.lannonia.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lannonia.prize.R;

/**
 * Pay from the balance: the amount, what it is for, the balance and the pay password; 确认支付
 * tells the listener the password, 取消 tells it the pay was dropped.
 */
public class BalanceDialog extends Dialog implements View.OnClickListener {

	public interface OnConfirmListener {
		void onConfirm(String password);

		void onCancel();
	}

	private OnConfirmListener listener;
	private String balanceLabel = "账户余额：";

	public BalanceDialog(Context context) {
		super(context);
		setContentView(R.layout.balance_dialog);
		findViewById(R.id.balancePayBtn).setOnClickListener(this);
		findViewById(R.id.balanceCancelBtn).setOnClickListener(this);
	}

	public void setBalanceLabel(String balanceLabel) {
		this.balanceLabel = balanceLabel;
	}

	/** extra: a line under the amounts, none when empty. */
	public void setPayInfo(String amount, String batchInfo, String balance, String extra) {
		((TextView) findViewById(R.id.balanceAmountText)).setText("支付金额：" + amount);
		((TextView) findViewById(R.id.balanceBatchText)).setText(batchInfo);
		((TextView) findViewById(R.id.balanceText)).setText(balanceLabel + balance);
		TextView extraText = (TextView) findViewById(R.id.balanceExtraText);
		extraText.setText(extra);
		extraText.setVisibility(extra == null || extra.length() == 0 ? View.GONE : View.VISIBLE);
	}

	/** Shows or hides the line under the amounts. */
	public void setExtraVisibility(int visibility) {
		findViewById(R.id.balanceExtraText).setVisibility(visibility);
	}

	public void setOnConfirmListener(OnConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (listener == null) {
			return;
		}
		if (v.getId() == R.id.balancePayBtn) {
			listener.onConfirm(((EditText) findViewById(R.id.balancePasswordEdit)).getText().toString());
		} else {
			listener.onCancel();
		}
	}
}
