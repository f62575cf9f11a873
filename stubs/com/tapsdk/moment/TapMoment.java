// Stand-in for the TapTap SDK v3 (not served by Maven Central): keeps the client id and callback
// it is handed and counts open and fetchNotification calls. It answers nothing by itself: whoever
// plays the notification server calls the callback.
package com.tapsdk.moment;

import android.app.Activity;

public class TapMoment {
    public static final int ORIENTATION_PORTRAIT = 1;

    public static String clientId;
    public static TapMomentCallback callback;
    public static int openCount;
    public static int fetchCount;

    public interface TapMomentCallback {
        void onCallback(int code, String msg);
    }

    public static void init(Activity activity, String id) {
        clientId = id;
    }

    public static void setCallback(TapMomentCallback momentCallback) {
        callback = momentCallback;
    }

    public static void open(int orientation) {
        openCount++;
    }

    public static void fetchNotification() {
        fetchCount++;
    }
}
