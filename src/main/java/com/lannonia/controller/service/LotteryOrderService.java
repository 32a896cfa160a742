package com.lannonia.controller.service;

import com.google.inject.Singleton;

/**
 * The draw order of the trend charts (PublicMethod.saveChartSetting): refresh() tells the screens
 * listening that it changed.
 */
@Singleton
public class LotteryOrderService extends BaseService<Runnable> {

	public void refresh() {
		for (Runnable listener : listeners) {
			listener.run();
		}
	}
}
