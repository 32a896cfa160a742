/*
 * Loads an LqZhanJiBean for one query through getLqZhanJi. It reads the cache under query plus tag
 * unless skipCache is set and falls back to the network only on a miss. Accepted replies are
 * stored back under that key, parsed and sent to notifyZhanJi. Every other outcome calls
 * notifyFailure under "dataAnalysisJcz" with code "-1".
 */
package com.lannonia.controller.service;

import com.lannonia.model.LqZhanJiBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

class ZhanJiTask implements Runnable {
    final JcDataService service;
    final boolean skipCache;
    final String query;
    final String tag;

    ZhanJiTask(JcDataService service, boolean skipCache, String query, String tag) {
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
          // Key example: query "88" and tag "z" read entry "88z".
          response = this.service.dbHelper.getCache(this.query + this.tag);
        } else {
          response = null;
        } 
        String text = response;
        // Null becomes "", and whitespace-only entries also count as misses.
        if (response == null)
          text = ""; 
        // Nothing cached: load from the server if the network is up
        if ("".equals(text.trim())) {
          boolean connected = PublicMethod.isNetworkAvailable(this.service.context);
          if (!connected) {
            // Offline on a miss: fail at once without a request.
            this.service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", this.tag);
            return;
          } 
          text = this.service.mHttpCommonInterface.getLqZhanJi(this.query);
        } 
        response = text;
        if (text == null)
          response = ""; 
        if (!"".equals(response.trim())) {
          ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
          // The failure text is the server's message; a null bean skips this check.
          if (returnBean != null && !"0000".equals(returnBean.getErrorCode())) {
            this.service.notifyFailure("dataAnalysisJcz", "-1", returnBean.getMessage(), this.tag);
            return;
          } 
          if (this.service.dbHelper != null)
            this.service.dbHelper.saveCache(this.query + this.tag, response); 
          LqZhanJiBean lqZhanJiBean = JsonUtils.parseObject(response, LqZhanJiBean.class);
          this.service.notifyZhanJi(lqZhanJiBean, this.tag);
          return;
        } 
        this.service.notifyFailure("dataAnalysisJcz", "-1", "暂无分析数据", this.tag);
      } catch (Exception exception) {
        // Cache, parse and listener exceptions all give the generic network message.
        this.service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", this.tag);
        exception.printStackTrace();
      } 
    }
  }
