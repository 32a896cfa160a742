/*
 * Bundles the user's number, name and password with the account details, each reached through its
 * getter and setter.
 */
package com.lannonia.model;

/**
 * 登录用户：用户编号、用户名、密码和账户信息。由UserUtils从本地存储读出和保存。
 */
public class UserBean extends BaseBean {

	private String userno;
	private String userName;
	private String password;
	/**
	 * userAccountBean is null until it is set, so check it before reading balances or profile
	 * fields through it.
	 */
	private UserAccountBean userAccountBean;

	public String getUserno() {
		return userno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public UserAccountBean getUserAccountBean() {
		return userAccountBean;
	}

	public void setUserAccountBean(UserAccountBean userAccountBean) {
		this.userAccountBean = userAccountBean;
	}
}
