/*
 * loadPersonalInfo queues a PersonalInfoTask for one user on the inherited executor. The task
 * fetches and checks the reply, then calls notifyPersonalInfo, which gives the ReturnBean and tag
 * to every registered UserCenterCallback through updatePersonalInfo.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import java.util.Iterator;

import callback.UserCenterCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class PersonalInfoService extends BaseService<UserCenterCallback> {


    @Inject
    protected HttpCommonInterface mHttpCommonInterface;

    public void loadPersonalInfo(String userId, String tag) {
        Thread thread = new Thread(new PersonalInfoTask(this, userId, tag));
        executor.execute(thread);
    }

    /**
     * Package-private so only tasks in this package, such as PersonalInfoTask, can trigger the
     * callback.
     */
    void notifyPersonalInfo(ReturnBean bean, String tag) {
        Iterator<UserCenterCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().updatePersonalInfo(bean, tag);
        }
    }
}
