/*
 * Holds a match's four player-name lists, starters and substitutes for home and for guest, as
 * plain String lists. Each list is stored and returned as the same object it was given, so
 * changing it afterwards changes the bean, and any list that is not set is null.
 */
package com.lannonia.model.score;

import java.util.List;

/**
 * A match's line-ups: starters and substitutes of each side.
 */
public class LineupBean {

	private List<String> homeStarters;
	private List<String> guestStarters;
	private List<String> homeSubstitutes;
	private List<String> guestSubstitutes;

	public List<String> getHomeStarters() {
		return homeStarters;
	}

	public void setHomeStarters(List<String> homeStarters) {
		this.homeStarters = homeStarters;
	}

	public List<String> getGuestStarters() {
		return guestStarters;
	}

	public void setGuestStarters(List<String> guestStarters) {
		this.guestStarters = guestStarters;
	}

	public List<String> getHomeSubstitutes() {
		return homeSubstitutes;
	}

	public void setHomeSubstitutes(List<String> homeSubstitutes) {
		this.homeSubstitutes = homeSubstitutes;
	}

	public List<String> getGuestSubstitutes() {
		return guestSubstitutes;
	}

	public void setGuestSubstitutes(List<String> guestSubstitutes) {
		this.guestSubstitutes = guestSubstitutes;
	}
}
