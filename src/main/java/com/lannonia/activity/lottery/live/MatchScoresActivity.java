/*
 * Hosts the football and basketball live-score screens as two embedded tabs of an activity group
 * and hands both the lotNo from its own intent. onCreate binds click listeners and calls
 * tabHost.setup with the local activity manager before initTabs adds the tabs, because tabs with
 * intent content are started through that manager. It then selects the tab named by the "index"
 * extra. A click on the batch-code area is forwarded as a filter request to whichever embedded
 * activity is current, found through the current tab tag. Embedded pages can hide that area
 * through setBatchCodeVisible, and getFootBallIndex reads the football page's sport index.
 */
package com.lannonia.activity.lottery.live;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.StatusBarHelper;

import roboguice.activity.RoboActivity;
import roboguice.activity.RoboActivityGroup;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**比分直播页面，包含足球和篮球两个标签
 */
public class MatchScoresActivity extends RoboActivityGroup implements
		View.OnClickListener {
	@InjectView(R.id.tabhost)
	private TabHost tabHost;
	/**
	 * Both specs are built once in initTabs; their tags come from tabNames, and the local activity
	 * manager keys each embedded activity by that tag.
	 */
	private TabHost.TabSpec footBallTabSpec = null;
	private TabHost.TabSpec basketBallTabSpec = null;
	@InjectView(R.id.backFinishBtn)
	private Button backFinishButton;
	
	@InjectView(R.id.batchCodeSelector)
	ImageView batchCodeSelector; 
	@InjectView(R.id.batchCodeLayout)
	RelativeLayout batchCodeLayout;
	
	/**
	 * Tab tags in the order the tabs are added: index 0 is football and 1 is basketball, the same
	 * numbering the "index" extra uses.
	 */
	private String[] tabNames = { "first", "second"};

	@Inject
	private Context mContext;
	
	@Inject
	private PublicMethod publicMethod;
	
	/**
	 * getStringExtra returns null when the extra is absent, and that null is then passed unchanged
	 * to both embedded pages.
	 */
	private String lotNo = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_scores_activity);
		//加载控件
		lotNo = getIntent().getStringExtra("lotNo");
		bindListeners();
		initTabs();
		// Defaults to 0, the football tab; it runs after initTabs so the index refers to a tab
		// that has already been added.
		int index = getIntent().getIntExtra("index", 0);
		tabHost.setCurrentTab(index);
	}

	/**
	 * 针对Android4.4以上版本，优化状态栏的色彩样式
	 */
	private void applyStatusBarStyle() {
		try {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
				Window window = getWindow();

				window.setFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.setFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
				window.getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_LAYOUT_STABLE
										| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
				// 界面的布局，延伸到状态栏，底部钻进去
				window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				StatusBarHelper sb = new StatusBarHelper(this);
				// 状态栏与导航栏着色
				sb.setStatusBarTintEnabled(true);
				sb.setNavigationBarTintEnabled(true);
				sb.setStatusBarTintColor(getResources().getColor(R.color.orange10));
				sb.setNavigationBarTintColor(getResources().getColor(R.color.black));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		backFinishButton.setOnClickListener(this);
		batchCodeLayout.setOnClickListener(this);
		// Must come before any addTab, since intent-based tab content is launched through this
		// local activity manager.
		tabHost.setup(getLocalActivityManager());

		tabHost.setOnTabChangedListener(new TabChangeListener(this));
	}
	
	/**
	 * true hides both the layout and its selector arrow, so no filter click can come from the
	 * hidden area; false shows them again.
	 */
	public  void setBatchCodeVisible(boolean isDataLack){
		if(isDataLack){
			batchCodeLayout.setVisibility(View.GONE);
			batchCodeSelector.setVisibility(View.GONE);
		}else{
			batchCodeLayout.setVisibility(View.VISIBLE);
			batchCodeSelector.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Both indicators inflate the same item layout, and each makes visible only its own label,
	 * footBallScore or basketBallScore.
	 */
	private void initTabs() {
		// 第一条标签
		View footBallTabView = LayoutInflater.from(this).inflate(
				R.layout.match_scores_tab_host_item, null);
		TextView footBallScoreText = (TextView) footBallTabView
				.findViewById(R.id.footBallScore);
		footBallScoreText.setVisibility(View.VISIBLE);
		//点击 TabHost中的任意一项, 并不是调用onClick, 而是在onTabChanged里处理事件
		footBallTabSpec = tabHost.newTabSpec(tabNames[0]).setIndicator(footBallTabView)
				.setContent(buildFootBallIntent());
	
		// Cleared before the first addTab, so no divider is drawn between the two indicators.
		tabHost.getTabWidget().setDividerDrawable(null);
		tabHost.getChildCount();
		tabHost.addTab(footBallTabSpec); // 加入标签
		
		View basketView = LayoutInflater.from(this).inflate(
				R.layout.match_scores_tab_host_item, null);
		TextView basketBallScoreText = (TextView) basketView
				.findViewById(R.id.basketBallScore);
		basketBallScoreText.setVisibility(View.VISIBLE);
		// 第二条标签
		basketBallTabSpec = tabHost.newTabSpec(tabNames[1]).setIndicator(basketView)
				.setContent(buildBasketBallIntent());
		tabHost.addTab(basketBallTabSpec); // 加入标签

		
	}

	/**
	 * Both intent builders pass lotNo and hideTitle true; the only difference is the target
	 * activity class.
	 */
	private Intent buildFootBallIntent() {
		Intent intent = new Intent();
		intent.setClass(this, FootBallLiveActivity.class);
		intent.putExtra("lotNo", lotNo);
		intent.putExtra("hideTitle", true);
		return intent;
	}

	private Intent buildBasketBallIntent() {
		Intent intent = new Intent();
		intent.setClass(this, BasketBallScoresActivity.class);
		intent.putExtra("lotNo", lotNo);
		intent.putExtra("hideTitle", true);
		return intent;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backFinishBtn:
			finish();
			break;
		case R.id.batchCodeLayout: //切换批次号 赛事过滤
			try {
				// Offline, only a toast is shown and no filter opens.
				if (!PublicMethod.isNetworkAvailable(mContext)) {
					ToastUtils.show(this,
							"网络已断开，请检查网络设置");
				} else {
					// The current tab tag is the id the manager gave the tab's activity, so this
					// returns the page on screen. Its class decides which filter method runs, and
					// any other class does nothing.
					RoboActivity tabHostActivity = (RoboActivity) getLocalActivityManager()
							.getActivity(tabHost.getCurrentTabTag());
					if (tabHostActivity != null
							&& tabHostActivity instanceof BasketBallScoresActivity) {					
						BasketBallScoresActivity activity = (BasketBallScoresActivity) tabHostActivity;
						activity.showFilterDialog();
					} else if (tabHostActivity != null && tabHostActivity instanceof FootBallLiveActivity) {
						FootBallLiveActivity activity = (FootBallLiveActivity) tabHostActivity;
						activity.showEventFilter();
					}
				}
			} catch (Exception e) {
				// Exceptions, including a failed cast to RoboActivity, are printed and swallowed.
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * 获取足球标签页当前显示的类型索引
	 */
	final int getFootBallIndex() {
		int option = 0;
		try {
			// tabHost.getCurrentTab() 获取到的是选中的tab的index，和当前显示的 data 页面无关
			RoboActivity tabHostActivity = (RoboActivity) getLocalActivityManager()
					.getActivity(tabHost.getCurrentTabTag());
			if (tabHostActivity != null
					&& tabHostActivity instanceof FootBallLiveActivity) {
				FootBallLiveActivity activity = (FootBallLiveActivity) tabHostActivity;
				option = activity.getSportIndex();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
		}
		return option;
	}
}
