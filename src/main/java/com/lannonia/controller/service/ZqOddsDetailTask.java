package com.lannonia.controller.service;

import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

/**
 * Loads one company's (cid) odds detail of a match from the server and hands the reply to
 * notifyOddsDetail with the data key as the tag and the caller's position.
 */
class ZqOddsDetailTask implements Runnable {
    final ZqAnalysisService service;
    final String dataKey;
    final String lotteryId;
    final String eventId;
    final String oddsType;
    final String cid;
    final String detailType;
    final int position;

    ZqOddsDetailTask(ZqAnalysisService service, String dataKey, String lotteryId, String eventId, String oddsType, String cid, String detailType, int position) {
        this.service = service;
        this.dataKey = dataKey;
        this.lotteryId = lotteryId;
        this.eventId = eventId;
        this.oddsType = oddsType;
        this.cid = cid;
        this.detailType = detailType;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            if (!PublicMethod.isNetworkAvailable(service.context)) {
                service.notifyFailure("dataAnalysisJcz", "-1", "网络已断开，请检查网络设置", dataKey);
                return;
            }
            String response = service.mHttpCommonInterface.getZqOddsDetail(lotteryId, eventId, oddsType, cid, detailType);
            if (response == null || "".equals(response.trim())) {
                service.notifyFailure("dataAnalysisJcz", "-1", "暂无分析数据", dataKey);
                return;
            }
            ReturnBean returnBean = JsonUtils.parseObject(response, ReturnBean.class);
            // Any code other than "0000" is reported with the server's message.
            if (!"0000".equals(returnBean.getErrorCode())) {
                service.notifyFailure("dataAnalysisJcz", "-1", returnBean.getMessage(), dataKey);
                return;
            }
            service.notifyOddsDetail(returnBean, dataKey, position);
        } catch (Exception exception) {
            // A parse failure, a null reply bean or a listener's exception ends here too.
            service.notifyFailure("dataAnalysisJcz", "-1", "网络异常", dataKey);
            exception.printStackTrace();
        }
    }
}
