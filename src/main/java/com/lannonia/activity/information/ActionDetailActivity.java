package com.lannonia.activity.information;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.QmcBaseActivity;
import com.lannonia.contansts.AppConstants;
import com.lannonia.controller.service.ActivityService;
import com.lannonia.model.ActivityQueryBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.prize.R;
import com.lannonia.util.UserUtils;

import java.util.List;

import db.ActivityCallback;

/**
 * A web page of the app (coupons, levels, play explanations, ...): extra "linkUrl" (with the
 * logged-in user's "userno") under the title "actionTitle". An activity of 精彩活动 comes as "activityId" instead; its page is the url of
 * the activity's detail.
 */
public class ActionDetailActivity extends QmcBaseActivity implements View.OnClickListener, ActivityCallback {

	@Inject
	private ActivityService infoActivityService;
	@Inject
	private UserUtils userUtils;

	private WebView actionWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_detail);
		((TextView) findViewById(R.id.topCenterTitle)).setText(getIntent().getStringExtra("actionTitle"));
		actionWebView = (WebView) findViewById(R.id.actionWebView);
		findViewById(R.id.backFinishBtn).setOnClickListener(this);
		String activityId = getIntent().getStringExtra("activityId");
		if (activityId == null) {
			// A logged-in user's coupon page is asked for with the userno.
			String url = getIntent().getStringExtra("linkUrl");
			actionWebView.loadUrl(AppConstants.MY_COUPON_URL.equals(url) && userUtils.isLogin() ? url + "?userno=" + userUtils.getUserBean().getUserno() : url);
		} else {
			infoActivityService.addListener(this);
			infoActivityService.queryActivityDetail(activityId);
		}
	}

	@Override
	protected void onDestroy() {
		infoActivityService.removeListener(this);
		super.onDestroy();
	}

	@Override
	public void updateActivityDetailInfo(final ActivityQueryBean activity, ReturnBean returnBean) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				actionWebView.loadUrl(activity.getUrl());
			}
		});
	}

	@Override
	public void updateActivityListInfo(List<ActivityQueryBean> activities, ReturnBean returnBean) {
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
