package adapter;

import android.content.Context;

import com.lannonia.model.score.LineupBean;

import liveadapter.LineupAdapter;

/**
 * A basketball match's expected line-ups, shown like a football line-up.
 */
public class BasketBallLineupAdapter extends LineupAdapter {

	public BasketBallLineupAdapter(Context context, LineupBean lineup, String homeTeam, String guestTeam) {
		super(context, lineup, homeTeam, guestTeam);
	}
}
