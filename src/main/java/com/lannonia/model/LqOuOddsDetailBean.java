package com.lannonia.model;

import java.util.List;

/**
 * One company's row of a basketball odds reply.
 */
public class LqOuOddsDetailBean {

	/** The company, its initial and instant odds and the Kelly index. */
	private String cid;
	private String company;
	private List<String> init;
	private List<String> now;
	private List<String> kelly;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public List<String> getInit() {
		return init;
	}

	public void setInit(List<String> init) {
		this.init = init;
	}

	public List<String> getNow() {
		return now;
	}

	public void setNow(List<String> now) {
		this.now = now;
	}

	public List<String> getKelly() {
		return kelly;
	}

	public void setKelly(List<String> kelly) {
		this.kelly = kelly;
	}
}
