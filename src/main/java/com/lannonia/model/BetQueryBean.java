/*
 * Carries one bet record and moves it between Android components as a Parcel. writeToParcel packs
 * seven string fields into one array in a fixed order, and CREATOR reads them back by position.
 * isSelect is not written, so a copy rebuilt from a parcel starts at 0.
 */
package com.lannonia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bet record of the user's bet list. isSelect is the list's edit-mode mark (0 or 1).
 */
public class BetQueryBean extends BaseBean implements Parcelable {

	private String id;
	private String lotNo;
	private String batchCode;
	private String amount;
	private String createTime;
	private String state;
	private String stateMemo;
	/**
	 * Not parcelled, so it is 0 on every new or unparcelled bean.
	 */
	private int isSelect;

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

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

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

	public int getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(int isSelect) {
		this.isSelect = isSelect;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The array order is the parcel format: a field added here must be read at the same index
		// in createFromParcel.
		out.writeStringArray(new String[] { id, lotNo, batchCode, amount, createTime, state, stateMemo });
	}

	public static final Creator<BetQueryBean> CREATOR = new Creator<BetQueryBean>() {
		@Override
		public BetQueryBean createFromParcel(Parcel in) {
			// Indexes 0 to 6 must exist, so this needs a parcel written by writeToParcel above.
			String[] values = in.createStringArray();
			BetQueryBean bean = new BetQueryBean();
			bean.id = values[0];
			bean.lotNo = values[1];
			bean.batchCode = values[2];
			bean.amount = values[3];
			bean.createTime = values[4];
			bean.state = values[5];
			bean.stateMemo = values[6];
			return bean;
		}

		@Override
		public BetQueryBean[] newArray(int size) {
			// The entries start null; the Parcel fills them.
			return new BetQueryBean[size];
		}
	};
}
