/*
 * Sets up TapTap login, TapBootstrap, TapDB analytics and TapMoment from string resources, and
 * forwards TapMoment notification callbacks to the login callback held by YoFiSdkImp. init expects
 * an Activity and should run before the other methods. fetchNotification starts a loop on a
 * Handler that calls TapMoment.fetchNotification every minute and reposts itself until onDestory
 * removes the pending runnable. tapTapTrackEvent turns a parameter map into a TapDB event whose
 * event and key names are prefixed with '#'.
 */
package com.brinefen.sdk.imp.middle.taptap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.moment.TapMoment;
import com.taptap.sdk.LoginSdkConfig;
import com.taptap.sdk.RegionType;
import com.taptap.sdk.TapLoginHelper;
import com.tds.common.entities.TapConfig;
import com.tds.common.entities.TapDBConfig;
import com.tds.tapdb.sdk.TapDB;
import com.brinefen.sdk.imp.middle.YoFiSdkImp;
import com.brinefen.sdk.utils.ResUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TapTapSingleton {
    /**
     * Delay between fetches in milliseconds: 60 * 1000 = 60000, one minute.
     */
    private int TIME = 60 * 1000;//定时
    private Activity mActivity;

    public TapTapSingleton() {

    }

    /**
     * Holder class: INSTANCE is created when getInstance first reads it, and class initialization
     * runs only once.
     */
    private static class SingletonInstance {
        private static final TapTapSingleton INSTANCE = new TapTapSingleton();
    }

    public static TapTapSingleton getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void init(Context context) {
        try {
            // A non-Activity context makes this cast throw, and the catch below then skips the
            // whole setup.
            mActivity = (Activity) context;
            // Credentials and the server address are looked up by resource name, so these strings
            // must exist in the host app.
            String clientId = ResUtils.getString(context, "TAPTAP_CLIENTID");
            LoginSdkConfig config = new LoginSdkConfig();
            config.regionType = RegionType.CN;

            TapLoginHelper.init(context, clientId, config);

            String clientToken = ResUtils.getString(context, "TAPTAP_CLIENTTOKEN");
            String serverUrl = ResUtils.getString(context, "TAPTAP_SERVERURL");

            String channel = ResUtils.getString(context, "TAPTAP_CHANNEL");

            TapDBConfig dbConfig = new TapDBConfig();
            dbConfig.setEnable(true);
            dbConfig.setChannel(channel);

            TapConfig tapConfig = new TapConfig.Builder()
                    .withAppContext(context)
                    .withClientId(clientId)
                    .withClientToken(clientToken)
                    .withServerUrl(serverUrl)
                    .withRegionType(0)
                    .withTapDBConfig(dbConfig)
                    .build();
            TapBootstrap.init(mActivity,tapConfig);

            TapMoment.init(mActivity, clientId);
            TapMoment.setCallback(new TapMoment.TapMomentCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    // 20000：动态消息通知回调
                    if (code == 20000) {
                        // True only when msg is non-empty and not the string "0": "3" gives true,
                        // while null, "" and "0" give false.
                        if (!TextUtils.isEmpty(msg) && !msg.equals("0")) {
                            YoFiSdkImp.instance().getLoginCallback().onTapTapMomentMessage(true);
                        } else {
                            YoFiSdkImp.instance().getLoginCallback().onTapTapMomentMessage(false);
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public void tapTapOpenMoment() {
        TapMoment.open(TapMoment.ORIENTATION_PORTRAIT);
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread needs a Looper.
     */
    Handler handler = new Handler();

    /**
     * Schedules the first fetch one minute out; calling it again starts a second chain, because
     * each run reposts itself.
     */
    public void fetchNotification() {
        handler.postDelayed(runnable, TIME);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.v("taptapmsg", "run");
            try {
                TapMoment.fetchNotification();
                // The repost comes after the fetch, so an exception from fetchNotification ends
                // the loop.
                handler.postDelayed(this, TIME);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Does nothing when the name is empty or params is null, while an empty map still sends the
     * event with an empty JSON object. For example, event "level" with {"lv":5} is tracked as
     * "#level" with {"#lv":5}.
     */
    public void tapTapTrackEvent(String eventName, Map<String,Object> param){
        if (TextUtils.isEmpty(eventName)) return;
        if (param == null) return;
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String,Object> entry : param.entrySet()){
                jsonObject.put( "#"+entry.getKey(), entry.getValue());
                System.out.println("key = " + entry.getKey() + ", value = " + entry.getValue());
            }
            TapDB.trackEvent( "#"+eventName, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //销毁
    public void onDestory(){
        // Removes only the pending fetch; the TapTap SDKs stay initialized.
        handler.removeCallbacks(runnable);
    }
}
