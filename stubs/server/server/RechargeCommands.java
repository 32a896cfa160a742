// Stand-in for the lottery server: recharge (the pay types it takes, the recharge orders, kept
// unpaid until the pay plug-in's maker says paid, their status query, coupons with their count and
// page, and bound bank cards) and a bet paid through a recharge.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class RechargeCommands {
    private final LotteryServer server;
    private final AccountCommands accounts;
    /** Recharge orders by transactionId: userNo, rechargeType, amount (fen), status "0" or "4" (paid). */
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    /** Bound cards by userNo: cardNo, bankName, mobileId, payType. */
    private final Map<String, List<JSONObject>> cards = new ConcurrentHashMap<>();
    /** The data file's coupons by couponId (userNo, threshold couponAmount, gift); "used" once paid. */
    private final Map<String, JSONObject> coupons = new ConcurrentHashMap<>();
    private final AtomicLong lastTransaction = new AtomicLong(5000);
    /** The bet command a paid bet-and-recharge is placed through. */
    private final Handler bet;

    RechargeCommands(LotteryServer server) {
        this.server = server;
        this.accounts = server.accounts;
        for (Object o : section().getJSONArray("users")) {
            JSONObject user = (JSONObject) ((JSONObject) o).clone();
            accounts.users.put(user.getString("userNo"), user);
        }
        for (Object o : section().getJSONArray("coupons")) {
            JSONObject coupon = (JSONObject) ((JSONObject) o).clone();
            coupons.put(coupon.getString("couponId"), coupon);
        }
        bet = server.handler("requestBet");
        server.on("requestRecharge", r -> recharge(r.getJSONObject("rechargeData"), null));
        server.on("requestBet", r -> r.containsKey("rechargeData") ? recharge(r.getJSONObject("rechargeData"), r) : bet.handle(r));
        server.on("requestAccount", this::status);
        server.on("requestRechargeQuery", this::bankCards);
        server.on("requestMyCoupon", r -> {
            JSONObject result = new JSONObject(true);
            result.put("num", String.valueOf(unused(r.getString("userNo")).size()));
            result.put("display", "0");
            return result;
        });
        server.context("/h5/myCoupon.html", this::couponPage);
        Handler otherData = server.handler("queryAccountData");
        server.on("queryAccountData", r -> "chargeDescription".equals(r.getString("type")) || otherData == null
                ? accountData(r) : otherData.handle(r));
    }

    private JSONObject section() {
        return server.data.getJSONObject("recharge");
    }

    /**
     * A new recharge order of rechargeData's user, pay type and amount (fen), kept unpaid; with
     * betRequest, the bet it pays for, placed once paid. The reply is what the pay type's pay step
     * needs: the payeco plug-in's upPay.Req ("resJson") for a card quick pay, which also binds the
     * card, or the pay page's "url"; a bet-and-recharge also gets "orderId".
     */
    private Object recharge(JSONObject data, JSONObject betRequest) throws ServerError {
        JSONObject user = accounts.users.get(String.valueOf(data.getString("userNo")));
        if (user == null) {
            throw new ServerError("0002", "用户不存在");
        }
        JSONObject payType = section().getJSONObject("payTypes").getJSONObject(data.getString("rechargeType"));
        if (payType == null) {
            throw new ServerError("0020", "暂不支持该充值方式");
        }
        long amount;
        try {
            amount = Long.parseLong(data.getString("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            throw new ServerError("0022", "充值金额有误");
        }
        JSONObject coupon = null;
        String couponId = data.getString("couponId");
        if (couponId != null && !couponId.isEmpty()) {
            coupon = coupons.get(couponId);
            if (coupon == null || !user.getString("userNo").equals(coupon.getString("userNo")) || coupon.getBooleanValue("used")
                    || amount < new BigDecimal(coupon.getString("couponAmount")).movePointRight(2).longValue()) {
                throw new ServerError("0023", "优惠券不可用");
            }
        }
        String transactionId = "T" + lastTransaction.incrementAndGet();
        JSONObject order = new JSONObject(true);
        order.put("transactionId", transactionId);
        order.put("userNo", user.getString("userNo"));
        order.put("rechargeType", data.getString("rechargeType"));
        order.put("amount", amount);
        order.put("status", "0");
        order.put("couponId", coupon == null ? null : couponId);
        order.put("bet", betRequest);
        JSONObject result = new JSONObject(true);
        result.put("transactionId", transactionId);
        if ("payeco".equals(payType.getString("kind"))) {
            if (!"1".equals(user.getString("isNameCheck"))) {
                throw new ServerError("1007", "请先完成实名认证");
            }
            bindCard(user.getString("userNo"), data);
            JSONObject payRequest = new JSONObject(true);
            payRequest.put("merchOrderId", transactionId);
            payRequest.put("amount", new BigDecimal(amount).movePointLeft(2).toPlainString());
            order.put("resJson", payRequest.toJSONString());
            result.put("resJson", order.getString("resJson"));
        } else {
            result.put("url", server.url() + "/pay/" + transactionId);
        }
        orders.put(transactionId, order);
        return betRequest == null ? result : new Reply("0000", "success", result).put("orderId", transactionId);
    }

    /** A card quick pay's card: 14-20 digits, a bank and the bank's 11-digit phone; kept once. */
    private void bindCard(String userNo, JSONObject data) throws ServerError {
        String cardNo = data.getString("cardNo");
        if (cardNo == null || !cardNo.matches("\\d{14,20}") || data.getString("bankName") == null
                || data.getString("bankName").isEmpty() || data.getString("mobileId") == null
                || !data.getString("mobileId").matches("1\\d{10}")) {
            throw new ServerError("0024", "银行卡信息不完整");
        }
        List<JSONObject> bound = cards.computeIfAbsent(userNo, k -> new CopyOnWriteArrayList<>());
        for (JSONObject card : bound) {
            if (cardNo.equals(card.getString("cardNo"))) {
                return;
            }
        }
        JSONObject card = new JSONObject(true);
        card.put("cardNo", cardNo);
        card.put("bankName", data.getString("bankName"));
        card.put("mobileId", data.getString("mobileId"));
        card.put("payType", data.getString("rechargeType"));
        bound.add(card);
    }

    /**
     * The order's status. An unpaid order becomes paid ("4") once the payeco plug-in's maker says it
     * paid that order: the amount, and a coupon's gift, are then added to the balance, and a bet it
     * pays for is placed ("5" with the bet's message when that fails).
     */
    private JSONObject status(JSONObject request) throws Exception {
        JSONObject order = orders.get(String.valueOf(request.getString("transactionId")));
        if (order == null || !order.getString("userNo").equals(request.getString("userNo"))) {
            throw new ServerError("0021", "充值订单不存在");
        }
        synchronized (order) {
            if ("0".equals(order.getString("status")) && com.payeco.android.plugin.b_2.isPaid(order.getString("resJson"))) {
                BigDecimal amount = new BigDecimal(order.getLongValue("amount")).movePointLeft(2);
                accounts.credit(order.getString("userNo"), amount.add(gift(order, amount)));
                order.put("status", "4");
                if (order.getJSONObject("bet") != null) {
                    try {
                        Object placed = bet.handle(order.getJSONObject("bet"));
                        order.put("betOrderId", ((JSONObject) placed).getString("id"));
                    } catch (ServerError e) {
                        order.put("status", "5");
                        order.put("message", e.getMessage());
                    }
                }
            }
        }
        JSONObject result = new JSONObject(true);
        for (String key : new String[] {"status", "transactionId", "betOrderId", "message"}) {
            result.put(key, order.getString(key));
        }
        result.put("amount", new BigDecimal(order.getLongValue("amount")).movePointLeft(2).toPlainString());
        return result;
    }

    /** A coupon's gift for a paid amount: fixed ("0") or rate × amount up to upLimit ("1"). */
    private BigDecimal gift(JSONObject order, BigDecimal amount) {
        JSONObject coupon = order.getString("couponId") == null ? null : coupons.get(order.getString("couponId"));
        if (coupon == null || coupon.getBooleanValue("used")) {
            return BigDecimal.ZERO;
        }
        coupon.put("used", true);
        if ("0".equals(coupon.getString("couponType"))) {
            return new BigDecimal(coupon.getString("gift"));
        }
        return amount.multiply(new BigDecimal(coupon.getString("couponRate"))).min(new BigDecimal(coupon.getString("upLimit")));
    }

    /** The user's coupons not used yet. */
    private List<JSONObject> unused(String userNo) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject coupon : coupons.values()) {
            if (coupon.getString("userNo").equals(userNo) && !coupon.getBooleanValue("used")) {
                list.add(coupon);
            }
        }
        return list;
    }

    /** My coupons (query userno=): each unused one's description. */
    private void couponPage(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>我的优惠券</title></head><body>");
        for (JSONObject coupon : unused(query == null ? "" : query.replace("userno=", ""))) {
            html.append("<p>").append(coupon.getString("couponDes")).append("</p>");
        }
        LotteryServer.send(ex, 200, "text/html;charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), false);
    }

    /** The user's cards bound for the pay type (paymentNo); "1001" when none. */
    private JSONArray bankCards(JSONObject request) throws ServerError {
        JSONArray list = new JSONArray();
        for (JSONObject card : cards.getOrDefault(String.valueOf(request.getString("userNo")), new CopyOnWriteArrayList<>())) {
            if (card.getString("payType").equals(request.getString("paymentNo"))) {
                list.add(card);
            }
        }
        if (list.isEmpty()) {
            throw new ServerError("1001", "您还没有绑定银行卡");
        }
        return list;
    }

    /** Account texts by type: the recharge screen's description ("chargeDescription"); other types are other areas'. */
    private JSONObject accountData(JSONObject request) throws ServerError {
        if (!"chargeDescription".equals(request.getString("type"))) {
            throw new ServerError("0001", "暂无数据");
        }
        JSONObject result = new JSONObject(true);
        result.put("value", section().getString("description"));
        return result;
    }
}
