/*
 * Loads the LqOuOddsBean for one query through getLqOuOdds. It reads the cached reply first unless
 * skipCache is set and goes to the network on a miss. It then runs an error-code check, writes the
 * reply back to the cache, parses it and sends the result to notifyOuOdds. Every failure path
 * calls notifyFailure under "dataAnalysisJcz" with code "-1" and this task's tag.
 */
package com.lannonia.controller.service;

import com.lannonia.model.LqOuOddsBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

class OuOddsTask implements Runnable {
    final JcDataService service;
    final boolean skipCache;
    final String query;
    final String tag;

    OuOddsTask(JcDataService service, boolean skipCache, String query, String tag) {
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
          // The key is query followed by tag; for example, "2001" and "ou" give "2001ou".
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
            // No cached reply and no network: fail without a request.
            this.service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", this.tag);
            return;
          } 
          text = this.service.mHttpCommonInterface.getLqOuOdds(this.query);
        } 
        response = text;
        if (text == null)
          response = ""; 
        if (!"".equals(response.trim())) {
          ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
          // A null bean skips the check, and the reply is still cached and parsed.
          if (returnBean != null && !"0000".equals(returnBean.getErrorCode())) {
            this.service.notifyFailure("dataAnalysisJcz", "-1", returnBean.getMessage(), this.tag);
            return;
          } 
          // Cache hits are rewritten too, with the same text under the same key.
          if (this.service.dbHelper != null)
            this.service.dbHelper.saveCache(this.query + this.tag, response); 
          LqOuOddsBean lqOuOddsBean = JsonUtils.parseObject(response, LqOuOddsBean.class);
          this.service.notifyOuOdds(lqOuOddsBean, this.tag);
          return;
        } 
        this.service.notifyFailure("dataAnalysisJcz", "-1", "暂无分析数据", this.tag);
      } catch (Exception exception) {
        // Cache, parse and listener exceptions all report the generic network message.
        this.service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", this.tag);
        exception.printStackTrace();
      } 
    }
  }
