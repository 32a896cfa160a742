/*
 * Binds live score rows. Per call, footballLotNo derives from the mutable sportCode and lotNo
 * whether the rows are football or basketball, and that choice sets the team order, the star's
 * visibility and the page a tap opens. The watched-match string in shellRw is read on each bind
 * and rewritten on each star tap. After a tap, the new string goes to a hosting football activity
 * before the list redraws.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannonia.activity.lottery.live.BasketBallDirectBroadCast;
import com.lannonia.activity.lottery.live.FootBallDirectBroadCast;
import com.lannonia.activity.lottery.live.FootBallLiveActivity;
import com.lannonia.activity.lottery.live.FootBallScoresActivity;
import com.lannonia.activity.lottery.live.NBABasketBallDirectBroadCast;
import com.lannonia.model.score.JCCurrentScoreDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.List;

/**
 * The rows of a live score list. A row's star watches or unwatches its match (stored in "addInfo",
 * key "event" + lotNo, comma-separated; a 中超 entry is "yyyyMMdd-event"); a row's tap opens the
 * match page: football for a football sportCode (or, without one, the lotNo), else basketball,
 * the NBA page for NBA matches. Basketball rows list the guest team first.
 */
public class ScoreListAdapter extends BaseAdapter {

	/** sportCode → the lottery of the football match page. */
	private static final String[][] FOOTBALL_LOTNOS = {{"6", "jczq"}, {"1", "4001"}, {"5", "bjdc"}, {"8", "zcls"}};

	private final Context context;
	private List<JCCurrentScoreDataBean> list;
	private String lotNo;
	private final RWSharedPreferences shellRw;
	private String sportCode;

	public ScoreListAdapter(Context context, List<JCCurrentScoreDataBean> list, String lotNo,
			RWSharedPreferences shellRw, String sportCode) {
		this.context = context;
		this.list = list;
		this.lotNo = lotNo;
		this.shellRw = shellRw;
		this.sportCode = sportCode;
	}

	public List<JCCurrentScoreDataBean> getList() {
		return list;
	}

	/**
	 * Swaps the rows without notifyDataSetChanged, so the view changes only after the caller
	 * notifies.
	 */
	public void a(List<JCCurrentScoreDataBean> list) {
		this.list = list;
	}

	/** The lotNo the watched matches are stored under. */
	public void b(String lotNo) {
		this.lotNo = lotNo;
	}

	/** The sport of the rows. */
	public void a(String sportCode) {
		this.sportCode = sportCode;
	}

	@Override
	public int getCount() {
		// A null list counts as no rows, so getItem and getView are not reached with it.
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
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.score_list_item, parent, false);
		final JCCurrentScoreDataBean bean = list.get(position);
		// Basketball means footballLotNo found nothing: sportCode "6" gives "jczq" (football),
		// while a code outside FOOTBALL_LOTNOS such as "2" gives null (basketball).
		boolean basketball = footballLotNo() == null;
		((TextView) row.findViewById(R.id.leagueName)).setText(bean.getLeagueName());
		((TextView) row.findViewById(R.id.matchTime)).setText(bean.getMatchTime());
		((TextView) row.findViewById(R.id.stateMemo)).setText(bean.getStateMemo());
		((TextView) row.findViewById(R.id.homeTeam)).setText(basketball ? bean.getGuestTeam() : bean.getHomeTeam());
		((TextView) row.findViewById(R.id.guestTeam)).setText(basketball ? bean.getHomeTeam() : bean.getGuestTeam());
		// An empty home score shows "VS". Basketball puts the guest first, so guest 98 and home
		// 102 read "98:102".
		String score = TextUtils.isEmpty(bean.getHomeScore()) ? "VS"
				: basketball ? bean.getGuestScore() + ":" + bean.getHomeScore() : bean.getHomeScore() + ":" + bean.getGuestScore();
		((TextView) row.findViewById(R.id.score)).setText(score);
		TextView star = (TextView) row.findViewById(R.id.careStar);
		star.setVisibility(basketball ? View.GONE : View.VISIBLE);
		// Both sides carry commas, so with "112,34" stored the text is ",112,34,", and ",12,"
		// finds no match inside 112.
		star.setText(watched().contains("," + entry(bean) + ",") ? "★" : "☆");
		star.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleWatch(bean);
			}
		});
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openMatch(bean);
			}
		});
		return row;
	}

	private String footballLotNo() {
		// Without a sportCode, lotNo itself stands as the football lottery, so even a null lotNo
		// then reads as basketball.
		if (TextUtils.isEmpty(sportCode)) {
			return lotNo;
		}
		for (String[] pair : FOOTBALL_LOTNOS) {
			if (pair[0].equals(sportCode)) {
				return pair[1];
			}
		}
		return null;
	}

	/** The stored watched entries with a comma before and after each. */
	private String watched() {
		// Matches are keyed per lottery, e.g. lotNo "jczq" reads key "eventjczq". Nothing stored
		// yields ",,".
		return "," + shellRw.getString("addInfo", "event" + lotNo, "") + ",";
	}

	private String entry(JCCurrentScoreDataBean bean) {
		if ("zcls".equals(footballLotNo())) {
			// Needs a matchTime of at least ten characters, or substring throws.
			return bean.getMatchTime().substring(0, 10).replace("-", "") + "-" + bean.getEvent();
		}
		return bean.getEvent();
	}

	private void toggleWatch(JCCurrentScoreDataBean bean) {
		String watched = watched();
		String entry = "," + entry(bean) + ",";
		// With ",a,b," stored, tapping b gives ",a," and tapping c gives ",a,b,c,".
		watched = watched.contains(entry) ? watched.replace(entry, ",") : watched + entry(bean) + ",";
		// Strips the outer commas for storage: ",a," becomes "a". Once the last match is dropped,
		// the key is removed instead of being stored empty.
		String careInfo = watched.replaceAll("^,+|,+$", "");
		if (careInfo.isEmpty()) {
			shellRw.remove("addInfo", "event" + lotNo);
		} else {
			shellRw.putString("addInfo", "event" + lotNo, careInfo);
		}
		// Only these two activities are told of the new list. Any other host just redraws.
		if (context instanceof FootBallLiveActivity) {
			((FootBallLiveActivity) context).onScoresLoaded(careInfo, list);
		} else if (context instanceof FootBallScoresActivity) {
			((FootBallScoresActivity) context).onScoresLoaded(careInfo, list);
		}
		notifyDataSetChanged();
	}

	private void openMatch(JCCurrentScoreDataBean bean) {
		Intent intent = new Intent();
		String footballLotNo = footballLotNo();
		// Football pages get the lottery, batch and event. The basketball pages get only the bean,
		// and the NBA page is picked by the exact league name "NBA".
		if (footballLotNo != null) {
			intent.setClass(context, FootBallDirectBroadCast.class);
			intent.putExtra("lotNo", footballLotNo);
			intent.putExtra("batchCode", bean.getBatchCode());
			intent.putExtra("mfKey", bean.getEvent());
		} else if ("NBA".equals(bean.getLeagueName())) {
			intent.setClass(context, NBABasketBallDirectBroadCast.class);
		} else {
			intent.setClass(context, BasketBallDirectBroadCast.class);
		}
		intent.putExtra("JCCurrentScoreDataBean", bean);
		context.startActivity(intent);
	}
}
