/*
 * Confirms and places a Euro Cup bet from matches already picked on an earlier screen. The matches
 * appear in a list whose adapter is chosen by the play index from the intent, and the multiple
 * field drives EuroCupBetCalculator, which yields the bet count, bet code and amounts. On the OK
 * button the code checks login, limits and the pay-password setting, then either submits at once
 * or shows a password panel, checks the password in a background task and then submits. Replies
 * come back through the lottery and personal-info listener callbacks into resultHandler, then
 * errorCode_SUCCESS or errorCallBack. The betAndGift object from NumberBasket, progressDialog and
 * keepBetFlag are state shared across these steps.
 */
package com.lannonia.activity.lottery.eurocup;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.buy.high.BetSuccessActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.activity.usercenter.account.BindPayInfoActivity;
import com.lannonia.activity.usercenter.account.BindPayPwdActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.ConfirmPayPwdLayout;
import com.lannonia.component.OnPopButtonClick;
import com.lannonia.component.PayInputPassword;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.LotteryService;
import com.lannonia.controller.service.PersonalInfoService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BaseBean;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.LotteryBetSitesBean;
import com.lannonia.model.PrizeInfoBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.prize.R;
import com.lannonia.util.EncryptHelper;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import listener.AnalysisContextCallback;
import callback.LotteryBatchCallback;
import callback.UserCenterCallback;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.util.cache.RWSharedPreferences;
import ui.BetPickerDialog;
import toast.ToastUtils;

import java.util.List;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * Implements several callback interfaces so the lottery service, the personal-info service, the
 * error handler and the site picker can all deliver results straight to this screen; several of
 * these interface methods have empty bodies here.
 */
public class EuroCupOrdersActivity extends RoboActivity implements OnClickListener,ErrorCallback,BetPickerDialog.PopupListener,UserCenterCallback,AnalysisContextCallback,LotteryBatchCallback {
	Context context = this;
	@InjectView(R.id.buy_jc_older_main_layout)
	public RelativeLayout mainLayout;
	private String batchCode;
	/**
	 * Shared order object taken from the basket in onCreate; initFromIntent sets its lottery-money
	 * flag, fillBetParams writes the order fields onto it, and the coupon fields are read from it.
	 */
	public BetAndGiftPojo betAndGift;
	@InjectView(R.id.topImageViewUp)
	private ImageView topArrowImage;// 标题栏向上的按钮
	@Inject
	private CommonPopWindow commonPopWindow;
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;// 标题栏 选择按钮
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;// 标题栏 上面文字
	@InjectView(R.id.buy_jc_older_info)
	private TextView infoText;// 底部信息提示

	@Inject
	private HttpCommonInterface httpCommonInterfance;

	@InjectView(R.id.buy_jc_older_beishu_edit)
	EditText multipleEdit;// 倍数输入框
	@InjectView(R.id.buy_jc_older_add_team)
	private LinearLayout addTeamLayout;
	@InjectView(R.id.buy_jc_older_delete_team)
	private LinearLayout deleteTeamLayout;
	@InjectView(R.id.buy_jc_older_guoguan)
	private LinearLayout guoguanLayout;

	@Inject
	private LotteryHallConfig lotteryManager;
	@Inject
	private LotteryService lotteryService;
	@InjectView(R.id.buy_jc_older_show_guoguan_layout)
	private RelativeLayout showGuoguanLayout;// 点击显示过关方式布局
	@Inject
	private EuroCupMatchProvider mEuroCupAddViewMiss; 
	private List<EuroCupInfoBean> selectedMatches;
	EuroCupBetCalculator betCalculator;
	/**
	 * Indexed by playIndex; only the slot for the current play is filled, so a playIndex other
	 * than 0 or 1 fails with an index error that initAdapter catches.
	 */
	private EuroCupBaseAdapter[] adapters = new EuroCupBaseAdapter[2];

	@InjectView(R.id.beishuLayout)
	private RelativeLayout beishuLayout;
	@Inject
	private NumberBasket numberBasket;
	@InjectView(R.id.buy_jc_older_play_select_layout)
	private LinearLayout playSelectLayout;
	@InjectView(R.id.buy_jc_older_guoguan_text)
	private TextView guoguanText;
	 
	ProgressDialog progressDialog;
	@Inject
	PublicMethod publicMethod;
	@InjectView(R.id.buy_jc_older_guoguan_icon)
	private ImageView guoguanIcon;
	@Inject
	private QmcActivityManager qmcActivityManager;
	@InjectView(R.id.buy_jc_older_team_listview)
	private ListView teamListView;
	@InjectView(R.id.buy_jc_older_ok_btn)
	private Button okButton;
	@Inject
	private RWSharedPreferences shellRW;
	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;
	 
	@InjectView(R.id.buy_jc_prize_optimization_btn)
	private Button prizeOptimizeButton;

	@Inject
	private UserBean userBean;
	@Inject
	private PersonalInfoService userCenterService;
	@Inject
	private UserUtils userUtils;
	/**
	 * Looked up with findViewById in initViews rather than injected, so it is null until initViews
	 * runs.
	 */
	ConfirmPayPwdLayout payPwdLayout;
	@InjectView(R.id.emptyView)
	private View emptyView;
	// 优惠券布局
	@InjectView(R.id.couponLayout)
	private LinearLayout couponLayout;
	// 优惠券提示
	@InjectView(R.id.couponMessage)
	private TextView couponMessageText;
	 
	@InjectView(R.id.lotteryBetSites)
	ImageView lotteryBetSitesImage;
	/**
	 * Both updatePersonalInfo and onBetResult pass their replies to this handler in "single" mode.
	 */
	private PersonalInfoHandler resultHandler = new PersonalInfoHandler(this);

	BetPickerDialog popupWindow;

	/**
	 * Read from the "PlayIndex" extra: 0 picks the mixed adapter and 1 the single adapter.
	 */
	private int playIndex = 0;
	private String lotNo = ""; // 彩种编号
	/**
	 * Copy of lotNo that is sent with the bet and passed on to the success screen.
	 */
	private String currentLotNo = ""; // 彩种编号
	private boolean loadedFlag = true;

	private String userNo = "";

	private View currentView = null;
	/**
	 * When the confirm dialog is accepted, true clears the selection before closing (delete
	 * prompt) and false keeps it (back prompt).
	 */
	boolean keepBetFlag = true;
	/**
	 * Set to the calculator total in fillBetParams; goRecharge subtracts the coupon from it.
	 */
	private long betAmount = 0;
 
	/**
	 * Reloaded from preferences in checkAndPay; orders that cost less than this are placed without
	 * a pay password.
	 */
	private long freeLimit = 600;
	String encPassword = "";

	/**
	 * These request tags let errorCode_SUCCESS tell a user-info reply from a bet reply.
	 */
	private String userInfoKey = "EuroCupOrdersActivityUserInfo";
	private String betInfoKey = "JCZQBetInfoRequestCoed";
	private String betSitesKey = "JCZQBetSitesInfoRequestCoed";
	 

	private boolean canSubmit = true;

	@SuppressLint({ "InflateParams", "ShowToast" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.buy_jc_myolder_layout);
		// The order matters: betAndGift must exist before initFromIntent sets its flag, and
		// playIndex, lotNo, the calculator and selectedMatches must all be ready before initViews
		// uses them. Any exception is only printed, so the screen keeps whatever was set up before
		// it.
		try{
			betAndGift = numberBasket.getBetAndGift();
			loadUserNo();
			initFromIntent();
			betCalculator = new EuroCupBetCalculator();
			selectedMatches = mEuroCupAddViewMiss.getSelectedMatches();
			initViews();
			initClickListeners();
			initBetSitesButton();
			initPayTypeList();
			 
			// Registered here and removed in onDestroy.
			userCenterService.addListener(this);
			// 在activity管理器中登记当前activity
			qmcActivityManager.addActivity(this);

		}catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	private void initFromIntent() {
		Intent pass = getIntent();
		playIndex = pass.getIntExtra("PlayIndex", 0);
		// lotNo and batchCode are null when the extras are missing.
		lotNo = pass.getStringExtra("lotNo");
		batchCode = pass.getStringExtra("batchCode");
		currentLotNo = lotNo;
		boolean isLotteryMoneyBuy=pass.getBooleanExtra("isLotteryMoneyBuy", false);
		betAndGift.setLotteryMoneyBuy(isLotteryMoneyBuy);
	 
	}

	/*
	 * 初始化优惠券选项
	 */
	private void initBetSitesButton() {
		// A non-empty coupon message shows the coupon row and hides the top select button.
		if (TextUtils.isEmpty(betAndGift.getCouponMessage())) {
			couponLayout.setVisibility(View.GONE);
		} else {
			topSelectButton.setVisibility(View.GONE);
			couponLayout.setVisibility(View.VISIBLE);
			couponMessageText.setText(betAndGift.getCouponMessage());

		}
	}

	private void loadUserNo() {
		// Empty string when no user number is stored under "addInfo".
		userNo = shellRW.getString("addInfo", "userno", "");
	}

	private void initViews() {
		initTopBar();
		initAdapter();
		initMultiple();
		initPlayTypeText();
		initCalculator();
		addMultipleWatcher();
		// The empty listener makes this layout clickable, so taps on it are consumed by the layout
		// itself.
		beishuLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		payPwdLayout = (ConfirmPayPwdLayout) findViewById(R.id.confirmPayPwdLayout);
	}

	/**
	 * Default multiple is 1 for lottery-money purchases and 5 otherwise. The text watcher is only
	 * added later in initViews, so this setText does not trigger a calculator refresh.
	 */
	private void initMultiple() {
		if(betAndGift.isLotteryMoneyBuy())
		{
			multipleEdit.setText("1");
		}
		else
		{
			multipleEdit.setText("5");
		}
		
	}

	private void initCalculator() {
		// Must run after initAdapter because adapters[playIndex] is passed in, together with the
		// info text view and the multiple field.
		betCalculator.init(this, selectedMatches,
				lotNo,true,adapters[playIndex], infoText, multipleEdit);
	}

	private void initTopBar() {
		topArrowImage.setVisibility(View.GONE);
		topTitleText.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setText("2016欧洲杯");
		topSelectButton.setVisibility(View.GONE);
		prizeOptimizeButton.setVisibility(View.GONE);
		backFinishButton.setOnClickListener(this);
	}

	@SuppressWarnings("rawtypes")
	private void initAdapter() {
		try{
			switch (playIndex) {

			case 0:
				adapters[playIndex] = new EuroCupMixedAdapter(context, selectedMatches,
						mEuroCupAddViewMiss);
				break;
			case 1:
				adapters[playIndex] = new EuroCupSingleAdapter(context, selectedMatches,
						mEuroCupAddViewMiss);
				break;
			}
			teamListView.setAdapter(adapters[playIndex]);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The play type is fixed to single: the indicator is hidden, the layout is not clickable, and
	 * the span colours the 5 characters after the 7-character label, positions 7 to 12.
	 */
	private void initPlayTypeText() {
		guoguanIcon.setVisibility(View.GONE);
		showGuoguanLayout.setClickable(false);
		String wayText = "过关方式:  ";
		String text = "仅支持单关";
		setColoredText(guoguanText, wayText.length(),
				wayText.length() + text.length(),
				wayText + text,
				getResources().getColor(R.color.red));
	}

	private void initClickListeners() {
		addTeamLayout.setOnClickListener(this);
		deleteTeamLayout.setOnClickListener(this);
		okButton.setOnClickListener(this);
		showGuoguanLayout.setOnClickListener(this);
		emptyView.setOnClickListener(this);
	 
		// initTopBar already hid this button; its listener is only attached when the purchase is
		// not paid with lottery money.
		if(betAndGift.isLotteryMoneyBuy())
		{
			prizeOptimizeButton.setVisibility(View.GONE);
		}
		else{
			prizeOptimizeButton.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {

		try {
			int viewId = v.getId();
			switch (viewId) {
			case R.id.backFinishBtn:
				PublicMethod.handleViewClick(v);				
				handleBack();
				break;
			// 点击加号退回
			case R.id.buy_jc_older_add_team:
				// Refreshes the adapter and closes this screen, returning to the previous one.
				refreshAdapters();
				finish();
				break;
			// 点击垃圾桶提示清空
			case R.id.buy_jc_older_delete_team:
				// Only prompts when something is selected; keepBetFlag is set true so accepting
				// the prompt clears the selection.
				if (adapters[playIndex].getSelectedCount() > 0) {
					keepBetFlag = true;
					showConfirmDialog(getResources().getString(R.string.toast_touzhu_title),
							getResources().getString(R.string.buy_alert_clean));

				}
				break;
			// 投注，投注接口
			case R.id.buy_jc_older_ok_btn:
				PublicMethod.handleViewClick(v);
				if(userUtils.isLogin())
				{
					// Checks run in this order: bet count above the stored limit (default 1000;
					// skipped for lottery-money purchases), then a total above 200000, then a bet
					// code and a selection must exist. For example, 1200 bets against a limit of
					// 1000 only shows the limit toast.
					int limit= shellRW.getInt("addInfo", "jczqBetNumLimit", 1000);
					if(betCalculator.getBetCount()>limit && !betAndGift.isLotteryMoneyBuy() )
					{
						ToastUtils.show(context,"为确保出票成功，单笔注数需≤"+limit+"注");
					}
					else if(betCalculator.getTotalAmount()>200000L)
					{
						ToastUtils.show(context, R.string.join_max_amount);
					}
					else if (hasBetCode()&&adapters[playIndex].getSelectedCount()!=0) 
					{
						checkAndPay();
					} 
					else {
						ToastUtils.show(context, "请选择比赛！");
					}				
				}
				else{
					// Request code 1001; onActivityResult reloads user info when it returns
					// RESULT_OK.
					userUtils.toLogin(context, 1001);
				} 
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean hasBetCode() {
		// An empty bet code means the calculator produced no bet.
		return !"".equals(betCalculator.getBetCode());
	}

	
	private void checkAndPay()
	{  
		try{
		// The limit is stored as a string with default "50"; a non-numeric value makes
		// Long.valueOf throw, and the catch then stops the whole payment step.
		if(shellRW.getString("freeSecret", "currentFreeSetting", "50")!=null)
		{
			  freeLimit = Long.valueOf(shellRW.getString("freeSecret", "currentFreeSetting",	"50"));
		}
		userNo = shellRW.getString("addInfo", "userno","");
		String hasPayPwd  = shellRW.getString("addInfo", "hasPayPwd", "");
		// Branches: not logged in goes to login; no pay password ("1" means set) with cost at or
		// above the limit asks the user to bind one; cost below the limit submits without a
		// password; otherwise the password panel is shown and the balance fetched. With a limit of
		// 50, 10 bets at multiple 5 cost 100 and need the password, while 4 bets at multiple 5
		// cost 40 and go straight through.
		if (!userUtils.isLogin()) {
			Intent toLogin = new Intent(this,UserLoginActivity.class);
			startActivityForResult(toLogin,1001);
		} else if (!"1".equals(hasPayPwd)
				&& (getTotalCost() >= freeLimit)) { 
			// 如果用户无支付密码 并且本次投注金额大于免密限额 提醒用户绑定支付密码
			showAlertDialog("提示", "为保证您账户的安全性，请先绑定支付密码。");
		} else {
			if (isBalanceLow()) {
				submitBet(false);
			} else {
				showPayPwdLayout();
				if(betAndGift.isLotteryMoneyBuy())
				{
					queryBalance(userNo);					
				}
				else
				{
					requestUserInfo(userNo);					
				}
			}
		} 
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * The reply comes back through onBetResult under betInfoKey and ends in errorCode_SUCCESS or
	 * errorCallBack.
	 */
	private void submitBet(boolean payFlag)
	{
		if(canSubmit){		
			progressDialog = publicMethod.showProgressDialog(context);
			fillBetParams(payFlag); 
			lotteryService.bet(betAndGift, false, betInfoKey);					
		}
		}
	@SuppressWarnings("deprecation")
	private void showPayPwdLayout()
	{
		try{
			String balanceText="";
	
			// Shows the cached balance first; a null user or account bean throws, and the catch
			// then leaves the panel hidden.
			balanceText = userUtils.getUserBean().getUserAccountBean().getBalance(); 
			
			payPwdLayout.setVisibility(View.VISIBLE);		 
			payPwdLayout.setOrdermessage(getTotalCost()+"","",TextUtils.isEmpty(balanceText)?"--元":balanceText+"元","");				 
			payPwdLayout.setBatchCodeShowState(View.GONE);
			payPwdLayout.addConfirmListener(new PayInputPassword(){

				@Override
				public void afterConfirm(String ev) {
					payPwdLayout.setShowError("");
					encPassword = EncryptHelper.encrypt(ev); 
					progressDialog = publicMethod.showProgressDialog(context);
					new VerifyPayPwdTask().execute(new String[]{userNo,encPassword});
				}

				@Override
				public boolean onBeforeConfirm(String ev) {
					if(TextUtils.isEmpty(ev))
					{
						payPwdLayout.setShowError("请输入支付密码");
						return false;
					}
					payPwdLayout.setShowError("");
					return true;
				}

 
			});	 
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void updatePersonalInfo(ReturnBean data, String tag) {
		resultHandler.handleResult(data, tag,"single");

	}

	private void requestUserInfo(String userNo) {
		userCenterService.loadPersonalInfo(userNo, userInfoKey);
	}
 
	/**
	 * Parses the reply into an account bean, stores and saves it on the user bean, then shows the
	 * new balance, or "0.00元" when there is no user bean.
	 */
	private void refreshBalance(ReturnBean returnBean) {
		try{
		userBean = userUtils.getUserBean();
		String balanceText = "";
		if(userBean!=null)
		{
			UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
			userBean.setUserAccountBean(userAccountBean);
			userUtils.saveUserBean(userBean);
			
			balanceText = userBean.getUserAccountBean().getBalance();
		}
		payPwdLayout.setOrdermessage(getTotalCost()+"元","",TextUtils.isEmpty(balanceText)?"0.00元":balanceText+"元","");}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * 查询余额
	 */
	private void queryBalance(String userNo)
	{
		new BalanceQueryTask().execute(new String[]{userNo});
	}
	
	/**
	 * Raw AsyncTask: the network call runs in doInBackground and the panel is updated on the UI
	 * thread in onPostExecute.
	 */
	class BalanceQueryTask extends AsyncTask
	{ 
		@Override
		protected Object doInBackground(Object... params) {
			return requestBalance((String[])params);
		}

		@Override
		protected void onPostExecute(Object result) {
			updateBalanceText((ReturnBean)result);
		}
		
		protected ReturnBean requestBalance(String... params)
		{
			String userNo = params[0];
			return JsonUtils.parseObject(httpCommonInterfance
					.getUserBalance(userNo), ReturnBean.class);
		}
		
		protected void updateBalanceText(ReturnBean returnBean)
		{
			publicMethod.dismissDialog(progressDialog);
			progressDialog = null;
			// "0000" is treated as success; the balance field is divided by 100 for display, so
			// "12345" shows as 123.45元. Any other code shows the server message.
			if("0000".equals(returnBean.getErrorCode()))
			{
				String balanceText=JsonUtils.getValue("balance", returnBean.getResult());
				payPwdLayout.setOrdermessage(getTotalCost()+"元","",TextUtils.isEmpty(balanceText)?"0.00元":(Double.valueOf(balanceText)/100)+"元","");
			}
			else{
				ToastUtils.show(context, returnBean.getMessage());
			}
		}
		
	}
	
	/**
	 * True when the order costs less than freeLimit; checkAndPay then submits without asking for a
	 * password.
	 */
	private boolean isBalanceLow(){
		return  (getTotalCost() < freeLimit);
	 
	}

	/**
	 * Cost is bets × multiple × 2; for example, 3 bets at multiple 5 give 30. Returns 0 if the
	 * calculator throws.
	 */
	private long getTotalCost() {
		long cost = 0;
		try{
		long betCount = betCalculator.getBetCount();
		long beishu = getMultiple();
		cost=betCount*beishu*2;
		return cost;}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return cost;
	}


	/**
	 * Single-button alert; its button closes the alert and opens pay-password setup.
	 */
	private void showAlertDialog(String title, String message) {
		commonPopWindow.setCancelable(true);
		commonPopWindow.setShowCancel(false);
		commonPopWindow.setContent(title, message);
		commonPopWindow.show(mainLayout);
		commonPopWindow.setOnButtonClickListener(new OnPopButtonClick() {
			public void afterClick() {
				commonPopWindow.dismiss();
				openPayPwdSetup();
			}
		});
	}

	/**
	 * With a security question already set, opens BindPayPwdActivity flagged for betting;
	 * otherwise opens BindPayInfoActivity first.
	 */
	final void openPayPwdSetup() {
		if(!TextUtils.isEmpty(userUtils.getUserBean().getUserAccountBean().getSafeQuestion()))
		{
			Intent toBind = new Intent(this,BindPayPwdActivity.class);
			toBind.putExtra("initFlag", "betBindPayPassword");
			startActivity(toBind);
		}
		else{
			Intent toBind = new Intent(context,BindPayInfoActivity.class);
			startActivity(toBind);
			
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is RESULT_OK, and other results are ignored. Codes 1000 (recharge, from goRecharge)
		// and 1005 clear the order and close the screen; 1001 (login) reloads the user number and
		// fetches user info; any other code only reloads the user number.
		if (resultCode == -1)
		{
			if(requestCode == 1000||requestCode==1005){
				clearSelectedMatches();
				resetCalculator();
				finish();
			}
			else if (requestCode == 1001) {
			
				loadUserNo();
				requestUserInfo(userNo);
			}
			else
			{
				loadUserNo();
			}
		}
	}

	  /**清空已选比赛*/
	final void clearSelectedMatches() 
	{
		try{
		// Unflags every match bean before emptying the list, then refreshes the adapter so the
		// rows redraw empty.
		if(selectedMatches!=null)
		{
			for(EuroCupInfoBean jzBean:selectedMatches)
			{
				jzBean.setIsSelected(false);
			}
			selectedMatches.clear();
		}
		if(adapters[playIndex]!=null){
			adapters[playIndex].notifyDataSetChanged();
		}}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		userCenterService.removeListener(this); 
		qmcActivityManager.removeActivity(this);
	}

	/**
	 * Always returns 0; the real count comes from betCalculator.getBetCount.
	 */
	public int getBetCount() {
		return 0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean backFlag = false;
		// Back first closes an open site picker; otherwise it marks the selection to be kept and
		// runs handleBack. The back key is always consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backFlag = true;
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				 keepBetFlag = false;
				handleBack();
			}

		} else {
			backFlag = super.onKeyDown(keyCode, event);
		}
		return backFlag;
	}

	private void showKeepBetDialog() {
		// False makes accepting the dialog keep the current selection.
		keepBetFlag = false; 
			showConfirmDialog(getResources().getString(R.string.toast_touzhu_title),
				"是否保留当前投注?");	 
	}

	private void handleBack() {
		try{
			// With a selection: a showing popup is dismissed, otherwise the keep-bet prompt opens.
			// With no selection the order is cleared and the screen closes at once.
			if(adapters[playIndex]!=null && adapters[playIndex].getSelectedCount()>0)
			{
				if (commonPopWindow.getPopupWindow() == null) {
					showKeepBetDialog();
				} else if (commonPopWindow.getPopupWindow().isShowing()) {
					commonPopWindow.dismiss();
				} else {
					showKeepBetDialog();
				}
			}
			else
			{
				clearSelectedMatches();
				resetCalculator();
				finish();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
 
	/**更新界面数据 */
	final void refreshAdapters() 
	{
		try{
			if(adapters[playIndex]!=null){
				adapters[playIndex].notifyDataSetChanged();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	 
	private void addMultipleWatcher()
	{
		try{
			multipleEdit.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {

				}
	
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {

				}
	
				@Override
				public void afterTextChanged(Editable s) {
					// Recalculates after every edit of the multiple field.
					betCalculator.refresh();
				}
	
			});
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	private void startBetSuccess(ReturnBean returnBean) {
		Intent sintent = new Intent(context, BetSuccessActivity.class);
		sintent.putExtra("Batchcode", betAndGift.getBatchcode());
		sintent.putExtra("Lotno", currentLotNo);
		// The order id and message are read from the reply's result JSON.
		sintent.putExtra("orderId", JsonUtils.getValue("id", returnBean.getResult()));
		sintent.putExtra("orderMessage",
				JsonUtils.getValue("orderMessage", returnBean.getResult()));
		sintent.putExtra("turnDirection", "puTongBet");
		sintent.putExtra("isLotteryMoneyBuy", betAndGift.isLotteryMoneyBuy());
		sintent.setClass(context, BetSuccessActivity.class);
		startActivity(sintent);
	}
  
 
	/**
	 * For 3 bets at multiple 5, this sets lotmulti "5" and oneBeiMoney "600" (3 × 200). The amount
	 * is the calculator total × 100, taken from getTotalAmount rather than getTotalCost. The
	 * encrypted password is only set when passwordFlag is true.
	 */
	private void fillBetParams(boolean passwordFlag) {
		if (TextUtils.isEmpty(userNo)) {
			loadUserNo();
		}
		betAndGift.setUserno(userNo);
		betAndGift.setLotno(currentLotNo);
		betAndGift.setBettype("bet");		
		betAndGift.setLotmulti(getMultiple() + "");
		// 填入预计奖金
		betAndGift.setPredictMoney(betCalculator.getPredictMoney());
		betAndGift.setBet_code(betCalculator.getBetCode());
		
		betAmount = betCalculator.getTotalAmount();
		
		betAndGift.setAmount(""+betAmount*100);
		betAndGift.setIsSellWays("1");
		betAndGift.setBatchnum(1+"");
		betAndGift.setOneBeiMoney(betCalculator.getBetCount()*200L+"");
		betAndGift.setPrizeOptimizeType("0");
		 
		
		betAndGift.setBatchcode(batchCode);
		if(passwordFlag)
		{
			betAndGift.setEncPassword(encPassword);
		}
	}

	/**
	 * Non-digits are filtered before parsing; any failure, such as an empty field, falls back to
	 * 1.
	 */
	private int getMultiple() {
		int beishu = 1;
		try {
			beishu = Integer.valueOf(PublicMethod.filterNumber(multipleEdit
					.getText().toString().trim()));
		} catch (Exception e) {
			e.printStackTrace();
			beishu = 1;
		}
		return beishu;
	}

	/** 重置选择比赛 */
	protected void resetCalculator() {
		try{
		betCalculator.clear();}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_SUCCESS(BaseBean bean, String keyString) {
		publicMethod.dismissDialog(progressDialog);
		progressDialog = null;
		// A reply tagged userInfoKey only refreshes the balance. Any other ReturnBean is treated
		// as a placed bet: the order is cleared, the success screen opens, and this screen closes.
		if(userInfoKey.equals(keyString))
		{		
			 	refreshBalance((ReturnBean)bean);			 			 
		}		
		else if(bean instanceof ReturnBean)
		{
			ReturnBean returnBean = (ReturnBean)bean;
			clearSelectedMatches();
			resetCalculator();
			startBetSuccess(returnBean);
			finish();
		}		
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> dataList, String keyString) {

	}

	

	/**
	 * Colours "(必选)" red: the span runs from 5, the length of the label, to 9, the full length.
	 */
	public SpannableString buildPlayTypeHint() {
		String textHint = "过关方式:" + "(必选)";
		SpannableString span = new SpannableString(textHint);
		span.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.red)), "过关方式:".length(), textHint.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/**
	 * end is exclusive, and the text is set as an editable buffer.
	 */
	public void setColoredText(TextView textView, int start, int end,
			String string, int color) {
		SpannableStringBuilder spannable = new SpannableStringBuilder();
		spannable.append(string);
		spannable.setSpan(new ForegroundColorSpan(color), start, end,
				Spanned.SPAN_COMPOSING);
		textView.setText(spannable, TextView.BufferType.EDITABLE);
	}

	/** 显示确认对话框 带取消按钮 */
	private void showConfirmDialog(String title, String message) {
		commonPopWindow.setCancelable(true);
		commonPopWindow.setContent(title, message);
		commonPopWindow.show(mainLayout);
		commonPopWindow.setConfirmText("是");
		commonPopWindow.setCancelText("否");
		// Confirm closes the screen. After the delete prompt it first clears the selection and the
		// calculator; after the back prompt it keeps them.
		commonPopWindow.setOnButtonClickListener(new OnPopButtonClick() {
			@Override
			public void afterClick() {
				if (keepBetFlag) {
					clearSelectedMatches();
					resetCalculator();
				}
				keepBetFlag = false;
				finish();
			}
		});
	}
	 
	/**
	 * This screen does nothing with batch-code, prize-info or generic return callbacks.
	 */
	@Override
	public void onBatchCodeLoaded(CurrentBatchCodeBean batchCodeBean,
			int index, String errorCode) {
		
	}

	@Override
	public void onBetResult(String type, ReturnBean returnBean,
			String errorCode) {
		// Bet replies go to the same handler as user-info replies.
		resultHandler.handleResult(returnBean, errorCode,"single");
	}

	@Override
	public void onBatchCodeResult(CurrentBatchCodeBean batchCodeBean,
			String errorCode) {
		
	}

	@Override
	public void onPrizeInfoLoaded(List<PrizeInfoBean> prizeInfoList,
			String lotNo, String errorCode) {
		
	}

	@Override
	public void onReturnResult(ReturnBean returnBean, String errorCode) {
		
	}

	@Override
	public void onStringReturn(String lotNo, ReturnBean returnBean) {
		
	}

	@Override
	public void errorCallBack(String service, final String code,
			final String message, String tag) {

		// May be called off the UI thread, so the dialog and the toast are handled on the UI
		// thread. Code "2021" opens recharge; any other code only shows the message.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				publicMethod.dismissDialog(progressDialog);
				progressDialog = null;
				if ("2021".equals(code))// 余额不足去充值
				{
					goRecharge(message);
				} else {
					ToastUtils.show(context, message);
				}

			}
		});
	}
	
	
	/**
	 * Subtracts the coupon value from betAmount before passing it on; for example, an amount of
	 * 100 with a coupon of 10 passes "90元". Request code 1000 makes a successful recharge close
	 * this screen.
	 */
	final void goRecharge(String alertTitle)
	{
		Intent inte = new Intent(this, RechargeActivity.class);
		if(publicMethod.hasCoupon(betAndGift))
		{
			betAmount-=betAndGift.getArgument();
			inte.putExtra("couponAmount",betAndGift.getArgument() + "元"); 
		}
		inte.putExtra("orderAmount",betAmount + "元");
		inte.putExtra("isDirectionPay", true);
		startActivityForResult(inte, 1000);				
		ToastUtils.show(this, alertTitle);
	}
	
	/**
	 * On "0000", the verified flag and the current time are stored in preferences, and
	 * submitBet(true) then sends the encrypted password with the order. On any other code the
	 * server message is shown.
	 */
	class VerifyPayPwdTask extends AsyncTask
	{

		@Override
		protected Object doInBackground(Object... params) {
			return requstVerifyPwd((String[])params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleVerifyResult((String)result);
		}
		
		protected String requstVerifyPwd(String... params)
		{
			String userNo = params[0];
			String password = params[1];
			return httpCommonInterfance.verifyPayPassword(userNo,password);
		}
		
		protected void handleVerifyResult(String jsonString)
		{
			ReturnBean returnBean	= JsonUtils.parseObject(jsonString, ReturnBean.class);
			if("0000".equals(returnBean.getErrorCode()))
			{			
				shellRW.putBoolean("addInfo", "veryPayPassword", true);
				shellRW.putString("addInfo", "payPassWordTime", ""+System.currentTimeMillis());
				publicMethod.dismissDialog(progressDialog);
				progressDialog = null;	
				submitBet(true);
			}
			else
			{
				 publicMethod.dismissDialog(progressDialog);
				 progressDialog = null;
				ToastUtils.show(context, returnBean.getMessage());			
			}
			
		}
	}
  
	@Override
	protected void onPause() {
		// Detaching here and reattaching in onResume means bet replies only arrive while the
		// screen is in the foreground.
		super.onPause();
		lotteryService.detach(this);
		lotteryService.release();
		// 页面停留统计
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		lotteryService.addListener(this);
		lotteryService.attach(this);
	 
		// 页面停留统计
		MobclickAgent.onResume(this);
	}

	@Override
	public void errorCode_ERROR(String keyString) {
		 
	}

	@Override
	public void onSiteSelected(String betSites) {
		// Called by BetPickerDialog once the user picks sites.
		requestBetSites(betSites);
	}
	private void requestBetSites(String betSites)
	{
		try{
				// A showing progress dialog means a request is already running, so repeated picks
				// do nothing until it is dismissed. The order is sent without a password under
				// betSitesKey.
				if (progressDialog == null) {
					progressDialog = publicMethod.showProgressDialog(context); 
					fillBetParams(false);
					lotteryService.betWithSites(betAndGift, betSites, betSitesKey);					
				}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void initPayTypeList() {

		try {
			// The site icon needs the feature flag, a login, a purchase not paid with lottery
			// money and a non-empty cached site list. The click handler checks the login again and
			// sends logged-out users to login with request code 1001.
			if (AppConstants.betSitesEnabled) {
				if (userUtils.isLogin()) {					
					if(!betAndGift.isLotteryMoneyBuy())
					{
						String betSiteListString = shellRW.getPreferences("lotterybetsites").getString("lotterybetsiteslist", "");
						if(!TextUtils.isEmpty(betSiteListString))
						{
							final List<LotteryBetSitesBean> siteList = JsonUtils.parseArray(betSiteListString, LotteryBetSitesBean.class);
							if (userUtils.isLogin()&&siteList != null && siteList.size()>0) {
								lotteryBetSitesImage.setVisibility(View.VISIBLE);
							} 
							lotteryBetSitesImage.setOnClickListener(new OnClickListener() {			
								@Override
								public void onClick(View v) {
									if (userUtils.isLogin()) {
										if(siteList != null && siteList.size()>0)
										{
											popupWindow = new BetPickerDialog();
											popupWindow.attach(EuroCupOrdersActivity.this);
											popupWindow.show(EuroCupOrdersActivity.this, mainLayout, siteList);
										}
									}else{
										Intent toLogin = new Intent(EuroCupOrdersActivity.this,UserLoginActivity.class);
										startActivityForResult(toLogin,1001);
									}
								}
							});							
						}			
				    }
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
