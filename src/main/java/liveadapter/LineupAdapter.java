/*
 * Shows a match's line-ups in an expandable list of two fixed groups, starters first and
 * substitutes second. The constructor splits the bean into parallel home and guest lists for each
 * group. Each child row pairs the home and guest players at the same index, and a side with fewer
 * players leaves its cell empty. Views are built in code on every call; none are inflated or
 * recycled.
 */
package liveadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.model.score.LineupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A match's line-ups: the groups 首发 and 替补, each row a home player beside a guest player; the
 * group row names the two teams.
 */
public class LineupAdapter extends BaseExpandableListAdapter {

	private final Context context;
	private final String homeTeam;
	private final String guestTeam;
	private final String[] groups = {"首发", "替补"};
	/**
	 * Index 0 holds the starters and index 1 the substitutes, matching groups. The guest list
	 * below uses the same order.
	 */
	private final List<List<String>> home = new ArrayList<List<String>>();
	private final List<List<String>> guest = new ArrayList<List<String>>();

	public LineupAdapter(Context context, LineupBean lineup, String homeTeam, String guestTeam) {
		this.context = context;
		this.homeTeam = homeTeam;
		this.guestTeam = guestTeam;
		// A null lineup or a null list becomes an empty list, so that group has no children
		// instead of failing later.
		home.add(orEmpty(lineup == null ? null : lineup.getHomeStarters()));
		home.add(orEmpty(lineup == null ? null : lineup.getHomeSubstitutes()));
		guest.add(orEmpty(lineup == null ? null : lineup.getGuestStarters()));
		guest.add(orEmpty(lineup == null ? null : lineup.getGuestSubstitutes()));
	}

	private static List<String> orEmpty(List<String> players) {
		return players == null ? new ArrayList<String>() : players;
	}

	@Override
	public int getGroupCount() {
		return groups.length;
	}

	@Override
	public int getChildrenCount(int group) {
		// The longer side sets the row count. For example, 11 home starters and 10 guest starters
		// give 11 rows, and the last row has an empty guest cell.
		return Math.max(home.get(group).size(), guest.get(group).size());
	}

	@Override
	public Object getGroup(int group) {
		return groups[group];
	}

	@Override
	public Object getChild(int group, int child) {
		// Only the home player is returned. Past the end of the home list, the child is an empty
		// string.
		return child < home.get(group).size() ? home.get(group).get(child) : "";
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
		return row(groups[group] + "  " + homeTeam, guestTeam);
	}

	@Override
	public View getChildView(int group, int child, boolean isLastChild, View convertView, ViewGroup parent) {
		return row(child < home.get(group).size() ? home.get(group).get(child) : "",
				child < guest.get(group).size() ? guest.get(group).get(child) : "");
	}

	@Override
	public boolean isChildSelectable(int group, int child) {
		return false;
	}

	private View row(String left, String right) {
		LinearLayout row = new LinearLayout(context);
		// Padding is in pixels. The two cells below get width 0 and weight 1, so they split the
		// row's width evenly.
		row.setPadding(48, 8, 8, 8);
		for (String text : new String[] {left, right}) {
			TextView cell = new TextView(context);
			cell.setText(text);
			row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}
}
