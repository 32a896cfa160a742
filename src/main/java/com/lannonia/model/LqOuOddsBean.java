package com.lannonia.model;

import java.util.ArrayList;

/**
 * A basketball odds reply (standard, handicap or total points): {errorCode, message, result}.
 */
public class LqOuOddsBean extends BaseBean {

	private Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/** The reply's result: one row per company. */
	public static class Result {

		private ArrayList<LqOuOddsDetailBean> oddsSimple;

		public ArrayList<LqOuOddsDetailBean> getOddsSimple() {
			return oddsSimple;
		}

		public void setOddsSimple(ArrayList<LqOuOddsDetailBean> oddsSimple) {
			this.oddsSimple = oddsSimple;
		}
	}
}
