/*
 * Base adapter for the recommendation list, where groups are days and children are matches;
 * subclasses supply the child rows through the shared helpers. Every ActivityHolder that
 * selectOption creates gets the same selectedItems, so picks made on any row collect in that one
 * list. Subclasses must implement ActivityHolder.Callback, because selectOption casts this to it.
 */
package lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.quanminjiandan.activity.lottery.lq.ActivityHolder;
import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.componet.LqListItem;
import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.ArrayList;
import java.util.List;

import util.ResourceUtil;

/**
 * Base of the recommendation list's adapters: the matches grouped by day (a group shows the day
 * and its match count), the picked matches, and what every row shares.
 */
public abstract class LotteryExpandableAdapter extends BaseExpandableListAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected List<List<JdLqTeamsInfo>> items;
	protected String lotteryType;
	/** The matches with picks, in picking order. */
	protected List<JdLqTeamsInfo> selectedItems = new ArrayList<JdLqTeamsInfo>();
	/** Box ids by position: jclq_check01..06. */
	protected int[] checkBoxIds = new int[6];

	public LotteryExpandableAdapter(Context context, List<List<JdLqTeamsInfo>> items, String lotteryType) {
		this.context = context;
		this.items = items;
		this.lotteryType = lotteryType;
		inflater = LayoutInflater.from(context);
		// The ids are resolved once per adapter. A name the app lacks yields id 0.
		for (int i = 0; i < checkBoxIds.length; i++) {
			checkBoxIds[i] = ResourceUtil.getInstance(context).getId("jclq_check0" + (i + 1));
		}
	}

	public List<List<JdLqTeamsInfo>> getCurrentItems() {
		return items;
	}

	public void setItems(List<List<JdLqTeamsInfo>> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public List<JdLqTeamsInfo> getSelectedItems() {
		return selectedItems;
	}

	/** The views every match row has. */
	protected void initHolder(LqListItem.ViewHolder holder, View convertView) {
		// Each id is looked up by name while binding. If the row layout lacks one of these views,
		// findViewById returns null and that holder field stays null.
		holder.itemView = convertView.findViewById(ResourceUtil.getInstance(context).getId("teamInfoLayout"));
		holder.teamIdText = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId("teamIdText"));
		holder.leagueText = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId("leagueText"));
		holder.endTimeText = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId("endTimeText"));
		holder.homeTeamName = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId("homeTeamName"));
		holder.guestTeamName = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId("guestTeamName"));
	}

	/** Shows the match's picks on the row's boxes (box i is key i); a row without boxes has none. */
	protected void bindItem(LqListItem.ViewHolder holder, JdLqTeamsInfo info) {
		if (holder.checkBoxes == null) {
			return;
		}
		// Box i shows as checked exactly when key i is in the match's selectedStateMap. A box's
		// position must therefore match the key that selectOption records for it.
		for (int i = 0; i < holder.checkBoxes.length; i++) {
			holder.checkBoxes[i].setChecked(info.selectedStateMap.containsKey(i));
		}
	}

	protected void bindCheckBoxes(LqListItem.ViewHolder holder, JdLqTeamsInfo info, ActivityHolder activityHolder) {
		for (JdMyCheckBox cb : holder.checkBoxes) {
			// Each box gets its own listener instance, created as an inner object of the given
			// activityHolder.
			cb.setOnClickListener(activityHolder.new BoxClickListener());
		}
	}

	/** Records the toggled box's pick or drop under key. */
	protected void selectOption(JdMyCheckBox cb, JdLqTeamsInfo item, int key) {
		// Passes 0 to setSelected for a checked box and 1 for an unchecked one, together with the
		// key. The ActivityHolder is built around this match and the shared selectedItems.
		new ActivityHolder(item, lotteryType, selectedItems, (ActivityHolder.Callback) this, false)
				.setSelected(cb.isChecked() ? 0 : 1, key);
	}

	/** The match row's own click: nothing opens from a row in this module. */
	public class ItemClickListener implements View.OnClickListener {
		public ItemClickListener(JdLqTeamsInfo info, LqListItem.ViewHolder holder) {
		}

		@Override
		public void onClick(View v) {
		}
	}

	@Override
	public int getGroupCount() {
		// A null items list shows as no groups. The other accessors assume items is set.
		return items == null ? 0 : items.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return items.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return items.get(groupPosition).get(childPosition);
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
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// The group layout's root must be a TextView, since the view is cast to one. It is
		// inflated with no parent.
		TextView view = (TextView) (convertView != null ? convertView
				: inflater.inflate(ResourceUtil.getInstance(context).getLayoutId("recommend_buy_jclq_group_item"), null));
		List<JdLqTeamsInfo> day = items.get(groupPosition);
		// The day is read from the first match's end time. Every group must therefore hold at
		// least one match whose end time has 10 or more characters. A group of 3 matches ends in "
		// 共3场比赛".
		view.setText(day.get(0).getEndTime().substring(0, 10) + " 共" + day.size() + "场比赛");
		return view;
	}
}
