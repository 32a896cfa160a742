package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Fetches personal info for userId.
 */
class PersonalInfoTask implements Runnable {
    final PersonalInfoService owner;
    final String userId;
    final String tag;

    PersonalInfoTask(PersonalInfoService service, String userId, String tag) {
        this.owner = service;
        this.userId = userId;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String json = owner.mHttpCommonInterface.requestPersonalInfo(userId);
            ReturnBean bean = JsonUtils.parseObject(json, ReturnBean.class);
            // handleFailure gets the tag; listeners are notified only when it returns false.
            // An exception is reported as a failure.
            if (!owner.handleFailure(bean, tag)) {
                owner.notifyPersonalInfo(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
