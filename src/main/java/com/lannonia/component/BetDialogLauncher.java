/*
 * Builds and shows a dialog of one match's options, grouped into titled sections of boxes laid out
 * four to a row, each box keyed by its option's number. A box tap toggles it and passes the pick
 * to the shared selection manager. The OK button closes the dialog and writes the pick count into
 * the match bean and the row's detail button.
 */
package com.lannonia.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.lottery.JcMatchUtils;

import java.util.List;

/**
 * The all-plays dialog of one match: every option of 比分 ("3007", keys 0-30) or of all plays
 * ("3011", the global keys), as boxes that pick through the row's selection manager. 确定 closes
 * it and shows the number of picks on the row's detail button.
 */
public class BetDialogLauncher implements View.OnClickListener {

	private static final String[] SECTIONS = {"胜平负", "让球胜平负", "半全场", "总进球", "比分"};
	/**
	 * Section s covers keys from SECTION_START[s] up to, but not including, SECTION_START[s + 1],
	 * so six bounds make five sections: 0-2, 3-5, 6-14, 15-22 and 23-53.
	 */
	private static final int[] SECTION_START = {0, 3, 6, 15, 23, 54};
	private static final String[] HALF_FULL_TITLES = {"负负", "负平", "负胜", "平负", "平平", "平胜", "胜负", "胜平", "胜胜"};

	private final Context context;
	private final JCAgainstDataBean bean;
	private final AgainstSelectionManager manager;
	private final JcItemViewHolderHost.ItemViewHolder holder;
	private Dialog dialog;

	private BetDialogLauncher(Context context, JCAgainstDataBean bean, AgainstSelectionManager manager,
			JcItemViewHolderHost.ItemViewHolder holder) {
		this.context = context;
		this.bean = bean;
		this.manager = manager;
		this.holder = holder;
	}

	public static BetDialogLauncher create(Context context, JCAgainstDataBean bean, AgainstSelectionManager manager,
			JcItemViewHolderHost.ItemViewHolder holder, List<JCAgainstDataBean> matches, boolean fromOrder) {
		return new BetDialogLauncher(context, bean, manager, holder);
	}

	/**
	 * single: 单关, only the plays the match sells singly. For "3007" the keys are 0-30, for "3011"
	 * the global keys.
	 */
	public void show(View parent, String playType, boolean single) {
		dialog = new Dialog(context);
		dialog.setContentView(R.layout.jc_all_play_dialog);
		((TextView) dialog.findViewById(R.id.allPlayTitle)).setText(bean.getHomeTeam() + " VS " + bean.getGuestTeam());
		LinearLayout content = (LinearLayout) dialog.findViewById(R.id.allPlayContent);
		boolean score = "3007".equals(playType);
		// For "3007" only the last section (比分) is built, because s starts at 4.
		for (int s = score ? 4 : 0; s < SECTIONS.length; s++) {
			// The first array gives each section's single-play code and the second its other code.
			// Only the first two sections pass their index as the second argument; the rest pass
			// -1. A rejected section is skipped whole.
			if (!bean.isShowData(single ? new int[] {4, 4, 7, 5, 6}[s] : new int[] {0, 0, 3, 1, 2}[s], s < 2 ? s : -1)) {
				continue;
			}
			TextView title = new TextView(context);
			title.setText(SECTIONS[s]);
			content.addView(title);
			LinearLayout row = null;
			for (int key = SECTION_START[s]; key < SECTION_START[s + 1]; key++) {
				// A new row starts at each section's first box and after every fourth box, so the
				// 9 半全场 boxes fill rows of 4, 4 and 1.
				if (row == null || row.getChildCount() == 4) {
					row = new LinearLayout(context);
					content.addView(row);
				}
				MyCheckBox box = new MyCheckBox(context);
				box.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				box.setBgArray(new int[] {R.color.white, R.color.jc_against_selected_color});
				// Score boxes are renumbered from 0 (key 23 becomes 0, key 53 becomes 30) to match
				// the 0-30 keys of "3007".
				box.setPosition(score ? key - 23 : key);
				box.setCheckTitle(title(key));
				box.setCheckText(JcMatchUtils.option(bean, key)[2]);
				box.setChecked(bean.selectedStateMap.containsKey(box.getPosition()));
				box.setOnClickListener(this);
				row.addView(box);
			}
		}
		dialog.findViewById(R.id.allPlayOk).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				bean.detailBtnText = bean.selectedStateMap.isEmpty() ? "" : "已选" + bean.selectedStateMap.size() + "项";
				// Uses detailButton if set, else detailBtn; with neither set, only the bean's text
				// changes.
				TextView button = holder.detailButton != null ? holder.detailButton : holder.detailBtn;
				if (button != null) {
					button.setText(bean.selectedStateMap.isEmpty()
							? context.getString(R.string.buy_jc_click_select_text) : bean.detailBtnText);
				}
			}
		});
		dialog.show();
	}

	/** A box tap toggles it and picks or drops its option. */
	@Override
	public void onClick(View v) {
		MyCheckBox box = (MyCheckBox) v;
		box.setChecked(!box.isChecked());
		// Passes 0 if the box is now checked and 1 if it was just cleared.
		manager.updateSelection(box.isChecked() ? 0 : 1, box.getPosition());
	}

	public static String title(int key) {
		// Keys 0-5 reuse three names by key % 3, so key 4 gives 平. Keys 6-14 index the half/full
		// names, so key 6 gives 负负. Keys 15-22 are goal counts, with 22 shown as "7+". From key 23
		// on, a code such as "21" becomes "2:1".
		if (key < 6) {
			return new String[] {"主胜", "平", "主负"}[key % 3];
		} else if (key < 15) {
			return HALF_FULL_TITLES[key - 6];
		} else if (key < 23) {
			return key == 22 ? "7+" : String.valueOf(key - 15);
		}
		String code = JcMatchUtils.SCORES[key - 23];
		return "90".equals(code) ? "胜其他" : "99".equals(code) ? "平其他" : "09".equals(code) ? "负其他"
				: code.charAt(0) + ":" + code.charAt(1);
	}
}
