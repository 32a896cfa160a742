/*
 * Mutable holder for one recharge request: every property is a plain field set and read without
 * checks, so each unset String is null and isGoldLottery is false. amount holds fen as text, so
 * 100 元 is stored as "10000"; the bean does no conversion, so a caller converts before setting it.
 */
package com.lannonia.model.recharge;

/**
 * The data of one recharge request as the recharge screens build it; the amount is in fen.
 * Only the properties the callers use.
 */
public class RechargeDataBean {

	private String rechargeType;
	private String userNo;
	private String amount;
	/**
	 * Primitive, so it reads false until set and can never be null, unlike every other property
	 * here, each of which is a String.
	 */
	private boolean isGoldLottery;
	private String goldChargeAmt;
	private String directionChargeAmount;
	private String supportList;
	private String name;
	private String certId;
	private String mobileId;
	private String cardNo;
	private String bankName;
	private String url;
	/**
	 * Shares its name with the id that CouponInfoBean keeps, but nothing here links or copies the
	 * two, so a caller sets it itself.
	 */
	private String couponId;
	private String rechargeChannel;
	private String partType;
	private String dynamicType;

	public String getRechargeType() {
		return rechargeType;
	}

	public void setRechargeType(String rechargeType) {
		this.rechargeType = rechargeType;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * Takes the amount as text in fen with no check, so a value in 元 or a non-numeric string is
	 * stored unchanged.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public boolean getIsGoldLottery() {
		return isGoldLottery;
	}

	public void setIsGoldLottery(boolean isGoldLottery) {
		this.isGoldLottery = isGoldLottery;
	}

	public String getGoldChargeAmt() {
		return goldChargeAmt;
	}

	public void setGoldChargeAmt(String goldChargeAmt) {
		this.goldChargeAmt = goldChargeAmt;
	}

	public String getDirectionChargeAmount() {
		return directionChargeAmount;
	}

	public void setDirectionChargeAmount(String directionChargeAmount) {
		this.directionChargeAmount = directionChargeAmount;
	}

	public String getSupportList() {
		return supportList;
	}

	public void setSupportList(String supportList) {
		this.supportList = supportList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCertId() {
		return certId;
	}

	public void setCertId(String certId) {
		this.certId = certId;
	}

	public String getMobileId() {
		return mobileId;
	}

	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getRechargeChannel() {
		return rechargeChannel;
	}

	public void setRechargeChannel(String rechargeChannel) {
		this.rechargeChannel = rechargeChannel;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getDynamicType() {
		return dynamicType;
	}

	public void setDynamicType(String dynamicType) {
		this.dynamicType = dynamicType;
	}
}
