/*
 * Lists football matches for a goal-count bet, one row per entry of matchList, each row showing
 * eight options whose texts come from getGoal_v0 through getGoal_v7. getView reuses a cached
 * ItemViewHolder per row view and fills it from the match bean. It then hands the row to the
 * inherited binding helpers, together with a fresh AgainstSelectionManager that shares the
 * adapter's pendingList and callback. Bet content, summary and odds are delegated to one
 * GoalCountCodeBuilder created in the constructor, and the dan limit is fixed at 6.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.activity.lottery.code.jc.zq.GoalCountCodeBuilder;
import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.component.JcItemViewHolderHost.ItemViewHolder;
import com.lannonia.component.MyCheckBox;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;

import java.util.List;

public class GoalCountAdapter extends JcAgainstAdapter {
	protected final int maxSelectCount = 10;
	GoalCountCodeBuilder codeBuilder;

	public GoalCountAdapter(Context context, List<JCAgainstDataBean> matchList, boolean enableDan, String playType,
			boolean hd) {
		super(context, matchList, enableDan, playType, hd);
		codeBuilder = new GoalCountCodeBuilder(context);
		// Assigned after the super call, so 6 replaces whatever value maxDanCount held once the
		// base constructor finished.
		maxDanCount = 6;
	}

	@Override
	public int getCount() {
		return this.matchList == null ? 0 : matchList.size();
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
		// Read before any bounds check, so position must be below matchList.size(); getCount
		// reports 0 for a null list, so no row is requested in that case.
		final JCAgainstDataBean matchBean = matchList.get(position);
		ItemViewHolder holder = null;
		if (null == convertView) {
			holder = new ItemViewHolder();
			convertView = inflater.inflate(R.layout.buy_jc_older_jqs_listview_item, null);
			// One box per goal option; checkBoxIds is indexed by i for each box, so it must hold
			// at least eight ids.
			holder.checkBoxes = new MyCheckBox[8];
			holder.homeTeamText = (TextView) convertView.findViewById(R.id.home_team_name);
			holder.gameVs = (TextView) convertView.findViewById(R.id.game_vs);
			holder.guestTeamText = (TextView) convertView.findViewById(R.id.guest_team_name);
			holder.lineView = convertView.findViewById(R.id.buy_jc_line);

			for (int i = 0; i < holder.checkBoxes.length; i++) {
				holder.checkBoxes[i] = (MyCheckBox) convertView.findViewById(checkBoxIds[i]);
				holder.checkBoxes[i].setLotno("3008");
				holder.checkBoxes[i].setPosition(i);
				holder.checkBoxes[i].setBgArray(new int[] { R.color.white, R.color.jc_against_selected_color });
			}

			holder.danButton = (TextView) convertView.findViewById(R.id.jc_older_dan_btn);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.jc_older_delete_icon);

			// The holder is kept as the view's tag so that a recycled convertView skips every
			// findViewById lookup in the else branch.
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// Texts are written on every call, recycled views included, so a reused row never keeps
		// the previous match's values.
		holder.checkBoxes[0].setCheckText(matchBean.getGoal_v0());
		holder.checkBoxes[1].setCheckText(matchBean.getGoal_v1());
		holder.checkBoxes[2].setCheckText(matchBean.getGoal_v2());
		holder.checkBoxes[3].setCheckText(matchBean.getGoal_v3());
		holder.checkBoxes[4].setCheckText(matchBean.getGoal_v4());
		holder.checkBoxes[5].setCheckText(matchBean.getGoal_v5());
		holder.checkBoxes[6].setCheckText(matchBean.getGoal_v6());
		holder.checkBoxes[7].setCheckText(matchBean.getGoal_v7());

		bindTeams(holder, matchBean);
		updateDanButton(holder, matchBean);
		// One listener instance, built from this row's holder and bean, serves both the delete
		// icon and the dan button.
		final RowClickListener rowClickListener = new RowClickListener(holder, matchBean);
		holder.deleteIcon.setOnClickListener(rowClickListener);
		holder.danButton.setOnClickListener(rowClickListener);
		updateDanColor(matchBean, holder);
		// A new selection manager is made on each bind, so it always refers to the bean currently
		// shown in this row.
		bindCheckBoxes(holder, matchBean,
				new AgainstSelectionManager(matchBean, playType, pendingList, callback, true));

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
		// Yields null rather than a list, so any caller of this adapter must check for null before
		// iterating.
		return null;
	}
}
