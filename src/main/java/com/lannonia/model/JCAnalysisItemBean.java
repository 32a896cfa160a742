/*
 * One match, as JCAnalysisDataBean's schedule: its ids, league and season, time and both teams
 * with their ids and logos. Every value is a String with plain getters and setters, and there are
 * no checks or parsing.
 */
package com.lannonia.model;

/**
 * One football match of an analysis reply.
 */
public class JCAnalysisItemBean {

	/**
	 * Ids are text, so two ids compare with equals, not ==, and an id "0012" stays distinct from
	 * "12".
	 */
	private String id;
	private String leagueId;
	private String seasonId;
	private String leagueName;
	private String kind;
	private String groupName;
	private String exflag;
	/**
	 * matchTime is stored unparsed; any ordering or date arithmetic must parse it first.
	 */
	private String matchTime;
	private String homeTeam;
	private String homeTeamId;
	/**
	 * Logo values are held as given; this bean neither loads nor checks them.
	 */
	private String homeLogo;
	private String guestTeam;
	/**
	 * Team names and team ids are set separately, so nothing here keeps a name matched to its id.
	 */
	private String guestTeamId;
	private String guestLogo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	public String getSeasonId() {
		return seasonId;
	}

	public void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getExflag() {
		return exflag;
	}

	public void setExflag(String exflag) {
		this.exflag = exflag;
	}

	public String getMatchTime() {
		return matchTime;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getHomeTeamId() {
		return homeTeamId;
	}

	public void setHomeTeamId(String homeTeamId) {
		this.homeTeamId = homeTeamId;
	}

	public String getHomeLogo() {
		return homeLogo;
	}

	public void setHomeLogo(String homeLogo) {
		this.homeLogo = homeLogo;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public String getGuestTeamId() {
		return guestTeamId;
	}

	public void setGuestTeamId(String guestTeamId) {
		this.guestTeamId = guestTeamId;
	}

	public String getGuestLogo() {
		return guestLogo;
	}

	public void setGuestLogo(String guestLogo) {
		this.guestLogo = guestLogo;
	}
}
