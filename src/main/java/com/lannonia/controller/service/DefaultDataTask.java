/*
 * Background job for AccountService2 that fetches default data with no parameters and checks the
 * parsed ReturnBean with handleFailure and the tag. If the check returns false, it delivers the
 * bean through notifyDefault; exceptions become a tagged failure with code "-1".
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class DefaultDataTask implements Runnable {
    final AccountService2 owner;
    final String tag;

    DefaultDataTask(AccountService2 service, String tag) {
        this.owner = service;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String json = owner.mHttpCommonInterface.requestDefaultData();
            ReturnBean bean = JsonUtils.parseObject(json, ReturnBean.class);
            if (!owner.handleFailure(bean, tag)) {
                owner.notifyDefault(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
