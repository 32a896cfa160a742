/*
 * Starts a simple query and passes each reply that hasError accepts to every SimpleQueryCallback,
 * together with the caller's tag.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import db.SimpleQueryCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class SimpleQueryService extends BaseService<SimpleQueryCallback> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void queryAsync(String param1, String param2) {
        // The task takes the arguments swapped: param2 is sent and param1 comes back to listeners.
        // For example, queryAsync("t", "k") sends "k" and reports with "t".
        Thread t = new Thread(new SimpleQueryTask(this, param2, param1));
        executor.execute(t);
    }

    public void notifyListeners(ReturnBean news, String param1) {
        for (SimpleQueryCallback listener : listeners) {
            listener.onSimpleQueryResult(news, param1);
        }
    }
}
