// Stand-in for the lottery server: the log URL of the app's bundled statistics module, which
// InternetUtils.post sends encrypted like /api. Keeps every log request it receives in memory.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.lannonia.contansts.AppConstants;
import com.lannonia.util.CryptoUtil;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnalyseLog {
    /** The path of AnalyseConfig.logUrl (not read from it here: that would load AppConstants too early). */
    static final String PATH = "/support/bdapi/datapoint/log";

    private final List<JSONObject> records = Collections.synchronizedList(new ArrayList<>());

    AnalyseLog(LotteryServer server) {
        server.context(PATH, this::log);
    }

    /** The decoded log requests ({"resume":[...],"pause":[...],"event":[...]}), in arrival order. */
    public List<JSONObject> records() {
        return records;
    }

    private void log(HttpExchange ex) throws IOException {
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply;
            try {
                records.add(JSON.parseObject(CryptoUtil.decrypt(body.trim(), AppConstants.encodedSecret), Feature.OrderedField));
                reply = LotteryServer.envelope("0000", "success", null);
            } catch (Exception e) {
                reply = LotteryServer.envelope("9998", "request could not be decrypted: " + e, null);
            }
            LotteryServer.send(ex, 200, "text/plain;charset=utf-8", LotteryServer.encode(reply).getBytes(StandardCharsets.UTF_8), false);
        } catch (Exception e) {
            e.printStackTrace();
            LotteryServer.send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8), false);
        } finally {
            ex.close();
        }
    }
}
