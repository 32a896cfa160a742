/*
 * Gives the 总进球 play's keys to BetAdapter, offset by 15, and leaves the option codes and titles to
 * the base class.
 */
package co;

import android.content.Context;

import com.lannonia.model.single.FootBallSingleInfoBean;

import java.util.List;

/** 北单总进球 (play index 3): picks 0-7 goals. */
public class TotalGoalsAdapter extends BetAdapter {

	public TotalGoalsAdapter(Context context, List<FootBallSingleInfoBean> list, boolean showDan, String lotNo) {
		super(context, list, showDan, lotNo);
	}

	@Override
	protected int globalKey(int position) {
		// A pick of 0 goals gives key 15, and 7 goals gives key 22.
		return 15 + position;
	}
}
