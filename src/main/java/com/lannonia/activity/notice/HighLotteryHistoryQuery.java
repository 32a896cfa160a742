package com.lannonia.activity.notice;

/**
 * A high-frequency lottery's recent draws, opened from its lottery menu (走势图, 近期开奖): the same
 * history screen.
 */
public class HighLotteryHistoryQuery extends NoticeHistoryActivity {
}
