package com.lannonia.model;

/**
 * One entry of the user's account detail list.
 */
public class AccountDetailQureyBean extends BaseBean {
}
