package com.lannonia.model;

/**
 * One bet site (购彩站点) of the stored site list.
 */
public class LotteryBetSitesBean extends BaseBean {
}
