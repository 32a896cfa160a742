/*
 * Lists a draw's prize breakdown as a table: row 0 is a header, and each later row shows one prize
 * bean's level, winner count and amount per bet. getView switches one inflated layout between
 * header, middle and last-row sections by toggling visibility, and the last row uses the bottom
 * section. Level codes become display names through a map filled on first use. For some lottery
 * codes, changeSpecialLayoutPrize blanks labels and moves dividers so several level codes read as
 * one merged prize. The compact flag hides the winner-count column.
 */
package com.lannonia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.model.NoticePrizeDetailBean;
import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("InflateParams")
public class NoticePrizeDetailAdapter extends BaseAdapter{
	private Context context;
	private PrizeDetailViewHolder holder = null;
	private String lotteryCode;
	/**
	 * Replaced by setPrizes with the caller's list; row position shows element position - 1.
	 */
	private List<NoticePrizeDetailBean> prizes = new ArrayList<NoticePrizeDetailBean>();
	private HashMap<String, String> prizeNames = new HashMap<String, String>();
	/**
	 * 为true时隐藏中奖注数列
	 */
	private boolean compact;
	
	/**
	 * code decides which lotteries get the merged-level layout; compact is fixed for the adapter's
	 * life.
	 */
	public NoticePrizeDetailAdapter(Context context,String code, boolean compact) {
		super();
		this.context = context;
		this.lotteryCode = code;
		this.compact = compact;
	}

	public void setPrizes(List<NoticePrizeDetailBean> prizes) {
		this.prizes = prizes;
	}
	public List<NoticePrizeDetailBean> getPrizes() {
		return prizes;
	}
	
	@Override
	public int getCount() {
		// One extra row for the header: with three prizes the count is 4 and rows 1 to 3 show
		// prizes 0 to 2; an empty list shows only the header.
		return prizes.size()+1;
	}

	@Override
	public Object getItem(int position) {
		// Row 0 is the header; row position shows prizes[position - 1], as in getView.
		return position == 0 ? null : prizes.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The row is inflated once with all three sections, and its holder is stored as the tag
		// for reuse.
		if(view == null){
			holder = new PrizeDetailViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.notice_info_list_item, null);
			holder.noticeInfoTopLayout = (LinearLayout)view.findViewById(R.id.noticeInfoListItemTopLayout);
			holder.topVerticalDivider = (LinearLayout)view.findViewById(R.id.topVerticalDivideFirst);
			holder.topWinBets = (TextView)view.findViewById(R.id.textTopWinBets);
			holder.horizontalDivideFirst = (LinearLayout)view.findViewById(R.id.horizontalDivideFirst);
			
			holder.normalInfoLayout = (LinearLayout)view.findViewById(R.id.noticeInfoListItemNormalLayout);
			holder.normalVerticalDivider = (LinearLayout)view.findViewById(R.id.normalVerticalDivideFirst);
			holder.normalPrizeLevel = (TextView)view.findViewById(R.id.textNormalPrizeLevel);
			holder.normalWinBets = (TextView)view.findViewById(R.id.textNormalWinBets);
			holder.normalEachMoney = (TextView)view.findViewById(R.id.textNormalEachMoney);
			holder.horizontalDivideSecond = (LinearLayout)view.findViewById(R.id.horizontalDivideSecond);
			
			holder.bottomInfoLayout = (LinearLayout)view.findViewById(R.id.noticeInfoListItemBottomLayout);
			holder.bottomVerticalDivider = (LinearLayout)view.findViewById(R.id.bottomVerticalDivideFirst);
			holder.bottomPrizeLevel = (TextView)view.findViewById(R.id.textBottomPrizeLevel);
			holder.bottomWinBets = (TextView)view.findViewById(R.id.textBottomWinBets);
			holder.bottomEachMoney = (TextView)view.findViewById(R.id.textBottomEachMoney);
			holder.bottomDivideView = (ImageView)view.findViewById(R.id.bottomDivideView);
			holder.topLine = view.findViewById(R.id.top_line );
			holder.bottomLine = view.findViewById(R.id.bottom_line );
			holder.bottomSecondDivideView = (ImageView) view.findViewById(R.id.bottomSecondDivideView);
			view.setTag(holder);
		}else{
			holder = (PrizeDetailViewHolder) view.getTag();
		}
		// Each branch sets every section and line, because a recycled view may come from any other
		// kind of row.
		if(position == 0){
			
			holder.topLine.setVisibility( View.VISIBLE );
			holder.bottomLine.setVisibility( View.GONE );
			
			holder.noticeInfoTopLayout.setVisibility(View.VISIBLE);
			holder.normalInfoLayout.setVisibility(View.GONE);
			holder.bottomInfoLayout.setVisibility(View.GONE);
			
			holder.horizontalDivideFirst.setVisibility(View.VISIBLE);
			holder.horizontalDivideSecond.setVisibility(View.GONE);
			
			// Compact mode hides the winner-count column and its vertical divider in whichever
			// section the row shows.
			if(compact){
				holder.topVerticalDivider.setVisibility(View.GONE);
				holder.topWinBets.setVisibility(View.GONE);
			}
		}else if(position == this.getCount()-1){
			
			// The last row, at getCount() - 1, shows the final prize in the bottom section with
			// the bottom line and no trailing horizontal divider; with one prize, row 1 is the
			// last row.
			holder.topLine.setVisibility( View.GONE );
			holder.bottomLine.setVisibility( View.VISIBLE );
			
			holder.noticeInfoTopLayout.setVisibility(View.GONE);
			holder.normalInfoLayout.setVisibility(View.GONE);
			holder.bottomInfoLayout.setVisibility(View.VISIBLE);
			
			holder.horizontalDivideFirst.setVisibility(View.GONE);
			holder.horizontalDivideSecond.setVisibility(View.GONE);
			if(compact){
				holder.bottomVerticalDivider.setVisibility(View.GONE);
				holder.bottomWinBets.setVisibility(View.GONE);
			}
			// The prize at position - 1 fills the bottom section: translated level, winner count
			// and amount per bet.
			holder.bottomPrizeLevel.setText(this.translatePrizeLevel(prizes.get(position-1).getPrizeLevel()));
			holder.bottomWinBets.setText(prizes.get(position-1).getPrizeNum());
			holder.bottomEachMoney.setText(prizes.get(position-1).getPizeAmt());
			// For special lotteries the bottom label is passed in, so it can be blanked when this
			// final level closes a merged group.
			if(PublicMethod.isSpecialLottery(lotteryCode)){
				this.changeSpecialLayoutPrize(prizes.get(position-1).getPrizeLevel(), holder.bottomPrizeLevel , holder.horizontalDivideSecond, holder.bottomDivideView, holder.bottomSecondDivideView);
			}else{
				this.changeSpecialLayoutPrize(prizes.get(position-1).getPrizeLevel(), holder.normalPrizeLevel , holder.horizontalDivideSecond, holder.bottomDivideView, holder.bottomSecondDivideView);
			}
		}else{
			// Middle rows use the normal section followed by the second horizontal divider, which
			// changeSpecialLayoutPrize may hide inside a merged group.
			holder.topLine.setVisibility( View.GONE );
			holder.bottomLine.setVisibility( View.GONE );
			
			holder.noticeInfoTopLayout.setVisibility(View.GONE);
			holder.normalInfoLayout.setVisibility(View.VISIBLE);
			holder.bottomInfoLayout.setVisibility(View.GONE);
			
			holder.horizontalDivideFirst.setVisibility(View.GONE);
			holder.horizontalDivideSecond.setVisibility( View.VISIBLE );
			if(compact){
				holder.normalVerticalDivider.setVisibility(View.GONE);
				holder.normalWinBets.setVisibility(View.GONE);
			}
			holder.normalPrizeLevel.setText(this.translatePrizeLevel(prizes.get(position-1).getPrizeLevel()));
			holder.normalWinBets.setText(prizes.get(position-1).getPrizeNum());
			holder.normalEachMoney.setText(prizes.get(position-1).getPizeAmt());
			this.changeSpecialLayoutPrize(prizes.get(position-1).getPrizeLevel(), holder.normalPrizeLevel , holder.horizontalDivideSecond, holder.bottomDivideView, holder.bottomSecondDivideView);
		}
		return view;
	}
	
	// 乐选、五星通选等多级奖等合并显示时调整分隔线和奖等名称
	private void changeSpecialLayoutPrize(String prizeLevel, TextView level , LinearLayout horizontalDivideSecond
			,ImageView dividerBottomFirst,ImageView dividerBottomSecond){
		// Returns with no change unless the code is 1007, 1013, 1014 or one that
		// PublicMethod.isSpecialLottery accepts, so other lotteries keep the standard dividers.
		if(!"1007".equals(lotteryCode) && !"1013".equals(lotteryCode) && !"1014".equals(lotteryCode) && !PublicMethod.isSpecialLottery(lotteryCode)){
			return;
		}
		// Both bottom dividers start hidden, so a recycled row loses any that an earlier level
		// showed.
		dividerBottomFirst.setVisibility(View.GONE);
		dividerBottomSecond.setVisibility(View.GONE);
		// Opening level of a group: the divider below is hidden to join it with the next row.
		// Three-row groups (tongx5, lx2, lx3) blank the label here, leaving the name on the middle
		// row; two-row groups (lx4, lx5) keep it on this first row.
		if("tongx501".equals(prizeLevel) || "lx201".equals(prizeLevel) || "lx301".equals(prizeLevel) || "lx401".equals(prizeLevel) || "lx501".equals(prizeLevel)){
			if(!"lx401".equals(prizeLevel) && !"lx501".equals(prizeLevel)){
				(level ).setText("");
			}
			horizontalDivideSecond.setVisibility(View.GONE);
		}else if("tongx502".equals(prizeLevel) || "lx202".equals(prizeLevel) || "lx302".equals(prizeLevel)){
			horizontalDivideSecond.setVisibility(View.GONE);
			dividerBottomFirst.setVisibility(View.VISIBLE);
		}else if("tongx503".equals(prizeLevel) || "lx203".equals(prizeLevel) || "lx303".equals(prizeLevel) || "lx402".equals(prizeLevel) || "lx502".equals(prizeLevel)){
			(level ).setText("");
			// Closing level of a group, with its label just blanked: both bottom dividers show,
			// except for tongx503, which shows only the first.
			dividerBottomFirst.setVisibility(View.VISIBLE);
			if(!"tongx503".equals(prizeLevel)){
				dividerBottomSecond.setVisibility(View.VISIBLE);
			}
		}else{
			// Resets the first bottom divider for recycled rows; dividerBottomSecond is reset
			// above.
			dividerBottomFirst.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 根据奖等底层返回值进行奖等名称的转换。
	 * 
	 * @param prizeLevel
	 *            奖等
	 * @return prizeLevel 奖等名称
	 */
	public String translatePrizeLevel(String prizeLevel) {
		// Fills the name map on the first call. It then returns the mapped name when one exists
		// and is non-empty, and otherwise the code unchanged: "q2" gives "前二", while an unknown
		// "abc" stays "abc".
		try {
				if (prizeNames.size() == 0) {
					this.fillPrizeNames();
				}
				if (!TextUtils.isEmpty(prizeNames.get(prizeLevel))) {
					prizeLevel = prizeNames.get(prizeLevel);
				}
		} catch (Exception e) {
			// On an exception the stack trace is printed and prizeLevel is returned as it stands.
			e.printStackTrace();
		}
		return prizeLevel;
	}
	
	
	/**
	 * 转换奖等名称的数据填充
	 */
	private void fillPrizeNames() {
		// Several codes share one name: rx2, rener and r2 all give 任选二, and lx201 to lx203 all
		// give 乐选二. This lets a merged group show a single name on whichever row keeps its label.
		prizeNames.put("1", "一等奖");
		prizeNames.put("2", "二等奖");
		prizeNames.put("3", "三等奖");
		prizeNames.put("4", "四等奖");
		prizeNames.put("5", "五等奖");
		prizeNames.put("6", "六等奖");
		prizeNames.put("7", "七等奖");
		prizeNames.put("rx1", "前一");
		prizeNames.put("q2", "前二");
		prizeNames.put("q2zx", "前二组选");
		prizeNames.put("q3", "前三");
		prizeNames.put("q3zx", "前三组选");
		prizeNames.put("q3zx", "前三组选");
		prizeNames.put("rx2", "任选二");
		prizeNames.put("rener", "任选二");
		prizeNames.put("rx3", "任选三");
		prizeNames.put("rensan", "任选三");
		prizeNames.put("rx4", "任选四");
		prizeNames.put("rensi", "任选四");
		prizeNames.put("rx5", "任选五");
		prizeNames.put("renwu", "任选五");
		prizeNames.put("rx6", "任选六");
		prizeNames.put("renliu", "任选六");
		prizeNames.put("rx7", "任选七");
		prizeNames.put("rx8", "任选八");
		
		prizeNames.put("lx201", "乐选二");
		prizeNames.put("lx202", "乐选二");
		prizeNames.put("lx203", "乐选二");
		prizeNames.put("lx301", "乐选三");
		prizeNames.put("lx302", "乐选三");
		prizeNames.put("lx303", "乐选三");
		prizeNames.put("lx401", "乐选四");
		prizeNames.put("lx402", "乐选四");
		prizeNames.put("lx501", "乐选五");
		prizeNames.put("lx502", "乐选五");
		
		prizeNames.put("hz", "和值");
		prizeNames.put("sthtx", "三同号通选");
		prizeNames.put("sthdx", "三同号单选");
		prizeNames.put("sbth", "三不同号");
		prizeNames.put("slhtx", "三连号通选");
		prizeNames.put("ethfx", "二同号复选");
		prizeNames.put("ethdx", "二同号单选");
		prizeNames.put("ebth", "二不同号");
		prizeNames.put("renyi", "任选一");

		
		prizeNames.put("thsdx", "同花顺单选");
		prizeNames.put("thsbx", "同花顺包选");
		prizeNames.put("szdx", "顺子单选");
		prizeNames.put("szbx", "顺子包选");
		prizeNames.put("thdx", "同花单选");
		prizeNames.put("thbx", "同花包选");
		prizeNames.put("bzdx", "豹子单选");
		prizeNames.put("bzbx", "豹子包选");
		prizeNames.put("dzdx", "对子单选");
		prizeNames.put("dzbx", "对子包选");
		
		prizeNames.put("z1", "追加一等奖");
		prizeNames.put("z2", "追加二等奖");
		prizeNames.put("z3", "追加三等奖");
		prizeNames.put("z4", "追加四等奖");
		prizeNames.put("z5", "追加五等奖");
		
		prizeNames.put("zhix1","一星直选");
		prizeNames.put("zhix2","二星直选");
		prizeNames.put("zux2","二星组选");
		prizeNames.put("zhix3","三星直选");
		prizeNames.put("zu3","三星组三");
		prizeNames.put("zu6","三星组六");
		prizeNames.put("zhix5","五星直选");
		prizeNames.put("tongx501","五星通选");
		prizeNames.put("tongx502","五星通选");
		prizeNames.put("tongx503","五星通选");
		
		prizeNames.put("dxds", "大小单双");
		prizeNames.put("x1shu", "选一数投");
		prizeNames.put("x1hong", "选一红投");
		prizeNames.put("x2zhi", "选二连直");
		prizeNames.put("x2zu", "选二连组");
		prizeNames.put("r2", "任选二");
		prizeNames.put("r3", "任选三");
		prizeNames.put("r4", "任选四");
		prizeNames.put("r5", "任选五");
		prizeNames.put("zhix", "直选");
		prizeNames.put("zux3", "组三");
		prizeNames.put("zux6", "组六");
	}


	/**
	 * Views of the three row sections; one holder per inflated view, reused through the view's
	 * tag.
	 */
	class PrizeDetailViewHolder {
		LinearLayout noticeInfoTopLayout;
		LinearLayout topVerticalDivider;
		TextView topWinBets;
		LinearLayout horizontalDivideFirst;
		
		LinearLayout normalInfoLayout;
		LinearLayout normalVerticalDivider;
		TextView normalPrizeLevel;
		TextView normalWinBets;
		TextView normalEachMoney;
		LinearLayout horizontalDivideSecond;
		
		LinearLayout bottomInfoLayout;
		LinearLayout bottomVerticalDivider;
		TextView bottomPrizeLevel;
		TextView bottomWinBets;
		TextView bottomEachMoney;
		ImageView bottomDivideView;
		View topLine;
		View bottomLine;
		ImageView bottomSecondDivideView;
	}


}
