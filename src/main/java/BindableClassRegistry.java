/*
 * Records, as plain strings, which fields of which classes carry the Inject and InjectView
 * annotations, which classes hold injection points, and which class names may be bound, by
 * overriding the fill methods of the injection library's AnnotationDatabase.
 * fillAnnotationClassesAndFieldsNames writes into a map the caller supplies: the outer key is an
 * annotation name, the inner key is a fully qualified class name, and the value is a set of field
 * names. The two fill methods for methods and constructors leave their maps untouched. The class
 * keeps no state, so each fill call only adds to the collection it is handed, and the calls can
 * come in any order. Map and set lookups compare whole strings, so a class or field that is
 * renamed or moved must be renamed here too.
 */
import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.fragment.FragmentUtil;

/**
 * Subclass whose overrides only add fixed string entries to the collections passed in. It declares
 * no fields, so one instance can fill any number of maps and sets and give the same result each
 * time.
 */
public class BindableClassRegistry extends AnnotationDatabase {

        /**
         * Fills annotationMap in two passes, first Inject and then InjectView. Each pass reuses
         * the inner map already stored under that annotation's name, or creates and stores a new
         * one. Each block then puts one new set under one class name. For example,
         * RechargeActivity ends up under both outer keys: its Inject lookup returns twenty field
         * names and its InjectView lookup returns 42.
         */
        @Override
        public void fillAnnotationClassesAndFieldsNames(
                HashMap<String, Map<String, Set<String>>> annotationMap) {
            // Holds the inner class-to-fields map for the Inject annotation. It is assigned inside
            // the if condition below, so one get call serves both the null test and every later
            // put.
            Map<String, Set<String>> injectMap;

            // A null from get means the caller has no Inject entry yet, so a fresh inner map is
            // made. If one already exists, it is reused: entries for classes not named here are
            // kept, and entries for classes named here are replaced. A null annotationMap would
            // throw NullPointerException at this get.
            if (null == (injectMap = annotationMap.get("com.google.inject.Inject"))) {
                injectMap = new HashMap<String, Set<String>>();
                // The new map is stored before it is filled because the blocks below write only
                // through injectMap. The caller sees those writes because the same map object sits
                // inside annotationMap.
                annotationMap.put("com.google.inject.Inject", injectMap);
            }

                {
                                        // Each block has its own braces, so the name mSet can be
                                        // declared again in the next block. Each block also builds
                                        // a new HashSet, so no two classes share a set object, and
                                        // editing one class's names cannot change another's.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    // ConfirmPayPwdLayout gets a one-name set, context. It has no InjectView entry
                    // below and is not in the bindable set at the end, yet it is listed among the
                    // classes holding injection points.
                    injectMap.put("com.lannonia.component.ConfirmPayPwdLayout", mSet);
                }

                {
                                        // ScannerCodePayActivity lists one injected field here,
                                        // qmcActivityManager, while its InjectView entry further
                                        // down lists ten view fields. The two sets sit in
                                        // different inner maps, so neither overwrites the other.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.usercenter.ScannerCodePayActivity", mSet);
                }

                {
                                        // HelpCenterActivity's set ends with three names: method,
                                        // qmcActivityManager and lotteryManager. The name method
                                        // also appears in the UserUtils and ViewNewsActivity sets.
                                        // Each set is tied only to the class key it is stored
                                        // under, so a shared field name does not link those
                                        // classes.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("method");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");

                    injectMap.put("com.lannonia.activity.setting.HelpCenterActivity", mSet);
                }

                {
                                        // RechargeActivity has one of the largest Inject sets,
                                        // twenty names. HashSet.add keeps at most one copy of each
                                        // string, so a repeated add would leave the size at twenty
                                        // rather than raise it. Its InjectView entry further down
                                        // holds 42 view names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("userno");
                    mSet.add("goldRechargeService");
                    mSet.add("unionpayLargePayService");
                    mSet.add("userUtils");
                    mSet.add("rechargeService");
                    mSet.add("rechargeTypeManger");
                    mSet.add("mContext");
                    mSet.add("userBean");
                    mSet.add("directionPayService");
                    mSet.add("commonPopWindow");
                    mSet.add("ecoQuickPayService");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("marketingService");
                    mSet.add("goldConfigService");
                    mSet.add("qmcSystemService");
                    mSet.add("userCenterService");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.usercenter.RechargeActivity", mSet);
                }

                {
                                        // EcoQuickPayService holds a single name,
                                        // httpCommonInterfance. Many service classes below get a
                                        // one-name set with that same string, each in its own new
                                        // set object. EcoQuickPayService also appears in the
                                        // bindable set at the end of the file.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.EcoQuickPayService", mSet);
                }

                {
                                        // RegisterActivityPhoneNumber lists nine field names. The
                                        // order of the add calls has no effect because HashSet
                                        // keeps no order. Its InjectView entry further down names
                                        // 21 views.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("marketingService");
                    mSet.add("context");
                    mSet.add("userUtils");
                    mSet.add("commonService");
                    mSet.add("shelw");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.common.login.RegisterActivityPhoneNumber", mSet);
                }

                {
                                        // EuroCupActivity gets nine names, among them
                                        // mEuroCupAddViewMiss, which EuroCupOrdersActivity's set
                                        // lists too. Its InjectView entry holds just two names,
                                        // buyMainLayout and mMainFrameLayout.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("euroCupService");
                    mSet.add("numberBasket");
                    mSet.add("analysisDataService");
                    mSet.add("marketingService");
                    mSet.add("mEuroCupAddViewMiss");
                    mSet.add("lotteryManager");
                    mSet.add("qmcErrorHandler");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.lottery.eurocup.EuroCupActivity", mSet);
                }

                {
                                        // PersonBindMessageWindow has the one name context.
                                        // LotteryTimeSelectorWindow, ConfirmPayPwdWindow,
                                        // CommonPopWindow and DbHelper get the same single-name
                                        // set. PersonBindMessageWindow is also in the bindable
                                        // set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.component.PersonBindMessageWindow", mSet);
                }

                {
                                        // HappyTenMin gets two names, lotteryService and mContext.
                                        // SevenFun, FuCai3D, SevenStar, PaiLie3 and PaiLie5 get
                                        // the same pair. Its InjectView set holds one name,
                                        // goldLotteryImage.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.activity.lottery.kl10f.HappyTenMin", mSet);
                }

                {
                                        // JcBaseOrderActivity lists four names and has no
                                        // InjectView entry. A lookup under InjectView for this
                                        // class therefore finds no key, while the Inject lookup
                                        // returns these four.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("numberBasket");
                    mSet.add("shellRW");
                    mSet.add("userCenterService");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.lottery.jc.JcBaseOrderActivity", mSet);
                }

                {
                                        // JCOrdersActivity's twelve names match
                                        // EuroCupOrdersActivity's twelve, except that
                                        // mJCAddViewMiss stands where the other has
                                        // mEuroCupAddViewMiss. Its InjectView set has 26 view
                                        // names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("lotteryService");
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("mJCAddViewMiss");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("userCenterService");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.lottery.jc.JCOrdersActivity", mSet);
                }

                {
                                        // InfoNewsService follows the one-name service pattern.
                                        // Because put replaces, writing a second block for this
                                        // class later in the method would discard this set instead
                                        // of merging with it.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.InfoNewsService", mSet);
                }

                {
                                        // JoinActivity lists ten injected fields. Its InjectView
                                        // set further down has 39 names, among them ten percentage
                                        // radio fields.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("numberBasket");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("userCenterService");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.lottery.join.JoinActivity", mSet);
                }

                {
                                        // GoldService gets one name. A class listed here should
                                        // also be added to the injection-point set further down:
                                        // the two lists are kept by hand, and nothing in this file
                                        // checks that they agree.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.GoldService", mSet);
                }

                {
                                        // FootBallScoresActivity gets six names, including shellRw
                                        // and currenrScoreService. Field names are compared with
                                        // exact case, so each string must match the declared field
                                        // letter for letter.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("shellRw");
                    mSet.add("currenrScoreService");
                    mSet.add("qmcActivityManager");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.live.FootBallScoresActivity", mSet);
                }

                {
                                        // NoticeHistoryActivity's five names are the same five
                                        // that NoticeInfoActivity lists: publicMethod,
                                        // qmcActivityManager, lotteryManager, context and
                                        // noticeMainService. Its InjectView set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("context");
                    mSet.add("noticeMainService");

                    injectMap.put("com.lannonia.activity.notice.NoticeHistoryActivity", mSet);
                }

                {
                                        // LotteryTimeSelectorWindow holds context alone.
                                        // PersonAccountDetailActivity, MoneyDetailActivity and
                                        // ZhuihaoQueryActivity list a field named
                                        // lotteryTimeSelectorWindow.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.component.LotteryTimeSelectorWindow", mSet);
                }

                {
                                        // HttpCommonInterface lists five fields, one of them
                                        // written ConstantsInterface with a capital first letter.
                                        // The set stores whatever string is given, so field names
                                        // here need not follow any casing pattern, only match the
                                        // class's own field.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("lotteryManager");
                    mSet.add("rwSharedPreferences");
                    mSet.add("ConstantsInterface");
                    mSet.add("rechargeTypeManger");

                    injectMap.put("com.lannonia.data.net.interfaces.HttpCommonInterface", mSet);
                }

                {
                                        // LotteryZcService gets one name. FootBallMainActivity
                                        // lists a field named lotteryZcService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.LotteryZcService", mSet);
                }

                {
                                        // MyCouponService gets one name. PersonalActivity's set
                                        // lists myCouponService among its twenty names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.MyCouponService", mSet);
                }

                {
                                        // UserConfigInfoService holds mHttpCommonInterface. The
                                        // same name appears for UserCenterService,
                                        // JdAnalysisService, JCService, SpecialistBetService and
                                        // the three analysis data services, as distinct from the
                                        // httpCommonInterfance and httpCommonInterface names used
                                        // elsewhere.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mHttpCommonInterface");

                    injectMap.put("com.lannonia.controller.service.UserConfigInfoService", mSet);
                }

                {
                                        // BindPayPwdActivity lists six fields. Its InjectView set
                                        // further down has seventeen, including several imgClear
                                        // views.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("userUtils");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.usercenter.account.BindPayPwdActivity", mSet);
                }

                {
                                        // JcProspectActivity's three names, publicMethod,
                                        // qmcActivityManager and infoNewsService, are repeated for
                                        // LotteryNewsContentActivity and LotteryNewsActivity. Its
                                        // eight InjectView names match LotteryNewsActivity's
                                        // eight.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("infoNewsService");

                    injectMap.put("com.lannonia.activity.information.JcProspectActivity", mSet);
                }

                {
                                        // FootBallDirectBroadCast lists six names. These are
                                        // BasketBallDirectBroadCast's five plus
                                        // analysisDataService. All three direct-broadcast
                                        // activities share an identical sixteen-name InjectView
                                        // set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("currenrScoreService");
                    mSet.add("qmcActivityManager");
                    mSet.add("analysisDataService");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.live.FootBallDirectBroadCast", mSet);
                }

                {
                                        // BindingPhoneActivity lists ten fields, among them
                                        // rwPreferences, a name separate from the
                                        // rwSharedPreferences string other classes use. Its
                                        // InjectView set has sixteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("rwPreferences");
                    mSet.add("publicMethod");
                    mSet.add("numberBasket");
                    mSet.add("qmcActivityManager");
                    mSet.add("marketingService");
                    mSet.add("userUtils");
                    mSet.add("commonService");
                    mSet.add("rechargeTypeManger");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.usercenter.account.BindingPhoneActivity", mSet);
                }

                {
                                        // LotterySettingActivity gets four names, one being
                                        // lotterySettingAdapter. The LotterySettingAdapter class
                                        // has its own Inject block further down and is in the
                                        // bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("lotterySettingAdapter");

                    injectMap.put("com.lannonia.activity.setting.LotterySettingActivity", mSet);
                }

                {
                                        // QmcSystemService gets three names: shellRW, context and
                                        // httpCommonInterface. Several activities list
                                        // qmcSystemService, including RechargeActivity,
                                        // WithdrawMoneyActivity, MainActivity and StartActivity.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("context");
                    mSet.add("httpCommonInterface");

                    injectMap.put("com.lannonia.controller.service.QmcSystemService", mSet);
                }

                {
                                        // BasketBallDirectBroadCast lists five names.
                                        // BasketBallScoresActivity lists the same five:
                                        // publicMethod, currenrScoreService, qmcActivityManager,
                                        // mContext and qmcErrorHandler.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("currenrScoreService");
                    mSet.add("qmcActivityManager");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.live.BasketBallDirectBroadCast", mSet);
                }

                {
                                        // SevenFun has the two-name pair shared with HappyTenMin
                                        // and the other number-draw classes. It has no InjectView
                                        // entry, unlike HappyTenMin.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.activity.lottery.qlc.SevenFun", mSet);
                }

                {
                                        // UnionpayLargePayService gets one name. RechargeActivity,
                                        // VerifiedRealNameActivity, BankCardListActivity and
                                        // BindBankCardAndPayActivity list unionpayLargePayService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.UnionpayLargePayService", mSet);
                }

                {
                                        // PersonAccountDetailActivity lists eight fields. Its
                                        // InjectView set also has eight, among them
                                        // personAccountDetailLayout and container_topbar.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("lotteryTimeSelectorWindow");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("userCenterService");
                    mSet.add("moneyTradeService");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.usercenter.account.PersonAccountDetailActivity", mSet);
                }

                {
                                        // BonusCalculation holds commonPopWindow only.
                                        // HighOrderDetail lists a field named bonusCalculation,
                                        // and the class is in the bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.buy.zixuan.BonusCalculation", mSet);
                }

                {
                                        // UserCenterService gets mHttpCommonInterface. Many
                                        // activities list a field named userCenterService, such as
                                        // RechargeActivity, JoinActivity and ExchangeActivity.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mHttpCommonInterface");

                    injectMap.put("com.lannonia.controller.service.UserCenterService", mSet);
                }

                {
                                        // ZqOddsDetailActivity's four names are the same four that
                                        // LqOddsDetailActivity lists. Their seven-name InjectView
                                        // sets match too, so an edit to one pair may need
                                        // mirroring in the other.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("analysisDataService");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.jc.zq.ZqOddsDetailActivity", mSet);
                }

                {
                                        // FreeSecretSettingActivity lists six names,
                                        // rwSharedPreferences among them. Its InjectView set has
                                        // eight.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("rwSharedPreferences");
                    mSet.add("userUtils");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.setting.FreeSecretSettingActivity", mSet);
                }

                {
                                        // JoinPlayMethodWindow gets context and
                                        // rwSharedPreferences. The class is in the bindable set,
                                        // and its own entry here covers only its two fields.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");
                    mSet.add("rwSharedPreferences");

                    injectMap.put("com.lannonia.component.JoinPlayMethodWindow", mSet);
                }

                {
                                        // QMCErrorHandler has one name, publicMethod. Many
                                        // activities list a field named qmcErrorHandler, and
                                        // BuyActivity lists errorHandler instead, the only set
                                        // here with that name.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");

                    injectMap.put("com.lannonia.activity.handler.QMCErrorHandler", mSet);
                }

                {
                                        // PersonalBindBankPopWindow holds context alone. It is in
                                        // the bindable set, while PersonBindBankWindow, keyed
                                        // further down with the same one name, is not.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.component.PersonalBindBankPopWindow", mSet);
                }

                {
                                        // BindPhoneVerifyCodeActivity lists nine fields, including
                                        // shellRW and commonService. Its InjectView set has ten.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("marketingService");
                    mSet.add("context");
                    mSet.add("userUtils");
                    mSet.add("commonService");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.common.login.BindPhoneVerifyCodeActivity", mSet);
                }

                {
                                        // ActionDetailActivity lists fourteen names, with
                                        // httpCommonInterfance and httpCommonInterface both
                                        // present as separate strings.
                                        // ShenHeActionDetailActivity's sixteen are these fourteen
                                        // plus userBean and commonPopWindow, and both have the
                                        // same eighteen-name InjectView set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("popWindowImgManager");
                    mSet.add("userUtils");
                    mSet.add("sharePopupWindow");
                    mSet.add("rechargeTypeManger");
                    mSet.add("httpCommonInterfance");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("infoActivityService");
                    mSet.add("context");
                    mSet.add("httpCommonInterface");
                    mSet.add("userCenterService");
                    mSet.add("exitDialogFactory");

                    injectMap.put("com.lannonia.activity.information.ActionDetailActivity", mSet);
                }

                {
                                        // LotteryJoinHallService gets one name. It is a class key
                                        // here but is not in the bindable set at the end, which
                                        // lists LotteryHallService instead.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.LotteryJoinHallService", mSet);
                }

                {
                                        // JcUserConfigureService gets one name. JCBaseActivity and
                                        // BasketBallActivity list jcUserConfigureService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.JcUserConfigureService", mSet);
                }

                {
                                        // WithdrawMoneyActivity lists seven fields,
                                        // bindBankPopWindow among them. Its InjectView set has
                                        // seventeen.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("qmcSystemService");
                    mSet.add("userUtils");
                    mSet.add("rechargeService");
                    mSet.add("bindBankPopWindow");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.usercenter.WithdrawMoneyActivity", mSet);
                }

                {
                                        // ViewNewsContentActivity gets three names, dbHelper among
                                        // them. Its InjectView set has seven: textTitle,
                                        // textContent, textDate and four title-bar names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("dbHelper");

                    injectMap.put("com.lannonia.activity.setting.ViewNewsContentActivity", mSet);
                }

                {
                                        // MoneyTradeService gets one name.
                                        // PersonAccountDetailActivity, MoneyDetailActivity,
                                        // MoneyDetailZhuihaoActivity, MoneyDetailCommonActivity
                                        // and ZhuihaoQueryActivity list moneyTradeService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.MoneyTradeService", mSet);
                }

                {
                                        // PersonalMainAdapter gets three names: shellRW, context
                                        // and userUtils. It is also in the bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("context");
                    mSet.add("userUtils");

                    injectMap.put("com.lannonia.adapter.PersonalMainAdapter", mSet);
                }

                {
                                        // ExchangeActivity lists eleven fields, including
                                        // goldService and goldConfigService. Its InjectView set
                                        // has nine.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("marketingService");
                    mSet.add("goldConfigService");
                    mSet.add("userUtils");
                    mSet.add("goldService");
                    mSet.add("userCenterService");
                    mSet.add("qmcErrorHandler");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.usercenter.ExchangeActivity", mSet);
                }

                {
                                        // GoldOrderForCashActivity lists eight fields. Its
                                        // InjectView set has fourteen, with rechargeLimitExplain
                                        // and exchangeLimitAmount among them.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("publicMethod");
                    mSet.add("numberBasket");
                    mSet.add("shellRW");
                    mSet.add("goldConfigService");
                    mSet.add("userUtils");
                    mSet.add("qmcErrorHandler");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.gold.GoldOrderForCashActivity", mSet);
                }

                {
                                        // TransParentActivity gets qmcActivityManager and
                                        // animationService. It has no InjectView entry.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");
                    mSet.add("animationService");

                    injectMap.put("com.lannonia.activity.common.TransParentActivity", mSet);
                }

                {
                                        // CurrentSameBuy holds numberBasket. HighOrderDetail,
                                        // ZixuanAndJiXuan, MoneyDetailActivity,
                                        // MoneyDetailCommonActivity and ZhuihaoQueryActivity list
                                        // a field named currentSameBuy.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("numberBasket");

                    injectMap.put("com.lannonia.activity.buy.zixuan.CurrentSameBuy", mSet);
                }

                {
                                        // ExitDialogFactory gets qmcActivityManager and dbHelper.
                                        // ActionDetailActivity, ShenHeActionDetailActivity and
                                        // MainActivity list exitDialogFactory.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");
                    mSet.add("dbHelper");

                    injectMap.put("com.lannonia.component.dialog.ExitDialogFactory", mSet);
                }

                {
                                        // UserLoginActivity lists fifteen fields, including
                                        // formatSettingManager, formatSettingService and
                                        // lotteryBetSitesService. Its InjectView set has 22.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("popWindowImgManager");
                    mSet.add("formatSettingManager");
                    mSet.add("userUtils");
                    mSet.add("rechargeTypeManger");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");
                    mSet.add("httpCommonInterfance");
                    mSet.add("formatSettingService");
                    mSet.add("marketingService");
                    mSet.add("userCenterService");
                    mSet.add("lotteryBetSitesService");
                    mSet.add("shelw");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.common.login.UserLoginActivity", mSet);
                }

                {
                                        // BdGGEventFilterActivity gets publicMethod and
                                        // qmcActivityManager. Its seven InjectView names are
                                        // mostly filter layouts and scroll views.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.lottery.jc.BdGGEventFilterActivity", mSet);
                }

                {
                                        // JoinInfoListAdapter gets three names: publicMethod,
                                        // lotteryManager and context. It is in the bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("lotteryManager");
                    mSet.add("context");

                    injectMap.put("com.lannonia.adapter.JoinInfoListAdapter", mSet);
                }

                {
                                        // ConfirmPayPwdWindow has one name, context.
                                        // HighOrderDetail lists confirmPayPwdWindow.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.component.ConfirmPayPwdWindow", mSet);
                }

                {
                                        // ZcOrderActivity's thirteen names match
                                        // SingleOrderActivity's and JcLqOrderActivity's except for
                                        // one: zcAddView where those have mBdAddViewMiss or
                                        // jcLqAddView. Its InjectView set has eighteen.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("zcAddView");
                    mSet.add("userUtils");
                    mSet.add("mContext");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");
                    mSet.add("httpCommonInterfance");
                    mSet.add("lotteryService");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("userCenterService");

                    injectMap.put("com.lannonia.activity.lottery.zc.ZcOrderActivity", mSet);
                }

                {
                                        // NoticeMainActivity lists five names, with
                                        // httpCommonInterface where NoticeHistoryActivity has
                                        // noticeMainService. Its InjectView set has nine.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("context");
                    mSet.add("httpCommonInterface");

                    injectMap.put("com.lannonia.activity.notice.NoticeMainActivity", mSet);
                }

                {
                                        // SpecialistBetRecordActivity gets three names. Its
                                        // InjectView set has ten, including topCenterImageViewUp
                                        // rather than topImageViewUp.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.usercenter.SpecialistBetRecordActivity", mSet);
                }

                {
                                        // FootBallLiveActivity lists seven fields, including
                                        // matchSelectWindow and dataSelectWindow. Its InjectView
                                        // set has 25.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRw");
                    mSet.add("publicMethod");
                    mSet.add("currenrScoreService");
                    mSet.add("qmcActivityManager");
                    mSet.add("matchSelectWindow");
                    mSet.add("qmcErrorHandler");
                    mSet.add("dataSelectWindow");

                    injectMap.put("com.lannonia.activity.lottery.live.FootBallLiveActivity", mSet);
                }

                {
                                        // RegisterActivity lists the same ten names as
                                        // SetPasswordActivity, only in a different order. A
                                        // HashSet ignores order, so the two stored sets are equal.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("marketingActivitiesService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("marketingService");
                    mSet.add("context");
                    mSet.add("userUtils");
                    mSet.add("shelw");
                    mSet.add("qmcErrorHandler");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.common.login.RegisterActivity", mSet);
                }

                {
                                        // PopWindowImgManager has one name, context.
                                        // ActionDetailActivity, UserLoginActivity, PublicMethod,
                                        // InformationActivity and StartActivity list
                                        // popWindowImgManager.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.util.image.PopWindowImgManager", mSet);
                }

                {
                                        // LotteryMissService gets one name. ZixuanAndJiXuan lists
                                        // lotteryMissService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.LotteryMissService", mSet);
                }

                {
                                        // Ssc holds mContext alone, while HappyPoker gets the same
                                        // single name. Its InjectView set is goldLotteryImage.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.activity.lottery.ssc.Ssc", mSet);
                }

                {
                                        // LotteryExtraAdapter gets four names. LotteryNewAdapter
                                        // lists the same four except that lotteryManager replaces
                                        // formatSettingManager, and both adapters are in the
                                        // bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("formatSettingManager");
                    mSet.add("context");
                    mSet.add("userUtils");

                    injectMap.put("com.lannonia.adapter.LotteryExtraAdapter", mSet);
                }

                {
                                        // AnalysisActivity gets three injected names, yet its
                                        // InjectView set is the largest of the view sets so far,
                                        // at 54 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("context");

                    injectMap.put("com.lannonia.activity.luckytest.AnalysisActivity", mSet);
                }

                {
                                        // DigitalLotteryNoticeBallFragment has one name,
                                        // publicMethod. NoticeBallFragment, keyed further down,
                                        // adds lotteryOrderService to that.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");

                    injectMap.put("com.lannonia.component.notice.DigitalLotteryNoticeBallFragment", mSet);
                }

                {
                                        // HighLotteryHistoryQuery lists eight fields. It shares
                                        // six with DigitalNoticeChartActivity's seven and adds
                                        // mContext and qmcErrorHandler, while the other adds
                                        // dbHelper.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("lotteryOrderService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("rwSharedPreferences");
                    mSet.add("chartSettingDialog");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.notice.HighLotteryHistoryQuery", mSet);
                }

                {
                                        // LuckyActivity lists four fields. Its InjectView set has
                                        // 32 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("marketingService");
                    mSet.add("context");

                    injectMap.put("com.lannonia.activity.luckytest.LuckyActivity", mSet);
                }

                {
                                        // LotteryManager gets shellRW and goldLotteryManager.
                                        // GoldLotteryManager's own block further down lists only
                                        // shellRW.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("goldLotteryManager");

                    injectMap.put("com.lannonia.contansts.LotteryManager", mSet);
                }

                {
                                        // HappyPoker gets mContext alone. Its InjectView set has
                                        // three names: goldLotteryImage, lastLotteryWinCodeLayout
                                        // and lastLotteryWinCode.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.activity.lottery.klpk.HappyPoker", mSet);
                }

                {
                                        // BonusIncreasedActivity lists seven fields,
                                        // bonusIncreasedService among them. Its InjectView set has
                                        // fourteen.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("bonusIncreasedService");
                    mSet.add("marketingService");
                    mSet.add("userUtils");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.usercenter.BonusIncreasedActivity", mSet);
                }

                {
                                        // WXPayEntryActivity has one name, publicMethod, and no
                                        // InjectView entry.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");

                    injectMap.put("com.lannonia.prize.wxapi.WXPayEntryActivity", mSet);
                }

                {
                                        // RWSharedPreferences holds context alone. Other sets
                                        // refer to rwSharedPreferences as a field name; the two
                                        // spellings differ in case and are separate strings.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.util.cache.RWSharedPreferences", mSet);
                }

                {
                                        // VersionUpdateService gets the name httpCommonInterface.
                                        // MainActivity and SettingActivity list
                                        // versionUpdateService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterface");

                    injectMap.put("com.lannonia.controller.service.VersionUpdateService", mSet);
                }

                {
                                        // JoinInfoActivity lists seven fields, including
                                        // lotteryWindow and mAdapter. Its InjectView set has
                                        // eighteen.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("joinService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryWindow");
                    mSet.add("mAdapter");
                    mSet.add("lotteryManager");
                    mSet.add("rwSharedPreferences");

                    injectMap.put("com.lannonia.activity.JoinInfoActivity", mSet);
                }

                {
                                        // JoinDetailActivity lists twelve fields. Its InjectView
                                        // set has 45, one of the larger view sets.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("joinService");
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("userCenterService");
                    mSet.add("sharePopupWindow");
                    mSet.add("mContext");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.lottery.join.JoinDetailActivity", mSet);
                }

                {
                                        // FootBallMainActivity lists fifteen fields, among them
                                        // zcAddView, lotteryZcService and three pop-window names.
                                        // Its InjectView set has nine.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("analysisDataService");
                    mSet.add("lotteryWindow");
                    mSet.add("lotteryManager");
                    mSet.add("zcAddView");
                    mSet.add("lotteryZcService");
                    mSet.add("mContext");
                    mSet.add("commonPopWindow");
                    mSet.add("commonImgAndTextPopWindow");
                    mSet.add("numberBasket");
                    mSet.add("shellRW");
                    mSet.add("marketingService");
                    mSet.add("commonImgPopWindow");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.zc.FootBallMainActivity", mSet);
                }

                {
                                        // UpdatePwdActivity lists six fields. Its InjectView set
                                        // has thirteen, including three imgClear password views.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("userUtils");
                    mSet.add("shelw");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.usercenter.account.UpdatePwdActivity", mSet);
                }

                {
                                        // TrackNumService gets one name. IntelligentTrackingNumber
                                        // lists trackNumService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.TrackNumService", mSet);
                }

                {
                                        // TransformDetailActivity lists four fields,
                                        // bonusIncreasedService among them. Its InjectView set has
                                        // nine.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("bonusIncreasedService");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.usercenter.account.TransformDetailActivity", mSet);
                }

                {
                                        // LotteryBetSitesService gets httpCommonInterfance and
                                        // shellRW. UserLoginActivity and StartActivity list
                                        // lotteryBetSitesService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("shellRW");

                    injectMap.put("com.lannonia.controller.service.LotteryBetSitesService", mSet);
                }

                {
                                        // LotteryService gets httpCommonInterfance and dbHelper.
                                        // Many activities list lotteryService, and the class is in
                                        // the bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("dbHelper");

                    injectMap.put("com.lannonia.controller.service.LotteryService", mSet);
                }

                {
                                        // BindQuestionActivity's six names equal
                                        // BindPayInfoActivity's six, including bindWindow. Their
                                        // InjectView sets differ: twelve names here and fifteen
                                        // there.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("userUtils");
                    mSet.add("bindWindow");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.usercenter.account.BindQuestionActivity", mSet);
                }

                {
                                        // FindBackPasswordActivity lists eight fields. Its
                                        // InjectView set has seventeen, with editPhone,
                                        // editVerifyCode and editPwd among them.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("context");
                    mSet.add("userUtils");
                    mSet.add("commonService");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.common.login.FindBackPasswordActivity", mSet);
                }

                {
                                        // VerifiedRealNameActivity lists twelve fields, among them
                                        // unionpayLargePayService, rechargeService and
                                        // directionPayService. Its InjectView set has fifteen.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("numberBasket");
                    mSet.add("unionpayLargePayService");
                    mSet.add("userUtils");
                    mSet.add("userCenterService");
                    mSet.add("rechargeService");
                    mSet.add("bindBankPopWindow");
                    mSet.add("rechargeTypeManger");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");
                    mSet.add("directionPayService");

                    injectMap.put("com.lannonia.activity.usercenter.account.VerifiedRealNameActivity", mSet);
                }

                {
                                        // SingleOrderActivity lists thirteen fields, with
                                        // mBdAddViewMiss as its one name not shared with
                                        // JcLqOrderActivity. Both have the same 25-name InjectView
                                        // set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("mBdAddViewMiss");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("mContext");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");
                    mSet.add("httpCommonInterfance");
                    mSet.add("lotteryService");
                    mSet.add("numberBasket");
                    mSet.add("shellRW");
                    mSet.add("userCenterService");

                    injectMap.put("com.lannonia.activity.lottery.single.SingleOrderActivity", mSet);
                }

                {
                                        // GuideActivity has one name, qmcActivityManager, and no
                                        // InjectView entry. Several settings and share activities
                                        // get the same one-name set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.home.GuideActivity", mSet);
                }

                {
                                        // JdAnalysisService gets mHttpCommonInterface.
                                        // BetSuccessActivity and DirectionPaySuccessActivity list
                                        // jdAnalysisService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mHttpCommonInterface");

                    injectMap.put("com.lannonia.controller.service.JdAnalysisService", mSet);
                }

                {
                                        // BuyActivity lists eighteen fields, including
                                        // lotteryExtraAdapter, lotteryNewAdapter and
                                        // lotteryHallService. Its InjectView set has seven.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("formatSettingManager");
                    mSet.add("lotteryManager");
                    mSet.add("advertImageService");
                    mSet.add("checkUtil");
                    mSet.add("userUtils");
                    mSet.add("lotteryExtraAdapter");
                    mSet.add("commonPopWindow");
                    mSet.add("commonImgAndTextPopWindow");
                    mSet.add("lotteryNewAdapter");
                    mSet.add("shellRW");
                    mSet.add("marketingService");
                    mSet.add("httpCommonInterface");
                    mSet.add("qmcSystemService");
                    mSet.add("errorHandler");
                    mSet.add("lotteryHallService");
                    mSet.add("commonImgPopWindow");

                    injectMap.put("com.lannonia.activity.BuyActivity", mSet);
                }

                {
                                        // FormatSettingActivity lists seven fields. Its InjectView
                                        // set has nine, with fancyCoverFlow among them.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("formatSettingService");
                    mSet.add("shellRW");
                    mSet.add("publicMethod");
                    mSet.add("formatSettingManager");
                    mSet.add("userUtils");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.usercenter.diy.FormatSettingActivity", mSet);
                }

                {
                                        // MySsqService gets one name. HighOrderDetail and
                                        // MySsqActivity list mySsqService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.MySsqService", mSet);
                }

                {
                                        // PersonalCenterActivity lists eleven fields, including
                                        // getHeadPicPopupWindow. Its InjectView set has seven.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("formatSettingService");
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("formatSettingManager");
                    mSet.add("userUtils");
                    mSet.add("userCenterService");
                    mSet.add("getHeadPicPopupWindow");
                    mSet.add("userBean");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.usercenter.account.PersonalCenterActivity", mSet);
                }

                {
                                        // PlaySkillActivity gets three names, the first written
                                        // publlicMethod. Entries are stored exactly as written, so
                                        // this set holds that string and not publicMethod.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publlicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");

                    injectMap.put("com.lannonia.activity.information.PlaySkillActivity", mSet);
                }

                {
                                        // MsgServerReceiver has one name, dbHelper. InitService
                                        // and ViewNewsActivity list msgServerReceiver.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("dbHelper");

                    injectMap.put("com.lannonia.controller.service.MsgServerReceiver", mSet);
                }

                {
                                        // BindPayInfoActivity repeats BindQuestionActivity's six
                                        // names. Each block still builds its own set, so changing
                                        // one never changes the other.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("userUtils");
                    mSet.add("bindWindow");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.usercenter.account.BindPayInfoActivity", mSet);
                }

                {
                                        // PlaySkillLotteryActivity lists four fields,
                                        // infoSkillService and lotteryManager among them.
                                        // PlaySkillLotteryContentActivity lists three of these
                                        // four, all but lotteryManager.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("infoSkillService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");

                    injectMap.put("com.lannonia.activity.information.PlaySkillLotteryActivity", mSet);
                }

                {
                                        // MarketingService gets one name. It is a common field
                                        // name in the activity sets, and the class is in the
                                        // bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.MarketingService", mSet);
                }

                {
                                        // LotteryAssistantService holds shellRW.
                                        // MoneyDetailCommonActivity lists lotteryAssistantService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");

                    injectMap.put("com.lannonia.controller.service.LotteryAssistantService", mSet);
                }

                {
                                        // FootBallSingleActivity lists thirteen fields, including
                                        // mBdAddViewMiss and lotteryBdService. Its InjectView set
                                        // has four names, each ending in s or Layout.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("analysisDataService");
                    mSet.add("mBdAddViewMiss");
                    mSet.add("lotteryManager");
                    mSet.add("lotteryBdService");
                    mSet.add("commonPopWindow");
                    mSet.add("commonImgAndTextPopWindow");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("marketingService");
                    mSet.add("commonImgPopWindow");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.single.FootBallSingleActivity", mSet);
                }

                {
                                        // BetSuccessActivity lists twelve fields. Its InjectView
                                        // set has seventeen, including paiJiangText and
                                        // kaiJiangText.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("joinService");
                    mSet.add("publicMethod");
                    mSet.add("numberBasket");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("httpCommonInterface");
                    mSet.add("userUtils");
                    mSet.add("userCenterService");
                    mSet.add("jdAnalysisService");
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.activity.buy.high.BetSuccessActivity", mSet);
                }

                {
                                        // PushActivity lists four fields, shelw among them. Its
                                        // InjectView set has eleven, with three check boxes and
                                        // three layouts.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("shelw");

                    injectMap.put("com.lannonia.activity.setting.PushActivity", mSet);
                }

                {
                                        // AdvertImageService gets one name. BuyActivity lists
                                        // advertImageService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.AdvertImageService", mSet);
                }

                {
                                        // JCBaseActivity lists nineteen fields, the largest Inject
                                        // set of the activities with no InjectView entry.
                                        // BasketBallActivity shares many of these names but has
                                        // jcLqAddView where this one has mJCAddViewMiss.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("analysisDataService");
                    mSet.add("goldLotteryManager");
                    mSet.add("mAdapter");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("mAgainstDataService");
                    mSet.add("commonPopWindow");
                    mSet.add("commonImgAndTextPopWindow");
                    mSet.add("httpCommonInterfance");
                    mSet.add("joinService");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("mJCAddViewMiss");
                    mSet.add("marketingService");
                    mSet.add("commonImgPopWindow");
                    mSet.add("gameBetCopy");
                    mSet.add("jcUserConfigureService");

                    injectMap.put("com.lannonia.activity.lottery.jc.JCBaseActivity", mSet);
                }

                {
                                        // BindUserInfoActivity lists six fields. Its InjectView
                                        // set has sixteen, including editRealName, editCertId and
                                        // editBankNum.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("userUtils");
                    mSet.add("bindBankPopWindow");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.usercenter.BindUserInfoActivity", mSet);
                }

                {
                                        // GameReplayService gets one name. GameReplayActivity
                                        // lists gameReplayService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.GameReplayService", mSet);
                }

                {
                                        // LotteryHallService gets httpCommonInterfance and
                                        // lotteryManager. BuyActivity lists lotteryHallService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("lotteryManager");

                    injectMap.put("com.lannonia.controller.service.LotteryHallService", mSet);
                }

                {
                                        // Ssq and Dlt each get the same four names:
                                        // poolAmountService, publicMethod, qmcActivityManager and
                                        // commonPopWindow. Both InjectView sets are
                                        // goldLotteryImage alone.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("poolAmountService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.lottery.ssq.Ssq", mSet);
                }

                {
                                        // PersonBindBankWindow holds context only. It is a class
                                        // key here and in the injection-point set, but not in the
                                        // bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.component.PersonBindBankWindow", mSet);
                }

                {
                                        // MoneyDetailZhuihaoActivity lists four fields, including
                                        // mAdapter. Its InjectView set has eight.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("mAdapter");
                    mSet.add("moneyTradeService");

                    injectMap.put("com.lannonia.activity.usercenter.MoneyDetailZhuihaoActivity", mSet);
                }

                {
                                        // GoldLottery lists twelve fields, with
                                        // goldLotteryManager, lotteryManager and goldConfigService
                                        // among them. Its InjectView set has twenty.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("shellRW");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("marketingService");
                    mSet.add("goldLotteryManager");
                    mSet.add("lotteryManager");
                    mSet.add("goldConfigService");
                    mSet.add("userUtils");
                    mSet.add("userCenterService");
                    mSet.add("qmcErrorHandler");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.gold.GoldLottery", mSet);
                }

                {
                                        // RecommendActivity lists five fields. Its InjectView set
                                        // has nine, including recommendLotteryList.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("context");

                    injectMap.put("com.lannonia.activity.luckytest.RecommendActivity", mSet);
                }

                {
                                        // PublicMethod lists nine fields, one of them
                                        // httpCommonInterface, while HttpCommonInterface's own set
                                        // lists publicMethod. Each set names fields of its own
                                        // class only.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("qmcActivityManager");
                    mSet.add("popWindowImgManager");
                    mSet.add("lotteryManager");
                    mSet.add("context");
                    mSet.add("httpCommonInterface");
                    mSet.add("userUtils");
                    mSet.add("rechargeTypeManger");

                    injectMap.put("com.lannonia.util.PublicMethod", mSet);
                }

                {
                                        // NoticeBallFragment gets lotteryOrderService and
                                        // publicMethod. It has no InjectView entry.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryOrderService");
                    mSet.add("publicMethod");

                    injectMap.put("com.lannonia.component.notice.NoticeBallFragment", mSet);
                }

                {
                                        // LotteryNewsContentActivity has JcProspectActivity's
                                        // three injected names. Its InjectView set has ten, with
                                        // the news title, date and content views.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("infoNewsService");

                    injectMap.put("com.lannonia.activity.information.LotteryNewsContentActivity", mSet);
                }

                {
                                        // WeiChatFirstActivity has one injected name. Its
                                        // InjectView set has nine, among them imageView_weiChat
                                        // and linearLayout_focus.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.setting.WeiChatFirstActivity", mSet);
                }

                {
                                        // IndividualizationSettingActivity gets shellRW, userUtils
                                        // and mContext. Its InjectView set has seven, settingList
                                        // among them.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("userUtils");
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.activity.usercenter.diy.IndividualizationSettingActivity", mSet);
                }

                {
                                        // JoinWinExplainActivity has qmcActivityManager alone. Its
                                        // InjectView set has eight, mainMessageShowText among
                                        // them.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.lottery.join.JoinWinExplainActivity", mSet);
                }

                {
                                        // PoolAmountService gets one name. Ssq and Dlt list
                                        // poolAmountService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.PoolAmountService", mSet);
                }

                {
                                        // JCPrizeOptTicketDetailActivity and
                                        // JCPrizeOptDetailActivity list the same three names:
                                        // lotteryService, publicMethod and qmcActivityManager.
                                        // Their InjectView sets differ by ticketDetailBtn.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.usercenter.JCPrizeOptTicketDetailActivity", mSet);
                }

                {
                                        // JoinService gets one name. JoinInfoActivity,
                                        // JoinDetailActivity, JCBaseActivity and
                                        // BetSuccessActivity list joinService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.JoinService", mSet);
                }

                {
                                        // HighOrderDetail lists nineteen injected fields and 48
                                        // view fields, the largest combined pair among the class
                                        // keys so far.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("bonusCalculation");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("randomSelectBasket");
                    mSet.add("userUtils");
                    mSet.add("mContext");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");
                    mSet.add("httpCommonInterfance");
                    mSet.add("lotteryService");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("bindPayPassWordPopWindow");
                    mSet.add("confirmPayPwdWindow");
                    mSet.add("currentSameBuy");
                    mSet.add("userCenterService");
                    mSet.add("mySsqService");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.buy.high.HighOrderDetail", mSet);
                }

                {
                                        // FuCai3D has the two-name pair lotteryService and
                                        // mContext. It has no InjectView entry.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.activity.lottery.fc3d.FuCai3D", mSet);
                }

                {
                                        // MySsqActivity lists ten fields, userConfigInfoService
                                        // and mySsqService among them. Its InjectView set has
                                        // seventeen.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("numberBasket");
                    mSet.add("qmcActivityManager");
                    mSet.add("marketingService");
                    mSet.add("userUtils");
                    mSet.add("mySsqService");
                    mSet.add("qmcErrorHandler");
                    mSet.add("userBean");
                    mSet.add("userConfigInfoService");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.usercenter.MySsqActivity", mSet);
                }

                {
                                        // WithdrawMoneySuccessActivity gets qmcActivityManager and
                                        // qmcSystemService. Its InjectView set has nine.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");
                    mSet.add("qmcSystemService");

                    injectMap.put("com.lannonia.activity.usercenter.WithdrawMoneySuccessActivity", mSet);
                }

                {
                                        // ChangeBankCardActivity has one injected name,
                                        // bindBankPopWindow. Its InjectView set has thirteen.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("bindBankPopWindow");

                    injectMap.put("com.lannonia.activity.usercenter.ChangeBankCardActivity", mSet);
                }

                {
                                        // ChartSettingDialog gets publicMethod and
                                        // rwSharedPreferences. HighLotteryHistoryQuery and
                                        // DigitalNoticeChartActivity list chartSettingDialog.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("rwSharedPreferences");

                    injectMap.put("com.lannonia.component.dialog.ChartSettingDialog", mSet);
                }

                {
                                        // PlaySkillLotteryContentActivity gets three names. Its
                                        // InjectView set has ten, with its own title and date
                                        // views.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("infoSkillService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.information.PlaySkillLotteryContentActivity", mSet);
                }

                {
                                        // LotteryNewsActivity repeats JcProspectActivity's three
                                        // injected names, and both have the same eight-name
                                        // InjectView set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("infoNewsService");

                    injectMap.put("com.lannonia.activity.information.LotteryNewsActivity", mSet);
                }

                {
                                        // AboutQMCActivity has qmcActivityManager alone. Its
                                        // InjectView set has nine, including textVersion and two
                                        // agreement buttons.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.setting.AboutQMCActivity", mSet);
                }

                {
                                        // FreeLotteryGiftService gets httpCommonInterfance and
                                        // mContext. PersonalActivity lists freeLotteryGiftService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.controller.service.FreeLotteryGiftService", mSet);
                }

                {
                                        // InfoActivityService gets one name. ActionDetailActivity,
                                        // ShenHeActionDetailActivity and ActionActivity list
                                        // infoActivityService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.InfoActivityService", mSet);
                }

                {
                                        // PushSettingActivity lists seven fields. Its InjectView
                                        // set has 24, with seven group names such as ssqGroup and
                                        // dltGroup.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("rwSharedPreferences");
                    mSet.add("userUtils");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.setting.PushSettingActivity", mSet);
                }

                {
                                        // LotterySettingAdapter gets shellRW, publicMethod,
                                        // context and checkUtil. The CheckUtil class has its own
                                        // four-name block further down.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("publicMethod");
                    mSet.add("context");
                    mSet.add("checkUtil");

                    injectMap.put("com.lannonia.adapter.LotterySettingAdapter", mSet);
                }

                {
                                        // SetPasswordActivity repeats RegisterActivity's ten
                                        // names. Its InjectView set has fifteen.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("marketingActivitiesService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("marketingService");
                    mSet.add("context");
                    mSet.add("userUtils");
                    mSet.add("userBean");
                    mSet.add("shelw");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.common.login.SetPasswordActivity", mSet);
                }

                {
                                        // LqAlysisDataService gets mHttpCommonInterface, context
                                        // and dbHelper. ZqAnalysisDataService and
                                        // AnalysisDataService get the same three names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mHttpCommonInterface");
                    mSet.add("context");
                    mSet.add("dbHelper");

                    injectMap.put("com.lannonia.controller.service.LqAlysisDataService", mSet);
                }

                {
                                        // DirectionPaySuccessActivity lists nine fields. Its
                                        // InjectView set has twenty, including rechargeStateIcon
                                        // and stateDescription.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("publicMethod");
                    mSet.add("numberBasket");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("httpCommonInterface");
                    mSet.add("jdAnalysisService");
                    mSet.add("rechargeService");

                    injectMap.put("com.lannonia.activity.buy.high.DirectionPaySuccessActivity", mSet);
                }

                {
                                        // GoldRechargeService gets one name. RechargeActivity
                                        // lists goldRechargeService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.GoldRechargeService", mSet);
                }

                {
                                        // NoticeLqActivity lists five names. NoticeJcActivity
                                        // matches all but one, having httpCommonInterface where
                                        // this has mContext.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("jcNoticeService");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.notice.NoticeLqActivity", mSet);
                }

                {
                                        // MatchScoresActivity gets publicMethod and mContext. Its
                                        // InjectView set has four, including mTabHost and
                                        // batchCodeSelector.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.activity.lottery.live.MatchScoresActivity", mSet);
                }

                {
                                        // NoticeMainService gets one name. NoticeHistoryActivity
                                        // and NoticeInfoActivity list noticeMainService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.NoticeMainService", mSet);
                }

                {
                                        // OldK3 lists five fields, including
                                        // computingCenterService and animationService. Its
                                        // InjectView set is goldLotteryImage.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("computingCenterService");
                    mSet.add("animationService");
                    mSet.add("dbHelper");
                    mSet.add("mContext");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.lottery.k3.OldK3", mSet);
                }

                {
                                        // BasketBallActivity lists eighteen fields. Its InjectView
                                        // set has three: goldLotteryImage, buyMainLayout and
                                        // mMainFrameLayout.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("analysisDataService");
                    mSet.add("goldLotteryManager");
                    mSet.add("lotteryManager");
                    mSet.add("mAdapter");
                    mSet.add("userUtils");
                    mSet.add("mAgainstDataService");
                    mSet.add("mContext");
                    mSet.add("commonPopWindow");
                    mSet.add("commonImgAndTextPopWindow");
                    mSet.add("joinService");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("marketingService");
                    mSet.add("jcLqAddView");
                    mSet.add("commonImgPopWindow");
                    mSet.add("jcUserConfigureService");

                    injectMap.put("com.lannonia.activity.lottery.lq.BasketBallActivity", mSet);
                }

                {
                                        // GoldLotteryManager holds shellRW. It is in the bindable
                                        // set, and several activities list goldLotteryManager.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");

                    injectMap.put("com.lannonia.contansts.GoldLotteryManager", mSet);
                }

                {
                                        // CommonH5LoadActivity has publicMethod alone. Its
                                        // InjectView set has nine, including webview and
                                        // progressBar.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");

                    injectMap.put("com.lannonia.activity.information.CommonH5LoadActivity", mSet);
                }

                {
                                        // LotteryNewsCategoryService gets three names.
                                        // MainActivity and InformationActivity list
                                        // lotteryNewsCategoryService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("rwSharedPreferences");
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.controller.service.LotteryNewsCategoryService", mSet);
                }

                {
                                        // NoticeBdActivity gets five names, lotteryBdService among
                                        // them. Its InjectView set has twelve, relateiveDate being
                                        // the one not in NoticeJcActivity's.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("httpCommonInterface");
                    mSet.add("qmcErrorHandler");
                    mSet.add("lotteryBdService");

                    injectMap.put("com.lannonia.activity.notice.NoticeBdActivity", mSet);
                }

                {
                                        // DigitalNoticeChartActivity lists seven fields. Its
                                        // InjectView set has 34, mostly chart and scroll views.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("lotteryOrderService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("rwSharedPreferences");
                    mSet.add("chartSettingDialog");
                    mSet.add("dbHelper");

                    injectMap.put("com.lannonia.activity.notice.DigitalNoticeChartActivity", mSet);
                }

                {
                                        // PlayQMCActivity has one injected name. Its InjectView
                                        // set has five, including playQMCList.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.setting.PlayQMCActivity", mSet);
                }

                {
                                        // SevenStar has the lotteryService and mContext pair. It
                                        // has no InjectView entry.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.activity.lottery.qxc.SevenStar", mSet);
                }

                {
                                        // NoticeInfoActivity repeats NoticeHistoryActivity's five
                                        // names. Its InjectView set has 21, far more than the
                                        // other's nine.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("context");
                    mSet.add("noticeMainService");

                    injectMap.put("com.lannonia.activity.notice.NoticeInfoActivity", mSet);
                }

                {
                                        // GuanJunAdapter holds context. GuanYaJunAdapter has the
                                        // same one name, and neither is in the bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.activity.lottery.eurocup.GuanJunAdapter", mSet);
                }

                {
                                        // UcfQuickPayConfirmActivity lists seven fields. Its
                                        // InjectView set has ten, including editTextCode and
                                        // confirmPay.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("userUtils");
                    mSet.add("commonService");
                    mSet.add("mContext");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.usercenter.account.UcfQuickPayConfirmActivity", mSet);
                }

                {
                                        // NoticeJcActivity gets five names. Its InjectView set has
                                        // eleven, which are NoticeLqActivity's twelve without
                                        // lqDefultImg.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("jcNoticeService");
                    mSet.add("httpCommonInterface");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.notice.NoticeJcActivity", mSet);
                }

                {
                                        // RechargeTypeManger gets shellRW and context.
                                        // PersonalCenterManger gets the same two.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("context");

                    injectMap.put("com.lannonia.contansts.RechargeTypeManger", mSet);
                }

                {
                                        // PaiLie3 has the two-name pair. Any class added to this
                                        // family needs its own block, since sets are never shared
                                        // between keys.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.activity.lottery.Pl3.PaiLie3", mSet);
                }

                {
                                        // JCService gets mHttpCommonInterface. It is in the
                                        // bindable set though no activity set here lists a field
                                        // named jcService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mHttpCommonInterface");

                    injectMap.put("com.lannonia.controller.service.JCService", mSet);
                }

                {
                                        // BonusIncreasedService gets one name.
                                        // BonusIncreasedActivity and TransformDetailActivity list
                                        // bonusIncreasedService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.BonusIncreasedService", mSet);
                }

                {
                                        // MainActivity lists ten fields. Its InjectView set holds
                                        // only parentLayout.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryNewsCategoryService");
                    mSet.add("versionUpdateService");
                    mSet.add("userUtils");
                    mSet.add("httpCommonInterface");
                    mSet.add("qmcSystemService");
                    mSet.add("rechargeTypeManger");
                    mSet.add("exitDialogFactory");

                    injectMap.put("com.lannonia.activity.home.MainActivity", mSet);
                }

                {
                                        // WeiChatSecondActivity has qmcActivityManager alone. Its
                                        // InjectView set has seven, imageView_weiChat among them.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.setting.WeiChatSecondActivity", mSet);
                }

                {
                                        // PersonalActivity lists twenty fields, as many as
                                        // RechargeActivity. Its InjectView set has 28.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("myCouponService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("userUtils");
                    mSet.add("functionAdapter");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");
                    mSet.add("personalCenterConfigService");
                    mSet.add("httpCommonInterfance");
                    mSet.add("commonImgAndTextPopWindow");
                    mSet.add("freeLotteryGiftService");
                    mSet.add("shellRW");
                    mSet.add("marketingService");
                    mSet.add("personalCenterManger");
                    mSet.add("qmcSystemService");
                    mSet.add("userCenterService");
                    mSet.add("commonImgPopWindow");
                    mSet.add("qmcErrorHandler");
                    mSet.add("dbhelper");
                    mSet.add("userConfigInfoService");

                    injectMap.put("com.lannonia.activity.PersonalActivity", mSet);
                }

                {
                                        // EuroCupService gets one name. EuroCupActivity lists
                                        // euroCupService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.activity.lottery.eurocup.EuroCupService", mSet);
                }

                {
                                        // LotteryNewAdapter gets publicMethod, lotteryManager,
                                        // context and userUtils. BuyActivity lists
                                        // lotteryNewAdapter.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("lotteryManager");
                    mSet.add("context");
                    mSet.add("userUtils");

                    injectMap.put("com.lannonia.adapter.LotteryNewAdapter", mSet);
                }

                {
                                        // JcExplainBaseActivity lists six fields. Its InjectView
                                        // set has twenty, with team names, icons and rankings.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("numberBasket");
                    mSet.add("qmcActivityManager");
                    mSet.add("analysisDataService");
                    mSet.add("lotteryManager");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.jc.JcExplainBaseActivity", mSet);
                }

                {
                                        // SpecialistBetService gets mHttpCommonInterface and
                                        // context. It is a class key but not in the bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mHttpCommonInterface");
                    mSet.add("context");

                    injectMap.put("com.lannonia.controller.service.SpecialistBetService", mSet);
                }

                {
                                        // AnalysisZqOddsDetailActivity lists four names, with
                                        // zqAnalysisDataService where ZqOddsDetailActivity has
                                        // analysisDataService. Its InjectView set has eleven.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("zqAnalysisDataService");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.jc.analysis.AnalysisZqOddsDetailActivity", mSet);
                }

                {
                                        // CommonShowWindow holds context. It is not in the
                                        // bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.component.CommonShowWindow", mSet);
                }

                {
                                        // RegisterSuccessActivity lists eight fields. Its
                                        // InjectView set has five, including btn_later.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("marketingService");
                    mSet.add("context");
                    mSet.add("userUtils");
                    mSet.add("qmcErrorHandler");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.common.login.RegisterSuccessActivity", mSet);
                }

                {
                                        // GameReplayActivity lists five fields, gameReplay and
                                        // gameReplayService among them. GameBetCopy's own block
                                        // lists gameReplay alone.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("gameReplayService");
                    mSet.add("gameReplay");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.jc.replay.GameReplayActivity", mSet);
                }

                {
                                        // LotteryBdService gets one name. FootBallSingleActivity
                                        // and NoticeBdActivity list lotteryBdService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.LotteryBdService", mSet);
                }

                {
                                        // ZixuanAndJiXuan lists sixteen fields and has no
                                        // InjectView entry.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryMissService");
                    mSet.add("qmcActivityManager");
                    mSet.add("goldLotteryManager");
                    mSet.add("lotteryManager");
                    mSet.add("randomSelectBasket");
                    mSet.add("commonPopWindow");
                    mSet.add("commonImgAndTextPopWindow");
                    mSet.add("lotteryService");
                    mSet.add("numberBasket");
                    mSet.add("marketingService");
                    mSet.add("context");
                    mSet.add("animationService");
                    mSet.add("currentSameBuy");
                    mSet.add("dbHelper");
                    mSet.add("commonImgPopWindow");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.buy.high.ZixuanAndJiXuan", mSet);
                }

                {
                                        // CheckNetWorkActivity gets httpCommonInterfance and
                                        // shellRW. Its InjectView set has fifteen, mostly result
                                        // text views.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("shellRW");

                    injectMap.put("com.lannonia.activity.setting.CheckNetWorkActivity", mSet);
                }

                {
                                        // ActionActivity gets four names, infoActivityService
                                        // among them. Its InjectView set has eight, including
                                        // activityList.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("infoActivityService");
                    mSet.add("qmcActivityManager");
                    mSet.add("context");

                    injectMap.put("com.lannonia.activity.information.ActionActivity", mSet);
                }

                {
                                        // InitService lists seven fields, including
                                        // pushMessageService and msgServerReceiver. It is a class
                                        // key but not itself in the bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("numberBasket");
                    mSet.add("qmcActivityManager");
                    mSet.add("pushMessageService");
                    mSet.add("msgServerReceiver");
                    mSet.add("context");
                    mSet.add("dbHelper");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.controller.service.InitService", mSet);
                }

                {
                                        // BaseActivity gets shellRW and publicMethod. It has no
                                        // InjectView entry.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("publicMethod");

                    injectMap.put("com.lannonia.activity.buy.BaseActivity", mSet);
                }

                {
                                        // UserUtils gets method, context and
                                        // commonsharedPreferences. Many activities list userUtils,
                                        // and the class is in the bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("method");
                    mSet.add("context");
                    mSet.add("commonsharedPreferences");

                    injectMap.put("com.lannonia.util.UserUtils", mSet);
                }

                {
                                        // MoneyDetailActivity lists twelve fields. Its InjectView
                                        // set has fifteen, including delOrder and delCount.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("lotteryTimeSelectorWindow");
                    mSet.add("qmcActivityManager");
                    mSet.add("goldLotteryManager");
                    mSet.add("marketingService");
                    mSet.add("lotteryWindow");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("currentSameBuy");
                    mSet.add("moneyTradeService");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.usercenter.MoneyDetailActivity", mSet);
                }

                {
                                        // PersonalCenterManger gets shellRW and context.
                                        // PersonalActivity lists personalCenterManger.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("context");

                    injectMap.put("com.lannonia.contansts.PersonalCenterManger", mSet);
                }

                {
                                        // PrizeOptimizationActivity lists eleven fields,
                                        // mJCAddViewMiss among them. Its InjectView set has
                                        // twenty.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("lotteryService");
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("mJCAddViewMiss");
                    mSet.add("qmcActivityManager");
                    mSet.add("userUtils");
                    mSet.add("userCenterService");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.lottery.jc.zq.PrizeOptimizationActivity", mSet);
                }

                {
                                        // RechargeService gets one name. RechargeActivity,
                                        // WithdrawMoneyActivity and several bank-card activities
                                        // list rechargeService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.RechargeService", mSet);
                }

                {
                                        // FormatSettingService gets one name. UserLoginActivity,
                                        // FormatSettingActivity, PersonalCenterActivity and
                                        // StartActivity list formatSettingService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.FormatSettingService", mSet);
                }

                {
                                        // ExchangeSuccessActivity lists six fields. Its InjectView
                                        // set has ten.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("goldConfigService");
                    mSet.add("userUtils");
                    mSet.add("userCenterService");

                    injectMap.put("com.lannonia.activity.usercenter.ExchangeSuccessActivity", mSet);
                }

                {
                                        // ConstantsInterface gets shellRW, publicMethod and
                                        // context. It is in the bindable set as well.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");
                    mSet.add("publicMethod");
                    mSet.add("context");

                    injectMap.put("com.lannonia.data.net.interfaces.ConstantsInterface", mSet);
                }

                {
                                        // GuanYaJunAdapter repeats GuanJunAdapter's single name,
                                        // context, in a new set of its own.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.activity.lottery.eurocup.GuanYaJunAdapter", mSet);
                }

                {
                                        // ViewNewsActivity gets four names, including method and
                                        // msgServerReceiver. Its InjectView set has seven.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("method");
                    mSet.add("qmcActivityManager");
                    mSet.add("msgServerReceiver");
                    mSet.add("dbHelper");

                    injectMap.put("com.lannonia.activity.setting.ViewNewsActivity", mSet);
                }

                {
                                        // BankCardListActivity lists seven fields. Its InjectView
                                        // set has eleven, including payPasswordEdit.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("numberBasket");
                    mSet.add("unionpayLargePayService");
                    mSet.add("userUtils");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");
                    mSet.add("directionPayService");

                    injectMap.put("com.lannonia.activity.usercenter.account.BankCardListActivity", mSet);
                }

                {
                                        // JCPrizeOptDetailActivity repeats the three names of
                                        // JCPrizeOptTicketDetailActivity. Its InjectView set has
                                        // eight.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.usercenter.JCPrizeOptDetailActivity", mSet);
                }

                {
                                        // CheckUtil gets four names. BuyActivity,
                                        // LotterySettingAdapter and StartActivity list checkUtil.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("lotteryManager");
                    mSet.add("rwSharedPreferences");
                    mSet.add("context");

                    injectMap.put("com.lannonia.util.CheckUtil", mSet);
                }

                {
                                        // ZqAnalysisBaseActivity lists five fields,
                                        // sharedPreferences among them. Its InjectView set has
                                        // sixteen.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("sharedPreferences");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("zqAnalysisDataService");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.jc.analysis.ZqAnalysisBaseActivity", mSet);
                }

                {
                                        // LqOddsDetailActivity repeats ZqOddsDetailActivity's four
                                        // injected names and seven view names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("analysisDataService");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.lq.LqOddsDetailActivity", mSet);
                }

                {
                                        // TransformSuccessActivity gets qmcActivityManager and
                                        // marketingService. Its InjectView set has nine.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");
                    mSet.add("marketingService");

                    injectMap.put("com.lannonia.activity.usercenter.account.TransformSuccessActivity", mSet);
                }

                {
                                        // RandomSelectBasket gets numberBasket, publicMethod and
                                        // lotteryManager. HighOrderDetail and ZixuanAndJiXuan list
                                        // randomSelectBasket.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("numberBasket");
                    mSet.add("publicMethod");
                    mSet.add("lotteryManager");

                    injectMap.put("com.lannonia.activity.buy.zixuan.RandomSelectBasket", mSet);
                }

                {
                                        // EntertainmentActivity gets qmcActivityManager and
                                        // userUtils. Its InjectView set has ten.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");
                    mSet.add("userUtils");

                    injectMap.put("com.lannonia.activity.EntertainmentActivity", mSet);
                }

                {
                                        // LqExplainActivity has one name, lqAlysisDataService, and
                                        // no InjectView entry.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lqAlysisDataService");

                    injectMap.put("com.lannonia.activity.lottery.lq.LqExplainActivity", mSet);
                }

                {
                                        // LotterySelectorWindow holds context and is in the
                                        // bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.component.LotterySelectorWindow", mSet);
                }

                {
                                        // ElevenSelectFive lists four fields. Its InjectView set
                                        // is goldLotteryImage.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("dbHelper");
                    mSet.add("mContext");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.lottery.elevenXuanFive.ElevenSelectFive", mSet);
                }

                {
                                        // CommonHelpActivity has qmcActivityManager alone. Its
                                        // InjectView set has nine, commonHelpText among them.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.common.CommonHelpActivity", mSet);
                }

                {
                                        // InfoSkillService gets one name. PlaySkillLotteryActivity
                                        // and PlaySkillLotteryContentActivity list
                                        // infoSkillService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.InfoSkillService", mSet);
                }

                {
                                        // InformationActivity lists ten fields and has no
                                        // InjectView entry.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("popWindowImgManager");
                    mSet.add("lotteryNewsCategoryService");
                    mSet.add("rwSharedPreferences");
                    mSet.add("userCenterService");
                    mSet.add("httpCommonInterface");
                    mSet.add("userUtils");
                    mSet.add("rechargeTypeManger");

                    injectMap.put("com.lannonia.activity.InformationActivity", mSet);
                }

                {
                                        // JcLqOrderActivity lists thirteen fields, jcLqAddView
                                        // being the one not in SingleOrderActivity's set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("mContext");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");
                    mSet.add("httpCommonInterfance");
                    mSet.add("lotteryService");
                    mSet.add("numberBasket");
                    mSet.add("shellRW");
                    mSet.add("userCenterService");
                    mSet.add("jcLqAddView");

                    injectMap.put("com.lannonia.activity.lottery.lq.JcLqOrderActivity", mSet);
                }

                {
                                        // ShareActivity has one injected name. Its InjectView set
                                        // has eight, including imageView_share.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.setting.ShareActivity", mSet);
                }

                {
                                        // JCNoticeService gets context and httpCommonInterface.
                                        // NoticeLqActivity and NoticeJcActivity list
                                        // jcNoticeService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");
                    mSet.add("httpCommonInterface");

                    injectMap.put("com.lannonia.controller.service.JCNoticeService", mSet);
                }

                {
                                        // SettingActivity lists nine fields. Its InjectView set
                                        // has 25, mostly layouts.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("versionUpdateService");
                    mSet.add("userUtils");
                    mSet.add("shelw");
                    mSet.add("userBean");
                    mSet.add("userConfigInfoService");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.setting.SettingActivity", mSet);
                }

                {
                                        // CurrenrScoreService gets one name. The score and
                                        // broadcast activities list currenrScoreService under that
                                        // same spelling.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.CurrenrScoreService", mSet);
                }

                {
                                        // IntelligentTrackingNumber lists thirteen fields. Its
                                        // InjectView set has twenty.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");
                    mSet.add("httpCommonInterfance");
                    mSet.add("lotteryService");
                    mSet.add("numberBasket");
                    mSet.add("shellRW");
                    mSet.add("trackNumService");
                    mSet.add("userCenterService");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.buy.high.IntelligentTrackingNumber", mSet);
                }

                {
                                        // NBABasketBallDirectBroadCast lists six fields:
                                        // BasketBallDirectBroadCast's five plus dbHelper.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("currenrScoreService");
                    mSet.add("qmcActivityManager");
                    mSet.add("dbHelper");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.live.NBABasketBallDirectBroadCast", mSet);
                }

                {
                                        // PersonAccountDetailInfoActivity has qmcActivityManager
                                        // alone. Its InjectView set has four.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.usercenter.account.PersonAccountDetailInfoActivity", mSet);
                }

                {
                                        // PersonalCenterConfigService gets httpCommonInterface.
                                        // PersonalActivity lists personalCenterConfigService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterface");

                    injectMap.put("com.lannonia.controller.service.PersonalCenterConfigService", mSet);
                }

                {
                                        // JCEventFilterActivity gets three names. Its InjectView
                                        // set has thirteen.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.lottery.jc.JCEventFilterActivity", mSet);
                }

                {
                                        // FormatSettingManager holds shellRW. Several activities
                                        // and LotteryExtraAdapter list formatSettingManager.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("shellRW");

                    injectMap.put("com.lannonia.contansts.FormatSettingManager", mSet);
                }

                {
                                        // ZqAnalysisDataService has the same three names as
                                        // LqAlysisDataService. ZqAnalysisBaseActivity and
                                        // AnalysisZqOddsDetailActivity list zqAnalysisDataService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mHttpCommonInterface");
                    mSet.add("context");
                    mSet.add("dbHelper");

                    injectMap.put("com.lannonia.controller.service.ZqAnalysisDataService", mSet);
                }

                {
                                        // PlayDescriptionActivity has one injected name. Its
                                        // InjectView set has seven, webviewPlayDescription among
                                        // them.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("qmcActivityManager");

                    injectMap.put("com.lannonia.activity.setting.PlayDescriptionActivity", mSet);
                }

                {
                                        // BindBankCardAndPayActivity lists ten fields,
                                        // selectCardDateWiindow among them. Its InjectView set has
                                        // 25.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("numberBasket");
                    mSet.add("selectCardDateWiindow");
                    mSet.add("unionpayLargePayService");
                    mSet.add("userUtils");
                    mSet.add("bindBankPopWindow");
                    mSet.add("commonService");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");
                    mSet.add("directionPayService");

                    injectMap.put("com.lannonia.activity.usercenter.account.BindBankCardAndPayActivity", mSet);
                }

                {
                                        // ShenHeActionDetailActivity lists sixteen fields,
                                        // ActionDetailActivity's fourteen plus userBean and
                                        // commonPopWindow.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("popWindowImgManager");
                    mSet.add("userUtils");
                    mSet.add("sharePopupWindow");
                    mSet.add("rechargeTypeManger");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");
                    mSet.add("httpCommonInterfance");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("infoActivityService");
                    mSet.add("context");
                    mSet.add("httpCommonInterface");
                    mSet.add("userCenterService");
                    mSet.add("exitDialogFactory");

                    injectMap.put("com.lannonia.activity.home.ShenHeActionDetailActivity", mSet);
                }

                {
                                        // PaiLie5 has the lotteryService and mContext pair. It has
                                        // no InjectView entry.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryService");
                    mSet.add("mContext");

                    injectMap.put("com.lannonia.activity.lottery.Pl5.PaiLie5", mSet);
                }

                {
                                        // GameBetCopy has gameReplay alone. JCBaseActivity lists
                                        // gameBetCopy, and the class is in the bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("gameReplay");

                    injectMap.put("com.lannonia.activity.lottery.jc.replay.GameBetCopy", mSet);
                }

                {
                                        // DirectionPayService gets one name. RechargeActivity and
                                        // the bank-card activities list directionPayService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.DirectionPayService", mSet);
                }

                {
                                        // CommonBankCardListActivity lists twelve fields,
                                        // ecoQuickPayService among them. Its InjectView set has
                                        // eight.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("ecoQuickPayService");
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("userUtils");
                    mSet.add("qmcSystemService");
                    mSet.add("rechargeService");
                    mSet.add("rechargeTypeManger");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");
                    mSet.add("commonPopWindow");
                    mSet.add("directionPayService");

                    injectMap.put("com.lannonia.activity.usercenter.account.CommonBankCardListActivity", mSet);
                }

                {
                                        // CommonBindBankCardAndPayActivity lists ten fields. Its
                                        // InjectView set has 31, which is
                                        // BindBankCardAndPayActivity's 25 plus six more.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("numberBasket");
                    mSet.add("selectCardDateWiindow");
                    mSet.add("userUtils");
                    mSet.add("rechargeService");
                    mSet.add("bindBankPopWindow");
                    mSet.add("rechargeTypeManger");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");
                    mSet.add("directionPayService");

                    injectMap.put("com.lannonia.activity.usercenter.account.CommonBindBankCardAndPayActivity", mSet);
                }

                {
                                        // CommonPopWindow holds context. It is one of the most
                                        // common field names in the activity sets here.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.component.CommonPopWindow", mSet);
                }

                {
                                        // DbHelper holds context. Several services and activities
                                        // list dbHelper.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");

                    injectMap.put("com.lannonia.data.db.DbHelper", mSet);
                }

                {
                                        // MoneyDetailCommonActivity lists fifteen fields. Its
                                        // InjectView set has 56, the largest view set in this
                                        // method.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("sharePopupWindow");
                    mSet.add("commonService");
                    mSet.add("lotteryAssistantService");
                    mSet.add("commonPopWindow");
                    mSet.add("httpCommonInterfance");
                    mSet.add("lotteryService");
                    mSet.add("joinService");
                    mSet.add("numberBasket");
                    mSet.add("shellRW");
                    mSet.add("currentSameBuy");
                    mSet.add("moneyTradeService");

                    injectMap.put("com.lannonia.activity.usercenter.MoneyDetailCommonActivity", mSet);
                }

                {
                                        // StartActivity lists twelve fields. Its InjectView set
                                        // has four, including openImgFirst and openImgSecond.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("formatSettingService");
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("popWindowImgManager");
                    mSet.add("formatSettingManager");
                    mSet.add("lotteryManager");
                    mSet.add("checkUtil");
                    mSet.add("userUtils");
                    mSet.add("httpCommonInterface");
                    mSet.add("qmcSystemService");
                    mSet.add("rechargeTypeManger");
                    mSet.add("lotteryBetSitesService");

                    injectMap.put("com.lannonia.activity.home.StartActivity", mSet);
                }

                {
                                        // QMCActivityManager gets context and dbHelper. Many class
                                        // sets here list qmcActivityManager.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("context");
                    mSet.add("dbHelper");

                    injectMap.put("com.lannonia.application.QMCActivityManager", mSet);
                }

                {
                                        // Dlt repeats Ssq's four names in a separate set. Both
                                        // InjectView sets are goldLotteryImage.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("poolAmountService");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.lottery.dlt.Dlt", mSet);
                }

                {
                                        // PrizeOptimizeDetailService gets one name. It is in the
                                        // bindable set though no field named for it is listed
                                        // here.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.PrizeOptimizeDetailService", mSet);
                }

                {
                                        // ZhuihaoQueryActivity lists nine fields. Its InjectView
                                        // set has eight.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("qmcActivityManager");
                    mSet.add("goldLotteryManager");
                    mSet.add("lotteryWindow");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("currentSameBuy");
                    mSet.add("moneyTradeService");

                    injectMap.put("com.lannonia.activity.usercenter.ZhuihaoQueryActivity", mSet);
                }

                {
                                        // BindNickNameActivity lists five fields. Its InjectView
                                        // set has nine, nickNameEditText among them.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("publicMethod");
                    mSet.add("qmcActivityManager");
                    mSet.add("userUtils");
                    mSet.add("userBean");

                    injectMap.put("com.lannonia.activity.usercenter.account.BindNickNameActivity", mSet);
                }

                {
                                        // AnalysisDataService has the same three names as the
                                        // other two analysis data services. Many activities list
                                        // analysisDataService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mHttpCommonInterface");
                    mSet.add("context");
                    mSet.add("dbHelper");

                    injectMap.put("com.lannonia.controller.service.AnalysisDataService", mSet);
                }

                {
                                        // PersonalCashZhuihaoListAdapter gets lotteryManager,
                                        // context, httpCommonInterface and commonPopWindow. It is
                                        // in the bindable set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryManager");
                    mSet.add("context");
                    mSet.add("httpCommonInterface");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.adapter.PersonalCashZhuihaoListAdapter", mSet);
                }

                {
                                        // EuroCupOrdersActivity lists twelve fields, differing
                                        // from JCOrdersActivity only in mEuroCupAddViewMiss. Its
                                        // InjectView set has 24.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");
                    mSet.add("lotteryService");
                    mSet.add("publicMethod");
                    mSet.add("shellRW");
                    mSet.add("numberBasket");
                    mSet.add("qmcActivityManager");
                    mSet.add("mEuroCupAddViewMiss");
                    mSet.add("lotteryManager");
                    mSet.add("userUtils");
                    mSet.add("userCenterService");
                    mSet.add("userBean");
                    mSet.add("commonPopWindow");

                    injectMap.put("com.lannonia.activity.lottery.eurocup.EuroCupOrdersActivity", mSet);
                }

                {
                                        // GoldConfigService gets one name. RechargeActivity,
                                        // ExchangeActivity and GoldLottery list goldConfigService.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("httpCommonInterfance");

                    injectMap.put("com.lannonia.controller.service.GoldConfigService", mSet);
                }

                {
                                        // BasketBallScoresActivity repeats
                                        // BasketBallDirectBroadCast's five names. This is the last
                                        // Inject block, after which the method moves on to
                                        // InjectView.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("publicMethod");
                    mSet.add("currenrScoreService");
                    mSet.add("qmcActivityManager");
                    mSet.add("mContext");
                    mSet.add("qmcErrorHandler");

                    injectMap.put("com.lannonia.activity.lottery.live.BasketBallScoresActivity", mSet);
                }
            

            // Inner map for InjectView, filled the same way as injectMap but with view field
            // names. It is a separate map object, so a class can hold one set under Inject and
            // another here without conflict.
            Map<String, Set<String>> injectViewMap;

            // As with Inject, a missing inner map is created and an existing one is reused.
            // Entries for classes not named here are kept, and entries for classes named here are
            // replaced.
            if (null == (injectViewMap = annotationMap.get("roboguice.inject.InjectView"))) {
                injectViewMap = new HashMap<String, Set<String>>();
                // The new map is stored before filling, so the puts below reach the caller through
                // annotationMap.
                annotationMap.put("roboguice.inject.InjectView", injectViewMap);
            }

                {
                                        // HighOrderDetail's view set has 48 names. It is one of
                                        // the largest here, alongside its nineteen Inject names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("stopZhuihaoCheckBox");
                    mSet.add("secondPrizeCheckBox");
                    mSet.add("topCenterLayout");
                    mSet.add("cleanList");
                    mSet.add("zhuijiaBetLayout");
                    mSet.add("betEdit");
                    mSet.add("lexuanZhuihaoLayout");
                    mSet.add("zhuiQiBeiTouLayout");
                    mSet.add("betZhuShu");
                    mSet.add("jiXuanFive");
                    mSet.add("touZhuGuiZe");
                    mSet.add("zhuijiaBetCheckBox");
                    mSet.add("batchCodeShow");
                    mSet.add("zhuiJiaDivide");
                    mSet.add("stopZhuihaoHelpLayout");
                    mSet.add("zhuiJiaBetLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("orderListView");
                    mSet.add("zhuiHaoEditLayout");
                    mSet.add("endBetTimeFormatText");
                    mSet.add("topSelectBtn");
                    mSet.add("endBetTimeFormatLayout");
                    mSet.add("stopZhuihaoLayout");
                    mSet.add("jiXuanOne");
                    mSet.add("parentLayout");
                    mSet.add("noBetCode");
                    mSet.add("lotteryBetSites");
                    mSet.add("topImageViewUp");
                    mSet.add("continueSelectorNum");
                    mSet.add("thirdPrizeText");
                    mSet.add("batchCodeLayout");
                    mSet.add("zhuijiaLayout");
                    mSet.add("firstPrizeCheckBox");
                    mSet.add("zhuiHaoEdit");
                    mSet.add("joinBtn");
                    mSet.add("couponMessage");
                    mSet.add("backFinishBtn");
                    mSet.add("batchCodeTishi");
                    mSet.add("selectAllCheckBox");
                    mSet.add("image_help_lexuan");
                    mSet.add("betAmount");
                    mSet.add("zhongJiangTingZhui");
                    mSet.add("betBtn");
                    mSet.add("guiZeLayout");
                    mSet.add("thirdPrizeCheckBox");
                    mSet.add("couponDivideLine");
                    mSet.add("batchCodePrompt");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.buy.high.HighOrderDetail", mSet);
                }

                {
                                        // MySsqActivity's view set has seventeen names, including
                                        // autoBetBtn and reactiveFreeBtn.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("currentlyAvailableBetValue");
                    mSet.add("autoBetBtn");
                    mSet.add("topCenterLayout");
                    mSet.add("btnBetNow");
                    mSet.add("mySsqCurrentState");
                    mSet.add("backFinishBtn");
                    mSet.add("settingBtn");
                    mSet.add("topCenterTitle");
                    mSet.add("mySsqEffectiveTime");
                    mSet.add("marketImage");
                    mSet.add("container_all_kind");
                    mSet.add("moneyBuy");
                    mSet.add("topSelectBtn");
                    mSet.add("reactiveFreeBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.MySsqActivity", mSet);
                }

                {
                                        // WithdrawMoneySuccessActivity's view set has nine names,
                                        // with three success-value text views.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("rechargeDescription");
                    mSet.add("textWithdrawalSuccessValue");
                    mSet.add("textBalanceSuccessValue");
                    mSet.add("rebackPersonalCenterBtn");
                    mSet.add("topSelectBtn");
                    mSet.add("textDrawBalanceSuccessValue");
                    mSet.add("backFinishBtn");
                    mSet.add("topTitleText");
                    mSet.add("topImageViewUp");

                    injectViewMap.put("com.lannonia.activity.usercenter.WithdrawMoneySuccessActivity", mSet);
                }

                {
                                        // ChangeBankCardActivity's view set has thirteen names,
                                        // while its Inject set has only bindBankPopWindow.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("cardName");
                    mSet.add("topCenterLayout");
                    mSet.add("imgClearPassBanknum");
                    mSet.add("btn_confirm");
                    mSet.add("userName");
                    mSet.add("backFinishBtn");
                    mSet.add("cardNum");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("bindCard");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.ChangeBankCardActivity", mSet);
                }

                {
                                        // ScannerCodePayActivity's view set has ten names,
                                        // including transactionIdView and payCodeView.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("transactionIdView");
                    mSet.add("payCodeView");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("codePayLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("settingBtn");

                    injectViewMap.put("com.lannonia.activity.usercenter.ScannerCodePayActivity", mSet);
                }

                {
                                        // HelpCenterActivity's view set has five names: four
                                        // title-bar names plus settingHelpCenterMainLayout.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("settingHelpCenterMainLayout");

                    injectViewMap.put("com.lannonia.activity.setting.HelpCenterActivity", mSet);
                }

                {
                                        // RechargeActivity's view set has 42 names, among them
                                        // four cash amount buttons.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("exchangeLimitExplain");
                    mSet.add("orderAmountLayout");
                    mSet.add("yueDiKouAmount");
                    mSet.add("cash200");
                    mSet.add("cash1000");
                    mSet.add("rechargeContainer");
                    mSet.add("orderAmountHeadView");
                    mSet.add("exchangeLimitAmount");
                    mSet.add("fixedAmountView");
                    mSet.add("couponDesLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("morePayBtn");
                    mSet.add("quickPayBtn");
                    mSet.add("topSelectBtn");
                    mSet.add("goldRechargeLayout");
                    mSet.add("topImageViewUp");
                    mSet.add("text_jianMian");
                    mSet.add("marketText");
                    mSet.add("oftenPayBtn");
                    mSet.add("rechargeDescription");
                    mSet.add("imgClearRechargeAmount");
                    mSet.add("orderAmountView");
                    mSet.add("rechargeAmountExplain");
                    mSet.add("couponsDes");
                    mSet.add("textYuan");
                    mSet.add("rechargeGoldLayout");
                    mSet.add("yueTextView");
                    mSet.add("rechargeGoldAmount");
                    mSet.add("personBalance");
                    mSet.add("yueDiKou");
                    mSet.add("backFinishBtn");
                    mSet.add("settingBtn");
                    mSet.add("cash500");
                    mSet.add("lineImageView");
                    mSet.add("cash50");
                    mSet.add("rechargeAmount");
                    mSet.add("marketImage");
                    mSet.add("rechargeTypeListView");
                    mSet.add("diKouExplain");
                    mSet.add("edit_recharge_num");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.RechargeActivity", mSet);
                }

                {
                                        // RegisterActivityPhoneNumber's view set has 21 names,
                                        // including countdown and verify-code views.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("userNameRegister");
                    mSet.add("imgClearPassword");
                    mSet.add("imgClearUsername");
                    mSet.add("editPwd");
                    mSet.add("btnNext");
                    mSet.add("countdownLayout");
                    mSet.add("textCountDown");
                    mSet.add("marketImageMid");
                    mSet.add("btn_back");
                    mSet.add("editPhone");
                    mSet.add("text_tip_r");
                    mSet.add("showPwdBtn");
                    mSet.add("relateive_service");
                    mSet.add("textResend");
                    mSet.add("editVerifyCode");
                    mSet.add("tipsText");
                    mSet.add("btnYanZhengMa");
                    mSet.add("topView");
                    mSet.add("marketTextbottom");
                    mSet.add("marketImagebottom");
                    mSet.add("marketTextMid");

                    injectViewMap.put("com.lannonia.activity.common.login.RegisterActivityPhoneNumber", mSet);
                }

                {
                                        // EuroCupActivity's view set has two names.
                                        // BasketBallActivity's has the same two plus
                                        // goldLotteryImage.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("buyMainLayout");
                    mSet.add("mMainFrameLayout");

                    injectViewMap.put("com.lannonia.activity.lottery.eurocup.EuroCupActivity", mSet);
                }

                {
                                        // PlaySkillLotteryContentActivity's view set has ten
                                        // names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("textPlaySkillLotteryContentTitle");
                    mSet.add("textPlaySkillLotteryContentDate");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("textContent");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.information.PlaySkillLotteryContentActivity", mSet);
                }

                {
                                        // LotteryNewsActivity's view set has eight names, the same
                                        // as JcProspectActivity's.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryNewsList");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.information.LotteryNewsActivity", mSet);
                }

                {
                                        // HappyTenMin's view set is goldLotteryImage. OldK3, Ssc,
                                        // ElevenSelectFive, Dlt and Ssq each get the same single
                                        // name in their own set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("goldLotteryImage");

                    injectViewMap.put("com.lannonia.activity.lottery.kl10f.HappyTenMin", mSet);
                }

                {
                                        // JCOrdersActivity's view set has 26 names. These are
                                        // SingleOrderActivity's 25 plus prizeOptimizationBtn.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mOlderInfoTextView");
                    mSet.add("topCenterLayout");
                    mSet.add("mOlderMainLayout");
                    mSet.add("prizeOptimizationBtn");
                    mSet.add("mBeiShuEdit");
                    mSet.add("beishuLayout");
                    mSet.add("emptyView");
                    mSet.add("mGuoGuanTextView");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("mGuoGuanIcon");
                    mSet.add("mOkBuyBtn");
                    mSet.add("lotteryBetSites");
                    mSet.add("couponLayout");
                    mSet.add("topImageViewUp");
                    mSet.add("mShowGuoGuanLayout");
                    mSet.add("mGuoGuanDetailLayout");
                    mSet.add("mAddTeamLayout");
                    mSet.add("mOlderPrizeInfoTextView");
                    mSet.add("couponMessage");
                    mSet.add("mDeleteTeamLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("mShowGuoGuanDetailLayout");
                    mSet.add("container_all_kind");
                    mSet.add("mTeamListView");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.lottery.jc.JCOrdersActivity", mSet);
                }

                {
                                        // AboutQMCActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("btnServiceClause");
                    mSet.add("btnUserAgreement");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("textVersion");

                    injectViewMap.put("com.lannonia.activity.setting.AboutQMCActivity", mSet);
                }

                {
                                        // JoinActivity's view set has 39 names, ten of them
                                        // percentage radio buttons.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("percentageFourRadio");
                    mSet.add("joinRenGouEdit");
                    mSet.add("percentageFiveRadio");
                    mSet.add("topCenterLayout");
                    mSet.add("joinBaoDiSubtractionBtn");
                    mSet.add("secrecyRadioGroup");
                    mSet.add("publicRadio");
                    mSet.add("showPercentageCheckBox");
                    mSet.add("joinBaodiEdit");
                    mSet.add("percentageThreeRadio");
                    mSet.add("programTitleEdit");
                    mSet.add("topCenterTitle");
                    mSet.add("moneyRadioGroup");
                    mSet.add("topSelectBtn");
                    mSet.add("percentageSevenRadio");
                    mSet.add("participateRadio");
                    mSet.add("percentageEightRadio");
                    mSet.add("parentLayout");
                    mSet.add("percentageTenRadio");
                    mSet.add("topImageViewUp");
                    mSet.add("heMaiBetBtn");
                    mSet.add("joinBaoDiAddBtn");
                    mSet.add("percentageTwoRadio");
                    mSet.add("twoRadio");
                    mSet.add("joinRenGouSubtractionBtn");
                    mSet.add("percentageLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("settingBtn");
                    mSet.add("oneRadio");
                    mSet.add("partNum");
                    mSet.add("percentageNineRadio");
                    mSet.add("payAmountText");
                    mSet.add("percentageOneRadio");
                    mSet.add("halfRadio");
                    mSet.add("programMoney");
                    mSet.add("joinRenGouAddBtn");
                    mSet.add("overVisibleRadio");
                    mSet.add("topTitleText");
                    mSet.add("percentageSixRadio");

                    injectViewMap.put("com.lannonia.activity.lottery.join.JoinActivity", mSet);
                }

                {
                                        // PushSettingActivity's view set has 24 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("pl3Group");
                    mSet.add("noticeLayout");
                    mSet.add("imgRight");
                    mSet.add("topCenterLayout");
                    mSet.add("qlcGroup");
                    mSet.add("quietBtn");
                    mSet.add("stopChaseBtn");
                    mSet.add("fc3dGroup");
                    mSet.add("cashLotteryBtn");
                    mSet.add("ssqGroup");
                    mSet.add("expandLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("topCenterTitle");
                    mSet.add("dltGroup");
                    mSet.add("pl5Group");
                    mSet.add("container_all_kind");
                    mSet.add("couponBtn");
                    mSet.add("listView");
                    mSet.add("topSelectBtn");
                    mSet.add("parentLayout");
                    mSet.add("actionLotteryBtn");
                    mSet.add("qxcGroup");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.setting.PushSettingActivity", mSet);
                }

                {
                                        // SetPasswordActivity's view set has fifteen names,
                                        // including editPassword and editConfirmPassword.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("imageTopTexture");
                    mSet.add("marketImageMid");
                    mSet.add("text_tip_r");
                    mSet.add("backFinishBtn");
                    mSet.add("btnConfirm");
                    mSet.add("editPassword");
                    mSet.add("topCenterTitle");
                    mSet.add("marketTextbottom");
                    mSet.add("topSelectBtn");
                    mSet.add("marketImagebottom");
                    mSet.add("topTitleText");
                    mSet.add("topImageViewUp");
                    mSet.add("marketTextMid");
                    mSet.add("editConfirmPassword");

                    injectViewMap.put("com.lannonia.activity.common.login.SetPasswordActivity", mSet);
                }

                {
                                        // DirectionPaySuccessActivity's view set has twenty names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("jianDantext");
                    mSet.add("serviceLine");
                    mSet.add("betMessageTitle");
                    mSet.add("rechargeTips");
                    mSet.add("topCenterLayout");
                    mSet.add("imageTopTexture");
                    mSet.add("continueBetBtn");
                    mSet.add("jianDanItem");
                    mSet.add("checkOrderBtn");
                    mSet.add("click_btn_icon");
                    mSet.add("backFinishBtn");
                    mSet.add("faileBtnLayout");
                    mSet.add("successShowLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("faileBtn");
                    mSet.add("topSelectBtn");
                    mSet.add("stateDescription");
                    mSet.add("rechargeStateIcon");
                    mSet.add("serviceLineLayout");

                    injectViewMap.put("com.lannonia.activity.buy.high.DirectionPaySuccessActivity", mSet);
                }

                {
                                        // FootBallScoresActivity's view set has thirteen names,
                                        // including three selectors.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("parentView");
                    mSet.add("eventSelector");
                    mSet.add("lotterySelector");
                    mSet.add("guanZhuEventNumbers");
                    mSet.add("eventSelectorLine");
                    mSet.add("backFinishBtn");
                    mSet.add("topCenterTitle");
                    mSet.add("topView");
                    mSet.add("container_all_kind");
                    mSet.add("buyMainLayout");
                    mSet.add("topSelectBtn");
                    mSet.add("timeSelector");

                    injectViewMap.put("com.lannonia.activity.lottery.live.FootBallScoresActivity", mSet);
                }

                {
                                        // NoticeHistoryActivity's view set has nine names.
                                        // NoticeMainActivity's differs only in noticeMainList.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("noticehistoryList");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("settingBtn");

                    injectViewMap.put("com.lannonia.activity.notice.NoticeHistoryActivity", mSet);
                }

                {
                                        // BindPayPwdActivity's view set has seventeen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("editPayPassword");
                    mSet.add("textPayPasswordConfirm");
                    mSet.add("topCenterLayout");
                    mSet.add("btn_confirm");
                    mSet.add("editPayPasswordConfirm");
                    mSet.add("textPayPassword");
                    mSet.add("imgClearPayPassWord");
                    mSet.add("imgClearOldPayPassWord");
                    mSet.add("imgClearPayPasswordConfirm");
                    mSet.add("editOldPayPassword");
                    mSet.add("backFinishBtn");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("oldPayPasswordLayout");
                    mSet.add("topTitleText");
                    mSet.add("topImageViewUp");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.BindPayPwdActivity", mSet);
                }

                {
                                        // NoticeLqActivity's view set has twelve names,
                                        // lqDefultImg among them.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("dateshow");
                    mSet.add("goTouzhu");
                    mSet.add("lqDefultImg");
                    mSet.add("topTitleLayout");
                    mSet.add("listView");
                    mSet.add("topSelectBtn");
                    mSet.add("noListDataLayout");
                    mSet.add("xinqishow");
                    mSet.add("title");
                    mSet.add("parentLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");

                    injectViewMap.put("com.lannonia.activity.notice.NoticeLqActivity", mSet);
                }

                {
                                        // JcProspectActivity's view set has eight names,
                                        // lotteryNewsList among them.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryNewsList");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.information.JcProspectActivity", mSet);
                }

                {
                                        // FootBallDirectBroadCast's sixteen view names are
                                        // identical to BasketBallDirectBroadCast's and
                                        // NBABasketBallDirectBroadCast's.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("guestTeamName");
                    mSet.add("guestTeamRanking");
                    mSet.add("guestTeamIcon");
                    mSet.add("backFinishBtn");
                    mSet.add("homeTeamIcon");
                    mSet.add("gameTime");
                    mSet.add("noHomeTeamIcon");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("buyMainLayout");
                    mSet.add("topSelectBtn");
                    mSet.add("noGuestTeamIcon");
                    mSet.add("homeTeamName");
                    mSet.add("gameScore");
                    mSet.add("homeTeamRanking");

                    injectViewMap.put("com.lannonia.activity.lottery.live.FootBallDirectBroadCast", mSet);
                }

                {
                                        // MatchScoresActivity's view set has four names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("batchCodeLayout");
                    mSet.add("mTabHost");
                    mSet.add("batchCodeSelector");
                    mSet.add("backFinishBtn");

                    injectViewMap.put("com.lannonia.activity.lottery.live.MatchScoresActivity", mSet);
                }

                {
                                        // BindingPhoneActivity's view set has sixteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("btn_confirm");
                    mSet.add("textCountDown");
                    mSet.add("countdownLayout");
                    mSet.add("editPhone");
                    mSet.add("backFinishBtn");
                    mSet.add("imgClearPhoneNum");
                    mSet.add("textResend");
                    mSet.add("topCenterTitle");
                    mSet.add("btnYanZhengMa");
                    mSet.add("marketImage");
                    mSet.add("topSelectBtn");
                    mSet.add("edit_code");
                    mSet.add("topTitleText");
                    mSet.add("topImageViewUp");
                    mSet.add("marketText");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.BindingPhoneActivity", mSet);
                }

                {
                                        // OldK3's view set is goldLotteryImage alone.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("goldLotteryImage");

                    injectViewMap.put("com.lannonia.activity.lottery.k3.OldK3", mSet);
                }

                {
                                        // BasketBallActivity's view set has three names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("goldLotteryImage");
                    mSet.add("buyMainLayout");
                    mSet.add("mMainFrameLayout");

                    injectViewMap.put("com.lannonia.activity.lottery.lq.BasketBallActivity", mSet);
                }

                {
                                        // LotterySettingActivity's view set has three names:
                                        // lotteryOkBtn, lotteryGridView and backFinishBtn.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("lotteryOkBtn");
                    mSet.add("lotteryGridView");
                    mSet.add("backFinishBtn");

                    injectViewMap.put("com.lannonia.activity.setting.LotterySettingActivity", mSet);
                }

                {
                                        // BasketBallDirectBroadCast repeats the sixteen view names
                                        // of FootBallDirectBroadCast in a new set.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("guestTeamName");
                    mSet.add("guestTeamRanking");
                    mSet.add("guestTeamIcon");
                    mSet.add("backFinishBtn");
                    mSet.add("homeTeamIcon");
                    mSet.add("gameTime");
                    mSet.add("noHomeTeamIcon");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("buyMainLayout");
                    mSet.add("topSelectBtn");
                    mSet.add("noGuestTeamIcon");
                    mSet.add("homeTeamName");
                    mSet.add("gameScore");
                    mSet.add("homeTeamRanking");

                    injectViewMap.put("com.lannonia.activity.lottery.live.BasketBallDirectBroadCast", mSet);
                }

                {
                                        // CommonH5LoadActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("webview");
                    mSet.add("topCenterLayout");
                    mSet.add("topView");
                    mSet.add("topCenterTitle");
                    mSet.add("progressBar");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.information.CommonH5LoadActivity", mSet);
                }

                {
                                        // PersonAccountDetailActivity's view set has eight names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("personAccountDetailLayout");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("container_topbar");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.PersonAccountDetailActivity", mSet);
                }

                {
                                        // NoticeBdActivity's view set has twelve names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("dateshow");
                    mSet.add("goTouzhu");
                    mSet.add("topTitleLayout");
                    mSet.add("listView");
                    mSet.add("topSelectBtn");
                    mSet.add("noListDataLayout");
                    mSet.add("xinqishow");
                    mSet.add("title");
                    mSet.add("relateiveDate");
                    mSet.add("parentLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");

                    injectViewMap.put("com.lannonia.activity.notice.NoticeBdActivity", mSet);
                }

                {
                                        // DigitalNoticeChartActivity's view set has 34 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("imageTopTexture");
                    mSet.add("settingBtnLayout");
                    mSet.add("leftScrollView");
                    mSet.add("chartTitleLayout");
                    mSet.add("winCode");
                    mSet.add("qianYiLeftScrollView");
                    mSet.add("lotteryList");
                    mSet.add("qianChartTitleLayout");
                    mSet.add("chartTextView");
                    mSet.add("chartLine");
                    mSet.add("qianYiLine");
                    mSet.add("qianYiContentScrollView");
                    mSet.add("contentScrollView");
                    mSet.add("winCodeMainLayout");
                    mSet.add("topSelectBtn");
                    mSet.add("digitalTop");
                    mSet.add("qianYiTextView");
                    mSet.add("topImageViewUp");
                    mSet.add("image_divide");
                    mSet.add("chartLeftLayout");
                    mSet.add("chartMainLayout");
                    mSet.add("happyTenTop");
                    mSet.add("backFinishBtn");
                    mSet.add("right_top_view");
                    mSet.add("qianChartMainLayout");
                    mSet.add("qianYiView");
                    mSet.add("chartHorizonTalScrollView");
                    mSet.add("widCodeLine");
                    mSet.add("zouShiRightLine");
                    mSet.add("qianYiLeftLayout");
                    mSet.add("qianYiTopScrollView");
                    mSet.add("topScrollView");
                    mSet.add("topTitleText");
                    mSet.add("qianChartHorizonTalScrollView");

                    injectViewMap.put("com.lannonia.activity.notice.DigitalNoticeChartActivity", mSet);
                }

                {
                                        // PlayQMCActivity's view set has five names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topSelectBtn");
                    mSet.add("playQMCList");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.setting.PlayQMCActivity", mSet);
                }

                {
                                        // NoticeInfoActivity's view set has 21 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("footballbetList");
                    mSet.add("textLotteryTime");
                    mSet.add("salesLayout");
                    mSet.add("textSaleAmount");
                    mSet.add("noticeInfoList");
                    mSet.add("textLotteryTerm");
                    mSet.add("imageTopTexture");
                    mSet.add("winInfoScrollView");
                    mSet.add("textLotteryName");
                    mSet.add("backFinishBtn");
                    mSet.add("textLotteryDate");
                    mSet.add("tipLayout");
                    mSet.add("betBtn");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("textPoolAmount");
                    mSet.add("openNumLayout");
                    mSet.add("textPoolAmountValue");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.notice.NoticeInfoActivity", mSet);
                }

                {
                                        // ZqOddsDetailActivity's view set has seven names, the
                                        // same as LqOddsDetailActivity's.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("titleOne");
                    mSet.add("companyNameList");
                    mSet.add("backBtn");
                    mSet.add("topTitle");
                    mSet.add("titleThree");
                    mSet.add("titleTwo");
                    mSet.add("oddsDetailListView");

                    injectViewMap.put("com.lannonia.activity.lottery.jc.zq.ZqOddsDetailActivity", mSet);
                }

                {
                                        // UcfQuickPayConfirmActivity's view set has ten names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("payTips");
                    mSet.add("textResend");
                    mSet.add("btnYanZhengMa");
                    mSet.add("textPhoneTips");
                    mSet.add("btn_back");
                    mSet.add("countdownLayout");
                    mSet.add("textCountDown");
                    mSet.add("editTextCode");
                    mSet.add("confirmPay");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.UcfQuickPayConfirmActivity", mSet);
                }

                {
                                        // FreeSecretSettingActivity's view set has eight names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("topSelectBtn");
                    mSet.add("settingMainLayout");
                    mSet.add("parentLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");

                    injectViewMap.put("com.lannonia.activity.setting.FreeSecretSettingActivity", mSet);
                }

                {
                                        // NoticeJcActivity's view set has eleven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("dateshow");
                    mSet.add("goTouzhu");
                    mSet.add("topTitleLayout");
                    mSet.add("listView");
                    mSet.add("topSelectBtn");
                    mSet.add("noListDataLayout");
                    mSet.add("xinqishow");
                    mSet.add("title");
                    mSet.add("parentLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");

                    injectViewMap.put("com.lannonia.activity.notice.NoticeJcActivity", mSet);
                }

                {
                                        // BindPhoneVerifyCodeActivity's view set has ten names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("textResend");
                    mSet.add("btnYanZhengMa");
                    mSet.add("marketImage");
                    mSet.add("btn_back");
                    mSet.add("countdownLayout");
                    mSet.add("textCountDown");
                    mSet.add("editTextCode");
                    mSet.add("btnBindComplete");
                    mSet.add("textPhone");
                    mSet.add("marketText");

                    injectViewMap.put("com.lannonia.activity.common.login.BindPhoneVerifyCodeActivity", mSet);
                }

                {
                                        // MainActivity's view set holds parentLayout alone,
                                        // against ten Inject names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("parentLayout");

                    injectViewMap.put("com.lannonia.activity.home.MainActivity", mSet);
                }

                {
                                        // ActionDetailActivity's view set has eighteen names,
                                        // identical to ShenHeActionDetailActivity's.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("up_topBar_view");
                    mSet.add("videoBackButton");
                    mSet.add("webviewPlayDescription");
                    mSet.add("textLotteryNewsContentDate");
                    mSet.add("textContent");
                    mSet.add("backFinishBtn");
                    mSet.add("textLotteryNewsContentTitle");
                    mSet.add("titleLayout");
                    mSet.add("topView");
                    mSet.add("topCenterTitle");
                    mSet.add("progressBar");
                    mSet.add("topSelectBtn");
                    mSet.add("contain_webview_layout");
                    mSet.add("topBar");
                    mSet.add("parentLayout");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.information.ActionDetailActivity", mSet);
                }

                {
                                        // WeiChatSecondActivity's view set has seven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageView_weiChat");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.setting.WeiChatSecondActivity", mSet);
                }

                {
                                        // WithdrawMoneyActivity's view set has seventeen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("rechargeDescription");
                    mSet.add("topCenterLayout");
                    mSet.add("text_bank_value");
                    mSet.add("edit_pay_password");
                    mSet.add("btn_confirm");
                    mSet.add("text_drawBalance_value");
                    mSet.add("textForgetPassword");
                    mSet.add("imgClearAmount");
                    mSet.add("bindBankLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("imgClearPassWord");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("edit_withdrawal_num");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.WithdrawMoneyActivity", mSet);
                }

                {
                                        // PersonalActivity's view set has 28 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("text_account_cash_money");
                    mSet.add("lottery_gift_tips");
                    mSet.add("container_username");
                    mSet.add("cancelButton");
                    mSet.add("btn_withdrawals");
                    mSet.add("text_blank");
                    mSet.add("couponLayout");
                    mSet.add("userTopImage");
                    mSet.add("personInfoBtn");
                    mSet.add("functionListView");
                    mSet.add("btn_recharge");
                    mSet.add("marketMessageText");
                    mSet.add("personal_rank");
                    mSet.add("enter_personal_info");
                    mSet.add("text_account_points_money");
                    mSet.add("userName");
                    mSet.add("settingBtn");
                    mSet.add("user_head_image");
                    mSet.add("couponSignView");
                    mSet.add("newUserTask");
                    mSet.add("view_top");
                    mSet.add("bottomTiShiLayout");
                    mSet.add("couponNumView");
                    mSet.add("btn_coupon");
                    mSet.add("textExchangeCashMoney");
                    mSet.add("lottery_gift_layout");
                    mSet.add("receiveFreeLotteryBtn");

                    injectViewMap.put("com.lannonia.activity.PersonalActivity", mSet);
                }

                {
                                        // ViewNewsContentActivity's view set has seven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("textTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("textContent");
                    mSet.add("textDate");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.setting.ViewNewsContentActivity", mSet);
                }

                {
                                        // JcExplainBaseActivity's view set has twenty names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("guestTeamName");
                    mSet.add("imageTopTexture");
                    mSet.add("noAnalysisDataView");
                    mSet.add("guestTeamRanking");
                    mSet.add("guestTeamIcon");
                    mSet.add("backFinishBtn");
                    mSet.add("mPullToRefreshView");
                    mSet.add("homeTeamIcon");
                    mSet.add("gameTime");
                    mSet.add("slidingViewLayout");
                    mSet.add("gameName");
                    mSet.add("noHomeTeamIcon");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("topSelectBtn");
                    mSet.add("mainLayout");
                    mSet.add("noGuestTeamIcon");
                    mSet.add("homeTeamName");
                    mSet.add("homeTeamRanking");

                    injectViewMap.put("com.lannonia.activity.lottery.jc.JcExplainBaseActivity", mSet);
                }

                {
                                        // ExchangeActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("exchangeMainLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("parentLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("settingBtn");

                    injectViewMap.put("com.lannonia.activity.usercenter.ExchangeActivity", mSet);
                }

                {
                                        // AnalysisZqOddsDetailActivity's view set has eleven
                                        // names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("oddsContentLayout");
                    mSet.add("titleOne");
                    mSet.add("backBtn");
                    mSet.add("topTitle");
                    mSet.add("noDataView");
                    mSet.add("titleThree");
                    mSet.add("noOuDataView");
                    mSet.add("titleTwo");
                    mSet.add("ouPeiHost");
                    mSet.add("companyNameListView");
                    mSet.add("oddsDetailListView");

                    injectViewMap.put("com.lannonia.activity.lottery.jc.analysis.AnalysisZqOddsDetailActivity", mSet);
                }

                {
                                        // GoldOrderForCashActivity's view set has fourteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("recharge_amount");
                    mSet.add("orderAmountView");
                    mSet.add("topCenterLayout");
                    mSet.add("rechargeGoldAmount");
                    mSet.add("personBalance");
                    mSet.add("rechargeContainer");
                    mSet.add("backFinishBtn");
                    mSet.add("exchangeLimitAmount");
                    mSet.add("confirmLayout");
                    mSet.add("rechargeAmount");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("topSelectBtn");
                    mSet.add("rechargeLimitExplain");

                    injectViewMap.put("com.lannonia.activity.gold.GoldOrderForCashActivity", mSet);
                }

                {
                                        // RegisterSuccessActivity's view set has five names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("marketImage");
                    mSet.add("btn_confirm");
                    mSet.add("editPhone");
                    mSet.add("btn_later");
                    mSet.add("marketText");

                    injectViewMap.put("com.lannonia.activity.common.login.RegisterSuccessActivity", mSet);
                }

                {
                                        // GameReplayActivity's view set has twenty names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mGuoGuanDetailLayout");
                    mSet.add("mOlderInfoTextView");
                    mSet.add("topCenterLayout");
                    mSet.add("mMainFrameLayout");
                    mSet.add("beishuLayout");
                    mSet.add("mBeiShuEdit");
                    mSet.add("mOlderPrizeInfoTextView");
                    mSet.add("backFinishBtn");
                    mSet.add("buyPrizeInfo");
                    mSet.add("orderGameListView");
                    mSet.add("mShowGuoGuanDetailLayout");
                    mSet.add("emptyView");
                    mSet.add("mGuoGuanTextView");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("topSelectBtn");
                    mSet.add("goToLotteryBtn");
                    mSet.add("older_play_select_layout");
                    mSet.add("backToBetRecordBtn");
                    mSet.add("mShowGuoGuanLayout");

                    injectViewMap.put("com.lannonia.activity.lottery.jc.replay.GameReplayActivity", mSet);
                }

                {
                                        // CheckNetWorkActivity's view set has fifteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("text_http_result_s");
                    mSet.add("text_phone_type");
                    mSet.add("topCenterLayout");
                    mSet.add("text_ip");
                    mSet.add("text_http_result_m");
                    mSet.add("text_network_type");
                    mSet.add("backFinishBtn");
                    mSet.add("confirm");
                    mSet.add("topCenterTitle");
                    mSet.add("text_dns_result_m");
                    mSet.add("container_all_kind");
                    mSet.add("topSelectBtn");
                    mSet.add("text_system_version");
                    mSet.add("topImageViewUp");
                    mSet.add("text_dns_result_s");

                    injectViewMap.put("com.lannonia.activity.setting.CheckNetWorkActivity", mSet);
                }

                {
                                        // ActionActivity's view set has eight names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("activityList");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.information.ActionActivity", mSet);
                }

                {
                                        // UserLoginActivity's view set has 22 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("imgMarketingActivitiesbottom");
                    mSet.add("settingFunctionBtn");
                    mSet.add("container");
                    mSet.add("imgClearPassword");
                    mSet.add("btn_check_off");
                    mSet.add("checkCodeLayout");
                    mSet.add("checkCodeBtn");
                    mSet.add("imgMarketingActivitiestop");
                    mSet.add("imgClearUsername");
                    mSet.add("btn_back");
                    mSet.add("btn_login");
                    mSet.add("image_phone");
                    mSet.add("showPwdBtn");
                    mSet.add("editUsername");
                    mSet.add("textFindBackPssword");
                    mSet.add("editPassword");
                    mSet.add("btn_register");
                    mSet.add("titleLayout");
                    mSet.add("textMarketingActivitiestop");
                    mSet.add("editCheckCode");
                    mSet.add("rememberPasswordLayout");
                    mSet.add("textMarketingActivitiesbottom");

                    injectViewMap.put("com.lannonia.activity.common.login.UserLoginActivity", mSet);
                }

                {
                                        // BdGGEventFilterActivity's view set has seven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("typeFilter");
                    mSet.add("eventScrollView");
                    mSet.add("mOk");
                    mSet.add("buy_bd_event_filter_layout");
                    mSet.add("typeScrollView");
                    mSet.add("buy_bd_type_filter_layout");
                    mSet.add("text_click_cancle");

                    injectViewMap.put("com.lannonia.activity.lottery.jc.BdGGEventFilterActivity", mSet);
                }

                {
                                        // MoneyDetailActivity's view set has fifteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("container_topbar");
                    mSet.add("headerTip");
                    mSet.add("delOrder");
                    mSet.add("marketMessageText");
                    mSet.add("container_main");
                    mSet.add("editFinish");
                    mSet.add("backFinishBtn");
                    mSet.add("container_all_kind");
                    mSet.add("delOrderTxt");
                    mSet.add("topSelectBtn");
                    mSet.add("bottomTiShiLayout");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("delCount");

                    injectViewMap.put("com.lannonia.activity.usercenter.MoneyDetailActivity", mSet);
                }

                {
                                        // PrizeOptimizationActivity's view set has twenty names,
                                        // including three optimization options.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("betAmountAddBtn");
                    mSet.add("topCenterLayout");
                    mSet.add("progressLayout");
                    mSet.add("prizeOptJoinBtn");
                    mSet.add("betAmountSubBtn");
                    mSet.add("prizeOptPayBtn");
                    mSet.add("hotOptimization");
                    mSet.add("prizeOptInfoText");
                    mSet.add("backFinishBtn");
                    mSet.add("betAmountEdit");
                    mSet.add("averageOptimization");
                    mSet.add("topCenterTitle");
                    mSet.add("prizeRadioGroup");
                    mSet.add("listView");
                    mSet.add("unitTextView");
                    mSet.add("prizeOptMainLayout");
                    mSet.add("topSelectBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("coldOptimization");

                    injectViewMap.put("com.lannonia.activity.lottery.jc.zq.PrizeOptimizationActivity", mSet);
                }

                {
                                        // ZcOrderActivity's view set has eighteen names, mostly
                                        // prefixed buyZcOlder.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("buyZcOlderBeishuEdit");
                    mSet.add("buyZcOlderAmountInfo");
                    mSet.add("buyZcOlderTeamListview");
                    mSet.add("topCenterLayout");
                    mSet.add("buyZcOlderDeleteTeam");
                    mSet.add("buyZcOlderAddTeam");
                    mSet.add("couponMessage");
                    mSet.add("backFinishBtn");
                    mSet.add("buyZcOlderInfo");
                    mSet.add("buyZcOlderBetBtn");
                    mSet.add("topCenterTitle");
                    mSet.add("joinBetBtn");
                    mSet.add("topSelectBtn");
                    mSet.add("parentLayout");
                    mSet.add("lotteryBetSites");
                    mSet.add("couponLayout");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.lottery.zc.ZcOrderActivity", mSet);
                }

                {
                                        // NoticeMainActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("noticeMainList");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("settingBtn");

                    injectViewMap.put("com.lannonia.activity.notice.NoticeMainActivity", mSet);
                }

                {
                                        // ExchangeSuccessActivity's view set has ten names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("textExchangeSuccessValue");
                    mSet.add("btnBackToPersonal");
                    mSet.add("exchangeAmountValue");
                    mSet.add("topSelectBtn");
                    mSet.add("exchangeAmountLayout");
                    mSet.add("textCurrentExchangeBalance");
                    mSet.add("textCurrentExchangeBalanceValue");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.ExchangeSuccessActivity", mSet);
                }

                {
                                        // SpecialistBetRecordActivity's view set has ten names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("betBtn");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("imageTopTexture");
                    mSet.add("container_topbar");
                    mSet.add("topSelectBtn");
                    mSet.add("betRecordList");
                    mSet.add("backFinishBtn");
                    mSet.add("topCenterImageViewUp");

                    injectViewMap.put("com.lannonia.activity.usercenter.SpecialistBetRecordActivity", mSet);
                }

                {
                                        // FootBallLiveActivity's view set has 25 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("noBetDataLayout");
                    mSet.add("liveDataTabHost");
                    mSet.add("topCenterLayout");
                    mSet.add("parentView");
                    mSet.add("currentDate");
                    mSet.add("noCareDataLayout");
                    mSet.add("careDataLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topView");
                    mSet.add("topSelectBtn");
                    mSet.add("liveScoreList");
                    mSet.add("myCareList");
                    mSet.add("topHeaderView");
                    mSet.add("topSelectImg");
                    mSet.add("zqRefreshBtn");
                    mSet.add("noCareDataImg");
                    mSet.add("backFinishBtn");
                    mSet.add("noDataText");
                    mSet.add("nextDayBtn");
                    mSet.add("container_all_kind");
                    mSet.add("yesterdayBtn");
                    mSet.add("noBetDataImg");
                    mSet.add("noCareDataText");
                    mSet.add("currentDataLayout");
                    mSet.add("timeSelector");

                    injectViewMap.put("com.lannonia.activity.lottery.live.FootBallLiveActivity", mSet);
                }

                {
                                        // RegisterActivity's view set has eighteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("imgClearPassword");
                    mSet.add("checkCodeBtn");
                    mSet.add("imgClearUsername");
                    mSet.add("editPasswordConfirm");
                    mSet.add("marketImageMid");
                    mSet.add("btn_back");
                    mSet.add("text_tip_r");
                    mSet.add("showPwdBtn");
                    mSet.add("relateive_service");
                    mSet.add("editUsername");
                    mSet.add("editPassword");
                    mSet.add("btn_register");
                    mSet.add("tipsText");
                    mSet.add("topView");
                    mSet.add("marketTextbottom");
                    mSet.add("marketImagebottom");
                    mSet.add("phoneRegister");
                    mSet.add("marketTextMid");

                    injectViewMap.put("com.lannonia.activity.common.login.RegisterActivity", mSet);
                }

                {
                                        // Ssc's view set is goldLotteryImage alone.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("goldLotteryImage");

                    injectViewMap.put("com.lannonia.activity.lottery.ssc.Ssc", mSet);
                }

                {
                                        // ViewNewsActivity's view set has seven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("settingViewNewsMainLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.setting.ViewNewsActivity", mSet);
                }

                {
                                        // BankCardListActivity's view set has eleven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("goToSet");
                    mSet.add("forgetPassword");
                    mSet.add("container_all_kind");
                    mSet.add("ImmediateRecharge");
                    mSet.add("topSelectBtn");
                    mSet.add("payPasswordEdit");
                    mSet.add("cardInfoListView");
                    mSet.add("addNewBankCard");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.BankCardListActivity", mSet);
                }

                {
                                        // JCPrizeOptDetailActivity's view set has eight names,
                                        // ticketDetailBtn included.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("ticketDetailBtn");
                    mSet.add("topSelectBtn");
                    mSet.add("prizeOptDetailListView");
                    mSet.add("topImageViewUp");
                    mSet.add("backFinishBtn");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.JCPrizeOptDetailActivity", mSet);
                }

                {
                                        // ZqAnalysisBaseActivity's view set has sixteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("videoCloseBtn");
                    mSet.add("analysisTitle");
                    mSet.add("guestTeamIcon");
                    mSet.add("backFinishBtn");
                    mSet.add("homeTeamIcon");
                    mSet.add("vsText");
                    mSet.add("gameTime");
                    mSet.add("gameGroup");
                    mSet.add("topView");
                    mSet.add("homeRanking");
                    mSet.add("videoWebView");
                    mSet.add("homeTeam");
                    mSet.add("guestTeam");
                    mSet.add("guestRanking");
                    mSet.add("parentLayout");
                    mSet.add("analysisContentLayout");

                    injectViewMap.put("com.lannonia.activity.lottery.jc.analysis.ZqAnalysisBaseActivity", mSet);
                }

                {
                                        // LqOddsDetailActivity's view set repeats
                                        // ZqOddsDetailActivity's seven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("titleOne");
                    mSet.add("companyNameList");
                    mSet.add("backBtn");
                    mSet.add("topTitle");
                    mSet.add("titleThree");
                    mSet.add("titleTwo");
                    mSet.add("oddsDetailListView");

                    injectViewMap.put("com.lannonia.activity.lottery.lq.LqOddsDetailActivity", mSet);
                }

                {
                                        // TransformSuccessActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("turnBack");
                    mSet.add("currentBonusShow");
                    mSet.add("topSelectBtn");
                    mSet.add("marketImageMid");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("turnPersonalCenter");
                    mSet.add("marketTextMid");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.TransformSuccessActivity", mSet);
                }

                {
                                        // EntertainmentActivity's view set has ten names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("myGoldSsq");
                    mSet.add("topCenterLayout");
                    mSet.add("myLuckTest");
                    mSet.add("topCenterTitle");
                    mSet.add("goldLottery");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.EntertainmentActivity", mSet);
                }

                {
                                        // ElevenSelectFive's view set is goldLotteryImage alone.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("goldLotteryImage");

                    injectViewMap.put("com.lannonia.activity.lottery.elevenXuanFive.ElevenSelectFive", mSet);
                }

                {
                                        // CommonHelpActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("commonHelpText");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("settingBtn");

                    injectViewMap.put("com.lannonia.activity.common.CommonHelpActivity", mSet);
                }

                {
                                        // AnalysisActivity's view set has 54 names, mostly indexed
                                        // dice image views.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("textIsWin_1");
                    mSet.add("imgDWSys_22");
                    mSet.add("topCenterLayout");
                    mSet.add("imageTopTexture");
                    mSet.add("imgDWSys_20");
                    mSet.add("imgDWSys_21");
                    mSet.add("imgDWUser_00");
                    mSet.add("textIsWin_2");
                    mSet.add("imgDWUser_01");
                    mSet.add("textIsWin_3");
                    mSet.add("imgDiceUser_22");
                    mSet.add("imgDiceUser_21");
                    mSet.add("imgDiceUser_20");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("imgDiceSys_10");
                    mSet.add("btnAgain");
                    mSet.add("imgDiceSys_12");
                    mSet.add("imgDiceSys_11");
                    mSet.add("imgDWSys_11");
                    mSet.add("imgDWSys_12");
                    mSet.add("imgDWSys_10");
                    mSet.add("settingBtn");
                    mSet.add("imgDiceSys_02");
                    mSet.add("topTitleText");
                    mSet.add("imgDiceSys_01");
                    mSet.add("imgDiceSys_00");
                    mSet.add("imgDWSys_02");
                    mSet.add("imgDWSys_00");
                    mSet.add("imgDWSys_01");
                    mSet.add("imgDWUser_20");
                    mSet.add("imgDWUser_21");
                    mSet.add("imgDWUser_22");
                    mSet.add("imgDiceUser_01");
                    mSet.add("imgDiceUser_00");
                    mSet.add("textTip");
                    mSet.add("imgDiceUser_02");
                    mSet.add("textWinNum_1");
                    mSet.add("topImageViewUp");
                    mSet.add("textWinNum_2");
                    mSet.add("textWinNum_3");
                    mSet.add("btnToRecommend");
                    mSet.add("imgDWUser_10");
                    mSet.add("backFinishBtn");
                    mSet.add("imgDWUser_11");
                    mSet.add("imgDWUser_12");
                    mSet.add("imgDiceUser_12");
                    mSet.add("imgDWUser_02");
                    mSet.add("imgDiceUser_11");
                    mSet.add("imgDiceUser_10");
                    mSet.add("imgDiceSys_21");
                    mSet.add("imgDiceSys_20");
                    mSet.add("recommendLayout");
                    mSet.add("imgDiceSys_22");

                    injectViewMap.put("com.lannonia.activity.luckytest.AnalysisActivity", mSet);
                }

                {
                                        // HighLotteryHistoryQuery's view set has seven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("imageTopTexture");
                    mSet.add("container_topbar");
                    mSet.add("topSelectBtn");
                    mSet.add("mainLayout");
                    mSet.add("topTitleText");
                    mSet.add("topImageViewUp");
                    mSet.add("backFinishBtn");

                    injectViewMap.put("com.lannonia.activity.notice.HighLotteryHistoryQuery", mSet);
                }

                {
                                        // JcLqOrderActivity's view set has 25 names, identical to
                                        // SingleOrderActivity's.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mOlderInfoTextView");
                    mSet.add("topCenterLayout");
                    mSet.add("mOlderMainLayout");
                    mSet.add("mBeiShuEdit");
                    mSet.add("beishuLayout");
                    mSet.add("emptyView");
                    mSet.add("mGuoGuanTextView");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("mGuoGuanIcon");
                    mSet.add("mOkBuyBtn");
                    mSet.add("lotteryBetSites");
                    mSet.add("couponLayout");
                    mSet.add("topImageViewUp");
                    mSet.add("mShowGuoGuanLayout");
                    mSet.add("mGuoGuanDetailLayout");
                    mSet.add("mAddTeamLayout");
                    mSet.add("mOlderPrizeInfoTextView");
                    mSet.add("couponMessage");
                    mSet.add("backFinishBtn");
                    mSet.add("mDeleteTeamLayout");
                    mSet.add("mShowGuoGuanDetailLayout");
                    mSet.add("container_all_kind");
                    mSet.add("mTeamListView");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.lottery.lq.JcLqOrderActivity", mSet);
                }

                {
                                        // LuckyActivity's view set has 32 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("imageTopTexture");
                    mSet.add("img_dice_sys_2");
                    mSet.add("img_dice_sys_3");
                    mSet.add("img_dice_sys_1");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("btn_analysis");
                    mSet.add("topImageViewUp");
                    mSet.add("lucky_dice_2");
                    mSet.add("lucky_dice_1");
                    mSet.add("lucky_dice_4");
                    mSet.add("text_times");
                    mSet.add("shakeLayout");
                    mSet.add("lucky_dice_3");
                    mSet.add("lucky_dice_6");
                    mSet.add("btn_open");
                    mSet.add("lucky_dice_5");
                    mSet.add("marketMessageText");
                    mSet.add("backFinishBtn");
                    mSet.add("settingBtn");
                    mSet.add("nmk_shaizi2");
                    mSet.add("nmk_shaizi1");
                    mSet.add("img_dice_user_3");
                    mSet.add("pulldown_container");
                    mSet.add("img_dice_user_2");
                    mSet.add("nmk_shaizi3");
                    mSet.add("img_dice_user_1");
                    mSet.add("btn_again");
                    mSet.add("bottomTiShiLayout");
                    mSet.add("topTitleText");
                    mSet.add("nmk_shaizihualan");

                    injectViewMap.put("com.lannonia.activity.luckytest.LuckyActivity", mSet);
                }

                {
                                        // HappyPoker's view set has three names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("goldLotteryImage");
                    mSet.add("lastLotteryWinCodeLayout");
                    mSet.add("lastLotteryWinCode");

                    injectViewMap.put("com.lannonia.activity.lottery.klpk.HappyPoker", mSet);
                }

                {
                                        // ShareActivity's view set has eight names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("imageView_share");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectImg");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.setting.ShareActivity", mSet);
                }

                {
                                        // BonusIncreasedActivity's view set has fourteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("adMessage");
                    mSet.add("topCenterLayout");
                    mSet.add("cashTransform");
                    mSet.add("holdCash");
                    mSet.add("investment");
                    mSet.add("holdBonus");
                    mSet.add("backFinishBtn");
                    mSet.add("bonusMessageShow");
                    mSet.add("text_right");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("imgClearBonusIncreaseAmount");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.BonusIncreasedActivity", mSet);
                }

                {
                                        // SettingActivity's view set has 25 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("shockCheckBox");
                    mSet.add("topCenterLayout");
                    mSet.add("logoutLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("feedbackLayout");
                    mSet.add("shakeCheckBox");
                    mSet.add("helpCenterLayout");
                    mSet.add("topImageViewUp");
                    mSet.add("shockLayout");
                    mSet.add("shakeLayout");
                    mSet.add("customerServiceTextView");
                    mSet.add("noPwdSetLayout");
                    mSet.add("checkUpdateLayout");
                    mSet.add("aboutQMCLayout");
                    mSet.add("hotlinLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("HotLine");
                    mSet.add("pushLayout");
                    mSet.add("viewNewsLayout");
                    mSet.add("checkNetWorkLayout");
                    mSet.add("imghotline");
                    mSet.add("topTitleText");
                    mSet.add("hotLineName");

                    injectViewMap.put("com.lannonia.activity.setting.SettingActivity", mSet);
                }

                {
                                        // IntelligentTrackingNumber's view set has twenty names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("stopChasingCheckBox");
                    mSet.add("topCenterLayout");
                    mSet.add("imageTopTexture");
                    mSet.add("betZhuShu");
                    mSet.add("backFinishBtn");
                    mSet.add("settingBtn");
                    mSet.add("returnBtn");
                    mSet.add("stopLayout");
                    mSet.add("stopZhuihaoHelpLayout");
                    mSet.add("yingLiDescribeText");
                    mSet.add("betAmount");
                    mSet.add("betBtn");
                    mSet.add("topCenterTitle");
                    mSet.add("checkBetNumber");
                    mSet.add("topSelectBtn");
                    mSet.add("timeLayout");
                    mSet.add("parentLayout");
                    mSet.add("mMainLayout");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.buy.high.IntelligentTrackingNumber", mSet);
                }

                {
                                        // JoinInfoActivity's view set has eighteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("MoneyOrderLayout");
                    mSet.add("imgLevelOrder");
                    mSet.add("noBetDataLayout");
                    mSet.add("textLevel");
                    mSet.add("joinInfoList");
                    mSet.add("container_topbar");
                    mSet.add("topTitleTextRight");
                    mSet.add("levelOrderLayout");
                    mSet.add("textProgress");
                    mSet.add("backFinishBtn");
                    mSet.add("heMaiExplainBtn");
                    mSet.add("container_all_kind");
                    mSet.add("imgProgressOrder");
                    mSet.add("imgMoneyOrder");
                    mSet.add("textMoney");
                    mSet.add("progressOrderLayout");
                    mSet.add("parentLayout");
                    mSet.add("topImageViewUp");

                    injectViewMap.put("com.lannonia.activity.JoinInfoActivity", mSet);
                }

                {
                                        // JoinDetailActivity's view set has 45 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("fangAnEachAmount");
                    mSet.add("hemaiAmountAddBtn");
                    mSet.add("xuanHaoDetailImage");
                    mSet.add("topCenterLayout");
                    mSet.add("pickNumDetailLayout");
                    mSet.add("fangAnAmount");
                    mSet.add("programFull");
                    mSet.add("imageTopTexture");
                    mSet.add("kaijiangNumText");
                    mSet.add("winCodeLayout");
                    mSet.add("btnYLTCQuestionMark");
                    mSet.add("predictKaiJiangTime");
                    mSet.add("shareButton");
                    mSet.add("topCenterTitle");
                    mSet.add("editTextNum");
                    mSet.add("btnFQRQuestionMark");
                    mSet.add("fangAnDetailLayout");
                    mSet.add("topSelectBtn");
                    mSet.add("winCodeTextView");
                    mSet.add("fangAnBaoDi");
                    mSet.add("parentLayout");
                    mSet.add("xuanHaoDetailNums");
                    mSet.add("fangAnDetail");
                    mSet.add("fangAnName");
                    mSet.add("heMaiBetBtn");
                    mSet.add("heMaiAmountMinusBtn");
                    mSet.add("heMaiMoney");
                    mSet.add("orderIdTextView");
                    mSet.add("batchCodeLayout");
                    mSet.add("faQiRenRenGou");
                    mSet.add("lotteryImage");
                    mSet.add("btnFABDQuestionMark");
                    mSet.add("userGainsIconLayout");
                    mSet.add("bottomLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("fangAnFaQiRen");
                    mSet.add("joinWinLayout");
                    mSet.add("fangAnShengYu");
                    mSet.add("heMaiPersonNum");
                    mSet.add("qmcListView");
                    mSet.add("container_all_kind");
                    mSet.add("roundProgressBar");
                    mSet.add("lotteryBatchCode");
                    mSet.add("fangAnYingLi");
                    mSet.add("lotteryName");

                    injectViewMap.put("com.lannonia.activity.lottery.join.JoinDetailActivity", mSet);
                }

                {
                                        // FootBallMainActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("buyZcMainFramelayout");
                    mSet.add("batchCodeArrow");
                    mSet.add("noListDataText");
                    mSet.add("listDataLayout");
                    mSet.add("lotteryCutDownTime");
                    mSet.add("lotteryBatchCodeLayout");
                    mSet.add("noListDataLayout");
                    mSet.add("lotteryBatchCode");
                    mSet.add("divideLine");

                    injectViewMap.put("com.lannonia.activity.lottery.zc.FootBallMainActivity", mSet);
                }

                {
                                        // UpdatePwdActivity's view set has thirteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("imgClearNewPassWordAgain");
                    mSet.add("topCenterLayout");
                    mSet.add("btn_confirm");
                    mSet.add("edit_new_password_confirm");
                    mSet.add("backFinishBtn");
                    mSet.add("imgClearOldPassWord");
                    mSet.add("edit_new_password");
                    mSet.add("topCenterTitle");
                    mSet.add("imgClearNewPassWord");
                    mSet.add("topSelectBtn");
                    mSet.add("edit_former_password");
                    mSet.add("topTitleText");
                    mSet.add("topImageViewUp");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.UpdatePwdActivity", mSet);
                }

                {
                                        // NBABasketBallDirectBroadCast repeats the sixteen view
                                        // names of the other two direct-broadcast activities.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("guestTeamName");
                    mSet.add("guestTeamRanking");
                    mSet.add("guestTeamIcon");
                    mSet.add("backFinishBtn");
                    mSet.add("homeTeamIcon");
                    mSet.add("gameTime");
                    mSet.add("noHomeTeamIcon");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("buyMainLayout");
                    mSet.add("topSelectBtn");
                    mSet.add("noGuestTeamIcon");
                    mSet.add("homeTeamName");
                    mSet.add("gameScore");
                    mSet.add("homeTeamRanking");

                    injectViewMap.put("com.lannonia.activity.lottery.live.NBABasketBallDirectBroadCast", mSet);
                }

                {
                                        // PersonAccountDetailInfoActivity's view set has four
                                        // names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.PersonAccountDetailInfoActivity", mSet);
                }

                {
                                        // TransformDetailActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("holdBonusShow");
                    mSet.add("noListDataLayout");
                    mSet.add("detailQueryListView");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.TransformDetailActivity", mSet);
                }

                {
                                        // JCEventFilterActivity's view set has thirteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mSelectedCancel");
                    mSet.add("hotSortBtn");
                    mSet.add("filterRadioGroup");
                    mSet.add("mOk");
                    mSet.add("mSelectedAll");
                    mSet.add("mLeague");
                    mSet.add("mLeagueLine");
                    mSet.add("relativeLayout");
                    mSet.add("cancelButton");
                    mSet.add("defaultSortBtn");
                    mSet.add("mCancelLine");
                    mSet.add("mMainLayout");
                    mSet.add("mAllLine");

                    injectViewMap.put("com.lannonia.activity.lottery.jc.JCEventFilterActivity", mSet);
                }

                {
                                        // BindQuestionActivity's view set has twelve names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("imgClearAnswer");
                    mSet.add("questionLayout");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("safePrompt");
                    mSet.add("topSelectBtn");
                    mSet.add("editAnswer");
                    mSet.add("personSelecteQuestion");
                    mSet.add("backFinishBtn");
                    mSet.add("topTitleText");
                    mSet.add("topImageViewUp");
                    mSet.add("btnConfirm");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.BindQuestionActivity", mSet);
                }

                {
                                        // PlayDescriptionActivity's view set has seven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("webviewPlayDescription");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.setting.PlayDescriptionActivity", mSet);
                }

                {
                                        // FindBackPasswordActivity's view set has seventeen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("editPwd");
                    mSet.add("imageTopTexture");
                    mSet.add("container_topbar");
                    mSet.add("btnNext");
                    mSet.add("countdownLayout");
                    mSet.add("textCountDown");
                    mSet.add("linear_phone");
                    mSet.add("editPhone");
                    mSet.add("backFinishBtn");
                    mSet.add("showPwdBtn");
                    mSet.add("textResend");
                    mSet.add("editVerifyCode");
                    mSet.add("topCenterTitle");
                    mSet.add("btnYanZhengMa");
                    mSet.add("container_all_kind");
                    mSet.add("topSelectBtn");

                    injectViewMap.put("com.lannonia.activity.common.login.FindBackPasswordActivity", mSet);
                }

                {
                                        // BindBankCardAndPayActivity's view set has 25 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("bankName");
                    mSet.add("monthText");
                    mSet.add("realNameText");
                    mSet.add("bankNameText");
                    mSet.add("completeBinding");
                    mSet.add("selectYear");
                    mSet.add("topSelectBtn");
                    mSet.add("chuXuCard");
                    mSet.add("cardValidityLayout");
                    mSet.add("bankCardIdEdit");
                    mSet.add("topImageViewUp");
                    mSet.add("personIdCardEdit");
                    mSet.add("safetyCodeLayout");
                    mSet.add("identifyingCode");
                    mSet.add("userMobileId");
                    mSet.add("safetyCodeText");
                    mSet.add("backFinishBtn");
                    mSet.add("verificationCode");
                    mSet.add("safetyCodeLine");
                    mSet.add("cardValidityLine");
                    mSet.add("selectMonth");
                    mSet.add("creditCard");
                    mSet.add("yearText");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.BindBankCardAndPayActivity", mSet);
                }

                {
                                        // VerifiedRealNameActivity's view set has fifteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("realNameEdit");
                    mSet.add("topCenterLayout");
                    mSet.add("personIdCardEdit");
                    mSet.add("imgClearRealName1");
                    mSet.add("bankName");
                    mSet.add("bankIdCardEdit");
                    mSet.add("imgClearCertId1");
                    mSet.add("backFinishBtn");
                    mSet.add("topCenterTitle");
                    mSet.add("bankNameText");
                    mSet.add("completeBinding");
                    mSet.add("container_all_kind");
                    mSet.add("topSelectBtn");
                    mSet.add("imgClearBankNum1");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.VerifiedRealNameActivity", mSet);
                }

                {
                                        // ShenHeActionDetailActivity's view set has eighteen
                                        // names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("up_topBar_view");
                    mSet.add("videoBackButton");
                    mSet.add("webviewPlayDescription");
                    mSet.add("textLotteryNewsContentDate");
                    mSet.add("textContent");
                    mSet.add("backFinishBtn");
                    mSet.add("textLotteryNewsContentTitle");
                    mSet.add("titleLayout");
                    mSet.add("topView");
                    mSet.add("topCenterTitle");
                    mSet.add("progressBar");
                    mSet.add("topSelectBtn");
                    mSet.add("contain_webview_layout");
                    mSet.add("topBar");
                    mSet.add("parentLayout");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.home.ShenHeActionDetailActivity", mSet);
                }

                {
                                        // SingleOrderActivity's view set has 25 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mOlderInfoTextView");
                    mSet.add("topCenterLayout");
                    mSet.add("mOlderMainLayout");
                    mSet.add("mBeiShuEdit");
                    mSet.add("beishuLayout");
                    mSet.add("emptyView");
                    mSet.add("mGuoGuanTextView");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("mGuoGuanIcon");
                    mSet.add("mOkBuyBtn");
                    mSet.add("lotteryBetSites");
                    mSet.add("couponLayout");
                    mSet.add("topImageViewUp");
                    mSet.add("mShowGuoGuanLayout");
                    mSet.add("mGuoGuanDetailLayout");
                    mSet.add("mAddTeamLayout");
                    mSet.add("mOlderPrizeInfoTextView");
                    mSet.add("couponMessage");
                    mSet.add("backFinishBtn");
                    mSet.add("mDeleteTeamLayout");
                    mSet.add("mShowGuoGuanDetailLayout");
                    mSet.add("container_all_kind");
                    mSet.add("mTeamListView");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.lottery.single.SingleOrderActivity", mSet);
                }

                {
                                        // BuyActivity's view set has seven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("buyLotteryHelp");
                    mSet.add("titleBarLayout");
                    mSet.add("lotteryKindList");
                    mSet.add("buyLotterySetting");
                    mSet.add("parentLayout");
                    mSet.add("titleView");

                    injectViewMap.put("com.lannonia.activity.BuyActivity", mSet);
                }

                {
                                        // FormatSettingActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("fancyCoverFlow");
                    mSet.add("skipBtn");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("firstSetShow");
                    mSet.add("topSelectBtn");
                    mSet.add("selectorBtn");
                    mSet.add("backFinishBtn");

                    injectViewMap.put("com.lannonia.activity.usercenter.diy.FormatSettingActivity", mSet);
                }

                {
                                        // PersonalCenterActivity's view set has seven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("userInfoLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.PersonalCenterActivity", mSet);
                }

                {
                                        // PlaySkillActivity's view set has eight names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("playSkillList");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.information.PlaySkillActivity", mSet);
                }

                {
                                        // BindPayInfoActivity's view set has fifteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("editPayPassword");
                    mSet.add("topCenterLayout");
                    mSet.add("btn_confirm");
                    mSet.add("imgClearPayPassword");
                    mSet.add("editPayPasswordConfirm");
                    mSet.add("imgClearPayPasswordConfirm");
                    mSet.add("personSelecteQuestion");
                    mSet.add("backFinishBtn");
                    mSet.add("imgClearAnswer");
                    mSet.add("questionLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("editAnswer");
                    mSet.add("topTitleText");
                    mSet.add("topImageViewUp");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.BindPayInfoActivity", mSet);
                }

                {
                                        // CommonBankCardListActivity's view set has eight names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topSelectBtn");
                    mSet.add("cardInfoListView");
                    mSet.add("addNewBankCard");
                    mSet.add("parentLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("chargeDescription");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.CommonBankCardListActivity", mSet);
                }

                {
                                        // PlaySkillLotteryActivity's view set has eight names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("playSkillLotteryList");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.information.PlaySkillLotteryActivity", mSet);
                }

                {
                                        // CommonBindBankCardAndPayActivity's view set has 31
                                        // names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("bankName");
                    mSet.add("monthText");
                    mSet.add("realNameText");
                    mSet.add("imgClearBankNo");
                    mSet.add("bankNameText");
                    mSet.add("completeBinding");
                    mSet.add("selectYear");
                    mSet.add("topSelectBtn");
                    mSet.add("chuXuCard");
                    mSet.add("cardValidityLayout");
                    mSet.add("bankCardIdEdit");
                    mSet.add("topImageViewUp");
                    mSet.add("verificationCodeLine");
                    mSet.add("line_two");
                    mSet.add("imgClearPhoneNo");
                    mSet.add("personIdCardEdit");
                    mSet.add("safetyCodeLayout");
                    mSet.add("identifyingCode");
                    mSet.add("userMobileId");
                    mSet.add("safetyCodeText");
                    mSet.add("backFinishBtn");
                    mSet.add("verificationCode");
                    mSet.add("safetyCodeLine");
                    mSet.add("cardValidityLine");
                    mSet.add("verificationCodeLayout");
                    mSet.add("selectMonth");
                    mSet.add("cardTypeList");
                    mSet.add("creditCard");
                    mSet.add("yearText");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.CommonBindBankCardAndPayActivity", mSet);
                }

                {
                                        // FootBallSingleActivity's view set has four names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("expandableListViews");
                    mSet.add("noBetDataLayouts");
                    mSet.add("mMainLayout");
                    mSet.add("pullToRefreshViews");

                    injectViewMap.put("com.lannonia.activity.lottery.single.FootBallSingleActivity", mSet);
                }

                {
                                        // BetSuccessActivity's view set has seventeen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("jianDantext");
                    mSet.add("LotteryNameText");
                    mSet.add("betMessageTitle");
                    mSet.add("topCenterLayout");
                    mSet.add("imageTopTexture");
                    mSet.add("continueBetBtn");
                    mSet.add("jianDanItem");
                    mSet.add("checkOrderBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topCenterTitle");
                    mSet.add("betBuyTips");
                    mSet.add("container_all_kind");
                    mSet.add("paiJiangText");
                    mSet.add("topSelectBtn");
                    mSet.add("kaiJiangText");
                    mSet.add("clickIcon");
                    mSet.add("batchCodeText");

                    injectViewMap.put("com.lannonia.activity.buy.high.BetSuccessActivity", mSet);
                }

                {
                                        // PushActivity's view set has eleven names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("activityCheckBox");
                    mSet.add("lottoLayout");
                    mSet.add("topSelectBtn");
                    mSet.add("SsqCheckBox");
                    mSet.add("lottoCheckBox");
                    mSet.add("saveSettings");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("ssqLayout");
                    mSet.add("activityLayout");

                    injectViewMap.put("com.lannonia.activity.setting.PushActivity", mSet);
                }

                {
                                        // MoneyDetailCommonActivity's view set has 56 names, the
                                        // largest in this method.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("bottomBarLayout");
                    mSet.add("formMoney");
                    mSet.add("xuanHaoDetailImage");
                    mSet.add("textStopReason");
                    mSet.add("topCenterLayout");
                    mSet.add("winMoney");
                    mSet.add("lotteryOpenTime");
                    mSet.add("imageTopTexture");
                    mSet.add("wincodeText");
                    mSet.add("changeText");
                    mSet.add("topRightCustomLayout");
                    mSet.add("shareButton");
                    mSet.add("topCenterTitle");
                    mSet.add("discountDetailShow");
                    mSet.add("fangAnDetailLayout");
                    mSet.add("topSelectBtn");
                    mSet.add("jianDanBtn");
                    mSet.add("parentLayout");
                    mSet.add("xuanHaoDetailNums");
                    mSet.add("teamEventPromptMessage");
                    mSet.add("changeIcon");
                    mSet.add("orderCreatTime");
                    mSet.add("batchCodeLayout");
                    mSet.add("failureReasonLayout");
                    mSet.add("yujiWinLayout");
                    mSet.add("winNumberLayout");
                    mSet.add("openTimeTitle");
                    mSet.add("oneSelfBetBtn");
                    mSet.add("stopReasonHelp");
                    mSet.add("LeftDetailImage");
                    mSet.add("failureReason");
                    mSet.add("lotteryBatchCode");
                    mSet.add("happyPokerLayout");
                    mSet.add("jcPrizeDetialLayout");
                    mSet.add("topTitleText");
                    mSet.add("kaijiang");
                    mSet.add("chaseNumberLayout");
                    mSet.add("pickNumDetailLayout");
                    mSet.add("mPullToRefreshView");
                    mSet.add("predictKaiJiangTime");
                    mSet.add("textDDZTValue");
                    mSet.add("discountDetailLayout");
                    mSet.add("fangAnDetail");
                    mSet.add("topImageViewUp");
                    mSet.add("lotteryImage");
                    mSet.add("teamEventDetailList");
                    mSet.add("orderIdText");
                    mSet.add("backBetBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("textYJKJ");
                    mSet.add("qmcListView");
                    mSet.add("betBuyTips");
                    mSet.add("gameReplayLayout");
                    mSet.add("helpState");
                    mSet.add("lotteryName");
                    mSet.add("winLayout");

                    injectViewMap.put("com.lannonia.activity.usercenter.MoneyDetailCommonActivity", mSet);
                }

                {
                                        // BindUserInfoActivity's view set has sixteen names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container");
                    mSet.add("imgClearRealName");
                    mSet.add("topCenterLayout");
                    mSet.add("bindBankText");
                    mSet.add("editBankNum");
                    mSet.add("imgClearCertId");
                    mSet.add("bindBankLayout");
                    mSet.add("imgClearBankNum");
                    mSet.add("backFinishBtn");
                    mSet.add("btnConfirm");
                    mSet.add("editRealName");
                    mSet.add("topCenterTitle");
                    mSet.add("editCertId");
                    mSet.add("topSelectBtn");
                    mSet.add("topTitleText");
                    mSet.add("topImageViewUp");

                    injectViewMap.put("com.lannonia.activity.usercenter.BindUserInfoActivity", mSet);
                }

                {
                                        // StartActivity's view set has four names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("relateive_birthday");
                    mSet.add("openImgFirst");
                    mSet.add("openImgSecond");
                    mSet.add("text_nickName");

                    injectViewMap.put("com.lannonia.activity.home.StartActivity", mSet);
                }

                {
                                        // Dlt's view set is goldLotteryImage alone.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("goldLotteryImage");

                    injectViewMap.put("com.lannonia.activity.lottery.dlt.Dlt", mSet);
                }

                {
                                        // Ssq's view set is goldLotteryImage alone.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("goldLotteryImage");

                    injectViewMap.put("com.lannonia.activity.lottery.ssq.Ssq", mSet);
                }

                {
                                        // MoneyDetailZhuihaoActivity's view set has eight names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container_cash_zhuihao_list");
                    mSet.add("zhuiHaoBatchDetail");
                    mSet.add("topSelectBtn");
                    mSet.add("mainLayout");
                    mSet.add("reductionDetailView");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.MoneyDetailZhuihaoActivity", mSet);
                }

                {
                                        // GoldLottery's view set has twenty names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("exchangeGoldBtn");
                    mSet.add("goldLotteryGridView");
                    mSet.add("topCenterLayout");
                    mSet.add("goldExchangeLimitDescribe");
                    mSet.add("goldScrollTextLayout");
                    mSet.add("imageTopTexture");
                    mSet.add("scrollViewLayout");
                    mSet.add("goldScrollTextView");
                    mSet.add("goldHallTitleImage");
                    mSet.add("goldBalance");
                    mSet.add("backFinishBtn");
                    mSet.add("settingBtn");
                    mSet.add("goldPalyDescribe");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("cashBalance");
                    mSet.add("topSelectBtn");
                    mSet.add("parentLayout");
                    mSet.add("goldSsq");
                    mSet.add("canExchangeAmount");

                    injectViewMap.put("com.lannonia.activity.gold.GoldLottery", mSet);
                }

                {
                                        // RecommendActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("recommendLotteryList");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("settingBtn");

                    injectViewMap.put("com.lannonia.activity.luckytest.RecommendActivity", mSet);
                }

                {
                                        // ZhuihaoQueryActivity's view set has eight names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("container_zhuihao_record_main");
                    mSet.add("container");
                    mSet.add("container_all_kind");
                    mSet.add("container_topbar");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.ZhuihaoQueryActivity", mSet);
                }

                {
                                        // BindNickNameActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("imgClearNickName");
                    mSet.add("nickNameEditText");
                    mSet.add("backFinishBtn");
                    mSet.add("topTitleText");
                    mSet.add("topImageViewUp");
                    mSet.add("confirmNickName");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.BindNickNameActivity", mSet);
                }

                {
                                        // LotteryNewsContentActivity's view set has ten names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("textLotteryNewsContentTitle");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("textLotteryNewsContentDate");
                    mSet.add("textContent");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.information.LotteryNewsContentActivity", mSet);
                }

                {
                                        // WeiChatFirstActivity's view set has nine names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("linearLayout_focus");
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectImg");
                    mSet.add("imageView_weiChat");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.setting.WeiChatFirstActivity", mSet);
                }

                {
                                        // IndividualizationSettingActivity's view set has seven
                                        // names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("container_all_kind");
                    mSet.add("topSelectBtn");
                    mSet.add("settingList");
                    mSet.add("backFinishBtn");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.diy.IndividualizationSettingActivity", mSet);
                }

                {
                                        // JoinWinExplainActivity's view set has eight names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("imageTopTexture");
                    mSet.add("topSelectBtn");
                    mSet.add("mainMessageShowText");
                    mSet.add("topImageViewUp");
                    mSet.add("backFinishBtn");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.lottery.join.JoinWinExplainActivity", mSet);
                }

                {
                                        // JCPrizeOptTicketDetailActivity's view set has seven
                                        // names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("prizeOptDetailListView");
                    mSet.add("topImageViewUp");
                    mSet.add("backFinishBtn");
                    mSet.add("topTitleText");

                    injectViewMap.put("com.lannonia.activity.usercenter.JCPrizeOptTicketDetailActivity", mSet);
                }

                {
                                        // EuroCupOrdersActivity's view set has 24 names.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("mOlderInfoTextView");
                    mSet.add("mGuoGuanDetailLayout");
                    mSet.add("topCenterLayout");
                    mSet.add("mAddTeamLayout");
                    mSet.add("mOlderMainLayout");
                    mSet.add("prizeOptimizationBtn");
                    mSet.add("mBeiShuEdit");
                    mSet.add("beishuLayout");
                    mSet.add("couponMessage");
                    mSet.add("mDeleteTeamLayout");
                    mSet.add("backFinishBtn");
                    mSet.add("mShowGuoGuanDetailLayout");
                    mSet.add("emptyView");
                    mSet.add("mGuoGuanTextView");
                    mSet.add("topCenterTitle");
                    mSet.add("topSelectBtn");
                    mSet.add("mTeamListView");
                    mSet.add("mGuoGuanIcon");
                    mSet.add("mOkBuyBtn");
                    mSet.add("lotteryBetSites");
                    mSet.add("couponLayout");
                    mSet.add("topImageViewUp");
                    mSet.add("topTitleText");
                    mSet.add("mShowGuoGuanLayout");

                    injectViewMap.put("com.lannonia.activity.lottery.eurocup.EuroCupOrdersActivity", mSet);
                }

                {
                                        // EcoQuickPayResultActivity has five view names and no
                                        // Inject block. It is the only class key that appears
                                        // under InjectView alone.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("payTimeTv");
                    mSet.add("orderIdTv");
                    mSet.add("confirmBtn");
                    mSet.add("amountTv");
                    mSet.add("backFinishBtn");

                    injectViewMap.put("com.lannonia.activity.usercenter.account.EcoQuickPayResultActivity", mSet);
                }

                {
                                        // BasketBallScoresActivity's view set has nine names. It
                                        // is the last InjectView block.
                                        final Set<String> mSet
                        = new HashSet<String>();
                    mSet.add("topCenterLayout");
                    mSet.add("parentView");
                    mSet.add("topCenterTitle");
                    mSet.add("topView");
                    mSet.add("container_all_kind");
                    mSet.add("buyMainLayout");
                    mSet.add("topSelectBtn");
                    mSet.add("backFinishBtn");
                    mSet.add("settingBtn");

                    injectViewMap.put("com.lannonia.activity.lottery.live.BasketBallScoresActivity", mSet);
                }
            
    }


  /**
   * Adds no entries, so the result map returns exactly as it came in, and this database reports no
   * annotated methods for any class.
   */
  @Override
  public void fillAnnotationClassesAndMethods(HashMap<String, Map<String, Set<String>>> result) {
  }

  /**
   * Adds no entries, so the result map is left unchanged, and no annotated constructors are
   * reported for any class.
   */
  @Override
  public void fillAnnotationClassesAndConstructors(HashMap<String, Map<String, Set<String>>> result) {
  }

  // Fully qualified names of the classes that hold injection points.
  @Override
  public void fillClassesContainingInjectionPointSet(HashSet<String> result) {
    // The first entries follow the order in which the Inject map is filled above. The order has no
    // effect, since a HashSet keeps none, and a name added twice is stored once.
    result.add("com.lannonia.component.ConfirmPayPwdLayout");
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
    // EcoQuickPayResultActivity has only an InjectView entry above, with no Inject block, yet it
    // is listed here all the same.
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
    result.add("com.lannonia.activity.lottery.live.BasketBallScoresActivity");
  }


	// Fills the set of class names that can be bound.
	@Override
	public void fillBindableClasses(HashSet<String> classes) {
		// Mixes platform widget classes with application classes. Names are compared as whole
		// strings, so a class must be listed under its exact fully qualified name.
		classes.add("com.lannonia.component.PinnedHeaderExpandableListView");
		classes.add("android.widget.ProgressBar");
		classes.add("android.widget.ImageView");
		classes.add("android.widget.FrameLayout");
		classes.add("android.widget.RadioButton");
		classes.add("com.lannonia.controller.service.EcoQuickPayService");
		classes.add("com.lannonia.component.refeshlistview.PullToRefreshLayout");
		classes.add("com.lannonia.component.QmcGridView");
		classes.add("com.lannonia.activity.lottery.eurocup.EuroCupAddViewMiss");
		classes.add("com.lannonia.component.dialog.ChartSettingDialog");
		classes.add("com.lannonia.component.PersonBindMessageWindow");
		classes.add("com.lannonia.controller.service.InfoNewsService");
		classes.add("com.lannonia.controller.service.FreeLotteryGiftService");
		classes.add("com.lannonia.controller.service.InfoActivityService");
		classes.add("com.lannonia.controller.service.GoldService");
		classes.add("com.lannonia.adapter.LotterySettingAdapter");
		classes.add("com.lannonia.controller.service.LqAlysisDataService");
		classes.add("com.lannonia.data.net.interfaces.HttpCommonInterface");
		classes.add("com.lannonia.component.LotteryTimeSelectorWindow");
		classes.add("com.lannonia.controller.service.GoldRechargeService");
		classes.add("com.lannonia.component.ScrollTextViewLayout");
		classes.add("com.lannonia.controller.service.LotteryZcService");
		classes.add("com.lannonia.controller.service.MyCouponService");
		classes.add("com.lannonia.controller.service.UserConfigInfoService");
		classes.add("com.lannonia.controller.service.NoticeMainService");
		classes.add("com.lannonia.component.QmcListView");
		classes.add("com.lannonia.controller.service.AnimationService");
		classes.add("com.lannonia.controller.service.QmcSystemService");
		classes.add("com.lannonia.contansts.GoldLotteryManager");
		classes.add("com.lannonia.controller.service.UnionpayLargePayService");
		classes.add("com.lannonia.component.RoundProgressBar");
		classes.add("com.lannonia.controller.service.LotteryNewsCategoryService");
		classes.add("com.lannonia.controller.service.UserCenterService");
		classes.add("com.lannonia.activity.buy.zixuan.BonusCalculation");
		classes.add("com.lannonia.controller.service.HighZhuMaCenterService");
		classes.add("com.lannonia.component.GetHeadPicPopupWindow");
		classes.add("com.lannonia.contansts.RechargeTypeManger");
		classes.add("android.widget.RadioGroup");
		classes.add("com.lannonia.component.JoinPlayMethodWindow");
		classes.add("com.lannonia.activity.handler.QMCErrorHandler");
		classes.add("com.lannonia.controller.service.JCService");
		classes.add("com.lannonia.component.PersonalBindBankPopWindow");
		classes.add("com.lannonia.controller.service.BonusIncreasedService");
		classes.add("com.lannonia.controller.service.JcUserConfigureService");
		// A core library type sits in the same set as widget and application classes. The set
		// accepts any fully qualified name, not only classes from this application.
		classes.add("java.lang.String");
		classes.add("com.lannonia.activity.lottery.eurocup.EuroCupService");
		classes.add("com.lannonia.adapter.LotteryNewAdapter");
		classes.add("com.lannonia.controller.service.MoneyTradeService");
		classes.add("com.lannonia.adapter.PersonalMainAdapter");
		classes.add("android.widget.TabHost");
		classes.add("com.lannonia.activity.buy.zixuan.CurrentSameBuy");
		classes.add("com.lannonia.controller.service.LotteryBdService");
		classes.add("com.lannonia.component.dialog.ExitDialogFactory");
		classes.add("android.widget.ScrollView");
		classes.add("com.lannonia.util.UserUtils");
		classes.add("com.lannonia.adapter.JoinInfoListAdapter");
		classes.add("com.lannonia.component.ConfirmPayPwdWindow");
		classes.add("com.lannonia.contansts.PersonalCenterManger");
		classes.add("com.lannonia.controller.service.CommonService");
		classes.add("com.lannonia.component.HvScrollView");
		classes.add("com.lannonia.controller.service.RechargeService");
		classes.add("android.widget.EditText");
		classes.add("com.lannonia.model.ZcAddView");
		classes.add("android.widget.LinearLayout");
		classes.add("com.lannonia.controller.service.FormatSettingService");
		classes.add("android.widget.GridView");
		classes.add("com.lannonia.data.net.interfaces.ConstantsInterface");
		classes.add("com.lannonia.component.JcCustomAnalysisLayout");
		classes.add("com.lannonia.util.image.PopWindowImgManager");
		classes.add("com.lannonia.controller.service.LotteryMissService");
		classes.add("com.lannonia.component.CommonImgAndTextPopWindow");
		classes.add("com.lannonia.util.CheckUtil");
		classes.add("com.lannonia.activity.lottery.jc.replay.GameReplay");
		classes.add("com.lannonia.component.PersonalExpandListView");
		classes.add("com.lannonia.adapter.LotteryExtraAdapter");
		classes.add("android.widget.CheckBox");
		classes.add("com.lannonia.activity.buy.zixuan.RandomSelectBasket");
		classes.add("com.lannonia.util.CutCircleImgUtils");
		classes.add("com.lannonia.component.LotterySelectorWindow");
		classes.add("android.widget.Button");
		// The base View class is listed alongside many of its widget subclasses. Each name is a
		// separate entry, so listing the base type does not stand in for the others.
		classes.add("android.view.View");
		classes.add("com.lannonia.controller.service.LotteryOrderService");
		classes.add("android.webkit.WebView");
		classes.add("com.lannonia.controller.service.InfoSkillService");
		classes.add("com.lannonia.contansts.LotteryManager");
		classes.add("com.lannonia.component.SelectorButton");
		classes.add("com.lannonia.controller.service.JCNoticeService");
		classes.add("com.lannonia.model.JcLqAddView");
		classes.add("com.lannonia.util.cache.RWSharedPreferences");
		classes.add("com.lannonia.component.refeshlistview.PullRefreshLoadListView");
		classes.add("com.lannonia.controller.service.VersionUpdateService");
		classes.add("com.lannonia.controller.service.CurrenrScoreService");
		classes.add("android.widget.TextView");
		classes.add("com.lannonia.controller.service.TrackNumService");
		classes.add("com.lannonia.controller.service.LotteryService");
		classes.add("com.lannonia.controller.service.LotteryBetSitesService");
		classes.add("com.lannonia.component.viewpager.ZqLiveSelectWindow");
		classes.add("android.widget.RelativeLayout");
		classes.add("com.lannonia.controller.service.PersonalCenterConfigService");
		classes.add("android.widget.ListView");
		classes.add("com.lannonia.contansts.FormatSettingManager");
		classes.add("com.lannonia.controller.service.ZqAnalysisDataService");
		classes.add("com.lannonia.application.NumberBasket");
		// Context is listed by its full platform name. Many class sets above use context or
		// mContext as field names.
		classes.add("android.content.Context");
		classes.add("com.lannonia.component.CommonImgPopWindow");
		classes.add("com.lannonia.controller.service.JdAnalysisService");
		classes.add("com.lannonia.controller.service.MySsqService");
		classes.add("com.lannonia.controller.service.MsgServerReceiver");
		classes.add("com.lannonia.activity.lottery.jc.replay.GameBetCopy");
		classes.add("com.lannonia.controller.service.DirectionPayService");
		classes.add("com.lannonia.controller.service.MarketingService");
		classes.add("com.lannonia.controller.service.LotteryAssistantService");
		classes.add("com.lannonia.component.CommonPopWindow");
		classes.add("com.lannonia.data.db.DbHelper");
		classes.add("com.lannonia.model.BdAddViewMiss");
		classes.add("com.lannonia.controller.service.AdvertImageService");
		classes.add("com.lannonia.application.QMCActivityManager");
		classes.add("com.lannonia.component.scrollview.StretchScollview");
		classes.add("com.lannonia.controller.service.PushMessageService");
		classes.add("com.lannonia.component.FancyCoverFlow");
		classes.add("com.lannonia.controller.service.LotteryHallService");
		classes.add("com.lannonia.controller.service.GameReplayService");
		classes.add("com.lannonia.controller.service.PrizeOptimizeDetailService");
		classes.add("com.lannonia.model.JCAddViewMiss");
		classes.add("com.lannonia.component.refeshlistview.PullToRefreshView");
		classes.add("com.lannonia.controller.service.AnalysisDataService");
		classes.add("com.lannonia.model.UserBean");
		// This is a different name from "com.lannonia.component.SelectorButton" above. Both stay
		// in the set even though the simple names match, because the set compares whole strings.
		classes.add("com.lannonia.component.live.SelectorButton");
		classes.add("com.lannonia.util.PublicMethod");
		classes.add("com.lannonia.adapter.PersonalCashZhuihaoListAdapter");
		classes.add("com.lannonia.component.SharePopupWindow");
		classes.add("com.lannonia.controller.service.PoolAmountService");
		classes.add("com.lannonia.controller.service.JoinService");
		classes.add("android.widget.ExpandableListView");
		classes.add("com.lannonia.controller.service.GoldConfigService");
		classes.add("com.lannonia.component.SelectCardDateWiindow");
		// Adds the platform FragmentManager name only when FragmentUtil.hasNative is true at the
		// time of the call.
		if (FragmentUtil.hasNative) {
			classes.add("android.app.FragmentManager");
		}
		// Tested separately from the check above, so the support FragmentManager name can be added
		// with the platform name, without it, or not at all.
		if (FragmentUtil.hasSupport) {
			classes.add("android.support.v4.app.FragmentManager");
		}
	}
}
