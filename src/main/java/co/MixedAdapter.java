/*
 * Gives the 上下单双 play's option codes, odds and titles to BetAdapter; the codes are built from the
 * position here instead of coming from a global key.
 */
package co;

import android.content.Context;

import com.lannonia.model.single.FootBallSingleInfoBean;

import java.util.List;

/** 北单上下单双 (play index 2, 5004): picks 0-3 上单, 上双, 下单, 下双, option codes 1-4. */
public class MixedAdapter extends BetAdapter {

	private static final String[] TITLES = {"上单", "上双", "下单", "下双"};

	public MixedAdapter(Context context, List<FootBallSingleInfoBean> list, boolean showDan, String lotNo) {
		super(context, list, showDan, lotNo);
	}

	@Override
	protected int globalKey(int position) {
		// Every position gets -1.
		return -1;
	}

	@Override
	public String[] option(FootBallSingleInfoBean bean, int position) {
		// The code is position + 1, so position 0 gives "1"; the odds are bean.sxds at the same
		// position, or "" when sxds is null.
		return new String[] {String.valueOf(position + 1), bean.sxds == null ? "" : bean.sxds.get(position)};
	}

	@Override
	public String title(String option) {
		// Code "1" gives TITLES[0] 上单 and "4" gives 下双; a non-numeric code throws
		// NumberFormatException, and a number outside 1-4 throws an index error.
		return TITLES[Integer.parseInt(option) - 1];
	}
}
