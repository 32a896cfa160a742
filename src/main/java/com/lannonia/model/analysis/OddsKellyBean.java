package com.lannonia.model.analysis;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One company of a match's odds list, handed to the odds detail screen: the odds type asked for,
 * the company id and its name.
 */
public class OddsKellyBean implements Parcelable {

	public String type;
	public String cid;
	public String company;

	public OddsKellyBean(String type, String cid, String company) {
		this.type = type;
		this.cid = cid;
		this.company = company;
	}

	public String getType() {
		return type;
	}

	public String getCid() {
		return cid;
	}

	public String getCompany() {
		return company;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeString(cid);
		dest.writeString(company);
	}

	public static final Creator<OddsKellyBean> CREATOR = new Creator<OddsKellyBean>() {
		@Override
		public OddsKellyBean createFromParcel(Parcel source) {
			return new OddsKellyBean(source.readString(), source.readString(), source.readString());
		}

		@Override
		public OddsKellyBean[] newArray(int size) {
			return new OddsKellyBean[size];
		}
	};
}
