/*
 * Lists one play's basketball matches by day and keeps the shared picked list in step with the
 * option boxes. The groups and picked lists are the caller's own, held by reference, so the
 * activity sees every change. When a box changes, the row's callback adds the match to picked or
 * removes it, then reports the new count to the activity. The 分析 button asks the activity to open
 * that match's analysis.
 */
package com.lannonia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.activity.lottery.lq.BasketBallActivity;
import com.lannonia.model.LqTeamsInfo;
import com.lannonia.prize.R;

import java.util.List;

import adapter.LqTeamAdapter;

/**
 * 竞彩篮球's match list in one play, one group per day: a row shows the match, a box per option of
 * the play and 分析. A match with picks is in the picked list (JcLqAddView's), one without is not.
 */
public class LqAgainstAdapter extends BaseExpandableListAdapter {

	private final BasketBallActivity activity;
	private final List<List<LqTeamsInfo>> groups;
	private final String lotNo;
	private final List<LqTeamsInfo> picked;

	public LqAgainstAdapter(BasketBallActivity activity, List<List<LqTeamsInfo>> groups, String lotNo,
			List<LqTeamsInfo> picked) {
		this.activity = activity;
		this.groups = groups;
		this.lotNo = lotNo;
		this.picked = picked;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Only a TextView is reused; any other recycled view is replaced by a new one.
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		List<LqTeamsInfo> day = groups.get(groupPosition);
		// The day label is the first ten characters of the first match's end time, so each group
		// must be non-empty, and the count is the group's size.
		view.setText(day.get(0).getEndTime().substring(0, 10) + "  " + day.size() + "场比赛");
		view.setPadding(40, 12, 12, 12);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(activity).inflate(R.layout.buy_jclq_list_item, parent, false);
		final LqTeamsInfo team = groups.get(groupPosition).get(childPosition);
		((TextView) view.findViewById(R.id.jclqItemTeams)).setText(team.getTeamId() + "  " + team.getGuestTeam() + " VS "
				+ team.getHomeTeam());
		// Play "3002" adds the let points and "3004" adds the base points; any other play adds
		// nothing.
		String line = "3002".equals(lotNo) ? "  让分" + team.getLetPoint()
				: "3004".equals(lotNo) ? "  总分" + team.getBasePoint() : "";
		((TextView) view.findViewById(R.id.jclqItemInfo)).setText(team.getLeague() + "  " + team.getEndTime().substring(11, 16)
				+ "截止" + line);
		LqTeamAdapter.bindOptions(activity, (LinearLayout) view.findViewById(R.id.jclqItemOptions), team,
				LqTeamAdapter.playKeys(lotNo), new Runnable() {
					@Override
					public void run() {
						// With no options left, the dan flag is cleared and the match leaves
						// picked. Otherwise it is added only once, since the contains check guards
						// against duplicates.
						if (team.selectedStateMap.size() == 0) {
							team.setDan(false);
							picked.remove(team);
						} else if (!picked.contains(team)) {
							picked.add(team);
						}
						// The count is reported after every toggle, including toggles that leave
						// picked unchanged.
						activity.onItemChanged(picked.size());
					}
				});
		view.findViewById(R.id.jclqItemAnalysis).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.openAnalysis(team);
			}
		});
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}
