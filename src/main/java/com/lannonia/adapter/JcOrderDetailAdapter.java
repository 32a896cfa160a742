/*
 * Shows the matches of a placed sports bet, one row per JcOrderDetatilBean. Each row holds the
 * week and team id, the two coloured team names with the handicap or VS between them, the final
 * score, the play name and the chosen bet content. The lottery number given to the constructor
 * decides whether the handicap is appended to the bet text and whether the play name is shown.
 * Rows are reused through a DetailViewHolder kept in the view tag.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannonia.model.JcOrderDetatilBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;

import java.util.List;

public class JcOrderDetailAdapter extends BaseAdapter {

    private List<JcOrderDetatilBean> list = null;
    protected LayoutInflater inflater; // 布局填充器
    private Context context;
    /**
     * 彩种
     */
    private String lotNo;

    public JcOrderDetailAdapter(Context ct, List<JcOrderDetatilBean> list,
                                String lotNo) {
        super();
        this.list = list;
        this.context = ct;
        this.inflater = LayoutInflater.from(ct);
        this.lotNo = lotNo;
    }

    @Override
    public int getCount() {
        // A null list shows nothing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JcOrderDetatilBean bean = list.get(position);
        DetailViewHolder holder;
        // The five text views are looked up only once per inflated row; later binds read them from
        // the tag.
        if (convertView == null) {
            holder = new DetailViewHolder();
            convertView = inflater.inflate(R.layout.jc_older_detail_item, null);
            holder.teamInfo = (TextView) convertView.findViewById(R.id.teamId);
            holder.againstText = (TextView) convertView.findViewById(R.id.teamAgainst);
            holder.scoreText = (TextView) convertView.findViewById(R.id.teamScore);
            holder.playText = (TextView) convertView.findViewById(R.id.teamPlay);
            holder.selectedText = (TextView) convertView.findViewById(R.id.teamSelected);
            convertView.setTag(holder);
        } else {
            holder = (DetailViewHolder) convertView.getTag();
        }
        // A null bean leaves the reused row's old text in place; only the play name visibility
        // below is still updated.
        if (null != bean) {
            holder.teamInfo.setText(bean.getWeek() + "\n" + bean.getTeamId());
            String le = "VS";
            // An empty or "0" let score shows VS; any other value is printed between the team
            // names instead.
            if (!TextUtils.isEmpty(bean.getLetScore()) && !"0".equals(bean.getLetScore())) {
                le = bean.getLetScore();
            }
            // Team names go through PublicMethod.colorText and are joined with br tags, so the
            // result is parsed as HTML.
            holder.againstText.setText(Html.fromHtml(PublicMethod.colorText(bean.getHomeTeam(), "#3589d7") + "<br>" +
                    le + "<br>" + PublicMethod.colorText(bean.getGuestTeam(), "#3589d7")));
            holder.scoreText.setText(bean.getHomeScore() + ":" + bean.getGuestScore());
            holder.playText.setText(bean.getLotName());
            String betContent = bean.getBetContent();
            // A null bet content is treated as empty so that "null" never appears in the row.
            if (betContent == null)
                betContent = "";
            // An isDanMa of "1" appends the dan marker; for lot number 3006 the let score is
            // appended as well.
            if ("1".equals(bean.getIsDanMa())) {
                if ("3006".equals(lotNo)) {
                    holder.selectedText.setText(Html.fromHtml(betContent + "(胆)" + bean.getLetScore()));
                } else {
                    holder.selectedText.setText(Html.fromHtml(betContent + "(胆)"));
                }
            } else {
                if ("3006".equals(lotNo)) {
                    holder.selectedText.setText(Html.fromHtml(betContent + bean.getLetScore()));
                } else {
                    holder.selectedText.setText(Html.fromHtml(betContent));
                }
            }
            // An isWin of "1" gets the winning background; any other value, null included, gets
            // the not-winning one.
            if ("1".equals(bean.getIsWin())) {
                holder.selectedText.setBackgroundDrawable(context.getResources().getDrawable(
                        R.drawable.zhongjiang_status));
            } else {
                holder.selectedText.setBackgroundDrawable(context.getResources().getDrawable(
                        R.drawable.weizhongjiang_status));
            }

        }
        // The play name shows only for lot numbers 3011 and 3014, and this runs for every row
        // whether or not the bean is null.
        if ("3011".equals(lotNo) || "3014".equals(lotNo)) {
            holder.playText.setVisibility(View.VISIBLE);
        } else {
            holder.playText.setVisibility(View.GONE);
        }
        return convertView;
    }

    class DetailViewHolder {
        public TextView teamInfo;
        public TextView againstText;
        public TextView scoreText;
        public TextView playText;
        public TextView selectedText;
    }
}
