package com.lannonia.activity.lottery.jc;

import android.content.Intent;
import android.widget.TextView;

import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.lottery.jc.zq.ZqExplainActivity;
import com.lannonia.component.JcItemViewHolderHost;
import com.lannonia.contansts.LotteryHallConfig;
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
	 * The match's analysis for its row, not cached yet (tag "1002"): the analysis screen of the
	 * match (event and 内参 key day + team id, its league and season).
	 */
	public void openAnalysis(JCAgainstDataBean bean, JcItemViewHolderHost.ItemViewHolder holder, String tag) {
		Intent intent = new Intent(this, ZqExplainActivity.class);
		intent.putExtra("lotNo", LotteryHallConfig.LOTTERY_CODE_JCZQ);
		intent.putExtra("eventKey", bean.getDay() + bean.getTeamId());
		intent.putExtra("mfKey", bean.getDay() + bean.getTeamId());
		intent.putExtra("leagueId", bean.getLeagueId());
		intent.putExtra("seasonId", bean.getSeasonId());
		startActivity(intent);
	}
}
