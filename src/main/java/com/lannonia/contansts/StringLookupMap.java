/*
 * Holds a static map from AppConstants key constants to fixed string names. The map is filled once
 * by an anonymous HashMap subclass initializer when the class loads, and a lookup of an unlisted
 * key returns null.
 */
package com.lannonia.contansts;

import java.util.HashMap;

/**退后注册对应的自定义事件的key*/
public class StringLookupMap {

	/**key代表label，value代表umeng页面配置文件上的key*/
	public static HashMap<String, String> stringMap = new HashMap<String, String>() {
		{
			// If two of these constants held the same string, the later put would replace the
			// earlier entry.
			put(AppConstants.autoLogin, "auto_login");
			put(AppConstants.name, "name");
			put(AppConstants.mobileid, "mobileid");
			put(AppConstants.nickname, "nickname");
			put(AppConstants.token, "token");
			put(AppConstants.certid, "certid");
			put(AppConstants.phonenum, "phonenum");
			put(AppConstants.password, "password");
			put(AppConstants.accessToken, "accessToken");
			put(AppConstants.hasPayPwd, "hasPayPwd");
			put(AppConstants.safeQuestion, "safeQuestion");
			put(AppConstants.balance, "balance");
			put(AppConstants.bankNo, "bankNo");
			put(AppConstants.bankUserName, "bankUserName");
			put(AppConstants.username, "username");
			put(AppConstants.pushState, "pushState");
			put(AppConstants.currentFreeSetting, "currentFreeSetting");

		}
	};
}
