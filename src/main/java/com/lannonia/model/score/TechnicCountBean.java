/*
 * Holds eight football statistics, each a single String with the home value, a comma, then the
 * guest value. The bean neither splits nor checks them, so a caller splits on the comma itself,
 * and a statistic that is not set is null.
 */
package com.lannonia.model.score;

/**
 * A football match's technical statistics, each "home,guest".
 */
public class TechnicCountBean {

	private String trapTime;
	/**
	 * For example, a shootCount of "14,9" split on the comma gives 14 for home and 9 for guest,
	 * while a value with no comma yields only one part.
	 */
	private String shootCount;
	private String hitCount;
	private String offsideCount;
	private String cornerkickCount;
	private String foulCount;
	private String yellowcardCount;
	private String redcardCount;

	public String getTrapTime() {
		return trapTime;
	}

	public void setTrapTime(String trapTime) {
		this.trapTime = trapTime;
	}

	public String getShootCount() {
		return shootCount;
	}

	public void setShootCount(String shootCount) {
		this.shootCount = shootCount;
	}

	public String getHitCount() {
		return hitCount;
	}

	public void setHitCount(String hitCount) {
		this.hitCount = hitCount;
	}

	public String getOffsideCount() {
		return offsideCount;
	}

	public void setOffsideCount(String offsideCount) {
		this.offsideCount = offsideCount;
	}

	public String getCornerkickCount() {
		return cornerkickCount;
	}

	public void setCornerkickCount(String cornerkickCount) {
		this.cornerkickCount = cornerkickCount;
	}

	public String getFoulCount() {
		return foulCount;
	}

	public void setFoulCount(String foulCount) {
		this.foulCount = foulCount;
	}

	public String getYellowcardCount() {
		return yellowcardCount;
	}

	public void setYellowcardCount(String yellowcardCount) {
		this.yellowcardCount = yellowcardCount;
	}

	public String getRedcardCount() {
		return redcardCount;
	}

	public void setRedcardCount(String redcardCount) {
		this.redcardCount = redcardCount;
	}
}
