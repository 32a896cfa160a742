package com.lannonia.model;

import java.util.Map;

/**
 * What the payeco plug-in answers for a paid order: the amount (元), the pay time (yyyyMMddHHmmss)
 * and the order id it was given.
 */
public class EcoQuickPayResultBean extends BaseBean {

	private final String amount;
	private final String payTime;
	private final String merchOrderId;

	public EcoQuickPayResultBean(Map<String, String> pluginReturn) {
		amount = pluginReturn.get("amount");
		payTime = pluginReturn.get("payTime");
		merchOrderId = pluginReturn.get("merchOrderId");
	}

	public String getAmount() {
		return amount;
	}

	public String getPayTime() {
		return payTime;
	}

	public String getMerchOrderId() {
		return merchOrderId;
	}
}
