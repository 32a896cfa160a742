/*
 * Binds match rows for the two-way handicap win/loss play in an expandable list grouped by outer
 * list index. Each child row has two odds checkboxes, box 0 for the guest win and box 1 for the
 * home win, both using handicap odds, plus the handicap point text. Rows are inflated once and
 * reused through the view tag, while every bind re-applies text, odds and listeners. Check changes
 * come back through onCheckChanged, which passes each box's option code to selectOption. The
 * maximum selection is fixed at 8.
 */
package lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanminjiandan.activity.lottery.lq.ActivityHolder;
import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.componet.LqListItem;
import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.List;

import util.CommonUtil;
import util.ResourceUtil;

public class SfExpandableAdapter extends LotteryExpandableAdapter implements ActivityHolder.Callback {
    public SfExpandableAdapter(Context context, List<List<JdLqTeamsInfo>> items, String lotteryType) {
        super(context, items, lotteryType);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LqListItem.ViewHolder holder;
        // The item is read before the recycle check; a group or child index past the end throws
        // here.
        JdLqTeamsInfo teamInfo = this.items.get(groupPosition).get(childPosition);
        if (convertView == null) {
            holder = new LqListItem.ViewHolder();
            // Only two boxes exist here, so only the first two of the base class's checkBoxIds are
            // used.
            holder.checkBoxes = new JdMyCheckBox[2];
            convertView = this.inflater.inflate(ResourceUtil.getInstance(this.context).getLayoutId("recommend_buy_jclq_sf_listview_item"), null);
            initHolder(holder, convertView);
            holder.rangFenText = (TextView) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("rangFenLayout"));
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
        // A new ItemClickListener is attached on every bind, so the row click always refers to the
        // current item.
        holder.itemView.setOnClickListener(new ItemClickListener(teamInfo, holder));
        bindItem(holder, teamInfo);
        // Visibility 0 is VISIBLE. The handicap text is forced visible because this play always
        // shows the point line.
        holder.rangFenText.setVisibility(0);
        holder.teamIdText.setText(teamInfo.getTeamId());
        holder.leagueText.setText(teamInfo.getLeague());
        holder.endTimeText.setText(CommonUtil.formatEndTime(teamInfo.getEndTime()) + "截止");
        holder.homeTeamName.setText(teamInfo.getHomeTeam() + "(主)");
        holder.guestTeamName.setText(teamInfo.getGuestTeam() + "(客)");
        holder.checkBoxes[1].setCheckTitle("主胜（" + teamInfo.getLetVs_v3() + "）");
        holder.checkBoxes[0].setCheckTitle("客胜（" + teamInfo.getLetVs_v0() + "）");
        holder.checkBoxes[1].setPeiLv(teamInfo.getLetVs_v3());
        holder.checkBoxes[0].setPeiLv(teamInfo.getLetVs_v0());
        holder.rangFenText.setText("主\n" + teamInfo.getLetPoint());
        // The adapter itself is passed as the ActivityHolder callback, which routes box changes to
        // onCheckChanged below.
        bindCheckBoxes(holder, teamInfo, new ActivityHolder(teamInfo, this.lotteryType, this.selectedItems, this, false));
        return convertView;
    }

    @Override
    public void refreshItems() {
        // Rebuilding from getCurrentItems replaces the displayed groups with the base class's
        // current data.
        setItems(getCurrentItems());
    }

    @Override
    public int getMaxSelect() {
        return 8;
    }

    @Override
    public void onCheckChanged(JdMyCheckBox cb, JdLqTeamsInfo item) {
        // Box 0, the guest handicap win, selects option 2. Box 1, the home handicap win, selects
        // option 3. Any other position is ignored.
        switch (cb.getPosition()) {
            case 0:
                selectOption(cb, item, 2);
                break;
            case 1:
                selectOption(cb, item, 3);
                break;
        }
    }
}
