/*
 * Entry point for order and payment requests. Each public method takes the caller's tag first,
 * builds a task from the remaining arguments, wraps it in a Thread and hands it to the inherited
 * executor, returning at once. Tasks report back through the public notify methods, each of which
 * passes the ReturnBean and tag to every registered UnionpayCallback through one callback method.
 * Which callback a request ends in is decided by its task, not by name: detail replies arrive in
 * onQueryResult and record pages in onBalance.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.ReturnBean;

import java.util.Iterator;

import listener.UnionpayCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class OrderService extends BaseService<UnionpayCallback> {

    /**
     * Read directly by OrderDetailTask, OrderStatusTask, OrderRecordsTask and PaymentTask2. Each
     * catches an exception from its call and reports a tagged failure with code "-1".
     */
    @Inject
    HttpCommonInterface httpCommonInterfance;

    /**
     * The tag comes before orderId here, while OrderDetailTask's constructor takes orderId first.
     */
    public void queryDetail(String tag, String orderId) {
        Thread thread = new Thread(new OrderDetailTask(this, orderId, tag));
        executor.execute(thread);
    }

    /**
     * The five order values are passed as strings to OrderSubmitTask, with the tag moved to the
     * end.
     */
    public void submitOrder(String tag, String userId, String betType, String betItem, String isHemai, String betNums) {
        Thread thread = new Thread(new OrderSubmitTask(this, userId, betType, betItem, isHemai, betNums, tag));
        executor.execute(thread);
    }

    public void queryStatus(String tag, String orderId, String statusType) {
        Thread thread = new Thread(new OrderStatusTask(this, orderId, statusType, tag));
        executor.execute(thread);
    }

    /**
     * The eleven form values are passed positionally to OrderLongFormTask in the same order.
     * Swapping two of them here changes the request without any compile error.
     */
    public void submitLongForm(String tag, String formValue1, String formValue2, String formValue3, String formValue4,
                               String formValue5, String formValue6, String formValue7, String formValue8,
                               String formValue9, String formValue10, String formValue11) {
        Thread thread = new Thread(new OrderLongFormTask(this, formValue1, formValue2, formValue3, formValue4,
                formValue5, formValue6, formValue7, formValue8, formValue9, formValue10, formValue11, tag));
        executor.execute(thread);
    }

    public void queryRecords(String tag, String userId, String source, String pageIndex, String pageSize) {
        Thread thread = new Thread(new OrderRecordsTask(this, userId, source, pageIndex, pageSize, tag));
        executor.execute(thread);
    }

    /**
     * PaymentTask2 sends this lottery number with a fixed pay mode of "nowPay".
     */
    public void queryPayment(String tag, String lotteryNo) {
        Thread thread = new Thread(new PaymentTask2(this, lotteryNo, tag));
        executor.execute(thread);
    }

    /**
     * Delivers to onOrderDetail; OrderDetailTask reports through notifyQueryResult instead.
     */
    public void notifyDetail(ReturnBean bean, String tag) {
        Iterator<UnionpayCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onOrderDetail(bean, tag);
        }
    }

    /**
     * OrderDetailTask's reply ends up here once handleFailure accepts it.
     */
    public void notifyQueryResult(ReturnBean bean, String tag) {
        Iterator<UnionpayCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onQueryResult(bean, tag);
        }
    }

    /**
     * Called by OrderStatusTask after handleFailure accepts the reply.
     */
    public void notifyStatusResult(ReturnBean bean, String tag) {
        Iterator<UnionpayCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStatusResult(bean, tag);
        }
    }

    public void notifyHistory(ReturnBean bean, String tag) {
        Iterator<UnionpayCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onHistory(bean, tag);
        }
    }

    /**
     * OrderRecordsTask delivers its record pages through this method.
     */
    public void notifyBalance(ReturnBean bean, String tag) {
        Iterator<UnionpayCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onBalance(bean, tag);
        }
    }

    /**
     * PaymentTask2 delivers the payment reply here.
     */
    public void notifyPayment(ReturnBean bean, String tag) {
        Iterator<UnionpayCallback> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onPayment(bean, tag);
        }
    }

}
