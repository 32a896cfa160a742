/*
 * Runnable for OrderService that sends the order fields through requestSubmitOrder and parses the
 * reply into a ReturnBean. It passes the bean with the tag to notifyDetail unless isFailure
 * rejects it. An exception becomes notifyFailure with code "-1" and the network-error message.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Submits an order; isHemai and betNums are passed through as strings.
 */
class OrderSubmitTask implements Runnable {
    /**
     * The service supplies the HTTP interface and notifications; the task holds no other state.
     */
    final OrderService owner;
    final String userId;
    final String betType;
    final String betItem;
    final String isHemai;
    final String betNums;
    final String tag;

    /**
     * All six values are strings, so their order must match requestSubmitOrder's parameters; a
     * swap still compiles.
     */
    OrderSubmitTask(OrderService service, String userId, String betType, String betItem,
                    String isHemai, String betNums, String tag) {
        this.owner = service;
        this.userId = userId;
        this.betType = betType;
        this.betItem = betItem;
        this.isHemai = isHemai;
        this.betNums = betNums;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.requestSubmitOrder(userId, betType, betItem, isHemai, betNums);
            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            // Uses isFailure, which receives no tag; only a reply that passes it reaches
            // listeners.
            if (!owner.isFailure(bean)) {
                owner.notifyDetail(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
