// Stand-in for the umeng analytics SDK's MobclickAgent: keeps the pages and events it is given
// in memory, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    /** Page visits in order, as "resume Name" or "pause Name" (Name = the context's class). */
    public static final List<String> pages = Collections.synchronizedList(new ArrayList<String>());
    /** Event ids in the order they were given. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void onResume(Context context) {
        pages.add("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        pages.add("pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
