/*
 * Binds match data into an expandable list in which each group is a list of matches shown under a
 * date header and each child row is one match. Subclasses build the rows: they call bindChildViews
 * to look up views, then bindItem, bindAnalysis, bindCheckBoxes and bindDetailButton to fill them.
 * The batchMode, readOnly and singleMode flags are shared by all these binders and decide which
 * end time, award icon, video link and stat event names are used. Checkbox clicks toggle the box,
 * update an AgainstSelectionManager and then call the subclass's onBoxClicked. The chosen match
 * list is held in dataList, and setDataList reports its size to the hosting activity when there is
 * one.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.activity.lottery.jc.JCBaseActivity;
import com.lannonia.activity.lottery.jc.zq.ZqMainActivity;
import com.lannonia.component.JcItemViewHolderHost;
import com.lannonia.component.MyCheckBox;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.PublicMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseJcAgainstAdapter extends BaseExpandableListAdapter {

    protected LayoutInflater inflater;
    protected Context context;


    protected final int childTypeCount = 10;

    /**
     * Set only by bindActivity, and only when the context is a ZqMainActivity; in every other case
     * it stays null and the calls that use it do nothing.
     */
    protected JCBaseActivity activity = null;

    /**
     * Each inner list is one header group; buildGroupHeader reads element 0 of it, so a group must
     * not be empty.
     */
    protected List<List<JCAgainstDataBean>> groups;
    protected boolean showDivider = true;

    protected int rqspfTextColor = 0;
    protected int spfTextColor = 0;

    protected String sportType = "";
    protected String defaultBtnText = "";

    protected int playType = -1;
    protected boolean singleMode = false;
    /**
     * Replaced wholesale by setDataList; getDataList and getDataCount read whatever list is
     * current.
     */
    protected List<JCAgainstDataBean> dataList = new ArrayList<JCAgainstDataBean>();
    protected Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

    /**
     * Together with readOnly, this hides the award icon and the video link, and batchMode also
     * changes the end time shown and the stat event prefixes.
     */
    protected boolean batchMode = false;
    protected boolean readOnly = false;

    /**
     * Only stores the flags; rows already on screen keep their old look until they are bound
     * again.
     */
    public void setModes(boolean batchMode, boolean readOnly) {
        this.batchMode = batchMode;
        this.readOnly = readOnly;
    }


    /**
     * Swaps the reference without notifying the list, so the caller must refresh the adapter
     * itself.
     */
    public void setGroups(List<List<JCAgainstDataBean>> groups) {

        this.groups = groups;
    }

    public List<List<JCAgainstDataBean>> getGroups() {

        return groups;
    }

    public BaseJcAgainstAdapter(Context context, List<List<JCAgainstDataBean>> groups, String sportType, int playType, boolean singleMode) {

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.groups = groups;
        this.sportType = sportType;
        this.playType = playType;
        this.singleMode = singleMode;

        // Runs after context is assigned because both calls read it; initColors resolves the two
        // text colours once, here, rather than on every bind.
        bindActivity();
        initColors();

        defaultBtnText = this.context.getResources().getString(R.string.buy_jc_click_select_text);
    }

    private void initColors() {

        spfTextColor = context.getResources()
                .getColor(R.color.jczq_spf_text_color);
        rqspfTextColor = context.getResources()
                .getColor(R.color.jczq_rqspf_text_color);

    }

    protected void bindActivity() {
        if (context instanceof ZqMainActivity) {
            activity = (JCBaseActivity) context;
        }
    }

    /**
     * Lets the host activity react to a new selection count; when activity is null the count is
     * dropped.
     */
    protected void notifyActivity(int count) {
        if (activity != null) {
            activity.onItemChanged(count);
        }
    }

    /**
     * True when PublicMethod.listSize of the current dataList is non-zero.
     */
    public boolean hasData() {
        return PublicMethod.listSize(dataList) != 0 ? true : false;
    }

    /**
     * Reuses a recycled header view through the holder stored in its tag and only inflates and
     * looks up views when convertView is null.
     */
    protected View buildGroupHeader(int groupPosition, boolean isExpanded,
                                    View convertView) {
        final List<JCAgainstDataBean> group = groups.get(groupPosition);
        JcItemViewHolderHost.GroupHeaderHolder headerHolder;
        if (convertView == null) {
            headerHolder = new JcItemViewHolderHost.GroupHeaderHolder();
            convertView = inflater.inflate(R.layout.buy_jczq_item_layout, null);
            headerHolder.headerIcon = (ImageView) convertView
                    .findViewById(R.id.buy_jczq_title_icon);
            headerHolder.headerText = (TextView) convertView
                    .findViewById(R.id.buy_jc_textview);
            headerHolder.divider = convertView.findViewById(R.id.buy_jc_item_divider);
            convertView.setTag(headerHolder);
        } else {
            headerHolder = (JcItemViewHolderHost.GroupHeaderHolder) convertView.getTag();
        }

        // The header text is the formatted day of the first match, its week text, the number of
        // matches in the group and a string resource, joined by double spaces; a group of 3 shows
        // the day, the week, then 3 and the label.
        StringBuffer strb = new StringBuffer();
        strb.append(PublicMethod.formatDate(group.get(0).getDay())).append("  ")
                .append(group.get(0).getWeek()).append("  ")
                .append(group.size())
                .append(context.getString(R.string.jc_main_btn_text));
        headerHolder.headerText.setText(strb.toString());

        // The icon shows the expand state, so it is set on every call and never left over from a
        // recycled view.
        if (isExpanded) {
            headerHolder.headerIcon
                    .setImageResource(R.drawable.buy_jczq_title_up);
        } else {
            headerHolder.headerIcon
                    .setImageResource(R.drawable.buy_jczq_title_down);
        }
        return convertView;
    }

    /**
     * Looks up the shared row views only; it does not fill checkBoxes or detailButton, so the
     * caller must set those before calling bindCheckBoxes or bindDetailButton.
     */
    protected void bindChildViews(JcItemViewHolderHost.ItemViewHolder holder, View view) {

        holder.gameName = (TextView) view.findViewById(R.id.game_name);
        holder.gameNum = (TextView) view.findViewById(R.id.game_num);
        holder.gameTime = (TextView) view.findViewById(R.id.game_time);
        holder.homeTeamText = (TextView) view.findViewById(R.id.home_team_name);
        holder.vsText = (TextView) view.findViewById(R.id.game_vs);
        holder.guestTeamText = (TextView) view.findViewById(R.id.guest_team_name);
        holder.analysisLayout = (LinearLayout) view.findViewById(R.id.buy_jc_analysis_layout);
        holder.expandAnalysisIcon = (ImageView) view.findViewById(R.id.buy_jc_expand_analysis);
        holder.expandAnalysisLayout = (LinearLayout) view.findViewById(R.id.buy_jc_expand_analysis_layout);
        holder.dividerLine = view.findViewById(R.id.buy_jc_line);
        holder.innerLayout1 = (LinearLayout) view.findViewById(R.id.linearLayout1);
        holder.innerLayout2 = (LinearLayout) view.findViewById(R.id.linearLayout2);
        holder.noDataText = (TextView) view.findViewById(R.id.jczq_nodata);
        holder.itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
        holder.homeRankText = (TextView) view.findViewById(R.id.homeTeamRanking);
        holder.guestRankText = (TextView) view.findViewById(R.id.guestTeamRanking);
        holder.addAwardIcon = (ImageView) view.findViewById(R.id.addAwardIcon);
    }

    // Collapses the item to zero size when hidden, restores full width otherwise.
    public void setChildVisible(boolean visiable, JcItemViewHolderHost.ItemViewHolder viewHolder) {
        // Passing true collapses the row, and passing false makes it visible again; the layout
        // params are RelativeLayout params, so itemLayout's parent is expected to be a
        // RelativeLayout.
        if (viewHolder.itemLayout != null) {
            if (visiable) {
                viewHolder.itemLayout.setVisibility(View.GONE);
                RelativeLayout.LayoutParams tempParament = new RelativeLayout.LayoutParams(
                        0, 0);
                viewHolder.itemLayout.setLayoutParams(tempParament);
            } else {
                RelativeLayout.LayoutParams tempParament = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                viewHolder.itemLayout.setLayoutParams(tempParament);
                viewHolder.itemLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the row's text, then ranks, league colour, the video button and the award icon; each
     * helper sets both branches because the holder may come from a recycled row.
     */
    protected void bindItem(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean) {
        holder.homeTeamText.setText(bean.getHomeTeam());
        holder.guestTeamText.setText(bean.getGuestTeam());
        holder.gameName.setText(bean.getLeague());
        holder.gameNum.setText(bean.getTeamId());
        // The end time is formatted by PublicMethod.formatTime and a fixed suffix is appended to
        // it.
        String endTimeValue = getEndTimeText(bean);
        holder.gameTime.setText(PublicMethod.formatTime(endTimeValue) + " 截止");
        bindRanks(holder, bean);
        setTeamColor(holder.gameName, bean.getLeagueColor());
        bindVideo(holder, bean);
        bindAwardIcon(holder, bean);
    }

    /**
     * An empty supportAwards string hides the icon before shouldShowAward is called, so that
     * method never sees null.
     */
    private void bindAwardIcon(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean) {
        String versionCode = bean.getSupportAwards();
        if (TextUtils.isEmpty(versionCode)) {
            holder.addAwardIcon.setVisibility(View.GONE);
        } else {
            holder.addAwardIcon.setVisibility(shouldShowAward(versionCode) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hidden in batch or read-only mode; otherwise shown when supportAwards contains sportType
     * followed by the mode suffix, so with sportType "X" in parlay mode it looks for "X_02".
     */
    private boolean shouldShowAward(String versionCode) {
        return !batchMode && !readOnly && versionCode.contains(sportType + awardSuffix());
    }

    // "_01" for single-match betting, "_02" for parlay betting.
    private String awardSuffix() {
        // Picks the suffix from singleMode: false gives "_02", true gives "_01".
        return !singleMode ? "_02" : "_01";
    }

    /**
     * A non-empty video link outside batch and read-only modes turns the VS label into a clickable
     * video icon.
     */
    private void bindVideo(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean) {
        String videoUrl = bean.getVideoLink();
        if (!TextUtils.isEmpty(videoUrl) && !batchMode && !readOnly) {
            holder.vsText.setText("");
            holder.vsText.setBackgroundResource(R.drawable.jczq_betting_video_icon);
            holder.vsText.setEnabled(true);
            holder.vsText.setOnClickListener(new VideoClickListener(videoUrl));
        } else {
            // Resets text, background and enabled state, since a recycled row may still carry the
            // video look from an earlier match.
            holder.vsText.setText("VS");
            holder.vsText.setBackgroundResource(0);
            holder.vsText.setEnabled(false);
        }
    }

    private class VideoClickListener implements View.OnClickListener {

        private final String videoUrl;

        public VideoClickListener(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        @Override
        public void onClick(View v) {
            openDetailPage(videoUrl);
        }
    }

    /**
     * Opens ActionDetailActivity with the URL passed under the "linkUrl" extra, then records the
     * "jczq_sp" click event.
     */
    private void openDetailPage(String detailUrl) {
        Intent intent = new Intent();
        intent.setClass(context, ActionDetailActivity.class);
        intent.putExtra("linkUrl", detailUrl);
        context.startActivity(intent);
        ClickStatUtil.onEvent(context, "jczq_sp");
    }

    /**
     * In batch mode the end time depends on singleMode: the dg time for single, the gg time for
     * parlay; otherwise the bean's general end time is used.
     */
    private String getEndTimeText(JCAgainstDataBean bean) {
        String defaultTime = bean.getEndTime();
        if (batchMode) {
            return singleMode ? bean.getDgEndTime() : bean.getGgEndTime();
        }
        return defaultTime;
    }

    /**
     * Each rank is shown in square brackets, for example "[5]", and its view is hidden when the
     * rank is empty.
     */
    private void bindRanks(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean) {
        if (!TextUtils.isEmpty(bean.getHomeRank())) {
            holder.homeRankText.setText("[" + bean.getHomeRank() + "]");
            holder.homeRankText.setVisibility(View.VISIBLE);
        } else {
            holder.homeRankText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getAwayRank())) {
            holder.guestRankText.setText("[" + bean.getAwayRank() + "]");
            holder.guestRankText.setVisibility(View.VISIBLE);
        } else {
            holder.guestRankText.setVisibility(View.GONE);
        }
    }

    /**
     * A null or blank colour falls back to the gray resource; otherwise the colour string goes to
     * Color.parseColor.
     */
    private void setTeamColor(TextView leagueTV, String color) {
        try {
            if (null == color || "".equals(color.trim())) {
                leagueTV.setTextColor(context.getResources().getColor(R.color.gray_little_color));
            } else {
                leagueTV.setTextColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            // A colour string that Color.parseColor cannot read is only logged, so the label keeps
            // whatever colour it had before.
            e.printStackTrace();
        }
    }

    /**
     * An empty per-match button text falls back to the default text loaded in the constructor.
     */
    protected void bindDetailButton(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean) {

        if (TextUtils.isEmpty(bean.detailBtnText)) {
            holder.detailButton.setText(defaultBtnText);
        } else {
            holder.detailButton.setText(bean.detailBtnText);
        }

    }

    public int getDataCount() {
        return dataList.size();
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers show up in getDataCount
     * and hasData.
     */
    public List<JCAgainstDataBean> getDataList() {
        return dataList;
    }

    /**
     * Keeps the given list by reference and then passes its size to notifyActivity, so a null list
     * fails here.
     */
    public void setDataList(List<JCAgainstDataBean> dataList) {
        this.dataList = dataList;
        notifyActivity(this.dataList.size());
    }

    /**
     * The bean's isShowAnalysisLayout flag decides the outcome: when it is set, the analysis is
     * redrawn and the layout gets a detail listener; when it is not, the layout is hidden.
     */
    protected void bindAnalysis(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean) {
        if (bean.isShowAnalysisLayout) {
            PublicMethod.showAnalysis(context, holder.analysisLayout,
                    bean.analysisInfo, bean.getLeague(), bean.getHomeTeam(),
                    sportType, bean.getLetVs_letPoint());

            // Both keys are the same string, the match day followed by its team id, so day D and
            // team id 001 give "D001".
            String cacheKey = bean.getDay() + bean.getTeamId();
            String matchKey = bean.getDay() + bean.getTeamId();
            String leagueId = bean.getLeagueId();
            String seasonId = bean.getSeasonId();
            holder.analysisLayout.setOnClickListener(
                    new AnalysisDetailListener(this, cacheKey, matchKey, leagueId, seasonId));
        } else {
            hideAnalysis(holder.analysisLayout, bean);
        }

    }

    /**
     * Toggles the analysis panel for one match and records a click stat each time, using an event
     * name that depends on batchMode.
     */
    public class AnalysisClickListener implements View.OnClickListener {
        JCAgainstDataBean bean;
        private JcItemViewHolderHost.ItemViewHolder holder;

        public AnalysisClickListener(JCAgainstDataBean bean, JcItemViewHolderHost.ItemViewHolder holder) {
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Opening: the layout's listener is replaced first, so that later clicks on the panel
            // go to AnalysisRefreshListener instead of reopening it.
            if (!this.bean.isShowAnalysisLayout) {
                String cacheKey = this.bean.getDay()
                        + this.bean.getTeamId();
                String matchKey = this.bean.getDay()
                        + this.bean.getTeamId();

                holder.analysisLayout.setOnClickListener(new AnalysisRefreshListener(this, cacheKey, matchKey));

                // Analysis data already held on the bean is shown at once; otherwise the host
                // activity is asked to load it, and nothing happens when there is no activity.
                if (this.bean.analysisInfo != null) {
                    this.bean.isShowAnalysisLayout = true;
                    PublicMethod.showAnalysis(context,
                            this.holder.analysisLayout,
                            this.bean.analysisInfo, this.bean.getLeague(),
                            this.bean.getHomeTeam(), sportType,
                            this.bean.getLetVs_letPoint());
                } else {
                    if (activity != null) {
                        activity.openAnalysis(bean, this.holder, "1002");
                    }
                }
            } else {
                hideAnalysis(this.holder.analysisLayout, this.bean);
            }
            // Batch mode records its own event name, so the two views are counted apart.
            if (batchMode) {
                ClickStatUtil.onEvent(context, "jbpjczq_cksj");
            } else {
                ClickStatUtil.onEvent(context, "jczq_cksj");
            }

        }

    }

    /**
     * Clears the bean flag as well as hiding the view, so later binds and clicks treat the panel
     * as closed.
     */
    private void hideAnalysis(LinearLayout layout, JCAgainstDataBean bean) {
        layout.setVisibility(View.GONE);
        bean.isShowAnalysisLayout = false;
    }

    /**
     * Hides the row's divider line; childPosition does not change the result.
     */
    protected void hideDivider(JcItemViewHolderHost.ItemViewHolder holder, int childPosition) {
        holder.dividerLine.setVisibility(View.GONE);
    }

    /**
     * For every checkbox k, wires in the selection manager, restores the checked state saved in
     * the bean's selectedStateMap under key k, and fills in false when there is none, because the
     * boxes may be recycled.
     */
    public void bindCheckBoxes(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean, AgainstSelectionManager dataHandle) {
        for (int k = 0; k < holder.checkBoxes.length; k++) {
            holder.checkBoxes[k].setJcDataHandle(dataHandle);

            if (bean.selectedStateMap.containsKey(k)) {
                holder.checkBoxes[k].setChecked(bean.selectedStateMap.get(k));
            } else {
                holder.checkBoxes[k].setChecked(false);
            }

            // A new listener is attached on each bind, so it always refers to the bean currently
            // shown in this row.
            holder.checkBoxes[k]
                    .setOnClickListener(new CheckBoxClickListener(bean, dataHandle));
        }
    }

    /**
     * Nine view ids, in display order from check01 to check09.
     */
    public int[] checkBoxIds = new int[]{R.id.jczq_bqc_check01,
            R.id.jczq_bqc_check02, R.id.jczq_bqc_check03,
            R.id.jczq_bqc_check04, R.id.jczq_bqc_check05,
            R.id.jczq_bqc_check06, R.id.jczq_bqc_check07,
            R.id.jczq_bqc_check08, R.id.jczq_bqc_check09};

    /**
     * Called by CheckBoxClickListener after the box has been toggled and the selection manager
     * updated.
     */
    public abstract void onBoxClicked(MyCheckBox box, JCAgainstDataBean bean);

    public abstract int getSelectLimit();

    /**
     * Nothing is recorded in read-only mode; otherwise the match key is the day followed by the
     * team id.
     */
    public void reportSelection(MyCheckBox box, JCAgainstDataBean bean, int selectionType) {
        if (readOnly) {
            return;
        }
        boolean selected = box.isChecked();
        String againstKey = bean.getDay() + bean.getTeamId();
        // Statistic event suffix for each selection option.
        String selectionCode;
        // Maps option indexes 0 to 53 to stat codes; any other index gives null, and no event is
        // recorded.
        switch (selectionType) {
            case 0: selectionCode = "zqspf_zs"; break;
            case 1: selectionCode = "zqspf_zp"; break;
            case 2: selectionCode = "zqspf_zf"; break;
            case 3: selectionCode = "zqspf_rqzs"; break;
            case 4: selectionCode = "zqspf_rqp"; break;
            case 5: selectionCode = "zqspf_rqzf"; break;
            case 6: selectionCode = "zqbqc_ff"; break;
            case 7: selectionCode = "zqbqc_fp"; break;
            case 8: selectionCode = "zqbqc_fs"; break;
            case 9: selectionCode = "zqbqc_pf"; break;
            case 10: selectionCode = "zqbqc_pp"; break;
            case 11: selectionCode = "zqbqc_ps"; break;
            case 12: selectionCode = "zqbqc_sf"; break;
            case 13: selectionCode = "zqbqc_sp"; break;
            case 14: selectionCode = "zqbqc_ss"; break;
            case 15: selectionCode = "zqjqs_lingq"; break;
            case 16: selectionCode = "zqjqs_yiq"; break;
            case 17: selectionCode = "zqjqs_liangq"; break;
            case 18: selectionCode = "zqjqs_sanq"; break;
            case 19: selectionCode = "zqjqs_siq"; break;
            case 20: selectionCode = "zqjqs_wuq"; break;
            case 21: selectionCode = "zqjqs_liuq"; break;
            case 22: selectionCode = "zqjqs_qiqj"; break;
            case 23: selectionCode = "zqzbf_shengqt"; break;
            case 24: selectionCode = "zqzbf_yibl"; break;
            case 25: selectionCode = "zqzbf_erbl"; break;
            case 26: selectionCode = "zqzbf_erby"; break;
            case 27: selectionCode = "zqzbf_sanbl"; break;
            case 28: selectionCode = "zqzbf_sanby"; break;
            case 29: selectionCode = "zqzbf_sanbe"; break;
            case 30: selectionCode = "zqzbf_sibl"; break;
            case 31: selectionCode = "zqzbf_siby"; break;
            case 32: selectionCode = "zqzbf_sibe"; break;
            case 33: selectionCode = "zqzbf_wubl"; break;
            case 34: selectionCode = "zqzbf_wuby"; break;
            case 35: selectionCode = "zqzbf_wube"; break;
            case 36: selectionCode = "zqzbf_pingqt"; break;
            case 37: selectionCode = "zqzbf_lingbl"; break;
            case 38: selectionCode = "zqzbf_yiby"; break;
            case 39: selectionCode = "zqzbf_erbe"; break;
            case 40: selectionCode = "zqzbf_sanbs"; break;
            case 41: selectionCode = "zqzbf_fqt"; break;
            case 42: selectionCode = "zqzbf_lbyi"; break;
            case 43: selectionCode = "zqzbf_lber"; break;
            case 44: selectionCode = "zqzbf_yber"; break;
            case 45: selectionCode = "zqzbf_lbsan"; break;
            case 46: selectionCode = "zqzbf_ybsan"; break;
            case 47: selectionCode = "zqzbf_ebsan"; break;
            case 48: selectionCode = "zqzbf_lbsi"; break;
            case 49: selectionCode = "zqzbf_ybsi"; break;
            case 50: selectionCode = "zqzbf_ebsi"; break;
            case 51: selectionCode = "zqzbf_lbwu"; break;
            case 52: selectionCode = "zqzbf_ybwu"; break;
            case 53: selectionCode = "zqzbf_ebwu"; break;
            default: selectionCode = null; break;
        }
        if (selectionCode != null) {
            // The event name is the code prefixed with "jbpjc" in batch mode or "jc" otherwise,
            // and the value is the match key plus "selected" or "cancelsed"; index 2 checked
            // outside batch mode gives "jczqspf_zf" with key followed by "selected".
            if (batchMode) {
                ClickStatUtil.recordSelection(context, "jbpjc" + selectionCode, againstKey + (selected ? "selected" : "cancelsed"));
            } else {
                ClickStatUtil.recordSelection(context, "jc" + selectionCode, againstKey + (selected ? "selected" : "cancelsed"));
            }
        }
    }

    /**
     * Handles clicks on the option checkboxes; the bean and manager are fixed when bindCheckBoxes
     * creates it.
     */
    public class CheckBoxClickListener implements View.OnClickListener {
        JCAgainstDataBean bean;
        AgainstSelectionManager dataHandle;

        public CheckBoxClickListener(JCAgainstDataBean bean, AgainstSelectionManager dataHandle) {
            this.bean = bean;
            this.dataHandle = dataHandle;
        }

        @Override
        public void onClick(View v) {
            MyCheckBox box = (MyCheckBox) v;
            // Boxes with empty check text ignore clicks, so they can neither be selected nor
            // cleared.
            if (TextUtils.isEmpty(box.getCheckText())) {
                return;
            }
            // The toggle comes first, so the selection manager and onBoxClicked both see the new
            // state.
            box.setChecked(!box.isChecked());
            // Sends 0 when the box is now checked and 1 when it is now cleared, together with the
            // box's position.
            dataHandle.updateSelection(box.isChecked() ? 0 : 1, box.getPosition());
            onBoxClicked(box, this.bean);
        }

    }


}
