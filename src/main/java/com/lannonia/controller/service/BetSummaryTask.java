/*
 * Runs one bet-summary query as a Runnable. queryBetSummary(first, second, third) is parsed into a
 * ReturnBean and checked with hasErrorWithTag, and its result field is then parsed as a list of
 * BetQueryBean.
 */
package com.lannonia.controller.service;

import com.lannonia.model.BetQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

/**
 * Queries a bet summary with three strings; the list goes to onBetSummary under the caller's tag.
 */
class BetSummaryTask implements Runnable {
    final BetService2 service;
    final String first;
    final String second;
    final String third;
    final String tag;

    BetSummaryTask(BetService2 service, String first, String second, String third, String tag) {
      this.service = service;
      this.first = first;
      this.second = second;
      this.third = third;
      this.tag = tag;
    }

    @Override
    public void run() {
      try {
        ReturnBean returnBean = JsonUtils.parseObject(this.service.httpCommonInterfance.queryBetSummary(this.first, this.second, this.third), ReturnBean.class);
        if (!this.service.hasErrorWithTag(returnBean, this.tag)) {
          // The list is parsed only after the check, so an error reply is never read as a list; a
          // malformed result throws into the catch below.
          List<BetQueryBean> list = JsonUtils.parseArray(returnBean.getResult(), BetQueryBean.class);
          // Both the list and the full bean are passed, so a listener still sees the code and
          // message.
          this.service.notifyBetSummary(list, returnBean, this.tag);
        }
      } catch (Exception exception) {
        exception.printStackTrace();
        this.service.notifyException();
      }
    }
  }
