/*
 * Holds the result object of JCAnalysisBean's reply: the match in schedule, four ranking texts and
 * three lists of game lines. Each getter hands back the stored reference, so a caller that changes
 * a returned list changes this bean.
 */
package com.lannonia.model;

import java.util.List;

/**
 * The analysis of one football match: the match and the two teams' league rankings, overall and
 * at their own venue.
 */
public class JCAnalysisDataBean {

	/**
	 * Null until set, since nothing here creates the match.
	 */
	private JCAnalysisItemBean schedule;
	/**
	 * The rankings are kept as text, not numbers, so sorting or comparing them needs a parse
	 * first.
	 */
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

	/** Past meetings and each team's recent games, one text line a game. */
	private List<String> history;
	/**
	 * Null until set, since none of the three lists is created here, so check each before
	 * iterating.
	 */
	private List<String> homeRecent;
	private List<String> guestRecent;

	public List<String> getHistory() {
		return history;
	}

	public void setHistory(List<String> history) {
		this.history = history;
	}

	public List<String> getHomeRecent() {
		return homeRecent;
	}

	public void setHomeRecent(List<String> homeRecent) {
		this.homeRecent = homeRecent;
	}

	public List<String> getGuestRecent() {
		return guestRecent;
	}

	public void setGuestRecent(List<String> guestRecent) {
		this.guestRecent = guestRecent;
	}
}
