/*
 * One group buy's detail: ids, lottery and batch, starter, description, bet and winning codes,
 * prize state, multiple, bet count, amounts, progress, the display flag and two match lists, one
 * of JcOrderDetatilBean and one of ZcOrderDetailBean. Every number is a String, and every list is
 * a reference stored as given, so callers parse and null-check for themselves.
 */
package com.lannonia.model;

import java.util.List;

/**
 * The detail of one group buy (合买); amounts in fen. display tells whether the bet code may be
 * shown; otherwise visibilityMemo says why not.
 */
public class JoinDetatilBean extends BaseBean {

	private String id;
	private String lotNo;
	private String batchCode;
	private String starterName;
	private String description;
	/**
	 * Nothing here ties betCode to display; a screen that keeps the class rule checks isDisplay()
	 * before showing it.
	 */
	private String betCode;
	private String visibilityMemo;
	private String wincode;
	private String prizeState;
	private String multiple;
	private String zhushu;
	/**
	 * The amounts are fen in text form, so "250" is 2.50 yuan after parsing and dividing by 100.
	 * multiple, zhushu and the counts below are text too and need a parse before any arithmetic.
	 */
	private String totalAmt;
	private String minAmt;
	private String safeAmt;
	private String buyAmtByStarter;
	private String remainNum;
	private String participantCount;
	private String commisionRatio;
	/**
	 * The progress values are text as given; this bean does not compute them, so nothing here
	 * keeps them in step with totalAmt or the other amounts.
	 */
	private String buyProgress;
	private String safeProgress;
	/**
	 * A primitive, so it is false until set: a bean built without it hides the bet code.
	 */
	private boolean display;
	/**
	 * Both lists are null until set. Nothing here says which one a reply fills, so a reader checks
	 * each for null.
	 */
	private List<JcOrderDetatilBean> betDetailList;
	private List<ZcOrderDetailBean> zcBetDetailList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getStarterName() {
		return starterName;
	}

	public void setStarterName(String starterName) {
		this.starterName = starterName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getBetCode() {
		return betCode;
	}

	public void setBetCode(String betCode) {
		this.betCode = betCode;
	}

	public String getVisibilityMemo() {
		return visibilityMemo;
	}

	public void setVisibilityMemo(String visibilityMemo) {
		this.visibilityMemo = visibilityMemo;
	}

	public String getWincode() {
		return wincode;
	}

	public void setWincode(String wincode) {
		this.wincode = wincode;
	}

	public String getPrizeState() {
		return prizeState;
	}

	public void setPrizeState(String prizeState) {
		this.prizeState = prizeState;
	}

	public String getMultiple() {
		return multiple;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public String getZhushu() {
		return zhushu;
	}

	public void setZhushu(String zhushu) {
		this.zhushu = zhushu;
	}

	public String getTotalAmt() {
		return totalAmt;
	}

	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}

	public String getMinAmt() {
		return minAmt;
	}

	public void setMinAmt(String minAmt) {
		this.minAmt = minAmt;
	}

	public String getSafeAmt() {
		return safeAmt;
	}

	public void setSafeAmt(String safeAmt) {
		this.safeAmt = safeAmt;
	}

	public String getBuyAmtByStarter() {
		return buyAmtByStarter;
	}

	public void setBuyAmtByStarter(String buyAmtByStarter) {
		this.buyAmtByStarter = buyAmtByStarter;
	}

	public String getRemainNum() {
		return remainNum;
	}

	public void setRemainNum(String remainNum) {
		this.remainNum = remainNum;
	}

	public String getParticipantCount() {
		return participantCount;
	}

	public void setParticipantCount(String participantCount) {
		this.participantCount = participantCount;
	}

	public String getCommisionRatio() {
		return commisionRatio;
	}

	public void setCommisionRatio(String commisionRatio) {
		this.commisionRatio = commisionRatio;
	}

	public String getBuyProgress() {
		return buyProgress;
	}

	public void setBuyProgress(String buyProgress) {
		this.buyProgress = buyProgress;
	}

	public String getSafeProgress() {
		return safeProgress;
	}

	public void setSafeProgress(String safeProgress) {
		this.safeProgress = safeProgress;
	}

	public boolean isDisplay() {
		return display;
	}

	public void setDisplay(boolean display) {
		this.display = display;
	}

	public List<JcOrderDetatilBean> getBetDetailList() {
		return betDetailList;
	}

	public void setBetDetailList(List<JcOrderDetatilBean> betDetailList) {
		this.betDetailList = betDetailList;
	}

	public List<ZcOrderDetailBean> getZcBetDetailList() {
		return zcBetDetailList;
	}

	public void setZcBetDetailList(List<ZcOrderDetailBean> zcBetDetailList) {
		this.zcBetDetailList = zcBetDetailList;
	}
}
