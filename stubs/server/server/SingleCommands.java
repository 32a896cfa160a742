// Stand-in for the lottery server: 北京单场 (bjdc), the current issue's matches with the SP values
// of its six plays (5001-5006), and the 北单 bet read back from the app's bet code (BetCalculator
// describes the format), checked against the issue and the play's SP values and charged.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

final class SingleCommands {
    /** The 北单 plays by lotNo, each as the 竞彩足球 play whose options and SP fields it shares (5004 its own). */
    static final Map<String, String> PLAYS = Map.of("5001", "3006", "5002", "3008", "5003", "3009",
            "5004", "5004", "5005", "3007", "5006", "3006");
    private final LotteryServer server;

    SingleCommands(LotteryServer server) {
        this.server = server;
        Handler games = server.handler("fetchGameData");
        server.on("fetchGameData", request -> "bjdc".equals(request.getString("gameCode")) ? games()
                : games.handle(request));
        for (String command : new String[] {"requestBet", "requestBetWithSite"}) {
            Handler others = server.handler(command);
            server.on(command, request -> {
                String lotNo = request.getJSONObject("betAndGift").getString("lotno") + "";
                if (lotNo.startsWith("500")) {
                    return bet(request);
                }
                if (others == null) {
                    throw new ServerError("0009", "该彩种暂不支持投注");
                }
                return others.handle(request);
            });
        }
    }

    private JSONObject data() {
        return server.data.getJSONObject("bjdc");
    }

    /** The issue's matches as the app's FootBallSingleInfoBean, with the issue as "batchCode". */
    private Reply games() {
        JSONArray list = new JSONArray(new java.util.ArrayList<>(matches().values()));
        StringBuilder leagues = new StringBuilder();
        for (Object o : list) {
            String league = ((JSONObject) o).getString("league");
            if (!("," + leagues + ",").contains("," + league + ",")) {
                leagues.append(leagues.length() == 0 ? "" : ",").append(league);
            }
        }
        return new Reply("0000", "success", list).put("batchCode", data().getString("issue"))
                .put("leagues", leagues.toString());
    }

    /** The matches by teamId (场次), with the fields the app reads; a match ends today plus "dayOffset". */
    private Map<String, JSONObject> matches() {
        Map<String, JSONObject> matches = new LinkedHashMap<>();
        for (Object o : data().getJSONArray("matches")) {
            JSONObject data = (JSONObject) o;
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, data.getIntValue("dayOffset"));
            JSONObject m = new JSONObject(true);
            for (String key : new String[] {"teamId", "league", "homeTeam", "guestTeam"}) {
                m.put(key, data.getString(key));
            }
            m.put("endTime", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + data.getString("time") + ":00");
            JSONArray sp = data.getJSONArray("rqspf");
            m.put("letVs_letPoint", sp.getString(0));
            m.put("letVs_v3", sp.getString(1));
            m.put("letVs_v1", sp.getString(2));
            m.put("letVs_v0", sp.getString(3));
            for (int i = 0; i < 8; i++) {
                m.put("goal_v" + i, data.getJSONArray("jqs").getString(i));
            }
            for (int i = 0; i < 9; i++) {
                m.put("half_v" + JczqCommands.HALF_FULL.get(i), data.getJSONArray("bqc").getString(i));
            }
            m.put("score", data.getJSONArray("bf"));
            m.put("sxds", data.getJSONArray("sxds"));
            m.put("passPlays", "5001,5002,5003,5004,5005,5006");
            m.put("singlePlays", "5001,5002,5003,5004,5005");
            matches.put(data.getString("teamId"), m);
        }
        return matches;
    }

    /**
     * A 北单 bet: the issue must be the current one; every pass type "k:k|teamId[*]=lotNo:option,..."
     * of bet_code read back, its options and the SP values in betOdds checked against the matches,
     * the bets counted (Σ over the k-match parlays holding every 胆 of the product of the option
     * counts; 胜负过关 5006 from 3串1), the amount (fen) checked as bets × multiple × 200, then
     * charged and the order kept.
     */
    private JSONObject bet(JSONObject request) throws ServerError {
        JSONObject pojo = request.getJSONObject("betAndGift");
        String lotNo = pojo.getString("lotno");
        if (!PLAYS.containsKey(lotNo)) {
            throw new ServerError("0004", "该玩法未开售");
        }
        if (!data().getString("issue").equals(pojo.getString("batchcode"))) {
            throw new ServerError("0006", "期号已过期");
        }
        Map<String, JSONObject> open = matches();
        return JczqCommands.order(server, request, pojo.getString("batchcode"), (pass, passOdds) -> count(lotNo, pass, passOdds, open));
    }

    /** The bets of one pass type, its matches and SP values checked. */
    private static long count(String lotNo, String pass, String passOdds, Map<String, JSONObject> open) throws ServerError {
        String[] head = pass.split("\\|");
        String[] oddsHead = passOdds.split("\\|");
        if (head.length != 2 || oddsHead.length != 2 || !head[0].equals(oddsHead[0])) {
            throw new ServerError("0002", "投注格式错误");
        }
        String[] type = head[0].split(":");
        int size = Integer.parseInt(type[0]);
        String[] matchCodes = head[1].split(";");
        String[] matchOdds = oddsHead[1].split(";");
        if (!type[0].equals(type[1]) || matchOdds.length != matchCodes.length || size > matchCodes.length
                || "5006".equals(lotNo) && size < 3) {
            throw new ServerError("0002", "投注格式错误");
        }
        long[] counts = new long[matchCodes.length];
        boolean[] dans = new boolean[matchCodes.length];
        for (int i = 0; i < matchCodes.length; i++) {
            String[] mc = matchCodes[i].split("=");
            String[] mo = matchOdds[i].split("=");
            if (mc.length != 2 || mo.length != 2 || !mc[0].equals(mo[0]) || !mc[1].startsWith(lotNo + ":")
                    || !mo[1].startsWith(lotNo + ":")) {
                throw new ServerError("0002", "投注格式错误");
            }
            dans[i] = mc[0].endsWith("*");
            JSONObject match = open.get(mc[0].replace("*", ""));
            if (match == null) {
                throw new ServerError("0004", "场次" + mc[0] + "不在售");
            }
            String[] options = mc[1].substring(5).split(",");
            String[] optionOdds = mo[1].substring(5).split(",");
            for (int o = 0; o < options.length; o++) {
                String now = odds(match, lotNo, options[o]);
                if (now == null || o >= optionOdds.length || !optionOdds[o].equals(options[o] + "@" + now)) {
                    throw new ServerError("0005", "SP值已变化，请重新投注");
                }
            }
            counts[i] = options.length;
        }
        return JczqCommands.parlays(counts, dans, size, 0, 1, 0);
    }

    /** The SP text of an option of a 北单 play: 上下单双 1-4 (上单, 上双, 下单, 下双), 胜负过关 3 and 0. */
    private static String odds(JSONObject match, String lotNo, String option) {
        if ("5004".equals(lotNo)) {
            return option.matches("[1-4]") ? match.getJSONArray("sxds").getString(option.charAt(0) - '1') : null;
        }
        return "5006".equals(lotNo) && "1".equals(option) ? null : JczqCommands.odds(match, PLAYS.get(lotNo), option);
    }
}
