// Stand-in for the lottery server: one command of the app's POST /api protocol.
package server;

import com.alibaba.fastjson.JSONObject;

/** Turns a decoded request into the envelope's result; throws ServerError for an error reply. */
interface Handler {
    Object handle(JSONObject request) throws Exception;
}
