/*
 * Checks against the shared LotteryServer that PairRequestService delivers each reply to the
 * matching PairDataListener method. It also checks that JcDataService's OddsDetailTask and
 * JcAnalysisService report failures to an attached AnalysisContextCallback with the caller's tag,
 * not another argument. Errors are queued as "tag|message" so one assert covers both parts. The
 * last entry in the server's received list confirms what was sent.
 */
package com.lannonia.controller.service;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannonia.model.ReturnBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import db.PairDataListener;
import listener.AnalysisContextCallback;
import roboguice.RoboGuice;
import server.LotteryServer;

/** The mended slips of the analysis and generic query services, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisQuerySlipsTest {

	private static <T> T inject(Class<T> type) {
		return RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(type);
	}

	/** Records each error reported to an attached screen as "tag|message". */
	private static AnalysisContextCallback errors(final BlockingQueue<String> reported) {
		// Drops service and code, keeping only the tag and message that the tests compare.
		return new AnalysisContextCallback() {
			@Override
			public void errorCallBack(String service, String code, String message, String tag) {
				reported.add(tag + "|" + message);
			}
		};
	}

	@Test
	public void eachPairReplyReachesItsOwnCallback() throws Exception {
		LotteryServer.shared();
		PairRequestService service = inject(PairRequestService.class);
		final BlockingQueue<String> calls = new LinkedBlockingQueue<String>();
		service.addListener(new PairDataListener() {
			@Override
			public void onPrimaryResult(ReturnBean returnBean, String tag) {
				// The reply's result echoes the command, which shows which request this callback
				// answered.
				calls.add("primary " + tag + " " + JSON.parseObject(returnBean.getResult()).getString("command"));
			}

			@Override
			public void onSecondaryResult(ReturnBean returnBean, String tag) {
				calls.add("secondary " + tag + " " + JSON.parseObject(returnBean.getResult()).getString("command"));
			}
		});
		// Calls go one at a time so queue order matches call order; "p2" is passed the same way to
		// both.
		service.requestPrimaryData("d1", "tagP", "p2");
		assertEquals("primary tagP queryPrimary", calls.poll(10, TimeUnit.SECONDS));
		service.requestSecondaryData("d2", "tagS", "p2");
		assertEquals("secondary tagS querySecondary", calls.poll(10, TimeUnit.SECONDS));
	}

	@Test
	public void oddsDetailFailureCarriesTheTagNotTheQuery() throws Exception {
		LotteryServer server = LotteryServer.shared();
		JcDataService service = inject(JcDataService.class);
		BlockingQueue<String> reported = new LinkedBlockingQueue<String>();
		service.attach(errors(reported));
		// OddsDetailTask runs as a plain Runnable on its own thread. join waits at most 10 s, then
		// poll allows one more second.
		Thread task = new Thread(new OddsDetailTask(service, true, "ev1", "company2", "standard", "oddsDetailTag"));
		task.start();
		task.join(10000);
		// ev1 is no match, so the stand-in's error is reported.
		assertEquals("oddsDetailTag|暂无该场比赛的分析", reported.poll(1, TimeUnit.SECONDS));
		JSONObject received = server.received.get(server.received.size() - 1);
		// The event the task was given must be the one sent in the request.
		assertEquals("ev1", received.getString("event"));
	}

	@Test
	public void layoutAnalysisReplyReachesTheErrorPathWithTheCallersTag() throws Exception {
		LotteryServer server = LotteryServer.shared();
		JcAnalysisService service = inject(JcAnalysisService.class);
		BlockingQueue<String> reported = new LinkedBlockingQueue<String>();
		service.attach(errors(reported));
		// (baseBean, layout, tag, event, -, -, lotNo): JcAnalysisLoadTask takes the event, the
		// lottery and the tag.
		service.showAnalysisLayoutAlt(null, null, "layoutTag", "ev9", "x", "y", "jczq");
		// The message is the server's own text naming the command it rejected.
		assertEquals("layoutTag|unknown command: requestJcAnalysis", reported.poll(10, TimeUnit.SECONDS));
		JSONObject received = server.received.get(server.received.size() - 1);
		assertEquals("requestJcAnalysis", received.getString("command"));
		// The event is the fourth argument of showAnalysisLayoutAlt, and it must reach the
		// request.
		assertEquals("ev9", received.getString("event"));
	}
}
