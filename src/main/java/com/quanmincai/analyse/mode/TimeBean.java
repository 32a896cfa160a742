/*
 * Plain data holder with five private fields and a getter and setter for each, with no checks. The
 * strings default to null and the longs to 0 until they are set.
 */
package com.quanmincai.analyse.mode;

/**
 * One page record of SessionTracker's resume and pause files, read back through fastjson; the
 * property names are StorageKeys' JSON field names.
 */
public class TimeBean {
    private String session_id;
    private String resumepageflag;
    /**
     * Start and end are stored as given, with no check that end is not earlier than start.
     */
    private long a_start_time;
    private long a_end_time;
    private String event_status;

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getResumepageflag() {
        return resumepageflag;
    }

    public void setResumepageflag(String resumepageflag) {
        this.resumepageflag = resumepageflag;
    }

    public long getA_start_time() {
        return a_start_time;
    }

    public void setA_start_time(long a_start_time) {
        this.a_start_time = a_start_time;
    }

    public long getA_end_time() {
        return a_end_time;
    }

    public void setA_end_time(long a_end_time) {
        this.a_end_time = a_end_time;
    }

    public String getEvent_status() {
        return event_status;
    }

    public void setEvent_status(String event_status) {
        this.event_status = event_status;
    }
}
