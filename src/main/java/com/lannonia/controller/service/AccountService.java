/*
 * Account queries run off the caller's thread. Each public query wraps a task in a Thread and
 * hands it to the inherited executor, and the results come back through notifyResult or
 * notifyError to every registered AccountListener. The requestId travels with the task so
 * listeners can match replies to calls.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import com.lannonia.data.net.interfaces.HttpCommonInterface;
import listener.AccountListener;

public class AccountService extends BaseService<AccountListener> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void queryAccount(String requestId, String userNo) {
        // Argument order changes here: the public method takes requestId first, but the task
        // constructor takes it last.
        Thread thread = new Thread(new PairedQueryTask(this, userNo,
                requestId));
        executor.execute(thread);
    }

    public void queryDetail(String requestId, String userNo) {
        Thread thread = new Thread(new UserInfoTask(this, userNo,
                requestId));
        executor.execute(thread);
    }

    public void queryRecord(String requestId, String userNo) {
        Thread thread = new Thread(new RecordTask(this, userNo,
                requestId));
        executor.execute(thread);
    }


    //通知结果
    public void notifyResult(ReturnBean returnBean, String requestId) {
        for (AccountListener listener : listeners) {
            listener.onAccountResult(returnBean, requestId);
        }
    }

    public void notifyError(ReturnBean returnBean, String requestId) {
        for (AccountListener listener : listeners) {
            listener.onAccountError(returnBean, requestId);
        }
    }
}
