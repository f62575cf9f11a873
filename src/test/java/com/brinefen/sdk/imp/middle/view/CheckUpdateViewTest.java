/*
 * Robolectric tests of CheckUpdateView, launched through ContainerActivity with DOWNLOAD_URL and
 * optional UPDATE_TYPE extras. Without UPDATE_TYPE, ok and cancel are shown: ok opens the gateway
 * download page and cancel finishes the activity. With POSSIBLE, only sure is shown, and it opens
 * the same page. The gateway host follows YoFiSdkImp's debug flag at click time. The download link
 * is sent whole as the url query parameter, even when it has its own query or spaces.
 */
package com.brinefen.sdk.imp.middle.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brinefen.sdk.activity.ContainerActivity;
import com.brinefen.sdk.imp.middle.YoFiSdkImp;
import com.brinefen.sdk.imp.middle.common.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdateViewTest {
    /**
     * Expected path and query for the download link "a.apk"; the host in front of it depends on
     * the debug flag.
     */
    private static final String DOWNLOAD = "/sdk/api/v1/h5/download?url=a.apk";

    private ContainerActivity start(Integer updateType, String downloadUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra("DOWNLOAD_URL", downloadUrl);
        // Left out when null, so the view gets no UPDATE_TYPE extra at all, which is the ok/cancel
        // case.
        if (updateType != null) {
            intent.putExtra("UPDATE_TYPE", updateType);
        }
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    private View button(ContainerActivity activity, String name) {
        // Ids are looked up by name at runtime through the app's resources.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private String clickAndGetOpenedUrl(ContainerActivity activity, String name) {
        button(activity, name).performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own launch.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened.getDataString();
    }

    @After
    public void resetDebug() {
        YoFiSdkImp.instance().setIsDebug(false);
    }

    @Test
    public void okOpensGatewayDownloadAndCancelCloses() {
        ContainerActivity activity = start(null, "a.apk");
        assertEquals(View.VISIBLE, button(activity, "btn_ok").getVisibility());
        assertEquals(View.VISIBLE, button(activity, "btn_cancel").getVisibility());
        assertEquals(View.GONE, button(activity, "btn_sure").getVisibility());

        assertEquals("https://ymgateway.example" + DOWNLOAD, clickAndGetOpenedUrl(activity, "btn_ok"));
        // Same activity, second click: the host is chosen when ok is clicked, not when the view
        // was built.
        YoFiSdkImp.instance().setIsDebug(true);
        assertEquals("https://sdktest.gateway.example" + DOWNLOAD, clickAndGetOpenedUrl(activity, "btn_ok"));

        button(activity, "btn_cancel").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void possibleUpdateShowsSureAlone() {
        ContainerActivity activity = start(Constants.UPDATE_TYPE.POSSIBLE.getValue(), "a.apk");
        assertEquals(View.GONE, button(activity, "btn_ok").getVisibility());
        assertEquals(View.GONE, button(activity, "btn_cancel").getVisibility());
        assertEquals(View.VISIBLE, button(activity, "btn_sure").getVisibility());
        assertEquals("https://ymgateway.example" + DOWNLOAD, clickAndGetOpenedUrl(activity, "btn_sure"));
    }

    @Test
    public void downloadLinkWithItsOwnQueryReachesGatewayWhole() {
        String link = "https://cdn.example/a b.apk?v=2&sig=x";
        ContainerActivity activity = start(null, link);
        // getQueryParameter decodes the value, so an exact match shows the space, ? and & were
        // encoded and the link was not cut at its own & or ?.
        assertEquals(link, Uri.parse(clickAndGetOpenedUrl(activity, "btn_ok")).getQueryParameter("url"));
    }
}
