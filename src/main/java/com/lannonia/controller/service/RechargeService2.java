/*
 * Singleton entry point for recharge and payment requests. Each public method wraps its arguments
 * in a task and hands it to the inherited executor. Results come back through RechargeCallback
 * listeners: onRechargeResult with a tag via notifyRechargeListeners, or onRechargeSuccess via
 * notifyRechargeSuccess.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.contansts.RechargeTypeConfig;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.recharge.RechargeDataBean;

import listener.RechargeCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

@Singleton
public class RechargeService2 extends BaseService<RechargeCallback> {
    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void requestRecharge(final RechargeTypeConfig requestType, final RechargeDataBean rechargeData, String callbackTag) {
        final Thread thread = new Thread(new RechargeRequestTask(this, requestType, rechargeData, callbackTag));

        executor.execute(thread);
    }

    public void submitPayment(final String lotNo, final String username, final String onlinePayType, final String channelNo) {
        final Thread thread = new Thread(new AccountRequestTask(this, lotNo, username, onlinePayType, channelNo));

        executor.execute(thread);
    }

    public void submitRechargeOrder(String lotNo, String username, String playTypeId, String issue,
                                    String lotMulti, String totalPrice, String moneyList,
                                    String onlinePayType) {
        Thread thread = new Thread(new FormRequestTask(this,
                lotNo, username, playTypeId, issue, lotMulti, totalPrice, moneyList,
                onlinePayType));
        executor.execute(thread);
    }

    /**
     * Each listener is called in iteration order with no null check, unlike the notifiers in
     * ImageCacheService.
     */
    final void notifyRechargeListeners(ReturnBean ret, String tag) {
        for (RechargeCallback rechargeListener : listeners) {
            rechargeListener.onRechargeResult(ret, tag);
        }
    }

    /**
     * Carries no tag, so every listener receives each success whichever request produced it.
     */
    void notifyRechargeSuccess(final ReturnBean ret) {
        for (RechargeCallback rechargeListener : listeners) {
            rechargeListener.onRechargeSuccess(ret);
        }
    }
}
