package com.lannonia.activity.luckytest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.PublicMethod;
import com.umeng.analytics.MobclickAgent;

import roboguice.inject.InjectView;

public class AnalysisActivity extends QmcBaseActivity implements View.OnClickListener {
	
	@Inject private QmcActivityManager qmcActivityManager;
	
	@Inject private Context context;
	
	@Inject private PublicMethod publicMethod;
	
	//The back button
	@InjectView(R.id.backFinishBtn) private Button backButton;
	
	//The select button in the top bar
	@InjectView(R.id.topSelectBtn) private TextView topSelectButton;

	//The setting button in the top bar
	@InjectView(R.id.settingBtn) private Button settingButton;
	
	//The upper image in the top bar
	@InjectView(R.id.topImageViewUp) private ImageView topImageUp;
	
	//The title text in the top bar
	@InjectView(R.id.topTitleText) private TextView topTitleText;
	
	//The centre layout of the top bar
	@InjectView(R.id.topCenterLayout) private RelativeLayout topCenterLayout;
	
	//The centre title in the top bar
	@InjectView(R.id.topCenterTitle) private TextView topCenterTitle;
	
	//The texture image in the top bar
	@InjectView(R.id.imageTopTexture) private ImageView topTextureImage;
	
	//The tip message
	@InjectView(R.id.textTip) private TextView tipText;
	
	//Win or lose text of the first group
	@InjectView(R.id.textIsWin_1) private TextView winText1;
	
	//Match count of the first group
	@InjectView(R.id.textWinNum_1) private TextView winNumText1;
	
	//Win or lose text of the second group
	@InjectView(R.id.textIsWin_2) private TextView winText2;
	
	//Match count of the second group
	@InjectView(R.id.textWinNum_2) private TextView winNumText2;
	
	//Win or lose text of the third group
	@InjectView(R.id.textIsWin_3) private TextView winText3;
	
	//Match count of the third group
	@InjectView(R.id.textWinNum_3) private TextView winNumText3;
	
	//The system dice in the third group
	@InjectView(R.id.imgDiceSys_20) private ImageView sysDice20Image;
	
	//The system dice in the third group
	@InjectView(R.id.imgDiceSys_21) private ImageView sysDice21Image;
	
	//The system dice in the third group
	@InjectView(R.id.imgDiceSys_22) private ImageView sysDice22Image;
	
	//The user dice in the third group
	@InjectView(R.id.imgDiceUser_20) private ImageView userDice20Image;
	
	//The user dice in the third group
	@InjectView(R.id.imgDiceUser_21) private ImageView userDice21Image;
	
	//The user dice in the third group
	@InjectView(R.id.imgDiceUser_22) private ImageView userDice22Image;

	//The button to start analyze again
	@InjectView(R.id.btnAgain) private Button againButton;
	
	//The button link to recommend
	@InjectView(R.id.btnToRecommend) private Button recommendButton;
	
	//The recommend layout
	@InjectView(R.id.recommendLayout) private RelativeLayout recommendLayout;
	
	//The system dice in the first group
	@InjectView(R.id.imgDiceSys_00) private ImageView sysDice00Image;
	
	//The system dice in the first group
	@InjectView(R.id.imgDiceSys_01) private ImageView sysDice01Image;
	
	//The system dice in the first group
	@InjectView(R.id.imgDiceSys_02) private ImageView sysDice02Image;
	
	//The user dice in the first group
	@InjectView(R.id.imgDiceUser_00) private ImageView userDice00Image;
	
	//The user dice in the first group
	@InjectView(R.id.imgDiceUser_01) private ImageView userDice01Image;
	
	//The user dice in the first group
	@InjectView(R.id.imgDiceUser_02) private ImageView userDice02Image;
	
	//The system position mark in the first group
	@InjectView(R.id.imgDWSys_00) private ImageView sysDw00Image;
	
	//The system position mark in the first group
	@InjectView(R.id.imgDWSys_01) private ImageView sysDw01Image;
	
	//The system position mark in the first group
	@InjectView(R.id.imgDWSys_02) private ImageView sysDw02Image;
	
	//The user position mark in the first group
	@InjectView(R.id.imgDWUser_00) private ImageView userDw00Image;
	
	//The user position mark in the first group
	@InjectView(R.id.imgDWUser_01) private ImageView userDw01Image;
	
	//The user position mark in the first group
	@InjectView(R.id.imgDWUser_02) private ImageView userDw02Image;
	
	//The system dice in the second group
	@InjectView(R.id.imgDiceSys_10) private ImageView sysDice10Image;
	
	//The system dice in the second group
	@InjectView(R.id.imgDiceSys_11) private ImageView sysDice11Image;
	
	//The system dice in the second group
	@InjectView(R.id.imgDiceSys_12) private ImageView sysDice12Image;
	
	//The user dice in the second group
	@InjectView(R.id.imgDiceUser_10) private ImageView userDice10Image;
	
	//The user dice in the second group
	@InjectView(R.id.imgDiceUser_11) private ImageView userDice11Image;
	
	//The user dice in the second group
	@InjectView(R.id.imgDiceUser_12) private ImageView userDice12Image;
	
	//The system position mark in the second group
	@InjectView(R.id.imgDWSys_10) private ImageView sysDw10Image;
	
	//The system position mark in the second group
	@InjectView(R.id.imgDWSys_11) private ImageView sysDw11Image;
	
	//The system position mark in the second group
	@InjectView(R.id.imgDWSys_12) private ImageView sysDw12Image;
	
	//The user position mark in the second group
	@InjectView(R.id.imgDWUser_10) private ImageView userDw10Image;
	
	//The user position mark in the second group
	@InjectView(R.id.imgDWUser_11) private ImageView userDw11Image;
	
	//The user position mark in the second group
	@InjectView(R.id.imgDWUser_12) private ImageView userDw12Image;
	
	//The system position mark in the third group
	@InjectView(R.id.imgDWSys_20) private ImageView sysDw20Image;
	
	//The user position mark in the third group
	@InjectView(R.id.imgDWUser_20) private ImageView userDw20Image;
	
	//The system position mark in the third group
	@InjectView(R.id.imgDWSys_21) private ImageView sysDw21Image;
	
	//The user position mark in the third group
	@InjectView(R.id.imgDWUser_21) private ImageView userDw21Image;
	
	//The system position mark in the third group
	@InjectView(R.id.imgDWSys_22) private ImageView sysDw22Image;
	
	//The user position mark in the third group
	@InjectView(R.id.imgDWUser_22) private ImageView userDw22Image;
	
	/**
	 * Three groups of three numbers each. Row i of userNums is compared only with row i of
	 * sysNums.
	 */
	int[][] userNums = new int[3][3];
	int[][] sysNums = new int[3][3];
	/**
	 * Positional hits and pair matches per group. Both start at zero and are only ever added to,
	 * so setupViews must run once per instance.
	 */
	int matchCounts[] = new int[3];
	int rightCounts[] = new int[3];

	//Declare total star and score ,they are for showing different message in different stage
	private int totalStar = 0, totalScore = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before the try block, because setupViews works on the injected
		// views.
		setContentView(R.layout.lucky_analysis);
		// If any extra is missing or shorter than three numbers, the indexing in setupViews throws
		// and the rest of setup, including the click listeners, is skipped. The exception is only
		// printed.
		try {
			readIntentNums();
			setupViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registered even when setup fails, so the unregister in onDestroy always has a matching
		// register.
		qmcActivityManager.addActivity(this);
	}
	
	/**
	 * Setup views
	 */
	public void setupViews() {
		// The plain title parts are hidden and only the centre title is shown.
		topImageUp.setVisibility(View.GONE);
		topTitleText.setVisibility(View.GONE);
		topSelectButton.setVisibility(View.GONE);
		topTextureImage.setVisibility(View.GONE);
		
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		
		settingButton.setVisibility(View.GONE);
		settingButton.setBackgroundResource(R.drawable.buy_lottery_help);
		// Sized as a 29 dp square, 10 dp from the right edge, and centred vertically. It stays
		// GONE from the line above.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(publicMethod.dipToPx(29.0F), publicMethod.dipToPx(29.0F));
		params.setMargins(0, 0, publicMethod.dipToPx(10.0F), 0);  
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL );
		settingButton.setLayoutParams(params);
		
		topCenterTitle.setText("分析推荐");
		
		showDiceImages();
		showSysUserResults();
		// Order matters here. showSysUserResults fills rightCounts and countMatches fills
		// matchCounts, and computeTotals reads both. Moving computeTotals earlier would make every
		// total zero.
		countMatches();
		computeTotals();
		bindClickListeners();
	}
	
	/**
	 * Read the three group nums from lucky page by the intent
	 */
	private void readIntentNums() {
		
		Intent intent = getIntent();
		
		// Each row is replaced by the array from the intent. A missing extra leaves null here, and
		// the next read of that row throws.
		sysNums[0] = intent.getIntArrayExtra("nums_sys[0]");
		sysNums[1] = intent.getIntArrayExtra("nums_sys[1]");
		sysNums[2] = intent.getIntArrayExtra("nums_sys[2]");
		
		userNums[0] = intent.getIntArrayExtra("nums_user[0]");
		userNums[1] = intent.getIntArrayExtra("nums_user[1]");
		userNums[2] = intent.getIntArrayExtra("nums_user[2]");
	}
	
	//Set the click listeners to deal with the click event
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		againButton.setOnClickListener(this);
		recommendButton.setOnClickListener(this);
	}
	
	/**
	 * Show the dice images in the views according to the nums 
	 */
	private void showDiceImages() {
		
		//Show the first group nums 
		setDiceImage(sysDice00Image, sysNums[0][0]);
		setDiceImage(sysDice01Image, sysNums[0][1]);
		setDiceImage(sysDice02Image, sysNums[0][2]);
		
		setDiceImage(userDice00Image, userNums[0][0]);
		setDiceImage(userDice01Image, userNums[0][1]);
		setDiceImage(userDice02Image, userNums[0][2]);

		//Show the second group nums
		setDiceImage(sysDice10Image, sysNums[1][0]);
		setDiceImage(sysDice11Image, sysNums[1][1]);
		setDiceImage(sysDice12Image, sysNums[1][2]);
		
		setDiceImage(userDice10Image, userNums[1][0]);
		setDiceImage(userDice11Image, userNums[1][1]);
		setDiceImage(userDice12Image, userNums[1][2]);
		
		//Show the third group nums
		setDiceImage(sysDice20Image, sysNums[2][0]);
		setDiceImage(sysDice21Image, sysNums[2][1]);
		setDiceImage(sysDice22Image, sysNums[2][2]);
		
		setDiceImage(userDice20Image, userNums[2][0]);
		setDiceImage(userDice21Image, userNums[2][1]);
		setDiceImage(userDice22Image, userNums[2][2]);
	}
	
	/**
	 * Compare the nums to figure out the system and user are the same or not, then 
	 * shows the right images
	 */
	private void showSysUserResults() {
		//The first line 
		if(sysNums[0][0]==userNums[0][0]) {
			sysDw00Image.setImageResource(R.drawable.lucky_analysis_right);
			userDw00Image.setImageResource(R.drawable.lucky_analysis_right);
			rightCounts[0] += 1;
		} else {
			sysDw00Image.setImageResource(R.drawable.lucky_analysis_wrong);
			userDw00Image.setImageResource(R.drawable.lucky_analysis_wrong);
		}
		
		if(sysNums[0][1]==userNums[0][1]) {
			sysDw01Image.setImageResource(R.drawable.lucky_analysis_right);
			userDw01Image.setImageResource(R.drawable.lucky_analysis_right);
			rightCounts[0] += 1;
		} else {
			sysDw01Image.setImageResource(R.drawable.lucky_analysis_wrong);
			userDw01Image.setImageResource(R.drawable.lucky_analysis_wrong);
		}
		
		if(sysNums[0][2]==userNums[0][2]) {
			sysDw02Image.setImageResource(R.drawable.lucky_analysis_right);
			userDw02Image.setImageResource(R.drawable.lucky_analysis_right);
			rightCounts[0] += 1;
		} else {
			sysDw02Image.setImageResource(R.drawable.lucky_analysis_wrong);
			userDw02Image.setImageResource(R.drawable.lucky_analysis_wrong);
		}
		
		//The second line
		if(sysNums[1][0]==userNums[1][0]) {
			sysDw10Image.setImageResource(R.drawable.lucky_analysis_right);
			userDw10Image.setImageResource(R.drawable.lucky_analysis_right);
			rightCounts[1] += 1;
		} else {
			sysDw10Image.setImageResource(R.drawable.lucky_analysis_wrong);
			userDw10Image.setImageResource(R.drawable.lucky_analysis_wrong);
		}
		
		if(sysNums[1][1]==userNums[1][1]) {
			sysDw11Image.setImageResource(R.drawable.lucky_analysis_right);
			userDw11Image.setImageResource(R.drawable.lucky_analysis_right);
			rightCounts[1] += 1;
		} else {
			sysDw11Image.setImageResource(R.drawable.lucky_analysis_wrong);
			userDw11Image.setImageResource(R.drawable.lucky_analysis_wrong);
		}
		
		if(sysNums[1][2]==userNums[1][2]) {
			sysDw12Image.setImageResource(R.drawable.lucky_analysis_right);
			userDw12Image.setImageResource(R.drawable.lucky_analysis_right);
			rightCounts[1] += 1;
		} else {
			sysDw12Image.setImageResource(R.drawable.lucky_analysis_wrong);
			userDw12Image.setImageResource(R.drawable.lucky_analysis_wrong);
		}
		
		//The third line
		if(sysNums[2][0]==userNums[2][0]) {
			sysDw20Image.setImageResource(R.drawable.lucky_analysis_right);
			userDw20Image.setImageResource(R.drawable.lucky_analysis_right);
			rightCounts[2] += 1;
		} else {
			sysDw20Image.setImageResource(R.drawable.lucky_analysis_wrong);
			userDw20Image.setImageResource(R.drawable.lucky_analysis_wrong);
		}
		
		if(sysNums[2][1]==userNums[2][1]) {
			sysDw21Image.setImageResource(R.drawable.lucky_analysis_right);
			userDw21Image.setImageResource(R.drawable.lucky_analysis_right);
			rightCounts[2] += 1;
		} else {
			sysDw21Image.setImageResource(R.drawable.lucky_analysis_wrong);
			userDw21Image.setImageResource(R.drawable.lucky_analysis_wrong);
		}
		
		if(sysNums[2][2]==userNums[2][2]) {
			sysDw22Image.setImageResource(R.drawable.lucky_analysis_right);
			userDw22Image.setImageResource(R.drawable.lucky_analysis_right);
			rightCounts[2] += 1;
		} else {
			sysDw22Image.setImageResource(R.drawable.lucky_analysis_wrong);
			userDw22Image.setImageResource(R.drawable.lucky_analysis_wrong);
		}
	}
	
	/**
	 * Compare the nums to count the number of match and show the result 中或
	 * 不中 in the views
	 */
	private void countMatches() {
		for(int i=0;i<3;i++) {
			boolean[] used = new boolean[3];
			for(int j=0;j<3;j++) {
				for(int k=0;k<3;k++) {
					if(!used[k] && sysNums[i][j]==userNums[i][k]) {
						used[k] = true;
						matchCounts[i] += 1;
						break;
					}
				}
			}
		}
		
		// Any nonzero count shows "中" in green together with the count. Zero shows "不中" in red and
		// hides the count view.
		for(int i=0;i<matchCounts.length;i++) {
			if(i==0) {
				if(matchCounts[i] == 0) {
					winText1.setText("不中");
					winText1.setTextColor(getResources().getColor(R.color.lucky_analysis_text_red));
					winNumText1.setVisibility(View.GONE);
				} else {
					winText1.setText("中");
					winText1.setTextColor(getResources().getColor(R.color.lucky_analysis_text_green));
					winNumText1.setVisibility(View.VISIBLE);
					winNumText1.setText(Integer.toString(matchCounts[i]));
				}
			}
			if(i==1) {
				if(matchCounts[i] == 0) {
					winText2.setText("不中");
					winText2.setTextColor(getResources().getColor(R.color.lucky_analysis_text_red));
					winNumText2.setVisibility(View.GONE);
				} else {
					winText2.setText("中");
					winText2.setTextColor(getResources().getColor(R.color.lucky_analysis_text_green));
					winNumText2.setVisibility(View.VISIBLE);
					winNumText2.setText(Integer.toString(matchCounts[i]));
				}
			}
			if(i==2) {
				if(matchCounts[i] == 0) {
					winText3.setText("不中");
					winText3.setTextColor(getResources().getColor(R.color.lucky_analysis_text_red));
					winNumText3.setVisibility(View.GONE);
				} else {
					winText3.setText("中");
					winText3.setTextColor(getResources().getColor(R.color.lucky_analysis_text_green));
					winNumText3.setVisibility(View.VISIBLE);
					winNumText3.setText(Integer.toString(matchCounts[i]));
				}
			}
		}
	}
	
	/**
	 * Compute the total star and total score and decide what message to display in the screen
	 */
	private void computeTotals() {
		for (int i = 0; i < rightCounts.length; i++) {
			totalStar += rightCounts[i];
		}
		
		//Each match is worth 20 points
		for (int i = 0; i < matchCounts.length; i++) {
			totalScore+=(matchCounts[i])*20;
		}
		
		//If totalStar is bigger than 1,then show the stars' message,else show the scores' message
		if(totalStar>1) {
			showStarMessage();
		}else {
			showScoreMessage();
		}

	}
	
	/**
	 * Show the different messages according to the total stars
	 */
	private void showStarMessage() {
		// totalStar is at least 2 here, so cases 0 and 1 never arise. Case 8 means exactly one
		// position differs across the nine.
		switch (totalStar) {
		case 2: 
			tipText.setText("小试牛刀，继续下去意外惊喜将等着你。");
			break;
			
		case 3: 
			tipText.setText("初窥门径，你运气越来越好了。");
			break;
			
		case 4: 
			tipText.setText("节节高升，只待出击，大奖等你来。");
			break;
			
		case 5: 
			tipText.setText("运旺时盛，赶紧根据推荐去购彩吧。");
			break;
			
		case 6: 
			tipText.setText("顺风顺水，绝佳时机，速速出击。");
			break;
			
		case 7: 
			tipText.setText("天助我也，此时不购彩更待何时。");
			break;
			
		case 8: 
			tipText.setText("有如神助，就差1个号码就全部对位了。");
			break;
			
		case 9: 
			tipText.setText("对位全中，运气爆棚，财运亨通，速度购彩中大奖。");
			break;
			
		default: 
			break;
		}
	}
	
	/**
	 * Show the different messages according to the total scores
	 */
	private void showScoreMessage() {
		// Only the exact multiples of 20 from 0 to 180 have a case. A higher score falls to the
		// default, which leaves tipText as set in the layout and keeps the recommend layout
		// visible.
		switch (totalScore) {
		// Scores from 0 to 60 share one branch. The recommend entry is hidden, and the again
		// button becomes a centred 200 x 37 dp button with no margins.
		case 0: 
			tipText.setText("您当前的运气欠佳，推荐您摇一摇购彩或者再来一局手气测试");
			recommendLayout.setVisibility(View.GONE);
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(publicMethod.dipToPx(200.0F),publicMethod.dipToPx(37.0F));
			params.setMargins(0, 0, 0, 0);  
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			againButton.setLayoutParams(params);
			
			break;
			
		case 20: 
			tipText.setText("您当前的运气欠佳，推荐您摇一摇购彩或者再来一局手气测试");
			recommendLayout.setVisibility(View.GONE);
			
			params = new RelativeLayout.LayoutParams(publicMethod.dipToPx(200.0F),publicMethod.dipToPx(37.0F));
			params.setMargins(0, 0, 0, 0);  
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			againButton.setLayoutParams(params);
			break;
			
		case 40: 
			tipText.setText("您当前的运气欠佳，推荐您摇一摇购彩或者再来一局手气测试");
			recommendLayout.setVisibility(View.GONE);
			
			params = new RelativeLayout.LayoutParams(publicMethod.dipToPx(200.0F),publicMethod.dipToPx(37.0F));
			params.setMargins(0, 0, 0, 0);  
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			againButton.setLayoutParams(params);
			break;
			
		case 60: 
			tipText.setText("您当前的运气欠佳，推荐您摇一摇购彩或者再来一局手气测试");
			recommendLayout.setVisibility(View.GONE);
			
			params = new RelativeLayout.LayoutParams(publicMethod.dipToPx(200.0F),publicMethod.dipToPx(37.0F));
			params.setMargins(0, 0, 0, 0);  
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			againButton.setLayoutParams(params);
			break;
			
		// From 80 upward the number in the text is the score divided by 20. For example, 80 means
		// 4 matched numbers. The recommend layout stays visible.
		case 80: 
			tipText.setText("您当前的手气测试分数为80分，任选中4个号码，时来运转，快去根据推荐购彩吧");
			break;
			
		case 100: 
			tipText.setText("您当前的手气测试分数为100分，任选中5个号码，运旺时盛，快去根据推荐购彩吧");
			break;
			
		case 120: 
			tipText.setText("您当前的手气测试分数为120分，任选中6个号码，顺风顺水，快去根据推荐购彩吧");
			break;
		case 140: 
			tipText.setText("您当前的手气测试分数为140分，任选中7个号码，顺风顺水，快去根据推荐购彩吧");
			break;
		case 160: 
			tipText.setText("您当前的手气测试分数为160分，任选中8个号码，财运亨通，此时不买更待何时，快去根据推荐购彩吧");
			break;
		case 180: 
			tipText.setText("您当前的手气测试分数为180分，任选中9个号码，财运亨通，此时不买更待何时，快去根据推荐购彩吧");
			break;
		default: 
			break;
		}
		
	}
	
	/**
	 * Show the dice image for the given num in the view
	 */
	public void setDiceImage(ImageView imageView,int num) {
		if(num == 1) {
			imageView.setImageResource(R.drawable.lucky_dice_1);
		} else if(num == 2) {
			imageView.setImageResource(R.drawable.lucky_dice_2);
		} else if(num == 3) {
			imageView.setImageResource(R.drawable.lucky_dice_3);
		} else if(num == 4) {
			imageView.setImageResource(R.drawable.lucky_dice_4);
		} else if(num == 5) {
			imageView.setImageResource(R.drawable.lucky_dice_5);
		} else if(num == 6) {
			imageView.setImageResource(R.drawable.lucky_dice_6);
		} 
	}
	
	/**
	 * Finish this activity
	 */
	public void back() {
		// finish() does not end the method, so the analytics event below still runs.
		finish();
		ClickStatUtil.onEvent(context, "analysis_return");
	}
	
	/**
	 * Start the lucky test again
	 */
	public void startLuckyAgain() {
		// The current screen is finished after launching, so pressing back from the new test skips
		// this stale analysis.
		Intent intent = new Intent(context,LuckyActivity.class);
		startActivity(intent);
		finish();
		ClickStatUtil.onEvent(context, "analysis_again");
	}
	
	/**
	 * Passes the computed totals to the recommend screen. This screen is not finished, so back
	 * returns here.
	 */
	public void openRecommend() {
		Intent intent = new Intent(context,RecommendActivity.class);
		intent.putExtra("totalStar", totalStar);
		intent.putExtra("totalScore", totalScore);
		startActivity(intent);
		ClickStatUtil.onEvent(context, "analysis_recommand");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			back();
			break;
			
		case R.id.btnAgain:
			startLuckyAgain();
			break;
			
		case R.id.btnToRecommend:
			openRecommend();
			break;
			
		default:
			break;
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so the analytics session covers only the time this screen is in the
		// foreground.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the register call in onCreate.
		qmcActivityManager.removeActivity(this);
	}
	
}
