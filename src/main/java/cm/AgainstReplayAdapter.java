/*
 * Fills a match list for replaying past picks. Each row shows the two teams, six option boxes and
 * a handicap badge, tinted to show which options the user chose and which won. getView reuses a
 * cached holder, binds the shared team info from the base class and styles the boxes. It then
 * shows either a single detail button or the play panels, depending on the bean's play data. Every
 * bind builds a new AgainstSelectionManager over the shared selectedList, so box clicks and the
 * dialog opened by ReplayItemClickListener both write into that one list. getColumnCount and the
 * calculator-backed methods later read that list.
 */
package cm;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannonia.activity.lottery.code.jc.zq.MixedCodeBuilder;
import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.activity.lottery.jc.replay.ReplayKeyUtils;
import com.lannonia.component.BetDialogLauncher;
import com.lannonia.component.JcItemViewHolderHost;
import com.lannonia.component.MyCheckBox;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.DensityUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class AgainstReplayAdapter extends BaseAgainstAdapter implements AgainstSelectionManager.SelectionListener {

    /**
     * Pixel sizes converted once in the constructor: noDataTopMargin from 1dp and itemMargin from
     * 16dp.
     */
    private int noDataTopMargin = 0;
    private int itemMargin = 0;
    /**
     * Holds the last value worked out by getColumnCount; 8 is only the starting value.
     */
    private int columnCount = 8;
    /**
     * Copy of the constructor's noSfcLayout flag, used by isSfcOnly to pick which of the two
     * SFC-only checks applies.
     */
    private boolean sfcMode;

    public AgainstReplayAdapter(Context context, List<JCAgainstDataBean> data,
                                String playType, int codeType, boolean noSfcLayout) {
        super(context, data, playType, codeType, noSfcLayout);
        // The base class leaves calculator unset, and the three selection and odds overrides below
        // all delegate to this builder, so it must exist before they are called.
        calculator = new MixedCodeBuilder(context);
        this.playType = playType;

        itemMargin = DensityUtils.dipToPx(16.0F, context);
        noDataTopMargin = DensityUtils.dipToPx(1.0F, context);
        sfcMode = noSfcLayout;
    }

    /**
     * With sfc true the answer comes from isHDOnlyHasSfcPlay, otherwise from isOnlyHasSfcPlay; a
     * true result makes getView show only the detail button for the row.
     */
    private boolean isSfcOnly(boolean sfc, JCAgainstDataBean bean) {
        return sfc ? bean.isHDOnlyHasSfcPlay() : bean.isOnlyHasSfcPlay();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JCAgainstDataBean bean = dataList.get(position);

        JcItemViewHolderHost.ItemViewHolder holder;
        // A new row inflates the replay layout, finds its views once and stores them in the tag. A
        // recycled row just takes the holder back, so every view state changed on an earlier bind
        // must be reset below.
        if (convertView == null) {
            holder = new JcItemViewHolderHost.ItemViewHolder();
            holder.checkBoxes = new MyCheckBox[6];
            convertView = inflater.inflate(R.layout.buy_order_game_replay_listview_item, null);
            holder.showAllButton = (TextView) convertView.findViewById(R.id.showAllPaly);
            holder.detailButton = (TextView) convertView.findViewById(R.id.detailBtn);
            holder.playSelectedLayout = (LinearLayout) convertView.findViewById(R.id.playSelectedLayout);
            holder.playLayout = (RelativeLayout) convertView.findViewById(R.id.playLayout);
            bindViews(holder, convertView);

            // Only the first six of the nine checkBoxIds are used. Each box keeps its index as its
            // position, which SelectClickListener hands to the selection manager and
            // bindCheckBoxes uses as the selectedStateMap key.
            for (int i = 0; i < holder.checkBoxes.length; i++) {
                holder.checkBoxes[i] = (MyCheckBox) convertView.findViewById(checkBoxIds[i]);
                holder.checkBoxes[i].setLotno("5001");
                holder.checkBoxes[i].setPosition(i);
                holder.checkBoxes[i].setBgArray(new int[]{R.color.white, R.color.gamereplay_against_selected_color});
            }

            holder.rqspfView = (TextView) convertView.findViewById(R.id.rQshengPingFuReplay);
            convertView.setTag(holder);
        } else {
            holder = (JcItemViewHolderHost.ItemViewHolder) convertView.getTag();
        }

        hideLine(holder, position);
        bindTeamInfo(holder, bean);

        holder.checkBoxes[0].setCheckText(bean.getV3());           // 主胜
        holder.checkBoxes[1].setCheckText(bean.getV1());           // 平
        holder.checkBoxes[2].setCheckText(bean.getV0());           // 客胜
        holder.checkBoxes[3].setCheckText(bean.getLetVs_v3());     // 让球主胜
        holder.checkBoxes[4].setCheckText(bean.getLetVs_v1());     // 让球平
        holder.checkBoxes[5].setCheckText(bean.getLetVs_v0());     // 让球客胜

        // Restyles all six boxes on every bind, replacing the background array set when the row
        // was created.
        bindResultState(holder, bean);

        try {
            holder.rqspfView.setText(bean.getLetVs_letPoint());

            // A point containing "+" gets red, one containing "-" gets green, and anything else
            // gets gray; "+" is tested first, so "-1" ends up green. An empty point leaves the
            // badge with the colours from the row's previous bind.
            if (!TextUtils.isEmpty(bean.getLetVs_letPoint())) {
                if (bean.getLetVs_letPoint().contains("+")) {
                    holder.rqspfView.setBackgroundResource(R.color.jc_hunhe_red_bg);
                    holder.rqspfView.setTextColor(context.getResources().getColor(R.color.jc_hunhe_red_textcolor));
                } else if (bean.getLetVs_letPoint().contains("-")) {
                    holder.rqspfView.setBackgroundResource(R.color.jc_hunhe_green_bg);
                    holder.rqspfView.setTextColor(context.getResources().getColor(R.color.jc_hunhe_green_textcolor));
                } else {
                    holder.rqspfView.setBackgroundResource(R.color.jc_hunhe_gray_bg);
                    holder.rqspfView.setTextColor(context.getResources().getColor(R.color.jc_hunhe_gray_textcolor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ReplayItemClickListener listener = new ReplayItemClickListener(holder, bean);
        holder.showAllButton.setOnClickListener(listener);

        if (isSfcOnly(sfcMode, bean)) {
            holder.detailButton.setVisibility(View.VISIBLE);
            holder.detailButton.setOnClickListener(listener);
            holder.playSelectedLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.playLayout.getLayoutParams();

            if (TextUtils.isEmpty(bean.getDetailBtnText())) {
                holder.detailButton.setText(context.getResources().getString(R.string.buy_jczq_sfc_select_text));
            } else {
                holder.detailButton.setText(bean.getDetailBtnText());
            }
            // Margins are changed on the existing params object; the else branch zeroes them so a
            // recycled row that was SFC-only loses them again.
            params.setMargins(0, itemMargin, 0, itemMargin);
        } else {
            holder.detailButton.setVisibility(View.GONE);
            holder.playSelectedLayout.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) holder.playLayout.getLayoutParams()).setMargins(0, 0, 0, 0);

            // The isShowData result for index 0 drives dataLayout1, and the result for index 1
            // drives dataLayout2.
            boolean showStandardPlay = bean.isShowData(showMode, 0);
            boolean showHdPlay = bean.isShowData(showMode, 1);

            holder.dataLayout1.setVisibility(showStandardPlay ? View.VISIBLE : View.GONE);
            holder.dataLayout2.setVisibility(showHdPlay ? View.VISIBLE : View.GONE);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.noDataText.getLayoutParams();
            // Only one notice fits. When the first play is missing its text wins with no top
            // margin, even if the second is missing too; when only the second is missing the 1dp
            // margin is used. With both shown the notice is hidden and keeps whatever text it last
            // had.
            if (!showStandardPlay) {
                holder.noDataText.setText("暂未开盘胜平负玩法");
                params.topMargin = 0;
            } else if (!showHdPlay) {
                holder.noDataText.setText("暂未开盘让球胜平负玩法");
                params.topMargin = noDataTopMargin;
            }

            holder.noDataText.setVisibility(showStandardPlay && showHdPlay ? View.GONE : View.VISIBLE);
        }
        // A fresh manager for each bind, tied to this bean and the shared selectedList, with this
        // adapter as its listener.
        AgainstSelectionManager handler = new AgainstSelectionManager(bean, playType, selectedList, this, false);
        bindCheckBoxes(holder, bean, handler);
        if (bean.isSelectedBqc()) {
            holder.showAllButton.setBackgroundResource(R.color.gamereplay_against_selected_color);
            holder.showAllButton.setTextColor(Color.WHITE);
        } else {
            holder.showAllButton.setBackgroundResource(R.color.white);
            holder.showAllButton.setTextColor(context.getResources().getColor(R.color.jc_item_show_detail_text_color));
        }
        // This check decides the final look of the show-all button: isSelectedBqc gives the
        // selected colour with white text, then isUserSelector gives a gray button, and otherwise
        // it is white.
        if (bean.isSelectedBqc()) {
            holder.showAllButton.setBackgroundResource(R.color.gamereplay_against_selected_color);
            holder.showAllButton.setTextColor(Color.WHITE);
        } else if (bean.isUserSelector()) {
            holder.showAllButton.setBackgroundResource(R.color.grayy3);
            holder.showAllButton.setTextColor(context.getResources().getColor(R.color.jczq_item_against_ch));
        } else {
            holder.showAllButton.setBackgroundResource(R.color.white);
            holder.showAllButton.setTextColor(context.getResources().getColor(R.color.jc_item_show_detail_text_color));
        }

        return convertView;
    }

    /**
     * For each box, looks up its key in the bean's user-selection map and result map and picks one
     * of four looks: chosen and won, chosen only, won only, or neither. Only the first entry of
     * each two-entry array differs between the cases; the second is always the selected colour or
     * white. A null bean stops the loop before any box is restyled.
     */
    private void bindResultState(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean) {
        for (int i = 0; i < holder.checkBoxes.length; i++) {

            MyCheckBox myCheckBox = holder.checkBoxes[i];
            // Titles with odds in brackets are cut before the "(" before the map
            // lookup, so the key does not contain the odds.
            String key = ReplayKeyUtils.toKey(trimBracket(myCheckBox.getChcekTitle()));

            if (bean == null) {
                break;
            }
            Map<String, Boolean> resultMap = bean.getUserSelectedFlagMap();
            // A null map counts as false.
            boolean isSelected = resultMap == null ? false : resultMap.get(key);
            resultMap = bean.getResultsFlagMap();
            boolean isWins = resultMap == null ? false : resultMap.get(key);

            if (isSelected && isWins) {
                myCheckBox.setBgArray(new int[]{R.drawable.order_game_result_and_select, R.color.gamereplay_against_selected_color});
                myCheckBox.setTextPaintColorArray(new int[]{context.getResources().getColor(R.color.common_item_text_red_color), Color.WHITE});
                myCheckBox.setOddsPaintColorArray(new int[]{context.getResources().getColor(R.color.common_item_text_red_color), Color.WHITE});
            } else if (isSelected) {
                myCheckBox.setBgArray(new int[]{R.drawable.order_game_user_select, R.color.gamereplay_against_selected_color});
                myCheckBox.setTextPaintColorArray(new int[]{context.getResources().getColor(R.color.jc_hunhe_gray_textcolor), Color.WHITE});
                myCheckBox.setOddsPaintColorArray(new int[]{context.getResources().getColor(R.color.jc_hunhe_gray_textcolor), Color.WHITE});
            } else if (isWins) {
                myCheckBox.setBgArray(new int[]{R.drawable.order_game_result, R.color.gamereplay_against_selected_color});
                myCheckBox.setTextPaintColorArray(new int[]{context.getResources().getColor(R.color.common_item_text_red_color), Color.WHITE});
                myCheckBox.setOddsPaintColorArray(new int[]{context.getResources().getColor(R.color.common_item_text_red_color), Color.WHITE});
            } else {
                myCheckBox.setBgArray(new int[]{R.color.white, R.color.gamereplay_against_selected_color});
                myCheckBox.setTextPaintColorArray(new int[]{context.getResources().getColor(R.color.gray2), Color.WHITE});
                myCheckBox.setOddsPaintColorArray(new int[]{context.getResources().getColor(R.color.gray_little_color), Color.WHITE});
            }
        }
    }

    /**
     * Cuts the text at the first "(", so "Win(1.85)" becomes "Win"; text without "(" comes back
     * unchanged.
     */
    private String trimBracket(String txt) {
        return txt.contains("(") ? txt.substring(0, txt.indexOf("(")) : txt;
    }

    @Override
    public List<JCAgainstDataBean> getAgainstList() {
        return selectedList;
    }

    @Override
    public String buildSelectionKey(String playType, List<JCAgainstDataBean> selectedList) {
        return calculator.buildContent(playType, selectedList);
    }

    @Override
    public List<double[]> computeOdds(List<JCAgainstDataBean> selectedList) {
        return calculator.computeOdds(selectedList);
    }

    /**
     * Handicap odds come from the builder's computeAmounts, not from a second computeOdds call.
     */
    @Override
    public List<double[]> computeRqOdds(List<JCAgainstDataBean> selectedList) {
        return calculator.computeAmounts(selectedList);
    }

    /**
     * Checks the ranges in a fixed order and the first match wins: keys 6–14 or 23–53 give 4
     * columns, 15–22 give 6, and anything else gives 8. For example, keys {16, 30} across the
     * selection give 4, because 23–53 is tested before 15–22. A selection using only the six
     * replay boxes (keys 0–5), or no selection, gives 8.
     */
    @Override
    public int getColumnCount() {
        if (hasSelectionInRange(6, 14)) {
            columnCount = 4;
        } else if (hasSelectionInRange(23, 53)) {
            columnCount = 4;
        } else if (hasSelectionInRange(15, 22)) {
            columnCount = 6;
        } else {
            columnCount = 8;
        }
        return columnCount;
    }

    /**
     * True when any key of any selected bean's selectedStateMap lies within min..max, both ends
     * included; an empty selectedList gives false.
     */
    private boolean hasSelectionInRange(int min, int max) {
        boolean found = false;
        for (JCAgainstDataBean bean : selectedList) {
            Set<Integer> keys = bean.selectedStateMap.keySet();
            for (Integer key : keys) {
                if (key >= min && key <= max) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Reports selectedList.size() to the hosting activity; nothing happens when the context was
     * not a GameReplayActivity.
     */
    @Override
    public void initColors() {
        notifyActivity(getSelectedCount());
    }

    /**
     * Opens the bet dialog for one row from either the show-all button or the detail button,
     * keeping the holder and bean of the bind it was made in.
     */
    public class ReplayItemClickListener implements View.OnClickListener {

        private JcItemViewHolderHost.ItemViewHolder holder;
        private JCAgainstDataBean bean;

        public ReplayItemClickListener(JcItemViewHolderHost.ItemViewHolder holder, JCAgainstDataBean bean) {
            super();
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.showAllPaly:
                case R.id.detailBtn:
                    // activity is only set when the context is a GameReplayActivity, whose
                    // dialogParent hosts the dialog; otherwise the click does nothing. The manager
                    // is built at click time over the same shared selectedList as the row's boxes.
                    if (activity != null) {
                        AgainstSelectionManager handler = new AgainstSelectionManager(
                                bean, playType, selectedList, AgainstReplayAdapter.this, false);

                        BetDialogLauncher dialog = BetDialogLauncher.create(context, bean, handler, holder, selectedList, false);
                        dialog.show(activity.dialogParent, playType, showFlag);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
