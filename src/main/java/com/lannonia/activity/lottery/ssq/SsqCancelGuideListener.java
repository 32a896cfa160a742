/*
 * Takes the Ssq guide overlay out of parentLayout, using the guideView that Ssq.createGuideView
 * stored and attached this listener to.
 */
package com.lannonia.activity.lottery.ssq;

import android.view.View;

/**
* Classname:SsqCancelGuideListener<br/>
* purpose:点击跳过按钮后，移除该视图。
*/
class SsqCancelGuideListener implements View.OnClickListener {
    final Ssq owner;

    SsqCancelGuideListener(Ssq owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.parentLayout.removeView(owner.guideView);
    }
}
