/*
 * Carries one group buy between screens as a Parcel. writeToParcel packs all eight string fields
 * into one array, and CREATOR assigns them back by position, so both sides must list the fields in
 * the same order. The getters and setters keep the text unchanged; an amount such as totalAmt
 * "1000" means 10 yuan only once it is parsed.
 */
package com.lannonia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One group buy (合买) of a list; amounts in fen. Parcelable: the list hands it to the detail.
 */
public class HeMaiInfoBean extends BaseBean implements Parcelable {

	private String id;
	private String lotNo;
	private String batchCode;
	private String starterName;
	private String totalAmt;
	private String minAmt;
	private String buyProgress;
	private String safeProgress;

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

	@Override
	public int describeContents() {
		// No file descriptors are written, so this returns 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order id, lotNo, batchCode, starterName, totalAmt, minAmt, buyProgress, safeProgress
		// is the parcel format; reordering it here without changing CREATOR swaps the values.
		dest.writeStringArray(new String[] { id, lotNo, batchCode, starterName, totalAmt, minAmt, buyProgress,
				safeProgress });
	}

	/**
	 * Android looks up this static CREATOR field by name to rebuild the bean.
	 */
	public static final Parcelable.Creator<HeMaiInfoBean> CREATOR = new Parcelable.Creator<HeMaiInfoBean>() {
		@Override
		public HeMaiInfoBean createFromParcel(Parcel source) {
			// Reads the array written above; values[7] needs all eight entries.
			String[] values = source.createStringArray();
			HeMaiInfoBean bean = new HeMaiInfoBean();
			bean.id = values[0];
			bean.lotNo = values[1];
			bean.batchCode = values[2];
			bean.starterName = values[3];
			bean.totalAmt = values[4];
			bean.minAmt = values[5];
			bean.buyProgress = values[6];
			bean.safeProgress = values[7];
			return bean;
		}

		@Override
		public HeMaiInfoBean[] newArray(int size) {
			return new HeMaiInfoBean[size];
		}
	};
}
