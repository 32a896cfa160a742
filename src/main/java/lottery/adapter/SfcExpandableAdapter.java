/*
 * Binds match rows for the detail play, which has many options per match. Rows carry no inline
 * checkboxes: the play area is hidden and a detail button opens a PlayDetailDialog anchored in the
 * basketball activity, where options are picked. The dialog gets an ActivityHolder with this
 * adapter as callback, so box changes arrive at onCheckChanged and become option codes for
 * selectOption. getMaxSelect derives its limit from the lottery type and from whether any selected
 * match already holds an option code from 6 to 17.
 */
package lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quanminjiandan.activity.lottery.lq.JdBasketBallActivity;
import com.quanminjiandan.activity.lottery.lq.ActivityHolder;
import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.componet.LqListItem;
import com.quanminjiandan.componet.PlayDetailDialog;
import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.List;

import util.CommonUtil;
import util.ResourceUtil;

public class SfcExpandableAdapter extends LotteryExpandableAdapter implements ActivityHolder.Callback {
    public SfcExpandableAdapter(Context context, List<List<JdLqTeamsInfo>> items, String lotteryType) {
        super(context, items, lotteryType);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LqListItem.ViewHolder holder;
        JdLqTeamsInfo teamInfo = this.items.get(groupPosition).get(childPosition);
        if (convertView == null) {
            holder = new LqListItem.ViewHolder();
            // This row layout is shared with the win/loss adapters, but here no checkbox views are
            // looked up; only the detail button and the play area are added to the holder.
            convertView = LayoutInflater.from(this.context).inflate(ResourceUtil.getInstance(this.context).getLayoutId("recommend_buy_jclq_sf_listview_item"), null);
            initHolder(holder, convertView);
            holder.showDetailButton = (Button) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("showDetailButton"));
            holder.playSelectedLayout = (LinearLayout) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("playSelectedLayout"));
            convertView.setTag(holder);
        } else {
            holder = (LqListItem.ViewHolder) convertView.getTag();
        }
        // Visibility 8 is GONE. The inline play area is hidden on every bind because this play is
        // chosen only through the detail dialog.
        holder.playSelectedLayout.setVisibility(8);
        holder.itemView.setOnClickListener(new ItemClickListener(teamInfo, holder));
        bindItem(holder, teamInfo);
        holder.teamIdText.setText(teamInfo.getTeamId());
        holder.leagueText.setText(teamInfo.getLeague());
        holder.endTimeText.setText(CommonUtil.formatEndTime(teamInfo.getEndTime()) + "截止");
        holder.homeTeamName.setText(teamInfo.getHomeTeam() + "(主)");
        holder.guestTeamName.setText(teamInfo.getGuestTeam() + "(客)");
        holder.showDetailButton.setVisibility(0);
        // Empty button text falls back to a string resource, so a recycled row never keeps the
        // previous item's label.
        if (TextUtils.isEmpty(teamInfo.getDetailBtnText())) {
            holder.showDetailButton.setText(this.context.getResources().getString(ResourceUtil.getInstance(this.context).getStringId("recommend_buy_jc_click_select_text")));
        } else {
            holder.showDetailButton.setText(teamInfo.getDetailBtnText());
        }
        // A new listener per bind ties the button to the current holder and item.
        holder.showDetailButton.setOnClickListener(new DetailClickListener(holder, teamInfo));
        return convertView;
    }

    @Override
    public void refreshItems() {
        setItems(getCurrentItems());
    }

    @Override
    public int getMaxSelect() {
        // The limit is 8 only for type "3005" with no selected option code from 6 to 17; every
        // other case gives 4. Example: type "3005" with one match holding code 12 gives 4, the
        // same type with nothing selected gives 8, and any other type gives 4.
        return ("3005".equals(this.lotteryType) && !hasSelectedInRange(6, 17)) ? 8 : 4;
    }

    /**
     * Scans every selected match's selectedStateMap keys for one within start and end, both bounds
     * included. Break leaves only the inner loop, but once the flag is set it stays true, so the
     * result is unaffected. An empty list gives false.
     */
    private boolean hasSelectedInRange(int start, int end) {
        boolean hasSelected = false;
        for (JdLqTeamsInfo jdLqTeamsInfo : this.selectedItems) {
            for (Integer t : jdLqTeamsInfo.selectedStateMap.keySet()) {
                if (t.intValue() >= start && t.intValue() <= end) {
                    hasSelected = true;
                    break;
                }
            }
        }
        return hasSelected;
    }

    @Override
    public void onCheckChanged(JdMyCheckBox cb, JdLqTeamsInfo item) {
        // Positions 0 through 5 map to option codes 12 through 17, and positions 6 through 11 map
        // to the same codes 6 through 11. Any other position does nothing. Together they cover
        // exactly the 6 to 17 range that getMaxSelect checks.
        switch (cb.getPosition()) {
            case 0:
                selectOption(cb, item, 12);
                return;
            case 1:
                selectOption(cb, item, 13);
                return;
            case 2:
                selectOption(cb, item, 14);
                return;
            case 3:
                selectOption(cb, item, 15);
                return;
            case 4:
                selectOption(cb, item, 16);
                return;
            case 5:
                selectOption(cb, item, 17);
                return;
            case 6:
                selectOption(cb, item, 6);
                return;
            case 7:
                selectOption(cb, item, 7);
                return;
            case 8:
                selectOption(cb, item, 8);
                return;
            case 9:
                selectOption(cb, item, 9);
                return;
            case 10:
                selectOption(cb, item, 10);
                return;
            case 11:
                selectOption(cb, item, 11);
                return;
            default:
                return;
        }
    }

    /**
     * Opens the detail dialog for one match, keeping the row holder so the dialog can work with
     * the row it came from.
     */
    public class DetailClickListener implements View.OnClickListener {
        private LqListItem.ViewHolder holder;
        private JdLqTeamsInfo teamInfo;

        public DetailClickListener(LqListItem.ViewHolder holder, JdLqTeamsInfo teamInfo) {
            this.holder = holder;
            this.teamInfo = teamInfo;
        }

        @Override
        public void onClick(View v) {
            // Any view other than the detail button is ignored, even though the listener is only
            // attached to that button here.
            if (v.getId() != ResourceUtil.getInstance(SfcExpandableAdapter.this.context).getId("showDetailButton")) {
                return;
            }
            if (SfcExpandableAdapter.this.context != null) {
                // The context is cast to JdBasketBallActivity to reach anchorView, so the adapter
                // must be created with that activity as its context. The shared selectedItems list
                // and this adapter as callback link the dialog's choices back to this adapter's
                // selection state.
                PlayDetailDialog.create(SfcExpandableAdapter.this.context, this.teamInfo, new ActivityHolder(this.teamInfo, SfcExpandableAdapter.this.lotteryType, SfcExpandableAdapter.this.selectedItems, SfcExpandableAdapter.this, false), this.holder, SfcExpandableAdapter.this.selectedItems, false).show(((JdBasketBallActivity) SfcExpandableAdapter.this.context).anchorView, SfcExpandableAdapter.this.lotteryType);
                return;
            }
        }
    }
}
