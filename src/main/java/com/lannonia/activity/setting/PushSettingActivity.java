/*
 * Shows and saves push-notification settings for the current user: five on/off switches are
 * restored from and written to the "pushState" preferences, and seven radio groups show a
 * three-way status per kind. That status comes from the server the first time the notice row is
 * opened and from the preference cache after that. Clicks go through onClick: the notice row runs
 * LoadPushStatesTask and then opens or closes the panel, and the save button stores the switches
 * locally, builds a "!"-joined parameter string and posts it with SavePushSettingsTask. Both tasks
 * share progressDialog and the injected HTTP interface, and both read userBean, which onCreate
 * loads before any click can happen. The back button and the back key both open a save-or-discard
 * prompt.
 */
package com.lannonia.activity.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.adapter.PushStateAdapter;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.QmcListView;
import com.lannonia.component.SelectorButton;
import com.lannonia.model.PushStateBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.UserBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.UserUtils;
import toast.ToastUtils;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * @ClassName: PushSettingActivity  
 * @Description: 推送设置页
 */
public class PushSettingActivity extends QmcBaseActivity implements View.OnClickListener {
	
	
	/*
	 * 定义变量和子控件
	 */
	private Context context = PushSettingActivity.this;
	
	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;
	
	@InjectView(R.id.topSelectBtn)
	private TextView topSelectButton;
	
	@InjectView(R.id.topImageViewUp)
	private ImageView topImageView;
	
	@Inject
	private CommonPopWindow commonPopWindow;
	
	@InjectView(R.id.topTitleText)
	private TextView topTitleText;
	
	@InjectView(R.id.container_all_kind)
	private RelativeLayout allKindContainer;
	
	@InjectView(R.id.topCenterLayout)
	private RelativeLayout topCenterLayout;
	

	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	
	@InjectView(R.id.open_lottery_notice_layout)
	private RelativeLayout openLotteryNoticeLayout;
	
	@Inject
	private HttpCommonInterface httpCommonInterfance;
	
	/**
	 * Shared by both tasks: each start replaces it with a new dialog, and each task's result
	 * handler dismisses it.
	 */
	private ProgressDialog progressDialog;
	
	@InjectView(R.id.expand_push_layout)
	private LinearLayout expandPushLayout;
	
	/**
	 * 功能推送开关按钮
	 */
	@InjectView(R.id.quiet_btn)
	private SelectorButton quietButton;
	
	@InjectView(R.id.cash_lottery_btn)
	private SelectorButton cashLotteryButton;
	
	@InjectView(R.id.action_lottery_btn)
	private SelectorButton actionLotteryButton;
	
	@InjectView(R.id.coupon_btn)
	private SelectorButton couponButton;
	
	@InjectView(R.id.stopChase_btn)
	private SelectorButton stopChaseButton;
	
	/**
	 * Each of the seven groups shows its status only through its background: all_open_bg for 1,
	 * mid_open_bg for -1 and all_colse_bg for 0.
	 */
	@InjectView(R.id.ssqGroup)
	RadioGroup ssqGroup;
	
	@InjectView(R.id.dltGroup)
	RadioGroup dltGroup;
	
	@Inject
	private PublicMethod publicMethod;
	
	@InjectView(R.id.fc3dGroup)
	RadioGroup fc3dGroup;
	
	//管理activity的类
	@Inject
	private QmcActivityManager qmcActivityManager;
	
	@InjectView(R.id.pl3Group)
	RadioGroup pl3Group;
	
	@Inject
	private RWSharedPreferences rwSharedPreferences;
	
	@InjectView(R.id.pl5Group)
	RadioGroup pl5Group;
	
	@InjectView(R.id.qxcGroup)
	RadioGroup qxcGroup;
	
	@InjectView(R.id.qlcGroup)
	RadioGroup qlcGroup;
	
	private PushStateAdapter pushStateAdapter;
	
	@Inject
	private UserBean userBean;
	
	@Inject
	private UserUtils userUtils;
	
	@InjectView(R.id.lottery_notice_listView)
	private QmcListView noticeListView;
	
	@InjectView(R.id.img_right)
	private ImageView rightImage;
	
	@InjectView(R.id.parentLayout)
	private LinearLayout parentLayout;
	
	
	/**
	 * True while expandPushLayout is visible; toggleExpandPanel keeps this flag, the panel and the
	 * arrow image in step.
	 */
	private boolean  expanded = false;
	/**
	 * Cleared on the first click of the notice row, before the fetch starts, so later clicks never
	 * fetch again, even if that first fetch failed.
	 */
	private boolean  initialLoad = true;
	/**
	 * 存储推送信息设置参数
	 */
	private String pushParams = "";
	
	
	/**
	 * 	推送设置缓存文件
	 */
	private SharedPreferences pushPrefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_setting);
		// Opened under the same "pushState" name that rwSharedPreferences writes to, so switch and
		// status values saved on one visit are read back on the next.
		pushPrefs = rwSharedPreferences.getPreferences(this, "pushState");
		// Loaded before any click can start a task, because both tasks read the user number from
		// this bean.
		userBean = userUtils.getUserBean();
		initViews();
		//添加到activity管理类
		qmcActivityManager.addActivity(this);
	}
	 // 初始化显示信息
	private void initViews() {
		topImageView.setVisibility(View.GONE);
		topCenterLayout.setVisibility(View.VISIBLE);
		topImageView.setVisibility(View.GONE);
		topCenterTitle.setVisibility(View.VISIBLE);
		topTitleText.setVisibility(View.GONE);
		topCenterTitle.setText("推送设置");
		// The top select button is relabelled here and acts as the save button in onClick.
		topSelectButton.setText("保存设置");
		
		/**
		 *根据缓存文件里的内容给功能开关设置状态 
		 */
		quietButton.setSelected(pushPrefs.getBoolean("quietPush", false));
		// With nothing stored, only the quiet switch starts off; the other four switches start on.
		cashLotteryButton.setSelected(pushPrefs.getBoolean("cashPush", true));
		actionLotteryButton.setSelected(pushPrefs.getBoolean("actionPush", true));
		couponButton.setSelected(pushPrefs.getBoolean("couponPush", true));
		stopChaseButton.setSelected(pushPrefs.getBoolean("stopChasePush", true));
		bindClickListeners();
	}
	  //开启对按钮的监听
	private void bindClickListeners() {
		backFinishButton.setOnClickListener(this);
		openLotteryNoticeLayout.setOnClickListener(this);
		topSelectButton.setOnClickListener(this);
		
		  //给第二模块总开关监听
		ssqGroup.setOnCheckedChangeListener(new ConfirmClickListener(this));
		// Each radio group gets its own listener object, and each listener is built with this
		// activity.
		dltGroup.setOnCheckedChangeListener(new BindPayListener(this));
		fc3dGroup.setOnCheckedChangeListener(new BalanceConfirmListener(this));
		pl3Group.setOnCheckedChangeListener(new ErrorRunnable(this));
		pl5Group.setOnCheckedChangeListener(new Pl5CheckedChangeListener(this));
		qxcGroup.setOnCheckedChangeListener(new QxcCheckedChangeListener(this));
		qlcGroup.setOnCheckedChangeListener(new QlcCheckedChangeListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			//返回并提示
			showSaveConfirm();
			break;
		case R.id.topSelectBtn:
			//保存按钮
			saveSwitchesToPrefs();
			// saveSwitchesToPrefs runs first, so the five switches stay stored locally even when
			// the server save fails or returns an error.
			savePushSettings();
			break;
		case R.id.open_lottery_notice_layout:
			/**
			 * 第一次点击从服务器加载状态，之后切换展开和收缩
			 */
			if(initialLoad){
				// Cleared before fetchPushStates runs, so a second tap while the request is
				// running takes the cached branch and does not start another task.
				initialLoad = false;
				//加载配置控制逻辑
				fetchPushStates();
			}else{
				//只做界面样式更改
				applyStoredPushStates();
				// Cached statuses are applied again before toggling, so the groups show any values
				// written since by applyPushState or saveGroupStatuses.
				toggleExpandPanel();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * @Description 提示保存当前修改的设置
	 */
	private void showSaveConfirm() {
		// true goes to setShowCancel, so the popup offers both the save button and the don't-save
		// button.
		showConfirmDialog("提示", "是否保存您的当前设置？", "保存", "不保存", true);
	}
	
	/**
	 * 从服务器获取推送初始状态
	 */
	private void fetchPushStates(){
		// The task starts only while the panel is collapsed; its result handler then expands the
		// panel.
		if(!expanded){
			progressDialog = publicMethod.showProgressDialog(context);
			// The argument is ignored; requestPushStates takes the user number from userBean.
			new LoadPushStatesTask().execute("");
		}else{
			expanded = false;
			expandPushLayout.setVisibility(View.GONE);
		}
	}
	private void toggleExpandPanel() {
		// Flips expanded and switches the arrow drawable and the panel visibility together, so two
		// calls bring the panel back to where it started.
		if(expanded){
			expanded = false;
			rightImage.setBackgroundResource(R.drawable.buy_jczq_title_down);
			expandPushLayout.setVisibility(View.GONE);
		}else{
			expanded = true;
			rightImage.setBackgroundResource(R.drawable.buy_jczq_title_up);
			expandPushLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Sends the status request off the main thread and applies the reply on it; as an inner class
	 * it reads userBean and changes the activity's views directly.
	 */
	class LoadPushStatesTask extends AsyncTask<String, Integer, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... arg0) {
			return requestPushStates(arg0);
			
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			handlePushStatesResult(result);
		}
		
		protected ReturnBean requestPushStates(String... params){
			// The raw reply becomes a ReturnBean here; handlePushStatesResult then parses its
			// result field a second time, into a PushStateBean list.
			return JsonUtils.parseObject(httpCommonInterfance.getPushStates(userBean.getUserno()),ReturnBean.class);
		}
		
		protected void handlePushStatesResult(ReturnBean result){
			super.onPostExecute(result);
			// Server statuses are used only for a non-null result whose error code is "0000"; any
			// other outcome falls back to the cached statuses, and both paths expand the panel.
			if(result != null && "0000".equals(result.getErrorCode())){
				List<PushStateBean> pushStateBeans = JsonUtils.parseArray(result.getResult(), PushStateBean.class);
				applyPushStates(pushStateBeans);
				toggleExpandPanel();
			}else{
				applyStoredPushStates();
				toggleExpandPanel();
			}
			// The dialog is dismissed last, after the panel has been opened on either path.
			publicMethod.dismissDialog(progressDialog);
		}
	}
	/**
	 * 发送推送信息设置请求
	 */
	class SavePushSettingsTask extends AsyncTask<String, Integer, ReturnBean> {

		@Override
		protected ReturnBean doInBackground(String... arg0) {
			return requestSavePushSettings(arg0);
			
		}

		@Override
		protected void onPostExecute(ReturnBean result) {
			handleSaveResult(result);
		}
		
		protected ReturnBean requestSavePushSettings(String... params){
			// pushParams is read on the background thread; savePushSettings sets it before calling
			// execute, so the request sends the string that was just built.
			return JsonUtils.parseObject(httpCommonInterfance.savePushSettings(userBean.getUserno(), pushParams), ReturnBean.class);
		}
		
		protected void handleSaveResult(ReturnBean result){
			super.onPostExecute(result);
			// A null result only closes the progress dialog and leaves the screen open.
			if (result != null) {
				// On "0000" the per-kind statuses are cached, a success toast appears and the
				// activity finishes; for any other code the message is toasted only when
				// handleErrorCode returns false.
				if ("0000".equals(result.getErrorCode())) {
					//保存状态
					saveGroupStatuses();
					ToastUtils.show(context, "保存成功");
					finish();
				}else if (!PublicMethod.handleErrorCode(context, result.getErrorCode(), result.getMessage())) {
					ToastUtils.show(context, result.getMessage().toString());
				}
			}
			publicMethod.dismissDialog(progressDialog);
		}
	}
	
	
	/**
	 * Per-kind parameter pieces for the save request; savePushSettings skips the empty ones and
	 * joins the rest with "!".
	 */
	String  ssqPendingTag = "";
	String  dltPendingTag = "";
	String  fc3dPendingTag = "";
	String  pl3PendingTag = "";
	String  pl5PendingTag = "";
	String  qxcPendingTag = "";
	String  qlcPendingTag = "";
	String defaultStatus = "";
	
	/**
	 * 组合开关参数与各彩种推送参数（以!分隔）并发送保存请求
	 */
	final void savePushSettings() {
		StringBuffer sb = new StringBuffer();
		String allpush = "";
		if (!TextUtils.isEmpty(ssqPendingTag)){
			sb.append(ssqPendingTag);
			sb.append("!");
		}
		if (!TextUtils.isEmpty(dltPendingTag)){
			sb.append(dltPendingTag);
			sb.append("!");
		}
		if (!TextUtils.isEmpty(fc3dPendingTag)){
			sb.append(fc3dPendingTag);
			sb.append("!");
		}
		if (!TextUtils.isEmpty(pl3PendingTag)){
			sb.append(pl3PendingTag);
			sb.append("!");
		}
		if (!TextUtils.isEmpty(pl5PendingTag)){
			sb.append(pl5PendingTag);
			sb.append("!");
		}
		if (!TextUtils.isEmpty(qxcPendingTag)){
			sb.append(qxcPendingTag);
			sb.append("!");
		}
		if (!TextUtils.isEmpty(qlcPendingTag)){
			sb.append(qlcPendingTag);
			sb.append("!");
		}
		if (!TextUtils.isEmpty(sb.toString())) {
			// Example: with ssqPendingTag "a", pl3PendingTag "b" and the rest empty, sb is "a!b!",
			// and cutting the last character gives "a!b".
			allpush = sb.toString().substring(0, sb.toString().length() - 1);
		}
		//赋予默认值
		if(TextUtils.isEmpty(allpush)){
			// buildPushParams returns five entries on every path, so pushParams is never empty and
			// the request below is always sent; with pieces present the string looks like
			// mute_0!cashzj_1!actzj_1!newyhq_1!zhtz_1!a!b.
			pushParams = buildPushParams();
		}else{
			pushParams = buildPushParams() + "!" + allpush;
		}
		//发送请求
		if(!TextUtils.isEmpty(pushParams)){
			progressDialog = publicMethod.showProgressDialog(context);
			new SavePushSettingsTask().execute("");
		}
	}
	/**
	 * 保存开关设置---不发送请求本地存储
	 */
	final void saveSwitchesToPrefs() {
		// Writes to the same "pushState" file that pushPrefs reads, under the same keys that
		// initViews restores from.
		rwSharedPreferences.putBoolean("pushState", "quietPush",quietButton.isSelected());
		rwSharedPreferences.putBoolean("pushState", "cashPush",cashLotteryButton.isSelected());
		rwSharedPreferences.putBoolean("pushState", "actionPush",actionLotteryButton.isSelected());
		rwSharedPreferences.putBoolean("pushState", "couponPush",couponButton.isSelected());
		rwSharedPreferences.putBoolean("pushState", "stopChasePush",stopChaseButton.isSelected());
	}
	/**
	 * 组织开关推送状态---0为关,1为开
	 */
	private String buildPushParams(){
		// Each switch adds one name_value pair, with 1 when it is selected and 0 when it is not,
		// and the pairs are joined by "!" with no trailing separator; with every switch on except
		// quiet the result is mute_0!cashzj_1!actzj_1!newyhq_1!zhtz_1.
		StringBuffer buffer = new StringBuffer();
		if(quietButton.isSelected()){
			buffer.append("mute_1!");
		}else{
			buffer.append("mute_0!");
		}
		if(cashLotteryButton.isSelected()){
			buffer.append("cashzj_1!");
		}else{
			buffer.append("cashzj_0!");
		}
		if(actionLotteryButton.isSelected()){
			buffer.append("actzj_1!");
		}else{
			buffer.append("actzj_0!");
		}
		if(couponButton.isSelected()){
			buffer.append("newyhq_1!");
		}else{
			buffer.append("newyhq_0!");
		}
		if(stopChaseButton.isSelected()){
			buffer.append("zhtz_1");
		}else{
			buffer.append("zhtz_0");
		}
		return buffer.toString();
	}
	/**
	 *遍历推送记录集合显示单选按钮状态
	 * @param pushStateBeans 推送状态集合
	 */
	private void applyPushStates(List<PushStateBean> pushStateBeans){
		// Each bean is matched by push type against the seven keys and beans of any other type are
		// skipped; an empty list falls back to the cached statuses.
		if (pushStateBeans.size() != 0) {
			for (int i = 0; i < pushStateBeans.size(); i++) {
				if ("ssqkj".equals(pushStateBeans.get(i).getPushType())) {
					applyPushState(pushStateBeans, i, ssqGroup, "ssqkj");
				} else if ("dltkj".equals(pushStateBeans.get(i).getPushType())) {
					applyPushState(pushStateBeans, i, dltGroup, "dltkj");
				} else if ("fc3dkj".equals(pushStateBeans.get(i).getPushType())) {
					applyPushState(pushStateBeans, i, fc3dGroup, "fc3dkj");
				} else if ("pl3kj".equals(pushStateBeans.get(i).getPushType())) {
					applyPushState(pushStateBeans, i, pl3Group, "pl3kj");
				} else if ("pl5kj".equals(pushStateBeans.get(i).getPushType())) {
					applyPushState(pushStateBeans, i, pl5Group, "pl5kj");
				} else if ("qxckj".equals(pushStateBeans.get(i).getPushType())) {
					applyPushState(pushStateBeans, i, qxcGroup, "qxckj");
				} else if ("qlckj".equals(pushStateBeans.get(i).getPushType())) {
					applyPushState(pushStateBeans, i, qlcGroup, "qlckj");
				}
			}
		}else{
			applyStoredPushStates();
		}
	}
	
	/**
	 * 按服务器返回的状态【开，关，半开半关】更改UI并写入缓存
	 * @param pushStateBeans 状态实体集合
	 * @param index 	状态索引
	 * @param group		模块按钮组
	 * @param tag		单一模块标记
	 */
	private void applyPushState(List<PushStateBean> pushStateBeans,int index,RadioGroup group,String tag){
		// A status other than 1, -1 or 0 leaves the background unchanged, but it is still cached
		// under the tag, and later reads compare that cached value against the same three values.
		if("1".equals(pushStateBeans.get(index).getStatus())){
			group.setBackgroundResource(R.drawable.all_open_bg);
		}else if("-1".equals(pushStateBeans.get(index).getStatus())){
			group.setBackgroundResource(R.drawable.mid_open_bg);
		}else if("0".equals(pushStateBeans.get(index).getStatus())){
			group.setBackgroundResource(R.drawable.all_colse_bg);
		}
		rwSharedPreferences.putString("pushState", tag, pushStateBeans.get(index).getStatus());
	}
	
	/**
	 * 按缓存的各模块推送状态更改UI
	 */
	private void applyStoredPushStates() {
		/**
		 * 全关=0 半开半关=-1（默认） 全开=1
		 */
		applyStoredPushState("ssqkj", ssqGroup);
		applyStoredPushState("dltkj", dltGroup);
		applyStoredPushState("fc3dkj", fc3dGroup);
		applyStoredPushState("pl3kj", pl3Group);
		applyStoredPushState("pl5kj", pl5Group);
		applyStoredPushState("qxckj", qxcGroup);
		applyStoredPushState("qlckj", qlcGroup);
	}
	
	private void applyStoredPushState(String keyStr,RadioGroup group){
		// A missing key reads as -1, so a kind that was never fetched or saved shows the
		// mid_open_bg background; the preference is looked up again in each branch.
		if("1".equals(pushPrefs.getString(keyStr, "-1"))){
			group.setBackgroundResource(R.drawable.all_open_bg);
		}else if("-1".equals(pushPrefs.getString(keyStr , "-1"))){
			group.setBackgroundResource(R.drawable.mid_open_bg);
		}else if("0".equals(pushPrefs.getString(keyStr , "-1"))){
			group.setBackgroundResource(R.drawable.all_colse_bg);
		}
	}
	// 保存成功后把各彩种的已选状态写入缓存
	private void saveGroupStatuses(){
		// Empty status fields are skipped, so those kinds keep their cached values; the only
		// caller is handleSaveResult, after a "0000" reply.
		if(!TextUtils.isEmpty(ssqStatus)) rwSharedPreferences.putString("pushState", "ssqkj", ssqStatus);
		if(!TextUtils.isEmpty(dltStatus)) rwSharedPreferences.putString("pushState", "dltkj", dltStatus);
		
		if(!TextUtils.isEmpty(fc3dStatus))rwSharedPreferences.putString("pushState", "fc3dkj", fc3dStatus);
		if(!TextUtils.isEmpty(pl3Status))rwSharedPreferences.putString("pushState", "pl3kj", pl3Status);
		if(!TextUtils.isEmpty(pl5Status))rwSharedPreferences.putString("pushState", "pl5kj", pl5Status);
		
		if(!TextUtils.isEmpty(qxcStatus))rwSharedPreferences.putString("pushState", "qxckj", qxcStatus);
		if(!TextUtils.isEmpty(qlcStatus))rwSharedPreferences.putString("pushState", "qlckj", qlcStatus);
	}
	
	/**
	 * Per-kind status values that saveGroupStatuses caches after a successful save, under the keys
	 * that applyStoredPushState reads.
	 */
	String ssqStatus = "";
	String dltStatus = "";
	String fc3dStatus = "";
	String pl3Status = "";
	String pl5Status = "";
	String qxcStatus = "";
	String qlcStatus = "";
	
	private void showConfirmDialog(String title, String message,
			String btnText, String cancelText,boolean bstatus) {
		// The popup is anchored to parentLayout, and its buttons are handled by a
		// ConfirmDialogListener built with this activity.
		commonPopWindow.setShowCancel(bstatus);
		commonPopWindow.setContent(title, message);
		commonPopWindow.setParentView(parentLayout);
		commonPopWindow.setConfirmText(btnText);
		commonPopWindow.setCancelText(cancelText);
		commonPopWindow.show(new ConfirmDialogListener(this));
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the back key opens the save prompt instead of
		// closing the screen directly.
		showSaveConfirm();
	}
	
	@Override
	protected void onDestroy() {
		// Paired with the addActivity call in onCreate: the removal below takes this activity back
		// out of qmcActivityManager.
		super.onDestroy();
		//销毁删除集合中的activity
		qmcActivityManager.removeActivity(this);
	}
}
