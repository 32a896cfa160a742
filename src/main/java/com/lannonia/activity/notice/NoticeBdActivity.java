package com.lannonia.activity.notice;

/**
 * 北京单场开奖: NoticeJcActivity's results list for 北京单场 (lotNo "bjdc" or a 北单 play code).
 */
public class NoticeBdActivity extends NoticeJcActivity {
}
