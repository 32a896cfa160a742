package com.lannonia.model;

/**
 * One row of a football odds or score-table reply.
 */
public class OuYaDataBean {

	/** Score table: the team's place. */
	private String ranking;

	/** Score table: the team's id. */
	private String teamId;

	/** Score table: the team. */
	private String teamName;

	/** Score table: games played. */
	private String matchCount;

	/** Score table: "won/drawn/lost". */
	private String winDrawLose;

	/** Score table: points. */
	private String score;

	public String getRanking() {
		return ranking;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getTeamName() {
		return teamName;
	}

	public void setTeamName(String teamName) {
		this.teamName = teamName;
	}

	public String getMatchCount() {
		return matchCount;
	}

	public void setMatchCount(String matchCount) {
		this.matchCount = matchCount;
	}

	public String getWinDrawLose() {
		return winDrawLose;
	}

	public void setWinDrawLose(String winDrawLose) {
		this.winDrawLose = winDrawLose;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
