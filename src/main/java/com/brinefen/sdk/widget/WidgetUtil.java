/*
 * Gives a button pressed feedback by changing its alpha from a touch listener instead of from
 * drawable states. Setting this listener replaces any touch listener the button already had.
 */
package com.brinefen.sdk.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class WidgetUtil {
    private static final float PRESSED_ALPHA = 0.6f;

    /**
     * Dims the button while it is touched. The listener returns false, so clicks still fire.
     */
    public static void setButtonStateChangeListener(Button button) {
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(PRESSED_ALPHA);
                        break;
                    case MotionEvent.ACTION_UP:
                    // CANCEL also restores full alpha, so a gesture taken over by a parent, such
                    // as a scrolling list, does not leave the button dimmed.
                    case MotionEvent.ACTION_CANCEL:
                        v.setAlpha(1f);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }
}
