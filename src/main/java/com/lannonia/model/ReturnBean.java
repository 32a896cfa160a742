package com.lannonia.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务端返回的统一结构：{errorCode, message, result}，"0000"表示成功
 */
public class ReturnBean extends BaseBean implements Parcelable {

	private String errorCode;
	private String message;
	private String result;
	/** The leagues of a match-list reply (fetchGameData). */
	private String leagues;
	/** The page count of a paged list reply. */
	private String totalPage;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getLeagues() {
		return leagues;
	}

	public void setLeagues(String leagues) {
		this.leagues = leagues;
	}

	public String getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}

	/** A pay or bet-and-pay reply: the order's id, beside "result". */
	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/** Live scores: the row to scroll to (the first match in play), else delay. */
	private String current;

	/** Live scores: the row of the first match not yet started. */
	private String delay;

	/** Live scores: the ";"-separated days or issues the list can show. */
	private String date;

	/** Live scores: the day or issue shown when none was asked for. */
	private String defaultIndex;

	/** Live scores: the ";"-separated issues of an issue-based list. */
	private String batchCodeSelect;

	/** Live scores: an issue list's issues. */
	private String batchCode;

	/** Text commentary: the time stamp of the newest line sent. */
	private String ts;

	/** Text commentary: lines added since the time stamp asked for (JSON array). */
	private String resultAdd;

	/** Text commentary: lines withdrawn since then (JSON array). */
	private String resultRemove;

	public String getCurrent() {
		return current;
	}

	public void setCurrent(String current) {
		this.current = current;
	}

	public String getDelay() {
		return delay;
	}

	public void setDelay(String delay) {
		this.delay = delay;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDefaultIndex() {
		return defaultIndex;
	}

	public void setDefaultIndex(String defaultIndex) {
		this.defaultIndex = defaultIndex;
	}

	public String getBatchCodeSelect() {
		return batchCodeSelect;
	}

	public void setBatchCodeSelect(String batchCodeSelect) {
		this.batchCodeSelect = batchCodeSelect;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getTs() {
		return ts;
	}

	public void setTs(String ts) {
		this.ts = ts;
	}

	public String getResultAdd() {
		return resultAdd;
	}

	public void setResultAdd(String resultAdd) {
		this.resultAdd = resultAdd;
	}

	public String getResultRemove() {
		return resultRemove;
	}

	public void setResultRemove(String resultRemove) {
		this.resultRemove = resultRemove;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(errorCode);
		out.writeString(message);
		out.writeString(result);
		out.writeString(leagues);
		out.writeString(totalPage);
		out.writeString(orderId);
		out.writeString(current);
		out.writeString(delay);
		out.writeString(date);
		out.writeString(defaultIndex);
		out.writeString(batchCodeSelect);
		out.writeString(batchCode);
		out.writeString(ts);
		out.writeString(resultAdd);
		out.writeString(resultRemove);
	}

	public static final Creator<ReturnBean> CREATOR = new Creator<ReturnBean>() {
		@Override
		public ReturnBean createFromParcel(Parcel in) {
			ReturnBean bean = new ReturnBean();
			bean.errorCode = in.readString();
			bean.message = in.readString();
			bean.result = in.readString();
			bean.leagues = in.readString();
			bean.totalPage = in.readString();
			bean.orderId = in.readString();
			bean.current = in.readString();
			bean.delay = in.readString();
			bean.date = in.readString();
			bean.defaultIndex = in.readString();
			bean.batchCodeSelect = in.readString();
			bean.batchCode = in.readString();
			bean.ts = in.readString();
			bean.resultAdd = in.readString();
			bean.resultRemove = in.readString();
			return bean;
		}

		@Override
		public ReturnBean[] newArray(int size) {
			return new ReturnBean[size];
		}
	};
}
