package com.lannonia.model;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A basketball teams' record reply (past meetings and recent games).
 */
public class LqZhanJiBean extends BaseBean {

	/** Text lines of games by group (past meetings, home team, away team). */
	private LinkedHashMap<String, List<String>> result;

	public LinkedHashMap<String, List<String>> getResult() {
		return result;
	}

	public void setResult(LinkedHashMap<String, List<String>> result) {
		this.result = result;
	}
}
