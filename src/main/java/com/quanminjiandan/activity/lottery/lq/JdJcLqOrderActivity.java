package com.quanminjiandan.activity.lottery.lq;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.controller.service.BatchCodeService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.UserUtils;
import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.model.JdBetAndGiftPojo;
import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.List;

import callback.TrackNumberCallback;
import listener.AnalysisContextCallback;
import lottery.adapter.HunheOrderAdapter;
import lottery.adapter.LotteryListAdapter;
import roboguice.activity.RoboActivity;
import toast.ToastUtils;
import util.ResourceUtil;

/**
 * The recommendation module's order screen: the matches handed over by the list (extras
 * lotteryType and selectedTeams), whose picks can still be changed, deleted or set as 胆, the
 * multiple, and 付款. The ticket is one N串1 over the N picked matches: its bets are the product of
 * the picks per match, 2 yuan each. The bet goes to the app's pay path (BatchCodeService.submitBet);
 * short of balance, to the recharge screen (extras isFromJd and recommendBet).
 */
public class JdJcLqOrderActivity extends RoboActivity implements ActivityHolder.Callback, TrackNumberCallback,
		AnalysisContextCallback, View.OnClickListener {

	private static final String BET_TAG = "JdJcLqOrderActivityBet";

	@Inject
	private BatchCodeService batchCodeService;

	@Inject
	private UserUtils userUtils;

	private LotteryListAdapter adapter;
	private String lotteryType;
	private EditText multipleEdit;
	private TextView infoText;
	private Button payButton;
	/** The ticket last sent. */
	private JdBetAndGiftPojo bet;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ResourceUtil res = ResourceUtil.getInstance(this);
		setContentView(res.getLayoutId("recommend_buy_lq_order"));
		lotteryType = getIntent().getStringExtra("lotteryType");
		List<JdLqTeamsInfo> teams = (List<JdLqTeamsInfo>) getIntent().getSerializableExtra("selectedTeams");
		adapter = "3005".equals(lotteryType) ? new HunheOrderAdapter(this, lotteryType, false, true)
				: new LotteryListAdapter(this, lotteryType, false, true);
		adapter.setItems(teams);
		for (JdLqTeamsInfo info : teams) {
			if (!info.selectedStateMap.isEmpty()) {
				adapter.getSelectedItems().add(info);
			}
		}
		((TextView) findViewById(res.getId("jdOrderTitle"))).setText("荐单投注确认");
		((ListView) findViewById(res.getId("jdOrderList"))).setAdapter(adapter);
		multipleEdit = (EditText) findViewById(res.getId("jdMultipleEdit"));
		infoText = (TextView) findViewById(res.getId("jdOrderInfo"));
		payButton = (Button) findViewById(res.getId("jdPayButton"));
		payButton.setOnClickListener(this);
		multipleEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				refreshOrder();
			}
		});
		batchCodeService.addListener(this);
		batchCodeService.attach(this);
		refreshOrder();
	}

	@Override
	protected void onDestroy() {
		batchCodeService.removeListener(this);
		batchCodeService.detach(this);
		super.onDestroy();
	}

	/**
	 * Shows the rows again and the ticket: matches, pass type, bets, amount, highest prize. A
	 * deleted row leaves the picked matches too.
	 */
	public void refreshOrder() {
		adapter.getSelectedItems().retainAll(adapter.getItems());
		adapter.notifyDataSetChanged();
		int matches = adapter.countSelected();
		infoText.setText(matches + "场 " + matches + "串1 " + getBetCount() + "注 共" + getBetCount() * 2 * getMultiple()
				+ "元 最高奖金" + String.format("%.2f", getHighestPrize()) + "元");
	}

	private int getBetCount() {
		int count = adapter.hasSelection() ? 1 : 0;
		for (JdLqTeamsInfo info : adapter.getItems()) {
			if (!info.selectedStateMap.isEmpty()) {
				count *= info.selectedStateMap.size();
			}
		}
		return count;
	}

	private double getHighestPrize() {
		double prize = 2 * getMultiple();
		for (double[] odds : adapter.getPoints(adapter.getItems(), lotteryType)) {
			double highest = 0;
			for (double odd : odds) {
				highest = Math.max(highest, odd);
			}
			prize *= highest;
		}
		return adapter.hasSelection() ? prize : 0;
	}

	private int getMultiple() {
		String text = multipleEdit.getText().toString().trim();
		return TextUtils.isEmpty(text) ? 1 : Math.max(1, Integer.parseInt(text));
	}

	@Override
	public void refreshItems() {
		refreshOrder();
	}

	/** The order list's own cap (CheckBoxClickListener). */
	@Override
	public int getMaxSelect() {
		return 10;
	}

	/** The order list reports its boxes through ActivityHolder.setSelected, keyed by box. */
	@Override
	public void onCheckChanged(JdMyCheckBox cb, JdLqTeamsInfo item) {
	}

	@Override
	public void onClick(View v) {
		if (!userUtils.isLogin()) {
			userUtils.toLogin(this, 1001);
		} else if (adapter.countSelected() < 2) {
			ToastUtils.show(this, "请至少选择2场比赛");
		} else if (adapter.checkDanRules()) {
			bet = new JdBetAndGiftPojo();
			bet.setUserno(userUtils.getUserBean().getUserno());
			bet.setLotno(lotteryType);
			bet.setBet_code(adapter.buildOrderContent(adapter.countSelected() + "串1|", adapter.getItems(), lotteryType));
			bet.setLotmulti(String.valueOf(getMultiple()));
			bet.setOneBeiMoney(String.valueOf(getBetCount() * 200L));
			bet.setAmount(String.valueOf(getBetCount() * 200L * getMultiple()));
			bet.setAmt(2);
			bet.setPredictMoney(String.format("%.2f", getHighestPrize()));
			payButton.setEnabled(false);
			batchCodeService.submitBet(toBetAndGift(bet), false, BET_TAG);
		}
	}

	/** The module's bet as the app's pay path takes it. */
	private static BetAndGiftPojo toBetAndGift(JdBetAndGiftPojo bet) {
		BetAndGiftPojo betAndGift = new BetAndGiftPojo();
		betAndGift.setUserno(bet.getUserno());
		betAndGift.setLotno(bet.getLotno());
		betAndGift.setBet_code(bet.getBet_code());
		betAndGift.setLotmulti(bet.getLotmulti());
		betAndGift.setOneBeiMoney(bet.getOneBeiMoney());
		betAndGift.setAmount(bet.getAmount());
		betAndGift.setAmt(bet.getAmt());
		betAndGift.setPredictMoney(bet.getPredictMoney());
		return betAndGift;
	}

	/** A paid ticket: its order id is shown and the screen closes with RESULT_OK. */
	@Override
	public void onBetResult(String lotno, final ReturnBean returnBean, String tag) {
		if (!BET_TAG.equals(tag)) {
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtils.show(JdJcLqOrderActivity.this, "投注成功，订单号：" + JsonUtils.getValue("id", returnBean.getResult()));
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	@Override
	public void onBatchCodesReceived(List<CurrentBatchCodeBean> codes, String lotno, String type) {
	}

	/** A refused ticket: its message; short of balance ("1002"), the ticket goes to the recharge screen. */
	@Override
	public void errorCallBack(String service, final String code, final String message, String tag) {
		if (!BET_TAG.equals(tag)) {
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				payButton.setEnabled(true);
				ToastUtils.show(JdJcLqOrderActivity.this, message);
				if ("1002".equals(code)) {
					Intent recharge = new Intent(JdJcLqOrderActivity.this, RechargeActivity.class);
					recharge.putExtra("orderAmount", Long.parseLong(bet.getAmount()) / 100 + "元");
					recharge.putExtra("isDirectionPay", true);
					recharge.putExtra("turnDirection", "puTongBet");
					recharge.putExtra("isFromJd", true);
					recharge.putExtra("recommendBet", bet);
					startActivityForResult(recharge, 1000);
				}
			}
		});
	}

	/** The recharge screen's RESULT_OK with status "4": the ticket is paid; any other status keeps it. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1000 && resultCode == RESULT_OK && data != null && "4".equals(data.getStringExtra("status"))) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
