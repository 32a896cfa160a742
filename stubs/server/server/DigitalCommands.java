// Stand-in for the lottery server: the number lotteries (双色球 1001, 大乐透 2001): the batch on
// sale and its close, the batches of a chase plan, the draws, the miss values, the pool, and the
// bet (one batch or a chase plan).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;

/**
 * The data file's "digital" section gives per lottery its draw days (1 Monday .. 7 Sunday), the
 * close of betting and the draw time, forwardEndTime (the app closes that many seconds earlier)
 * and the pool, and per zone (red/blue, front/back) the ball count and the balls a bet takes.
 * Batches are numbered by draw day within the year ("2026146"); a draw's numbers are derived from
 * its lottery and batch, so the same batch always has the same draw.
 */
final class DigitalCommands {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final LotteryServer server;

    DigitalCommands(LotteryServer server) {
        this.server = server;
        for (Object o : server.data.getJSONObject("digital").getJSONArray("users")) {
            JSONObject user = (JSONObject) ((JSONObject) o).clone();
            server.accounts.users.put(user.getString("userNo"), user);
        }
        server.on("requestCurrentBatchCode", r -> batch(lottery(r), current(lottery(r))));
        server.on("requestCurrentBatchCodes", this::batches);
        server.on("requestPrizeInfo", this::draws);
        server.on("requestMissValue", this::miss);
        server.on("queryData", r -> {
            JSONObject result = new JSONObject(true);
            result.put("poolAmount", lottery(r).getString("pool"));
            return result;
        });
        server.on("requestBet", this::bet);
    }

    private JSONObject lottery(JSONObject request) throws ServerError {
        String lotNo = request.getString("lotNo");
        JSONObject lottery = lotNo == null || !lotNo.matches("\\d+") ? null : server.data.getJSONObject("digital").getJSONObject(lotNo);
        if (lottery == null) {
            throw new ServerError("0009", "该彩种暂不支持");
        }
        return lottery;
    }

    private static boolean drawDay(JSONObject lottery, LocalDate day) {
        return lottery.getJSONArray("drawDays").contains(day.getDayOfWeek().getValue());
    }

    /** When the app stops taking bets on the batch drawn on day. */
    private static LocalDateTime closing(JSONObject lottery, LocalDate day) {
        return day.atTime(LocalTime.parse(lottery.getString("closeTime"))).minusSeconds(lottery.getIntValue("forwardEndTime"));
    }

    /** The draw day of the batch on sale: the first whose betting has not closed. */
    static LocalDate current(JSONObject lottery) {
        LocalDate day = LocalDate.now();
        while (!drawDay(lottery, day) || !LocalDateTime.now().isBefore(closing(lottery, day))) {
            day = day.plusDays(1);
        }
        return day;
    }

    static LocalDate next(JSONObject lottery, LocalDate day, int step) {
        do {
            day = day.plusDays(step);
        } while (!drawDay(lottery, day));
        return day;
    }

    static String batchCode(JSONObject lottery, LocalDate day) {
        int n = 0;
        for (LocalDate d = day.withDayOfYear(1); !d.isAfter(day); d = d.plusDays(1)) {
            if (drawDay(lottery, d)) {
                n++;
            }
        }
        return day.getYear() + String.format("%03d", n);
    }

    private static JSONObject batch(JSONObject lottery, LocalDate day) {
        JSONObject batch = new JSONObject(true);
        batch.put("batchCode", batchCode(lottery, day));
        batch.put("endBetTimeFormat", day.atTime(LocalTime.parse(lottery.getString("closeTime"))).format(TIME));
        batch.put("forwardEndTime", lottery.getString("forwardEndTime"));
        return batch;
    }

    /** batchNum batches from batchCode on (the batch on sale when it is empty or past). */
    private JSONArray batches(JSONObject request) throws ServerError {
        JSONObject lottery = lottery(request);
        LocalDate day = current(lottery);
        while (batchCode(lottery, day).compareTo(request.getString("batchCode") == null ? "" : request.getString("batchCode")) < 0) {
            day = next(lottery, day, 1);
        }
        JSONArray result = new JSONArray();
        for (int i = 0; i < request.getIntValue("batchNum"); i++) {
            result.add(batch(lottery, day));
            day = next(lottery, day, 1);
        }
        return result;
    }

    /** The zones of a lottery: [ball count, balls a bet takes]. */
    private static int[][] zones(JSONObject lottery) {
        JSONArray zones = lottery.getJSONArray("zones");
        int[][] result = new int[zones.size()][];
        for (int i = 0; i < result.length; i++) {
            result[i] = new int[] { zones.getJSONArray(i).getIntValue(0), zones.getJSONArray(i).getIntValue(1) };
        }
        return result;
    }

    /** The draw of the batch drawn on day, e.g. "03,09,14,21,27,30|11"; empty before its draw time. */
    static String winCode(String lotNo, JSONObject lottery, LocalDate day) {
        if (LocalDateTime.now().isBefore(day.atTime(LocalTime.parse(lottery.getString("drawTime"))))) {
            return "";
        }
        Random random = new Random((lotNo + batchCode(lottery, day)).hashCode());
        StringBuilder code = new StringBuilder();
        for (int[] zone : zones(lottery)) {
            TreeSet<Integer> balls = new TreeSet<>();
            while (balls.size() < zone[1]) {
                balls.add(1 + random.nextInt(zone[0]));
            }
            code.append(code.length() == 0 ? "" : "|").append(numbers(balls));
        }
        return code.toString();
    }

    private static String numbers(Iterable<Integer> balls) {
        StringBuilder text = new StringBuilder();
        for (int ball : balls) {
            text.append(text.length() == 0 ? "" : ",").append(ball < 10 ? "0" + ball : "" + ball);
        }
        return text.toString();
    }

    /** Page pageNo of pageSize draws before batchCode, newest first. */
    private JSONArray draws(JSONObject request) throws ServerError {
        JSONObject lottery = lottery(request);
        String before = request.getString("batchCode");
        LocalDate day = current(lottery);
        while (before != null && !before.isEmpty() && batchCode(lottery, day).compareTo(before) > 0) {
            day = next(lottery, day, -1);
        }
        int size = Math.max(1, request.getIntValue("pageSize"));
        for (int i = 0; i < (Math.max(1, request.getIntValue("pageNo")) - 1) * size; i++) {
            day = next(lottery, day, -1);
        }
        JSONArray result = new JSONArray();
        for (int i = 0; i < size; i++) {
            day = next(lottery, day, -1);
            JSONObject draw = new JSONObject(true);
            draw.put("batchCode", batchCode(lottery, day));
            draw.put("winCode", winCode(request.getString("lotNo"), lottery, day));
            if (request.getString("missType") != null && !request.getString("missType").isEmpty()) {
                draw.put("missValue", NoticeCommands.missAt(request.getString("lotNo"), lottery, day));
            }
            result.add(draw);
        }
        return result;
    }

    /**
     * Per zone the draws since each number last came, over the last 100 draws (100 when it did not
     * come): {"missValue": {<zone name>: [..], ..}}.
     */
    private JSONObject miss(JSONObject request) throws ServerError {
        JSONObject lottery = lottery(request);
        int[][] zones = zones(lottery);
        JSONArray names = lottery.getJSONArray("zoneNames");
        List<String[]> drawn = new ArrayList<>();
        LocalDate day = current(lottery);
        for (int i = 0; i < 100; i++) {
            day = next(lottery, day, -1);
            String code = winCode(request.getString("lotNo"), lottery, day);
            if (!code.isEmpty()) {
                drawn.add(code.split("\\|"));
            }
        }
        JSONObject missValue = new JSONObject(true);
        for (int z = 0; z < zones.length; z++) {
            JSONArray values = new JSONArray();
            for (int ball = 1; ball <= zones[z][0]; ball++) {
                String number = ball < 10 ? "0" + ball : "" + ball;
                int miss = 0;
                while (miss < drawn.size() && !("," + drawn.get(miss)[z] + ",").contains("," + number + ",")) {
                    miss++;
                }
                values.add(miss);
            }
            missValue.put(names.getString(z), values);
        }
        JSONObject result = new JSONObject(true);
        result.put("missValue", missValue);
        return result;
    }

    /**
     * Bets of a code: per zone C(tuo, balls - dan), the dan before "#" (see the app's ZhixuanRule
     * and DanTuoRule). 0 when the code is not a valid pick.
     */
    static long count(JSONObject lottery, String code) {
        int[][] zones = zones(lottery);
        String[] parts = code.split("\\|", -1);
        if (parts.length != zones.length) {
            return 0;
        }
        long count = 1;
        for (int z = 0; z < zones.length; z++) {
            String[] danTuo = parts[z].contains("#") ? parts[z].split("#", -1) : new String[] { "", parts[z] };
            TreeSet<Integer> dan = balls(danTuo[0], zones[z][0]);
            TreeSet<Integer> tuo = balls(danTuo[1], zones[z][0]);
            if (dan == null || tuo == null || dan.size() >= zones[z][1] && !dan.isEmpty() || tuo.removeAll(dan)) {
                return 0;
            }
            count *= combination(tuo.size(), zones[z][1] - dan.size());
        }
        return count;
    }

    /** The numbers of a comma list within 1..max; null when one is out of range or repeated. */
    private static TreeSet<Integer> balls(String list, int max) {
        TreeSet<Integer> balls = new TreeSet<>();
        for (String number : list.isEmpty() ? new String[0] : list.split(",")) {
            int ball = Integer.parseInt(number);
            if (ball < 1 || ball > max || !balls.add(ball)) {
                return null;
            }
        }
        return balls;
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
     * A bet (betAndGift): its code counted again; one batch (isSellWays "0", lotmulti) or a chase
     * plan (info "batch_stake×100_multiple!..."). Every batch's stake must be the count × 2 元 ×
     * its multiple and the amount their sum; the amount is taken from the user's balance ("1002"
     * when short) and the order kept. Result: the order "id" and "orderMessage".
     */
    private JSONObject bet(JSONObject request) throws ServerError {
        JSONObject bet = request.getJSONObject("betAndGift");
        JSONObject lottery = bet.getString("lotno") == null || !bet.getString("lotno").matches("\\d+") ? null
                : server.data.getJSONObject("digital").getJSONObject(bet.getString("lotno"));
        if (lottery == null) {
            throw new ServerError("0009", "该彩种暂不支持投注");
        }
        long count;
        try {
            count = count(lottery, bet.getString("bet_code"));
        } catch (RuntimeException e) {
            count = 0;
        }
        return order(server, request, bet, batchCode(lottery, current(lottery)), count);
    }

    /**
     * The checks and the order that the number and high-frequency bets share: the count (0 when the
     * code could not be counted) against the code and zhushu, every batch's stake against the count
     * and multiple, none past the current batch, the amount their sum; then the charge and the order.
     */
    static JSONObject order(LotteryServer server, JSONObject request, JSONObject bet, String current, long count) throws ServerError {
        server.accounts.betPassword(bet);
        if (count == 0 || count > 10000) {
            throw new ServerError("0010", "投注内容有误");
        }
        if (bet.getString("zhushu") != null && !bet.getString("zhushu").isEmpty() && Long.parseLong(bet.getString("zhushu")) != count) {
            throw new ServerError("0011", "注数与投注内容不符");
        }
        JSONArray batches = new JSONArray();
        long total = 0;
        String info = bet.getString("info");
        for (String period : info == null || info.isEmpty() ? new String[] { current + "_" + count * 200 * multiple(bet.getString("lotmulti")) + "_"
                + multiple(bet.getString("lotmulti")) } : info.split("!")) {
            String[] parts = period.split("_");
            long multiple = Long.parseLong(parts[2]);
            if (parts[0].compareTo(current) < 0) {
                throw new ServerError("0012", "第" + parts[0] + "期已截止");
            }
            if (multiple < 1 || Long.parseLong(parts[1]) != count * 200 * multiple) {
                throw new ServerError("0013", "第" + parts[0] + "期金额有误");
            }
            JSONObject batch = new JSONObject(true);
            batch.put("batchCode", parts[0]);
            batch.put("amount", parts[1]);
            batch.put("multiple", parts[2]);
            batches.add(batch);
            total += Long.parseLong(parts[1]);
        }
        if (Long.parseLong(bet.getString("amount")) != total) {
            throw new ServerError("0014", "投注金额有误");
        }
        boolean gold = request.getBooleanValue("goldLottery");
        server.accounts.charge(bet.getString("userno"), gold ? new BigDecimal(total / 100) : new BigDecimal(total).movePointLeft(2), gold);
        JSONObject order = new JSONObject(true);
        order.put("lotNo", bet.getString("lotno"));
        order.put("batchCode", batches.getJSONObject(0).getString("batchCode"));
        order.put("amount", "" + (gold ? total / 100 : total));
        order.put("betCode", bet.getString("bet_code"));
        order.put("multiple", batches.getJSONObject(0).getString("multiple"));
        order.put("zhushu", "" + count);
        order.put("kind", batches.size() > 1 ? "chase" : "bet");
        order.put("gold", gold);
        order.put("batches", batches);
        order.put("stopAfterWin", "1".equals(bet.getString("trackType")));
        order = server.accounts.addOrder(bet.getString("userno"), order);
        JSONObject result = new JSONObject(true);
        result.put("id", order.getString("id"));
        result.put("orderMessage", batches.size() > 1 ? "追号成功，共" + batches.size() + "期" : "投注成功");
        return result;
    }

    private static long multiple(String lotmulti) {
        return lotmulti == null || lotmulti.isEmpty() ? 1 : Long.parseLong(lotmulti);
    }
}
