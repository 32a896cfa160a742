// Stand-in for the lottery server: the primary and secondary queries (PairRequestService), requests
// whose callers give their values no meaning; each is answered with what it asked.
package server;

import com.alibaba.fastjson.JSONObject;

final class QueryCommands {

    QueryCommands(LotteryServer server) {
        server.on("queryPrimary", QueryCommands::asked);
        server.on("querySecondary", QueryCommands::asked);
    }

    /** The request's command and its two values. */
    private static JSONObject asked(JSONObject request) {
        JSONObject result = new JSONObject(true);
        result.put("command", request.getString("command"));
        result.put("data", request.getString("data"));
        result.put("secondParam", request.getString("secondParam"));
        return result;
    }
}
