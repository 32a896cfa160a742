package com.lannonia.model;

/**
 * The current issue (batch) of a lottery: its code, the end of betting and the seconds before it
 * that betting closes.
 */
public class CurrentBatchCodeBean extends BaseBean {

	private String batchCode;
	private String endBetTimeFormat;
	private String forwardEndTime;

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getEndBetTimeFormat() {
		return endBetTimeFormat;
	}

	public void setEndBetTimeFormat(String endBetTimeFormat) {
		this.endBetTimeFormat = endBetTimeFormat;
	}

	public String getForwardEndTime() {
		return forwardEndTime;
	}

	public void setForwardEndTime(String forwardEndTime) {
		this.forwardEndTime = forwardEndTime;
	}
}
