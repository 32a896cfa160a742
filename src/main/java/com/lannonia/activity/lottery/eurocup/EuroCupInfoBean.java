package com.lannonia.activity.lottery.eurocup;

import com.lannonia.model.BaseBean;

/**
 * One Euro Cup option as the server lists it: its id, its team (冠军) or pair of teams (冠亚军),
 * its odds; and whether the user has picked it.
 */
public class EuroCupInfoBean extends BaseBean {

	private String id;
	private String name;
	private String odds;
	private boolean isSelected;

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

	public boolean getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
