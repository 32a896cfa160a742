package com.lannonia.model;

/**
 * One period of a chase plan: batch code, multiple, this period's stake, the running stake, and
 * the yields (HTML text, low and high prize joined by "<br>").
 */
public class TrackNumberBean extends BaseBean {

	private String batchCode;
	private String lotMulti;
	private String currentIssueInput;
	private String accumulatedInput;
	private String yieldRate;
	private String currentIssueYield;
	private String accumulatedYield;
	/** Whether the multiple of this row is being edited. */
	private boolean multiFoce;

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getLotMulti() {
		return lotMulti;
	}

	public void setLotMulti(String lotMulti) {
		this.lotMulti = lotMulti;
	}

	public String getCurrentIssueInput() {
		return currentIssueInput;
	}

	public void setCurrentIssueInput(String currentIssueInput) {
		this.currentIssueInput = currentIssueInput;
	}

	public String getAccumulatedInput() {
		return accumulatedInput;
	}

	public void setAccumulatedInput(String accumulatedInput) {
		this.accumulatedInput = accumulatedInput;
	}

	public String getYieldRate() {
		return yieldRate;
	}

	public void setYieldRate(String yieldRate) {
		this.yieldRate = yieldRate;
	}

	public String getCurrentIssueYield() {
		return currentIssueYield;
	}

	public void setCurrentIssueYield(String currentIssueYield) {
		this.currentIssueYield = currentIssueYield;
	}

	public String getAccumulatedYield() {
		return accumulatedYield;
	}

	public void setAccumulatedYield(String accumulatedYield) {
		this.accumulatedYield = accumulatedYield;
	}

	public void setMultiFoce(boolean multiFoce) {
		this.multiFoce = multiFoce;
	}
}
