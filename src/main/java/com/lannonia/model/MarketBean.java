package com.lannonia.model;

/**
 * One market (marketing) entry of MarketService's list: its text, shown by the recharge screen's
 * market line.
 */
public class MarketBean extends BaseBean {

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
