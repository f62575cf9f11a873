/*
 * Android activity that owns one IContainerView for its whole life and forwards its lifecycle,
 * result, permission, back, key and touch calls to it. For back, key and touch events the view is
 * asked first, and the activity's default handling runs only when the view returns false.
 * Permission results are reduced to a list of granted names before they are forwarded.
 */
package com.brinefen.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.brinefen.sdk.imp.middle.view.CheckUpdateView;
import com.brinefen.sdk.interfaces.IContainerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the CheckUpdateView built from the intent's extras (DOWNLOAD_URL, UPDATE_TYPE) and hands
 * the activity's calls on to it.
 */
public class ContainerActivity extends Activity {
    private IContainerView containerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() gives null when the intent carries no extras, and that null is passed on
        // unchanged.
        containerView = new CheckUpdateView(this, getIntent().getExtras());
    }

    @Override
    protected void onResume() {
        super.onResume();
        containerView.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        containerView.onResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        containerView.onDestory();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Keeps only names whose matching result is PERMISSION_GRANTED: permissions [CAMERA,
        // RECORD_AUDIO] with results [GRANTED, DENIED] forward [CAMERA]. Denied ones are never
        // reported, so an empty list means none was granted.
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            }
        }
        containerView.onPermissionsGranted(requestCode, granted);
    }

    @Override
    public void onBackPressed() {
        if (!containerView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The || short-circuits, so when the view returns true the activity's own key handling
        // never runs.
        return containerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return containerView.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
