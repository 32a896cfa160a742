/*
 * Background job for OrderService that requests payment for a lottery number and runs the reply
 * through handleFailure with the caller's tag. If that returns false, it delivers the reply to
 * listeners in onPayment.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class PaymentTask2 implements Runnable {
    final OrderService controller;
    final String lotteryNo;
    final String tag;

    PaymentTask2(OrderService controller, String lotteryNo, String tag) {
        this.controller = controller;
        this.lotteryNo = lotteryNo;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // The pay mode is fixed to "nowPay"; callers choose only the lottery number.
            String payResult = controller.httpCommonInterfance.requestPayment(lotteryNo, "nowPay");
            ReturnBean bean = JsonUtils.parseObject(payResult, ReturnBean.class);
            if (!controller.handleFailure(bean, tag)) {
                controller.notifyPayment(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            controller.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
