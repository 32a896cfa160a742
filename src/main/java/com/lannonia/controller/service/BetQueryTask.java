/*
 * Runs one paged bet query for BetService2 on a worker thread. The stored arguments go to
 * queryBets on the service's HTTP interface, and the JSON reply becomes a ReturnBean. Only when
 * hasErrorWithTag returns false is the result parsed into BetQueryBean items and passed to
 * notifyBetQuery with the same tag. Any exception from the request, the parsing or a listener ends
 * in notifyException.
 */
package com.lannonia.controller.service;

import com.lannonia.model.BetQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

class BetQueryTask implements Runnable {
    final BetService2 service;
    final String userNo;
    final String pageNo;
    final String pageSize;
    final String lotNo;
    final String lotteryType;
    final String status;
    final boolean goldLottery;
    final String tag;

    BetQueryTask(BetService2 service, String userNo, String pageNo, String pageSize, String lotNo, String lotteryType, String status, boolean goldLottery, String tag) {
      this.service = service;
      this.userNo = userNo;
      this.pageNo = pageNo;
      this.pageSize = pageSize;
      this.lotNo = lotNo;
      this.lotteryType = lotteryType;
      this.status = status;
      this.goldLottery = goldLottery;
      this.tag = tag;
    }
    
    @Override
    public void run() {
      try {
        ReturnBean returnBean = JsonUtils.parseObject(this.service.httpCommonInterfance.queryBets(this.userNo, this.pageNo, this.pageSize, this.lotNo, this.lotteryType, this.status, this.goldLottery), ReturnBean.class);
        // A true result ends the task here with no list delivered.
        boolean failed = this.service.hasErrorWithTag(returnBean, this.tag);
        if (!failed) {
          List<BetQueryBean> list = JsonUtils.parseArray(returnBean.getResult(), BetQueryBean.class);
          this.service.notifyBetQuery(list, returnBean, this.tag);
        } 
      } catch (Exception exception) {
        exception.printStackTrace();
        this.service.notifyException();
      } 
    }
  }
