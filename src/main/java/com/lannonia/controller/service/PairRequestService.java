/*
 * Issues primary and secondary two-parameter queries on the inherited executor and delivers the
 * results to PairDataListener callbacks. PrimaryQueryTask and SecondaryQueryTask call back
 * notifyPrimaryListeners or notifySecondaryListeners, so each kind of result reaches its own
 * listener method with the caller's tag.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import db.PairDataListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class PairRequestService extends BaseService<PairDataListener> {
    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void requestPrimaryData(final String data, final String tag, final String secondParam) {
        // The task constructor takes secondParam before tag, the reverse of this method's
        // parameter order. The same holds for requestSecondaryData.
        final Thread thread = new Thread(new PrimaryQueryTask(this, data, secondParam, tag));

        executor.execute(thread);
    }

    public void requestSecondaryData(final String data, final String tag, final String secondParam) {
        final Thread thread = new Thread(new SecondaryQueryTask(this, data, secondParam, tag));

        executor.execute(thread);
    }

    public void notifyPrimaryListeners(ReturnBean ret, String tag) {
        for (PairDataListener dataListener : listeners) {
            dataListener.onPrimaryResult(ret, tag);
        }
    }

    public void notifySecondaryListeners(ReturnBean ret, String tag) {
        for (PairDataListener dataListener : listeners) {
            dataListener.onSecondaryResult(ret, tag);
        }
    }
}
