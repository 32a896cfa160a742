package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads analysis data of one event, cache first unless refresh is set, and hands the reply to
 * notifyAnalysis with the tag. The cache key is the event plus the tag.
 * No caller in the first commit; the arguments are read as fetchAnalysis reads its own: first
 * the tag, second the event, third the analysis service, fourth its command, fifth the lottery.
 */
class AnalysisFlaggedTask implements Runnable {
    final JcAnalysisService service;
    final boolean refresh;
    final String analysisService;
    final String command;
    final String tag;
    final String event;

    AnalysisFlaggedTask(JcAnalysisService service, boolean refresh, String analysisService, String command, String tag, String event) {
        this.service = service;
        this.refresh = refresh;
        this.analysisService = analysisService;
        this.command = command;
        this.tag = tag;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            String key = event + tag;
            String response = refresh ? null : service.dbHelper.getCache(key);
            // Nothing cached: load from the server if the network is up
            if (response == null || "".equals(response.trim())) {
                if (!PublicMethod.isNetworkAvailable(service.context)) {
                    service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", tag);
                    return;
                }
                response = service.mHttpCommonInterface.getAnalysisFlagged(event, analysisService, command);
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
            service.notifyAnalysis(returnBean, tag);
        } catch (Exception exception) {
            // A parse failure, a null reply bean or a listener's exception ends here too.
            service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", tag);
            exception.printStackTrace();
        }
    }
}
