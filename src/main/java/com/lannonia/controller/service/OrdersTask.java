/*
 * Background job for AccountService2 that fetches orders for one order key. Unless handleFailure
 * returns true for the parsed reply and tag, it passes the reply to listeners' onOrders;
 * exceptions become a tagged failure with code "-1".
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class OrdersTask implements Runnable {
    final AccountService2 owner;
    final String orderKey;
    final String tag;

    OrdersTask(AccountService2 service, String orderKey, String tag) {
        this.owner = service;
        this.orderKey = orderKey;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String json = owner.mHttpCommonInterface.requestOrders(orderKey);
            ReturnBean bean = JsonUtils.parseObject(json, ReturnBean.class);
            if (!owner.handleFailure(bean, tag)) {
                owner.notifyOrders(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
