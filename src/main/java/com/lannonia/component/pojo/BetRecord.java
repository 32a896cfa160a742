package com.lannonia.component.pojo;

/**
 * A bet record a lottery screen may describe (ZixuanAndJiXuan.getRecordText). No caller reads a
 * member.
 */
public class BetRecord {
}
