/*
 * Starts recharge query and submit tasks on the inherited executor and relays their results to
 * EcoQuickPayCallback listeners. Both tasks read httpCommonInterfance from this instance and end
 * in notifyRechargeResult, unless an error was reported first.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import com.lannonia.data.net.interfaces.HttpCommonInterface;
import listener.EcoQuickPayCallback;

public class RechargeService extends BaseService<EcoQuickPayCallback> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void queryRecharge(String requestId,String userNo, String paymentNo) {
        Thread thread = new Thread(new RechargeQueryTask(this,userNo, paymentNo,requestId));
        executor.execute(thread);
    }

    public void submitRecharge(String requestId,String userNo, String money, String type, String paymentNo) {
        Thread thread = new Thread(new RechargeSubmitTask(this,userNo,money,type,paymentNo,requestId));
        executor.execute(thread);
    }

    /**
     * final keeps subclasses from changing how results reach listeners.
     */
    final void notifyRechargeResult(ReturnBean returnBean,String requestId) {
        for (EcoQuickPayCallback listener : listeners) {
            listener.onRechargeResult(returnBean, requestId);
        }
    }

}
