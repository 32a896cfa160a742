/*
 * Lists matches for the half-time/full-time play, with nine odds check boxes and a delete button
 * and a dan button on each row. getView inflates a row or reuses one, fills the nine boxes from
 * the bean's half-time fields and binds the teams and dan state through the base adapter. It then
 * wires the boxes to a new AgainstSelectionManager that is given the adapter's pendingList and
 * callback. The content, summary and odds methods pass the pending selections to a
 * ZqHalfFullCalculator created in the constructor.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.activity.lottery.code.jc.zq.ZqHalfFullCalculator;
import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.component.JcItemViewHolderHost;
import com.lannonia.component.MyCheckBox;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;

import java.util.List;

/**
 * 半全场对阵
 */
public class HalfFullOrderAdapter extends JcAgainstAdapter {
    protected final int rowLimit = 10;
    ZqHalfFullCalculator halfFullCalculator;

    public HalfFullOrderAdapter(Context context, List<JCAgainstDataBean> matchs,
                                boolean danEnable, String playType, boolean readonly) {
        super(context, matchs, danEnable, playType, readonly);
        // The calculator is built once per adapter from the same context and reused by every build
        // and compute call below.
        this.halfFullCalculator = new ZqHalfFullCalculator(context);
        // With canAddDan allowing maxDanCount - 1, this permits at most 3 dan matches.
        this.maxDanCount = 4;
    }

    @Override
    public int getCount() {
        // A null match list shows as an empty list instead of failing.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JCAgainstDataBean bean = this.matchList.get(position);
        JcItemViewHolderHost.ItemViewHolder holder;
        // 填充视图
        if (convertView == null) {
            holder = new JcItemViewHolderHost.ItemViewHolder();
            convertView = inflater.inflate(R.layout.buy_jc_older_bqc_listview_item, null);
            // 绑定组件
            holder.checkBoxes = new MyCheckBox[9];
            holder.homeTeamText = (TextView) convertView
                    .findViewById(R.id.home_team_name);
            holder.vsText = (TextView) convertView.findViewById(R.id.game_vs);
            holder.guestTeamText = (TextView) convertView
                    .findViewById(R.id.guest_team_name);
            for (int i = 0; i < holder.checkBoxes.length; i++) {
                holder.checkBoxes[i] = (MyCheckBox) convertView
                        .findViewById(checkBoxIds[i]);
                // Every box gets the same fixed lottery number. Its position is its array index,
                // which CheckBoxClickListener passes on to the manager.
                holder.checkBoxes[i].setLotno("3008");
                holder.checkBoxes[i].setPosition(i);
                holder.checkBoxes[i].setBgArray(new int[]{R.color.white,
                        R.color.jc_against_selected_color});
            }
            holder.danButton = (TextView) convertView
                    .findViewById(R.id.jc_older_dan_btn);
            holder.deleteIcon = (ImageView) convertView
                    .findViewById(R.id.jc_older_delete_icon);
            holder.lineView = convertView.findViewById(R.id.buy_jc_line);
            convertView.setTag(holder);
        } else {
            holder = (JcItemViewHolderHost.ItemViewHolder) convertView.getTag();
        }
        // 勾选框加值
        holder.checkBoxes[0].setCheckText(bean.getHalf_v33());
        holder.checkBoxes[1].setCheckText(bean.getHalf_v31());
        holder.checkBoxes[2].setCheckText(bean.getHalf_v30());
        holder.checkBoxes[3].setCheckText(bean.getHalf_v13());
        holder.checkBoxes[4].setCheckText(bean.getHalf_v11());
        holder.checkBoxes[5].setCheckText(bean.getHalf_v10());
        holder.checkBoxes[6].setCheckText(bean.getHalf_v03());
        holder.checkBoxes[7].setCheckText(bean.getHalf_v01());
        holder.checkBoxes[8].setCheckText(bean.getHalf_v00());

        this.bindTeams(holder, bean);
        this.updateDanButton(holder, bean);
        // A fresh listener on each bind ties the buttons to this position's bean; a recycled row
        // would otherwise act on the match it showed before.
        RowClickListener clickListener = new RowClickListener(holder, bean);
        holder.deleteIcon.setOnClickListener(clickListener);
        holder.danButton.setOnClickListener(clickListener);
        this.updateDanColor(bean, holder);
        // This is also built on each bind. It receives the adapter's pendingList, the same list
        // that getPendingList returns and that callers pass to the build methods.
        AgainstSelectionManager listener = new AgainstSelectionManager(bean, playType, this.pendingList, callback, true);
        // Restores each box's checked state from the bean, because a reused view still shows the
        // previous row's ticks.
        this.bindCheckBoxes(holder, bean, listener);
        return convertView;
    }

    @Override
    public List<JCAgainstDataBean> getPendingList() {
        return pendingList;
    }

    @Override
    public String buildContent(String zhushu,
                               List<JCAgainstDataBean> pendingList) {
        return this.halfFullCalculator.buildContent(zhushu, pendingList);
    }

    @Override
    public String buildSummary(String zhushu,
                               List<JCAgainstDataBean> pendingList) {
        return this.halfFullCalculator.buildSummary(zhushu, pendingList);
    }

    @Override
    public List<double[]> computeOdds(List<JCAgainstDataBean> pendingList) {
        return this.halfFullCalculator.computeOdds(pendingList);
    }

    @Override
    public List<double[]> computeAmounts(List<JCAgainstDataBean> pendingList) {
        // This play supplies no amount list and returns null.
        return null;
    }
}
