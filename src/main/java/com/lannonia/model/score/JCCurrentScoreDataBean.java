/*
 * Mutable holder for one match in a score list, with twenty String properties, that can travel
 * between Android components as a Parcelable. writeToParcel writes the fields one by one in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order into a new
 * bean. The two lists must be kept in step: a field added, removed or moved in one list but not
 * the other shifts every later value into the wrong property, and no error is raised.
 */
package com.lannonia.model.score;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One match of a score list (football or basketball); passed to the match pages as a Parcelable.
 * matchTime is "yyyy-MM-dd HH:mm"; batchCode is the day or issue the match is listed under.
 */
public class JCCurrentScoreDataBean implements Parcelable {

	private String event;
	private String leagueName;
	private String leagueId;
	private String kind;
	private String seasonId;
	private String groupName;
	private String homeTeam;
	private String guestTeam;
	private String week;
	private String hrank;
	private String arank;
	private String state;
	private String teamId;
	private String homeTeamId;
	private String guestTeamId;
	private String matchTime;
	private String homeScore;
	private String guestScore;
	private String stateMemo;
	/**
	 * The last field both written and read; a new field goes after it in both lists, or at the
	 * same place in each.
	 */
	private String batchCode;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getLeagueName() {
		return leagueName;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public String getLeagueId() {
		return leagueId;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getSeasonId() {
		return seasonId;
	}

	public void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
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

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getHrank() {
		return hrank;
	}

	public void setHrank(String hrank) {
		this.hrank = hrank;
	}

	public String getArank() {
		return arank;
	}

	public void setArank(String arank) {
		this.arank = arank;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTeamId() {
		return teamId;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}

	public String getHomeTeamId() {
		return homeTeamId;
	}

	public void setHomeTeamId(String homeTeamId) {
		this.homeTeamId = homeTeamId;
	}

	public String getGuestTeamId() {
		return guestTeamId;
	}

	public void setGuestTeamId(String guestTeamId) {
		this.guestTeamId = guestTeamId;
	}

	public String getMatchTime() {
		return matchTime;
	}

	public void setMatchTime(String matchTime) {
		this.matchTime = matchTime;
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

	public String getStateMemo() {
		return stateMemo;
	}

	public void setStateMemo(String stateMemo) {
		this.stateMemo = stateMemo;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	/**
	 * Android looks up a public static field named CREATOR to rebuild the bean from a Parcel, so
	 * the field's name and modifiers must stay as they are.
	 */
	public static final Parcelable.Creator<JCCurrentScoreDataBean> CREATOR = new Parcelable.Creator<JCCurrentScoreDataBean>() {
		@Override
		public JCCurrentScoreDataBean createFromParcel(Parcel in) {
			// Fields are set directly rather than through setters; each readString takes the next
			// string in the parcel, so the order of these lines is the parcel's layout.
			JCCurrentScoreDataBean bean = new JCCurrentScoreDataBean();
			// For example, event is the first string written and the first read. If leagueName
			// were read before event, a match would show its event in leagueName and its league
			// name in event.
			bean.event = in.readString();
			bean.leagueName = in.readString();
			bean.leagueId = in.readString();
			bean.kind = in.readString();
			bean.seasonId = in.readString();
			bean.groupName = in.readString();
			bean.homeTeam = in.readString();
			bean.guestTeam = in.readString();
			bean.week = in.readString();
			bean.hrank = in.readString();
			bean.arank = in.readString();
			bean.state = in.readString();
			bean.teamId = in.readString();
			bean.homeTeamId = in.readString();
			bean.guestTeamId = in.readString();
			bean.matchTime = in.readString();
			bean.homeScore = in.readString();
			bean.guestScore = in.readString();
			bean.stateMemo = in.readString();
			bean.batchCode = in.readString();
			return bean;
		}

		@Override
		public JCCurrentScoreDataBean[] newArray(int size) {
			return new JCCurrentScoreDataBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel.writeString accepts null and readString gives null back, so unset properties come
		// back from the round trip as null.
		dest.writeString(event);
		dest.writeString(leagueName);
		dest.writeString(leagueId);
		dest.writeString(kind);
		dest.writeString(seasonId);
		dest.writeString(groupName);
		dest.writeString(homeTeam);
		dest.writeString(guestTeam);
		dest.writeString(week);
		dest.writeString(hrank);
		dest.writeString(arank);
		dest.writeString(state);
		dest.writeString(teamId);
		dest.writeString(homeTeamId);
		dest.writeString(guestTeamId);
		dest.writeString(matchTime);
		dest.writeString(homeScore);
		dest.writeString(guestScore);
		dest.writeString(stateMemo);
		dest.writeString(batchCode);
	}
}
