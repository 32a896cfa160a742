/*
 * Backs an order list of matches in which each row shows the home and guest teams, either two odds
 * checkboxes or a detail button, a delete icon and a 胆 (banker) marker. The constructor picks one
 * play helper from the lottery type string, and buildOrderContent and getPoints later dispatch to
 * that same helper, so they need the type given at construction. getView builds an ActivityHolder
 * for each row and wires the checkbox, delete and 胆 clicks. The 胆 rules (countDan, countSelected,
 * canAddDan, canSetDan and checkDanRules) all read the shared items list, which setItems must fill
 * before rows are drawn. Delete and 胆 changes call back into the hosting JdJcLqOrderActivity to
 * refresh the order.
 */
package lottery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanminjiandan.activity.lottery.lq.ActivityHolder;
import com.quanminjiandan.activity.lottery.lq.JdJcLqOrderActivity;
import com.quanminjiandan.componet.JdMyCheckBox;
import com.quanminjiandan.componet.LqListItem;
import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.ArrayList;
import java.util.List;

import eq.HandicapHelper;
import eq.MixHelper;
import eq.SfcHelper;
import eq.SizeHelper;
import toast.ToastUtils;
import util.CommonUtil;
import util.ResourceUtil;

public class LotteryListAdapter extends BaseAdapter {

	protected List<JdLqTeamsInfo> items;
	protected LayoutInflater inflater;
	/**
	 * Resource ids of the two checkboxes in a row layout, looked up once in the constructor;
	 * getView binds checkBoxes[i] to checkBoxIds[i], so the holder array must stay the same length
	 * as this one.
	 */
	private int[] checkBoxIds;
	protected Context context;
	protected String lotteryType;
	protected ActivityHolder.Callback callback;
	
	/**
	 * Cap used by checkDanRules for type "3003": a count of 4 or more 胆 fails, which is why the
	 * message offers sfcMaxSelect - 1, i.e. 3.
	 */
	protected int sfcMaxSelect = 4;
	/**
	 * Exclusive upper bound on the 胆 count in canAddDan; canAddDan overwrites it with 3 for type
	 * "3003", and that change lasts for the adapter's lifetime.
	 */
	protected int maxSelect = 7;

	/**
	 * Passed by reference into every ActivityHolder this adapter creates, so all rows share one
	 * list of chosen matches, and getSelectedItems returns that same live list.
	 */
	protected List<JdLqTeamsInfo> selectedItems = new ArrayList<JdLqTeamsInfo>();
	// 是否显示设为胆码
	protected boolean showDan = true;
	// 隐藏设为胆码
	protected boolean hideDan = false;
	protected boolean editable;

	protected HandicapHelper handicapHelper;
	protected SfcHelper sfcHelper;
	protected SizeHelper sizeHelper;
	protected MixHelper mixHelper;

	public LotteryListAdapter(Context context, String lotteryType,
			boolean hideDan, boolean showDan) {
		this.context = context;
		this.lotteryType = lotteryType;
		this.hideDan = hideDan;
		this.showDan = showDan;
		checkBoxIds = new int[] { ResourceUtil.getInstance(context).getId("jclq_check01"),
				ResourceUtil.getInstance(context).getId("jclq_check02") };
		inflater = LayoutInflater.from(context);
		// "3001" and "3002" both use HandicapHelper, and each other type gets its own helper; the
		// remaining helper fields stay null, and for a type outside "3001" to "3005" all four stay
		// null.
		if ("3001".equals(lotteryType)) {
			handicapHelper = new HandicapHelper(context);
		} else
          if ("3002".equals(lotteryType)) {
			handicapHelper = new HandicapHelper(context);
		} else if ("3003".equals(lotteryType)) {
			sfcHelper = new SfcHelper(context);
		} else if ("3004".equals(lotteryType)) {
			sizeHelper = new SizeHelper(context);
		} else if ("3005".equals(lotteryType)) {
			mixHelper = new MixHelper(context);
		}
		initCallback();
	}

	public List<JdLqTeamsInfo> getItems() {
		return items;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setItems(List<JdLqTeamsInfo> items) {
		this.items = items;
	}

	/**
	 * The callback is taken from the context only when the context implements
	 * ActivityHolder.Callback; otherwise it stays null and is passed as null to every
	 * ActivityHolder built in getView.
	 */
	private void initCallback() {
		if (context instanceof ActivityHolder.Callback) {
			callback = (ActivityHolder.Callback) context;
		}
	}

	public void setShowDan(boolean showDan) {
		this.showDan = showDan;
	}

	@Override
	public int getCount() {
		int itemCount = 0;
		if (items != null) {
			itemCount = items.size();
		}
		return itemCount;
	}

	/**
	 * Same count as getCount, returning 0 while no items are set.
	 */
	public int getItemCount() {
		int itemCount = 0;
		if (items != null) {
			itemCount = items.size();
		}
		return itemCount;
	}

	@Override
	public Object getItem(int position) {
		// There is no null or range guard, so items must be set and position must lie within
		// 0..size-1.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LqListItem.ViewHolder holder;

		// Views and checkbox styling are set up only when a row is inflated; recycled rows reuse
		// the holder from the tag, and only the per-match data below is refreshed on each call.
		if (convertView == null) {
			holder = new LqListItem.ViewHolder();

			convertView = inflater.inflate(ResourceUtil.getInstance(context).getLayoutId(
					"recommend_buy_lq_order_list_item"), null);
			holder.deleteIcon = (ImageView) convertView.findViewById(ResourceUtil.getInstance(context).getId(
					"lqOlderDeleteIcon"));
			holder.danIcon = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId(
					"lqOrderDanIcon"));
			holder.homeTeamName = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId(
					"homeTeamName"));
			holder.guestTeamName = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId(
					"guestTeamName"));
			holder.rangFenText = (TextView) convertView.findViewById(ResourceUtil.getInstance(context).getId(
					"rangFenLayout"));

			holder.showDetailButton = (Button) convertView.findViewById(ResourceUtil.getInstance(context).getId(
					"showDetailButton"));
			holder.selectCheckBoxLayout = (LinearLayout) convertView
					.findViewById(ResourceUtil.getInstance(context).getId(
							"selectCheckBoxLayout"));
			holder.checkBoxes = new JdMyCheckBox[2];
			for (int i = 0; i < holder.checkBoxes.length; i++) {
				holder.checkBoxes[i] = (JdMyCheckBox) convertView
						.findViewById(checkBoxIds[i]);
				holder.checkBoxes[i].setTextPaintColorArray(new int[] {
						context.getResources().getColor(ResourceUtil.getInstance(context).getColorId("text_orange")),
						Color.WHITE });
				holder.checkBoxes[i].setHorizontal(true);
				// setPosition(i) records the box index, which matches the keys that bindCheckBoxes
				// reads from selectedStateMap.
				holder.checkBoxes[i].setPosition(i);
				holder.checkBoxes[i].setBgArray(new int[]{ResourceUtil.getInstance(context).getColorId("white"), ResourceUtil.getInstance(context).getColorId("jclq_btn_bg")});
			}
			convertView.setTag(holder);
		} else {
			holder = (LqListItem.ViewHolder) convertView.getTag();
		}

		if ("3003".equals(lotteryType)) {
			holder.selectCheckBoxLayout.setBackgroundColor(context.getResources().getColor(ResourceUtil.getInstance(context).getColorId("transparent")));
		}

		// "3003" and "3005" rows use the detail button instead of the two checkboxes, which are
		// hidden; "3002" and "3004" show the extra point text that is set below.
		if ("3005".equals(lotteryType) || "3003".equals(lotteryType)) {
			holder.showDetailButton.setVisibility(View.VISIBLE);
			for (int i = 0; i < holder.checkBoxes.length; i++) {
				holder.checkBoxes[i].setVisibility(View.GONE);
			}
		} else if ("3002".equals(lotteryType) || "3004".equals(lotteryType)) {
			holder.rangFenText.setVisibility(View.VISIBLE);
		}

		holder.homeTeamName.setText(items.get(position).getHomeTeam() + "(主)");
		holder.guestTeamName.setText(items.get(position).getGuestTeam() + "(客)");

		// Box order differs by type: for "3001" and "3002", index 1 holds the home-win odds and
		// index 0 the guest-win odds, while for "3004" index 0 is 大 and index 1 is 小.
		if ("3001".equals(lotteryType)) {
			holder.checkBoxes[1].setCheckTitle("主胜（"
					+ items.get(position).getV3() + "）");
			holder.checkBoxes[0].setCheckTitle("客胜（"
					+ items.get(position).getV0() + "）");
			holder.checkBoxes[1].setPeiLv(items.get(position).getV3());
			holder.checkBoxes[0].setPeiLv(items.get(position).getV0());
		} else if ("3002".equals(lotteryType)) {
			holder.checkBoxes[1].setCheckTitle("主胜（"
					+ items.get(position).getLetVs_v3() + "）");
			holder.checkBoxes[0].setCheckTitle("客胜（"
					+ items.get(position).getLetVs_v0() + "）");
			holder.checkBoxes[1].setPeiLv(items.get(position).getLetVs_v3());
			holder.checkBoxes[0].setPeiLv(items.get(position).getLetVs_v0());
			// 让分
			holder.rangFenText.setText(items.get(position).getLetPoint());
		} else if ("3004".equals(lotteryType)) {
			holder.checkBoxes[0].setCheckTitle("大（"
					+ items.get(position).getG() + "）");
			holder.checkBoxes[1].setCheckTitle("小（"
					+ items.get(position).getL() + "）");
			holder.checkBoxes[0].setPeiLv(items.get(position).getG());
			holder.checkBoxes[1].setPeiLv(items.get(position).getL());
			// 大小分
			holder.rangFenText.setText(items.get(position).getBasePoint());
		}else if ("3003".equals(lotteryType) || "3005".equals(lotteryType)) {
			// An empty or null detail text falls back to the default string resource, so a match
			// with no choices yet still shows a prompt.
			if(TextUtils.isEmpty(items.get(position).getDetailBtnText())){
				holder.showDetailButton.setText(context.getResources().getString(ResourceUtil.getInstance(context).getStringId("recommend_buy_jc_click_select_text")));
			}else{
				holder.showDetailButton.setText(items.get(position).getDetailBtnText());
			}
		}

		// A new ActivityHolder is made on every bind, sharing selectedItems and the callback; the
		// last argument is true here, while MixedExpandableAdapter passes false.
		ActivityHolder activityHolder = new ActivityHolder(items.get(position),
				lotteryType, selectedItems, callback, true);

		bindCheckBoxes(holder, items.get(position), activityHolder);

		// One listener serves the detail button, the delete icon and the 胆 icon; onClick tells
		// them apart by view id, so a detail-button click matches neither branch and does nothing.
		OrderItemClickListener orderClickListener = new OrderItemClickListener(
				holder, items.get(position));
		holder.showDetailButton.setOnClickListener(orderClickListener);
		holder.deleteIcon.setOnClickListener(orderClickListener);
		holder.danIcon.setOnClickListener(orderClickListener);

		// Color is applied before visibility because updateDanVisibility may clear the 胆 flag and
		// recolor the icon gray.
		updateDanColor(items.get(position), holder);
		updateDanVisibility(holder, items.get(position));

		return convertView;
	}

	public void updateDanColor(JdLqTeamsInfo info, LqListItem.ViewHolder holder) {
		if (info.isDan()) {
			holder.danIcon.setTextColor(context.getResources().getColor(
					ResourceUtil.getInstance(context).getColorId("orange4")));
		} else {
			holder.danIcon.setTextColor(context.getResources().getColor(
					ResourceUtil.getInstance(context).getColorId("gray2")));
		}
	}

	public void updateDanVisibility(LqListItem.ViewHolder holder, JdLqTeamsInfo info) {
		// hideDan takes priority over showDan. When 胆 is turned off (showDan false, hideDan
		// false), the item's 胆 flag is also cleared, so the model changes as well as the view.
		if (hideDan) {
			holder.danIcon.setVisibility(View.GONE);
		} else {
			if (showDan) {
				holder.danIcon.setVisibility(View.VISIBLE);
			} else {// 不显示
				info.setDan(false);
				holder.danIcon.setTextColor(context.getResources().getColor(
						ResourceUtil.getInstance(context).getColorId("gray2")));
				holder.danIcon.setVisibility(View.GONE);
			}
		}
		
		 // With two or fewer matches the icon is hidden whatever the flags say, in line with
		 // canSetDan needing at least 3 selected matches.
		 if(items.size()<=2){
         	holder.danIcon.setVisibility(View.GONE);
         }
	}

	/**
	 * Resets every item's 胆 flag; it is called before a delete, so no 胆 carries over to a list
	 * that has shrunk.
	 */
	private void clearDan() {
		for (JdLqTeamsInfo item : items) {
			item.setDan(false);
		}
	}

	protected void removeItem(JdLqTeamsInfo info) {
		// contains and remove go by equals, so a match not in items is ignored and no refresh
		// happens. The cast requires the context to be a JdJcLqOrderActivity, otherwise it throws
		// ClassCastException.
		if (items.contains(info)) {
			info.clearSelectedState();
			items.remove(info);
			((JdJcLqOrderActivity) context).refreshOrder();
		}
	}

	public class OrderItemClickListener implements View.OnClickListener {
		private LqListItem.ViewHolder holder;

		private JdLqTeamsInfo info;

		public OrderItemClickListener(LqListItem.ViewHolder holder, JdLqTeamsInfo info) {
			this.holder = holder;
			this.info = info;
		}

		@Override
		public void onClick(View v) {
			// Ids are resolved through ResourceUtil on each click and compared with the clicked
			// view's id; the 胆 branch refreshes the order only when toggleDan reports a change.
			if (v.getId() == ResourceUtil.getInstance(context).getId("lqOlderDeleteIcon")) {
				clearDan();
				removeItem(info);
			} else if (v.getId() == ResourceUtil.getInstance(context).getId("lqOrderDanIcon")) {
				if (toggleDan(info, holder)) {
					((JdJcLqOrderActivity) context).refreshOrder();
				}
			}
		}
	}

	public void bindCheckBoxes(final LqListItem.ViewHolder holder,
			final JdLqTeamsInfo info, ActivityHolder activityHolder) {
		for (int i = 0; i < holder.checkBoxes.length; i++) {
			// Box state comes from selectedStateMap keyed by box index, and a missing key means
			// unchecked, so a recycled row never keeps the previous match's checks; each box also
			// gets a fresh listener bound to this match.
			if (info.selectedStateMap.containsKey(i)) {
				holder.checkBoxes[i].setChecked(info.selectedStateMap.get(i));
			} else {
				holder.checkBoxes[i].setChecked(false);
			}
			holder.checkBoxes[i].setOnClickListener(new CheckBoxClickListener(this,info,activityHolder,holder));
		}
	}

	/**
	 * 检查复式投注是否合法
	 * */
	public boolean isValidSelection(JdMyCheckBox[] checkBoxes){
		// Boxes 0-1, 2-3 and 4 onward count as three groups. For "3005" the selection is valid
		// when each group has at most one check: boxes 0 and 2 give 1, 1, 0 and pass, while boxes
		// 0 and 1 put 2 in the first group and fail. Other types allow at most one check in total.
		boolean ret = false;
		int selectedSFPlay = 0,selectedRFPlay = 0;
		int selectedBasePlay = 0;
		int selectAll = 0;
		
		for (int i = 0; i < checkBoxes.length; i++) {
			if (checkBoxes[i].isChecked()) {
				if ( i < 2) {
					selectedSFPlay++;
				} else if (i < 4) {
					selectedRFPlay++;
				} else {
					selectedBasePlay++;
				}
				selectAll++;
			}
		}
		
		if ("3005".equals(lotteryType)) {
			if ((selectedSFPlay < 2) && (selectedRFPlay < 2) && (selectedBasePlay < 2)) {
				ret = true;
			}
		}else {
            if (selectAll < 2) {
            	ret = true;
            }
		}
		return ret;
	}

	public boolean toggleDan(final JdLqTeamsInfo info, LqListItem.ViewHolder holder) {
		boolean ret = false;
		// Clearing 胆 always succeeds and returns true. Setting it needs at least one selection on
		// this match and both limit checks; canSetDan runs only if canAddDan passes, so at most
		// one toast appears.
		if (info.isDan()) {
			info.setDan(false);
			holder.danIcon.setTextColor(context.getResources().getColor(
					ResourceUtil.getInstance(context).getColorId("gray2")));
			ret = true;
		} else {
			if (info.selectedStateMap.size() > 0) {
				if (canAddDan() && canSetDan()) {
					info.setDan(true);
					holder.danIcon.setTextColor(context.getResources().getColor(
							ResourceUtil.getInstance(context).getColorId("orange4")));
					ret = true;
				}
			} else {
				ret = false;
			}
			return ret;
		}
		return ret;
	}

	/**
	 * 判断胆码是否超限
	 */
	public boolean canAddDan() {
		// countDan counts only matches that are both selected and 胆, so a flag left on a
		// deselected match does not use up the limit. For example, with maxSelect 7, six such
		// matches still allow one more, while seven shows the toast and refuses.
		int diffCount = countDan();
		if ("3003".equals(lotteryType))
		{
			maxSelect = 3;
		}
		if (diffCount < maxSelect) {
			return true;
		}
		ToastUtils.show(context, "您最多可以选择" + maxSelect + "场比赛进行设胆！");
		return false;
	}

	/**
	 * 判断能设置胆码
	 * */
	public boolean canSetDan() {
		int danCount = countDan();
		int selectedNum = countSelected();
		// At most selectedNum - 2 matches may be 胆. With 5 selected matches the limit is 3: two
		// existing 胆 pass, and three toast "胆码不能超过3个". Fewer than 3 selected matches always
		// refuses.
		int minDanCount = selectedNum - 2;
		if (selectedNum < 3) {
			ToastUtils.show(context, "请您至少选择3场比赛，才能设胆");
			return false;
		} else if (danCount < minDanCount) {
		} else {
			ToastUtils.show(context, "胆码不能超过" + (minDanCount) + "个");
			return false;
		}
		return true;
	}

	/**
	 * 统计胆码个数
	 * 
	 * @return
	 */
	public int countDan() {
		int diffCount = 0;
		for (JdLqTeamsInfo item : items) {
			if(item.selectedStateMap.size()>0 && item.isDan()){
				diffCount++;
			}
		}
		return diffCount;
	}

	/**
	 * 统计已选比赛场数
	 * 
	 * @return
	 */
	public int countSelected() {
		int matchCount = 0;
		for (JdLqTeamsInfo item : items) {
			if (item.selectedStateMap.size() > 0) {
				matchCount++;
			}
		}
		return matchCount;
	}

	public String buildOrderContent(String previousMatchId,
			List<JdLqTeamsInfo> items, String type) {
		// The helper is chosen by the type argument, but only the helper for the constructor's
		// lotteryType exists; an unknown type returns an empty string.
		String result = "";
		if ("3001".equals(type)) {
			result = handicapHelper.buildContent(previousMatchId, items, type);
		} else if ("3002".equals(type)) {
			result = handicapHelper.buildContent(previousMatchId, items, type);
		} else if ("3003".equals(type)) {
			result = sfcHelper.buildContent(previousMatchId, items, type);
		} else if ("3004".equals(type)) {
			result = sizeHelper.buildContent(previousMatchId, items, type);
		} else if ("3005".equals(type)) {
			result = mixHelper.buildContent(previousMatchId, items, type);
		}
		return result;
	}

	public List<double[]> getPoints(List<JdLqTeamsInfo> items, String type) {
		// Same dispatch as buildOrderContent, but only the handicap helper receives the type; an
		// unknown type returns null.
		List<double[]> points = null;
		if ("3001".equals(type)) {
			points = handicapHelper.getPoints(items, type);
		} else if ("3002".equals(type)) {
			points = handicapHelper.getPoints(items, type);
		} else if ("3003".equals(type)) {
			points = sfcHelper.getPoints(items);
		} else if ("3004".equals(type)) {
			points = sizeHelper.getPoints(items);
		} else if ("3005".equals(type)) {
			points = mixHelper.getPoints(items);
		}
		return points;
	}

	public List<double[]> getMixPoints(List<JdLqTeamsInfo> hunhelist) {
		// Works only when the adapter was built for "3005", since mixHelper is created only in
		// that case.
		return mixHelper.getMixPoints(hunhelist);
	}

	public boolean checkDanRules() {
		boolean validDan = true;
		// Unlike canSetDan, this check runs over the whole list and reports by dialog. For "3003"
		// only the cap applies, and 4 or more 胆 fail. For other types, 4 selected matches with 3 胆
		// give a limit of 2 and fail, and 2 selected matches fail with any 胆.
		if ("3003".equals(lotteryType)) {
			if (countDan() >= sfcMaxSelect) {
				ToastUtils.show(context, "您最多可以选择" + (sfcMaxSelect - 1)
						+ "场比赛进行设胆！");
				validDan = false;
			}
		} else {
			int danCount = countDan();
			int selectedNum = countSelected();
			int minDanCount = selectedNum - 2;
			if (selectedNum < 3 && danCount > 0) {
				CommonUtil.showDialog(context, "不符合设胆条件", "错误");
				validDan = false;
			} else if (danCount > minDanCount && minDanCount > 0) {
				CommonUtil.showDialog(context, "胆码不能超过" + (minDanCount) + "个",
						"错误");
				validDan = false;
			}
		}
		return validDan;
	}

	public int getTotalCount() {
		// Unlike getCount, this does not guard against null items.
		return items.size();
	}

	public List<JdLqTeamsInfo> getSelectedItems() {
		return selectedItems;
	}

	public boolean hasSelection() {
		boolean ret = false;
		// Becomes true as soon as one match has any entry in selectedStateMap, whatever its value;
		// an empty list gives false.
		for (JdLqTeamsInfo item : items) {
			if (item.selectedStateMap.size() > 0) {
				ret = true;
				break;
			}
		}
		return ret;
	}

}
