/*
 * Holds one entry's label, image and link as text, with no base class and no checks.
 */
package com.lannonia.model;

/**
 * 个人中心全民特色服务的一项
 */
public class UserCenterConfigBean {

	private String name;
	private String image;
	/**
	 * loginLink is returned exactly as stored, and nothing here checks its form.
	 */
	private String loginLink;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLoginLink() {
		return loginLink;
	}

	public void setLoginLink(String loginLink) {
		this.loginLink = loginLink;
	}
}
