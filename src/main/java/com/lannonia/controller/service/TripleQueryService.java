/*
 * Starts three kinds of query and sends each reply to its own TripleQueryCallback method.
 * queryFirst reaches onTripleQueryResult through notifyPlain, querySecond reaches onKeyQueryResult
 * through notifyResult, and queryThird reaches onPlainQueryResult through notifyError. Each query
 * runs as a task in a new Thread handed to the inherited executor.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import db.TripleQueryCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class TripleQueryService extends BaseService<TripleQueryCallback> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    /**
     * All three arguments are sent, and no tag comes back because notifyPlain passes only the
     * bean.
     */
    public void queryFirst(String param1, String param2, String tag) {
        Thread t = new Thread(new TripleQueryTask(this, param1, param2, tag));
        executor.execute(t);
    }

    public void querySecond(String param1, String param2, String tag) {
        Thread t = new Thread(new TripleQueryByKeyTask(this, param1, param2, tag));
        executor.execute(t);
    }

    /**
     * Only param1 is sent; tag comes back to listeners.
     */
    public void queryThird(String param1, String tag) {
        Thread t = new Thread(new TripleQueryPlainTask(this, param1, tag));
        executor.execute(t);
    }

    void notifyError(ReturnBean news, String param1) {
        for (TripleQueryCallback listener : listeners) {
            listener.onPlainQueryResult(news, param1);
        }
    }

    final void notifyResult(ReturnBean news, String param1) {
        for (TripleQueryCallback listener : listeners) {
            listener.onKeyQueryResult(news, param1);
        }
    }

    void notifyPlain(ReturnBean news) {
        for (TripleQueryCallback listener : listeners) {
            listener.onTripleQueryResult(news);
        }
    }
}
