/*
 * Shows the bank names from a string array as a single-choice list in a drop-down under an anchor,
 * with the given bank pre-checked. Tapping a row closes the window and reports the row's index, as
 * text, with its name, to the callback.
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

import com.google.inject.Inject;
import com.lannonia.prize.R;

import java.util.Arrays;
import java.util.List;

/**
 * The banks a card can be bound with (recharge_bank_names), the current one checked, under an
 * anchor; a choice closes it and tells the callback the bank's index and name.
 */
public class BindBankPopWindow {

	/** Told of the chosen bank. */
	public interface BankSelectedCallback {
		void selectOne(String bankId, String bankName);
	}

	@Inject
	private Context context;

	/**
	 * A new window is made on every show, and isShowing reads the latest one.
	 */
	private PopupWindow window;
	private BankSelectedCallback callback;

	public boolean isShowing() {
		return window != null && window.isShowing();
	}

	public void setCallback(BankSelectedCallback callback) {
		this.callback = callback;
	}

	public void show(View anchor, String bankName) {
		final List<String> banks = Arrays.asList(context.getResources().getStringArray(R.array.recharge_bank_names));
		ListView list = new ListView(context);
		list.setBackgroundColor(Color.WHITE);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, banks));
		list.setItemChecked(banks.indexOf(bankName), true);
		// The true flag makes the window focusable so the list gets taps; the background drawable
		// lets an outside touch or back close it.
		window = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				window.dismiss();
				if (callback != null) {
					// The id is the list position as text, so the third bank gives "2". The
					// callback runs after the window closes, and only if one is set.
					callback.selectOne(String.valueOf(position), banks.get(position));
				}
			}
		});
		window.showAsDropDown(anchor);
	}
}
