/*
 * Draws each match of a grouped, expandable list as a row with six odds checkboxes in three pairs,
 * and switches a match to a detail button when hasSfcPlay is true for it. Rows are bound through
 * the parent's initHolder, bindItem and bindCheckBoxes, with this adapter passed as the
 * ActivityHolder callback. onCheckChanged maps a box position to a selection key for selectOption.
 * Selections live in the shared selectedItems list, which getMaxSelect also scans to pick its
 * limit. The detail button and the 全部玩法 text open a PlayDetailDialog anchored in the hosting
 * JdBasketBallActivity.
 */
package lottery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannonia.util.DensityUtils;
import com.quanminjiandan.activity.lottery.lq.ActivityHolder;
import com.quanminjiandan.activity.lottery.lq.JdBasketBallActivity;
import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.componet.LqListItem;
import com.quanminjiandan.componet.MatchInfoHelper;
import com.quanminjiandan.componet.PlayDetailDialog;
import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.List;
import java.util.Set;

import util.CommonUtil;
import util.ResourceUtil;

/**
 * Expandable adapter that shows each match as six odds checkboxes in three pairs. It is also the
 * ActivityHolder.Callback for its own rows, because it passes itself at the bindCheckBoxes
 * call below.
 */
public class MixedExpandableAdapter extends LotteryExpandableAdapter implements ActivityHolder.Callback {
	/**
	 * Pixel values of 16 dp and 5 dp, converted once in the constructor and used as the vertical
	 * margins of playLayout in getChildView.
	 */
	private int margin16 = 0;
	private int margin5 = 0;
	private int minHeight40 = 0;
	/**
	 * Chooses which match query decides the detail-button layout (isHDOnlyHasSfcPlay or
	 * isOnlyHasSfcPlay) and the first argument given to isShowData (9 instead of 4).
	 */
	private boolean hdMode;
	public MixedExpandableAdapter(Context context, List<List<JdLqTeamsInfo>> lists, String lotteryType, boolean hdMode) {
		super(context, lists, lotteryType);
		margin16 = DensityUtils.dipToPx(16.0F,context);
		margin5 = DensityUtils.dipToPx(5.0F,context);
        minHeight40 = DensityUtils.dipToPx(40.0F,context);
        this.hdMode = hdMode;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final LqListItem.ViewHolder holder;
		// The match is looked up by group index and then child index in the parent's nested items
		// list.
		final JdLqTeamsInfo info = items.get(groupPosition).get(childPosition);

		if (convertView == null) {
			holder = new LqListItem.ViewHolder();
			// There are six boxes, so the inherited checkBoxIds must hold at least six ids for the
			// loop below.
			holder.checkBoxes = new JdMyCheckBox[6];
			convertView = inflater.inflate(ResourceUtil.getInstance(context).getLayoutId(
					"recommend_buy_jclq_hunhe_listview_item"), null);
			initHolder(holder,convertView);
			holder.showDetailButton = (Button) convertView.findViewById(ResourceUtil.getInstance(context).getId(
					"showDetailButton"));
			holder.noSfDataText = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId(
					"jclq_paly_nosfdata"));
			holder.noRfDataText = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId(
					"jclq_paly_norfdata"));
			holder.noDxDataText = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId(
					"jclq_paly_nodxdata"));
			holder.playLayout1 = (LinearLayout) convertView
					.findViewById(ResourceUtil.getInstance(context).getId("jclq_play_layout1"));
			holder.playLayout2 = (LinearLayout) convertView
					.findViewById(ResourceUtil.getInstance(context).getId("jclq_play_layout2"));
			holder.playLayout3 = (LinearLayout) convertView
					.findViewById(ResourceUtil.getInstance(context).getId("jclq_play_layout3"));
			holder.rfsfText = (TextView) convertView
					.findViewById(ResourceUtil.getInstance(context).getId("rfsfTextView"));
			holder.dxfText = (TextView) convertView
					.findViewById(ResourceUtil.getInstance(context).getId("dxfTextView"));
			holder.showAllPlayText = (TextView) convertView
					.findViewById(ResourceUtil.getInstance(context).getId("showAllPaly"));
			holder.playSelectedLayout = (LinearLayout) convertView
					.findViewById(ResourceUtil.getInstance(context).getId(
							"playSelectedLayout"));
			holder.playLayout = (RelativeLayout) convertView
					.findViewById(ResourceUtil.getInstance(context).getId("playLayout"));
			// This styling runs only when a row is first inflated; recycled rows keep it.
			// setPosition(i) gives the index that onCheckChanged switches on.
			for (int i = 0; i < holder.checkBoxes.length; i++) {
				holder.checkBoxes[i] = (JdMyCheckBox) convertView
						.findViewById(checkBoxIds[i]);
				holder.checkBoxes[i].setTextPaintColorArray(new int[] {
						context.getResources().getColor(
								ResourceUtil.getInstance(context).getColorId("text_orange")), Color.WHITE });
				holder.checkBoxes[i].setHorizontal(true);
				holder.checkBoxes[i].setPosition(i);
				holder.checkBoxes[i].setBgArray(new int[]{ResourceUtil.getInstance(context).getColorId("white"), ResourceUtil.getInstance(context).getColorId("jclq_btn_bg")});
			}
			convertView.setTag(holder);
		} else {
			holder = (LqListItem.ViewHolder) convertView.getTag();
		}

		// This params object is changed in place and set back at the end of the method, so the
		// 全部玩法 text fills its parent's height.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.showAllPlayText
				.getLayoutParams();
		lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;

		// The pairs are guest and home win (0, 1), guest and home win against the let point (2,
		// 3), and 大/小 (4, 5); these match the positions set at inflation, which onCheckChanged
		// passes through unchanged.
		holder.checkBoxes[0].setCheckTitle("客胜 (" + info.getV0() + ")");
		holder.checkBoxes[1].setCheckTitle("主胜 (" + info.getV3() + ")");
		holder.checkBoxes[2].setCheckTitle("客胜 (" + info.getLetVs_v0() + ")");
		holder.checkBoxes[3].setCheckTitle("主胜 (" + info.getLetVs_v3() + ")");
		holder.checkBoxes[4].setCheckTitle("大 (" + info.getG() + ")");
		holder.checkBoxes[5].setCheckTitle("小 (" + info.getL() + ")");
		holder.checkBoxes[0].setPeiLv(info.getV0());
		holder.checkBoxes[1].setPeiLv(info.getV3());
		holder.checkBoxes[2].setPeiLv(info.getLetVs_v0());
		holder.checkBoxes[3].setPeiLv(info.getLetVs_v3());
		holder.checkBoxes[4].setPeiLv(info.getG());
		holder.checkBoxes[5].setPeiLv(info.getL());
		holder.rfsfText.setText("主\n" + info.getLetPoint());
		holder.dxfText.setText(info.getBasePoint());
		
		// The row itself uses the parent's LotteryExpandableAdapter.ItemClickListener, named in
		// full because the inner ItemClickListener below shadows it and would open the dialog
		// instead.
		holder.itemView.setOnClickListener(new LotteryExpandableAdapter.ItemClickListener(info,holder));
		bindItem(holder, info);
		holder.teamIdText.setText(info.getTeamId());
		holder.leagueText.setText(info.getLeague());
		holder.endTimeText
				.setText(CommonUtil.formatEndTime(info.getEndTime()) + "截止");
		holder.homeTeamName.setText(info.getHomeTeam() + "(主)");
		holder.guestTeamName.setText(info.getGuestTeam() + "(客)");
		
		MatchInfoHelper.prepare(info);
		
		// Each bind builds a fresh ActivityHolder over the shared selectedItems, with this adapter
		// as callback and false as the last argument.
		bindCheckBoxes(holder, info, new ActivityHolder(info, lotteryType,
				selectedItems, this, false));
		
		// A recycled row may still show noSfDataText from its previous match, so it is hidden first
		// and set again below.
		holder.noSfDataText.setVisibility(View.GONE);
		LinearLayout.LayoutParams playLayout2Lp=(LinearLayout.LayoutParams)holder.playLayout2.getLayoutParams();
		// Gives the middle pair 1px margins at top and bottom; the params are written back at the
		// end.
		playLayout2Lp.setMargins(0, 1, 0, 1);
		ItemClickListener listener = new ItemClickListener(holder, info);
		holder.showAllPlayText.setOnClickListener(listener);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.playLayout
				.getLayoutParams();
		// All three pair rows are reset to visible first, so a recycled row that hid one for its
		// previous match starts from a known state.
		holder.playLayout1.setVisibility(View.VISIBLE);
		holder.playLayout2.setVisibility(View.VISIBLE);
		holder.playLayout3.setVisibility(View.VISIBLE);
		// A match for which hasSfcPlay is true gets the detail button and a 16 dp margin instead
		// of the checkbox strip. Otherwise each pair is shown only when isShowData reports data
		// for it, with its no-data text in its place, and the margin is 5 dp.
		if (hasSfcPlay(hdMode, info)) {
			holder.showDetailButton.setVisibility(View.VISIBLE);
			holder.showDetailButton.setOnClickListener(listener);
			holder.playSelectedLayout.setVisibility(View.GONE);
			if(TextUtils.isEmpty(info.getDetailBtnText())){
				holder.showDetailButton.setText(context.getResources().getString(ResourceUtil.getInstance(context).getStringId("recommend_new_buy_jclq_sfc_select_text")));
			}else{
				holder.showDetailButton.setText(info.getDetailBtnText());
			}
		
			params.setMargins(0, margin16, 0, margin16);
		} else {
			// isShowData receives 4, or 9 in hdMode, together with row indices 0, 1 and 2 for the
			// three pairs.
			int pos = 4;
			if(hdMode){
				pos = 9;
			}
			boolean sfState = info.isShowData(pos,
					0);
			boolean rfState =  info.isShowData(pos,
					1);
			boolean dxState = info.isShowData(pos,
					2);
			// 没有数据的玩法隐藏，显示提示
			if (sfState) {
				holder.playLayout1.setVisibility(View.VISIBLE);
				holder.noSfDataText.setVisibility(View.GONE);
			}else{
				holder.playLayout1.setVisibility(View.GONE);
				holder.noSfDataText.setVisibility(View.VISIBLE);
			}
			if (rfState) {
				holder.playLayout2.setVisibility(View.VISIBLE);
				holder.noRfDataText.setVisibility(View.GONE);
			}else{
				holder.playLayout2.setVisibility(View.GONE);
				holder.noRfDataText.setVisibility(View.VISIBLE);
			}
			
			if (dxState) {
				holder.playLayout3.setVisibility(View.VISIBLE);
				holder.noDxDataText.setVisibility(View.GONE);
			}else{
				holder.playLayout3.setVisibility(View.GONE);
				holder.noDxDataText.setVisibility(View.VISIBLE);
			}

			holder.showDetailButton.setVisibility(View.GONE);
			holder.playSelectedLayout.setVisibility(View.VISIBLE);
			params.setMargins(0, margin5, 0, margin5);
		}

		// showAllPlayText is drawn highlighted when isSelectedSfc is true, using the same
		// jclq_btn_bg and white pair as the checkbox backgrounds.
		if (info.isSelectedSfc()) {
			holder.showAllPlayText.setBackgroundResource(ResourceUtil.getInstance(context).getColorId("jclq_btn_bg"));
			holder.showAllPlayText.setTextColor(Color.WHITE);
		} else {
			holder.showAllPlayText.setBackgroundResource(ResourceUtil.getInstance(context).getColorId("white"));
			holder.showAllPlayText.setTextColor(context.getResources().getColor(ResourceUtil.getInstance(context).getColorId("jc_item_show_detail_text_color")));
		}
		// The three params objects were modified in place above; setting them back makes the views
		// lay out again with the new values.
		holder.showAllPlayText.setLayoutParams(lp);
		holder.playLayout.setLayoutParams(params);
		holder.playLayout2.setLayoutParams(playLayout2Lp);
		return convertView;
	}

	
	private boolean hasSfcPlay(boolean hdMode,JdLqTeamsInfo info){
		boolean result;
		if(hdMode){
			result = info.isHDOnlyHasSfcPlay();
		}else{
			result = info.isOnlyHasSfcPlay();
		}
		return result;
	}
	@Override
	public void refreshItems() {
		setItems(getCurrentItems());
	}

	@Override
	public int getMaxSelect() {
		// For "3005" the limit is 8 while no selected match has a key from 6 to 17, and 4 once any
		// does: keys {0, 3} give 8, while a single key 12 gives 4. Other types always get 4.
		if("3005".equals(lotteryType)){
			if(!hasSelectedInRange(6, 17)){
				return 8;
			}
		}
		return 4;
	}

	private boolean hasSelectedInRange(int startIndex,int endIndex){
		for (JdLqTeamsInfo item : selectedItems) {
			Set<Integer> keys = item.selectedStateMap.keySet();
			for (Integer key : keys) {
				// Both ends of the range are inclusive, and the scan stops at the first key in
				// range; keys count whatever their map values are.
				if(key >= startIndex && key <= endIndex){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Shadows LotteryExpandableAdapter.ItemClickListener inside this class; getChildView attaches
	 * it to the detail button and to showAllPlayText.
	 */
	public class ItemClickListener implements View.OnClickListener {
		private LqListItem.ViewHolder holder;

		private JdLqTeamsInfo info;

		public ItemClickListener(LqListItem.ViewHolder holder, JdLqTeamsInfo info) {
			this.holder = holder;
			this.info = info;
		}

		/** 全部玩法 and 胜分差投注 open the match's play detail dialog. */
		@Override
		public void onClick(View v) {
			// The cast requires the context to be a JdBasketBallActivity, whose anchorView
			// positions the dialog; the dialog gets its own ActivityHolder with this adapter as
			// callback, along with the shared selectedItems.
			PlayDetailDialog.create(context, info, new ActivityHolder(info, lotteryType, selectedItems, MixedExpandableAdapter.this, false),
					holder, selectedItems, false).show(((JdBasketBallActivity) context).anchorView, lotteryType);
		}

	}

	@Override
	public void onCheckChanged(JdMyCheckBox checkBox, JdLqTeamsInfo item) {
		// Positions 0 to 5 map to the same keys, 6 to 11 map to 12 to 17, and 12 to 17 map to 6 to
		// 11, so the two upper ranges swap: position 8 selects key 14 and position 14 selects key
		// 8. Any other position is ignored, and the row's own boxes use positions 0 to 5.
		switch (checkBox.getPosition()) {
		case 0:
			selectOption(checkBox, item, 0);
			break;
		case 1:
			selectOption(checkBox, item, 1);
			break;
		case 2:
			selectOption(checkBox, item, 2);
			break;
		case 3:
			selectOption(checkBox, item, 3);
			break;
		case 4:
			selectOption(checkBox, item, 4);
			break;
		case 5:
			selectOption(checkBox, item, 5);
			break;
		case 6:
			selectOption(checkBox, item, 12);
			break;
		case 7:
			selectOption(checkBox, item, 13);
			break;
		case 8:
			selectOption(checkBox, item, 14);
			break;
		case 9:
			selectOption(checkBox, item, 15);
			break;
		case 10:
			selectOption(checkBox, item, 16);
			break;
		case 11:
			selectOption(checkBox, item, 17);
			break;
		case 12:
			selectOption(checkBox, item, 6);
			break;
		case 13:
			selectOption(checkBox, item, 7);
			break;
		case 14:
			selectOption(checkBox, item, 8);
			break;
		case 15:
			selectOption(checkBox, item, 9);
			break;
		case 16:
			selectOption(checkBox, item, 10);
			break;
		case 17:
			selectOption(checkBox, item, 11);
			break;
		default:
			break;
		}

	}

}
