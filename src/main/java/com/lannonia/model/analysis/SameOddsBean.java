/*
 * Groups eighteen figures, six each for win, draw and loss, plus two judgement texts. All are
 * public string fields with getters that add nothing beyond returning the field.
 */
package com.lannonia.model.analysis;

/**
 * Past matches with the same odds: for win, draw and loss the odds, their share, the number of such
 * matches in all leagues (AllCount) and in this league (Count) with their shares, and the readings.
 */
public class SameOddsBean {

	/**
	 * The fields are public, so a caller can change a value directly without going through any
	 * setter or check.
	 */
	public String win;
	/**
	 * Each share is stored as sent and is not computed from its count, so a count and its share
	 * can disagree if only one of them is updated.
	 */
	public String winPer;
	public String winAllCount;
	public String winAllCountPer;
	public String winCount;
	public String winCountPer;
	public String draw;
	public String drawPer;
	public String drawAllCount;
	public String drawAllCountPer;
	public String drawCount;
	public String drawCountPer;
	public String loss;
	public String lossPer;
	public String lossAllCount;
	public String lossAllCountPer;
	public String lossCount;
	public String lossCountPer;
	/**
	 * allJudgement and judgement match the AllCount and Count split in name only, and nothing here
	 * ties either text to the figures.
	 */
	public String allJudgement;
	public String judgement;

	public String getWin() {
		return win;
	}

	public String getWinPer() {
		return winPer;
	}

	public String getWinAllCount() {
		return winAllCount;
	}

	public String getWinAllCountPer() {
		return winAllCountPer;
	}

	public String getWinCount() {
		return winCount;
	}

	public String getWinCountPer() {
		return winCountPer;
	}

	public String getDraw() {
		return draw;
	}

	public String getDrawPer() {
		return drawPer;
	}

	public String getDrawAllCount() {
		return drawAllCount;
	}

	public String getDrawAllCountPer() {
		return drawAllCountPer;
	}

	public String getDrawCount() {
		return drawCount;
	}

	public String getDrawCountPer() {
		return drawCountPer;
	}

	public String getLoss() {
		return loss;
	}

	public String getLossPer() {
		return lossPer;
	}

	public String getLossAllCount() {
		return lossAllCount;
	}

	public String getLossAllCountPer() {
		return lossAllCountPer;
	}

	public String getLossCount() {
		return lossCount;
	}

	public String getLossCountPer() {
		return lossCountPer;
	}

	public String getAllJudgement() {
		return allJudgement;
	}

	public String getJudgement() {
		return judgement;
	}
}
