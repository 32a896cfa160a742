package com.lannonia.model;

/**
 * Personal data of the personal centre (its refresh is not used yet).
 */
public class PersonDataBean extends BaseBean {
}
