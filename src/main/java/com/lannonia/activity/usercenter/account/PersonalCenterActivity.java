/*
 * Shows the user's personal center: a two-page sliding view with a profile page and an expert
 * record page, under a fixed top bar. refreshUserInfo fills the profile texts from the cached user
 * bean, and refreshItemStates then reads those same texts to decide which rows are clickable and
 * which show a bind-reward label, so the two must run in that order. Each row opens an edit screen
 * with its own request code, and onActivityResult writes the returned extras straight into the
 * views. A new avatar goes through a crop step and a background upload. User info after login and
 * the format table both arrive through service callbacks and are told apart by tag.
 */
package com.lannonia.activity.usercenter.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.activity.common.login.UserLoginActivity;
import com.lannonia.activity.setting.PlayDescriptionActivity;
import com.lannonia.activity.usercenter.BindUserInfoActivity;
import com.lannonia.activity.usercenter.SpecialistBetRecordActivity;
import com.lannonia.activity.usercenter.diy.FormatSettingActivity;
import com.lannonia.adapter.GainsRankingAdapter;
import com.lannonia.adapter.ExpertListAdapter;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.HeadPicChooser;
import com.lannonia.component.QmcListView;
import com.lannonia.component.SlidingView;
import com.lannonia.contansts.FormatSettingManager;
import com.lannonia.controller.service.PersonalInfoService;
import com.lannonia.controller.service.TransferService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.PersonDataBean;
import com.lannonia.model.PersonExpertValueBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserAccountBean;
import com.lannonia.model.UserBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.CutCircleImgUtils;
import com.lannonia.util.FileUtils2;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import com.lannonia.activity.handler.QmcErrorHandler;
import toast.ToastUtils;
import listener.AnalysisContextCallback;
import listener.FormatSettingCallback;
import callback.UserCenterCallback;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.util.cache.RWSharedPreferences;
import image.BitmapCache;
import image.BitmapSaver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Serves as the listener for clicks, expert list items, error and service callbacks, so
 * userCenterService holds a reference to it between onCreate and onDestroy.
 */
public class PersonalCenterActivity extends QmcBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ErrorCallback, UserCenterCallback, FormatSettingCallback, AnalysisContextCallback {
	/**
	 * 滑动控件
	 */
	private SlidingView slidingView = new SlidingView(this);;
	/**
	 * Anchor view for the avatar chooser popup; set in bindInfoViews.
	 */
	private LinearLayout containerList;
	private boolean showHints = true;
	private Boolean showHintsFlag = true;
	//进度条
	public ProgressDialog progressDialog = null;
	/******************************专家战绩*************************************************/

	private GainsRankingAdapter gainsRankingAdapter;

	/**
	 * Last list parsed from the expert record reply; onItemClick indexes it by list position, so
	 * it must be the same list the adapter shows.
	 */
	private List<PersonExpertValueBean> expertValues;
	private QmcListView expertListView;
	private ExpertListAdapter expertAdapter;

	/**
	 * Highlight color for bind-reward labels, read from resources in onCreate; 0 until then.
	 */
	private int autoLoginTextColor = 0;

	/**
	 * Receives tagged service results, always forwarded with the mode string "single" in this
	 * class.
	 */
	private PersonalInfoHandler personalInfoHandler = new PersonalInfoHandler(this);
	/***********************************************************************************/
	/**
	 * 顶部中间文字
	 */
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitleText;
	/**
	 * 顶部选择按钮
	 */
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;
	/**
	 * 顶部中间标题
	 */
	@InjectView(R.id.topTitleText)
	private TextView topTitleLabel;

	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	/**
	 * 顶部返回按钮
	 */
	@InjectView(R.id.backFinishBtn)
	private Button backButton;
	/**
	 * 顶部箭头图标
	 */
	@InjectView(R.id.topImageViewUp)
	private ImageView topUpImage;
	/******************************************************************************/

	/*****************************资源ID*******************************************/
	// 我的资料资源ID
	private RelativeLayout nicknameButton;
	private RelativeLayout passwordButton;
	private RelativeLayout phoneButton;
	private RelativeLayout payPasswordButton;
	private RelativeLayout safeButton;
	private RelativeLayout questionButton;
	private RelativeLayout realNameButton;
	private RelativeLayout identificationLayout;
	private RelativeLayout identificationButton;
	private RelativeLayout bankNameButton;
	private RelativeLayout bankNumLayout;
	private RelativeLayout bankNumButton;
	private RelativeLayout withdrawInfoButton;

	private TextView nicknameText;
	private TextView passwordText;
	private TextView payPasswordText;
	private TextView identityNumText;

	private TextView formatSettingNameText;
	private TextView formatSettingButton;

	//安全设置
	private RelativeLayout safeSetContainer;
	private RelativeLayout payPasswordContainer;
	private RelativeLayout questionContainer;
	private RelativeLayout withdrawInfoContainer;
	/**
	 * Holds either "updatePayPassword" or "bindPayPassword"; sent as the initFlag extra when the
	 * pay password screen opens.
	 */
	private String payPwdInitFlag;

	private RelativeLayout realNameContainer;
	private RelativeLayout identificationContainer;
	private RelativeLayout bankNameContainer;
	private RelativeLayout bankNumContainer;

	private RelativeLayout formatContainer;

	private TextView realNameLabel;
	private TextView bankNameLabel;

	private TextView phoneNumText;
	private TextView bankCardNumText;
	private TextView questionText; /*绑定的问题*/
	private TextView nameText; /*姓名*/
	private TextView bankNameText; /*银行卡开户行*/
	private TextView userNameText;
	private TextView updatePwdButton;
	private TextView updateTeleButton;
	private TextView updateNickNameButton;
	private TextView updatePayPwdButton;
	private TextView updateQuestionButton;
	private TextView updateNameButton;
	private TextView updateIdCardButton;
	private TextView updateBankNameButton;
	private TextView updateBankCardButton;

	private ImageView phoneArrowImage;
	private ImageView realNameArrowImage;
	private ImageView bankNameArrowImage;

	@InjectView(R.id.user_info_main)
	private LinearLayout userInfoMain;

	/*头像*/
	private CutCircleImgUtils headImageView;

	private RelativeLayout headContainer;

	/**
	 * Absolute directory of the stored avatar; recomputed from userHeadPicDir before each listing.
	 */
	private String headPicPath;
	private Bitmap headPicBitmap;
	private String userHeadPicDir;
	/**
	 * Source and target of the pending crop. cropOutputUri is read again when the crop returns
	 * with 112, so it must keep its value between the two results.
	 */
	private Uri sourceImageUri,cropOutputUri;
	/**
	 * Scratch directory for camera and crop files, created in onCreate.
	 */
	String screenShotDir;
	/**
	 * Decoded cropped picture, kept so the upload callback can show it on success.
	 */
	private Bitmap uploadBitmap;
	/**************************************************************************/

	@Inject
	private TransferService formatSettingService;

	@Inject
	private FormatSettingManager formatSettingManager;

	/**
	 * 用户全局信息JavaBean
	 */
	@Inject
	private UserBean userBean;


	/**
	 * 用户个人中心人工接口
	 */
	@Inject
	private PersonalInfoService userCenterService;;

	@Inject
	protected QmcErrorHandler qmcErrorHandler;

	/****************************UserTag******************************************/
	private String userInfoTag = "PersonalCenterActivityUserInfo";
	/*****************************************************************************/

	@Inject
	private UserUtils userUtils;

	@Inject
	HttpCommonInterface httpCommonInterfance;

	@Inject
	private HeadPicChooser getHeadPicPopupWindow;

	@Inject
	private PublicMethod publicMethod;

	@Inject
	private QmcActivityManager qmcActivityManager;

	@Inject
	private RWSharedPreferences shellRW;

	/**
	 * Every step after super runs inside one try block, so an exception at any step skips all the
	 * remaining steps, including listener registration. The avatar directory is built before
	 * handleIntentExtras because refreshUserInfo, reached from there, lists that directory.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.personal_personal);
			autoLoginTextColor = this.getResources().getColor(R.color.personal_auto_login_text_color);
			// Per-user relative path; for example, user number 123 gives "/userheadpic/123/".
			userHeadPicDir = "/userheadpic/" + userUtils.getUserBean().getUserno().toString() +"/";
			screenShotDir = FileUtils2.getDirPath(this,"/screenShotHeadPic/");
			FileUtils2.createDir(screenShotDir);
			handleIntentExtras();
			// Registered after the first load. User info is only requested later, from
			// onActivityResult, so its reply arrives after this registration.
			userCenterService.addListener(this);
			userCenterService.attach(this);
			qmcActivityManager.addActivity(this);
			loadFormatTable();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * errorCode_SUCCESS matches the tag sent here to store the format table and refresh its row.
	 */
	private void loadFormatTable() {
		formatSettingService.addListener(this);
		formatSettingService.queryTransferList("personalloginGetUserFormatTable");
	}

	/**
	 * 提醒弹窗
	 */
	private void showNicknameTips(String nickName) {
		// Only the profile page (page 0) shows these tips. Each tip appears once: its flag in the
		// "addInfo" preferences group is cleared right after the toast. The sensitive-word tip is
		// checked first, so it wins when both are pending.
		try {
			if (slidingView.getCurrentPage() == 0) {
				if("1".equals(shellRW.getString("addInfo", "sensitiveWordState", ""))
						&& shellRW.getBoolean("addInfo","isShowSensitiveWord", true)){

					ToastUtils.show(this, R.string.personal_nickname_ismodify);
					shellRW.putBoolean("addInfo", "isShowSensitiveWord", false);

				} else if("1".equals(shellRW.getString("addInfo","nickNameRepetState",""))
					&& shellRW.getBoolean("addInfo", "isNickNameRepet",true)) {

					ToastUtils.show(this,R.string.personal_nickname_isrepet,1);
					shellRW.putBoolean("addInfo", "isNickNameRepet", false);
				}
			
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 重新加载控件信息
	 */
	private void refreshUserInfo() {
		//获取用户登录信息
		userBean = userUtils.getUserBean();
		// Without a user bean nothing is filled, and every view keeps its layout default.
		if (userBean == null || "".equals(userBean)) {
			return;
		}
		//设置用户名
		if(!TextUtils.isEmpty(userUtils.getUserBean().getUserName())) {
			userNameText.setText(userBean.getUserName());
		}
		
		if (!TextUtils.isEmpty(userBean.getUserAccountBean().getNickName())) {
			nicknameText.setText(userBean.getUserAccountBean().getNickName());
		}
		//设置用户账户密码
		if (!TextUtils.isEmpty(userBean.getPassword())) {
			// Shows all but the last five characters; for example, "abcdefgh" becomes "abc*****".
			passwordText.setText(this.maskLastChars(userBean.getPassword(), 5));
		}
		//设置用户绑定手机号码
		if (!TextUtils.isEmpty(userBean.getUserAccountBean().getMobileId())) {
			phoneNumText.setText(PublicMethod.maskNumber(userBean.getUserAccountBean().getMobileId()));
		}

		// One safety-setup entry is shown until either a pay password exists (value not empty and
		// not "0") or a security question is set. After that, the separate pay password and
		// question rows take its place.
		if ((!TextUtils.isEmpty(userBean.getUserAccountBean().getHasPayPwd()) && !"0".equals(userBean.getUserAccountBean().getHasPayPwd())) || !TextUtils.isEmpty(userBean.getUserAccountBean().getSafeQuestion())) {
			safeSetContainer.setVisibility(View.GONE);
			payPasswordContainer.setVisibility(View.VISIBLE);
			questionContainer.setVisibility(View.VISIBLE);
		} else {
			safeSetContainer.setVisibility(View.VISIBLE);
			payPasswordContainer.setVisibility(View.GONE);
			questionContainer.setVisibility(View.GONE);
		}

		//设置用户注册支付密码
		if (!TextUtils.isEmpty(userBean.getUserAccountBean().getHasPayPwd()) && "1".equals(userBean.getUserAccountBean().getHasPayPwd())) {
			payPasswordText.setText("******");
		}

		//设置用户绑定的问题
		if (!TextUtils.isEmpty(userBean.getUserAccountBean().getSafeQuestion())) {
			questionText.setText(userBean.getUserAccountBean().getSafeQuestion());
		}

		// A single withdraw-info entry stands in for all four rows only while name, ID number,
		// bank name and card number are all empty; as soon as any one is set, the four rows are
		// shown instead.
		if (TextUtils.isEmpty(userBean.getUserAccountBean().getName()) && TextUtils.isEmpty(userBean.getUserAccountBean().getCertId())
					&& TextUtils.isEmpty(userBean.getUserAccountBean().getBankName()) && TextUtils.isEmpty(userBean.getUserAccountBean().getBankNo())) {
			withdrawInfoContainer.setVisibility(View.VISIBLE);
			realNameContainer.setVisibility(View.GONE);
			identificationContainer.setVisibility(View.GONE);
			bankNameContainer.setVisibility(View.GONE);
			bankNumContainer.setVisibility(View.GONE);
		} else {
			withdrawInfoContainer.setVisibility(View.GONE);
			realNameContainer.setVisibility(View.VISIBLE);
			identificationContainer.setVisibility(View.VISIBLE);
			bankNameContainer.setVisibility(View.VISIBLE);
			bankNumContainer.setVisibility(View.VISIBLE);
		}
		//设置用户绑定的姓名
		if (!TextUtils.isEmpty(userBean.getUserAccountBean().getName()) && !TextUtils.isEmpty(userBean.getUserAccountBean().getCertId())) {
			nameText.setText(this.maskName(userBean.getUserAccountBean().getName()));
			identityNumText.setText(PublicMethod.maskNumber(userBean.getUserAccountBean().getCertId()));
			realNameArrowImage.setVisibility(View.GONE);
		}

		//设置用户绑定银行卡账户
		if (!TextUtils.isEmpty(userBean.getUserAccountBean().getBankName()) && !TextUtils.isEmpty(userBean.getUserAccountBean().getBankNo())) {
			bankNameText.setText(userBean.getUserAccountBean().getBankName());
			bankCardNumText.setText(PublicMethod.maskNumber(userBean.getUserAccountBean().getBankNo()));
		}

		//头像
		if(userHeadPicDir != null) {
			headPicPath = FileUtils2.getDirPath(this,userHeadPicDir);
			String[] picFileName = FileUtils2.listFileNames(headPicPath);
			if(picFileName != null && picFileName.length > 0) {
				String mPath = picFileName[0];
				headPicBitmap = BitmapCache.getInstance().getBitmap(headPicPath + mPath);
			}

			try {
				if(headPicBitmap != null){
					headImageView.setImageBitmap(headPicBitmap);
				}
			} catch(Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Re-applies the row states from the texts currently shown.
	 */
	private void refreshPersonData(PersonDataBean data) {
		refreshItemStates();
	}

	/**
	 * Replaces the last end characters with stars. Input shorter than end gives a fixed five stars
	 * whatever end is, and null or empty input gives "". Example: ("secret12", 5) keeps "sec" and
	 * returns "sec*****".
	 */
	private String maskLastChars(String target, int end) {
		String newString = "";
		try {
			if (target != null && !"".equals(target)) {
				if (target.length() < end) {
					newString = "*****";
				} else {
					newString = target.substring(0, target.length() - end);
					for (int i = 0; i < end; i++) {
						newString += "*";
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newString;
	}

	/**
	 * Keeps the first half of the name, rounded down, and stars the rest: "abcd" gives "ab**", and
	 * "abc" gives end 2 and index 1, so "a**". Names of length 0 or 1 are returned unchanged; src
	 * must not be null.
	 */
	private String maskName(String src) {
		String newName = src;
		if (newName.length() >= 2) {
			if (newName.length()%2 == 0) {
				newName = this.maskWithStars(newName, newName.length() / 2,
						newName.length() / 2);
			} else if (newName.length()%2 != 0) {
				newName = this.maskWithStars(newName,
						(newName.length() + 1) / 2, newName.length()
								- (newName.length() + 1) / 2);
			}
		}
		return newName;
	}

	/**
	 * Here index is how many leading characters are kept and end is how many stars follow; index
	 * must not be larger than the length of src.
	 */
	private String maskWithStars(String src, int end, int index) {
		String newName = "";
		if (src != null && !"".equals(src)) {
			newName = src.substring(0, index);
			for (int i = 0; i < end; i++) {
				newName += "*";
			}
		}
		return newName;
	}

	/**
	 * 提取Intent Extras
	 */
	private void handleIntentExtras() {
		// When actionTurn is true and nobody is logged in, content loading waits for the login
		// screen (request 1001). A successful login fetches user info, and a cancelled one
		// finishes this activity. The "state" extra picks the starting page: "two" selects index
		// 1, "three" selects index 2, and anything else stays on page 0.
		Intent intent =  getIntent();
		String nicknameTips = intent.getStringExtra("state");
		boolean isFirstTurn = intent.getBooleanExtra("actionTurn", false);
		if (isFirstTurn) {
			// 判断登录状态
			if (!userUtils.isLogin()) {
				// 如果没有登陆跳转至登陆注册页面
				Intent loginIntent = new Intent(this, UserLoginActivity.class);
				startActivityForResult(loginIntent, 1001);
			} else {
				loadContent();
			}
		} else {
			loadContent();
		}
		if("two".equals(nicknameTips)) {
			slidingView.setCurrentPage(1);
		} else if("three".equals(nicknameTips)) {
			slidingView.setCurrentPage(2);
		}
		//显示提示语
		showNicknameTips(nicknameTips);
	}

	/**
	 * 加载内容
	 */
	private void loadContent() {
		// 滑动选项卡初始化
		initSlidingView();
	}

	/**
	 * Builds both pages, binds their views, then fills and configures them. refreshUserInfo must
	 * come before refreshItemStates, because the latter sets row states from the texts the former
	 * wrote.
	 */
	private void initSlidingView() {
		topSelectButton.setVisibility(View.GONE);
		topUpImage.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topCenterTitleText.setVisibility(View.VISIBLE);
		topTitleLabel.setVisibility(View.GONE);
		topCenterTitleText.setText("个人中心");
		String[] mTitle = { "个人资料", "战绩" };

		List<View> mListView = new ArrayList<View>();
		getLayoutInflater();
		LayoutInflater lf = LayoutInflater.from(this);
		/***************************我的资料*********************************************/
		View infoView = lf.inflate(R.layout.personal_personal_info, null);
		/*********************专家战绩***************************************************/
		View expertView = lf.inflate(R.layout.personal_personal_expert, null);
		
		// Views must be bound before the refresh calls below, since both refresh methods write
		// through these fields.
		bindInfoViews(infoView);
		bindExpertViews(expertView);
		
		mListView.add(infoView);
		mListView.add(expertView);

		// Titles and pages are parallel: index 0 is the profile page and index 1 the record page.
		slidingView.setup(mTitle, mListView,
				userInfoMain, Gravity.CENTER, this.getResources().getColor(R.color.jc_xi_data_text));

		slidingView.setTitleHeight(48.0F);
		// 滑块宽度
		slidingView.setCursor(publicMethod.getScreenWidth() / mTitle.length, 0, R.drawable.comm_corsor);
		slidingView.setTitleBackground(R.drawable.slidingview_title_bg);
		slidingView.setDividerColor(R.color.gray);
		slidingView.setCurrentPage(0);

		refreshUserInfo();
		
		setSlidingListeners();

		refreshItemStates();
		
		initHeadPicPopup();
	}

	/**
	 * Page changes and tab checks are handled by helper objects that are given this activity.
	 */
	private void setSlidingListeners() {
		slidingView.setOnPageChangeListener(new UiHandler(this));
		slidingView.setOnCheckedChangeListener(new PopupCallback(this));
	}

	/**
	 * Opens the progress dialog that the task's result handler and showExpertList dismiss. The
	 * task ignores its single empty argument and queries by the current user number.
	 */
	final void loadExpertRecords() {
		// 提示加载中
		progressDialog = publicMethod.showProgressDialog(this);
		// 专家战绩
		new ExpertRecordTask().execute(new String[]{""});
	}

	/**
	 * Personal info service results are passed on with their tag to the shared handler.
	 */
	@Override
	public void updatePersonalInfo(ReturnBean returnBean, String tag) {
		personalInfoHandler.handleResult(returnBean, tag, "single");

	}

	/**
	 * The current dialog and context are handed over before handleError, so the error handler
	 * works with the dialog opened by the failed request.
	 */
	@Override
	public void errorCallBack(String service, String code, String message, String tag) {
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.handleError(service, code, message, tag);

	}

	/**
	 * Dispatches by tag: the user info tag applies the returned account, and the format table tag
	 * stores the table and refreshes its row. Other tags are ignored, and any exception while
	 * handling is only printed.
	 */
	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String tag) {
		try {
			// 登录用户信息
			if (userInfoTag.equals(tag)) {
				// 登录返回领域对象Bean
				ReturnBean returnBean = (ReturnBean) baseBean;
				applyUserAccount(returnBean);
			} else if("personalloginGetUserFormatTable".equals(tag)) {
				formatSettingManager.saveFormatTable(this, (ReturnBean)baseBean);
				refreshFormatSetting();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the account part of the injected user bean with the parsed result and rebuilds the
	 * pages so the new values are shown. It then closes the dialog opened when the login returned
	 * with 1001.
	 */
	private void applyUserAccount(ReturnBean returnBean) {
		UserAccountBean userAccountBean = JsonUtils.parseObject(returnBean.getResult(), UserAccountBean.class);
		userBean.setUserAccountBean(userAccountBean);
		loadContent();
		publicMethod.dismissDialog(progressDialog);
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> beanList, String tag) {
	}

	@Override
	public void errorCode_ERROR(String tag) {
	}

	/**
	 * Expert list items open the record screen through onItemClick, and the explanation link opens
	 * the help page through onClick.
	 */
	private void bindExpertViews(View expertView) {
		expertListView = (QmcListView) expertView.findViewById(R.id.list_expert);
		expertListView.setOnItemClickListener(this);
		TextView whatIsBattle = (TextView)expertView.findViewById(R.id.what_is_battle);
		whatIsBattle.setOnClickListener(this);
	}

	/**
	 * Attaches a new ranking adapter to the list inside the given view.
	 */
	private void bindGainsRanking(View rankingView) {
		ListView gainsRankingListView = (ListView) rankingView.findViewById(R.id.gainsRankingListView);
		gainsRankingAdapter = new GainsRankingAdapter(this);
		gainsRankingListView.setAdapter(gainsRankingAdapter);
	}

	/**
	 * 初始化我的资料控件
	 */
	private void bindInfoViews( View infoView) {
		// Only looks up views; texts and listeners are set later by refreshUserInfo and
		// refreshItemStates. identificationLayout and identificationContainer use the same view
		// id, as do bankNumLayout and bankNumContainer.
		nicknameButton = (RelativeLayout) infoView.findViewById(R.id.btn_nickname);
		passwordButton = (RelativeLayout) infoView.findViewById(R.id.btn_password);
		phoneButton = (RelativeLayout) infoView.findViewById(R.id.btn_phone);
		payPasswordButton = (RelativeLayout) infoView.findViewById(R.id.btn_pay_password);
		safeButton = (RelativeLayout) infoView.findViewById(R.id.btn_safe);
		questionButton = (RelativeLayout) infoView.findViewById(R.id.btn_question);
		realNameButton = (RelativeLayout) infoView.findViewById(R.id.btn_realname);
		identificationLayout = (RelativeLayout) infoView.findViewById(R.id.container_identification);
		identificationButton = (RelativeLayout) infoView.findViewById(R.id.btn_identification);
		bankNameButton = (RelativeLayout) infoView.findViewById(R.id.btn_bankname);
		bankNumLayout = (RelativeLayout) infoView.findViewById(R.id.container_banknum);
		bankNumButton = (RelativeLayout) infoView.findViewById(R.id.btn_banknum);
		withdrawInfoButton = (RelativeLayout) infoView.findViewById(R.id.btn_withdraw_info);

		phoneArrowImage = (ImageView) infoView.findViewById(R.id.image_phone_right);
		realNameArrowImage = (ImageView) infoView.findViewById(R.id.image_realname_right);
		bankNameArrowImage = (ImageView) infoView.findViewById(R.id.image_bankname_right);

		formatContainer = (RelativeLayout) infoView.findViewById(R.id.container_format);

		realNameLabel = (TextView) infoView.findViewById(R.id.text_realname);
		bankNameLabel = (TextView) infoView.findViewById(R.id.text_bankname);


		questionText = (TextView) infoView.findViewById(R.id.personQuestion);
		//初始化资料项内容 /***********************************************/
		nameText = (TextView) infoView.findViewById(R.id.personName);
		bankNameText = (TextView) infoView.findViewById(R.id.personBankName);
		userNameText = (TextView) infoView.findViewById(R.id.userName);
		nicknameText = (TextView)infoView.findViewById(R.id.personNickName);
		passwordText = (TextView)infoView.findViewById(R.id.personPwd);
		payPasswordText = (TextView)infoView.findViewById(R.id.personPayPwd);
		identityNumText = (TextView)infoView.findViewById(R.id.personIdentityNum);
		phoneNumText = (TextView)infoView.findViewById(R.id.personTelePhoneNum);
		bankCardNumText = (TextView)infoView.findViewById(R.id.personBankCardNum);

		updatePwdButton = (TextView)infoView.findViewById(R.id.updatePwdBtn);
		updateNickNameButton = (TextView)infoView.findViewById(R.id.updateNickName);
		updateTeleButton = (TextView)infoView.findViewById(R.id.updateTeleBtn);
		updatePayPwdButton = (TextView)infoView.findViewById(R.id.updatePayPwdBtn);
		updateQuestionButton = (TextView)infoView.findViewById(R.id.updateQuestionBtn);
		updateNameButton = (TextView)infoView.findViewById(R.id.updateNameBtn);
		updateIdCardButton = (TextView)infoView.findViewById(R.id.updateIdCardBtn);
		updateBankNameButton = (TextView)infoView.findViewById(R.id.updateBankNameBtn);
		updateBankCardButton = (TextView)infoView.findViewById(R.id.updateBankCardBtn);

		safeSetContainer = (RelativeLayout) infoView.findViewById(R.id.container_safeset);
		payPasswordContainer = (RelativeLayout) infoView.findViewById(R.id.container_pay_password);
		questionContainer = (RelativeLayout) infoView.findViewById(R.id.container_question);
		withdrawInfoContainer = (RelativeLayout) infoView.findViewById(R.id.container_withdraw_info);

		realNameContainer = (RelativeLayout) infoView.findViewById(R.id.container_realname);
		identificationContainer = (RelativeLayout) infoView.findViewById(R.id.container_identification);
		bankNameContainer = (RelativeLayout) infoView.findViewById(R.id.container_bankname);
		bankNumContainer = (RelativeLayout) infoView.findViewById(R.id.container_banknum);

		containerList = (LinearLayout) infoView.findViewById(R.id.container_list);
		/*************头像**************************/
		headImageView = (CutCircleImgUtils)infoView.findViewById(R.id.head_image);
		headContainer = (RelativeLayout)infoView.findViewById(R.id.relateive_user_headimg);

		formatSettingButton = (TextView)infoView.findViewById(R.id.updateFormatSettingBtn);
		formatSettingNameText = (TextView)infoView.findViewById(R.id.formatSettingName);
	}

	/**
	 * 初始化个人信息选项一基本信息列
	 */
	private void refreshItemStates() {
		// Rows that always open an editor get their listener first. The phone, question, real-name
		// and bank rows get one only while their text is empty, so binding is offered just until
		// the data exists.
		passwordButton.setOnClickListener(this);
		payPasswordButton.setOnClickListener(this);
		safeButton.setOnClickListener(this);
		withdrawInfoButton.setOnClickListener(this);
		headContainer.setOnClickListener(this);

		formatContainer.setOnClickListener(this);

		// An empty phone text means no phone is bound: the arrow and a reward label invite
		// binding. Otherwise the label is hidden and no listener is added.
		if (phoneNumText.getText() == null || "".equals(phoneNumText.getText())) {
			phoneArrowImage.setVisibility(View.VISIBLE);
			phoneButton.setOnClickListener(this);
			//绑定手机
			updateTeleButton.setTextColor(autoLoginTextColor);
			updateTeleButton.setText("绑定送30金币");

		} else {
			updateTeleButton.setVisibility(View.GONE);
		}

		//支付密码按钮
		if (payPasswordText.getText() != null && !"".equals(payPasswordText.getText())) {
			payPwdInitFlag = "updatePayPassword";
		} else {
			updatePayPwdButton.setText("去设置");
			payPwdInitFlag = "bindPayPassword";
		}

		if (questionText.getText() != null && !"".equals(questionText.getText())) {
			updateQuestionButton.setVisibility(View.GONE);
		} else {
			questionButton.setOnClickListener(this);
		}

		// With the name or ID number missing, the ID row is hidden and the name row becomes the
		// single entry for binding real-name data.
		if (nameText.getText() == null || "".equals(nameText.getText()) || identityNumText.getText() == null || "".equals(identityNumText.getText())) {
			identificationLayout.setVisibility(View.GONE);
			realNameLabel.setText("实名信息：");
			realNameButton.setOnClickListener(this);
			updateNameButton.setTextColor(autoLoginTextColor);
			updateNameButton.setText("绑定送40金币");

			//身份证送金币
			updateIdCardButton.setTextColor(autoLoginTextColor);
			updateIdCardButton.setText("绑定送30金币");
			realNameArrowImage.setVisibility(View.VISIBLE);
		} else {
			updateNameButton.setVisibility(View.GONE);
			updateIdCardButton.setVisibility(View.GONE);
			realNameArrowImage.setVisibility(View.GONE);
		}

		// The bank rows follow the same pattern: the card-number row is hidden and the bank-name
		// row becomes the entry. This branch also sets the name row's reward text and color.
		if (bankNameText.getText() == null || "".equals(bankNameText.getText()) || bankCardNumText.getText() == null || "".equals(bankCardNumText.getText())) {
			bankNumLayout.setVisibility(View.GONE);
			bankNameLabel.setText("银行卡信息：");
			bankNameButton.setOnClickListener(this);
			//绑定姓名送金币
			updateNameButton.setTextColor(autoLoginTextColor);
			updateNameButton.setText("绑定送40金币");
			//银行卡绑定送金币
			updateBankNameButton.setTextColor(autoLoginTextColor);
			updateBankNameButton.setText("绑定送30金币");

			bankNameArrowImage.setVisibility(View.VISIBLE);

		} else {
			updateBankNameButton.setVisibility(View.GONE);
			updateBankCardButton.setVisibility(View.GONE);
			bankNameArrowImage.setVisibility(View.GONE);
		}

		// 昵称为空时显示"设置"，否则显示"修改"
		if (TextUtils.isEmpty(nicknameText.getText())) {
			updateNickNameButton.setText("设置");
		} else {
			updateNickNameButton.setText("修改");
		}

		refreshFormatSetting();

		backButton.setOnClickListener(this);
		nicknameButton.setOnClickListener(this);
		
	}

	/**
	 * The reward label appears only when the first-show flag in the "formatSetting" preferences is
	 * true and no format name is stored. In every other case the stored name, possibly empty, is
	 * shown with a gray label. The flag defaults to false.
	 */
	private void refreshFormatSetting() {
		String foramtName = shellRW.getString("formatSetting", "formatSettingName", "");
		//是否第一次显示
		if(shellRW.getBoolean("formatSetting", "formatSettingFirstShowFlag", false)) {

			//本地存储中有值
			if(!TextUtils.isEmpty(foramtName)) {
				formatSettingNameText.setText(foramtName);
				formatSettingButton.setText("设置");
				formatSettingButton.setTextColor(getResources().getColor(R.color.gray_little_color));

			} else {
				//空
				formatSettingButton.setText("绑定送20金币");
				formatSettingButton.setTextColor(autoLoginTextColor);
			}
		} else {
			formatSettingNameText.setText(foramtName);
			formatSettingButton.setText("设置");
			formatSettingButton.setTextColor(getResources().getColor(R.color.gray_little_color));
		}
	}

	/**
	 * Reached from onClick when the top back button is pressed.
	 */
	public void back(View v) {
		finish();
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results are routed by resultCode first. The request codes below are checked only on
		// RESULT_OK, and only 1001 reacts to RESULT_CANCELED.
		switch (resultCode) {
		case Activity.RESULT_OK:
			// Codes 100 to 104, 203, 205, 206, 1001 and 112 match the starts in this class. Each
			// block writes the returned extras straight into the views instead of reloading the
			// user.
			if (requestCode == 100) {
				String nickname = intent.getStringExtra("nickname");
				nicknameText.setText(nickname);
				updateNickNameButton.setText("修改");
			}
			if (requestCode == 101) {
				String password = intent.getStringExtra("password");
				passwordText.setText(this.maskLastChars(password, 5));
				updatePwdButton.setVisibility(View.GONE);
			}
			if (requestCode == 102) {
				String phoneNumber = intent.getStringExtra("phoneNumber");
				phoneNumText.setText(PublicMethod.maskNumber(phoneNumber));
				updateTeleButton.setVisibility(View.GONE);
				phoneButton.setClickable(false);
                phoneArrowImage.setVisibility(View.GONE);
			}
			//安全设置
			if(requestCode == 203) {
				String hasPayPwd = intent.getStringExtra("hasPayPwd");
				if("1".equals(hasPayPwd)) {
					safeSetContainer.setVisibility(View.GONE);
					payPasswordContainer.setVisibility(View.VISIBLE);
					questionContainer.setVisibility(View.VISIBLE);
					payPasswordText.setText("******");
					updatePayPwdButton.setText("修改");
					String question = intent.getStringExtra("question");
					questionText.setText(question);
					updateQuestionButton.setVisibility(View.GONE);
					questionButton.setClickable(false);
					payPwdInitFlag = "updatePayPassword";

				}
			}
			//支付密码
			if (requestCode == 103) {
				String hasPayPwd = intent.getStringExtra("hasPayPwd");
				if ("1".equals(hasPayPwd)) {

					safeSetContainer.setVisibility(View.GONE);
					payPasswordContainer.setVisibility(View.VISIBLE);
					questionContainer.setVisibility(View.VISIBLE);

					payPasswordText.setText("******");
					updatePayPwdButton.setText("修改");
					payPwdInitFlag = "updatePayPassword";
				}
			}

			if (requestCode == 104) {
				String question = intent.getStringExtra("question");
				questionText.setText(question);
				updateQuestionButton.setVisibility(View.GONE);
				questionButton.setClickable(false);
			}

			// Withdraw info returns real-name and bank data together, so all four rows are shown,
			// filled with masked values, and made unclickable.
			if (requestCode == 205) {

				withdrawInfoContainer.setVisibility(View.GONE);
				realNameContainer.setVisibility(View.VISIBLE);
				identificationContainer.setVisibility(View.VISIBLE);
				bankNameContainer.setVisibility(View.VISIBLE);
				bankNumContainer.setVisibility(View.VISIBLE);

				String realName = intent.getStringExtra("realName");
				nameText.setText(this.maskName(realName));
				String certId = intent.getStringExtra("certId");
				identityNumText.setText(PublicMethod.maskNumber(certId));
				realNameLabel.setText("真实姓名：");
				identificationLayout.setVisibility(View.VISIBLE);
				updateNameButton.setVisibility(View.GONE);
				updateIdCardButton.setVisibility(View.GONE);
				realNameButton.setClickable(false);


				String bank = intent.getStringExtra("bank");
				bankNameText.setText(bank);
				String bankCard = intent.getStringExtra("bankNum");
				bankCardNumText.setText(PublicMethod.maskNumber(bankCard));
				bankNameLabel.setText("银行卡名称：");
				bankNumLayout.setVisibility(View.VISIBLE);
				updateBankNameButton.setVisibility(View.GONE);
				bankNameArrowImage.setVisibility(View.GONE);
				updateBankCardButton.setVisibility(View.GONE);

				realNameArrowImage.setVisibility(View.GONE);
				bankNameButton.setClickable(false);
			}

			if (requestCode == 105) {
				String realName = intent.getStringExtra("realName");
				nameText.setText(this.maskName(realName));
				String certId = intent.getStringExtra("certId");
				identityNumText.setText(PublicMethod.maskNumber(certId));
				realNameLabel.setText("真实姓名：");
				identificationLayout.setVisibility(View.VISIBLE);
				updateNameButton.setVisibility(View.GONE);
				updateIdCardButton.setVisibility(View.GONE);
				realNameArrowImage.setVisibility(View.GONE);
				realNameButton.setClickable(false);
			}
			if (requestCode == 106) {
				String bank = intent.getStringExtra("bank");
				bankNameText.setText(bank);
				String bankNum = intent.getStringExtra("bankNum");
				bankCardNumText.setText(PublicMethod.maskNumber(bankNum));
				bankNameLabel.setText("银行卡名称：");
				bankNumLayout.setVisibility(View.VISIBLE);
				updateBankNameButton.setVisibility(View.GONE);
				bankNameArrowImage.setVisibility(View.GONE);
				updateBankCardButton.setVisibility(View.GONE);
				bankNameButton.setClickable(false);
			}
			// After login, the user number is read again and the account details are requested.
			// The reply comes back tagged userInfoTag and is applied by applyUserAccount, which
			// also closes this dialog.
			if (requestCode == 1001) {
				userBean = userUtils.getUserBean();
				// 提示加载中
				progressDialog = publicMethod.showProgressDialog(this);
				loadUserInfo(userUtils.getUserBean().getUserno());
			}

			if(requestCode == 206) {
				refreshFormatSetting();
			}

			// 当选择的图片不为空的话，在获取到图片的途径
			if (requestCode == 110) {
				try {
					if(intent != null){
						sourceImageUri = intent.getData();//原始图片
						cropOutputUri = Uri.fromFile(new File(screenShotDir + "/touxiangpic.jpg"));//裁剪后图片存放路径
						Bitmap bitmap = loadBitmapFromUri(sourceImageUri, this);
						if (bitmap != null){
							cropImage(sourceImageUri, cropOutputUri);
						}else {
							ToastUtils.show(this, "该图片无效！");
						}
					}

				} catch(Exception e) {
					e.printStackTrace();
				}
			}
			
			// Expects the photo at userHeadPic.jpg in the scratch directory and crops it into
			// newUserHeadPic.jpg; external storage must be mounted.
			if (requestCode == 111) {
				// 判断手机是否插入了SD卡，如果没有存储卡，就不需要保存了
				String state = Environment.getExternalStorageState();
				if (state.equals(Environment.MEDIA_MOUNTED)) {
					File path = new File(screenShotDir + "/userHeadPic.jpg");
					File tempFile = new File(screenShotDir + "/newUserHeadPic.jpg");
					this.sourceImageUri = Uri.fromFile(path);
					this.cropOutputUri = Uri.fromFile(tempFile);
					cropImage(sourceImageUri, cropOutputUri);
				} else {
					Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！",
					Toast.LENGTH_SHORT).show();
				}
			}
			
			// The crop wrote its output to cropOutputUri, which was set when the crop started;
			// that file is the one uploaded.
			if (requestCode == 112) {
				if (cropOutputUri != null) {
					uploadHeadPic(cropOutputUri);
				}
			}
			
			break;
		case Activity.RESULT_CANCELED:
			if (requestCode == 1001) {
				finish();
			}
			break;
		}
	}

	/**
	 * Returns null when the image cannot be read or decoded, and callers treat null as an invalid
	 * image.
	 */
	public static Bitmap loadBitmapFromUri(Uri uri, Context context) {
		Bitmap bitmap = null;
		try {
			bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Asks a crop activity for a square 100x100 JPEG written to outputUri rather than returned in
	 * the intent; the result arrives as request 112. If the activity cannot start, the exception
	 * is only printed and no result follows.
	 */
	public void cropImage(Uri uri, Uri outputUri) {
		try{
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("scale", true);
			intent.putExtra("scaleUpIfNeeded", true);
			// aspectX aspectY 是宽高的比例
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			// outputX outputY 是裁剪图片宽高
			intent.putExtra("outputX", 100);
			intent.putExtra("outputY", 100);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", false);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
			intent.putExtra("output", outputUri);
			intent.putExtra("noFaceDetection", true);

			startActivityForResult(intent, 112);
		}catch (Exception exception){
			exception.printStackTrace();
		}
	}

	/**
	 * Replaces the stored avatar with the cropped picture, saved as PNG at quality 100. It then
	 * uploads the first file in the user's avatar directory. The old bitmap is recycled before the
	 * new file is saved; the head shows the default picture until the upload succeeds.
	 */
	private void uploadHeadPic(Uri outputUri) {
		if (outputUri != null) {
			uploadBitmap = this.loadBitmapFromUri(outputUri, this);

			if(uploadBitmap != null) {
				if(headPicBitmap != null) {
					headImageView.setImageResource(R.drawable.head_portrait);
					headPicBitmap.recycle();
				}

				// Clearing the directory first leaves the new file as its only entry, so the
				// listing below picks that file.
				FileUtils2.deleteDir(headPicPath);
				BitmapSaver.saveBitmap(uploadBitmap, 100, FileUtils2.getDirPath(this,userHeadPicDir), "userHeadPic.png");
			}

			progressDialog = publicMethod.showProgressDialog(this);
			ToastUtils.show(this,"正在上传头像，请稍后");

			if(userHeadPicDir != null) {
				headPicPath = FileUtils2.getDirPath(this,userHeadPicDir);
				String[] picFileName = FileUtils2.listFileNames(headPicPath);
				if(picFileName != null && picFileName.length > 0) {
					String mPath = picFileName[0];
					// The width and height strings match the 100x100 crop size.
					uploadHeadPicAsync(userUtils.getUserBean().getUserno(),"png","100","100",headPicPath + mPath);
				}
			}
		}
	}

	/**
	 * Packs the arguments in the order requestUpload reads them: user number, format, width,
	 * height, file path.
	 */
	private void uploadHeadPicAsync(String userNo, String format, String width, String height, String filePath) {
		new HeadPicUploadTask().execute(new String[]{userNo, format, width, height, filePath});
	}

	/**
	 * Runs the upload request on a background thread and handles the parsed reply on the UI
	 * thread.
	 */
	class HeadPicUploadTask extends AsyncTask {
		@Override
		protected Object doInBackground(Object[] args) {
			return requestUpload((String[]) args);
		}

		@Override
		protected void onPostExecute(Object result) {
			onUploadResult((ReturnBean) result);
		}
		/**
		 * Blocking network call, run only from doInBackground.
		 */
		protected ReturnBean requestUpload(String... args) {
			String json = httpCommonInterfance.uploadUserHeadPic(args[0], args[1], args[2], args[3], args[4]);
			return JsonUtils.parseObject(json, ReturnBean.class);
		}

		/**
		 * The error code "0000" counts as success, and only then does the decoded picture replace
		 * the default head image. The dialog is dismissed and the server message shown in every
		 * outcome; a null result ends in the catch, which still dismisses the dialog.
		 */
		protected void onUploadResult(ReturnBean result) {
			try {
				if ("0000".equals(result.getErrorCode().toString())) {
					if(uploadBitmap != null) {
						headImageView.setImageBitmap(uploadBitmap);
					}
				}
				publicMethod.dismissDialog(progressDialog);
				ToastUtils.show(PersonalCenterActivity.this,result.getMessage());

			} catch (Exception e) {
				e.printStackTrace();
				publicMethod.dismissDialog(progressDialog);
			}
		}
	}

	/**
	 * The tag lets errorCode_SUCCESS recognise the reply.
	 */
	private void loadUserInfo(String userNo) {
		// 根据Userno查询用户信息
		userCenterService.loadPersonalInfo(userNo, userInfoTag);
	}
	
	private void openNicknameEdit(View v) {
		Intent nickname = new Intent(this, BindNickNameActivity.class);
		startActivityForResult(nickname, 100);
		// Each row opener also records a click event under its own key.
		ClickStatUtil.onEvent(this, "pDoc_nickname");
	}

	private void openPasswordEdit(View v) {
		Intent password = new Intent(this, UpdatePwdActivity.class);
		startActivityForResult(password, 101);
		ClickStatUtil.onEvent(this, "pDoc_code");
	}

	private void openPhoneEdit(View v) {
		Intent phone = new Intent(this, BindingPhoneActivity.class);
		startActivityForResult(phone, 102);
		ClickStatUtil.onEvent(this, "pDoc_cellphone");
	}

	private void openSafeSettings(View v) {
		Intent safeIntent = new Intent(this, BindPayInfoActivity.class);
		startActivityForResult(safeIntent, 203);
	}

	/**
	 * Sends payPwdInitFlag so the screen knows whether a pay password already exists.
	 */
	private void openPayPasswordEdit(View v) {
		Intent payPassword = new Intent(this, BindPayPwdActivity.class);
		payPassword.putExtra("initFlag", payPwdInitFlag);
		startActivityForResult(payPassword, 103);
		ClickStatUtil.onEvent(this, "pDoc_payCode");
	}

	private void openQuestionEdit(View v) {
		Intent question = new Intent(this, BindQuestionActivity.class);
		startActivityForResult(question, 104);
		ClickStatUtil.onEvent(this, "pDoc_securityQuestion");
	}

	/**
	 * The withdraw-info, real-name and bank rows all open this screen with request 205, whose
	 * result fills both the real-name and bank rows.
	 */
	private void openRealNameEdit(View v) {
		Intent realName = new Intent(this, BindUserInfoActivity.class);
		startActivityForResult(realName, 205);
	}

	/**
	 * The extra marks that the format screen was opened from here; its result (206) re-reads the
	 * stored format name.
	 */
	private void openFormatSetting(View v) {
		Intent formatSetting = new Intent(this, FormatSettingActivity.class);
		formatSetting.putExtra("isPersonalCenter", true);
		startActivityForResult(formatSetting, 206);
		ClickStatUtil.onEvent(this, "grzx_grzl_bsgxh");
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. Listeners are attached only in refreshItemStates and
		// bindExpertViews, so a row without one never reaches this switch.
		switch (v.getId()) {
		case R.id.backFinishBtn:
			this.back(v);
			break;
		case R.id.what_is_battle:
			openBattleDescription();
			break;
		case R.id.relateive_user_headimg:
			// The popup is anchored to the profile list container, and the user's choice comes
			// back through the callback set in initHeadPicPopup.
			getHeadPicPopupWindow.show(containerList, this);
			ClickStatUtil.onEvent(this, "Sc_toux");
			break;
		case R.id.btn_nickname:
			openNicknameEdit(v);
			break;
		case R.id.btn_password:
			openPasswordEdit(v);
			break;
		case R.id.btn_phone:
			openPhoneEdit(v);
			break;
		case R.id.btn_safe:
			openSafeSettings(v);
			break;
		case R.id.btn_pay_password:
			openPayPasswordEdit(v);
			break;
		case R.id.btn_question:
			openQuestionEdit(v);
			break;
		case R.id.btn_withdraw_info:
			openRealNameEdit(v);
			break;
		case R.id.btn_realname:
			openRealNameEdit(v);
			break;
		case R.id.btn_bankname:
			openRealNameEdit(v);
			break;
		case R.id.container_format:
			openFormatSetting(v);
			break;
		}

	}

	/**
	 * Opens a bundled HTML explanation page with its title; no result is expected.
	 */
	private void openBattleDescription() {
		Intent  intent = new Intent(this,PlayDescriptionActivity.class);
		intent.putExtra("fileName","person_center_record_description.html");
		intent.putExtra("title","战绩说明");
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent,View v,int position, long id) {

		// position indexes expertValues, which holds the same list given to the adapter, so the
		// lottery name and number match the tapped row.
		Intent intent=new Intent();
		String lotteryName = expertValues.get(position).getLotname();
		String lotteryNo = expertValues.get(position).getLotno();
		intent.setClass(this, SpecialistBetRecordActivity.class);
		intent.putExtra("lotteryName", lotteryName);
		intent.putExtra("lotteryNo", lotteryNo);
		startActivity(intent);
	}

	/**
	 * 查询专家战绩
	 */
	class ExpertRecordTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] args) {
			return requestExpertRecords((String[]) args);
		}

		@Override
		protected void onPostExecute(Object result) {
			onExpertRecordsResult((ReturnBean) result);
		}
		
		/**
		 * Exceptions from the request or parsing are printed and give a null result.
		 */
		protected ReturnBean requestExpertRecords(String... args) {
			ReturnBean returnBean = null;
			try {
				String json = httpCommonInterfance.queryExpertValues(userUtils.getUserBean().getUserno());
				returnBean = JsonUtils.parseObject(json, ReturnBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return returnBean;
		}
		
		/**
		 * A null result is not handled further. On "0000" the list is parsed, stored for
		 * onItemClick and shown. Otherwise the shared error code handler gets the first chance,
		 * and if it returns false the server message is shown as a toast.
		 */
		protected void onExpertRecordsResult(ReturnBean result) {
			if (result != null) {
				if ("0000".equals(result.getErrorCode())) {
					List<PersonExpertValueBean> valueBeans = JsonUtils.parseArray(result.getResult(), PersonExpertValueBean.class);
					expertValues = valueBeans;
					showExpertList(valueBeans);
				} else if (!PublicMethod.handleErrorCode(PersonalCenterActivity.this, result.getErrorCode(), result.getMessage())) {
					ToastUtils.show(PersonalCenterActivity.this, result.getMessage());
				}
				publicMethod.dismissDialog(progressDialog);
			}
		}
	}

	/**
	 * 展示专家列表
	 *
	 * @param list
	 */
	private void showExpertList(List<PersonExpertValueBean> list) {
		// 关闭提示框
		publicMethod.dismissDialog(progressDialog);
		// A new adapter is built on every call, replacing whatever list was shown before.
		expertAdapter = new ExpertListAdapter(this,publicMethod);
		expertAdapter.setList(list);
		expertListView.setAdapter(expertAdapter);

	}

	/**
	 * Undoes the registrations made in onCreate with the personal info service and the activity
	 * manager.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		userCenterService.removeListener(this);
		userCenterService.detach(this);
		qmcActivityManager.removeActivity(this);
	}

	/**
	 * The popup reports the user's choice to a callback that holds this activity.
	 */
	private void initHeadPicPopup() {
		getHeadPicPopupWindow.setCallback(new HeadPicCallback(this));
	}

	//友盟统计
	@Override
	protected void onResume() {
		// MobclickAgent session tracking needs onResume and onPause called in pairs, each after
		// the matching super call.
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onTransferResult(ReturnBean rb, String tag) {

	}

	@Override
	public void onTransferError(ReturnBean rb, String tag) {

	}

	/**
	 * Format table replies from the transfer service go to the same handler as personal info
	 * results.
	 */
	@Override
	public void onTransferListResult(ReturnBean rb, String tag) {
		personalInfoHandler.handleResult(rb, tag, "single");

	}

	/**
	 * Supplies this activity as the context for code that holds it through the callback interface.
	 */
	@Override
	public Context getContext() {
		return this;
	}
}
