/*
 * Background job for OrderService that asks for the status of one order under a given status type
 * and checks the reply with handleFailure. If that returns false, it delivers the reply to
 * listeners in onStatusResult with the caller's tag; exceptions become a tagged failure with code
 * "-1".
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class OrderStatusTask implements Runnable {
    final OrderService owner;
    final String orderId;
    final String tag;
    final String statusType;

    /**
     * The constructor takes statusType before tag, while queryStatus takes the tag first.
     */
    OrderStatusTask(OrderService service, String orderId, String statusType, String tag) {
        this.owner = service;
        this.orderId = orderId;
        this.statusType = statusType;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.requestOrderStatus(orderId, statusType);
            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            if (!owner.handleFailure(bean, tag)) {
                owner.notifyStatusResult(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
