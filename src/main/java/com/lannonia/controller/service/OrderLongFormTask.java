/*
 * Runnable for OrderService that sends eleven form values through requestOrderForm and parses the
 * reply into a ReturnBean. If handleFailure lets the bean pass, it goes with the tag to
 * notifyHistory. Any exception, including a network or parse error, becomes notifyFailure with
 * code "-1" and the network-error message.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Submits the eleven-value order form; the values are forwarded unchanged and the reply goes to
 * onHistory.
 */
class OrderLongFormTask implements Runnable {
    /**
     * The service supplies the HTTP interface, the failure check and the notifications; the task
     * keeps no other state.
     */
    final OrderService owner;
    final String formValue1;
    final String formValue2;
    final String formValue3;
    final String formValue4;
    final String formValue5;
    final String formValue6;
    final String formValue7;
    final String formValue8;
    final String formValue9;
    final String formValue10;
    final String formValue11;
    final String tag;

    /**
     * Argument order must match requestOrderForm's parameters one for one, since all eleven are
     * strings and a swap still compiles.
     */
    OrderLongFormTask(OrderService service, String formValue1, String formValue2, String formValue3,
                      String formValue4, String formValue5, String formValue6, String formValue7,
                      String formValue8, String formValue9, String formValue10, String formValue11,
                      String tag) {
        this.owner = service;
        this.formValue1 = formValue1;
        this.formValue2 = formValue2;
        this.formValue3 = formValue3;
        this.formValue4 = formValue4;
        this.formValue5 = formValue5;
        this.formValue6 = formValue6;
        this.formValue7 = formValue7;
        this.formValue8 = formValue8;
        this.formValue9 = formValue9;
        this.formValue10 = formValue10;
        this.formValue11 = formValue11;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.requestOrderForm(formValue1, formValue2, formValue3,
                    formValue4, formValue5, formValue6, formValue7, formValue8, formValue9, formValue10,
                    formValue11);
            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            // handleFailure receives the tag along with the bean; a true result skips
            // notifyHistory.
            if (!owner.handleFailure(bean, tag)) {
                owner.notifyHistory(bean, tag);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            owner.notifyFailure("", "-1", "网络异常", tag);
        }
    }
}
