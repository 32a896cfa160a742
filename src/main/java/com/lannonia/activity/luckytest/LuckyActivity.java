/*
 * Runs a three-round dice guessing game. In each round the player chooses faces for three dice,
 * either by tapping a die and picking from six face buttons in a pull-down panel or through the
 * shake trigger, and then presses the open button to roll three system dice. The fields round,
 * rolling, pulldownShown, diceSelected and readyForNext are shared by the click handlers, the
 * animation listeners and the shake trigger, and they decide which taps take effect. Faces are
 * stored per round in userNums and systemNums, and after the third roll the analysis button passes
 * both tables to AnalysisActivity. A marketing notice is requested for the scene on creation, and
 * the success callback shows a message in the bottom tip bar.
 */
package com.lannonia.activity.luckytest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import handler.ErrorCallback;
import handler.PersonalInfoHandler;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.common.CommonHelpActivity;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.ScrollTextViewLayout;
import com.lannonia.controller.service.MarketService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.MarketBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.AmountTextWatcher;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.PublicMethod;
import com.umeng.analytics.MobclickAgent;

import db.MarketingCallback;

import java.util.List;
import java.util.Vector;

import roboguice.inject.InjectView;

/**
 * Handles its own clicks and receives both marketing and error callbacks, so it registers itself
 * with MarketService before it requests notices.
 */
public class LuckyActivity extends QmcBaseActivity implements View.OnClickListener,ErrorCallback ,MarketingCallback{

	@InjectView(R.id.topSelectBtn)
	private TextView topSelectText;
	
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageUp;
	
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;
	
	@InjectView(R.id.imageTopTexture)
	private ImageView topTexture;
	
	@InjectView(R.id.backFinishBtn)
	private Button backButton;

	@InjectView(R.id.settingBtn)
	private Button settingButton;

	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;

	@InjectView(R.id.text_times)
	private TextView roundText;

	@InjectView(R.id.shakeLayout)
	private RelativeLayout shakeLayout;

	@InjectView(R.id.img_dice_sys_1)
	private ImageView systemDice1;
	@InjectView(R.id.img_dice_sys_2)
	private ImageView systemDice2;
	@InjectView(R.id.img_dice_sys_3)
	private ImageView systemDice3;
	@InjectView(R.id.img_dice_user_1)
	private ImageView userDice1;
	@InjectView(R.id.img_dice_user_2)
	private ImageView userDice2;
	@InjectView(R.id.img_dice_user_3)
	private ImageView userDice3;
	RelativeLayout.LayoutParams layoutParams;

	@InjectView(R.id.pulldown_container)
	RelativeLayout pulldownContainer;
	
	/**
	 * Shake trigger created in onCreate. It starts listening in onResume and after resetDiceView,
	 * and it stops while a die is edited by hand, when a roll begins and when the activity pauses.
	 */
	protected AnimationTrigger feedbackHelper;

	@InjectView(R.id.lucky_dice_1)
	Button luckyDice1;
	@InjectView(R.id.lucky_dice_2)
	Button luckyDice2;
	@InjectView(R.id.lucky_dice_3)
	Button luckyDice3;
	@InjectView(R.id.lucky_dice_4)
	Button luckyDice4;
	@InjectView(R.id.lucky_dice_5)
	Button luckyDice5;
	@InjectView(R.id.lucky_dice_6)
	Button luckyDice6;

	@InjectView(R.id.btn_open)
	private Button openButton;
	@InjectView(R.id.btn_analysis)
	private Button analysisButton;
	
	@InjectView(R.id.btn_again)
	private Button againButton;

	/**
	 * Index of the round being filled in, from 0 to 2. rollDice increments it before the system
	 * dice finish, so the animation callbacks read the round just rolled at round - 1, and a value
	 * of 3 means the game is over.
	 */
	private int round;
	/**
	 * userNums[r][i] is the face, 1 to 6, for the player's die i in round r, and 0 means no face
	 * has been chosen yet.
	 */
	private int[][] userNums = new int[3][3];
	/**
	 * systemNums[r][i] is the face shown by system die i in round r, and rollSystemDice fills it
	 * in.
	 */
	private int[][] systemNums = new int[3][3];

	/**
	 * View id of the user die tapped last, or 0 before any tap. diceClick paints the chosen face
	 * onto this view.
	 */
	private int selectedViewId;
	/**
	 * Column of userNums that the next face button writes to.
	 */
	private int selectedIndex;
	/**
	 * True while the six-face panel is down. The shake trigger ignores shakes while it is true.
	 */
	private boolean pulldownShown;
	/**
	 * True once a face has been picked for the selected die, so switching to another die keeps
	 * that face instead of restoring the blank image.
	 */
	private boolean diceSelected;
	/**
	 * True from the roll until resetDiceView runs. While it is true, the open button moves to the
	 * next round instead of rolling.
	 */
	private boolean rolling;

	public com.lannonia.component.animation.DiceAnimator diceAnimator;
	
	@InjectView(R.id.nmk_shaizihualan)
	private ImageView diceBackground;
	@InjectView(R.id.nmk_shaizi1)
	private TextView diceText1;
	@InjectView(R.id.nmk_shaizi2)
	private TextView diceText2;
	@InjectView(R.id.nmk_shaizi3)
	private TextView diceText3;
	
	@InjectView(R.id.marketMessageText)
	private ScrollTextViewLayout marketMessageView;

	@InjectView(R.id.bottomTiShiLayout)
	private RelativeLayout bottomTipLayout;
	
	@Inject
	private Context context;
	
	@Inject
	PublicMethod publicMethod;

	@Inject
	private QmcActivityManager qmcActivityManager;
	
	@Inject
	private MarketService marketingService;
	/**
	 * User die views handed to DiceAnimator. prepareAnimation appends the three views and
	 * rollAllUserDice empties the vector, so a second shake before rollAllUserDice appends them
	 * again.
	 */
	private Vector<View> userDiceViews = new Vector<View>();
	/**
	 * Inclusive bounds for the 1 to 100 draw in rollSystemDice. A draw from 1 to 20 copies the
	 * player's face, so each system die matches with a chance of 20 in 100.
	 */
	private int minRange = 0, maxRange = 20;

	/**
	 * Cleared when a roll starts and set when a system die animation ends. resetDiceView does
	 * nothing until then, so pressing the open button during a roll cannot clear the dice.
	 */
	private boolean readyForNext = true;

	/**
	 * Scene key passed to loadNotices and compared in onNoticeLoaded, so notices for other scenes
	 * are ignored.
	 */
	private String scene = "personCenter";
	
	private PersonalInfoHandler resultHandler = new PersonalInfoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews uses the injected views, and RoboGuice binds them only once the content view
		// has been set.
		setContentView(R.layout.lucky_lucky);
		initViews();
		feedbackHelper = new AnimationTrigger(context);
		// 初始化营销框
		loadMarketing();
		// Registered here and removed again in onDestroy.
		qmcActivityManager.addActivity(this);
	}

	
	/**
	 * The activity is added as a listener before the request, so the answer can reach
	 * onNoticeLoaded.
	 */
	private void loadMarketing(){
		marketingService.addListener(LuckyActivity.this);
		marketingService.loadNotices(scene, "6");
	}
	
	
	@Override
	public Context getContext() {
		// Returns the activity itself, not the injected context field.
		return this;
	}
	/**
	 * The activity's initializing starts here.
	 */
	
	public void initViews() {
		// Hides the default title bar parts and shows a centered title, with the help button on
		// the right.
		topImageUp.setVisibility(View.GONE);
		topTitleText.setVisibility(View.GONE);
		topTexture.setVisibility(View.GONE);
		topSelectText.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitle.setVisibility(View.VISIBLE);
		settingButton.setVisibility(View.VISIBLE);
		settingButton.setBackgroundResource(R.drawable.buy_lottery_help);
		// Sizes the help button to 29 by 29 dp with a 10 dp right margin, pinned to the right edge
		// and vertically centered.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				publicMethod.dipToPx(29.0F), publicMethod.dipToPx(29.0F));
		layoutParams.setMargins(0, 0, publicMethod.dipToPx(10.0F), 0);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		settingButton.setLayoutParams(layoutParams);
		topCenterTitle.setText("手气测试");
		resetGame();
		bindClickListeners();
	}

	/**
	 * Returns the game to round one. It clears both face tables and all flags, keeps the six face
	 * buttons disabled until a user die is tapped, and leaves the open button grey and disabled
	 * until three faces are chosen.
	 */
	private void resetGame() {
		round = 0;
		selectedViewId = 0;
		selectedIndex = 0;
		pulldownShown = false;
		diceSelected = false;
		rolling = false;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				userNums[i][j] = 0;
				systemNums[i][j] = 0;
			}
		}
		luckyDice1.setEnabled(false);
		luckyDice2.setEnabled(false);
		luckyDice3.setEnabled(false);
		luckyDice4.setEnabled(false);
		luckyDice5.setEnabled(false);
		luckyDice6.setEnabled(false);
		roundText.setText("第一局");
		systemDice1.setImageResource(R.drawable.lucky_dice_sys);
		systemDice2.setImageResource(R.drawable.lucky_dice_sys);
		systemDice3.setImageResource(R.drawable.lucky_dice_sys);
		userDice1.setEnabled(true);
		userDice1.setImageResource(R.drawable.lucky_dice_btn_off);
		userDice2.setEnabled(true);
		userDice2.setImageResource(R.drawable.lucky_dice_btn_off);
		userDice3.setEnabled(true);
		userDice3.setImageResource(R.drawable.lucky_dice_btn_off);
		openButton.setEnabled(false);
		openButton.setVisibility(View.VISIBLE);
		openButton.setBackgroundResource(R.drawable.lucky_open_btn_grey);
		analysisButton.setVisibility(View.INVISIBLE);
		againButton.setVisibility(View.INVISIBLE);

	}
	/**
	 * This is a list of all click events in this activity.
	 */
	private void bindClickListeners() {
		backButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		shakeLayout.setOnClickListener(this);
		openButton.setOnClickListener(this);
		analysisButton.setOnClickListener(this);
		againButton.setOnClickListener(this);
		userDice1.setOnClickListener(this);
		userDice2.setOnClickListener(this);
		userDice3.setOnClickListener(this);
		luckyDice1.setOnClickListener(this);
		luckyDice2.setOnClickListener(this);
		luckyDice3.setOnClickListener(this);
		luckyDice4.setOnClickListener(this);
		luckyDice5.setOnClickListener(this);
		luckyDice6.setOnClickListener(this);
	}

	/**
	 * The open button has two roles. When nothing is rolling, it rolls the system dice for the
	 * current round; while rolling is true, it calls resetDiceView to start the next round.
	 */
	public void rollDice() {
		if (!rolling) {
			// User dice are locked so their faces cannot change while the system dice roll.
			userDice1.setEnabled(false);
			userDice2.setEnabled(false);
			userDice3.setEnabled(false);
			// Retracts the face panel if it is still down.
			if (pulldownShown) {
				Animation pulldownUp = AnimationUtils.loadAnimation(this,
						R.anim.lucky_pulldown_translate_up);
				pulldownUp
						.setAnimationListener(new com.lannonia.activity.luckytest.PulldownUpListener(
								this));
				pulldownContainer.setAnimation(pulldownUp);
				pulldownContainer.startAnimation(pulldownUp);
			}
			readyForNext = false;
			// Each system die gets its own rotation and listener, and the listener sets that die's
			// face when its animation ends.
			Animation dice1mAnimation = AnimationUtils.loadAnimation(this,
					R.anim.lucky_dice_rotate);
			dice1mAnimation.setAnimationListener(new DiceRollListener(
					systemDice1));
			Animation dice2mAnimation = AnimationUtils.loadAnimation(this,
					R.anim.lucky_dice_rotate);
			dice2mAnimation.setAnimationListener(new DiceRollListener(
					systemDice2));
			Animation dice3mAnimation = AnimationUtils.loadAnimation(this,
					R.anim.lucky_dice_rotate);
			dice3mAnimation.setAnimationListener(new DiceRollListener(
					systemDice3));
			this.systemDice1.startAnimation(dice1mAnimation);
			this.systemDice2.startAnimation(dice2mAnimation);
			this.systemDice3.startAnimation(dice3mAnimation);
			// round advances now, before any animation ends, which is why rollSystemDice indexes
			// with round - 1.
			round++;
			pulldownShown = false;
			rolling = true;
			// Example: after the first roll round is 1, so the button reads 开始第2局. After the third
			// roll round is 3, the open button is hidden, and the again and analysis buttons
			// appear.
			if (round < 3) {
				feedbackHelper.stopListening();
				openButton.setText("开始" + "第" + (1 + round) + "局");
			} else {
				openButton.setVisibility(View.INVISIBLE);
				againButton.setVisibility(View.VISIBLE);
				analysisButton.setVisibility(View.VISIBLE);
				feedbackHelper.stopListening();
			}
		} else {
			resetDiceView();
		}
	}

	/**
	 * Handles a tap on one of the player's dice. It clears that die's stored face, opens the face
	 * panel on the first tap, and marks the die as selected so the next face button writes to it.
	 */
	public void chooseNum(View v) {
		// The tapped die's face is cleared, so the round is no longer complete and the open button
		// is disabled.
		openButton.setEnabled(false);
		openButton.setBackgroundResource(R.drawable.lucky_open_btn_grey);
		if (v.getId() == R.id.img_dice_user_1) {
			this.selectedIndex = 0;
		} else if (v.getId() == R.id.img_dice_user_2) {
			this.selectedIndex = 1;
		} else if (v.getId() == R.id.img_dice_user_3) {
			this.selectedIndex = 2;
		}

		userNums[round][selectedIndex] = 0;
		// If the previously tapped die never got a face, its image goes back to blank.
		if (selectedViewId != 0 && !diceSelected) {
			((ImageView) findViewById(selectedViewId))
					.setImageResource(R.drawable.lucky_dice_btn_off);
		}
		if (!pulldownShown) {
			Animation pulldownDownAnimation = AnimationUtils.loadAnimation(
					this, R.anim.lucky_pulldown_translate_down);
			pulldownDownAnimation
					.setAnimationListener(new com.lannonia.activity.luckytest.PulldownDownListener(
							this));
			pulldownContainer.setAnimation(pulldownDownAnimation);
			pulldownContainer.startAnimation(pulldownDownAnimation);
			luckyDice1.setEnabled(true);
			luckyDice2.setEnabled(true);
			luckyDice3.setEnabled(true);
			luckyDice4.setEnabled(true);
			luckyDice5.setEnabled(true);
			luckyDice6.setEnabled(true);
			pulldownShown = true;
		} else {
			// The panel is already open, so the flag is reset and the next switch between dice
			// checks again for an unchosen face.
			if (!diceSelected) {
				((ImageView) v).setImageResource(R.drawable.lucky_dice_btn_off);
			}
			diceSelected = false;
		}

		((ImageView) v).setImageResource(R.drawable.lucky_dice_btn_on);
		selectedViewId = v.getId();
	}

	/**
	 * Stores the chosen face in the current round's slot for the selected die and paints the
	 * matching image on that die's view.
	 */
	public void diceClick(View v) {
		diceSelected = true;

		if (v.getId() == R.id.lucky_dice_1) {
			((ImageView) findViewById(selectedViewId))
					.setImageResource(R.drawable.lucky_dice_1);
			userNums[round][selectedIndex] = 1;
		} else if (v.getId() == R.id.lucky_dice_2) {
			((ImageView) findViewById(selectedViewId))
					.setImageResource(R.drawable.lucky_dice_2);
			userNums[round][selectedIndex] = 2;
		} else if (v.getId() == R.id.lucky_dice_3) {
			((ImageView) findViewById(selectedViewId))
					.setImageResource(R.drawable.lucky_dice_3);
			userNums[round][selectedIndex] = 3;
		} else if (v.getId() == R.id.lucky_dice_4) {
			((ImageView) findViewById(selectedViewId))
					.setImageResource(R.drawable.lucky_dice_4);
			userNums[round][selectedIndex] = 4;
		} else if (v.getId() == R.id.lucky_dice_5) {
			((ImageView) findViewById(selectedViewId))
					.setImageResource(R.drawable.lucky_dice_5);
			userNums[round][selectedIndex] = 5;
		} else if (v.getId() == R.id.lucky_dice_6) {
			((ImageView) findViewById(selectedViewId))
					.setImageResource(R.drawable.lucky_dice_6);
			userNums[round][selectedIndex] = 6;
		}

		// The open button is enabled only when all three dice of the current round are non-zero.
		// The loop bound userNums.length is 3, the same as the number of dice per round. Example:
		// faces 4, 0, 2 leave the button disabled.
		boolean allSelected = true;
		for (int i = 0; i < userNums.length; i++) {
			if (userNums[round][i] == 0) {
				allSelected = false;
				break;
			}
		}
		if (allSelected) {
			feedbackHelper.stopListening();
			openButton.setEnabled(true);
			openButton.setBackgroundResource(R.drawable.lucky_open_btn);
		}
	}

	/**
	 * Prepares the board for the next round, but only once readyForNext has been set by an ending
	 * system die animation. A press during the roll leaves everything unchanged.
	 */
	public void resetDiceView() {
		if (this.readyForNext) {
			systemDice1.setImageResource(R.drawable.lucky_dice_sys);
			systemDice2.setImageResource(R.drawable.lucky_dice_sys);
			systemDice3.setImageResource(R.drawable.lucky_dice_sys);
			userDice1.setImageResource(R.drawable.lucky_dice_btn_off);
			userDice2.setImageResource(R.drawable.lucky_dice_btn_off);
			userDice3.setImageResource(R.drawable.lucky_dice_btn_off);
			userDice1.setEnabled(true);
			userDice2.setEnabled(true);
			userDice3.setEnabled(true);
			openButton.setText("开奖");
			openButton.setEnabled(false);
			openButton.setBackgroundResource(R.drawable.lucky_open_btn_grey);
			// round already points at the next round, so after the first roll this shows 第2局.
			roundText.setText("第" + (round + 1) + "局");
			rolling = false;
			feedbackHelper.startListening();
		}

	}
	/**
	 * Puts each round's three faces into separate int arrays under the keys nums_sys[r] and
	 * nums_user[r], starts AnalysisActivity with them, and then finishes this activity.
	 */
	public void openAnalysis() {
		Bundle bundle = new Bundle();
		bundle.putIntArray("nums_sys[0]", systemNums[0]);
		bundle.putIntArray("nums_sys[1]", systemNums[1]);
		bundle.putIntArray("nums_sys[2]", systemNums[2]);
		bundle.putIntArray("nums_user[0]", userNums[0]);
		bundle.putIntArray("nums_user[1]", userNums[1]);
		bundle.putIntArray("nums_user[2]", userNums[2]);
		Intent mintent = new Intent(LuckyActivity.this, AnalysisActivity.class);
		mintent.putExtras(bundle);
		startActivity(mintent);
		finish();
	}

	public void back() {
		finish();
		ClickStatUtil.onEvent(context, "luck_return");
	}

	public void showHelp() {
		// Stops the shake trigger before the help page opens. onResume starts it again on return.
		feedbackHelper.stopListening();
		Intent mintent = new Intent(LuckyActivity.this, CommonHelpActivity.class);
		mintent.putExtra("content", this.getResources().getString(
				R.string.lucky_lucky_help));
		mintent.putExtra("title", "手气测试");
		startActivity(mintent);
		ClickStatUtil.onEvent(context, "luck_help");
	}

	public void onShake() {
		feedbackHelper.prepareAnimation();
		ClickStatUtil.onEvent(context, "luck_yaoyiyao");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			back();
			break;
		case R.id.settingBtn:
			showHelp();
			break;
		case R.id.shakeLayout:
			onShake();
			break;
		case R.id.img_dice_user_1:
		case R.id.img_dice_user_2:
		case R.id.img_dice_user_3:
			this.chooseNum(v);
			// Tapping a user die or a face button also stops the shake trigger, so a shake cannot
			// replace faces that are being chosen by hand.
			feedbackHelper.stopListening();
			break;
		case R.id.lucky_dice_1:
		case R.id.lucky_dice_2:
		case R.id.lucky_dice_3:
		case R.id.lucky_dice_4:
		case R.id.lucky_dice_5:
		case R.id.lucky_dice_6:
			this.diceClick(v);
			feedbackHelper.stopListening();
			break;
		case  R.id.btn_open:
			rollDice();
			ClickStatUtil.onEvent(context, "luck_startI");
			break;
		case  R.id.btn_analysis:
			this.openAnalysis();
			ClickStatUtil.onEvent(context, "luck_analysis");
			break;
		case  R.id.btn_again:
			// Resets to round one and restarts the shake trigger, which was stopped after the last
			// roll.
			resetGame();
			feedbackHelper.startListening();
			ClickStatUtil.onEvent(context, "luck_again");
			break;
		}
	}

	/**
	 * Bound to one system die. When that die's rotation ends, it sets the die's face and marks the
	 * board ready for the next round.
	 */
	class DiceRollListener implements Animation.AnimationListener {
		ImageView diceView;

		DiceRollListener(ImageView diceView) {
			this.diceView = diceView;
		}

		public void onAnimationStart(Animation animation) {

		}

		public void onAnimationEnd(Animation animation) {
			try {
				rollSystemDice(this.diceView);
				// Set after each die ends, so the first animation to finish already lets
				// resetDiceView run.
				readyForNext = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void onAnimationRepeat(Animation animation) {

		}
	}

	private void rollSystemDice(ImageView view) {
		// Draws a number from 1 to 100. If it falls from minRange to maxRange, the system die
		// copies the player's face for the round just rolled; otherwise it shows a random face
		// from 1 to 6. Example: a draw of 15 with a player face of 4 shows and stores 4.
		int random = (int) ((Math.random() * 100) + 1);

		if (random >= minRange && random <= maxRange) {
			if (view.getId() == systemDice1.getId()) {
				systemNums[round - 1][0] = userNums[round - 1][0];
				showDiceFace(view, userNums[round - 1][0]);
			} else if (view.getId() == systemDice2.getId()) {
				systemNums[round - 1][1] = userNums[round - 1][1];
				showDiceFace(view, userNums[round - 1][1]);
			} else if (view.getId() == systemDice3.getId()) {
				systemNums[round - 1][2] = userNums[round - 1][2];
				showDiceFace(view, userNums[round - 1][2]);
			}
		} else {
			int temp = (int) ((Math.random() * 6) + 1);
			showDiceFace(view, temp);
			if (view.getId() == systemDice1.getId()) {
				systemNums[round - 1][0] = temp;
			} else if (view.getId() == systemDice2.getId()) {
				systemNums[round - 1][1] = temp;
			} else if (view.getId() == systemDice3.getId()) {
				systemNums[round - 1][2] = temp;
			}
		}
	}

	/**
	 * Gives a user die a random face from 1 to 6 and stores it for the current round. Once round
	 * reaches 3, only the image changes.
	 */
	private void rollUserDice(ImageView view) {
		int temp = (int) ((Math.random() * 6) + 1);
		showDiceFace(view, temp);
		if (round < 3) {
			if (view.getId() == userDice1.getId()) {
				userNums[round][0] = temp;
			} else if (view.getId() == userDice2.getId()) {
				userNums[round][1] = temp;
			} else if (view.getId() == userDice3.getId()) {
				userNums[round][2] = temp;
			}
		}
	}

	/**
	 * Maps a face from 1 to 6 to its image. Any other value, such as 0 for an unchosen face,
	 * leaves the image unchanged.
	 */
	private void showDiceFace(ImageView view, int num) {
		if (num == 1) {
			view.setImageResource(R.drawable.lucky_dice_1);
		} else if (num == 2) {
			view.setImageResource(R.drawable.lucky_dice_2);
		} else if (num == 3) {
			view.setImageResource(R.drawable.lucky_dice_3);
		} else if (num == 4) {
			view.setImageResource(R.drawable.lucky_dice_4);
		} else if (num == 5) {
			view.setImageResource(R.drawable.lucky_dice_5);
		} else if (num == 6) {
			view.setImageResource(R.drawable.lucky_dice_6);
		}
	}
	
	/**
	 * Shake trigger that prepares the dice animation. The activity starts and stops its listening,
	 * and onShake calls prepareAnimation.
	 */
	public class AnimationTrigger extends AmountTextWatcher  {

		private Context context;

		public AnimationTrigger(Context context) {
			init(context);
			this.context = context;   
		}

		@Override
		public void prepareAnimation() {
			// Acts only in rounds one to three with the face panel closed. If the open button is
			// enabled, only its 开奖 text qualifies, which is the state after three faces are chosen
			// but before rolling. After a roll the button reads 开始第N局 and the shake is ignored.
			if (round < 3 && !pulldownShown) {
				if (openButton.isEnabled()) {
					if("开奖".equals(openButton.getText().toString())){
						userDiceViews.add(userDice1);
						userDiceViews.add(userDice2);
						userDiceViews.add(userDice3);
						diceAnimator = new com.lannonia.component.animation.DiceAnimator((Activity) context,diceText1, diceText3,diceText2, userDiceViews, diceBackground);
					}
				} else {
					userDiceViews.add(userDice1);
					userDiceViews.add(userDice2);
					userDiceViews.add(userDice3);
					diceAnimator = new com.lannonia.component.animation.DiceAnimator((Activity) context,diceText1, diceText3, diceText2,userDiceViews,diceBackground);
				}
			}
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		feedbackHelper.stopListening();
		qmcActivityManager.removeActivity(this); 
	}
	
	/**
	 * Empties the view list filled by prepareAnimation, gives all three user dice random faces,
	 * and enables the open button because every die now has a face.
	 */
	public void rollAllUserDice() {
		userDiceViews.removeAllElements();
		rollUserDice(userDice1);
		rollUserDice(userDice2);
		rollUserDice(userDice3);
		openButton.setEnabled(true);
		openButton.setBackgroundResource(R.drawable.lucky_open_btn);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Shake listening and the analytics session follow the time the activity is in the
		// foreground; onPause stops both.
		feedbackHelper.startListening();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		feedbackHelper.stopListening();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onMarketsLoaded(List<MarketBean> marketDatas, String scene) {
	}
	
	@Override
	public void onNoticeLoaded(ReturnBean returnBean, String parameter) {
		// Only notices for this activity's scene are passed on to the result handler.
		if (scene.equals(parameter)){
			resultHandler.handleResult(returnBean, parameter,"single");
		}
	}
	
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String parameter) {
		// Shows the returned message in the scrolling text and reveals the bottom tip bar. An
		// exception here is only printed.
		try {
			publicMethod.showMarketMessage(baseBean, marketMessageView);
			bottomTipLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> beans, String parameter) {
	}
	
	@Override
	public void errorCode_ERROR(String parameter) {
	}
}
