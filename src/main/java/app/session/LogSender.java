package app.session;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quanmincai.analyse.utils.FileUtils;

import app.config.AnalyseConfig;
import internet.InternetUtils;

/**
 * Sends the records that SessionTracker keeps in its files to AnalyseConfig.logUrl in one request,
 * {"resume":[...],"pause":[...],"event":[...]}, each record the JSON object SessionTracker wrote.
 * The records leave their files only after the server answers AnalyseConfig.ZERO_CODE; after a
 * failed send they stay, and the next start sends them again.
 */
public class LogSender extends AsyncTask<Void, Void, Boolean> {
    private static final String[] FILES = {AnalyseConfig.RESUME_FILE, AnalyseConfig.PAUSE_FILE, AnalyseConfig.EVENT_FILE};
    private static final String[] KEYS = {"resume", "pause", "event"};

    private final Context context;
    /** The files' text as read for this send, in FILES order. */
    private final String[] sent = new String[FILES.length];

    private LogSender(Context context) {
        this.context = context;
    }

    /**
     * Called on the main thread at the app's start. Sends nothing when no record is pending.
     */
    public static void send(Context context) {
        LogSender sender = new LogSender(context);
        boolean pending = false;
        for (int i = 0; i < FILES.length; i++) {
            sender.sent[i] = FileUtils.readFile(context, FILES[i]);
            pending |= !TextUtils.isEmpty(sender.sent[i]);
        }
        if (pending) {
            sender.execute();
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            JSONObject request = new JSONObject();
            for (int i = 0; i < FILES.length; i++) {
                JSONArray records = new JSONArray();
                if (!TextUtils.isEmpty(sent[i])) {
                    for (String record : sent[i].split(";")) {
                        records.add(JSON.parseObject(record));
                    }
                }
                request.put(KEYS[i], records);
            }
            // InternetUtils answers a failed request with an errorCode of 0.
            String reply = InternetUtils.post(AnalyseConfig.logUrl, request.toJSONString());
            return AnalyseConfig.ZERO_CODE.equals(JSON.parseObject(reply).getString("errorCode"));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs on the main thread, where SessionTracker writes its files, so a record added while the
     * request was out is not lost: it follows the sent text after a ';' and stays.
     */
    @Override
    protected void onPostExecute(Boolean success) {
        if (!success) {
            return;
        }
        for (int i = 0; i < FILES.length; i++) {
            String now = FileUtils.readFile(context, FILES[i]);
            if (!TextUtils.isEmpty(sent[i]) && now.startsWith(sent[i])) {
                FileUtils.writeFile(context, FILES[i], now.substring(Math.min(now.length(), sent[i].length() + 1)));
            }
        }
    }
}
