/*
 * Starts bet-and-gift placement and query requests and passes each successful reply, with the
 * caller's tag, to every GoldRechargeCallback. Both start methods wrap a task in a new Thread
 * handed to the inherited executor. The tasks call back into notifyPlace or notifyGift, or into
 * notifyFailure on an exception.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.ReturnBean;

import listener.GoldRechargeCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class BetGiftService extends BaseService<GoldRechargeCallback> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    /**
     * Arguments are reordered for the task: pojo, param4, param1 and param5 are sent in that
     * order, and param6 becomes the tag. For example, queryBetGiftPlace("a", p, 2, "b", "t") sends
     * (p, 2, "a", "b") and reports with "t".
     */
    public void queryBetGiftPlace(String param1, BetAndGiftPojo pojo, int param4, String param5, String param6) {
        Thread t = new Thread(new BetGiftPlaceTask(this, pojo, param4, param1, param5, param6));
        executor.execute(t);
    }

    public void queryBetGift(String param1, String param2, String param3, String param4, String param5) {
        Thread t = new Thread(new BetGiftQueryTask(this, param1, param2, param3, param4, param5));
        executor.execute(t);
    }

    public void notifyPlace(ReturnBean news, String param1) {
        for (GoldRechargeCallback listener : listeners) {
            listener.onBetGiftPlaced(news, param1);
        }
    }

    public void notifyGift(ReturnBean news, String param1) {
        for (GoldRechargeCallback listener : listeners) {
            listener.onBetGiftQueried(news, param1);
        }
    }
}
