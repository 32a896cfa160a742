package com.lannonia.model.analysis;

import java.util.List;

/**
 * One line of a company's odds detail: when, and the values (odds, handicap, water, change) in the
 * columns of its list.
 */
public class OddsDetailBean {

	public String time;
	public List<String> values;
}
