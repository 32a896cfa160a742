/*
 * Runs the owning Ssc activity's countdown updates on this handler's thread, choosing the work by
 * message.what. Each of the three codes formats the lottery time with its own code. Code 2 also
 * resets the batch, requests miss values and shows a reminder dialog. The countdown view is
 * refreshed after any code, and exceptions are printed instead of being thrown.
 */
package com.lannonia.activity.lottery.ssc;

import android.os.Handler;
import android.os.Message;

class SscHandler extends Handler {
    final Ssc owner;

    SscHandler(Ssc owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case 1:
                    owner.commonTopLayout.setLotteryTime(owner.publicMethod.formatLotteryTime(1, owner.batchCode, owner.remainingSeconds, owner.lotNo));
                    break;
                case 2:
                    owner.commonTopLayout.setLotteryTime(owner.publicMethod.formatLotteryTime(2, owner.batchCode, owner.remainingSeconds, owner.lotNo));
                    owner.resetForNewBatch();
                    owner.requestMissValues(owner.ballAreas, owner.missKey);
                    owner.showReminderDialog("温馨提示", "继续选号");
                    break;
                case 3:
                    owner.commonTopLayout.setLotteryTime(owner.publicMethod.formatLotteryTime(3, owner.batchCode, owner.remainingSeconds, owner.lotNo));
                    break;
            }
            owner.publicMethod.refreshView(owner.countdownView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
