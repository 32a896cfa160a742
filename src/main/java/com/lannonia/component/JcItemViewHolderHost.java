/*
 * Plain holders of a 竞彩 list row's views, one class per row kind, so an adapter can reuse a row's
 * views. GroupHeaderHolder serves a day header and ItemViewHolder a match row. The fields are
 * public and set by whoever inflates the row. A field whose view the row's layout lacks stays
 * null, so code that reads it must check first.
 */
package com.lannonia.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holders of the 竞彩 match rows: a day header and a match row. Each adapter fills the views its
 * row layout has; the others stay null.
 */
public class JcItemViewHolderHost {

	/**
	 * Views of a day header row: its icon, its text and a divider.
	 */
	public static class GroupHeaderHolder {
		public ImageView headerIcon;
		public TextView headerText;
		public View divider;
	}

	public static class ItemViewHolder {
		/**
		 * The row's option boxes, as the filling adapter sets them; null when the row's layout has
		 * none.
		 */
		public MyCheckBox[] checkBoxes;
		public TextView gameName;
		public TextView gameNum;
		public TextView gameTime;
		public TextView homeTeamText;
		public TextView guestTeamText;
		public TextView vsText;
		public TextView gameVs;
		public TextView vsView;
		public TextView noDataText;
		public TextView homeRankText;
		public TextView guestRankText;
		public TextView homeRanking;
		public TextView guestRanking;
		public TextView detailButton;
		public TextView detailBtn;
		public TextView danButton;
		public TextView letPointText;
		public TextView rqspfView;
		public TextView showAllPlay;
		public TextView showAllButton;
		public LinearLayout analysisLayout;
		public LinearLayout expandAnalysisLayout;
		public LinearLayout innerLayout1;
		public LinearLayout innerLayout2;
		public LinearLayout dataLayout1;
		public LinearLayout dataLayout2;
		public LinearLayout itemLayout;
		public LinearLayout spfLayout;
		public LinearLayout rqspfLayout;
		public LinearLayout playSelectedLayout;
		public RelativeLayout playLayout;
		public ImageView expandAnalysisIcon;
		public ImageView addAwardIcon;
		public ImageView deleteIcon;
		public ImageView middleLine;
		public View dividerLine;
		public View lineView;
		public View line;
	}
}
