/*
 * Collects the identity, bank card and phone details needed to bind a card and charge it, then
 * sends one request through either the plain recharge service or the directed-pay service. The
 * button handler checks the form, shows a progress dialog and submits. Service results come back
 * through the listener callbacks, and a success reply starts the payment plugin with parameters
 * taken from the reply. When the plugin reports success, the result screen opens. Its RESULT_OK
 * closes this activity and returns the transaction id and order id to the caller. The progress
 * dialog field doubles as an in-flight marker shared by the submit, success and error paths.
 */
package com.lannonia.activity.usercenter.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import listener.AnalysisContextCallback;
import listener.BatchCodeListener;
import listener.BetListener;
import listener.RechargeCallback;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.activity.handler.QmcErrorHandler;
import toast.ToastUtils;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.application.NumberBasket;
import com.lannonia.component.BindBankPopWindow;
import com.lannonia.component.SelectCardDateWindow;
import com.lannonia.contansts.RechargeTypeConfig;
import com.lannonia.controller.service.BetService;
import com.lannonia.controller.service.RechargeService2;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.BaseBean;
import com.lannonia.model.EcoQuickPayResultBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserBean;
import com.lannonia.model.recharge.RechargeDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.NumberUtil;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

/**
 * 绑定银行卡并使用易联快捷支付充值
 * */
public class CommonBindBankCardAndPayActivity extends QmcBaseActivity implements View.OnClickListener,ErrorCallback,RechargeCallback,BatchCodeListener,BetListener,AnalysisContextCallback {
  
     
    @InjectView(R.id.backFinishBtn)private Button backFinishButton;//返回按钮
    @InjectView(R.id.topTitleText)private TextView topTitleText;//标题
    @InjectView(R.id.topSelectBtn)private TextView topSelectText;//顶部选择按钮
    @InjectView(R.id.topImageViewUp)private ImageView topArrowImage;//下拉图标
    @InjectView(R.id.cardTypeList)private RelativeLayout cardTypeListLayout;//选择储蓄卡还是信用卡布局
    @InjectView(R.id.line_two)private ImageView lineTwo;//用户手机布局的线
    @InjectView(R.id.chuXuCard)private TextView chuXuCardText;
    @InjectView(R.id.creditCard)private TextView creditCardText;
    @InjectView(R.id.realNameText)private TextView realNameText;//用户
    @InjectView(R.id.personIdCardEdit)private EditText personIdCardEdit;//身份证
    @InjectView(R.id.bankCardIdEdit)EditText bankCardIdEdit;//银行卡号
    @InjectView(R.id.imgClearBankNo)ImageView clearBankNoImage;//清空银行卡号
    @InjectView(R.id.bankNameText)private TextView bankNameText;//银行卡名称
    @InjectView(R.id.bankName)private RelativeLayout bankNameLayout;//银行卡布局
    @InjectView(R.id.userMobileId)EditText userMobileEdit;//手机
    @InjectView(R.id.imgClearPhoneNo)ImageView clearPhoneNoImage;//清空手机号
    @InjectView(R.id.verificationCodeLayout)private RelativeLayout verificationCodeLayout;//验证码布局
    @InjectView(R.id.verificationCodeLine)private ImageView verificationCodeLine;//验证码布局的线
    @InjectView(R.id.verificationCode)private EditText verificationCodeEdit;//手机动态码
    @InjectView(R.id.identifyingCode)TextView identifyingCodeText;//获取验证码
    @InjectView(R.id.container)private LinearLayout container;//容器
    @InjectView(R.id.selectMonth)private LinearLayout monthSelectLayout;//信用卡选择月
    @InjectView(R.id.monthText)private TextView monthText;//选择月的TextView
    @InjectView(R.id.selectYear)private LinearLayout yearSelectLayout;//信用卡选择年
    @InjectView(R.id.yearText)private TextView yearText;//选择年的TextView
    @InjectView(R.id.cardValidityLine)private ImageView cardValidityLine;//信用卡有效期下线
    @InjectView(R.id.cardValidityLayout)private LinearLayout cardValidityLayout;//选择信用卡有效期布局
    @InjectView(R.id.safetyCodeLine)private ImageView safetyCodeLine;//信用卡安全码下线
    @InjectView(R.id.safetyCodeLayout)private RelativeLayout safetyCodeLayout;//信用卡安全码布局
    @InjectView(R.id.safetyCodeText)private EditText safetyCodeEdit;//信用卡安全码输入框
    @InjectView(R.id.completeBinding)private Button completeBindingButton;//完成绑定
    
    private boolean isNameCheck = false ;//是否通过身份证认证
    
    /**
     * Read from the intent with a default of 0 and sent as a string, so 100 becomes "100".
     */
    private int chargeAmount ;//充值的金额
  
    /**
     * Filled only by a successful "bindEcoQuickPay" reply and handed back by finishWithResult; it
     * stays "" if no reply arrives.
     */
    private String transactionId = "" ;
    private String orderId = "" ;
    
    /**倒计时的标记字符 */
    private String countDownTag = "countDowm" ;
    
    /**
     * Tag that errorCode_ERROR compares against to re-enable the code button after a failed code
     * request.
     */
    private String codeRequestNoKey = "codeRequestNo" ;
    private String bindAndPayNoKey = "bindAndPayNo" ;
    
    /**
     * Non-null while a bind request is outstanding, so a second tap on the bind button is ignored;
     * both success and error handling set it back to null.
     */
    private ProgressDialog progressDialog = null ;
    
    @Inject private Context mContext = this ;
    /**
     * Every service result, whether recharge, bet or bet error, is passed to this handler with the
     * mode "single".
     */
    protected PersonalInfoHandler callbackHandler = new PersonalInfoHandler(this) ;
    
    private String rechargeType = "01" ;//充值类型：默认是储蓄卡 01：借记卡，02：信用卡。
    boolean isSelectingMonth = false ;//是否选择月份
    boolean isSelectingYear = false;//是否选择年份
    
    /**
     * Built in a field initializer, so it belongs to the thread that creates the activity, and
     * countdown updates posted here run on that thread.
     */
    private Handler messageHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            // what 1 restores the clickable "get code" button; what 2 shows the remaining seconds
            // carried in obj and blocks clicks.
            switch (msg.what) {
            case 1://重新获取验证码
                identifyingCodeText.setText("获取验证码");
                identifyingCodeText.setEnabled(true);
                identifyingCodeText.setTextColor(getResources().getColor(R.color.text_default));
                identifyingCodeText.setClickable(true);
                break;

            case 2:
                Long time = (Long) msg.obj ;
                // For example, an obj of 45 displays "45重新获取".
                identifyingCodeText.setText(time+"重新获取");
                identifyingCodeText.setTextColor(getResources().getColor(R.color.text_gray_shallow));
                identifyingCodeText.setClickable(false);
                break;
            }
        }
    };
	private boolean isGoldLottery =false;
	private String goldExchangeAmount ="";
	private String couponId="";
	private String rechargeChannel="";
	private boolean isRevise = true ;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Any exception during setup is printed and not rethrown, so the screen can open with only
        // part of the setup done.
        try {
            setContentView(R.layout.bind_bank_card_and_pay_layout);
            
            //普通充值服务调用
            rechargeService.addListener(this);
            // Both services are registered before any request can be sent; onDestroy removes the
            // same registrations.
            rechargeService.attach(this) ;
            
            //定向充值服务调用
            directionPayService.addListener(this) ;
            directionPayService.attach(this) ;
            
            // Must run before fillUserInfoFromCacheData and buildRechargeData, which both
            // dereference userBean and its account bean.
            userBean = userUtils.getUserBean();//读取到本地缓存的用户信息
            
            getIntentData();//读取传入的参数
            bindListener() ;
            fillUserInfoFromCacheData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 从缓存中获取用户的基本信息，并填充到界面上的基本信息中
     * */
    private void fillUserInfoFromCacheData(){
        realNameText.setText(userBean.getUserAccountBean().getName());//显示真实姓名
        personIdCardEdit.setText(userBean.getUserAccountBean().getCertId());//显示身份证
        personIdCardEdit.setEnabled(false);//不允许随意编辑
        // An IsNameCheck of "1" leaves the card fields blank for the user to fill in; any other
        // value pre-fills the cached bank name and card number.
        if("1".equals(userBean.getUserAccountBean().getIsNameCheck())){//不显示银行名称和卡号，让用户自己输入
        	bankCardIdEdit.setText("");//清空银行卡号
            bankNameText.setText("");//清空银行名称
		}else{
			bankNameText.setText(userBean.getUserAccountBean().getBankName());//显示银行名称
	        bankCardIdEdit.setText(userBean.getUserAccountBean().getBankNo());//显示银行卡号
		}
        
    }
    private void getIntentData(){
        try {
        	// getStringExtra returns null for an absent extra, so goldExchangeAmount, couponId and
        	// rechargeChannel can become null despite their "" initial values and are sent as
        	// such.
        	chargeAmount = getIntent().getIntExtra("chargeAmount", 0);
        	isDirectionPay = getIntent().getBooleanExtra("isDirectionPay",false);//是否是定向充值
        	isGoldLottery=getIntent().getBooleanExtra("goldLottery", false);//是否是彩金。
        	goldExchangeAmount=getIntent().getStringExtra("goldExchangeAmount");//获取彩金兑换金额，当需要显示兑换的人民币时。
        	isNameCheck = getIntent().getBooleanExtra("isNameCheck",false);//是否是通过身份证认证
        	isRevise = getIntent().getBooleanExtra("isRevise", true);
        	couponId=getIntent().getStringExtra("couponId");//优惠券Id
        	rechargeChannel=getIntent().getStringExtra("rechargeChannel");
        	// The basket contents are needed only when the request goes through the directed-pay
        	// service.
        	if(isDirectionPay){
        		betAndGiftPojo=numberBasket.getBetAndGift();
        	}
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    private void bindListener(){
    	
    	
    	completeBindingButton.setOnClickListener(this);//完成绑定
        
        bankNameLayout.setOnClickListener(this);//显示银行名称布局约束点击
        identifyingCodeText.setOnClickListener(this);//获取验证码
        yearSelectLayout.setOnClickListener(this);//选择年
        monthSelectLayout.setOnClickListener(this);//选择月
        backFinishButton.setOnClickListener(this);//返回按钮
        clearBankNoImage.setOnClickListener(this);//清空银行卡
        clearPhoneNoImage.setOnClickListener(this);//清空用户手机号
        
        // Debit card is the default tab, which matches rechargeType's initial "01".
        chuXuCardText.setBackgroundResource(R.drawable.change_type_left) ;//储蓄卡
        chuXuCardText.setOnClickListener(this);//储蓄卡监听
        creditCardText.setOnClickListener(this);//信用卡监听
        topTitleText.setText("添加银行卡");//标题文字
        //隐藏顶部选择按钮和下拉图标
        topSelectText.setVisibility(View.GONE);
        topArrowImage.setVisibility(View.GONE);
        //隐藏验证码布局
        verificationCodeLayout.setVisibility(View.GONE);
        verificationCodeLine.setVisibility(View.GONE);
        
        cardTypeListLayout.setVisibility(View.GONE);
        lineTwo.setVisibility(View.GONE);
        //银行卡号输入监听
        bankCardIdEdit.addTextChangedListener(new TextWatcher(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows whenever the field still contains text.
                if(s.length()>0){
            		clearBankNoImage.setVisibility(View.VISIBLE);
            	}else{
            		clearBankNoImage.setVisibility(View.GONE);
            	}
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                
            }

            @Override
            public void afterTextChanged(Editable s) {
                
            }
            
        });
        
        // The clear icon appears on focus only if text is present and is always hidden on focus
        // loss.
        bankCardIdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                	if(bankCardIdEdit.getText().toString().length()>0){
                		clearBankNoImage.setVisibility(View.VISIBLE);
                	}
                }else{
                	clearBankNoImage.setVisibility(View.GONE);
                }
                
            }
            
        });

        //手机号输入监听
        userMobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	if(s.length()>0){
            		clearPhoneNoImage.setVisibility(View.VISIBLE);
            	}else{
            		clearPhoneNoImage.setVisibility(View.GONE);
            	}
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            	
            }
            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
        // Same show and hide rules as the card number field, applied to the phone number.
        userMobileEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            	if(hasFocus){
            		if(userMobileEdit.getText().toString().length()>0){
                		clearPhoneNoImage.setVisibility(View.VISIBLE);
                	}
            	}else{
            		clearPhoneNoImage.setVisibility(View.GONE);
            	}
               
            }
        });
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.backFinishBtn://关闭按钮
        	finish(); 
            break;
        case R.id.bankName://选择银行
            showBankPopWindow(bankNameText,container);
            break;
        case R.id.chuXuCard://储蓄卡
            // Switching card type first wipes the card, bank, phone and code fields so details
            // typed for one type don't carry over.
            clearBankInputs();
            rechargeType = "01" ;
            //信用卡有效期布局隐藏
            cardValidityLine.setVisibility(View.GONE);
            cardValidityLayout.setVisibility(View.GONE);
            //信用卡安全码布局隐藏
            safetyCodeLine.setVisibility(View.GONE);
            safetyCodeLayout.setVisibility(View.GONE);
            
            chuXuCardText.setBackgroundResource(R.drawable.change_type_left);
            chuXuCardText.setTextColor(getResources().getColor(R.color.white));
            creditCardText.setTextColor(getResources().getColor(R.color.text_gray));
            creditCardText.setBackgroundResource(0);
            break;
        case R.id.creditCard://信用卡按钮
            clearBankInputs();
            rechargeType = "02" ;//充值类型
            //信用卡有效期布局
            cardValidityLine.setVisibility(View.VISIBLE);
            cardValidityLayout.setVisibility(View.VISIBLE);
            //信用卡安全码布局
            safetyCodeLine.setVisibility(View.VISIBLE);
            safetyCodeLayout.setVisibility(View.VISIBLE);

            chuXuCardText.setBackgroundResource(0);
            creditCardText.setBackgroundResource(R.drawable.change_type_right);
            chuXuCardText.setTextColor(getResources().getColor(R.color.text_gray));
            creditCardText.setTextColor(getResources().getColor(R.color.white));
            break;
        case R.id.imgClearBankNo://清空银行卡
        	bankCardIdEdit.setText(""); 
            break;
        case R.id.selectMonth://月
        	showDatePicker("月") ;
            break;
        case R.id.selectYear://年
        	showDatePicker("年") ;
            break;
        case R.id.imgClearPhoneNo://清空手机号
        	userMobileEdit.setText("");
            break;
        case R.id.completeBinding://完成绑定
        	String perCardId = personIdCardEdit.getText().toString().trim();//身份证号
            String bCardNo = bankCardIdEdit.getText().toString().trim();//银行卡号
            String bankName = bankNameText.getText().toString().trim();//银行名称
            String mobileId = userMobileEdit.getText().toString().trim();//手机号
            String bankAssociateBankCardNo = verificationCodeEdit.getText().toString().trim();//手机验证码
            String monthDate=monthText.getText().toString().trim();//月份
            String yearDaet=yearText.getText().toString().trim();//年
            
            String bankCardVerifiCode=safetyCodeEdit.getText().toString().trim();//安全码
            
            //身份证末位的X统一转为小写
            if(perCardId.contains("X")){
            	perCardId=perCardId.replace("X", "x");
            }
            
            // Checks run in order: all fields filled, then ID, card and phone formats; the first
            // failure shows its own toast and stops.
            if(checkFieldsFilled(perCardId,bCardNo,bankName,mobileId,monthDate,yearDaet,bankCardVerifiCode)){
            	if(validateInputs(perCardId,bCardNo,mobileId)){
                	// The dialog acts as a lock: the request is sent only when none is
                	// outstanding.
                	if(progressDialog==null){
                        progressDialog = publicMethod.showProgressDialog(mContext) ;
                        submitBindRequest(bCardNo, bankName, mobileId);
                    }
                }
            }
            break;
        default:
            break;
        }
        
    }
    
    /**
     * 清除银行卡，银行名称，手机号和验证码
     */
    private void clearBankInputs() {
		bankCardIdEdit.setText("");
		bankNameText.setText("");
		userMobileEdit.setText("");
		verificationCodeEdit.setText("");
	}
    
    /**
     * 提交绑定请求
     */
    private void submitBindRequest(String bCardNo, String bankName, String mobileId) {
    	// Both paths use the tag "bindEcoQuickPay", which errorCode_SUCCESS matches to start the
    	// plugin.
    	if (isDirectionPay) {//是否是定向充值
    		directionPayService.placeBet(betAndGiftPojo,rechargeTypeManger,buildRechargeData(chargeAmount,mobileId,bCardNo,bankName),"bindEcoQuickPay");
		} else {
			rechargeService.requestRecharge(rechargeTypeManger, buildRechargeData(chargeAmount,mobileId,bCardNo,bankName), "bindEcoQuickPay");
        }
	}
    
    /**
     * 构造充值请求数据
     */
    private RechargeDataBean buildRechargeData(int chargeAmount, String mobileId,String bCardNo, String bankName){
    	// Name and certId come from the cached account, not from the form; only phone, card number
    	// and bank name are taken from the inputs.
    	RechargeDataBean rechargeDataBean = new RechargeDataBean();
        rechargeDataBean.setRechargeType("ecoQuickPay");
        rechargeDataBean.setUserNo(userBean.getUserno());
        rechargeDataBean.setAmount(chargeAmount+"");
        rechargeDataBean.setIsGoldLottery(isGoldLottery);
        // The same goldExchangeAmount fills both the gold charge amount and the directed charge
        // amount.
        rechargeDataBean.setGoldChargeAmt(goldExchangeAmount);
        rechargeDataBean.setName(userBean.getUserAccountBean().getName());
        rechargeDataBean.setCertId(userBean.getUserAccountBean().getCertId());
        rechargeDataBean.setMobileId(mobileId);
        rechargeDataBean.setCardNo(bCardNo);
        rechargeDataBean.setBankName(bankName);
        rechargeDataBean.setDirectionChargeAmount(goldExchangeAmount);
		rechargeDataBean.setCouponId(couponId);
		rechargeDataBean.setRechargeChannel(rechargeChannel);
		return rechargeDataBean ;
    }

	/**
	 * 月-年日历
	 * @param monthOrYear 月或年
	 */
	private void showDatePicker(String monthOrYear) {
		// Skipped while the picker is already open, so repeated taps don't stack windows.
		if(!selectCardDateWiindow.isShowing()){
			selectCardDateWiindow.show(container, mContext,monthOrYear);
		}
	}
	//检查是否填满
	private boolean checkFieldsFilled(String perCardId, String bCardNo,
			String bankName, String mobileId, String monthDate, String yearDaet,
			String bankCardVerifiCode) {
		// The debit form needs four fields; once the validity row is shown, the credit form also
		// needs month, year and security code.
		if (cardValidityLayout.getVisibility() == View.GONE) {
			if (TextUtils.isEmpty(perCardId) || TextUtils.isEmpty(bCardNo)
					|| TextUtils.isEmpty(bankName)
					|| TextUtils.isEmpty(mobileId)) {
				ToastUtils.show(this,
						"请完善您的所有信息");
				return false;
			}
		} else {
			if (TextUtils.isEmpty(perCardId) || TextUtils.isEmpty(bCardNo)
					|| TextUtils.isEmpty(bankName)
					|| TextUtils.isEmpty(mobileId)
					|| TextUtils.isEmpty(monthDate)
					|| TextUtils.isEmpty(yearDaet)
					|| TextUtils.isEmpty(bankCardVerifiCode)){
				ToastUtils.show(this,
						"请完善您的所有信息");
				return false;
			}
		}
		return true;
	}
    
  //校验身份证，卡号，手机号码
	private boolean validateInputs(String perCardId, String bCardNo,
			String mobileId) {
		if (TextUtils.isEmpty(perCardId)) {
			ToastUtils.show(mContext, R.string.person_idcard_isempty_warning);
			return false;
		} else if (perCardId.length() != 18) {
			ToastUtils.show(mContext, R.string.person_idcard_illegal_length);
			return false;
		} else if (!"YES".equals(NumberUtil.validateIdCard(perCardId))) {
			ToastUtils.show(mContext, NumberUtil.validateIdCard(perCardId));
			return false;
		}
		// Lengths 14 through 20 are accepted, so a 16-digit card passes and a 13-digit one is
		// rejected.
		if (bCardNo.length() < 14 || bCardNo.length() > 20) {
			ToastUtils.show(mContext, "卡号有误");
			return false;
		}
		if (!NumberUtil.isMobileNumber(mobileId)) {
			ToastUtils.show(mContext, "手机号码不合法");
			return false;
		}
		return true;

	}
    
    /**
     * 显示银行选择弹窗
     * @param bankNameText 显示银行名称的控件
     * @param anchorView 锚点
     */
    private void showBankPopWindow(final TextView bankNameText, View anchorView) {
        try {
            // The popup is opened only if it isn't already visible, with the current bank name
            // passed in.
            if(!bindBankPopWindow.isShowing()){
                String bankName = bankNameText.getText().toString();
                bindBankPopWindow.show(anchorView,bankName);
                // The callback is attached after show, and a chosen bank simply overwrites the
                // bank name text.
                bindBankPopWindow.setCallback(new BindBankPopWindow.BankSelectedCallback() {
                    @Override
                    public void selectOne(String bankId, String bankName) {
                        bankNameText.setText(bankName);
                    }
                }) ;
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
	/**
	 * Set from the intent; it decides whether submitBindRequest uses the directed-pay service or
	 * the plain recharge service.
	 */
	private boolean isDirectionPay = false ;
	private UserBean userBean ;
	private BetAndGiftPojo betAndGiftPojo ;

    @Inject protected QmcErrorHandler qmcErrorHandler;
   
    @Inject private RechargeService2 rechargeService ;//普通充值服务类
    @Inject private RechargeTypeConfig rechargeTypeManger ;
	@Inject private BetService directionPayService;//定向充值服务
    @Inject private BindBankPopWindow bindBankPopWindow;//银行选择弹窗
    @Inject private SelectCardDateWindow selectCardDateWiindow;//日期选择弹窗
    @Inject private NumberBasket numberBasket;
    @Inject private PublicMethod publicMethod;
    @Inject private UserUtils userUtils;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by openResultPage, and the result screen always answers
        // RESULT_OK.
        if(resultCode==RESULT_OK && requestCode==1001){//支付结果页面返回
            finishWithResult();//把交易信息返回给调用页面
        }
    }
    /**
     * Returns the ids captured from the bind reply, or "" if none arrived, and closes this screen.
     */
    private void finishWithResult() {
    	Intent data = new Intent();
        data.putExtra("transactionId", transactionId);
        data.putExtra("orderId", orderId);
        setResult(RESULT_OK, data);
        finish();
    }

	@Override
	public void onUpdateDownCountTime(long finishedSecond,String tag) {
	    // Only the countdown with this tag updates the button; ticks for other tags are ignored.
	    if(countDownTag.equals(tag)){
	        Message msg = messageHandler.obtainMessage() ;
	        msg.obj = finishedSecond ;
	        // -1 marks the end of the countdown; any other value is the number of seconds left to
	        // display.
	        if(finishedSecond == -1L){//倒计时结束
	            msg.what = 1 ;
	        }else{
	            msg.what = 2 ;
	        }
	        msg.sendToTarget();
	    }
	}

    @Override
    public void errorCallBack(String service,String code,String message,String tag){
        // The error handler receives the current dialog, and the field is cleared afterwards so a
        // new submit is allowed.
        qmcErrorHandler.setProgressDialog(progressDialog) ;
        qmcErrorHandler.setErrorCallback(this) ;
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.handleError(service, code, message, tag);
        progressDialog = null ;
    }

	@Override
	public Context getContext() {
		return mContext;
	}

    /**
	 * 请求成功的回调。
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String requestName) {
	    // Clearing the dialog first re-enables submitting, whatever kind of reply this is.
	    publicMethod.dismissDialog(progressDialog);
		progressDialog = null ;
		if ("bindEcoQuickPay".equals(requestName)) {//绑定银行卡
            if(baseBean instanceof ReturnBean){
                String result = ((ReturnBean)baseBean).getResult();
                // The result string is JSON: "resJson" holds the plugin request parameter and
                // "transactionId" is kept for returning to the caller.
                String payecoPluginParam = JsonUtils.getValue("resJson", result);//支付插件参数
                transactionId = JsonUtils.getValue("transactionId", result);
                orderId = ((ReturnBean)baseBean).getOrderId();
                
                PublicMethod.log("TGA", "transactionId:"+transactionId+"; orderId:"+orderId) ;
                startPayecoPlugin(payecoPluginParam);//绑定卡成功，弹出新的页面确认支付
            }
        }else if("bindAndNowPay".equals(requestName)){
        	ToastUtils.show(this, ((ReturnBean)baseBean).getMessage());
			finishWithResult();
        }
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> listBaseBean, String requestName) {
		
	}

	@Override
	public void errorCode_ERROR(String requestTag) {
		// Only a failed code request resets the button; errors for other tags change nothing here.
		if(codeRequestNoKey.equals(requestTag)){
			identifyingCodeText.setText("获取验证码");
            identifyingCodeText.setClickable(true);
		}
	}

	@Override
	protected void onDestroy() {
    	super.onDestroy();
    	// Reverses the registrations made in onCreate so the services stop calling this finished
    	// activity.
    	rechargeService.removeListener(this);
    	rechargeService.detach(this);
    	
    	directionPayService.removeListener(this) ;
    	directionPayService.detach(this) ;
	}

	@Override
	public void onRechargeResult(ReturnBean rechargeBean, String tag) {
		// Recharge results are handed to callbackHandler and don't touch the UI here.
		callbackHandler.handleResult(rechargeBean, tag,"single");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPause so the analytics agent records this screen's session.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onBetResult(ReturnBean rechargeBean, String tag) {
	    callbackHandler.handleResult(rechargeBean, tag,"single");
	}

    @Override
    public void onBetError(ReturnBean reBean, String tag) {
        // Bet errors go through the same handler call as bet results.
        callbackHandler.handleResult(reBean, tag,"single"); 
    }
	@Override
	public void onRechargeSuccess(ReturnBean reBean) {
	}		
	private static final int MODE_BIND = 1;
	private static final int MODE_PAY = 2;

	/** 启动易联支付插件 */
	public void startPayecoPlugin(String payInfo) {
		// The map carries three entries: a fixed environment code, the parameter taken from the
		// bind reply, and this app's package name.
		Map<String, String> requestParams = new HashMap<String, String>();
		String thePackageName = getPackageName();
		
		//设置服务环境
		requestParams.put("Environment", "01");
		
		//将upPay.Req字段的内容传给该字段
		requestParams.put("upPay.Req", payInfo);
		
		//该字段设置为包名
		requestParams.put("thePackageName", thePackageName);
		com.payeco.android.plugin.b_2.a(CommonBindBankCardAndPayActivity.this, requestParams, new com.payeco.android.plugin.b_2.a() {
			
			@Override
			public void onTraded(Map<String, String> returnMap) {
				String resultCode = returnMap.get("result_code");
				// A result_code other than "0000", including a missing one, does nothing, so the
				// user stays on this screen.
				if (resultCode != null && resultCode.equals("0000")) {//支付成功
					openResultPage(new EcoQuickPayResultBean(returnMap));
				}
			}
		});
	}
	
	/**
	 * 打开一键快捷的推荐银行支付，结果页面
	 */
	private void openResultPage(EcoQuickPayResultBean resultBean) {
		Intent intent = new Intent(this, EcoQuickPayResultActivity.class);
		intent.putExtra("amount", resultBean.getAmount());
		intent.putExtra("payTime", resultBean.getPayTime());
		intent.putExtra("orderId", resultBean.getMerchOrderId());
		// The result screen always finishes with RESULT_OK, which onActivityResult matches on
		// request code 1001 to close this screen too.
		startActivityForResult(intent, 1001);
	}
}
