package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads a football match's analysis for an event and lottery, cache first unless loadFresh is set, and
 * hands the reply to notifyAnalysis with the tag. The cache key is event + lotno + tag. The other
 * football fetches (live data, statistics, history, odds list) take the same way with their own
 * request and listener call.
 */
class ZqAnalysisTask implements Runnable {
    final ZqAnalysisService service;
    final boolean loadFresh;
    final String event;
    final String tag;
    final String lotno;

    ZqAnalysisTask(ZqAnalysisService service, boolean loadFresh, String event, String tag, String lotno) {
        this.service = service;
        this.loadFresh = loadFresh;
        this.event = event;
        this.tag = tag;
        this.lotno = lotno;
    }

    @Override
    public void run() {
        try {
            String key = event + lotno + tag;
            String response = loadFresh ? null : service.dbHelper.getCache(key);
            // Nothing cached: load from the server if the network is up
            if (response == null || "".equals(response.trim())) {
                if (!PublicMethod.isNetworkAvailable(service.context)) {
                    service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", tag);
                    return;
                }
                response = fetch();
            }
            if (response == null || "".equals(response.trim())) {
                service.notifyFailure("dataAnalysisJcz", "-1", "暂无分析数据", tag);
                return;
            }
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            // Any code other than "0000" is reported with the server's message and is not cached.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyFailure("dataAnalysisJcz", "-1", returnBean.getMessage(), tag);
                return;
            }
            service.dbHelper.saveCache(key, response);
            deliver(returnBean);
        } catch (Exception exception) {
            // A parse failure, a null reply bean or a listener's exception ends here too.
            service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", tag);
            exception.printStackTrace();
        }
    }

    String fetch() {
        return service.mHttpCommonInterface.getZqAnalysis(event, lotno);
    }

    void deliver(ReturnBean returnBean) {
        service.notifyAnalysis(returnBean, tag);
    }
}
