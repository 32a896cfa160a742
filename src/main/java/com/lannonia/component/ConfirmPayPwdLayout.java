package com.lannonia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.prize.R;

/**
 * The pay-password panel of an order screen: the order amount and the balance, a password field
 * and a confirm button that hands the typed password to the PayInputPassword.
 */
public class ConfirmPayPwdLayout extends LinearLayout {

	private final TextView orderText;
	private final TextView batchCodeText;
	private final TextView balanceText;
	private final EditText passwordEdit;
	private final TextView errorText;
	private PayInputPassword listener;

	public ConfirmPayPwdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflate(context, R.layout.confirm_pay_pwd_layout, this);
		orderText = (TextView) findViewById(R.id.confirmPayOrderText);
		batchCodeText = (TextView) findViewById(R.id.confirmPayBatchCodeText);
		balanceText = (TextView) findViewById(R.id.confirmPayBalanceText);
		passwordEdit = (EditText) findViewById(R.id.confirmPayPwdEdit);
		errorText = (TextView) findViewById(R.id.confirmPayErrorText);
		findViewById(R.id.confirmPayOkBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String password = passwordEdit.getText().toString().trim();
				if (listener != null && listener.onBeforeConfirm(password)) {
					listener.afterConfirm(password);
				}
			}
		});
	}

	/** The amount (with its tip after it), the batch code and the balance, as given. */
	public void setOrdermessage(String amount, String batchCode, String balance, String tip) {
		orderText.setText("订单金额：" + amount + tip);
		batchCodeText.setText(batchCode);
		balanceText.setText("账户余额：" + balance);
	}

	public void setBatchCodeShowState(int visibility) {
		batchCodeText.setVisibility(visibility);
	}

	public void addConfirmListener(PayInputPassword listener) {
		this.listener = listener;
	}

	public void setShowError(String error) {
		errorText.setText(error);
	}
}
