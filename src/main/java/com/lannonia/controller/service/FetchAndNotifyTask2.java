package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Runnable that queries lottery data with the stored parameter and hands the parsed result to the
 * service's recharge listeners, tagged with tag.
 */
class FetchAndNotifyTask2 implements Runnable {
  final LotteryDataService service;
  final String requestParam;
  final String tag;

    FetchAndNotifyTask2(LotteryDataService service, String requestParam, String tag) {
        this.service = service;
        this.requestParam = requestParam;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String resp = this.service.httpCommonInterface.queryLotteryData(this.requestParam);
            ReturnBean ret = JsonUtils.parseObject(resp, ReturnBean.class);
            // Listeners hear of the result only when handleErrorResponse returns false. Any
            // exception, including a parse failure, is reported as a failure.
            if (!service.handleErrorResponse(ret)) {
                this.service.notifyRechargeListeners(ret, this.tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.service.notifyFailure("", "-1", "网络异常", this.tag);
        }
    }
}
