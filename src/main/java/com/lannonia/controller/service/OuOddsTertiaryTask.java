/*
 * Follows the same sequence as the other odds tasks, against getLqOuOddsTertiary. The cache is
 * read under query plus tag unless skipCache is set, and the network is tried only on a miss. A
 * reply whose code is not "0000" fails. An accepted reply is stored back under that key before
 * being parsed into an LqOuOddsBean for notifyOuOdds.
 */
package com.lannonia.controller.service;

import com.lannonia.model.LqOuOddsBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

class OuOddsTertiaryTask implements Runnable {
    final JcDataService service;
    final boolean skipCache;
    final String query;
    final String tag;

    OuOddsTertiaryTask(JcDataService service, boolean skipCache, String query, String tag) {
      this.service = service;
      this.skipCache = skipCache;
      this.query = query;
      this.tag = tag;
    }
    
    @Override
    public void run() {
      try {
        String response;
        if (!this.skipCache) {
          response = this.service.dbHelper.getCache(this.query + this.tag);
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
          text = this.service.mHttpCommonInterface.getLqOuOddsTertiary(this.query);
        } 
        response = text;
        if (text == null)
          response = ""; 
        if (!"".equals(response.trim())) {
          ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
          // In this case the failure text comes from the server's message.
          if (returnBean != null && !"0000".equals(returnBean.getErrorCode())) {
            this.service.notifyFailure("dataAnalysisJcz", "-1", returnBean.getMessage(), this.tag);
            return;
          } 
          if (this.service.dbHelper != null)
            this.service.dbHelper.saveCache(this.query + this.tag, response); 
          LqOuOddsBean lqOuOddsBean = JsonUtils.parseObject(response, LqOuOddsBean.class);
          // Listeners cannot tell this result from OuOddsTask's except by the tag.
          this.service.notifyOuOdds(lqOuOddsBean, this.tag);
          return;
        } 
        // Both the cache and the network gave null or whitespace.
        this.service.notifyFailure("dataAnalysisJcz", "-1", "暂无分析数据", this.tag);
      } catch (Exception exception) {
        // Exceptions from notifyOuOdds listeners also land here.
        this.service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", this.tag);
        exception.printStackTrace();
      } 
    }
  }
