/*
 * Shows the chosen play's name in a title bar and, on a tap, drops down a list of all plays below
 * the bar. setPlays stores the names and the listener and shows the selected name. Each tap on the
 * bar builds a new popup with one row per stored name. Tapping a row closes the popup, puts that
 * name in the title and tells the listener its index. The bar switches to its open look as the
 * popup opens; the close button and the dismiss listener are handed this view.
 */
package com.lannonia.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannonia.prize.R;

/**
 * The title bar of a match list: the play's name with an arrow; a tap opens the list of plays
 * below it, a tap on a play chooses it.
 */
public class FootBallSingleLotteryTopLayout extends LinearLayout implements View.OnClickListener {

	public interface PlayListener {
		void onPlaySelected(int index);
	}

	ImageView imageArrowUp;
	View topTitleLayout;
	PopupWindow popupWindow;
	private TextView titleText;
	/**
	 * Empty until setPlays, so a tap on the bar before it opens a popup with no play rows.
	 */
	private String[] plays = new String[0];
	private PlayListener listener;

	public FootBallSingleLotteryTopLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.football_top_layout, this);
		topTitleLayout = findViewById(R.id.topTitleLayout);
		titleText = (TextView) findViewById(R.id.topTitleText);
		imageArrowUp = (ImageView) findViewById(R.id.imageArrowUp);
		topTitleLayout.setOnClickListener(this);
	}

	public void setPlays(String[] plays, int selected, PlayListener listener) {
		this.plays = plays;
		this.listener = listener;
		// selected must be an index inside plays, e.g. 0 to 2 for three plays.
		titleText.setText(plays[selected]);
	}

	/** Opens the play list. */
	@Override
	public void onClick(View v) {
		// The popup is built anew on every tap, so it lists the names last given to setPlays.
		LinearLayout list = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.football_top_popup, null);
		LinearLayout playLayout = (LinearLayout) list.findViewById(R.id.topPlayList);
		for (int i = 0; i < plays.length; i++) {
			// Copied into a final local so that each row's click listener keeps its own index.
			final int index = i;
			TextView play = new TextView(getContext());
			play.setText(plays[i]);
			play.setPadding(30, 20, 30, 20);
			play.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The field is read when the row is tapped, by which time it holds the window
					// created by this same tap.
					popupWindow.dismiss();
					titleText.setText(plays[index]);
					listener.onPlaySelected(index);
				}
			});
			playLayout.addView(play);
		}
		list.findViewById(R.id.topPopupClose).setOnClickListener(new FootBallPopupCloseListener(this));
		popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popupWindow.setOnDismissListener(new FootBallTopDismissListener(this));
		// The arrow and the title background switch to the open look here; the dismiss listener
		// set above is told of every close.
		imageArrowUp.setBackgroundResource(R.drawable.buy_jczq_title_up);
		topTitleLayout.setBackgroundColor(getResources().getColor(R.color.jc_against_selected_color));
		popupWindow.showAsDropDown(this);
	}
}
