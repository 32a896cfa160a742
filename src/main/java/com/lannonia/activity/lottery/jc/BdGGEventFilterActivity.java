/*
 * Builds one toggle button per league from the comma-joined leagues extra and a 全选 button kept in
 * step with them. Leagues named in selected start pressed, and all of them do when selected is
 * missing or empty. Each button gets a FilterButtonClickListener. addSelectedButton and
 * refreshSelection are the hooks that keep selectedButtons equal to the pressed league buttons. 确定
 * refuses an empty selection and otherwise returns the pressed leagues' texts. Any other click
 * finishes without setting a result.
 */
package com.lannonia.activity.lottery.jc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.component.MyButton;
import com.lannonia.prize.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * The league filter (赛事选择) of a match list: one button per league and 全选. Extras: leagues
 * (all, comma-joined) and selected (the shown ones, empty for all); 确定 answers RESULT_OK with
 * selected.
 */
public class BdGGEventFilterActivity extends QmcBaseActivity implements View.OnClickListener {

	@InjectView(R.id.buy_bd_event_filter_layout)
	private LinearLayout eventLayout;
	@InjectView(R.id.buy_bd_type_filter_layout)
	private LinearLayout typeLayout;
	@InjectView(R.id.mOk)
	private TextView okButton;
	@InjectView(R.id.text_click_cancle)
	private TextView cancelButton;

	boolean isSelectAll = true;
	private MyButton allButton;
	private final List<MyButton> leagueButtons = new ArrayList<MyButton>();
	private final List<MyButton> selectedButtons = new ArrayList<MyButton>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_bd_event_filter);
		String leagues = getIntent().getStringExtra("leagues");
		String selected = getIntent().getStringExtra("selected");
		List<String> shown = Arrays.asList(selected == null ? new String[0] : selected.split(","));
		isSelectAll = selected == null || selected.isEmpty();
		allButton = createButton("全选", isSelectAll);
		allButton.setOnClickListener(new FilterButtonClickListener(this, allButton, false));
		typeLayout.addView(allButton);
		// The empty check matters because "".split(",") yields one empty string, which would
		// otherwise create a blank league button.
		for (String league : leagues == null || leagues.isEmpty() ? new String[0] : leagues.split(",")) {
			MyButton button = createButton(league, isSelectAll || shown.contains(league));
			button.setOnClickListener(new FilterButtonClickListener(this, button, true));
			leagueButtons.add(button);
			if (button.isOnClick()) {
				selectedButtons.add(button);
			}
			eventLayout.addView(button);
		}
		// Recomputed after the loop. If selected named only leagues no longer offered, none match
		// and 全选 stays off; with no leagues at all, 0 == 0 turns 全选 on.
		isSelectAll = selectedButtons.size() == leagueButtons.size();
		allButton.setOnClick(isSelectAll);
		allButton.switchBg();
		eventLayout.setOnTouchListener(new ConsumeTouchListener(this));
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	private MyButton createButton(String text, boolean selected) {
		MyButton button = new MyButton(this);
		button.setBtnText(text);
		button.initBg(new int[] {R.color.white, R.color.jc_against_selected_color});
		button.setPaintColorArray(new int[] {getResources().getColor(R.color.gray2), getResources().getColor(R.color.white)});
		button.setOnClick(selected);
		button.switchBg();
		// LayoutParams takes raw pixels, so the 96 is not scaled for screen density.
		button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
		return button;
	}

	/** A league button changed: it joins or leaves the selection; 全选 follows. */
	void addSelectedButton(MyButton button) {
		// The button's current pressed state decides whether it is added or removed. 全选 lights
		// only when every league is pressed, for example 3 of 3.
		if (button.isOnClick()) {
			selectedButtons.add(button);
		} else {
			selectedButtons.remove(button);
		}
		allButton.setOnClick(selectedButtons.size() == leagueButtons.size());
		allButton.switchBg();
	}

	/** 全选 changed: every league follows it. */
	void refreshSelection() {
		// Forces every league button to 全选's state and rebuilds selectedButtons from scratch, so
		// it ends up holding all leagues or none.
		isSelectAll = allButton.isOnClick();
		selectedButtons.clear();
		for (MyButton button : leagueButtons) {
			button.setOnClick(isSelectAll);
			button.switchBg();
			if (isSelectAll) {
				selectedButtons.add(button);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mOk) {
			// With every league off there is nothing to show, so the screen stays open with a
			// toast.
			if (selectedButtons.isEmpty()) {
				ToastUtils.show(this, "请至少选择一项赛事");
				return;
			}
			StringBuilder selected = new StringBuilder();
			// Built from leagueButtons rather than selectedButtons, so the result keeps the
			// original league order, for example "A,C" when B is off.
			for (MyButton button : leagueButtons) {
				if (button.isOnClick()) {
					selected.append(selected.length() == 0 ? "" : ",").append(button.getBtnText());
				}
			}
			setResult(RESULT_OK, new Intent().putExtra("selected", selected.toString()));
		}
		// Also reached by 取消, which finishes with no result set, so the caller gets
		// RESULT_CANCELED.
		finish();
	}
}
