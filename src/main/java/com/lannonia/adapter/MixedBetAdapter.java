/*
 * Lists matches for a mixed bet that combines plain win-draw-lose and handicap win-draw-lose, with
 * six boxes per row (three per half) and a show-all button. getView shows or hides each half from
 * the bean's isShowData flags and shows a notice for a closed half. Where isSfcOnly holds, a
 * detail button replaces the selected-plays area. Bet content and odds go through zqStrategy,
 * which the constructor sets to a MixedCodeBuilder. The dan limit is not fixed: getMaxDanCount
 * recomputes it from the selection keys currently present across the whole match list.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannonia.activity.lottery.code.jc.zq.MixedCodeBuilder;
import com.lannonia.activity.lottery.code.jc.zq.WinDrawLoseCodeBuilder;
import com.lannonia.activity.lottery.jc.AgainstSelectionManager;
import com.lannonia.component.JcItemViewHolderHost.ItemViewHolder;
import com.lannonia.component.MyCheckBox;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.prize.R;
import com.lannonia.util.DensityUtils;

import java.util.List;
import java.util.Vector;

public class MixedBetAdapter extends JcAgainstAdapter {
	WinDrawLoseCodeBuilder codeBuilder;
	protected final int maxSelectCount = 10;
	int dividerHeight = 0;
	private int sideMargin = 0;
	private Vector<ItemViewHolder> holders = new Vector<ItemViewHolder>();
	private boolean hd = false;

	public MixedBetAdapter(Context context, List<JCAgainstDataBean> matchList, boolean enableDan, String playType,
			boolean hd) {
		super(context, matchList, enableDan, playType, hd);
		// The four build and compute overrides below all call zqStrategy, so it is assigned here
		// after super().
		zqStrategy = new MixedCodeBuilder(context);
		// Half a dp and 15 dp, converted to pixels, later used as the notice text's margin and as
		// the play layout's vertical margins.
		dividerHeight = DensityUtils.dipToPx(0.5f, context);
		sideMargin = DensityUtils.dipToPx(15, this.context);
		// The hd flag is kept so that isSfcOnly can choose its bean check on every bind.
		this.hd = hd;
	}

	@Override
	public int getCount() {
		return this.matchList == null ? 0 : this.matchList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.matchList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		if (convertView == null) {
			holder = new ItemViewHolder();
			// Boxes 0 to 2 take getV3, getV1 and getV0, and boxes 3 to 5 the getLetVs_
			// counterparts, so checkBoxIds needs at least six ids.
			holder.checkBoxes = new MyCheckBox[6];
			convertView = inflater.inflate(R.layout.buy_jc_older_hunhe_listview_item, null);
			holder.homeTeamText = (TextView) convertView.findViewById(R.id.home_team_name);
			holder.guestTeamText = (TextView) convertView.findViewById(R.id.guest_team_name);
			holder.detailBtn = (TextView) convertView.findViewById(R.id.detailBtn);
			holder.showAllPlay = (TextView) convertView.findViewById(R.id.showAllPaly);
			holder.deleteIcon = (ImageView) convertView.findViewById(R.id.jc_older_delete_icon);
			holder.lineView = convertView.findViewById(R.id.buy_jc_line);

			holder.spfLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout1);
			holder.rqspfLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout2);
			holder.noDataText = (TextView) convertView.findViewById(R.id.jczq_nodata);
			holder.playSelectedLayout = (LinearLayout) convertView.findViewById(R.id.playSelectedLayout);
			holder.playLayout = (RelativeLayout) convertView.findViewById(R.id.playLayout);
			holder.letPointText = (TextView) convertView.findViewById(R.id.order_hunhe_rqs_down);

			for (int i = 0; i < holder.checkBoxes.length; i++) {
				holder.checkBoxes[i] = (MyCheckBox) convertView.findViewById(checkBoxIds[i]);
				holder.checkBoxes[i].setLotno("3010");
				holder.checkBoxes[i].setPosition(i);
				holder.checkBoxes[i].setBgArray(new int[] { R.color.white, R.color.jc_against_selected_color });
			}

			holders.add(holder);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// A position with no match returns the view unbound, so a recycled row keeps its old
		// content.
		if (matchList == null || matchList.size() <= position) {
			return convertView;
		}

		final JCAgainstDataBean matchBean = matchList.get(position);
		holder.checkBoxes[0].setCheckText(matchBean.getV3());
		holder.checkBoxes[1].setCheckText(matchBean.getV1());
		holder.checkBoxes[2].setCheckText(matchBean.getV0());
		holder.checkBoxes[3].setCheckText(matchBean.getLetVs_v3());
		holder.checkBoxes[4].setCheckText(matchBean.getLetVs_v1());
		holder.checkBoxes[5].setCheckText(matchBean.getLetVs_v0());

		try {
			holder.letPointText.setText(matchBean.getLetVs_letPoint());
			// Colour follows the sign of the point: "+1" contains "+" and gets the red pair, "-1"
			// the green pair and "0" the gray pair; an empty or null point leaves the colours as
			// they were.
			if (!TextUtils.isEmpty(matchBean.getLetVs_letPoint())) {
				if (matchBean.getLetVs_letPoint().contains("+")) {
					holder.letPointText.setBackgroundResource(R.color.jc_hunhe_red_bg);
					holder.letPointText.setTextColor(context.getResources().getColor(R.color.jc_hunhe_red_textcolor));
				} else if (matchBean.getLetVs_letPoint().contains("-")) {
					holder.letPointText.setBackgroundResource(R.color.jc_hunhe_green_bg);
					holder.letPointText.setTextColor(context.getResources().getColor(R.color.jc_hunhe_green_textcolor));
				} else {
					holder.letPointText.setBackgroundResource(R.color.jc_hunhe_gray_bg);
					holder.letPointText.setTextColor(context.getResources().getColor(R.color.jc_hunhe_gray_textcolor));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		bindTeams(holder, matchBean);

		boolean spfVisiable;
		boolean rqspfVisiable;
		// readOnly switches the first isShowData argument from 0 to 4; the second argument selects
		// the plain half (0) or the handicap half (1).
		if (readOnly) {
			spfVisiable = matchBean.isShowData(4, 0);
			rqspfVisiable = matchBean.isShowData(4, 1);
		} else {
			spfVisiable = matchBean.isShowData(0, 0);
			rqspfVisiable = matchBean.isShowData(0, 1);
		}

		holder.spfLayout.setVisibility(spfVisiable ? View.VISIBLE : View.GONE);
		holder.rqspfLayout.setVisibility(rqspfVisiable ? View.VISIBLE : View.GONE);

		// This LayoutParams object is the one the margin branches below modify in place.
		LinearLayout.LayoutParams dataLayoutParams = (LinearLayout.LayoutParams) holder.noDataText.getLayoutParams();

		// Both states set background and text colour explicitly, so a recycled row's show-all
		// button never keeps the previous match's highlight.
		if (matchBean.isSelectedBqc()) {
			holder.showAllPlay.setBackgroundResource(R.color.jc_against_selected_color);
			holder.showAllPlay.setTextColor(Color.WHITE);
		} else {
			holder.showAllPlay.setBackgroundResource(R.color.white);
			holder.showAllPlay.setTextColor(context.getResources().getColor(R.color.jc_item_show_detail_text_color));
		}

		holder.noDataText.setLayoutParams(dataLayoutParams);

		// The notice is shown whenever at least one half is hidden and is gone only when both
		// halves are visible.
		holder.noDataText.setVisibility((spfVisiable && rqspfVisiable) ? View.GONE : View.VISIBLE);

		RowClickListener rowClickListener = new RowClickListener(holder, matchBean);
		// When the match has only that single play (the HD check is used when hd is true), the
		// detail button takes the listener, the play layout gets sideMargin above and below, and
		// the button text falls back to a string resource when the bean supplies none.
		if (isSfcOnly(hd, matchBean)) {
			holder.detailBtn.setVisibility(View.VISIBLE);
			holder.detailBtn.setOnClickListener(rowClickListener);
			holder.playSelectedLayout.setVisibility(View.GONE);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.playLayout.getLayoutParams();

			if (TextUtils.isEmpty(matchBean.getDetailBtnText())) {
				holder.detailBtn.setText(context.getResources().getString(R.string.buy_jczq_sfc_select_text));
			} else {
				holder.detailBtn.setText(matchBean.getDetailBtnText());
			}
			layoutParams.setMargins(0, sideMargin, 0, sideMargin);
		} else {
			// In the usual case the selected-plays area returns and the play layout margins go
			// back to zero, since a recycled row may still carry the sideMargin margins from the
			// single-play branch.
			holder.detailBtn.setVisibility(View.GONE);
			holder.playSelectedLayout.setVisibility(View.VISIBLE);
			((LinearLayout.LayoutParams) holder.playLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
			// Only one message is chosen: a missing plain half wins, with the divider gap below
			// the notice; otherwise a missing handicap half puts the gap above it. With both
			// halves visible, text and margins stay as they were because the notice is hidden.
			if (!spfVisiable) {
				holder.noDataText.setText("暂未开盘胜平负玩法");
				dataLayoutParams.bottomMargin = dividerHeight;
				dataLayoutParams.topMargin = 0;
			} else if (!rqspfVisiable) {
				holder.noDataText.setText("暂未开盘让球胜平负玩法");
				dataLayoutParams.topMargin = dividerHeight;
				dataLayoutParams.bottomMargin = 0;
			}
		}

		bindCheckBoxes(holder, matchBean,
				new AgainstSelectionManager(matchBean, playType, pendingList, callback, true));

		// The same listener serves the delete icon, the show-all button and, in the single-play
		// case, the detail button.
		holder.deleteIcon.setOnClickListener(rowClickListener);
		holder.showAllPlay.setOnClickListener(rowClickListener);
		return convertView;
	}

	@Override
	public List<JCAgainstDataBean> getPendingList() {
		return pendingList;
	}

	@Override
	public String buildContent(String playType, List<JCAgainstDataBean> matchList) {
		return zqStrategy.buildContent(playType, matchList);
	}

	@Override
	public String buildSummary(String playType, List<JCAgainstDataBean> matchList) {
		return zqStrategy.buildSummary(playType, matchList);
	}

	@Override
	public List<double[]> computeOdds(List<JCAgainstDataBean> matchList) {
		return zqStrategy.computeOdds(matchList);
	}

	@Override
	public List<double[]> computeAmounts(List<JCAgainstDataBean> matchList) {
		return zqStrategy.computeAmounts(matchList);
	}

	private boolean isSfcOnly(boolean hd, JCAgainstDataBean bo) {
		return hd ? bo.isHDOnlyHasSfcPlay() : bo.isOnlyHasSfcPlay();
	}

	/**
	 * bindCallback runs first, so the returned limit reflects the selections present at the moment
	 * of the call rather than a value fixed at construction.
	 */
	@Override
	public int getMaxDanCount() {
		bindCallback();
		return maxDanCount;
	}

	/**
	 * Ranges are tested in the order 6–14, 23–53, 15–22, so the limit of 4 wins when keys fall in
	 * several ranges: keys {16, 30} give 4, keys {2, 16} give 6, and keys that all lie below 6 or
	 * above 53 give 8.
	 */
	public void bindCallback() {
		// The limit depends on which ranges of selection keys are in use
		if (hasSelectionInRange(6, 14)) {
			maxDanCount = 4;
		} else if (hasSelectionInRange(23, 53)) {
			maxDanCount = 4;
		} else if (hasSelectionInRange(15, 22)) {
			maxDanCount = 6;
		} else {
			maxDanCount = 8;
		}
	}

	/**
	 * Bounds are inclusive and every match in matchList is visited; an empty list, or selection
	 * maps with no key in range, give false.
	 */
	private boolean hasSelectionInRange(int start, int end) {
		boolean hasin = false;
		for (JCAgainstDataBean bo : matchList) {
			for (Integer i : bo.selectedStateMap.keySet()) {
				if ((i >= start) && (i <= end)) {
					hasin = true;
					break;
				}
			}
		}
		return hasin;
	}
}
