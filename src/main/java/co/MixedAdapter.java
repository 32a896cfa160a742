package co;

import android.content.Context;

import com.lannonia.model.single.FootBallSingleInfoBean;

import java.util.List;

/** 北单 mixed picks (play index 2): the keys are the football option table's own. */
public class MixedAdapter extends BetAdapter {

	public MixedAdapter(Context context, List<FootBallSingleInfoBean> list, boolean showDan, String lotNo) {
		super(context, list, showDan, lotNo);
	}

	@Override
	protected int globalKey(int position) {
		return position;
	}
}
