package com.lannonia.controller.service;

import android.widget.LinearLayout;

import com.lannonia.model.BaseBean;
import com.lannonia.model.JCAnalysisBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads the analysis of one event (JCAnalysisBean) for a layout the caller passed, preferring the
 * local cache, and hands it with the caller's bean and layout to deliverAnalysisLayout. The request and the
 * cache key are those of AnalysisDataTask (event plus lottery).
 */
class AnalysisLayoutTask implements Runnable {
    final JcAnalysisService service;
    final String event;
    final String lotNo;
    final String tag;
    final String analysisService;
    final String command;
    final BaseBean baseBean;
    final LinearLayout layout;

    AnalysisLayoutTask(JcAnalysisService service, String event, String lotNo, String tag, String analysisService, String command, BaseBean baseBean, LinearLayout layout) {
        this.service = service;
        this.event = event;
        this.lotNo = lotNo;
        this.tag = tag;
        this.analysisService = analysisService;
        this.command = command;
        this.baseBean = baseBean;
        this.layout = layout;
    }

    @Override
    public void run() {
        try {
            String key = event + lotNo;
            String response = service.dbHelper.getCache(key);
            // Nothing cached: load from the server if the network is up
            if (response == null || "".equals(response.trim())) {
                if (!PublicMethod.isNetworkAvailable(service.context)) {
                    service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", tag);
                    return;
                }
                response = service.mHttpCommonInterface.getAnalysisData(event, analysisService, command, lotNo);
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
            JCAnalysisBean jCAnalysisBean = JsonUtils.parseObject(response, JCAnalysisBean.class);
            JcAnalysisService.deliverAnalysisLayout(service, baseBean, jCAnalysisBean, layout, tag);
        } catch (Exception exception) {
            // A parse failure, a null reply bean or a listener's exception ends here too.
            service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", tag);
            exception.printStackTrace();
        }
    }
}
