/*
 * One match line of an order, as held in JoinDetatilBean's betDetailList: date and week, teams,
 * let score and scores, lottery name, picks, the 胆 and won flags, a nested live-score bean and the
 * play. All values are kept as set, without checks. It extends BaseBean, so it also carries
 * whatever fields that base defines.
 */
package com.lannonia.model;

/**
 * One match of a 竞彩 order's detail: the match, the picks (betContent), 胆 ("1") and won ("1"), with its live score.
 */
public class JcOrderDetatilBean extends BaseBean {

	private String day;
	private String week;
	private String teamId;
	private String homeTeam;
	private String guestTeam;
	/**
	 * The let score and both scores are text, so a sum or comparison needs a parse, and a null or
	 * empty score must be handled first.
	 */
	private String letScore;
	private String homeScore;
	private String guestScore;
	private String lotName;
	private String betContent;
	/**
	 * The flags are strings, not booleans: test them with "1".equals(isDanMa), which also gives
	 * false for null.
	 */
	private String isDanMa;
	private String isWin;
	/**
	 * Null until set; the nested live score is not created here, so check it before reading.
	 */
	private OrderDetailMatchScoreBean orderDetailMatchScoreBean;
	/** The play of the match's bet (the order detail shows the first one's). */
	private String play;

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getHomeTeam() {
		return homeTeam;
	}

	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}

	public String getGuestTeam() {
		return guestTeam;
	}

	public void setGuestTeam(String guestTeam) {
		this.guestTeam = guestTeam;
	}

	public String getLetScore() {
		return letScore;
	}

	public void setLetScore(String letScore) {
		this.letScore = letScore;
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

	public String getLotName() {
		return lotName;
	}

	public void setLotName(String lotName) {
		this.lotName = lotName;
	}

	public String getBetContent() {
		return betContent;
	}

	public void setBetContent(String betContent) {
		this.betContent = betContent;
	}

	public String getIsDanMa() {
		return isDanMa;
	}

	public void setIsDanMa(String isDanMa) {
		this.isDanMa = isDanMa;
	}

	public String getIsWin() {
		return isWin;
	}

	public void setIsWin(String isWin) {
		this.isWin = isWin;
	}

	public OrderDetailMatchScoreBean getOrderDetailMatchScoreBean() {
		return orderDetailMatchScoreBean;
	}

	public void setOrderDetailMatchScoreBean(OrderDetailMatchScoreBean orderDetailMatchScoreBean) {
		this.orderDetailMatchScoreBean = orderDetailMatchScoreBean;
	}

	public String getPlay() {
		return play;
	}

	public void setPlay(String play) {
		this.play = play;
	}
}
