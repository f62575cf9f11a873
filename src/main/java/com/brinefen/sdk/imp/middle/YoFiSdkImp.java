/*
 * Holds SDK-wide settings in one shared instance: the game's login callback, the check-update flag
 * and the debug flag. The update view reads the debug flag when choosing its gateway host.
 */
package com.brinefen.sdk.imp.middle;

import com.brinefen.sdk.OnLoginCallback;

public class YoFiSdkImp {
    private static YoFiSdkImp sharedSdk = null;
    private OnLoginCallback loginCallback;
    private boolean isCheckUpdate;
    private boolean isDebug;

    public static YoFiSdkImp instance() {
        // Created on the first call; each later call returns that same object, so a setting made
        // anywhere is seen everywhere.
        if (sharedSdk == null) {
            sharedSdk = new YoFiSdkImp();
        }
        return sharedSdk;
    }

    public OnLoginCallback getLoginCallback() {
        return loginCallback;
    }

    public void setLoginCallback(OnLoginCallback callback) {
        this.loginCallback = callback;
    }

    public void setIsCheckUpdate(boolean isCheckUpdate) {
        this.isCheckUpdate = isCheckUpdate;
    }

    public boolean getIsDebug() {
        return isDebug;
    }

    public void setIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }
}
