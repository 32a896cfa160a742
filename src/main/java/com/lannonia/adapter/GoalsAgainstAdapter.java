/*
 * Expandable-list adapter for goals rows. Each match row gets eight check boxes showing goal_v0
 * through goal_v7, and a click on each box is reported under keys 15 through 22, the range that
 * DynamicSelectLimitAdapter maps to a limit of 6. Group headers and shared row binding come from
 * BaseJcAgainstAdapter. getChildView builds or reuses a view holder, binds the bean, and then
 * creates an AgainstSelectionManager that routes box clicks back to onBoxClicked.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.component.JcItemViewHolderHost;
import com.lannonia.component.MyCheckBox;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;

import java.util.List;

public class GoalsAgainstAdapter extends BaseJcAgainstAdapter
        implements AgainstSelectionManager.SelectionListener {
    private final int selectLimit;

    public GoalsAgainstAdapter(Context context, List<List<JCAgainstDataBean>> groups,
                               String sportType, int playType, boolean showAnalysis) {
        super(context, groups, sportType, playType, showAnalysis);
        selectLimit = 6;
    }

    @Override
    public int getGroupCount() {
        // A null groups list shows no groups.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<JCAgainstDataBean> list = groups.get(groupPosition);
        // A null child list counts as empty, so the list view never asks getChildView for its
        // rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<JCAgainstDataBean> list = groups.get(groupPosition);
        // Returns null for a null child list instead of throwing.
        return list != null ? list.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they change when groups or rows are reordered.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        return buildGroupHeader(groupPosition, isExpanded, convertView);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // No null check here; this relies on getChildrenCount returning 0 for a null list.
        final JCAgainstDataBean bean = groups.get(groupPosition).get(childPosition);
        JcItemViewHolderHost.ItemViewHolder viewHolder;
        if (convertView == null) { // init
            viewHolder = new JcItemViewHolderHost.ItemViewHolder();
            // Eight boxes means checkBoxIds must hold at least eight ids, and their order fixes
            // positions 0–7 used by onBoxClicked.
            viewHolder.checkBoxes = new MyCheckBox[8];
            convertView = inflater.inflate(R.layout.buy_jczq_jqs_listview_item, null);
            bindChildViews(viewHolder, convertView);
            for (int i = 0; i < viewHolder.checkBoxes.length; i++) {
                viewHolder.checkBoxes[i] = convertView.findViewById(checkBoxIds[i]);
                // Each box carries lot number "3008" and its index, which onBoxClicked reads back
                // through getPosition.
                viewHolder.checkBoxes[i].setLotno("3008");
                viewHolder.checkBoxes[i].setPosition(i);
                viewHolder.checkBoxes[i]
                        .setBgArray(new int[]{R.color.white, R.color.jc_against_selected_color});

            }
            // The holder is kept on the view so a recycled row skips inflation and the
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (JcItemViewHolderHost.ItemViewHolder) convertView.getTag();
        }
        bindItem(viewHolder, bean);
        hideDivider(viewHolder, childPosition);
        bindAnalysis(viewHolder, bean);
        // Rows whose bean reports no data for this play type are collapsed with GONE rather than
        // removed from the count.
        convertView.setVisibility(bean.isShowData(playType, -1) ? View.VISIBLE : View.GONE);

        viewHolder.checkBoxes[0].setCheckText(bean.getGoal_v0());
        viewHolder.checkBoxes[1].setCheckText(bean.getGoal_v1());
        viewHolder.checkBoxes[2].setCheckText(bean.getGoal_v2());
        viewHolder.checkBoxes[3].setCheckText(bean.getGoal_v3());
        viewHolder.checkBoxes[4].setCheckText(bean.getGoal_v4());
        viewHolder.checkBoxes[5].setCheckText(bean.getGoal_v5());
        viewHolder.checkBoxes[6].setCheckText(bean.getGoal_v6());
        viewHolder.checkBoxes[7].setCheckText(bean.getGoal_v7());
        bindAnalysis(viewHolder, bean);

        viewHolder.expandAnalysisLayout.setOnClickListener(new AnalysisClickListener(bean, viewHolder));
        // A new manager is built on every bind, so a recycled row's boxes act on the current bean
        // and not on the one they showed before.
        final AgainstSelectionManager manager =
                new AgainstSelectionManager(bean, sportType, dataList, this, false);
        setChildVisible(!bean.isShowData(playType, -1), viewHolder);
        bindCheckBoxes(viewHolder, bean, manager);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows themselves are not selectable; only the boxes react to taps.
        return false;
    }

    @Override
    public int getSelectLimit() {
        // Fixed at 6 regardless of what is selected.
        return 6;
    }

    @Override
    public void initColors() {
        // Only notifies the activity of the current data count; no colours are changed here.
        notifyActivity(getDataCount());
    }

    @Override
    public void onBoxClicked(MyCheckBox box, JCAgainstDataBean bean) {
        // The key is 15 plus the box position, so box 3 reports 18. Positions outside 0–7 report
        // nothing.
        switch (box.getPosition()) {
            case 0:
                reportSelection(box, bean, 15);
                break;
            case 1:
                reportSelection(box, bean, 16);
                break;
            case 2:
                reportSelection(box, bean, 17);
                break;
            case 3:
                reportSelection(box, bean, 18);
                break;
            case 4:
                reportSelection(box, bean, 19);
                break;
            case 5:
                reportSelection(box, bean, 20);
                break;
            case 6:
                reportSelection(box, bean, 21);
                break;
            case 7:
                reportSelection(box, bean, 22);
                break;
            default:
                break;
        }
    }
}
