/*
 * Starts each bet or track query as a task on the inherited executor and passes the result to the
 * registered BetQueryListener objects. Each fetch method builds a task that holds this service and
 * the call's arguments, wraps it in a Thread and gives it to executor. The task reports back
 * through a notifier: directly when the notifier is package-visible, or through a static deliver
 * bridge when it is private. Notifiers walk the inherited listeners collection on whatever thread
 * runs the task. In BetQueryTask the tag travels unchanged from the fetch call to the listener.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.model.AccountDetailQureyBean;
import com.lannonia.model.BetQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.TrackListDetailBean;
import com.lannonia.model.TrackQueryBean;

import com.lannonia.data.net.interfaces.HttpCommonInterface;
import listener.BetQueryListener;

import java.util.Iterator;
import java.util.List;

/**
 * Guice keeps one instance per injector, so all callers share this service's listeners and
 * executor.
 */
@Singleton
public class BetService2 extends BaseService<BetQueryListener> {
  /**
   * Package-visible because the task classes read it directly; it must be injected before any
   * fetch runs.
   */
  @Inject
  HttpCommonInterface httpCommonInterfance;

  // Bridges from the task classes to the private notifiers
  static void deliverTrackQuery(BetService2 service, List list, ReturnBean returnBean, String tag) {
    // The raw List goes into the typed notifier without a check, so a caller must supply
    // TrackQueryBean items or a listener fails when it reads them.
    service.notifyTrackQuery(list, returnBean, tag);
  }

  static void deliverReturn(BetService2 service, ReturnBean returnBean, String tag) {
    service.notifyReturn(returnBean, tag);
  }

  static void deliverTrackList(BetService2 service, List list, ReturnBean returnBean, String tag) {
    // Same unchecked hand-off; the list must hold TrackListDetailBean items.
    service.notifyTrackList(list, returnBean, tag);
  }
  
  public void fetchAccountDetail(String first, String second, String third, String fourth, String fifth, String sixth, boolean flag) {
    // The task takes flag before sixth, unlike this method's order. The Thread is only a wrapper
    // that the executor receives as a Runnable; Thread.run calls the task's run.
    Thread thread = new Thread(new AccountDetailTask(this, first, second, third, fourth, fifth, flag, sixth));
    this.executor.execute(thread);
  }
  
  public void fetchByFlag(String first, boolean flag) {
    Thread thread = new Thread(new ByFlagTask(this, first, flag));
    this.executor.execute(thread);
  }
  
  public void fetchBetDetail(String first, String second, String third) {
    Thread thread = new Thread(new BetDetailTask(this, first, second, third));
    this.executor.execute(thread);
  }
  
  /**
   * Here tag and goldLottery trade places: the task takes goldLottery first, then tag.
   */
  public void fetchBetQuery(String userNo, String pageNo, String pageSize, String lotNo, String lotteryType, String status, String tag, boolean goldLottery) {
    Thread thread = new Thread(new BetQueryTask(this, userNo, pageNo, pageSize, lotNo, lotteryType, status, goldLottery, tag));
    this.executor.execute(thread);
  }
  
  public void fetchBetSummary(String first, String second, String third, String fourth) {
    Thread thread = new Thread(new BetSummaryTask(this, first, second, third, fourth));
    this.executor.execute(thread);
  }
  
  public void fetchTrackDetail(String first, String second, String third, boolean flag, String fourth) {
    // Arguments reach the task in the order given here.
    Thread thread = new Thread(new TrackDetailTask(this, first, second, third, flag, fourth));
    this.executor.execute(thread);
  }
  
  public void fetchTrackList(String first, String second, String third, String fourth, String fifth, String sixth, boolean flag) {
    // As in fetchAccountDetail, flag moves ahead of sixth in the task's constructor.
    Thread thread = new Thread(new TrackListTask(this, first, second, third, fourth, fifth, flag, sixth));
    this.executor.execute(thread);
  }
  
  public void fetchTrackQuery(String first, String second, String third, String fourth, String fifth, String sixth) {
    Thread thread = new Thread(new TrackQueryTask(this, first, second, third, fourth, fifth, sixth));
    this.executor.execute(thread);
  }
  
  /**
   * The final notifiers are visible within the package so tasks call them directly. The private
   * ones are reached only through the deliver bridges above.
   */
  final void notifyAccountDetail(List<AccountDetailQureyBean> list, ReturnBean returnBean, String tag) {
    // Listeners are called in turn on the task's thread. An exception from one stops the loop, so
    // later listeners miss the result, and the exception propagates to the calling task.
    Iterator<BetQueryListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onAccountDetail(list, returnBean, tag); 
  }
  
  final void notifyAccountReturn(ReturnBean returnBean, String tag) {
    Iterator<BetQueryListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onAccountReturn(returnBean, tag); 
  }
  
  /**
   * BetQueryTask calls this inside its try block, so a listener exception here is reported through
   * notifyException.
   */
  final void notifyBetQuery(List<BetQueryBean> list, ReturnBean returnBean, String tag) {
    Iterator<BetQueryListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onBetQuery(list, returnBean, tag); 
  }
  
  final void notifyBetReturn(ReturnBean returnBean, String tag) {
    Iterator<BetQueryListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onBetReturn(returnBean, tag); 
  }
  
  final void notifyBetSummary(List<BetQueryBean> list, ReturnBean returnBean, String tag) {
    Iterator<BetQueryListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onBetSummary(list, returnBean, tag); 
  }
  
  /**
   * Reached only through deliverReturn.
   */
  private void notifyReturn(ReturnBean returnBean, String tag) {
    Iterator<BetQueryListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onReturn(returnBean, tag); 
  }
  
  /**
   * Reached only through deliverTrackList.
   */
  private void notifyTrackList(List<TrackListDetailBean> list, ReturnBean returnBean, String tag) {
    Iterator<BetQueryListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onTrackList(list, returnBean, tag); 
  }
  
  /**
   * Reached only through deliverTrackQuery.
   */
  private void notifyTrackQuery(List<TrackQueryBean> list, ReturnBean returnBean, String tag) {
    Iterator<BetQueryListener> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onTrackQuery(list, returnBean, tag); 
  }
}
