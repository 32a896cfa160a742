// Stand-in for the lottery server: accounts (log in, register, find back password, personal info).
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class AccountCommands {
    /** Users by userNo, from the data file's "users", then as registered; kept in memory. */
    final Map<String, JSONObject> users = new ConcurrentHashMap<>();

    AccountCommands(LotteryServer server) {
        for (Object o : server.data.getJSONArray("users")) {
            JSONObject user = (JSONObject) ((JSONObject) o).clone();
            users.put(user.getString("userNo"), user);
        }
        server.on("login", this::login);
        server.on("register", this::register);
        server.on("findBackPassword", this::findBackPassword);
        server.on("requestPersonalInfo", this::personalInfo);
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

    /** The message goes by SMS, which the stand-in cannot send; it only checks the phone is known. */
    private JSONObject findBackPassword(JSONObject request) throws ServerError {
        String phone = request.getString("phoneNum");
        for (JSONObject u : users.values()) {
            if (phone != null && phone.equals(u.getString("phone"))) {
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
    private static JSONObject info(JSONObject user) {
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
