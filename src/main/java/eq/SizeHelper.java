package eq;

import android.content.Context;

import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.List;

/**
 * The bet content and odds of 大小分 (3004).
 */
public class SizeHelper extends PlayHelper {

	public SizeHelper(Context context) {
	}

	public List<double[]> getPoints(List<JdLqTeamsInfo> items) {
		return getPoints(items, "3004");
	}
}
