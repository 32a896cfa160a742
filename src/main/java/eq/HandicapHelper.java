package eq;

import android.content.Context;

/**
 * The bet content and odds of 胜负 (3001) and 让分胜负 (3002).
 */
public class HandicapHelper extends PlayHelper {

	public HandicapHelper(Context context) {
	}
}
