package com.brinefen.sdk.utils;

import android.content.Context;

public class ResUtils {
    /**
     * The string resource of that name in the context's package.
     */
    public static String getString(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
