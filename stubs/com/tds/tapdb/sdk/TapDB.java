// Stand-in for the TapTap SDK v3 (not served by Maven Central): keeps the last tracked event.
package com.tds.tapdb.sdk;

import org.json.JSONObject;

public class TapDB {
    public static String eventName;
    public static JSONObject properties;

    public static void trackEvent(String name, JSONObject props) {
        eventName = name;
        properties = props;
    }
}
