/*
 * Registers with a phone number and password on an AsyncTask, which parses the server reply into a
 * ReturnBean off the UI thread. onPostExecute shows the result on the UI thread: a null bean gives
 * the generic failure text, "0000" shows the done text and finishes, and any other code shows the
 * server's message. It does not log the user in.
 */
package com.lannonia.activity.common.login;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.inject.Inject;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * 手机号注册：手机号、密码。失败时提示服务端的消息；注册成功后提示并结束，用户再去登录。
 */
public class RegisterActivityPhoneNumber extends RoboActivity implements View.OnClickListener {

	@Inject
	private HttpCommonInterface httpCommonInterfance;

	@InjectView(R.id.editPhone)
	private EditText editPhone;

	@InjectView(R.id.editPwd)
	private EditText editPwd;

	@InjectView(R.id.btnNext)
	private Button btnNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_phone_number);
		btnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnNext) {
			// The phone number is trimmed but the password is sent as typed, so spaces count. The
			// order of the two values must match the params indexes in doInBackground.
			new RegisterTask().execute(editPhone.getText().toString().trim(), editPwd.getText().toString());
		}
	}

	class RegisterTask extends AsyncTask<String, Void, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {
			// params[0] is the phone number and params[1] the password, in the order execute
			// passed them.
			return JsonUtils.parseObject(httpCommonInterfance.register(params[0], params[1]), ReturnBean.class);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			// No bean means the reply could not be used, so the screen stays open with the fields
			// as typed.
			if (result == null) {
				Toast.makeText(RegisterActivityPhoneNumber.this, R.string.login_request_failed, Toast.LENGTH_SHORT).show();
				return;
			}
			// Other codes fall through to the server's own message, and the user stays on this
			// screen.
			if ("0000".equals(result.getErrorCode())) {
				Toast.makeText(RegisterActivityPhoneNumber.this, R.string.login_register_done, Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(RegisterActivityPhoneNumber.this, result.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
