/*
 * Robolectric tests of UserManager's persistence. Stages and login type come back after init from
 * the LittleSDKUser and LittleSDKAllUser preference files. clearSession resets the login fields in
 * memory and in storage. UserManager.instance() is shared between tests, so each test calls init
 * to load it from the preferences of that test's fresh application.
 */
package com.brinefen.sdk.imp.middle.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinefen.sdk.utils.AES;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final UserManager manager = UserManager.instance();

    @Test
    public void stagesAndLoginTypePersistAcrossInit() {
        manager.init(context);
        assertEquals(0, manager.getGameStage());
        assertEquals(0, manager.getSdkStage());
        assertEquals(-1, manager.getLoginType());

        manager.setGameStage(3);
        manager.setSdkStage(5);
        // Writes the login type straight into storage, bypassing the manager, to show that init
        // reads it from the LittleSDKUser file.
        context.getSharedPreferences("LittleSDKUser", Context.MODE_PRIVATE).edit().putInt("logintype", 2).commit();
        manager.init(context);
        assertEquals(3, manager.getGameStage());
        assertEquals(5, manager.getSdkStage());
        // The SDK stage is kept in the separate LittleSDKAllUser file, not in the per-user one.
        assertEquals(5, context.getSharedPreferences("LittleSDKAllUser", Context.MODE_PRIVATE).getInt("SDK_STAGE", 0));
        assertEquals(2, manager.getLoginType());
    }

    @Test
    public void clearSessionResetsLoginAndStoresEncipheredEmptyCredentials() {
        SharedPreferences sp = context.getSharedPreferences("LittleSDKUser", Context.MODE_PRIVATE);
        sp.edit().putInt("logintype", 1).putString("nickname", "neo").commit();
        manager.init(context);
        // Set before clearing so the later asserts show that clearSession resets them to 0 and "".
        manager.setAge(30);
        manager.setPhoneNumber("123");

        manager.clearSession();

        assertEquals(-1, manager.getLoginType());
        assertEquals(-1, sp.getInt("logintype", 0));
        // Credentials are stored enciphered with this key, so the test decrypts them to check that
        // they are empty.
        AES aes = new AES("AES_KEY_PLACEHOLDER");
        String username = sp.getString("username", null);
        // The stored username is the cipher text of the empty string, not a plain empty string.
        assertNotEquals("", username);
        assertEquals("", aes.InvCipher(username));
        assertEquals("", aes.InvCipher(sp.getString("password", null)));
        assertEquals("", sp.getString("nickname", null));
        assertEquals(0, manager.getAge());
        assertEquals("", manager.getPhoneNumber());
        assertTrue(manager.isTourist());
    }
}
