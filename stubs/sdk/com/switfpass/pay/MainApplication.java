// Stand-in for the switfpass pay SDK's MainApplication: only the trade-type constant the app
// reads (WeChat in-app pay).
package com.switfpass.pay;

public class MainApplication {
    public static final String j = "weixin.app";
}
