/*
 * Shows the day's basketball matches from CurrentScoreService and lets the user narrow them to one
 * league. onCreate registers this activity with the service and requests the list under listKey.
 * onListResult hands results with that tag to PersonalInfoHandler. errorCode_SUCCESS closes the
 * progress dialog, stores the matches and league names, and has showScores rebuild the list.
 * showFilterDialog reuses the stored league names, and onDestroy undoes the registrations made in
 * onCreate.
 */
package com.lannonia.activity.lottery.live;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.handler.QmcErrorHandler;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.controller.service.CurrentScoreService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.model.score.JCCurrentScoreDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.JsonUtils;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import adapter.ScoreListAdapter;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import listener.AnalysisContextCallback;
import listener.CountDownListener;
import toast.ToastUtils;
import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;
import toast.ToastUtils;

/**
 * 篮球比分直播: the basketball tab of MatchScoresActivity. It lists the server's basketball matches
 * of the day; showFilterDialog() picks one league (or all). A row opens the match page.
 */
public class BasketBallScoresActivity extends RoboActivity implements View.OnClickListener, ErrorCallback,
		CountDownListener, AnalysisContextCallback {

	/** The basketball sport code of the score list request. */
	static final String SPORT_CODE = "jclq";

	@InjectView(R.id.topView)
	private RelativeLayout topView;
	@InjectView(R.id.backFinishBtn)
	private Button backFinishBtn;
	@InjectView(R.id.topCenterTitle)
	private TextView topCenterTitle;
	@InjectView(R.id.basketBallScoreList)
	private ListView scoreList;
	@InjectView(R.id.noDataText)
	private TextView noDataText;

	@Inject
	private CurrentScoreService currenrScoreService;
	@Inject
	private PublicMethod publicMethod;
	@Inject
	private QmcActivityManager qmcActivityManager;
	@Inject
	private QmcErrorHandler qmcErrorHandler;
	@Inject
	private RWSharedPreferences shellRw;

	/**
	 * Built with this activity; onListResult passes it only the results tagged listKey.
	 */
	private final PersonalInfoHandler resultHandler = new PersonalInfoHandler(this);
	private ProgressDialog progressDialog;
	/**
	 * Tag of the list request; onListResult ignores results with any other tag.
	 */
	private final String listKey = "BasketBallScoresListData";
	private String lotNo;
	/**
	 * Replaced on each result; an error code other than "0000" leaves it empty.
	 */
	private List<JCCurrentScoreDataBean> scores = new ArrayList<JCCurrentScoreDataBean>();
	/**
	 * League names from the last result. Until one arrives the filter offers only 全部.
	 */
	private String[] leagues = {};
	/**
	 * Empty means no filter, so every match is listed.
	 */
	private String league = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basket_ball_scores_layout);
		// Passed through to each row adapter built in showScores.
		lotNo = getIntent().getStringExtra("lotNo");
		// An intent with hideTitle true hides the whole top bar; without the extra it stays.
		if (getIntent().getBooleanExtra("hideTitle", false)) {
			topView.setVisibility(View.GONE);
		}
		topCenterTitle.setText("篮球比分直播");
		backFinishBtn.setOnClickListener(this);
		// Registered before loadScores, so the reply to the first request can reach this activity.
		currenrScoreService.addListener(this);
		currenrScoreService.attach(this);
		loadScores();
		qmcActivityManager.addActivity(this);
	}

	private void loadScores() {
		// When offline there is only a toast: no dialog and no request, so the list stays as it
		// was.
		if (!PublicMethod.isNetworkAvailable(this)) {
			ToastUtils.show(this, "网络已断开，请检查网络设置");
			return;
		}
		progressDialog = publicMethod.showProgressDialog(this);
		// Sport code jclq; the reply comes back tagged listKey.
		currenrScoreService.requestList("", SPORT_CODE, listKey);
	}

	/** Offers 全部 and the day's leagues; the list then shows the league picked. */
	public void showFilterDialog() {
		// One slot more than the leagues, for 全部 at index 0. For example, leagues {A, B} gives
		// {全部, A, B}, and picking index 2 sets league to B.
		final String[] items = new String[leagues.length + 1];
		items[0] = "全部";
		System.arraycopy(leagues, 0, items, 1, leagues.length);
		new AlertDialog.Builder(this).setTitle("赛事筛选").setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Index 0 clears the filter back to the empty string.
				league = which == 0 ? "" : items[which];
				showScores();
			}
		}).show();
	}

	private void showScores() {
		List<JCCurrentScoreDataBean> shown = new ArrayList<JCCurrentScoreDataBean>();
		for (JCCurrentScoreDataBean score : scores) {
			// Exact, case-sensitive match on the league name.
			if (league.isEmpty() || league.equals(score.getLeagueName())) {
				shown.add(score);
			}
		}
		// The no-data text shows whenever the filter or the server leaves no match.
		noDataText.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
		// A new adapter is built on each call instead of updating the old one.
		scoreList.setAdapter(new ScoreListAdapter(this, shown, lotNo, shellRw, SPORT_CODE));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.backFinishBtn) {
			finish();
		}
	}

	@Override
	public void onListResult(ReturnBean returnBean, String tag) {
		if (listKey.equals(tag)) {
			resultHandler.handleResult(returnBean, tag, "single");
		}
	}

	@Override
	public void errorCode_SUCCESS(BaseBean baseBean, String tag) {
		publicMethod.dismissDialog(progressDialog);
		ReturnBean returnBean = (ReturnBean) baseBean;
		// Only "0000" counts as data; any other code clears the list instead of keeping the
		// previous one.
		scores = "0000".equals(returnBean.getErrorCode())
				? JsonUtils.parseArray(returnBean.getResult(), JCCurrentScoreDataBean.class)
				: new ArrayList<JCCurrentScoreDataBean>();
		// Comma-separated names; null or empty gives no leagues.
		leagues = TextUtils.isEmpty(returnBean.getLeagues()) ? new String[0] : returnBean.getLeagues().split(",");
		// The chosen league survives a reload, so the filter still applies to the new list.
		showScores();
	}

	@Override
	public void errorCode_SUCCESS(List<BaseBean> baseBeans, String tag) {
	}

	@Override
	public void errorCode_ERROR(String tag) {
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void errorCallBack(String service, String code, String message, String tag) {
		// The error handler gets this screen's progress dialog and context before it handles the
		// error.
		qmcErrorHandler.setProgressDialog(progressDialog);
		qmcErrorHandler.setContext(this);
		qmcErrorHandler.handleError(service, code, message, tag);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes both registrations from onCreate, so the service stops calling back this finished
		// activity.
		currenrScoreService.removeListener(this);
		currenrScoreService.detach(this);
		qmcActivityManager.removeActivity(this);
	}

	@Override
	public void onAccountResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onDetailResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onGiftResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onOrderResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onPaymentResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onSubmitResult(ReturnBean returnBean, String tag) {
	}

	@Override
	public void onUpdateResult(ReturnBean returnBean, String tag) {
	}
}
