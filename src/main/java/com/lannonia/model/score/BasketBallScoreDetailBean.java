/*
 * Mutable holder for one basketball match's live state: team names, logos, rankings, running
 * totals, four quarter scores and an overtime score per side, the time remaining and a state note.
 * Every value is a String set and read as is, with no parsing, checks or defaults, so a property
 * that is not set reads null.
 */
package com.lannonia.model.score;

/**
 * One basketball match's live state with the scores of each quarter and of overtime.
 */
public class BasketBallScoreDetailBean {

	/**
	 * Logos are kept as strings, not images; loading them is left to the caller.
	 */
	private String guestLogo;
	private String homeLogo;
	private String homeRanking;
	private String guestRanking;
	/**
	 * These totals are kept apart from the quarter fields, and nothing here adds the quarters up,
	 * so the two can disagree if a caller sets them separately.
	 */
	private String guestScore;
	private String homeScore;
	/**
	 * The digit suffix is the quarter, 1 to 4, for guest and home alike, so guestScore3 with
	 * homeScore3 is the third quarter's pair.
	 */
	private String guestScore1;
	private String guestScore2;
	private String guestScore3;
	private String guestScore4;
	private String homeScore1;
	private String homeScore2;
	private String homeScore3;
	private String homeScore4;
	/**
	 * There is one overtime field per side, unlike the four per-quarter fields, so the bean has no
	 * place for separate overtime periods.
	 */
	private String guestOtScore;
	private String homeOtScore;
	private String guestTeam;
	private String homeTeam;
	/**
	 * remainTime is text, so a caller that needs a number of seconds has to parse it and must
	 * allow for null when it is unset.
	 */
	private String remainTime;
	private String stateMemo;

	public String getGuestLogo() {
		return guestLogo;
	}

	public void setGuestLogo(String guestLogo) {
		this.guestLogo = guestLogo;
	}

	public String getHomeLogo() {
		return homeLogo;
	}

	public void setHomeLogo(String homeLogo) {
		this.homeLogo = homeLogo;
	}

	public String getHomeRanking() {
		return homeRanking;
	}

	public void setHomeRanking(String homeRanking) {
		this.homeRanking = homeRanking;
	}

	public String getGuestRanking() {
		return guestRanking;
	}

	public void setGuestRanking(String guestRanking) {
		this.guestRanking = guestRanking;
	}

	public String getGuestScore() {
		return guestScore;
	}

	public void setGuestScore(String guestScore) {
		this.guestScore = guestScore;
	}

	public String getHomeScore() {
		return homeScore;
	}

	public void setHomeScore(String homeScore) {
		this.homeScore = homeScore;
	}

	public String getGuestScore1() {
		return guestScore1;
	}

	public void setGuestScore1(String guestScore1) {
		this.guestScore1 = guestScore1;
	}

	public String getGuestScore2() {
		return guestScore2;
	}

	public void setGuestScore2(String guestScore2) {
		this.guestScore2 = guestScore2;
	}

	public String getGuestScore3() {
		return guestScore3;
	}

	public void setGuestScore3(String guestScore3) {
		this.guestScore3 = guestScore3;
	}

	public String getGuestScore4() {
		return guestScore4;
	}

	public void setGuestScore4(String guestScore4) {
		this.guestScore4 = guestScore4;
	}

	public String getHomeScore1() {
		return homeScore1;
	}

	public void setHomeScore1(String homeScore1) {
		this.homeScore1 = homeScore1;
	}

	public String getHomeScore2() {
		return homeScore2;
	}

	public void setHomeScore2(String homeScore2) {
		this.homeScore2 = homeScore2;
	}

	public String getHomeScore3() {
		return homeScore3;
	}

	public void setHomeScore3(String homeScore3) {
		this.homeScore3 = homeScore3;
	}

	public String getHomeScore4() {
		return homeScore4;
	}

	public void setHomeScore4(String homeScore4) {
		this.homeScore4 = homeScore4;
	}

	public String getGuestOtScore() {
		return guestOtScore;
	}

	public void setGuestOtScore(String guestOtScore) {
		this.guestOtScore = guestOtScore;
	}

	public String getHomeOtScore() {
		return homeOtScore;
	}

	public void setHomeOtScore(String homeOtScore) {
		this.homeOtScore = homeOtScore;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}

	public String getStateMemo() {
		return stateMemo;
	}

	public void setStateMemo(String stateMemo) {
		this.stateMemo = stateMemo;
	}
}
