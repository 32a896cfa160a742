/*
 * Background job for OrderService that fetches one order's detail by id and parses the reply. When
 * handleFailure returns false, it forwards the reply through notifyQueryResult, so listeners
 * receive it in onQueryResult with the caller's tag.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class OrderDetailTask implements Runnable {
    final OrderService owner;
    final String orderId;
    final String tag;

    OrderDetailTask(OrderService service, String orderId, String tag) {
        this.owner = service;
        this.orderId = orderId;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.requestOrderDetail(orderId);
            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            // Listeners hear only about replies that pass handleFailure; an exception below is
            // reported as a failure.
            if (!owner.handleFailure(bean, tag)) {
                // Listeners get this reply in onQueryResult; notifyDetail is not called by this
                // task.
                owner.notifyQueryResult(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
