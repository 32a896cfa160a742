/*
 * Background job for AccountService2 that requests an exchange rate for the pair "USD" and the
 * given currency, then checks the reply with handleFailure. If that returns false, it passes the
 * reply to listeners' onRate with the caller's tag.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class RateTask implements Runnable {
    final AccountService2 owner;
    final String currency;
    final String tag;

    RateTask(AccountService2 service, String currency, String tag) {
        this.owner = service;
        this.currency = currency;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // The first currency is fixed and only the second comes from the caller. For example,
            // queryRate("EUR", t) requests ("USD", "EUR").
            String json = owner.mHttpCommonInterface.requestExchangeRate("USD", currency);
            ReturnBean bean = JsonUtils.parseObject(json, ReturnBean.class);
            if (!owner.handleFailure(bean, tag)) {
                owner.notifyRate(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
