/*
 * onCreate turns the card list reply into rows. A tap runs PayTask with that card: it sends an
 * ecoQuickPay recharge built from the card, the stored user account and the incoming extras, and
 * keeps the transactionId and orderId from the reply. The reply's resJson then goes to the payeco
 * plug-in. A trade that reports "0000" opens EcoQuickPayResultActivity. Both that screen and the
 * new-card screen come back under PAY_RESULT. A RESULT_OK from either returns the kept or returned
 * ids and closes this list.
 */
package com.lannonia.activity.usercenter.account;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.contansts.RechargeTypeConfig;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.EcoQuickPayResultBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserBean;
import com.lannonia.model.recharge.RechargeDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

/**
 * 易联快捷支付 with the cards the user has bound (extra "cardListData", the card list reply): a tap
 * on a card pays the amount (extra "chargeAmount", fen) with it through the payeco plug-in, as
 * CommonBindBankCardAndPayActivity does for a new card, which 添加银行卡 opens. A paid order shows
 * its result page and then returns RESULT_OK with "transactionId" and "orderId".
 */
public class CommonBankCardListActivity extends QmcBaseActivity implements View.OnClickListener {

	/**
	 * Shared by the new-card screen and the result page, so one onActivityResult branch ends the
	 * flow for both.
	 */
	private static final int PAY_RESULT = 1001;

	@Inject
	private HttpCommonInterface httpCommonInterfance;
	@Inject
	private RechargeTypeConfig rechargeTypeManger;
	@Inject
	private UserUtils userUtils;

	private JSONArray cards;
	/**
	 * Start empty; onPostExecute fills them, so they are what gets returned when the child screen
	 * sends no ids of its own.
	 */
	private String transactionId = "";
	private String orderId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bank_card_list);
		((TextView) findViewById(R.id.topCenterTitle)).setText("选择银行卡");
		// Each element needs "bankName", "cardNo" and "mobileId"; a card numbered 6222001234 shows
		// as its bank name followed by 尾号1234.
		cards = JSON.parseArray(getIntent().getStringExtra("cardListData"));
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < cards.size(); i++) {
			String cardNo = cards.getJSONObject(i).getString("cardNo");
			rows.add(cards.getJSONObject(i).getString("bankName") + " 尾号" + cardNo.substring(cardNo.length() - 4));
		}
		ListView list = (ListView) findViewById(R.id.bankCardList);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows and cards share indexes, so the tapped row's position picks its own card
				// object.
				new PayTask(cards.getJSONObject(position)).execute();
			}
		});
		findViewById(R.id.addBankCardBtn).setOnClickListener(this);
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.addBankCardBtn) {
			// Copying the incoming intent hands the new-card screen the same amount, coupon,
			// channel and gold extras.
			Intent intent = new Intent(getIntent());
			intent.setClass(this, CommonBindBankCardAndPayActivity.class);
			startActivityForResult(intent, PAY_RESULT);
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result leaves the list open so another card can be tried.
		if (requestCode == PAY_RESULT && resultCode == RESULT_OK) {
			// Ids returned by the child replace those kept from this screen's own recharge.
			if (data != null && data.hasExtra("transactionId")) {
				transactionId = data.getStringExtra("transactionId");
				orderId = data.getStringExtra("orderId");
			}
			Intent result = new Intent();
			result.putExtra("transactionId", transactionId);
			result.putExtra("orderId", orderId);
			setResult(RESULT_OK, result);
			finish();
		}
	}

	/** The recharge with the chosen card, then the plug-in. */
	class PayTask extends AsyncTask<Void, Void, ReturnBean> {

		private final JSONObject card;

		PayTask(JSONObject card) {
			this.card = card;
		}

		@Override
		protected ReturnBean doInBackground(Void... params) {
			UserBean user = userUtils.getUserBean();
			RechargeDataBean data = new RechargeDataBean();
			data.setRechargeType("ecoQuickPay");
			data.setUserNo(user.getUserno());
			// The amount in fen goes as a string, so 5000 becomes "5000".
			data.setAmount(getIntent().getIntExtra("chargeAmount", 0) + "");
			data.setIsGoldLottery(getIntent().getBooleanExtra("goldLottery", false));
			data.setGoldChargeAmt(getIntent().getStringExtra("goldExchangeAmount"));
			// Name and certificate id come from the stored user account, not from the card.
			data.setName(user.getUserAccountBean().getName());
			data.setCertId(user.getUserAccountBean().getCertId());
			data.setMobileId(card.getString("mobileId"));
			data.setCardNo(card.getString("cardNo"));
			data.setBankName(card.getString("bankName"));
			data.setCouponId(getIntent().getStringExtra("couponId"));
			data.setRechargeChannel(getIntent().getStringExtra("rechargeChannel"));
			return JsonUtils.parseObject(httpCommonInterfance.requestRecharge(rechargeTypeManger, data), ReturnBean.class);
		}

		@Override
		protected void onPostExecute(ReturnBean reply) {
			// A null reply reads 网络异常, any other non-"0000" code shows the server's message, and
			// the plug-in is not started.
			if (reply == null || !"0000".equals(reply.getErrorCode())) {
				ToastUtils.show(CommonBankCardListActivity.this, reply == null ? "网络异常" : reply.getMessage());
				return;
			}
			// Kept before the plug-in runs so they can be returned later even if the result page
			// sends none back.
			transactionId = JsonUtils.getValue("transactionId", reply.getResult());
			orderId = reply.getOrderId();
			Map<String, String> request = new HashMap<String, String>();
			request.put("Environment", "01");
			// The request passes the reply's resJson unchanged, along with this app's package
			// name.
			request.put("upPay.Req", JsonUtils.getValue("resJson", reply.getResult()));
			request.put("thePackageName", getPackageName());
			com.payeco.android.plugin.b_2.a(CommonBankCardListActivity.this, request, new com.payeco.android.plugin.b_2.a() {
				@Override
				public void onTraded(Map<String, String> answer) {
					// Only a "0000" result_code opens the result page; any other outcome leaves
					// the user on the card list.
					if ("0000".equals(answer.get("result_code"))) {
						EcoQuickPayResultBean paid = new EcoQuickPayResultBean(answer);
						Intent intent = new Intent(CommonBankCardListActivity.this, EcoQuickPayResultActivity.class);
						intent.putExtra("amount", paid.getAmount());
						intent.putExtra("payTime", paid.getPayTime());
						intent.putExtra("orderId", paid.getMerchOrderId());
						// Uses PAY_RESULT, so the result page's RESULT_OK reaches onActivityResult
						// and finishes this screen with the ids.
						startActivityForResult(intent, PAY_RESULT);
					}
				}
			});
		}
	}
}
