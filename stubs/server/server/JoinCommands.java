// Stand-in for the lottery server: group buys (合买): start one, list them (the data file's "join"
// first), one's detail, buy shares.
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A group buy: the plan (lotNo, batchCode, betCode, multiple, zhushu, description), its amount
 * "totalAmt" in shares of "minAmt" fen, the starter's own part "starterAmt" and guarantee "safeAmt"
 * (both paid when it starts), "boughtAmt" (all shares bought so far), "commission" (percent),
 * "visibility" ("0" public, "1" to those who joined, "2" after the deadline) and "participants"
 * (userNo → fen). Its id is the starter's order id (a seeded one's is its own); each buyer's order
 * carries it as "caseId".
 */
final class JoinCommands {
    private final LotteryServer server;
    /** Reads a match lottery's bet code back into match rows. */
    private final ReplayCommands replay;
    /** The group buys, oldest first. */
    private final List<JSONObject> buys = new CopyOnWriteArrayList<>();

    JoinCommands(LotteryServer server, ReplayCommands replay) {
        this.server = server;
        this.replay = replay;
        for (Object o : server.data.getJSONArray("join")) {
            JSONObject buy = ((JSONObject) o).clone();
            JSONObject lottery = server.data.getJSONObject("digital").getJSONObject(buy.getString("lotNo"));
            // A number lottery's is the batch on sale.
            buy.putIfAbsent("batchCode", lottery == null ? "" : DigitalCommands.batchCode(lottery, DigitalCommands.current(lottery)));
            buys.add(buy);
        }
        server.on("submitJoinBet", this::submit);
        server.on("getHeMaiList", this::list);
        server.on("getJoinDetail", this::detail);
        server.on("joinHeMai", this::join);
    }

    /**
     * betAndGift: amount, minAmt, buyAmt (at least one share) and safeAmt in whole shares, the two
     * together within the amount, commisionRation 0-10; the starter pays buyAmt + safeAmt.
     */
    private JSONObject submit(JSONObject request) throws ServerError {
        JSONObject bet = request.getJSONObject("betAndGift");
        String userNo = bet.getString("userno");
        long total = fen(bet.getString("amount"));
        long min = fen(bet.getString("minAmt"));
        long own = fen(bet.getString("buyAmt"));
        long safe = fen(bet.getString("safeAmt"));
        if (min <= 0 || total <= 0 || total % min != 0) {
            throw new ServerError("0021", "每份金额有误");
        }
        if (own < min || own % min != 0 || safe < 0 || safe % min != 0 || own + safe > total) {
            throw new ServerError("0022", "认购或保底份数有误");
        }
        int commission = (int) fen(bet.getString("commisionRation"));
        if (commission < 0 || commission > 10) {
            throw new ServerError("0023", "提成比例有误");
        }
        JSONObject user = server.accounts.users.get(String.valueOf(userNo));
        server.accounts.charge(userNo, BigDecimal.valueOf(own + safe).movePointLeft(2), false);
        JSONObject order = order(bet.getString("lotno"), bet.getString("batchcode"), own + safe);
        order.put("betCode", bet.getString("bet_code"));
        order.put("multiple", bet.getString("lotmulti"));
        order.put("zhushu", bet.getString("zhushu"));
        order = server.accounts.addOrder(userNo, order);
        order.put("caseId", order.getString("id"));
        JSONObject buy = new JSONObject(true);
        buy.put("id", order.getString("id"));
        buy.put("lotNo", bet.getString("lotno"));
        buy.put("batchCode", bet.getString("batchcode"));
        buy.put("starter", userNo);
        buy.put("starterName", user.getString("nickName") == null ? user.getString("userName") : user.getString("nickName"));
        buy.put("description", bet.getString("description") == null ? "" : bet.getString("description"));
        buy.put("betCode", bet.getString("bet_code"));
        buy.put("multiple", bet.getString("lotmulti"));
        buy.put("zhushu", bet.getString("zhushu"));
        buy.put("totalAmt", total);
        buy.put("minAmt", min);
        buy.put("starterAmt", own);
        buy.put("safeAmt", safe);
        buy.put("boughtAmt", own);
        buy.put("commission", commission);
        buy.put("visibility", bet.getString("visibility"));
        JSONObject participants = new JSONObject(true);
        participants.put(userNo, own);
        buy.put("participants", participants);
        buys.add(buy);
        JSONObject result = new JSONObject(true);
        result.put("caseId", buy.getString("id"));
        return result;
    }

    /** gameType "" or a lotNo; orderNo "money" or "progress" (largest first), else newest first; pages of 20. */
    private LotteryServer.Paged list(JSONObject request) {
        String lotNo = request.getString("gameType");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject buy : buys) {
            if (lotNo == null || lotNo.isEmpty() || lotNo.equals(buy.getString("lotNo"))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[] {"id", "lotNo", "batchCode", "starterName", "totalAmt", "minAmt"}) {
                    row.put(key, buy.getString(key));
                }
                row.put("buyProgress", String.valueOf(percent(buy, "boughtAmt")));
                row.put("safeProgress", String.valueOf(percent(buy, "safeAmt")));
                rows.add(0, row);
            }
        }
        String order = request.getString("orderNo");
        if ("money".equals(order) || "progress".equals(order)) {
            String key = "money".equals(order) ? "totalAmt" : "buyProgress";
            rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue(key)).reversed());
        }
        int page = request.getIntValue("pageNo");
        return LotteryServer.Paged.of(rows, page < 1 ? 1 : page, 20);
    }

    /**
     * orderNo is the group buy's id or the order of one who bought into it; userId who asks. A match
     * lottery's shown bet code also comes as its matches, betDetailList.
     */
    private JSONObject detail(JSONObject request) throws Exception {
        JSONObject buy = find(request.getString("orderNo"));
        String userId = request.getString("userId");
        long min = buy.getLongValue("minAmt");
        String visibility = buy.getString("visibility");
        boolean display = "0".equals(visibility) || userId != null && userId.equals(buy.getString("starter"))
                || "1".equals(visibility) && buy.getJSONObject("participants").containsKey(userId);
        JSONObject result = new JSONObject(true);
        for (String key : new String[] {"id", "lotNo", "batchCode", "starterName", "description", "multiple", "zhushu",
                "totalAmt", "minAmt", "safeAmt"}) {
            result.put(key, buy.getString(key));
        }
        result.put("buyAmtByStarter", buy.getString("starterAmt"));
        result.put("remainNum", String.valueOf((buy.getLongValue("totalAmt") - buy.getLongValue("boughtAmt")) / min));
        result.put("participantCount", String.valueOf(buy.getJSONObject("participants").size()));
        result.put("commisionRatio", buy.getString("commission"));
        result.put("buyProgress", String.valueOf(percent(buy, "boughtAmt")));
        result.put("safeProgress", String.valueOf(percent(buy, "safeAmt")));
        result.put("prizeState", "0");
        result.put("wincode", "");
        result.put("display", display);
        result.put("betCode", display ? buy.getString("betCode") : "");
        if (display && buy.getString("lotNo").matches(ReplayCommands.MATCHES)) {
            result.put("betDetailList", replay.rows(buy));
        }
        result.put("visibilityMemo", "1".equals(visibility) ? "跟单后公开" : "2".equals(visibility) ? "截止后公开" : "");
        return result;
    }

    /**
     * userNo buys amount (fen, whole shares) of caseId: refused past the shares that remain, charged,
     * kept as the buyer's order. Result: the buyer's account and caseId.
     */
    private JSONObject join(JSONObject request) throws ServerError {
        JSONObject buy = find(request.getString("caseId"));
        String userNo = request.getString("userNo");
        long amount = fen(request.getString("amount"));
        long min = buy.getLongValue("minAmt");
        synchronized (buy) {
            long remain = buy.getLongValue("totalAmt") - buy.getLongValue("boughtAmt");
            if (amount < min || amount % min != 0) {
                throw new ServerError("0024", "认购份数有误");
            }
            if (amount > remain) {
                throw new ServerError("0025", "剩余份数不足，最多可认购" + remain / min + "份");
            }
            server.accounts.charge(userNo, BigDecimal.valueOf(amount).movePointLeft(2), false);
            buy.put("boughtAmt", buy.getLongValue("boughtAmt") + amount);
            JSONObject participants = buy.getJSONObject("participants");
            participants.put(userNo, participants.getLongValue(userNo) + amount);
        }
        JSONObject order = order(buy.getString("lotNo"), buy.getString("batchCode"), amount);
        order.put("caseId", buy.getString("id"));
        server.accounts.addOrder(userNo, order);
        JSONObject result = AccountCommands.info(server.accounts.users.get(userNo));
        result.put("caseId", buy.getString("id"));
        return result;
    }

    private JSONObject find(String id) throws ServerError {
        for (JSONObject buy : buys) {
            if (buy.getString("id").equals(id)) {
                return buy;
            }
        }
        for (JSONObject order : server.accounts.orders) {
            if (order.getString("id").equals(id) && order.getString("caseId") != null) {
                return find(order.getString("caseId"));
            }
        }
        throw new ServerError("0026", "合买方案不存在");
    }

    private static JSONObject order(String lotNo, String batchCode, long amount) {
        JSONObject order = new JSONObject(true);
        order.put("lotNo", lotNo);
        order.put("batchCode", batchCode);
        order.put("amount", String.valueOf(amount));
        order.put("kind", "hemai");
        return order;
    }

    private static long percent(JSONObject buy, String key) {
        return buy.getLongValue(key) * 100 / buy.getLongValue("totalAmt");
    }

    private static long fen(String value) throws ServerError {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new ServerError("0020", "金额有误");
        }
    }
}
