/*
 * Opens the live-animation page for one order-detail match when its animation icon is tapped. The
 * adapter supplies the context and the URL builder, and the bean supplies the day, team id and
 * radar id used in the link. Any exception during the launch is printed and swallowed, so a
 * failure leaves the screen unchanged.
 */
package com.lannonia.adapter;

import android.content.Intent;
import android.view.View;

import com.lannonia.activity.information.CommonH5LoadActivity;
import com.lannonia.model.JcOrderDetatilBean;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.PublicMethod;

class AnimationClickListener implements View.OnClickListener {
    final com.lannonia.adapter.JcOrderDetailScoreAdapter adapter;
    final JcOrderDetatilBean bean;

    AnimationClickListener(com.lannonia.adapter.JcOrderDetailScoreAdapter adapter, JcOrderDetatilBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent();
            intent.setClass(adapter.context, CommonH5LoadActivity.class);
            // Day and team id are joined with no separator, and the same joined text appears both
            // in the query and in the signed string below.
            String linkUrl =
                    "type=jz&newType=noWeek&value=" + bean.getDay() + bean.getTeamId() + "&productName="
                            + PublicMethod.getProductName(adapter.context);
            String sign = "jz=" + bean.getDay() + bean.getTeamId() + "&p=qmcai";
            // buildAnimationUrl signs the sign text and appends the signature and this match's
            // radar id to the fixed base URL.
            String url = adapter.buildAnimationUrl(linkUrl, sign, bean.getOrderDetailMatchScoreBean().getRadarId());
            PublicMethod.log("JcZqOrderDetailScoreAdapter", "url=" + url);
            intent.putExtra("linkUrl", url);
            intent.putExtra("actionTitle", "动画直播");
            adapter.context.startActivity(intent);
            // The stat event is recorded only after startActivity returns without throwing.
            ClickStatUtil.onEvent(adapter.context, "Dd_donghuazb");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
