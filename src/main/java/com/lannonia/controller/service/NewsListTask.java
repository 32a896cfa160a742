/*
 * Requests the news list with three strings. A reply that hasError accepts has its result string
 * read as a JSON array of NewsQueryBean, and the list goes to NewsService.notifyNewsList.
 */
package com.lannonia.controller.service;

import com.lannonia.model.NewsQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

import java.util.List;

class NewsListTask implements Runnable {
    private final NewsService service;
    private final String param1;
    private final String param2;
    private final String param3;

    NewsListTask(NewsService service, String param1, String param2, String param3) {
        this.service = service;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    public void run() {
        try {
            String json = service.httpCommonInterfance.queryNewsList(param1, param2, param3);
            ReturnBean news = JsonUtils.parseObject(json, ReturnBean.class);
            if (!service.hasError(news)) {
                // The list is parsed only after hasError passes, so an error reply never reaches
                // parseArray.
                List<NewsQueryBean> newsList = JsonUtils.parseArray(news.getResult(), NewsQueryBean.class);
                service.notifyNewsList(newsList, news);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure from the request or from either parse is reported without arguments.
            service.notifyFailure();
        }
    }
}
