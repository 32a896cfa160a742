/*
 * Shows a fixed title and one line built from the intent's int extras totalStar and totalScore,
 * each defaulting to 0 when absent. For example, 3 and 85 give 对位3颗星，手气分数85分. The back button is
 * the only view given a listener, and any click finishes the screen.
 */
package com.lannonia.activity.luckytest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannonia.prize.R;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * The luck test's recommendation: shows the stars (position hits) and the score that
 * AnalysisActivity passes as "totalStar" and "totalScore".
 */
public class RecommendActivity extends RoboActivity implements View.OnClickListener {

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;

	@InjectView(R.id.recommendText)
	private TextView recommendText;

	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lucky_recommend);
		topCenterTitle.setText("购彩推荐");
		recommendText.setText("对位" + getIntent().getIntExtra("totalStar", 0) + "颗星，手气分数"
				+ getIntent().getIntExtra("totalScore", 0) + "分");
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
