/*
 * Shows the commentary grouped by quarter, from a list of lists that the caller builds.
 * setLiveGroups only swaps the data and refresh notifies the view, so the two are called in that
 * order. Each call that draws a group or a row builds a fresh TextView in code.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lannonia.model.score.NBALiveBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A basketball match's text commentary, a group per quarter (named from its first line's quarter,
 * "5" on being overtime), a row per line: the time and the text.
 */
public class LiveListAdapter extends BaseExpandableListAdapter {

	/**
	 * Indexed by quarter minus one, so quarters 1 to 4 each name a period.
	 */
	private static final String[] QUARTERS = {"第一节", "第二节", "第三节", "第四节"};

	private final Context context;
	private List<List<NBALiveBean>> liveGroups = new ArrayList<List<NBALiveBean>>();

	public LiveListAdapter(Context context) {
		this.context = context;
	}

	public void setLiveGroups(List<List<NBALiveBean>> liveGroups) {
		this.liveGroups = liveGroups;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return liveGroups.size();
	}

	@Override
	public int getChildrenCount(int group) {
		return liveGroups.get(group).size();
	}

	@Override
	public Object getGroup(int group) {
		return liveGroups.get(group);
	}

	@Override
	public Object getChild(int group, int child) {
		return liveGroups.get(group).get(child);
	}

	@Override
	public long getGroupId(int group) {
		return group;
	}

	@Override
	public long getChildId(int group, int child) {
		return child;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int group, boolean isExpanded, View convertView, ViewGroup parent) {
		// The title comes from the group's first line, so a group must hold at least one line.
		// Quarter 3 picks QUARTERS[2], and quarter 5 or more reads "加时".
		int quarter = Integer.parseInt(liveGroups.get(group).get(0).getQuarter());
		return text(quarter <= QUARTERS.length ? QUARTERS[quarter - 1] : "加时", 48);
	}

	@Override
	public View getChildView(int group, int child, boolean isLastChild, View convertView, ViewGroup parent) {
		NBALiveBean live = liveGroups.get(group).get(child);
		// Rows are indented 64 against the titles' 48, which sets them under their quarter.
		return text(live.getTime() + "  " + live.getContent(), 64);
	}

	@Override
	public boolean isChildSelectable(int group, int child) {
		return false;
	}

	private View text(String text, int left) {
		TextView view = new TextView(context);
		view.setPadding(left, 8, 8, 8);
		view.setText(text);
		return view;
	}
}
