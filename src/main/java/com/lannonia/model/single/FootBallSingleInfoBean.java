package com.lannonia.model.single;

import com.lannonia.model.JCAgainstDataBean;

import java.util.List;

/**
 * One 北京单场 match of the current issue (fetchGameData "bjdc"): a football match bean whose
 * odds fields hold the 北单 SP values (让球胜平负 and 胜负过关 in letVs_letPoint / letVs_v3 / v1 / v0,
 * 总进球 in goal_v*, 半全场 in half_v*, 比分 in score). Its selectedStateMap holds the picks by
 * position in the play.
 */
public class FootBallSingleInfoBean extends JCAgainstDataBean {

	/** 上下单双 SP values: 上单, 上双, 下单, 下双. */
	public List<String> sxds;
}
