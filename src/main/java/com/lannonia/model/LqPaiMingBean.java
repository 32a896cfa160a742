package com.lannonia.model;

/**
 * A basketball league ranking reply.
 */
public class LqPaiMingBean extends BaseBean {
}
