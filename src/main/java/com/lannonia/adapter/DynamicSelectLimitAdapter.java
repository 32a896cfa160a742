/*
 * Base adapter whose selection limit depends on which option keys are selected across dataList.
 * Keys 6–14 or 23–53 give 4, keys 15–22 give 6, and anything else gives 8. The ranges are checked
 * in that order, so a selection in 6–14 wins over one in 15–22.
 */
package com.lannonia.adapter;

import android.content.Context;

import com.lannonia.model.JCAgainstDataBean;

import java.util.Iterator;
import java.util.List;

public abstract class DynamicSelectLimitAdapter extends BaseJcAgainstAdapter {

	/**
	 * Overwritten on every getSelectLimit call, so the initial 8 only holds until the first call.
	 */
	private int selectLimit = 8;
	public DynamicSelectLimitAdapter(Context context,List<List<JCAgainstDataBean>> groups,String sportType,int playType,boolean showAnalysis){
		super(context, groups, sportType, playType, showAnalysis);
	}
	@Override
	public int getSelectLimit() {
		if(hasSelectionInRange(6,14)){
			selectLimit = 4;
		}else if(hasSelectionInRange(23,53)){
			selectLimit = 4;
		}else if(hasSelectionInRange(15,22)){
			selectLimit = 6;
		}else{
			selectLimit = 8;
		}
		return selectLimit;
	}
	
	/**
	 * Bounds are inclusive: with start 15 and end 22, a selected key of 15 or 22 counts. An empty
	 * dataList, or no selected keys, gives false.
	 */
	private boolean hasSelectionInRange(int start,int end){
		boolean isHas = false;
		for (Iterator<JCAgainstDataBean> it = dataList.iterator(); it.hasNext();) {
			JCAgainstDataBean bean = it.next();
			for (Iterator<Integer> iter = bean.selectedStateMap.keySet().iterator();iter.hasNext();) {
				int i = iter.next();
				if(i >= start && i <= end){
					isHas = true;
					break;
				}
			}
		}
		return isHas;
	}
}
