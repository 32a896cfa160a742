/*
 * Stand-in for a phone: starts the server stand-in, launches the manifest's launcher activity under
 * Robolectric, then reads commands on standard input (tap <text or id name>, type <id name> <text>,
 * scroll <list's id name> (a page down), back, screen, quit) and after each prints the current activity and its visible texts with their
 * id names (a web view: its page's text). Run by stubs/device/run.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// A real phone's screen (360 x 640 dp): Robolectric's default, 320 x 470, with its lines of text about
// twice a phone's height, leaves a list below a screen's headers (the match analysis' odds) no room.
@Config(qualifiers = "w360dp-h640dp")
public class Phone {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Phone.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** A started activity and the request code it was started for (-1: none). */
	private static class Screen {
		final ActivityController<? extends Activity> controller;
		final int requestCode;

		Screen(ActivityController<? extends Activity> controller, int requestCode) {
			this.controller = controller;
			this.requestCode = requestCode;
		}
	}

	private final Deque<Screen> stack = new ArrayDeque<>();

	@Test
	public void run() throws Exception {
		server.LotteryServer.shared();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		start(launch, -1);
		settle();
		print();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			String[] words = line.split("\\s+", 3);
			try {
				switch (words[0]) {
				case "tap":
					tap(line.substring(4).trim());
					break;
				case "type":
					type(words[1], words.length > 2 ? words[2] : "");
					break;
				case "scroll":
					AbsListView list = (AbsListView) find(words[1]);
					list.setSelection(Math.min(list.getLastVisiblePosition() + 1, list.getCount() - 1));
					break;
				case "back":
					// As a phone's back key: a screen's onKeyDown sees it before onBackPressed.
					Activity screen = top();
					screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
					break;
				case "screen":
					break;
				case "quit":
					return;
				default:
					System.out.println("unknown command: " + words[0]);
				}
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			settle();
			if (stack.isEmpty()) {
				System.out.println("(the app has closed)");
				return;
			}
			print();
		}
	}

	private Activity top() {
		return stack.peek().controller.get();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void start(Intent intent, int requestCode) throws ClassNotFoundException {
		Class cls = Class.forName(intent.getComponent().getClassName());
		if (!stack.isEmpty()) {
			stack.peek().controller.pause().stop();
		}
		stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode));
	}

	/**
	 * Runs the main looper for a second of the app's clock (background work comes back meanwhile),
	 * following starts and finishes.
	 */
	private void settle() throws Exception {
		for (int round = 0; round < 40 && !stack.isEmpty(); round++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
			boolean changed = false;
			ShadowActivity shadow = shadowOf(top());
			ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
			if (next != null && next.intent.getComponent() == null) {
				// A link (qmcai://...) goes to the activity whose intent filter takes it, as on a phone.
				ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next.intent, 0);
				if (target != null) {
					next.intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
				}
			}
			if (next != null && next.intent.getComponent() != null) {
				if (top().isFinishing()) {
					pop();
				}
				start(next.intent, next.requestCode);
				changed = true;
			} else if (top().isFinishing()) {
				pop();
				if (!stack.isEmpty()) {
					stack.peek().controller.restart().start().resume();
				}
				changed = true;
			}
			if (!changed) {
				Thread.sleep(25);
			}
		}
	}

	/** Ends the top screen; its result goes to the one below when that started it for one, as on a phone. */
	private void pop() {
		Screen done = stack.pop();
		ShadowActivity doneShadow = shadowOf(done.controller.get());
		done.controller.pause().stop().destroy();
		if (!stack.isEmpty() && done.requestCode >= 0) {
			shadowOf(top()).receiveResult(done.controller.getIntent(), doneShadow.getResultCode(),
					doneShadow.getResultIntent());
		}
	}

	private List<View> visibleViews() {
		List<View> views = new ArrayList<>();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			collect(dialog.getWindow().getDecorView(), views);
		}
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing() && popup.getContentView() != null) {
			collect(popup.getContentView(), views);
		}
		collect(top().getWindow().getDecorView(), views);
		return views;
	}

	private void collect(View view, List<View> views) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		views.add(view);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), views);
			}
		}
	}

	private String idName(View view) {
		if (view.getId() == View.NO_ID) {
			return "";
		}
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return "";
		}
	}

	private void print() {
		System.out.println("[" + top().getClass().getName() + "]");
		for (View view : visibleViews()) {
			String id = idName(view);
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				System.out.println("  " + (id.isEmpty() ? "" : "#" + id + " ") + ((TextView) view).getText());
			} else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
				System.out.println("  " + (id.isEmpty() ? "" : "#" + id + " ") + page(shadowOf((WebView) view).getLastLoadedUrl()));
			} else if (!id.isEmpty() && view.isClickable() && !(view instanceof ViewGroup)) {
				System.out.println("  #" + id);
			}
		}
		CharSequence toast = ShadowToast.getTextOfLatestToast();
		if (toast != null) {
			System.out.println("  (toast) " + toast);
			ShadowToast.reset();
		}
	}

	/** A web view's page as a phone shows it: its text. */
	private static String page(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
		} catch (IOException e) {
			return "(" + e + ")";
		}
	}

	private View find(String what) {
		List<View> views = visibleViews();
		// "text#n": the n-th view showing exactly that text (e.g. the blue ball 01 after the red one).
		java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(what);
		if (nth.matches()) {
			int n = Integer.parseInt(nth.group(2));
			for (View view : views) {
				if (view instanceof TextView && nth.group(1).contentEquals(((TextView) view).getText()) && --n == 0) {
					return view;
				}
			}
		}
		for (View view : views) {
			if (what.equals(idName(view))) {
				return view;
			}
		}
		for (View view : views) {
			if (view instanceof TextView && what.contentEquals(((TextView) view).getText())) {
				return view;
			}
		}
		for (View view : views) {
			if (view instanceof TextView && ((TextView) view).getText().toString().contains(what)) {
				return view;
			}
		}
		throw new IllegalArgumentException("nothing on the screen is called " + what);
	}

	private void tap(String what) {
		View view = find(what);
		View child = view;
		while (!child.isClickable() && child.getParent() instanceof View) {
			ViewParent parent = child.getParent();
			if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(child);
				list.performItemClick(child, position, list.getItemIdAtPosition(position));
				return;
			}
			child = (View) parent;
		}
		if (!child.isEnabled()) {
			throw new IllegalArgumentException(what + " is not enabled");
		}
		child.performClick();
	}

	private void type(String id, String text) {
		View view = find(id);
		if (!(view instanceof EditText)) {
			throw new IllegalArgumentException(id + " is no text field");
		}
		((EditText) view).setText(text);
	}
}
