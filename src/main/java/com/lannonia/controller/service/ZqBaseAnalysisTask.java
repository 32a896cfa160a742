package com.lannonia.controller.service;

import android.widget.LinearLayout;

import com.lannonia.model.BaseBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads a football match's base analysis for an event and lottery, cache first unless loadFresh is set, and
 * hands the reply to notifyBaseAnalysis, with the caller's bean and layout, with the tag. The cache key is event + lotno + tag.
 */
class ZqBaseAnalysisTask implements Runnable {
    final ZqAnalysisService service;
    final boolean loadFresh;
    final String lotno;
    final String tag;
    final String event;
    final BaseBean baseBean;
    final LinearLayout layout;

    ZqBaseAnalysisTask(ZqAnalysisService service, boolean loadFresh, String lotno, String tag, String event, BaseBean baseBean, LinearLayout layout) {
        this.service = service;
        this.loadFresh = loadFresh;
        this.lotno = lotno;
        this.tag = tag;
        this.event = event;
        this.baseBean = baseBean;
        this.layout = layout;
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
                response = service.mHttpCommonInterface.getZqBaseAnalysis(event, lotno);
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
            service.notifyBaseAnalysis(baseBean, returnBean, layout, tag);
        } catch (Exception exception) {
            // A parse failure, a null reply bean or a listener's exception ends here too.
            service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", tag);
            exception.printStackTrace();
        }
    }
}
