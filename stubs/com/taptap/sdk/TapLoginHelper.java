// Stand-in for the TapTap SDK v3 (not served by Maven Central): keeps what login is set up with.
package com.taptap.sdk;

import android.content.Context;

public class TapLoginHelper {
    public static String clientId;
    public static LoginSdkConfig config;

    public static void init(Context context, String id, LoginSdkConfig loginConfig) {
        clientId = id;
        config = loginConfig;
    }
}
