package com.lannonia.activity.lottery.jc;

import android.widget.TextView;

import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.component.JcItemViewHolderHost;
import com.lannonia.model.JCAgainstDataBean;

/**
 * Base of the 竞彩 match lists: the list adapters tell it the number of picked matches and ask it
 * for a match's analysis.
 */
public class JCBaseActivity extends QmcBaseActivity {

	/** Shows "已选N场比赛"; set by the subclass. */
	protected TextView selectedCountText;

	public void onItemChanged(int count) {
		if (selectedCountText != null) {
			selectedCountText.setText("已选" + count + "场比赛");
		}
	}

	/**
	 * The match's analysis for its row, not cached yet (tag "1002"). The analysis comes with the
	 * match-analysis issue; until then the row keeps its panel closed.
	 */
	public void openAnalysis(JCAgainstDataBean bean, JcItemViewHolderHost.ItemViewHolder holder, String tag) {
	}
}
