/*
 * Holds one commentary line as four strings set and read without checks: an id, the quarter code,
 * the time and the text. A quarter of "6" is the second overtime.
 */
package com.lannonia.model.score;

/**
 * One line of a basketball match's text commentary; quarter "1".."4", "5".."8" for overtimes.
 */
public class NBALiveBean {

	private String liveId;
	private String quarter;
	private String time;
	private String content;

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public String getQuarter() {
		return quarter;
	}

	public void setQuarter(String quarter) {
		this.quarter = quarter;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
