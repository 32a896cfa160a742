/*
 * Renders a statistics table through an expandable list with a single group. The group row shows
 * the two team names around a fixed label, and each child row shows one Stat's home value, name
 * and guest value. Each row is built in code by row() as a horizontal LinearLayout of equal-width
 * TextViews. Neither view method reuses convertView, so every call builds fresh views, and nothing
 * is selectable.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.model.score.BasketBallSkillBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A basketball match's team statistics: one group (the two teams), a row per statistic with the
 * home value, its name and the guest value.
 */
public class BasketBallSkillAdapter extends BaseExpandableListAdapter {

	private final Context context;
	private final List<BasketBallSkillBean.Stat> stats;
	private final String homeTeam;
	private final String guestTeam;

	public BasketBallSkillAdapter(Context context, BasketBallSkillBean skill, String homeTeam, String guestTeam) {
		this.context = context;
		// A null bean or null stats list becomes an empty list, so getChildrenCount returns 0 and
		// only the header row shows.
		this.stats = skill == null || skill.getStats() == null ? new ArrayList<BasketBallSkillBean.Stat>() : skill.getStats();
		this.homeTeam = homeTeam;
		this.guestTeam = guestTeam;
	}

	@Override
	public int getGroupCount() {
		return 1;
	}

	@Override
	public int getChildrenCount(int group) {
		return stats.size();
	}

	@Override
	public Object getGroup(int group) {
		return homeTeam;
	}

	@Override
	public Object getChild(int group, int child) {
		return stats.get(child);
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
		return row(homeTeam, "技术统计", guestTeam);
	}

	@Override
	public View getChildView(int group, int child, boolean isLastChild, View convertView, ViewGroup parent) {
		BasketBallSkillBean.Stat stat = stats.get(child);
		return row(stat.getHome(), stat.getName(), stat.getGuest());
	}

	@Override
	public boolean isChildSelectable(int group, int child) {
		return false;
	}

	private View row(String... texts) {
		LinearLayout row = new LinearLayout(context);
		// Padding values are raw pixels, not dp, so the indent varies with screen density.
		row.setPadding(48, 8, 8, 8);
		for (String text : texts) {
			TextView cell = new TextView(context);
			cell.setText(text);
			// A width of 0 with weight 1 splits the row evenly, so three texts each get a third
			// whatever their length.
			row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}
}
