/*
 * Prepares order settings when the activity is created. It takes the shared bet object from the
 * injected NumberBasket and, only if one exists, loads the stored user number and copies the play
 * options from the launching Intent into fields. The lottery-money flag from the Intent is written
 * onto that shared bet object, so later readers of it see the value.
 */
package com.lannonia.activity.lottery.jc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.inject.Inject;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.application.NumberBasket;
import com.lannonia.controller.service.PersonalInfoService;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;

import roboguice.activity.RoboActivity;
import com.lannonia.util.cache.RWSharedPreferences;

public  class  JcBaseOrderActivity extends RoboActivity {

	public BetAndGiftPojo betAndGift;
	
	@Inject  private NumberBasket numberBasket;
	
	@Inject private CommonPopWindow commonPopWindow;

	@Inject private RWSharedPreferences shellRW;

	@Inject
    private PersonalInfoService userCenterService;

	
	private String userNo = "";
	
	private View mEmotyView = null;
	
	private boolean isShowDan = true;

	private int maxTeamFlag = 0;

	private int playIndex = 0;
	
	private String currentLotNo = "";
	
	private boolean isDanGuan = false;
	
	private String lotNo = "";
	
	private String yuanUnit = "元";
	
	private String userInfoKey = "JCOrdersActivityUserInfo";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A failure in initData is caught and printed, so creation continues and any unread fields
		// keep their declared defaults.
		try {
			initData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
     * 加载数据
     */
    private void initData() {
		betAndGift = numberBasket.getBetAndGift();
		
		// With no bet object, neither the user number nor any Intent extra is read.
		if (betAndGift != null) {
			loadUserNo();
			readIntentExtras();
		}
    }

	//加载用户编号
	private void loadUserNo() {
		userNo = shellRW.getString("addInfo", "userno", "");
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		isShowDan = intent.getBooleanExtra("jc_play_is_show_dan", true);
		maxTeamFlag = intent.getIntExtra("jc_play_max_team_flag", 0);
		playIndex = intent.getIntExtra("jc_play_index", 0);
		// getStringExtra returns null when the extra is absent, so lotNo and currentLotNo can end
		// up null despite their empty-string defaults.
		lotNo = intent.getStringExtra("jc_play_lotno");
		currentLotNo = lotNo;
		isDanGuan = intent.getBooleanExtra("jc_play_is_dan_guan", true);
		
		//是否为中奖金追号
		boolean isLotteryMoneyBuy = intent.getBooleanExtra("isLotteryMoneyBuy", false);
		// The flag defaults to false when the Intent does not carry it, and is then stored on the
		// bet object.
		betAndGift.setLotteryMoneyBuy(isLotteryMoneyBuy);
		
	}
}
