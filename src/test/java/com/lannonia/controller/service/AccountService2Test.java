/*
 * Checks against the shared LotteryServer that AccountService2 routes each reply to its matching
 * UserConfigCallback method with the caller's tag. It also checks that LotteryResultService
 * reports errors to its attached AnalysisContextCallback with the caller's tag. Services come from
 * the RoboGuice injector and answer on other threads, so listeners drop what they hear into
 * blocking queues that the test polls.
 */
package com.lannonia.controller.service;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.model.ReturnBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import callback.UserConfigCallback;
import listener.AnalysisContextCallback;
import roboguice.RoboGuice;
import server.LotteryServer;

/** The mended slips of the account and notice services, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountService2Test {

	private static <T> T inject(Class<T> type) {
		return RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(type);
	}

	@Test
	public void eachAccountConfigReplyReachesItsOwnListenerMethod() throws Exception {
		LotteryServer.shared();
		AccountService2 service = inject(AccountService2.class);
		// A blocking queue, because callbacks arrive on another thread.
		final BlockingQueue<String> calls = new LinkedBlockingQueue<String>();
		service.addListener(new UserConfigCallback() {
			@Override
			public void onAccountInfo(ReturnBean returnBean, String tag) {
				calls.add("onAccountInfo " + tag);
			}

			@Override
			public void onOrders(ReturnBean returnBean, String tag) {
				calls.add("onOrders " + tag);
			}

			@Override
			public void onRate(ReturnBean returnBean, String tag) {
				calls.add("onRate " + tag);
			}

			@Override
			public void onDefaultData(ReturnBean returnBean, String tag) {
				calls.add("onDefaultData " + tag);
			}
		});
		// Each call waits for its reply before the next is made, so queue order ties each reply to
		// its call. poll returns null after 10 s, which fails the assert.
		service.loadDefaultData("defaultTag");
		assertEquals("onDefaultData defaultTag", calls.poll(10, TimeUnit.SECONDS));
		service.queryOrders("key1", "ordersTag");
		assertEquals("onOrders ordersTag", calls.poll(10, TimeUnit.SECONDS));
		service.queryRate("CNY", "rateTag");
		assertEquals("onRate rateTag", calls.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void lotteryResultErrorCarriesTheCallersTag() throws Exception {
		LotteryServer server = LotteryServer.shared();
		LotteryResultService service = inject(LotteryResultService.class);
		final BlockingQueue<String> reported = new LinkedBlockingQueue<String>();
		service.attach(new AnalysisContextCallback() {
			@Override
			public void errorCallBack(String serviceName, String code, String message, String tag) {
				reported.add(tag);
			}
		});
		// The tag comes first, then the lottery number and the issue.
		service.loadLotteryResult("resultTag", "1001", "2024001");
		// The stand-in does not know the command yet, so its error envelope is reported.
		assertEquals("resultTag", reported.poll(10, TimeUnit.SECONDS));
		// The last recorded request is the one just sent, showing that command and gameType
		// reached the server.
		JSONObject received = server.received.get(server.received.size() - 1);
		assertEquals("getLotteryResult", received.getString("command"));
		assertEquals("1001", received.getString("gameType"));
	}
}
