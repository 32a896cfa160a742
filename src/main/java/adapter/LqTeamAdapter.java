package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.model.LqTeamsInfo;
import com.lannonia.prize.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import toast.ToastUtils;

/**
 * The order screen's matches of one 竞彩篮球 play: a row shows the match, a box per option of the
 * play (the picks checked, changeable), 胆 (not in 单关 or when showDan is off) and 删除. Every
 * change is told through notifyDataSetChanged (PlaySelector listens).
 */
public class LqTeamAdapter extends BaseAdapter {

	protected final Context context;
	protected final String lotNo;
	protected final boolean isDanGuan;
	protected final boolean showDan;
	protected List<LqTeamsInfo> teams = new ArrayList<LqTeamsInfo>();

	public LqTeamAdapter(Context context, String lotNo, boolean isDanGuan, boolean showDan) {
		this.context = context;
		this.lotNo = lotNo;
		this.isDanGuan = isDanGuan;
		this.showDan = showDan;
	}

	public void setTeams(List<LqTeamsInfo> teams) {
		this.teams = teams;
		notifyDataSetChanged();
	}

	/** The option keys of a play: 3001-3004 its own, 3005 those of 胜负, 让分胜负 and 大小分. */
	public static int[] playKeys(String lotNo) {
		if ("3003".equals(lotNo)) {
			return new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};
		}
		if ("3005".equals(lotNo)) {
			return new int[] {0, 1, 2, 3, 4, 5};
		}
		int first = "3002".equals(lotNo) ? 2 : "3004".equals(lotNo) ? 4 : 0;
		return new int[] {first, first + 1};
	}

	protected boolean danShown() {
		return !isDanGuan && showDan;
	}

	public int getTeamCount() {
		return teams.size();
	}

	public int getSelectedTeamCount() {
		return teams.size();
	}

	/** The matches with picks. */
	public int getSelectedMatchCount() {
		int count = 0;
		for (LqTeamsInfo team : teams) {
			count += team.selectedStateMap.size() > 0 ? 1 : 0;
		}
		return count;
	}

	public boolean hasSelection() {
		return getSelectedMatchCount() > 0;
	}

	/** Leaving with picks asks whether to keep them. */
	public boolean shouldAskKeepBet() {
		return hasSelection();
	}

	public Collection<LqTeamsInfo> getUnselectedTeams() {
		List<LqTeamsInfo> unselected = new ArrayList<LqTeamsInfo>();
		for (LqTeamsInfo team : teams) {
			if (team.selectedStateMap.size() == 0) {
				unselected.add(team);
			}
		}
		return unselected;
	}

	/** Every pick cleared, the 胆 too when clearDan. */
	public void clearSelections(boolean clearDan) {
		for (LqTeamsInfo team : teams) {
			team.clearSelectedState();
			if (clearDan) {
				team.setDan(false);
			}
		}
	}

	private int countDan() {
		int dans = 0;
		for (LqTeamsInfo team : teams) {
			dans += team.isDan() && team.selectedStateMap.size() > 0 ? 1 : 0;
		}
		return dans;
	}

	/**
	 * 胆 on a match with picks: at least 3 matches picked, at most (picked - 2) 胆 and at most 7
	 * (3 in 胜分差).
	 */
	void toggleDan(LqTeamsInfo team) {
		if (team.isDan()) {
			team.setDan(false);
		} else if (team.selectedStateMap.size() > 0) {
			int picked = getSelectedMatchCount();
			int max = Math.min("3003".equals(lotNo) ? 3 : 7, picked - 2);
			if (picked < 3) {
				ToastUtils.show(context, "请您至少选择3场比赛，才能设胆");
			} else if (countDan() >= max) {
				ToastUtils.show(context, "胆码不能超过" + max + "个");
			} else {
				team.setDan(true);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return teams.size();
	}

	@Override
	public Object getItem(int position) {
		return teams.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.buy_lq_order_item, parent, false);
		final LqTeamsInfo team = teams.get(position);
		((TextView) view.findViewById(R.id.lqOrderTeams)).setText(team.getTeamId() + "  " + team.getGuestTeam() + " VS "
				+ team.getHomeTeam());
		bindOptions(context, (LinearLayout) view.findViewById(R.id.lqOrderOptions), team, playKeys(lotNo), new Runnable() {
			@Override
			public void run() {
				if (team.selectedStateMap.size() == 0) {
					team.setDan(false);
				}
				notifyDataSetChanged();
			}
		});
		TextView dan = (TextView) view.findViewById(R.id.lqOrderDan);
		dan.setVisibility(danShown() ? View.VISIBLE : View.GONE);
		dan.setTextColor(team.isDan() ? Color.RED : Color.GRAY);
		dan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleDan(team);
			}
		});
		view.findViewById(R.id.lqOrderDelete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fewer matches may not carry the 胆 any more.
				for (LqTeamsInfo other : teams) {
					other.setDan(false);
				}
				team.clearSelectedState();
				teams.remove(team);
				notifyDataSetChanged();
			}
		});
		return view;
	}

	/**
	 * A box per option key in rows of 6, "name odds", checked when picked, off without odds; a click
	 * picks or drops the option and runs onChange.
	 */
	public static void bindOptions(Context context, LinearLayout options, final LqTeamsInfo team, int[] keys,
			final Runnable onChange) {
		options.removeAllViews();
		LinearLayout row = null;
		for (int i = 0; i < keys.length; i++) {
			if (i % 6 == 0) {
				row = new LinearLayout(context);
				options.addView(row);
			}
			final int key = keys[i];
			final CheckBox box = new CheckBox(context);
			box.setText(LqTeamsInfo.OPTION_NAMES[key] + " " + team.getOdds(key));
			box.setEnabled(team.getOdds(key).length() > 0);
			box.setChecked(team.selectedStateMap.containsKey(key));
			box.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (box.isChecked()) {
						team.selectedStateMap.put(key, true);
					} else {
						team.selectedStateMap.remove(key);
					}
					onChange.run();
				}
			});
			row.addView(box);
		}
	}
}
