// Stand-in for the lottery server: a reply whose envelope carries fields beside "result".
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** A command's reply with top-level fields (a list's days, leagues, ...) and its own code. */
final class Reply {
    final JSONObject envelope = new JSONObject(true);

    Reply(String errorCode, String message, Object result) {
        envelope.put("errorCode", errorCode);
        envelope.put("message", message);
        envelope.put("result", result);
    }

    Reply put(String key, Object value) {
        envelope.put(key, value);
        return this;
    }

    String json() {
        return JSON.toJSONString(envelope);
    }
}
