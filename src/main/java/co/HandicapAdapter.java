/*
 * Gives the 胜负过关 play's keys and titles to BetAdapter for its two picks, 胜 and 负.
 */
package co;

import android.content.Context;

import com.lannonia.model.single.FootBallSingleInfoBean;

import java.util.List;

/** 北单胜负过关 (play index 1): picks 0-1 胜, 负 with the let point. */
public class HandicapAdapter extends BetAdapter {

	public HandicapAdapter(Context context, List<FootBallSingleInfoBean> list, boolean showDan, String lotNo) {
		super(context, list, showDan, lotNo);
	}

	@Override
	protected int globalKey(int position) {
		// Only position 0 gives key 3; every other position gives 5.
		return position == 0 ? 3 : 5;
	}

	@Override
	public String title(String option) {
		// Only option "3" reads 胜; any other code, null included, reads 负.
		return "3".equals(option) ? "胜" : "负";
	}
}
