package com.lannonia.model.single;

import com.lannonia.model.JCAgainstDataBean;

/**
 * One 北京单场 match of the current issue (fetchGameData "bjdc"): a football match bean whose
 * odds fields hold the 北单 SP values (让球胜平负 in letVs_letPoint / letVs_v3 / v1 / v0). Its
 * selectedStateMap holds the picks by position in the play.
 */
public class FootBallSingleInfoBean extends JCAgainstDataBean {
}
