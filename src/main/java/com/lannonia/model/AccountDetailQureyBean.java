package com.lannonia.model;

/**
 * One entry of the user's account detail list: what it was (memo), the amount (元, or coins in the
 * gold account; taken is negative) and when.
 */
public class AccountDetailQureyBean extends BaseBean {

	private String memo;
	private String amount;
	private String createTime;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
