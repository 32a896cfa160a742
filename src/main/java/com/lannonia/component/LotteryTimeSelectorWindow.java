/*
 * Shows a list of periods in a popup below an anchor and reports the tapped one. Each call to show
 * builds a new ListView and PopupWindow from the given texts. selectedIndex lives on across calls:
 * setSelectedIndex or a tap changes it, and the next show checks that item. The listener is
 * optional; without one a tap only closes the popup.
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

import java.util.List;

/**
 * The time filter under a title bar button: the periods as a list, the selected one checked; a
 * choice closes it and tells the listener.
 */
public class LotteryTimeSelectorWindow {

	/** Told of the chosen period's index. */
	public interface OnTimeSelectedListener {
		void onTimeSelected(int index);
	}

	/**
	 * Starts at 0, so the first period is checked until setSelectedIndex or a tap changes it.
	 */
	private int selectedIndex;
	private OnTimeSelectedListener listener;

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setListener(OnTimeSelectedListener listener) {
		this.listener = listener;
	}

	public void show(Context context, View anchor, List<String> times) {
		ListView list = new ListView(context);
		list.setBackgroundColor(Color.WHITE);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, times));
		list.setItemChecked(selectedIndex, true);
		// WRAP_CONTENT width, so the popup is only as wide as its longest period text.
		final PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stored before the window closes, so the next show checks this choice.
				selectedIndex = position;
				// The window closes first, and the listener is told after that.
				window.dismiss();
				if (listener != null) {
					listener.onTimeSelected(position);
				}
			}
		});
		window.showAsDropDown(anchor);
	}
}
