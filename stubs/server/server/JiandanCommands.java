// Stand-in for the lottery server: the recommendation module's (荐单) basketball list, from the
// data file's "jiandanBasketball" matches, and its bets ("N串1|teamId:key,key;..." with the keys of
// the module's JdLqTeamsInfo), checked against the open matches and charged.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

final class JiandanCommands {
    private final LotteryServer server;

    JiandanCommands(LotteryServer server) {
        this.server = server;
        server.on("getJdLqTeams", request -> teams());
        // The module's bets (lotno 3001, 3003, 3005) here, other lotteries' to the handler before.
        Handler others = server.handler("requestBet");
        server.on("requestBet", request -> {
            if (Arrays.asList("3001", "3003", "3005").contains(request.getJSONObject("betAndGift").getString("lotno"))) {
                return bet(request);
            }
            if (others == null) {
                throw new ServerError("0009", "该彩种暂不支持投注");
            }
            return others.handle(request);
        });
    }

    /** The matches, one list per day; a match's day is today plus its "dayOffset". */
    JSONArray teams() {
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (JSONObject match : matches().values()) {
            days.computeIfAbsent(match.getString("endTime").substring(0, 10), d -> new JSONArray()).add(match);
        }
        return new JSONArray(new ArrayList<>(days.values()));
    }

    /** The matches by teamId, with the fields the module reads. */
    Map<String, JSONObject> matches() {
        Map<String, JSONObject> matches = new LinkedHashMap<>();
        for (Object o : server.data.getJSONObject("jiandanBasketball").getJSONArray("matches")) {
            JSONObject data = (JSONObject) o;
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, data.getIntValue("dayOffset"));
            JSONObject m = new JSONObject(true);
            for (String key : new String[] {"teamId", "league", "homeTeam", "guestTeam", "sale", "singleSale"}) {
                m.put(key, data.getString(key));
            }
            m.put("endTime", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + data.getString("time") + ":00");
            m.put("v0", data.getJSONArray("sf").getString(0));
            m.put("v3", data.getJSONArray("sf").getString(1));
            m.put("letPoint", data.getJSONArray("rf").getString(0));
            m.put("letVs_v0", data.getJSONArray("rf").getString(1));
            m.put("letVs_v3", data.getJSONArray("rf").getString(2));
            m.put("basePoint", data.getJSONArray("dx").getString(0));
            m.put("g", data.getJSONArray("dx").getString(1));
            m.put("l", data.getJSONArray("dx").getString(2));
            m.put("sfc", data.getJSONArray("sfc"));
            // A play not on sale has no odds.
            String[][] plays = {{"v0", "v3"}, {"letVs_v0", "letVs_v3"}, {"g", "l"}};
            for (int play = 0; play < plays.length; play++) {
                if (data.getString("sale").charAt(play) != '1') {
                    m.put(plays[play][0], "");
                    m.put(plays[play][1], "");
                }
            }
            matches.put(m.getString("teamId"), m);
        }
        return matches;
    }

    /**
     * A 荐单 bet (lotno 3001 胜负: keys 0-1, 3003 胜分差: 6-17, 3005 混合: 0-17): "N串1|" and then
     * every picked match; N must be the number of matches, at least 2; each match open and each
     * key's play (0-1 胜负, 2-3 让分, 4-5 大小分, 6-17 胜分差) on sale. The bets are the product of
     * the picks per match; the amount (fen) must be bets × multiple × 200. Charged, kept as an order.
     */
    JSONObject bet(JSONObject request) throws ServerError {
        JSONObject pojo = request.getJSONObject("betAndGift");
        String lotNo = pojo.getString("lotno");
        int[] keys = "3001".equals(lotNo) ? new int[] {0, 1} : "3003".equals(lotNo) ? new int[] {6, 17}
                : "3005".equals(lotNo) ? new int[] {0, 17} : null;
        if (keys == null) {
            throw new ServerError("0001", "彩种错误");
        }
        String code = String.valueOf(pojo.getString("bet_code"));
        String[] head = code.split("\\|");
        if (head.length != 2 || !head[0].endsWith("串1")) {
            throw new ServerError("0002", "投注格式错误");
        }
        Map<String, JSONObject> open = matches();
        String[] picks = head[1].split(";");
        long bets = 1;
        for (String pick : picks) {
            String[] parts = pick.split(":");
            JSONObject match = open.get(parts[0]);
            if (match == null || parts.length != 2) {
                throw new ServerError("0002", "比赛不可投注：" + parts[0]);
            }
            String[] options = parts[1].split(",");
            for (String option : options) {
                int key = Integer.parseInt(option);
                int play = key < 6 ? key / 2 : 3;
                if (key < keys[0] || key > keys[1] || match.getString("sale").charAt(play) != '1') {
                    throw new ServerError("0002", "选项不可投注：" + pick);
                }
            }
            bets *= options.length;
        }
        if (picks.length < 2 || !head[0].equals(picks.length + "串1")) {
            throw new ServerError("0002", "过关方式错误");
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
        String userNo = pojo.getString("userno");
        server.accounts.charge(userNo, new BigDecimal(amount).movePointLeft(2), false);
        JSONObject order = new JSONObject(true);
        order.put("lotNo", lotNo);
        order.put("batchCode", "");
        order.put("amount", String.valueOf(amount));
        order.put("betCode", code);
        order.put("multiple", String.valueOf(multiple));
        order.put("zhushu", String.valueOf(bets));
        order.put("kind", "bet");
        order = server.accounts.addOrder(userNo, order);
        JSONObject result = new JSONObject(true);
        result.put("id", order.getString("id"));
        result.put("orderMessage", bets + "注" + multiple + "倍，共" + amount / 100 + "元");
        return result;
    }
}
