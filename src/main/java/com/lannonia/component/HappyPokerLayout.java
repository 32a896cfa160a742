package com.lannonia.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The 快乐扑克 draw: its cards in a row.
 */
public class HappyPokerLayout extends LinearLayout {

	private final TextView cards;

	public HappyPokerLayout(Context context) {
		super(context);
		cards = new TextView(context);
		addView(cards);
	}

	/** winCode: the drawn cards as the server gives them. */
	public void setPokerShow(String winCode) {
		cards.setText(winCode);
	}
}
