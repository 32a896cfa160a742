import com.google.inject.AnnotationDatabase;
import java.util.HashSet;

import roboguice.fragment.FragmentUtil;

/**
 * Lists bindable types by their fully qualified names as plain strings. The compiler never checks
 * these names, so renaming or moving any listed class means editing its string here to match
 * exactly.
 */
public class BindableClassRegistry extends AnnotationDatabase {
	// Fills the set of class names that can be bound.
	@Override
	public void fillBindableClasses(HashSet<String> classes) {
		// Each entry must be the binary class name. A nested class would need the "Outer$Inner"
		// form, not a dotted one.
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
		// Platform and library types such as String, Context, View and the widgets sit in the same
		// set as the app's own classes, since the set holds only names and records no origin.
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
		// Keep this entry together with the widget and View names. Removing one takes only that
		// exact name out of the set and leaves its subclasses or supertypes listed.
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
		// Added only when FragmentUtil.hasNative is true. When it is false, this name is left out
		// of the set, so the platform FragmentManager is not listed as bindable.
		if (FragmentUtil.hasNative) {
			classes.add("android.app.FragmentManager");
		}
		// This check is independent of the one above. Either, both or neither FragmentManager name
		// can end up in the set, depending on the two FragmentUtil flags.
		if (FragmentUtil.hasSupport) {
			classes.add("android.support.v4.app.FragmentManager");
		}
	}
}
