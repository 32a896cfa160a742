package com.lannonia.controller.service;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.lannonia.data.db.DbHelper;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.BaseBean;
import com.lannonia.model.LqJCAnalysisBean;
import com.lannonia.model.LqOddsDetaileBean;
import com.lannonia.model.LqOuOddsBean;
import com.lannonia.model.LqPaiMingBean;
import com.lannonia.model.LqZhanJiBean;

import db.AnalysisDataListener;

/**
 * Loads basketball match analysis: the analysis itself, the teams' records, the league ranking
 * and three kinds of odds. Each load runs its own task, which reads the local cache first unless
 * refresh is set; results go to every AnalysisDataListener with the caller's tag.
 */
public class JcDataService extends BaseService<AnalysisDataListener> {

    @Inject
    Context context;

    @Inject
    DbHelper dbHelper;

    @Inject
    protected HttpCommonInterface mHttpCommonInterface;

    public void getAnalysisData(String tag, String event, boolean refresh) {
        startThread(new Thread(new LqAnalysisTask(this, refresh, event, tag)));
    }

    /**
     * type is not sent: the record request takes the event alone.
     */
    public void getZhanJiData(String tag, String event, String type, boolean refresh) {
        startThread(new Thread(new ZhanJiTask(this, refresh, event, tag)));
    }

    /**
     * type "2" ranks by home games, "3" by away games, any other by all games.
     */
    public void getRankData(String tag, String event, String type, boolean refresh) {
        startThread(new Thread(new PaiMingTask(this, refresh, event, type, tag)));
    }

    public void getOuOdds(String tag, String event, boolean refresh) {
        startThread(new Thread(new OuOddsTask(this, refresh, event, tag)));
    }

    public void getRfOuOdds(String tag, String event, boolean refresh) {
        startThread(new Thread(new OuOddsSecondaryTask(this, refresh, event, tag)));
    }

    public void getDxOuOdds(String tag, String event, boolean refresh) {
        startThread(new Thread(new OuOddsTertiaryTask(this, refresh, event, tag)));
    }

    /** One company's (cid) odds lines of the odds type. */
    public void getOddsDetail(String tag, String event, String type, String cid, boolean refresh) {
        startThread(new Thread(new OddsDetailTask(this, refresh, event, type, cid, tag)));
    }

    // Bridge from JczAnalysisTask to the layout notifier
    static void deliverAnalysisLayout(JcDataService service, BaseBean baseBean, LqJCAnalysisBean analysisBean, LinearLayout layout, String tag) {
        for (AnalysisDataListener listener : service.listeners) {
            listener.onAnalysisReceived(baseBean, analysisBean, layout, tag);
        }
    }

    void notifyAnalysis(LqJCAnalysisBean bean, String tag) {
        notifySingleBean(bean, tag);
    }

    void notifyOddsDetail(LqOddsDetaileBean bean, String tag) {
        notifySingleBean(bean, tag);
    }

    void notifyOuOdds(LqOuOddsBean bean, String tag) {
        notifySingleBean(bean, tag);
    }

    void notifyPaiMing(LqPaiMingBean bean, String tag) {
        notifySingleBean(bean, tag);
    }

    void notifyZhanJi(LqZhanJiBean bean, String tag) {
        notifySingleBean(bean, tag);
    }

    private void notifySingleBean(BaseBean bean, String tag) {
        for (AnalysisDataListener listener : listeners) {
            listener.onSingleBeanReceived(bean, tag);
        }
    }
}
