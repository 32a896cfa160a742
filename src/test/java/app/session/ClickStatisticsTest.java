package app.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.util.ClickStatUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import app.config.AnalyseConfig;
import server.LotteryServer;

/**
 * The bundled statistics module: pages and events recorded through the click statistics reach
 * the server stand-in at the app's next start, and a failed send is made again at the start after.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickStatisticsTest {

	private static LotteryServer server;
	private PausedExecutorService background;

	/** A page of the app's kind: its resume and pause go through the click statistics. */
	public static class RecordedPage extends Activity {
		@Override
		protected void onResume() {
			super.onResume();
			ClickStatUtil.onResume(this);
		}

		@Override
		protected void onPause() {
			super.onPause();
			ClickStatUtil.onPause(this);
		}
	}

	@BeforeClass
	public static void startServer() {
		server = LotteryServer.shared();
	}

	@Before
	public void holdBackgroundWork() {
		background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
	}

	/** Starts the app again, as a new process does, and lets the start's send finish. */
	private void restart() {
		RuntimeEnvironment.getApplication().onCreate();
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A visit to RecordedPage with the event eventId in it. */
	private void visit(String eventId) {
		ActivityController<RecordedPage> page = Robolectric.buildActivity(RecordedPage.class).setup();
		ClickStatUtil.onEvent(page.get(), eventId);
		page.pause();
	}

	private static void assertLog(JSONObject log, String eventId) {
		assertEquals("RecordedPage", log.getJSONArray("resume").getJSONObject(0).getString("resumepageflag"));
		assertEquals("RecordedPage", log.getJSONArray("pause").getJSONObject(0).getString("resumepageflag"));
		assertEquals(eventId, log.getJSONArray("event").getJSONObject(0).getString("eventId"));
	}

	@Test
	public void pageAndEventReachTheStandIn() {
		List<JSONObject> received = server.analyse.records();
		int before = received.size();
		visit("grzx_cz");
		restart();
		assertEquals(before + 1, received.size());
		assertLog(received.get(before), "grzx_cz");
		// What was sent has left the files: the next start sends nothing.
		restart();
		assertEquals(before + 1, received.size());
	}

	@Test
	public void failedSendIsKeptForTheNextStart() throws Exception {
		List<JSONObject> received = server.analyse.records();
		int before = received.size();
		String logUrl = AnalyseConfig.logUrl;
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		closed.close();
		AnalyseConfig.logUrl = logUrl.replace(server.url(), "http://127.0.0.1:" + closed.getLocalPort());
		try {
			visit("jzgwc_fk");
			restart();
		} finally {
			AnalyseConfig.logUrl = logUrl;
		}
		assertEquals(before, received.size());
		restart();
		assertEquals(before + 1, received.size());
		assertLog(received.get(before), "jzgwc_fk");
	}
}
