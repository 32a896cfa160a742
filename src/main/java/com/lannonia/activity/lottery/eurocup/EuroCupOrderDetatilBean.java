package com.lannonia.activity.lottery.eurocup;

import com.lannonia.model.BaseBean;

/**
 * One guess of a Euro Cup order.
 */
public class EuroCupOrderDetatilBean extends BaseBean {
}
