/*
 * Holds one football match from the betting list: the odds of each play as text, the user's picks,
 * the dan flag, the prizes and the replay maps. Picks live in the public selectedStateMap, which
 * screens change directly; clearSelectedState resets the picks together with detailBtnText and
 * dan. isShowData decides which plays the match offers by searching passPlays or singlePlays, and
 * isOnlyHasSfcPlay and isHDOnlyHasSfcPlay build on it. The bean is parcelled as fastjson text and
 * rebuilt through the no-arg constructor.
 */
package com.lannonia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One football match of the betting list (fetchGameData), with the odds of every play and the
 * user's picks on it.
 *
 * selectedStateMap holds the picked options: in a one-play list the key is the option's position
 * in that play; in the mixed list (3011) it is the global key: 0-2 胜平负 (3,1,0), 3-5 让球胜平负
 * (3,1,0), 6-14 半全场 (00,01,03,10,11,13,30,31,33), 15-22 总进球 (0..7+), 23-53 比分 (in the order of
 * score below).
 */
public class JCAgainstDataBean implements Parcelable {

	/**
	 * Public and mutable; isSelectedBqc tests only whether a key is present, whatever its Boolean
	 * value.
	 */
	public Map<Integer, Boolean> selectedStateMap = new HashMap<Integer, Boolean>();
	public String detailBtnText = "";
	public boolean isShowAnalysisLayout = false;
	/**
	 * A public Object field, so fastjson also writes it into the parcel text.
	 */
	public Object analysisInfo;

	private String day;
	private String week;
	private String teamId;
	private String league;
	private String leagueColor;
	private String leagueId;
	private String seasonId;
	private String homeTeam;
	private String guestTeam;
	private String homeRank;
	private String awayRank;
	private String endTime;
	private String dgEndTime;
	private String ggEndTime;
	private String videoLink;
	private String supportAwards;
	/** Play codes open for parlays and for single-match bets, comma-joined, e.g. "3010,3006,3008". */
	private String passPlays = "";
	/**
	 * Both default to "", so isShowData sees ",," (length 2) and reports no play until the codes
	 * are set.
	 */
	private String singlePlays = "";
	private String v3, v1, v0;
	private String letVs_letPoint, letVs_v3, letVs_v1, letVs_v0;
	private String goal_v0, goal_v1, goal_v2, goal_v3, goal_v4, goal_v5, goal_v6, goal_v7;
	private String half_v33, half_v31, half_v30, half_v13, half_v11, half_v10, half_v03, half_v01, half_v00;
	/**
	 * 比分 odds: 胜其他, 1:0, 2:0, 2:1, 3:0, 3:1, 3:2, 4:0, 4:1, 4:2, 5:0, 5:1, 5:2, 平其他, 0:0, 1:1, 2:2,
	 * 3:3, 负其他, 0:1, 0:2, 1:2, 0:3, 1:3, 2:3, 0:4, 1:4, 2:4, 0:5, 1:5, 2:5.
	 */
	private List<String> score;
	private boolean dan = false;
	/**
	 * Both prizes start at 0 and change only through their setters; clearSelectedState leaves them
	 * alone.
	 */
	private double maxprize = 0;
	private double minPrize = 0;
	/** Replay (GameReplayService): by ReplayKeyUtils key, the user's picks and the winning options. */
	private Map<String, Boolean> userSelectedFlagMap;
	/**
	 * Neither replay map has an initializer, so both stay null until their setters run, and the
	 * getters return them as they are.
	 */
	private Map<String, Boolean> resultsFlagMap;
	/** Replay: the user picked options of the plays behind "show all" (半全场, 总进球, 比分). */
	private boolean userSelector;

	/**
	 * JSON.parseObject in CREATOR creates the bean through this constructor and then fills its
	 * properties.
	 */
	public JCAgainstDataBean() {
	}

	public void clearSelectedState() {
		// Clears the shared map in place, so any holder of the same map reference sees it empty
		// too; the replay maps, prizes and odds stay as they are.
		selectedStateMap.clear();
		detailBtnText = "";
		dan = false;
	}

	/**
	 * Whether the match offers the play of playIndex (jc_play_index: 0-3, 8, 10 parlays; 4-7, 9
	 * single-match). sub 0 asks for 胜平负, 1 for 让球胜平负, -1 for the play as a whole.
	 */
	public boolean isShowData(int playIndex, int sub) {
		// && binds tighter than ||, so this reads (4 to 7) or 9: playIndex 9 counts as single,
		// while 8 and 10 do not.
		boolean single = playIndex >= 4 && playIndex <= 7 || playIndex == 9;
		// The commas on both ends let each code match only as a whole item: "3010,3006" becomes
		// ",3010,3006,", and ",3010," is found at the start.
		String plays = "," + (single ? singlePlays : passPlays) + ",";
		// sub is tested first, so for sub 0 or 1 playIndex only chooses which code list to search.
		if (sub == 0) {
			return plays.contains(",3010,");
		} else if (sub == 1) {
			return plays.contains(",3006,");
		}
		// playIndex 0 and 4 fold to case 0, while 8 fails the < 8 test and, like 9, falls to
		// default. For example, 4 checks singlePlays for 3010 or 3006, and 8 accepts any code in
		// passPlays.
		switch (playIndex % 4 == 0 && playIndex < 8 ? 0 : playIndex) {
			case 0:
				return plays.contains(",3010,") || plays.contains(",3006,");
			case 1:
			case 5:
				return plays.contains(",3008,");
			case 2:
			case 6:
				return plays.contains(",3007,");
			case 3:
			case 7:
				return plays.contains(",3009,");
			case 10:
				// Case 10 needs both codes, where case 0 needs only one of them.
				return plays.contains(",3010,") && plays.contains(",3006,");
			default:
				// True when the list holds any code at all; an empty list wraps to ",," with
				// length 2.
				return plays.length() > 2;
		}
	}

	/** A pick beyond 胜平负 and 让球胜平负 (keys from 6 on, mixed list). */
	public boolean isSelectedBqc() {
		// An empty map gives false; keys 0 to 5 are the two result plays of the mixed list and do
		// not count.
		for (Integer key : selectedStateMap.keySet()) {
			if (key >= 6) {
				return true;
			}
		}
		return false;
	}

	/** Neither 胜平负 nor 让球胜平负 is open for parlays: only the other plays. */
	public boolean isOnlyHasSfcPlay() {
		// playIndex 0 searches passPlays; with passPlays "3008,3007" both tests fail and this
		// returns true.
		return !isShowData(0, 0) && !isShowData(0, 1);
	}

	public boolean isHDOnlyHasSfcPlay() {
		// The same test on singlePlays, because playIndex 4 selects the single-match list.
		return !isShowData(4, 0) && !isShowData(4, 1);
	}

	public boolean isDan() {
		return dan;
	}

	public void setDan(boolean dan) {
		this.dan = dan;
	}

	public double getMaxprize() {
		return maxprize;
	}

	public void setMaxprize(double maxprize) {
		this.maxprize = maxprize;
	}

	public double getMinPrize() {
		return minPrize;
	}

	public void setMinPrize(double minPrize) {
		this.minPrize = minPrize;
	}

	/**
	 * Returns the public field, which is "" after clearSelectedState.
	 */
	public String getDetailBtnText() {
		return detailBtnText;
	}

	public Map<String, Boolean> getUserSelectedFlagMap() {
		return userSelectedFlagMap;
	}

	public void setUserSelectedFlagMap(Map<String, Boolean> userSelectedFlagMap) {
		this.userSelectedFlagMap = userSelectedFlagMap;
	}

	public Map<String, Boolean> getResultsFlagMap() {
		return resultsFlagMap;
	}

	public void setResultsFlagMap(Map<String, Boolean> resultsFlagMap) {
		this.resultsFlagMap = resultsFlagMap;
	}

	public boolean isUserSelector() {
		return userSelector;
	}

	public void setUserSelector(boolean userSelector) {
		this.userSelector = userSelector;
	}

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

	public String getLeague() {
		return league;
	}

	public void setLeague(String league) {
		this.league = league;
	}

	public String getLeagueColor() {
		return leagueColor;
	}

	public void setLeagueColor(String leagueColor) {
		this.leagueColor = leagueColor;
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

	public String getHomeRank() {
		return homeRank;
	}

	public void setHomeRank(String homeRank) {
		this.homeRank = homeRank;
	}

	public String getAwayRank() {
		return awayRank;
	}

	public void setAwayRank(String awayRank) {
		this.awayRank = awayRank;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getDgEndTime() {
		return dgEndTime;
	}

	public void setDgEndTime(String dgEndTime) {
		this.dgEndTime = dgEndTime;
	}

	public String getGgEndTime() {
		return ggEndTime;
	}

	public void setGgEndTime(String ggEndTime) {
		this.ggEndTime = ggEndTime;
	}

	public String getVideoLink() {
		return videoLink;
	}

	public void setVideoLink(String videoLink) {
		this.videoLink = videoLink;
	}

	public String getSupportAwards() {
		return supportAwards;
	}

	public void setSupportAwards(String supportAwards) {
		this.supportAwards = supportAwards;
	}

	public String getPassPlays() {
		return passPlays;
	}

	/**
	 * isShowData reads this on every call, so a change shows on the next check with no further
	 * step.
	 */
	public void setPassPlays(String passPlays) {
		this.passPlays = passPlays;
	}

	public String getSinglePlays() {
		return singlePlays;
	}

	public void setSinglePlays(String singlePlays) {
		this.singlePlays = singlePlays;
	}

	public String getV3() {
		return v3;
	}

	public void setV3(String v3) {
		this.v3 = v3;
	}

	public String getV1() {
		return v1;
	}

	public void setV1(String v1) {
		this.v1 = v1;
	}

	public String getV0() {
		return v0;
	}

	public void setV0(String v0) {
		this.v0 = v0;
	}

	public String getLetVs_letPoint() {
		return letVs_letPoint;
	}

	public void setLetVs_letPoint(String letVs_letPoint) {
		this.letVs_letPoint = letVs_letPoint;
	}

	public String getLetVs_v3() {
		return letVs_v3;
	}

	public void setLetVs_v3(String letVs_v3) {
		this.letVs_v3 = letVs_v3;
	}

	public String getLetVs_v1() {
		return letVs_v1;
	}

	public void setLetVs_v1(String letVs_v1) {
		this.letVs_v1 = letVs_v1;
	}

	public String getLetVs_v0() {
		return letVs_v0;
	}

	public void setLetVs_v0(String letVs_v0) {
		this.letVs_v0 = letVs_v0;
	}

	public String getGoal_v0() {
		return goal_v0;
	}

	public void setGoal_v0(String goal_v0) {
		this.goal_v0 = goal_v0;
	}

	public String getGoal_v1() {
		return goal_v1;
	}

	public void setGoal_v1(String goal_v1) {
		this.goal_v1 = goal_v1;
	}

	public String getGoal_v2() {
		return goal_v2;
	}

	public void setGoal_v2(String goal_v2) {
		this.goal_v2 = goal_v2;
	}

	public String getGoal_v3() {
		return goal_v3;
	}

	public void setGoal_v3(String goal_v3) {
		this.goal_v3 = goal_v3;
	}

	public String getGoal_v4() {
		return goal_v4;
	}

	public void setGoal_v4(String goal_v4) {
		this.goal_v4 = goal_v4;
	}

	public String getGoal_v5() {
		return goal_v5;
	}

	public void setGoal_v5(String goal_v5) {
		this.goal_v5 = goal_v5;
	}

	public String getGoal_v6() {
		return goal_v6;
	}

	public void setGoal_v6(String goal_v6) {
		this.goal_v6 = goal_v6;
	}

	public String getGoal_v7() {
		return goal_v7;
	}

	public void setGoal_v7(String goal_v7) {
		this.goal_v7 = goal_v7;
	}

	public String getHalf_v33() {
		return half_v33;
	}

	public void setHalf_v33(String half_v33) {
		this.half_v33 = half_v33;
	}

	public String getHalf_v31() {
		return half_v31;
	}

	public void setHalf_v31(String half_v31) {
		this.half_v31 = half_v31;
	}

	public String getHalf_v30() {
		return half_v30;
	}

	public void setHalf_v30(String half_v30) {
		this.half_v30 = half_v30;
	}

	public String getHalf_v13() {
		return half_v13;
	}

	public void setHalf_v13(String half_v13) {
		this.half_v13 = half_v13;
	}

	public String getHalf_v11() {
		return half_v11;
	}

	public void setHalf_v11(String half_v11) {
		this.half_v11 = half_v11;
	}

	public String getHalf_v10() {
		return half_v10;
	}

	public void setHalf_v10(String half_v10) {
		this.half_v10 = half_v10;
	}

	public String getHalf_v03() {
		return half_v03;
	}

	public void setHalf_v03(String half_v03) {
		this.half_v03 = half_v03;
	}

	public String getHalf_v01() {
		return half_v01;
	}

	public void setHalf_v01(String half_v01) {
		this.half_v01 = half_v01;
	}

	public String getHalf_v00() {
		return half_v00;
	}

	public void setHalf_v00(String half_v00) {
		this.half_v00 = half_v00;
	}

	public List<String> getScore() {
		return score;
	}

	/**
	 * Mixed-list keys 23 to 53 count along this list, so index 0 is key 23 and the order of
	 * entries must be kept.
	 */
	public void setScore(List<String> score) {
		this.score = score;
	}

	/** Parcelled as its JSON text, picks and dan flag included. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// fastjson writes public fields as well as getter properties, so isShowAnalysisLayout and
		// analysisInfo also end up in the text.
		dest.writeString(JSON.toJSONString(this));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this static CREATOR by name when unparcelling.
	 */
	public static final Parcelable.Creator<JCAgainstDataBean> CREATOR = new Parcelable.Creator<JCAgainstDataBean>() {
		@Override
		public JCAgainstDataBean createFromParcel(Parcel source) {
			// Reads back the one string written by writeToParcel; the result is a new object, not
			// the parcelled instance.
			return JSON.parseObject(source.readString(), JCAgainstDataBean.class);
		}

		@Override
		public JCAgainstDataBean[] newArray(int size) {
			// The entries start null for the Parcel to fill.
			return new JCAgainstDataBean[size];
		}
	};
}
