/*
 * One AsyncTask class does both jobs on this screen, chosen by its arguments: the account load at
 * start and the withdrawal on 确认. Either reply is parsed as the user's account. That account
 * replaces the one in the stored user bean, and the bank and drawable-balance lines are redrawn
 * from it. So after a successful withdrawal the balance shown is the server's new one. A reply
 * that is null or carries any error code other than "0000" shows a toast and changes nothing.
 */
package com.lannonia.activity.usercenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.usercenter.account.BindPayPwdActivity;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.prize.R;
import com.lannonia.util.EncryptHelper;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.UserUtils;

import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * Withdrawal, opened from the "Me" tab once the bank card is bound: the bank and the drawable
 * balance as the server has them now, an amount and the pay password (忘记密码 sets a new one).
 * 确认 sends them (requestWithdraw); the server takes the amount or says why not.
 */
public class WithdrawMoneyActivity extends QmcBaseActivity implements View.OnClickListener {

	@Inject
	private HttpCommonInterface httpCommonInterfance;
	@Inject
	private UserUtils userUtils;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.text_bank_value)
	private TextView bankText;
	@InjectView(R.id.text_drawBalance_value)
	private TextView drawBalanceText;
	@InjectView(R.id.edit_withdrawal_num)
	private EditText withdrawalEdit;
	@InjectView(R.id.edit_pay_password)
	private EditText payPasswordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdraw_money);
		topCenterTitle.setText("提现");
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
		findViewById(R.id.textForgetPassword).setOnClickListener(this);
		findViewById(R.id.btn_confirm).setOnClickListener(this);
		// Started with no arguments, so the task asks for personal info rather than withdrawing.
		new WithdrawTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_confirm) {
			// The amount is trimmed but the password is sent exactly as typed; the task needs
			// both, in this order.
			new WithdrawTask().execute(withdrawalEdit.getText().toString().trim(), payPasswordEdit.getText().toString());
		} else if (v.getId() == R.id.textForgetPassword) {
			startActivity(new Intent(this, BindPayPwdActivity.class));
		} else {
			finish();
		}
	}

	/** With no arguments it loads the account; with the amount and the password it withdraws. */
	class WithdrawTask extends AsyncTask<String, Void, ReturnBean> {

		/**
		 * Set in doInBackground and read in onPostExecute, so the success toast and the clearing
		 * of the inputs happen only after a withdrawal, not after the first load.
		 */
		private boolean withdrawing;

		@Override
		protected ReturnBean doInBackground(String... params) {
			withdrawing = params.length > 0;
			String userNo = userUtils.getUserBean().getUserno();
			// The password goes through EncryptHelper before it is sent; the amount is passed as
			// the raw trimmed text.
			return JsonUtils.parseObject(params.length == 0 ? httpCommonInterfance.requestPersonalInfo(userNo)
					: httpCommonInterfance.requestWithdraw(userNo, params[0], EncryptHelper.encrypt(params[1])), ReturnBean.class);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			// A null parse result is reported as 网络异常; otherwise the server's own message is shown
			// and the inputs are kept for another try.
			if (result == null || !"0000".equals(result.getErrorCode())) {
				ToastUtils.show(WithdrawMoneyActivity.this, result == null ? "网络异常" : result.getMessage());
				return;
			}
			UserBean user = userUtils.getUserBean();
			// Saving the account into the stored user bean shares the fresh balance with the rest
			// of the app.
			UserAccountBean account = JsonUtils.parseObject(result.getResult(), UserAccountBean.class);
			user.setUserAccountBean(account);
			userUtils.saveUserBean(user);
			bankText.setText(account.getBankName() + "  " + account.getBankNo());
			// For example, a drawBalance of 12.5 displays as 可提现金额：12.5元.
			drawBalanceText.setText("可提现金额：" + account.getDrawBalance() + "元");
			if (withdrawing) {
				ToastUtils.show(WithdrawMoneyActivity.this, "提款申请已提交");
				withdrawalEdit.setText("");
				payPasswordEdit.setText("");
			}
		}
	}
}
