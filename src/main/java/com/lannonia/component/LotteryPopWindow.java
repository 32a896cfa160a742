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
 * The lottery filter under a screen's title bar: the names as a list, the selected one checked; a
 * choice closes it and tells the listener.
 */
public class LotteryPopWindow {

	/** Told of the chosen index, and of every close. */
	public interface OnLotterySelectedListener {
		void onLotterySelected(int index);

		void onDismiss();
	}

	private int selectedIndex;
	private OnLotterySelectedListener listener;

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/** The only mode is 0, the plain list. */
	public void setMode(int mode) {
	}

	public void setListener(OnLotterySelectedListener listener) {
		this.listener = listener;
	}

	/** Shows names below anchor; container is the screen's content the window covers. */
	public void show(Context context, View anchor, List<String> names, View container) {
		ListView list = new ListView(context);
		list.setBackgroundColor(Color.WHITE);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, names));
		if (selectedIndex >= 0) {
			list.setItemChecked(selectedIndex, true);
		}
		final PopupWindow window = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (listener != null) {
					listener.onDismiss();
				}
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedIndex = position;
				window.dismiss();
				if (listener != null) {
					listener.onLotterySelected(position);
				}
			}
		});
		window.showAsDropDown(anchor);
	}
}
