// Stand-in for the umeng push SDK's UTrack: keeps the messages reported as clicked in memory,
// sends nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UTrack {
    private static final UTrack INSTANCE = new UTrack();
    /** Messages reported through trackMsgClick, in order. */
    public static final List<UMessage> clicked = Collections.synchronizedList(new ArrayList<UMessage>());

    public static UTrack getInstance(Context context) {
        return INSTANCE;
    }

    public void trackMsgClick(UMessage msg) {
        clicked.add(msg);
    }
}
