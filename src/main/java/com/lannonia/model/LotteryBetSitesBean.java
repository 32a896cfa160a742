package com.lannonia.model;

/**
 * One bet site (购彩站点) of the stored site list.
 */
public class LotteryBetSitesBean extends BaseBean {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
