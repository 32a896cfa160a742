/*
 * Lists the matches of one lottery order with their bet content, win status and live score.
 * getView binds each row from a JcOrderDetatilBean. When the bean carries an
 * OrderDetailMatchScoreBean, getView maps its state code to status text, a clock or start time,
 * and a score line. Rows whose match state is not "17" get an animation icon wired to
 * AnimationClickListener, which calls back into buildAnimationUrl and uses this adapter's context.
 * The lotNo given at construction decides whether the let score is appended to the bet content.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannonia.contansts.AppConstants;
import com.lannonia.model.JcOrderDetatilBean;
import com.lannonia.model.OrderDetailMatchScoreBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;

import java.util.List;

/**
 * 订单详情 比分列表
 */
public class JcOrderDetailScoreAdapter extends BaseAdapter {
    /**
     * Package-private so AnimationClickListener can start the activity and log the stat event with
     * it.
     */
    Context context;
    private LayoutInflater inflater;
    private List<JcOrderDetatilBean> items;
    private String lotNo;

    public JcOrderDetailScoreAdapter(Context context, List<JcOrderDetatilBean> items, String lotNo) {
        this.context = context;
        this.items = items;
        this.lotNo = lotNo;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null items list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check; the list view only asks for positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScoreViewHolder holder;

        if (convertView == null) {
            holder = new ScoreViewHolder();
            convertView = inflater.inflate(R.layout.order_detail_score_item, null);
            holder.teamIdText = convertView.findViewById(R.id.teamId);
            holder.againstText = convertView.findViewById(R.id.teamAgainst);
            holder.scoreText = convertView.findViewById(R.id.teamScore);
            holder.playText = convertView.findViewById(R.id.teamPlay);
            holder.selectedText = convertView.findViewById(R.id.teamSelected);
            holder.animationView = convertView.findViewById(R.id.liveScoresAnimation);
            holder.stateText = convertView.findViewById(R.id.teamState);
            // The holder is cached on the view so recycled rows skip the seven findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ScoreViewHolder) convertView.getTag();
        }

        JcOrderDetatilBean bean = items.get(position);
        // Week and team id are shown on two lines.
        holder.teamIdText.setText(bean.getWeek() + "\n" + bean.getTeamId());
        // Both team names are coloured through HTML and stacked around "VS" with line breaks.
        holder.againstText.setText(Html.fromHtml(
                PublicMethod.colorText(bean.getHomeTeam(), "#3589d7") + "<br>VS<br>"
                        + PublicMethod.colorText(bean.getGuestTeam(), "#3589d7")));
        String strBetContent = bean.getBetContent();
        // A null bet content becomes empty so the concatenations below never show "null".
        if (strBetContent == null) {
            strBetContent = "";
        }
        // For example, content "胜" with isDanMa "1" under lotNo "3006" and let score "-1" shows
        // "胜(胆)-1"; under any other lotNo it shows "胜(胆)".
        if ("1".equals(bean.getIsDanMa())) {// 是胆码
            if ("3006".equals(lotNo)) {
                holder.selectedText
                        .setText(Html.fromHtml(strBetContent + "(胆)" + bean.getLetScore()));
            } else {
                holder.selectedText.setText(Html.fromHtml(strBetContent + "(胆)"));
            }
        } else {// 不是胆码
            if ("3006".equals(lotNo)) {
                holder.selectedText.setText(Html.fromHtml(strBetContent + bean.getLetScore()));
            } else {
                holder.selectedText.setText(Html.fromHtml(strBetContent));
            }
        }
        OrderDetailMatchScoreBean orderDetailMatchScoreBean = bean.getOrderDetailMatchScoreBean();
        // State, score and animation views are filled from the score bean, and cleared without one.
        if (orderDetailMatchScoreBean != null) {
            // Defaults to empty, so an in-progress match with no progressed time shows just "'".
            String progressStr = "";
            if (!TextUtils.isEmpty(orderDetailMatchScoreBean.getProgressedTime())) {
                progressStr = orderDetailMatchScoreBean.getProgressedTime();
            }
            // 比分 状态

            if (isInProgress(orderDetailMatchScoreBean.getState())) {// 进行中
                holder.stateText.setText("进行中");
                holder.scoreText.setText(progressStr + "'");
                holder.scoreText.setVisibility(View.VISIBLE);// 显示进行时间

            } else if ("2".equals(orderDetailMatchScoreBean.getState())) {// 半场
                // 显示中场两个字
                holder.stateText.setText(stateText(orderDetailMatchScoreBean.getState()));
                holder.scoreText.setText("45'");// 设置45分钟固定显示
                holder.scoreText.setVisibility(View.VISIBLE);

            } else if ("17".equals(orderDetailMatchScoreBean.getState())) {// 未开赛
                // 未开赛显示赛事时间
                holder.stateText.setText(stateText(orderDetailMatchScoreBean.getState()));
                holder.scoreText.setVisibility(View.VISIBLE);
                holder.scoreText
                        .setText(PublicMethod.formatTime(orderDetailMatchScoreBean.getMatchTime()));
            } else {
                // 显示状态文字, 隐藏时间
                holder.stateText.setText(stateText(orderDetailMatchScoreBean.getState()));
                // For example, state "4" shows "完场" with the clock hidden; codes stateText does
                // not know show empty text.
                holder.scoreText.setVisibility(View.GONE);
            }
            // State "17" shows "-:-", state "1" shows only the current score, and every other
            // state adds the half-time score. For example, 2 and 1 with a half of 1 and 0 shows
            // "2:1\n半场1:0", and empty scores show "-".
            if ("17".equals(bean.getOrderDetailMatchScoreBean().getState())) {
                holder.playText.setText("-:-");
            } else if ("1".equals(orderDetailMatchScoreBean.getState())) {// 上半场
                holder.playText.setText(formatScore(orderDetailMatchScoreBean.getHomeScore()) + ":"
                        + formatScore(orderDetailMatchScoreBean.getGuestScore()));
            } else {
                holder.playText.setText(formatScore(orderDetailMatchScoreBean.getHomeScore()) + ":"
                        + formatScore(orderDetailMatchScoreBean.getGuestScore()) + "\n半场"
                        + formatScore(orderDetailMatchScoreBean.getHomePeriodScore()) + ":"
                        + formatScore(orderDetailMatchScoreBean.getAwayPeriodScore()));// (半场1:0)
            }
            if (!"17".equals(bean.getOrderDetailMatchScoreBean().getState())) {
                holder.animationView.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind so a recycled row opens the animation for
                // its current bean.
                bindAnimationClick(holder.animationView, bean);
            } else {
                holder.animationView.setVisibility(View.GONE);
            }
        } else {
            holder.stateText.setText("");
            holder.scoreText.setText("");
            // Without a score bean the texts are cleared and the click listener removed, so a
            // recycled row cannot open the previous match's animation.
            holder.scoreText.setVisibility(View.VISIBLE);
            holder.playText.setText("");
            holder.animationView.setVisibility(View.GONE);
            holder.animationView.setOnClickListener(null);
        }
        // Only isWin "1" gets the winning background; any other value, including null, gets the
        // other one.
        if ("1".equals(bean.getIsWin())) {// 中奖
            holder.selectedText.setBackgroundDrawable(
                    context.getResources().getDrawable(R.drawable.zhongjiang_status));
        } else {
            holder.selectedText.setBackgroundDrawable(
                    context.getResources().getDrawable(R.drawable.weizhongjiang_status));
        }
        return convertView;
    }

    private String formatScore(String score) {
        // Null or empty scores show "-".
        return TextUtils.isEmpty(score) ? "-" : score;
    }

    private void bindAnimationClick(ImageView anim, JcOrderDetatilBean jcZqOrderDetatilBean) {
        anim.setOnClickListener(new AnimationClickListener(this, jcZqOrderDetatilBean));
    }

    final String buildAnimationUrl(String linkUrl, String sign, String radarId) {
        // The link is the base URL, then the query, then a signature built from the sign text plus
        // a key, then the fixed source and safe flags, and finally the radar id.
        return AppConstants.LIVE_ANIMATION_URL + linkUrl + "&sign="
                + PublicMethod.buildSign(sign + "&key=YOUR_SIGN_KEY")
                + "&source=client" + "&safe=true" + "&radarId=" + radarId;
    }

    /**
     * Holds one row's views so getView can rebind a recycled row without looking them up again.
     */
    class ScoreViewHolder {
        public TextView teamIdText;
        public TextView againstText;
        public TextView scoreText;
        public TextView playText;
        public TextView selectedText;
        public ImageView animationView;
        public TextView stateText;
    }

    /**
     * 比赛是否在进行
     */
    private boolean isInProgress(final String matchState) {
        // Half-time ("2") and not started ("17") are not in progress, and a null state gives
        // false.
        boolean result = false;
        if ("1".equals(matchState) // 上半场
                || "3".equals(matchState) // 下半场
                || "7".equals(matchState) // 加时
                || "8".equals(matchState) // 加时
                || "9".equals(matchState) ) // 加时
            result = true;
        return result;
    }

    /**
     * 比赛状态的文本描述
     */
    private String stateText(final String matchState) {
        // Unlisted codes such as "12", and null, give an empty string.
        String state = "";
        if ("1".equals(matchState)) {
            state = "上半场";
        } else if ("2".equals(matchState)) {
            state = "中场";
        } else if ("3".equals(matchState)) {
            state = "下半场";
        } else if ("4".equals(matchState)) {
            state = "完场";
        } else if ("5".equals(matchState)) {
            state = "中断";
        } else if ("6".equals(matchState)) {
            state = "比赛取消";
        } else if ("7".equals(matchState)) {
            state = "加时";
        } else if ("8".equals(matchState)) {
            state = "加时";
        } else if ("9".equals(matchState)) {
            state = "加时";
        } else if ("10".equals(matchState)) {
            state = "完场";
        } else if ("11".equals(matchState)) {
            state = "点球";
        } else if ("13".equals(matchState)) {
            state = "比赛延期";
        } else if ("14".equals(matchState)) {
            state = "比赛腰斩";
        } else if ("15".equals(matchState)) {
            state = "比赛待定";
        } else if ("16".equals(matchState)) {
            state = "进球";
        } else if ("17".equals(matchState)) {
            state = "未开赛";
        }
        return state;
    }

}
