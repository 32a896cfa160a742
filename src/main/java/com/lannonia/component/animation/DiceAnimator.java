package com.lannonia.component.animation;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.activity.luckytest.LuckyActivity;
import com.lannonia.prize.R;

import java.util.Vector;

/**
 * The luck test's shake: the dice cup and its three dice show and spin while the user's dice are
 * hidden; then the cup goes and the user's dice come back with random faces (rollAllUserDice).
 */
public class DiceAnimator implements Animation.AnimationListener {

	private final Activity activity;
	private final View[] cup;
	private final View[] userDice;

	public DiceAnimator(Activity activity, TextView dice1, TextView dice2, TextView dice3, Vector<View> userDice,
			ImageView background) {
		this.activity = activity;
		this.cup = new View[] { background, dice1, dice2, dice3 };
		// A copy: rollAllUserDice empties the vector.
		this.userDice = userDice.toArray(new View[0]);
		for (View view : this.userDice) {
			view.setVisibility(View.INVISIBLE);
		}
		for (View view : cup) {
			view.setVisibility(View.VISIBLE);
		}
		Animation spin = null;
		for (TextView dice : new TextView[] { dice1, dice2, dice3 }) {
			spin = AnimationUtils.loadAnimation(activity, R.anim.lucky_dice_rotate);
			dice.startAnimation(spin);
		}
		spin.setAnimationListener(this);
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		for (View view : cup) {
			view.setVisibility(View.GONE);
		}
		for (View view : userDice) {
			view.setVisibility(View.VISIBLE);
		}
		((LuckyActivity) activity).rollAllUserDice();
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
