/*
 * Pairs loadMarkets and loadNotices with MarketLoadTask and NoticeLoadTask. Each task holds this
 * service, its query and its tag, and calls getMarkets or getNotices on httpCommonInterfance. It
 * returns its result through a static deliver bridge because both notifiers are private.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.MarketBean;
import com.lannonia.model.ReturnBean;

import com.lannonia.data.net.interfaces.HttpCommonInterface;
import db.MarketingCallback;

import java.util.Iterator;
import java.util.List;

/**
 * Loads market lists and notices as tasks on the shared executor, and passes each result to every
 * registered MarketingCallback.
 */
public class MarketService extends BaseService<MarketingCallback> {
  /**
   * Read directly by the task classes, so it must be injected before a load runs.
   */
  @Inject
  HttpCommonInterface httpCommonInterfance;

  // Bridges from the task classes to the private notifiers
  static void deliverNotice(MarketService service, ReturnBean returnBean, String tag) {
    service.notifyNotice(returnBean, tag);
  }

  /**
   * Raw List, passed on unchecked; MarketLoadTask supplies MarketBean items.
   */
  static void deliverMarkets(MarketService service, List list, String tag) {
    service.notifyMarkets(list, tag);
  }
  
  public void loadMarkets(String tag, String query) {
    // This method takes tag then query, while the task constructor takes query then tag.
    Thread thread = new Thread(new MarketLoadTask(this, query, tag));
    this.executor.execute(thread);
  }
  
  public void loadNotices(String tag, String query) {
    Thread thread = new Thread(new NoticeLoadTask(this, query, tag));
    this.executor.execute(thread);
  }
  
  private void notifyNotice(ReturnBean returnBean, String tag) {
    Iterator<MarketingCallback> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onNoticeLoaded(returnBean, tag); 
  }
  
  private void notifyMarkets(List<MarketBean> list, String tag) {
    Iterator<MarketingCallback> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onMarketsLoaded(list, tag); 
  }
}
