/*
 * Lets a user start a group purchase of a lottery bet: the bet taken from the NumberBasket is
 * split into shares, and the user chooses how many to buy and how many to guarantee, then submits
 * the order to the server. The share price in minAmount (fen) divides the bet amount into
 * totalShares. The two number fields, their plus and minus buttons and syncInputs keep buyShares +
 * safeShares within that total, and the payable amount is shown from those counts. On submit,
 * checks for login, share count, pay password and the no-dialog limit decide whether the order is
 * sent at once, sent after the pay dialog, or held back. SubmitBetTask sends the filled betPojo
 * and, from the reply, opens the success screen, opens recharge or shows the error.
 */
package com.lannonia.activity.lottery.join;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.usercenter.account.BindPayInfoActivity;
import com.lannonia.activity.usercenter.account.BindPayPwdActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.BalanceDialog;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.PersonalInfoService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BaseBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;
import com.lannonia.util.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import toast.ToastUtils;

import callback.UserCenterCallback;

import com.lannonia.data.net.interfaces.HttpCommonInterface;

import com.lannonia.util.cache.RWSharedPreferences;

import java.text.DecimalFormat;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Change listeners, text watchers, pop-window and dialog callbacks are each built with this
 * activity and can reach its package-private methods such as onAmountChanged, syncInputs,
 * uncheckAll and goBindPay.
 */
public class JoinActivity extends QmcBaseActivity implements View.OnClickListener, handler.ErrorCallback,
		UserCenterCallback {
	/**
	 * Sent as the turnDirection extra to both the success screen and the recharge screen.
	 */
	private static final String TurnDirection = "JoinActivity";
	@InjectView(R.id.parentLayout)
	private RelativeLayout parentLayout;
	@InjectView(R.id.backFinishBtn)
	private Button backFinishBtn;
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageViewUp;
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.settingBtn)
	private Button settingBtn;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectBtn;
	@InjectView(R.id.moneyRadioGroup)
	private RadioGroup moneyRadioGroup;
	@InjectView(R.id.halfRadio)
	private RadioButton halfRadio;
	@InjectView(R.id.oneRadio)
	private RadioButton oneRadio;
	@InjectView(R.id.twoRadio)
	private RadioButton twoRadio;
	@InjectView(R.id.percentageOneRadio)
	private CheckBox percentageOneBox;
	@InjectView(R.id.percentageTwoRadio)
	private CheckBox percentageTwoBox;
	@InjectView(R.id.percentageThreeRadio)
	private CheckBox percentageThreeBox;
	@InjectView(R.id.percentageFourRadio)
	private CheckBox percentageFourBox;
	@InjectView(R.id.percentageFiveRadio)
	private CheckBox percentageFiveBox;
	@InjectView(R.id.percentageSixRadio)
	private CheckBox percentageSixBox;
	@InjectView(R.id.percentageSevenRadio)
	private CheckBox percentageSevenBox;
	@InjectView(R.id.percentageEightRadio)
	private CheckBox percentageEightBox;
	@InjectView(R.id.percentageNineRadio)
	private CheckBox percentageNineBox;
	@InjectView(R.id.percentageTenRadio)
	private CheckBox percentageTenBox;
	@InjectView(R.id.showPercentageCheckBox)
	private CheckBox showPercentageCheckBox;
	@InjectView(R.id.joinRenGouSubtractionBtn)
	private Button renGouSubtractionBtn;
	@InjectView(R.id.joinRenGouAddBtn)
	private Button renGouAddBtn;
	@InjectView(R.id.joinBaoDiSubtractionBtn)
	private Button baoDiSubtractionBtn;
	@InjectView(R.id.joinBaoDiAddBtn)
	private Button baoDiAddBtn;
	@InjectView(R.id.secrecyRadioGroup)
	private RadioGroup secrecyRadioGroup;
	@InjectView(R.id.publicRadio)
	private RadioButton publicRadio;
	@InjectView(R.id.participateRadio)
	private RadioButton participateRadio;
	@InjectView(R.id.overVisibleRadio)
	private RadioButton overVisibleRadio;
	@InjectView(R.id.joinRenGouEdit)
	EditText renGouEdit;
	@InjectView(R.id.joinBaodiEdit)
	EditText baoDiEdit;
	@InjectView(R.id.programTitleEdit)
	private TextView programTitleText;
	@InjectView(R.id.programMoney)
	private TextView programMoneyText;
	@InjectView(R.id.partNum)
	private TextView partNumText;
	@InjectView(R.id.payAmountText)
	private TextView payAmountText;
	@InjectView(R.id.heMaiBetBtn)
	private TextView heMaiBetBtn;
	@InjectView(R.id.percentageLayout)
	LinearLayout percentageLayout;

	/**
	 * Injected collaborators are set by the injector before onCreate uses them: numberBasket
	 * supplies the bet and shellRW holds stored user settings.
	 */
	@Inject
	private NumberBasket numberBasket;
	@Inject
	private PersonalInfoService userCenterService;
	@Inject
	private HttpCommonInterface httpCommonInterfance;
	@Inject
	private UserBean userBean;
	@Inject
	private LotteryHallConfig lotteryManager;
	@Inject
	private CommonPopWindow commonPopWindow;
	@Inject
	private QmcActivityManager qmcActivityManager;
	@Inject
	private UserUtils userUtils;
	@Inject
	RWSharedPreferences shellRW;
	@Inject
	PublicMethod publicMethod;
	// price of one share, in fen
	int minAmount = 100;
	/**
	 * Sent unchanged as the commission ratio in fillBetInfo.
	 */
	int commissionRatio = 1;
	/**
	 * After each syncInputs call, buyShares + safeShares is at most totalShares.
	 */
	private int totalShares = 0;// 份数
	private int buyShares = 0;// 购买份数
	private int safeShares = 0;// 保底份数
	/**
	 * Filled by bindCheckBoxes in screen order, so index 0 is the first box and index 9 the tenth.
	 */
	private CheckBox[] percentageBoxes = new CheckBox[10];
	private BetAndGiftPojo betPojo;
	/**
	 * Bet amount in whole yuan, for the amount line under the title.
	 */
	private int programAmount = 0;
	private int maxShares = 0;// 最大份数

	/**
	 * Sent as the visibility field of the bet.
	 */
	String visibilityType = "0";
	/**
	 * Non-null while a submission is in progress, so submitBet also uses it to block a second
	 * submission.
	 */
	ProgressDialog progressDialog;
	BalanceDialog balanceDialog = null;
	/**
	 * Read from the launching intent and passed on to the success screen.
	 */
	private boolean isMachineSelection = false;
	private handler.PersonalInfoHandler personalInfoHelper = new handler.PersonalInfoHandler(this);
	// orders below this amount (in yuan) are submitted without the pay dialog
	private long freeSecretLimit = 600;

	/**
	 * The bet must be read before initViews, because the amount line, share count and title all
	 * read betPojo or programAmount.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_join);
		isMachineSelection = getIntent().getBooleanExtra("isMachineSelection", false);
		betPojo = numberBasket.getBetAndGift();
		try {
			// The amount is held in fen, so 1000 becomes 10 yuan. If it cannot be parsed, the
			// error is logged and programAmount stays 0.
			programAmount = Integer.valueOf(betPojo.getAmount()) / 100;
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		// Listeners are registered after the views are set up, and onDestroy removes them again.
		initViews();
		userCenterService.addListener(this);
		qmcActivityManager.addActivity(this);
	}

	/**
	 * Everything runs in one try block, so an exception at any step skips all the setup steps
	 * after it.
	 */
	private void initViews() {

		try {
			topSelectBtn.setVisibility(View.GONE);
			settingBtn.setVisibility(View.VISIBLE);
			balanceDialog = new BalanceDialog(this);
			topImageViewUp.setVisibility(View.GONE);
			topCenterLayout.setVisibility(View.VISIBLE);
			topCenterTitle.setVisibility(View.VISIBLE);
			topTitleText.setVisibility(View.GONE);
			topCenterTitle.setText("发起合买");
			settingBtn.setBackgroundResource(R.drawable.buy_lottery_help);
			settingBtn.setText("");
			programMoneyText.setText(Html.fromHtml(colorText("方案金额：", "gray") + colorText(programAmount + "元", "orage")));
			bindClickListeners();
			// This must run before initListeners, because setCheckBoxListeners loops over
			// percentageBoxes and would hit null entries if the array were still empty.
			bindCheckBoxes();
			initListeners();
			loadData();
			renGouEdit.setHint("至少购买1份");
			// A count of 0 gives the starting text "0.00元".
			showPayAmount(0, 0.00f);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * These handlers are attached only after the box array is filled and the balance dialog
	 * exists.
	 */
	private void initListeners() {
		setVisibilityListener();
		setMoneyListener();
		setCheckBoxListeners();
		setSecrecyListener();
		addTextWatchers();

	}

	/**
	 * 100 is passed here as the starting share price, the same as the default minAmount.
	 */
	private void loadData() {
		showPartNum(100);
		showProgramTitle();
	}

	private void setSecrecyListener() {
		secrecyRadioGroup.setOnCheckedChangeListener(new SecrecyChangeListener(this));

	}

	/**
	 * With a null bet nothing is written, and the field keeps its layout text.
	 */
	private void showProgramTitle() {
		String programTitle = "";
		if (betPojo != null) {
			// For these six codes, and for lotteries with no issue number, the title is the
			// lottery name alone. Every other lottery gets the batch code and "期" added.
			if ("3010".equals(betPojo.getLotno())
					|| "3009".equals(betPojo.getLotno())
					|| "3007".equals(betPojo.getLotno())
					|| "3011".equals(betPojo.getLotno())
					|| "3006".equals(betPojo.getLotno())
					|| "3008".equals(betPojo.getLotno())) {
				programTitle = lotteryManager.getLotteryTitle(betPojo.getLotno());
			} else if (PublicMethod.isIssueFreeLottery(betPojo.getLotno())) {
				programTitle = lotteryManager.getLotteryTitle(betPojo.getLotno());
			} else {
				programTitle = lotteryManager.getLotteryTitle(betPojo.getLotno());
				programTitle = programTitle + betPojo.getBatchcode() + "期";
			}

			programTitleText.setText(programTitle);
		}
	}

	private void setVisibilityListener() {
		showPercentageCheckBox.setOnCheckedChangeListener(new VisibilityChangeListener(this));

	}

	private void setMoneyListener() {
		moneyRadioGroup.setOnCheckedChangeListener(new MoneyChangeListener(this));

	}

	/**
	 * The order matters. The fields are first clamped against the old total, then totalShares is
	 * recomputed for the current minAmount, and finally both fields are cleared if they no longer
	 * fit.
	 */
	final void onAmountChanged() {
		// This still checks against the totalShares computed before the price change.
		syncInputs();
		// 显示份数
		showPartNum(minAmount);
		// 输入错误的清零操作
		resetIfExceeded();

	}

	/**
	 * Example: 1000 fen at 200 fen a share gives 5 shares, so an earlier 6 bought plus 2
	 * guaranteed (8) clears both fields.
	 */
	private void resetIfExceeded() {
		if (buyShares + safeShares > totalShares) {
			clearInputs();
		}
	}

	/**
	 * num is the price of one share in fen.
	 */
	private void showPartNum(int num) {
		try {
			// Integer division drops any remainder: 1000 fen at 300 gives 3 shares. A zero price
			// or an amount that cannot be parsed is caught, and totalShares keeps its old value.
			totalShares = Integer.valueOf(betPojo.getAmount()) / num;
			partNumText.setText(Html.fromHtml(colorText("份数：", "gray") + colorText(totalShares + "", "orage")));
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	private void addTextWatchers() {
		renGouEdit.addTextChangedListener(new RenGouTextWatcher(this));
		baoDiEdit.addTextChangedListener(new BaoDiTextWatcher(this));
	}

	/**
	 * The bought count is clamped using the guaranteed count from the previous call, and only then
	 * is the guaranteed count read. Example with 10 shares: if 3 are guaranteed and 9 are typed as
	 * bought, the bought field is rewritten to 7.
	 */
	final void syncInputs() {
		try {
			String renGouNum = renGouEdit.getText().toString().trim();
			String baoDiNum = baoDiEdit.getText().toString().trim();
			if (!TextUtils.isEmpty(renGouNum)) {
				buyShares = Integer.valueOf(renGouNum);
				// Rewriting the field shows the clamped value, so the visible text matches
				// buyShares.
				if (buyShares > totalShares - safeShares) {
					buyShares = totalShares - safeShares;
					renGouEdit.setText("" + buyShares);
				} else if (buyShares > totalShares) {
					buyShares = totalShares;
					renGouEdit.setText("" + totalShares);
				}
			} else {
				buyShares = 0;
			}
			if (!TextUtils.isEmpty(baoDiNum)) {
				safeShares = Integer.valueOf(baoDiNum);
				// The guaranteed count is capped at what is left after the bought shares.
				if (safeShares > totalShares - buyShares) {
					safeShares = totalShares - buyShares;
					baoDiEdit.setText(safeShares + "");
				} else if (safeShares > totalShares) {
					safeShares = totalShares;
					baoDiEdit.setText("" + totalShares);
				} else if (safeShares == totalShares) {
					safeShares = totalShares - 1;
					baoDiEdit.setText(safeShares + "");
				}
			} else {
				safeShares = 0;
			}
			showPayAmount(buyShares + safeShares, minAmount);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The payable amount is count × price in fen ÷ 100, with two decimals: 3 shares at 100 fen
	 * show "3.00元".
	 */
	private void showPayAmount(int gouGouNum, float money) {
		String fuKuanMoney = "应付金额：" + new DecimalFormat("0.00").format((gouGouNum * money) / 100f) + "元";
		SpannableStringBuilder messageString = new SpannableStringBuilder();
		messageString.append(fuKuanMoney);
		ForegroundColorSpan graySpan = new ForegroundColorSpan(
				getResources().getColor(R.color.zc_bet_money_text_color));
		// The color span covers only the number and "元", not the label before it.
		int startIndex = "应付金额：".length();
		int endIndex = fuKuanMoney.length();
		messageString.setSpan(graySpan, startIndex, endIndex, Spanned.SPAN_COMPOSING);
		payAmountText.setText(messageString, TextView.BufferType.EDITABLE);
	}

	private void bindCheckBoxes() {
		percentageBoxes[0] = percentageOneBox;
		percentageBoxes[1] = percentageTwoBox;
		percentageBoxes[2] = percentageThreeBox;
		percentageBoxes[3] = percentageFourBox;
		percentageBoxes[4] = percentageFiveBox;
		percentageBoxes[5] = percentageSixBox;
		percentageBoxes[6] = percentageSevenBox;
		percentageBoxes[7] = percentageEightBox;
		percentageBoxes[8] = percentageNineBox;
		percentageBoxes[9] = percentageTenBox;

	}

	/**
	 * Each box is tagged with its position from 1 to 10 and gets its own PercentageClickListener.
	 */
	private void setCheckBoxListeners() {
		for (int index = 0; index < percentageBoxes.length; index++) {
			Integer tag = index + 1;
			percentageBoxes[index].setTag(tag);
			percentageBoxes[index].setOnClickListener(new PercentageClickListener(this));
		}
	}

	/**
	 * Clearing the fields also resets both counts to 0, so the next sync starts from empty input.
	 */
	private void clearInputs() {
		buyShares = 0;
		safeShares = 0;
		renGouEdit.setText("");
		baoDiEdit.setText("");
		renGouEdit.setHint("至少购买1份");
	}

	/**
	 * The amount in fen is turned into whole shares by integer division before the comparison: 250
	 * fen at 100 a share is 2.
	 */
	private boolean exceedsLimit(int amount) {
		if (amount / minAmount > maxShares)
			return true;
		return false;
	}

	final void uncheckAll() {
		for (int index = 0; index < percentageBoxes.length; index++) {
			percentageBoxes[index].setChecked(false);
		}
	}

	private void bindClickListeners() {
		backFinishBtn.setOnClickListener(this);
		heMaiBetBtn.setOnClickListener(this);
		renGouSubtractionBtn.setOnClickListener(this);
		renGouAddBtn.setOnClickListener(this);
		baoDiSubtractionBtn.setOnClickListener(this);
		baoDiAddBtn.setOnClickListener(this);
		settingBtn.setOnClickListener(this);
	}

	/**
	 * Of the buttons in this switch, only the submit button goes through checks. The plus and
	 * minus buttons each change a single field.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			finish();
			break;
		case R.id.settingBtn:
			Intent intent = new Intent();
			intent.setClass(this, JoinWinExplainActivity.class);
			intent.putExtra("content", getResources().getString(R.string.join_hemai_explain));
			intent.putExtra("title", "合买");
			startActivity(intent);
			break;
		case R.id.heMaiBetBtn:
			// The value "1" means a pay password is bound.
			String paypassword = shellRW.getString("addInfo", "hasPayPwd", "");
			String currentFreeSecret = shellRW.getString("freeSecret", "currentFreeSetting",
					"50");
			// The stored no-dialog limit in yuan replaces the default on every tap, falling back
			// to 50 if nothing is stored.
			if (currentFreeSecret != null) {
				freeSecretLimit = Long.valueOf(shellRW.getString("freeSecret", "currentFreeSetting",
						"50"));
			}

			// Checks run in this order. The user must be logged in and must buy at least 1 share.
			// Without a bound pay password, a total at or above the limit asks the user to bind
			// one. Below the limit the order is sent directly. Otherwise the pay dialog is shown.
			if (!userUtils.isLogin()) {
				startActivity(new Intent(this, UserLoginActivity.class));
			} else if (!hasValidInput()) {
				ToastUtils.show(this, "至少购买1份");
			} else if (!"1".equals(paypassword) && getTotalMoney() >= freeSecretLimit) {
				showTip("提示", "为保证你账户的安全性，请先绑定支付密码");
			} else if (isBalanceInsufficient()) {
				submitBet();
			} else {
				showPayDialog();
			}

			break;
		case R.id.joinRenGouSubtractionBtn:
			decreaseText(renGouEdit);
			break;
		case R.id.joinRenGouAddBtn:
			increaseRenGou();
			break;
		case R.id.joinBaoDiSubtractionBtn:
			decreaseText(baoDiEdit);
			break;
		case R.id.joinBaoDiAddBtn:
			increaseBaoDi();
			break;
		default:
			break;
		}
	}

	/**
	 * Only the bought-shares field counts here. Guaranteed shares alone do not pass this check.
	 */
	private boolean hasValidInput() {
		String amount = renGouEdit.getText().toString().trim();
		return !TextUtils.isEmpty(amount) && Integer.valueOf(amount) >= 1;
	}

	/**
	 * Goes up by one only while bought + guaranteed is below totalShares. With 10 shares, 4
	 * guaranteed and 6 bought, it shows "不能超过6份" instead.
	 */
	private void increaseRenGou() {

		String renGouNumStr = renGouEdit.getText().toString().trim();
		String baoDiNumStr = baoDiEdit.getText().toString().trim();
		int baoDiNum = 0;
		if (!TextUtils.isEmpty(baoDiNumStr))
			baoDiNum = Integer.valueOf(baoDiNumStr);
		if (!TextUtils.isEmpty(renGouNumStr)) {
			int renGouNum = Integer.valueOf(renGouNumStr);
			if (totalShares - baoDiNum > renGouNum) {
				renGouEdit.setText((renGouNum + 1) + "");
			} else {
				ToastUtils.show(this, "不能超过" + renGouNum + "份");
			}

		} else {
			// An empty field stays empty when the guaranteed shares already take every share;
			// otherwise it starts at 1.
			if (baoDiNum == totalShares) {
				renGouEdit.setText("");

			} else {
				renGouEdit.setText("1");
			}
		}
	}

	/**
	 * Mirrors increaseRenGou with the two fields swapped, stopping when bought + guaranteed
	 * reaches totalShares.
	 */
	private void increaseBaoDi() {
		String renGouNumStr = renGouEdit.getText().toString().trim();
		String baoDiNumStr = baoDiEdit.getText().toString().trim();
		int renGouNum = 0;
		if (!TextUtils.isEmpty(renGouNumStr))
			renGouNum = Integer.valueOf(renGouNumStr);
		if (!TextUtils.isEmpty(baoDiNumStr)) {
			int baoDiNum = Integer.valueOf(baoDiNumStr);
			if (totalShares - renGouNum > baoDiNum) {
				baoDiEdit.setText((baoDiNum + 1) + "");
			} else {
				ToastUtils.show(this, "不能超过" + baoDiNum + "份");
			}

		} else {
			if (renGouNum == totalShares) {
				baoDiEdit.setText("");
			} else {
				baoDiEdit.setText("1");
			}

		}

	}

	/**
	 * Goes up by one up to totalShares without looking at the other field. An empty field becomes
	 * "1".
	 */
	private void increaseText(EditText editText) {
		String text = editText.getText().toString().trim();
		if (!TextUtils.isEmpty(text)) {
			int num = Integer.valueOf(text);
			if (totalShares > num) {
				editText.setText((num + 1) + "");
			}

		} else {
			editText.setText("1");
		}

	}

	/**
	 * Never goes below 1 and leaves an empty field empty. The other field is not checked, because
	 * lowering a count cannot push the sum over the total.
	 */
	private void decreaseText(EditText editText) {
		String text = editText.getText().toString().trim();
		if (!TextUtils.isEmpty(text)) {
			int num = Integer.valueOf(text);
			if (num <= 1) {
				editText.setText("1");
			} else {
				editText.setText((num - 1) + "");
			}

		}

	}

	/**
	 * 用户投注中心
	 */
	private void submitBet() {
		// Only one request runs at a time: onSubmitResult and VerifyPayPwdTask set progressDialog
		// back to null before another submit can start.
		if (progressDialog == null) {
			progressDialog = publicMethod.showProgressDialog(this);
			// The bet is filled on the UI thread before the task starts, so the background request
			// sends the counts as they are now.
			fillBetInfo();
			new SubmitBetTask().execute(new String[] { "" });
		}
	}

	private void fillBetInfo() {
		// Amounts are sent in fen: 3 bought and 2 guaranteed at 100 fen give "300" and "200".
		int canBuyAmount = minAmount * buyShares;
		int baoDiAmount = minAmount * safeShares;
		betPojo.setBuyAmt(canBuyAmount + "");
		betPojo.setSafeAmt(baoDiAmount + "");
		betPojo.setCommisionRation(commissionRatio + "");
		betPojo.setMinAmt(minAmount + "");
		betPojo.setVisibility(visibilityType);
		// The user number comes from stored settings, with an empty string when none is stored.
		betPojo.setUserno(shellRW.getString("addInfo", "userno", ""));

	}

	/**
	 * Personal-info updates go to the shared handler with the "single" type.
	 */
	@Override
	public void updatePersonalInfo(ReturnBean returnBean, String type) {
		personalInfoHelper.handleResult(returnBean, type, "single");

	}

	/**
	 * Request code for the recharge screen opened on result code "1002".
	 */
	public static final int PAY_BET_REQUESTCODE = 1000;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and results other than RESULT_OK are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PAY_BET_REQUESTCODE:
				setResult(RESULT_OK);
				finish();
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Shows the two-button prompt over parentLayout and sets PopWindowCallback after show.
	 */
	private void showTip(String titile, String meaage) {
		commonPopWindow.setShowCancel(true);
		commonPopWindow.setShowConfirmButton(true);
		commonPopWindow.setContent(titile, meaage);
		commonPopWindow.show(parentLayout);
		commonPopWindow.setOnButtonClickListener(new PopWindowCallback(this));
	}

	/**
	 * Users who already have a security question go straight to binding a pay password with the
	 * "betBindPayPassword" flag. Others are sent to bind their pay info first.
	 */
	final void goBindPay() {
		if (!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion())) {
			Intent intent = new Intent(this, BindPayPwdActivity.class);
			intent.putExtra("initFlag", "betBindPayPassword");
			startActivity(intent);
		} else {
			startActivity(new Intent(this, BindPayInfoActivity.class));
		}
	}

	/**
	 * True when the total in whole yuan is below freeSecretLimit, false at or above it.
	 */
	private boolean isBalanceInsufficient() {
		if (getTotalMoney() >= freeSecretLimit) {
			return false;
		} else {
			return true;
		}
	}

	// total order amount in yuan
	private float getTotalMoney() {
		float totalMoney = 0.00f;
		try {
			// The arithmetic is all integer before the float conversion, so the total is in whole
			// yuan: 450 fen gives 4.
			totalMoney = (buyShares + safeShares) * minAmount / 100;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return totalMoney;
	}

	/**
	 * Shows the dialog before filling it, with the formatted total, the lottery title and the
	 * wallet balance, or "--元" when the balance is empty.
	 */
	private void showPayDialog() {
		try {
			String walletBalance = userBean.getUserAccountBean().getBalance();
			balanceDialog.show();
			balanceDialog.setPayInfo(formatTotal(), getLotteryTitle(),
					TextUtils.isEmpty(walletBalance) ? "--元" : walletBalance + "元", "");
			// The extra section of the dialog is hidden for lotteries with hidden options or
			// without issue numbers.
			if (PublicMethod.isOptionHiddenLottery(betPojo.getLotno())
					|| PublicMethod.isIssueFreeLottery(betPojo.getLotno())) {
				balanceDialog.setExtraVisibility(View.GONE);
			} else {
				balanceDialog.setExtraVisibility(View.VISIBLE);
			}
			balanceDialog.setOnConfirmListener(new PayDialogCallback(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike getTotalMoney this divides by a float, so 450 fen shows as "4.50元".
	 */
	private String formatTotal() {
		float totalMoney = (buyShares + safeShares) * minAmount / 100f;
		return new DecimalFormat("0.00").format(totalMoney) + "元";
	}

	/**
	 * Back closes the screen directly.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:
			break;
		}
		// Returning false means the key event is not consumed, for every key.
		return false;
	}

	/**
	 * The amount in fen is divided down to whole yuan with the remainder dropped: 1050 gives
	 * "10元".
	 */
	private String getAmountText() {
		return Integer.valueOf(betPojo.getAmount()) / 100 + "元";
	}

	/**
	 * Unlike showProgramTitle, this always adds a space, the batch code and "期", whatever the
	 * lottery.
	 */
	private String getLotteryTitle() {
		return lotteryManager.getLotteryTitle(betPojo.getLotno()) + " " + betPojo.getBatchcode() + "期";
	}

	/**
	 * Results passed to this callback are ignored here.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestType) {

	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBeans, String requestType) {

	}

	@Override
	public void errorCode_ERROR(String requestType) {

	}

	/**
	 * The analytics session starts and stops with the screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Removes the listener and the activity entry that onCreate registered.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		userCenterService.removeListener(this);
		qmcActivityManager.removeActivity(this);
	}

	/**
	 * Only the keys "orage" and "gray" give colored text. Any other key returns an empty string.
	 */
	private String colorText(String text, String type) {
		String resultStr = "";
		if ("orage".equals(type)) {
			resultStr = PublicMethod.colorText(text, "#fd9321");
		} else if ("gray".equals(type)) {
			resultStr = PublicMethod.colorText(text, "#666666");
		}

		return resultStr;

	}

	@Override
	public Context getContext() {
		return null;
	}
	/**
	 * Raw AsyncTask: execute must be given two strings, which go to verifyPayPassword as its first
	 * and second arguments.
	 */
	class VerifyPayPwdTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			return requestVerify((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onVerifyResult((String) result);
		}

		protected String requestVerify(String... params) {
			return httpCommonInterfance.verifyPayPassword(params[0], params[1]);
		}

		/**
		 * The progress dialog is closed and cleared before submitBet, since submitBet only starts
		 * when progressDialog is null.
		 */
		protected void onVerifyResult(String result) {
			ReturnBean resultBean = JsonUtils.parseObject(result, ReturnBean.class);
			publicMethod.dismissDialog(progressDialog);
			progressDialog = null;
			// "0000" means success. The verification flag and its time in milliseconds are stored,
			// and then the bet is submitted.
			if (TextUtils.equals("0000", resultBean.getErrorCode())) {
				shellRW.putBoolean("addInfo", "veryPayPassword", true);
				shellRW.putString("addInfo", "payPassWordTime", System.currentTimeMillis() + "");
				submitBet();
			} else {
				ToastUtils.show(JoinActivity.this, resultBean.getMessage());
			}
		}

	}

	/**
	 * Raw AsyncTask started by submitBet with a single unused string. The network call and JSON
	 * parsing run in the background, and the result is handled on the UI thread.
	 */
	class SubmitBetTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			return submitBetRequest((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onSubmitResult((ReturnBean) result);
		}

		/**
		 * Any exception from the request or parsing gives null, which onSubmitResult shows as
		 * "网络异常".
		 */
		protected ReturnBean submitBetRequest(String... params) {
			ReturnBean returnBean;
			try {
				returnBean = JsonUtils.parseObject(httpCommonInterfance.submitJoinBet(betPojo),
						ReturnBean.class);
			} catch (Exception e) {
				e.printStackTrace();
				publicMethod.dismissDialog(progressDialog);
				progressDialog = null;
				returnBean = null;
			}
			return returnBean;
		}

		protected void onSubmitResult(ReturnBean result) {
			publicMethod.dismissDialog(progressDialog);
			// Clearing the dialog reference allows another submission after a failure.
			progressDialog = null;
			if (null != result) {
				String error = result.getErrorCode();
				// On success the reply's caseId is passed on as the group-purchase order id, and
				// RESULT_OK tells the caller the order was placed.
				if (TextUtils.equals("0000", error)) {
					Intent intent = new Intent();
					intent.setClass(JoinActivity.this, BetSuccessActivity.class);
					intent.putExtra("Lotno", betPojo.getLotno());
					intent.putExtra("Batchcode", betPojo.getBatchcode());
					intent.putExtra("turnDirection", TurnDirection);
					intent.putExtra("isMachineSelection", isMachineSelection);
					intent.putExtra("heMaiOrderId",
							JsonUtils.getValue("caseId", result.getResult()));
					startActivity(intent);
					setResult(RESULT_OK);
					finish();
				} else if (TextUtils.equals("1002", error)) {
					// Code "1002" opens recharge with the order total in whole yuan. A RESULT_OK
					// return closes this screen too.
					// RechargeActivity is started by its class name.
					Intent intentCharge = new Intent();
					intentCharge.setClassName(JoinActivity.this, "com.lannonia.activity.usercenter.RechargeActivity");
					intentCharge.putExtra("orderAmount",
							(buyShares + safeShares) * minAmount / 100 + "元");
					intentCharge.putExtra("turnDirection", TurnDirection);
					startActivityForResult(intentCharge, PAY_BET_REQUESTCODE);
				} else {
					ToastUtils.show(JoinActivity.this, result.getMessage());
				}
			} else {
				ToastUtils.show(JoinActivity.this, "网络异常");
			}
		}

	}
}
