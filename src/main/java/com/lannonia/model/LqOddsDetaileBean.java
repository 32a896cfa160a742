package com.lannonia.model;

/**
 * A basketball odds detail reply (one company's odds changes).
 */
public class LqOddsDetaileBean extends BaseBean {
}
