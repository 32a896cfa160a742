/*
 * Base adapter for a list of matches in a sports bet, holding the shared dan rules and the row
 * actions. Subclasses build rows in getView, call bindTeams, updateDanButton, updateDanColor and
 * either bindCheckBoxes or bindDetailButton, then attach a RowClickListener that deletes the row,
 * opens the full play dialog or toggles dan. The dan checks recount each bean's selectedStateMap
 * and dan flag on every call, so they follow the latest ticks. The constructor reads colours and
 * keeps the context cast as a JCOrdersActivity or SelectionListener when it is one.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.lannonia.activity.lottery.code.jc.zq.MixedCodeBuilder;
import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.activity.lottery.jc.JCOrdersActivity;
import com.lannonia.component.BetDialogLauncher;
import com.lannonia.component.JcItemViewHolderHost;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.PublicMethod;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class JcAgainstAdapter extends BaseAdapter {
    protected final int maxBetCount = 10;
    /**
     * The nine check box ids of a row, in the order whose index becomes the box position and the
     * selectedStateMap key.
     */
    public int[] checkBoxIds = {R.id.jczq_bqc_check01, R.id.jczq_bqc_check02,
            R.id.jczq_bqc_check03, R.id.jczq_bqc_check04, R.id.jczq_bqc_check05,
            R.id.jczq_bqc_check06, R.id.jczq_bqc_check07, R.id.jczq_bqc_check08,
            R.id.jczq_bqc_check09};
    protected boolean danEnabled = true;
    protected boolean fromOrderList = false;
    protected int rqspfTextColor = 0;
    protected int spfTextColor = 0;
    protected List<JCAgainstDataBean> matchList;
    /**
     * Passed to every AgainstSelectionManager made by the subclasses and the row listener.
     */
    protected List<JCAgainstDataBean> pendingList = new ArrayList<JCAgainstDataBean>();
    protected String playType; // 玩法类型
    protected Context context; // 上下文
    protected JCOrdersActivity ordersActivity = null;
    protected LayoutInflater inflater; // 布局填充器
    /**
     * Null unless the context implements SelectionListener; notifyCallback and the managers get
     * whatever is stored here.
     */
    protected AgainstSelectionManager.SelectionListener callback; // 回调接口
    protected String defaultDetailText = "";
    protected boolean readOnly = false;
    protected MixedCodeBuilder zqStrategy;
    /**
     * Subclasses set this; canAddDan allows one fewer than this value.
     */
    protected int maxDanCount = 4; // 胆码的最大个数

    /**
     * @param context   上下文
     * @param matchs    比赛列表
     * @param danEnable 是否需要显示胆
     * @param playType  玩法
     */
    public JcAgainstAdapter(Context context, List<JCAgainstDataBean> matchs,
                            boolean danEnable, String playType, boolean readonly) {
        this.context = context;
        this.matchList = matchs;
        this.playType = playType;
        this.danEnabled = danEnable;
        this.inflater = LayoutInflater.from(context);
        this.readOnly = readonly;
        // These calls must come after context is stored, because the colour lookups and the casts
        // below read it.
        this.initColors();
        this.bindOrdersActivity();
        this.bindCallback();
        this.defaultDetailText = this.context.getResources().getString(
                R.string.buy_jc_click_select_text);
    }

    private void bindCallback() {
        if (this.context instanceof AgainstSelectionManager.SelectionListener) {
            this.callback = (AgainstSelectionManager.SelectionListener) this.context;
        }
    }

    protected void initColors() {
        this.spfTextColor = this.context.getResources().getColor(
                R.color.jczq_spf_text_color);
        this.rqspfTextColor = this.context.getResources().getColor(
                R.color.jczq_rqspf_text_color);
    }

    protected void bindOrdersActivity() {
        if (this.context instanceof JCOrdersActivity) {
            this.ordersActivity = (JCOrdersActivity) this.context;
        }
    }

    /**
     * 点击胆按钮之后 进行相应处理设置
     */
    public boolean toggleDan(JCAgainstDataBean bean,
                             JcItemViewHolderHost.ItemViewHolder holder) {
        boolean result = true;
        if (!bean.isDan()) { //当前不是胆状态 则设置为胆状态
            if (bean.selectedStateMap.size() > 0 && canAddDan() && canStartDan()) {
                bean.setDan(true);
                holder.danButton.setTextColor(this.context.getResources().getColor(R.color.orange4));
            } else {
                result = false;
            }
        } else {
            // 当前是胆状态 则设置成 非胆状态
            bean.setDan(false);
            holder.danButton.setTextColor(this.context.getResources().getColor(R.color.gray2));
        }
        return result;
    }

    /**
     * Recolours the button from the bean alone, so a recycled row shows orange for dan and gray
     * otherwise.
     */
    public void updateDanColor(JCAgainstDataBean bean,
                               JcItemViewHolderHost.ItemViewHolder holder) {
        if (bean.isDan()) {
            holder.danButton.setTextColor(this.context.getResources().getColor(R.color.orange4));
        } else {
            holder.danButton.setTextColor(this.context.getResources().getColor(R.color.gray2));
        }
    }

    /**
     * A read-only list hides the button. Otherwise the button shows only when dan is enabled, and
     * when dan is disabled the bean's dan flag is also cleared so countDan no longer counts it.
     */
    public void updateDanButton(JcItemViewHolderHost.ItemViewHolder holder,
                                JCAgainstDataBean bean) {
        if (this.readOnly) {
            holder.danButton.setVisibility(View.GONE);
        } else if (this.danEnabled) {
            holder.danButton.setVisibility(View.VISIBLE);
        } else {
            bean.setDan(false);
            holder.danButton.setTextColor(this.context.getResources().getColor(R.color.gray2));
            holder.danButton.setVisibility(View.GONE);
        }
        //场次不超过2时不显示胆按钮
        if (matchList.size() <= 2) {
            holder.danButton.setVisibility(View.GONE);
        }
    }

    /**
     * 胆码的验证
     */
    public boolean checkDanRules() {
        boolean result = false;
        int dan = this.countDan();
        int selected = this.countSelected();
        // Number of dans allowed: at least two selected matches must stay non-dan.
        int countD = selected - 2;
        if (selected < 3 && dan > 0) {
            PublicMethod.showDialog(context, "不符合设胆条件",
                    "错误");
        } else if (dan > countD && countD > 0) {
            PublicMethod.showDialog(context, "胆码不能超过" + countD + "个",
                    "错误");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 判断是否可以再添加胆码
     *
     * @return boolean
     */
    public boolean canAddDan() {
        boolean result;
        int dan = this.countDan();
        if (dan < (this.maxDanCount - 1)) {
            result = true;
        } else {
            ToastUtils.show(this.context,
                    "您最多可以选择" + (this.maxDanCount - 1)
                            + "场比赛进行设胆！");
            result = false;
        }
        return result;
    }

    /**
     * 判断是否可以开始设胆
     */
    public boolean canStartDan() {
        boolean result = false;
        int dan = this.countDan();
        int selected = this.countSelected();
        int countD = selected - 2;
        if (selected < 3) {
            ToastUtils.show(this.context, "请您至少选择3场比赛，才能设胆");
        } else {
            if (dan < countD) {
                result = true;
            } else {
                ToastUtils.show(this.context, "胆码不能超过" + countD
                        + "个");
            }
        }
        return result;
    }

    /**
     * 统计有选中选项的比赛场数
     */
    public int countSelected() {
        int result = 0;
        for (JCAgainstDataBean bean : this.matchList) {
            if (bean.selectedStateMap.size() > 0) {
                result++;
            }
        }
        return result;
    }

    /**
     * 是否有选择的
     */
    public boolean hasSelected() {
        boolean result = false;
        if (matchList != null) {
            for (JCAgainstDataBean bean : matchList) {
                if (bean.selectedStateMap.size() > 0) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * 统计设胆的数量
     */
    public int countDan() {
        int result = 0;
        for (JCAgainstDataBean bean : this.matchList) {
            if (bean.selectedStateMap.size() > 0 && bean.isDan()) {
                result++;
            }
        }
        return result;
    }

    public int size() {
        return this.matchList.size();
    }

    /**
     * 获取到目前为止已经选中的选项
     */
    public List<JCAgainstDataBean> getPendingList() {
        return pendingList;
    }

    /**
     * 设置对阵栏目中的2支队伍名称
     */
    protected void bindTeams(JcItemViewHolderHost.ItemViewHolder holder,
                             JCAgainstDataBean bean) {
        try {
            holder.homeTeamText.setText(bean.getHomeTeam());
            holder.guestTeamText.setText(bean.getGuestTeam());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单里删除一场比赛
     */
    protected void removeMatch(JCAgainstDataBean bean) {

        if (this.matchList.contains(bean)) {
            bean.clearSelectedState();
            this.matchList.remove(bean);
            if (this.context instanceof JCOrdersActivity) {
                this.ordersActivity.initColors();
            }
        }
    }

    /**
     * 设置所有的比赛都为非胆
     */
    private void clearDan() {
        for (JCAgainstDataBean bean : this.matchList) {
            bean.setDan(false);
        }
    }

    /**
     * 设置 更多玩法等按钮的显示状态
     */
    protected void bindDetailButton(JcItemViewHolderHost.ItemViewHolder holder,
                                    JCAgainstDataBean bean) {
        if (TextUtils.isEmpty(bean.detailBtnText)) {
            holder.detailButton.setText(defaultDetailText);
        } else {
            holder.detailButton.setText(bean.detailBtnText);
        }
    }

    /**
     * 返回数据集合的长度
     */
    public int getItemCountSafe() {
        if (matchList == null) {
            return 0;
        } else {
            return matchList.size();
        }
    }

    public void setDanEnabled(boolean danEnabled) {
        this.danEnabled = danEnabled;
    }

    /**
     * 通知一个回调
     */
    public void notifyCallback() {
        if (this.callback != null) {
            callback.initColors();
        }
    }

    /**
     * 返回胆码的最大个数
     */
    public int getMaxDanCount() {
        return maxDanCount;
    }

    /**
     * 设置一个标记，此信息是不是从订单里添加的
     */
    public void setFromOrderList(boolean fromOrderList) {
        this.fromOrderList = fromOrderList;
    }

    /**
     * 给勾选框加上回调
     */
    public void bindCheckBoxes(JcItemViewHolderHost.ItemViewHolder holder,
                               JCAgainstDataBean bean, AgainstSelectionManager listener) {
        for (int i = 0; i < holder.checkBoxes.length; i++) {
            holder.checkBoxes[i].setJcDataHandle(listener);
            if (bean.selectedStateMap.containsKey(i)) {
                holder.checkBoxes[i].setChecked(bean.selectedStateMap.get(i));
            } else {
                holder.checkBoxes[i].setChecked(false);
            }
            holder.checkBoxes[i].setOnClickListener(new CheckBoxClickListener(
                    this, listener));
        }
    }

    /**
     * 此行点击事件的回调
     */
    public class RowClickListener implements View.OnClickListener {
        private JcItemViewHolderHost.ItemViewHolder holder; // holder
        private JCAgainstDataBean bean; // 模型数据

        public RowClickListener(JcItemViewHolderHost.ItemViewHolder holder,
                                JCAgainstDataBean bean) {
            this.holder = holder;
            this.bean = bean;
        }

        /**
         * 执行点击事件
         */
        public void onClick(View v) {
            // Any exception during the click is printed and swallowed, and steps already done stay
            // done.
            try {
                switch (v.getId()) {
                    // All dans are cleared before the match is removed. The statistics event name
                    // depends on whether the list came from the order list.
                    case R.id.jc_older_delete_icon: // 删除一行数据, 非胆
                        clearDan();
                        removeMatch(this.bean);
                        if (fromOrderList) {
                            ClickStatUtil.onEvent(context, "jbpjzgwc_sc");
                        } else {
                            ClickStatUtil.onEvent(context, "jzgwc_sc");
                        }
                        break;
                    case R.id.detailBtn: // 详情按钮
                    case R.id.showAllPaly: // 右侧同样显示全部玩法
                    case R.id.jc_main_show_detail_button:
                        // The dialog opens only when the context is a JCOrdersActivity, because it
                        // is shown in that activity's mainLayout; the statistics event is sent
                        // either way. A new manager built with pendingList and callback handles
                        // the picks made in the dialog.
                        if (ordersActivity != null) {
                            AgainstSelectionManager listener = new AgainstSelectionManager(
                                    this.bean, playType, pendingList,
                                    callback, true);
                            BetDialogLauncher.create(context, this.bean, listener,
                                    this.holder, matchList, true).show(ordersActivity.mainLayout, playType,
                                    readOnly);
                        }
                        if (fromOrderList) {
                            ClickStatUtil.onEvent(context, "jbpjzgwc_qbwf");
                        } else {
                            ClickStatUtil.onEvent(context, "jzgwc_qbwf");
                        }
                        break; // 注意，要有break
                    // The activity is refreshed only when toggleDan reports success; a refused dan
                    // changes nothing.
                    case R.id.jc_older_dan_btn: // 设/取消 胆按钮
                        if (toggleDan(this.bean, this.holder)) {
                            if (context instanceof JCOrdersActivity) {
                                ordersActivity.initColors();
                            }
                        }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both subclasses shown pass these calls to their calculator with the zhushu text, and both
     * return null from computeAmounts.
     */
    public abstract String buildContent(String zhushu,
                                        List<JCAgainstDataBean> pendingList);

    public abstract List<double[]> computeOdds(List<JCAgainstDataBean> pendingList);

    public abstract String buildSummary(String zhushu,
                                        List<JCAgainstDataBean> pendingList);

    public abstract List<double[]> computeAmounts(List<JCAgainstDataBean> pendingList);
}
