// Stand-in for the lottery server: accounts (log in, register, find back password, personal info,
// the account's movements and withdrawals).
package server;

import com.alibaba.fastjson.JSONObject;
import com.lannonia.contansts.AppConstants;
import com.lannonia.util.CryptoUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class AccountCommands {
    /** Users by userNo, from the data file's "users", then as registered; kept in memory. */
    final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** Every area's orders, oldest first; a bet command records its order with addOrder. */
    final List<JSONObject> orders = new CopyOnWriteArrayList<>();
    private final AtomicLong lastOrderId = new AtomicLong(1000);
    /** Every account movement, oldest first: userNo, memo, amount (元, or coins when gold; taken is negative), gold, createTime. */
    final List<JSONObject> movements = new CopyOnWriteArrayList<>();

    /**
     * Records an order of the user and returns it with its new "id", "userNo" and "createTime", and
     * "state" "1" (ticketed, not drawn) unless given. The caller gives "lotNo", "batchCode", "amount"
     * (fen, or coins when "gold" is true), "betCode", "multiple", "zhushu" and "kind": "bet", "hemai"
     * (a group buy) or "chase" (a chase plan).
     */
    /**
     * Takes amount (元, or coins when gold) from the user's balance, the non-withdrawable part
     * first; "1002" when it is short.
     */
    void charge(String userNo, BigDecimal amount, boolean gold) throws ServerError {
        JSONObject user = users.get(String.valueOf(userNo));
        if (user == null) {
            throw new ServerError("0002", "用户不存在");
        }
        synchronized (user) {
            BigDecimal coins = new BigDecimal(user.getString("goldBalance"));
            BigDecimal draw = new BigDecimal(user.getString("drawBalance"));
            BigDecimal noDraw = new BigDecimal(user.getString("noDrawBalance"));
            if ((gold ? coins : draw.add(noDraw)).compareTo(amount) < 0) {
                throw new ServerError("1002", gold ? "金币余额不足" : "余额不足");
            }
            if (gold) {
                user.put("goldBalance", coins.subtract(amount).toPlainString());
            } else {
                BigDecimal fromNoDraw = noDraw.min(amount);
                user.put("noDrawBalance", noDraw.subtract(fromNoDraw).setScale(2).toPlainString());
                user.put("drawBalance", draw.subtract(amount.subtract(fromNoDraw)).setScale(2).toPlainString());
            }
        }
        move(userNo, "购彩", amount.negate(), gold);
    }

    /** Adds a paid recharge (元) to the user's non-withdrawable balance. */
    void credit(String userNo, BigDecimal amount) {
        JSONObject user = users.get(userNo);
        synchronized (user) {
            BigDecimal noDraw = new BigDecimal(user.getString("noDrawBalance"));
            user.put("noDrawBalance", noDraw.add(amount).setScale(2).toPlainString());
        }
        move(userNo, "充值", amount, false);
    }

    private void move(String userNo, String memo, BigDecimal amount, boolean gold) {
        JSONObject movement = new JSONObject(true);
        movement.put("userNo", userNo);
        movement.put("memo", memo);
        movement.put("amount", amount.toPlainString());
        movement.put("gold", gold);
        movement.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        movements.add(movement);
    }

    /**
     * Takes amount (元) from the drawable balance, with the user's pay password ("0016" otherwise);
     * the result is the account info.
     */
    private JSONObject withdraw(JSONObject request) throws ServerError {
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.getString("amount"));
        } catch (RuntimeException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            throw new ServerError("0006", "请输入提款金额");
        }
        verifyPayPassword(request);
        JSONObject user = users.get(request.getString("userNo"));
        synchronized (user) {
            BigDecimal draw = new BigDecimal(user.getString("drawBalance"));
            if (amount.compareTo(draw) > 0) {
                throw new ServerError("0007", "提款金额不能大于可提现金额" + draw.setScale(2) + "元");
            }
            user.put("drawBalance", draw.subtract(amount).setScale(2).toPlainString());
        }
        move(user.getString("userNo"), "提款", amount.negate().setScale(2), false);
        return info(user);
    }

    JSONObject addOrder(String userNo, JSONObject order) {
        order.put("id", "QMC" + lastOrderId.incrementAndGet());
        order.put("userNo", userNo);
        order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if (order.getString("state") == null) {
            order.put("state", "1");
        }
        orders.add(order);
        return order;
    }

    AccountCommands(LotteryServer server) {
        for (Object o : server.data.getJSONArray("users")) {
            JSONObject user = (JSONObject) ((JSONObject) o).clone();
            users.put(user.getString("userNo"), user);
        }
        server.on("login", this::login);
        server.on("register", this::register);
        server.on("findBackPassword", request -> findBackPassword(server, request));
        server.on("requestPersonalInfo", this::personalInfo);
        server.on("getUserBalance", this::balance);
        server.on("verifyPayPassword", this::verifyPayPassword);
        server.on("requestWithdraw", this::withdraw);
    }

    /** The user's balance in fen: the withdrawable plus the non-withdrawable part. */
    private JSONObject balance(JSONObject request) throws ServerError {
        JSONObject info = personalInfo(request);
        JSONObject result = new JSONObject(true);
        result.put("balance", new BigDecimal(info.getString("balance")).movePointRight(2).toBigInteger().toString());
        return result;
    }

    /**
     * The password as EncryptHelper sends it (the protocol's encryption) or plain (the join
     * screens' dialog); "0016" unless it is the user's pay password.
     */
    private JSONObject verifyPayPassword(JSONObject request) throws ServerError {
        JSONObject user = users.get(String.valueOf(request.getString("userNo")));
        if (user == null) {
            throw new ServerError("0002", "用户不存在");
        }
        String password = String.valueOf(request.getString("password"));
        try {
            password = CryptoUtil.decrypt(password, AppConstants.encodedSecret);
        } catch (Exception e) {
            // sent plain
        }
        if (user.getString("payPwd") == null || !user.getString("payPwd").equals(password)) {
            throw new ServerError("0016", "支付密码错误");
        }
        return new JSONObject(true);
    }

    /** A bet's encPassword, where it carries one, checked as verifyPayPassword checks it. */
    void betPassword(JSONObject bet) throws ServerError {
        String password = bet.getString("encPassword");
        if (password != null && !password.isEmpty()) {
            verifyPayPassword(new JSONObject(Map.of("userNo", String.valueOf(bet.getString("userno")), "password", password)));
        }
    }

    /**
     * userName is the user name or the phone; the password must match. A new session id each
     * time; the result is the account info plus userno, sessionid, phonenum and userName.
     */
    private JSONObject login(JSONObject request) throws ServerError {
        String name = request.getString("userName");
        JSONObject user = null;
        for (JSONObject u : users.values()) {
            if (name != null && (name.equals(u.getString("userName")) || name.equals(u.getString("phone")))) {
                user = u;
            }
        }
        if (user == null || !user.getString("password").equals(request.getString("password"))) {
            throw new ServerError("0001", "用户名或密码错误");
        }
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        user.put("sessionId", sessionId);
        JSONObject result = info(user);
        result.put("userno", user.getString("userNo"));
        result.put("sessionid", sessionId);
        result.put("phonenum", user.getString("phone"));
        result.put("userName", user.getString("userName"));
        return result;
    }

    /** A new user named by the phone, with nothing in the account; the phone must be new. */
    private JSONObject register(JSONObject request) throws ServerError {
        String phone = request.getString("phoneNum");
        String password = request.getString("password");
        if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
            throw new ServerError("0003", "请输入手机号和密码");
        }
        synchronized (users) {
            long last = 0;
            for (JSONObject u : users.values()) {
                if (phone.equals(u.getString("phone"))) {
                    throw new ServerError("0004", "该手机号已注册");
                }
                last = Math.max(last, Long.parseLong(u.getString("userNo")));
            }
            JSONObject user = new JSONObject(true);
            user.put("userNo", String.valueOf(last + 1));
            user.put("userName", phone);
            user.put("phone", phone);
            user.put("password", password);
            user.put("drawBalance", "0.00");
            user.put("noDrawBalance", "0.00");
            user.put("goldBalance", "0");
            users.put(user.getString("userNo"), user);
            JSONObject result = new JSONObject(true);
            result.put("userno", user.getString("userNo"));
            return result;
        }
    }

    /** A new password for the phone's user, sent by SMS (the server's sms keeps it). */
    private JSONObject findBackPassword(LotteryServer server, JSONObject request) throws ServerError {
        String phone = request.getString("phoneNum");
        for (JSONObject u : users.values()) {
            if (phone != null && phone.equals(u.getString("phone"))) {
                u.put("password", UUID.randomUUID().toString().substring(0, 8));
                server.sms.put(phone, "您的新密码是" + u.getString("password") + "，请登录后修改。");
                System.out.println("(短信 " + phone + ") " + server.sms.get(phone));
                JSONObject result = new JSONObject(true);
                result.put("phoneNum", phone);
                return result;
            }
        }
        throw new ServerError("0005", "该手机号未注册");
    }

    private JSONObject personalInfo(JSONObject request) throws ServerError {
        JSONObject user = users.get(String.valueOf(request.getString("userNo")));
        if (user == null) {
            throw new ServerError("0002", "用户不存在");
        }
        return info(user);
    }

    /** The app's UserAccountBean: balance is the withdrawable plus the non-withdrawable part. */
    static JSONObject info(JSONObject user) {
        JSONObject info = new JSONObject(true);
        BigDecimal draw = new BigDecimal(user.getString("drawBalance"));
        BigDecimal noDraw = new BigDecimal(user.getString("noDrawBalance"));
        info.put("balance", draw.add(noDraw).setScale(2).toPlainString());
        info.put("drawBalance", draw.setScale(2).toPlainString());
        info.put("noDrawBalance", noDraw.setScale(2).toPlainString());
        info.put("goldBalance", user.getString("goldBalance"));
        info.put("mobileId", user.getString("phone"));
        for (String key : new String[] {"nickName", "headpic", "name", "certId", "bankName", "bankNo",
                "isNameCheck", "hasPayPwd", "safeQuestion"}) {
            info.put(key, user.getString(key) == null ? "" : user.getString(key));
        }
        return info;
    }
}
