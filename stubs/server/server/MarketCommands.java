// Stand-in for the lottery server: the marketing texts (MarketService's getNotices and getMarkets).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MarketCommands {
    private final LotteryServer server;

    MarketCommands(LotteryServer server) {
        this.server = server;
        server.on("getNotices", this::notices);
        server.on("getMarkets", r -> markets(r.getString("marketType")));
    }

    /** The data file's notices of a marketType (the recharge screen's banner: "4"), none perhaps. */
    private JSONArray markets(String type) {
        JSONArray markets = new JSONArray();
        for (Object o : server.data.getJSONArray("notices")) {
            if (((JSONObject) o).getString("marketType").equals(type)) {
                markets.add(o);
            }
        }
        return markets;
    }

    /** The data file's notices of the requested marketType, one line; an error when it has none. */
    private String notices(JSONObject request) throws ServerError {
        String type = request.getString("marketType");
        List<String> texts = new ArrayList<>();
        for (Object o : markets(type)) {
            texts.add(((JSONObject) o).getString("text"));
        }
        if (texts.isEmpty()) {
            throw new ServerError("0001", "暂无营销信息");
        }
        return String.join("　", texts);
    }
}
