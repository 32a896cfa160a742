/*
 * Binds match rows for the plain two-way win/loss play in an expandable list. It follows the same
 * row-building and recycling pattern as the handicap variant, but uses the plain V0 and V3 odds
 * and sets no handicap text. Each row has two odds checkboxes, box 0 for the guest win and box 1
 * for the home win. Because the adapter is the ActivityHolder callback, box changes reach
 * onCheckChanged, which turns a box position into option code 0 or 1 for selectOption. The maximum
 * selection is fixed at 8.
 */
package lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanminjiandan.activity.lottery.lq.ActivityHolder;
import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.componet.LqListItem;
import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.List;

import util.CommonUtil;
import util.ResourceUtil;

public class SfSimpleExpandableAdapter extends LotteryExpandableAdapter implements ActivityHolder.Callback {
    public SfSimpleExpandableAdapter(Context context, List<List<JdLqTeamsInfo>> items, String lotteryType) {
        super(context, items, lotteryType);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LqListItem.ViewHolder holder;
        JdLqTeamsInfo item = this.items.get(groupPosition).get(childPosition);
        if (convertView == null) {
            holder = new LqListItem.ViewHolder();
            holder.checkBoxes = new JdMyCheckBox[2];
            // The inflater comes from the context on each new row. The layout is the same as in
            // the handicap variant, but rangFenText is never looked up or used here.
            convertView = LayoutInflater.from(this.context).inflate(ResourceUtil.getInstance(this.context).getLayoutId("recommend_buy_jclq_sf_listview_item"), null);
            initHolder(holder, convertView);
            // Each box's position is its array index. onCheckChanged switches on that position, so
            // the order here decides which option each box selects.
            for (int i = 0; i < holder.checkBoxes.length; i++) {
                holder.checkBoxes[i] = (JdMyCheckBox) convertView.findViewById(this.checkBoxIds[i]);
                holder.checkBoxes[i].setTextPaintColorArray(new int[]{this.context.getResources().getColor(ResourceUtil.getInstance(this.context).getColorId("text_orange")), -1});
                holder.checkBoxes[i].setHorizontal(true);
                holder.checkBoxes[i].setPosition(i);
                holder.checkBoxes[i].setBgArray(new int[]{ResourceUtil.getInstance(this.context).getColorId("white"), ResourceUtil.getInstance(this.context).getColorId("jclq_btn_bg")});
            }
            convertView.setTag(holder);
        } else {
            holder = (LqListItem.ViewHolder) convertView.getTag();
        }
        // Listener and item binding run on every call, so a recycled row always targets the
        // current item.
        holder.itemView.setOnClickListener(new ItemClickListener(item, holder));
        bindItem(holder, item);
        holder.teamIdText.setText(item.getTeamId());
        holder.leagueText.setText(item.getLeague());
        holder.endTimeText.setText(CommonUtil.formatEndTime(item.getEndTime()) + "截止");
        holder.homeTeamName.setText(item.getHomeTeam() + "(主)");
        holder.guestTeamName.setText(item.getGuestTeam() + "(客)");
        // Titles and odds are set from the same getter, so the text shown always matches the odds
        // checked for emptiness on a tap.
        holder.checkBoxes[1].setCheckTitle("主胜（" + item.getV3() + "）");
        holder.checkBoxes[0].setCheckTitle("客胜（" + item.getV0() + "）");
        holder.checkBoxes[1].setPeiLv(item.getV3());
        holder.checkBoxes[0].setPeiLv(item.getV0());
        // A fresh ActivityHolder ties this item, the shared selected list and this adapter as
        // callback for the box handlers.
        bindCheckBoxes(holder, item, new ActivityHolder(item, this.lotteryType, this.selectedItems, this, false));
        return convertView;
    }

    @Override
    public void refreshItems() {
        setItems(getCurrentItems());
    }

    @Override
    public int getMaxSelect() {
        return 8;
    }

    @Override
    public void onCheckChanged(JdMyCheckBox cb, JdLqTeamsInfo item) {
        // Position 0 maps to option 0 and position 1 to option 1. Other positions fall to default
        // and change nothing.
        switch (cb.getPosition()) {
            case 0:
                selectOption(cb, item, 0);
                return;
            case 1:
                selectOption(cb, item, 1);
                return;
            default:
                return;
        }
    }
}
