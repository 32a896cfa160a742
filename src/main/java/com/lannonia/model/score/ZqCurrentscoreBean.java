/*
 * Holds one football match's live state as eight strings with no parsing or checks: the state and
 * its note, the time played, both scores, both logos, and goalEvents, a JSON array kept as raw
 * text.
 */
package com.lannonia.model.score;

/**
 * One football match's live state; goalEvents is a JSON array of DetailResultsBean.
 */
public class ZqCurrentscoreBean {

	/**
	 * Each element of this raw JSON text maps to a DetailResultsBean; turning it into objects is
	 * left to the caller, which must allow for null or an empty array.
	 */
	private String goalEvents;
	private String state;
	private String progressedTime;
	private String stateMemo;
	private String homeScore;
	private String guestScore;
	private String homeLogo;
	private String guestLogo;

	public String getGoalEvents() {
		return goalEvents;
	}

	public void setGoalEvents(String goalEvents) {
		this.goalEvents = goalEvents;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getProgressedTime() {
		return progressedTime;
	}

	public void setProgressedTime(String progressedTime) {
		this.progressedTime = progressedTime;
	}

	public String getStateMemo() {
		return stateMemo;
	}

	public void setStateMemo(String stateMemo) {
		this.stateMemo = stateMemo;
	}

	public String getHomeScore() {
		return homeScore;
	}

	public void setHomeScore(String homeScore) {
		this.homeScore = homeScore;
	}

	public String getGuestScore() {
		return guestScore;
	}

	public void setGuestScore(String guestScore) {
		this.guestScore = guestScore;
	}

	public String getHomeLogo() {
		return homeLogo;
	}

	public void setHomeLogo(String homeLogo) {
		this.homeLogo = homeLogo;
	}

	public String getGuestLogo() {
		return guestLogo;
	}

	public void setGuestLogo(String guestLogo) {
		this.guestLogo = guestLogo;
	}
}
