/*
 * Holds one bet order's request values as a mutable Serializable bean with one plain getter and
 * setter per field. No accessor checks, converts or copies anything, so any value, null included,
 * is stored and returned as given. Nothing ties one field to another: amount (text) and amt (int)
 * can disagree, and the coupon in argument is never subtracted here. Callers may fill the fields
 * in any order before the order is sent; until then the reference types are null, the ints 0 and
 * the booleans false.
 */
package com.lannonia.data.net.newtransaction;

import java.io.Serializable;

/**
 * One bet order as the order screens fill it and the bet requests send it. amount and
 * oneBeiMoney are in fen (1 yuan = 100); argument is the coupon amount in yuan that the screens
 * take off the order. Only the properties the callers use.
 */
public class BetAndGiftPojo implements Serializable {

	/**
	 * A fixed id keeps earlier serialized instances readable after fields are added; changing it
	 * makes Java serialization reject them with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String lotno;
	private String batchcode;
	private String batchnum;
	private String userno;
	private String sessionid;
	private String phonenum;
	private String bettype;
	private String bet_code;
	private String betOdds;
	private String lotmulti;
	/**
	 * Kept as text, so parse it before doing arithmetic: "1000" is 10 yuan.
	 */
	private String amount;
	/**
	 * An int kept apart from amount; setting one leaves the other as it was.
	 */
	private int amt;
	private String oneBeiMoney;
	private String predictMoney;
	private String zhushu;
	private String isSellWays;
	/**
	 * Serialized with the rest of the object, like every other non-transient field here.
	 */
	private String encPassword;
	private String description;
	private String info;
	private String trackType;
	private String prizeOptimizeType;
	private String channelStr;
	private String golgChargeAmt;
	private String couponId;
	private String couponMessage;
	/**
	 * In yuan while amount is in fen, so a deduction needs a factor of 100: argument 2 taken off
	 * amount "1000" leaves 800 fen.
	 */
	private int argument;
	/**
	 * Both flags stay false until a setter turns them on.
	 */
	private boolean goldLottery;
	private boolean lotteryMoneyBuy;
	private String buyAmt;
	private String safeAmt;
	private String minAmt;
	private String commisionRation;
	private String visibility;

	public String getLotno() {
		return lotno;
	}

	public void setLotno(String lotno) {
		this.lotno = lotno;
	}

	public String getBatchcode() {
		return batchcode;
	}

	public void setBatchcode(String batchcode) {
		this.batchcode = batchcode;
	}

	public String getBatchnum() {
		return batchnum;
	}

	public void setBatchnum(String batchnum) {
		this.batchnum = batchnum;
	}

	public String getUserno() {
		return userno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public String getBettype() {
		return bettype;
	}

	public void setBettype(String bettype) {
		this.bettype = bettype;
	}

	public String getBet_code() {
		return bet_code;
	}

	public void setBet_code(String bet_code) {
		this.bet_code = bet_code;
	}

	public String getBetOdds() {
		return betOdds;
	}

	public void setBetOdds(String betOdds) {
		this.betOdds = betOdds;
	}

	public String getLotmulti() {
		return lotmulti;
	}

	public void setLotmulti(String lotmulti) {
		this.lotmulti = lotmulti;
	}

	public String getAmount() {
		// Returns the stored text unchanged; it is null until setAmount is called.
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public int getAmt() {
		return amt;
	}

	/**
	 * No range check: 0 or a negative value is stored as given.
	 */
	public void setAmt(int amt) {
		this.amt = amt;
	}

	public String getOneBeiMoney() {
		return oneBeiMoney;
	}

	public void setOneBeiMoney(String oneBeiMoney) {
		this.oneBeiMoney = oneBeiMoney;
	}

	public String getPredictMoney() {
		return predictMoney;
	}

	public void setPredictMoney(String predictMoney) {
		this.predictMoney = predictMoney;
	}

	public String getZhushu() {
		return zhushu;
	}

	public void setZhushu(String zhushu) {
		this.zhushu = zhushu;
	}

	public String getIsSellWays() {
		return isSellWays;
	}

	public void setIsSellWays(String isSellWays) {
		this.isSellWays = isSellWays;
	}

	public String getEncPassword() {
		return encPassword;
	}

	public void setEncPassword(String encPassword) {
		this.encPassword = encPassword;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getTrackType() {
		return trackType;
	}

	public void setTrackType(String trackType) {
		this.trackType = trackType;
	}

	public String getPrizeOptimizeType() {
		return prizeOptimizeType;
	}

	public void setPrizeOptimizeType(String prizeOptimizeType) {
		this.prizeOptimizeType = prizeOptimizeType;
	}

	public String getChannelStr() {
		return channelStr;
	}

	public void setChannelStr(String channelStr) {
		this.channelStr = channelStr;
	}

	public String getGolgChargeAmt() {
		return golgChargeAmt;
	}

	public void setGolgChargeAmt(String golgChargeAmt) {
		this.golgChargeAmt = golgChargeAmt;
	}

	public String getCouponId() {
		return couponId;
	}

	/**
	 * couponId and argument are set separately; nothing here checks that a set couponId comes with
	 * a nonzero argument.
	 */
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponMessage() {
		return couponMessage;
	}

	public void setCouponMessage(String couponMessage) {
		this.couponMessage = couponMessage;
	}

	public int getArgument() {
		return argument;
	}

	/**
	 * Stores the yuan figure as given; 0 is also the value before any call.
	 */
	public void setArgument(int argument) {
		this.argument = argument;
	}

	public boolean isGoldLottery() {
		return goldLottery;
	}

	public void setGoldLottery(boolean goldLottery) {
		this.goldLottery = goldLottery;
	}

	public boolean isLotteryMoneyBuy() {
		return lotteryMoneyBuy;
	}

	public void setLotteryMoneyBuy(boolean lotteryMoneyBuy) {
		this.lotteryMoneyBuy = lotteryMoneyBuy;
	}

	public String getBuyAmt() {
		return buyAmt;
	}

	public void setBuyAmt(String buyAmt) {
		this.buyAmt = buyAmt;
	}

	public String getSafeAmt() {
		return safeAmt;
	}

	public void setSafeAmt(String safeAmt) {
		this.safeAmt = safeAmt;
	}

	public String getMinAmt() {
		return minAmt;
	}

	public void setMinAmt(String minAmt) {
		this.minAmt = minAmt;
	}

	public String getCommisionRation() {
		return commisionRation;
	}

	public void setCommisionRation(String commisionRation) {
		this.commisionRation = commisionRation;
	}

	public String getVisibility() {
		return visibility;
	}

	public void setVisibility(String visibility) {
		// As with every setter here, the last call wins and no other field changes.
		this.visibility = visibility;
	}
}
