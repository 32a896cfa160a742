package com.lannonia.model;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

/**
 * The 竞彩足球 matches the user has picked, shared by the match list and the order screen. getList
 * is the live list both screens change; the bet list is the copy the order screen leaves behind.
 */
@Singleton
public class JCAddViewMiss {

	private List<JCAgainstDataBean> list = new ArrayList<JCAgainstDataBean>();
	private List<JCAgainstDataBean> betList = new ArrayList<JCAgainstDataBean>();

	public List<JCAgainstDataBean> getList() {
		return list;
	}

	public void setList(List<JCAgainstDataBean> list) {
		this.list = list;
	}

	public List<JCAgainstDataBean> getBetList() {
		return betList;
	}

	public void setBetList(List<JCAgainstDataBean> betList) {
		this.betList = betList;
	}
}
