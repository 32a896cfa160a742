/*
 * Lists matches for win-draw-lose betting, with a plain row and a handicap row per match, six
 * boxes in all, a let-point badge coloured by sign, and a dan button. getView reuses holders and
 * returns the view unbound for a position past the list. Otherwise it fills the odds texts, shows
 * each row per isShowData with a notice for a closed one, then wires the shared row listener and a
 * new AgainstSelectionManager over pendingList. Each build and compute method first asks
 * PublicMethod.getPlayTypeFlag which play types the given list uses, then routes to the matching
 * WinDrawLoseCodeBuilder call.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.activity.lottery.code.jc.zq.WinDrawLoseCodeBuilder;
import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.component.JcItemViewHolderHost.ItemViewHolder;
import com.lannonia.component.MyCheckBox;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.DensityUtils;
import com.lannonia.util.PublicMethod;

import java.util.List;
import java.util.Vector;

public class WinDrawLoseAdapter extends JcAgainstAdapter {
	protected final int maxSelectCount = 10;
	int lineWidth = 0;
	WinDrawLoseCodeBuilder codeBuilder;
	private Vector<ItemViewHolder> holders = new Vector<ItemViewHolder>();

	public WinDrawLoseAdapter(Context context, List<JCAgainstDataBean> matchList, boolean enableDan, String playType,
			boolean hd) {
		super(context, matchList, enableDan, playType, hd);
		codeBuilder = new WinDrawLoseCodeBuilder(context);
		lineWidth = DensityUtils.dipToPx(1, context);
		// Assigned after super(), so 8 replaces any value inherited in maxDanCount.
		maxDanCount = 8;
	}

	@Override
	public int getCount() {
		return this.matchList == null ? 0 : this.matchList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.matchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		if (convertView == null) {
			holder = new ItemViewHolder();
			// Indices 0–2 hold the plain row (getV3, getV1, getV0) and 3–5 the handicap row, so
			// checkBoxIds needs at least six ids.
			holder.checkBoxes = new MyCheckBox[6];
			convertView = inflater.inflate(R.layout.buy_jc_older_spf_listview_item, null);
			holder.homeTeamText = (TextView) convertView.findViewById(R.id.home_team_name);
			holder.gameVs = (TextView) convertView.findViewById(R.id.game_vs);
			holder.guestTeamText = (TextView) convertView.findViewById(R.id.guest_team_name);
			holder.danButton = (TextView) convertView.findViewById(R.id.jc_older_dan_btn);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.jc_older_delete_icon);
			holder.lineView = convertView.findViewById(R.id.buy_jc_line);
			holder.spfLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout1);
			holder.rqspfLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout2);
			holder.noDataText = (TextView) convertView.findViewById(R.id.jczq_nodata);
			holder.middleLine = (ImageView) convertView.findViewById(R.id.middleLine);
			holder.letPointText = (TextView) convertView.findViewById(R.id.order_spf_rqs_down);

			for (int i = 0; i < holder.checkBoxes.length; i++) {
				holder.checkBoxes[i] = (MyCheckBox) convertView.findViewById(checkBoxIds[i]);
				holder.checkBoxes[i].setLotno("3010");
				holder.checkBoxes[i].setPosition(i);
				holder.checkBoxes[i].setBgArray(new int[] { R.color.white, R.color.jc_against_selected_color });
			}
			holders.add(holder);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// A position with no match returns the view unbound, so a recycled row keeps what it last
		// displayed.
		if (matchList == null || matchList.size() <= position) {
			return convertView;
		}

		final JCAgainstDataBean matchBean = matchList.get(position);

		holder.checkBoxes[0].setCheckText(matchBean.getV3());
		holder.checkBoxes[1].setCheckText(matchBean.getV1());
		holder.checkBoxes[2].setCheckText(matchBean.getV0());
		holder.checkBoxes[3].setCheckText(matchBean.getLetVs_v3());
		holder.checkBoxes[4].setCheckText(matchBean.getLetVs_v1());
		holder.checkBoxes[5].setCheckText(matchBean.getLetVs_v0());

		try {
			holder.letPointText.setText(matchBean.getLetVs_letPoint());
			// The badge colour follows the sign: "+1" gets the red pair, "-1" the green pair and
			// "0" the gray pair, while an empty or null point leaves the previous colours in
			// place.
			if (!TextUtils.isEmpty(matchBean.getLetVs_letPoint())) {
				if (matchBean.getLetVs_letPoint().contains("+")) {
					holder.letPointText.setBackgroundResource(R.color.jc_hunhe_red_bg);
					holder.letPointText.setTextColor(context.getResources().getColor(R.color.jc_hunhe_red_textcolor));
				} else if (matchBean.getLetVs_letPoint().contains("-")) {
					holder.letPointText.setBackgroundResource(R.color.jc_hunhe_green_bg);
					holder.letPointText.setTextColor(context.getResources().getColor(R.color.jc_hunhe_green_textcolor));
				} else {
					holder.letPointText.setBackgroundResource(R.color.jc_hunhe_gray_bg);
					holder.letPointText.setTextColor(context.getResources().getColor(R.color.jc_hunhe_gray_textcolor));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		bindTeams(holder, matchBean);
		updateDanButton(holder, matchBean);
		boolean spfVisiable;
		boolean rqspfVisiable;
		// readOnly switches the first isShowData argument from 0 to 4; the second picks the plain
		// row (0) or the handicap row (1).
		if (readOnly) {
			spfVisiable = matchBean.isShowData(4, 0);
			rqspfVisiable = matchBean.isShowData(4, 1);
		} else {
			spfVisiable = matchBean.isShowData(0, 0);
			rqspfVisiable = matchBean.isShowData(0, 1);
		}
		holder.spfLayout.setVisibility(spfVisiable ? View.VISIBLE : View.GONE);
		holder.rqspfLayout.setVisibility(rqspfVisiable ? View.VISIBLE : View.GONE);
		holder.middleLine.setVisibility(rqspfVisiable ? View.VISIBLE : View.GONE);
		// This second assignment decides the divider, so it is visible only when both rows are
		// visible.
		holder.middleLine.setVisibility((spfVisiable && rqspfVisiable) ? View.VISIBLE : View.GONE);
		// With both rows hidden, the plain-play message wins because it is tested first; with both
		// rows visible, the text is left alone since the notice is hidden.
		if (!spfVisiable) {
			holder.noDataText.setText("暂未开盘胜平负玩法");
		} else if (!rqspfVisiable) {
			holder.noDataText.setText("暂未开盘让球胜平负玩法");
		}
		holder.noDataText.setVisibility((spfVisiable && rqspfVisiable) ? View.GONE : View.VISIBLE);

		final RowClickListener rowClickListener = new RowClickListener(holder, matchBean);

		updateDanColor(matchBean, holder);
		bindCheckBoxes(holder, matchBean,
				new AgainstSelectionManager(matchBean, playType, pendingList, callback, true));

		holder.deleteIcon.setOnClickListener(rowClickListener);
		holder.danButton.setOnClickListener(rowClickListener);

		return convertView;
	}

	@Override
	public List<JCAgainstDataBean> getPendingList() {
		return pendingList;
	}

	@Override
	public String buildContent(String playType, List<JCAgainstDataBean> matchList) {
		// Flag 0 uses the generic builder, flags 1 and 2 call the lottery-number variant with
		// "3010" and "3006", and any other flag yields an empty string instead of content.
		int typeNum = PublicMethod.getPlayTypeFlag(matchList);
		if (0 == typeNum) {
			return codeBuilder.buildContent(playType, matchList);
		} else if (1 == typeNum) {
			return codeBuilder.buildContentByLotno("3010", playType, matchList);
		} else if (2 == typeNum) {
			return codeBuilder.buildContentByLotno("3006", playType, matchList);
		} else {
			return "";
		}
	}

	@Override
	public String buildSummary(String playType, List<JCAgainstDataBean> matchList) {
		// Routes exactly like buildContent so that content and summary come from the same branch;
		// a change to one switch needs the same change in the other.
		int typeNum = PublicMethod.getPlayTypeFlag(matchList);
		if (0 == typeNum) {
			return codeBuilder.buildSummary(playType, matchList);
		} else if (1 == typeNum) {
			return codeBuilder.buildSummaryByLotno("3010", playType, matchList);
		} else if (2 == typeNum) {
			return codeBuilder.buildSummaryByLotno("3006", playType, matchList);
		} else {
			return "";
		}
	}

	@Override
	public List<double[]> computeOdds(List<JCAgainstDataBean> matchList) {
		// Only flag 0 takes the single-type odds path; 1, 2 and any other flag all use
		// computeOdds, whereas buildContent returns an empty string for unknown flags.
		int typeNum = PublicMethod.getPlayTypeFlag(matchList);
		if (0 == typeNum) {
			return codeBuilder.computeSingleTypeOdds(matchList);
		} else {
			return codeBuilder.computeOdds(matchList);
		}
	}

	@Override
	public List<double[]> computeAmounts(List<JCAgainstDataBean> matchList) {
		// Amounts ignore the play-type flag and always come from computeAllAmounts.
		return codeBuilder.computeAllAmounts(matchList);
	}
}
