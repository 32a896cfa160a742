package com.lannonia.component.pojo;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * One ball area of a number lottery's pick screen: its balls, how many may be chosen, its colours
 * and hint, and the balls chosen in it. BetAreaHolder makes its ball views.
 */
public class BallAreaConfig {

	public int ballCount;
	public int perRow;
	/** Balls one bet takes from this area (a machine pick chooses this many). */
	public int pickCount;
	public int maxChosen;
	/** {background, text} colour of a ball not chosen, and of a chosen one. */
	public int[] unselectedColors;
	public int[] selectedColors;
	/** Colour of the hint and the miss values. */
	public int textColor;
	public String hint;
	/** The number of the first ball. */
	public int startNumber;

	/** The balls chosen in this area; every change redraws the balls. */
	public Selection ballTable;

	/** The views of the balls and their miss values, made by BetAreaHolder. */
	public TextView[] ballViews;
	public TextView[] missViews;

	/**
	 * The second and the last three arguments (the first ball's index, and three flags the screens
	 * pass) are not used here.
	 */
	public BallAreaConfig(int ballCount, int perRow, int pickCount, int maxChosen, int[] unselectedColors, int firstIndex,
			int startNumber, int textColor, int[] selectedColors, String hint, boolean flag1, boolean flag2, boolean flag3) {
		this.ballCount = ballCount;
		this.perRow = perRow;
		this.pickCount = pickCount;
		this.maxChosen = maxChosen;
		this.unselectedColors = unselectedColors;
		this.startNumber = startNumber;
		this.textColor = textColor;
		this.selectedColors = selectedColors;
		this.hint = hint;
		this.ballTable = new Selection();
	}

	/** The miss value of each ball, and whether misses show. */
	private List<String> missValues;
	private boolean showMiss;

	public void setMissValues(List<String> missValues, boolean showMiss) {
		this.missValues = missValues;
		this.showMiss = showMiss;
		refreshBalls();
	}

	/** Draws each ball as chosen or not, with its miss value. */
	public void refreshBalls() {
		if (ballViews == null) {
			return;
		}
		for (int i = 0; i < ballCount; i++) {
			int[] colors = ballTable.getBallState(i) != 0 ? selectedColors : unselectedColors;
			GradientDrawable ball = new GradientDrawable();
			ball.setShape(GradientDrawable.OVAL);
			ball.setColor(colors[0]);
			ball.setStroke(1, textColor);
			ballViews[i].setBackgroundDrawable(ball);
			ballViews[i].setTextColor(colors[1]);
			boolean hasMiss = showMiss && missValues != null && i < missValues.size();
			missViews[i].setText(hasMiss ? missValues.get(i).trim() : "");
			missViews[i].setVisibility(hasMiss ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/** The numbers of the chosen balls. */
	public class Selection {

		/** toggleBall's answer when the ball became chosen. */
		public static final int SELECTED = 1432778633;

		private final int[] states = new int[ballCount];

		/**
		 * Chooses the ball at index, or clears it when chosen. Returns SELECTED when it became
		 * chosen, 0 when it was cleared, -1 when max balls are already chosen.
		 */
		public int toggleBall(int max, int index) {
			if (states[index] != 0) {
				clearBall(index);
				return 0;
			}
			if (getSelectedCount() >= max) {
				return -1;
			}
			states[index] = SELECTED;
			refreshBalls();
			return SELECTED;
		}

		/** 0 when the ball is not chosen. */
		public int getBallState(int index) {
			return states[index];
		}

		public void clearBall(int index) {
			states[index] = 0;
			refreshBalls();
		}

		public void clearSelection() {
			for (int i = 0; i < states.length; i++) {
				states[i] = 0;
			}
			refreshBalls();
		}

		public int getSelectedCount() {
			int count = 0;
			for (int state : states) {
				if (state != 0) {
					count++;
				}
			}
			return count;
		}

		/** The numbers of the chosen balls, ascending. */
		public int[] numbers() {
			int[] numbers = new int[getSelectedCount()];
			int n = 0;
			for (int i = 0; i < states.length; i++) {
				if (states[i] != 0) {
					numbers[n++] = i + startNumber;
				}
			}
			return numbers;
		}
	}
}
