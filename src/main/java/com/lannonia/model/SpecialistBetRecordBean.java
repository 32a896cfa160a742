package com.lannonia.model;

/**
 * One specialist bet record of a lottery.
 */
public class SpecialistBetRecordBean extends BaseBean {
}
