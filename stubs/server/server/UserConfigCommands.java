// Stand-in for the lottery server: AccountService2's default-data, orders and exchange-rate
// requests, whose callers give their values no meaning yet; each is answered with what it asked.
package server;

import com.alibaba.fastjson.JSONObject;

final class UserConfigCommands {

    UserConfigCommands(LotteryServer server) {
        server.on("requestDefaultData", UserConfigCommands::asked);
        server.on("requestOrders", UserConfigCommands::asked);
        server.on("requestExchangeRate", UserConfigCommands::asked);
    }

    /** The request's command and values (without the headers the server adds). */
    private static JSONObject asked(JSONObject request) {
        JSONObject result = new JSONObject(true);
        for (String key : request.keySet()) {
            if (!key.startsWith("x-")) {
                result.put(key, request.get(key));
            }
        }
        return result;
    }
}
