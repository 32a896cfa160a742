package com.lannonia.activity.usercenter.account;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import toast.ToastUtils;

/**
 * A form that changes some of the user's details at the server (updateUserInfo): up to four fields,
 * each a detail's key and hint. Once the server takes them the screen returns RESULT_OK with what
 * the caller reads; otherwise the server's message is shown.
 */
public abstract class UserInfoFormActivity extends QmcBaseActivity implements View.OnClickListener {

	private static final int[] FIELDS = { R.id.form_field_1, R.id.form_field_2, R.id.form_field_3, R.id.form_field_4 };

	@Inject
	private HttpCommonInterface httpCommonInterfance;
	@Inject
	protected UserUtils userUtils;

	protected abstract String title();

	/** Per field its detail's key and its hint. */
	protected abstract String[][] fields();

	/** The result for the caller, from the values the server took. */
	protected abstract Intent result(Map<String, String> values);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info_form);
		((TextView) findViewById(R.id.topCenterTitle)).setText(title());
		for (int i = 0; i < fields().length; i++) {
			EditText field = (EditText) findViewById(FIELDS[i]);
			field.setVisibility(View.VISIBLE);
			field.setHint(fields()[i][1]);
		}
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
		findViewById(R.id.form_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.form_submit) {
			Map<String, String> values = new LinkedHashMap<String, String>();
			for (int i = 0; i < fields().length; i++) {
				values.put(fields()[i][0], ((EditText) findViewById(FIELDS[i])).getText().toString().trim());
			}
			new UpdateTask(values).execute();
		} else {
			finish();
		}
	}

	class UpdateTask extends AsyncTask<Void, Void, ReturnBean> {

		private final Map<String, String> values;

		UpdateTask(Map<String, String> values) {
			this.values = values;
		}

		@Override
		protected ReturnBean doInBackground(Void... params) {
			return JsonUtils.parseObject(httpCommonInterfance.updateUserInfo(userUtils.getUserBean().getUserno(), values),
					ReturnBean.class);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			if (result != null && "0000".equals(result.getErrorCode())) {
				setResult(RESULT_OK, result(values));
				finish();
			} else if (result != null) {
				ToastUtils.show(UserInfoFormActivity.this, result.getMessage());
			}
		}
	}
}
