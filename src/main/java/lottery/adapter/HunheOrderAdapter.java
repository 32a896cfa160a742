/*
 * Builds and binds the order-list rows for mixed basketball plays. Each row carries six odds
 * checkboxes in three pairs, filled from the JdLqTeamsInfo at that position. Rows are inflated
 * once and then reused through a LqListItem.ViewHolder stored as the view tag. Every bind resets
 * all per-item state: odds, titles, listeners, visibilities and margins, so a recycled row keeps
 * nothing from its previous item. Selection handling is delegated to the base adapter's
 * bindCheckBoxes with a fresh ActivityHolder. Delete, show-all and detail taps go to one
 * OrderItemClickListener per bind.
 */
package lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannonia.util.DensityUtils;
import com.quanminjiandan.activity.lottery.lq.ActivityHolder;
import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.componet.LqListItem;
import com.quanminjiandan.model.JdLqTeamsInfo;

import util.ResourceUtil;

public class HunheOrderAdapter extends LotteryListAdapter {
    /**
     * Resource ids of the six checkbox views, in the order their index becomes each box's
     * position.
     */
    private int[] checkBoxIds;
    /**
     * Pixel margins for the play area: the large one is used when only the detail button is shown,
     * the small one when the play rows are shown.
     */
    private int largePaddingPx = 0;
    private int smallPaddingPx = 0;

    public HunheOrderAdapter(Context context2, String lotteryType, boolean editable, boolean isSingleBuy) {
        super(context2, lotteryType, editable, isSingleBuy);
        // The order of these ids fixes which view is box 0 through 5, and getView's odds binding
        // depends on that order.
        this.checkBoxIds = new int[]{ResourceUtil.getInstance(context2).getId("jclq_check01"), ResourceUtil.getInstance(context2).getId("jclq_check02"), ResourceUtil.getInstance(context2).getId("jclq_check03"), ResourceUtil.getInstance(context2).getId("jclq_check04"), ResourceUtil.getInstance(context2).getId("jclq_check05"), ResourceUtil.getInstance(context2).getId("jclq_check06")};
        this.largePaddingPx = DensityUtils.dipToPx(15.0f, context2);
        this.smallPaddingPx = DensityUtils.dipToPx(5.0f, context2);
        this.editable = editable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int i;
        LqListItem.ViewHolder holder;
        // Views are looked up once per inflated row. Recycled rows reuse the holder from the tag,
        // so ids are not resolved again.
        if (convertView == null) {
            holder = new LqListItem.ViewHolder();
            convertView = this.inflater.inflate(ResourceUtil.getInstance(this.context).getLayoutId("recommend_buy_jclq_hunhe_order_listview_item"), null);
            holder.deleteIcon = (ImageView) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("lqOlderDeleteIcon"));
            holder.homeTeamName = (TextView) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("homeTeamName"));
            holder.guestTeamName = (TextView) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("guestTeamName"));
            holder.showDetailButton = (Button) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("showDetailButton"));
            holder.noSfDataText = (TextView) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("jclq_paly_nosfdata"));
            holder.noRfDataText = (TextView) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("jclq_paly_norfdata"));
            holder.noDxDataText = (TextView) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("jclq_paly_nodxdata"));
            holder.showAllPlayText = (TextView) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("showAllPaly"));
            holder.playSelectedLayout = (LinearLayout) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("playSelectedLayout"));
            holder.playLayout = (RelativeLayout) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("playLayout"));
            holder.rfsfText = (TextView) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("rfsfTextView"));
            holder.dxfText = (TextView) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("dxfTextView"));
            holder.playLayout1 = (LinearLayout) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("jclq_play_layout1"));
            holder.playLayout2 = (LinearLayout) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("jclq_play_layout2"));
            holder.playLayout3 = (LinearLayout) convertView.findViewById(ResourceUtil.getInstance(this.context).getId("jclq_play_layout3"));
            holder.checkBoxes = new JdMyCheckBox[6];
            for (i = 0; i < holder.checkBoxes.length; i++) {
                holder.checkBoxes[i] = (JdMyCheckBox) convertView.findViewById(this.checkBoxIds[i]);
                // Each box takes two text colours, orange and -1 (opaque white as an int colour),
                // and two backgrounds, white and the button colour.
                holder.checkBoxes[i].setTextPaintColorArray(new int[]{this.context.getResources().getColor(ResourceUtil.getInstance(this.context).getColorId("text_orange")), -1});
                holder.checkBoxes[i].setHorizontal(true);
                // Position i is what CheckBoxClickListener reports to setSelected, so it must
                // match the box's index in the array.
                holder.checkBoxes[i].setPosition(i);
                holder.checkBoxes[i].setBgArray(new int[]{ResourceUtil.getInstance(this.context).getColorId("white"), ResourceUtil.getInstance(this.context).getColorId("jclq_btn_bg")});
            }
            convertView.setTag(holder);
        } else {
            holder = (LqListItem.ViewHolder) convertView.getTag();
        }
        // Boxes 0 and 1 take the plain guest and home win odds, 2 and 3 the handicap pair, and 4
        // and 5 the big and small pair. Each title repeats the odds stored with setPeiLv.
        JdLqTeamsInfo item = this.items.get(position);
        holder.checkBoxes[0].setCheckTitle("客胜 (" + item.getV0() + ")");
        holder.checkBoxes[1].setCheckTitle("主胜 (" + item.getV3() + ")");
        holder.checkBoxes[2].setCheckTitle("客胜 (" + item.getLetVs_v0() + ")");
        holder.checkBoxes[3].setCheckTitle("主胜 (" + item.getLetVs_v3() + ")");
        holder.checkBoxes[4].setCheckTitle("大 (" + item.getG() + ")");
        holder.checkBoxes[5].setCheckTitle("小 (" + item.getL() + ")");
        holder.checkBoxes[0].setPeiLv(item.getV0());
        holder.checkBoxes[1].setPeiLv(item.getV3());
        holder.checkBoxes[2].setPeiLv(item.getLetVs_v0());
        holder.checkBoxes[3].setPeiLv(item.getLetVs_v3());
        holder.checkBoxes[4].setPeiLv(item.getG());
        holder.checkBoxes[5].setPeiLv(item.getL());
        holder.rfsfText.setText("主\n" + item.getLetPoint());
        holder.dxfText.setText(item.getBasePoint());
        holder.homeTeamName.setText(item.getHomeTeam() + "(主)");
        holder.guestTeamName.setText(item.getGuestTeam() + "(客)");
        // A new ActivityHolder is built for every bind, so it always refers to the current item
        // rather than one bound earlier to this recycled row.
        bindCheckBoxes(holder, this.items.get(position), new ActivityHolder(this.items.get(position), this.lotteryType, this.selectedItems, this.callback, true));
        // One listener instance serves the show-all text, the delete icon and, in the
        // detail-button case, the detail button.
        OrderItemClickListener listener = new OrderItemClickListener(holder, this.items.get(position));
        holder.showAllPlayText.setOnClickListener(listener);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.playLayout.getLayoutParams();
        // Visibility 8 is GONE and 0 is VISIBLE. All three play rows are reset to visible before
        // the branch below decides, because a recycled row may have had them hidden.
        holder.noSfDataText.setVisibility(8);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.playLayout2.getLayoutParams();
        // The middle play row always gets 1px top and bottom margins. The params are applied back
        // at the end of getView.
        layoutParams1.setMargins(0, 1, 0, 1);
        holder.playLayout1.setVisibility(0);
        holder.playLayout2.setVisibility(0);
        holder.playLayout3.setVisibility(0);
        // When the item has only the detail play, the three play rows are replaced by the detail
        // button with large margins. Otherwise each play row is shown or swapped for its no-data
        // text.
        if (hasOnlySfcPlay(this.editable, item)) {
            holder.showDetailButton.setVisibility(0);
            holder.showDetailButton.setOnClickListener(listener);
            holder.playSelectedLayout.setVisibility(8);
            // Empty item text falls back to a string resource, so a recycled button never shows
            // the previous item's label.
            if (TextUtils.isEmpty(item.getDetailBtnText())) {
                holder.showDetailButton.setText(this.context.getResources().getString(ResourceUtil.getInstance(this.context).getStringId("recommend_new_buy_jclq_sfc_select_text")));
            } else {
                holder.showDetailButton.setText(item.getDetailBtnText());
            }
            layoutParams.setMargins(this.largePaddingPx, this.largePaddingPx, this.largePaddingPx, this.largePaddingPx);
        } else {
            // The first argument of isShowData is 9 when editable and 4 otherwise. The second
            // picks the row: 0 for the first pair, 1 for the handicap pair and 2 for the big and
            // small pair.
            i = 4;
            if (this.editable) {
                i = 9;
            }
            boolean enableHomeLoserRatio = item.isShowData(i, 0);
            boolean enableRangFen = item.isShowData(i, 1);
            boolean enableDaXiao = item.isShowData(i, 2);
            if (enableHomeLoserRatio) {
                holder.playLayout1.setVisibility(0);
                holder.noSfDataText.setVisibility(8);
            } else {
                holder.playLayout1.setVisibility(8);
                holder.noSfDataText.setVisibility(0);
            }
            if (enableRangFen) {
                holder.playLayout2.setVisibility(0);
                holder.noRfDataText.setVisibility(8);
            } else {
                holder.playLayout2.setVisibility(8);
                holder.noRfDataText.setVisibility(0);
            }
            if (enableDaXiao) {
                holder.playLayout3.setVisibility(0);
                holder.noDxDataText.setVisibility(8);
            } else {
                holder.playLayout3.setVisibility(8);
                holder.noDxDataText.setVisibility(0);
            }
            holder.showDetailButton.setVisibility(8);
            holder.playSelectedLayout.setVisibility(0);
            layoutParams.setMargins(this.smallPaddingPx, this.smallPaddingPx, this.smallPaddingPx, this.smallPaddingPx);
        }
        // The show-all text is highlighted with the button colour and white text only when the
        // item has a detail-play selection, and is reset to white otherwise.
        if (item.isSelectedSfc()) {
            holder.showAllPlayText.setBackgroundResource(ResourceUtil.getInstance(this.context).getColorId("jclq_btn_bg"));
            holder.showAllPlayText.setTextColor(-1);
        } else {
            holder.showAllPlayText.setBackgroundResource(ResourceUtil.getInstance(this.context).getColorId("white"));
            holder.showAllPlayText.setTextColor(this.context.getResources().getColor(ResourceUtil.getInstance(this.context).getColorId("jc_item_show_detail_text_color")));
        }
        // Both modified param objects are set back so that the margin changes take effect.
        holder.playLayout.setLayoutParams(layoutParams);
        holder.playLayout2.setLayoutParams(layoutParams1);
        holder.deleteIcon.setOnClickListener(listener);
        return convertView;
    }

    /**
     * Editable lists use the isHDOnlyHasSfcPlay check, read-only lists use isOnlyHasSfcPlay.
     */
    private boolean hasOnlySfcPlay(boolean editable, JdLqTeamsInfo item) {
        if (editable) {
            return item.isHDOnlyHasSfcPlay();
        }
        return item.isOnlyHasSfcPlay();
    }
}
