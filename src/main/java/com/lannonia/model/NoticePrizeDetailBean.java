package com.lannonia.model;

/**
 * One prize level of a draw: its level code ("1", "z1", "lx201" ...), the winning bets and the
 * prize of one bet.
 */
public class NoticePrizeDetailBean extends BaseBean {

	private String prizeLevel;
	private String prizeNum;
	private String pizeAmt;

	public String getPrizeLevel() {
		return prizeLevel;
	}

	public void setPrizeLevel(String prizeLevel) {
		this.prizeLevel = prizeLevel;
	}

	public String getPrizeNum() {
		return prizeNum;
	}

	public void setPrizeNum(String prizeNum) {
		this.prizeNum = prizeNum;
	}

	public String getPizeAmt() {
		return pizeAmt;
	}

	public void setPizeAmt(String pizeAmt) {
		this.pizeAmt = pizeAmt;
	}
}
