/*
 * Key names for the analytics SharedPreferences entries. The same strings are reused as the JSON
 * field names in the records that SessionTracker writes to files and later parses back, so
 * changing a value changes both the stored preferences and the record format.
 */
package app.config;

public class StorageKeys {
    public static final String PREFS_NAME = "qmc_analyse_Info";
    /**
     * This key and the next two hold comma-separated snapshots joined by ';', with the newest
     * snapshot first, as built by savePendingPage and savePendingEventState.
     */
    public static final String RESUME_FAIL_MESSAGE_KEY = "resume_time_request_fail_message";
    public static final String PAUSE_FAIL_MESSAGE_KEY = "pause_time_request_fail_message";
    public static final String EVENT_FAIL_MESSAGE_KEY = "event_request_fail_message";
    public static final String SESSION_ID_KEY = "session_id";
    public static final String START_TIME_KEY = "a_start_time";
    public static final String END_TIME_KEY = "a_end_time";
    /**
     * Resume records and pause records both store their page name under this key, so both kinds of
     * record have the same fields.
     */
    public static final String RESUME_PAGE_FLAG_KEY = "resumepageflag";
    public static final String PAUSE_PAGE_FLAG_KEY = "pausepageflag";
    public static final String EVENT_SESSION_ID_KEY = "event_session_id";
    public static final String EVENT_START_TIME_KEY = "event_a_start_time";
    public static final String EVENT_END_TIME_KEY = "event_a_end_time";
    public static final String PAGE_FLAG_KEY = "pageflag";
    public static final String EVENT_ID_KEY = "eventId";
    public static final String EVENT_DETAIL_KEY = "event_detail";
    /**
     * Records are kept on each rewrite only while this field is "0"; new records are always
     * written with 0.
     */
    public static final String EVENT_STATUS_KEY = "event_status";
    public static final String USER_NO_KEY = "userno";
    public static final String CHANNEL_KEY = "channel";
    public static final String VERSION_KEY = "version";
    public static final String PRODUCT_NAME_KEY = "productName";
    public static final String IMEI_KEY = "imei";
    public static final String MAC_KEY = "mac";
    public static final String BSSID_KEY = "bssid";
    public static final String MACHINE_ID_KEY = "machineid";
}
