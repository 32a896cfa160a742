/*
 * Queries bet-and-gift data on the executor's thread. Four strings go to queryBetGift and the JSON
 * reply becomes a ReturnBean. If hasError returns false, BetGiftService.notifyGift passes the bean
 * to onBetGiftQueried together with tag.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class BetGiftQueryTask implements Runnable {
    private final BetGiftService service;
    private final String param1;
    private final String param2;
    private final String param3;
    private final String param4;
    /**
     * Taken from the fifth argument of BetGiftService.queryBetGift.
     */
    private final String tag;

    BetGiftQueryTask(BetGiftService service, String param1, String param2, String param3, String param4, String tag) {
        this.service = service;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.tag = tag;
    }

    /**
     * The four arguments are sent in constructor order and tag is only echoed. An exception is
     * reported as a failure.
     */
    public void run() {
        try {
            String json = service.httpCommonInterfance.queryBetGift(param1, param2, param3, param4);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.hasError(news)) {
                service.notifyGift(news, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The failure carries an empty first value, code "-1" and a fixed network-error
            // message, together with the same tag a success would carry.
            service.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
