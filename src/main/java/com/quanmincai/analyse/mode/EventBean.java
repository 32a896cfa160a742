/*
 * Plain data holder with six private fields, each reached only through its own getter and setter.
 * Nothing is checked or derived. Until their setters run, the strings stay null and the two longs
 * stay 0.
 */
package com.quanmincai.analyse.mode;

/**
 * One event record of SessionTracker's event file, read back through fastjson; the property
 * names are StorageKeys' JSON field names.
 */
public class EventBean {
    /**
     * The getter and setter names copy the field names exactly, so renaming a field here changes
     * the property name that name-based binding sees.
     */
    private String event_session_id;
    private String eventId;
    /**
     * Start and end are separate longs; nothing here checks their order or computes a duration
     * from them.
     */
    private long event_a_start_time;
    private long event_a_end_time;
    private String event_detail;
    private String event_status;

    public String getEvent_session_id() {
        return event_session_id;
    }

    public void setEvent_session_id(String event_session_id) {
        this.event_session_id = event_session_id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public long getEvent_a_start_time() {
        return event_a_start_time;
    }

    public void setEvent_a_start_time(long event_a_start_time) {
        this.event_a_start_time = event_a_start_time;
    }

    public long getEvent_a_end_time() {
        return event_a_end_time;
    }

    public void setEvent_a_end_time(long event_a_end_time) {
        this.event_a_end_time = event_a_end_time;
    }

    public String getEvent_detail() {
        return event_detail;
    }

    public void setEvent_detail(String event_detail) {
        this.event_detail = event_detail;
    }

    public String getEvent_status() {
        return event_status;
    }

    public void setEvent_status(String event_status) {
        this.event_status = event_status;
    }
}
