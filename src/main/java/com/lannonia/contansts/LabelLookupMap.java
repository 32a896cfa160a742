/*
 * Holds one static lookup from page class simple names to a page kind, either "Activity" or
 * "Fragment". The map is built and filled by the instance initializer of an anonymous HashMap
 * subclass, which runs once when this class is initialized, before any code can read labelMap.
 * Callers look up a page by its exact, case-sensitive class name. HashMap.get returns null for a
 * name that is not listed, so callers must handle pages that have no entry.
 */
package com.lannonia.contansts;

import java.util.HashMap;

/** 配置各页面统计名及key */
public class LabelLookupMap {
	/** key为对应页面的类名，value为该页面对应类型 */
	public static HashMap<String, String> labelMap = new HashMap<String, String>() {
		{
			// Every put in this block runs during construction of the anonymous map. Because a
			// HashMap has no order, grouping Activities and Fragments in separate runs here only
			// helps reading and has no effect on lookups.
			put("MainActivity", "Activity");
			put("PlayLotteryActivity", "Activity");
			put("HotBuyActivity", "Activity");
			put("MineCenterActivity", "Activity");
			put("SpeedBettingMainActivity", "Activity");
			put("PlayRoomActivity", "Activity");
			put("LotteryChartActivity", "Activity");
			// Keys are matched as plain strings, so a renamed page class stops matching until its
			// entry here is renamed to match.
			put("ChartActivity", "Activity");// 直播图
			put("MessageCenterActivity", "Activity");
			put("MessageDetailsDrawndActivity", "Activity");
			put("MessageDetailsActivity", "Activity");
			put("GlobalActivityListView", "Activity");
			put("RightFragmentActivity", "Activity");
			put("DiscoveryAdvertisementActivity", "Activity");
			put("BettingHistoryActivity", "Activity");
			put("GoldBettingHallActivity", "Activity");
			put("LotteryHallActivity", "Activity");
			put("LotteryInfoActivity", "Activity");
			put("LotteryChoosePlayActivity", "Activity");
			put("GoldBettingMainActivity", "Activity");

			// Lines that are blank between puts add no entries, so a later entry still lands in
			// the same map.
			put("ConfirmPayActivity", "Activity");
			put("RechargeBuyLotteryActivity", "Activity");
			put("LotteryNewsActivity", "Activity");
			put("LotteryNewsDetailActivity", "Activity");
			put("LiveActivity", "Activity");// 现场 图文
			put("TextLiveActivity", "Activity");// 现场 图文
			put("BlueBallTextLiveActivity", "Activity");// 现场 图文
			put("NormalBettingActivity", "Activity");
			put("SingleBettingActivity", "Activity");
			put("ComboBettingActivity", "Activity");
			put("FormatBettingActivity", "Activity");
			// A key does not have to end in "Activity" to be given the "Activity" kind; the value
			// is stored exactly as written.
			put("PlayFormatRules", "Activity");
			put("RightActivity", "Activity");
			put("PlayMethodActivity", "Activity");
			put("ZhongXinH5Activity", "Activity");
			put("EventActivity", "Activity");
			put("NoviceGuideActivity", "Activity");
			put("TradeOnlyActivity", "Activity");
			put("ContinueRechargeDetailsActivity", "Activity");
			put("MessageTextDetailsActivity", "Activity");
			put("WelfactivityListActivity", "Activity");
			put("RechargePromotionDetailsActivity", "Activity");
			put("SocialLobbyActivity", "Activity");
			put("HemaiHomeActivity", "Activity");
			put("FollowActivity", "Activity");// 合买跟单
			put("ManualFollowActivity", "Activity");
			put("UserFeedBackActivity", "Activity");// 意见反馈
			put("MineBonusActivity", "Activity");// 红包
			put("GuideMainActivity", "Activity");// 开户方式
			// Only the string key matters here, so this entry matches a page whose simple name is
			// exactly this string.
			put("PromotionDetailunused", "Activity");
			put("CustomerServiceChatActivity", "Activity");
			put("CheckUpdateActivity", "Activity");
			put("BettDetailActivity", "Activity");
			put("JczqSelectMatchActivity", "Activity");
			put("JczqWrongMatchActivity", "Activity");
			put("JclqSelectMatchActivity", "Activity");
			put("JclqWrongMatchActivity", "Activity");
			put("SscHomeActivity", "Activity");
			put("LivingFourActivity", "Activity");
			put("LivingShotBrowserActivity", "Activity");
			put("LivingFiveActivity", "Activity");
			put("LivingFiveMatchActivity", "Activity");
			put("LivingJczqActivity", "Activity");
			put("LivingJclqActivity", "Activity");
			put("SetPlayMethodActivity", "Activity");
			put("BallMapsActivity", "Activity");
			put("BettingRecordPromotionActivity", "Activity");
			put("ReBettingActivity", "Activity");
			put("RechargeTypeChooseActivity", "Activity");//充值方式排序
			put("CustomHelperAddFormatActivity","Activity");//自定义投注格式:新增
			put("CustomHelperEditFormatActivity","Activity");//自定义投注格式:编辑
			put("FormatBettingSDCardActivity","Activity");/*格式化投注界面：SD卡读取格式*/
			put("LotteryBetBallMapActivity", "Activity");
			put("LotteryActivityListActivity", "Activity");
			put("LotteryBallMapActivity", "Activity");


			put("WelfareDetailActivity", "Activity");
			put("LotteryUserInfoActivity", "Activity");
			put("BettingTrackActivity", "Activity");
			put("BettingAllOrderActivity", "Activity");
			put("BuyLotteryActivity", "Activity");
			put("ReportCenterActivity", "Activity");
			put("IntroduceActivity", "Activity");
			put("HelpActivity", "Activity");
			put("UserBasicsSetting", "Activity");
			put("SocialLobbyUpdateActivity", "Activity");
			put("LotteryChartLeCaiActivity", "Activity");
			put("LotteryChartBettingActivity", "Activity");
			put("MineWalletNewActivity", "Activity");
			// This key is also put earlier in this block with the same value. The second put
			// replaces that entry with an identical one, so the map ends up holding one entry
			// fewer than the number of puts.
			put("LotteryHallActivity", "Activity");

			// The "Fragment" entries begin here. Mixed in among them are a few "Activity" entries
			// further down, and each of those still maps to its own value.
			put("FtHalfFirstInputBottomFragment", "Fragment");
			put("FtInputBottomFragment", "Fragment");
			put("BsHalfFirstInputBottomFragment", "Fragment");
			put("BsInputBottomFragment", "Fragment");
			put("HomeFragment", "Fragment");
			put("HomeNewFragment", "Fragment");
			put("PlayHallFragment", "Fragment");
			put("BuyLotteryFragment", "Fragment");
			put("ZhuiHaoFragment", "Fragment");
			put("MineCenterFragment", "Fragment");
			// The stored kind is "Fragment" even though the key has no Fragment suffix; lookups
			// return the value as written.
			put("RequestParamViewWrapper", "Fragment");
			put("ChartFragment", "Fragment");// 直播图
			put("ChartLeCaiFragment", "Fragment");// 直播图
			put("TopItemMenuFooter", "Fragment");// 屏幕左侧
			put("IconPagerFragment", "Fragment");// 屏幕左上 红包 客服 签到
			// Fragment
			put("NoviceBoardFragment", "Fragment");
			put("JuhePlayHallFragment", "Fragment");
			put("ExchangeFundDetailFragment", "Fragment");
			put("PersionFundDetailFragment", "Fragment");
			put("GoldExchangeRecordFragment", "Fragment");
			put("GoldExchangeRecordDetailFragment", "Fragment");
			put("ConvertHotBuyFragment", "Fragment");
			// 金币模式 -我的
			put("PersonalGoldCenterFragment", "Fragment");
			put("GoldExchangeFragment", "Fragment");
			// 金币模式-竞彩
			put("JczqPlayryFragment", "Fragment");

			// When adding a page, choose the value from the kind of the page class itself, not
			// from where the entry sits in this block.
			put("JclqGoldGuoGuanNewFragment", "Fragment");
			put("JclqGoldPlayryFragment", "Fragment");
			put("JclqGoldRiGuoGuanNewFragment", "Fragment");
			put("JclqGoldWrongMatchFragment", "Fragment");
			put("JczqGoldPlayryFragment", "Fragment");
			put("JczqGoldZuHeNewFragment", "Fragment");
			put("JczqGoldRiGuoGuanNewFragment", "Fragment");
			put("JczqGoldWrongMatchFragment", "Fragment");
			put("BettingAddSuggestFragment", "Fragment");
			put("LiveTextFragment", "Fragment");
			// 金币模式-游戏
			put("WebViewGameFragment", "Fragment");
			//砸蛋
			put("NewZadaniaoActivity", "Activity");

			// A lookup for any of these names returns "Fragment".
			put("FtMainFragment", "Fragment");
			put("FtResultFragment", "Fragment");
			put("FtUnMainFragment", "Fragment");
			put("FtUnResultFragment", "Fragment");
			put("FtGameHeaderFragment", "Fragment");
			put("BskzqSetBulletChatFragment", "Fragment");
			put("BskzqChatFragment", "Fragment");
			put("BskzqScoreFragment", "Fragment");
			put("BskzqControlFragment", "Fragment");
			put("BusinessSocialFragment", "Fragment");
			// This is an "Activity" entry placed among Fragment entries, and it resolves to
			// "Activity".
			put("QiTAhDialogActivity","Activity");//启天游戏Activity

			//JMGaming 游戏
			put("LoginLoadGameFragment", "Fragment");
			// "GameActivity" and "Activity" are separate keys, so each must be listed under its
			// exact simple name.
			put("GameActivity", "Activity");
			put("JMGameListGoldFragment", "Fragment");
		}
	};
}
