package com.lannonia.model;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

/**
 * The 竞彩篮球 matches the user has picked, shared by the match list and the order screen. getList
 * is the live list both screens change; the bet list is the copy the order screen leaves behind.
 */
@Singleton
public class JcLqAddView {

	private List<LqTeamsInfo> list = new ArrayList<LqTeamsInfo>();
	private List<LqTeamsInfo> betList = new ArrayList<LqTeamsInfo>();

	public List<LqTeamsInfo> getList() {
		return list;
	}

	public void setBetList(List<LqTeamsInfo> betList) {
		this.betList = betList;
	}
}
