package com.lannonia.model.recharge;

/**
 * A coupon the recharge screen was opened with: its threshold amount (元), type ("0" a fixed gift,
 * "1" a rebate of rate × amount up to upLimit) and description.
 */
public class CouponInfoBean {

	private String couponId;
	private String couponAmount;
	private String couponType;
	private String couponDes;
	private String couponRate;
	private String upLimit;

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(String couponAmount) {
		this.couponAmount = couponAmount;
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public String getCouponDes() {
		return couponDes;
	}

	public void setCouponDes(String couponDes) {
		this.couponDes = couponDes;
	}

	public String getCouponRate() {
		return couponRate;
	}

	public void setCouponRate(String couponRate) {
		this.couponRate = couponRate;
	}

	public String getUpLimit() {
		return upLimit;
	}

	public void setUpLimit(String upLimit) {
		this.upLimit = upLimit;
	}
}
