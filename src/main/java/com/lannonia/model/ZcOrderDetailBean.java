package com.lannonia.model;

/**
 * One match of a 胜负彩/任选九 order.
 */
public class ZcOrderDetailBean extends BaseBean {
}
