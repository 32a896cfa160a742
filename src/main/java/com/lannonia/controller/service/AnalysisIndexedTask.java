package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads analysis data of one event and hands the reply to notifyAnalysisIndexed with the tag and
 * the caller's index.
 * No caller in the first commit; the arguments are read as fetchAnalysis reads its own: first
 * the tag, second the event, third the analysis service, fourth its command, fifth the lottery.
 * The sixth is sent as given.
 */
class AnalysisIndexedTask implements Runnable {
    final JcAnalysisService service;
    final String event;
    final String tag;
    final String param6;
    final String command;
    final String analysisService;
    final String lotNo;
    final int index;

    AnalysisIndexedTask(JcAnalysisService service, String event, String tag, String param6, String command, String analysisService, String lotNo, int index) {
        this.service = service;
        this.event = event;
        this.tag = tag;
        this.param6 = param6;
        this.command = command;
        this.analysisService = analysisService;
        this.lotNo = lotNo;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            if (!PublicMethod.isNetworkAvailable(service.context)) {
                service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", tag);
                return;
            }
            String response = service.mHttpCommonInterface.getAnalysisIndexed(event, analysisService, command, lotNo, param6);
            if (response == null || "".equals(response.trim())) {
                service.notifyFailure("dataAnalysisJcz", "-1", "暂无分析数据", tag);
                return;
            }
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            // Any code other than "0000" is reported with the server's message.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyFailure("dataAnalysisJcz", "-1", returnBean.getMessage(), tag);
                return;
            }
            service.notifyAnalysisIndexed(returnBean, tag, index);
        } catch (Exception exception) {
            // A parse failure, a null reply bean or a listener's exception ends here too.
            service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", tag);
            exception.printStackTrace();
        }
    }
}
