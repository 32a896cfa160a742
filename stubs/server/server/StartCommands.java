// Stand-in for the lottery server: what the start and the home ask for (start and home images).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class StartCommands {
    private final LotteryServer server;

    StartCommands(LotteryServer server) {
        this.server = server;
        server.on("getStartImageList", r -> images("startImages", r));
        server.on("getHomeImageList", r -> images("homeImages", r));
    }

    /**
     * ImageUrl items: the data file's images of the requested imageType (all when it is empty)
     * that have not expired, each with a url on this server.
     */
    private JSONArray images(String list, JSONObject request) throws Exception {
        String type = request.getString("imageType");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONArray result = new JSONArray();
        for (Object o : server.data.getJSONArray(list)) {
            JSONObject image = (JSONObject) o;
            if ((type == null || type.isEmpty() || type.equals(image.getString("imageType")))
                    && image.getString("expireTime").compareTo(now) > 0) {
                JSONObject item = new JSONObject(true);
                item.put("url", server.url() + "/img/" + image.getString("name") + ".png");
                for (String key : new String[] {"imageType", "pagination", "preDownload", "replaceTime", "expireTime"}) {
                    item.put(key, image.getString(key));
                }
                result.add(item);
            }
        }
        return result;
    }

    /** The data file's image of that name, from either list; null when there is none. */
    static JSONObject image(JSONObject data, String name) {
        for (String list : new String[] {"startImages", "homeImages"}) {
            for (Object o : data.getJSONArray(list)) {
                if (name.equals(((JSONObject) o).getString("name"))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }
}
