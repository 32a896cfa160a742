package com.lannonia.model;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A basketball league ranking reply.
 */
public class LqPaiMingBean extends BaseBean {

	/** Ranking lines by group (conference or league). */
	private LinkedHashMap<String, List<String>> result;

	public LinkedHashMap<String, List<String>> getResult() {
		return result;
	}

	public void setResult(LinkedHashMap<String, List<String>> result) {
		this.result = result;
	}
}
