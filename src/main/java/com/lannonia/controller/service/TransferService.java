/*
 * Queues transfer balance, single-entry and list requests on the inherited executor and relays the
 * replies to FormatSettingCallback listeners. Each query wraps its task in a Thread. The tasks
 * read httpCommonInterfance from this instance and call one of the three notify methods, which run
 * on the executor's thread.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import com.lannonia.data.net.interfaces.HttpCommonInterface;
import listener.FormatSettingCallback;

public class TransferService extends BaseService<FormatSettingCallback> {

    @Inject
    //用于依赖注入
            HttpCommonInterface httpCommonInterfance;

    public void queryBalance(String requestId) {
        Thread thread = new Thread(new TransferBalanceTask(this,requestId));
//Thread用于创建多线程
        executor.execute(thread);
    }

    public void queryTransfer(String requestId,String index) {
        // requestId comes first here but last in the task constructor, after index.
        Thread thread = new Thread(new TransferQueryTask(this, index, requestId));
        executor.execute(thread);
    }

    public void queryTransferList(String requestId) {
        Thread thread = new Thread(new TransferListTask(this, requestId));
        executor.execute(thread);
    }



    /**
     * Each notify method calls every listener in the inherited listeners collection with the same
     * bean and requestId.
     */
    public void notifyTransferResult(ReturnBean returnBean,String requestId) {
        for (FormatSettingCallback listener : listeners) {
            listener.onTransferResult(returnBean,requestId);
        }
    }

    public void notifyTransferError(ReturnBean returnBean,String requestId) {
        for (FormatSettingCallback listener : listeners) {
            listener.onTransferError(returnBean,requestId);
        }
    }

    //用来发送通知
    public void notifyTransferListResult(ReturnBean returnBean,String requestId) {
        for (FormatSettingCallback listener : listeners) {
            listener.onTransferListResult(returnBean,requestId);
        }
    }

}
