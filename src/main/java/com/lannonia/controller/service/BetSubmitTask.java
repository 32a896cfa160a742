/*
 * Background job for BatchCodeService that sends a bet built from a BetAndGiftPojo and runs the
 * reply through handleFailure with the caller's tag. If that returns false, it reports the result
 * to listeners along with the pojo's lottery number.
 */
package com.lannonia.controller.service;

import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class BetSubmitTask implements Runnable {
    final BatchCodeService owner;
    final BetAndGiftPojo betAndGiftPojo;
    final boolean betFlag;
    final String callbackTag;

    BetSubmitTask(BatchCodeService service, BetAndGiftPojo betAndGiftPojo,
                  boolean betFlag, String callbackTag) {
        this.owner = service;
        this.betAndGiftPojo = betAndGiftPojo;
        this.betFlag = betFlag;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.requestBet(betAndGiftPojo, betFlag);
            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            if (!owner.handleFailure(bean, callbackTag)) {
                // lotno is taken from the submitted pojo rather than from the reply.
                owner.onBetResult(betAndGiftPojo.getLotno(), bean, callbackTag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // On any exception, including one thrown while parsing, listeners get a failure with
            // code "-1" under the same tag.
            owner.notifyFailure("", "-1", "网络异常", callbackTag);
        }
    }
}
