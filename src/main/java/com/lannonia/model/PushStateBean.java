package com.lannonia.model;

/**
 * One saved push setting: its type (e.g. "ssqkj") and status ("1" on, "-1" half, "0" off).
 */
public class PushStateBean extends BaseBean {
	private String pushType;
	private String status;

	public String getPushType() {
		return pushType;
	}

	public void setPushType(String pushType) {
		this.pushType = pushType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
