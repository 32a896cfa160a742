/*
 * Runs one account-data query for ImageCacheService and routes the parsed ReturnBean. If
 * handleErrorResponse does not flag the reply, listeners receive it with the tag. If it does flag
 * it and the event is HOST_CHECK_EVENT, two host checks start instead. Any exception goes to
 * notifyFailure with code -1.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class AccountFetchTask implements Runnable {
    final ImageCacheService owner;
    final String event;
    final String tag;

    AccountFetchTask(ImageCacheService owner, String event, String tag) {
        this.owner = owner;
        this.event = event;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String resp = this.owner.httpCommonInterface.queryAccountData(event);
            ReturnBean ret = JsonUtils.parseObject(resp, ReturnBean.class);
            if (!owner.handleErrorResponse(ret)) {
                owner.notifyDataLoaded(ret, this.tag);
            } else if (constants.AnalysisConstants.HOST_CHECK_EVENT.equals(this.event)) {
                if (ret != null) {
                    // The stored host defaults to an empty string when no entry exists. It is
                    // checked with an empty type, which HostValidationTask handles as the non-h5
                    // case.
                    String url = owner.shellRW.getString("addInfo", "s.qmcai.com", "");
                    owner.validateHosts(owner.context, url, "");
                    owner.validateHosts(owner.context, "m.app-host.example", "h5");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
