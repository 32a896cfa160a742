/*
 * Starts news list and detail requests and delivers parsed results to every registered
 * NewsCallback. Each query wraps its task in a new Thread and hands it to the inherited executor
 * as a Runnable. The tasks then call the package-private notify methods from whatever thread the
 * executor runs them on.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.model.NewsQueryBean;
import com.lannonia.model.ReturnBean;

import java.util.List;

import db.NewsCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;

public class NewsService extends BaseService<NewsCallback> {

    @Inject
    HttpCommonInterface httpCommonInterfance;

    public void queryNewsList(String param1, String param2, String param3) {
        Thread t = new Thread(new NewsListTask(this, param1, param2, param3));
        executor.execute(t);
    }

    public void queryNewsDetail(String param1, String param2) {
        Thread t = new Thread(new NewsDetailTask(this, param1, param2));
        executor.execute(t);
    }

    void notifyNewsDetail(NewsQueryBean detail, ReturnBean news) {
        for (NewsCallback listener : listeners) {
            listener.onNewsDetail(detail, news);
        }
    }

    void notifyNewsList(List<NewsQueryBean> newsList, ReturnBean news) {
        // Every listener receives the same list instance.
        for (NewsCallback listener : listeners) {
            listener.onNewsList(newsList, news);
        }
    }
}
