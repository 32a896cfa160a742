/*
 * Handles a tap on one odds check box in a match row. A box with empty odds text only shows a "no
 * odds yet" toast and keeps its state. Otherwise the box is flipped and the selection manager is
 * told code 0 when the box is now checked and 1 when it is now unchecked, with the box's index in
 * the row passed as the position.
 */
package com.lannonia.adapter;

import android.text.TextUtils;
import android.view.View;

import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.component.MyCheckBox;

import toast.ToastUtils;

/**
 * 勾选框点击事件
 */
class CheckBoxClickListener implements View.OnClickListener {
    final AgainstSelectionManager listener;
    final JcAgainstAdapter adapter;

    CheckBoxClickListener(JcAgainstAdapter adapter,
                          AgainstSelectionManager listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        MyCheckBox button = (MyCheckBox) v;
        String text = button.getCheckText();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(this.adapter.context, "暂无赔率 请稍后再试");
        } else {
            button.setChecked(!button.isChecked());
            if (button.isChecked()) {
                listener.updateSelection(0, button.getPosition());
            } else {
                listener.updateSelection(1, button.getPosition());
            }
        }
    }
}
