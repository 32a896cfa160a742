/*
 * Each click clears the activity's select-all flag and toggles the button through onAction. It
 * then either registers the button with the activity or asks the activity to refresh its
 * selection, depending on the isAdding flag fixed at construction. Every click also sends one
 * analytics event through MobclickAgent.
 */
package com.lannonia.activity.lottery.jc;

import android.view.View;

import com.lannonia.component.MyButton;
import com.umeng.analytics.MobclickAgent;

class FilterButtonClickListener implements View.OnClickListener {

    FilterButtonClickListener(BdGGEventFilterActivity bdggeventfilteractivity, MyButton mybutton, boolean flag) {
        activity = bdggeventfilteractivity;
        button = mybutton;
        isAdding = flag;
    }

    @Override
    public void onClick(View view) {
        activity.isSelectAll = false;
        button.onAction();
        if (isAdding) {
            activity.addSelectedButton(button);
        } else {
            activity.refreshSelection();
        }
        MobclickAgent.onEvent(activity, "saishixuanze_xuanzemougesaishi");
    }

    final BdGGEventFilterActivity activity;
    final MyButton button;
    final boolean isAdding;
}
