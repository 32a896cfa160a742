/*
 * Shows the amount, payment time and order id that it receives as intent extras after a successful
 * quick payment, reformatting the compact time for display. Confirm, the close button and the back
 * key all finish with RESULT_OK, so the caller treats every exit as success.
 */
package com.lannonia.activity.usercenter.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.prize.R;

import roboguice.inject.InjectView;

/**
 * 易联快捷支付的支付成功页面
 */
public class EcoQuickPayResultActivity extends QmcBaseActivity implements View.OnClickListener {
    
    @InjectView(R.id.backFinishBtn) private Button backFinishButton ;
    @InjectView(R.id.amountTv) private TextView amountText ;//充值金额TextView
    @InjectView(R.id.payTimeTv) private TextView payTimeText ;//充值时间
    @InjectView(R.id.orderIdTv) private TextView orderIdText ;//充值订单号
    @InjectView(R.id.confirmBtn) private Button confirmButton ;//确定
    
    private String payTime = "" ;//充值时间  yyyyMMddHHmmss
    private String amount = "" ;//充值金额
    private String orderId = "" ;//充值订单号
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.ecoquickpay_result_layout) ;
        
        loadIntentExtras();
        showResultFields() ;
    }

    /**
     * 加载传递进来的数据
     */
    private void loadIntentExtras() {
        // An absent extra yields null; amountText then shows "null元", while a null time is skipped
        // by formatPayTime.
        payTime = getIntent().getStringExtra("payTime") ;
        amount = getIntent().getStringExtra("amount") ;
        orderId = getIntent().getStringExtra("orderId") ;
    }

    /**
     * 显示获取的结果
     */
    private void showResultFields() {
        //绑定事件
        backFinishButton.setOnClickListener(this);//关闭
        confirmButton.setOnClickListener(this);//确定
        
        //充值金额
        amountText.setText(amount+"元");
        //充值订单号
        orderIdText.setText(orderId);
        
        formatPayTime();
    }

    /**
     * 格式化充值支付的时间
     * 传入的参数payTime是yyyyMMddHHmmss格式，这里变成yyyy-MM-dd HH:mm:ss的格式 
     */
    private void formatPayTime() {
        
        // Each insert offset counts the characters added earlier: "yyyyMMddHHmmss" becomes
        // "yyyy-MM-dd HH:mm:ss". An input shorter than 12 characters makes an insert throw, which
        // is printed, and the time text is left unset.
        if(!TextUtils.isEmpty(payTime)){
            try {
                StringBuilder timeBuffer = new StringBuilder(payTime) ;
                timeBuffer.insert(4, "-") ;
                timeBuffer.insert(7, "-") ;
                timeBuffer.insert(10, " ") ;
                timeBuffer.insert(13, ":") ;
                timeBuffer.insert(16, ":") ;
                
                String timeStr = timeBuffer.toString() ;
                
                payTimeText.setText(timeStr);
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.backFinishBtn:
        case R.id.confirmBtn:
            setResult(RESULT_OK);
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets RESULT_OK like the buttons; returning false for every key still leaves
        // the event to the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            setResult(RESULT_OK) ;
            finish();
        }
		return false;
    }
    
   

}
