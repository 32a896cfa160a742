/*
 * Handles a tap on one odds checkbox in a basketball match row and enforces the selection rules
 * before the change is reported. A box with empty odds is refused. Once ten or more matches are
 * selected, a new match can only have a checked box cleared. A check that the adapter's
 * isValidSelection rejects on the row's boxes is undone. Each accepted change goes to the
 * ActivityHolder through setSelected, with 0 for checked and 1 for unchecked, plus the box
 * position.
 */
package lottery.adapter;

import android.text.TextUtils;
import android.view.View;

import com.quanminjiandan.activity.lottery.lq.ActivityHolder;
import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.componet.LqListItem;
import com.quanminjiandan.model.JdLqTeamsInfo;

import toast.ToastUtils;
import util.CommonUtil;

/**
 * Holds the row context for one match: the adapter's shared selection list and context, the match
 * itself, and the row's checkbox array.
 */
class CheckBoxClickListener implements View.OnClickListener {
        final ActivityHolder callback;
        final LqListItem.ViewHolder holder;
        final JdLqTeamsInfo teamInfo;
        final LotteryListAdapter adapter;

        CheckBoxClickListener(LotteryListAdapter adapter2, JdLqTeamsInfo teamInfo2, ActivityHolder callback2, LqListItem.ViewHolder holder2) {
            this.adapter = adapter2;
            this.teamInfo = teamInfo2;
            this.callback = callback2;
            this.holder = holder2;
        }

        @Override
        public void onClick(View v) {
            JdMyCheckBox cb = (JdMyCheckBox) v;
            CommonUtil.log("LOG", "PeiLv = " + cb.getPeiLv());
            // Odds are read from the box itself, so a box whose odds were bound as empty can never
            // be toggled.
            if (TextUtils.isEmpty(cb.getPeiLv())) {
                ToastUtils.show(this.adapter.context, "暂无赔率 请稍后再试");
            } else if (this.adapter.selectedItems == null || this.adapter.selectedItems.size() < 10 || this.adapter.selectedItems.contains(this.teamInfo)) {
                boolean z;
                if (!cb.isChecked()) {
                    z = true;
                } else {
                    z = false;
                }
                cb.setChecked(z);
                if (cb.isChecked()) {
                    // All six boxes of the row are checked together, so the validity test sees
                    // this box already marked.
                    boolean success = this.adapter.isValidSelection(this.holder.checkBoxes);
                    if (!success) {
                        // Reverting the toggle keeps the box state matching the selection, which
                        // was never reported.
                        cb.setChecked(false);
                        ToastUtils.show(this.adapter.context, "荐单同一玩法不可包选");
                    } else if (success) {
                        this.callback.setSelected(0, cb.getPosition());
                    }
                } else {
                    this.callback.setSelected(1, cb.getPosition());
                }
            } else if (cb.isChecked()) {
                cb.setChecked(false);
                this.callback.setSelected(1, cb.getPosition());
            } else {
                ToastUtils.show(this.adapter.context, "最多选择10场比赛");
            }
        }
    }
