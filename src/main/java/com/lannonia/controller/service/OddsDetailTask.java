/*
 * Loads odds detail for a three-part query. It ends in notifyOddsDetail with an LqOddsDetaileBean,
 * or in notifyFailure under "dataAnalysisJcz" with code "-1" and the task's tag. It reads the
 * service's cache unless skipCache is set, goes to the network on a miss, checks the reply's error
 * code and then parses the reply.
 */
package com.lannonia.controller.service;

import com.lannonia.model.LqOddsDetaileBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

class OddsDetailTask implements Runnable {
    final JcDataService service;
    final boolean skipCache;
    final String query;
    final String subQuery;
    final String extraQuery;
    final String tag;

    OddsDetailTask(JcDataService service, boolean skipCache, String query, String subQuery, String extraQuery, String tag) {
      this.service = service;
      this.skipCache = skipCache;
      this.query = query;
      this.subQuery = subQuery;
      this.extraQuery = extraQuery;
      this.tag = tag;
    }
    
    @Override
    public void run() {
      try {
        String response;
        if (!this.skipCache) {
          // The key is the plain join of the three strings: "12", "A" and "x" give "12Ax".
          response = this.service.dbHelper.getCache(this.query + this.subQuery + this.extraQuery);
        } else {
          // skipCache forces a miss, so the request runs, or the offline failure fires.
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
          text = this.service.mHttpCommonInterface.getLqOddsDetail(this.query, this.subQuery, this.extraQuery);
        } 
        response = text;
        if (text == null)
          response = ""; 
        if (!"".equals(response.trim())) {
          ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
          // A null bean skips this check and is still parsed below.
          if (returnBean != null && !"0000".equals(returnBean.getErrorCode())) {
            this.service.notifyFailure("dataAnalysisJcz", "-1", returnBean.getMessage(), this.tag);
            return;
          } 
          LqOddsDetaileBean lqOddsDetaileBean = JsonUtils.parseObject(response, LqOddsDetaileBean.class);
          this.service.notifyOddsDetail(lqOddsDetaileBean, this.tag);
          return;
        } 
        // Reached when both the cache and the network gave only null or whitespace.
        this.service.notifyFailure("dataAnalysisJcz", "-1", "暂无分析数据", this.tag);
      } catch (Exception exception) {
        this.service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", this.tag);
        exception.printStackTrace();
      } 
    }
  }
