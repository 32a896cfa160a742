package eq;

import android.content.Context;

import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.List;

/**
 * The bet content and odds of 混合过关 (3005).
 */
public class MixHelper extends PlayHelper {

	public MixHelper(Context context) {
	}

	public List<double[]> getPoints(List<JdLqTeamsInfo> items) {
		return getPoints(items, "3005");
	}

	/** A mixed ticket's points are those of its picks, whichever play each is in. */
	public List<double[]> getMixPoints(List<JdLqTeamsInfo> items) {
		return getPoints(items, "3005");
	}
}
