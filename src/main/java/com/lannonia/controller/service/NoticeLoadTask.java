/*
 * Fetches notices for one query on a worker thread and hands the whole ReturnBean, unparsed, to
 * MarketService listeners through deliverNotice; exceptions go to notifyException.
 */
package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class NoticeLoadTask implements Runnable {
    final MarketService service;
    final String query;
    final String tag;

    NoticeLoadTask(MarketService service, String query, String tag) {
      this.service = service;
      this.query = query;
      this.tag = tag;
    }
    
    @Override
    public void run() {
      try {
        ReturnBean returnBean = JsonUtils.parseObject(this.service.httpCommonInterfance.getNotices(this.query), ReturnBean.class);
        boolean failed = this.service.hasError(returnBean);
        // Unlike MarketLoadTask there is no "0000" test, so any reply that hasError accepts is
        // delivered.
        if (!failed)
          MarketService.deliverNotice(this.service, returnBean, this.tag); 
      } catch (Exception exception) {
        exception.printStackTrace();
        this.service.notifyException();
      } 
    }
  }
