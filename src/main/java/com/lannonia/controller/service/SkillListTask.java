/*
 * Requests a skill list with three strings. For a reply that hasError accepts, the result is
 * parsed as a JSON array of SkillQueryBean and handed to SkillService.notifySkillList.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.model.SkillQueryBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

class SkillListTask implements Runnable {
    private final SkillService service;
    private final String param1;
    private final String param2;
    private final String param3;
    /**
     * Not sent with the request; it is only passed through to onSkillList.
     */
    private final String param4;

    SkillListTask(SkillService service, String param1, String param2, String param3, String param4) {
        this.service = service;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.querySkillList(param1, param2, param3);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.hasError(news)) {
                // Parsing waits until hasError passes, so an error reply never reaches parseArray.
                List<SkillQueryBean> skillList = JsonUtils.parseArray(news.getResult(), SkillQueryBean.class);
                service.notifySkillList(skillList, news, param4);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This failure does not carry param4, unlike a successful result.
            service.notifyFailure();
        }
    }
}
