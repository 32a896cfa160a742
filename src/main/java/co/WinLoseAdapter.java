package co;

import android.content.Context;

import com.lannonia.model.single.FootBallSingleInfoBean;

import java.util.List;

/** 北单让球胜平负 (play index 0): picks 0-2 胜, 平, 负 with the let point. */
public class WinLoseAdapter extends BetAdapter {

	public WinLoseAdapter(Context context, List<FootBallSingleInfoBean> list, boolean showDan, String lotNo) {
		super(context, list, showDan, lotNo);
	}

	@Override
	protected int globalKey(int position) {
		return 3 + position;
	}

	@Override
	public String title(String option) {
		return "3".equals(option) ? "胜" : "1".equals(option) ? "平" : "负";
	}
}
