package com.lannonia.activity.lottery.jc.zq;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.model.JCAddViewMiss;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;

/**
 * 奖金优化 of a 竞彩足球 order: the bet's matches (JCAddViewMiss's bet list) and its amount.
 * Extras: lotno, amount, beiShu, isDanGuan, selects (the chosen N串1 button ids).
 */
public class PrizeOptimizationActivity extends QmcBaseActivity implements View.OnClickListener {

	@Inject
	private JCAddViewMiss mJCAddViewMiss;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prize_optimization);
		((TextView) findViewById(R.id.topCenterTitle)).setText("奖金优化");
		StringBuilder text = new StringBuilder();
		for (JCAgainstDataBean bean : mJCAddViewMiss.getBetList()) {
			text.append(bean.getWeek()).append(bean.getTeamId()).append("  ").append(bean.getHomeTeam()).append(" VS ")
					.append(bean.getGuestTeam()).append('\n');
		}
		text.append(getIntent().getLongExtra("amount", 0)).append("元  ").append(getIntent().getIntExtra("beiShu", 1)).append("倍");
		((TextView) findViewById(R.id.optimizationMatches)).setText(text);
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
