package co;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannonia.activity.lottery.single.SingleBetPopup;
import com.lannonia.model.single.FootBallSingleInfoBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import com.lannonia.util.lottery.JcMatchUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/**
 * The 北京单场 order screen's rows for one play: a picked match with its picks and their SP
 * values, its 胆 and its delete icon. A change tells the screen (SingleBetPopup.PopupListener).
 * A pick's key is its position in the play; globalKey gives the football option table's key
 * (JcMatchUtils) for it.
 */
public abstract class BetAdapter extends BaseAdapter {

	protected final Context context;
	protected List<FootBallSingleInfoBean> list;
	protected final boolean showDan;
	protected final String lotNo;
	boolean valid = true;

	protected BetAdapter(Context context, List<FootBallSingleInfoBean> list, boolean showDan, String lotNo) {
		this.context = context;
		this.list = list;
		this.showDan = showDan;
		this.lotNo = lotNo;
	}

	/** The football option key of the pick at this position of the play. */
	protected abstract int globalKey(int position);

	/** The pick's name on the row; the option code unless the play names it. */
	public String title(String option) {
		return option;
	}

	/** The option at this position of the play, as {option code, SP}; null past the option table. */
	public String[] option(FootBallSingleInfoBean bean, int position) {
		String[] option = JcMatchUtils.option(bean, globalKey(position));
		return option == null ? null : new String[] {option[1], option[2]};
	}

	/** The picks of a match in key order, as {option code, SP}. */
	public List<String[]> picks(FootBallSingleInfoBean bean) {
		List<String[]> picks = new ArrayList<String[]>();
		for (Integer key : new TreeSet<Integer>(bean.selectedStateMap.keySet())) {
			String[] option = option(bean, key);
			if (option != null) {
				picks.add(option);
			}
		}
		return picks;
	}

	public void setList(List<FootBallSingleInfoBean> list) {
		this.list = list;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	/** The matches on the screen. */
	public int getSelectedMatchCount() {
		return list == null ? 0 : list.size();
	}

	public boolean hasSelected() {
		return getBetMatchCount() > 0;
	}

	/** The matches with picks. */
	public int getBetMatchCount() {
		int count = 0;
		for (FootBallSingleInfoBean bean : list) {
			if (!bean.selectedStateMap.isEmpty()) {
				count++;
			}
		}
		return count;
	}

	/** The picks of all matches. */
	public int getCheckedCount() {
		int count = 0;
		for (FootBallSingleInfoBean bean : list) {
			count += bean.selectedStateMap.size();
		}
		return count;
	}

	/** The matches left without picks, which the screen drops. */
	public Collection<FootBallSingleInfoBean> getSelectedItems() {
		List<FootBallSingleInfoBean> empty = new ArrayList<FootBallSingleInfoBean>();
		for (FootBallSingleInfoBean bean : list) {
			if (bean.selectedStateMap.isEmpty()) {
				empty.add(bean);
			}
		}
		return empty;
	}

	private int countDan() {
		int count = 0;
		for (FootBallSingleInfoBean bean : list) {
			if (bean.isDan()) {
				count++;
			}
		}
		return count;
	}

	/** 胆码的验证: a 胆 needs 3 matches, and at most matches - 2 胆. */
	public boolean isDan() {
		int dan = countDan();
		int most = getBetMatchCount() - 2;
		if (dan > 0 && getBetMatchCount() < 3) {
			PublicMethod.showDialog(context, "不符合设胆条件", "错误");
			return false;
		} else if (dan > most && most > 0) {
			PublicMethod.showDialog(context, "胆码不能超过" + most + "个", "错误");
			return false;
		}
		return true;
	}

	@Override
	public int getCount() {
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.buy_single_order_item, parent, false);
		}
		final FootBallSingleInfoBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.home_team_name)).setText(bean.getHomeTeam());
		// The let point counts only in 让球胜平负 (5001) and 胜负过关 (5006).
		String let = "5001".equals(lotNo) || "5006".equals(lotNo) ? bean.getLetVs_letPoint() : null;
		((TextView) convertView.findViewById(R.id.game_vs)).setText(let == null || let.isEmpty() ? "VS" : "(" + let + ")");
		((TextView) convertView.findViewById(R.id.guest_team_name)).setText(bean.getGuestTeam());
		StringBuilder text = new StringBuilder();
		for (String[] pick : picks(bean)) {
			text.append(text.length() == 0 ? "" : "  ").append(title(pick[0])).append(' ').append(pick[1]);
		}
		((TextView) convertView.findViewById(R.id.single_order_picks)).setText(text);
		TextView danButton = (TextView) convertView.findViewById(R.id.jc_older_dan_btn);
		danButton.setVisibility(showDan ? View.VISIBLE : View.GONE);
		danButton.setSelected(bean.isDan());
		danButton.setText(bean.isDan() ? "胆✓" : "胆");
		danButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bean.setDan(!bean.isDan());
				((SingleBetPopup.PopupListener) context).onRefresh();
			}
		});
		convertView.findViewById(R.id.jc_older_delete_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bean.setDan(false);
				bean.clearSelectedState();
				list.remove(bean);
				((SingleBetPopup.PopupListener) context).onRefresh();
			}
		});
		return convertView;
	}
}
