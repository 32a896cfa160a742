// Stand-in for the lottery server: match analysis (meetings, recent games, standings, odds of the
// odds companies with their Kelly index, one company's odds detail with same-odds counts and the
// exchange's profit and loss), computed from the matches and the data file's "analysis" section.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AnalysisCommands {
    private final LotteryServer server;

    AnalysisCommands(LotteryServer server) {
        this.server = server;
        server.on("getAnalysisData", r -> footballAnalysis(football(r.getString("event")), r.getString("lotNo")));
        server.on("getAnalysisScore", r -> standings(football(r.getString("event")), r.getString("scoreType")));
        server.on("getAnalysisOdds", r -> companyRows(football(r.getString("scheduleId")), r.getString("oddsType")));
        server.on("getZqOddsDetail", r -> oddsDetail(r));
        server.on("getAnalysisByTag", r -> profitLoss(football(r.getString("event"))));
        server.on("getLqJcAnalysis", r -> basketballAnalysis(basketball(r.getString("event"))));
        server.on("getLqZhanJi", r -> records(basketball(r.getString("event"))));
        server.on("getLqPaiMing", r -> ranking(basketball(r.getString("event")), r.getString("type")));
        server.on("getLqOuOdds", r -> oddsSimple(basketball(r.getString("event")), "sf"));
        server.on("getLqOuOddsSecondary", r -> oddsSimple(basketball(r.getString("event")), "rf"));
        server.on("getLqOuOddsTertiary", r -> oddsSimple(basketball(r.getString("event")), "dx"));
        server.on("getLqOddsDetail", r -> lqOddsDetail(r));
        // the 内参 pages (AppConstants' *_EXPLAIN_URL and *_NEICAN_URL + the match's key) and the odds detail's help pages
        for (String page : new String[] {"jcExplain.html", "bjdcExplain.html", "zcExplain.html", "jczqNeican.html", "bjdcNeican.html",
                "zcNeican.html", "historyComp.html", "compChange.html"}) {
            server.context("/h5/" + page, this::page);
        }
    }

    /** A 内参 page of the match in "key", or a help page of the data file's "help"; 404 when there is none. */
    private void page(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/h5/".length());
        String query = ex.getRequestURI().getRawQuery();
        try {
            JSONObject help = section().getJSONObject("help").getJSONObject(name);
            String title;
            String text;
            if (help != null) {
                title = help.getString("title");
                text = help.getString("text");
            } else {
                JSONObject match = football(URLDecoder.decode(query == null ? "" : query.replaceAll(".*key=([^&]*).*", "$1"), StandardCharsets.UTF_8));
                JSONObject analysis = footballAnalysis(match, "");
                JSONArray spf = match.getJSONArray("spf"); // a live-score match has no odds, and its ranks are its match page's
                boolean live = match.containsKey("hrank");
                title = match.getString("homeTeam") + " VS " + match.getString("guestTeam") + " 内参";
                text = "排名：" + match.getString("homeTeam") + " " + (live ? match.getString("hrank") : analysis.getString("homeRanking")) + "，"
                        + match.getString("guestTeam") + " " + (live ? match.getString("arank") : analysis.getString("guestRanking"))
                        + (spf == null ? "" : "<br>胜平负赔率 "
                        + String.join(" / ", spf.toJavaList(String.class)) + "<br>" + String.join("<br>", profitLoss(match)));
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                    + text + "</p></body></html>";
            LotteryServer.send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8), false);
        } catch (ServerError e) {
            LotteryServer.send(ex, 404, "text/plain;charset=utf-8", new byte[0], false);
        } finally {
            ex.close();
        }
    }

    private JSONObject section() {
        return server.data.getJSONObject("analysis");
    }

    // ---- matches ----

    /** A match's day "yyyyMMdd" and time "yyyy-MM-dd HH:mm" from its dayOffset and time. */
    private static String[] day(JSONObject data) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, data.getIntValue("dayOffset"));
        return new String[] {new SimpleDateFormat("yyyyMMdd").format(day.getTime()),
                new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + data.getString("time")};
    }

    /** The football match of an event: a 竞彩 match (day + teamId) or a live-score match. */
    private JSONObject football(String event) throws ServerError {
        for (Object o : server.data.getJSONObject("jczq").getJSONArray("matches")) {
            JSONObject m = (JSONObject) o;
            String[] day = day(m);
            if ((day[0] + m.getString("teamId")).equals(event)) {
                JSONObject match = new JSONObject(new LinkedHashMap<>(m));
                match.put("event", event);
                match.put("matchTime", day[1]);
                return match;
            }
        }
        for (Object o : server.data.getJSONObject("live").getJSONArray("football")) {
            JSONObject m = (JSONObject) o;
            if (m.getString("event").equals(event)) {
                JSONObject match = new JSONObject(new LinkedHashMap<>(m));
                match.put("homeTeam", m.getString("home"));
                match.put("guestTeam", m.getString("guest"));
                match.put("matchTime", m.getString("day") + " " + m.getString("time"));
                return match;
            }
        }
        throw new ServerError("0001", "暂无该场比赛的分析");
    }

    /** The basketball match of an event (its teamId, or day + teamId) in a section with basketball odds. */
    private JSONObject basketball(String event) throws ServerError {
        for (String key : server.data.keySet()) {
            Object section = server.data.get(key);
            Object list = section instanceof JSONObject ? ((JSONObject) section).get("matches") : null;
            JSONArray matches = list instanceof JSONArray ? (JSONArray) list : null;
            for (Object o : matches == null ? new JSONArray() : matches) {
                JSONObject m = (JSONObject) o;
                String[] day = day(m);
                if (m.containsKey("sf") && event != null
                        && (event.equals(m.getString("teamId")) || event.equals(day[0] + m.getString("teamId")))) {
                    JSONObject match = new JSONObject(new LinkedHashMap<>(m));
                    match.put("matchTime", day[1]);
                    return match;
                }
            }
        }
        throw new ServerError("0001", "暂无该场比赛的分析");
    }

    // ---- games and standings ----

    private static String line(JSONObject game) {
        return game.getString("date") + "  " + game.getString("home") + " " + game.getString("score") + " " + game.getString("guest");
    }

    /** Text lines of the games that pass the test, newest first as the data file lists them. */
    private static List<String> lines(JSONArray games, java.util.function.Predicate<JSONObject> test) {
        List<String> lines = new ArrayList<>();
        for (Object o : games) {
            if (test.test((JSONObject) o)) {
                lines.add(line((JSONObject) o));
            }
        }
        return lines;
    }

    private static boolean plays(JSONObject game, String team) {
        return team.equals(game.getString("home")) || team.equals(game.getString("guest"));
    }

    /** Goals or points of the home (0) and guest (1) side. */
    private static int score(JSONObject game, int side) {
        return Integer.parseInt(game.getString("score").split(":")[side]);
    }

    /**
     * A table of the games: per team games, won, drawn, lost and points (3/1/0), sorted by points
     * then goal difference; scoreType "2" counts home games only, "3" away games only.
     */
    private static List<JSONObject> table(List<JSONObject> games, String scoreType) {
        Map<String, int[]> teams = new LinkedHashMap<>();
        for (JSONObject game : games) {
            for (int side = 0; side < 2; side++) {
                if (("2".equals(scoreType) && side == 1) || ("3".equals(scoreType) && side == 0)) {
                    continue;
                }
                int[] t = teams.computeIfAbsent(game.getString(side == 0 ? "home" : "guest"), k -> new int[5]);
                int diff = score(game, side) - score(game, 1 - side);
                t[0]++;
                t[diff > 0 ? 1 : diff == 0 ? 2 : 3]++;
                t[4] += diff;
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : teams.entrySet()) {
            int[] t = e.getValue();
            JSONObject row = new JSONObject(true);
            row.put("teamId", e.getKey());
            row.put("teamName", e.getKey());
            row.put("matchCount", String.valueOf(t[0]));
            row.put("winDrawLose", t[1] + "/" + t[2] + "/" + t[3]);
            row.put("score", String.valueOf(t[1] * 3 + t[2]));
            row.put("diff", t[4]);
            rows.add(row);
        }
        rows.sort((a, b) -> a.getIntValue("score") != b.getIntValue("score") ? b.getIntValue("score") - a.getIntValue("score")
                : b.getIntValue("diff") - a.getIntValue("diff"));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("ranking", String.valueOf(i + 1));
            rows.get(i).remove("diff");
        }
        return rows;
    }

    /** The results of the match's league; of its group where it has one (a cup's group stage). */
    private List<JSONObject> leagueGames(JSONObject match) {
        List<JSONObject> games = new ArrayList<>();
        String group = match.getString("groupName");
        for (Object o : section().getJSONArray("football")) {
            if (((JSONObject) o).getString("leagueId").equals(match.getString("leagueId"))
                    && (group == null || group.isEmpty() || group.equals(((JSONObject) o).getString("groupName")))) {
                games.add((JSONObject) o);
            }
        }
        return games;
    }

    private List<JSONObject> standings(JSONObject match, String scoreType) {
        return table(leagueGames(match), scoreType);
    }

    /** The team's place in the table, "" when it has played no game there. */
    private static String place(List<JSONObject> table, String team) {
        for (JSONObject row : table) {
            if (row.getString("teamId").equals(team)) {
                return row.getString("ranking");
            }
        }
        return "";
    }

    private JSONObject footballAnalysis(JSONObject match, String lotNo) {
        String home = match.getString("homeTeam");
        String guest = match.getString("guestTeam");
        JSONObject schedule = new JSONObject(true);
        schedule.put("id", match.getString("event"));
        schedule.put("leagueId", match.getString("leagueId"));
        schedule.put("seasonId", match.getString("seasonId"));
        schedule.put("leagueName", match.getString("league"));
        schedule.put("kind", match.getString("kind"));
        schedule.put("groupName", match.getString("groupName"));
        schedule.put("exflag", lotNo == null || lotNo.isEmpty() ? "jczq" : lotNo);
        schedule.put("matchTime", match.getString("matchTime"));
        schedule.put("homeTeam", home);
        schedule.put("homeTeamId", home);
        schedule.put("guestTeam", guest);
        schedule.put("guestTeamId", guest);
        List<JSONObject> games = leagueGames(match);
        JSONObject result = new JSONObject(true);
        result.put("schedule", schedule);
        result.put("homeRanking", place(table(games, "1"), home));
        result.put("homeRankingHome", place(table(games, "2"), home));
        result.put("guestRanking", place(table(games, "1"), guest));
        result.put("guestRankingGuest", place(table(games, "3"), guest));
        JSONArray all = section().getJSONArray("football");
        result.put("history", lines(all, g -> plays(g, home) && plays(g, guest)));
        result.put("homeRecent", lines(all, g -> plays(g, home)));
        result.put("guestRecent", lines(all, g -> plays(g, guest)));
        return result;
    }

    private JSONObject basketballAnalysis(JSONObject match) {
        String home = match.getString("homeTeam");
        String away = match.getString("guestTeam");
        JSONObject conferences = section().getJSONObject("conferences");
        JSONArray all = section().getJSONArray("basketball");
        JSONObject result = new JSONObject(true);
        result.put("id", match.getString("teamId"));
        result.put("matchDate", match.getString("matchTime"));
        result.put("leagueName", match.getString("league"));
        result.put("homeName", home);
        Map<String, List<String>> ranking = ranking(match, "1");
        result.put("homeConference", conference(ranking, conferences.getString(home), home));
        result.put("awayName", away);
        result.put("awayConference", conference(ranking, conferences.getString(away), away));
        result.put("history", lines(all, g -> plays(g, home) && plays(g, away)));
        result.put("homeRecent", lines(all, g -> plays(g, home)));
        result.put("awayRecent", lines(all, g -> plays(g, away)));
        return result;
    }

    /** "西部第2": the team's conference and its place there; null for a team without one. */
    private static String conference(Map<String, List<String>> ranking, String conference, String team) {
        List<String> rows = conference == null ? null : ranking.get(conference);
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (rows.get(i).contains("  " + team + "  ")) {
                return conference + "第" + (i + 1);
            }
        }
        return conference;
    }

    /** The home team's home games and the away team's away games. */
    private Map<String, List<String>> records(JSONObject match) {
        String home = match.getString("homeTeam");
        String away = match.getString("guestTeam");
        JSONArray all = section().getJSONArray("basketball");
        Map<String, List<String>> groups = new LinkedHashMap<>();
        groups.put(home + " 主场战绩", lines(all, g -> home.equals(g.getString("home"))));
        groups.put(away + " 客场战绩", lines(all, g -> away.equals(g.getString("guest"))));
        return groups;
    }

    /**
     * The league's ranking by win share, a group per conference (the league where a team has none);
     * type "2" counts home games only, "3" away games only.
     */
    private Map<String, List<String>> ranking(JSONObject match, String type) {
        List<JSONObject> games = new ArrayList<>();
        for (Object o : section().getJSONArray("basketball")) {
            if (((JSONObject) o).getString("league").equals(match.getString("league"))) {
                games.add((JSONObject) o);
            }
        }
        List<JSONObject> table = table(games, type);
        table.sort((a, b) -> Double.compare(share(b), share(a)));
        Map<String, List<String>> groups = new LinkedHashMap<>();
        for (JSONObject row : table) {
            String team = row.getString("teamName");
            String group = section().getJSONObject("conferences").getString(team);
            List<String> rows = groups.computeIfAbsent(group == null ? match.getString("league") : group, k -> new ArrayList<>());
            String[] wdl = row.getString("winDrawLose").split("/");
            rows.add((rows.size() + 1) + "  " + team + "  " + wdl[0] + "胜" + wdl[2] + "负  " + Math.round(share(row) * 100) + "%");
        }
        return groups;
    }

    private static double share(JSONObject row) {
        return Double.parseDouble(row.getString("winDrawLose").split("/")[0]) / row.getIntValue("matchCount");
    }

    // ---- odds ----

    private static String fmt(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static double d(String value) {
        return Double.parseDouble(value);
    }

    /**
     * The match odds of an odds type before a company's factor, with the columns that are odds (the
     * others are a handicap or line): football standard [主胜, 平, 客胜]; letgoal [主, 让球, 客] from the
     * 让球 odds; sxpan [大, 2.5, 小] from the 总进球 odds; basketball sf [客胜, 主胜], rf [客, 让分, 主],
     * dx [大, 总分, 小].
     */
    private static List<String> base(JSONObject match, String type) {
        JSONArray odds;
        switch (type) {
            case "standard":
                return match.getJSONArray("spf").toJavaList(String.class);
            case "letgoal":
                odds = match.getJSONArray("rqspf");
                double v3 = d(odds.getString(1)), v0 = d(odds.getString(3));
                return Arrays.asList(fmt(1 + v3 / (v3 + v0) * 1.9), odds.getString(0), fmt(1 + v0 / (v3 + v0) * 1.9));
            case "sxpan":
                double over = 0, all = 0;
                JSONArray goals = match.getJSONArray("jqs");
                for (int i = 0; i < goals.size(); i++) {
                    all += 1 / d(goals.getString(i));
                    over += i >= 3 ? 1 / d(goals.getString(i)) : 0;
                }
                return Arrays.asList(fmt(0.95 * all / over), "2.5", fmt(0.95 * all / (all - over)));
            case "sf":
                return match.getJSONArray("sf").toJavaList(String.class);
            default:
                odds = match.getJSONArray(type);
                return Arrays.asList(odds.getString(1), odds.getString(0), odds.getString(2));
        }
    }

    /** Column 1 of the 亚盘, 大小球, 让分 and 大小分 odds is their handicap or line. */
    private static boolean isOdds(String type, int column) {
        return column != 1 || "standard".equals(type) || "sf".equals(type);
    }

    /** The base odds times the factor; 亚盘 and 大小球 odds shown as water (odds - 1). */
    private static List<String> scaled(List<String> base, double factor, String type) {
        List<String> values = new ArrayList<>();
        boolean water = "letgoal".equals(type) || "sxpan".equals(type);
        for (int i = 0; i < base.size(); i++) {
            values.add(isOdds(type, i) ? fmt(d(base.get(i)) * factor - (water ? 1 : 0)) : base.get(i));
        }
        return values;
    }

    /**
     * A row per company: cid, name, the odds type, initial and instant odds, and the Kelly index of
     * the instant odds (odds times the companies' average implied chance of the outcome).
     */
    private List<JSONObject> companyRows(JSONObject match, String type) {
        List<String> base = base(match, type);
        boolean water = "letgoal".equals(type) || "sxpan".equals(type);
        List<JSONObject> rows = new ArrayList<>();
        double[] chance = new double[base.size()];
        for (Object o : section().getJSONArray("companies")) {
            JSONObject company = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("cid", company.getString("cid"));
            row.put("type", type);
            row.put("company", company.getString("name"));
            row.put("init", scaled(base, company.getDoubleValue("first"), type));
            List<String> now = scaled(base, company.getDoubleValue("now"), type);
            row.put("now", now);
            double sum = 0;
            for (int i = 0; i < now.size(); i++) {
                sum += isOdds(type, i) ? 1 / (d(now.get(i)) + (water ? 1 : 0)) : 0;
            }
            for (int i = 0; i < now.size(); i++) {
                chance[i] += isOdds(type, i) ? 1 / (d(now.get(i)) + (water ? 1 : 0)) / sum : 0;
            }
            rows.add(row);
        }
        for (JSONObject row : rows) {
            List<String> kelly = new ArrayList<>();
            List<String> now = row.getJSONArray("now").toJavaList(String.class);
            for (int i = 0; i < now.size(); i++) {
                kelly.add(isOdds(type, i) ? fmt((d(now.get(i)) + (water ? 1 : 0)) * chance[i] / rows.size()) : now.get(i));
            }
            row.put("kelly", kelly);
        }
        return rows;
    }

    private JSONObject oddsSimple(JSONObject match, String type) {
        JSONObject result = new JSONObject();
        result.put("oddsSimple", companyRows(match, type));
        return result;
    }

    private JSONObject company(List<JSONObject> rows, String cid) throws ServerError {
        for (JSONObject row : rows) {
            if (row.getString("cid").equals(cid)) {
                return row;
            }
        }
        throw new ServerError("0001", "暂无该公司的赔率");
    }

    private static JSONObject detailLine(String time, List<String> values) {
        JSONObject line = new JSONObject(true);
        line.put("time", time);
        line.put("values", values);
        return line;
    }

    /**
     * One company's odds detail: detailType "0" 欧赔 lines (with the return rate), the changes from
     * the initial odds and the same-odds counts of the initial and the instant odds; "1" the 亚盘
     * lines, "2" the 大小球 lines.
     */
    private JSONObject oddsDetail(JSONObject request) throws ServerError {
        JSONObject match = football(request.getString("eventId"));
        String type = request.getString("oddsType");
        JSONObject row = company(companyRows(match, type), request.getString("cid"));
        List<String> init = row.getJSONArray("init").toJavaList(String.class);
        List<String> now = row.getJSONArray("now").toJavaList(String.class);
        JSONObject detail = new JSONObject(true);
        String detailType = request.getString("detailType");
        if ("0".equals(detailType)) {
            detail.put("oddsDetails", Arrays.asList(detailLine("即时", withReturnRate(now)), detailLine("初盘", withReturnRate(init))));
            List<JSONObject> changes = new ArrayList<>();
            String[] names = {"主胜", "平", "客胜"};
            for (int i = 0; i < now.size(); i++) {
                if (!now.get(i).equals(init.get(i))) {
                    changes.add(detailLine(names[i], Arrays.asList(init.get(i) + "→" + now.get(i), d(now.get(i)) > d(init.get(i)) ? "升" : "降")));
                }
            }
            detail.put("changes", changes);
            detail.put("firstSameOdds", sameOdds(match, init, "初赔"));
            detail.put("sameOdds", sameOdds(match, now, "即时赔率"));
        } else {
            detail.put("1".equals(detailType) ? "handicapDetails" : "sizeHandicapDetails",
                    Arrays.asList(detailLine("即时", now), detailLine("初盘", init)));
        }
        return detail;
    }

    /** A basketball company's (extraQuery: cid) instant and initial odds of the mode in subQuery. */
    private List<JSONObject> lqOddsDetail(JSONObject request) throws ServerError {
        String mode = request.getString("subQuery");
        String type = "letgoalDetail".equals(mode) ? "rf" : "sxpanDetail".equals(mode) ? "dx" : "sf";
        JSONObject row = company(companyRows(basketball(request.getString("event")), type), request.getString("extraQuery"));
        return Arrays.asList(detailLine("即时", row.getJSONArray("now").toJavaList(String.class)),
                detailLine("初盘", row.getJSONArray("init").toJavaList(String.class)));
    }

    private static List<String> withReturnRate(List<String> odds) {
        double sum = 0;
        for (String o : odds) {
            sum += 1 / d(o);
        }
        List<String> values = new ArrayList<>(odds);
        values.add(fmt(100 / sum) + "%");
        return values;
    }

    private static String percent(int count, int of) {
        return of == 0 ? "" : Math.round(count * 100.0 / of) + "%";
    }

    /**
     * Past games whose 胜平负 odds were these odds: win/draw/loss counts in all leagues and in the
     * match's league, with their shares, and the readings.
     */
    private JSONObject sameOdds(JSONObject match, List<String> odds, String name) {
        int[] all = new int[3];
        int[] league = new int[3];
        for (Object o : section().getJSONArray("football")) {
            JSONObject game = (JSONObject) o;
            if (game.getJSONArray("spf").toJavaList(String.class).equals(odds)) {
                int diff = score(game, 0) - score(game, 1);
                int outcome = diff > 0 ? 0 : diff == 0 ? 1 : 2;
                all[outcome]++;
                if (game.getString("leagueId").equals(match.getString("leagueId"))) {
                    league[outcome]++;
                }
            }
        }
        int allCount = all[0] + all[1] + all[2];
        int leagueCount = league[0] + league[1] + league[2];
        double sum = 1 / d(odds.get(0)) + 1 / d(odds.get(1)) + 1 / d(odds.get(2));
        JSONObject same = new JSONObject(true);
        String[] keys = {"win", "draw", "loss"};
        for (int i = 0; i < 3; i++) {
            same.put(keys[i], odds.get(i));
            same.put(keys[i] + "Per", Math.round(100 / d(odds.get(i)) / sum) + "%");
            same.put(keys[i] + "AllCount", String.valueOf(all[i]));
            same.put(keys[i] + "AllCountPer", percent(all[i], allCount));
            same.put(keys[i] + "Count", String.valueOf(league[i]));
            same.put(keys[i] + "CountPer", percent(league[i], leagueCount));
        }
        same.put("allJudgement", allCount == 0 ? "" : name + "同赔历史共" + allCount + "场：主胜" + all[0] + "场，平" + all[1] + "场，客胜" + all[2] + "场");
        same.put("judgement", leagueCount == 0 ? "" : "本赛事" + leagueCount + "场：主胜" + league[0] + "场，平" + league[1] + "场，客胜" + league[2] + "场");
        return same;
    }

    /**
     * The exchange's profit and loss: bets of 1,000,000 shared by the squares of the outcomes'
     * implied chances (the favourite draws more money); for each outcome its odds, share of the bets
     * and the exchange's result if it happens.
     */
    private List<String> profitLoss(JSONObject match) {
        List<String> odds = match.getJSONArray("spf").toJavaList(String.class);
        double sum = 0;
        for (String o : odds) {
            sum += 1 / d(o) / d(o);
        }
        String[] names = {"主胜", "平", "客胜"};
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            double share = 1 / d(odds.get(i)) / d(odds.get(i)) / sum;
            lines.add(names[i] + "  " + odds.get(i) + "  成交" + Math.round(share * 100) + "%  庄家盈亏"
                    + Math.round(1000000 - 1000000 * share * d(odds.get(i))));
        }
        return lines;
    }
}
