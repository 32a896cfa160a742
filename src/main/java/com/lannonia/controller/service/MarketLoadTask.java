/*
 * Fetches the market list for one query on a worker thread and sends the parsed MarketBean list to
 * MarketService listeners through deliverMarkets; exceptions go to notifyException.
 */
package com.lannonia.controller.service;

import com.lannonia.model.MarketBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

class MarketLoadTask implements Runnable {
    final MarketService service;
    final String query;
    final String tag;

    MarketLoadTask(MarketService service, String query, String tag) {
      this.service = service;
      this.query = query;
      this.tag = tag;
    }
    
    @Override
    public void run() {
      try {
        ReturnBean returnBean = JsonUtils.parseObject(this.service.httpCommonInterfance.getMarkets(this.query), ReturnBean.class);
        boolean failed = this.service.hasError(returnBean);
        // Both checks must pass; a reply that hasError accepts but whose code is not "0000" is
        // dropped with no callback.
        if (!failed && "0000".equals(returnBean.getErrorCode())) {
          List<MarketBean> list = JsonUtils.parseArray(returnBean.getResult(), MarketBean.class);
          // Concatenating with "" turns a null tag into the text "null".
          MarketService.deliverMarkets(this.service, list, "" + this.tag);
        } 
      } catch (Exception exception) {
        exception.printStackTrace();
        this.service.notifyException();
      } 
    }
  }
