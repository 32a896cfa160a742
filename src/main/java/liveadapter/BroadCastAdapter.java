/*
 * Shows a match's events as list rows, one per DetailResultsBean, and reuses recycled rows. Each
 * row puts the minute in the middle. The player's name and the event's label go under the home or
 * guest column, and the other column is left blank.
 */
package liveadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannonia.model.score.DetailResultsBean;
import com.lannonia.prize.R;

import java.util.List;

/**
 * The events of a football match, one a row: the minute, and the player with the kind of event
 * on the side of his team.
 */
public class BroadCastAdapter extends BaseAdapter {

	private final Context context;
	private final List<DetailResultsBean> events;

	public BroadCastAdapter(Context context, List<DetailResultsBean> events) {
		this.context = context;
		this.events = events;
	}

	@Override
	public int getCount() {
		return events.size();
	}

	@Override
	public Object getItem(int position) {
		return events.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already holds the broadcast_item views, so only their texts are reset
		// below.
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.broadcast_item, parent, false);
		DetailResultsBean event = events.get(position);
		String text = event.getPlayer() + " " + kind(event.getType());
		// Only the exact team value "home" counts as home. Any other value, null included, puts
		// the text in the guest column.
		boolean home = "home".equals(event.getTeam());
		((TextView) row.findViewById(R.id.eventMinute)).setText(event.getMinute() + "'");
		((TextView) row.findViewById(R.id.homeEvent)).setText(home ? text : "");
		((TextView) row.findViewById(R.id.guestEvent)).setText(home ? "" : text);
		return row;
	}

	/**
	 * Maps "yellow" and "red" to their card labels. Every other type, null included, reads as a
	 * goal.
	 */
	private static String kind(String type) {
		if ("yellow".equals(type)) {
			return "黄牌";
		} else if ("red".equals(type)) {
			return "红牌";
		}
		return "进球";
	}
}
