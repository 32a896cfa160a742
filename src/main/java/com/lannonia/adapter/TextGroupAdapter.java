/*
 * Keeps titled groups of text rows for an expandable list: a subclass calls clearGroups, then
 * addGroup or addGroups to rebuild, then notifies the list. titles and rows are parallel lists,
 * group i's title at titles[i] and its rows at rows[i]. Every view is a plain TextView made in
 * code, with group headers indented less than their rows.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Titled groups of text rows; the subclass fills titles and rows from its bean in setGroups.
 */
public abstract class TextGroupAdapter extends BaseExpandableListAdapter {

	protected final Context context;
	protected final List<String> titles = new ArrayList<String>();
	protected final List<List<String>> rows = new ArrayList<List<String>>();

	protected TextGroupAdapter(Context context) {
		this.context = context;
	}

	/** A group; a missing list shows "暂无数据". */
	protected void addGroup(String title, List<String> groupRows) {
		titles.add(title);
		// The rows are copied into a new list, so a group always has at least one row; an empty or
		// null list becomes the single row 暂无数据.
		List<String> shown = new ArrayList<String>();
		if (groupRows == null || groupRows.isEmpty()) {
			shown.add("暂无数据");
		} else {
			shown.addAll(groupRows);
		}
		rows.add(shown);
	}

	/** A group per entry of the map, in its order; a null map gives none. */
	protected void addGroups(Map<String, List<String>> groups) {
		if (groups != null) {
			for (Map.Entry<String, List<String>> group : groups.entrySet()) {
				addGroup(group.getKey(), group.getValue());
			}
		}
	}

	protected void clearGroups() {
		// Both lists are cleared together so they stay the same length.
		titles.clear();
		rows.clear();
	}

	@Override
	public int getGroupCount() {
		return titles.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return rows.get(groupPosition).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		return titles.get(groupPosition);
	}

	@Override
	public String getChild(int groupPosition, int childPosition) {
		return rows.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions, so they do not survive a rebuild, which is why hasStableIds says
		// false.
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
		return text(convertView, titles.get(groupPosition), 24);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return text(convertView, getChild(groupPosition, childPosition), 36);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	private TextView text(View convertView, String value, int left) {
		// A recycled view is reused only if it is a TextView; the left padding, 24 for a header
		// and 36 for a row, gives the indent.
		TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		text.setPadding(left, 10, 12, 10);
		text.setText(value);
		return text;
	}
}
