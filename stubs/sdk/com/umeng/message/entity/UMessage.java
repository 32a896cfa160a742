// Stand-in for the umeng push SDK's UMessage: a push message read from its JSON
// ("msg_id", "title", "text" and an optional "extra" object of string values).
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String msg_id;
    public String title;
    public String text;
    /** The "extra" key/values, or null when the message has none. */
    public Map<String, String> extra;

    public UMessage(JSONObject json) {
        msg_id = json.optString("msg_id");
        title = json.optString("title");
        text = json.optString("text");
        JSONObject ex = json.optJSONObject("extra");
        if (ex != null) {
            extra = new HashMap<String, String>();
            for (Iterator<String> keys = ex.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, ex.optString(key));
            }
        }
    }
}
