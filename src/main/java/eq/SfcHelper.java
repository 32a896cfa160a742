package eq;

import android.content.Context;

import com.quanminjiandan.model.JdLqTeamsInfo;

import java.util.List;

/**
 * The bet content and odds of 胜分差 (3003).
 */
public class SfcHelper extends PlayHelper {

	public SfcHelper(Context context) {
	}

	public List<double[]> getPoints(List<JdLqTeamsInfo> items) {
		return getPoints(items, "3003");
	}
}
