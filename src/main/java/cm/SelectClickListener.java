/*
 * Handles a tap on one option box: it toggles the box and reports the change to the row's
 * selection manager, with a limit of ten selected matches.
 */
package cm;

import android.view.View;

import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.component.MyCheckBox;
import com.lannonia.model.JCAgainstDataBean;

import toast.ToastUtils;

class SelectClickListener implements View.OnClickListener {
    final AgainstSelectionManager handler;
    final JCAgainstDataBean bean;
    final BaseAgainstAdapter adapter;

    SelectClickListener(BaseAgainstAdapter adapter, JCAgainstDataBean bean, AgainstSelectionManager handler) {
        this.adapter = adapter;
        this.bean = bean;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        MyCheckBox checkBox = (MyCheckBox) v;
        // The limit applies only to a bean not already in selectedList. Such a tap may still
        // uncheck a box (reported as 1) but may not check one, and shows a toast about the
        // ten-match limit instead. Otherwise the box flips, and 0 reports a check while 1 reports
        // an uncheck.
        if (adapter.selectedList != null && adapter.selectedList.size() >= 10 && !adapter.selectedList.contains(bean)) {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                handler.updateSelection(1, checkBox.getPosition());
            } else {
                ToastUtils.show(adapter.context, "最多选择10场比赛");
            }
        } else {
            checkBox.setChecked(!checkBox.isChecked());
            if (checkBox.isChecked()) {
                handler.updateSelection(0, checkBox.getPosition());
            } else {
                handler.updateSelection(1, checkBox.getPosition());
            }
        }
    }
}
