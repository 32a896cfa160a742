/*
 * Carries one order's detail as a plain data holder. Each scalar is kept as the text it was set
 * with, and three lists hold the per-match bet rows of the order kinds named in the class comment.
 * Nothing here converts, validates or links fields: setters store what they get and getters hand
 * it back, so any parsing or choice of list falls to the caller. Because the class is
 * Serializable, serializing an instance also walks the three lists, so their element types must be
 * serializable too or the write fails.
 */
package com.lannonia.model;

import com.lannonia.activity.lottery.eurocup.EuroCupOrderDetatilBean;

import java.io.Serializable;
import java.util.List;

/**
 * One order's detail (MoneyDetailCommonActivity). Amounts are in fen for cash orders and in coins
 * for gold ones; the bet lists are filled for 竞彩, 胜负彩 and 欧洲杯 orders.
 */
public class OrderDetailBean extends BaseBean implements Serializable {

	/**
	 * The status code and its memo are separate fields and nothing keeps them in step, so a change
	 * to one does not update the other.
	 */
	private String state;
	private String stateMemo;
	private String cancelReason;
	private String createTime;
	private String drawTime;
	/**
	 * amount and amt are independent; neither setter touches the other field.
	 */
	private String amount;
	private String amt;
	/**
	 * Numeric values such as multiple are held as strings and must be parsed by the caller;
	 * Integer.parseInt on a null or empty value throws NumberFormatException.
	 */
	private String multiple;
	private String zhushu;
	private String winCode;
	private String couponsTypeMemo;
	private String prizeAmt;
	private String prizeOptimizeType;
	private String betCode;
	/**
	 * originalBetCode is stored apart from betCode, and no code here derives either one from the
	 * other.
	 */
	private String originalBetCode;
	private String expectPrizeAmt;
	private String extraType;
	/**
	 * Each list is null until its setter runs, so check it before iterating an order kind whose
	 * list the reply did not fill.
	 */
	private List<JcOrderDetatilBean> betDetailList;
	private List<ZcOrderDetailBean> zcBetDetailList;
	private List<EuroCupOrderDetatilBean> betDetailListEuro;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStateMemo() {
		return stateMemo;
	}

	public void setStateMemo(String stateMemo) {
		this.stateMemo = stateMemo;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDrawTime() {
		return drawTime;
	}

	public void setDrawTime(String drawTime) {
		this.drawTime = drawTime;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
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

	public String getWinCode() {
		return winCode;
	}

	public void setWinCode(String winCode) {
		this.winCode = winCode;
	}

	public String getCouponsTypeMemo() {
		return couponsTypeMemo;
	}

	public void setCouponsTypeMemo(String couponsTypeMemo) {
		this.couponsTypeMemo = couponsTypeMemo;
	}

	public String getPrizeAmt() {
		return prizeAmt;
	}

	public void setPrizeAmt(String prizeAmt) {
		this.prizeAmt = prizeAmt;
	}

	public String getPrizeOptimizeType() {
		return prizeOptimizeType;
	}

	public void setPrizeOptimizeType(String prizeOptimizeType) {
		this.prizeOptimizeType = prizeOptimizeType;
	}

	public String getBetCode() {
		return betCode;
	}

	public void setBetCode(String betCode) {
		this.betCode = betCode;
	}

	public String getOriginalBetCode() {
		return originalBetCode;
	}

	public void setOriginalBetCode(String originalBetCode) {
		this.originalBetCode = originalBetCode;
	}

	public String getExpectPrizeAmt() {
		return expectPrizeAmt;
	}

	public void setExpectPrizeAmt(String expectPrizeAmt) {
		this.expectPrizeAmt = expectPrizeAmt;
	}

	public String getExtraType() {
		return extraType;
	}

	public void setExtraType(String extraType) {
		this.extraType = extraType;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits made through it change this bean.
	 */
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

	public List<EuroCupOrderDetatilBean> getBetDetailListEuro() {
		return betDetailListEuro;
	}

	public void setBetDetailListEuro(List<EuroCupOrderDetatilBean> betDetailListEuro) {
		this.betDetailListEuro = betDetailListEuro;
	}
}
