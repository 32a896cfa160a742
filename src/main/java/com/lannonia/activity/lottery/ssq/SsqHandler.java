package com.lannonia.activity.lottery.ssq;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the batch state that Ssq.onBatchCodeLoaded posts: what 1 on sale, 2 closed (the balls
 * close and the batch is asked for again in 3 s), 3 counting down.
 */
class SsqHandler extends Handler {
    final Ssq owner;

    SsqHandler(Ssq owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            owner.commonTopLayout.setLotteryTime(owner.publicMethod.formatLotteryTime(msg.what, owner.batchCode, owner.remainingSeconds, owner.lotNo));
            if (msg.what == 2) {
                owner.onBetClosed();
                owner.scheduleHistoryRefresh(3000);
                owner.applyClosedState(owner.ballAreas, owner.closeState);
            }
            owner.publicMethod.refreshView(owner.countdownView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
