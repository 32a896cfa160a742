/*
 * Starts skill list and detail requests and passes parsed results to every SkillCallback. Each
 * query wraps its task in a new Thread handed to the inherited executor. The tasks then call the
 * final notify methods, which subclasses cannot override.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.SkillQueryBean;

import java.util.List;

import db.SkillCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class SkillService extends BaseService<SkillCallback> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    /**
     * param1 to param3 are sent; param4 only comes back in onSkillList.
     */
    public void querySkillList(String param1, String param2, String param3, String param4) {
        Thread t = new Thread(new SkillListTask(this, param1, param2, param3, param4));
        executor.execute(t);
    }

    public void querySkillDetail(String param1) {
        Thread t = new Thread(new SkillDetailTask(this, param1));
        executor.execute(t);
    }

    final void notifySkillDetail(SkillQueryBean detail, ReturnBean news) {
        for (SkillCallback listener : listeners) {
            listener.onSkillDetail(detail, news);
        }
    }

    /**
     * param1 here is the task's param4.
     */
    final void notifySkillList(List<SkillQueryBean> skillList, ReturnBean news, String param1) {
        for (SkillCallback listener : listeners) {
            listener.onSkillList(skillList, news, param1);
        }
    }
}
