/*
 * Runnable for BetService2 that sends five strings through queryTrackQuery and checks the reply
 * with hasErrorWithTag. If it passes, getResult is parsed into TrackQueryBean items, and the list,
 * bean and tag go to deliverTrackQuery. Any exception goes to notifyException, which takes no tag.
 */
package com.lannonia.controller.service;

import com.lannonia.model.TrackQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

/**
 * Queries chase numbers with five strings; the list goes to onTrackQuery under the caller's tag.
 */
class TrackQueryTask implements Runnable {
    final BetService2 service;
    final String first;
    final String second;
    final String third;
    final String fourth;
    final String fifth;
    final String tag;

    /**
     * Unlike the list query there is no flag; the five strings must follow queryTrackQuery's
     * parameter order.
     */
    TrackQueryTask(BetService2 service, String first, String second, String third, String fourth, String fifth, String tag) {
      this.service = service;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.tag = tag;
    }

    @Override
    public void run() {
      try {
        ReturnBean returnBean = JsonUtils.parseObject(this.service.httpCommonInterfance.queryTrackQuery(this.first, this.second, this.third, this.fourth, this.fifth), ReturnBean.class);
        if (!this.service.hasErrorWithTag(returnBean, this.tag)) {
          List<TrackQueryBean> list = JsonUtils.parseArray(returnBean.getResult(), TrackQueryBean.class);
          // Both the parsed list and the whole bean are delivered, so listeners still see the
          // envelope.
          BetService2.deliverTrackQuery(this.service, list, returnBean, this.tag);
        }
      } catch (Exception exception) {
        exception.printStackTrace();
        this.service.notifyException();
      }
    }
  }
