/*
 * Expandable-list adapter for two-way handicap rows. Each match gets two check boxes whose titles,
 * odds and reported keys depend on the bean's letVs_letPoint. getChildView fills the boxes from
 * that point. onBoxClicked reads the same point again to turn a box position into the selection
 * key passed to reportSelection. Group headers, shared row binding and activity notification come
 * from BaseJcAgainstAdapter, and the selection limit is fixed at 8.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.component.JcItemViewHolderHost;
import com.lannonia.component.MyCheckBox;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.DensityUtils;

import java.util.List;

public class HandicapAgainstAdapter extends BaseJcAgainstAdapter
        implements AgainstSelectionManager.SelectionListener {
    /**
     * One density-independent pixel converted to pixels for this screen in the constructor.
     */
    int strokeWidth = 0;

    public HandicapAgainstAdapter(Context context, List<List<JCAgainstDataBean>> groups,
                                  String sportType, int playType, boolean showAnalysis) {
        super(context, groups, sportType, playType, showAnalysis);
        this.sportType = sportType;
        this.strokeWidth = DensityUtils.dipToPx(1.0F, context);
    }

    @Override
    public int getGroupCount() {
        // A null groups list shows no groups.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<JCAgainstDataBean> list = groups.get(groupPosition);
        // A null child list counts as empty, so its rows are never requested.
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
        // Ids are positions, so they shift when rows move.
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
        // Relies on getChildrenCount having returned 0 for a null list.
        final JCAgainstDataBean bean = groups.get(groupPosition).get(childPosition);
        JcItemViewHolderHost.ItemViewHolder viewHolder;
        if (convertView == null) { // init
            viewHolder = new JcItemViewHolderHost.ItemViewHolder();
            // Only the first two entries of checkBoxIds are used, giving positions 0 and 1.
            viewHolder.checkBoxes = new MyCheckBox[2];
            convertView = inflater.inflate(R.layout.buy_jczq_exy_listview_item, null);
            bindChildViews(viewHolder, convertView);
            for (int i = 0; i < viewHolder.checkBoxes.length; i++) {
                viewHolder.checkBoxes[i] = convertView.findViewById(checkBoxIds[i]);
                // Both boxes carry lot number "3010" and their index, which onBoxClicked reads
                // back.
                viewHolder.checkBoxes[i].setLotno("3010");
                viewHolder.checkBoxes[i].setPosition(i);
                viewHolder.checkBoxes[i]
                        .setBgArray(new int[]{R.color.white, R.color.jc_against_selected_color});
            }

            // The holder is stored on the view so recycled rows reuse the looked-up boxes.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (JcItemViewHolderHost.ItemViewHolder) convertView.getTag();
        }
        bindAnalysis(viewHolder, bean);
        hideDivider(viewHolder, childPosition);
        bindItem(viewHolder, bean);
        // If anything here throws, the trace is printed and the boxes keep whatever titles and
        // odds the recycled view last showed.
        try {
            if (!TextUtils.isEmpty(bean.getLetVs_letPoint())) {
                // Box 0 shows v0 and box 1 shows letVs_v3; onBoxClicked reports these boxes as
                // keys 2 and 3 to match.
                if ("+1".equals(bean.getLetVs_letPoint())) {
                    viewHolder.checkBoxes[0].setCheckTitle("主败");
                    viewHolder.checkBoxes[0].setCheckText(bean.getV0());
                    viewHolder.checkBoxes[1].setCheckTitle("主不败");
                    viewHolder.checkBoxes[1].setCheckText(bean.getLetVs_v3());
                } else if ("-1".equals(bean.getLetVs_letPoint())) {
                    viewHolder.checkBoxes[0].setCheckTitle("主胜");
                    viewHolder.checkBoxes[0].setCheckText(bean.getV3());
                    viewHolder.checkBoxes[1].setCheckTitle("主不胜");
                    viewHolder.checkBoxes[1].setCheckText(bean.getLetVs_v0());
                } else {
                    viewHolder.checkBoxes[0].setCheckTitle("主胜");
                    viewHolder.checkBoxes[0].setCheckText("");
                    viewHolder.checkBoxes[1].setCheckTitle("主不胜");
                    viewHolder.checkBoxes[1].setCheckText("");
                }
            } else {
                // An empty or missing point shows the same titles with blank odds.
                viewHolder.checkBoxes[0].setCheckTitle("主胜");
                viewHolder.checkBoxes[0].setCheckText("");
                viewHolder.checkBoxes[1].setCheckTitle("主不胜");
                viewHolder.checkBoxes[1].setCheckText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh listener on every bind ties the analysis toggle to the current bean and holder.
        viewHolder.expandAnalysisLayout.setOnClickListener(new AnalysisClickListener(bean, viewHolder));

        // Built on every bind so a recycled row's boxes act on the current bean.
        final AgainstSelectionManager manager =
                new AgainstSelectionManager(bean, sportType, dataList, this, false);
        bindCheckBoxes(viewHolder, bean, manager);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; only the boxes handle taps.
        return false;
    }

    @Override
    public List<JCAgainstDataBean> getDataList() {
        // Returns the adapter's own list, not a copy, so changes to it change what the adapter
        // shows.
        return dataList;
    }

    @Override
    public int getSelectLimit() {
        // Fixed at 8 regardless of current selections.
        return 8;
    }

    /**
     * The key per box follows the titles set in getChildView: "+1" gives 2 then 3, "-1" gives 0
     * then 5, and any other point gives 0 then 5. Positions other than 0 and 1 report nothing.
     */
    @Override
    public void onBoxClicked(MyCheckBox box, JCAgainstDataBean bean) {
        // A null point is not "+1", so box 0 reports key 0 and box 1 reports key 5.
        if (box.getPosition() == 0) {
            if ("+1".equals(bean.getLetVs_letPoint())) {
                reportSelection(box, bean, 2);
            } else {
                reportSelection(box, bean, 0);
            }
        } else if (box.getPosition() == 1) {
            if ("+1".equals(bean.getLetVs_letPoint())) {
                reportSelection(box, bean, 3);
            } else {
                reportSelection(box, bean, 5);
            }
        }
    }

    @Override
    public void initColors() {
        // Only notifies the activity of the current data count.
        notifyActivity(getDataCount());
    }

}
