/*
 * Robolectric tests of TapTapSingleton against the TapTap stubs, which record what they are
 * handed. init must pass the client id, token, server URL, CN region and an enabled TapDB channel
 * to login, bootstrap and moments. Moment callbacks reach the game's OnLoginCallback only for code
 * 20000. Tracked events get "#" before the name and before each property key. Notification fetches
 * repeat every 60 seconds on the main looper until onDestory. The stubs keep their state in static
 * fields, so the counters are compared with the values read at the start of each test.
 */
package com.brinefen.sdk.imp.middle.taptap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brinefen.sdk.imp.middle.YoFiSdkImp;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.moment.TapMoment;
import com.taptap.sdk.RegionType;
import com.taptap.sdk.TapLoginHelper;
import com.tds.common.entities.TapConfig;
import com.tds.tapdb.sdk.TapDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TapTapSingletonTest {
    private final TapTapSingleton tapTap = TapTapSingleton.getInstance();

    @Test
    public void initHandsResourcesToTapTapAndMomentsReachTheGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> messages = new ArrayList<>();
        // OnLoginCallback has one method, so messages::add serves as the callback and records each
        // hasMessage value in order.
        YoFiSdkImp.instance().setLoginCallback(messages::add);

        tapTap.init(activity);

        assertEquals("your_client_id", TapLoginHelper.clientId);
        assertEquals(RegionType.CN, TapLoginHelper.config.regionType);
        TapConfig config = TapBootstrap.config;
        assertEquals("your_client_id", config.clientId);
        assertEquals("your_client_token", config.clientToken);
        assertEquals("https://your-server.example", config.serverUrl);
        assertTrue(config.dbConfig.enable);
        assertEquals("your_channel", config.dbConfig.channel);
        assertEquals("your_client_id", TapMoment.clientId);

        // Code 20000 with "3" gives true and with "0" gives false. Code 500 is ignored, so only
        // two values arrive.
        TapMoment.callback.onCallback(20000, "3");
        TapMoment.callback.onCallback(20000, "0");
        TapMoment.callback.onCallback(500, "3");
        assertEquals(List.of(true, false), messages);

        int opened = TapMoment.openCount;
        tapTap.tapTapOpenMoment();
        assertEquals(opened + 1, TapMoment.openCount);
    }

    @Test
    public void trackEventPrefixesNameAndKeysAndSkipsEmptyInput() throws Exception {
        // TapDB keeps the last event statically, so it is cleared first, which makes the null
        // check below show that neither empty call tracked anything.
        TapDB.eventName = null;
        tapTap.tapTapTrackEvent("", Collections.singletonMap("level", 3));
        tapTap.tapTapTrackEvent("level_up", null);
        assertNull(TapDB.eventName);

        tapTap.tapTapTrackEvent("level_up", Collections.singletonMap("level", 3));
        assertEquals("#level_up", TapDB.eventName);
        // Both the event name and each property key get the "#" prefix, while values pass through
        // unchanged.
        assertEquals("{\"#level\":3}", TapDB.properties.toString());
    }

    @Test
    public void notificationsArePolledEveryMinuteUntilDestroyed() {
        int fetched = TapMoment.fetchCount;
        tapTap.fetchNotification();
        // The first fetch comes only after a full minute, not at once: 59 seconds gives none, the
        // 60th second gives one, and each further minute gives one more.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals(fetched, TapMoment.fetchCount);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(fetched + 1, TapMoment.fetchCount);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(fetched + 2, TapMoment.fetchCount);

        tapTap.onDestory();
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertEquals(fetched + 2, TapMoment.fetchCount);
    }
}
