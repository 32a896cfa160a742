// Stand-in for the lottery server: live scores (score lists, watched matches, one match's events,
// statistics and line-ups, basketball text commentary), from the data file's "live" section.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * A match in play ("state": "live") moves on each time a reply shows it: a football match to its
 * next goal (full time after the last), a basketball match to the end of its next quarter (the
 * commentary of that quarter with it; finished after the fourth). The requests are those the
 * CurrentScoreService tasks send:
 * requestList(userNo=day or issue, type=sport)       the football live tab's list (sport 6 竞彩, 1 胜负彩,
 *                                                     5 北单, 8 中超, jclq basketball), days counted from 0;
 *                                                     (days and issues newest first; the default is the
 *                                                     oldest with a match not finished)
 * requestCancel(userNo=sport, pageNo=day, pageSize=play) the score page's list, play "4" unfinished,
 *                                                     "3" finished, "" all, days counted from 1;
 * requestDetail(userNo=event ids, details=sport)     watched matches;
 * requestGift(userNo=source, couponNo=event, ..) / requestSubmit(.., money=event, ..) /
 * requestUpdate(.., day=event, ..)                   a match's live state / statistics / line-ups;
 * requestLookup(userNo=event), requestOrder(userNo=event, orderId=ts)
 *                                                     the commentary (all, or after the time stamp ts).
 * getAnalysisGroupScore(event, scoreType, ..)         the 中超 match page's score table (getAnalysisScore's);
 * An empty list answers "1001" with the days and leagues all the same.
 */
final class LiveCommands {
    private static final Map<String, String> SPORTS = new HashMap<>();

    static {
        for (String[] alias : new String[][] {{"6", "6"}, {"jczq", "6"}, {"1", "1"}, {"4001", "1"}, {"5", "5"},
                {"bjdc", "5"}, {"8", "8"}, {"zcls", "8"}, {"jclq", "jclq"}}) {
            SPORTS.put(alias[0], alias[1]);
        }
    }

    private final JSONObject live;
    /** How far each match in play has moved, by event. */
    private final Map<String, Integer> steps = new HashMap<>();

    LiveCommands(LotteryServer server) {
        live = server.data.getJSONObject("live");
        server.on("requestList", r -> list(r.getString("type"), r.getString("userNo"), "", 0));
        server.on("requestCancel", r -> list(r.getString("userNo"), r.getString("pageNo"), r.getString("pageSize"), 1));
        server.on("requestDetail", r -> watched(r.getString("userNo")));
        server.on("requestGift", r -> state(match(r.getString("couponNo"))));
        server.on("requestSubmit", r -> stats(match(r.getString("money"))));
        server.on("requestUpdate", r -> lineup(match(r.getString("day"))));
        server.on("requestLookup", r -> commentary(match(r.getString("userNo")), ""));
        server.on("requestOrder", r -> commentary(match(r.getString("userNo")), r.getString("orderId")));
        server.on("getAnalysisGroupScore", r -> server.handler("getAnalysisScore").handle(r));
    }

    private synchronized Object list(String sportCode, String day, String play, int firstIndex) throws ServerError {
        String sport = SPORTS.get(sportCode);
        if (sport == null) {
            throw new ServerError("1001", "暂无比赛");
        }
        List<String> axis = axis(sport);
        int index = -1;
        for (int i = 0; i < axis.size(); i++) {
            if (axis.get(i).replace("-", "").equals(day == null ? "" : day.replace("-", ""))) {
                index = i;
            }
        }
        int defaultIndex = 0;
        for (int i = 0; i < axis.size(); i++) {
            for (JSONObject m : matches(sport, axis.get(i))) {
                if (!finished(m)) {
                    defaultIndex = i;
                }
            }
        }
        JSONArray rows = new JSONArray();
        LinkedHashSet<String> leagues = new LinkedHashSet<>();
        String current = "";
        String delay = "";
        for (JSONObject m : matches(sport, axis.get(index < 0 ? defaultIndex : index))) {
            boolean over = finished(m);
            if (play.isEmpty() || "3".equals(play) == over) {
                JSONObject row = row(m);
                if ("0".equals(row.getString("state")) && delay.isEmpty()) {
                    delay = String.valueOf(rows.size());
                } else if (!over && current.isEmpty()) {
                    current = String.valueOf(rows.size());
                }
                rows.add(row);
                leagues.add(m.getString("league"));
            }
        }
        String days = String.join(";", axis);
        Reply reply = rows.isEmpty() ? new Reply("1001", "暂无比赛", null) : new Reply("0000", "success", rows);
        return reply.put("date", days).put("batchCodeSelect", days).put("defaultIndex", String.valueOf(defaultIndex + firstIndex))
                .put("leagues", String.join(",", leagues)).put("current", current).put("delay", delay);
    }

    private synchronized Object watched(String ids) throws ServerError {
        JSONArray rows = new JSONArray();
        List<String> wanted = Arrays.asList(ids == null ? new String[0] : ids.split(","));
        for (String key : new String[] {"football", "basketball"}) {
            for (JSONObject m : live.getJSONArray(key).toJavaList(JSONObject.class)) {
                if (wanted.contains(m.getString("event"))) {
                    rows.add(row(m));
                }
            }
        }
        if (rows.isEmpty()) {
            throw new ServerError("1001", "暂无关注的比赛");
        }
        return rows;
    }

    /** The days (竞彩, 中超, basketball) or the issues (胜负彩, 北单) a sport's list can show. */
    private List<String> axis(String sport) {
        JSONArray issues = live.getJSONObject("issues").getJSONArray(sport);
        return (issues != null ? issues : live.getJSONArray("days")).toJavaList(String.class);
    }

    private List<JSONObject> matches(String sport, String day) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : live.getJSONArray("jclq".equals(sport) ? "basketball" : "football").toJavaList(JSONObject.class)) {
            if (sport.equals(m.getString("sport")) && (day.equals(m.getString("day")) || day.equals(m.getString("issue")))) {
                found.add(m);
            }
        }
        return found;
    }

    private JSONObject match(String event) throws ServerError {
        for (String key : new String[] {"football", "basketball"}) {
            for (JSONObject m : live.getJSONArray(key).toJavaList(JSONObject.class)) {
                if (m.getString("event").equals(event)) {
                    return m;
                }
            }
        }
        throw new ServerError("1001", "暂无数据");
    }

    private boolean basketball(JSONObject m) {
        return "jclq".equals(m.getString("sport"));
    }

    /** Goals (football) or quarters (basketball) a match has reached so far. */
    private int reached(JSONObject m) {
        int all = basketball(m) ? m.getJSONArray("quarters").size() : m.getJSONArray("goals").size();
        if ("live".equals(m.getString("state"))) {
            return Math.min(steps.getOrDefault(m.getString("event"), 0), all);
        }
        return "0".equals(m.getString("state")) ? 0 : all;
    }

    private boolean finished(JSONObject m) {
        if ("live".equals(m.getString("state"))) {
            int all = basketball(m) ? m.getJSONArray("quarters").size() : m.getJSONArray("goals").size() + 1;
            return steps.getOrDefault(m.getString("event"), 0) >= all;
        }
        return !"0".equals(m.getString("state"));
    }

    /** A match in play moves on one step; the state it is shown in. */
    private String show(JSONObject m) {
        if ("live".equals(m.getString("state"))) {
            steps.merge(m.getString("event"), 1, Integer::sum);
        }
        if (finished(m)) {
            return basketball(m) ? "10" : "4";
        } else if ("0".equals(m.getString("state"))) {
            return "0";
        } else if (basketball(m)) {
            return String.valueOf(reached(m));
        }
        return Integer.parseInt(minute(m)) <= 45 ? "1" : "3";
    }

    private String minute(JSONObject m) {
        int reached = reached(m);
        return reached == 0 ? "1" : m.getJSONArray("goals").getJSONObject(reached - 1).getString("minute");
    }

    private String memo(JSONObject m, String state) {
        if ("0".equals(state)) {
            return "未开始";
        } else if ("4".equals(state) || "10".equals(state)) {
            return "完场";
        }
        return basketball(m) ? "第" + state + "节" : minute(m) + "'";
    }

    /** [guest, home] points (basketball) or [home, guest] goals (football) so far. */
    private int[] score(JSONObject m) {
        int[] score = new int[2];
        for (int i = 0; i < reached(m); i++) {
            if (basketball(m)) {
                JSONArray quarter = m.getJSONArray("quarters").getJSONArray(i);
                score[0] += quarter.getIntValue(0);
                score[1] += quarter.getIntValue(1);
            } else {
                JSONObject goal = m.getJSONArray("goals").getJSONObject(i);
                if (goal.getString("type") == null) {
                    score["home".equals(goal.getString("team")) ? 0 : 1]++;
                }
            }
        }
        return score;
    }

    private JSONObject row(JSONObject m) {
        String state = show(m);
        JSONObject row = new JSONObject(true);
        row.put("event", m.getString("event"));
        row.put("leagueName", m.getString("league"));
        for (String[] f : new String[][] {{"leagueId", "leagueId"}, {"kind", "kind"}, {"seasonId", "seasonId"},
                {"groupName", "groupName"}, {"homeTeam", "home"}, {"guestTeam", "guest"}, {"week", "week"}, {"hrank", "hrank"},
                {"arank", "arank"}, {"teamId", "teamId"}, {"homeTeamId", "homeId"}, {"guestTeamId", "guestId"}}) {
            row.put(f[0], m.getString(f[1]));
        }
        row.put("state", state);
        row.put("stateMemo", memo(m, state));
        row.put("matchTime", m.getString("day") + " " + m.getString("time"));
        row.put("batchCode", m.containsKey("issue") ? m.getString("issue") : m.getString("day").replace("-", ""));
        if (!"0".equals(state)) {
            int[] score = score(m);
            row.put("homeScore", String.valueOf(basketball(m) ? score[1] : score[0]));
            row.put("guestScore", String.valueOf(basketball(m) ? score[0] : score[1]));
        }
        return row;
    }

    /** A football match's ZqCurrentscoreBean, or a basketball match's BasketBallScoreDetailBean. */
    private synchronized JSONObject state(JSONObject m) {
        String state = show(m);
        JSONObject o = new JSONObject(true);
        int[] score = score(m);
        boolean started = !"0".equals(state);
        o.put("stateMemo", memo(m, state));
        o.put("homeLogo", "");
        o.put("guestLogo", "");
        if (basketball(m)) {
            o.put("homeTeam", m.getString("home"));
            o.put("guestTeam", m.getString("guest"));
            o.put("homeRanking", m.getString("hrank"));
            o.put("guestRanking", m.getString("arank"));
            o.put("guestScore", started ? String.valueOf(score[0]) : "");
            o.put("homeScore", started ? String.valueOf(score[1]) : "");
            for (int i = 0; i < reached(m); i++) {
                JSONArray quarter = m.getJSONArray("quarters").getJSONArray(i);
                o.put("guestScore" + (i + 1), quarter.getString(0));
                o.put("homeScore" + (i + 1), quarter.getString(1));
            }
            o.put("remainTime", "");
            return o;
        }
        o.put("state", state);
        o.put("progressedTime", minute(m));
        o.put("homeScore", started ? String.valueOf(score[0]) : "");
        o.put("guestScore", started ? String.valueOf(score[1]) : "");
        JSONArray events = new JSONArray();
        for (int i = 0; i < reached(m); i++) {
            JSONObject goal = m.getJSONArray("goals").getJSONObject(i).clone();
            goal.putIfAbsent("type", "goal");
            events.add(goal);
        }
        o.put("goalEvents", events.toJSONString());
        return o;
    }

    private JSONObject stats(JSONObject m) throws ServerError {
        if (basketball(m)) {
            JSONObject o = new JSONObject(true);
            o.put("stats", m.getJSONArray("stats"));
            return o;
        }
        if (!m.containsKey("stats")) {
            throw new ServerError("1001", "暂无统计数据");
        }
        return m.getJSONObject("stats");
    }

    private JSONObject lineup(JSONObject m) throws ServerError {
        if (!m.containsKey("lineup")) {
            throw new ServerError("1001", "暂无阵容");
        }
        return m.getJSONObject("lineup");
    }

    /** The commentary of the quarters reached, each line time-stamped by its place; those after ts. */
    private synchronized Reply commentary(JSONObject m, String ts) {
        JSONArray lines = m.getJSONArray("lines");
        JSONArray added = new JSONArray();
        int last = ts == null || ts.isEmpty() ? 0 : Integer.parseInt(ts);
        int newest = last;
        for (int i = 0; lines != null && i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            if (Integer.parseInt(line.getString("quarter")) <= reached(m) && i + 1 > last) {
                JSONObject live = line.clone();
                live.put("liveId", m.getString("event") + "-" + (i + 1));
                added.add(live);
                newest = i + 1;
            }
        }
        return new Reply("0000", "success", null).put("ts", String.valueOf(newest)).put("resultAdd", added)
                .put("resultRemove", new JSONArray());
    }
}
