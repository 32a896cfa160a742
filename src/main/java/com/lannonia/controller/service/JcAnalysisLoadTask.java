/*
 * Loads analysis data for one event, preferring a locally cached reply over the network. The cache
 * is checked first under the key event plus lotNo; only on a miss is connectivity checked and
 * requestJcAnalysis called. An accepted reply is written back to the cache, parsed into a
 * JCAnalysisBean and handed with the caller's BaseBean and layout to
 * JcAnalysisService.deliverAnalysisLayout. Every failure path reports through notifyFailure with
 * the same first argument, code "-1" and the caller's tag.
 */
package com.lannonia.controller.service;

import android.widget.LinearLayout;

import com.lannonia.model.BaseBean;
import com.lannonia.model.JCAnalysisBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

class JcAnalysisLoadTask implements Runnable {
    final JcAnalysisService service;
    final String event;
    final String lotNo;
    final String callbackTag;
    final BaseBean baseBean;
    final LinearLayout layout;

    JcAnalysisLoadTask(JcAnalysisService service, String event, String lotNo,
                       String callbackTag, BaseBean baseBean, LinearLayout layout) {
        this.service = service;
        this.event = event;
        this.lotNo = lotNo;
        this.callbackTag = callbackTag;
        this.baseBean = baseBean;
        this.layout = layout;
    }

    @Override
    public void run() {
        try {
            // Cached analysis is keyed by event plus lottery number
            String cachedData = service.dbHelper.getCache(event + lotNo);
            String response;
            // A cache entry that is only whitespace counts as a miss, so it is fetched again
            // rather than parsed.
            if (cachedData != null && !"".equals(cachedData.trim())) {
                response = cachedData;
            } else {
                // Connectivity is checked only on a cache miss, so cached analysis still loads
                // without a network.
                if (!PublicMethod.isNetworkAvailable(service.context)) {
                    service.notifyFailure("dataAnalysisJcz", "-1",
                            "网络已断开，请检查网络设置", callbackTag);
                    return;
                }
                response = service.mHttpCommonInterface.requestJcAnalysis(event);
            }

            // A cached reply was already checked for blankness, so only a network reply can be
            // empty here. It is reported as having no analysis data instead of being handed to the
            // JSON parser.
            if (response == null || "".equals(response.trim())) {
                service.notifyFailure("dataAnalysisJcz", "-1", "暂无分析数据", callbackTag);
                return;
            }

            ReturnBean bean = JsonUtils.parseObject(response, ReturnBean.class);
            // Any error code other than "0000" is reported with the server's own message. A null
            // bean skips this branch and goes on to the caching path.
            if (bean != null && !"0000".equals(bean.getErrorCode())) {
                service.notifyFailure("dataAnalysisJcz", "-1", bean.getMessage(), callbackTag);
            } else {
                if (service.dbHelper != null) {
                    // Saving happens only in this branch, so rejected replies are never cached and
                    // the next load for the same key goes back to the network. Example: event
                    // "1001" with lotNo "J01" is stored under "1001J01". A reply that came from
                    // the cache is saved again under the same key.
                    service.dbHelper.saveCache(event + lotNo, response);
                }
                PublicMethod.log("yyy", "==event=" + event + "==lotNo=" + lotNo);
                // The same response text is parsed a second time, now as a JCAnalysisBean; the
                // ReturnBean was used only for its error code and message.
                JCAnalysisBean analysisBean = JsonUtils.parseObject(response, JCAnalysisBean.class);
                JcAnalysisService.deliverAnalysisLayout(service, baseBean, analysisBean, layout, callbackTag);
            }
        } catch (Exception exception) {
            // Any exception, whether from the cache, the request or either parse, is reported with
            // the network-error text.
            service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", callbackTag);
            exception.printStackTrace();
        }
    }
}
