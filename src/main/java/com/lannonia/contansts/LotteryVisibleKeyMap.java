package com.lannonia.contansts;

/**
 * Visibility key per lottery code in the "caizhongSetting" store: the lottery's page key. A
 * lottery is shown only while its key reads "on"; BuyActivity stores "on" for a key never stored.
 */
class LotteryVisibleKeyMap extends LotteryPageKeyMap {

    LotteryVisibleKeyMap(LotteryHallConfig hallConfig) {
    super(hallConfig);
    }
}
