/*
 * Front end for user-config requests. Each public query method (account info, default data, orders
 * or exchange rate) wraps a task in a Thread and hands it to the inherited executor, so the call
 * returns at once. The task does the network call and parsing, then calls the matching
 * package-private notify method, which passes the ReturnBean and tag to every registered
 * UserConfigCallback. The tag is carried unchanged from query to callback so listeners can tell
 * replies apart.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import java.util.Iterator;

import callback.UserConfigCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class AccountService2 extends BaseService<UserConfigCallback> {

    /**
     * Read directly by the tasks of this service. If it is still null when a task runs, the call
     * throws inside the task's try block and is reported as a failure with code "-1".
     */
    @Inject
    protected HttpCommonInterface mHttpCommonInterface;

    /**
     * The Thread is not started here; it is passed as a Runnable to executor.execute.
     */
    public void queryAccount(String userId, String tag) {
        Thread thread = new Thread(new AccountInfoTask2(this, userId, tag));
        executor.execute(thread);
    }

    public void loadDefaultData(String tag) {
        Thread thread = new Thread(new DefaultDataTask(this, tag));
        executor.execute(thread);
    }

    public void queryOrders(String orderKey, String tag) {
        Thread thread = new Thread(new OrdersTask(this, orderKey, tag));
        executor.execute(thread);
    }

    public void queryRate(String currency, String tag) {
        Thread thread = new Thread(new RateTask(this, currency, tag));
        executor.execute(thread);
    }

    /**
     * Called by AccountInfoTask2 on whatever thread the executor runs it. The other notify methods
     * below use the same loop for their own callback.
     */
    void notifyAccount(ReturnBean bean, String tag) {
        Iterator<UserConfigCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onAccountInfo(bean, tag);
        }
    }

    void notifyOrders(ReturnBean bean, String tag) {
        Iterator<UserConfigCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onOrders(bean, tag);
        }
    }

    final void notifyRate(ReturnBean bean, String tag) {
        Iterator<UserConfigCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onRate(bean, tag);
        }
    }

    final void notifyDefault(ReturnBean bean, String tag) {
        Iterator<UserConfigCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDefaultData(bean, tag);
        }
    }
}
