package com.lannonia.model;

import com.google.inject.Singleton;
import com.lannonia.model.single.FootBallSingleInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The 北京单场 matches the user has picked, shared by the match list and the order screen: getList
 * is the live list both change; the bet list is the copy the order screen leaves behind.
 */
@Singleton
public class BdAddViewMiss {

	private List<FootBallSingleInfoBean> list = new ArrayList<FootBallSingleInfoBean>();
	private List<FootBallSingleInfoBean> betList = new ArrayList<FootBallSingleInfoBean>();

	public List<FootBallSingleInfoBean> getList() {
		return list;
	}

	public void setBetList(List<FootBallSingleInfoBean> betList) {
		this.betList = betList;
	}
}
