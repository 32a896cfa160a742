/*
 * String codes for bet options, digit positions and display columns, held as public static final
 * fields. They are compile-time constants, so their values are inlined into every class that uses
 * them, and changing one means recompiling those classes.
 */
package com.lannonia.contansts;

public class BetOptionCodes {
    /**
     * Most mixed-option codes are "MV_" followed by the suffix in the field name.
     */
    public static final String MIXED_DD = "MV_DD";
    public static final String MIXED_2ZX = "MV_2ZX";
    public static final String MIXED_2ZXHZ = "MV_2ZXHZ";
    public static final String MIXED_Z36 = "MV_Z36";
    public static final String MIXED_S1 = "MV_S1";
    public static final String MIXED_H1 = "MV_H1";
    public static final String MIXED_RX = "MV_RX";
    /**
     * Position codes are plain lowercase words. WAN through GE hold the same strings as the
     * matching *_DISPLAY fields below.
     */
    public static final String WAN_POSITION = "wan"; //万位
    public static final String QIAN_POSITION = "qian";
    public static final String BAI_POSITION = "bai";
    public static final String SHI_POSITION = "shi";
    public static final String GE_POSITION = "ge";
    public static final String BAIWAN_POSITION = "baiwan";
    public static final String SHIWAN_POSITION = "shiwan";

    /**
     * Each of these five holds the same string as the *_POSITION field with the same prefix. A
     * value comparison cannot tell a position from a display column, and a single switch cannot
     * use both as case labels.
     */
    public static final String WAN_DISPLAY = "wan"; //万位
    public static final String QIAN_DISPLAY = "qian";
    public static final String BAI_DISPLAY = "bai";
    public static final String SHI_DISPLAY = "shi";
    public static final String GE_DISPLAY = "ge";
    public static final String GE_DX = "geDX";
    public static final String SHI_DX = "shiDX";
    public static final String MISS_VALUE = "miss";
    public static final String DAN_VALUE = "dan";
    public static final String SHUANG_VALUE = "shuang";
    public static final String MIXED_X = "MV_X";
    public static final String MIXED_Q1 = "MV_Q1";
    public static final String MIXED_Q2 = "MV_Q2";
    public static final String MIXED_Q3 = "MV_Q3";
    public static final String MIXED_10 = "MV_10";
    public static final String MIXED_00 = "MV_00";
    public static final String MIXED_01 = "MV_01";
    public static final String MIXED_02 = "MV_02";
    public static final String MIXED_30 = "MV_30";
    public static final String MIXED_40 = "MV_40";
    public static final String MIXED_50 = "MV_50";
    public static final String MIXED_Q2ZX = "MV_Q2ZX"; //前二直选
    public static final String MIXED_Q3ZX = "MV_Q3ZX"; //前三直选
    public static final String MIXED_BX = "MV_BX";
    public static final String MIXED_BZ = "MV_BZ";
    public static final String MIXED_DZ = "MV_DZ";
    public static final String MIXED_HS = "MV_HS";
    public static final String MIXED_SZ = "MV_SZ";
    public static final String MIXED_TH = "MV_TH";
    /**
     * Holds the same value as MIXED_Z36, so the two fields are interchangeable wherever the string
     * is compared.
     */
    public static final String MIXED_Z36_TAG = "MV_Z36";
    public static final String MIXED_Z36HZ = "MV_Z36HZ";
    public static final String MIXED_ZX = "MV_ZX";
    public static final String MIXED_ZXHZ = "MV_ZXHZ";
    public static final String MIXED_Z3 = "MV_Z3";
    public static final String MIXED_Z3HZ = "MV_Z3HZ";
    public static final String MIXED_Z6HZ = "MV_Z6HZ";
    public static final String MIXED_5X = "MV_5X";
}
