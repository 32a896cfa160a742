/*
 * Backs the "Me" tab's expandable menu with groups of item maps that are read by string keys.
 * setData fills the groups, keeping only items that have a title, and setConfigList may later swap
 * in group 3. Each row's tap goes through needsLogin. When the user must log in first, the item
 * waits in pendingItem, and the host activity's result is passed to handleResult, which then runs
 * open. open maps the jump key to a screen with its extras and starts it, while expanded groups
 * are tracked as the list view reports them.
 */
package com.lannonia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.activity.PersonalActivity;
import com.lannonia.activity.common.CommonHelpActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.activity.usercenter.BonusIncreasedActivity;
import com.lannonia.activity.usercenter.MoneyDetailActivity;
import com.lannonia.activity.usercenter.RechargeActivity;
import com.lannonia.activity.usercenter.ZhuihaoQueryActivity;
import com.lannonia.activity.usercenter.account.PersonAccountDetailActivity;
import com.lannonia.activity.usercenter.account.PersonalCenterActivity;
import com.lannonia.contansts.AppConstants;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The "Me" tab's menu: groups of PersonalCenterMenu items (group 3 the server's features), each
 * item a row that opens its screen by its "personalCenterJump" key. An item that needs an account
 * first opens the login (request 1), and handleResult("1") opens it after a login.
 */
public class FunctionAdapter extends BaseExpandableListAdapter {

	/**
	 * handleResult compares its string argument with this code's decimal text, so "1" matches.
	 */
	private static final int LOGIN_REQUEST = 1;

	private Context context;
	/**
	 * The outer index is the group position, and each inner list holds that group's rows.
	 */
	private List<List<Map<String, Object>>> groups = new ArrayList<List<Map<String, Object>>>();
	private UserUtils userUtils;
	private String serviceHotLine = "";
	/**
	 * Filled by onGroupExpanded and onGroupCollapsed, so it reflects the view only after the list
	 * reports an expansion.
	 */
	private final Set<Integer> expandedGroups = new HashSet<Integer>();
	/**
	 * Holds only the latest item that waited for a login; a second such tap replaces the first.
	 */
	private Map<String, Object> pendingItem;

	public void setData(Context context, ArrayList<List<Map<String, Object>>> functionGroups, PublicMethod publicMethod,
			UserUtils userUtils) {
		this.context = context;
		this.userUtils = userUtils;
		// A fresh list is built on each call, so earlier groups and any configured group 3 are
		// dropped; setConfigList must run after this.
		groups = new ArrayList<List<Map<String, Object>>>();
		for (List<Map<String, Object>> group : functionGroups) {
			List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> item : group) {
				if (item.get("personalCenterTitle") != null) {
					items.add(item);
				}
			}
			groups.add(items);
		}
		notifyDataSetChanged();
	}

	/** The server's features replace group 3. */
	public void setConfigList(List<Map<String, Object>> configList) {
		// With three or fewer groups there is no index 3, and the features are ignored. The list
		// given is stored as is, without the title filter that setData applies.
		if (groups.size() > 3) {
			groups.set(3, configList);
			notifyDataSetChanged();
		}
	}

	public void setServiceHotLine(String serviceHotLine) {
		this.serviceHotLine = serviceHotLine;
		notifyDataSetChanged();
	}

	/** Whether the gold group (2) is open. */
	public boolean isExpanded() {
		return expandedGroups.contains(2);
	}

	/** Whether the features group (3) has any. */
	public boolean isShowRecommend() {
		return groups.size() > 3 && !groups.get(3).isEmpty();
	}

	/** A login for a pending item came back: open the item. */
	public void handleResult(String requestCode) {
		// The item is opened before the slot is cleared. With no pending item, or with another
		// code, nothing happens.
		if (String.valueOf(LOGIN_REQUEST).equals(requestCode) && pendingItem != null) {
			open(pendingItem);
			pendingItem = null;
		}
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		expandedGroups.add(groupPosition);
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
		expandedGroups.remove(groupPosition);
	}

	private void open(Map<String, Object> item) {
		String jump = (String) item.get("personalCenterJump");
		Intent intent = null;
		// The checks run in order. An item carrying a personalCenterLink opens that page even when
		// its jump is serviceHotline or onlineService, because the link test comes before those
		// two.
		if ("personalInformation".equals(jump) || "personalRecord".equals(jump)) {
			intent = new Intent(context, PersonalCenterActivity.class);
			if ("personalRecord".equals(jump)) {
				intent.putExtra("state", "two");
			}
		} else if ("cashBuyRecording".equals(jump) || "goldBuyRecording".equals(jump)) {
			intent = new Intent(context, MoneyDetailActivity.class);
			// The gold and cash variants of each record screen share one activity and are told
			// apart by the boolean goldLottery extra.
			intent.putExtra("goldLottery", "goldBuyRecording".equals(jump));
		} else if ("zhuiHaoRecording".equals(jump) || "goldZhuiHaoRecording".equals(jump)) {
			intent = new Intent(context, ZhuihaoQueryActivity.class);
			intent.putExtra("goldLottery", "goldZhuiHaoRecording".equals(jump));
		} else if ("cashAccountDetails".equals(jump) || "goldAccountDetails".equals(jump)) {
			intent = new Intent(context, PersonAccountDetailActivity.class);
			intent.putExtra("goldLottery", "goldAccountDetails".equals(jump));
		} else if ("bonusIncrease".equals(jump)) {
			intent = new Intent(context, BonusIncreasedActivity.class);
		} else if ("goldExchange".equals(jump)) {
			// The recharge screen's gold mode: the gold balance and the exchange limit.
			intent = new Intent(context, RechargeActivity.class);
			intent.putExtra("goldLottery", true);
		} else if ("vipSystem".equals(jump)) {
			intent = new Intent(context, ActionDetailActivity.class);
			intent.putExtra("linkUrl", AppConstants.USER_LEVEL_URL);
		} else if ("helpCenter".equals(jump)) {
			intent = new Intent(context, CommonHelpActivity.class);
			intent.putExtra("title", (String) item.get("personalCenterTitle"));
			intent.putExtra("content", context.getString(R.string.personal_help_center));
		} else if (item.get("personalCenterLink") != null) {
			intent = new Intent(context, ActionDetailActivity.class);
			intent.putExtra("linkUrl", (String) item.get("personalCenterLink"));
			intent.putExtra("actionTitle", (String) item.get("personalCenterTitle"));
		} else if ("serviceHotline".equals(jump)) {
			((PersonalActivity) context).callServiceHotLine();
		} else if ("onlineService".equals(jump)) {
			PersonalActivity.openServiceChat(context, null, null, null);
		}
		// The intent is null when no branch matched or when a service branch has already acted, so
		// an unknown jump key does nothing.
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	private static boolean needsLogin(String jump) {
		// This matches every key ending in "Recording" or "Details", so cashBuyRecording and
		// goldAccountDetails both need a login; a null key never does.
		return "personalInformation".equals(jump) || "personalRecord".equals(jump)
				|| (jump != null && (jump.endsWith("Recording") || jump.endsWith("Details")))
				|| "bonusIncrease".equals(jump) || "goldExchange".equals(jump);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	/** 0 for a group not there yet: the screen expands its groups before it sets the data. */
	@Override
	public int getChildrenCount(int groupPosition) {
		return groupPosition < groups.size() ? groups.get(groupPosition).size() : 0;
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

	/** The group's title (a tap opens or closes it); an empty group shows none. */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView title = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.personal_function_group, parent, false));
		// Titles come from a string array by position, and a group past the array's end gets an
		// empty title.
		String[] titles = context.getResources().getStringArray(R.array.personal_function_groups);
		title.setText(groupPosition < titles.length ? titles[groupPosition] : "");
		// The title is hidden through getChildrenCount, so a group with no items, such as an empty
		// features group, takes no space.
		title.setVisibility(getChildrenCount(groupPosition) == 0 ? View.GONE : View.VISIBLE);
		return title;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.personal_function_item, parent, false);
		// The item is final so that the click listener made below can capture it. That listener is
		// replaced on every bind, so a recycled row always opens its current item.
		final Map<String, Object> item = groups.get(groupPosition).get(childPosition);
		// Items without an icon entry pass resource id 0.
		Integer icon = (Integer) item.get("personalCenterIcon");
		((ImageView) view.findViewById(R.id.functionIcon)).setImageResource(icon == null ? 0 : icon);
		((TextView) view.findViewById(R.id.functionTitle)).setText((String) item.get("personalCenterTitle"));
		((TextView) view.findViewById(R.id.functionNote))
				.setText("serviceHotline".equals(item.get("personalCenterJump")) ? serviceHotLine : "");
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A login is required only for keys that needsLogin accepts. The context must be
				// an Activity to start the login for a result, and the host must forward that
				// result to handleResult for the item to open.
				if (needsLogin((String) item.get("personalCenterJump")) && !userUtils.isLogin()) {
					pendingItem = item;
					((Activity) context).startActivityForResult(new Intent(context, UserLoginActivity.class), LOGIN_REQUEST);
				} else {
					open(item);
				}
			}
		});
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
