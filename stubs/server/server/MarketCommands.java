// Stand-in for the lottery server: the marketing texts (MarketService's getNotices).
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MarketCommands {
    private final LotteryServer server;

    MarketCommands(LotteryServer server) {
        this.server = server;
        server.on("getNotices", this::notices);
    }

    /** The data file's notices of the requested marketType, one line; an error when it has none. */
    private String notices(JSONObject request) throws ServerError {
        String type = request.getString("marketType");
        List<String> texts = new ArrayList<>();
        for (Object o : server.data.getJSONArray("notices")) {
            JSONObject notice = (JSONObject) o;
            if (notice.getString("marketType").equals(type)) {
                texts.add(notice.getString("text"));
            }
        }
        if (texts.isEmpty()) {
            throw new ServerError("0001", "暂无营销信息");
        }
        return String.join("　", texts);
    }
}
