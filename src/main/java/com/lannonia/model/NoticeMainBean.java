/*
 * Holds the draw notice list, one NoticeLotteryBean per lottery's latest draw.
 */
package com.lannonia.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The draw notices: each lottery's latest draw.
 */
public class NoticeMainBean extends BaseBean {

	/**
	 * Starts as an empty list, so getNotices is non-null by default; setNotices replaces it, even
	 * with null.
	 */
	private List<NoticeLotteryBean> notices = new ArrayList<NoticeLotteryBean>();

	public List<NoticeLotteryBean> getNotices() {
		return notices;
	}

	public void setNotices(List<NoticeLotteryBean> notices) {
		this.notices = notices;
	}
}
