package com.lannonia.controller.service;

import com.lannonia.model.JcOuYaBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads a score table of one match's competition by kind and group (JcOuYaBean) and hands it to
 * notifyAnalysis with the tag. param1 and param2 are sent as given (empty in the one caller).
 */
class AnalysisExtendedTask implements Runnable {
    final JcAnalysisService service;
    final String param1;
    final String param2;
    final String event;
    final String scoreType;
    final String tag;
    final String command;
    final String analysisService;
    final String kind;
    final String groupName;

    AnalysisExtendedTask(JcAnalysisService service, String param1, String param2, String event, String scoreType, String tag, String command, String analysisService, String kind, String groupName) {
        this.service = service;
        this.param1 = param1;
        this.param2 = param2;
        this.event = event;
        this.scoreType = scoreType;
        this.tag = tag;
        this.command = command;
        this.analysisService = analysisService;
        this.kind = kind;
        this.groupName = groupName;
    }

    @Override
    public void run() {
        try {
            if (!PublicMethod.isNetworkAvailable(service.context)) {
                service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", tag);
                return;
            }
            String response = service.mHttpCommonInterface.getAnalysisGroupScore(analysisService, command, event, scoreType, kind, groupName, param1, param2);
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
