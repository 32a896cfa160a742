/*
 * One basketball match, as LqJCAnalysisBean's result: the id, date, league, both teams' names,
 * logos and conferences, plus three lists of game lines. All values are stored as set, and getters
 * return the stored references, so changing a returned list changes this bean.
 */
package com.lannonia.model;

import java.util.List;

/**
 * One basketball match of an analysis reply: the teams, their logos and conferences, the date
 * and the league.
 */
public class LqAnalysisBean {

	/**
	 * Unlike JCAnalysisItemBean, the two sides are named home and away here, and there are no team
	 * ids or season.
	 */
	private String id;
	/**
	 * matchDate is unparsed text, so ordering or date arithmetic needs a parse first.
	 */
	private String matchDate;
	private String leagueName;
	private String homeName;
	private String homeLogo;
	private String homeConference;
	private String awayName;
	private String awayLogo;
	private String awayConference;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMatchDate() {
		return matchDate;
	}

	public void setMatchDate(String matchDate) {
		this.matchDate = matchDate;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public String getHomeName() {
		return homeName;
	}

	public void setHomeName(String homeName) {
		this.homeName = homeName;
	}

	public String getHomeLogo() {
		return homeLogo;
	}

	public void setHomeLogo(String homeLogo) {
		this.homeLogo = homeLogo;
	}

	public String getHomeConference() {
		return homeConference;
	}

	public void setHomeConference(String homeConference) {
		this.homeConference = homeConference;
	}

	public String getAwayName() {
		return awayName;
	}

	public void setAwayName(String awayName) {
		this.awayName = awayName;
	}

	public String getAwayLogo() {
		return awayLogo;
	}

	public void setAwayLogo(String awayLogo) {
		this.awayLogo = awayLogo;
	}

	public String getAwayConference() {
		return awayConference;
	}

	public void setAwayConference(String awayConference) {
		this.awayConference = awayConference;
	}

	/** Past meetings and each team's recent games, one text line a game. */
	private List<String> history;
	private List<String> homeRecent;
	/**
	 * All three lists are null until set, since none is created here, so check each before
	 * iterating or sizing it.
	 */
	private List<String> awayRecent;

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

	public List<String> getAwayRecent() {
		return awayRecent;
	}

	public void setAwayRecent(List<String> awayRecent) {
		this.awayRecent = awayRecent;
	}
}
