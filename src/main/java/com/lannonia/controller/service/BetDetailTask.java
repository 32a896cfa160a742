/*
 * Runs one bet-detail query as a Runnable. The reply of queryBetDetail(first, second) is parsed
 * and checked with hasErrorWithTag, and an accepted reply goes to notifyBetReturn with the tag.
 * Any exception goes to notifyException.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Sends a bet-detail request with two strings; the reply goes to onBetReturn under the caller's
 * tag.
 */
class BetDetailTask implements Runnable {
    final BetService2 service;
    final String first;
    final String second;
    final String tag;

    BetDetailTask(BetService2 service, String first, String second, String tag) {
      this.service = service;
      this.first = first;
      this.second = second;
      this.tag = tag;
    }

    @Override
    public void run() {
      try {
        ReturnBean returnBean = JsonUtils.parseObject(this.service.httpCommonInterfance.queryBetDetail(this.first, this.second), ReturnBean.class);
        if (!this.service.hasErrorWithTag(returnBean, this.tag)) {
          this.service.notifyBetReturn(returnBean, this.tag);
        }
      } catch (Exception exception) {
        exception.printStackTrace();
        // This call passes no tag, so unlike the error check above it cannot be matched to the
        // request that failed.
        this.service.notifyException();
      }
    }
  }
