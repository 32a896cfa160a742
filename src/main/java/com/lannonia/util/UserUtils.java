/*
 * Keeps the login state and the logged-in user in the "addInfo" preference group through the
 * injected RWSharedPreferences. read and write wrap that group. isLogin needs both userno and the
 * session id to be non-empty. getUserBean rebuilds a UserBean from the stored fields, and logout
 * removes them all.
 */
package com.lannonia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.contansts.AppConstants;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.util.cache.RWSharedPreferences;

/**
 * 登录状态与登录用户。都在存储组"addInfo"里：userno、sessionid、phonenum由登录写入，
 * username、password、账户信息（userAccount，json）和hasPayPwd由saveUserBean写入。
 */
@Singleton
public class UserUtils {

	/** 账户信息（UserAccountBean的json）的key */
	private static final String USER_ACCOUNT = "userAccount";

	/** 登录时服务端给的会话号的key */
	public static final String SESSION_ID = "sessionid";

	/**
	 * Injected; an instance made with new has no store, and every method would throw on it.
	 */
	@Inject
	private RWSharedPreferences commonsharedPreferences;

	/**
	 * 存有用户编号和会话号即为已登录
	 */
	public boolean isLogin() {
		// saveUserBean does not write the session id, so a user counts as logged in only after
		// login has also stored it.
		return !TextUtils.isEmpty(read(AppConstants.userno)) && !TextUtils.isEmpty(read(SESSION_ID));
	}

	/**
	 * 本地存储的用户，账户信息不为null；未登录时返回null
	 */
	public UserBean getUserBean() {
		if (!isLogin()) {
			return null;
		}
		UserBean userBean = new UserBean();
		userBean.setUserno(read(AppConstants.userno));
		userBean.setUserName(read(AppConstants.username));
		userBean.setPassword(read(AppConstants.password));
		// Missing account json reads as "", so this fallback gives callers a non-null account
		// either way.
		UserAccountBean accountBean = JsonUtils.parseObject(read(USER_ACCOUNT), UserAccountBean.class);
		userBean.setUserAccountBean(accountBean == null ? new UserAccountBean() : accountBean);
		return userBean;
	}

	/**
	 * 保存用户；账户信息不为null时一并保存，并更新hasPayPwd
	 */
	public void saveUserBean(UserBean userBean) {
		write(AppConstants.userno, userBean.getUserno());
		write(AppConstants.username, userBean.getUserName());
		write(AppConstants.password, userBean.getPassword());
		UserAccountBean accountBean = userBean.getUserAccountBean();
		if (accountBean != null) {
			write(USER_ACCOUNT, JSON.toJSONString(accountBean));
			write(AppConstants.hasPayPwd, accountBean.getHasPayPwd());
		}
	}

	/**
	 * 打开登录界面，登录成功后以RESULT_OK回到调用的界面
	 */
	public void toLogin(Context context, int requestCode) {
		((Activity) context).startActivityForResult(new Intent(context, UserLoginActivity.class), requestCode);
	}

	/**
	 * 退出登录：清除登录写入的各项
	 */
	public void logout() {
		// Also removes phonenum, which login writes but saveUserBean does not.
		for (String key : new String[] { AppConstants.userno, SESSION_ID, AppConstants.phonenum,
				AppConstants.username, AppConstants.password, USER_ACCOUNT, AppConstants.hasPayPwd }) {
			commonsharedPreferences.remove(AppConstants.addInfo, key);
		}
	}

	private String read(String key) {
		return commonsharedPreferences.getString(AppConstants.addInfo, key, "");
	}

	private void write(String key, String value) {
		// null is stored as "", which read cannot tell apart from a missing key.
		commonsharedPreferences.putString(AppConstants.addInfo, key, value == null ? "" : value);
	}
}
