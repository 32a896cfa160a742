// Stand-in for the lottery server: the high-frequency lotteries (快三, 时时彩, 快乐扑克, 快乐十分,
// 11选5): the issue on sale and the next ones, their draws, the miss values and the bet.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Random;
import java.util.TreeSet;

/**
 * The data file's "high" section gives per lottery the length of an issue (issues run back to
 * back from midnight), forwardEndTime (the app closes that many seconds before an issue ends) and
 * per play its zones [first number, last number, numbers a bet takes], its draw (numbers of
 * first..last, all different or not) and 时时彩 the miss names of the positions. An issue is
 * numbered by its day and its number in the day ("202606010123"). The commands answer for these
 * lotteries and pass the others on to the handler registered before.
 */
final class HighCommands {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private final LotteryServer server;

    HighCommands(LotteryServer server) {
        this.server = server;
        chain("requestCurrentBatchCode", r -> issue(high(r), current(high(r))));
        chain("requestCurrentBatchCodes", this::issues);
        chain("requestMissValue", this::miss);
        chain("requestBet", this::bet);
    }

    private void chain(String command, Handler handler) {
        Handler other = server.handler(command);
        server.on(command, r -> high(r) == null ? other.handle(r) : handler.handle(r));
    }

    /** The lottery of a request ("lotNo", or a bet's "lotno"); null when it is not one of these. */
    private JSONObject high(JSONObject request) {
        JSONObject bet = request.getJSONObject("betAndGift");
        String lotNo = bet != null ? bet.getString("lotno") : request.getString("lotNo");
        return lotNo == null ? null : server.data.getJSONObject("high").getJSONObject(lotNo);
    }

    /** The end of the issue on sale: the first whose sales close at least a second from now. */
    static LocalDateTime current(JSONObject lottery) {
        int length = lottery.getIntValue("issueSeconds");
        LocalDateTime now = LocalDateTime.now().plusSeconds(1 + lottery.getIntValue("forwardEndTime"));
        int second = now.toLocalTime().toSecondOfDay();
        return now.toLocalDate().atStartOfDay().plusSeconds((second / length + 1) * (long) length);
    }

    static String batchCode(JSONObject lottery, LocalDateTime end) {
        int length = lottery.getIntValue("issueSeconds");
        LocalDateTime start = end.minusSeconds(length);
        return start.format(DAY) + String.format("%04d", start.toLocalTime().toSecondOfDay() / length + 1);
    }

    private static JSONObject issue(JSONObject lottery, LocalDateTime end) {
        JSONObject issue = new JSONObject(true);
        issue.put("batchCode", batchCode(lottery, end));
        issue.put("endBetTimeFormat", end.format(TIME));
        issue.put("forwardEndTime", lottery.getString("forwardEndTime"));
        return issue;
    }

    /** batchNum issues from batchCode on (the issue on sale when it is empty or past). */
    private JSONArray issues(JSONObject request) {
        JSONObject lottery = high(request);
        String from = request.getString("batchCode") == null ? "" : request.getString("batchCode");
        LocalDateTime end = current(lottery);
        while (batchCode(lottery, end).compareTo(from) < 0) {
            end = end.plusSeconds(lottery.getIntValue("issueSeconds"));
        }
        JSONArray result = new JSONArray();
        for (int i = 0; i < request.getIntValue("batchNum"); i++) {
            result.add(issue(lottery, end));
            end = end.plusSeconds(lottery.getIntValue("issueSeconds"));
        }
        return result;
    }

    /**
     * The draw of the issue ending at end: a number per position (all different and in order when
     * the spec says so), the same for the same issue.
     */
    static int[] draw(String lotNo, JSONObject lottery, LocalDateTime end) {
        JSONArray spec = lottery.getJSONArray("draw");
        Random random = new Random((lotNo + batchCode(lottery, end)).hashCode());
        int[] numbers = new int[spec.getIntValue(0)];
        TreeSet<Integer> seen = new TreeSet<>();
        boolean different = spec.size() > 3 && spec.getIntValue(3) == 1;
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = spec.getIntValue(1) + random.nextInt(spec.getIntValue(2) - spec.getIntValue(1) + 1);
            if (different && !seen.add(numbers[i])) {
                i--;
            }
        }
        if (different) {
            Arrays.sort(numbers);
        }
        return numbers;
    }

    /** The issue ending at end, drawn: lotNo, batchCode, openTime and winCode (its numbers joined by ","). */
    static JSONObject drawn(String lotNo, JSONObject lottery, LocalDateTime end) {
        StringBuilder winCode = new StringBuilder();
        for (int number : draw(lotNo, lottery, end)) {
            winCode.append(winCode.length() == 0 ? "" : ",").append(String.format(lottery.getJSONArray("draw").getIntValue(2) > 9 ? "%02d" : "%d", number));
        }
        JSONObject draw = new JSONObject(true);
        draw.put("lotNo", lotNo);
        draw.put("batchCode", batchCode(lottery, end));
        draw.put("openTime", end.format(TIME));
        draw.put("winCode", winCode.toString());
        return draw;
    }

    /**
     * Per position the issues since each number last came there, over the last 100 drawn issues
     * (100 when it did not come): {"missValue": {<position name>: [..], ..}}.
     */
    private JSONObject miss(JSONObject request) throws ServerError {
        JSONObject lottery = high(request);
        JSONArray spec = lottery.getJSONArray("draw");
        if (spec == null) {
            throw new ServerError("0009", "该彩种暂无遗漏");
        }
        int[][] drawn = new int[100][];
        LocalDateTime end = current(lottery).minusSeconds(lottery.getIntValue("issueSeconds"));
        for (int i = 0; i < drawn.length; i++) {
            drawn[i] = draw(request.getString("lotNo"), lottery, end);
            end = end.minusSeconds(lottery.getIntValue("issueSeconds"));
        }
        JSONObject missValue = new JSONObject(true);
        JSONArray names = lottery.getJSONArray("missNames");
        for (int p = 0; p < names.size(); p++) {
            JSONArray values = new JSONArray();
            for (int number = spec.getIntValue(1); number <= spec.getIntValue(2); number++) {
                int miss = 0;
                while (miss < drawn.length && drawn[miss][p] != number) {
                    miss++;
                }
                values.add(miss);
            }
            missValue.put(names.getString(p), values);
        }
        JSONObject result = new JSONObject(true);
        result.put("missValue", missValue);
        return result;
    }

    /**
     * Bets of a code "<play>:<zone>|<zone>..", each zone the chosen numbers joined by ",": per zone
     * C(chosen, numbers a bet takes). 0 when the code is not a valid pick of the lottery.
     */
    static long count(JSONObject lottery, String code) {
        String[] playAndZones = code.split(":", 2);
        JSONArray zones = lottery.getJSONObject("plays").getJSONArray(playAndZones[0]);
        String[] picks = playAndZones.length < 2 ? new String[0] : playAndZones[1].split("\\|", -1);
        if (zones == null || picks.length != zones.size()) {
            return 0;
        }
        long count = 1;
        for (int z = 0; z < picks.length; z++) {
            JSONArray zone = zones.getJSONArray(z);
            String[] numbers = picks[z].isEmpty() ? new String[0] : picks[z].split(",");
            for (int i = 0; i < numbers.length; i++) {
                int number = Integer.parseInt(numbers[i]);
                if (number < zone.getIntValue(0) || number > zone.getIntValue(1) || i > 0 && number <= Integer.parseInt(numbers[i - 1])) {
                    return 0;
                }
            }
            int n = numbers.length;
            int k = zone.getIntValue(2);
            long c = n < k ? 0 : 1;
            for (int i = 1; i <= k && c > 0; i++) {
                c = c * (n - k + i) / i;
            }
            count *= c;
        }
        return count;
    }

    /**
     * A bet (betAndGift): its code counted again; one issue (lotmulti) or a chase plan (info
     * "issue_stake×100_multiple!..."), every issue's stake the count × 2 元 × its multiple, none
     * past, the amount their sum. The amount is taken from the user's balance ("1002" when short)
     * and the order kept. Result: the order "id" and "orderMessage".
     */
    private JSONObject bet(JSONObject request) throws ServerError {
        JSONObject bet = request.getJSONObject("betAndGift");
        JSONObject lottery = high(request);
        long count;
        try {
            count = count(lottery, bet.getString("bet_code"));
        } catch (RuntimeException e) {
            count = 0;
        }
        return DigitalCommands.order(server, request, bet, batchCode(lottery, current(lottery)), count);
    }
}
