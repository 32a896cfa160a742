/*
 * Service for current batch codes and bet submission. loadBatchCodes and submitBet each queue a
 * task on the inherited executor, and the task calls back onBatchCodesLoaded or onBetResult, which
 * forward the result to every registered TrackNumberCallback. Batch-code results arrive as a
 * parsed list with lotno and type, while bet results keep the ReturnBean and the caller's tag.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.ReturnBean;

import java.util.Iterator;
import java.util.List;

import callback.TrackNumberCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class BatchCodeService extends BaseService<TrackNumberCallback> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void loadBatchCodes(String lotno, String batch, String argument, String type) {
        executor.execute(new Thread(new BatchCodeTask(this, lotno, batch, argument, type)));
    }

    /**
     * flag is passed through unchanged to requestBet.
     */
    public void submitBet(BetAndGiftPojo param, boolean flag, String tag) {
        executor.execute(new Thread(new BetSubmitTask(this, param, flag, tag)));
    }

    public void onBetResult(String lotno, ReturnBean bean, String tag) {
        Iterator<TrackNumberCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onBetResult(lotno, bean, tag);
        }
    }

    /**
     * Called by BatchCodeTask after the reply's result has been parsed into a list. Listeners get
     * no tag, only the lotno and type given to loadBatchCodes.
     */
    public void onBatchCodesLoaded(List<CurrentBatchCodeBean> codes, String lotno, String type) {
        Iterator<TrackNumberCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onBatchCodesReceived(codes, lotno, type);
        }
    }

}
