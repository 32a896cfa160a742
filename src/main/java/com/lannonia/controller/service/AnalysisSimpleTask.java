package com.lannonia.controller.service;

import com.lannonia.model.JcOuYaBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads a score table of one match's league (JcOuYaBean; scoreType "1" all, "2" home, "3" away
 * games) and hands it to notifyAnalysis with the tag.
 */
class AnalysisSimpleTask implements Runnable {
    final JcAnalysisService service;
    final String lotteryType;
    final String event;
    final String scoreType;
    final String tag;
    final String analysisService;
    final String command;

    AnalysisSimpleTask(JcAnalysisService service, String lotteryType, String event, String scoreType, String tag, String analysisService, String command) {
        this.service = service;
        this.lotteryType = lotteryType;
        this.event = event;
        this.scoreType = scoreType;
        this.tag = tag;
        this.analysisService = analysisService;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            if (!PublicMethod.isNetworkAvailable(service.context)) {
                service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", tag);
                return;
            }
            String response = service.mHttpCommonInterface.getAnalysisScore(analysisService, command, lotteryType, event, scoreType);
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
            JcOuYaBean jcOuYaBean = JsonUtils.parseObject(response, JcOuYaBean.class);
            service.notifyAnalysis(jcOuYaBean, tag);
        } catch (Exception exception) {
            // A parse failure, a null reply bean or a listener's exception ends here too.
            service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", tag);
            exception.printStackTrace();
        }
    }
}
