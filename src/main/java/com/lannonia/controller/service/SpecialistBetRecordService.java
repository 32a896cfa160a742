/*
 * loadBetRecords queues a SpecialistBetRecordTask for one lottery number on the inherited
 * executor. The task parses the reply's result into a list and calls notifyBetRecords, which hands
 * that list, with no tag, to every registered SpecialistBetRecordCallback.
 */
package com.lannonia.controller.service;

import android.content.Context;

import com.google.inject.Inject;
import com.lannonia.model.SpecialistBetRecordBean;

import java.util.Iterator;
import java.util.List;

import callback.SpecialistBetRecordCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class SpecialistBetRecordService extends BaseService<SpecialistBetRecordCallback> {

    public final String failureCode = "-2";
    private final String defaultCode = "-1";
    private final String errorMessage = "网络异常";

    @Inject
    protected HttpCommonInterface mHttpCommonInterface;

    @Inject
    Context context;

    /**
     * The Thread is passed as a Runnable to the executor, not started here.
     */
    public void loadBetRecords(String lotno){
        executor.execute(new Thread(new SpecialistBetRecordTask(this, lotno)));
    }

    /**
     * Listeners receive only the list, with no lotno or tag attached.
     */
    void notifyBetRecords(List<SpecialistBetRecordBean> list) {
        Iterator<SpecialistBetRecordCallback> it = listeners.iterator();
        while (it.hasNext()) {
            (it.next()).onBetRecords(list);
        }
    }

}
