/*
 * Background job for OddsService that fetches odds with no parameters, parses the reply and
 * forwards it to listeners with the caller's tag.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class OddsTask implements Runnable {
    final OddsService owner;
    final String tag;

    OddsTask(OddsService service, String tag) {
        this.owner = service;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // requestOdds takes no arguments, so every call fetches the same odds; only the tag
            // differs between requests.
            String response = owner.httpCommonInterfance.requestOdds();
            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            // Only replies that pass isFailure reach listeners; an exception is reported as a failure.
            if (!owner.isFailure(bean)) {
                owner.notifyOdds(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // The tag given to loadOdds is reused so the failure can be matched to its request.
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
