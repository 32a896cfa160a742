/*
 * Tracks app sessions and custom events in two parallel stores: SharedPreferences, used by
 * startSession, stopSession and saveEvent, and private files, used by recordResume, recordPause
 * and recordEvent. Whether a resume starts a new session depends on the stored start and end
 * timestamps compared with AnalyseConfig.sessionTimeout; a new session gets a fresh id from
 * generateSessionId. Every file write first rereads the file and keeps only entries whose status
 * is "0", then writes the whole file again with the new record added. recordPause takes its
 * session id from the session file that recordResume last wrote. savePendingPage and
 * savePendingEventState copy the current preference values into comma-separated snapshots stored
 * under a failure key.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.quanmincai.analyse.mode.EventBean;
import com.quanmincai.analyse.mode.TimeBean;
import com.quanmincai.analyse.utils.FileUtils;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;

import app.config.AnalyseConfig;
import app.config.StorageKeys;
import ej.PrefsProvider;

public class SessionTracker {
    /**
     * Builds the id as current milliseconds, then AnalyseConfig.sessionId, then the device id; for
     * example, time 1000, an empty sessionId and device "abc" give "1000abc". Each call gives a
     * new value, so each event gets its own id, unrelated to the session id.
     */
    public String generateSessionId(Context context) {
        String deviceFingerprint = DeviceInfo.getDeviceId(context);
        long timestamp = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(timestamp);
        sb.append(AnalyseConfig.sessionId);
        sb.append(deviceFingerprint);
        return sb.toString();
    }

    public void startSession(Context context) {
        // If no preferences are returned, nothing is recorded.
        SharedPreferences prefs = PrefsProvider.getPreferences(context);
        if (prefs != null) {
            if (isNewSession(prefs)) {
                String sessionId = saveSessionId(context, prefs);
                PublicMethod.log(AnalyseConfig.sdkTag, "Start new session: " + sessionId);
            } else {
                // Only logged; this value is null if no id has ever been saved.
                String sessionId = prefs.getString(StorageKeys.SESSION_ID_KEY, null);
                PublicMethod.log(AnalyseConfig.sdkTag, "Extend current session: " + sessionId);
            }
            // Runs for both new and extended sessions: start is set to now and end to 0, which
            // isNewSession later reads as an open session.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(StorageKeys.START_TIME_KEY, System.currentTimeMillis());
            editor.putLong(StorageKeys.END_TIME_KEY, 0L);
            editor.commit();
        }
    }

    /**
     * File-based counterpart of startSession: it chooses a new or existing session id, then
     * appends a resume record and stores start=now, end=0 in the timestamp files.
     */
    public void recordResume(Context context, String pageName) {
        String sessionId;
        if (isNewSessionFromFiles(context)) {
            sessionId = saveSessionIdToFile(context);
            PublicMethod.log(AnalyseConfig.sdkTag, "Start new session: " + sessionId);
        } else {
            sessionId = FileUtils.readFile(context, AnalyseConfig.SESSION_FILE);
            PublicMethod.log(AnalyseConfig.sdkTag, "Extend current session: " + sessionId);
        }
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        json.put(StorageKeys.SESSION_ID_KEY, sessionId);
        json.put(StorageKeys.RESUME_PAGE_FLAG_KEY, pageName);
        json.put(StorageKeys.START_TIME_KEY, startTime);
        json.put(StorageKeys.END_TIME_KEY, 0L);
        json.put(StorageKeys.EVENT_STATUS_KEY, 0);

        // Entries whose status is not "0" are dropped here, so the rewrite below also removes them
        // from the file.
        String existingData = loadPendingRecords(context, AnalyseConfig.RESUME_FILE);
        String newData = json.toString();
        if (TextUtils.isEmpty(existingData)) {
            FileUtils.writeFile(context, AnalyseConfig.RESUME_FILE, newData);
        } else {
            // Entries are split on every ';' when the file is reread, so the record text must not
            // contain ';'.
            String combined = existingData + ";" + newData;
            FileUtils.writeFile(context, AnalyseConfig.RESUME_FILE, combined);
        }
        saveTimestamps(context, startTime, 0L);
    }

    private void saveTimestamps(Context context, long startTime, long endTime) {
        FileUtils.writeFile(context, AnalyseConfig.START_TIME_FILE, startTime + "");
        FileUtils.writeFile(context, AnalyseConfig.END_TIME_FILE, endTime + "");
    }

    /**
     * Sets start to 0 and end to now, so the next isNewSession call measures the gap from this
     * stop.
     */
    public void stopSession(Context context) {
        SharedPreferences prefs = PrefsProvider.getPreferences(context);
        if (prefs != null) {
            long startTime = prefs.getLong(StorageKeys.START_TIME_KEY, 0L);
            long endTime = System.currentTimeMillis();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(StorageKeys.START_TIME_KEY, 0L);
            editor.putLong(StorageKeys.END_TIME_KEY, endTime);
            editor.commit();
        }
    }

    /**
     * Unlike recordResume, this never starts a new session; it reuses the id from the session
     * file.
     */
    public void recordPause(Context context, String pageName) {
        String sessionId = FileUtils.readFile(context, AnalyseConfig.SESSION_FILE);
        PublicMethod.log(AnalyseConfig.sdkTag, "Extend current session: " + sessionId);
        long endTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        json.put(StorageKeys.SESSION_ID_KEY, sessionId);
        json.put(StorageKeys.RESUME_PAGE_FLAG_KEY, pageName);
        json.put(StorageKeys.START_TIME_KEY, 0L);
        json.put(StorageKeys.END_TIME_KEY, endTime);
        json.put(StorageKeys.EVENT_STATUS_KEY, 0);

        String existingData = loadPendingRecords(context, AnalyseConfig.PAUSE_FILE);
        String newData = json.toString();
        if (TextUtils.isEmpty(existingData)) {
            FileUtils.writeFile(context, AnalyseConfig.PAUSE_FILE, newData);
        } else {
            String combined = existingData + ";" + newData;
            FileUtils.writeFile(context, AnalyseConfig.PAUSE_FILE, combined);
        }
        // Start 0 and end now. With a 30000 ms timeout, a pause at t=1000 followed by a resume at
        // t=20000 gives 19000 > 30000 = false, so the session continues; a resume at t=40000 gives
        // 39000 > 30000 = true, so a new session starts.
        saveTimestamps(context, 0L, endTime);
    }

    /**
     * Keeps only one event in preferences: each call overwrites the previous event's id, time and
     * detail.
     */
    public void saveEvent(Context context, String eventId, String detail) {
        String sessionId = generateSessionId(context);
        SharedPreferences.Editor editor = PrefsProvider.getPreferences(context).edit();
        editor.putString(StorageKeys.EVENT_SESSION_ID_KEY, sessionId);
        editor.putString(StorageKeys.EVENT_ID_KEY, eventId);
        editor.putLong(StorageKeys.EVENT_START_TIME_KEY, System.currentTimeMillis());
        editor.putLong(StorageKeys.EVENT_END_TIME_KEY, 0L);
        editor.putString(StorageKeys.EVENT_DETAIL_KEY, detail);
        editor.commit();
    }

    /**
     * File-based counterpart of saveEvent: events build up in the event file until their status
     * changes from "0".
     */
    public void recordEvent(Context context, String eventId, String detail) {
        String sessionId = generateSessionId(context);
        JSONObject json = new JSONObject();
        json.put(StorageKeys.EVENT_SESSION_ID_KEY, sessionId);
        json.put(StorageKeys.EVENT_ID_KEY, eventId);
        json.put(StorageKeys.EVENT_START_TIME_KEY, System.currentTimeMillis());
        json.put(StorageKeys.EVENT_END_TIME_KEY, 0L);
        json.put(StorageKeys.EVENT_DETAIL_KEY, detail);
        json.put(StorageKeys.EVENT_STATUS_KEY, 0);

        String existingData = loadPendingEvents(context);
        String newData = json.toString();
        if (TextUtils.isEmpty(existingData)) {
            FileUtils.writeFile(context, AnalyseConfig.EVENT_FILE, newData);
        } else {
            String combined = existingData + ";" + newData;
            FileUtils.writeFile(context, AnalyseConfig.EVENT_FILE, combined);
        }
    }

    // Keeps only the stored entries whose status is still "0", joined by ';'.
    private String loadPendingRecords(Context context, String fileName) {
        // Each kept entry is rebuilt from the parsed bean with its status set to 0, so fields that
        // the bean does not read are lost. If an exception occurs, whatever was built so far is
        // returned.
        String result = "";
        try {
            String raw = FileUtils.readFile(context, fileName);
            String[] entries = raw.split(";");
            for (int i = 0; i < entries.length; i++) {
                TimeBean bean = JsonUtils.parseObject(entries[i], TimeBean.class);
                if (bean != null && "0".equals(bean.getEvent_status())) {
                    JSONObject json = new JSONObject();
                    json.put(StorageKeys.SESSION_ID_KEY, bean.getSession_id());
                    json.put(StorageKeys.RESUME_PAGE_FLAG_KEY, bean.getResumepageflag());
                    json.put(StorageKeys.START_TIME_KEY, bean.getA_start_time());
                    json.put(StorageKeys.END_TIME_KEY, bean.getA_end_time());
                    json.put(StorageKeys.EVENT_STATUS_KEY, 0);
                    result += json.toString() + ";";
                }
            }
            // Removes the ';' added after the last kept entry; for example, "A;B;" becomes "A;B".
            return TextUtils.isEmpty(result) ? "" : result.substring(0, result.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Keeps only the stored events whose status is still "0", joined by ';'.
    private String loadPendingEvents(Context context) {
        // Same filtering as loadPendingRecords, but it parses EventBean and uses the event field
        // names.
        String result = "";
        try {
            String raw = FileUtils.readFile(context, AnalyseConfig.EVENT_FILE);
            String[] entries = raw.split(";");
            for (int i = 0; i < entries.length; i++) {
                EventBean bean = JsonUtils.parseObject(entries[i], EventBean.class);
                if (bean != null && "0".equals(bean.getEvent_status())) {
                    JSONObject json = new JSONObject();
                    json.put(StorageKeys.EVENT_SESSION_ID_KEY, bean.getEvent_session_id());
                    json.put(StorageKeys.EVENT_ID_KEY, bean.getEventId());
                    json.put(StorageKeys.EVENT_START_TIME_KEY, bean.getEvent_a_start_time());
                    json.put(StorageKeys.EVENT_END_TIME_KEY, bean.getEvent_a_end_time());
                    json.put(StorageKeys.EVENT_DETAIL_KEY, bean.getEvent_detail());
                    json.put(StorageKeys.EVENT_STATUS_KEY, 0);
                    result += json.toString() + ";";
                }
            }
            return TextUtils.isEmpty(result) ? "" : result.substring(0, result.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean isNewSession(SharedPreferences prefs) {
        long lastStart = prefs.getLong(StorageKeys.START_TIME_KEY, 0L);
        long lastEnd = prefs.getLong(StorageKeys.END_TIME_KEY, 0L);
        long now = System.currentTimeMillis();
        // A non-zero start younger than the timeout means a resume with no stop recorded in
        // between, so the current session continues.
        if (lastStart != 0 && now - lastStart < AnalyseConfig.sessionTimeout) {
            PublicMethod.log(AnalyseConfig.sdkTag, "onResume called before onPause");
            return false;
        } else {
            // If the preferences were never stopped, lastEnd is 0, so "now - 0" is far larger than
            // any practical timeout and a new session starts.
            return now - lastEnd > AnalyseConfig.sessionTimeout;
        }
    }

    private String valueOrZero(String str) {
        // Lets Long.valueOf read a missing or empty timestamp file as 0 instead of throwing.
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    /**
     * Applies the same rule as isNewSession, but to timestamps stored as text in files by
     * saveTimestamps.
     */
    private boolean isNewSessionFromFiles(Context context) {
        long lastStart = Long.valueOf(valueOrZero(FileUtils.readFile(context, AnalyseConfig.START_TIME_FILE)));
        long lastEnd = Long.valueOf(valueOrZero(FileUtils.readFile(context, AnalyseConfig.END_TIME_FILE)));
        long now = System.currentTimeMillis();
        if (lastStart != 0 && now - lastStart < AnalyseConfig.sessionTimeout) {
            PublicMethod.log(AnalyseConfig.sdkTag, "onResume called before onPause");
            return false;
        } else {
            return now - lastEnd > AnalyseConfig.sessionTimeout;
        }
    }

    private String saveSessionId(Context context, SharedPreferences prefs) {
        String sessionId = generateSessionId(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StorageKeys.SESSION_ID_KEY, sessionId);
        editor.commit();
        return sessionId;
    }

    private String saveSessionIdToFile(Context context) {
        String sessionId = generateSessionId(context);
        FileUtils.writeFile(context, AnalyseConfig.SESSION_FILE, sessionId);
        return sessionId;
    }

    /**
     * pageKey names the preference whose string value is recorded. The snapshot has the form
     * "session,page,start,end,", and any earlier data comes after it; for example, with existing
     * "X" the result is "s1,home,100,0,;X".
     */
    public void savePendingPage(Context context, String pageKey, String failKey) {
        SharedPreferences prefs = PrefsProvider.getPreferences(context);
        String sessionId = prefs.getString(StorageKeys.SESSION_ID_KEY, "");
        String pageValue = prefs.getString(pageKey, "");
        long startTime = prefs.getLong(StorageKeys.START_TIME_KEY, 0L);
        long endTime = prefs.getLong(StorageKeys.END_TIME_KEY, 0L);
        String existingData = prefs.getString(failKey, "");

        StringBuilder sb = new StringBuilder();
        sb.append(sessionId + ",");
        sb.append(pageValue + ",");
        sb.append(startTime + ",");
        sb.append(endTime + ",");
        if (!TextUtils.isEmpty(existingData)) {
            sb.append(";");
            sb.append(existingData);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(failKey, sb.toString());
        editor.commit();
    }

    public void savePendingEventState(Context context) {
        SharedPreferences prefs = PrefsProvider.getPreferences(context);
        String sessionId = prefs.getString(StorageKeys.EVENT_SESSION_ID_KEY, "");
        String eventId = prefs.getString(StorageKeys.EVENT_ID_KEY, "");
        long startTime = prefs.getLong(StorageKeys.EVENT_START_TIME_KEY, 0L);
        long endTime = prefs.getLong(StorageKeys.EVENT_END_TIME_KEY, 0L);
        String detail = prefs.getString(StorageKeys.EVENT_DETAIL_KEY, "");
        String existingData = prefs.getString(StorageKeys.EVENT_FAIL_MESSAGE_KEY, "");

        StringBuilder sb = new StringBuilder();
        sb.append(sessionId + ",");
        sb.append(eventId + ",");
        sb.append(startTime + ",");
        sb.append(endTime + ",");
        // An empty detail writes "null" with no trailing comma, while a non-empty detail gets one:
        // "e1,click,100,0,null" versus "e1,click,100,0,buy,".
        if (TextUtils.isEmpty(detail)) {
            sb.append("null");
        } else {
            sb.append(detail + ",");
        }
        if (!TextUtils.isEmpty(existingData)) {
            sb.append(";");
            sb.append(existingData);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(StorageKeys.EVENT_FAIL_MESSAGE_KEY, sb.toString());
        editor.commit();
    }
}
