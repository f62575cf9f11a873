/*
 * Keeps the current player's session state in one shared instance, backed by two private
 * SharedPreferences files: one holds the game and SDK stage integers, the other the stored login
 * record. init must run before the stage setters, commit or clearSession, because it binds the
 * context and editor they use. init loads both stages and builds the in-memory user JSON from the
 * stored login type. Age, phone number and the tourist and real-name flags live only in memory,
 * and clearSession resets the login data both in memory and on disk.
 */
package com.brinefen.sdk.imp.middle.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinefen.sdk.utils.AES;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManager {
    /**
     * Preference keys for the two stage integers in the allUserInfo file.
     */
    private final static String GAME_STAGE = "GAME_STAGE";
    private final static String SDK_STAGE = "SDK_STAGE";

    // 用户的总配置信息，包括当前游戏中sdk的使用状态
    private static String allUserInfo = "LittleSDKAllUser";
    //用来记录当前用户的登录信息
    private static String shareUserInfo = "LittleSDKUser";

    /**
     * Created on the first instance() call and returned to every later caller.
     */
    private static UserManager sharedUserManager = null;
    private Context mContext = null;
    /**
     * Holds only the logintype key, filled by getUserInfo and set to -1 by clearSession.
     */
    private JSONObject user;
    /**
     * clearSession sets this to 0, not back to 18.
     */
    private int age = 18;//所有用户默认18岁
    private String phoneNumber = "";


    private SharedPreferences.Editor mEditor;
    private SharedPreferences mKV;


    /**
     * Both stay 0 until init reads a stored value or a setter writes one.
     */
    private int gameStage = 0;
    private int sdkStage = 0;
    private boolean tourist;//是否游客
    private boolean authen; //是否实名认证

    /**
     * Encrypts values written to the login preferences file, building a new AES object per call
     * with the same key as aes_decode.
     */
    private String aes_encode(String data) {
        return (new AES("AES_KEY_PLACEHOLDER")).Cipher(data);
    }


    private String aes_decode(String data) {
        return (new AES("AES_KEY_PLACEHOLDER")).InvCipher(data);
    }

    public static UserManager instance() {
        if (sharedUserManager == null) {
            sharedUserManager = new UserManager();
        }
        return sharedUserManager;
    }

    public void init(Context context) {
        mContext = context;

        // All stage writes go through this one editor, so nothing reaches disk until commit runs.
        mKV = context.getSharedPreferences(allUserInfo, Context.MODE_PRIVATE);
        mEditor = mKV.edit();

        // getAll plus containsKey leaves the default 0 when a key is missing; the Integer cast
        // matches what the setters store with putInt.
        Map<String, ?> stageValue = mKV.getAll();
        if (stageValue.containsKey(GAME_STAGE)) {
            gameStage = (Integer) stageValue.get(GAME_STAGE);
        }

        if (stageValue.containsKey(SDK_STAGE)) {
            sdkStage = (Integer) stageValue.get(SDK_STAGE);
        }

        // Must come after mContext is set, because getUserInfo reads preferences through it.
        user = getUserInfo();
    }

    /**
     * Gives -1 when init has not run or logintype cannot be read as an int; otherwise the stored
     * value, which itself defaults to -1.
     */
    public int getLoginType() {
        int loginType = -1;
        try {
            if (user != null) {
                loginType = user.getInt("logintype");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginType;
    }

    public boolean isAuthened() {
        return authen;
    }

    public void setAuthen(boolean b) {
        this.authen = b;
    }

    public void setTourist(boolean b) {
        this.tourist = b;
    }

    public boolean isTourist() {
        return tourist;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getGameStage() {
        return gameStage;
    }

    public int getSdkStage() {
        return sdkStage;
    }

    /**
     * Updates memory and persists at once; mEditor is null until init has run.
     */
    public void setGameStage(int gameStage) {
        this.gameStage = gameStage;
        mEditor.putInt(GAME_STAGE, gameStage);
        commit();
    }

    public void setSdkStage(int sdkStage) {
        this.sdkStage = sdkStage;
        mEditor.putInt(SDK_STAGE, sdkStage);
        commit();
    }

    /**
     * Builds a new JSON object holding only logintype from the login file, -1 when it was never
     * stored.
     */
    private JSONObject getUserInfo() {
        SharedPreferences sp = mContext.getSharedPreferences(shareUserInfo, Context.MODE_PRIVATE);
        JSONObject user = new JSONObject();

        try {
            user.put("logintype", sp.getInt("logintype", -1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Logs the user out: logintype becomes -1 in memory and on disk, username and password are
     * replaced by the encrypted empty string, and nickname is cleared. In memory the user becomes
     * a tourist with age 0 and no phone number, while the authen flag keeps its value.
     */
    public void clearSession() {
        if (user != null) {
            try {
                user.put("logintype", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SharedPreferences sp = mContext.getSharedPreferences(shareUserInfo, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("logintype", -1);
        editor.putString("username", aes_encode(""));
        editor.putString("password", aes_encode(""));
        editor.putString("nickname", "");
        // commit writes synchronously, so the cleared login is on disk before the method returns.
        editor.commit();
        age = 0;
        phoneNumber = "";
        tourist = true;
    }

    /**
     * Flushes pending writes to the allUserInfo file only, not to the login file.
     */
    public void commit() {
        mEditor.commit();
    }
}
