// Stand-in for the lottery server: a match order's matches (竞彩足球, 竞彩篮球, 北单), read back
// from its bet code, for its detail, and a 竞彩足球 order's for its scores and its replay, the
// winning options from the data file's final scores ("replay", "jiandanBasketball", "bjdc").
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannonia.component.BetDialogLauncher;
import com.lannonia.model.LqTeamsInfo;
import com.lannonia.util.lottery.JcMatchUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReplayCommands {
    /** The replay boxes' options (ReplayKeyUtils), as play:option of the bet code. */
    private static final String[] KEYS = {"3010:3", "3010:1", "3010:0", "3006:3", "3006:1", "3006:0"};
    private static final String FOOTBALL = "30(06|07|08|09|10|11|14)";
    /** The match lotteries: 竞彩足球, 竞彩篮球 and 北单. */
    static final String MATCHES = FOOTBALL + "|300[1-5]|500[1-6]";
    /** The plays of 竞彩篮球's keys 0-1, 2-3, 4-5 and 6-17 (LqTeamsInfo). */
    private static final String[] BASKETBALL_PLAYS = {"胜负", "让分胜负", "大小分", "胜分差"};
    /** 竞彩足球's plays by play code. */
    private static final Map<String, String> FOOTBALL_PLAYS = Map.of("3010", "胜平负", "3006", "让球胜平负", "3009", "半全场",
            "3008", "总进球", "3007", "比分");
    /** 北单 上下单双 (5004) options 1-4. */
    private static final String[] UP_DOWN = {"上单", "上双", "下单", "下双"};

    private final LotteryServer server;

    ReplayCommands(LotteryServer server) {
        this.server = server;
        server.on("requestGameReplay", this::replay);
        server.on("queryMatchScores", this::scores);
        Handler detail = server.handler("queryOrderDetail");
        server.on("queryOrderDetail", request -> detail(request, (JSONObject) detail.handle(request)));
    }

    /** The order id, of userNo when given; null when it is none of the lottery codes lotNos. */
    private JSONObject order(String id, String userNo, String lotNos) {
        for (JSONObject o : server.accounts.orders) {
            if (o.getString("id").equals(id) && (userNo == null || o.getString("userNo").equals(userNo))
                    && o.getString("lotNo").matches(lotNos)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Per match of a bet code (ZqCodeBuilder; 竞彩篮球's and 北单's alike), day+teamId, its picks as
     * play:option; a 荐单 bet's "teamId:key,..." (JiandanCommands) gives ":key".
     */
    private static Map<String, List<String>> picks(String code) {
        Map<String, List<String>> picks = new LinkedHashMap<>();
        for (String pass : code.split("!")) {
            for (String match : pass.substring(pass.indexOf('|') + 1).split(";")) {
                match = match.contains("=") ? match : match.replaceFirst(":", "=:");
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

    /** The match list's matches (fetchGameData) of game by day+teamId, by teamId where they have no day. */
    private Map<String, JSONObject> listed(String game) throws Exception {
        JSONObject list = new JSONObject();
        list.put("gameCode", game);
        Map<String, JSONObject> listed = new LinkedHashMap<>();
        for (Object day : (JSONArray) ((Reply) server.handler("fetchGameData").handle(list)).envelope.get("result")) {
            // jczq and jclq list their matches per day, bjdc in one list.
            for (Object m : day instanceof JSONArray ? (JSONArray) day : List.of(day)) {
                String date = ((JSONObject) m).getString("day");
                listed.put((date == null ? "" : date) + ((JSONObject) m).getString("teamId"), (JSONObject) m);
            }
        }
        return listed;
    }

    /** A match's final score "home:guest" in the data file, or null. */
    private String score(String game, JSONObject match) {
        String section = "jczq".equals(game) ? "replay" : "jclq".equals(game) ? "jiandanBasketball" : game;
        return server.data.getJSONObject(section).getJSONObject("scores").getString(match.getString("teamId"));
    }

    /**
     * Per 竞彩足球 match of betCodes (day+teamId, joined by ","), its OrderDetailMatchScoreBean:
     * finished ("4") with the final score where the data file has one, else not started ("17").
     */
    private JSONArray scores(JSONObject request) throws Exception {
        Map<String, JSONObject> listed = listed("jczq");
        JSONArray result = new JSONArray();
        for (String event : String.valueOf(request.getString("betCodes")).split(",")) {
            JSONObject match = listed.get(event);
            if (match != null) {
                String score = score("jczq", match);
                JSONObject row = new JSONObject(true);
                row.put("event", event);
                row.put("state", score == null ? "17" : "4");
                row.put("matchTime", match.getString("endTime"));
                row.put("homeScore", score == null ? "" : score.split(":")[0]);
                row.put("guestScore", score == null ? "" : score.split(":")[1]);
                result.add(row);
            }
        }
        return result;
    }

    /** A match order's detail with its matches as betDetailList (rows). */
    private JSONObject detail(JSONObject request, JSONObject detail) throws Exception {
        JSONObject order = order(request.getString("orderId"), null, MATCHES);
        if (order != null) {
            detail.put("betDetailList", rows(order));
        }
        return detail;
    }

    /**
     * The matches of a match order (or group buy: lotNo, batchCode, betCode) as the app's
     * JcOrderDetatilBean rows: the teams, the let score, the final score ("-" while there is none),
     * the picks named as the app's screens name them, whether one is a 胆 and whether one of them won.
     */
    JSONArray rows(JSONObject order) throws Exception {
        String lotNo = order.getString("lotNo");
        String game = lotNo.startsWith("500") ? "bjdc" : lotNo.matches(FOOTBALL) ? "jczq" : "jclq";
        String head = order.getString("betCode").substring(0, order.getString("betCode").indexOf('|'));
        Map<String, JSONObject> listed = listed(game);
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
            if ("jclq".equals(game)) {
                // A basketball teamId ("周一301") holds its week day.
                row.put("week", match.getString("teamId").substring(0, 2));
                row.put("teamId", match.getString("teamId").substring(2));
            } else if ("bjdc".equals(game)) {
                row.put("week", order.getString("batchCode"));
                // The data file's 北单 matches are football ones: the 类型 column of 胜负过关.
                row.put("lotName", "足球");
            }
            String let = match.getString("jclq".equals(game) ? "letPoint" : "letVs_letPoint");
            row.put("letScore", let);
            row.put("isDanMa", order.getString("betCode").matches(".*[|;]" + entry.getKey() + "\\*=.*") ? "1" : "0");
            String score = score(game, match);
            int home = score == null ? 0 : Integer.parseInt(score.split(":")[0]);
            int guest = score == null ? 0 : Integer.parseInt(score.split(":")[1]);
            row.put("homeScore", score == null ? "-" : String.valueOf(home));
            row.put("guestScore", score == null ? "-" : String.valueOf(guest));
            List<String> names = new ArrayList<>();
            List<String> plays = new ArrayList<>();
            boolean won = false;
            for (String pick : entry.getValue()) {
                String option = pick.substring(pick.indexOf(':') + 1);
                if ("jclq".equals(game)) {
                    int key = Integer.parseInt(option);
                    names.add(LqTeamsInfo.OPTION_NAMES[key]);
                    if (!plays.contains(BASKETBALL_PLAYS[key < 6 ? key / 2 : 3])) {
                        plays.add(BASKETBALL_PLAYS[key < 6 ? key / 2 : 3]);
                    }
                    won |= score != null && basketballWins(key, match, home, guest);
                } else if ("5004".equals(lotNo)) {
                    names.add(UP_DOWN[Integer.parseInt(option) - 1]);
                    won |= score != null && Integer.parseInt(option) == (home + guest >= 3 ? 1 : 3) + (home + guest + 1) % 2;
                } else {
                    // 北单's plays share the 竞彩足球 plays' options (SingleCommands).
                    String play = "bjdc".equals(game) ? SingleCommands.PLAYS.get(lotNo) : pick.substring(0, pick.indexOf(':'));
                    int key = footballKey(play, option);
                    names.add(("3006".equals(play) ? "让" : "") + BetDialogLauncher.title(key));
                    if (!plays.contains(FOOTBALL_PLAYS.get(play))) {
                        plays.add(FOOTBALL_PLAYS.get(play));
                    }
                    won |= score != null && JcMatchUtils.wins(key, Integer.parseInt(let), home, guest, -1);
                }
            }
            if (!"bjdc".equals(game)) {
                row.put("lotName", String.join(",", plays));
            }
            row.put("betContent", String.join(",", names));
            row.put("isWin", won ? "1" : "0");
            row.put("play", head.matches("(\\d+):\\1") ? head.split(":")[0] + "串1" : head);
            rows.add(row);
        }
        return rows;
    }

    /** A 竞彩足球 option's global key (JcMatchUtils), under which the app names it (BetDialogLauncher). */
    static int footballKey(String play, String option) {
        switch (play) {
            case "3010":
                return "310".indexOf(option);
            case "3006":
                return 3 + "310".indexOf(option);
            case "3009":
                return 6 + Arrays.asList(JcMatchUtils.HALF_FULL).indexOf(option);
            case "3008":
                return 15 + Integer.parseInt(option);
            default:
                return 23 + Arrays.asList(JcMatchUtils.SCORES).indexOf(option);
        }
    }

    /** Whether a 竞彩篮球 option (LqTeamsInfo's keys) wins with this final score. */
    private static boolean basketballWins(int key, JSONObject match, int home, int guest) {
        if (key < 2) {
            return home > guest == (key == 1);
        } else if (key < 4) {
            return home + match.getDoubleValue("letPoint") > guest == (key == 3);
        } else if (key < 6) {
            return home + guest > match.getDoubleValue("basePoint") == (key == 4);
        }
        return home > guest == (key < 12) && Math.min((Math.abs(home - guest) - 1) / 5, 5) == (key - 6) % 6;
    }

    /**
     * orderId, a 竞彩足球 order of userNo: each match of its bet code, in order, as the match list
     * has it (one no longer listed is left out), plus userSelectedFlagMap (the picks),
     * resultsFlagMap (what won; nothing while a match has no score) and userSelector (picks in
     * the other plays).
     */
    private JSONArray replay(JSONObject request) throws Exception {
        JSONObject order = order(request.getString("orderId"), request.getString("userNo"), FOOTBALL);
        if (order == null) {
            throw new ServerError("0001", "该订单不能复盘");
        }
        Map<String, JSONObject> listed = listed("jczq");
        JSONArray result = new JSONArray();
        for (Map.Entry<String, List<String>> entry : picks(order.getString("betCode")).entrySet()) {
            if (!listed.containsKey(entry.getKey())) {
                continue;
            }
            JSONObject match = listed.get(entry.getKey()).clone();
            List<String> won = won(score("jczq", match), match.getString("letVs_letPoint"));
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
