/*
 * Lets the user pick options of one Euro Cup guessing play and open the order. selectPlay recolors
 * the tabs, clears every pick in the shared EuroCupMatchProvider, swaps in the play's adapter over
 * the emptied matches list and starts a LoadTask for the play's code. The task's result fills
 * matches and batchCode. Item taps toggle picks through the adapter, and 确定 sends the play index,
 * the code and the batch to EuroCupOrdersActivity.
 */
package com.lannonia.activity.lottery.eurocup;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.application.NumberBasket;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * The 2016 Euro Cup guesses, from the hall's 欧洲杯冠亚军 tile or an order's detail: 冠军竞猜
 * (3012, play index 0) and 冠亚军竞猜 (3013, play index 1). The user picks options of one play,
 * each a single bet, and 确定 hands them to EuroCupOrdersActivity.
 */
public class EuroCupActivity extends RoboActivity implements OnClickListener, OnItemClickListener {

	/**
	 * Indexed by playIndex, so selectPlay(1) loads and orders "3013".
	 */
	private static final String[] LOT_NOS = {"3012", "3013"};

	@Inject
	private NumberBasket numberBasket;
	@Inject
	private EuroCupMatchProvider mEuroCupAddViewMiss;
	@Inject
	private HttpCommonInterface httpCommonInterfance;
	@Inject
	private RWSharedPreferences shellRW;
	@InjectView(R.id.euroCupBackBtn)
	private Button backButton;
	@InjectView(R.id.euroCupChampionTab)
	private TextView championTab;
	@InjectView(R.id.euroCupFinalTab)
	private TextView finalTab;
	@InjectView(R.id.euroCupListView)
	private ListView listView;
	@InjectView(R.id.euroCupSelectedText)
	private TextView selectedText;
	@InjectView(R.id.euroCupOkBtn)
	private Button okButton;

	private final List<EuroCupInfoBean> matches = new ArrayList<EuroCupInfoBean>();
	private EuroCupBaseAdapter adapter;
	private int playIndex;
	/**
	 * Set only when a load succeeds, so it holds the last good batch or its initial value.
	 */
	private String batchCode = "";
	/**
	 * The newest task; the onPostExecute of any older task compares itself against this field and
	 * discards its result.
	 */
	private LoadTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eurocup_main_layout);
		backButton.setOnClickListener(this);
		championTab.setOnClickListener(this);
		finalTab.setOnClickListener(this);
		okButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		selectPlay(0);
	}

	/** Shows the play's options; the picks of the other play are dropped (an order has one play). */
	private void selectPlay(int index) {
		playIndex = index;
		championTab.setTextColor(index == 0 ? Color.RED : Color.BLACK);
		finalTab.setTextColor(index == 1 ? Color.RED : Color.BLACK);
		// Beans are unflagged before the shared selection list is emptied, so options shown again
		// do not appear picked.
		for (EuroCupInfoBean bean : mEuroCupAddViewMiss.getSelectedMatches()) {
			bean.setIsSelected(false);
		}
		mEuroCupAddViewMiss.getSelectedMatches().clear();
		matches.clear();
		// Play 0 gets EuroCupMixedAdapter and play 1 gets EuroCupSingleAdapter, each over the
		// just-emptied matches list.
		adapter = index == 0 ? new EuroCupMixedAdapter(this, matches, mEuroCupAddViewMiss)
				: new EuroCupSingleAdapter(this, matches, mEuroCupAddViewMiss);
		listView.setAdapter(adapter);
		showSelectedCount();
		// Replacing loadTask makes older results stale: after tapping 冠亚军 then 冠军 quickly, the
		// first task's late result fails loadTask != this and is dropped.
		loadTask = new LoadTask();
		loadTask.execute(LOT_NOS[index]);
	}

	private void showSelectedCount() {
		selectedText.setText("已选" + adapter.getSelectedCount() + "项");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.euroCupBackBtn:
			finish();
			break;
		case R.id.euroCupChampionTab:
			selectPlay(0);
			break;
		case R.id.euroCupFinalTab:
			selectPlay(1);
			break;
		case R.id.euroCupOkBtn:
			openOrder();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapter.toggle(position);
		showSelectedCount();
	}

	/** The order screen reads the basket's bet and the picked options. */
	private void openOrder() {
		// An order needs at least one pick in the shared provider.
		if (mEuroCupAddViewMiss.getSelectedMatches().isEmpty()) {
			ToastUtils.show(this, "请至少选择1项");
			return;
		}
		// The basket gets a new BetAndGiftPojo for the order screen to read.
		numberBasket.setBetAndGift(new BetAndGiftPojo());
		Intent intent = new Intent(this, EuroCupOrdersActivity.class);
		intent.putExtra("PlayIndex", playIndex);
		intent.putExtra("lotNo", LOT_NOS[playIndex]);
		intent.putExtra("batchCode", batchCode);
		intent.putExtra("isLotteryMoneyBuy", false);
		startActivity(intent);
	}

	/** The order screen may have cleared the picks. */
	@Override
	protected void onResume() {
		super.onResume();
		// Repaints the rows and the count in case the picks changed while away.
		adapter.notifyDataSetChanged();
		showSelectedCount();
	}

	/** The options of a play (fetchGameData with the play's code) and the batch they are sold in. */
	class LoadTask extends AsyncTask<String, Void, String> {

		private String lotNo;

		@Override
		protected String doInBackground(String... params) {
			lotNo = params[0];
			// userno comes from the "addInfo" preferences, or "" when none is stored.
			return httpCommonInterfance.fetchGameData(lotNo, "", shellRW.getString("addInfo", "userno", ""));
		}

		@Override
		protected void onPostExecute(String json) {
			if (loadTask != this) {
				return;
			}
			ReturnBean returnBean = JsonUtils.parseObject(json, ReturnBean.class);
			// Only error code "0000" counts as success; then batchCode is read from the raw JSON
			// and the options are appended to the list that selectPlay emptied.
			if (returnBean != null && "0000".equals(returnBean.getErrorCode())) {
				batchCode = JsonUtils.getValue("batchCode", json);
				matches.addAll(JsonUtils.parseArray(returnBean.getResult(), EuroCupInfoBean.class));
				adapter.notifyDataSetChanged();
			} else {
				// When parsing gives no bean, a generic network message shows; otherwise the
				// server's message shows. Either way matches stays empty.
				ToastUtils.show(EuroCupActivity.this, returnBean == null ? "网络异常" : returnBean.getMessage());
			}
		}
	}
}
