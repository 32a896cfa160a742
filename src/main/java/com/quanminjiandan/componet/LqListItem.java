/*
 * Carries no logic of its own: ViewHolder is a bag of public view references with no constructor,
 * so every field stays null until the code that builds a row assigns it.
 */
package com.quanminjiandan.componet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A match row of the recommendation module's lists; ViewHolder keeps its views (each adapter
 * fills the ones its layout has).
 */
public class LqListItem {

	public static class ViewHolder {
		/**
		 * PlayDetailDialog.create takes this array's length as the first position of its own
		 * boxes, and counts 0 when the array is null.
		 */
		public JdMyCheckBox[] checkBoxes;
		public View itemView;
		public TextView teamIdText;
		public TextView leagueText;
		public TextView endTimeText;
		public TextView homeTeamName;
		public TextView guestTeamName;
		public TextView rangFenText;
		public ImageView deleteIcon;
		public TextView danIcon;
		public Button showDetailButton;
		public LinearLayout selectCheckBoxLayout;
		public TextView noSfDataText;
		public TextView noRfDataText;
		public TextView noDxDataText;
		public TextView showAllPlayText;
		public LinearLayout playSelectedLayout;
		public RelativeLayout playLayout;
		public TextView rfsfText;
		public TextView dxfText;
		public LinearLayout playLayout1;
		public LinearLayout playLayout2;
		public LinearLayout playLayout3;
	}
}
