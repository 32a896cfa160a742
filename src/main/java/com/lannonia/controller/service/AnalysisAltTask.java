package com.lannonia.controller.service;

import com.lannonia.model.JcOuYaBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads one match's odds list (JcOuYaBean) of one odds type ("standard", ...), cache first unless
 * refresh is set, and hands it to notifyAnalysisAlt with the tag. The cache key is the schedule id
 * plus the odds type.
 */
class AnalysisAltTask implements Runnable {
    final JcAnalysisService service;
    final boolean refresh;
    final String scheduleId;
    final String tag;
    final String analysisService;
    final String oddsType;
    final String exflag;

    AnalysisAltTask(JcAnalysisService service, boolean refresh, String scheduleId, String tag, String analysisService, String oddsType, String exflag) {
        this.service = service;
        this.refresh = refresh;
        this.scheduleId = scheduleId;
        this.tag = tag;
        this.analysisService = analysisService;
        this.oddsType = oddsType;
        this.exflag = exflag;
    }

    @Override
    public void run() {
        try {
            String key = scheduleId + oddsType;
            String response = refresh ? null : service.dbHelper.getCache(key);
            // Nothing cached: load from the server if the network is up
            if (response == null || "".equals(response.trim())) {
                if (!PublicMethod.isNetworkAvailable(service.context)) {
                    service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", tag);
                    return;
                }
                response = service.mHttpCommonInterface.getAnalysisOdds(analysisService, scheduleId, exflag, oddsType);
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
            JcOuYaBean jcOuYaBean = JsonUtils.parseObject(response, JcOuYaBean.class);
            service.notifyAnalysisAlt(jcOuYaBean, tag);
        } catch (Exception exception) {
            // A parse failure, a null reply bean or a listener's exception ends here too.
            service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", tag);
            exception.printStackTrace();
        }
    }
}
