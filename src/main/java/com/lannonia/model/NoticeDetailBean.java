/*
 * One draw's detail: it inherits the draw fields and getOpenNumList from NoticeLotteryBean and
 * adds the sales and pool texts and a list of NoticePrizeDetailBean levels.
 */
package com.lannonia.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One draw with its sales, pool and prize levels.
 */
public class NoticeDetailBean extends NoticeLotteryBean {

	private String saleAmount;
	private String poolAmount;
	/**
	 * Starts empty, so getPrizes is non-null unless setPrizes(null) is called.
	 */
	private List<NoticePrizeDetailBean> prizes = new ArrayList<NoticePrizeDetailBean>();

	public String getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(String saleAmount) {
		this.saleAmount = saleAmount;
	}

	public String getPoolAmount() {
		return poolAmount;
	}

	public void setPoolAmount(String poolAmount) {
		this.poolAmount = poolAmount;
	}

	public List<NoticePrizeDetailBean> getPrizes() {
		return prizes;
	}

	public void setPrizes(List<NoticePrizeDetailBean> prizes) {
		this.prizes = prizes;
	}
}
