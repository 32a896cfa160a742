package com.lannonia.model;

/**
 * One market (marketing) entry of MarketService's list. No caller reads a property yet.
 */
public class MarketBean extends BaseBean {
}
