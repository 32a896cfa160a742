package com.lannonia.model;

/**
 * The analysis of one football match: the match and the two teams' league rankings, overall and
 * at their own venue.
 */
public class JCAnalysisDataBean {

	private JCAnalysisItemBean schedule;
	private String homeRanking;
	private String homeRankingHome;
	private String guestRanking;
	private String guestRankingGuest;

	public JCAnalysisItemBean getSchedule() {
		return schedule;
	}

	public void setSchedule(JCAnalysisItemBean schedule) {
		this.schedule = schedule;
	}

	public String getHomeRanking() {
		return homeRanking;
	}

	public void setHomeRanking(String homeRanking) {
		this.homeRanking = homeRanking;
	}

	public String getHomeRankingHome() {
		return homeRankingHome;
	}

	public void setHomeRankingHome(String homeRankingHome) {
		this.homeRankingHome = homeRankingHome;
	}

	public String getGuestRanking() {
		return guestRanking;
	}

	public void setGuestRanking(String guestRanking) {
		this.guestRanking = guestRanking;
	}

	public String getGuestRankingGuest() {
		return guestRankingGuest;
	}

	public void setGuestRankingGuest(String guestRankingGuest) {
		this.guestRankingGuest = guestRankingGuest;
	}
}
