/*
 * Holds the bet's fields as private values behind getters and setters, with no checks or
 * conversion; every value but amt is kept as a String as given. batchcode, encPassword and
 * prizeOptimizeType have getters only, so nothing in this class sets them.
 */
package com.quanminjiandan.model;

import java.io.Serializable;

/**
 * The recommendation module's bet: what its order screen fills and hands to the app's pay path
 * (RechargeActivity copies it into a BetAndGiftPojo). amount and oneBeiMoney are in fen.
 */
public class JdBetAndGiftPojo implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies readable after compatible changes to the
	 * fields; changing it makes older serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String amount;
	private int amt;
	private String batchcode;
	private String encPassword;
	private String userno;
	private String lotno;
	private String bet_code;
	private String lotmulti;
	private String oneBeiMoney;
	private String predictMoney;
	private String prizeOptimizeType;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public int getAmt() {
		return amt;
	}

	/**
	 * amt is kept apart from amount, and neither setter updates the other.
	 */
	public void setAmt(int amt) {
		this.amt = amt;
	}

	public String getBatchcode() {
		return batchcode;
	}

	/**
	 * Returned as stored; the class does no encryption or decryption itself.
	 */
	public String getEncPassword() {
		return encPassword;
	}

	public String getUserno() {
		return userno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public String getLotno() {
		return lotno;
	}

	public void setLotno(String lotno) {
		this.lotno = lotno;
	}

	public String getBet_code() {
		return bet_code;
	}

	public void setBet_code(String bet_code) {
		this.bet_code = bet_code;
	}

	public String getLotmulti() {
		return lotmulti;
	}

	public void setLotmulti(String lotmulti) {
		this.lotmulti = lotmulti;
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

	public String getPrizeOptimizeType() {
		return prizeOptimizeType;
	}

}
