/*
 * The screen registers itself with the injected BetService2 and asks for one page of account
 * details tagged DETAIL_TAG. It listens through the BetQueryListener callbacks and acts only on
 * onAccountDetail with that tag, turning each movement into a text row. Errors of any tag show as
 * a toast. Because registration happens in onCreate and is undone in onDestroy, callbacks only
 * reach a living screen. The "goldLottery" flag picks the title, the query and the unit.
 */
package com.lannonia.activity.usercenter.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.controller.service.BetService2;
import com.lannonia.model.AccountDetailQureyBean;
import com.lannonia.model.BetQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.TrackListDetailBean;
import com.lannonia.model.TrackQueryBean;
import com.lannonia.prize.R;
import com.lannonia.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import listener.AnalysisContextCallback;
import listener.BetQueryListener;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * 现金账户明细, or with extra "goldLottery" 金币账户明细, from the "Me" tab: the account's movements
 * (recharges, bets, withdrawals), newest first, with their amounts and times.
 */
public class PersonAccountDetailActivity extends QmcBaseActivity implements BetQueryListener, AnalysisContextCallback,
		View.OnClickListener {

	/**
	 * Lets onAccountDetail ignore replies tagged for other requests.
	 */
	private static final String DETAIL_TAG = "PersonAccountDetailActivity";

	@Inject
	private BetService2 moneyTradeService;
	@Inject
	private UserUtils userUtils;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.personAccountDetailLayout)
	private ListView personAccountDetailLayout;

	private boolean goldLottery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_account_detail);
		goldLottery = getIntent().getBooleanExtra("goldLottery", false);
		topCenterTitle.setText(goldLottery ? "金币账户明细" : "现金账户明细");
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
		// The listener and attachment are set before the fetch so its reply has somewhere to go.
		moneyTradeService.addListener(this);
		moneyTradeService.attach(this);
		// The first page of 50; the type and time filters (param4, param5) are left empty: all.
		moneyTradeService.fetchAccountDetail(userUtils.getUserBean().getUserno(), "1", "50", "", "", DETAIL_TAG, goldLottery);
	}

	@Override
	public void onAccountDetail(List<AccountDetailQureyBean> list, ReturnBean returnBean, String tag) {
		// Replies carrying any other tag are dropped without touching the list.
		if (!DETAIL_TAG.equals(tag)) {
			return;
		}
		final List<String> rows = new ArrayList<String>();
		for (AccountDetailQureyBean detail : list) {
			// Negative amounts keep their own minus sign and others get a plus, so "20" shows as
			// +20元 and "-20" as -20元, with the time on the next line.
			rows.add(detail.getMemo() + "  " + (detail.getAmount().startsWith("-") ? "" : "+") + detail.getAmount()
					+ (goldLottery ? "金币" : "元") + "\n" + detail.getCreateTime());
		}
		// Posted through runOnUiThread so the adapter is set on the UI thread whichever thread the
		// service calls back on.
		runOnUiThread(() -> personAccountDetailLayout.setAdapter(
				new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows)));
	}

	@Override
	public void errorCallBack(String service, String code, final String message, String tag) {
		// Unlike onAccountDetail there is no tag check, so any error reported to this listener
		// shows.
		runOnUiThread(() -> ToastUtils.show(this, message));
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes both registrations from onCreate so the service stops calling back into a
		// destroyed screen.
		moneyTradeService.removeListener(this);
		moneyTradeService.detach(this);
	}

	/**
	 * These callbacks are part of BetQueryListener but carry nothing this screen shows, so they
	 * are left empty.
	 */
	@Override
	public void onAccountReturn(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onBetQuery(List<BetQueryBean> list, ReturnBean returnBean, String tag) {
	}

	@Override
	public void onBetReturn(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onBetSummary(List<BetQueryBean> list, ReturnBean returnBean, String tag) {
	}

	@Override
	public void onReturn(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onTrackList(List<TrackListDetailBean> list, ReturnBean returnBean, String tag) {
	}

	@Override
	public void onTrackQuery(List<TrackQueryBean> list, ReturnBean returnBean, String tag) {
	}
}
