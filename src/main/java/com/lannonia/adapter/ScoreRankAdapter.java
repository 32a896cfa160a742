/*
 * Shows a league table as one plain TextView per team, built in code rather than from a layout;
 * setData swaps the list and redraws. A row is highlighted when its team id equals either id given
 * to the constructor, so the two sides of the match stand out.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannonia.model.OuYaDataBean;

import java.util.List;

/**
 * A league's score table, a row per team (place, team, games, won/drawn/lost, points); the rows of
 * the match's two teams are marked.
 */
public class ScoreRankAdapter extends BaseAdapter {

	private final Context context;
	private List<OuYaDataBean> rows;
	private final String homeTeamId;
	private final String guestTeamId;

	public ScoreRankAdapter(Context context, List<OuYaDataBean> rows, String homeTeamId, String guestTeamId) {
		this.context = context;
		this.rows = rows;
		this.homeTeamId = homeTeamId;
		this.guestTeamId = guestTeamId;
	}

	public void setData(List<OuYaDataBean> rows) {
		this.rows = rows;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list draws no rows.
		return rows == null ? 0 : rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView != null ? (TextView) convertView : new TextView(context);
		OuYaDataBean team = rows.get(position);
		row.setPadding(16, 8, 16, 8);
		row.setText(team.getRanking() + "  " + team.getTeamName() + "  " + team.getMatchCount() + "  "
				+ team.getWinDrawLose() + "  " + team.getScore());
		// A row without a team id is never highlighted.
		boolean playing = team.getTeamId() != null
				&& (team.getTeamId().equals(homeTeamId) || team.getTeamId().equals(guestTeamId));
		// The transparent branch matters for recycled rows, which would otherwise keep the
		// highlight of the team they showed before.
		row.setBackgroundColor(playing ? Color.parseColor("#FFF3E0") : Color.TRANSPARENT);
		return row;
	}
}
