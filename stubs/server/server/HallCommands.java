// Stand-in for the lottery server: the lottery hall.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class HallCommands {
    private final LotteryServer server;

    HallCommands(LotteryServer server) {
        this.server = server;
        server.on("getHallInfo", this::hallInfo);
    }

    /**
     * The data file's lotteries that are "on", keyed by label; a series member is listed inside
     * its series ({"series": {memberLabel: {...}}}) rather than at the top.
     */
    private JSONObject hallInfo(JSONObject request) {
        JSONObject lotteries = server.data.getJSONObject("lotteries");
        Set<String> members = new HashSet<>();
        for (Object o : lotteries.values()) {
            JSONArray series = ((JSONObject) o).getJSONArray("series");
            if (series != null) {
                members.addAll(series.toJavaList(String.class));
            }
        }
        JSONObject result = new JSONObject(true);
        for (Map.Entry<String, Object> e : lotteries.entrySet()) {
            JSONObject lottery = (JSONObject) e.getValue();
            if (!members.contains(e.getKey()) && "on".equals(lottery.getString("state"))) {
                JSONObject info = info(e.getKey(), lottery);
                JSONArray series = lottery.getJSONArray("series");
                if (series != null) {
                    JSONObject seriesInfo = new JSONObject(true);
                    for (String code : series.toJavaList(String.class)) {
                        JSONObject member = lotteries.getJSONObject(code);
                        if ("on".equals(member.getString("state"))) {
                            seriesInfo.put(member.getString("label"), info(code, member));
                        }
                    }
                    info.put("series", seriesInfo);
                }
                result.put(lottery.getString("label"), info);
            }
        }
        return result;
    }

    private static JSONObject info(String lotno, JSONObject lottery) {
        JSONObject info = new JSONObject(true);
        info.put("lotno", lotno);
        info.put("name", lottery.getString("name"));
        info.put("state", lottery.getString("state"));
        if (lottery.containsKey("supportPlaytype")) {
            info.put("supportPlaytype", lottery.getString("supportPlaytype"));
        }
        return info;
    }
}
