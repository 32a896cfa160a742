/*
 * Starts two paired requests and routes each reply to its own GoldConfigCallback method.
 * fetchAsync reaches onFetchResult through notifySecondListeners, and queryPairAsync reaches
 * onLookupResult through notifyFirstListeners. Each request runs as a task in a new Thread handed
 * to the inherited executor.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import listener.GoldConfigCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class PairedQueryService extends BaseService<GoldConfigCallback> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void fetchAsync(String tag) {
        Thread t = new Thread(new PairedFetchTask(this, tag));
        executor.execute(t);
    }

    /**
     * Only param1 is sent; tag comes back to the listeners.
     */
    public void queryPairAsync(String param1, String tag) {
        Thread t = new Thread(new PairedLookupTask(this, param1, tag));
        executor.execute(t);
    }

    public void notifyFirstListeners(ReturnBean news, String param1) {
        for (GoldConfigCallback listener : listeners) {
            listener.onLookupResult(news, param1);
        }
    }

    public void notifySecondListeners(ReturnBean news, String param1) {
        for (GoldConfigCallback listener : listeners) {
            listener.onFetchResult(news, param1);
        }
    }
}
