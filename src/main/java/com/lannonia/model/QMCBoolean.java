package com.lannonia.model;

/**
 * Run flag of one countdown, named by its callback tag. The countdown loops while getIsRun is
 * true.
 */
public class QMCBoolean {

	private final String tag;
	private volatile boolean isRun = true;

	public QMCBoolean(String tag) {
		this.tag = tag;
	}

	public boolean getIsRun() {
		return isRun;
	}

	public void setIsRun(boolean isRun) {
		this.isRun = isRun;
	}

	public String getTag() {
		return tag;
	}
}
