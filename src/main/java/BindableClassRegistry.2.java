import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the injection lookup tables from fixed data instead of scanning classes at run time.
 * Nothing here is computed, so the tables change only when this file is edited. A class that gains
 * or loses injection points is reported only after its name is added or removed below.
 */
public class BindableClassRegistry extends AnnotationDatabase  {
  /**
   * Leaves the caller's map untouched, so this database adds no annotation-to-class-to-method
   * entries. Whatever the map already held comes back as it was. An empty map stays empty.
   */
  @Override
  public void fillAnnotationClassesAndMethods(HashMap<String, Map<String, Set<String>>> result) {
  }

  /**
   * Constructor lookups work the same way as the method lookups above. Nothing is added, so any
   * entries already in the map pass through unchanged.
   */
  @Override
  public void fillAnnotationClassesAndConstructors(HashMap<String, Map<String, Set<String>>> result) {
  }

  // Fully qualified names of the classes that hold injection points.
  @Override
  public void fillClassesContainingInjectionPointSet(HashSet<String> result) {
    // Adds to the caller's set and never clears it, so names already in result are kept. The names
    // are plain strings, not class literals. Renaming or moving a listed class therefore still
    // compiles, but the entry here goes stale without any error. Each name must match the declared
    // package and class exactly, including case.
    result.add("com.lannonia.component.ConfirmPayPwdLayout");
    // The order of these calls has no effect, because a HashSet keeps no insertion order. Listing
    // a name twice is harmless, since the second add returns false and leaves the set as it was.
    result.add("com.lannonia.activity.usercenter.ScannerCodePayActivity");
    result.add("com.lannonia.activity.setting.HelpCenterActivity");
    result.add("com.lannonia.activity.usercenter.RechargeActivity");
    result.add("com.lannonia.controller.service.EcoQuickPayService");
    result.add("com.lannonia.activity.common.login.RegisterActivityPhoneNumber");
    result.add("com.lannonia.activity.lottery.eurocup.EuroCupActivity");
    result.add("com.lannonia.component.PersonBindMessageWindow");
    result.add("com.lannonia.activity.lottery.kl10f.HappyTenMin");
    result.add("com.lannonia.activity.lottery.jc.JcBaseOrderActivity");
    result.add("com.lannonia.activity.lottery.jc.JCOrdersActivity");
    result.add("com.lannonia.controller.service.InfoNewsService");
    result.add("com.lannonia.activity.lottery.join.JoinActivity");
    result.add("com.lannonia.controller.service.GoldService");
    result.add("com.lannonia.activity.lottery.live.FootBallScoresActivity");
    result.add("com.lannonia.activity.notice.NoticeHistoryActivity");
    result.add("com.lannonia.component.LotteryTimeSelectorWindow");
    // Interfaces are listed alongside concrete classes, so the set holds any type named here and
    // not only instantiable classes.
    result.add("com.lannonia.data.net.interfaces.HttpCommonInterface");
    result.add("com.lannonia.controller.service.LotteryZcService");
    result.add("com.lannonia.controller.service.MyCouponService");
    result.add("com.lannonia.controller.service.UserConfigInfoService");
    result.add("com.lannonia.activity.usercenter.account.BindPayPwdActivity");
    result.add("com.lannonia.activity.information.JcProspectActivity");
    result.add("com.lannonia.activity.lottery.live.FootBallDirectBroadCast");
    result.add("com.lannonia.activity.usercenter.account.BindingPhoneActivity");
    result.add("com.lannonia.activity.setting.LotterySettingActivity");
    result.add("com.lannonia.controller.service.QmcSystemService");
    result.add("com.lannonia.activity.lottery.live.BasketBallDirectBroadCast");
    result.add("com.lannonia.activity.lottery.qlc.SevenFun");
    result.add("com.lannonia.controller.service.UnionpayLargePayService");
    result.add("com.lannonia.activity.usercenter.account.PersonAccountDetailActivity");
    result.add("com.lannonia.activity.buy.zixuan.BonusCalculation");
    result.add("com.lannonia.controller.service.UserCenterService");
    result.add("com.lannonia.activity.lottery.jc.zq.ZqOddsDetailActivity");
    result.add("com.lannonia.activity.setting.FreeSecretSettingActivity");
    result.add("com.lannonia.component.JoinPlayMethodWindow");
    result.add("com.lannonia.activity.handler.QMCErrorHandler");
    result.add("com.lannonia.component.PersonalBindBankPopWindow");
    result.add("com.lannonia.activity.common.login.BindPhoneVerifyCodeActivity");
    result.add("com.lannonia.activity.information.ActionDetailActivity");
    result.add("com.lannonia.controller.service.LotteryJoinHallService");
    result.add("com.lannonia.controller.service.JcUserConfigureService");
    result.add("com.lannonia.activity.usercenter.WithdrawMoneyActivity");
    result.add("com.lannonia.activity.setting.ViewNewsContentActivity");
    result.add("com.lannonia.controller.service.MoneyTradeService");
    result.add("com.lannonia.adapter.PersonalMainAdapter");
    result.add("com.lannonia.activity.usercenter.ExchangeActivity");
    result.add("com.lannonia.activity.gold.GoldOrderForCashActivity");
    result.add("com.lannonia.activity.common.TransParentActivity");
    result.add("com.lannonia.activity.buy.zixuan.CurrentSameBuy");
    result.add("com.lannonia.component.dialog.ExitDialogFactory");
    result.add("com.lannonia.activity.common.login.UserLoginActivity");
    result.add("com.lannonia.activity.lottery.jc.BdGGEventFilterActivity");
    result.add("com.lannonia.adapter.JoinInfoListAdapter");
    result.add("com.lannonia.component.ConfirmPayPwdWindow");
    result.add("com.lannonia.activity.lottery.zc.ZcOrderActivity");
    result.add("com.lannonia.activity.notice.NoticeMainActivity");
    result.add("com.lannonia.activity.usercenter.SpecialistBetRecordActivity");
    result.add("com.lannonia.activity.lottery.live.FootBallLiveActivity");
    result.add("com.lannonia.activity.common.login.RegisterActivity");
    result.add("com.lannonia.util.image.PopWindowImgManager");
    result.add("com.lannonia.controller.service.LotteryMissService");
    result.add("com.lannonia.activity.lottery.ssc.Ssc");
    result.add("com.lannonia.adapter.LotteryExtraAdapter");
    result.add("com.lannonia.activity.luckytest.AnalysisActivity");
    result.add("com.lannonia.component.notice.DigitalLotteryNoticeBallFragment");
    result.add("com.lannonia.activity.notice.HighLotteryHistoryQuery");
    result.add("com.lannonia.activity.luckytest.LuckyActivity");
    result.add("com.lannonia.contansts.LotteryManager");
    result.add("com.lannonia.activity.lottery.klpk.HappyPoker");
    result.add("com.lannonia.activity.usercenter.BonusIncreasedActivity");
    // Entries are not limited to one package subtree. A class stays in this set whatever package
    // it is in, as long as its full name is spelled out here.
    result.add("com.lannonia.prize.wxapi.WXPayEntryActivity");
    result.add("com.lannonia.util.cache.RWSharedPreferences");
    result.add("com.lannonia.controller.service.VersionUpdateService");
    result.add("com.lannonia.activity.JoinInfoActivity");
    result.add("com.lannonia.activity.lottery.join.JoinDetailActivity");
    result.add("com.lannonia.activity.lottery.zc.FootBallMainActivity");
    result.add("com.lannonia.activity.usercenter.account.UpdatePwdActivity");
    result.add("com.lannonia.controller.service.TrackNumService");
    result.add("com.lannonia.activity.usercenter.account.TransformDetailActivity");
    result.add("com.lannonia.controller.service.LotteryBetSitesService");
    result.add("com.lannonia.controller.service.LotteryService");
    result.add("com.lannonia.activity.usercenter.account.BindQuestionActivity");
    result.add("com.lannonia.activity.common.login.FindBackPasswordActivity");
    result.add("com.lannonia.activity.usercenter.account.VerifiedRealNameActivity");
    result.add("com.lannonia.activity.lottery.single.SingleOrderActivity");
    result.add("com.lannonia.activity.home.GuideActivity");
    result.add("com.lannonia.controller.service.JdAnalysisService");
    result.add("com.lannonia.activity.BuyActivity");
    result.add("com.lannonia.activity.usercenter.diy.FormatSettingActivity");
    result.add("com.lannonia.controller.service.MySsqService");
    result.add("com.lannonia.activity.usercenter.account.PersonalCenterActivity");
    result.add("com.lannonia.activity.information.PlaySkillActivity");
    result.add("com.lannonia.controller.service.MsgServerReceiver");
    result.add("com.lannonia.activity.usercenter.account.BindPayInfoActivity");
    result.add("com.lannonia.activity.information.PlaySkillLotteryActivity");
    result.add("com.lannonia.controller.service.MarketingService");
    result.add("com.lannonia.controller.service.LotteryAssistantService");
    result.add("com.lannonia.activity.lottery.single.FootBallSingleActivity");
    result.add("com.lannonia.activity.buy.high.BetSuccessActivity");
    result.add("com.lannonia.activity.setting.PushActivity");
    result.add("com.lannonia.controller.service.AdvertImageService");
    result.add("com.lannonia.activity.lottery.jc.JCBaseActivity");
    result.add("com.lannonia.activity.usercenter.BindUserInfoActivity");
    result.add("com.lannonia.controller.service.GameReplayService");
    result.add("com.lannonia.controller.service.LotteryHallService");
    result.add("com.lannonia.activity.lottery.ssq.Ssq");
    result.add("com.lannonia.component.PersonBindBankWindow");
    result.add("com.lannonia.activity.usercenter.MoneyDetailZhuihaoActivity");
    result.add("com.lannonia.activity.gold.GoldLottery");
    result.add("com.lannonia.activity.luckytest.RecommendActivity");
    result.add("com.lannonia.util.PublicMethod");
    result.add("com.lannonia.component.notice.NoticeBallFragment");
    result.add("com.lannonia.activity.information.LotteryNewsContentActivity");
    result.add("com.lannonia.activity.setting.WeiChatFirstActivity");
    result.add("com.lannonia.activity.usercenter.diy.IndividualizationSettingActivity");
    result.add("com.lannonia.activity.lottery.join.JoinWinExplainActivity");
    result.add("com.lannonia.controller.service.PoolAmountService");
    result.add("com.lannonia.activity.usercenter.JCPrizeOptTicketDetailActivity");
    result.add("com.lannonia.controller.service.JoinService");
    result.add("com.lannonia.activity.usercenter.account.EcoQuickPayResultActivity");
    result.add("com.lannonia.activity.buy.high.HighOrderDetail");
    result.add("com.lannonia.activity.lottery.fc3d.FuCai3D");
    result.add("com.lannonia.activity.usercenter.MySsqActivity");
    result.add("com.lannonia.activity.usercenter.WithdrawMoneySuccessActivity");
    result.add("com.lannonia.activity.usercenter.ChangeBankCardActivity");
    result.add("com.lannonia.component.dialog.ChartSettingDialog");
    result.add("com.lannonia.activity.information.PlaySkillLotteryContentActivity");
    result.add("com.lannonia.activity.information.LotteryNewsActivity");
    result.add("com.lannonia.activity.setting.AboutQMCActivity");
    result.add("com.lannonia.controller.service.FreeLotteryGiftService");
    result.add("com.lannonia.controller.service.InfoActivityService");
    result.add("com.lannonia.activity.setting.PushSettingActivity");
    result.add("com.lannonia.adapter.LotterySettingAdapter");
    result.add("com.lannonia.activity.common.login.SetPasswordActivity");
    result.add("com.lannonia.controller.service.LqAlysisDataService");
    result.add("com.lannonia.activity.buy.high.DirectionPaySuccessActivity");
    result.add("com.lannonia.controller.service.GoldRechargeService");
    result.add("com.lannonia.activity.notice.NoticeLqActivity");
    result.add("com.lannonia.activity.lottery.live.MatchScoresActivity");
    result.add("com.lannonia.controller.service.NoticeMainService");
    result.add("com.lannonia.activity.lottery.k3.OldK3");
    result.add("com.lannonia.activity.lottery.lq.BasketBallActivity");
    result.add("com.lannonia.contansts.GoldLotteryManager");
    result.add("com.lannonia.activity.information.CommonH5LoadActivity");
    result.add("com.lannonia.controller.service.LotteryNewsCategoryService");
    result.add("com.lannonia.activity.notice.NoticeBdActivity");
    result.add("com.lannonia.activity.notice.DigitalNoticeChartActivity");
    result.add("com.lannonia.activity.setting.PlayQMCActivity");
    result.add("com.lannonia.activity.lottery.qxc.SevenStar");
    result.add("com.lannonia.activity.notice.NoticeInfoActivity");
    result.add("com.lannonia.activity.lottery.eurocup.GuanJunAdapter");
    result.add("com.lannonia.activity.usercenter.account.UcfQuickPayConfirmActivity");
    result.add("com.lannonia.activity.notice.NoticeJcActivity");
    result.add("com.lannonia.contansts.RechargeTypeManger");
    result.add("com.lannonia.activity.lottery.Pl3.PaiLie3");
    result.add("com.lannonia.controller.service.JCService");
    result.add("com.lannonia.controller.service.BonusIncreasedService");
    result.add("com.lannonia.activity.home.MainActivity");
    result.add("com.lannonia.activity.setting.WeiChatSecondActivity");
    result.add("com.lannonia.activity.PersonalActivity");
    result.add("com.lannonia.activity.lottery.eurocup.EuroCupService");
    result.add("com.lannonia.adapter.LotteryNewAdapter");
    result.add("com.lannonia.activity.lottery.jc.JcExplainBaseActivity");
    result.add("com.lannonia.controller.service.SpecialistBetService");
    result.add("com.lannonia.activity.lottery.jc.analysis.AnalysisZqOddsDetailActivity");
    result.add("com.lannonia.component.CommonShowWindow");
    result.add("com.lannonia.activity.common.login.RegisterSuccessActivity");
    result.add("com.lannonia.activity.lottery.jc.replay.GameReplayActivity");
    result.add("com.lannonia.controller.service.LotteryBdService");
    result.add("com.lannonia.activity.buy.high.ZixuanAndJiXuan");
    result.add("com.lannonia.activity.setting.CheckNetWorkActivity");
    result.add("com.lannonia.activity.information.ActionActivity");
    result.add("com.lannonia.controller.service.InitService");
    result.add("com.lannonia.activity.buy.BaseActivity");
    result.add("com.lannonia.util.UserUtils");
    result.add("com.lannonia.activity.usercenter.MoneyDetailActivity");
    result.add("com.lannonia.contansts.PersonalCenterManger");
    result.add("com.lannonia.activity.lottery.jc.zq.PrizeOptimizationActivity");
    result.add("com.lannonia.controller.service.RechargeService");
    result.add("com.lannonia.controller.service.FormatSettingService");
    result.add("com.lannonia.activity.usercenter.ExchangeSuccessActivity");
    result.add("com.lannonia.data.net.interfaces.ConstantsInterface");
    result.add("com.lannonia.activity.lottery.eurocup.GuanYaJunAdapter");
    result.add("com.lannonia.activity.setting.ViewNewsActivity");
    result.add("com.lannonia.activity.usercenter.account.BankCardListActivity");
    result.add("com.lannonia.activity.usercenter.JCPrizeOptDetailActivity");
    result.add("com.lannonia.util.CheckUtil");
    result.add("com.lannonia.activity.lottery.jc.analysis.ZqAnalysisBaseActivity");
    result.add("com.lannonia.activity.lottery.lq.LqOddsDetailActivity");
    result.add("com.lannonia.activity.usercenter.account.TransformSuccessActivity");
    result.add("com.lannonia.activity.buy.zixuan.RandomSelectBasket");
    result.add("com.lannonia.activity.EntertainmentActivity");
    result.add("com.lannonia.activity.lottery.lq.LqExplainActivity");
    result.add("com.lannonia.component.LotterySelectorWindow");
    result.add("com.lannonia.activity.lottery.elevenXuanFive.ElevenSelectFive");
    result.add("com.lannonia.activity.common.CommonHelpActivity");
    result.add("com.lannonia.controller.service.InfoSkillService");
    result.add("com.lannonia.activity.InformationActivity");
    result.add("com.lannonia.activity.lottery.lq.JcLqOrderActivity");
    result.add("com.lannonia.activity.setting.ShareActivity");
    result.add("com.lannonia.controller.service.JCNoticeService");
    result.add("com.lannonia.activity.setting.SettingActivity");
    result.add("com.lannonia.controller.service.CurrenrScoreService");
    result.add("com.lannonia.activity.buy.high.IntelligentTrackingNumber");
    result.add("com.lannonia.activity.lottery.live.NBABasketBallDirectBroadCast");
    result.add("com.lannonia.activity.usercenter.account.PersonAccountDetailInfoActivity");
    result.add("com.lannonia.controller.service.PersonalCenterConfigService");
    result.add("com.lannonia.activity.lottery.jc.JCEventFilterActivity");
    result.add("com.lannonia.contansts.FormatSettingManager");
    result.add("com.lannonia.controller.service.ZqAnalysisDataService");
    result.add("com.lannonia.activity.setting.PlayDescriptionActivity");
    result.add("com.lannonia.activity.usercenter.account.BindBankCardAndPayActivity");
    result.add("com.lannonia.activity.home.ShenHeActionDetailActivity");
    result.add("com.lannonia.activity.lottery.Pl5.PaiLie5");
    result.add("com.lannonia.activity.lottery.jc.replay.GameBetCopy");
    result.add("com.lannonia.controller.service.DirectionPayService");
    result.add("com.lannonia.activity.usercenter.account.CommonBankCardListActivity");
    result.add("com.lannonia.activity.usercenter.account.CommonBindBankCardAndPayActivity");
    result.add("com.lannonia.component.CommonPopWindow");
    result.add("com.lannonia.data.db.DbHelper");
    result.add("com.lannonia.activity.usercenter.MoneyDetailCommonActivity");
    result.add("com.lannonia.activity.home.StartActivity");
    result.add("com.lannonia.application.QMCActivityManager");
    result.add("com.lannonia.activity.lottery.dlt.Dlt");
    result.add("com.lannonia.controller.service.PrizeOptimizeDetailService");
    result.add("com.lannonia.activity.usercenter.ZhuihaoQueryActivity");
    result.add("com.lannonia.activity.usercenter.account.BindNickNameActivity");
    result.add("com.lannonia.controller.service.AnalysisDataService");
    result.add("com.lannonia.adapter.PersonalCashZhuihaoListAdapter");
    result.add("com.lannonia.activity.lottery.eurocup.EuroCupOrdersActivity");
    result.add("com.lannonia.controller.service.GoldConfigService");
    // This is the last of 233 entries, so one call grows result by at most 233. For example, if
    // result already holds 10 of these names, it grows by exactly 223. When adding a class, check
    // the full list for an existing entry first. A duplicate does no harm, but it hides the real
    // count when the list is compared against the classes that actually hold injection points.
    result.add("com.lannonia.activity.lottery.live.BasketBallScoresActivity");
  }

}
