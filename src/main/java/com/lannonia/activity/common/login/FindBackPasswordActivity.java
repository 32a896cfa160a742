/*
 * Sends the trimmed phone number to the find-back call on an AsyncTask, which parses the reply
 * into a ReturnBean off the UI thread. onPostExecute then reports on the UI thread: a null bean
 * gives the generic failure text, "0000" shows the sent text and finishes, and any other code
 * shows the server's message.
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
 * 找回密码：输入注册的手机号，服务端向该手机发送找回密码的短信。失败时提示服务端的消息；成功后提示并结束。
 */
public class FindBackPasswordActivity extends RoboActivity implements View.OnClickListener {

	@Inject
	private HttpCommonInterface httpCommonInterfance;

	@InjectView(R.id.editPhone)
	private EditText editPhone;

	@InjectView(R.id.btnNext)
	private Button btnNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_back_password);
		btnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnNext) {
			// Each tap starts a new task, and nothing here disables the button, so repeated taps
			// send repeated requests.
			new FindBackTask().execute(editPhone.getText().toString().trim());
		}
	}

	class FindBackTask extends AsyncTask<String, Void, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... params) {
			// Runs off the UI thread, so no view is touched here; the phone number is the only
			// parameter.
			return JsonUtils.parseObject(httpCommonInterfance.findBackPassword(params[0]), ReturnBean.class);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			// With no bean to read, the generic text is shown and the screen stays open for
			// another try.
			if (result == null) {
				Toast.makeText(FindBackPasswordActivity.this, R.string.login_request_failed, Toast.LENGTH_SHORT).show();
				return;
			}
			// Only "0000" counts as success, the same code isSuccess checks on the bet screens.
			if ("0000".equals(result.getErrorCode())) {
				Toast.makeText(FindBackPasswordActivity.this, R.string.login_find_back_sent, Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(FindBackPasswordActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
