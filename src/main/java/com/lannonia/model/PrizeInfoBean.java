package com.lannonia.model;

/**
 * One draw of a number lottery: its batch (issue) code and the winning numbers, empty before the
 * draw.
 */
public class PrizeInfoBean extends BaseBean {

	private String batchCode;
	private String winCode;
	/** The miss values as of this draw ({"red": [..], "blue": [..]}), when a miss type was asked for. */
	private String missValue;

	public String getMissValue() {
		return missValue;
	}

	public void setMissValue(String missValue) {
		this.missValue = missValue;
	}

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
