/*
 * Background job for BatchCodeService that fetches current batch codes for a lottery number, batch
 * and extra argument, and checks the reply with isFailure. It then parses the reply's result field
 * into a list of CurrentBatchCodeBean and passes the list up with lotno and type.
 */
package com.lannonia.controller.service;

import com.lannonia.model.CurrentBatchCodeBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

class BatchCodeTask implements Runnable {
    final BatchCodeService owner;
    final String lotno;
    final String batch;
    final String argument;
    final String type;

    BatchCodeTask(BatchCodeService service, String lotno, String batch,
                  String argument, String type) {
        this.owner = service;
        this.lotno = lotno;
        this.batch = batch;
        this.argument = argument;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            String response = owner.httpCommonInterfance.requestCurrentBatchCodes(lotno, batch, argument);
            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            if (!owner.isFailure(bean)) {
                // The result field is parsed as a JSON array. If this throws, control lands in the
                // catch block below just like a network error.
                List<CurrentBatchCodeBean> codes = JsonUtils.parseArray(bean.getResult(),
                        CurrentBatchCodeBean.class);
                owner.onBatchCodesLoaded(codes, lotno, type);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // The no-argument notifyFailure carries no tag, so this failure is not tied to the
            // type passed in.
            owner.notifyFailure();
        }
    }
}
