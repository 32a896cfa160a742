package com.lannonia.component.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 * The registry's ZqLiveSelectWindow: a drop-down list of choices (sports, days) under a view. A
 * pick closes it and tells the listener the index. Injected once per field, so not a singleton.
 */
public class SelectWindow {

	/** Told of the index picked. */
	public interface OnSelectListener {
		void onSelect(int index);
	}

	private Context context;
	private String tag;
	private PopupWindow popup;
	private ListView list;
	private int selected;
	private int offsetY;
	private OnSelectListener listener;

	/** Closes the window if it is open. */
	public void a() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}

	public void a(Context context) {
		this.context = context;
	}

	/** Names what the window picks (the caller's tag). */
	public void a(String tag) {
		this.tag = tag;
	}

	/** Opens the choices under anchor, inside parent. */
	public void a(RelativeLayout parent, View anchor, String[] items) {
		a();
		list = new ListView(context);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, items));
		list.setItemChecked(selected, true);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selected = position;
				a();
				if (listener != null) {
					listener.onSelect(position);
				}
			}
		});
		popup = new PopupWindow(list, parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setOutsideTouchable(true);
		popup.showAsDropDown(anchor, 0, offsetY);
	}

	/** Marks the choice at index as the current one. */
	public void a(int index) {
		selected = index;
		if (list != null) {
			list.setItemChecked(index, true);
		}
	}

	/** The current choice and the window's vertical offset under its anchor. */
	public void a(int index, int offsetY) {
		a(index);
		this.offsetY = offsetY;
	}

	public void a(OnSelectListener listener) {
		this.listener = listener;
	}
}
