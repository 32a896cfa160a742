package com.lannonia.model;

/**
 * Personal data of the personal centre (nothing calls its refresh, PersonalCenterActivity.refreshPersonData).
 */
public class PersonDataBean extends BaseBean {
}
