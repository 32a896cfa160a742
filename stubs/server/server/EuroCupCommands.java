// Stand-in for the lottery server: the Euro Cup guesses (3012 冠军, 3013 冠亚军) from the data
// file's "eurocup", and their bets: one bet per chosen option, charged to the user's balance.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Set;

final class EuroCupCommands {
    private final LotteryServer server;

    EuroCupCommands(LotteryServer server) {
        this.server = server;
        for (Object o : section().getJSONArray("users")) {
            JSONObject user = (JSONObject) ((JSONObject) o).clone();
            server.accounts.users.put(user.getString("userNo"), user);
        }
        // gameCode 3012/3013 here, other games to the handler before.
        Handler games = server.handler("fetchGameData");
        server.on("fetchGameData", request -> {
            if (options(request.getString("gameCode")) != null) {
                return new Reply("0000", "success", options(request.getString("gameCode")))
                        .put("batchCode", section().getString("batchCode"));
            }
            if (games == null) {
                throw new ServerError("0001", "没有该彩种的赛事");
            }
            return games.handle(request);
        });
        Handler others = server.handler("requestBet");
        server.on("requestBet", request -> {
            if (options(request.getJSONObject("betAndGift").getString("lotno")) != null) {
                return bet(request.getJSONObject("betAndGift"));
            }
            if (others == null) {
                throw new ServerError("0009", "该彩种暂不支持投注");
            }
            return others.handle(request);
        });
    }

    private JSONObject section() {
        return server.data.getJSONObject("eurocup");
    }

    /** The options of lotNo 3012 or 3013 (id, name, odds); null for another code. */
    private JSONArray options(String lotNo) {
        return "3012".equals(lotNo) || "3013".equals(lotNo) ? section().getJSONArray(lotNo) : null;
    }

    /**
     * bet_code is the chosen options' ids joined by ","; each is one bet, so the amount (fen) must
     * be ids × lotmulti × 200, in the current batch.
     */
    private JSONObject bet(JSONObject pojo) throws ServerError {
        String lotNo = pojo.getString("lotno");
        if (!section().getString("batchCode").equals(pojo.getString("batchcode"))) {
            throw new ServerError("0004", "期号已过期，请重新投注");
        }
        String code = pojo.getString("bet_code");
        if (code == null || code.isEmpty()) {
            throw new ServerError("0002", "投注内容为空");
        }
        Set<String> ids = new LinkedHashSet<>();
        JSONArray chosen = new JSONArray();
        for (String id : code.split(",")) {
            JSONObject option = null;
            for (Object o : options(lotNo)) {
                if (id.equals(((JSONObject) o).getString("id"))) {
                    option = (JSONObject) o;
                }
            }
            if (option == null || !ids.add(id)) {
                throw new ServerError("0002", "投注内容错误：" + id);
            }
            chosen.add(option);
        }
        long multiple;
        try {
            multiple = Long.parseLong(pojo.getString("lotmulti"));
        } catch (NumberFormatException e) {
            throw new ServerError("0003", "倍数错误");
        }
        long amount = ids.size() * multiple * 200;
        if (multiple < 1 || !String.valueOf(amount).equals(pojo.getString("amount"))) {
            throw new ServerError("0003", "投注金额与注数不符（" + ids.size() + "注" + multiple + "倍）");
        }
        String userNo = pojo.getString("userno");
        try {
            server.accounts.charge(userNo, new BigDecimal(amount).movePointLeft(2), false);
        } catch (ServerError e) {
            // This command answers a short balance with its own code.
            throw "1002".equals(e.errorCode) ? new ServerError("2021", e.getMessage()) : e;
        }
        JSONObject order = new JSONObject(true);
        order.put("lotNo", lotNo);
        order.put("batchCode", pojo.getString("batchcode"));
        order.put("amount", String.valueOf(amount));
        order.put("betCode", code);
        order.put("multiple", String.valueOf(multiple));
        order.put("zhushu", String.valueOf(ids.size()));
        order.put("expectPrizeAmt", pojo.getString("predictMoney"));
        order.put("betDetailListEuro", chosen);
        order.put("kind", "bet");
        order = server.accounts.addOrder(userNo, order);
        JSONObject result = new JSONObject(true);
        result.put("id", order.getString("id"));
        result.put("orderMessage", ids.size() + "注" + multiple + "倍，共" + amount / 100 + "元");
        return result;
    }
}
