package com.brinefen.sdk;

public interface OnLoginCallback {
    /**
     * Tells the game whether TapTap moments has new notifications.
     */
    void onTapTapMomentMessage(boolean hasMessage);
}
