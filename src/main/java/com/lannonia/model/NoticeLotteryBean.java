package com.lannonia.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One draw of a lottery in the draw notices: the lottery's latest draw in the notice list, or one
 * draw of its history. winCode holds its zones split by "|" ("03,09,14,21,27,30|11").
 */
public class NoticeLotteryBean extends BaseBean {

	private String lotNo;
	private String batchCode;
	private String openTime;
	private String description;
	private String winCode;
	private String tryCode;
	private int lotteryIcon;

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

	public String getOpenTime() {
		return openTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getWinCode() {
		return winCode;
	}

	public void setWinCode(String winCode) {
		this.winCode = winCode;
	}

	public String getTryCode() {
		return tryCode;
	}

	public void setTryCode(String tryCode) {
		this.tryCode = tryCode;
	}

	public int getLotteryIcon() {
		return lotteryIcon;
	}

	public void setLotteryIcon(int lotteryIcon) {
		this.lotteryIcon = lotteryIcon;
	}

	/**
	 * The numbers by zone, the last zone first (the list draws them from the end, so the first zone
	 * shows first); empty before the draw.
	 */
	public List<String[]> getOpenNumList() {
		List<String[]> zones = new ArrayList<String[]>();
		if (winCode != null && winCode.length() > 0) {
			for (String zone : winCode.split("\\|")) {
				zones.add(0, zone.split(","));
			}
		}
		return zones;
	}
}
