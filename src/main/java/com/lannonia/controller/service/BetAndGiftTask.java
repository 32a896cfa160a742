/*
 * Sends one bet-and-gift request and routes its outcome by requestId. The reply string is parsed
 * into a ReturnBean and checked with owner.isErrorNotified, and only an accepted reply reaches
 * notifyBetResult. Any exception, whether from transport, parsing or a listener, becomes a "-1"
 * failure report. All request values are fixed at construction, so the task can be built on one
 * thread and run later on another.
 */
package com.lannonia.controller.service;

import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Places a bet together with its gift and plan details; the reply goes to onBetResult under the
 * request id.
 */
class BetAndGiftTask implements Runnable {
    final BetService owner;
    final BetAndGiftPojo betAndGiftPojo;
    final int betType;
    /**
     * Used only as the tag of the result or failure report; it is not sent to requestBetAndGift.
     */
    final String requestId;
    final String userNo;
    final String userName;
    final String grossMoney;
    final String parentPlan;
    final String projectInfo;
    final String canyingfei;
    final String expectNo;
    final String deviceInfo;
    final String couponDetail;
    final String posType;
    final String isVipBet;

    BetAndGiftTask(BetService self, BetAndGiftPojo betAndGiftPojo, int betType, String requestId,
                   String userNo, String userName, String grossMoney, String parentPlan, String projectInfo,
                   String canyingfei, String expectNo, String deviceInfo, String couponDetail, String posType,
                   String isVipBet) {
        this.owner = self;
        this.betAndGiftPojo = betAndGiftPojo;
        this.betType = betType;
        this.requestId = requestId;
        this.userNo = userNo;
        this.userName = userName;
        this.grossMoney = grossMoney;
        this.parentPlan = parentPlan;
        this.projectInfo = projectInfo;
        this.canyingfei = canyingfei;
        this.expectNo = expectNo;
        this.deviceInfo = deviceInfo;
        this.couponDetail = couponDetail;
        this.posType = posType;
        this.isVipBet = isVipBet;
    }

    @Override
    public void run() {
        try {
            String s = owner.httpCommonInterfance.requestBetAndGift(betAndGiftPojo, betType, userNo, userName,
                    grossMoney, parentPlan, projectInfo, canyingfei, expectNo, deviceInfo, couponDetail, posType,
                    isVipBet);
            ReturnBean returnBean = JsonUtils.parseObject(s, ReturnBean.class);
            // The result is delivered only when isErrorNotified returns false; when it returns
            // true the task ends with no further call.
            if (!owner.isErrorNotified(returnBean, requestId)) {
                owner.notifyBetResult(returnBean, requestId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure carries requestId and an empty service name, so a screen can match it to
            // the bet it placed.
            owner.notifyFailure("", "-1", "网络异常", requestId);
        }
    }
}
