/*
 * Sends one bet request built from a BetAndGiftPojo plus recharge configuration and data, then
 * decides on the executor thread which BetService callback, if any, to fire.
 */
package com.lannonia.controller.service;

import com.lannonia.contansts.RechargeTypeConfig;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.recharge.RechargeDataBean;
import com.lannonia.util.JsonUtils;

class BetTask implements Runnable {
    final BetService owner;
    final BetAndGiftPojo betAndGiftPojo;
    final RechargeTypeConfig rechargeTypeConfig;
    final RechargeDataBean rechargeDataBean;
    final String requestId;

    BetTask(BetService self, BetAndGiftPojo betAndGiftPojo,
            RechargeTypeConfig rechargeTypeConfig,
            RechargeDataBean rechargeDataBean,String requestId) {
        this.owner = self;
        this.betAndGiftPojo = betAndGiftPojo;
        this.rechargeTypeConfig = rechargeTypeConfig;
        this.rechargeDataBean = rechargeDataBean;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestBet(betAndGiftPojo,rechargeTypeConfig,rechargeDataBean);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // When isErrorHandled accepts the bean, nothing more is sent from here; only an
            // unhandled result reaches listeners, through notifyBetError.
            if (!owner.isErrorHandled(returnBean)) {
                owner.notifyBetError(returnBean, requestId);
            }
        } catch (Exception e) {
            // A failed request, a parse error or a null bean all end here and are reported with
            // code "-1" and the network-error text.
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
