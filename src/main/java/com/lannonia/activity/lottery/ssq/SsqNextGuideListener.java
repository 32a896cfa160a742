/*
 * Removes the Ssq guide overlay from parentLayout in the same way as the skip listener, so
 * pressing next closes the guide.
 */
package com.lannonia.activity.lottery.ssq;

import android.view.View;

/**
* Classname:SsqNextGuideListener<br/>
* purpose:点击指引中的下一步时，移除当前引导视图。
*/
class SsqNextGuideListener implements View.OnClickListener {
    final Ssq owner;

    SsqNextGuideListener(Ssq owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.parentLayout.removeView(owner.guideView);
    }
}
