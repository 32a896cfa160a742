/*
 * Runnable for BetService2 that sends first, second, third and flag through queryTrackDetail and
 * parses the reply into a ReturnBean. Unless hasErrorWithTag rejects it, the bean goes with the
 * tag to the static deliverReturn. An exception is reported through notifyException, which takes
 * no tag.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * Sends a chase-number detail request with three strings and a flag; the reply goes to onReturn
 * under the caller's tag.
 */
class TrackDetailTask implements Runnable {
    final BetService2 service;
    final String first;
    final String second;
    final String third;
    final boolean flag;
    final String tag;

    TrackDetailTask(BetService2 service, String first, String second, String third, boolean flag, String tag) {
      this.service = service;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flag = flag;
      this.tag = tag;
    }

    @Override
    public void run() {
      try {
        ReturnBean returnBean = JsonUtils.parseObject(this.service.httpCommonInterfance.queryTrackDetail(this.first, this.second, this.third, this.flag), ReturnBean.class);
        if (!this.service.hasErrorWithTag(returnBean, this.tag)) {
          // deliverReturn is static and takes the service explicitly; the task reaches the
          // listeners through it.
          BetService2.deliverReturn(this.service, returnBean, this.tag);
        }
      } catch (Exception exception) {
        exception.printStackTrace();
        this.service.notifyException();
      }
    }
  }
