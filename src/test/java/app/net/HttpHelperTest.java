/*
 * Tests HttpHelper.postEncrypted against the shared LotteryServer. A known command returns
 * errorCode "0000" with its data, and the server sees the command and the platform header. An
 * unknown command gets "9999", and a failed connection comes back as error JSON instead of an
 * exception.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannonia.contansts.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LotteryServer;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

	@Test
	public void requestGoesThroughTheProtocolAndBack() {
		LotteryServer server = LotteryServer.shared();
		JSONObject reply = JSON.parseObject(HttpHelper.postEncrypted(AppConstants.API_URL, "{\"command\":\"getHallInfo\"}"));
		assertEquals("0000", reply.getString("errorCode"));
		assertEquals("双色球", reply.getJSONObject("result").getJSONObject("ssq").getString("name"));
		// The server keeps each request it decodes in received. The newest entry is this call's.
		JSONObject received = server.received.get(server.received.size() - 1);
		assertEquals("getHallInfo", received.getString("command"));
		assertEquals(AppConstants.platformName, received.getString("x-os"));

		JSONObject unknown = JSON.parseObject(HttpHelper.postEncrypted(AppConstants.API_URL, "{\"command\":\"noSuchCommand\"}"));
		assertEquals("9999", unknown.getString("errorCode"));
	}

	@Test
	public void transportFailureComesBackAsErrorJson() {
		// Starting a server and stopping it at once leaves a URL with nothing listening, so the
		// post fails while connecting.
		LotteryServer closed = LotteryServer.start(0);
		String url = closed.url() + "/api";
		closed.stop();
		JSONObject reply = JSON.parseObject(HttpHelper.postEncrypted(url, "{\"command\":\"getHallInfo\"}"));
		assertEquals("0", reply.getString("errorCode"));
		assertNotNull(reply.getString("message"));
	}
}
