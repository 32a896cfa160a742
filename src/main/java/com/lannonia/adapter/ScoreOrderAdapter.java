/*
 * Lists matches for the correct-score play, whose options are not shown as check boxes in the row.
 * Each row shows the teams, a dan button, a delete icon and a detail button whose text comes from
 * the bean. Tapping the detail button goes through RowClickListener, which opens the full bet
 * dialog when the host is a JCOrdersActivity. Content, summary and odds come from a
 * ZqScoreCalculator built once in the constructor.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.activity.lottery.code.jc.zq.ZqScoreCalculator;
import com.lannonia.component.JcItemViewHolderHost;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;

import java.util.List;

/**
 * 比分对阵
 */
public class ScoreOrderAdapter extends JcAgainstAdapter {
    protected final int rowLimit = 10;
    ZqScoreCalculator scoreCalculator;

    public ScoreOrderAdapter(Context context, List<JCAgainstDataBean> matchs,
                             boolean danEnable, String playType, boolean readonly) {
        super(context, matchs, danEnable, playType, readonly);
        // One calculator serves the adapter for its whole life and is shared by all build and
        // compute calls.
        this.scoreCalculator = new ZqScoreCalculator(context);
        // canAddDan then allows up to 3 dan matches.
        this.maxDanCount = 4;
    }

    @Override
    public int getCount() {
        return matchList == null ? 0 : matchList.size();
    }

    @Override
    public Object getItem(int position) {
        return matchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Unlike the half/full adapter, no check boxes are bound and no manager is built here; picks
     * are made in the dialog opened from the detail button.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JCAgainstDataBean bean = this.matchList.get(position);
        JcItemViewHolderHost.ItemViewHolder holder;
        // 填充视图
        if (convertView == null) {
            holder = new JcItemViewHolderHost.ItemViewHolder();
            convertView = inflater.inflate(R.layout.buy_jc_older_bf_listview_item, null);
            // 绑定组件
            holder.homeTeamText = (TextView) convertView
                    .findViewById(R.id.home_team_name);
            holder.vsText = (TextView) convertView.findViewById(R.id.game_vs);
            holder.guestTeamText = (TextView) convertView
                    .findViewById(R.id.guest_team_name);
            holder.detailButton = (TextView) convertView
                    .findViewById(R.id.jc_main_show_detail_button);
            holder.danButton = (TextView) convertView
                    .findViewById(R.id.jc_older_dan_btn);
            holder.deleteIcon = (ImageView) convertView
                    .findViewById(R.id.jc_older_delete_icon);
            holder.lineView = convertView.findViewById(R.id.buy_jc_line);
            convertView.setTag(holder);
        } else {
            holder = (JcItemViewHolderHost.ItemViewHolder) convertView.getTag();
        }
        this.bindTeams(holder, bean);
        this.updateDanButton(holder, bean);
        this.updateDanColor(bean, holder);
        // Shows the bean's own detail text, or the default select prompt when it has none.
        this.bindDetailButton(holder, bean);
        // One listener per bind is shared by the row's detail, delete and dan buttons, which it
        // tells apart by view id.
        RowClickListener clickListener = new RowClickListener(holder, bean);
        holder.detailButton.setOnClickListener(clickListener);
        holder.deleteIcon.setOnClickListener(clickListener);
        holder.danButton.setOnClickListener(clickListener);
        return convertView;
    }

    @Override
    public String buildContent(String zhushu,
                               List<JCAgainstDataBean> pendingList) {
        return this.scoreCalculator.buildContent(zhushu, pendingList);
    }

    @Override
    public String buildSummary(String zhushu,
                               List<JCAgainstDataBean> pendingList) {
        return this.scoreCalculator.buildSummary(zhushu, pendingList);
    }

    @Override
    public List<double[]> computeOdds(List<JCAgainstDataBean> pendingList) {
        return this.scoreCalculator.computeOdds(pendingList);
    }

    @Override
    public List<double[]> computeAmounts(List<JCAgainstDataBean> pendingList) {
        // Returns null; this play has no amount list.
        return null;
    }
}
