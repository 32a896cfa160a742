/*
 * Shares the service's dbHelper, context and mHttpCommonInterface with the other JcDataService
 * tasks. The event string is both the cache key and the request argument. A cached reply and a
 * fresh one for the same event therefore take the same path through the code check, the re-save
 * and the parse.
 */
package com.lannonia.controller.service;

import android.widget.LinearLayout;

import com.lannonia.model.BaseBean;
import com.lannonia.model.LqJCAnalysisBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads the analysis for one event, cache first, then from the network. The parsed bean goes with
 * baseBean and layout to JcDataService.deliverAnalysisLayout. Every failure is reported under
 * "dataAnalysisJcz" with code "-1" and this task's tag.
 */
class JczAnalysisTask implements Runnable {
    final JcDataService service;
    final String event;
    final String tag;
    final BaseBean baseBean;
    final LinearLayout layout;

    JczAnalysisTask(JcDataService service, String event, String tag, BaseBean baseBean, LinearLayout layout) {
      this.service = service;
      this.event = event;
      this.tag = tag;
      this.baseBean = baseBean;
      this.layout = layout;
    }
    
    @Override
    public void run() {
      try {
        PublicMethod.log("bbbb", "event = " + this.event);
        String response = this.service.dbHelper.getCache(this.event);
        String text = response;
        // A null entry becomes "" here, and the trim test below then treats it as a miss, just
        // like a whitespace-only entry.
        if (response == null)
          text = ""; 
        // Nothing cached: load from the server if the network is up
        if ("".equals(text.trim())) {
          boolean connected = PublicMethod.isNetworkAvailable(this.service.context);
          // Offline with no cached reply: fail at once without trying the request.
          if (!connected) {
            this.service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", this.tag);
            return;
          } 
          text = this.service.mHttpCommonInterface.getLqJcAnalysis(this.event);
        } 
        response = text;
        if (text == null)
          response = ""; 
        if (!"".equals(response.trim())) {
          ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
          // A null bean skips this check, so the reply is still cached and parsed.
          if (returnBean != null && !"0000".equals(returnBean.getErrorCode())) {
            this.service.notifyFailure("dataAnalysisJcz", "-1", returnBean.getMessage(), this.tag);
            return;
          } 
          // Cache hits are written back too; only replies that passed the code check are stored.
          if (this.service.dbHelper != null)
            this.service.dbHelper.saveCache(this.event, response); 
          LqJCAnalysisBean lqJCAnalysisBean = JsonUtils.parseObject(response, LqJCAnalysisBean.class);
          JcDataService.deliverAnalysisLayout(this.service, this.baseBean, lqJCAnalysisBean, this.layout, this.tag);
          return;
        } 
        this.service.notifyFailure("dataAnalysisJcz", "-1", "暂无分析数据", this.tag);
      } catch (Exception exception) {
        this.service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", this.tag);
        exception.printStackTrace();
      } 
    }
  }
