package com.lannonia.activity.lottery.eurocup;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

/**
 * The Euro Cup options the user has picked, shared by the guess list and the order screen, which
 * both change the live list.
 */
@Singleton
public class EuroCupMatchProvider {

	private final List<EuroCupInfoBean> selectedMatches = new ArrayList<EuroCupInfoBean>();

	public List<EuroCupInfoBean> getSelectedMatches() {
		return selectedMatches;
	}
}
