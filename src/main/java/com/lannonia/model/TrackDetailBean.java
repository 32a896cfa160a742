/*
 * Holds the detail of one chase plan as text fields that are set from a reply and read back
 * unchanged. No method derives one field from another.
 */
package com.lannonia.model;

/**
 * One chase plan's detail.
 */
public class TrackDetailBean extends BaseBean {
	private String drawTime;
	private String createTime;
	private String betCode;
	/**
	 * state and stateMemo are independent, and nothing here keeps the memo matching the code.
	 */
	private String state;
	private String stateMemo;
	private String winCode;
	/**
	 * multiple and zhushu are text, so any count taken from them needs parsing and a null check
	 * first.
	 */
	private String multiple;
	private String zhushu;
	private String couponsTypeMemo;
	/**
	 * chaseType and chaseTypeCopy are separate fields, and setting one leaves the other unchanged.
	 */
	private String chaseType;
	private String chaseTypeCopy;
	/**
	 * originalBetCode sits beside betCode with no link between them in this class.
	 */
	private String originalBetCode;

	public String getDrawTime() {
		return drawTime;
	}

	public void setDrawTime(String drawTime) {
		this.drawTime = drawTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getBetCode() {
		return betCode;
	}

	public void setBetCode(String betCode) {
		this.betCode = betCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStateMemo() {
		return stateMemo;
	}

	public void setStateMemo(String stateMemo) {
		this.stateMemo = stateMemo;
	}

	public String getWinCode() {
		return winCode;
	}

	public void setWinCode(String winCode) {
		this.winCode = winCode;
	}

	public String getMultiple() {
		return multiple;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public String getZhushu() {
		return zhushu;
	}

	public void setZhushu(String zhushu) {
		this.zhushu = zhushu;
	}

	public String getCouponsTypeMemo() {
		return couponsTypeMemo;
	}

	public void setCouponsTypeMemo(String couponsTypeMemo) {
		this.couponsTypeMemo = couponsTypeMemo;
	}

	public String getChaseType() {
		return chaseType;
	}

	public void setChaseType(String chaseType) {
		this.chaseType = chaseType;
	}

	public String getChaseTypeCopy() {
		return chaseTypeCopy;
	}

	public void setChaseTypeCopy(String chaseTypeCopy) {
		this.chaseTypeCopy = chaseTypeCopy;
	}

	public String getOriginalBetCode() {
		return originalBetCode;
	}

	public void setOriginalBetCode(String originalBetCode) {
		this.originalBetCode = originalBetCode;
	}
}
