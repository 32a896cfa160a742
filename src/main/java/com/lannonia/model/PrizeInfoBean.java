package com.lannonia.model;

/**
 * One draw of a number lottery: its batch (issue) code and the winning numbers, empty before the
 * draw.
 */
public class PrizeInfoBean extends BaseBean {

	private String batchCode;
	private String winCode;

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getWinCode() {
		return winCode;
	}

	public void setWinCode(String winCode) {
		this.winCode = winCode;
	}
}
