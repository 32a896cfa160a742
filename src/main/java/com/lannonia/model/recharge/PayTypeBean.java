/*
 * Plain holder for one way of recharging: seven properties with no logic, each set and read as is,
 * with none checked or defaulted, so any property that is not set stays null.
 */
package com.lannonia.model.recharge;

/**
 * 充值方式
 */
public class PayTypeBean {

	private String rechargeType;
	private String chargeName;
	/**
	 * An Integer, not an int, so an unset icon reads back as null, and unboxing it into an int
	 * without a check would throw.
	 */
	private Integer defaultIcon;
	private String description;
	private String type;
	private String marketingIconType;
	private String isNameCheck;

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getChargeName() {
		return chargeName;
	}

	public void setChargeName(String chargeName) {
		this.chargeName = chargeName;
	}

	public Integer getDefaultIcon() {
		return defaultIcon;
	}

	public void setDefaultIcon(Integer defaultIcon) {
		this.defaultIcon = defaultIcon;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setMarketingIconType(String marketingIconType) {
		this.marketingIconType = marketingIconType;
	}

	public String getIsNameCheck() {
		return isNameCheck;
	}

	public void setIsNameCheck(String isNameCheck) {
		this.isNameCheck = isNameCheck;
	}
}
