package com.lannonia.activity.lottery.eurocup;

import com.lannonia.model.BaseBean;

/**
 * One guess of a Euro Cup order: the option's id, its team(s) and its odds.
 */
public class EuroCupOrderDetatilBean extends BaseBean {

	private String id;
	private String name;
	private String odds;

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

	public String getOdds() {
		return odds;
	}

	public void setOdds(String odds) {
		this.odds = odds;
	}
}
