/*
 * Keeps one activity per tab id, built with the host's parent activity, and resumes only the
 * current tab.
 */
package device;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the phone stand-in: TabHost runs its own code, so tabs show as on a phone, and an
 * activity group's tabs are started in the host as a phone starts them (with the group as parent).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	/** Lets TabHost.TabSpec run its own code too. */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/** Starts a tab's activity under the host and keeps it in step with its group. */
	@Implements(LocalActivityManager.class)
	public static class HostedActivities {
		@RealObject
		LocalActivityManager real;
		private final Map<String, ActivityController<? extends Activity>> started = new LinkedHashMap<>();
		private String current;

		@Implementation
		@SuppressWarnings({"unchecked", "rawtypes"})
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			ActivityController<? extends Activity> controller = started.get(id);
			// The tab's existing activity is reused whatever the new intent is, unlike Android's
			// LocalActivityManager, which can recreate it when the intent differs.
			if (id.equals(current) && controller != null) {
				return controller.get().getWindow();
			}
			if (current != null && started.containsKey(current)) {
				started.get(current).pause();
			}
			current = id;
			if (controller != null) {
				controller.resume();
				return controller.get().getWindow();
			}
			Class cls = Class.forName(intent.getComponent().getClassName());
			controller = Robolectric.buildActivity(cls, intent);
			Activity parent = ReflectionHelpers.getField(real, "mParent");
			ReflectionHelpers.setField(Activity.class, controller.get(), "mParent", parent);
			controller.create().start().postCreate(null).resume();
			started.put(id, controller);
			return controller.get().getWindow();
		}

		@Implementation
		protected Activity getActivity(String id) {
			ActivityController<? extends Activity> controller = started.get(id);
			return controller == null ? null : controller.get();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current == null ? null : getActivity(current);
		}

		@Implementation
		protected String getCurrentId() {
			return current;
		}

		@Implementation
		protected void dispatchResume() {
			if (current != null) {
				started.get(current).resume();
			}
		}

		@Implementation
		protected void dispatchPause(boolean finishing) {
			if (current != null) {
				started.get(current).pause();
			}
		}

		@Implementation
		protected void dispatchStop() {
			for (ActivityController<? extends Activity> controller : started.values()) {
				controller.stop();
			}
		}

		@Implementation
		protected void dispatchDestroy(boolean finishing) {
			for (ActivityController<? extends Activity> controller : started.values()) {
				controller.destroy();
			}
			started.clear();
		}
	}
}
