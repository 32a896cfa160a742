/*
 * Fetches one skill detail by param1 on the executor's thread. A reply that hasError accepts has
 * its result parsed into a SkillQueryBean, which goes with the envelope to
 * SkillService.notifySkillDetail. Any exception goes to an argument-less notifyFailure.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.model.SkillQueryBean;
import com.lannonia.util.JsonUtils;

class SkillDetailTask implements Runnable {
    private final SkillService service;
    private final String param1;

    SkillDetailTask(SkillService service, String param1) {
        this.service = service;
        this.param1 = param1;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.querySkillDetail(param1);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.hasError(news)) {
                SkillQueryBean detail = JsonUtils.parseObject(news.getResult(), SkillQueryBean.class);
                service.notifySkillDetail(detail, news);
            }
        } catch (Exception e) {
            e.printStackTrace();
            service.notifyFailure();
        }
    }
}
