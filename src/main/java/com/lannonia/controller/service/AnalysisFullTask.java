package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads analysis data of one event with three more arguments and hands the reply to
 * notifyAnalysis with the tag.
 * No caller in the first commit; the arguments are read as fetchAnalysis reads its own: first
 * the tag, second the event, third the analysis service, fourth its command, fifth the lottery.
 * The sixth to eighth are sent as given.
 */
class AnalysisFullTask implements Runnable {
    final JcAnalysisService service;
    final String event;
    final String analysisService;
    final String lotNo;
    final String tag;
    final String param8;
    final String command;
    final String param6;
    final String param7;

    AnalysisFullTask(JcAnalysisService service, String event, String analysisService, String lotNo, String tag, String param8, String command, String param6, String param7) {
        this.service = service;
        this.event = event;
        this.analysisService = analysisService;
        this.lotNo = lotNo;
        this.tag = tag;
        this.param8 = param8;
        this.command = command;
        this.param6 = param6;
        this.param7 = param7;
    }

    @Override
    public void run() {
        try {
            if (!PublicMethod.isNetworkAvailable(service.context)) {
                service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", tag);
                return;
            }
            String response = service.mHttpCommonInterface.getAnalysisFull(event, analysisService, command, lotNo, param6, param7, param8);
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
            service.notifyAnalysis(returnBean, tag);
        } catch (Exception exception) {
            // A parse failure, a null reply bean or a listener's exception ends here too.
            service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", tag);
            exception.printStackTrace();
        }
    }
}
