/*
 * A plain text holder of one match's live progress. It is filled through its setters and read back
 * unchanged, with no arithmetic on times or scores.
 */
package com.lannonia.model;

/**
 * The live state of an order's match: state (1 first half ... 17 not started), minutes played, scores.
 */
public class OrderDetailMatchScoreBean extends BaseBean {

	/** The match's event key: day + team number, as JcOrderDetatilBean has them. */
	private String event;
	/**
	 * state is text, so compare it with equals rather than ==, because a value built at run time
	 * is a different object from the literal "17".
	 */
	private String state;
	private String progressedTime;
	private String matchTime;
	/**
	 * Each side's score is kept as text. Parse before comparing, since string order puts "10"
	 * before "9".
	 */
	private String homeScore;
	private String guestScore;
	/**
	 * The period scores sit beside the full scores and are not checked against them here.
	 */
	private String homePeriodScore;
	private String awayPeriodScore;
	private String radarId;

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

	public String getMatchTime() {
		return matchTime;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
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

	public String getHomePeriodScore() {
		return homePeriodScore;
	}

	public void setHomePeriodScore(String homePeriodScore) {
		this.homePeriodScore = homePeriodScore;
	}

	public String getAwayPeriodScore() {
		return awayPeriodScore;
	}

	public void setAwayPeriodScore(String awayPeriodScore) {
		this.awayPeriodScore = awayPeriodScore;
	}

	public String getRadarId() {
		return radarId;
	}

	public void setRadarId(String radarId) {
		this.radarId = radarId;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}
}
