// Stand-in for the lottery server: 竞彩足球 matches with their odds, and the bet read back from
// the app's bet code (ZqCodeBuilder describes the format), checked against the odds and charged;
// a prize-optimized bet's combinations kept for its detail.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannonia.component.BetDialogLauncher;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class JczqCommands {
    private static final List<String> SCORES = Arrays.asList("90", "10", "20", "21", "30", "31", "32", "40", "41",
            "42", "50", "51", "52", "99", "00", "11", "22", "33", "09", "01", "02", "12", "03", "13", "23", "04", "14",
            "24", "05", "15", "25");
    /** 半全场 codes in the order of the data file's "bqc" odds. */
    static final List<String> HALF_FULL = Arrays.asList("33", "31", "30", "13", "11", "10", "03", "01", "00");
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final LotteryServer server;

    JczqCommands(LotteryServer server) {
        this.server = server;
        server.on("fetchGameData", this::games);
        // 竞彩足球 bets (lotno 3006-3014) here, other lotteries' to the handler before.
        Handler others = server.handler("requestBet");
        server.on("requestBet", request -> {
            if (plays(request.getJSONObject("betAndGift").getString("lotno") + "") != null) {
                return bet(request);
            }
            if (others == null) {
                throw new ServerError("0009", "该彩种暂不支持投注");
            }
            return others.handle(request);
        });
        server.on("requestBetWithSite", this::bet);
        server.on("queryPrizeOptimizeDetail", this::optimizeDetail);
    }

    /**
     * gameCode "jczq": the data file's matches as the app's JCAgainstDataBean, one list per day,
     * and their leagues; a match's day is today plus its "dayOffset".
     */
    private Reply games(JSONObject request) throws ServerError {
        if (!"jczq".equals(request.getString("gameCode"))) {
            throw new ServerError("0001", "没有该彩种的赛事");
        }
        Map<String, JSONArray> days = new LinkedHashMap<>();
        List<String> leagues = new ArrayList<>();
        for (JSONObject match : matches().values()) {
            days.computeIfAbsent(match.getString("day"), d -> new JSONArray()).add(match);
            if (!leagues.contains(match.getString("league"))) {
                leagues.add(match.getString("league"));
            }
        }
        return new Reply("0000", "success", new JSONArray(new ArrayList<>(days.values()))).put("leagues", String.join(",", leagues));
    }

    /** The matches by day+teamId, with the fields the app reads. */
    private Map<String, JSONObject> matches() {
        Map<String, JSONObject> matches = new LinkedHashMap<>();
        for (Object o : server.data.getJSONObject("jczq").getJSONArray("matches")) {
            JSONObject data = (JSONObject) o;
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, data.getIntValue("dayOffset"));
            String date = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
            JSONObject m = new JSONObject(true);
            m.put("day", date);
            m.put("week", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
            for (String key : new String[] {"teamId", "league", "leagueColor", "leagueId", "seasonId", "homeTeam",
                    "guestTeam", "homeRank", "awayRank", "passPlays", "singlePlays"}) {
                m.put(key, data.getString(key));
            }
            String end = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + data.getString("time") + ":00";
            m.put("endTime", end);
            m.put("ggEndTime", end);
            m.put("dgEndTime", end);
            JSONArray spf = data.getJSONArray("spf");
            JSONArray rqspf = data.getJSONArray("rqspf");
            m.put("v3", spf.getString(0));
            m.put("v1", spf.getString(1));
            m.put("v0", spf.getString(2));
            m.put("letVs_letPoint", rqspf.getString(0));
            m.put("letVs_v3", rqspf.getString(1));
            m.put("letVs_v1", rqspf.getString(2));
            m.put("letVs_v0", rqspf.getString(3));
            for (int i = 0; i < 8; i++) {
                m.put("goal_v" + i, data.getJSONArray("jqs").getString(i));
            }
            for (int i = 0; i < 9; i++) {
                m.put("half_v" + HALF_FULL.get(i), data.getJSONArray("bqc").getString(i));
            }
            m.put("score", data.getJSONArray("bf"));
            matches.put(date + data.getString("teamId"), m);
        }
        return matches;
    }

    /** The odds text of an option of a play, or null when the match has no such option. */
    static String odds(JSONObject match, String play, String option) {
        switch (play) {
            case "3010":
                return "310".contains(option) && option.length() == 1 ? match.getString("v" + option) : null;
            case "3006":
                return "310".contains(option) && option.length() == 1 ? match.getString("letVs_v" + option) : null;
            case "3008":
                return option.matches("[0-7]") ? match.getString("goal_v" + option) : null;
            case "3009":
                return HALF_FULL.contains(option) ? match.getString("half_v" + option) : null;
            case "3007":
                int i = SCORES.indexOf(option);
                return i < 0 ? null : match.getJSONArray("score").getString(i);
            default:
                return null;
        }
    }

    /** The plays a bet of this lottery code may hold. */
    private static List<String> plays(String lotNo) {
        switch (lotNo) {
            case "3011":
                return Arrays.asList("3010", "3006", "3008", "3007", "3009");
            case "3014":
                return Arrays.asList("3010", "3006");
            case "3010":
            case "3006":
            case "3008":
            case "3007":
            case "3009":
                return Arrays.asList(lotNo);
            default:
                return null;
        }
    }

    /**
     * A 竞彩足球 bet (betAndGift.lotno 3006-3014): every pass type of bet_code read back, its
     * matches, plays and options checked against the open matches, the odds in betOdds checked
     * against the current odds, the bets counted, the amount (fen) checked as bets × multiple ×
     * 200, then charged and the order kept.
     */
    JSONObject bet(JSONObject request) throws ServerError {
        String lotNo = request.getJSONObject("betAndGift").getString("lotno");
        List<String> plays = plays(lotNo == null ? "" : lotNo);
        if (plays == null) {
            throw new ServerError("0001", "彩种错误");
        }
        Map<String, JSONObject> open = matches();
        if ("1".equals(request.getJSONObject("betAndGift").getString("prizeOptimizeType"))) {
            return optimized(request, plays, open);
        }
        return order(server, request, "", (pass, passOdds) -> count(pass, passOdds, plays, open));
    }

    /**
     * A prize-optimized bet (奖金优化): bet_code one single bet a pass ("N:N|match=play:option;.."),
     * lotmulti their multiples joined by ","; each pass counted as its multiple, so that order checks
     * and charges the amount at multiple 1. The order keeps them ("multiples") with its multiple the
     * sum and its bets the passes.
     */
    private JSONObject optimized(JSONObject request, List<String> plays, Map<String, JSONObject> open) throws ServerError {
        JSONObject pojo = request.getJSONObject("betAndGift");
        String[] multiples = String.valueOf(pojo.getString("lotmulti")).split(",");
        long total = 0;
        for (String multiple : multiples) {
            if (!multiple.matches("[1-9]\\d{0,5}")) {
                throw new ServerError("0003", "倍数错误");
            }
            total += Long.parseLong(multiple);
        }
        if (multiples.length != String.valueOf(pojo.getString("bet_code")).split("!").length) {
            throw new ServerError("0003", "倍数与投注内容不符");
        }
        Iterator<String> next = Arrays.asList(multiples).iterator();
        JSONObject single = JSONObject.parseObject(request.toJSONString());
        single.getJSONObject("betAndGift").put("lotmulti", "1");
        JSONObject result = order(server, single, "", (pass, passOdds) -> {
            if (count(pass, passOdds, plays, open) != 1) {
                throw new ServerError("0002", "优化方案每组只能一注");
            }
            return Long.parseLong(next.next());
        });
        for (JSONObject order : server.accounts.orders) {
            if (order.getString("id").equals(result.getString("id"))) {
                order.put("prizeOptimizeType", "1");
                order.put("multiples", String.join(",", multiples));
                order.put("multiple", String.valueOf(total));
                order.put("zhushu", String.valueOf(multiples.length));
            }
        }
        result.put("orderMessage", multiples.length + "注" + total + "倍（奖金优化），" + result.getString("orderMessage").split("，")[1]);
        return result;
    }

    /** orderId, an optimized order: each pass named, with its odds product (at bet time), multiple and prize. */
    private JSONArray optimizeDetail(JSONObject request) throws ServerError {
        Map<String, JSONObject> open = matches();
        for (JSONObject order : server.accounts.orders) {
            if (order.getString("id").equals(request.getString("orderId")) && order.containsKey("multiples")) {
                String[] passOdds = order.getString("betOdds").split("!");
                String[] multiples = order.getString("multiples").split(",");
                JSONArray rows = new JSONArray();
                for (int i = 0; i < passOdds.length; i++) {
                    List<String> names = new ArrayList<>();
                    double odds = 1;
                    for (String match : passOdds[i].substring(passOdds[i].indexOf('|') + 1).split(";")) {
                        String[] pick = match.split("[=:@]");
                        JSONObject m = open.get(pick[0]);
                        names.add((m == null ? pick[0] : m.getString("week") + m.getString("teamId")) + " " + ("3006".equals(pick[1]) ? "让" : "")
                                + BetDialogLauncher.title(ReplayCommands.footballKey(pick[1], pick[2])));
                        odds *= Double.parseDouble(pick[3]);
                    }
                    JSONObject row = new JSONObject(true);
                    row.put("content", String.join(" × ", names));
                    row.put("odds", String.format("%.2f", odds));
                    row.put("multiple", multiples[i]);
                    row.put("prize", String.format("%.2f", odds * Long.parseLong(multiples[i]) * 2));
                    rows.add(row);
                }
                return rows;
            }
        }
        throw new ServerError("0018", "订单不存在");
    }

    /** The bets of one pass type and its odds, counted against the open matches. */
    interface PassCounter {
        long count(String pass, String passOdds) throws ServerError;
    }

    /**
     * What the match bets (竞彩足球, 竞彩篮球, 北单) share: every pass type of bet_code ("!") counted
     * with its odds in betOdds, the amount (fen) checked as bets × multiple × 200, then charged
     * and the order kept.
     */
    static JSONObject order(LotteryServer server, JSONObject request, String batchCode, PassCounter counter) throws ServerError {
        JSONObject pojo = request.getJSONObject("betAndGift");
        server.accounts.betPassword(pojo);
        String userNo = pojo.getString("userno");
        String code = pojo.getString("bet_code");
        String oddsText = pojo.getString("betOdds");
        if (code == null || code.isEmpty() || oddsText == null) {
            throw new ServerError("0002", "投注内容为空");
        }
        String[] passes = code.split("!");
        String[] passOdds = oddsText.split("!");
        if (passOdds.length != passes.length) {
            throw new ServerError("0002", "投注内容与赔率不符");
        }
        long bets = 0;
        for (int p = 0; p < passes.length; p++) {
            bets += counter.count(passes[p], passOdds[p]);
        }
        long multiple;
        try {
            multiple = Long.parseLong(pojo.getString("lotmulti"));
        } catch (NumberFormatException e) {
            throw new ServerError("0003", "倍数错误");
        }
        long amount = bets * multiple * 200;
        if (multiple < 1 || !String.valueOf(amount).equals(pojo.getString("amount"))) {
            throw new ServerError("0003", "投注金额与注数不符（" + bets + "注" + multiple + "倍）");
        }
        boolean gold = request.getBooleanValue("goldLottery");
        server.accounts.charge(userNo, gold ? new BigDecimal(amount / 100) : new BigDecimal(amount).movePointLeft(2), gold);
        JSONObject order = new JSONObject(true);
        order.put("lotNo", pojo.getString("lotno"));
        order.put("batchCode", batchCode);
        order.put("amount", String.valueOf(gold ? amount / 100 : amount));
        order.put("betCode", code);
        order.put("betOdds", oddsText);
        order.put("multiple", String.valueOf(multiple));
        order.put("zhushu", String.valueOf(bets));
        order.put("kind", "bet");
        order.put("gold", gold);
        order = server.accounts.addOrder(userNo, order);
        JSONObject result = new JSONObject(true);
        result.put("id", order.getString("id"));
        result.put("orderMessage", bets + "注" + multiple + "倍，共" + amount / 100 + (gold ? "金币" : "元"));
        return result;
    }

    /**
     * The bets of one pass type "M:k,...|match;..." (odds: the same with "@odds"): Σ over the
     * groups of M matches, Σ over their k-match parlays holding every 胆, of the product of the
     * matches' option counts.
     */
    private static long count(String pass, String passOdds, List<String> plays, Map<String, JSONObject> open)
            throws ServerError {
        String[] head = pass.split("\\|");
        String[] oddsHead = passOdds.split("\\|");
        if (head.length != 2 || oddsHead.length != 2 || !head[0].equals(oddsHead[0])) {
            throw new ServerError("0002", "投注格式错误");
        }
        String[] type = head[0].split(":");
        int groupSize = Integer.parseInt(type[0]);
        String[] matchCodes = head[1].split(";");
        String[] matchOdds = oddsHead[1].split(";");
        if (matchOdds.length != matchCodes.length || groupSize > matchCodes.length) {
            throw new ServerError("0002", "投注格式错误");
        }
        long[] counts = new long[matchCodes.length];
        boolean[] dans = new boolean[matchCodes.length];
        for (int i = 0; i < matchCodes.length; i++) {
            String[] mc = matchCodes[i].split("=");
            String[] mo = matchOdds[i].split("=");
            if (mc.length != 2 || mo.length != 2 || !mc[0].equals(mo[0])) {
                throw new ServerError("0002", "投注格式错误");
            }
            dans[i] = mc[0].endsWith("*");
            JSONObject match = open.get(mc[0].replace("*", ""));
            if (match == null) {
                throw new ServerError("0004", "赛事" + mc[0] + "不在售");
            }
            String openPlays = "," + match.getString(groupSize == 1 ? "singlePlays" : "passPlays") + ",";
            String[] playCodes = mc[1].split("\\+");
            String[] playOdds = mo[1].split("\\+");
            if (playOdds.length != playCodes.length) {
                throw new ServerError("0002", "投注格式错误");
            }
            for (int p = 0; p < playCodes.length; p++) {
                String play = playCodes[p].substring(0, playCodes[p].indexOf(':'));
                if (!plays.contains(play) || !openPlays.contains("," + play + ",")) {
                    throw new ServerError("0004", match.getString("homeTeam") + "VS" + match.getString("guestTeam") + "未开售该玩法");
                }
                String[] options = playCodes[p].substring(play.length() + 1).split(",");
                String[] optionOdds = playOdds[p].substring(play.length() + 1).split(",");
                for (int o = 0; o < options.length; o++) {
                    String now = odds(match, play, options[o]);
                    if (now == null || o >= optionOdds.length || !optionOdds[o].equals(options[o] + "@" + now)) {
                        throw new ServerError("0005", "赔率已变化，请重新投注");
                    }
                }
                counts[i] += options.length;
            }
        }
        long total = 0;
        for (String k : type[1].split(",")) {
            total += parlays(counts, dans, Integer.parseInt(k), 0, 1, 0) * combinations(counts.length - Integer.parseInt(k),
                    groupSize - Integer.parseInt(k));
        }
        return total;
    }

    /** Σ over the k-match parlays from index "from" on (holding every 胆) of the products. */
    static long parlays(long[] counts, boolean[] dans, int k, int from, long product, int taken) {
        if (taken == k) {
            for (int i = from; i < dans.length; i++) {
                if (dans[i]) {
                    return 0;
                }
            }
            return product;
        }
        long sum = 0;
        for (int i = from; i < counts.length; i++) {
            sum += parlays(counts, dans, k, i + 1, product * counts[i], taken + 1);
            if (dans[i]) {
                break;
            }
        }
        return sum;
    }

    private static long combinations(int n, int k) {
        if (k < 0 || k > n) {
            return 0;
        }
        long c = 1;
        for (int i = 1; i <= k; i++) {
            c = c * (n - k + i) / i;
        }
        return c;
    }
}
