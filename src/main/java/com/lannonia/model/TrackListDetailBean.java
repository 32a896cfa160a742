/*
 * Holds one chase-plan row. It crosses Android Parcel boundaries by writing its five fields as one
 * string array and rebuilding them from that array.
 */
package com.lannonia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chase-number (追号) plan of the user's list.
 */
public class TrackListDetailBean extends BaseBean implements Parcelable {

	private String id;
	private String lotNo;
	private String batchCode;
	private String amount;
	private String prize;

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

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getPrize() {
		return prize;
	}

	public void setPrize(String prize) {
		this.prize = prize;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The array order id, lotNo, batchCode, amount, prize is the contract with
		// createFromParcel, and reordering it without matching the reads swaps values.
		out.writeStringArray(new String[] { id, lotNo, batchCode, amount, prize });
	}

	public static final Creator<TrackListDetailBean> CREATOR = new Creator<TrackListDetailBean>() {
		@Override
		public TrackListDetailBean createFromParcel(Parcel in) {
			// values is the array written by writeToParcel, so reading index 4 relies on that
			// method still writing five entries.
			String[] values = in.createStringArray();
			TrackListDetailBean bean = new TrackListDetailBean();
			// A field that was null when written comes back null, because Parcel keeps null
			// entries in a string array.
			bean.id = values[0];
			bean.lotNo = values[1];
			bean.batchCode = values[2];
			bean.amount = values[3];
			bean.prize = values[4];
			return bean;
		}

		@Override
		public TrackListDetailBean[] newArray(int size) {
			return new TrackListDetailBean[size];
		}
	};
}
