/*
 * Runnable for BetService2 that sends five strings and flag through queryTrackList and checks the
 * ReturnBean with hasErrorWithTag. If the bean passes, it parses getResult as a
 * TrackListDetailBean array and hands the list, bean and tag to deliverTrackList. Any exception,
 * including a malformed array, goes to notifyException without the tag.
 */
package com.lannonia.controller.service;

import com.lannonia.model.TrackListDetailBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

/**
 * Queries the chase-number plans with five strings and a flag; the list goes to onTrackList under
 * the caller's tag.
 */
class TrackListTask implements Runnable {
    final BetService2 service;
    final String first;
    final String second;
    final String third;
    final String fourth;
    final String fifth;
    final boolean flag;
    final String tag;

    /**
     * The five strings are positional, so their order must match queryTrackList's parameters.
     */
    TrackListTask(BetService2 service, String first, String second, String third, String fourth, String fifth, boolean flag, String tag) {
      this.service = service;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.flag = flag;
      this.tag = tag;
    }

    @Override
    public void run() {
      try {
        ReturnBean returnBean = JsonUtils.parseObject(this.service.httpCommonInterfance.queryTrackList(this.first, this.second, this.third, this.fourth, this.fifth, this.flag), ReturnBean.class);
        if (!this.service.hasErrorWithTag(returnBean, this.tag)) {
          // Parsing comes after the error check, so an error reply's result is never read as a
          // plan list.
          List<TrackListDetailBean> list = JsonUtils.parseArray(returnBean.getResult(), TrackListDetailBean.class);
          BetService2.deliverTrackList(this.service, list, returnBean, this.tag);
        }
      } catch (Exception exception) {
        exception.printStackTrace();
        this.service.notifyException();
      }
    }
  }
