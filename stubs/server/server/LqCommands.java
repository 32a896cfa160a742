// Stand-in for the lottery server: 竞彩篮球 matches with their odds (the data file's basketball
// matches, which the 荐单 module lists too), and the bet read back from the app's bet code
// (PlaySelector describes the format), checked against the odds and charged.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class LqCommands {
    /** The plays in the order of a match's "sale" flags, and the option keys of each. */
    private static final List<String> PLAYS = Arrays.asList("3001", "3002", "3004", "3003");
    private static final String[] ODDS = {"v0", "v3", "letVs_v0", "letVs_v3", "g", "l"};

    private final LotteryServer server;
    private final JiandanCommands basketball;

    LqCommands(LotteryServer server, JiandanCommands basketball) {
        this.server = server;
        this.basketball = basketball;
        Handler otherGames = server.handler("fetchGameData");
        server.on("fetchGameData", request -> {
            if ("jclq".equals(request.getString("gameCode"))) {
                return games();
            }
            return otherGames.handle(request);
        });
        // 竞彩篮球 bets (lotno 3001-3005 in this format) here, other bets (the 荐单 module's too) on.
        Handler others = server.handler("requestBet");
        server.on("requestBet", request -> {
            JSONObject pojo = request.getJSONObject("betAndGift");
            if (Arrays.asList("3001", "3002", "3003", "3004", "3005").contains(pojo.getString("lotno"))
                    && String.valueOf(pojo.getString("bet_code")).contains("=")) {
                return bet(request);
            }
            return others.handle(request);
        });
    }

    /** gameCode "jclq": the matches, one list per day, and their leagues. */
    private Reply games() {
        List<String> leagues = new ArrayList<>();
        for (JSONObject match : basketball.matches().values()) {
            if (!leagues.contains(match.getString("league"))) {
                leagues.add(match.getString("league"));
            }
        }
        return new Reply("0000", "success", basketball.teams()).put("leagues", String.join(",", leagues));
    }

    /**
     * A 竞彩篮球 bet: every pass type "k:k|match;..." (joined by "!") read back, its matches, plays
     * and keys checked against the open matches (the play on sale, parlay or 单关), the odds in
     * betOdds against the current odds, the bets counted (JczqCommands' parlays), the amount (fen)
     * checked as bets × multiple × 200, then charged and the order kept.
     */
    private JSONObject bet(JSONObject request) throws ServerError {
        String lotNo = request.getJSONObject("betAndGift").getString("lotno");
        List<String> plays = "3005".equals(lotNo) ? PLAYS : Arrays.asList(lotNo);
        Map<String, JSONObject> open = basketball.matches();
        return JczqCommands.order(server, request, "", (pass, passOdds) -> count(pass, passOdds, plays, open));
    }

    /** The bets of one pass type "k:k|teamId[*]=play:key,key+play:key;...". */
    private static long count(String pass, String passOdds, List<String> plays, Map<String, JSONObject> open)
            throws ServerError {
        String[] head = pass.split("\\|");
        String[] oddsHead = passOdds.split("\\|");
        if (head.length != 2 || oddsHead.length != 2 || !head[0].equals(oddsHead[0])) {
            throw new ServerError("0002", "投注格式错误");
        }
        int k = Integer.parseInt(head[0].split(":")[0]);
        String[] matchCodes = head[1].split(";");
        String[] matchOdds = oddsHead[1].split(";");
        if (matchOdds.length != matchCodes.length || k > matchCodes.length || k > 8) {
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
            String sale = match.getString(k == 1 ? "singleSale" : "sale");
            String[] playCodes = mc[1].split("\\+");
            String[] playOdds = mo[1].split("\\+");
            if (playOdds.length != playCodes.length) {
                throw new ServerError("0002", "投注格式错误");
            }
            for (int p = 0; p < playCodes.length; p++) {
                String play = playCodes[p].substring(0, playCodes[p].indexOf(':'));
                if (!plays.contains(play) || sale.charAt(PLAYS.indexOf(play)) != '1') {
                    throw new ServerError("0004", match.getString("guestTeam") + "VS" + match.getString("homeTeam") + "未开售该玩法");
                }
                String[] keys = playCodes[p].substring(play.length() + 1).split(",");
                String[] keyOdds = playOdds[p].substring(play.length() + 1).split(",");
                for (int o = 0; o < keys.length; o++) {
                    int key = Integer.parseInt(keys[o]);
                    int first = "3003".equals(play) ? 6 : PLAYS.indexOf(play) * 2;
                    int last = "3003".equals(play) ? 17 : first + 1;
                    String now = key < first || key > last ? null
                            : key < 6 ? match.getString(ODDS[key]) : match.getJSONArray("sfc").getString(key - 6);
                    if (now == null || now.isEmpty() || o >= keyOdds.length || !keyOdds[o].equals(key + "@" + now)) {
                        throw new ServerError("0005", "赔率已变化，请重新投注");
                    }
                }
                counts[i] += keys.length;
            }
        }
        return JczqCommands.parlays(counts, dans, k, 0, 1, 0);
    }
}
