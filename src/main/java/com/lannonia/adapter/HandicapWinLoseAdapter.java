/*
 * Lists matches for a two-way handicap bet, one row per match with two choice boxes whose titles
 * and odds texts are picked from the match's let point. getView inflates or reuses a row and
 * returns it unbound when position lies beyond the list. Otherwise it relabels both boxes, then
 * passes the row to the inherited binding helpers with a new AgainstSelectionManager over the
 * shared pendingList. Content, summary, odds and amounts all come from one
 * HandicapWinLoseCodeBuilder, and the dan limit is set to 8.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.activity.lottery.code.jc.zq.HandicapWinLoseCodeBuilder;
import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.component.JcItemViewHolderHost.ItemViewHolder;
import com.lannonia.component.MyCheckBox;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.DensityUtils;

import java.util.List;
import java.util.Vector;

public class HandicapWinLoseAdapter extends JcAgainstAdapter {
	HandicapWinLoseCodeBuilder codeBuilder;
	int lineWidth = 0;
	private Vector<ItemViewHolder> holders = new Vector<ItemViewHolder>();

	public HandicapWinLoseAdapter(Context context, List<JCAgainstDataBean> matchList, boolean enableDan, String playType,
			boolean hd) {
		super(context, matchList, enableDan, playType, hd);
		codeBuilder = new HandicapWinLoseCodeBuilder(context);
		// One dp converted to pixels for the current device density.
		lineWidth = DensityUtils.dipToPx(1, context);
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
			// Only two boxes, so only the first two entries of checkBoxIds are read.
			holder.checkBoxes = new MyCheckBox[2];
			convertView = inflater.inflate(R.layout.buy_jc_older_exy_listview_item, null);
			holder.homeTeamText = (TextView) convertView.findViewById(R.id.home_team_name);
			holder.gameVs = (TextView) convertView.findViewById(R.id.game_vs);
			holder.guestTeamText = (TextView) convertView.findViewById(R.id.guest_team_name);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.jc_older_delete_icon);
			holder.lineView = convertView.findViewById(R.id.buy_jc_line);
			holder.letPointText = (TextView) convertView.findViewById(R.id.order_spf_rqs_down);

			for (int i = 0; i < holder.checkBoxes.length; i++) {
				holder.checkBoxes[i] = (MyCheckBox) convertView.findViewById(checkBoxIds[i]);
				holder.checkBoxes[i].setLotno("3010");
				holder.checkBoxes[i].setPosition(i);
				holder.checkBoxes[i].setBgArray(new int[] { R.color.white, R.color.jc_against_selected_color });
			}
			// Only holders of newly inflated rows are appended, so the vector grows with the
			// number of distinct row views, not with the length of the match list.
			holders.add(holder);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// If position has no match (null list, or index at or past size), the view goes back
		// without binding, so a recycled row keeps whatever it showed before.
		if (matchList == null || matchList.size() <= position) {
			return convertView;
		}

		final JCAgainstDataBean matchBean = matchList.get(position);
		try {
			// Only the exact strings "+1" and "-1" produce labels; any other point such as "+2" or
			// "0", and an empty or null point, blank both boxes, which also clears text left over
			// from a recycled row.
			if (!TextUtils.isEmpty(matchBean.getLetVs_letPoint())) {
				// With "+1", box 0 reads home loses with the getV0 odds and box 1 reads home does
				// not lose with getLetVs_v3.
				if ("+1".equals(matchBean.getLetVs_letPoint())) {
					holder.checkBoxes[0].setCheckTitle("主败");
					holder.checkBoxes[0].setCheckText(matchBean.getV0());
					holder.checkBoxes[1].setCheckTitle("主不败");
					holder.checkBoxes[1].setCheckText(matchBean.getLetVs_v3());
				} else if ("-1".equals(matchBean.getLetVs_letPoint())) {
					// With "-1", box 0 reads home wins with the getV3 odds and box 1 reads home
					// does not win with getLetVs_v0.
					holder.checkBoxes[0].setCheckTitle("主胜");
					holder.checkBoxes[0].setCheckText(matchBean.getV3());
					holder.checkBoxes[1].setCheckTitle("主不胜");
					holder.checkBoxes[1].setCheckText(matchBean.getLetVs_v0());
				} else {
					holder.checkBoxes[0].setCheckTitle("");
					holder.checkBoxes[0].setCheckText("");
					holder.checkBoxes[1].setCheckTitle("");
					holder.checkBoxes[1].setCheckText("");
				}
			} else {
				holder.checkBoxes[0].setCheckTitle("");
				holder.checkBoxes[0].setCheckText("");
				holder.checkBoxes[1].setCheckTitle("");
				holder.checkBoxes[1].setCheckText("");
			}
		} catch (Exception e) {
			// Any exception while labelling is printed and swallowed, and binding carries on with
			// the boxes in whatever state they had reached.
			e.printStackTrace();
		}

		bindTeams(holder, matchBean);
		RowClickListener rowClickListener = new RowClickListener(holder, matchBean);
		bindCheckBoxes(holder, matchBean,
				new AgainstSelectionManager(matchBean, playType, pendingList, callback, true));
		// Only the delete icon gets the row listener here; this layout's holder has no dan button
		// assigned.
		holder.deleteIcon.setOnClickListener(rowClickListener);
		return convertView;
	}

	@Override
	public List<JCAgainstDataBean> getPendingList() {
		return pendingList;
	}

	@Override
	public String buildContent(String playType, List<JCAgainstDataBean> matchList) {
		return codeBuilder.buildContent(playType, matchList);
	}

	@Override
	public String buildSummary(String playType, List<JCAgainstDataBean> matchList) {
		return codeBuilder.buildSummary(playType, matchList);
	}

	@Override
	public List<double[]> computeOdds(List<JCAgainstDataBean> matchList) {
		return codeBuilder.computeOdds(matchList);
	}

	@Override
	public List<double[]> computeAmounts(List<JCAgainstDataBean> matchList) {
		return codeBuilder.computeAmounts(matchList);
	}
}
