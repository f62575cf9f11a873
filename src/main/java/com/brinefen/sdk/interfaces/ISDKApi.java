/*
 * Declares the calls a game makes into the SDK: setup, login and logout, payment, the user center
 * and community screens, event and game-data reporting, lifecycle hooks, and getters for device
 * and app identity. Many calls take an IFlashCallback to receive their outcome, and login takes an
 * OnLoginCallback.
 */
package com.brinefen.sdk.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brinefen.sdk.IFlashCallback;
import com.brinefen.sdk.OnLoginCallback;
import com.brinefen.sdk.imp.middle.data.GameData;
import com.brinefen.sdk.imp.middle.data.PayInfo;

import java.util.Map;

public interface ISDKApi {
    int initialize(Activity activity, boolean isCheckUpdate);

    /*开启打开论坛*/
    void openCommunity(Activity activity, Intent intent);

    /*显示个人中心view*/
    void showUserCenter();

    void active(String accId, String accName, IFlashCallback callback);

    void getServerState(Activity ctx, IFlashCallback callback);

    void error(Context context, String extra, IFlashCallback callback);

    void checkFcm(Activity ctx, Intent intent, IFlashCallback callback);

    void execute(Activity ctx, Intent intent, IFlashCallback callback);

    void submitName(Activity ctx, Intent intent, IFlashCallback callback);


    void pay(Context context, PayInfo payInfo, IFlashCallback callback);

    void level(String accId, String extra, String message, IFlashCallback callback);

    /**
     * One of two logout overloads: this one takes an account id, an order id and a callback, while
     * the other takes no arguments.
     */
    void logout(String accId, String orderId, IFlashCallback callback);

    void loading(IFlashCallback callback);

    String getOS();

    String getModel();

    String getOaid();

    String getImei();

    String getDeviceId();

    String getSDKName();

    String getVersion();

    String getPhoneNum();

    int getAppChannel();

    String getAppPrivateKey();

    int getAge();

    void eventRecord(String code, Map<String, Object> params);

    void gameStage(int stage);

    void logout();

    void login(Activity ctx, OnLoginCallback callback);

    void setScreenIsLandScape(boolean isLandScape);

    void onResume(Activity ctx);

    void onPause(Activity ctx);

    /**
     * Returns a boxed Boolean, so an implementation may return null as well as true or false.
     */
    Boolean isTourist();

    void checkRight(Activity ctx);

    void createRole(String accId, String accName, IFlashCallback callback);


    void bindPhone(Activity ctx, IFlashCallback callback);

    void submitGameData(GameData data,int status);

    void showContact(String name,String serverCode,String qqKey,String imgPath);

    void destory(Context context);

    String getAppKey();

    String getAppId();

}
