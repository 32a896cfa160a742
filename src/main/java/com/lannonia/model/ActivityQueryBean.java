package com.lannonia.model;

/**
 * One activity of ActivityService's list or detail. No caller reads a property yet.
 */
public class ActivityQueryBean extends BaseBean {
}
