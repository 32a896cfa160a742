package com.lannonia.model;

/**
 * The user's gold exchange limit (lookupPaired's reply): balance, in fen.
 */
public class UserConsumptionBean extends BaseBean {

	private String balance;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}
}
