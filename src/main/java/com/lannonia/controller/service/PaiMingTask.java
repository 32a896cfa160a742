/*
 * Loads an LqPaiMingBean for a query and type, cache first unless skipCache is set. It reports the
 * result through notifyPaiMing, or a failure through notifyFailure under "dataAnalysisJcz" with
 * code "-1". The cache key is query plus tag, while type is sent only with the request.
 */
package com.lannonia.controller.service;

import com.lannonia.model.LqPaiMingBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

class PaiMingTask implements Runnable {
    final JcDataService service;
    final boolean skipCache;
    final String query;
    final String type;
    final String tag;

    PaiMingTask(JcDataService service, boolean skipCache, String query, String type, String tag) {
      this.service = service;
      this.skipCache = skipCache;
      this.query = query;
      this.type = type;
      this.tag = tag;
    }
    
    @Override
    public void run() {
      try {
        String response;
        if (!this.skipCache) {
          // type is not in the key, so requests that differ only in type read and write the same
          // entry. For example, query "7" with tag "p" uses "7p" for every type.
          response = this.service.dbHelper.getCache(this.query + this.tag);
        } else {
          response = null;
        } 
        String text = response;
        if (response == null)
          text = ""; 
        // Nothing cached: load from the server if the network is up
        if ("".equals(text.trim())) {
          boolean connected = PublicMethod.isNetworkAvailable(this.service.context);
          if (!connected) {
            this.service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", this.tag);
            return;
          } 
          text = this.service.mHttpCommonInterface.getLqPaiMing(this.query, this.type);
        } 
        response = text;
        if (text == null)
          response = ""; 
        if (!"".equals(response.trim())) {
          ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
          // A null bean skips this check, and a failing reply is not cached.
          if (returnBean != null && !"0000".equals(returnBean.getErrorCode())) {
            this.service.notifyFailure("dataAnalysisJcz", "-1", returnBean.getMessage(), this.tag);
            return;
          } 
          // Cache hits are written back as well.
          if (this.service.dbHelper != null)
            this.service.dbHelper.saveCache(this.query + this.tag, response); 
          LqPaiMingBean lqPaiMingBean = JsonUtils.parseObject(response, LqPaiMingBean.class);
          this.service.notifyPaiMing(lqPaiMingBean, this.tag);
          return;
        } 
        // Both sources gave null or whitespace.
        this.service.notifyFailure("dataAnalysisJcz", "-1", "暂无分析数据", this.tag);
      } catch (Exception exception) {
        // Also reached when a notifyPaiMing listener throws.
        this.service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", this.tag);
        exception.printStackTrace();
      } 
    }
  }
