package adapter;

import android.content.Context;

/** The order screen's matches in 混合过关 (3005): no 胆. */
public class LqSpecialTeamAdapter extends LqTeamAdapter {

	public LqSpecialTeamAdapter(Context context, String lotNo, boolean isDanGuan, boolean showDan) {
		super(context, lotNo, isDanGuan, showDan);
	}

	@Override
	protected boolean danShown() {
		return false;
	}
}
