/*
 * Runs one bet-and-gift placement request for BetGiftService on the executor's thread, using the
 * service's httpCommonInterfance as the transport.
 */
package com.lannonia.controller.service;

import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Sends the bet-and-gift request once and forwards the response with tag to onBetGiftPlaced. A
 * thrown exception is reported as a failure.
 */
class BetGiftPlaceTask implements Runnable {
    private final BetGiftService service;
    private final BetAndGiftPojo pojo;
    /**
     * Sent as the second request argument, between the pojo and param1.
     */
    private final int param4;
    private final String param1;
    private final String param5;
    /**
     * Not sent. It comes back to listeners on success and is the last argument of the
     * network-error failure.
     */
    private final String tag;

    BetGiftPlaceTask(BetGiftService service, BetAndGiftPojo pojo, int param4, String param1, String param5, String tag) {
        this.service = service;
        this.pojo = pojo;
        this.param4 = param4;
        this.param1 = param1;
        this.param5 = param5;
        this.tag = tag;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.placeBetGift(pojo, param4, param1, param5);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            // If hasError returns true, onBetGiftPlaced is not called from here and no failure is
            // raised by this task.
            if (!service.hasError(news)) {
                service.notifyPlace(news, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
