/*
 * The screen lists chase plans as plain text rows built from the server's reply. The list loads
 * only for a logged-in user: otherwise the login screen is started for result, and the list loads
 * once login returns OK. PlansTask replaces the shared plans list on success. That same list backs
 * the rows, the empty-state text and the item taps, so row position N always opens plans.get(N).
 * The "goldLottery" flag chosen in onCreate decides the title, the query, the lottery names and
 * whether amounts show in 金币 or 元.
 */
package com.lannonia.activity.usercenter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.TrackListDetailBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's chase plans (extras "goldLottery", and "lotNo" for one lottery's), newest first; a
 * plan opens its detail. A user not logged in logs in first.
 */
public class ZhuihaoQueryActivity extends QmcBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	@Inject
	private HttpCommonInterface httpCommonInterfance;
	@Inject
	private UserUtils userUtils;
	@Inject
	private LotteryHallConfig lotteryManager;

	private boolean goldLottery;
	private List<TrackListDetailBean> plans = new ArrayList<TrackListDetailBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuihao_query);
		// Missing extra means the cash records.
		goldLottery = getIntent().getBooleanExtra("goldLottery", false);
		((TextView) findViewById(R.id.topCenterTitle)).setText(goldLottery ? "金币追号记录" : "追号记录");
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
		((ListView) findViewById(R.id.zhuihaoList)).setOnItemClickListener(this);
		if (userUtils.isLogin()) {
			new PlansTask().execute();
		} else {
			// The request code is not checked when the result comes back; any result decides the
			// screen's fate.
			startActivityForResult(new Intent(this, UserLoginActivity.class), 1001);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as backing out of login, closes this screen too.
		if (resultCode == RESULT_OK) {
			new PlansTask().execute();
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, MoneyDetailCommonActivity.class);
		// Safe to index by position because the adapter rows are built from plans in the same
		// order.
		intent.putExtra("TrackListDetailBean", plans.get(position));
		intent.putExtra("turnDirection", "zhuiHaoBet");
		intent.putExtra("goldLottery", goldLottery);
		startActivity(intent);
	}

	class PlansTask extends AsyncTask<Void, Void, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(Void... params) {
			// A missing "lotNo" is sent as an empty string rather than null.
			String lotNo = getIntent().getStringExtra("lotNo");
			// The fixed "1" and "20" and the empty fifth argument are the same on every call.
			return JsonUtils.parseObject(httpCommonInterfance.queryTrackList(userUtils.getUserBean().getUserno(), "1", "20",
					lotNo == null ? "" : lotNo, "", goldLottery), ReturnBean.class);
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			// On failure plans keeps its previous contents, which is the initial empty list on the
			// first load, and the rows are still rebuilt from it.
			if (result != null && "0000".equals(result.getErrorCode())) {
				plans = JsonUtils.parseArray(result.getResult(), TrackListDetailBean.class);
			}
			List<String> rows = new ArrayList<String>();
			for (TrackListDetailBean plan : plans) {
				// Gold amounts show as they are; cash amounts are divided by 100, so an amount of
				// 1500 shows as 15.0元.
				rows.add(lotteryManager.getLotteryName(plan.getLotNo(), goldLottery) + " " + plan.getBatchCode() + "期起  "
						+ (goldLottery ? plan.getAmount() + "金币" : Double.valueOf(plan.getAmount()) / 100 + "元"));
			}
			((ListView) findViewById(R.id.zhuihaoList)).setAdapter(new ArrayAdapter<String>(ZhuihaoQueryActivity.this,
					android.R.layout.simple_list_item_1, rows));
			// The empty-state text also shows after a failed first load, since plans is still
			// empty then.
			findViewById(R.id.noZhuihaoText).setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
		}
	}
}
