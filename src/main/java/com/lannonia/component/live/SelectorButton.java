package com.lannonia.component.live;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * A selector of the live score screens. As a list selector it shows the current item and a tap
 * offers the items (setSelectorMessage, setItemId). As a league filter (setBigBgLayout(true, ...))
 * a tap, or setMiddleBigLayout(), lays a full-screen list of the leagues (setLeagues, a ","- or
 * ";"-separated list) over the given layout; 确定 puts the ticked leagues into the filter list
 * (setEventFilterList). Either way the listener is told the index picked (the filter: the number
 * of leagues ticked).
 */
public class SelectorButton extends TextView implements View.OnClickListener {

	/** Told of the index picked. */
	public interface OnButtonClickListener {
		void onButtonClick(int index);
	}

	private String[] items = {};
	private int itemId;
	private OnButtonClickListener listener;
	private boolean filter;
	private RelativeLayout bigBgLayout;
	private String leagues;
	private int selectedEventIndex;
	private List<String> eventFilterList;
	private View filterView;

	public SelectorButton(Context context) {
		this(context, null);
	}

	public SelectorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setOnClickListener(this);
	}

	public void setSelectorMessage(String[] items) {
		this.items = items == null ? new String[0] : items;
		showItem();
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
		showItem();
	}

	public void SetOnButtonClickListener(OnButtonClickListener listener) {
		this.listener = listener;
	}

	public void setBigBgLayout(boolean filter, RelativeLayout bigBgLayout) {
		this.filter = filter;
		this.bigBgLayout = bigBgLayout;
	}

	public void setLeagues(String leagues) {
		this.leagues = leagues;
	}

	public void setSelectedEventIndex(int selectedEventIndex) {
		this.selectedEventIndex = selectedEventIndex;
	}

	public void setEventFilterList(List<String> eventFilterList) {
		this.eventFilterList = eventFilterList;
	}

	@Override
	public void onClick(View v) {
		if (filter) {
			setMiddleBigLayout();
		} else if (items.length > 0) {
			new AlertDialog.Builder(getContext()).setSingleChoiceItems(items, itemId, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					setItemId(which);
					if (listener != null) {
						listener.onButtonClick(which);
					}
				}
			}).show();
		}
	}

	/** Lays the league list over the whole of the big layout. */
	public void setMiddleBigLayout() {
		if (bigBgLayout == null || TextUtils.isEmpty(leagues)) {
			return;
		}
		if (filterView != null) {
			bigBgLayout.removeView(filterView);
		}
		LinearLayout box = new LinearLayout(getContext());
		box.setOrientation(LinearLayout.VERTICAL);
		box.setBackgroundColor(Color.WHITE);
		box.setClickable(true);
		LinearLayout checks = new LinearLayout(getContext());
		checks.setOrientation(LinearLayout.VERTICAL);
		for (String league : leagues.split("[,;]")) {
			CheckBox check = new CheckBox(getContext());
			check.setText(league);
			check.setChecked(eventFilterList != null && eventFilterList.contains(league));
			checks.addView(check);
		}
		ScrollView scroll = new ScrollView(getContext());
		scroll.addView(checks);
		box.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		Button confirm = new Button(getContext());
		confirm.setText("确定");
		confirm.setOnClickListener(new ConfirmListener(checks));
		box.addView(confirm);
		filterView = box;
		bigBgLayout.addView(box, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void showItem() {
		if (!filter && itemId >= 0 && itemId < items.length) {
			setText(items[itemId]);
		} else if (items.length > 0) {
			setText(items[0]);
		}
	}

	private class ConfirmListener implements View.OnClickListener {
		private final LinearLayout checks;

		ConfirmListener(LinearLayout checks) {
			this.checks = checks;
		}

		@Override
		public void onClick(View v) {
			if (eventFilterList != null) {
				eventFilterList.clear();
				for (int i = 0; i < checks.getChildCount(); i++) {
					CheckBox check = (CheckBox) checks.getChildAt(i);
					if (check.isChecked()) {
						eventFilterList.add(check.getText().toString());
					}
				}
				selectedEventIndex = eventFilterList.size();
			}
			bigBgLayout.removeView(filterView);
			filterView = null;
			if (listener != null) {
				listener.onButtonClick(selectedEventIndex);
			}
		}
	}
}
