/*
 * All three routes share this one class. A caller reads type first and then only the fields that
 * route uses, since the others may be null.
 */
package com.lannonia.model;

/**
 * A WeChat recharge reply: its type (dynamicWechatPay, dynamicZhongXinPay or dynamicH5WechatPay) and
 * what that route needs: the WeChat pay request, the ZhongXin token or the H5 pay page.
 */
public class WeChatPayBean extends BaseBean {

	private String type;
	/**
	 * appId through sign form the WeChat pay request. Pass them on exactly as given, because
	 * altering any of them would no longer match sign.
	 */
	private String appId;
	private String partnerId;
	private String prepayId;
	/**
	 * This field is named packageValue because package is a Java keyword and cannot be used as a
	 * field name.
	 */
	private String packageValue;
	private String nonceStr;
	private String timeStamp;
	private String sign;
	/**
	 * tokenId serves only the ZhongXin route and prepayUrl only the H5 route.
	 */
	private String tokenId;
	private String prepayUrl;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getPrepayUrl() {
		return prepayUrl;
	}

	public void setPrepayUrl(String prepayUrl) {
		this.prepayUrl = prepayUrl;
	}
}
