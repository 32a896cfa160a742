/*
 * Common base for the match list adapters. It holds the match list, the shared selectedList that
 * check-box clicks fill, and the hosting GameReplayActivity when the context is one. The
 * constructor stores its arguments, resolves the activity and reads two text colours before any
 * row is bound. Subclasses get helpers to find views, show team names and rankings, collapse a row
 * and wire check boxes to a selection manager. They must supply the column count and the
 * calculator-backed key and odds methods.
 */
package cm;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.activity.lottery.code.jc.zq.MixedCodeBuilder;
import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.activity.lottery.jc.replay.GameReplayActivity;
import com.lannonia.component.JcItemViewHolderHost;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAgainstAdapter extends BaseAdapter {

    /**
     * Limit of ten matches; the same limit of 10 is also written directly in SelectClickListener.
     */
    protected final int maxSelection = 10;
    /**
     * Nine check-box ids in layout order; the replay adapter uses the first six.
     */
    public int[] checkBoxIds = {R.id.jczq_bqc_check01, R.id.jczq_bqc_check02, R.id.jczq_bqc_check03, R.id.jczq_bqc_check04, R.id.jczq_bqc_check05, R.id.jczq_bqc_check06, R.id.jczq_bqc_check07, R.id.jczq_bqc_check08, R.id.jczq_bqc_check09};

    /**
     * Null unless the context passed in is a GameReplayActivity; each use in these files checks
     * for null first.
     */
    protected GameReplayActivity activity = null;
    protected boolean clickable = true;
    protected List<JCAgainstDataBean> dataList;
    protected Context context;
    protected LayoutInflater inflater;
    protected int rqspfTextColor = 0;
    protected int spfTextColor = 0;
    protected String playType = "";
    protected String detailHint = "";
    protected MixedCodeBuilder calculator;
    /**
     * Copy of the constructor's codeType, passed to isShowData when rows are bound.
     */
    protected int showMode = -1;
    /**
     * Copy of noSfcLayout, passed on when the bet dialog is shown.
     */
    protected boolean showFlag = false;
    /**
     * Beans with a current pick, shared by reference with every selection manager and click
     * listener the adapter creates; getAgainstList returns this same list.
     */
    protected List<JCAgainstDataBean> selectedList = new ArrayList<>();
    protected Map<Integer, Boolean> stateMap = new HashMap<>();

    public BaseAgainstAdapter(Context context, List<JCAgainstDataBean> dataList,
                              String playType, int codeType, boolean noSfcLayout) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.playType = playType;
        showMode = codeType;
        showFlag = noSfcLayout;

        // initActivity runs first so that activity is set before anything tries to notify it, and
        // the colours are read before any row is bound.
        initActivity();
        initColors();

        detailHint = this.context.getResources().getString(R.string.buy_jc_click_select_text);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem is never asked for a position in that case.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void initColors() {
        spfTextColor = context.getResources().getColor(R.color.jczq_spf_text_color);
        rqspfTextColor = context.getResources().getColor(R.color.jczq_rqspf_text_color);
    }

    /**
     * Replaces the list reference only; the caller must call notifyDataSetChanged for the rows to
     * redraw.
     */
    public void setDataList(List<JCAgainstDataBean> dataList) {
        this.dataList = dataList;
    }

    protected void initActivity() {
        if (context instanceof GameReplayActivity) {
            activity = (GameReplayActivity)context;
        }
    }

    protected void notifyActivity(int selected) {
        if (activity != null) {
            activity.setSelectedCount(selected);
        }
    }

    public boolean hasSelection() {
        // Counts through PublicMethod.listSize and is true for any non-zero size.
        return PublicMethod.listSize(selectedList) == 0 ? false : true;
    }

    protected void bindTeamInfo(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean) {
        holder.homeTeamText.setText(bean.getHomeTeam());
        holder.guestTeamText.setText(bean.getGuestTeam());
        holder.gameName.setText(bean.getWeek());
        holder.gameNum.setText(bean.getTeamId());

        bindRanking(holder, bean);
    }

    /**
     * A rank such as 5 shows as "[5]". An empty or null rank hides the view, so a recycled row
     * does not keep an old rank.
     */
    private void bindRanking(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean) {
        if (!TextUtils.isEmpty(bean.getHomeRank())) {
            holder.homeRanking.setText("[" + bean.getHomeRank() + "]");
            holder.homeRanking.setVisibility(View.VISIBLE);
        } else {
            holder.homeRanking.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getAwayRank())) {
            holder.guestRanking.setText("[" + bean.getAwayRank() + "]");
            holder.guestRanking.setVisibility(View.VISIBLE);
        } else {
            holder.guestRanking.setVisibility(View.GONE);
        }
    }

    /**
     * Blank or null text uses the default gray. Otherwise Color.parseColor reads forms such as
     * "#FF0000" and throws on text it cannot parse; the exception is caught and printed, leaving
     * the previous colour.
     */
    private void setTextColorSafe(TextView view, String colorText) {
        try {
            if (colorText == null || "".equals(colorText.trim())) {
                view.setTextColor(context.getResources().getColor(R.color.gray_little_color));
            } else {
                view.setTextColor(Color.parseColor(colorText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts over the whole dataList, not selectedList: a bean counts when it has at least one
     * entry, true or false, in selectedStateMap and isDan is true.
     */
    public int countDan() {
        int dans = 0;
        for (JCAgainstDataBean bean : dataList) {
            if (bean.selectedStateMap.size() > 0 && bean.isDan()) {
                dans++;
            }
        }
        return dans;
    }

    /**
     * Falls back to the hint string read in the constructor when the bean has no button text.
     */
    protected void bindDetailButton(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean) {
        if (TextUtils.isEmpty(bean.detailBtnText)) {
            holder.detailButton.setText(detailHint);
        } else {
            holder.detailButton.setText(bean.detailBtnText);
        }
    }

    public int getSelectedCount() {
        return selectedList.size();
    }

    public List<JCAgainstDataBean> getAgainstList() {
        return selectedList;
    }

    /**
     * Hides the divider for every row; position is not used.
     */
    protected void hideLine(JcItemViewHolderHost.ItemViewHolder holder, int position) {
        holder.line.setVisibility(View.GONE);
    }

    /**
     * Finds the views that the row layouts share; an id missing from a layout leaves that holder
     * field null.
     */
    protected void bindViews(JcItemViewHolderHost.ItemViewHolder holder, View convertView) {
        holder.gameName = (TextView) convertView.findViewById(R.id.game_name);
        holder.gameNum = (TextView) convertView.findViewById(R.id.game_num);
        holder.homeTeamText = (TextView) convertView.findViewById(R.id.home_team_name);
        holder.vsView = (TextView) convertView.findViewById(R.id.game_vs);
        holder.guestTeamText = (TextView) convertView.findViewById(R.id.guest_team_name);
        holder.analysisLayout = (LinearLayout) convertView.findViewById(R.id.buy_jc_analysis_layout);
        holder.expandAnalysisLayout = (LinearLayout) convertView.findViewById(R.id.buy_jc_expand_analysis_layout);
        holder.line = convertView.findViewById(R.id.buy_jc_line);
        holder.dataLayout1 = (LinearLayout) convertView.findViewById(R.id.linearLayout1);
        holder.dataLayout2 = (LinearLayout) convertView.findViewById(R.id.linearLayout2);
        holder.noDataText = (TextView) convertView.findViewById(R.id.jczq_nodata);
        holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemLayout);

        holder.homeRanking = (TextView) convertView.findViewById(R.id.homeTeamRanking);
        holder.guestRanking = (TextView) convertView.findViewById(R.id.guestTeamRanking);
    }

    /**
     * Collapsing also sets 0×0 LinearLayout params so the row takes no space; expanding restores
     * full width and wrap-content height before showing it. A holder without itemLayout is left
     * alone.
     */
    public void setLayoutCollapsed(boolean collapsed, JcItemViewHolderHost.ItemViewHolder holder) {
        if (holder.itemLayout != null) {
            if (collapsed) {
                holder.itemLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                holder.itemLayout.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.itemLayout.setLayoutParams(params);
                holder.itemLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Box index i is the key into bean.selectedStateMap, matching the position given to each box.
     * A missing key unchecks the box, which a recycled row needs. Every box gets the same handler
     * and a new SelectClickListener on each bind.
     */
    public void bindCheckBoxes(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean, AgainstSelectionManager handler) {
        for (int i = 0; i < holder.checkBoxes.length; i++) {
            holder.checkBoxes[i].setJcDataHandle(handler);
            if (bean.selectedStateMap.containsKey(i)) {
                holder.checkBoxes[i].setChecked(bean.selectedStateMap.get(i));
            } else {
                holder.checkBoxes[i].setChecked(false);
            }

            holder.checkBoxes[i].setOnClickListener(new SelectClickListener(this, bean, handler));
        }
    }

    public abstract String buildSelectionKey(String playType, List<JCAgainstDataBean> selectedList);

    public abstract List<double[]> computeOdds(List<JCAgainstDataBean> selectedList);

    public abstract List<double[]> computeRqOdds(List<JCAgainstDataBean> selectedList);

    public abstract int getColumnCount();
}
