package com.lannonia.model;

/**
 * The user's VIP level ("0"-"7") and the birthday and new-user marks ("1" when set).
 */
public class UserLevelBean extends BaseBean {
	private String level;
	private String isBirthday;
	private String isNewUser;

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getIsBirthday() {
		return isBirthday;
	}

	public void setIsBirthday(String isBirthday) {
		this.isBirthday = isBirthday;
	}

	public String getIsNewUser() {
		return isNewUser;
	}

	public void setIsNewUser(String isNewUser) {
		this.isNewUser = isNewUser;
	}
}
