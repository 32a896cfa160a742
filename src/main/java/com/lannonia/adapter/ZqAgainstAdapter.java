/*
 * Binds the 竞彩足球 match list for the play type given to the constructor: boxCount and hasDialog
 * turn that play type into how many odds boxes a row shows and whether it has a button to the
 * all-plays dialog. getChildView fills the box titles and odds from the match bean and binds the
 * boxes and the dialog to a new AgainstSelectionManager, which reports back through this adapter
 * as its SelectionListener. Box clicks are reported under a global key.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.component.BetDialogLauncher;
import com.lannonia.component.JcItemViewHolderHost;
import com.lannonia.component.MyCheckBox;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;

import java.util.Arrays;
import java.util.List;

/**
 * The 竞彩足球 match list of 胜平负 (play index 0/4: boxes 0-2 胜平负, 3-5 让球胜平负), 比分 (2/6: the
 * all-plays dialog), 半全场 (3/7: nine boxes in the order 胜胜..负负) and 混合过关 (8/9: the six
 * 胜平负 boxes under their global keys, the dialog for the rest).
 */
public class ZqAgainstAdapter extends DynamicSelectLimitAdapter implements AgainstSelectionManager.SelectionListener {

	/**
	 * Titles of the nine 半全场 boxes, in the same order as the half-full odds filled in
	 * getChildView.
	 */
	private static final String[] HALF_FULL_TITLES = {"胜胜", "胜平", "胜负", "平胜", "平平", "平负", "负胜", "负平", "负负"};

	public ZqAgainstAdapter(Context context, List<List<JCAgainstDataBean>> groups, String sportType, int playType,
			boolean singleMode) {
		super(context, groups, sportType, playType, singleMode);
	}

	private int boxCount() {
		// Play type 2 or 6 gives no boxes, 3 or 7 gives nine, any other gives six; e.g. 7 % 4 is 3
		// and 7 < 8, so nine.
		return playType % 4 == 2 ? 0 : playType % 4 == 3 && playType < 8 ? 9 : 6;
	}

	private boolean hasDialog() {
		// True for 比分 (2 and 6) and for every play type from 8 on.
		return playType % 4 == 2 && playType < 8 || playType >= 8;
	}

	@Override
	public int getSelectLimit() {
		// From 8 on the limit comes from the base class; 0 and 4 give 8, the other types below 8
		// give 4.
		return playType >= 8 ? super.getSelectLimit() : playType % 4 == 0 ? 8 : 4;
	}

	@Override
	public int getGroupCount() {
		return groups != null ? groups.size() : 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return buildGroupHeader(groupPosition, isExpanded, convertView);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		final JCAgainstDataBean bean = groups.get(groupPosition).get(childPosition);
		final JcItemViewHolderHost.ItemViewHolder holder;
		if (convertView == null) {
			holder = new JcItemViewHolderHost.ItemViewHolder();
			convertView = inflater.inflate(R.layout.buy_jczq_listview_item, null);
			bindChildViews(holder, convertView);
			// All nine boxes are looked up so the unused ones can be hidden; the holder keeps only
			// the first boxCount of them, the ones filled below.
			MyCheckBox[] boxes = new MyCheckBox[9];
			for (int i = 0; i < boxes.length; i++) {
				boxes[i] = (MyCheckBox) convertView.findViewById(checkBoxIds[i]);
				boxes[i].setPosition(i);
				boxes[i].setBgArray(new int[] {R.color.white, R.color.jc_against_selected_color});
				boxes[i].setVisibility(i < boxCount() ? View.VISIBLE : View.GONE);
			}
			holder.checkBoxes = Arrays.copyOf(boxes, boxCount());
			holder.detailButton = (TextView) convertView.findViewById(R.id.jc_main_show_detail_button);
			holder.detailButton.setVisibility(hasDialog() ? View.VISIBLE : View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (JcItemViewHolderHost.ItemViewHolder) convertView.getTag();
		}
		bindItem(holder, bean);
		hideDivider(holder, childPosition);
		bindAnalysis(holder, bean);
		holder.expandAnalysisLayout.setOnClickListener(new AnalysisClickListener(bean, holder));
		// A match not shown for this play type keeps its row but hides it, and setChildVisible
		// gets the opposite flag.
		convertView.setVisibility(bean.isShowData(playType, -1) ? View.VISIBLE : View.GONE);
		setChildVisible(!bean.isShowData(playType, -1), holder);
		if (boxCount() == 9) {
			String[] odds = {bean.getHalf_v33(), bean.getHalf_v31(), bean.getHalf_v30(), bean.getHalf_v13(),
					bean.getHalf_v11(), bean.getHalf_v10(), bean.getHalf_v03(), bean.getHalf_v01(), bean.getHalf_v00()};
			for (int i = 0; i < 9; i++) {
				holder.checkBoxes[i].setCheckTitle(HALF_FULL_TITLES[i]);
				holder.checkBoxes[i].setCheckText(odds[i]);
			}
		} else if (boxCount() == 6) {
			// With a let point of -1 the 让球 titles read (-1)胜, (-1)平, (-1)负; without one they are
			// plain.
			String let = bean.getLetVs_letPoint() == null ? "" : "(" + bean.getLetVs_letPoint() + ")";
			String[] titles = {"胜", "平", "负", let + "胜", let + "平", let + "负"};
			String[] odds = {bean.getV3(), bean.getV1(), bean.getV0(), bean.getLetVs_v3(), bean.getLetVs_v1(),
					bean.getLetVs_v0()};
			for (int i = 0; i < 6; i++) {
				holder.checkBoxes[i].setCheckTitle(titles[i]);
				// i / 3 is 0 for the 胜平负 boxes and 1 for the 让球 ones, so each half shows its odds
				// only where isShowData allows it, else an empty text.
				holder.checkBoxes[i].setCheckText(bean.isShowData(playType, i / 3) ? odds[i] : "");
			}
		}
		// A new manager per bind ties the boxes and the dialog to the bean this row now shows,
		// since recycled rows change beans.
		final AgainstSelectionManager manager = new AgainstSelectionManager(bean, sportType, dataList, this, false);
		bindCheckBoxes(holder, bean, manager);
		if (hasDialog()) {
			bindDetailButton(holder, bean);
			holder.detailButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog gets code 3011 for 混合过关 and 3007 for 比分.
					BetDialogLauncher.create(context, bean, manager, holder, dataList, false).show(v,
							playType >= 8 ? "3011" : "3007", singleMode);
				}
			});
		}
		return convertView;
	}

	/** The picked-match count goes to the list screen. */
	@Override
	public void initColors() {
		notifyActivity(getDataCount());
	}

	/** Statistics under the global key of the box. */
	@Override
	public void onBoxClicked(MyCheckBox box, JCAgainstDataBean bean) {
		// 半全场 keys count down from 14: box 0 (胜胜) reports 14 and box 8 (负负) reports 6; the six-box
		// plays report the box position itself.
		reportSelection(box, bean, boxCount() == 9 ? 14 - box.getPosition() : box.getPosition());
	}
}
