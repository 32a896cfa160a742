// Stand-in for the lottery server: the home shortcuts' H5 pages, the activities (ActivityService)
// and the gold-coin hall's bonus ratios (PairedQueryService's fetchPaired).
package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class ShortcutCommands {
    private final LotteryServer server;
    private final JSONObject shortcuts;

    ShortcutCommands(LotteryServer server) {
        this.server = server;
        this.shortcuts = server.data.getJSONObject("shortcuts");
        server.on("queryActivityList", request -> shortcuts.getJSONArray("activities"));
        server.on("queryActivityDetail", this::activityDetail);
        server.on("fetchPaired", request -> shortcuts.getJSONObject("goldAddAwards"));
        for (String page : shortcuts.getJSONObject("pages").keySet()) {
            server.context("/h5/" + page, this::page);
        }
        server.context("/h5/action.html", this::page);
    }

    private JSONObject activity(String activityId) {
        for (Object o : shortcuts.getJSONArray("activities")) {
            if (((JSONObject) o).getString("activityId").equals(activityId)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The activity with its page's url; an error for an unknown id. */
    private JSONObject activityDetail(JSONObject request) throws ServerError {
        JSONObject activity = activity(request.getString("activityId"));
        if (activity == null) {
            throw new ServerError("0001", "活动不存在");
        }
        JSONObject detail = new JSONObject(true);
        detail.putAll(activity);
        detail.put("url", server.url() + "/h5/action.html?activityId=" + activity.getString("activityId"));
        return detail;
    }

    /** A data file page, or action.html?activityId=: an activity's title and text. */
    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        JSONObject page = path.equals("/h5/action.html")
                ? (query != null && query.startsWith("activityId=")
                        ? activity(URLDecoder.decode(query.substring(11), StandardCharsets.UTF_8)) : null)
                : shortcuts.getJSONObject("pages").getJSONObject(path.substring(4));
        try {
            if (page == null) {
                LotteryServer.send(ex, 404, "text/plain;charset=utf-8", new byte[0], false);
                return;
            }
            String text = page.getString(page.containsKey("text") ? "text" : "content");
            String html = "<html><head><meta charset=\"utf-8\"><title>" + page.getString("title") + "</title></head><body><h1>"
                    + page.getString("title") + "</h1><p>" + text + "</p></body></html>";
            LotteryServer.send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8), false);
        } finally {
            ex.close();
        }
    }
}
