/*
 * Entry point for the analysis screens. Each public method copies its arguments, in an order
 * specific to that method, into a dedicated task constructor, wraps the task in a Thread and hands
 * it to the inherited startThread. Results come back through the package-visible notify methods,
 * or through deliverAnalysisLayout for the private layout notifier. The positional mapping in each
 * call is the contract with its task, so reordering a parameter here must be matched in the task.
 */
package com.lannonia.controller.service;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.lannonia.model.BaseBean;
import com.lannonia.model.JCAnalysisBean;

import com.lannonia.data.db.DbHelper;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import listener.AnalysisDataListener2;

import java.util.Iterator;

/**
 * Loads analysis data. Each fetch method starts its own task through startThread, and results go
 * to every AnalysisDataListener2.
 */
public class JcAnalysisService extends BaseService<AnalysisDataListener2> {
  /**
   * Package-visible, like dbHelper, and mHttpCommonInterface is subclass-visible, so code in this
   * package can reach them; all must be injected before a task reads them.
   */
  @Inject
  Context context;
  
  @Inject
  DbHelper dbHelper;
  
  /**
   * Same code that the JcDataService tasks in this package pass to notifyFailure.
   */
  private final String failCode = "-1";
  
  @Inject
  protected HttpCommonInterface mHttpCommonInterface;
  
  private final String networkErrorMsg = "网络异常";
  
  /**
   * Public, unlike failCode.
   */
  public final String noDataCode = "-2";

  // Bridge from the task classes to the private layout notifier
  static void deliverAnalysisLayout(JcAnalysisService service, BaseBean baseBean, JCAnalysisBean analysisBean, LinearLayout layout, String tag) {
    // Static, so code that holds only a service reference can reach the private notifier.
    service.notifyAnalysisLayout(baseBean, analysisBean, layout, tag);
  }
  
  final void notifyAnalysis(BaseBean baseBean, String tag) {
    Iterator<AnalysisDataListener2> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onSingleBeanReceived(baseBean, tag); 
  }
  
  final void notifyAnalysisAlt(BaseBean baseBean, String tag) {
    Iterator<AnalysisDataListener2> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onOtherBeanReceived(baseBean, tag); 
  }
  
  /**
   * The index is passed to each listener unchanged.
   */
  final void notifyAnalysisIndexed(BaseBean baseBean, String tag, int index) {
    Iterator<AnalysisDataListener2> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onIndexedDataReceived(baseBean, tag, index); 
  }
  
  /**
   * Reached only through deliverAnalysisLayout. The layout is passed to listeners exactly as the caller gave
   * it.
   */
  private void notifyAnalysisLayout(BaseBean baseBean, JCAnalysisBean analysisBean, LinearLayout layout, String tag) {
    Iterator<AnalysisDataListener2> iterator = this.listeners.iterator();
    while (iterator.hasNext())
      iterator.next().onAnalysisReceived(baseBean, analysisBean, layout, tag); 
  }
  
  public void fetchAnalysis(String first, String second, String third, String fourth, String fifth, boolean flag) {
    // The task receives second, fifth, flag, first, third, fourth. For example,
    // fetchAnalysis("a","b","c","d","e",true) builds
    // AnalysisDataTask(this,"b","e",true,"a","c","d").
    Thread thread = new Thread(new AnalysisDataTask(this, second, fifth, flag, first, third, fourth));
    startThread(thread);
  }
  
  public void fetchAnalysisAlt(String first, String second, String third, String fourth, String fifth, boolean flag) {
    // Task order: flag, third, second, first, fifth, fourth.
    Thread thread = new Thread(new AnalysisAltTask(this, flag, third, second, first, fifth, fourth));
    startThread(thread);
  }
  
  public void fetchAnalysisByTag(String first, String second, String third, String fourth, boolean flag) {
    Thread thread = new Thread(new AnalysisByTagTask(this, flag, third, second, first, fourth));
    startThread(thread);
  }
  
  public void fetchAnalysisExtended(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth) {
    // Task order: third, fourth, first, sixth, second, ninth, fifth, seventh, eighth.
    Thread thread = new Thread(new AnalysisExtendedTask(this, third, fourth, first, sixth, second, ninth, fifth, seventh, eighth));
    startThread(thread);
  }
  
  public void fetchAnalysisFlagged(String first, String second, String third, String fourth, boolean flag) {
    Thread thread = new Thread(new AnalysisFlaggedTask(this, flag, third, fourth, first, second));
    startThread(thread);
  }
  
  public void fetchAnalysisFull(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth) {
    // Task order: second, third, fifth, first, eighth, fourth, sixth, seventh.
    Thread thread = new Thread(new AnalysisFullTask(this, second, third, fifth, first, eighth, fourth, sixth, seventh));
    startThread(thread);
  }
  
  public void fetchAnalysisIndexed(int index, String first, String second, String third, String fourth, String fifth, String sixth) {
    // The index, which comes first here, goes last to the task.
    Thread thread = new Thread(new AnalysisIndexedTask(this, second, first, sixth, fourth, third, fifth, index));
    startThread(thread);
  }
  
  public void fetchAnalysisSimple(String first, String second, String third, String fourth, String fifth, String sixth) {
    Thread thread = new Thread(new AnalysisSimpleTask(this, third, fourth, fifth, sixth, first, second));
    startThread(thread);
  }
  
  public void showAnalysisLayout(BaseBean baseBean, LinearLayout layout, String first, String second, String third, String fourth, String fifth) {
    // The strings go as second, fifth, first, third, fourth, followed by baseBean and layout.
    Thread thread = new Thread(new AnalysisLayoutTask(this, second, fifth, first, third, fourth, baseBean, layout));
    startThread(thread);
  }
  
  public void showAnalysisLayoutAlt(BaseBean baseBean, LinearLayout layout, String first, String second, String third, String fourth, String fifth) {
    // Passes second, fifth and first, then baseBean and layout, to JcAnalysisLoadTask.
    Thread thread = new Thread(new JcAnalysisLoadTask(this, second, fifth, first, baseBean, layout));
    startThread(thread);
  }
}
