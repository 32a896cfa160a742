/*
 * Fetches one news detail with two request strings off the caller's thread. The JSON becomes a
 * ReturnBean, and only if hasError returns false is its result parsed into a NewsQueryBean and
 * passed, with the envelope, to NewsService.notifyNewsDetail.
 */
package com.lannonia.controller.service;

import com.lannonia.model.NewsQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

class NewsDetailTask implements Runnable {
    private final NewsService service;
    private final String param1;
    private final String param2;

    NewsDetailTask(NewsService service, String param1, String param2) {
        this.service = service;
        this.param1 = param1;
        this.param2 = param2;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.queryNewsDetail(param1, param2);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.hasError(news)) {
                NewsQueryBean detail = JsonUtils.parseObject(news.getResult(), NewsQueryBean.class);
                service.notifyNewsDetail(detail, news);
            }
        } catch (Exception e) {
            // Covers the request and both parses. notifyFailure gets no arguments that identify
            // this request.
            e.printStackTrace();
            service.notifyFailure();
        }
    }
}
