package com.quanminjiandan.activity.lottery.lq;

import android.text.TextUtils;
import android.view.View;

import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.List;

import toast.ToastUtils;

/**
 * One row's picks: setSelected records a pick or a drop on the row's match, keeps the list of
 * matches with picks, and tells the callback to refresh.
 */
public class ActivityHolder {

	/** The list or order screen a row reports to. */
	public interface Callback {
		void refreshItems();

		/** The most matches one ticket may take. */
		int getMaxSelect();

		/** A box was toggled; the callback knows its selection key. */
		void onCheckChanged(JdMyCheckBox cb, JdLqTeamsInfo item);
	}

	final JdLqTeamsInfo info;
	final List<JdLqTeamsInfo> selectedItems;
	public final Callback callback;

	/** lotteryType and orderRow (true in the order list) name the row's place; the picks do not depend on them. */
	public ActivityHolder(JdLqTeamsInfo info, String lotteryType, List<JdLqTeamsInfo> selectedItems,
			Callback callback, boolean orderRow) {
		this.info = info;
		this.selectedItems = selectedItems;
		this.callback = callback;
	}

	/** state 0 picks the key, 1 drops it. */
	public void setSelected(int state, int key) {
		if (state == 0) {
			info.selectedStateMap.put(key, true);
		} else {
			info.selectedStateMap.remove(key);
		}
		if (info.selectedStateMap.isEmpty()) {
			selectedItems.remove(info);
		} else if (!selectedItems.contains(info)) {
			selectedItems.add(info);
		}
		if (callback != null) {
			callback.refreshItems();
		}
	}

	/**
	 * A match-list box: no odds, no pick; a pick on a new match is refused once the list holds
	 * the most matches a ticket may take. Otherwise the box toggles and the callback is told.
	 */
	public class BoxClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			JdMyCheckBox cb = (JdMyCheckBox) v;
			if (TextUtils.isEmpty(cb.getPeiLv())) {
				ToastUtils.show(v.getContext(), "暂无赔率 请稍后再试");
			} else if (!cb.isChecked() && !selectedItems.contains(info)
					&& selectedItems.size() >= callback.getMaxSelect()) {
				ToastUtils.show(v.getContext(), "最多选择" + callback.getMaxSelect() + "场比赛");
			} else {
				cb.setChecked(!cb.isChecked());
				callback.onCheckChanged(cb, info);
			}
		}
	}
}
