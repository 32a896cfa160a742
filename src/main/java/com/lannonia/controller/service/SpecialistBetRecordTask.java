/*
 * Background job for SpecialistBetRecordService that fetches specialist bet records for a lottery
 * number. It parses the reply's result into a list of SpecialistBetRecordBean and hands the list
 * to the service.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.model.SpecialistBetRecordBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

class SpecialistBetRecordTask implements Runnable {
    final SpecialistBetRecordService owner;
    final String lotNo;

    SpecialistBetRecordTask(SpecialistBetRecordService service, String lotNo) {
        this.owner = service;
        this.lotNo = lotNo;
    }

    @Override
    public void run() {
        try {
            String resultText = owner.mHttpCommonInterface.requestSpecialistBetRecords(lotNo);
            ReturnBean returnBean = JsonUtils.parseObject(resultText, ReturnBean.class);
            // Two checks must both pass: isFailure must return false and the error code must equal
            // "0000". Otherwise nothing is delivered and no failure is reported from here.
            if (!owner.isFailure(returnBean) && "0000".equals(returnBean.getErrorCode())) {
                List<SpecialistBetRecordBean> records = JsonUtils.parseArray(returnBean.getResult(),
                        SpecialistBetRecordBean.class);
                owner.notifyBetRecords(records);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Exceptions, including one from either JSON step, go to onRequestError without the
            // lotno.
            owner.onRequestError();
        }
    }
}
