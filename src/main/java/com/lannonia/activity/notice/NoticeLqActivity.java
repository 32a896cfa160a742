package com.lannonia.activity.notice;

/**
 * 竞彩篮球开奖: NoticeJcActivity's results list for 竞彩篮球 (lotNo "jclq" or a 篮球 play code).
 */
public class NoticeLqActivity extends NoticeJcActivity {
}
