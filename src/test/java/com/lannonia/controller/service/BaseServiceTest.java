package com.lannonia.controller.service;

import static org.junit.Assert.assertEquals;

import com.lannonia.contansts.AppConstants;
import com.lannonia.model.BaseBean;
import com.lannonia.model.ReturnBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.AnalysisContextCallback;
import listener.CountdownListener;
import listener.HallInfoListener;
import roboguice.RoboGuice;
import server.LotteryServer;

/**
 * BaseService's error filters through real services against the server stand-in: a "0000" reply
 * reaches the listener, an error code or a transport failure goes to the attached screen's
 * errorCallBack and the listener hears nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseServiceTest {

	/** Everything a service told the test, as "method code tag" lines. */
	final List<String> heard = new CopyOnWriteArrayList<>();

	final AnalysisContextCallback screen = new AnalysisContextCallback() {
		@Override
		public void errorCallBack(String service, String code, String message, String tag) {
			heard.add("errorCallBack " + code + " " + tag);
		}
	};

	final CountdownListener countdownListener = new CountdownListener() {
		@Override
		public void onResult(ReturnBean returnBean, String tag) {
			heard.add("onResult " + returnBean.getErrorCode() + " " + tag);
		}

		@Override
		public void onFailure(ReturnBean returnBean, String tag) {
			heard.add("onFailure " + returnBean.getErrorCode() + " " + tag);
		}

		@Override
		public void onSuccess(ReturnBean returnBean, String tag) {
			heard.add("onSuccess " + returnBean.getErrorCode() + " " + tag);
		}

		@Override
		public void onCountdown(int seconds, String tag) {
			heard.add("onCountdown " + seconds + " " + tag);
		}
	};

	<T> T service(Class<T> type) {
		LotteryServer.shared();
		return RoboGuice.getOrCreateBaseApplicationInjector(RuntimeEnvironment.getApplication()).getInstance(type);
	}

	/** Waits for the first report, then a little longer for anything a task would say after it. */
	void awaitReport() throws InterruptedException {
		for (int i = 0; i < 100 && heard.isEmpty(); i++) {
			Thread.sleep(50);
		}
		Thread.sleep(200);
	}

	@Test
	public void successReplyReachesTheListener() throws Exception {
		HallInfoService hall = service(HallInfoService.class);
		hall.addListener(new HallInfoListener() {
			@Override
			public void onHallInfo(BaseBean datas, String callbackTag) {
				heard.add("onHallInfo " + ((ReturnBean) datas).getErrorCode() + " " + callbackTag);
			}
		});
		hall.attach(screen);
		hall.loadHallInfo("hall");
		awaitReport();
		assertEquals(List.of("onHallInfo 0000 hall"), heard);
	}

	@Test
	public void errorCodeIsReportedAndStopsTheTask() throws Exception {
		LotteryServer server = LotteryServer.shared();
		CountdownService countdown = service(CountdownService.class);
		countdown.addListener(countdownListener);
		countdown.attach(screen);
		countdown.queryGameInfo("gameInfo", "2024001", "F47104");
		awaitReport();
		// The stand-in does not know getGameInfo: its "9999" reply is reported, the listener hears nothing.
		assertEquals(List.of("errorCallBack 9999 gameInfo"), heard);
		assertEquals("getGameInfo", server.received.get(server.received.size() - 1).getString("command"));
	}

	@Test
	public void transportFailureIsReported() throws Exception {
		CountdownService countdown = service(CountdownService.class);
		countdown.addListener(countdownListener);
		countdown.attach(screen);
		LotteryServer closed = LotteryServer.start(0);
		closed.stop();
		String apiUrl = AppConstants.API_URL;
		AppConstants.API_URL = closed.url() + "/api";
		try {
			countdown.loadBetInfo("betInfo", "F47104", "2024001", "u1", "m1");
			awaitReport();
		} finally {
			AppConstants.API_URL = apiUrl;
		}
		// HttpHelper's {"errorCode":0,...} goes through the same filter.
		assertEquals(List.of("errorCallBack 0 betInfo"), heard);
	}

	@Test
	public void factorialOfZeroIsOne() {
		LotteryCodeHelper helper = new LotteryCodeHelper();
		assertEquals(1, helper.factorial(0));
		assertEquals(6, helper.factorial(3));
	}
}
