/*
 * Gives the 比分 play's keys to BetAdapter, offset by 23 in the SCORES order, and turns a score
 * option back into its title through BetDialogLauncher.
 */
package co;

import android.content.Context;

import com.lannonia.component.BetDialogLauncher;
import com.lannonia.model.single.FootBallSingleInfoBean;
import com.lannonia.util.lottery.JcMatchUtils;

import java.util.Arrays;
import java.util.List;

/** 北单比分 (play index 4): picks in the order of the football score table. */
public class ScoreAdapter extends BetAdapter {

	public ScoreAdapter(Context context, List<FootBallSingleInfoBean> list, boolean showDan, String lotNo) {
		super(context, list, showDan, lotNo);
	}

	@Override
	protected int globalKey(int position) {
		// Position 0 gives key 23, position 1 gives 24, and so on.
		return 23 + position;
	}

	@Override
	public String title(String option) {
		// A score that is missing from SCORES gives indexOf -1, so its title is looked up under
		// key 22.
		return BetDialogLauncher.title(globalKey(Arrays.asList(JcMatchUtils.SCORES).indexOf(option)));
	}
}
