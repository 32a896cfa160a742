/*
 * Holds one lottery's totals for the user as text, set and read back as-is.
 */
package com.lannonia.model;

/**
 * The user's record in one lottery: its bets and wins.
 */
public class PersonExpertValueBean extends BaseBean {
	private String lotname;
	private String lotno;
	/**
	 * Both counts are strings. For a win rate, parse both, so "4" of "10" gives 0.4, and guard
	 * against a betCount of zero.
	 */
	private String betCount;
	private String winCount;

	public String getLotname() {
		return lotname;
	}

	public void setLotname(String lotname) {
		this.lotname = lotname;
	}

	public String getLotno() {
		return lotno;
	}

	public void setLotno(String lotno) {
		this.lotno = lotno;
	}

	public String getBetCount() {
		return betCount;
	}

	public void setBetCount(String betCount) {
		this.betCount = betCount;
	}

	public String getWinCount() {
		return winCount;
	}

	public void setWinCount(String winCount) {
		this.winCount = winCount;
	}
}
