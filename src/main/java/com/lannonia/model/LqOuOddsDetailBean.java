package com.lannonia.model;

/**
 * One company's row of a basketball odds reply.
 */
public class LqOuOddsDetailBean {
}
