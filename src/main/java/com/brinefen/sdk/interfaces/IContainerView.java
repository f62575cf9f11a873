package com.brinefen.sdk.interfaces;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.List;

/**
 * A view shown inside ContainerActivity, which hands on its activity calls.
 */
public interface IContainerView {
    void onResume();

    void onResult(int requestCode, int resultCode, Intent data);

    void onDestory();

    void onPermissionsGranted(int requestCode, List<String> perms);

    /**
     * Returns true when the view handled back itself.
     */
    boolean onBackPressed();

    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onTouchEvent(MotionEvent event);
}
