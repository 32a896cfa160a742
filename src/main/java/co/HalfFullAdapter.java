/*
 * Supplies the 半全场 play's betting rules to the shared BetAdapter base: it maps each option's
 * position to a key offset by 6, and turns an option code back into its title through
 * BetDialogLauncher.
 */
package co;

import android.content.Context;

import com.lannonia.component.BetDialogLauncher;
import com.lannonia.model.single.FootBallSingleInfoBean;
import com.lannonia.util.lottery.JcMatchUtils;

import java.util.Arrays;
import java.util.List;

/** 北单半全场 (play index 5): picks in the order of the football 半全场 table. */
public class HalfFullAdapter extends BetAdapter {

	public HalfFullAdapter(Context context, List<FootBallSingleInfoBean> list, boolean showDan, String lotNo) {
		super(context, list, showDan, lotNo);
	}

	@Override
	protected int globalKey(int position) {
		// Position 0 gives key 6, position 1 gives 7, and so on through the HALF_FULL order.
		return 6 + position;
	}

	@Override
	public String title(String option) {
		// The title's key comes from the option's index in HALF_FULL, so an option missing from
		// that table gives indexOf -1 and key 5.
		return BetDialogLauncher.title(globalKey(Arrays.asList(JcMatchUtils.HALF_FULL).indexOf(option)));
	}
}
