// Stand-in for the lottery server: the app's HTTP protocol on 127.0.0.1, answers computed from
// stubs/server/data.json and the requests it receives.
package server;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.lannonia.contansts.AppConstants;
import com.lannonia.util.CompressUtil;
import com.lannonia.util.CryptoUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

public final class LotteryServer {
    private static LotteryServer shared;

    private final HttpServer http;
    /** The data file: lotteries and images. */
    final JSONObject data;
    private final Map<String, Handler> commands = new HashMap<>();
    /** Every decoded POST /api request, in arrival order (headers added as "x-userno", "x-version", "x-os"). */
    public final List<JSONObject> received = Collections.synchronizedList(new ArrayList<>());
    /** What the bundled statistics module posts to its log URL. */
    public final AnalyseLog analyse;
    /** The text messages the server sends (it cannot send SMS: it keeps and prints them), phone → the last one. */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    /** The users, their balances and their orders, for every area's commands. */
    final AccountCommands accounts;

    private LotteryServer(HttpServer http, JSONObject data) {
        this.http = http;
        this.data = data;
        new StartCommands(this);
        new HallCommands(this);
        new QueryCommands(this);
        accounts = new AccountCommands(this);
        new DigitalCommands(this);
        new HighCommands(this);
        new NoticeCommands(this);
        new MarketCommands(this);
        new UserCenterCommands(this);
        JiandanCommands jiandan = new JiandanCommands(this);
        new LiveCommands(this);
        new JczqCommands(this);
        new AnalysisCommands(this);
        new LqCommands(this, jiandan);
        new SingleCommands(this);
        new JoinCommands(this, new ReplayCommands(this));
        new EuroCupCommands(this);
        new ShortcutCommands(this);
        // Last: a bet paid through a recharge goes to the recharge first, other bets on.
        new RechargeCommands(this);
        analyse = new AnalyseLog(this);
        http.createContext("/", this::serve);
    }

    public static LotteryServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            LotteryServer server = new LotteryServer(http, readData());
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "lottery-server");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it, so a
            // server left running does not keep the JVM alive.
            Thread starter = new Thread(http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One server per class loader, on the port of a lannonia.server already set (the test run sets
     * one, so the app's URLs are the same whichever test loads AppConstants first), else a free
     * one; sets lannonia.server, which AppConstants reads when it loads.
     */
    public static synchronized LotteryServer shared() {
        if (shared == null) {
            String preset = System.getProperty("lannonia.server");
            shared = start(preset == null ? 0 : URI.create(preset).getPort());
            System.setProperty("lannonia.server", shared.url());
        }
        return shared;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    void on(String command, Handler handler) {
        commands.put(command, handler);
    }

    /** The handler registered for a command so far, null when none. */
    Handler handler(String command) {
        return commands.get(command);
    }

    /** A path of its own, for requests that do not go to /api. */
    void context(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    static JSONObject readData() throws IOException {
        String path = System.getProperty("lannonia.server.data", "stubs/server/data.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return JSON.parseObject(text, Feature.OrderedField);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && "/api".equals(path)) {
                byte[] body = ex.getRequestBody().readAllBytes();
                String reply = encode(answer(ex, new String(body, StandardCharsets.UTF_8), body));
                send(ex, 200, "text/plain;charset=utf-8", reply.getBytes(StandardCharsets.UTF_8), false);
            } else if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
            } else {
                send(ex, 404, "text/plain;charset=utf-8", new byte[0], false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8), false);
        } finally {
            ex.close();
        }
    }

    /** Decrypts a POST /api body and runs its command; the reply envelope as JSON text. */
    private String answer(HttpExchange ex, String body, byte[] raw) {
        JSONObject request;
        // An upload (HttpHelper.uploadFile) carries its values plain in x-param and the file as the body.
        String param = ex.getRequestHeaders().getFirst("x-param");
        try {
            request = JSON.parseObject(param != null ? param : CryptoUtil.decrypt(body.trim(), AppConstants.encodedSecret), Feature.OrderedField);
        } catch (Exception e) {
            return envelope("9998", "request could not be decrypted: " + e, null);
        }
        if (request == null) {
            return envelope("9998", "empty request", null);
        }
        for (String h : new String[] {"x-userno", "x-version", "x-os"}) {
            request.put(h, ex.getRequestHeaders().getFirst(h));
        }
        if (param != null) {
            request.put("file", raw);
        }
        received.add(request);
        String command = request.getString("command");
        Handler handler = commands.get(command);
        if (handler == null) {
            return envelope("9999", "unknown command: " + command, null);
        }
        try {
            Object result = handler.handle(request);
            if (result instanceof Reply) {
                return ((Reply) result).json();
            }
            return envelope("0000", "success", result);
        } catch (ServerError e) {
            return envelope(e.errorCode, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return envelope("9999", command + " failed: " + e, null);
        }
    }

    static String envelope(String errorCode, String message, Object result) {
        JSONObject o = new JSONObject(true);
        o.put("errorCode", errorCode);
        o.put("message", message);
        o.put("result", result instanceof Paged ? ((Paged) result).rows : result);
        if (result instanceof Paged) {
            o.put("totalPage", String.valueOf(((Paged) result).totalPage));
        }
        return JSON.toJSONString(o);
    }

    /** A page of a list reply: the envelope carries the page's rows as result and "totalPage". */
    static final class Paged {
        final List<?> rows;
        final int totalPage;

        private Paged(List<?> rows, int totalPage) {
            this.rows = rows;
            this.totalPage = totalPage;
        }

        /** Page pageNo (from 1) of pageSize rows of all. */
        static Paged of(List<?> all, int pageNo, int pageSize) {
            int from = Math.min(all.size(), Math.max(0, (pageNo - 1) * pageSize));
            return new Paged(all.subList(from, Math.min(all.size(), from + pageSize)),
                    (all.size() + pageSize - 1) / pageSize);
        }
    }

    /** The client's decode reversed: UTF-8, gzip, Base64, encrypt. */
    static String encode(String json) throws Exception {
        byte[] zipped = CompressUtil.compress(json.getBytes(StandardCharsets.UTF_8));
        return CryptoUtil.encrypt(Base64.encodeToString(zipped, Base64.NO_WRAP), AppConstants.encodedSecret);
    }

    /** Plain GETs: generated images, play descriptions, and "/" for reachability checks. */
    private void get(HttpExchange ex, String path) throws Exception {
        // GAME_DESCRIPTION_URL ends in "...?lotno=", the lottery code follows.
        String description = new URL(AppConstants.GAME_DESCRIPTION_URL).getFile();
        String target = ex.getRequestURI().toString();
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            JSONObject image = StartCommands.image(data, path.substring(5, path.length() - 4));
            if (image == null) {
                send(ex, 404, "text/plain;charset=utf-8", new byte[0], false);
            } else {
                int rgb = Integer.parseInt(image.getString("color").substring(1), 16);
                send(ex, 200, "image/png", Png.solid(image.getIntValue("width"), image.getIntValue("height"), rgb), false);
            }
        } else if (target.startsWith(description)) {
            JSONObject lottery = data.getJSONObject("lotteries").getJSONObject(target.substring(description.length()));
            if (lottery == null || lottery.getString("description") == null) {
                send(ex, 404, "text/plain;charset=utf-8", new byte[0], false);
            } else {
                String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
                send(ex, 200, "text/plain;charset=utf-8", lottery.getString("description").getBytes(StandardCharsets.UTF_8),
                        accept != null && accept.contains("gzip"));
            }
        } else if ("/".equals(path)) {
            send(ex, 200, "text/plain;charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8), false);
        } else {
            send(ex, 404, "text/plain;charset=utf-8", new byte[0], false);
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body, boolean gzip) throws IOException {
        if (gzip) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream z = new GZIPOutputStream(bytes)) {
                z.write(body);
            }
            body = bytes.toByteArray();
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
