/*
 * Builds a focusable popup for one match, holding a title, two rows of six JdMyCheckBox odds boxes
 * and an 确定 button. Each box's click goes to a BoxClickListener of the given ActivityHolder. The
 * dialog itself only reads selectedStateMap, to set each box's first checked state. However the
 * popup closes, its dismiss listener recounts the picks and asks the holder's callback to redraw
 * the list.
 */
package com.quanminjiandan.componet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanminjiandan.activity.lottery.lq.ActivityHolder;
import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.List;

import util.ResourceUtil;

/**
 * The 胜分差 picker of one match: twelve odds boxes, positions 0-5 the guest's margins and 6-11 the
 * home's (the adapter maps them to keys 12-17 and 6-11); after a row's own boxes (混合过关's six)
 * they count on from them. Closing it shows the picks on the row.
 */
public class PlayDetailDialog {

	/**
	 * Margin labels indexed by a box's column, shared by the guest row and the home row.
	 */
	private static final String[] MARGINS = { "1-5", "6-10", "11-15", "16-20", "21-25", "26+" };

	private final PopupWindow popup;

	private PlayDetailDialog(Context context, final JdLqTeamsInfo info, final ActivityHolder holder, int first) {
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundResource(ResourceUtil.getInstance(context).getColorId("white"));
		TextView title = new TextView(context);
		title.setText(info.getGuestTeam() + " VS " + info.getHomeTeam());
		content.addView(title);
		int[] textColors = { context.getResources().getColor(ResourceUtil.getInstance(context).getColorId("text_orange")), -1 };
		int[] bgColorIds = { ResourceUtil.getInstance(context).getColorId("white"), ResourceUtil.getInstance(context).getColorId("jclq_btn_bg") };
		for (int row = 0; row < 2; row++) {
			LinearLayout line = new LinearLayout(context);
			for (int i = 0; i < 6; i++) {
				int position = row * 6 + i;
				JdMyCheckBox box = new JdMyCheckBox(context, null);
				// sfc holds keys 6-17 at indexes 0-11, so the guest row reads 6+i: column 2 reads
				// sfc.get(8), the odds of key 14, guest by 11-15.
				String odds = info.getSfc().get(row == 0 ? 6 + i : i);
				box.setCheckTitle((row == 0 ? "客胜" : "主胜") + MARGINS[i] + "\n" + odds);
				box.setPeiLv(odds);
				// Offset past the row's own boxes: with first 6, the home row's first box gets
				// position 12.
				box.setPosition(first + position);
				box.setTextPaintColorArray(textColors);
				box.setBgArray(bgColorIds);
				box.setChecked(info.selectedStateMap.containsKey(row == 0 ? 12 + i : 6 + i));
				box.setOnClickListener(holder.new BoxClickListener());
				line.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			}
			content.addView(line);
		}
		Button ok = new Button(context);
		ok.setText("确定");
		content.addView(ok);
		// Focusable, so the popup takes key input and Back closes it, which also runs the dismiss
		// listener.
		popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Runs before refreshItems so that the redrawn row already shows the new 已选N项
				// text.
				MatchInfoHelper.prepare(info);
				holder.callback.refreshItems();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
	}

	/** row and selectedItems are the row and the list's picked matches, which holder reports to. */
	public static PlayDetailDialog create(Context context, JdLqTeamsInfo info, ActivityHolder holder,
			LqListItem.ViewHolder row, List<JdLqTeamsInfo> selectedItems, boolean orderRow) {
		return new PlayDetailDialog(context, info, holder, row.checkBoxes == null ? 0 : row.checkBoxes.length);
	}

	public void show(View anchor, String lotteryType) {
		popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}
}
