/*
 * Starts requests for match analysis data. Each public start method builds a task for one kind of
 * data (base analysis, analysis, detail, live data, statistics, history, odds list or odds detail)
 * and hands it, wrapped in a Thread, to the inherited startThread. Most of them take a loadFresh
 * flag that is passed to the task unchanged. The injected fields are package-visible, so task
 * classes in this package can read them, and the notify methods below forward results to every
 * registered ZqAnalysisListener.
 */
package com.lannonia.controller.service;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.lannonia.model.BaseBean;
import com.lannonia.model.ReturnBean;

import java.util.Iterator;

import listener.ZqAnalysisListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.data.db.DbHelper;

public class ZqAnalysisService extends BaseService<ZqAnalysisListener> {

    public final String failureCode = "-2";
    private final String defaultCode = "-1";
    private final String errorText = "网络异常";

    @Inject
    protected HttpCommonInterface mHttpCommonInterface;

    @Inject
    DbHelper dbHelper;

    @Inject
    Context context;

    /**
     * Argument order differs between the start methods: here event follows the layout,
     * startAnalysis takes lotno before event, and startDetail takes event first. Check each
     * signature when calling.
     */
    public void startBaseAnalysis(BaseBean baseBean, LinearLayout linearLayout,
                                  String event, String lotno, String tag, boolean loadFresh) {
        // ZqBaseAnalysisTask takes loadFresh first, then lotno, tag and event, so this call must
        // match the task's constructor order, not this method's parameter order.
        Thread thread = new Thread(new ZqBaseAnalysisTask(this, loadFresh, lotno, tag, event, baseBean, linearLayout));
        startThread(thread);
    }

    public void startAnalysis(String lotno, String event, String tag, boolean loadFresh) {
        // The task takes loadFresh, event, tag and lotno, which is not the method's own lotno,
        // event order.
        Thread thread = new Thread(new ZqAnalysisTask(this, loadFresh, event, tag, lotno));
        startThread(thread);
    }

    public void startDetail(String event, String lotno, String tag) {
        // startDetail has no loadFresh flag, and its task receives event, lotno and tag in the
        // method's own order.
        Thread thread = new Thread(new ZqDetailTask(this, event, lotno, tag));
        startThread(thread);
    }

    public void startLiveData(String lotno, String event, String tag, boolean loadFresh) {
        // As in startAnalysis, the method takes lotno before event while the task takes event
        // before lotno.
        Thread thread = new Thread(new ZqLiveDataTask(this, loadFresh, event, tag, lotno));
        startThread(thread);
    }

    public void startStatistics(String event, String lotno, String tag, boolean loadFresh) {
        // Statistics, history and odds list all take event before lotno, and their tasks get
        // loadFresh, event, tag, lotno.
        Thread thread = new Thread(new ZqStatisticsTask(this, loadFresh, event, tag, lotno));
        startThread(thread);
    }

    public void startHistory(String event, String lotno, String tag, boolean loadFresh) {
        Thread thread = new Thread(new ZqHistoryTask(this, loadFresh, event, tag, lotno));
        startThread(thread);
    }

    public void startOddsList(String event, String lotno, String tag, boolean loadFresh) {
        Thread thread = new Thread(new ZqOddsListTask(this, loadFresh, event, tag, lotno));
        startThread(thread);
    }

    /**
     * flag is passed to ZqOddsDetailTask last, after the two odd-type strings.
     */
    public void startOddsDetail(int flag, String type, String lotno, String event, String tag, String crownOddType, String zhiboOddType) {
        Thread thread = new Thread(new ZqOddsDetailTask(this, type, lotno, event, tag, crownOddType, zhiboOddType, flag));
        startThread(thread);
    }

    /**
     * Besides the reply, passes the caller's BaseBean and layout through to listeners unchanged.
     */
    void notifyBaseAnalysis(BaseBean baseBean, ReturnBean returnBean,
                            LinearLayout layout, String tag) {
        Iterator<ZqAnalysisListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onUpdateZqBaseAnalysisData(baseBean, returnBean, layout, tag);
        }
    }

    final void notifyAnalysis(ReturnBean returnBean, String tag) {
        Iterator<ZqAnalysisListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onUpdateZqAnalysisData(returnBean, tag);
        }
    }

    /**
     * The int type is forwarded to onUpdateOddsDetail as given, alongside the tag.
     */
    void notifyOddsDetail(ReturnBean returnBean, String tag, int type) {
        Iterator<ZqAnalysisListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onUpdateOddsDetail(returnBean, tag, type);
        }
    }

    /**
     * Live data reaches listeners through onUpdateZqLiveData with only the reply and tag.
     */
    final void notifyLiveData(ReturnBean returnBean, String tag) {
        Iterator<ZqAnalysisListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            (iterator.next()).onUpdateZqLiveData(returnBean, tag);
        }
    }

}
