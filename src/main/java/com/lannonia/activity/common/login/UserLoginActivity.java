/*
 * Logs in with the typed name and password on a LoginTask. On code "0000", saveLogin stores the
 * session id and phone number in shared preferences and a UserBean through UserUtils. The screen
 * then finishes with RESULT_OK, so a caller waiting on a result can go on. The retry pop-up of the
 * chase plan starts this screen with request 1001. The register and find-back links only start
 * their screens, and this one stays open beneath them.
 */
package com.lannonia.activity.common.login;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.lannonia.contansts.AppConstants;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.UserUtils;
import com.lannonia.util.cache.RWSharedPreferences;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * 登录：用户名或手机号、密码。登录成功后保存登录状态，以RESULT_OK结束，回到打开它的界面；
 * 失败时提示服务端的消息，留在本界面。注册、找回密码打开各自的界面。
 */
public class UserLoginActivity extends RoboActivity implements View.OnClickListener {

	@Inject
	private HttpCommonInterface httpCommonInterfance;

	@Inject
	private UserUtils userUtils;

	@Inject
	private RWSharedPreferences shellRW;

	@InjectView(R.id.editUsername)
	private EditText editUsername;

	@InjectView(R.id.editPassword)
	private EditText editPassword;

	@InjectView(R.id.btn_login)
	private Button btn_login;

	@InjectView(R.id.btn_register)
	private Button btn_register;

	@InjectView(R.id.textFindBackPssword)
	private TextView textFindBackPssword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);
		btn_login.setOnClickListener(this);
		btn_register.setOnClickListener(this);
		textFindBackPssword.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_login) {
			// The name is trimmed and the password is not. Both are copied into the task at tap
			// time, so later edits do not change a request already sent.
			new LoginTask(editUsername.getText().toString().trim(), editPassword.getText().toString()).execute();
		} else if (v.getId() == R.id.btn_register) {
			startActivity(new Intent(this, RegisterActivityPhoneNumber.class));
		} else if (v.getId() == R.id.textFindBackPssword) {
			startActivity(new Intent(this, FindBackPasswordActivity.class));
		}
	}

	/**
	 * 登录返回的result：userno、sessionid、phonenum、userName及账户信息
	 */
	private void saveLogin(String result, String password) {
		// Both values are read with JsonUtils.getValue from the reply's result string and stored
		// under the addInfo group.
		shellRW.putString(AppConstants.addInfo, UserUtils.SESSION_ID, JsonUtils.getValue("sessionid", result));
		shellRW.putString(AppConstants.addInfo, AppConstants.phonenum, JsonUtils.getValue("phonenum", result));
		UserBean userBean = new UserBean();
		userBean.setUserno(JsonUtils.getValue("userno", result));
		userBean.setUserName(JsonUtils.getValue("userName", result));
		// The stored password is the one the user typed, not one from the reply.
		userBean.setPassword(password);
		// The account fields are parsed from the same result JSON as the other values.
		userBean.setUserAccountBean(JsonUtils.parseObject(result, UserAccountBean.class));
		userUtils.saveUserBean(userBean);
	}

	class LoginTask extends AsyncTask<Void, Void, ReturnBean> {
		private final String userName;
		private final String password;

		LoginTask(String userName, String password) {
			this.userName = userName;
			this.password = password;
		}

		@Override
		protected ReturnBean doInBackground(Void... params) {
			return JsonUtils.parseObject(httpCommonInterfance.login(userName, password), ReturnBean.class);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			// Success needs both a non-null bean and code "0000"; only then is the login saved and
			// the screen closed.
			if (result != null && "0000".equals(result.getErrorCode())) {
				saveLogin(result.getResult(), password);
				// Set before finish so the caller's onActivityResult sees RESULT_OK. Leaving with
				// back instead gives the caller RESULT_CANCELED.
				setResult(Activity.RESULT_OK);
				finish();
			} else if (result != null) {
				// A refused login shows the server's message and keeps the fields, so the user can
				// correct them and tap again.
				Toast.makeText(UserLoginActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(UserLoginActivity.this, R.string.login_request_failed, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
