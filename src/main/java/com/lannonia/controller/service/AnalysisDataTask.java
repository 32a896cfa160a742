/*
 * Loads analysis data for one event and lottery number, from a cached copy first and then from the
 * network. It reports either a parsed JCAnalysisBean or an error to JcAnalysisService under the
 * given tag. Only a reply whose error code is 0000 is cached and delivered. Every other outcome
 * ends in notifyError with code -1.
 */
package com.lannonia.controller.service;

import com.lannonia.model.JCAnalysisBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

class AnalysisDataTask implements Runnable {
    final JcAnalysisService analysisService;
    final String event;
    final String lotNo;
    final boolean useCache;
    final String tag;
    final String param1;
    final String param2;

    AnalysisDataTask(JcAnalysisService analysisService, String event, String lotNo, boolean useCache, String tag,
                     String param1, String param2) {
        this.analysisService = analysisService;
        this.event = event;
        this.lotNo = lotNo;
        this.useCache = useCache;
        this.tag = tag;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public void run() {
        try {
            PublicMethod.log("yyy", "=getAnalysisData=event=" + event + "==lotNo=" + lotNo);
            String data = null;
            // The cache is read only when useCache is false. When it is true, data stays null and
            // the network path below always runs.
            if (!useCache) {
                // The cache key is event and lotNo joined without a separator, e.g. event "A" with
                // lotNo "7" gives "A7". saveCache below writes under the same key.
                data = this.analysisService.dbHelper.getCache(this.event + this.lotNo);
            }
            if (data == null || "".equals(data.trim())) {
                // Connectivity is checked only when nothing usable came from the cache, so cached
                // data is still delivered while offline.
                if (!PublicMethod.isNetworkAvailable(this.analysisService.context)) {
                    this.analysisService.notifyError("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", this.tag);
                    return;
                } else {
                    data = this.analysisService.mHttpCommonInterface
                            .getAnalysisData(this.event, this.param1, this.param2, this.lotNo);
                }

            }
            if (data == null || "".equals(data.trim())) {
                this.analysisService.notifyError("dataAnalysisJcz", "-1", "暂无分析数据", this.tag);
            } else {
                // The body is parsed twice. It is first read as a ReturnBean to check the error
                // code. Then the raw string is cached, and only after that is it parsed as a
                // JCAnalysisBean for the listeners.
                ReturnBean rs = JsonUtils.parseObject(data, ReturnBean.class);
                if ("0000".equals(rs.getErrorCode())) {
                    if (this.analysisService.dbHelper != null) {
                        this.analysisService.dbHelper.saveCache(this.event + this.lotNo, data);
                    }
                    JCAnalysisBean bean = JsonUtils.parseObject(data, JCAnalysisBean.class);
                    analysisService.notifyAnalysis(bean, this.tag);
                } else {
                    this.analysisService.notifyError("dataAnalysisJcz", "-1", "网络异常", this.tag);
                }
            }
        } catch (Exception e) {
            // Any exception, including one thrown during parsing, ends in the same network-error
            // message as a non-0000 reply.
            this.analysisService.notifyError("dataAnalysisJcz", "-1", "网络异常", this.tag);
            e.printStackTrace();
        }
    }
}
