// Stand-in for the lottery server: a 竞彩足球 order's matches, read back from its bet code, for its
// detail and its replay, the winning options from the data file's final scores ("replay").
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReplayCommands {
    /** The replay boxes' options (ReplayKeyUtils), as play:option of the bet code. */
    private static final String[] KEYS = {"3010:3", "3010:1", "3010:0", "3006:3", "3006:1", "3006:0"};

    private final LotteryServer server;

    ReplayCommands(LotteryServer server) {
        this.server = server;
        server.on("requestGameReplay", this::replay);
        Handler detail = server.handler("queryOrderDetail");
        server.on("queryOrderDetail", request -> detail(request, (JSONObject) detail.handle(request)));
    }

    /** The order id, of userNo when given; null when it is no 竞彩足球 order. */
    private JSONObject order(String id, String userNo) {
        for (JSONObject o : server.accounts.orders) {
            if (o.getString("id").equals(id) && (userNo == null || o.getString("userNo").equals(userNo))
                    && o.getString("lotNo").matches("30(06|07|08|09|10|11|14)")) {
                return o;
            }
        }
        return null;
    }

    /** Per match of a bet code (ZqCodeBuilder), day+teamId, its picks as play:option. */
    private static Map<String, List<String>> picks(String code) {
        Map<String, List<String>> picks = new LinkedHashMap<>();
        for (String pass : code.split("!")) {
            for (String match : pass.substring(pass.indexOf('|') + 1).split(";")) {
                List<String> options = picks.computeIfAbsent(match.substring(0, match.indexOf('=')).replace("*", ""), m -> new ArrayList<>());
                for (String play : match.substring(match.indexOf('=') + 1).split("\\+")) {
                    String playCode = play.substring(0, play.indexOf(':'));
                    for (String option : play.substring(playCode.length() + 1).split(",")) {
                        if (!options.contains(playCode + ":" + option)) {
                            options.add(playCode + ":" + option);
                        }
                    }
                }
            }
        }
        return picks;
    }

    /** The match list's matches (fetchGameData) by day+teamId. */
    private Map<String, JSONObject> listed() throws Exception {
        JSONObject list = new JSONObject();
        list.put("gameCode", "jczq");
        Map<String, JSONObject> listed = new LinkedHashMap<>();
        for (Object day : (JSONArray) ((Reply) server.handler("fetchGameData").handle(list)).envelope.get("result")) {
            for (Object m : (JSONArray) day) {
                listed.put(((JSONObject) m).getString("day") + ((JSONObject) m).getString("teamId"), (JSONObject) m);
            }
        }
        return listed;
    }

    private String score(JSONObject match) {
        return server.data.getJSONObject("replay").getJSONObject("scores").getString(match.getString("teamId"));
    }

    /** A 竞彩足球 order's detail with its matches as betDetailList (the app's JcOrderDetatilBean). */
    private JSONObject detail(JSONObject request, JSONObject detail) throws Exception {
        JSONObject order = order(request.getString("orderId"), null);
        if (order == null) {
            return detail;
        }
        String head = order.getString("betCode").substring(0, order.getString("betCode").indexOf('|'));
        String size = head.substring(0, head.indexOf(':'));
        Map<String, JSONObject> listed = listed();
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, List<String>> entry : picks(order.getString("betCode")).entrySet()) {
            JSONObject match = listed.get(entry.getKey());
            if (match == null) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            for (String key : new String[] {"day", "week", "teamId", "homeTeam", "guestTeam"}) {
                row.put(key, match.getString(key));
            }
            row.put("letScore", match.getString("letVs_letPoint"));
            String score = score(match);
            row.put("homeScore", score == null ? "-" : score.split(":")[0]);
            row.put("guestScore", score == null ? "-" : score.split(":")[1]);
            row.put("betContent", String.join(",", entry.getValue()));
            row.put("isWin", won(score, match.getString("letVs_letPoint")).stream().anyMatch(entry.getValue()::contains) ? "1" : "0");
            row.put("play", head.equals(size + ":" + size) ? size + "串1" : head);
            rows.add(row);
        }
        detail.put("betDetailList", rows);
        return detail;
    }

    /**
     * orderId, a 竞彩足球 order of userNo: each match of its bet code, in order, as the match list
     * has it (one no longer listed is left out), plus userSelectedFlagMap (the picks),
     * resultsFlagMap (what won; nothing while a match has no score) and userSelector (picks in
     * the other plays).
     */
    private JSONArray replay(JSONObject request) throws Exception {
        JSONObject order = order(request.getString("orderId"), request.getString("userNo"));
        if (order == null) {
            throw new ServerError("0001", "该订单不能复盘");
        }
        Map<String, JSONObject> listed = listed();
        JSONArray result = new JSONArray();
        for (Map.Entry<String, List<String>> entry : picks(order.getString("betCode")).entrySet()) {
            if (!listed.containsKey(entry.getKey())) {
                continue;
            }
            JSONObject match = (JSONObject) listed.get(entry.getKey()).clone();
            List<String> won = won(score(match), match.getString("letVs_letPoint"));
            JSONObject selected = new JSONObject(true);
            JSONObject results = new JSONObject(true);
            for (String key : KEYS) {
                selected.put(key, entry.getValue().contains(key));
                results.put(key, won.contains(key));
            }
            match.put("userSelectedFlagMap", selected);
            match.put("resultsFlagMap", results);
            match.put("userSelector", entry.getValue().stream().anyMatch(p -> !p.startsWith("3010:") && !p.startsWith("3006:")));
            result.add(match);
        }
        return result;
    }

    /** The winning 胜平负 and 让球胜平负 options of a final score "h:g"; none without a score. */
    private static List<String> won(String score, String letPoint) {
        List<String> won = new ArrayList<>();
        if (score != null) {
            int home = Integer.parseInt(score.split(":")[0]);
            int guest = Integer.parseInt(score.split(":")[1]);
            won.add("3010:" + outcome(home, guest));
            won.add("3006:" + outcome(home + Integer.parseInt(letPoint.replace("+", "")), guest));
        }
        return won;
    }

    private static String outcome(int home, int guest) {
        return home > guest ? "3" : home == guest ? "1" : "0";
    }
}
