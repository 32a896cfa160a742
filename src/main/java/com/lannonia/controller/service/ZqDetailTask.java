package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads a football match's detail for an event and lottery from the server and hands the reply to
 * notifyAnalysis with the tag.
 */
class ZqDetailTask implements Runnable {
    final ZqAnalysisService service;
    final String event;
    final String lotno;
    final String tag;

    ZqDetailTask(ZqAnalysisService service, String event, String lotno, String tag) {
        this.service = service;
        this.event = event;
        this.lotno = lotno;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            if (!PublicMethod.isNetworkAvailable(service.context)) {
                service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", tag);
                return;
            }
            String response = service.mHttpCommonInterface.getZqDetail(event, lotno);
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
