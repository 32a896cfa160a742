package com.lannonia.model.score;

/**
 * One event of a football match: minute, side ("home" or "guest"), player and kind (goal, yellow, red).
 */
public class DetailResultsBean {

	private String minute;
	private String team;
	private String player;
	private String type;

	public String getMinute() {
		return minute;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public String getTeam() {
		return team;
	}

	public void setTeam(String team) {
		this.team = team;
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
