package com.lannonia.model;

import java.util.List;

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

	/** An odds row: the company (id, name), the odds type, initial and instant odds and the Kelly index. */
	private String cid;
	private String type;
	private String company;
	private List<String> init;
	private List<String> now;
	private List<String> kelly;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public List<String> getInit() {
		return init;
	}

	public void setInit(List<String> init) {
		this.init = init;
	}

	public List<String> getNow() {
		return now;
	}

	public void setNow(List<String> now) {
		this.now = now;
	}

	public List<String> getKelly() {
		return kelly;
	}

	public void setKelly(List<String> kelly) {
		this.kelly = kelly;
	}
}
