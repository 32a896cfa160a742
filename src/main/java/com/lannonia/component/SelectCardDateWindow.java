/*
 * Builds a drop-down list of two-digit month or year values under a form and writes the tapped
 * value into a text field of that form. Each call to show makes a new list and popup and replaces
 * the kept window reference, which isShowing reads.
 */
package com.lannonia.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannonia.prize.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A credit card's validity: the months ("月": 01-12) or the next ten years ("年": two digits) under
 * the card form; a choice is written into the form's monthText or yearText.
 */
public class SelectCardDateWindow {

	private PopupWindow window;

	public boolean isShowing() {
		return window != null && window.isShowing();
	}

	public void show(final View form, Context context, final String monthOrYear) {
		final List<String> values = new ArrayList<String>();
		// Months start at 1 and give 12 items. Years start at the current year's last two digits
		// and give 10 items, so a year ending in 24 lists 24 to 33. %02d pads 1 to 01.
		int first = "月".equals(monthOrYear) ? 1 : Calendar.getInstance().get(Calendar.YEAR) % 100;
		for (int i = 0; i < ("月".equals(monthOrYear) ? 12 : 10); i++) {
			values.add(String.format("%02d", first + i));
		}
		ListView list = new ListView(context);
		list.setBackgroundColor(Color.WHITE);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, values));
		window = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The same monthOrYear test picks the field: "月" writes to monthText and any other
				// value to yearText, so form must contain that id.
				window.dismiss();
				((TextView) form.findViewById("月".equals(monthOrYear) ? R.id.monthText : R.id.yearText)).setText(values.get(position));
			}
		});
		window.showAsDropDown(form);
	}
}
