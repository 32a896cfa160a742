/*
 * Runs queryByFlag(first, flag), checks the parsed reply with hasErrorWithTag, and hands an
 * accepted reply to notifyAccountReturn.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Sends one string and a flag; the reply goes to onAccountReturn, tagged with that string.
 */
class ByFlagTask implements Runnable {
    final BetService2 service;
    final String first;
    final boolean flag;

    ByFlagTask(BetService2 service, String first, boolean flag) {
      this.service = service;
      this.first = first;
      this.flag = flag;
    }

    @Override
    public void run() {
      try {
        ReturnBean returnBean = JsonUtils.parseObject(this.service.httpCommonInterfance.queryByFlag(this.first, this.flag), ReturnBean.class);
        // first also serves as the tag, so listeners cannot tell apart two calls made with the
        // same string.
        if (!this.service.hasErrorWithTag(returnBean, this.first)) {
          this.service.notifyAccountReturn(returnBean, this.first);
        }
      } catch (Exception exception) {
        exception.printStackTrace();
        this.service.notifyException();
      }
    }
  }
