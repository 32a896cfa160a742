package com.quanminjiandan.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One basketball match of the recommendation list, with its odds and the user's picks.
 *
 * Selection keys (selectedStateMap): 0/1 胜负 guest/home (v0/v3), 2/3 让分 guest/home
 * (letVs_v0/letVs_v3), 4/5 大/小 (g/l), 6..11 胜分差 home by 1-5 .. 26+, 12..17 胜分差 guest by the
 * same margins (sfc holds these twelve odds in key order). The order list of a two-box play keys
 * its boxes 0 and 1. sale and singleSale are the on-sale flags of the parlay and the single-match
 * plays, one "0"/"1" each for 胜负, 让分, 大小分, 胜分差.
 */
public class JdLqTeamsInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String teamId;
	private String league;
	private String homeTeam;
	private String guestTeam;
	private String endTime;
	private String v0;
	private String v3;
	private String letVs_v0;
	private String letVs_v3;
	private String letPoint;
	private String g;
	private String l;
	private String basePoint;
	private List<String> sfc;
	private String sale;
	private String singleSale;
	private String detailBtnText;
	private boolean dan;

	public Map<Integer, Boolean> selectedStateMap = new HashMap<Integer, Boolean>();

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

	public String getV0() {
		return v0;
	}

	public void setV0(String v0) {
		this.v0 = v0;
	}

	public String getV3() {
		return v3;
	}

	public void setV3(String v3) {
		this.v3 = v3;
	}

	public String getLetVs_v0() {
		return letVs_v0;
	}

	public void setLetVs_v0(String letVs_v0) {
		this.letVs_v0 = letVs_v0;
	}

	public String getLetVs_v3() {
		return letVs_v3;
	}

	public void setLetVs_v3(String letVs_v3) {
		this.letVs_v3 = letVs_v3;
	}

	public String getLetPoint() {
		return letPoint;
	}

	public void setLetPoint(String letPoint) {
		this.letPoint = letPoint;
	}

	public String getG() {
		return g;
	}

	public void setG(String g) {
		this.g = g;
	}

	public String getL() {
		return l;
	}

	public void setL(String l) {
		this.l = l;
	}

	public String getBasePoint() {
		return basePoint;
	}

	public void setBasePoint(String basePoint) {
		this.basePoint = basePoint;
	}

	public List<String> getSfc() {
		return sfc;
	}

	public void setSfc(List<String> sfc) {
		this.sfc = sfc;
	}

	public void setSale(String sale) {
		this.sale = sale;
	}

	public void setSingleSale(String singleSale) {
		this.singleSale = singleSale;
	}

	public String getDetailBtnText() {
		return detailBtnText;
	}

	public void setDetailBtnText(String detailBtnText) {
		this.detailBtnText = detailBtnText;
	}

	public boolean isDan() {
		return dan;
	}

	public void setDan(boolean dan) {
		this.dan = dan;
	}

	/**
	 * Whether a play is on sale: mode 4 reads the parlay flags, 9 the single-match ones; play 0
	 * 胜负, 1 让分, 2 大小分, 3 胜分差.
	 */
	public boolean isShowData(int mode, int play) {
		String flags = mode == 9 ? singleSale : sale;
		return flags != null && flags.length() > play && flags.charAt(play) == '1';
	}

	public boolean isOnlyHasSfcPlay() {
		return !isShowData(4, 0) && !isShowData(4, 1) && !isShowData(4, 2) && isShowData(4, 3);
	}

	public boolean isHDOnlyHasSfcPlay() {
		return !isShowData(9, 0) && !isShowData(9, 1) && !isShowData(9, 2) && isShowData(9, 3);
	}

	/** A 胜分差 key (6..17) is picked. */
	public boolean isSelectedSfc() {
		for (Integer key : selectedStateMap.keySet()) {
			if (key >= 6 && key <= 17) {
				return true;
			}
		}
		return false;
	}

	public void clearSelectedState() {
		selectedStateMap.clear();
		detailBtnText = null;
	}

	/**
	 * The odds of a picked key; in the order list of 让分 (3002) or 大小分 (3004) keys 0 and 1 are
	 * that play's two boxes.
	 */
	public String getOdds(String type, int key) {
		if (key < 2 && "3002".equals(type)) {
			return key == 0 ? letVs_v0 : letVs_v3;
		}
		if (key < 2 && "3004".equals(type)) {
			return key == 0 ? g : l;
		}
		String[] odds = { v0, v3, letVs_v0, letVs_v3, g, l };
		return key < odds.length ? odds[key] : sfc.get(key - 6);
	}
}
