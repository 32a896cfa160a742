/*
 * Sends a generic data query on the inherited executor and passes the result to each registered
 * DataListener. DataRequestTask performs the request and calls notifyDataListeners, so callers
 * receive results only through onDataResult with the tag they supplied.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import db.DataListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class DataRequestService extends BaseService<DataListener> {
    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void requestData(final String data, final String tag) {
        final Thread thread = new Thread(new DataRequestTask(this, data, tag));

        executor.execute(thread);
    }

    public void notifyDataListeners(ReturnBean ret, String tag) {
        for (DataListener dataListener : listeners) {
            dataListener.onDataResult(ret, tag);
        }
    }
}
