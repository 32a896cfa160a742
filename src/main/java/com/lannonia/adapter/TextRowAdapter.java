/*
 * Base for lists of single text lines: it owns the item list and the TextView rows, and a subclass
 * supplies only row(), usually joining the item's values with join. A null list is replaced by an
 * empty one both at construction and in setData, so getCount and getView never see null.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown one text row each; the subclass says the row's text.
 */
public abstract class TextRowAdapter<T> extends BaseAdapter {

	protected final Context context;
	protected List<T> items;

	protected TextRowAdapter(Context context, List<T> items) {
		this.context = context;
		this.items = items == null ? new ArrayList<T>() : items;
	}

	/** The row's text. */
	protected abstract String row(T item, int position);

	public void setData(List<T> items) {
		this.items = items == null ? new ArrayList<T>() : items;
		notifyDataSetChanged();
	}

	public void updateData(List<T> items) {
		// Same as setData, for callers that use this name.
		setData(items);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		text.setPadding(12, 12, 12, 12);
		text.setText(row(items.get(position), position));
		return text;
	}

	/** The values joined with two spaces; none gives "--". */
	protected static String join(List<String> values) {
		if (values == null || values.isEmpty()) {
			return "--";
		}
		StringBuilder text = new StringBuilder();
		for (String value : values) {
			// A separator goes before every value but the first, e.g. ["1.85", "2.50", "1.90"]
			// gives "1.85  2.50  1.90".
			text.append(text.length() == 0 ? "" : "  ").append(value);
		}
		return text.toString();
	}
}
