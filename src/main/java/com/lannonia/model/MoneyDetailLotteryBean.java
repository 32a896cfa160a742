package com.lannonia.model;

/**
 * A lottery the user has bought, for the bet records' lottery filter.
 */
public class MoneyDetailLotteryBean extends BaseBean {
	private String lotNo;
	private String lotName;

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public String getLotName() {
		return lotName;
	}

	public void setLotName(String lotName) {
		this.lotName = lotName;
	}
}
