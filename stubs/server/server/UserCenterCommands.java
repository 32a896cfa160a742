// Stand-in for the lottery server: the user centre (account config, the personal details and their
// changes, the avatar, the free gift, coupons, push settings and shown pushes, the bet, chase and gold
// records and order details from the orders AccountCommands keeps, the account's movements and the
// gold exchange limit).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannonia.util.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class UserCenterCommands {
    private final LotteryServer server;
    private final AccountCommands accounts;
    /** Uploaded avatars by userNo, served at /headpic/<userNo>-<n>.png. */
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();
    /** The push messages the app reports shown (uploadPushInfo): userNo ("" logged out) and text. */
    final List<JSONObject> pushesShown = new CopyOnWriteArrayList<>();

    UserCenterCommands(LotteryServer server) {
        this.server = server;
        this.accounts = server.accounts;
        server.on("requestAccountInfo", this::accountInfo);
        server.on("requestOrders", this::nickNameCheck);
        server.on("requestExchangeRate", this::level);
        server.on("requestDefaultData", r -> value("value", section().getString("serviceTime")));
        server.on("queryLotteryData", r -> value("qmFeature", section().getJSONArray("features").toJSONString()));
        server.on("requestMessages", this::giftQuery);
        server.on("fetchMessage", this::gift);
        server.on("updateUserInfo", this::update);
        server.on("uploadUserHeadPic", this::upload);
        server.on("requestTransferList", r -> section().getJSONArray("formats"));
        server.on("getPushStates", this::pushStates);
        server.on("savePushSettings", this::savePush);
        server.on("uploadPushInfo", this::pushShown);
        server.on("queryExpertValues", this::expertValues);
        server.on("queryBets", this::bets);
        server.on("queryBetDetail", this::delete);
        server.on("queryTrackDetail", this::lotteries);
        server.on("queryTrackList", this::chases);
        server.on("queryByFlag", this::chaseDetail);
        server.on("queryOrderDetail", this::orderDetail);
        server.on("queryAccountDetail", this::movements);
        server.on("lookupPaired", r -> value("balance", String.valueOf(spent(r.getString("userNo")))));
        server.context("/headpic/", ex -> {
            String name = ex.getRequestURI().getPath().substring("/headpic/".length());
            byte[] png = avatars.get(name.substring(0, Math.max(name.indexOf('-'), 0)));
            LotteryServer.send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png, false);
        });
    }

    private JSONObject section() {
        return server.data.getJSONObject("userCenter");
    }

    private static JSONObject value(String key, String value) {
        JSONObject result = new JSONObject(true);
        result.put(key, value);
        return result;
    }

    private JSONObject user(JSONObject request) throws ServerError {
        JSONObject user = accounts.users.get(String.valueOf(request.getString("userNo")));
        if (user == null) {
            throw new ServerError("0002", "用户不存在");
        }
        return user;
    }

    /** The user's orders not deleted, newest first. */
    private List<JSONObject> orders(String userNo) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject order : accounts.orders) {
            if (order.getString("userNo").equals(userNo) && !order.getBooleanValue("deleted")) {
                list.add(0, order);
            }
        }
        return list;
    }

    /** What the user has spent on cash orders (fen): the gold exchange limit. */
    private long spent(String userNo) {
        long fen = 0;
        for (JSONObject order : orders(userNo)) {
            if (!order.getBooleanValue("gold")) {
                fen += order.getLongValue("amount");
            }
        }
        return fen;
    }

    /** Level 0-7: one level per 100 yuan the user has spent on cash orders. */
    private int levelOf(String userNo) {
        return (int) Math.min(7, spent(userNo) / 10000);
    }

    private JSONObject accountInfo(JSONObject request) throws ServerError {
        user(request);
        JSONObject result = new JSONObject(true);
        result.put("customPhone", section().getString("hotLine"));
        result.put("isVip", levelOf(request.getString("userNo")) >= 3 ? "1" : "0");
        return result;
    }

    /** orderKey is the userNo: whether the nickname holds a sensitive word or another user's nickname. */
    private JSONObject nickNameCheck(JSONObject request) {
        JSONObject user = accounts.users.get(String.valueOf(request.getString("orderKey")));
        String nickName = user == null ? null : user.getString("nickName");
        boolean sensitive = false;
        boolean repeated = false;
        if (nickName != null && !nickName.isEmpty()) {
            for (Object word : section().getJSONArray("sensitiveWords")) {
                sensitive |= nickName.contains((String) word);
            }
            for (JSONObject other : accounts.users.values()) {
                repeated |= other != user && nickName.equals(other.getString("nickName"));
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("isSensitiveWord", sensitive ? "1" : "0");
        result.put("isRepet", repeated ? "1" : "0");
        return result;
    }

    /** The level of the user numbered currency, under the key baseCurrency ("USD"). */
    private JSONObject level(JSONObject request) {
        String userNo = request.getString("currency");
        JSONObject user = accounts.users.get(String.valueOf(userNo));
        JSONObject level = new JSONObject(true);
        level.put("level", String.valueOf(levelOf(userNo)));
        String birthday = user == null ? null : user.getString("birthday");
        level.put("isBirthday", birthday != null && birthday.endsWith(new SimpleDateFormat("MM-dd").format(new Date())) ? "1" : "0");
        level.put("isNewUser", orders(userNo).isEmpty() ? "1" : "0");
        JSONObject result = new JSONObject(true);
        result.put(request.getString("baseCurrency"), level);
        return result;
    }

    /** The free bet is there until the user takes or refuses it. */
    private JSONObject giftQuery(JSONObject request) throws ServerError {
        if (user(request).containsKey("gift")) {
            throw new ServerError("0001", "暂无可领取的礼品");
        }
        return new JSONObject(true);
    }

    /** giftType "2" takes the free 双色球 bet (a random pick, an order of amount 0), "1" refuses it. */
    private JSONObject gift(JSONObject request) throws ServerError {
        JSONObject user = user(request);
        synchronized (user) {
            if (user.containsKey("gift")) {
                throw new ServerError("0001", "礼品已领取");
            }
            user.put("gift", request.getString("giftType"));
        }
        JSONObject result = new JSONObject(true);
        if ("2".equals(request.getString("giftType"))) {
            Random random = new Random();
            List<String> red = new ArrayList<>();
            while (red.size() < 6) {
                String ball = String.format("%02d", 1 + random.nextInt(33));
                if (!red.contains(ball)) {
                    red.add(ball);
                }
            }
            red.sort(null);
            JSONObject order = new JSONObject(true);
            order.put("lotNo", "1001");
            order.put("batchCode", new SimpleDateFormat("yyyy").format(new Date())
                    + String.format("%03d", Calendar.getInstance().get(Calendar.DAY_OF_YEAR)));
            order.put("amount", "0");
            order.put("betCode", String.join(" ", red) + "|" + String.format("%02d", 1 + random.nextInt(16)));
            order.put("multiple", "1");
            order.put("zhushu", "1");
            order.put("kind", "bet");
            result.put("orderId", accounts.addOrder(user.getString("userNo"), order).getString("id"));
        }
        return result;
    }

    /**
     * Changes the user's details: values holds any of nickName (not another user's), password (with
     * oldPassword), mobileId (11 digits), payPwd (6 digits), safeQuestion with safeAnswer, and name,
     * certId (as the card form's NumberUtil.validateIdCard checks it), bankName, bankNo (14-20
     * digits). Name and certId together verify the real name (isNameCheck "1").
     */
    private JSONObject update(JSONObject request) throws ServerError {
        JSONObject user = user(request);
        JSONObject values = request.getJSONObject("values");
        String nickName = values.getString("nickName");
        if (nickName != null) {
            if (nickName.trim().isEmpty()) {
                throw new ServerError("0011", "请输入昵称");
            }
            for (JSONObject other : accounts.users.values()) {
                if (other != user && nickName.equals(other.getString("nickName"))) {
                    throw new ServerError("0012", "该昵称已被使用");
                }
            }
        }
        if (values.containsKey("password") && !user.getString("password").equals(values.getString("oldPassword"))) {
            throw new ServerError("0013", "原密码错误");
        }
        check(values, "password", ".{6,16}", "密码为6-16位");
        check(values, "mobileId", "1\\d{10}", "请输入正确的手机号");
        check(values, "payPwd", "\\d{6}", "支付密码为6位数字");
        if (values.containsKey("certId") && !"YES".equals(NumberUtil.validateIdCard(values.getString("certId")))) {
            throw new ServerError("0014", NumberUtil.validateIdCard(values.getString("certId")));
        }
        check(values, "bankNo", "\\d{14,20}", "银行卡号为14-20位数字");
        for (String key : new String[] {"safeQuestion", "safeAnswer", "name", "bankName"}) {
            check(values, key, ".*\\S.*", "请填写完整");
        }
        for (String key : values.keySet()) {
            if ("mobileId".equals(key)) {
                user.put("phone", values.getString(key));
            } else if ("payPwd".equals(key)) {
                user.put("payPwd", values.getString(key));
                user.put("hasPayPwd", "1");
            } else if (!"oldPassword".equals(key)) {
                user.put(key, values.getString(key));
            }
        }
        if (values.containsKey("name") && values.containsKey("certId")) {
            user.put("isNameCheck", "1");
        }
        return new JSONObject(true);
    }

    private static void check(JSONObject values, String key, String pattern, String message) throws ServerError {
        if (values.containsKey(key) && (values.getString(key) == null || !values.getString(key).matches(pattern))) {
            throw new ServerError("0014", message);
        }
    }

    /** The picture is the request's body; the account's headpic becomes its new URL. */
    private JSONObject upload(JSONObject request) throws ServerError {
        JSONObject user = user(request);
        byte[] file = (byte[]) request.get("file");
        if (file == null || file.length == 0) {
            throw new ServerError("0015", "头像上传失败");
        }
        String userNo = user.getString("userNo");
        avatars.put(userNo, file);
        user.put("headpic", server.url() + "/headpic/" + userNo + "-" + System.currentTimeMillis() + "." + request.getString("format"));
        JSONObject result = new JSONObject(true);
        result.put("headpic", user.getString("headpic"));
        return result;
    }

    /** Each saved push setting: {pushType, status}. */
    private JSONArray pushStates(JSONObject request) throws ServerError {
        JSONObject push = user(request).getJSONObject("push");
        JSONArray states = new JSONArray();
        if (push != null) {
            for (String type : push.keySet()) {
                JSONObject state = new JSONObject(true);
                state.put("pushType", type);
                state.put("status", push.getString(type));
                states.add(state);
            }
        }
        return states;
    }

    private JSONObject pushShown(JSONObject request) {
        JSONObject shown = new JSONObject(true);
        shown.put("userNo", request.getString("userNo"));
        shown.put("text", request.getString("text"));
        pushesShown.add(shown);
        return new JSONObject(true);
    }

    /** pushParams: "type_status" pairs joined by "!", e.g. "mute_0!cashzj_1!ssqkj_-1". */
    private JSONObject savePush(JSONObject request) throws ServerError {
        JSONObject user = user(request);
        JSONObject push = user.getJSONObject("push") == null ? new JSONObject(true) : user.getJSONObject("push");
        for (String pair : request.getString("pushParams").split("!")) {
            int cut = pair.indexOf('_');
            if (cut <= 0) {
                throw new ServerError("0016", "推送设置格式错误");
            }
            push.put(pair.substring(0, cut), pair.substring(cut + 1));
        }
        user.put("push", push);
        return new JSONObject(true);
    }

    /** Per lottery the user has bought: its bets and wins. */
    private JSONArray expertValues(JSONObject request) throws ServerError {
        user(request);
        Map<String, JSONObject> byLottery = new LinkedHashMap<>();
        for (JSONObject order : orders(request.getString("userNo"))) {
            JSONObject value = byLottery.computeIfAbsent(order.getString("lotNo"), lotNo -> {
                JSONObject v = new JSONObject(true);
                v.put("lotno", lotNo);
                v.put("lotname", lotteryName(lotNo));
                v.put("betCount", 0);
                v.put("winCount", 0);
                return v;
            });
            value.put("betCount", value.getIntValue("betCount") + 1);
            if ("3".equals(order.getString("state")) || "4".equals(order.getString("state"))) {
                value.put("winCount", value.getIntValue("winCount") + 1);
            }
        }
        return new JSONArray(new ArrayList<>(byLottery.values()));
    }

    private String lotteryName(String lotNo) {
        JSONObject lottery = server.data.getJSONObject("lotteries").getJSONObject(lotNo);
        return lottery == null ? lotNo : lottery.getString("name");
    }

    private static String stateMemo(String state) {
        String[] memos = {"待出票", "待开奖", "未中奖", "中奖", "已派奖", "已退款", "已撤单", "出票失败"};
        int i = Integer.parseInt(state);
        return i >= 0 && i < memos.length ? memos[i] : "";
    }

    /** The days a time filter looks back: "-1" today, "0" a week, "1" a month, "2" three months. */
    private static boolean withinTime(JSONObject order, String status) throws Exception {
        int days = "-1".equals(status) ? 1 : "0".equals(status) ? 7 : "2".equals(status) ? 90 : 30;
        Date created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(order.getString("createTime"));
        return System.currentTimeMillis() - created.getTime() < days * 86400000L;
    }

    private static JSONObject row(JSONObject order) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[] {"id", "lotNo", "batchCode", "amount", "createTime", "state"}) {
            row.put(key, order.getString(key));
        }
        row.put("stateMemo", stateMemo(order.getString("state")));
        return row;
    }

    /**
     * One page of the user's bets (gold or cash): lotteryType "hemai" lists group buys, the others
     * the user's own bets: "" all, "4" won, "0" waiting for the draw; lotNo "" is every lottery,
     * status the time filter.
     */
    private LotteryServer.Paged bets(JSONObject request) throws Exception {
        user(request);
        String type = request.getString("lotteryType");
        String lotNo = request.getString("lotNo");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : orders(request.getString("userNo"))) {
            String state = order.getString("state");
            boolean kind = "hemai".equals(type) ? "hemai".equals(order.getString("kind"))
                    : "bet".equals(order.getString("kind"));
            boolean typeFits = "4".equals(type) ? "3".equals(state) || "4".equals(state)
                    : "0".equals(type) ? "0".equals(state) || "1".equals(state) : true;
            if (kind && typeFits && order.getBooleanValue("gold") == request.getBooleanValue("goldLottery")
                    && (lotNo == null || lotNo.isEmpty() || lotNo.equals(order.getString("lotNo")))
                    && withinTime(order, request.getString("status"))) {
                rows.add(row(order));
            }
        }
        return LotteryServer.Paged.of(rows, request.getIntValue("pageNo"), request.getIntValue("pageSize"));
    }

    /** One page (param2, of param3 rows) of the user's (param1) cash or gold account movements, newest first. */
    private LotteryServer.Paged movements(JSONObject request) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject movement : accounts.movements) {
            if (movement.getString("userNo").equals(request.getString("param1"))
                    && movement.getBooleanValue("gold") == request.getBooleanValue("goldLottery")) {
                rows.add(0, movement);
            }
        }
        return LotteryServer.Paged.of(rows, request.getIntValue("param2"), request.getIntValue("param3"));
    }

    /** param1 userNo, param2 the order ids joined by ","; only finished orders go. */
    private JSONObject delete(JSONObject request) throws ServerError {
        List<String> ids = List.of(request.getString("param2").split(","));
        int deleted = 0;
        for (JSONObject order : orders(request.getString("param1"))) {
            if (ids.contains(order.getString("id")) && Integer.parseInt(order.getString("state")) >= 2) {
                order.put("deleted", true);
                deleted++;
            }
        }
        if (deleted == 0) {
            throw new ServerError("0017", "订单尚未完成，暂无法删除");
        }
        JSONObject result = new JSONObject(true);
        result.put("deleted", deleted);
        return result;
    }

    /** The lotteries of the user's orders (param2 the userNo), gold or cash: [{lotNo, lotName}]. */
    private JSONArray lotteries(JSONObject request) {
        Map<String, JSONObject> byLottery = new LinkedHashMap<>();
        for (JSONObject order : orders(request.getString("param2"))) {
            if (order.getBooleanValue("gold") == request.getBooleanValue("goldLottery")) {
                JSONObject lottery = new JSONObject(true);
                lottery.put("lotNo", order.getString("lotNo"));
                lottery.put("lotName", lotteryName(order.getString("lotNo")));
                byLottery.putIfAbsent(order.getString("lotNo"), lottery);
            }
        }
        return new JSONArray(new ArrayList<>(byLottery.values()));
    }

    /** The user's chase plans (param1 userNo, param2 page, param3 page size, param4 lotNo). */
    private LotteryServer.Paged chases(JSONObject request) {
        String lotNo = request.getString("param4");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : orders(request.getString("param1"))) {
            if ("chase".equals(order.getString("kind")) && order.getBooleanValue("gold") == request.getBooleanValue("goldLottery")
                    && (lotNo == null || lotNo.isEmpty() || lotNo.equals(order.getString("lotNo")))) {
                JSONObject row = row(order);
                row.put("prize", order.getString("prizeAmt"));
                rows.add(row);
            }
        }
        return LotteryServer.Paged.of(rows, request.getIntValue("param2"), request.getIntValue("param3"));
    }

    private JSONObject order(String id) throws ServerError {
        for (JSONObject order : accounts.orders) {
            if (order.getString("id").equals(id)) {
                return order;
            }
        }
        throw new ServerError("0018", "订单不存在");
    }

    private JSONObject detail(JSONObject order) {
        JSONObject detail = new JSONObject(true);
        for (String key : new String[] {"state", "createTime", "drawTime", "amount", "multiple", "zhushu", "winCode",
                "prizeAmt", "betCode", "expectPrizeAmt", "prizeOptimizeType"}) {
            detail.put(key, order.getString(key) == null ? "" : order.getString(key));
        }
        detail.put("stateMemo", stateMemo(order.getString("state")));
        detail.put("originalBetCode", order.getString("betCode"));
        if (order.containsKey("betDetailListEuro")) {
            detail.put("betDetailListEuro", order.get("betDetailListEuro"));
        }
        return detail;
    }

    /** The chase plan param1 as a TrackDetailBean. */
    private JSONObject chaseDetail(JSONObject request) throws ServerError {
        return detail(order(request.getString("param1")));
    }

    /** The order as an OrderDetailBean. */
    private JSONObject orderDetail(JSONObject request) throws ServerError {
        return detail(order(request.getString("orderId")));
    }
}
