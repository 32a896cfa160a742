package util;

import android.content.Context;

/**
 * The recommendation module's resource lookup: it names its layouts, ids, colours and strings
 * instead of using the app's R (0 when the app has no resource of that name).
 */
public class ResourceUtil {

	private final Context context;

	private ResourceUtil(Context context) {
		this.context = context;
	}

	public static ResourceUtil getInstance(Context context) {
		return new ResourceUtil(context);
	}

	public int getId(String name) {
		return lookUp(name, "id");
	}

	public int getLayoutId(String name) {
		return lookUp(name, "layout");
	}

	public int getColorId(String name) {
		return lookUp(name, "color");
	}

	public int getStringId(String name) {
		return lookUp(name, "string");
	}

	private int lookUp(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
