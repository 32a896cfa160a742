package com.lannonia.controller.service;

import com.lannonia.model.BetQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

/**
 * Queries bets with six strings and a flag. It passes the parsed list, together with the raw
 * ReturnBean, to listeners under the caller's tag.
 */
class BetQueryTask implements Runnable {
    final BetService2 service;
    final String first;
    final String second;
    final String third;
    final String fourth;
    final String fifth;
    final String sixth;
    final boolean flag;
    final String tag;

    BetQueryTask(BetService2 service, String first, String second, String third, String fourth, String fifth, String sixth, boolean flag, String tag) {
      this.service = service;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.flag = flag;
      this.tag = tag;
    }
    
    @Override
    public void run() {
      try {
        ReturnBean returnBean = JsonUtils.parseObject(this.service.httpCommonInterfance.queryBets(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.flag), ReturnBean.class);
        // Unlike hasError, hasErrorWithTag receives the tag. When it reports an error, no list is
        // parsed or sent from here.
        boolean failed = this.service.hasErrorWithTag(returnBean, this.tag);
        if (!failed) {
          // The code is not compared with "0000" here; hasErrorWithTag is the only gate before
          // parsing.
          List<BetQueryBean> list = JsonUtils.parseArray(returnBean.getResult(), BetQueryBean.class);
          this.service.notifyBetQuery(list, returnBean, this.tag);
        } 
      } catch (Exception exception) {
        exception.printStackTrace();
        this.service.notifyException();
      } 
    }
  }
