/*
 * Queues bet submissions for background execution and relays outcomes to BetListener instances.
 * placeBet and placeBetWithGift each wrap a task in a Thread and pass it to the inherited
 * executor. The tasks read httpCommonInterfance through this service and call back notifyBetResult
 * or notifyBetError, which loop over the inherited listeners on the executor's thread.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.contansts.RechargeTypeConfig;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.recharge.RechargeDataBean;

import com.lannonia.data.net.interfaces.HttpCommonInterface;
import listener.BetListener;

public class BetService extends BaseService<BetListener> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void placeBet(BetAndGiftPojo betAndGiftPojo,
                         RechargeTypeConfig rechargeTypeConfig,
                         RechargeDataBean rechargeDataBean,String requestId) {
        // The Thread is never started here; execute receives it as a Runnable, and Thread.run
        // simply delegates to the BetTask.
        Thread thread = new Thread(new BetTask(this, betAndGiftPojo,
                rechargeTypeConfig, rechargeDataBean,requestId));
        executor.execute(thread);
    }

    public void placeBetWithGift(String requestId,BetAndGiftPojo betAndGiftPojo,int betType,
                                 String userNo,
                                 String userName,
                                 String grossMoney,
                                 String parentPlan,
                                 String projectInfo,
                                 String canyingfei,
                                 String expectNo,
                                 String deviceInfo,
                                 String couponDetail,
                                 String posType,
                                 String isVipBet) {
        // Every caller argument is forwarded unchanged in the order shown, with betType and
        // requestId placed right after the pojo, unlike the method signature where requestId comes
        // first.
        Thread thread = new Thread(new BetAndGiftTask(this, betAndGiftPojo,betType,requestId,
                userNo,userName,grossMoney, parentPlan,projectInfo,canyingfei,expectNo,deviceInfo,couponDetail,posType,isVipBet));
        executor.execute(thread);
    }


    public void notifyBetResult(ReturnBean returnBean, String requestId) {
        for (BetListener listener : listeners) {
            listener.onBetResult(returnBean, requestId);
        }
    }

    public void notifyBetError(ReturnBean returnBean, String requestId) {
        for (BetListener listener : listeners) {
            listener.onBetError(returnBean, requestId);
        }
    }
}
