/*
 * Queues an OddsTask on the inherited executor for each loadOdds call. When the task reports back,
 * the odds reply and tag go to each non-null registered OddsCallback.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import callback.OddsCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class OddsService extends BaseService<OddsCallback> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void loadOdds(String tag) {
        executor.execute(new Thread(new OddsTask(this, tag)));
    }

    final void notifyOdds(ReturnBean bean, String tag) {
        for (OddsCallback listener : listeners) {
            // Null entries in the listener collection are skipped here, unlike the iterator loops
            // in the other services.
            if (listener != null) {
                listener.onOdds(bean, tag);
            }
        }
    }
}
