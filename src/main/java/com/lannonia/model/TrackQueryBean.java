package com.lannonia.model;

/**
 * One entry of a chase-number query.
 */
public class TrackQueryBean extends BaseBean {
}
