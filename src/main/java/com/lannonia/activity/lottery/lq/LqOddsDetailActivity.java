/*
 * Shows one basketball event's odds lines for a chosen company. onCreate reads the event, start
 * position, company list and mode from the intent, registers this screen with JcDataService,
 * labels the columns and runs onItemClick for the start position itself. Each tap marks a company
 * and requests its lines tagged "oddsDetail" plus its position. Replies arrive through
 * onSingleBeanReceived and errorCode_SUCCESS, where only the marked company's tag fills the detail
 * list. onDestroy undoes the service registration.
 */
package com.lannonia.activity.lottery.lq;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.lannonia.activity.handler.QmcErrorHandler;
import com.lannonia.adapter.analysis.CompanyNameAdapter;
import com.lannonia.adapter.analysis.StandardOddsAdapter;
import com.lannonia.application.QmcActivityManager;
import com.lannonia.controller.service.JcDataService;
import com.lannonia.model.BaseBean;
import com.lannonia.model.LqJCAnalysisBean;
import com.lannonia.model.LqOddsDetaileBean;
import com.lannonia.model.analysis.OddsKellyBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import db.AnalysisDataListener;
import handler.ErrorCallback;
import handler.PersonalInfoHandler;
import listener.AnalysisContextCallback;
import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

/**
 * One company's basketball odds detail: the "dataType" extra (LqExplainActivity's 标准, 让分 or 大小)
 * picks the title and column labels; the companies of the odds list are on the left to switch
 * between.
 */
public class LqOddsDetailActivity extends RoboActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        ErrorCallback, AnalysisDataListener, AnalysisContextCallback {
    /**
     * Indexed by the mode's position in ConfirmDialogListener.DETAIL_TYPES; each LABELS row holds
     * the three column headers, and the standard mode leaves the middle one blank.
     */
    private static final String[] TITLES = {"标准", "让分", "大小"};
    private static final String[][] LABELS = {{"客胜", "", "主胜"}, {"客胜", "主让分", "主胜"}, {"大", "总分", "小"}};

    @InjectView(R.id.backFinishBtn)
    private Button backBtn;
    @InjectView(R.id.topTitleShow)
    private TextView topTitle;
    @InjectView(R.id.text_one)
    private TextView titleOne;
    @InjectView(R.id.text_two)
    private TextView titleTwo;
    @InjectView(R.id.text_three)
    private TextView titleThree;
    @InjectView(R.id.companyNameListView)
    private ListView companyNameList;
    @InjectView(R.id.oddsDetailListView)
    private ListView oddsDetailListView;
    @Inject
    private PublicMethod publicMethod;
    @Inject
    private QmcActivityManager qmcActivityManager;
    @Inject
    private JcDataService analysisDataService;
    @Inject
    protected QmcErrorHandler qmcErrorHandler;
    private PersonalInfoHandler dataHandler = new PersonalInfoHandler(this);
    private ProgressDialog progressDialog;
    private CompanyNameAdapter companyAdapter;
    private ArrayList<OddsKellyBean> oddsDataList;
    private String eventId;
    /**
     * The marked company's index in oddsDataList, which also decides which reply tag is accepted.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lq_odds_detail_layout);
        qmcActivityManager.addActivity(this);
        analysisDataService.addListener(this);
        analysisDataService.attach(this);
        eventId = getIntent().getStringExtra("eventId");
        // Defaults to 0, the first company, when the extra is absent.
        currentPosition = getIntent().getIntExtra("position", 0);
        oddsDataList = getIntent().getParcelableArrayListExtra("oddsData");
        // The dataType extra must be one of DETAIL_TYPES' strings; "sxpanDetail", for example,
        // gives mode 2, so the title is 大小 and the headers are 大, 总分, 小.
        int mode = Arrays.asList(ConfirmDialogListener.DETAIL_TYPES).indexOf(getIntent().getStringExtra("dataType"));
        topTitle.setText(TITLES[mode]);
        titleOne.setText(LABELS[mode][0]);
        titleTwo.setText(LABELS[mode][1]);
        titleThree.setText(LABELS[mode][2]);
        backBtn.setOnClickListener(this);
        companyAdapter = new CompanyNameAdapter(this, oddsDataList);
        companyNameList.setAdapter(companyAdapter);
        companyNameList.setOnItemClickListener(this);
        // The first request goes through the tap path, so the start company is marked and fetched
        // the same way; the null view is never read there.
        onItemClick(companyNameList, null, currentPosition, currentPosition);
    }

    /** A company tapped: it is marked and its odds lines fetched, tagged with its position. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        currentPosition = position;
        companyAdapter.setSelectedPosition(position);
        companyAdapter.notifyDataSetChanged();
        OddsKellyBean company = oddsDataList.get(position);
        progressDialog = publicMethod.showProgressDialog(this);
        // The tag carries the position so a later reply can be matched against currentPosition;
        // tapping company 3 sends "oddsDetail3".
        analysisDataService.getOddsDetail("oddsDetail" + position, eventId, company.getType(), company.getCid(), true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.backFinishBtn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the addListener and attach calls made in onCreate.
        analysisDataService.removeListener(this);
        analysisDataService.detach(this);
        qmcActivityManager.removeActivity(this);
    }

    @Override
    public void onSingleBeanReceived(BaseBean bean, String requestCode) {
        dataHandler.handleResult(bean, requestCode, "single");
    }

    @Override
    public void onAnalysisReceived(BaseBean bean, LqJCAnalysisBean analysisData, LinearLayout layout, String requestCode) {
    }

    /** Only the reply of the marked company is shown. */
    @Override
    public void errorCode_SUCCESS(BaseBean bean, String requestCode) {
        // The dialog is closed for any reply, before the tag check.
        publicMethod.dismissDialog(progressDialog);
        // A reply for a company tapped earlier is ignored; for example, "oddsDetail1" is dropped
        // once the user has moved on to position 2.
        if (("oddsDetail" + currentPosition).equals(requestCode)) {
            oddsDetailListView.setAdapter(new StandardOddsAdapter(this, ((LqOddsDetaileBean) bean).getResult()));
        }
    }

    @Override
    public void errorCode_SUCCESS(List<BaseBean> beans, String requestCode) {
    }

    @Override
    public void errorCode_ERROR(String requestCode) {
    }

    @Override
    public void errorCallBack(String service, String code, String message, String tag) {
        // The error handler is given this screen's dialog, callback and context on every error
        // before handleError runs.
        qmcErrorHandler.setProgressDialog(progressDialog);
        qmcErrorHandler.setErrorCallback(this);
        qmcErrorHandler.setContext(this);
        qmcErrorHandler.handleError(service, code, message, tag);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
