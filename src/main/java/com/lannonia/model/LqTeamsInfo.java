package com.lannonia.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One basketball match of the betting list (fetchGameData), with the odds of every play and the
 * user's picks on it.
 *
 * selectedStateMap holds the picked options by key: 0-1 胜负 (客胜 v0, 主胜 v3), 2-3 让分胜负
 * (letVs_v0, letVs_v3), 4-5 大小分 (大 g, 小 l), 6-17 胜分差 (sfc: 主胜 1-5 .. 26+, then 客胜 the same).
 * An option without odds is not on sale.
 */
public class LqTeamsInfo {

	/** The option names by key. */
	public static final String[] OPTION_NAMES = {"客胜", "主胜", "让分客胜", "让分主胜", "大分", "小分", "主胜1-5",
			"主胜6-10", "主胜11-15", "主胜16-20", "主胜21-25", "主胜26+", "客胜1-5", "客胜6-10", "客胜11-15",
			"客胜16-20", "客胜21-25", "客胜26+"};

	public Map<Integer, Boolean> selectedStateMap = new HashMap<Integer, Boolean>();

	private String teamId;
	private String league;
	private String homeTeam;
	private String guestTeam;
	private String endTime;
	private String v0, v3;
	private String letPoint, letVs_v0, letVs_v3;
	private String basePoint, g, l;
	private List<String> sfc;
	/** On sale singly (单关) per play: 胜负, 让分胜负, 大小分, 胜分差, "1" for on. */
	private String singleSale;
	private boolean dan = false;

	public void clearSelectedState() {
		selectedStateMap.clear();
	}

	/** The odds of the option key, "" when it has none. */
	public String getOdds(int key) {
		String odds;
		if (key < 6) {
			odds = new String[] {v0, v3, letVs_v0, letVs_v3, g, l}[key];
		} else {
			odds = sfc == null || sfc.size() <= key - 6 ? "" : sfc.get(key - 6);
		}
		return odds == null ? "" : odds;
	}

	/** 单关: the options of the plays not on sale singly lose their odds (so they cannot be picked). */
	public void keepSingleSale() {
		String on = singleSale == null ? "" : singleSale;
		v0 = on.startsWith("1") ? v0 : "";
		v3 = on.startsWith("1") ? v3 : "";
		letVs_v0 = on.startsWith("1", 1) ? letVs_v0 : "";
		letVs_v3 = on.startsWith("1", 1) ? letVs_v3 : "";
		g = on.startsWith("1", 2) ? g : "";
		l = on.startsWith("1", 2) ? l : "";
		sfc = on.startsWith("1", 3) ? sfc : null;
	}

	public boolean isDan() {
		return dan;
	}

	public void setDan(boolean dan) {
		this.dan = dan;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getLeague() {
		return league;
	}

	public void setLeague(String league) {
		this.league = league;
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

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setV0(String v0) {
		this.v0 = v0;
	}

	public void setV3(String v3) {
		this.v3 = v3;
	}

	public String getLetPoint() {
		return letPoint;
	}

	public void setLetPoint(String letPoint) {
		this.letPoint = letPoint;
	}

	public void setLetVs_v0(String letVs_v0) {
		this.letVs_v0 = letVs_v0;
	}

	public void setLetVs_v3(String letVs_v3) {
		this.letVs_v3 = letVs_v3;
	}

	public String getBasePoint() {
		return basePoint;
	}

	public void setBasePoint(String basePoint) {
		this.basePoint = basePoint;
	}

	public void setG(String g) {
		this.g = g;
	}

	public void setL(String l) {
		this.l = l;
	}

	public void setSfc(List<String> sfc) {
		this.sfc = sfc;
	}

	public void setSingleSale(String singleSale) {
		this.singleSale = singleSale;
	}
}
