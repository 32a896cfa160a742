/*
 * Holds the logged-in user's account text: balances, profile, identity, bank details and security
 * flags, each stored and returned exactly as set.
 */
package com.lannonia.model;

/**
 * 用户账户信息：requestPersonalInfo（及登录）返回的result，金额为服务端给出的文本
 */
public class UserAccountBean extends BaseBean {

	/**
	 * The balances are text. For numeric work parse them, for example with new BigDecimal("12.50")
	 * rather than a double, so cents stay exact.
	 */
	private String balance;
	private String drawBalance;
	private String noDrawBalance;
	private String goldBalance;
	private String nickName;
	private String headpic;
	private String name;
	/**
	 * certId, bankNo and mobileId are held in full as set, and this class does no masking, so any
	 * masking for display is left to the caller.
	 */
	private String certId;
	private String bankName;
	private String bankNo;
	private String mobileId;
	/**
	 * isNameCheck and hasPayPwd are flags kept as strings, so test them with equals on the text
	 * and not as booleans.
	 */
	private String isNameCheck;
	private String hasPayPwd;
	private String safeQuestion;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getDrawBalance() {
		return drawBalance;
	}

	public void setDrawBalance(String drawBalance) {
		this.drawBalance = drawBalance;
	}

	public String getNoDrawBalance() {
		return noDrawBalance;
	}

	public void setNoDrawBalance(String noDrawBalance) {
		this.noDrawBalance = noDrawBalance;
	}

	public String getGoldBalance() {
		return goldBalance;
	}

	public void setGoldBalance(String goldBalance) {
		this.goldBalance = goldBalance;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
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

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getMobileId() {
		return mobileId;
	}

	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	public String getIsNameCheck() {
		return isNameCheck;
	}

	public void setIsNameCheck(String isNameCheck) {
		this.isNameCheck = isNameCheck;
	}

	public String getHasPayPwd() {
		return hasPayPwd;
	}

	public void setHasPayPwd(String hasPayPwd) {
		this.hasPayPwd = hasPayPwd;
	}

	public String getSafeQuestion() {
		return safeQuestion;
	}

	public void setSafeQuestion(String safeQuestion) {
		this.safeQuestion = safeQuestion;
	}
}
