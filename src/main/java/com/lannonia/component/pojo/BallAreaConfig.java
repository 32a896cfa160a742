package com.lannonia.component.pojo;

/**
 * One ball area of a number lottery's pick screen. Only what LotteryCodeHelper reads is here so
 * far: the balls chosen in the area.
 */
public class BallAreaConfig {

	/** The balls chosen in this area. */
	public Selection selection;

	/** The numbers of the chosen balls. */
	public static class Selection {

		private int[] numbers = new int[0];

		public int count() {
			return numbers.length;
		}

		public int[] numbers() {
			return numbers;
		}
	}
}
