// Stand-in for the lottery server: the draw notices (each number and high-frequency lottery's
// latest draw), a lottery's draw history, a draw's prize levels with the winning bets of the orders
// placed on it, the miss values of each draw for the trend charts, 快乐十分's draws, and the match
// lotteries' results (竞彩足球, 竞彩篮球, 北京单场).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The number lotteries' draws are DigitalCommands' (a draw follows from its lottery and batch),
 * the high-frequency ones' HighCommands'; the data file's "drawNotices" section gives per lottery
 * its prize levels: the level code, the hits per zone that win it ([red, blue] ...) and the prize
 * of one bet.
 */
final class NoticeCommands {
    private final LotteryServer server;

    NoticeCommands(LotteryServer server) {
        this.server = server;
        server.on("requestNoticeMain", this::main);
        server.on("requestNoticeHistory", this::history);
        server.on("requestNoticeDetail", this::detail);
        server.on("queryNotify", this::results);
        Handler other = server.handler("requestPrizeInfo");
        server.on("requestPrizeInfo", r -> "1804".equals(r.getString("lotNo")) ? happyTenDraws(r) : other.handle(r));
    }

    private JSONObject lottery(String lotNo) throws ServerError {
        JSONObject lottery = lotNo == null || !lotNo.matches("\\d+") ? null : server.data.getJSONObject("digital").getJSONObject(lotNo);
        if (lottery == null) {
            throw new ServerError("0009", "该彩种暂无开奖信息");
        }
        return lottery;
    }

    /** The draw day of the newest drawn batch. */
    private static LocalDate lastDrawn(String lotNo, JSONObject lottery) {
        LocalDate day = DigitalCommands.next(lottery, DigitalCommands.current(lottery), -1);
        while (DigitalCommands.winCode(lotNo, lottery, day).isEmpty()) {
            day = DigitalCommands.next(lottery, day, -1);
        }
        return day;
    }

    private static JSONObject draw(String lotNo, JSONObject lottery, LocalDate day) {
        JSONObject draw = new JSONObject(true);
        draw.put("lotNo", lotNo);
        draw.put("batchCode", DigitalCommands.batchCode(lottery, day));
        draw.put("openTime", day + " " + lottery.getString("drawTime").substring(0, 5));
        draw.put("winCode", DigitalCommands.winCode(lotNo, lottery, day));
        return draw;
    }

    /**
     * {"notices": [each number lottery's newest drawn batch, each high-frequency lottery's newest
     * drawn issue, then a row each for jczq, jclq and bjdc with its first finished match]}.
     */
    private JSONObject main(JSONObject request) {
        JSONArray notices = new JSONArray();
        for (String lotNo : server.data.getJSONObject("digital").keySet()) {
            if (lotNo.matches("\\d+")) {
                JSONObject lottery = server.data.getJSONObject("digital").getJSONObject(lotNo);
                JSONObject draw = draw(lotNo, lottery, lastDrawn(lotNo, lottery));
                draw.put("description", "奖池：" + lottery.getString("pool") + "元");
                notices.add(draw);
            }
        }
        for (String lotNo : server.data.getJSONObject("high").keySet()) {
            if (lotNo.matches("\\d+")) {
                notices.add(highDraws(lotNo, server.data.getJSONObject("high").getJSONObject(lotNo), new JSONObject(), 0).get(0));
            }
        }
        for (String lottery : new String[] {"jczq", "jclq", "bjdc"}) {
            List<JSONObject> finished = finished(lottery);
            JSONObject row = new JSONObject(true);
            row.put("lotNo", lottery);
            row.put("winCode", "");
            row.put("description", finished.isEmpty() ? "" : "最新赛果：" + finished.get(0).getString("homeTeam") + " "
                    + finished.get(0).getString("score") + " " + finished.get(0).getString("guestTeam"));
            notices.add(row);
        }
        JSONObject result = new JSONObject(true);
        result.put("notices", notices);
        return result;
    }

    /** queryNotify: the finished matches of lottery param1 (jczq, jclq or bjdc), page param2 of param3 matches. */
    private JSONArray results(JSONObject request) throws ServerError {
        String lottery = request.getString("param1");
        if (!"jczq".equals(lottery) && !"jclq".equals(lottery) && !"bjdc".equals(lottery)) {
            throw new ServerError("0009", "该彩种暂无开奖信息");
        }
        List<JSONObject> finished = finished(lottery);
        int size = Math.max(1, request.getIntValue("param3"));
        int from = Math.min(finished.size(), (Math.max(1, request.getIntValue("param2")) - 1) * size);
        return new JSONArray(new ArrayList<Object>(finished.subList(from, Math.min(finished.size(), from + size))));
    }

    /**
     * The matches of a match lottery that have a final score (home:guest) by teamId in the data file,
     * 竞彩足球's in "replay", 竞彩篮球's (the basketball matches) and 北单's in their section's "scores",
     * each with its results worked out from the score and the match's handicap: 胜平负 and 让球
     * (竞彩足球), 让球胜平负 (北单), 胜负 and 让分 (篮球).
     */
    private List<JSONObject> finished(String lottery) {
        JSONObject section = server.data.getJSONObject("jclq".equals(lottery) ? "jiandanBasketball" : lottery);
        JSONObject scores = ("jczq".equals(lottery) ? server.data.getJSONObject("replay") : section).getJSONObject("scores");
        List<JSONObject> finished = new ArrayList<>();
        for (Object o : section.getJSONArray("matches")) {
            JSONObject match = (JSONObject) o;
            String score = scores.getString(match.getString("teamId"));
            if (score == null) {
                continue;
            }
            double home = Double.parseDouble(score.split(":")[0]);
            double guest = Double.parseDouble(score.split(":")[1]);
            String letPoint = match.getJSONArray("jclq".equals(lottery) ? "rf" : "rqspf").getString(0);
            double let = home + Double.parseDouble(letPoint) - guest;
            String result;
            if ("jclq".equals(lottery)) {
                result = (home > guest ? "主胜" : "主负") + " 让分(" + letPoint + ")" + (let > 0 ? "主胜" : "主负");
            } else {
                result = ("jczq".equals(lottery) ? outcome(home - guest) + " " : "") + "让球(" + letPoint + ")" + outcome(let);
            }
            JSONObject row = new JSONObject(true);
            for (String key : new String[] {"teamId", "league", "homeTeam", "guestTeam"}) {
                row.put(key, match.getString(key));
            }
            row.put("score", score);
            row.put("result", result);
            finished.add(row);
        }
        return finished;
    }

    private static String outcome(double margin) {
        return margin > 0 ? "胜" : margin == 0 ? "平" : "负";
    }

    /** Page pageNo of pageSize drawn batches (a high-frequency lottery's issues), newest first. */
    private JSONArray history(JSONObject request) throws ServerError {
        String lotNo = request.getString("lotNo");
        JSONObject high = lotNo == null || !lotNo.matches("\\d+") ? null : server.data.getJSONObject("high").getJSONObject(lotNo);
        if (high != null) {
            return new JSONArray(new ArrayList<Object>(highDraws(lotNo, high, request, 0)));
        }
        JSONObject lottery = lottery(lotNo);
        int size = Math.max(1, request.getIntValue("pageSize"));
        LocalDate day = lastDrawn(lotNo, lottery);
        for (int i = 0; i < (Math.max(1, request.getIntValue("pageNo")) - 1) * size; i++) {
            day = DigitalCommands.next(lottery, day, -1);
        }
        JSONArray result = new JSONArray();
        for (int i = 0; i < size; i++) {
            result.add(draw(lotNo, lottery, day));
            day = DigitalCommands.next(lottery, day, -1);
        }
        return result;
    }

    /**
     * A drawn batch with the sales (the orders on it), the pool and per prize level the winning
     * bets of those orders and the prize of one bet; a high-frequency issue has no pool and no
     * levels here.
     */
    private JSONObject detail(JSONObject request) throws ServerError {
        String lotNo = request.getString("lotNo");
        String batchCode = request.getString("batchCode");
        JSONObject high = lotNo == null || !lotNo.matches("\\d+") ? null : server.data.getJSONObject("high").getJSONObject(lotNo);
        JSONObject lottery = high != null ? high : lottery(lotNo);
        LocalDate day = high != null ? null : lastDrawn(lotNo, lottery);
        for (int i = 0; day != null && i < 1000 && DigitalCommands.batchCode(lottery, day).compareTo(batchCode == null ? "" : batchCode) > 0; i++) {
            day = DigitalCommands.next(lottery, day, -1);
        }
        JSONObject result = high != null ? highDrawn(lotNo, high, batchCode) : draw(lotNo, lottery, day);
        if (!result.getString("batchCode").equals(batchCode)) {
            throw new ServerError("0009", "第" + batchCode + "期未开奖");
        }
        String[] winCode = result.getString("winCode").split("\\|");
        JSONArray levels = high != null ? new JSONArray() : server.data.getJSONObject("drawNotices").getJSONObject(lotNo).getJSONArray("levels");
        long[] winners = new long[levels.size()];
        long sales = 0;
        for (JSONObject order : server.accounts.orders) {
            if (!lotNo.equals(order.getString("lotNo")) || order.getJSONArray("batches") == null) {
                continue;
            }
            for (Object o : order.getJSONArray("batches")) {
                JSONObject batch = (JSONObject) o;
                if (batchCode.equals(batch.getString("batchCode"))) {
                    sales += batch.getLongValue("amount");
                    if (high == null) {
                        count(lottery, order.getString("betCode"), winCode, levels, batch.getLongValue("multiple"), winners);
                    }
                }
            }
        }
        result.put("saleAmount", String.valueOf(sales / 100));
        result.put("poolAmount", high != null ? "0" : lottery.getString("pool"));
        JSONArray prizes = new JSONArray();
        for (int i = 0; i < levels.size(); i++) {
            JSONObject prize = new JSONObject(true);
            prize.put("prizeLevel", levels.getJSONObject(i).getString("level"));
            prize.put("prizeNum", String.valueOf(winners[i]));
            prize.put("pizeAmt", levels.getJSONObject(i).getString("amount"));
            prizes.add(prize);
        }
        result.put("prizes", prizes);
        return result;
    }

    /**
     * Adds the bets of code (dan before "#" per zone) that win each level, times multiple: per zone
     * the bets with k hits are C(tuo hits, k - dan hits) × C(tuo misses, balls left - (k - dan hits)).
     */
    private static void count(JSONObject lottery, String code, String[] winCode, JSONArray levels, long multiple, long[] winners) {
        JSONArray zones = lottery.getJSONArray("zones");
        String[] parts = code.split("\\|", -1);
        long[][] ways = new long[zones.size()][];
        for (int z = 0; z < zones.size(); z++) {
            int need = zones.getJSONArray(z).getIntValue(1);
            String[] danTuo = parts[z].contains("#") ? parts[z].split("#", -1) : new String[] { "", parts[z] };
            TreeSet<String> drawn = new TreeSet<>(java.util.Arrays.asList(winCode[z].split(",")));
            int dan = numbers(danTuo[0]).length, tuo = numbers(danTuo[1]).length;
            int danHits = hits(numbers(danTuo[0]), drawn), tuoHits = hits(numbers(danTuo[1]), drawn);
            ways[z] = new long[need + 1];
            for (int k = danHits; k <= need; k++) {
                ways[z][k] = combination(tuoHits, k - danHits) * combination(tuo - tuoHits, need - dan - (k - danHits));
            }
        }
        for (int l = 0; l < levels.size(); l++) {
            for (Object o : levels.getJSONObject(l).getJSONArray("hits")) {
                JSONArray hits = (JSONArray) o;
                long bets = 1;
                for (int z = 0; z < ways.length; z++) {
                    bets *= ways[z][hits.getIntValue(z)];
                }
                winners[l] += bets * multiple;
            }
        }
    }

    private static String[] numbers(String list) {
        return list.isEmpty() ? new String[0] : list.split(",");
    }

    private static int hits(String[] numbers, TreeSet<String> drawn) {
        int hits = 0;
        for (String number : numbers) {
            hits += drawn.contains(number.length() < 2 ? "0" + number : number) ? 1 : 0;
        }
        return hits;
    }

    private static long combination(int n, int k) {
        if (k < 0 || k > n) {
            return 0;
        }
        long result = 1;
        for (int i = 1; i <= k; i++) {
            result = result * (n - k + i) / i;
        }
        return result;
    }

    /**
     * The miss values as of the draw on day, per zone name: the draws since each number last came
     * (0 when this draw has it; at most 100 draws are looked at), as JSON text.
     */
    static String missAt(String lotNo, JSONObject lottery, LocalDate day) {
        JSONArray zones = lottery.getJSONArray("zones");
        JSONArray names = lottery.getJSONArray("zoneNames");
        String[][] draws = new String[100][];
        LocalDate d = day;
        for (int i = 0; i < draws.length; i++, d = DigitalCommands.next(lottery, d, -1)) {
            String code = DigitalCommands.winCode(lotNo, lottery, d);
            draws[i] = code.isEmpty() ? null : code.split("\\|");
        }
        JSONObject missValue = new JSONObject(true);
        for (int z = 0; z < zones.size(); z++) {
            JSONArray values = new JSONArray();
            for (int ball = 1; ball <= zones.getJSONArray(z).getIntValue(0); ball++) {
                String number = ball < 10 ? "0" + ball : "" + ball;
                int miss = 0;
                while (miss < draws.length && (draws[miss] == null || !("," + draws[miss][z] + ",").contains("," + number + ","))) {
                    miss++;
                }
                values.add(miss);
            }
            missValue.put(names.getString(z), values);
        }
        return missValue.toJSONString();
    }

    /**
     * A high-frequency lottery's issues before the one on sale as drawn (HighCommands.drawn), newest
     * first: page pageNo of pageSize, and more after them.
     */
    private static List<JSONObject> highDraws(String lotNo, JSONObject lottery, JSONObject request, int more) {
        int length = lottery.getIntValue("issueSeconds");
        int size = Math.max(1, request.getIntValue("pageSize"));
        LocalDateTime end = HighCommands.current(lottery).minusSeconds((long) length * (Math.max(1, request.getIntValue("pageNo")) - 1) * size);
        List<JSONObject> draws = new ArrayList<>();
        for (int i = 0; i < size + more; i++) {
            draws.add(HighCommands.drawn(lotNo, lottery, end.minusSeconds((long) length * (i + 1))));
        }
        return draws;
    }

    /** The issue batchCode ("yyyyMMdd" and its number in the day) if it is drawn, else the newest drawn one. */
    private static JSONObject highDrawn(String lotNo, JSONObject lottery, String batchCode) {
        LocalDateTime end = HighCommands.current(lottery).minusSeconds(lottery.getIntValue("issueSeconds"));
        if (batchCode != null && batchCode.matches("\\d{12}")) {
            LocalDateTime asked = LocalDate.parse(batchCode.substring(0, 8), java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                    .atStartOfDay().plusSeconds(Long.parseLong(batchCode.substring(8)) * lottery.getIntValue("issueSeconds"));
            end = asked.isAfter(end) ? end : asked;
        }
        return HighCommands.drawn(lotNo, lottery, end);
    }

    /**
     * 快乐十分's issues before the one on sale, newest first (pageSize of page pageNo), each with its
     * miss values: "miss" the issues since each number last came, "bai" since it last came first.
     */
    private JSONArray happyTenDraws(JSONObject request) {
        int size = Math.max(1, request.getIntValue("pageSize"));
        // The page's issues and the 100 before them, newest first.
        List<JSONObject> draws = highDraws("1804", server.data.getJSONObject("high").getJSONObject("1804"), request, 100);
        JSONArray result = new JSONArray();
        for (int i = 0; i < size; i++) {
            JSONArray miss = new JSONArray();
            JSONArray bai = new JSONArray();
            for (int n = 1; n <= 20; n++) {
                String number = String.format("%02d", n);
                int m = 0;
                while (m < 100 && !("," + draws.get(i + m).getString("winCode") + ",").contains("," + number + ",")) {
                    m++;
                }
                int b = 0;
                while (b < 100 && !draws.get(i + b).getString("winCode").startsWith(number)) {
                    b++;
                }
                miss.add(m);
                bai.add(b);
            }
            JSONObject missValue = new JSONObject(true);
            missValue.put("miss", miss);
            missValue.put("bai", bai);
            draws.get(i).put("missValue", missValue.toJSONString());
            result.add(draws.get(i));
        }
        return result;
    }
}
