package com.lannonia.model;

/**
 * One group buy (合买) of a list; amounts in fen.
 */
public class HeMaiInfoBean extends BaseBean {

	private String id;
	private String lotNo;
	private String batchCode;
	private String starterName;
	private String totalAmt;
	private String minAmt;
	private String buyProgress;
	private String safeProgress;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getStarterName() {
		return starterName;
	}

	public void setStarterName(String starterName) {
		this.starterName = starterName;
	}

	public String getTotalAmt() {
		return totalAmt;
	}

	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}

	public String getMinAmt() {
		return minAmt;
	}

	public void setMinAmt(String minAmt) {
		this.minAmt = minAmt;
	}

	public String getBuyProgress() {
		return buyProgress;
	}

	public void setBuyProgress(String buyProgress) {
		this.buyProgress = buyProgress;
	}

	public String getSafeProgress() {
		return safeProgress;
	}

	public void setSafeProgress(String safeProgress) {
		this.safeProgress = safeProgress;
	}
}
