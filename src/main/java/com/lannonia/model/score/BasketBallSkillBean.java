/*
 * Holds a basketball match's statistics as a list of Stat rows, each a name with a home value and
 * a guest value, all strings; the list is stored and returned as the same object it was given, and
 * is null until set.
 */
package com.lannonia.model.score;

import java.util.List;

/**
 * A basketball match's team statistics.
 */
public class BasketBallSkillBean {

	private List<Stat> stats;

	public List<Stat> getStats() {
		return stats;
	}

	public void setStats(List<Stat> stats) {
		this.stats = stats;
	}

	/** One statistic: its name and the two sides' values. */
	public static class Stat {

		private String name;
		private String home;
		private String guest;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getHome() {
			return home;
		}

		public void setHome(String home) {
			this.home = home;
		}

		public String getGuest() {
			return guest;
		}

		public void setGuest(String guest) {
			this.guest = guest;
		}
	}
}
